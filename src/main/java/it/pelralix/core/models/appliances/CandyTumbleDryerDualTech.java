/*
 * Models a dual-connectivity tumble dryer on top of the washer dual-tech model. Polled JSON is
 * parsed into a dryer status object, and updateWithStatus copies each key that is present into
 * fields. From those fields it works out the active flag, the error warnings and at most one new
 * user message per update. Commands sent from the app update the same dryness, time and rapid
 * fields, and get a program resolved from the selector before they are queued. Static helpers turn
 * level codes into icons, localized labels and "HH:MM" strings for pickers and for
 * washingPhaseString.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyApplianceConnectionInterface;
import it.pelralix.core.customviews.CellWasherOption;
import it.pelralix.core.dualtech.programs.CandyDTStorableProgram;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyTumbleDryerCommand;
import it.pelralix.core.models.programs.CandyTumbleDryerProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.nfc.models.CandyTDCustomProgram;
import it.pelralix.core.nfc.models.NFCCustomProgramExtended;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.persistence.PersistenceDT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CandyTumbleDryerDualTech extends CandyWasherDualTech implements CandyApplianceConnectionInterface {
    /**
     * Code given to the alert for a door opened during a pause. It is a string because message
     * codes are stored as strings, as the concatenation in createCompletionMessageForProgram
     * shows.
     */
    public static final String TD_OPEN_DOOR_MESSAGE_CODE = "10";
    private static final String TD_ASK_REFRESH_MESSAGE_CODE = "16";
    /**
     * Code for the drying-manager message. Only one message with this code is kept;
     * updateWithStatus drops the old one when the level changes.
     */
    private static final String TD_DRY_MANAGER_LEVEL_REACHED_MESSAGE_CODE = "17";
    private static final String TD_WATER_TANK_IS_FULL_MESSAGE_CODE = "18";
    /**
     * Reset to false at the start of every status update and set only from a DoorState key that is
     * present, so a status without that key counts as an open door.
     */
    public boolean doorIsClosed;
    private int doorState;
    /**
     * Read by checkupCompleted and isRunningCheckup against the TumbleDryerCheckUpStatus
     * constants, which hold the same three values.
     */
    public int checkupState;// 0 = none
    // 1 = esecuzione
    // 2 = completato

    public static final int TumbleDryerDryingLevelNone = 0;
    /**
     * Esecuzione ciclo con selezione del livello di asciugatura pari a IRONDRY
     */
    public static final int TumbleDryerDryingLevelIronDry = 1;
    /**
     * Esecuzione ciclo con selezione del livello di asciugatura pari a HANGDRY
     */
    public static final int TumbleDryerDryingLevelHangDry = 2;
    /**
     * Esecuzione ciclo con selezione del livello di asciugatura pari a STOREDRY
     */
    public static final int TumbleDryerDryingLevelStoreDry = 3;
    /**
     * Esecuzione ciclo con selezione del livello di asciugatura pari a BONEDRY
     */
    public static final int TumbleDryerDryingLevelBoneDry = 4;
    /**
     * Machine states compared with the inherited status field; updateWithStatus treats 2 through 6
     * as active, and 8 can trigger the completion message.
     */
    public static final int TumbleDryerStatusNoState = 0;
    /**
     * La macchina è in stato di selezione programma
     */
    public static final int TumbleDryerStatusSelectionMode = 1;
    /**
     * La macchina è in stato di esecuzione ciclo
     */
    public static final int TumbleDryerStatusExecutionMode = 2;
    /**
     * La macchina è in stato di pausa per l’utente
     */
    public static final int TumbleDryerStatusPauseMode = 3;
    /**
     * La macchina è in stato di selezione ciclo di lavaggio, con impostazione delay di partenza
     */
    public static final int TumbleDryerStatusDelayStartSelectionMode = 4;
    /**
     * La macchina è in stato di esecuzione del ciclo di lavaggio, dopo l’eventuale delay
     */
    public static final int TumbleDryerStatusDelayExecutionMode = 5;
    /**
     * La macchina è in modalità tecnica di collaudo
     */
    public static final int TumbleDryerStatusTestMode = 6;
    /**
     * La macchina è in stato di errore, a causa di guasto prodotto
     */
    public static final int TumbleDryerStatusErrorMode = 7;
    /**
     * Esecuzione del ciclo o di un programma completato
     */
    public static final int TumbleDryerStatusEndMode = 8;
    /**
     * Rapid codes double as indexes into getRapidoLevelLabels, so code 2 shows as "45".
     */
    public static final int TumbleDryerRapidoLevelNone = 0;
    /**
     * Esecuzione ciclo con selezione dell’opzione rapido a 30min
     */
    public static final int TumbleDryerRapidoLevel30 = 1;
    /**
     * Esecuzione ciclo con selezione dell’opzione rapido a 45min
     */
    public static final int TumbleDryerRapidoLevel45 = 2;
    /**
     * Esecuzione ciclo con selezione dell’opzione rapido a 59min
     */
    public static final int TumbleDryerRapidoLevel59 = 3;
    /**
     * Time codes start at 5 for 70 minutes and each step adds 10 minutes, so code c means (c + 2)
     * * 10 minutes for 5 to 20. Zero means no time level, and codes 1 to 4 have no constant.
     */
    public static final int TumbleDryerTimeLevelNone = 0;
    public static final int TumbleDryerTimeLevel70 = 5;
    public static final int TumbleDryerTimeLevel80 = 6;
    public static final int TumbleDryerTimeLevel90 = 7;
    public static final int TumbleDryerTimeLevel100 = 8;
    public static final int TumbleDryerTimeLevel110 = 9;
    public static final int TumbleDryerTimeLevel120 = 10;
    public static final int TumbleDryerTimeLevel130 = 11;
    public static final int TumbleDryerTimeLevel140 = 12;
    public static final int TumbleDryerTimeLevel150 = 13;
    public static final int TumbleDryerTimeLevel160 = 14;
    public static final int TumbleDryerTimeLevel170 = 15;
    public static final int TumbleDryerTimeLevel180 = 16;
    public static final int TumbleDryerTimeLevel190 = 17;
    public static final int TumbleDryerTimeLevel200 = 18;
    public static final int TumbleDryerTimeLevel210 = 19;
    public static final int TumbleDryerTimeLevel220 = 20;
    /**
     * Returned by getInterfaceType from the interface type string and used to pick the check-up
     * text.
     */
    public static final int TumbleDryerInterfaceTypeNone = 0;
    public static final int TumbleDryerInterfaceTypeHeatPump = 1;
    public static final int TumbleDryerInterfaceTypeHybrid = 2;
    public static final int TumbleDryerInterfaceTypeCondenser = 3;
    public static final int TumbleDryerCheckUpStatusNone = 0;
    public static final int TumbleDryerCheckUpStatusExecuting = 1;
    public static final int TumbleDryerCheckUpStatusFinished = 2;
    /**
     * Option bit values with one distinct bit each. getOptions ANDs them with the program's first
     * mask, so a nonzero result means the option is available.
     */
    public static final int TumbleDryerDT_OptionHybrid = 2;
    public static final int TumbleDryerDT_OptionBestIroning = 4;
    public static final int TumbleDryerDT_OptionAnticrease = 16;
    public static final int TumbleDryerDT_OptionDryingManager = 8;
    /**
     * Key under which Persistence stores the sync setting read by getSynchStatus.
     */
    public static final String SYNCH = "synch";
    /**
     * Last drying-manager level reported by the appliance; any nonzero value, together with opt2,
     * produces a level-reached message.
     */
    private int dryingManagerLevel;
    private boolean dryingManagerIsActive;
    private boolean cleanFilter;
    private boolean refresh;
    private int dryLevel;
    private int timeLevel;
    private int rapido;
    /**
     * Raw option flags from keys Opt1 to Opt8; opt2 is the one read back, as the drying-manager
     * switch in dryingManagerIsActive.
     */
    private boolean opt1;
    private boolean opt2;
    private boolean opt3;
    private boolean opt4;
    private boolean opt5;
    private boolean opt6;
    private boolean opt7;
    private boolean opt8;
    /**
     * Set from WaterTankFull; while true, every status update tries to add the critical tank
     * message, and that message outranks all others.
     */
    private boolean waterTankIsFull;

    /**
     * CandyTumbleDryerDualTech constructor.
     *
     * @param ctx Context of application
     */
    public CandyTumbleDryerDualTech(Context ctx) {
        // The parent constructor runs first, and productType is then overwritten so that isAxi and
        // the recipe lookups see the dryer type.
        super(ctx);
        productType = "tumble_dryer";
    }

    /**
     * Both checks must pass. The connectivity string must contain "dual" in any case, and the
     * product type must be exactly "tumble_dryer" or "tumble_dryer_dual", ignoring case. For
     * example, "tumble_dryer" with connectivity "DualBand" gives true, and a null connectivity
     * gives false.
     */
    public static boolean isDualTech(String productType, String interfaceType,String connectivity) {
        boolean isDT = false;
        boolean isTumbleDryer = false;

        if (connectivity != null && connectivity.toLowerCase().contains("dual"))
            isDT = true;

        if (productType != null && (productType.equalsIgnoreCase("tumble_dryer") || productType.equalsIgnoreCase("tumble_dryer_dual"))) {
            isTumbleDryer = true;
        }

        return isDT && isTumbleDryer;
    }

    /**
     * Matches the stored interface type, ignoring case. Any other string gives
     * TumbleDryerInterfaceTypeNone, which makes getCheckupMessage return an empty text.
     */
    public int getInterfaceType() {
        if (interfaceType.equalsIgnoreCase("TD_DIGIT_HP_DOOR"))
            return TumbleDryerInterfaceTypeHeatPump;
        else if (interfaceType.equalsIgnoreCase("TD_DIGIT_HY_DOOR"))
            return TumbleDryerInterfaceTypeHybrid;
        else if (interfaceType.equalsIgnoreCase("TD_DIGIT_TC_DOOR"))
            return TumbleDryerInterfaceTypeCondenser;

        return TumbleDryerInterfaceTypeNone;
    }


    /**
     * Only the encrypted query flag changes, following the application-wide encryption switch: 1
     * when it is on, 0 when it is off.
     */
    @Override
    protected String getReadStatusUrl() {
        String readStatusUrl;
        if (CandyApplication.USE_ENCRYPTION) {
            readStatusUrl = "http://" + getIpAddress() + "/http-read.json?encrypted=1";
        } else {
            readStatusUrl = "http://" + getIpAddress() + "/http-read.json?encrypted=0";
        }
        return readStatusUrl;
    }

    /**
     * Parse, log, apply and then notify, in that order, so listeners read fields that already
     * reflect this first status.
     */
    @Override
    protected void applyFirstStatus(JSONObject response) {
        CandyApplianceStatus status = CandyTumbleDryerDTStatus.statusWithResponse(response);
        status.doLogStatus();
        updateWithStatus(status);
        notifyStatusListeners();
    }

    /**
     * Lets the parent apply the shared command fields first. For dryer commands it then overwrites
     * rapid, dry and time levels from the command's string values, so washingPhaseString reflects
     * the command before the next poll.
     */
    @Override
    public void updateWithCommand(CandyCommand command) {
        super.updateWithCommand(command);
        if (command instanceof CandyTumbleDryerCommand) {
            CandyTumbleDryerCommand tdCommand = (CandyTumbleDryerCommand) command;
            rapido = Utility.parseInt(tdCommand.rapidoLevel);
            dryLevel = Utility.parseInt(tdCommand.dryLevel);
            timeLevel = Utility.parseInt(tdCommand.timeLevel);

        }
    }

    /**
     * Statuses of any other class are ignored, which leaves every field unchanged.
     */
    @Override
    protected void updateWithStatus(CandyApplianceStatus applianceStatus) {
        if (!(applianceStatus instanceof CandyTumbleDryerDTStatus))
            return;

        CandyTumbleDryerDTStatus tumbleDryerStatus = (CandyTumbleDryerDTStatus) applianceStatus;

        // readonly holds the inverse of the StatoWiFi flag, and it gates the completion message
        // and the paused-door check below.
        if (tumbleDryerStatus.isNotNull("StatoWiFi"))
            readonly = !CandyStringUtility.booleanValue(tumbleDryerStatus.get("StatoWiFi"));

        // active is recomputed only when StatoTD is present. It is true for states 2 to 6
        // (execution, pause, delayed selection, delayed execution, test) and false for selection,
        // error and end.
        if (tumbleDryerStatus.isNotNull("StatoTD")) {
            status = CandyStringUtility.intValue(tumbleDryerStatus.get("StatoTD"));
            active = false;
            if (status >= 2 && status <= 6) {
                active = true;
            }
        }

        if (tumbleDryerStatus.isNotNull("Pr"))
            this.program = CandyStringUtility.intValue(tumbleDryerStatus.get("Pr"));

        if (tumbleDryerStatus.isNotNull("PrPh"))
            this.phase = CandyStringUtility.intValue(tumbleDryerStatus.get("PrPh"));

        if (tumbleDryerStatus.isNotNull("RemTime"))
            this.remainingTime = CandyStringUtility.intValue(tumbleDryerStatus.get("RemTime"));


        // Each key below overwrites its field only when present, so a partial status keeps the
        // previous values of the missing keys.
        if (tumbleDryerStatus.isNotNull("DryLev"))
            this.dryLevel = CandyStringUtility.intValue(tumbleDryerStatus.get("DryLev"));

        if (tumbleDryerStatus.isNotNull("Time"))
            this.timeLevel = CandyStringUtility.intValue(tumbleDryerStatus.get("Time"));

        if (tumbleDryerStatus.isNotNull("Rapido"))
            this.rapido = CandyStringUtility.intValue(tumbleDryerStatus.get("Rapido"));

        if (tumbleDryerStatus.isNotNull("Opt1"))
            this.opt1 = CandyStringUtility.booleanValue(tumbleDryerStatus.get("Opt1"));
        if (tumbleDryerStatus.isNotNull("Opt2"))
            this.opt2 = CandyStringUtility.booleanValue(tumbleDryerStatus.get("Opt2"));
        if (tumbleDryerStatus.isNotNull("Opt3"))
            this.opt3 = CandyStringUtility.booleanValue(tumbleDryerStatus.get("Opt3"));
        if (tumbleDryerStatus.isNotNull("Opt4"))
            this.opt4 = CandyStringUtility.booleanValue(tumbleDryerStatus.get("Opt4"));
        if (tumbleDryerStatus.isNotNull("Opt5"))
            this.opt5 = CandyStringUtility.booleanValue(tumbleDryerStatus.get("Opt5"));
        if (tumbleDryerStatus.isNotNull("Opt6"))
            this.opt6 = CandyStringUtility.booleanValue(tumbleDryerStatus.get("Opt6"));
        if (tumbleDryerStatus.isNotNull("Opt7"))
            this.opt7 = CandyStringUtility.booleanValue(tumbleDryerStatus.get("Opt7"));
        if (tumbleDryerStatus.isNotNull("Opt8"))
            this.opt8 = CandyStringUtility.booleanValue(tumbleDryerStatus.get("Opt8"));

        if (tumbleDryerStatus.isNotNull("Refresh"))
            this.refresh = CandyStringUtility.booleanValue(tumbleDryerStatus.get("Refresh"));

        if (tumbleDryerStatus.isNotNull("CleanFilter"))
            this.cleanFilter = CandyStringUtility.booleanValue(tumbleDryerStatus.get("CleanFilter"));

        if (tumbleDryerStatus.isNotNull("WaterTankFull"))
            this.waterTankIsFull = CandyStringUtility.booleanValue(tumbleDryerStatus.get("WaterTankFull"));


        if (tumbleDryerStatus.isNotNull("DelVal"))
            this.delay = CandyStringUtility.intValue(tumbleDryerStatus.get("DelVal"));


        if (tumbleDryerStatus.isNotNull("DryingManagerLevel"))
            this.dryingManagerLevel = CandyStringUtility.intValue(tumbleDryerStatus.get("DryingManagerLevel"));


        // Cleared first so that a missing DoorState counts as an open door, which isPauseOpenDoor
        // then reads.
        doorIsClosed = false;
        if (tumbleDryerStatus.isNotNull("DoorState")) {
            doorState = CandyStringUtility.intValue(tumbleDryerStatus.get("DoorState"));
            // The same value is stored both as a number and as a boolean, and the boolean form
            // decides whether the door is closed.
            doorIsClosed = CandyStringUtility.booleanValue(tumbleDryerStatus.get("DoorState"));
        }

        if (tumbleDryerStatus.isNotNull("CheckUpState"))
            checkupState = CandyStringUtility.intValue(tumbleDryerStatus.get("CheckUpState"));

        if (tumbleDryerStatus.isNotNull("RecipeId")) {
            recipeId = tumbleDryerStatus.get("RecipeId");
        }

        // A present error code other than the no-error value sets a warning. Both the no-error
        // value and a missing key clear all error warnings.
        if (tumbleDryerStatus.isNotNull("CodiceErrore")) {
            int errorCode = CandyStringUtility.intValueFailToHex(tumbleDryerStatus.get("CodiceErrore"));

            if (errorCode != 255) { //255 means "no error"
                CandyWarning message = getWarningForErrorCode(errorCode, getType(), "Skylanders");
                setError(message);
            } else {
                removeAllErrorWarnings();
            }
        } else {
            removeAllErrorWarnings();
        }

        // The three triggers below are worked out before any message is built, because the choice
        // between adding and clearing depends on all of them together.
        boolean sendCompletionMessage = status == TumbleDryerStatusEndMode && !readonly;
        boolean sendDryingMessage = dryingManagerIsActive() && dryingManagerLevel != 0;
        boolean shouldOpenDoor = isPauseOpenDoor();

        // If no trigger holds, the whole message list is cleared, which also removes messages
        // raised by earlier updates.
        if (sendCompletionMessage || sendDryingMessage || shouldOpenDoor || waterTankIsFull) {
            // Later assignments replace earlier ones, so the priority is tank full, then drying
            // manager, then open door, then completion. For example, end mode with a full tank
            // adds only the tank message.
            CandyMessage completionMessage = null;
            if (sendCompletionMessage) {
                // A finished check-up takes the place of the program message, and Axi models get
                // no program completion message at all.
                if (checkupCompleted()) {
                    completionMessage = createCompletionMessageForCheckupCompleted();
                } else if (!isAxi()) {
                    completionMessage = createCompletionMessageForProgram(currentProgram(), refresh);
                }
            }

            if (shouldOpenDoor)
                completionMessage = createMessageForOpenDoor();

            if (sendDryingMessage) {
                completionMessage = createDryManagerMessageForLevel(dryingManagerLevel);

                // An earlier level-reached message with a different level is removed so the new
                // one can be added. With the same level, the existing message stays in the list.
                CandyMessage existingDryMessage = existsMessageForCode(completionMessage.code);
                if (existingDryMessage != null) {
                    CandyTDDryngManagerLevelReachedMessage existingDryManagerLevelReachedMessage = (CandyTDDryngManagerLevelReachedMessage) existingDryMessage;
                    CandyTDDryngManagerLevelReachedMessage currentDryManagerLevelReachedMessage = (CandyTDDryngManagerLevelReachedMessage) completionMessage;

                    if (existingDryManagerLevelReachedMessage.differentLevel(currentDryManagerLevelReachedMessage)) {
                        messages.remove(existingDryMessage);
                    }
                }
            }

            if (waterTankIsFull)
                completionMessage = createMessageForTankIsFull();

            // Can still be null, for example when the cycle ended on an Axi model or with no
            // current program; in that case nothing is added.
            if (completionMessage != null)
                addMessageIfNew(completionMessage);
        } else {
            messages.clear();
        }
    }

    /**
     * True only when the appliance is readonly, paused and the door is not reported closed.
     */
    public boolean isPauseOpenDoor() {
        return readonly && status == TumbleDryerStatusPauseMode && !doorIsClosed;
    }

    /**
     * Joins the labels of the nonzero dry, time and rapid levels with " - ". For example, dryLevel
     * 2, timeLevel 0 and rapido 1 give the hang-dry label, then " - ", then "30". With all three
     * at zero the result is an empty string.
     */
    @Override
    public String washingPhaseString() {
        String washingPhaseString = "";
        List<String    >list = new ArrayList<String>(10);

        if (dryLevel != 0)
            list.add(driyingLevelStringFor(dryLevel));

        if (timeLevel != 0)
            list.add(timeLevelStringFor(timeLevel));

        if (rapido != 0)
            list.add(rapidoLevelStringFor(rapido));

        int size = list.size();
        for (int i = 0; i < size; i++) {
            String string = list.get(i);
            washingPhaseString = washingPhaseString + string;
            if (i < (size - 1))
                washingPhaseString = washingPhaseString + " - ";
        }
        return washingPhaseString;
    }

    /**
     * Codes at or beyond the label count give an empty string instead of an index error.
     */
    private String driyingLevelStringFor(int level) {
        String[] dryLevelLabels = getDryLevelLabels(ctx);
        if (level < dryLevelLabels.length)
            return dryLevelLabels[level];
        return "";
    }

    @Override
    public String getType() {
        return "tumble_dryer";
    }

    /**
     * Returns the plain label, so rapid level 1 gives "30" and not a time string.
     */
    private String rapidoLevelStringFor(int level) {
        String[] labels = getRapidoLevelLabels(ctx);
        if (level < labels.length)
            return labels[level];
        return "";
    }

    /**
     * Turns a time code into minutes and formats them. Code 7 becomes "90" and then "01:30". An
     * unknown code keeps "0" and gives "00:00".
     */
    private String timeLevelStringFor(int level) {
        String label = "0";

        switch (level) {
            case TumbleDryerTimeLevel70:
                label = "70";
                break;
            case TumbleDryerTimeLevel80:
                label = "80";
                break;
            case TumbleDryerTimeLevel90:
                label = "90";
                break;
            case TumbleDryerTimeLevel100:
                label = "100";
                break;
            case TumbleDryerTimeLevel110:
                label = "110";
                break;
            case TumbleDryerTimeLevel120:
                label = "120";
                break;
            case TumbleDryerTimeLevel130:
                label = "130";
                break;
            case TumbleDryerTimeLevel140:
                label = "140";
                break;
            case TumbleDryerTimeLevel150:
                label = "150";
                break;
            case TumbleDryerTimeLevel160:
                label = "160";
                break;
            case TumbleDryerTimeLevel170:
                label = "170";
                break;
            case TumbleDryerTimeLevel180:
                label = "180";
                break;
            case TumbleDryerTimeLevel190:
                label = "190";
                break;
            case TumbleDryerTimeLevel200:
                label = "200";
                break;
            case TumbleDryerTimeLevel210:
                label = "210";
                break;
            case TumbleDryerTimeLevel220:
                label = "220";
                break;
        }
        return hourAndMinutesStringFor(label);
    }

    /**
     * A null program gives no message. When showClean is true, both code and type are the default
     * completion, with empty extra text. When it is false, both are ask-refresh, and the refresh
     * question is added as the body. updateWithStatus passes the refresh field here.
     */
    private CandyMessage createCompletionMessageForProgram(CandyWasherProgram program, boolean showClean) {
        if (program == null)
            return null;

        CandyMessage completionMessage = new CandyMessage();
        completionMessage.code = "" + (showClean ? CandyMessage.CNYMessageTypeTDCompleteDefault : CandyMessage.CNYMessageTypeTDCompleteAskRefresh);
        completionMessage.text = ctx.getString(R.string.TD_MESSAGE_DRYING_COMPLETED);
        String[] replacements = {""};
        completionMessage.text_extra = showClean ? "" : CandyStringUtility.internationalize(ctx, R.string.TD_MESSAGE_ASK_REFRESH_BODY, replacements);
        completionMessage.sendResetWhenDismissed = false;
        completionMessage.displayTumbling = false;
        completionMessage.type = showClean ? CandyMessage.CNYMessageTypeTDCompleteDefault : CandyMessage.CNYMessageTypeTDCompleteAskRefresh;
        return completionMessage;
    }

    private boolean dryingManagerIsActive() {
        return opt2;
    }

    private boolean checkupCompleted() {
        return checkupState == TumbleDryerCheckUpStatusFinished;
    }

    /**
     * Level 0 gives null, which updateWithStatus never reaches because it checks the level first.
     * Levels 1 to 4 get a localized title naming the level, and higher levels produce a message
     * with a code and level but no text.
     */
    private CandyMessage createDryManagerMessageForLevel(int level) {

        if (level == 0)
            return null;

        CandyTDDryngManagerLevelReachedMessage readyMessage = new CandyTDDryngManagerLevelReachedMessage();

        readyMessage.level = level;
        readyMessage.code = TD_DRY_MANAGER_LEVEL_REACHED_MESSAGE_CODE;

        if (level < getDryLevel().length) {
            String title = CandyStringUtility.internationalize(ctx, R.string.TD_DRYING_MANAGER_LEVEL_REACHED_TITLE, new String[]{CandyStringUtility.localizedPrograName(dryingLevels()[level], ctx)});

            readyMessage.text = title;
        }

        return readyMessage;
    }

    /**
     * Marked critical, and it wins over every other message in updateWithStatus.
     */
    private CandyMessage createMessageForTankIsFull() {
        CandyMessage tankIsFullMessage = new CandyMessage();
        tankIsFullMessage.code = TD_WATER_TANK_IS_FULL_MESSAGE_CODE;
        tankIsFullMessage.text_extra = ctx.getString(R.string.TD_WATER_TANK_FULL_BODY);
        tankIsFullMessage.text = ctx.getString(R.string.TD_WATER_TANK_FULL_TITLE);
        tankIsFullMessage.critical = true;

        return tankIsFullMessage;
    }

    /**
     * Built as the opened-door message subclass with the public door code, and marked critical.
     */
    private CandyMessage createMessageForOpenDoor() {
        CandyMessage openDoorMessage = new CandyTDOpenedDoorMessage();

        openDoorMessage.code = TD_OPEN_DOOR_MESSAGE_CODE;
        openDoorMessage.text_extra = ctx.getString(R.string.TD_OPEN_DOOR_BODY);
        openDoorMessage.text = ctx.getString(R.string.TD_OPEN_DOOR_TITLE);
        openDoorMessage.critical = true;

        return openDoorMessage;
    }

    /**
     * Parses with the same dryer status factory as applyFirstStatus and applianceStatusWithJSON,
     * so every path produces a status that updateWithStatus accepts.
     */
    @Override
    protected CandyApplianceStatus getResponse(JSONObject response) {
        return CandyTumbleDryerDTStatus.statusWithResponse(response);
    }

    /**
     * Each code equals its index, 0 to 4, which lets a dry level be used directly as an index into
     * getDryLevelLabels and dryingLevels.
     */
    public static int[] getDryLevel() {
        return new int[]{
                TumbleDryerDryingLevelNone,
                TumbleDryerDryingLevelIronDry,
                TumbleDryerDryingLevelHangDry,
                TumbleDryerDryingLevelStoreDry,
                TumbleDryerDryingLevelBoneDry};
    }

    /**
     * Localizes the same keys as dryingLevels, in the same order, so label i belongs to dry level
     * i.
     */
    public static String[] getDryLevelLabels(Context ctx) {
        String[] levelsKeys = {
                "TD_DRY_LEVEL_NONE",
                "TD_DRY_LEVEL_IRON_DRY",
                "TD_DRY_LEVEL_HANG_DRY",
                "TD_DRY_LEVEL_STORE_DRY",
                "TD_DRY_LEVEL_BONE_DRY"};
        String[] translatedLabels = new String[levelsKeys.length];
        for (int i = 0; i < levelsKeys.length; i++) {
            String levelKey = levelsKeys[i];
            translatedLabels[i] = CandyStringUtility.localizedPrograName(levelKey, ctx);
        }
        return translatedLabels;
    }

    /**
     * Returns 17 codes: index 0 is none, and index i from 1 on holds code i + 4.
     * gettimeLevelIndexFromValue searches this array.
     */
    public static int[] getTimeLevel() {
        return new int[]{
                TumbleDryerTimeLevelNone,
                TumbleDryerTimeLevel70,
                TumbleDryerTimeLevel80,
                TumbleDryerTimeLevel90,
                TumbleDryerTimeLevel100,
                TumbleDryerTimeLevel110,
                TumbleDryerTimeLevel120,
                TumbleDryerTimeLevel130,
                TumbleDryerTimeLevel140,
                TumbleDryerTimeLevel150,
                TumbleDryerTimeLevel160,
                TumbleDryerTimeLevel170,
                TumbleDryerTimeLevel180,
                TumbleDryerTimeLevel190,
                TumbleDryerTimeLevel200,
                TumbleDryerTimeLevel210,
                TumbleDryerTimeLevel220};
    }

    /**
     * Keeps codes within the inclusive range and always keeps the none entry, even when 0 lies
     * outside the range. For example, 7 to 9 gives [0, 7, 8, 9]. No context is needed because only
     * the codes are read.
     */
    public static int[] getTimeLevel(int fromLevel, int toLevel) {
        TDLevel[] timeTDLevel = getTimeTDLevel(null);
        ArrayList<Integer> levels = new ArrayList<Integer>();
        for (int i = 0; i < timeTDLevel.length; i++) {
            TDLevel tdLevel = timeTDLevel[i];
            if (tdLevel.level >= fromLevel && tdLevel.level <= toLevel)
                levels.add(Integer.valueOf(tdLevel.level));
            else if (tdLevel.level == 0)
                levels.add(Integer.valueOf(tdLevel.level));
        }
        int[] levelsArray = new int[levels.size()];
        for (int i = 0; i < levelsArray.length; i++) {
            levelsArray[i] = levels.get(i).intValue();
        }
        return levelsArray;
    }

    /**
     * Applies the same filter as getTimeLevel(from, to) over the same ordered table, so the
     * returned titles line up index by index with those codes.
     */
    public static String[] getTimeLevelLabels(Context ctx, int fromLevel, int toLevel) {
        TDLevel[] timeTDLevel = getTimeTDLevel(ctx);
        ArrayList<String> levelLabels = new ArrayList<String>();

        for (int i = 0; i < timeTDLevel.length; i++) {
            TDLevel tdLevel = timeTDLevel[i];
            if (tdLevel.level >= fromLevel && tdLevel.level <= toLevel)
                levelLabels.add(tdLevel.title);
            else if (tdLevel.level == 0)
                levelLabels.add(tdLevel.title);
        }

        return levelLabels.toArray(new String[levelLabels.size()]);

    }

    /**
     * Builds the 17 time entries in code order. Each minute string is then replaced by its "HH:MM"
     * form, and entry 0 is replaced by the localized "no", or by a fixed word when ctx is null.
     */
    static TDLevel[] getTimeTDLevel(Context ctx) {
        TDLevel levels[] = new TDLevel[17];
        TDLevel level0 = new TDLevel("TD_TIME_LEVEL_NONE", TumbleDryerTimeLevelNone);
        TDLevel level1 = new TDLevel("70", TumbleDryerTimeLevel70);
        TDLevel level2 = new TDLevel("80", TumbleDryerTimeLevel80);
        TDLevel level3 = new TDLevel("90", TumbleDryerTimeLevel90);
        TDLevel level4 = new TDLevel("100", TumbleDryerTimeLevel100);
        TDLevel level5 = new TDLevel("110", TumbleDryerTimeLevel110);
        TDLevel level6 = new TDLevel("120", TumbleDryerTimeLevel120);
        TDLevel level7 = new TDLevel("130", TumbleDryerTimeLevel130);
        TDLevel level8 = new TDLevel("140", TumbleDryerTimeLevel140);
        TDLevel level9 = new TDLevel("150", TumbleDryerTimeLevel150);
        TDLevel level10 = new TDLevel("160", TumbleDryerTimeLevel160);
        TDLevel level11 = new TDLevel("170", TumbleDryerTimeLevel170);
        TDLevel level12 = new TDLevel("180", TumbleDryerTimeLevel180);
        TDLevel level13 = new TDLevel("190", TumbleDryerTimeLevel190);
        TDLevel level14 = new TDLevel("200", TumbleDryerTimeLevel200);
        TDLevel level15 = new TDLevel("210", TumbleDryerTimeLevel210);
        TDLevel level16 = new TDLevel("220", TumbleDryerTimeLevel220);

        levels[0] = level0;
        levels[1] = level1;
        levels[2] = level2;
        levels[3] = level3;
        levels[4] = level4;
        levels[5] = level5;
        levels[6] = level6;
        levels[7] = level7;
        levels[8] = level8;
        levels[9] = level9;
        levels[10] = level10;
        levels[11] = level11;
        levels[12] = level12;
        levels[13] = level13;
        levels[14] = level14;
        levels[15] = level15;
        levels[16] = level16;

        for (int i = 0; i < levels.length; i++) {
            String title;
            if (i == 0) {
                if (ctx != null)
                    title = ctx.getString(R.string.GEN_NO);
                else
                    title = "No";  // no context available to localize the label
            } else
                title = hourAndMinutesStringFor(levels[i].title);

            levels[i].title = title;
        }
        return levels;
    }

    /**
     * Returns every title from getTimeTDLevel in table order, parallel to getTimeLevel().
     */
    public static String[] getTimeLevelLabels(Context ctx) {
        TDLevel[] timeTDLevel = getTimeTDLevel(ctx);
        String[] labels = new String[timeTDLevel.length];

        for (int i = 0; i < labels.length; i++) {
            labels[i] = timeTDLevel[i].title;
        }

        return labels;
    }

    /**
     * Returns the position of the code in getTimeLevel, so 5 gives 1 and 20 gives 16. An unknown
     * value gives 0, the same as none.
     */
    public static int gettimeLevelIndexFromValue(int value) {
        int index = 0;
        int[] levels = getTimeLevel();

        for (int i : levels) {
            if (value == i)
                return index;

            index++;
        }
        return 0;
    }

    /**
     * The string is parsed as whole minutes and split into hours and leftover minutes. For
     * example, "130" gives 2 hours and 10 minutes, which prints as "02:10".
     */
    public static String hourAndMinutesStringFor(String level) {
        int timeMinutes = Utility.parseInt(level);
        int hours = (timeMinutes / 60);
        int minutes = timeMinutes - (hours * 60);
        return String.format("%02d:%02d", hours, minutes);
    }

    /**
     * The index matches the rapid code. Only index 0 is localized, so a context is required.
     */
    public static String[] getRapidoLevelLabels(Context ctx) {
        String[] levels = new String[4];
        levels[0] = ctx.getString(R.string.GEN_NO);
        levels[1] = "30";
        levels[2] = "45";
        levels[3] = "59";
        return levels;
    }

    /**
     * Codes 0 to 3, in the same order as the labels from getRapidoLevelLabels.
     */
    public static int[] getRapidoLevel() {
        return new int[]{
                TumbleDryerRapidoLevelNone,
                TumbleDryerRapidoLevel30,
                TumbleDryerRapidoLevel45,
                TumbleDryerRapidoLevel59
        };
    }

    /**
     * Casts the argument to the dryer program type and keeps each available option whose bitmask
     * overlaps the program's first mask. For example, a mask of 12 keeps drying manager (8) and
     * best ironing (4).
     */
    @Override
    public ArrayList<HashMap<String, Object>> getOptions(CandyWasherProgram program) {
        CandyTumbleDryerProgram tumbleDryerProgram = (CandyTumbleDryerProgram) program;
        ArrayList<HashMap<String, Object>> availableOptions = getAvailableOptions();

        ArrayList<HashMap<String, Object>> options = new ArrayList<HashMap<String, Object>>();
        for (HashMap<String, Object> iterator : availableOptions) {
            int optionMask = (int) iterator.get("bitmask");
            if ((optionMask & tumbleDryerProgram.getMask1()) > 0)
                options.add(iterator);
        }

        return options;
    }

    /**
     * Lists drying manager, best ironing and hybrid, in that order, and adds anti-crease only for
     * models that are not Axi. The color placeholder stays in the icon names.
     */
    @Override
    public ArrayList<HashMap<String, Object>> getAvailableOptions() {
        String option1 = CandyStringUtility.internationalize(ctx, R.string.TD_OPTION_DRYINGMANAGER, new String[]{});
        String option2 = CandyStringUtility.internationalize(ctx, R.string.NFC_TD_OPTION_BEST_IRON, new String[]{});
        String option3 = CandyStringUtility.internationalize(ctx, R.string.NFC_TD_OPTION_ANTICREASE, new String[]{});
        String option4 = CandyStringUtility.internationalize(ctx, R.string.NFC_TD_OPTION_HYBRID, new String[]{});

        ArrayList<HashMap<String, Object>> options = new ArrayList<HashMap<String, Object>>();
        options.add(getHashOption(option1, CandyTumbleDryerDualTech.TumbleDryerDT_OptionDryingManager, "icon_p#COLOR#_0018_2"));
        options.add(getHashOption(option2, CandyTumbleDryerDualTech.TumbleDryerDT_OptionBestIroning, "icon_p#COLOR#_0009_11"));
        options.add(getHashOption(option4, CandyTumbleDryerDualTech.TumbleDryerDT_OptionHybrid, "icon_p#COLOR#_0013_7"));
        if(!isAxi())
            options.add(getHashOption(option3, CandyTumbleDryerDualTech.TumbleDryerDT_OptionAnticrease, "icon_p#COLOR#_0011_9"));

        return options;
    }

    @Override
    protected String getSinatraIP() {
        return "10.35.0.179:9393/TUMBLE_DRYER/";
    }

    @Override
    public CandyApplianceStatus applianceStatusWithJSON(JSONObject response) {
        CandyApplianceStatus status = CandyTumbleDryerDTStatus.statusWithResponse(response);
        return status;
    }

    /**
     * Returns false when the option has no definition map. Otherwise it compares the stored
     * bitmask for equality with the best-ironing bit, not by AND.
     */
    public static boolean isOptionBestIroning(CellWasherOption option1) {
        if (option1.dictDef == null)
            return false;

        int bitmask = (int) option1.dictDef.get("bitmask");
        return bitmask == TumbleDryerDT_OptionBestIroning;
    }

    /**
     * Returns -1 for level none or any unknown code.
     */
    public static int dryIconWithValue(int level) {
        switch (level) {
            case TumbleDryerDryingLevelIronDry:
                return R.drawable.dryer_stiro;
            case TumbleDryerDryingLevelHangDry:
                return R.drawable.dryer_appendino;
            case TumbleDryerDryingLevelStoreDry:
                return R.drawable.dryer_armadio;
            case TumbleDryerDryingLevelBoneDry:
                return R.drawable.dryer_extra;
        }
        return -1;
    }

    /**
     * Raw string keys in dry-level order, localized at display time;
     * createDryManagerMessageForLevel indexes them by level.
     */
    public final static String[] dryingLevels() {
        String[] levels = new String[]{
                "TD_DRY_LEVEL_NONE",
                "TD_DRY_LEVEL_IRON_DRY",
                "TD_DRY_LEVEL_HANG_DRY",
                "TD_DRY_LEVEL_STORE_DRY",
                "TD_DRY_LEVEL_BONE_DRY"};
        return levels;
    }

    /**
     * The counter grows together with i, so the result is the array position. For example, "HANG"
     * gives 2 and an empty string gives 0. Unmatched input, including null, gives -1.
     */
    public static int dryingLevelFromALC(String alcDrying)
        {

            String[] alcLevels = {"","IRON", "HANG", "STORE", "BONE"};
            int levelindex = 0;

            for (int i=0; i < alcLevels.length; i++,levelindex++)
            {
                String level = alcLevels[i];
                if(level.equals(alcDrying))
                    return levelindex;
            }
            return -1;
        }



    /**
     * The legacy and current root network names are the same string.
     */
    public static String rootNetworkLegacy() {
        return "WIFITD";
    }

    public static String rootNetwork() {
        return "WIFITD";
    }

    /**
     * The legacy and current network patterns are also the same string.
     */
    public static String pseudoNetworkLegacy() {
        return "WIFITD-****";
    }

    public static String pseudoNetwork() {
        return "WIFITD-****";
    }

    /**
     * True only when the stored value equals "on", ignoring case. A missing value gives false.
     */
    public static boolean getSynchStatus(Context context) {
        String synchStatus = Persistence.getExtraInfo(SYNCH, context);

        if (synchStatus == null)
            return false;

        boolean result = synchStatus.equalsIgnoreCase("on");

        return result;
    }

    /**
     * Starts from the parent's check-up message, then tags it for the dryer. It joins the
     * interface-specific component text and the fixed instruction with the "__NL__" marker.
     */
    @Override
    protected CandyMessage createCompletionMessageForCheckupCompleted() {
        CandyMessage completionMessage = super.createCompletionMessageForCheckupCompleted();
        completionMessage.tag = "tumble_dryer";

        String checkupMessage = getCheckupMessage();
        String extraMessage = "Per terminare la procedura, spegni e riaccendi la macchina";
        completionMessage.text_extra = checkupMessage + "__NL__" + extraMessage;

        return completionMessage;
    }

    /**
     * Chooses the check-up text from getInterfaceType and returns an empty string for an unknown
     * interface.
     */
    private String getCheckupMessage() {
        int type = getInterfaceType();
        switch (type) {
            case TumbleDryerInterfaceTypeHeatPump:
                return ctx.getString(R.string.NFC_TD_CARE_CHECK_UP_COMPONENTS_HEAT_PUMP);
            case TumbleDryerInterfaceTypeHybrid:
                return ctx.getString(R.string.NFC_TD_CARE_CHECK_UP_COMPONENTS_HYBRID);
            case TumbleDryerInterfaceTypeCondenser:
                return ctx.getString(R.string.NFC_TD_CARE_CHECK_UP_COMPONENTS_CONDENSER);
        }
        return "";
    }

    /**
     * Searches the stored custom programs linearly and returns the first name whose recipe id
     * matches, ignoring case, or an empty string when none does.
     */
    @Override
    public String getCustomRecipeName(String recipeId, Context ctx) {
        List<NFCCustomProgramExtended> customProgramExtendedList = Persistence.loadCustomProgramExtended(this, ctx);

        for (NFCCustomProgramExtended tdCustomProgram : customProgramExtendedList) {
            CandyTDCustomProgram downcast = CandyTDCustomProgram.downcastFrom(tdCustomProgram);

            String recipeId1 = downcast.getRecipeId();
            if (recipeId1.equalsIgnoreCase(recipeId))
                return downcast.getName();

        }
        return "";
    }

    /**
     * Drops the first two characters of the recipe id before the position lookup, so the id must
     * have at least two characters. A program that is found has its name localized, and a missing
     * one gives an empty string.
     */
    @Override
    public String getDownloadedRecipeName(String recipeId, Context ctx) {
        recipeId = recipeId.substring(2);
        CandyDTStorableProgram dtExtendedDownloadProgram = PersistenceDT.loadDTExtendedDownloadProgramWithPosition(recipeId, uid, productType, ctx);

        if (dtExtendedDownloadProgram != null)
            return CandyStringUtility.localizedPrograName(dtExtendedDownloadProgram.getName(), ctx);
        return "";
    }

    /**
     * For dryer commands without a program, the program is resolved from the selector position
     * before the parent queues the command, so queued commands carry a program.
     */
    @Override
    public void enqueueCommand(CandyCommand command) {
        if (command instanceof CandyTumbleDryerCommand) {
            if (command.program == null)
                command.program = this.getProgramWithSelector(command.selectorPosition);
        }
        super.enqueueCommand(command);
    }

    /**
     * Substring test, so "tumble_dryer_dual" and any other type containing "tumble_dryer" match,
     * while null gives false.
     */
    public static boolean isTumbleDryerFamily(String productType) {
        if (productType == null)
            return false;

        return productType.contains("tumble_dryer");
    }

    /**
     * Both executing and finished check-ups count, but only while the machine is in test mode.
     */
    public boolean isRunningCheckup() {
        return (checkupState == TumbleDryerCheckUpStatusExecuting || checkupState == TumbleDryerCheckUpStatusFinished) && status == TumbleDryerStatusTestMode;
    }

    /**
     * Delegates to the Axi class using this appliance's product type, interface type and
     * connectivity.
     */
    public boolean isAxi()
    {
        return CandyTumbleDryerDualTechAxi.isAxiBianca(productType,interfaceType,connectivity);

    }
}
