/*
 * Turns the appliance's reported status into what the main screen shows. computeState maps the
 * numeric status code to a MainActivityUIState, and the other public methods take that state and
 * return a label, a drawable id, a View visibility constant, a formatted time or a progress value
 * for one widget. Most of them also read fields of the ApplianceStatus singleton at call time, so
 * their results follow the latest status. Texts are looked up by resource key name through
 * StringUtils. Two public static fields, Level and value_stima, keep values between calls, so what
 * textAboveProgress and textBigBoldRight produce depends on earlier calls.
 */
package com.alvaza.tdlibrary.uiv2;

import android.util.Log;
import android.view.View;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.manager.TDLibraryEvents;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.NotificationType;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.realm.RecipeIdEncodings;
import com.alvaza.tdlibrary.realm.UserSelectedProgram;
import com.alvaza.tdlibrary.utils.ConversionUtils;
import com.alvaza.tdlibrary.utils.StringUtils;
import com.alvaza.tdlibrary.utils.Utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class MainActivityStateResolver {
    /**
     * Last drying-manager level seen by textAboveProgress while running, starting at "0".
     * Comparing against it lets the level-change notification go out once per change rather than
     * on every refresh.
     */
    public static String Level = "0";
    private static final String TAG = MainActivityStateResolver.class.getName();

    /**
     * Unparsable input becomes -1 and, like any code above 8, falls through to NO_STATE after
     * logging. Several codes share a state: "0" and "1" both give SELECTION, and "4" and "5" both
     * give DELAY_START.
     */
    public static MainActivityUIState computeState(String statoTD){
        switch (Utilities.safeParseInt(statoTD, -1)){
            case 0: return MainActivityUIState.SELECTION;
            case 1: return MainActivityUIState.SELECTION;
            case 2: return MainActivityUIState.RUNNING;
            case 3: return MainActivityUIState.PAUSE;
            case 4: return MainActivityUIState.DELAY_START;
            case 5: return MainActivityUIState.DELAY_START;
            case 6: return MainActivityUIState.TEST_MODE;
            case 7: return MainActivityUIState.ERROR_MODE;
            case 8: return MainActivityUIState.END_MODE;
        }
        Log.e(TAG, String.format("Could not convert '%s' to integer or state not supported", statoTD));
        return MainActivityUIState.NO_STATE;
    }

    /**
     * Index of the ViewFlipper child to show: 0 for selection, pause and end, 1 for running and
     * delayed start, and 2 for offline. Null and every other state, such as TEST_MODE or
     * ERROR_MODE, also give 0.
     */
    public static int getViewFlipperChildPosition(MainActivityUIState newState){
        if (newState == null){
            return 0;
        }
        switch (newState){
            case SELECTION:
            case PAUSE:
            case END_MODE: return 0;
            case DELAY_START:
            case RUNNING: return 1;
            case OFFLINE: return 2;
        }
        return 0;
    }

    /**
     * @return it can be empty string or null!!!
     */
    public static String programName(MainActivityUIState currentState){
        // In remote control, a program the user picked in the app wins in SELECTION and END_MODE,
        // and otherwise the name comes from decoding the status recipe id. Outside remote control,
        // the name comes from the selector position Pr. When nothing resolves, this empty string
        // is what gets returned.
        String programLabel = "";
        ApplianceStatus applianceStatus = ApplianceStatus.instance();
        boolean isInRemoteControl = applianceStatus.isInRemoteControl();
        if (isInRemoteControl){
            String userSelectedProgramName = null;
            if (currentState == MainActivityUIState.SELECTION){
                UserSelectedProgram userSelectedProgram = UserSelectedProgram.getUserSelectedProgram();
                if (userSelectedProgram != null) {
                    userSelectedProgramName = userSelectedProgram.getDryerProgram().getNameForUI();
                }
            }
            if (currentState == MainActivityUIState.END_MODE) {
                UserSelectedProgram userSelectedProgram = UserSelectedProgram.getUserSelectedProgram();
                if (userSelectedProgram != null) {
                    userSelectedProgramName = userSelectedProgram.getDryerProgram().getNameForUI();
                }
            }
            String programNameInStatus = userSelectedProgramName;
            if (programNameInStatus == null) {
                // Reached in RUNNING, PAUSE and the other states, or when no user selection
                // exists, so the program is decoded from the recipe id the appliance reports.
                DryerProgram dryerProgram = RecipeIdEncodings.dryerProgramFromRecipeId(ApplianceStatus.instance().currentStatusParameters_RecipeId);
                if (dryerProgram != null){
                    programNameInStatus = dryerProgram.getNameForUI();
                }
            }
            if (programNameInStatus != null){
                programLabel = programNameInStatus;
            }
         } else {
            DryerProgram standardProgramFromSelector = DryerProgram.getStandardProgramFromSelector(applianceStatus.currentStatusParameters_Pr);
            if (standardProgramFromSelector != null){
                programLabel = standardProgramFromSelector.getNameForUI();
            }
        }
        return programLabel;
    }


    // PROGRAM SELECTOR ************************************************************************************************************************
    public static int programSelectorIcon(MainActivityUIState currentState){
        // Returns -1 for null, for PAUSE and for any unlisted state such as TEST_MODE. Callers get
        // a drawable id only for the four listed states.
        int iconResource = -1;
        if (currentState == null) return iconResource;
        switch (currentState){
            case SELECTION: iconResource = R.drawable.bt_menu_prog_impo; break;
            case RUNNING: iconResource = R.drawable.ic_info_outline_black_24dp; break;
            case DELAY_START: iconResource = R.drawable.ic_info_outline_black_24dp; break;
            case END_MODE: iconResource = R.drawable.bt_menu_prog_impo; break;
        }
        return iconResource;
    }

    // CIRCLE BUTTONS ****************************************************************************************************************************

    public static String circleButtonLabel(MainActivityUIState currentState) {
        // The label is empty for null, for states not in the switch, and whenever raw StatoTD is
        // "6", the code computeState maps to TEST_MODE. RUNNING and PAUSE both show the stop
        // label.
        String circleButtonLabel = "";
        if (currentState == null) return circleButtonLabel;
        if (Objects.equals(ApplianceStatus.instance().currentStatusParameters_StatoTD, "6")) {      // in checkup
            return circleButtonLabel;
        }
        switch (currentState) {
            case SELECTION: circleButtonLabel = StringUtils.getResourceStringByName("HOME_START"); break;
            case RUNNING: circleButtonLabel = StringUtils.getResourceStringByName("HOME_STOP"); break;
            case DELAY_START: circleButtonLabel = StringUtils.getResourceStringByName("HOME_RESET"); break;
            case PAUSE: circleButtonLabel = StringUtils.getResourceStringByName("HOME_STOP"); break;
            case END_MODE: circleButtonLabel = StringUtils.getResourceStringByName("HOME_START"); break;
        }
        return circleButtonLabel;
    }

    /**
     * Uses the same state split as circleButtonLabel but without the StatoTD "6" check, so in that
     * status the icon is still chosen from the state. Returns -1 when no case applies.
     */
    public static int circleButtonIcon(MainActivityUIState currentState) {
        int circleButtonIcon = -1;
        if (currentState == null) return circleButtonIcon;
        switch (currentState){
            case SELECTION: circleButtonIcon = R.drawable.bt_menu_comandi_play; break;
            case RUNNING: circleButtonIcon = R.drawable.bt_menu_comandi_stop; break;
            case DELAY_START: circleButtonIcon = R.drawable.bt_menu_comandi_partenza; break;
            case PAUSE: circleButtonIcon = R.drawable.bt_menu_comandi_stop; break;
            case END_MODE: circleButtonIcon = R.drawable.bt_menu_comandi_play; break;
        }
        return circleButtonIcon;
    }

    /**
     * The second button exists only while running or paused: it shows pause in RUNNING and resume
     * in PAUSE. Every other state, and StatoTD "6", gives an empty label.
     */
    public static String circleButtonLabel2(MainActivityUIState currentState) {
        String circleButtonLabel = "";
        if (currentState == null) return circleButtonLabel;
        if (Objects.equals(ApplianceStatus.instance().currentStatusParameters_StatoTD, "6")) {      //InCheckup
            return circleButtonLabel;
        }
        switch (currentState) {
            case RUNNING: circleButtonLabel = StringUtils.getResourceStringByName("HOME_PAUSE"); break;
            case PAUSE: circleButtonLabel = StringUtils.getResourceStringByName("HOME_RESUME"); break;
        }
        return circleButtonLabel;
    }

    /**
     * Icon counterpart of circleButtonLabel2; returns -1 outside RUNNING and PAUSE.
     */
    public static int circleButtonIcon2(MainActivityUIState currentState) {
        int circleButtonIcon2 = -1;
        if (currentState == null) return circleButtonIcon2;
        switch (currentState) {
            case RUNNING: circleButtonIcon2 = R.drawable.bt_menu_comandi_pause; break;
            case PAUSE: circleButtonIcon2 = R.drawable.bt_menu_comandi_resume; break;
        }
        return circleButtonIcon2;
    }

    // INFO AREA *************************************************************************************************************************************
    public static String textAboveProgress(MainActivityUIState currentState) {
        // Only RUNNING with the drying manager on (Opt2 "1") gives a status text: the HOME_STATUS
        // string followed by the UI form of DryingManagerLevel. RUNNING with it off gives "", and
        // so do PAUSE and the other states.
        String textAboveProgress = "";
        if (currentState == null) return textAboveProgress;
        switch (currentState) {
            case RUNNING:
                ApplianceStatus applianceStatus = ApplianceStatus.instance();
                boolean isDryingManagerEnabled = Objects.equals(applianceStatus.currentStatusParameters_Opt2, "1");
                String dryLevel = ConversionUtils.getDryLevelForUI(applianceStatus.currentStatusParameters_DryingManagerLevel);
                if (isDryingManagerEnabled){
                    Log.e("DRYING MANAGER - ", "Level Start: " +  Level + " | DryManagerLevel: " + applianceStatus.currentStatusParameters_DryingManagerLevel);
                    // Level changes here as a side effect, so the notification goes out on the
                    // first call after the appliance reports a new level. For example, with Level
                    // "0" and a reported "2", Level becomes "2" and one notification is emitted;
                    // the next call with "2" emits nothing.
                    if (!Level.equals(applianceStatus.currentStatusParameters_DryingManagerLevel)){

                        Level = applianceStatus.currentStatusParameters_DryingManagerLevel;

                        //mostra notifica di cambio livello
                        TDLibraryEvents.emitDisplayNotification(NotificationType.CHANGE_DRY_MANAGER_LEVEL, StringUtils.getResourceStringByName("MAINTENANCE_DRYING_LEVEL_REACHED") + " " + ConversionUtils.getDryLevelForUI(applianceStatus.currentStatusParameters_DryingManagerLevel) + " " + StringUtils.getResourceStringByName("MAINTENANCE_END_REMOTE_CONTROL"));

                    }
                    textAboveProgress = String.format(StringUtils.getResourceStringByName("HOME_STATUS") + ": %s", dryLevel);
                }
                break;
            case SELECTION: textAboveProgress = ""; break;
            case DELAY_START: textAboveProgress = StringUtils.getResourceStringByName("HOME_DELAY_START_SET"); break;
            case END_MODE: textAboveProgress = ""; break;
        }
        return textAboveProgress;
    }

    /**
     * Caption for the left time value: duration before a run, after it and during the delay, and
     * remaining time while running. PAUSE and the other states give "".
     */
    public static String textSmallLeft(MainActivityUIState currentState){
        String textSmallLeft = "";
        if (currentState == null) return textSmallLeft;
        switch (currentState) {
            case SELECTION: textSmallLeft = StringUtils.getResourceStringByName("HOME_DURATION"); break;
            case RUNNING: textSmallLeft = StringUtils.getResourceStringByName("HOME_REMTIME"); break;
            case DELAY_START: textSmallLeft = StringUtils.getResourceStringByName("HOME_DURATION"); break;
            case END_MODE: textSmallLeft = StringUtils.getResourceStringByName("HOME_DURATION"); break;
        }
        return textSmallLeft;
    }

    /**
     * Returns "" whenever RecipeId decodes to no program, even in SELECTION or END_MODE, where a
     * user-selected program could otherwise supply the duration.
     */
    public static String textBigBoldLeft(MainActivityUIState currentState){
        String timeToFinish = "";
        if (currentState == null) return timeToFinish;
        DryerProgram dryerProgram = RecipeIdEncodings.dryerProgramFromRecipeId(ApplianceStatus.instance().currentStatusParameters_RecipeId);
        if (dryerProgram == null) return timeToFinish;
        switch (currentState) {
            case SELECTION:
            case END_MODE:
                UserSelectedProgram userSelectedProgram = UserSelectedProgram.getUserSelectedProgram();
                // A user-selected program's duration takes precedence, and the decoded program's
                // duration is used when there is no selection or its duration is null.
                // stringDurationToH_MIN then renders, for example, "75" as "01h:15min".
                String duration = userSelectedProgram != null ? userSelectedProgram.getDryerProgram().getDuration() : null;
                if (duration == null) {
                    duration = dryerProgram.getDuration();
                }
                timeToFinish = stringDurationToH_MIN(duration);
                break;
            case RUNNING:
            case DELAY_START:
                ApplianceStatus status = ApplianceStatus.instance();
                // Time is shown only when DoorState is "1". For example, RemTime "135" gives
                // "02h:15min", while any other door state gives "".
                boolean isDoorClosed = Objects.equals(status.currentStatusParameters_DoorState, "1");
                if (isDoorClosed) {
                    timeToFinish = totalMinutesToHH_MMWithText(Integer.valueOf(status.currentStatusParameters_RemTime));
                } else {
                    timeToFinish = "";
                }
                break;
            default:
                timeToFinish = "";
                break;
        }
        return timeToFinish;
    }

    /**
     * While delayed, the caption depends on Wi-Fi control because textBigBoldRight then shows a
     * clock time decoded from the recipe id, not a count of hours from DelVal.
     */
    public static String textSmallRight(MainActivityUIState currentState){
        String textSmallRight = "";
        if (currentState == null) return textSmallRight;
        switch (currentState) {
            case RUNNING:
                textSmallRight = StringUtils.getResourceStringByName("HOME_ESTIMATED_END");
                break;
            case DELAY_START:
                textSmallRight = isInWifiControl(ApplianceStatus.instance()) ? StringUtils.getResourceStringByName("HOME_START_DELAY") : StringUtils.getResourceStringByName("HOME_STARTS_IN");
                break;
            default:
                textSmallRight = "";
                break;
        }
        return textSmallRight;
    }

    /**
     * Last estimated end time as HH:mm. textBigBoldRight refreshes it only in RUNNING and leaves
     * it unchanged in other states.
     */
    public static String value_stima = "";

    public static String textBigBoldRight(MainActivityUIState currentState){
        // The RUNNING estimate is computed before the null check and stored in value_stima. For
        // example, now 14:10 with RemTime "95" gives "15:45".
        Date date = new Date();
        String timeFinishText = "";
        if (currentState == MainActivityUIState.RUNNING){
            int remTime = getRemTimeFromStatus();
            date = Utilities.shiftDateByMinutes(date, remTime);
            value_stima = getStringHHMMFromDate(date);
        }
        if (currentState == null) return "";
        switch (currentState) {
            case RUNNING:
                timeFinishText = value_stima;
                break;
            case DELAY_START:
                ApplianceStatus applianceStatus = ApplianceStatus.instance();
                if (isInWifiControl(applianceStatus)){
                    Log.d("TD", "start at");
                    // Under Wi-Fi control the recipe id carries an encoded start date, shown as
                    // HH:mm. Otherwise DelVal is read as a count of hours, so "3" gives "03h" and
                    // an unparsable value gives "00h".
                    String dateString = applianceStatus.currentStatusParameters_RecipeId;
                    timeFinishText = getStringHHMMFromDate(RecipeIdEncodings.getDateFromRecipeId(dateString));
                } else {
                    timeFinishText = hoursToHH(Utilities.safeParseInt(applianceStatus.currentStatusParameters_DelVal, 0));
                }
                break;
            default:
                timeFinishText = "";
                break;
        }
        return timeFinishText;
    }


    // BOTTOM AREA *************************************************************************************************************************************
    public static int progressBarPosition(MainActivityUIState currentState) {
        // Returns a position on a 0..10000 scale, and only in RUNNING; every other state and null
        // give 0.
        if (currentState == null) return 0;
        ApplianceStatus applianceStatus = ApplianceStatus.instance();
        switch (currentState) {
            case RUNNING:
                if (isInWifiControl(applianceStatus)) {
                    // Under Wi-Fi control, the start comes from the recipe id and the end is now
                    // plus the remaining minutes, so progress is elapsed time over total time. For
                    // example, a run started 30 min ago with 30 min remaining gives 5000.
                    Date date1 = RecipeIdEncodings.getDateFromRecipeId(applianceStatus.currentStatusParameters_RecipeId);
                    Date date2 = new Date();                                        //now
                    Date date3 = Utilities.shiftDateByMinutes(date2, getRemTimeFromStatus());   //end of program = now + remaining minutes
                    long totalTimeInMillis = date3.getTime() - date1.getTime();
                    long progressedTimeInMillis = date2.getTime() - date1.getTime();
                    return (int) ((double) (10000.0f * progressedTimeInMillis) / totalTimeInMillis);
                } else {
                    int durationMin;
                    // Without Wi-Fi control, the total duration is the first value other than "0"
                    // among Rapido, then Time, then the selector program's duration, else 1. For
                    // example, a duration of 60 with RemTime 15 gives 10000 - 2500 = 7500.
                    if (!applianceStatus.currentStatusParameters_Rapido.equals("0")){
                        durationMin = Integer.valueOf(applianceStatus.currentStatusParameters_Rapido);
                    } else if (!applianceStatus.currentStatusParameters_Time.equals("0")){
                        durationMin = Integer.valueOf(applianceStatus.currentStatusParameters_Time);
                    }else {
                        DryerProgram dryerProgram = DryerProgram.getProgramFromSelector(applianceStatus.currentStatusParameters_Pr);
                        durationMin = (dryerProgram != null) ? Integer.valueOf(dryerProgram.getDuration()) : 1;
                    }
                    int remTimeMin = getRemTimeFromStatus();
                    return (int) (10000.0 - (double) (10000.0f * remTimeMin) / durationMin);
                }
            default:
                return 0;
        }
    }

    /**
     * The indeterminate bar shows only while waiting for a delayed start and the determinate bar
     * in progressBarVisibility only while running, so at most one of them is visible.
     */
    public static int progressBarIndeterminateVisibility(MainActivityUIState currentState) {
        if (currentState == null) return View.GONE;
        switch (currentState) {
            case DELAY_START: return View.VISIBLE;
            default: return View.GONE;
        }
    }

    public static int progressBarVisibility(MainActivityUIState currentState) {
        if (currentState == null) return View.GONE;
        switch (currentState) {
            case RUNNING: return View.VISIBLE;
            default: return View.GONE;
        }
    }

    // *************************************************************************************************************************************

    public static int overlayWarningAreaIsVisible(MainActivityUIState currentState){
        // Ignores currentState and reads the raw status. The area is visible when StatoTD is "3"
        // or "6" or DoorState is "0", the same conditions overlayWarningAreaMessage checks.
        ApplianceStatus status = ApplianceStatus.instance();
        boolean isPause = Objects.equals(status.currentStatusParameters_StatoTD, "3");
        boolean isInCheckupMode = Objects.equals(status.currentStatusParameters_StatoTD, "6");
        boolean isDoorOpened = Objects.equals(status.currentStatusParameters_DoorState, "0");
        return (isInCheckupMode || isPause || isDoorOpened) ? View.VISIBLE : View.GONE;
    }

    public static String overlayWarningAreaMessage(MainActivityUIState currentState) {
        ApplianceStatus status = ApplianceStatus.instance();
        boolean isPause = Objects.equals(status.currentStatusParameters_StatoTD, "3");
        boolean isCheckupMode = Objects.equals(status.currentStatusParameters_StatoTD, "6");
        boolean isDoorOpened = Objects.equals(status.currentStatusParameters_DoorState, "0");
        String message = "";
        // Later assignments overwrite earlier ones, so an open door beats checkup, which beats
        // pause. For example, paused with the door open shows the door message.
        if (isPause){
            boolean isInRemoteControl = ApplianceStatus.instance().isInRemoteControl();
            if (isInRemoteControl){
                message = StringUtils.getResourceStringByName("HOME_PAUSED_RC_ON");
            } else {
                message = StringUtils.getResourceStringByName("HOME_PAUSED_RC_OFF");
            }
        }
        if (isCheckupMode) message = StringUtils.getResourceStringByName("MAINTENANCE_APPLIANCE_IN_CHECKUP_MODE");
        if (isDoorOpened) message = StringUtils.getResourceStringByName("PROGRAM_DOOR_OPEN");
        return message;
    }


    /**
     * Formats 24-hour hours and minutes, and this one instance serves every HH:mm conversion in
     * this class.
     */
    private static SimpleDateFormat simpleDate = new SimpleDateFormat("HH:mm");

    private static String getStringHHMMFromDate(Date date){
        String result = simpleDate.format(date);
        return result;
    }

    /**
     * Converts whole minutes to hours and minutes, so 135 gives "02h:15min"; hours are not capped
     * at 24.
     */
    private static String totalMinutesToHH_MMWithText(int time) {
        int hours = time / 60; //get the hours
        int minutes = time % 60;
        return String.format("%02dh:%02dmin", hours, minutes);
    }

    private static String hoursToHH(int time) {
        int hours = time;
        return String.format("%02dh", hours);
    }

    /**
     * Gives the same output as totalMinutesToHH_MMWithText but from a string, and unparsable input
     * counts as 0, giving "00h:00min".
     */
    public static String stringDurationToH_MIN(String strDuration) {
        int duration = Utilities.safeParseInt(strDuration, 0);
        int h = duration / 60;
        int m = duration % 60;
        return String.format("%02dh:%02dmin", h, m);
    }

    /**
     * Remaining minutes from the status, with unparsable text read as 0.
     */
    private static int getRemTimeFromStatus() {
        int remTime = Utilities.safeParseInt(ApplianceStatus.instance().currentStatusParameters_RemTime, 0);
        return remTime;
    }

    private static int getDurationFromStatus(ApplianceStatus currentStatus) {
        String time = "";

        if (!Objects.equals(currentStatus.currentStatusParameters_DryLev,"") && !Objects.equals(currentStatus.currentStatusParameters_DryLev,"0")){
            time = String.valueOf(DryerProgram.getProgramFromSelector(currentStatus.currentStatusParameters_Pr).getDuration());
        }

        if (!Objects.equals(currentStatus.currentStatusParameters_Rapido,"") && !Objects.equals(currentStatus.currentStatusParameters_Rapido,"0")){
            time = ConversionUtils.keyToDurationMapping.get(currentStatus.currentStatusParameters_Rapido);
        }

        if (!Objects.equals(currentStatus.currentStatusParameters_Time,"") && !Objects.equals(currentStatus.currentStatusParameters_Time,"0")){
            time = ConversionUtils.keyToDurationMapping.get(currentStatus.currentStatusParameters_Time);
        } 

        if (!Objects.equals(time,"") && !Objects.equals(time,"0")){
            DryerProgram uiProgram = currentStatus.uiProgram.get();
            time = (uiProgram != null) ? uiProgram.getDuration() : "0";
        }

        return Utilities.safeParseInt(time, 0);
    }

    /**
     * Wi-Fi control means StatoWiFi is exactly "1"; null or any other value counts as not under
     * Wi-Fi control.
     */
    private static boolean isInWifiControl(ApplianceStatus status) {
        return Objects.equals(status.currentStatusParameters_StatoWiFi, "1");
    }
}
