/*
 * Live status presenter for the washer-dryer: all display logic and command handling comes from
 * the parent, and only the appliance bound from the shared data manager differs.
 */
package it.pelralix.core.activities.appliances.dualtech.washer.presenter;

import android.app.Activity;

import it.pelralix.core.classes.utilities.Utility;

public class ShowWasherDryerDTPresenter extends ShowWasherDTPresenter {
    public static ShowWasherDryerDTPresenter with (ShowWasherDTPresenterInterface __view) {
        return new ShowWasherDryerDTPresenter(__view);
    }

    public ShowWasherDryerDTPresenter(ShowWasherDTPresenterInterface __view) {
        washerdt = Utility.getSharedDataManager((Activity)__view).getWasherDryerDualTech();
        view = __view;
    }
}
