/*
 * Turns a NotificationType and a message into a matching popup shown through PopUpActivity, using
 * the Context held by the TumbleDryerManager singleton. displayNotification is the single entry
 * point: when no context is available it logs an error and drops the notification, and otherwise
 * it dispatches on type to one private builder per kind. Titles and button labels are looked up by
 * resource name through StringUtils, while msg is usually the body text. Some popups only close;
 * others act on a button press, such as opening MaintenanceActivity, pausing through
 * AsyncPauseDryManager, or choosing and starting a dryer program from a washer cycle name.
 */
package com.alvaza.tdlibrary.manager;

import android.content.Context;
import android.util.Log;

import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.models.NotificationType;
import com.alvaza.tdlibrary.netowrkingv2.APIAccessor;
import com.alvaza.tdlibrary.netowrkingv2.AsyncPauseDryManager;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.uiv2.MaintenanceActivity;
import com.alvaza.tdlibrary.uiv2.PopUpActivity;
import com.alvaza.tdlibrary.utils.MappingProgramsWasher;
import com.alvaza.tdlibrary.utils.StringUtils;
import com.alvaza.tdlibrary.utils.Utilities;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class NotificationsManager {

    private static final String TAG = NotificationsManager.class.getCanonicalName();

    /**
     * show a popup notification on screen
     * @param type
     * @param msg
     */
    protected static void displayNotification(final NotificationType type,final String msg) {
        // The context is shared singleton state, so nothing can be shown until the manager holds
        // one.
        final Context context = TumbleDryerManager.getInstance().getContext();
        if (context == null) {
            Log.e(TAG, "Could not display notification of type " + type + " with message: " + msg);
            return;
        }
        // Types without a case here fall through to default and show nothing.
        switch (type) {
            case CHANGE_DRY_MANAGER_LEVEL:
                displayDryManagerLevel(context, msg);
                break;
            case END_CYCLE_OR_END_CHECKUP:
                displayEndCycleOrEndCheckup(context, msg);
                break;
            // END_REMOTE_CONTROL shares displayOpenedDoor with DOOR_OPEN, so its popup has a
            // single continue button whose callback does nothing.
            case END_REMOTE_CONTROL:
                displayOpenedDoor(context, msg);
                break;
            case ERRORS_AND_MAINTENANCE_RELATED:
                displayErrorsAndMaintenanceRelated(context, msg);
                break;
            case TOTAL_CARE_DRYING:
                // The warning is logged when msg is null or non-empty, and only an empty string
                // passes silently; in every case msg is ignored and the popup uses fixed texts.
                if (msg == null || !Objects.equals(msg, "")) {
                    Log.w(TAG, "Will not display provided string " + msg);
                }
                displayTotalCareDrying(context);
                break;
            case PAUSE_MODE:
                displayPauseMode(context,msg);
                break;
            case DOOR_OPEN:
                displayOpenedDoor(context, msg);
                break;
            case NOTIFICATION_WASHER:
                displayNotificationWasher(context, msg);
                break;
            case FULL_TANK:
                displayNotificationFullTank(context, msg);
                break;
            case OCCLUDED_FILTER:
                displayNotificationOccluded_filter(context, msg);
                break;
            case ERROR_MANAGEMENT:
                displayGeneralError(context, msg);
                break;

            default:
                break;
        }
    }

    /**
     * TOTAL_CARE_DRYING
     */
    private static void displayTotalCareDrying(final Context context) {
        // No callback is supplied for the OK button.
        PopUpActivity.showSingleButtonPopUp(context,
                StringUtils.getResourceStringByName("NOTIFICATIONS_MANAGER_CYCLO_CONCLUSION"),
                StringUtils.getResourceStringByName("NOTIFICTIONS_MANAGER_MSG"),
                true,
                StringUtils.getResourceStringByName("NOTIFICATIONS_MANAGER_OK"),
                null);
    }

    private static void displayOpenedDoor(final Context context, final String msg){
        PopUpActivity.showSingleButtonPopUp(context,
                StringUtils.getResourceStringByName("MAINTENANCE_ATTEMPTION"), msg, true,
                StringUtils.getResourceStringByName("MAINTENANCE_CONTINUE"),
                new PopUpActivity.SingleButtonClicked() {
                    @Override
                    public void onClick() {
                        // do nothing
                    }
                });
    }

    /**
     * Two-button variant: the right button starts an AsyncPauseDryManager task with this context,
     * and the left one does nothing.
     */
    private static void displayEndRemoteControl(final Context context, final String msg){
        PopUpActivity.showTwoButtonPopUp(context, StringUtils.getResourceStringByName("MAINTENANCE_ATTEMPTION"), msg, true,
                StringUtils.getResourceStringByName("MAINTENANCE_CANCEL"),
                StringUtils.getResourceStringByName("MAINTENANCE_CONTINUE"),
                new PopUpActivity.DoubleButtonClicked() {
                    @Override
                    public void rightButtonClicked() {
                        new AsyncPauseDryManager(context).execute();
                    }

                    @Override
                    public void leftButtonClicked() {
                        // do nothing
                    }
                });
    }

    /**
     * NOTIFICATION_WASHER
     */
    private static void displayNotificationWasher(final Context context, final String msg) {
        // Title and body are fixed resource strings; msg is used only as the washer cycle name
        // inside the right-button callback.
        PopUpActivity.showTwoButtonPopUp(context,
                StringUtils.getResourceStringByName("NOTIFICATION_WASHER_TITLE"),
                StringUtils.getResourceStringByName("NOTIFICATION_WASHER_MSG"), true,
                StringUtils.getResourceStringByName("MAINTENANCE_CANCEL"),
                StringUtils.getResourceStringByName("MAINTENANCE_CONTINUE"),
                new PopUpActivity.DoubleButtonClicked() {

                    @Override
                    public void rightButtonClicked() {
                        final Map<String, DryerProgram> myprogr = DryerProgram.getAllProgramsMapping();
                        final List<String> allPossibleProgramNames = new LinkedList<>();
                        DryerProgram selectedProgram = null;
                        // msg is converted to an index, and that index selects a priority-ordered
                        // list of candidate program names.
                        Integer myIndex = MappingProgramsWasher.programNameToConversionIndexMapping.get(msg);
                        // Each candidate found in the map overwrites selectedProgram, so the last
                        // matching name in the list wins; for candidates [A, B, C] with only A and
                        // C present, C is selected.
                        for (final String prName : MappingProgramsWasher.cycleToSearchProgramNameByPriorityMapping.get(myIndex)) {
                            allPossibleProgramNames.add(prName);
                            if (myprogr.containsKey(prName)) {
                                selectedProgram = myprogr.get(prName);
                            }
                        }
                        // A program that is neither standard nor extra reaches startProgram with a
                        // null UI type.
                        DryerProgramUIType selectedProgramUIType = null;
                        if (selectedProgram.isStandardProgram()) {
                            selectedProgramUIType = DryerProgramUIType.STANDARD;
                        } else if (selectedProgram.isExtraProgram()) {
                            selectedProgramUIType = DryerProgramUIType.EXTRA;
                        }
                        // Starts with the program's stored dry and time levels; the time level
                        // goes through Integer.valueOf, so it must be a numeric string, and both
                        // dates are the moment of the click.
                        APIAccessor.startProgram(context,
                                selectedProgram,
                                selectedProgramUIType, false, false,
                                selectedProgram.getSet_dry_level(),
                                Integer.valueOf(selectedProgram.getSet_time_level()),
                                false, new Date(), new Date());
                    }

                    @Override
                    public void leftButtonClicked() {
                        // do nothing
                    }
                });
    }
    /**
     * OCCLUDED_FILTER
     */
    private static void displayNotificationOccluded_filter(final Context context, final String msg) {
        // Shows msg under the problem-detected title; the OK callback does nothing.
        PopUpActivity.showSingleButtonPopUp(context,
                StringUtils.getResourceStringByName("NOTIFICATIONS_MANAGER_PROBLEM_DETECTED"), msg, true,
                StringUtils.getResourceStringByName("NOTIFICATIONS_MANAGER_OK"),
                new PopUpActivity.SingleButtonClicked() {
                    @Override
                    public void onClick() {
                        // do nothing
                    }
                });
    }

    /**
     * CHANGE_DRY_MANAGER_LEVEL
     */
    private static void displayDryManagerLevel(final Context context, final String msg){
        PopUpActivity.showSingleButtonPopUp(context,
                StringUtils.getResourceStringByName("MAINTENANCE_DRYING_MANAGER_TITLE"),
                msg,
                true,
                StringUtils.getResourceStringByName("MAINTENANCE_OK"),
                new PopUpActivity.SingleButtonClicked() {
                    @Override
                    public void onClick() {
                        // do nothing
                    }
                });
    }

    /**
     *
     * PAUSE_MODE
     */
    private static void displayPauseMode(final Context context, final String msg){
        // The right button pauses drying through AsyncPauseDryManager on the given context; the
        // left one does nothing.
        PopUpActivity.showTwoButtonPopUp(context,
                StringUtils.getResourceStringByName("MAINTENANCE_ATTEMPTION"),
                msg,
                true,
                StringUtils.getResourceStringByName("MAINTENANCE_CANCEL"),
                StringUtils.getResourceStringByName("MAINTENANCE_CONTINUE"),
                new PopUpActivity.DoubleButtonClicked() {
                    @Override
                    public void rightButtonClicked() {
                        new AsyncPauseDryManager(context).execute();
                    }

                    @Override
                    public void leftButtonClicked() {
                        // do nothing
                    }
                });
    }

    /**
     * ERRORS_AND_MAINTENANCE_RELATED
     */
    private static void displayErrorsAndMaintenanceRelated(final Context context, final String msg){
        // The button opens MaintenanceActivity through Utilities.safeStartNewActivity with the
        // same context.
        PopUpActivity.showSingleButtonPopUp(context, StringUtils.getResourceStringByName("NOTIFICATIONS_MANAGER_PROBLEM_DETECTED"), msg, true,
                StringUtils.getResourceStringByName("NOTIFICTIONS_MANAGER_OPEN_MAINTENANCE"),
                new PopUpActivity.SingleButtonClicked() {
                    @Override
                    public void onClick() {
                        Utilities.safeStartNewActivity(context, MaintenanceActivity.class);
                    }
                });
    }

    /**
     * FULL_TANK
     */
    private static void displayNotificationFullTank(final Context context, final String msg) {
        PopUpActivity.showSingleButtonPopUp(context, StringUtils.getResourceStringByName("NOTIFICATIONS_MANAGER_PROBLEM_DETECTED"), msg,
                true,
                StringUtils.getResourceStringByName("NOTIFICATIONS_MANAGER_OK"),
                new PopUpActivity.SingleButtonClicked() {
                    @Override
                    public void onClick() {
                        // do nothing
                    }
                });
    }

    /**
     * END_CYCLE_OR_END_CHECKUP
     */
    private static void displayEndCycleOrEndCheckup(final Context context, final String msg) {
        // msg is shown under the cycle-conclusion title, with no callback for the close button.
        PopUpActivity.showSingleButtonPopUp(context, StringUtils.getResourceStringByName("NOTIFICATIONS_MANAGER_CYCLO_CONCLUSION"), msg, true,
                StringUtils.getResourceStringByName("NOTIFICATIONS_MANAGER_CLOSE"), null);
    }

    private static void displayGeneralError(final Context context, final String msg){
        // Reached for ERROR_MANAGEMENT: the HOME_ERROR resource string is the title, msg is the
        // body, and there is no callback.
        PopUpActivity.showSingleButtonPopUp(context, StringUtils.getResourceStringByName("HOME_ERROR"), msg, true,
                StringUtils.getResourceStringByName("NOTIFICATIONS_MANAGER_OK"), null);
    }


}
