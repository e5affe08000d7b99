package it.pelralix.core.activities.appliances.dualtech.washer;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.QuickStartWasherDTPresenter;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.QuickStartWasherDryerDTPresenter;

/**
 * Washer-dryer version of the quick start: same flow, its own layout, bound to the washer-dryer
 * dual-tech appliance.
 */
public class WSHR_02_QuickStartWasherDryerDualTech extends WSHR_02_QuickStartWasherDualTech {

    @Override
    protected int getLayout() {
        return R.layout.activity_washerdryer_dt_02_quickstart;
    }

    @Override
    protected QuickStartWasherDTPresenter getPresenter() {
        return QuickStartWasherDryerDTPresenter.with(this);
    }
}
