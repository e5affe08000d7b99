/*
 * Washer-dryer version of the à la carte programme builder. It reuses the washer flow and changes
 * only the layout, the presenter, the layout for the dry step and the step titles. Steps 1 to 8
 * have titles, and step 8 is the drying choice. On tablets, step 8 gets its own dry layout; every
 * other step keeps the parent's layout.
 */
package it.pelralix.core.activities.appliances.dualtech.washer;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.ALaCarteWasherDTPresenter;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.ALaCarteWasherDryerDTPresenter;
import it.pelralix.core.classes.utilities.Utility;

public class WSHR_01_ALaCarteWasherDryerDualTech extends WSHR_01_ALaCarteWasherDualTech {

    @Override
    protected int getLayout() {
        return R.layout.activity_washerdryer_dt_01_alacarte;
    }

    @Override
    protected ALaCarteWasherDTPresenter getPresenter() {
        return ALaCarteWasherDryerDTPresenter.with(this);
    }

    @Override
    protected int getSteplayoutResource(int step) {
        // step 8 is the dry step
        if (step == 8 && !Utility.isPhone(this)) {
            return R.layout.include_washerdt_alacarte_step_dry;
        }

        return super.getSteplayoutResource(step);
    }

    @Override
    protected String getTitleForStep(int step) {
        switch (step) {
            default:
                return "";
            case 1:
                return getString(R.string.ALC_SELECT_PROGRAM_TYPE);
            case 2:
                return getString(R.string.WA_ALC_WHICH_FABRIC);
            case 3:
                return getString(R.string.NFC_VOICE_CONTROL_WHICH_COLORS);
            case 4:
                return getString(R.string.WA_ALC_HOW_DIRTY);
            case 5:
                return getString(R.string.NFC_CREATE_PROGRAM_SELECT_SPIN);
            case 6:
                return getString(R.string.GEN_SELECT_YOUR_OPTIONS);
            case 7:
                return getString(R.string.WASHER_STEAM);
            case 8:
                return getString(R.string.NFC_VOICE_CONTROL_WHICH_DRY);
        }
    }

    @Override
    public void showProgramRecapView(String prg_name, String temperature, boolean showTemp,
                                     String dirt, boolean showDirt, String spin, boolean showSpin,
                                     String steam, boolean showSteam, String options) {
        super.showProgramRecapView(prg_name, temperature, showTemp, dirt, showDirt, spin, showSpin, steam, showSteam, options);

    }
}
