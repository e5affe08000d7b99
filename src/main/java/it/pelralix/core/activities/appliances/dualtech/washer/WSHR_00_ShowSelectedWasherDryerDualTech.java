/*
 * Home screen for the dual-tech washer-dryer: it reuses the washer home screen, swapping in the
 * washer-dryer layout, presenter and appliance-type label, logging its own analytics page on
 * start, and routing its three action buttons to the washer-dryer screens.
 */
package it.pelralix.core.activities.appliances.dualtech.washer;

import android.view.View;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.ShowWasherDTPresenter;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.ShowWasherDryerDTPresenter;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.models.appliances.CandyAppliance;

public class WSHR_00_ShowSelectedWasherDryerDualTech extends WSHR_00_ShowSelectedWasherDualTech
{
    @Override
    protected void onStart()
    {
        super.onStart();
        CandyAnalyticsManager.getInstance().logPage("washer_dryer__dualtech_home");

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_washerdryer_dt_00_status;
    }

    @Override
    protected ShowWasherDTPresenter getPresenter() {
        return ShowWasherDryerDTPresenter.with(this);
    }


    @Override
    public CandyAppliance getApplianceModel() {
        // The appliance model comes from the presenter, so it follows whatever model
        // ShowWasherDryerDTPresenter binds.
        return presenter.getWasher();
    }

    @Override
    protected int getApplianceType() {
        return R.string.GEN_WASHER_DRYER;
    }



    public void onClick(View v) {
        // Buttons are matched by identity, and any other view falls through to the washer screen's
        // handling. Each target is passed to startWasherIntent as a base class and a Phone class.
        if (v == buttonAlacarte)
        {
            startWasherIntent(WSHR_01_ALaCarteWasherDryerDualTech.class,WSHR_01_ALaCarteWasherDryerDualTechPhone.class);
        }
        else if (v == buttonQuickstart)
        {
            startWasherIntent(WSHR_02_QuickStartWasherDryerDualTech.class,WSHR_02_QuickStartWasherDryerDualTechPhone.class);
        }
        else if (v == buttonFavs)
        {
            startWasherIntent(WSHR_03_FavouritesWasherDryerDualTech.class,WSHR_03_FavouritesWasherDryerDualTechPhone.class);
        }
        else
            super.onClick(v);
    }

}
