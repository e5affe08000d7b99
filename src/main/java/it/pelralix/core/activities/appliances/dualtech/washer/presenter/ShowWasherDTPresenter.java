/*
 * Shows the live state of the dual-tech washer and sends stop, checkup, checkup reset and tumble
 * commands. Status callbacks are moved onto the UI thread, and the view is then told whether the
 * washer is offline, searching, idle or active. For an active washer, a running or finished
 * checkup takes precedence over program details; otherwise the view gets a title, a remaining time
 * or delay, and a phase text. Each user action marks the view busy and enqueues a command. The
 * command callbacks end the busy state and then either refresh the status or show a remote-stop or
 * draining message. The view is cast to Activity and Context, so it must be an Activity.
 */
package it.pelralix.core.activities.appliances.dualtech.washer.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.base.WasherDTAbstractPresenter;
import it.pelralix.core.classes.WasherRemotelyStoppedException;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyWasherCommand;
import it.pelralix.core.models.commands.CandyWasherDTCommand;
import it.pelralix.core.models.programs.CandyWasherProgram;

import java.util.HashMap;

import org.json.JSONObject;

public class ShowWasherDTPresenter extends WasherDTAbstractPresenter implements CandyApplianceStatusUpdateInterface, CandyApplianceCommandsExecutionInterface, CandyApplianceFoundStatusInterface {

    /**
     * Substituted for the name of any uncertain rapid program, so that all of them localize to one
     * shared title.
     */
    private final static String COMMON_RAPID_KEY = "RAPID";
    protected ShowWasherDTPresenterInterface view;

    public interface ShowWasherDTPresenterInterface {
        void onWasherNotActive(boolean readonly);
        void onWasherActive(String programTitle, boolean hasDelay, String delay, boolean hasWashingPhase, String washingPhase, boolean isReadonly);
        void onStatusUpdated();
        void onRemotelyStoppedPopup(int remainingTime);
        void onBGOperationCompleted();
        void onBGOperationStarted();
        void onOffline();
        void onSearching();
        void onShowSettings(Bundle bundle);
        void onDraining();
    }

    public static ShowWasherDTPresenter with (ShowWasherDTPresenterInterface __view) {
        return new ShowWasherDTPresenter(__view);
    }

    /**
     * Runs implicitly from the dryer subclass's constructor, which assigns washerdt and view
     * itself.
     */
    public ShowWasherDTPresenter() {
    }

    public ShowWasherDTPresenter(ShowWasherDTPresenterInterface __view) {
        washerdt = Utility.getSharedDataManager((Activity)__view).getWasherDualTech();
        view = __view;

    }

    /**
     * Refreshes the view from the washer's current state by the same path as an incoming status
     * callback.
     */
    public void updateStatus() {
        onStatusUpdated();
    }

    /**
     * The result comes back through onCommandSendSuccessful, which handles a stop command through
     * its stop flag instead of updateWithCommand.
     */
    public void sendStop() {
        this.view.onBGOperationStarted();
        CandyWasherCommand command = CandyWasherCommand.stop();
        getWasher().enqueueCommand(command);
    }

    public void checkup() {
        this.view.onBGOperationStarted();
        CandyWasherDTCommand command = CandyWasherDTCommand.checkup();
        getWasher().enqueueCommand(command);
        Log.d("washer-command", command.getParameterString());
    }

    /**
     * In demo mode, a settings type containing "_dual" has that text removed before the map is
     * bundled for the settings screen.
     */
    public void showSettings() {
        HashMap<String, String> settingsInfo = this.getWasher().getSettingsInfo();

        if (CandyApplication.isDemo((Context)view)) {
            String type = settingsInfo.get("type");
            if (type != null && type.contains("_dual")) {
                settingsInfo.put("type", type.replace("_dual", ""));
            }
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("SETTINGS_APPLIANCE_KEY", settingsInfo);
        this.view.onShowSettings(bundle);
    }

    public void researchAppliance() {
        this.getWasher().searchAppliance();
    }

    public void resetCheckup() {
        this.view.onBGOperationStarted();
        CandyWasherDTCommand command = CandyWasherDTCommand.resetCheckup();
        getWasher().enqueueCommand(command);
        Log.d("washer-command", command.getParameterString());

        // Clearing the notification is wrapped so that any exception is ignored and cannot
        // interrupt the action after the command is enqueued.
        try {
            Context context = (Context)view;
            String uid = getWasher().uid;
            getWasher().cancelNotification(context, uid);
        }
        catch (Exception ee) {

        }
    }

    public void tumble() {
        // Does nothing when the washer offers no tumbling program; otherwise a start command is
        // built from that program.
        CandyWasherProgram prog = getWasher().getTumbling();
        if (prog == null) {
            return;
        }

        this.view.onBGOperationStarted();
        CandyWasherDTCommand command = new CandyWasherDTCommand(prog);
        command.start = true;
        getWasher().enqueueCommand(command);

        try {
            Context context = (Context)view;
            String uid = getWasher().uid;
            getWasher().cancelNotification(context, uid);
        }
        catch (Exception ee) {

        }
    }

    public void destroy() {
        view = null;
    }

    @Override
    public void onStatusUpdated() {
        // Callbacks can arrive off the main thread; in that case the method reposts itself to the
        // UI thread and returns, so the code below runs only on the main thread.
        if (!Utility.isMainThread()) {
            ((Activity)view).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onStatusUpdated();
                }
            });
            return;
        }

        Log.d("ShowWasherDTPresenter", "onStatusUpdated()");
        // Checks run in the order offline, searching, active, so an offline washer is reported as
        // offline even if it is also searching.
        if (this.washerdt.offline) {
            this.view.onOffline();
            return;
        }

        if (this.washerdt.isSearching()) {
            this.view.onSearching();
            return;
        }

        boolean isReadonly = this.washerdt.readonly;

        if (this.washerdt.active) {
            CandyWasherProgram prog = this.washerdt.currentProgram();

            refreshUIWithProgram(prog);
        }
        else {
            this.view.onWasherNotActive(isReadonly);
        }
    }

    private void refreshUIWithProgram(CandyWasherProgram prog) {
        this.refreshUIWithProgramAndCommand(prog, null);
    }

    private void refreshUIWithProgramAndCommand(CandyWasherProgram prog, CandyCommand lastCommand) {
        // Any checkStatus above 0 replaces the program display with checkup text.
        if (this.washerdt.checkStatus > 0) {
            this.refreshUIForCheckup();
            return;
        }

        this.refreshUIWithFlangiaProgram(prog);
    }

    private void refreshUIForCheckup() {
        String title, description;

        // checkStatus 1 shows the checkup in progress; any other positive value shows it finished.
        if (this.washerdt.checkStatus == 1) {
            title = ((Context)view).getString(R.string.NFC_CARE_CHECK_UP);
            description = ((Context)view).getString(R.string.NFC_CARE_INPROGRESS);
            this.view.onWasherActive(title, false, "", true, description, this.washerdt.readonly);
        }
        else {
            title = ((Context)view).getString(R.string.NFC_CARE_CHECK_UP);
            description = ((Context)view).getString(R.string.CHECK_UP_FINISHED);
            this.view.onWasherActive(title, false, "", true, description, this.washerdt.readonly);
        }
    }

    private void refreshUIWithFlangiaProgram(CandyWasherProgram prog) {
        String programTitle;

        String recipeId = this.washerdt.recipeId;

        // Custom and downloaded recipes are named from the recipe id; other programs use the
        // current program's localized name, or an empty title when there is no program.
        if (this.getWasher().recipeIsCustom()) {
            programTitle = this.washerdt.getCustomRecipeName(recipeId, (Context)view);
        }
        else if (this.getWasher().recipeIsDownloaded()) {
            programTitle = this.washerdt.getDownloadedRecipeName(recipeId, (Context)view);
        }
        else if (prog != null) {
            String pnmame = prog.name;

            String uncertFix = pnmame;
            try {
                ((Context)view).getString(R.string.RAPID);
            } catch (Exception e) {

            }
            // uncertain rapid programs are shown under the common rapid name
            if (prog.uncertain && pnmame != null && pnmame.toLowerCase().contains("rapid")) {
                uncertFix = COMMON_RAPID_KEY;
            }
            programTitle = CandyStringUtility.localizedPrograName(uncertFix, (Context)view);
        }
        else {
            programTitle = "";
        }

        boolean showEta = false;
        boolean showStatus = false;

        String eta = "";
        String phaseString = "";

        // The remaining time is shown when it is above 0 and not exactly 60000.
        if (((CandyWasherDualTech) this.washerdt).remainingTime > 0
                && ((CandyWasherDualTech) this.washerdt).remainingTime != 60000) {
            showEta = true;
            eta = DateTimeUtility.humanRemainingTime(((CandyWasherDualTech) this.washerdt).remainingTime);
        }

        // a delayed start shows the formatted delay instead of the remaining time
        if (((CandyWasherDualTech) this.washerdt).delay > 0 && ((CandyWasherDualTech) this.washerdt).delay != 255) {
            // A delay other than 0 or 255 replaces the time with the formatted delay and sets the
            // delayed-start label.
            showEta = true;
            showStatus = true;

            phaseString = ((Context)view).getString(R.string.GEN_DELAYED_START);
            eta = this.washerdt.formattedDelay() != null ? this.washerdt.formattedDelay() : "";
        }

        // Any shouldHideETA below 2 hides the time, including a delay set just above.
        if (((CandyWasherDualTech) this.washerdt).shouldHideETA < 2) {
            showEta = false;
        }

        // A non-zero phase replaces the delayed-start label with the washing phase text.
        if (((CandyWasherDualTech) this.washerdt).phase != 0) {
            phaseString = this.washerdt.washingPhaseString();
            showStatus = true;
        }

        this.view.onWasherActive(programTitle, showEta, eta, showStatus, phaseString, this.washerdt.readonly);
    }



    @Override
    public void onCommandSendSuccessful(JSONObject jsonObject, CandyCommand command) {
        this.view.onBGOperationCompleted();

        // A stop is applied locally by clearing active and checkStatus; other commands update the
        // washer, and in both cases the view is refreshed afterwards.
        if (command.stop) {
            this.getWasher().active = false;
            this.getWasher().checkStatus = 0;
        }
        else {
            this.getWasher().updateWithCommand(command);
        }
        this.updateStatus();
    }

    @Override
    public void onCommandSendFailure(Throwable error, JSONObject response, CandyCommand command) {
        this.view.onBGOperationCompleted();
        // A remote stop shows the washer's remaining stop time, and a draining response shows the
        // draining message; other failures only end the busy state.
        if (error instanceof WasherRemotelyStoppedException) {
            int remainingTime = this.getWasher().getRemainingStopTime();
            this.view.onRemotelyStoppedPopup(remainingTime);
        }
        else if (CandyWasher.isDraining(response)) {
            view.onDraining();
        }
    }

    @Override
    public void onStatusApplianceChanged(String applianceUid) {
        Log.d("ShowWasherDTPresenter", "onStatusApplianceChanged(" + applianceUid + ")");
        this.onStatusUpdated();
    }

    @Override
    public void onStatusUpdateFailed(Throwable error) {

    }


}
