/*
 * Turns each chatbot reply into a washer action: handleResult maps the reply's action string to an
 * ActionType, and handleAction sends it to a handler. Handlers show the bot text, check the washer
 * state and, once the user answers "1" to UserConfirmation, build a command and pass it to the
 * home activity through onChatbotCommand. Multi-turn program starts gather program, temperature,
 * spin, zoom, soil, delay, reminder and dryer choices in a per-session struct held in the sessions
 * map, and fill each field only once. Every confirmed or declined command ends in reset, which
 * clears all sessions. Info queries read the washer status, delay and remaining time to report the
 * running program or a start or end time.
 */
package it.pelralix.core.washer.axibianca.chatbot;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.gson.JsonElement;

import it.candy.common.bot.Response;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.commands.CandyWasherCommand;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.shared.bot.ChatBotFragment;
import it.pelralix.core.washer.axibianca.manager.DataPersistence;
import it.pelralix.core.washer.axibianca.model.Program;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.command.CheckupCommand;
import it.pelralix.core.washer.axibianca.model.command.Command;
import it.pelralix.core.washer.axibianca.model.command.StopCommand;
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Keeps the chat sessions and the handlers; the public and protected members are not final, so a
 * subclass can override hooks such as onConversationCompleted.
 */
public class ChatbotManagerV2 {

    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    public final String TAG = this.getClass().getSimpleName();

    /**
     * Returns false for appliances whose interface type starts with one of three excluded
     * prefixes, and false whenever Utility.isChinese() is true; otherwise true.
     */
    public static boolean isChatbotSupported(CandyAppliance appliance) {
        if (appliance != null) {
            // toUpperCase makes the prefix match case-insensitive; interfaceType must be non-null
            // once an appliance is passed.
            if (appliance.interfaceType.toUpperCase().startsWith("XCARE") ||
                    appliance.interfaceType.toUpperCase().startsWith("HWASH300") ||
                    appliance.interfaceType.toUpperCase().startsWith("SMARTPRO")) return false;
        }

        // A null appliance skips the prefix test, so for null only this check decides the result.
        if (Utility.isChinese())
        {
            return false;
        }

        return true;
    }

    /**
     * Pairs a corrected value with a flag for whether the requested value lay inside the program's
     * range; built by validateTemperature and validateSpins.
     */
    protected class ValidateValueResult {
        /**
         * The value to use: the requested value, the nearest program step or the program default.
         */
        final int result;
        /**
         * False when no value was requested or the request fell outside 0 up to the program
         * maximum.
         */
        final boolean valid;

        ValidateValueResult(int result, boolean valid) {
            this.result = result;
            this.valid = valid;
        }
    }

    /**
     * Each constant holds the action string that the chatbot reply carries; getAction maps that
     * string back to a constant.
     */
    public enum ActionType {
        CYCLE_START("command_appliance_cycle_start"),
        CYCLE_CHECKUP("get_appliance_cycle_checkup"),
        CYCLE_END("command_appliance_cycle_end"),
        CYCLE_TUMBLING("command_appliance_cycle_tumbling"),
        CYCLE_LAST("command_appliance_cycle_last"),
        CYCLE_TIP_PROGRAM("tip_program"),
        CYCLE_FAVOURITE("command_appliance_cycle_preferred"),
        CYCLE_DRYER("command_appliance_cycle_dryer"),
        TIPS_STAIN_KIND("get_tips_stain_kind"),
        APPLIANCE_CYCLE_INFO("get_appliance_cycle_info"),
        // Fast Start 
        COMMAND_FAST_START("command_fast_start"),
        COMMAND_FAST_START_CANCEL("command_fast_start_cancel"),
        COMMAND_FAST_START_EDIT("command_fast_start_edit"),
        COMMAND_FAST_START_EDIT_TEMPERATURE("command_fast_start_edit_temperature"),
        COMMAND_FAST_START_EDIT_SPINS("command_fast_start_edit_spins"), 
        COMMAND_FAST_START_EDIT_ZOOM("command_fast_start_edit_zoom"),
        COMMAND_FAST_START_ASK_DRYER("command_fast_start_ask_dryer"),
        COMMAND_FAST_START_ASK_DRYER_DRY("command_fast_start_ask_dryer_dry"),
        UNKNOWN("unknown"),
        UNKNOWN_AND_STOP("unknown_and_stop");

        private String action;

        ActionType(String text) {
            this.action = text;
        }

        /**
         * Compares against every constant's string ignoring case, so "COMMAND_FAST_START" matches
         * COMMAND_FAST_START. A null text matches nothing, because equalsIgnoreCase returns false
         * for null, and then throws at contains.
         */
        public static ActionType getAction(String text) {
            for (final ActionType action : values()) {
                if (action.action.equalsIgnoreCase(text)) {
                    return action;
                }
            }

            // Unmatched strings that contain a dot become UNKNOWN_AND_STOP and all others UNKNOWN;
            // handleAction treats both by showing the reply text.
            if (text.contains("."))
                return UNKNOWN_AND_STOP;
            else
                return UNKNOWN;
        }

        public String getAction() {
            return this.action;
        }
    }

    /**
     * Partial start requests keyed by the fragment's sessionId; entries are created lazily by
     * cycleStart, cycleLast and cycleFavourite and are all removed together by reset.
     */
    protected Map<String, CNYBotStartCommandStruct> sessions = new HashMap<>();

    /**
     * Routes one parsed action to its handler; every handler receives the raw response so it can
     * read the fulfillment text and the parameters.
     */
    private void handleAction(ActionType action, Response result, boolean fromSpeech, ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome) {
        switch (action) {
            case CYCLE_START:
                cycleStart(result, ActionType.CYCLE_START, fromSpeech, chatbotFragment, smHome);
                break;
            case CYCLE_DRYER:
                cycleStart(result, ActionType.CYCLE_DRYER, fromSpeech, chatbotFragment, smHome);
                break;
            case TIPS_STAIN_KIND:
            // These actions carry no washer work, so only the bot's text is shown and the reply
            // decides whether the conversation closes.
            case UNKNOWN:
                chatbotFragment.addBotMessage(result.getQueryResult().getFulfillmentText(), fromSpeech, result.getQueryResult().closeConversation());
                break;
            case UNKNOWN_AND_STOP:
                chatbotFragment.addBotMessage(result.getQueryResult().getFulfillmentText(), fromSpeech, result.getQueryResult().closeConversation());
                break;
            case CYCLE_END:
                cycleEnd(result, fromSpeech, chatbotFragment, smHome);
                break;
            case CYCLE_CHECKUP:
                cycleCheckUp(result, fromSpeech, chatbotFragment, smHome);
                break;
            case CYCLE_TUMBLING:
                cycleTumbling(result, fromSpeech, chatbotFragment, smHome);
                break;
            case COMMAND_FAST_START_EDIT_TEMPERATURE:
                // Fast-start actions are handled in ChatbotManagerV2Kt; each gets this manager, so
                // it can use sessions, reset and the validate helpers, plus CYCLE_START as its
                // action.
                ChatbotManagerV2Kt.commandFastStartEditTemperature(this, result, ActionType.CYCLE_START, fromSpeech, chatbotFragment, smHome);
                break;
            case COMMAND_FAST_START_EDIT_SPINS:
                ChatbotManagerV2Kt.commandFastStartEditSpins(this, result, ActionType.CYCLE_START, fromSpeech, chatbotFragment, smHome);
                break;
            case COMMAND_FAST_START_EDIT_ZOOM:
                ChatbotManagerV2Kt.commandFastStartEditZoom(this, result, ActionType.CYCLE_START, fromSpeech, chatbotFragment, smHome);
                break;
            case COMMAND_FAST_START_ASK_DRYER_DRY:
                ChatbotManagerV2Kt.commandFastStartAskDryerDry(this, result, ActionType.CYCLE_START, fromSpeech, chatbotFragment, smHome);
                break;
            case COMMAND_FAST_START_ASK_DRYER:
                ChatbotManagerV2Kt.commandFastStartAskDryer(this, result, ActionType.CYCLE_START, fromSpeech, chatbotFragment, smHome);
                break;
            case COMMAND_FAST_START_EDIT:
                ChatbotManagerV2Kt.commandFastStartEdit(this, result, ActionType.CYCLE_START, fromSpeech, chatbotFragment, smHome);
                break;
            case COMMAND_FAST_START_CANCEL:
                ChatbotManagerV2Kt.commandFastStartCancel(this, result, ActionType.CYCLE_START, fromSpeech, chatbotFragment, smHome);
                break;
            case COMMAND_FAST_START:
                ChatbotManagerV2Kt.commandFastStart(this, result, ActionType.CYCLE_START, fromSpeech, chatbotFragment, smHome);
                break;
            case CYCLE_TIP_PROGRAM:
                cycleStart(result, ActionType.CYCLE_TIP_PROGRAM, fromSpeech, chatbotFragment, smHome);
                break;
            case CYCLE_LAST:
                cycleLast(result, fromSpeech, chatbotFragment, smHome);
                break;
            case CYCLE_FAVOURITE:
                cycleFavourite(result, fromSpeech, chatbotFragment, smHome);
                break;

            case APPLIANCE_CYCLE_INFO:
                applianceCycleInfo(result, fromSpeech, chatbotFragment, smHome);
                break;
            default:
                break;
        }
    }


    /**
     * Builds a washing command over several turns. Nothing is stored until a reply carries
     * UserConfirmation; each turn then fills still-empty fields of the session struct, and a "1"
     * confirmation turns the struct into a command. Also used for CYCLE_DRYER and
     * CYCLE_TIP_PROGRAM, though the action argument is not read here.
     */
    private void cycleStart(Response result, ActionType action, boolean fromSpeech, ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome) {

        // With status 2 or 3 the user is told a program is already scheduled and the conversation
        // ends, before the reply text is shown.
        if (isWasherRunning( smHome)) {
            onMessageForTheUser(smHome.getString(R.string.CNY_WA_BOT_PROGRAM_ALREADY_SCHEDULED), fromSpeech, chatbotFragment, smHome, true);
            return;
        }

        //add text message
        chatbotFragment.addBotMessage(result.getQueryResult().getFulfillmentText(), fromSpeech, result.getQueryResult().closeConversation());

        HashMap<String, JsonElement> outputParameters = result.getQueryResult().getParameters();

        // Replies that are still collecting answers only show their text; the parameters are read
        // once the confirmation key is present.
        if (!outputParameters.containsKey("UserConfirmation")) return;

        // Get-or-create keeps choices from earlier turns of the same session.
        CNYBotStartCommandStruct currentStruct = sessions.get(chatbotFragment.sessionId());
        if (currentStruct == null) {
            currentStruct = new CNYBotStartCommandStruct(chatbotFragment.sessionId());
            sessions.put(chatbotFragment.sessionId(), currentStruct);
        }

        //create the program/command
        if (outputParameters.containsKey("Cycle") && currentStruct.mTempProgram == null) {
            String programValue = outputParameters.get("Cycle").getAsString();
            Utility.getSharedDataManager(smHome).getAxiBiancaWasher();
            //maintenance and autoclean map to the same program name
            if ("DUAL_WM_WD_PROGRAM_NAME_MAINTENANCE".equals(programValue) ||
                    "DUAL_WM_WD_PROGRAM_NAME_AUTOCLEAN".equals(programValue))
                programValue = "DUAL_WM_WD_PROGRAM_NAME_MAINTENANCE_DUAL_WM_WD_PROGRAM_NAME_AUTOCLEAN";

            // The result can carry a built-in CandyWasherProgram or a downloaded program; the
            // built-in one is tried first.
            WasherCompatibleProgram washerProgram = ChatbotManagerV2Kt.getProgram(this, smHome, programValue);
            if (washerProgram != null) {
                if (washerProgram.getProgram() != null) {
                    CandyWasherProgram cprogram = washerProgram.getProgram();
                    currentStruct.mTempProgram = new Program(cprogram, smHome);
                    // When soil can't be set, soil is fixed now: to the single allowed level if
                    // min equals max, otherwise to the default level. The Soil parameter below is
                    // then skipped.
                    if (!cprogram.canSetSoilLevel(null, null)) {
                        if (cprogram.minimumSoilLevel == cprogram.maximumSoilLevel)
                            currentStruct.soil = cprogram.minimumSoilLevel;
                        else
                            currentStruct.soil = cprogram.defaultSoilLevel;
                    }
                    // Programs without drying force dryerType to none; drying programs that are
                    // not downloadable get the default dry level preset.
                    if (!currentStruct.mTempProgram.drySupported()) {
                        currentStruct.dryerType = AIDryerType.none;
                    } else {
                        if (!currentStruct.mTempProgram.isDownloadableProgram()) {
                            currentStruct.mTempProgram.dry = currentStruct.mTempProgram.getDefaultDryLevel();
                        }
                    }
                }

                // A downloaded program pre-fills soil, temperature, spin and zoom from its
                // defaults; because those fields are then non-null, the Temperature, Spin, Zoom
                // and Soil parameters below are not applied.
                if (currentStruct.mTempProgram == null && washerProgram.getDownloadProgram() != null ) {
                    currentStruct.mTempProgram = new Program(washerProgram.getDownloadProgram(), smHome);
                    currentStruct.soil = currentStruct.mTempProgram.defaultSoilLevel;
                    currentStruct.temperature = currentStruct.mTempProgram.defaultTemperature;
                    currentStruct.spin = currentStruct.mTempProgram.defaultSpinSpeed;
                    currentStruct.zoom = false;
                }
            }
        }


        // Without a program no command can be built; the conversation is ended but the session
        // entry stays in the map.
        if (currentStruct.mTempProgram == null) {
            onMessageForTheUser(smHome.getString(R.string.CNY_WA_BOT_NOT_FOUND_PROGRAM), fromSpeech, chatbotFragment, smHome, true);
            return;
        }

        //Validations
        try {
            //Temparature
            if (outputParameters.containsKey("Temperature") && currentStruct.temperature == null && currentStruct.mTempProgram != null) {
                // Parsed as float and then truncated, so "42.5" gives 42. A parse failure throws
                // before the assignment, leaving temperature null for a later turn, and the catch
                // only prints the trace.
                currentStruct.temperature = (int) Float.parseFloat(outputParameters.get("Temperature").getAsString());

                Log.d(TAG, "Chatbot param temperature: " + currentStruct.temperature);

                // Steps are strings, so the match uses the integer's string form: 40 matches "40".
                boolean fitInProgram = Arrays.asList(currentStruct.mTempProgram.temperatureSteps()).contains(currentStruct.temperature.toString());
                // Values of 9999 or more are replaced by 90 without a message to the user.
                if (currentStruct.temperature >= 9999) {
                    currentStruct.temperature = 90;
                } else if (!fitInProgram) {
                    String[] temperatureSteps = currentStruct.mTempProgram.temperatureSteps();
                    int[] intSteps = Utility.stringArrayToIntArray(temperatureSteps);
                    // An off-step value such as 35 is replaced by the step Utility.closest picks,
                    // and the user is told the new value; endConversation is false, so the chat
                    // stays open.
                    int value = Utility.closest( currentStruct.temperature, intSteps );
                    currentStruct.temperature = value;

                    String localizedString = CandyStringUtility.internationalize(smHome.getWasher().getChatbotLanguage(),
                            smHome,
                            R.string.CNY_BOT_VALIDATION_TEMPERATURE, currentStruct.temperature + "");
                    onMessageForTheUser(localizedString, fromSpeech, chatbotFragment, smHome, false);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            //Spins
            if (outputParameters.containsKey("Spin") && currentStruct.spin == null && currentStruct.mTempProgram != null) {
                // Same parse rule as temperature: "800.0" gives 800, and a failure leaves spin
                // null.
                currentStruct.spin = (int) Float.parseFloat(outputParameters.get("Spin").getAsString());

                Log.d(TAG, "Chatbot param spinspeed: " + currentStruct.spin);

                boolean fitInProgram = Arrays.asList(currentStruct.mTempProgram.spinSteps()).contains(currentStruct.spin.toString());
                // Values of 9999 or more become the washer's maximum spin speed.
                if (currentStruct.spin >= 9999) {
                    currentStruct.spin = smHome.getWasher().maxSpinSpeed();
                } else if (!fitInProgram) {
                    String[] temperatureSteps = currentStruct.mTempProgram.spinSteps();
                    int[] intSteps = Utility.stringArrayToIntArray(temperatureSteps);
                    int value = Utility.closest( currentStruct.spin, intSteps );
                    currentStruct.spin = value;

                    String localizedString = CandyStringUtility.internationalize(smHome.getWasher().getChatbotLanguage(),
                            smHome, R.string.CNY_BOT_VALIDATION_SPIN, currentStruct.spin + "");
                    onMessageForTheUser(localizedString, fromSpeech, chatbotFragment, smHome, false);
                }
            }

            // Zoom is read only when the washer supports it; otherwise the Zoom parameter is
            // ignored and zoom keeps its current value.
            if (smHome.getWasher().supportsZoom()) {
                //Zoom
                if (outputParameters.containsKey("Zoom") && currentStruct.zoom == null && currentStruct.mTempProgram != null) {
                    Boolean zoom = false;
                    // Gson's getAsInt parses a string primitive as an integer and throws
                    // NumberFormatException for non-numeric text, which the catch below absorbs;
                    // any value other than 1 means no zoom.
                    if (outputParameters.get("Zoom").getAsInt() == 1) {
                        zoom = true;
                    }

                    // If the program can't zoom, zoom is stored as false, and the user is told
                    // only when zoom was asked for.
                    if (currentStruct.mTempProgram.canSetZoom()) {
                        currentStruct.zoom = zoom;
                        Log.d(TAG, "Chatbot param zoom: " + zoom);
                    } else {
                        currentStruct.zoom = false;
                        if (zoom) {
                            onMessageForTheUser(smHome.getString(R.string.CNY_BOT_VALIDATION_ZOOM), fromSpeech, chatbotFragment, smHome, false);
                        }
                    }


                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            //SoilLevel
            if (outputParameters.containsKey("Soil") && currentStruct.soil == null && currentStruct.mTempProgram != null) {
                // Only programs that allow soil selection take the Soil parameter; the others
                // already received a fixed level when the program was resolved.
                if (currentStruct.mTempProgram.canSetSoilLevel(null, null)) {
                    currentStruct.soil = (int) Float.parseFloat(outputParameters.get("Soil").getAsString());

                    Log.d(TAG, "Chatbot param SoilLevel: " + currentStruct.soil);

                    // Out-of-range levels become 0: with min 1 and max 3, "5" yields 0.
                    if (currentStruct.soil > currentStruct.mTempProgram.maximumSoilLevel ||
                            currentStruct.soil < currentStruct.mTempProgram.minimumSoilLevel) {
                        currentStruct.soil = 0;
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        //Delay
        if (outputParameters.containsKey("StartNow") && outputParameters.containsKey("StartTime")) {
            String startNow = outputParameters.get("StartNow").getAsString();
            String startTime = outputParameters.get("StartTime").getAsString();

            if (startNow.equals("0")) {
                currentStruct.delay = setDelay(startNow, startTime);
            }
        }

        //SetReminder
        if (outputParameters.containsKey("SetReminder")) {
            // Only "1" enables the reminder; any other string turns it off.
            currentStruct.setReminder = outputParameters.get("SetReminder").getAsString().equals("1");
        }

        //DryerType
        if (outputParameters.containsKey("DryerType")) {
            // An explicit DryerType reply overrides the none set for programs without drying.
            currentStruct.dryerType = AIDryerType.get(outputParameters.get("DryerType").getAsString());
        }

        //UserReply - Confirmation?
        if (outputParameters.containsKey("UserConfirmation")) {
            Boolean success = outputParameters.get("UserConfirmation").getAsString().equals("1");
            if (success != null && success && currentStruct.mTempProgram != null) {
                //send command to the washer if temperature, prog, spin is set
                Command cmd = Command.getCommandForBot(currentStruct, smHome);
                onChatbotCommand(cmd, chatbotFragment, smHome);

                Log.d(TAG, "Chatbot command created: " + cmd.toString());

                onConversationCompleted(chatbotFragment, smHome);

                Log.d(TAG, "Chatbot conversation completed");

                // Clears all sessions, not only this one, so the next start request begins from an
                // empty struct.
                reset();
            } else {

                if (currentStruct.mTempProgram == null) {
                    onMessageForTheUser(smHome.getString(R.string.CNY_WA_BOT_NOT_FOUND_PROGRAM), fromSpeech, chatbotFragment, smHome, true);
                }

                // A declined confirmation also clears the sessions, so a new request must choose
                // the program again.
                reset();
            }
        }
    }


    /**
     * Stops the running cycle after the user confirms with "1"; the reply text is always shown
     * first, and any other answer changes nothing and keeps the sessions.
     */
    private void cycleEnd(Response result, Boolean fromSpeech, ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome) {
        //add text message
        chatbotFragment.addBotMessage(result.getQueryResult().getFulfillmentText(), fromSpeech, result.getQueryResult().closeConversation());

        HashMap<String, JsonElement> outputParameters = result.getQueryResult().getParameters();

        if (outputParameters.containsKey("UserConfirmation")) {
            Boolean success = outputParameters.get("UserConfirmation").getAsString().equals("1");
            if (success) {

                // The running check comes after confirmation, so the user is told there is no
                // cycle only when they asked to stop.
                if (!isWasherRunning( smHome)) {
                    onMessageForTheUser(smHome.getString(R.string.CNY_BOT_NO_RUNNING_CYCLE), fromSpeech, chatbotFragment, smHome, true);
                    return;
                }

                // The false argument and the washer are passed as they stand; the command goes out
                // through the same onChatbotCommand path as the others.
                StopCommand cmd = new StopCommand(smHome, false, smHome.getWasher());
                onChatbotCommand(cmd, chatbotFragment, smHome);

                Log.d(TAG, "Chatbot command created: " + cmd.toString());

                onConversationCompleted(chatbotFragment, smHome);

                Log.d(TAG, "Chatbot conversation completed");

                reset();
            }
        }
    }

    /**
     * Drops every stored session; called after each confirmed command, after declines and before
     * info queries.
     */
    protected void reset() {
        Log.d(TAG, "Chatbot resetted");

        sessions.clear();
    }

    /**
     * Unlike the other start handlers this one shows no fulfillment text; it only acts on a "1"
     * confirmation and refuses while status is 2 or 3.
     */
    private void cycleTumbling(Response result, boolean fromSpeech, ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome) {
        if (isWasherRunning( smHome)) {
            onMessageForTheUser(smHome.getString(R.string.CNY_WA_BOT_PROGRAM_ALREADY_SCHEDULED), fromSpeech, chatbotFragment, smHome, true);
            return;
        }

        HashMap<String, JsonElement> outputParameters = result.getQueryResult().getParameters();

        if (outputParameters.containsKey("UserConfirmation")) {
            Boolean success = outputParameters.get("UserConfirmation").getAsString().equals("1");
            if (success) {
                if (success != null && success) {
                    // Command.getTumblingCommand builds the command from the activity alone; no
                    // session data is used.
                    Command cmd = Command.getTumblingCommand(smHome);
                    onChatbotCommand(cmd, chatbotFragment, smHome);

                    Log.d(TAG, "Chatbot command created: " + cmd.toString());

                    onConversationCompleted(chatbotFragment, smHome);

                    Log.d(TAG, "Chatbot conversation completed");

                    reset();
                }
            }
        }
    }

    /**
     * Repeats the washer's current washing cycle command with an optional new delay. Returns false
     * when the washer is busy or has no command, true otherwise; handleAction ignores the result.
     */
    private boolean cycleLast(Response result, boolean fromSpeech, ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome) {
        if (isWasherRunning( smHome)) {
            onMessageForTheUser(smHome.getString(R.string.CNY_WA_BOT_PROGRAM_ALREADY_SCHEDULED), fromSpeech, chatbotFragment, smHome, true);
            return false;
        }

        //add text message
        chatbotFragment.addBotMessage(result.getQueryResult().getFulfillmentText(), fromSpeech, result.getQueryResult().closeConversation());


        CNYBotStartCommandStruct currentStruct = sessions.get(chatbotFragment.sessionId());
        if (currentStruct == null) {
            currentStruct = new CNYBotStartCommandStruct(chatbotFragment.sessionId());
            sessions.put(chatbotFragment.sessionId(), currentStruct);
        }


        HashMap<String, JsonElement> outputParameters = result.getQueryResult().getParameters();

        //Delay
        if (outputParameters.containsKey("StartNow") && outputParameters.containsKey("StartTime")) {
            String startNow = outputParameters.get("StartNow").getAsString();
            String startTime = outputParameters.get("StartTime").getAsString();

            if (startNow.equals("0")) {
                currentStruct.delay = setDelay(startNow, startTime);
            }
        }

        //Reminder
        if (outputParameters.containsKey("SetReminder")) {
            currentStruct.setReminder = outputParameters.get("SetReminder").getAsString().equals("1");
        }

        //question
        if (outputParameters.containsKey("UserConfirmation")) {
            Boolean success = outputParameters.get("UserConfirmation").getAsString().equals("1");
            if (success) {
                // The washer's stored washing cycle command is reused as the last program; null
                // means nothing to repeat.
                Command cmd = Utility.getSharedDataManager(smHome).getAxiBiancaWasher().getWashingCycleCommand();

                if (cmd == null) {
                    Log.d(TAG, "Last command is NULL");
                    onMessageForTheUser(smHome.getString(R.string.CNY_WA_BOT_NOT_FOUND_PROGRAM), fromSpeech, chatbotFragment, smHome, true);
                    return false;
                }

                // The session delay replaces the stored command's delay, so the old delay is not
                // reused.
                cmd.delay = currentStruct.delay;
                onChatbotCommand(cmd, chatbotFragment, smHome);

                Log.d(TAG, "Chatbot command created: " + cmd.toString());

                onConversationCompleted(chatbotFragment, smHome);

                Log.d(TAG, "Chatbot conversation completed");

                reset();
            } else {
                reset();
            }
        }
        return true;
    }

    /**
     * Starts the saved favourite program after a "1" confirmation, with the same delay and
     * reminder handling as cycleLast.
     */
    private void cycleFavourite(Response result, boolean fromSpeech, ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome) {
        if (isWasherRunning( smHome)) {
            onMessageForTheUser(smHome.getString(R.string.CNY_WA_BOT_PROGRAM_ALREADY_SCHEDULED), fromSpeech, chatbotFragment, smHome, true);
            return;
        }

        //add text message
        chatbotFragment.addBotMessage(result.getQueryResult().getFulfillmentText(), fromSpeech, result.getQueryResult().closeConversation());

        // The favourite is checked before any session is created, so a missing favourite ends the
        // chat and clears the sessions at once.
        Program programPreferred = DataPersistence.getFavouriteProgram(smHome);

        if (programPreferred == null) {
            onMessageForTheUser(smHome.getResources().getString(R.string.CNY_BOT_FAVORITE_NOT_FOUND), fromSpeech, chatbotFragment, smHome, true);
            reset();
            return;
        }

        CNYBotStartCommandStruct currentStruct = sessions.get(chatbotFragment.sessionId());
        if (currentStruct == null) {
            currentStruct = new CNYBotStartCommandStruct(chatbotFragment.sessionId());
            sessions.put(chatbotFragment.sessionId(), currentStruct);
        }


        HashMap<String, JsonElement> outputParameters = result.getQueryResult().getParameters();

        //Delay
        if (outputParameters.containsKey("StartNow") && outputParameters.containsKey("StartTime")) {
            String startNow = outputParameters.get("StartNow").getAsString();
            String startTime = outputParameters.get("StartTime").getAsString();

            if (startNow.equals("0")) {
                currentStruct.delay = setDelay(startNow, startTime);
            }
        }

        //Reminder
        if (outputParameters.containsKey("SetReminder")) {
            currentStruct.setReminder = outputParameters.get("SetReminder").getAsString().equals("1");
        }

        //question
        if (outputParameters.containsKey("UserConfirmation")) {
            Boolean success = outputParameters.get("UserConfirmation").getAsString().equals("1");
            if (success) {
                if (programPreferred == null) {
                    onMessageForTheUser(smHome.getResources().getString(R.string.CNY_BOT_FAVORITE_NOT_FOUND), fromSpeech, chatbotFragment, smHome, true);
                    reset();
                } else {
                    // Without a washer the method returns without sending and without resetting
                    // the sessions.
                    Washer w = CandyDataManager.getInstance(smHome).getAxiBiancaWasher();
                    if (w == null)
                        return;

                    // Built from the stored favourite program; the delay and reminder saved in the
                    // session struct are not passed to this command.
                    Command cmd = new Command(w, programPreferred, smHome);

                    onChatbotCommand(cmd, chatbotFragment, smHome);

                    Log.d(TAG, "Chatbot command created: " + cmd.toString());

                    onConversationCompleted(chatbotFragment, smHome);

                    Log.d(TAG, "Chatbot conversation completed");

                    reset();
                }
            } else {
                reset();
            }
        }
    }

    /**
     * Treats washer status 2 or 3 as busy; the washer from CandyDataManager must be non-null.
     */
    protected boolean isWasherRunning(AbWasherHomeActivity smHome) {
        Washer w = CandyDataManager.getInstance(smHome).getAxiBiancaWasher();

        return w.getStatus() == 2 || w.getStatus() == 3;
    }

    /**
     * Sends a checkup command after a "1" confirmation; while status is 2 or 3 it returns without
     * showing any text.
     */
    private void cycleCheckUp(Response result, Boolean fromSpeech, ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome) {

        if (isWasherRunning( smHome)) {
            return;
        }

        //add text message
        chatbotFragment.addBotMessage(result.getQueryResult().getFulfillmentText(), fromSpeech, result.getQueryResult().closeConversation());

        HashMap<String, JsonElement> outputParameters = result.getQueryResult().getParameters();
        if (outputParameters.containsKey("UserConfirmation")) {
            String answer = outputParameters.get("UserConfirmation").getAsString();
            Boolean success = answer.equals("1");
            if (success) {
                // Built for the activity's washer; any answer other than "1" leaves the sessions
                // untouched.
                CheckupCommand cmd = new CheckupCommand(smHome, smHome.getWasher());
                onChatbotCommand(cmd, chatbotFragment, smHome);

                Log.d(TAG, "Chatbot command created: " + cmd.toString());

                onConversationCompleted(chatbotFragment, smHome);

                Log.d(TAG, "Chatbot conversation completed");

                reset();
            }
        }
    }

    /**
     * Answers questions about the current cycle: which program runs, when it ends, or when a
     * delayed start begins. Partial replies only show the bot's follow-up question.
     */
    private void applianceCycleInfo(Response result, boolean fromSpeech, ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome) {

        if (result.getQueryResult().isActionIncomplete()) {
            chatbotFragment.addBotMessage(result.getQueryResult().getFulfillmentText(), fromSpeech, result.getQueryResult().closeConversation());
            return;
        }

        //clear sessions
        reset();

        // Null unless the washer status is 2 or 5, in which case the user is told no cycle runs.
        Program executedProgram = getCurrentExecutedProgram(chatbotFragment, smHome);

        if (executedProgram == null) {
            onMessageForTheUser(smHome.getString(R.string.CNY_BOT_NO_RUNNING_CYCLE), fromSpeech, chatbotFragment, smHome, true);
            return;
        }

        // Once the action is complete the reply must include Parameter, since a missing key makes
        // get return null before getAsString.
        String parameter = result.getQueryResult().getParameters().get("Parameter").getAsString();

        if (parameter.equalsIgnoreCase("cyclerunning")) { //cycle we are running
            // Shows the localized name of the running program and ends the conversation.
            onMessageForTheUser(CandyStringUtility.localizedPrograName(executedProgram.name, smHome), fromSpeech, chatbotFragment, smHome, true);
        } else if (parameter.equalsIgnoreCase("timetoend")) { //time to finish

            //get current date
            Date date = new Date();
            //add delay and remaining time
            date = DateTimeUtility.addSecondsTo(date, getDelayExecutedProgramInSeconds(chatbotFragment, smHome) + getRemainingTimeExecutedProgramInSeconds(chatbotFragment, smHome));

            // The end time is now plus the delay plus the remaining time, added through
            // addSecondsTo. Example: at 22:00 with three hours left the result is 01:00 the next
            // day, so isToday fails and the tomorrow format stays.
            int format = R.string.CNY_BOT_MESSAGE_END_DELAY_TOMORRO_CYCLE_FORMAT;
            if (DateUtils.isToday(date.getTime()))
                format = R.string.CNY_BOT_MESSAGE_END_DELAY_TODAY_CYCLE_FORMAT;

            // Hour and minute are passed as plain decimal strings, so 14:05 gives "14" and "5".
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            //format the display time
            String message = CandyStringUtility.internationalize(smHome,
                    format,
                    String.valueOf(cal.get(Calendar.HOUR_OF_DAY)),
                    String.valueOf(cal.get(Calendar.MINUTE)));

            // The formatted text is passed again through the overload that takes the chatbot
            // language, with the same hour and minute values.
            message = CandyStringUtility.internationalize(smHome.getWasher().getChatbotLanguage(),
                    smHome,
                    message,
                    String.valueOf(cal.get(Calendar.HOUR_OF_DAY)),
                    String.valueOf(cal.get(Calendar.MINUTE)));

            onMessageForTheUser(message, fromSpeech, chatbotFragment, smHome, result.getQueryResult().closeConversation());
        } else if (parameter.equalsIgnoreCase("timetostart")) { //time to start

            // The delay is non-zero only while status is 5; zero or less ends the chat with a
            // no-delay message.
            int delaySeconds = getDelayExecutedProgramInSeconds(chatbotFragment, smHome);

            if (delaySeconds <= 0) {
                onMessageForTheUser(CandyStringUtility.internationalize(smHome.getWasher().getChatbotLanguage(),
                        smHome,
                        R.string.CNY_BOT_NO_DELAY_CYCLE), fromSpeech, chatbotFragment, smHome, true);
                return;
            }

            //get current date
            Date date = new Date();
            //add delay
            date = DateTimeUtility.addMinsTo(date, getDelayExecutedProgramInSeconds(chatbotFragment, smHome));

            // The delay is added as minutes through addMinsTo: at 23:00 with 90 the start is
            // 00:30, which is not today, so the tomorrow format is kept.
            int format = R.string.CNY_BOT_MESSAGE_START_TOMORROW_CYCLE_FORMAT;
            if (DateUtils.isToday(date.getTime()))
                format = R.string.CNY_BOT_MESSAGE_START_TODAY_CYCLE_FORMAT;

            //format the display time
            String message;

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);


            message = CandyStringUtility.internationalize(smHome,
                    format,
                    String.valueOf(cal.get(Calendar.HOUR_OF_DAY)),
                    String.valueOf(cal.get(Calendar.MINUTE)));

            onMessageForTheUser(message, fromSpeech, chatbotFragment, smHome, result.getQueryResult().closeConversation());
        } else {
            // Any other Parameter value ends the conversation with the localized not-supported
            // text.
            onMessageForTheUser(CandyStringUtility.localizedPrograName("CNY_WA_BOT_COMMAND_NOT_SUPPORTED", smHome), fromSpeech, chatbotFragment, smHome, true);
        }
    }

    /**
     * With no value the program default is returned, mapping 255 to 0, and valid is false.
     * Otherwise valid is true when the value lies between 0 and the program maximum, and the value
     * itself is kept if it is a step, or replaced by the step Utility.closest picks.
     */
    protected ValidateValueResult validateTemperature(Integer temperature, CandyWasherProgram downloadedProgram) {
        if (temperature == null) {
            int defaultTemp = downloadedProgram.defaultTemperature;
            return new ValidateValueResult(defaultTemp == 255 ? 0 : defaultTemp, false);
        }
        boolean inProgram = temperature >= 0 && temperature <= downloadedProgram.maximumTemperature;
        int[] intSteps = Utility.stringArrayToIntArray(downloadedProgram.temperatureSteps());
        // An off-step value such as 95 with a maximum of 90 returns valid false and the chosen
        // step as result.
        int value = ArrayUtils.contains(intSteps, temperature) ? temperature : Utility.closest(temperature, intSteps);
        return new ValidateValueResult(value, inProgram);
    }

    /**
     * Same rules as validateTemperature, using the program's spin steps and maximum spin speed; a
     * default spin of 255 also becomes 0.
     */
    protected ValidateValueResult validateSpins(Integer spinSpeed, CandyWasherProgram downloadedProgram) {
        if (spinSpeed == null) {
            int defaultSpin = downloadedProgram.defaultSpinSpeed;
            return new ValidateValueResult(defaultSpin == 255 ? 0 : defaultSpin, false);
        }
        boolean inProgram = spinSpeed >= 0 && spinSpeed <= downloadedProgram.maximumSpinSpeed;
        int[] intSteps = Utility.stringArrayToIntArray(downloadedProgram.spinSteps());
        int value = ArrayUtils.contains(intSteps, spinSpeed) ? spinSpeed : Utility.closest(spinSpeed, intSteps);
        return new ValidateValueResult(value, inProgram);
    }

    /**
     * Turns an "HH:MM" start time into a delay counted in half-hour steps from now; startNow is
     * only compared, not parsed.
     */
    private int setDelay(String startNow, String startTime) {
        int secondsDelta = 0;

        //get an estimation of the time delay
        int hours = Integer.parseInt(startTime.substring(0, 2));
        // Hours come from characters 0-1 and minutes from 3-4, as in "14:30"; shorter strings or
        // non-digits throw here, and nothing in this class catches it.
        int minutes = Integer.parseInt(startTime.substring(3, 5));

        // Both calendars start at now; calendar0 is moved to the requested time today, seconds are
        // zeroed on both, and their milliseconds still differ slightly.
        Calendar calendar0 = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();

        calendar0.set(Calendar.HOUR_OF_DAY, hours);
        calendar0.set(Calendar.MINUTE, minutes);
        calendar0.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.SECOND, 0);

        // The difference is in milliseconds and becomes negative when the requested time is
        // already past today.
        int millisDelta = (int) (calendar0.getTimeInMillis() - calendar1.getTimeInMillis());
        secondsDelta = millisDelta;

        if (startNow.equals('1'))
            secondsDelta = 0;

        int delay = 0;
        if (secondsDelta == 0)
            delay = 0;
        else {
            //delay is expressed in half-hour steps
            delay = Math.round(secondsDelta / 1000 / 60.0F / 30.0F);
            // Example: 90 minutes is 5,400,000 ms, which gives 90 minutes and a delay of 3 steps.
            // With 10 minutes the round gives 0, which is raised to 1 so a future start is never
            // zero; a past time gives zero or a negative delay.
            if (delay == 0 && secondsDelta > 0)
                delay = 1;
        }

        return delay;
    }

    /**
     * Asks the fragment to send its welcome event; the reply is shown by the fragment.
     */
    protected void welcome(ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome) {
        chatbotFragment.welcomeEvent();
    }

    /**
     * Sends a named event with its parameters; a success shows the reply text and a failure shows
     * the generic error, neither one closing the conversation.
     */
    protected void event(String eventName, HashMap<String, Serializable> eventParams, boolean fromSpeech, ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome) {
        chatbotFragment.event(eventName, eventParams, new ChatBotFragment.OnChatbotEventListener() {
            @Override
            public void onChatbotEventSuccess(ChatBotFragment chatsFragment, Response response) {
                chatsFragment.addBotMessage(response.getQueryResult().getFulfillmentText(), fromSpeech, false);
            }

            @Override
            public void onChatbotEventFailure(ChatBotFragment chatsFragment) {
                chatsFragment.addBotMessage(smHome.getString(R.string.GEN_ERROR), fromSpeech, false);
            }
        });
    }


    /**
     * Sends the WASHER_TUMBLING_START event without parameters; the reply is shown as typed text
     * and closes the chat when the reply asks for it, while failures show nothing.
     */
    public void thumbling(ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome) {
        chatbotFragment.event("WASHER_TUMBLING_START", null, new ChatBotFragment.OnChatbotEventListener() {
            @Override
            public void onChatbotEventSuccess(ChatBotFragment chatsFragment, Response response) {
                chatsFragment.addBotMessage(response.getQueryResult().getFulfillmentText(), false, response.getQueryResult().closeConversation());
            }

            @Override
            public void onChatbotEventFailure(ChatBotFragment chatsFragment) {
            }
        });
    }

    /**
     * Entry point for each chatbot reply; the reply's action string decides the handler.
     */
    public void handleResult(Response result, boolean fromSpeech, ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome) {
        // Returned Action
        handleAction(ActionType.getAction(result.getQueryResult().getAction()), result, fromSpeech, chatbotFragment, smHome);
    }

    /**
     * Event called when chatbot sends an informative message
     *
     * @param s                Message from chatbot
     * @param fromSpeech       true: if AI message recognized from speech otherwise call is from keyboard
     * @param chatbotFragment  To resolve additional actions in AppWasher
     * @param smHome           {@link AbWasherHomeActivity} activity
     * @param endConversation  true to minimize the chatbot after the message
     */
    public void onMessageForTheUser(String s, boolean fromSpeech, ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome, Boolean  endConversation) {
        // Null or empty text is dropped, so the fragment is neither updated nor minimized.
        if (TextUtils.isEmpty(s)) return;
        chatbotFragment.addBotMessage(s, fromSpeech, endConversation);

        // endConversation is unboxed here, so callers must not pass null.
        if (endConversation) {
            chatbotFragment.setState(ChatBotFragment.State.MINIMIZED);
        }
    }

    /**
     * Event called when chatbot has a command to send to washing machine
     *
     * @param washingCycleCommand Command that chatbot has created for the washer
     * @param chatbotFragment  To resolve additional actions in AppWasher
     * @param smHome                Activity
     */
    public void onChatbotCommand(CandyWasherCommand washingCycleCommand, ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome) {
        // The command must be a Command subclass, otherwise the cast throws ClassCastException;
        // toggleCommands receives it with true.
        smHome.toggleCommands((Command) washingCycleCommand,true);
    }

    /**
     * Return current executed program that is going to execute or allready execute
     *
     * @return Executed program or null if program is not available at the moment
     */
    public Program getCurrentExecutedProgram(ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome) {
        // Uses status 2 or 5, unlike isWasherRunning's 2 or 3, so status 3 has no executed program
        // here while status 5 does.
        Washer w = Utility.getSharedDataManager(smHome).getAxiBiancaWasher();

        if (w.getStatus() == 2 || w.getStatus() == 5) {
            return w.getWashingCycleCommand().getProgram();
        }
        return null;
    }

    /**
     * Get current delay time
     *
     * @return delay reported by the washer in minutes
     */
    public int getDelayExecutedProgramInSeconds(ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome) {
        // Only status 5 reports a delay, the washer's getMinuteDelay value; every other status
        // gives 0.
        if (smHome.getWasher().getStatus() != 5) {
            return 0;
        }
        return smHome.getWasher().getMinuteDelay();
    }

    /**
     * Get remaining time for current program
     *
     * @return remaining time
     */
    public int getRemainingTimeExecutedProgramInSeconds(ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome) {
        // The activity's washer is cast to Washer to read remainingTime, which is returned only
        // for status 2 or 5.
        if (smHome.getWasher().getStatus() == 2 || smHome.getWasher().getStatus() == 5) {
            return ((Washer) smHome.getWasher()).remainingTime;
        } else
            return 0;
    }

    /**
     * Called when AI conversation is completed and these is nothing more to add
     *
     * @param chatbotFragment  To resolve additional actions in AppWasher
     * @param smHome           {@link AbWasherHomeActivity} activity
     */
    public void onConversationCompleted(ChatBotFragment chatbotFragment, AbWasherHomeActivity smHome) {

    }
}
