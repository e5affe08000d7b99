/*
 * Quick-start presenter for the washer-dryer: all loading, formatting, starting and callback logic
 * comes from the parent, and only the appliance bound from the shared data manager differs.
 */
package it.pelralix.core.activities.appliances.dualtech.washer.presenter;

import android.app.Activity;

import it.pelralix.core.classes.utilities.Utility;

public class QuickStartWasherDryerDTPresenter extends QuickStartWasherDTPresenter{
    public static QuickStartWasherDryerDTPresenter with (QuickStartWasherDTPresenterInterface __view) {
        return new QuickStartWasherDryerDTPresenter(__view);
    }
    public QuickStartWasherDryerDTPresenter(QuickStartWasherDTPresenterInterface __view) {
        washerdt = Utility.getSharedDataManager((Activity)__view).getWasherDryerDualTech();
        view = __view;
    }
}
