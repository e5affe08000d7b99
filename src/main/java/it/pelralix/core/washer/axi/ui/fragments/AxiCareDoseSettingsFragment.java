/*
 * Extends the shared care-dose settings screen with detergent and softener autodose switches, and
 * sends the chosen settings to the washer when the user confirms. Confirmation runs a fixed chain:
 * the hardness command, then the autodose command built from the current switch states, then the
 * base class confirmSelection. Each step starts from the previous command's completion or failure
 * callback, so one failed step does not stop the chain. In demo mode no commands are sent, and
 * switch states and hardness live only in Preferences.
 */
package it.pelralix.core.washer.axi.ui.fragments;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.washer.axi.model.command.AxiAutodoseWasherCommand;
import it.pelralix.core.washer.axi.model.command.AxiSetHardnessWasherCommand;
import it.pelralix.core.washer.axi.ui.activities.AxiWasherHardnessActivity;
import it.pelralix.core.washer.axibianca.manager.Preferences;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.ui.fragments.AbCareDoseSettingsFragment;

import org.json.JSONObject;

public class AxiCareDoseSettingsFragment extends AbCareDoseSettingsFragment {

    /* FIELDS */

    // Local tag
    @SuppressWarnings("unused")
    private final String TAG = this.getClass().getSimpleName();

    /* CONSTRUCTORS */

    public AxiCareDoseSettingsFragment() {
        FLURRY_PAGE_NAME = "V09_02_Autodose";
    }

    @Override
    protected void initUi() {
        super.initUi();

        SwitchCompat softenerSwitch = (SwitchCompat) mView.findViewById(R.id.softener_autodose_switch);
        // Outside demo mode the switch shows the state reported in the consumable levels, and in
        // demo mode the stored preference. Every toggle writes the preference in both modes.
        softenerSwitch.setChecked(!CandyApplication.isDemo(getActivity()) ? mConsumableLevel.isSoftenerOn() : Preferences.getInstance(getActivity()).isAutodoseSoftener());
        softenerSwitch.setOnCheckedChangeListener((compoundButton, b) -> Preferences.getInstance(getActivity()).setAutodoseSoftener(b));

        SwitchCompat detergentSwitch = (SwitchCompat) mView.findViewById(R.id.detergent_autodose_switch);
        detergentSwitch.setChecked(!CandyApplication.isDemo(getActivity()) ? mConsumableLevel.isDetergentOn() : Preferences.getInstance(getActivity()).isAutodoseDetergent());
        detergentSwitch.setOnCheckedChangeListener((compoundButton, b) -> Preferences.getInstance(getActivity()).setAutodoseDetergent(b));
    }

    /* METHODS */

    @Override
    protected void confirmSelection() {
        sendWaterHardness();
    }

    private void sendWaterHardness() {
        // The host must be AxiWasherHardnessActivity, or this cast throws ClassCastException.
        final Washer washer = ((AxiWasherHardnessActivity) getActivity()).getWasher();

        // The selection is 0-based and the washer takes levels from 1, so position 1 is sent as 2
        // while Preferences keeps 1; getHardnessLevel adds the 1 back.
        final AxiSetHardnessWasherCommand setHardnessWasherCommand = new AxiSetHardnessWasherCommand(getActivity(), mSelectedPosition + 1, washer);

        if (CandyApplication.isDemo(getActivity())) {
            sendAutoDose(washer);
            // In demo mode sendAutoDose runs the base confirmSelection before the hardness is
            // stored here.
            mPreferences.setHardness(mSelectedPosition);
        } else {
            if (washer.supportsAutodose()) {
                mView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                setHardnessWasherCommand.failureListener = new CandyCommand.OnFailureListener() {
                    @Override
                    public void onError(boolean isOnline, Throwable cause) {
                        // On failure the stored hardness stays unchanged, but autodose is still
                        // sent so the chain still reaches confirmation.
                        sendAutoDose(washer);
                        if (cause != null)
                            cause.printStackTrace();
                    }
                };
                setHardnessWasherCommand.completeListener = new CandyCommand.OnCompleteListener() {
                    @Override
                    public void onComplete(boolean isOnline, JSONObject cause) {
                        sendAutoDose(washer);
                        mPreferences.setHardness(mSelectedPosition);
                    }
                };
                washer.sendWaterHardness(setHardnessWasherCommand);
            } else {
                mPreferences.setHardness(mSelectedPosition);
                // A washer without autodose gets no command, and the base confirmation runs
                // directly.
                super.confirmSelection();
            }
        }
    }

    private void sendAutoDose(Washer washer) {

        AxiAutodoseWasherCommand autodoseWasherCommand = new AxiAutodoseWasherCommand(getActivity(),
                ((SwitchCompat) mView.findViewById(R.id.detergent_autodose_switch)).isChecked(),
                ((SwitchCompat) mView.findViewById(R.id.softener_autodose_switch)).isChecked(), washer);


        if (CandyApplication.isDemo(getActivity())) {
            super.confirmSelection();
        } else {
            autodoseWasherCommand.failureListener = new CandyCommand.OnFailureListener() {
                @Override
                public void onError(boolean isOnline, Throwable cause) {
                    // The qualified super call runs the base class method; a plain
                    // confirmSelection here would call this class's override and send the hardness
                    // again.
                    AxiCareDoseSettingsFragment.super.confirmSelection();
                    if (cause != null)
                        cause.printStackTrace();
                }
            };
            autodoseWasherCommand.completeListener = new CandyCommand.OnCompleteListener() {
                @Override
                public void onComplete(boolean isOnline, JSONObject cause) {
                    AxiCareDoseSettingsFragment.super.confirmSelection();
                }
            };
            washer.sendAutodose(autodoseWasherCommand);
        }

    }


    @Override
    protected int getHardnessLevel() {
        // With autodose support and outside demo mode, the washer's reported hardness is used as
        // is. Otherwise the stored 0-based preference is raised by 1, so a stored 1 yields 2.
        return !CandyApplication.isDemo(getActivity()) && mWasher.supportsAutodose() ? mConsumableLevel.getWaterHardness() : mPreferences.getHardness() + 1;
    }

}
