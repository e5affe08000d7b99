/*
 * Adapts the washer status screen for a tumble dryer by overriding its layout, presenter,
 * appliance type and button targets. getPresenter returns a dryer presenter, and several methods
 * cast the inherited presenter field back to that type, so they depend on that override. While a
 * check-up runs, the active state hides the ETA, phase and stop controls and shows a check-up
 * title. Accepting a drying-manager message also sends an accept command. A status update handles
 * messages only when the error check returns 0.
 */
package it.pelralix.core.activities.appliances.dualtech.tumbledryer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.MessagesFragment;
import it.pelralix.core.activities.appliances.dualtech.tumbledryer.presenter.ShowTumbleDryerDTPresenter;
import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_00_ShowSelectedWasherDualTech;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.ShowWasherDTPresenter;
import it.pelralix.core.appliances.APP_02_SettingsActivityTDSynch;
import it.pelralix.core.appliances.APP_02_SettingsActivityTDSynchPhone;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyMessage;
import it.pelralix.core.models.appliances.CandyTDDryngManagerLevelReachedMessage;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech;
import it.pelralix.core.models.appliances.CandyWarning;

public class TMBL_00_ShowSelectedTumbleDryerDualTech extends WSHR_00_ShowSelectedWasherDualTech implements CandyApplianceStatusUpdateInterface {

    //region SCREEN STATUS CALLBACKS - WASHER SPECIFIC METHODS
    @Override
    public void onWasherActive(String program, boolean etaVisibility, String eta, boolean phaseVisibility, String phase, boolean showRemove) {
        super.onWasherActive(program, etaVisibility, eta, phaseVisibility, phase, showRemove);
        // This runs after the washer defaults, so its visibility and text changes override theirs.
        // The title is built with a single empty argument.
        if (((ShowTumbleDryerDTPresenter)presenter).isRunningCheckup()) {
            textProgramEta.setVisibility(View.GONE);
            textProgramPhase.setVisibility(View.GONE);
            textProgramName.setText(CandyStringUtility.internationalize(this, R.string.CHECK_UP_TITLE, new String[]{""}));
            buttonStopContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWasherNotActive(boolean showRemove) {
        super.onWasherNotActive(showRemove);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tumbledryer_dt_00_status;
    }

    @Override
    protected ShowWasherDTPresenter getPresenter() {
        return ShowTumbleDryerDTPresenter.with(this);
    }

    @Override
    protected void updatePhase(String s) {
        textProgramPhase.setText(s);
    }

    @Override
    protected int getApplianceType() {
        return R.string.GEN_TUMBLE_DRYER;
    }

    @Override
    public void onClick(View view) {
        if(view == buttonAlacarte) {
            // Each target has a tablet and a phone activity, and startWasherIntent receives both.
            // Any button not matched here falls through to the washer handling.
            startWasherIntent(TMBL_01_ALaCarteTumbleDryerDualTech.class, TMBL_01_ALaCarteTumbleDryerDualTechPhone.class);
        } else
            if(view == buttonQuickstart) {
            startWasherIntent(TMBL_02_QuickStartTumbleDryerDualTech.class, TMBL_02_QuickStartTumbleDryerDualTechPhone.class);
        } else
            if(view == buttonFavs) {
            startWasherIntent(TMBL_03_FavouritesTumbleDryerDualTech.class, TMBL_03_FavouritesTumbleDryerDualTechPhone.class);
        } else {
            super.onClick(view);
        }
    }
    //endregion

    @Override
    public void dismissed(CandyWarning warning) {
        super.dismissed(warning);
    }

    @Override
    public void closeMessageAcceptAction(CandyMessage message, boolean showAllward, MessagesFragment fragment) {
        super.closeMessageAcceptAction(message, showAllward, fragment);

        // The inherited close logic runs first, and only this message type adds the accept
        // command.
        if(message instanceof CandyTDDryngManagerLevelReachedMessage) {
            ((ShowTumbleDryerDTPresenter) this.presenter).sendAcceptDryingManagerCommand();
        }

    }

    @Override
    public void closeMessageAndTumble(MessagesFragment fragment) {
        ((ShowTumbleDryerDTPresenter) this.presenter).cancelRefresh();
    }


    @Override
    protected void shouldShowReadOnlyPopup() {
        // Adds a condition to the inherited check: the read-only popup is skipped while the dryer
        // reports isPauseOpenDoor, and also once it has already been shown.
        if (presenter.getWasher().readonly && !readonlyAlreadyShown && !((CandyTumbleDryerDualTech)presenter.getWasher()).isPauseOpenDoor()) {
            showReadonlyPopup(false);
        }
    }

    @Override
    public void closeMessage(MessagesFragment fragment, CandyMessage message) {
        // The message argument is dropped and the call goes to the single-argument closeMessage.
        closeMessage(fragment);
    }


    //region SETTING CALLBACKS
    @Override
    public void onShowSettings(Bundle params) {
        // detectPhone picks between the tablet and phone settings activity classes, and the bundle
        // from the presenter is added to the intent as extras.
        Intent intent = new Intent(this.getApplicationContext(), Utility.detectPhone(APP_02_SettingsActivityTDSynch.class, APP_02_SettingsActivityTDSynchPhone.class, this));
        intent.putExtras(params);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStatusUpdated() {
        // Messages are handled only when handleErrorPresence returns 0, so a non-zero result
        // suppresses them for this update.
        if (handleErrorPresence() == 0) {
            handleMessagePresence();
        }
    }

    @Override
    public void onStatusUpdateFailed(Throwable e) {

    }
    //endregion
}
