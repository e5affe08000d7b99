/*
 * Turns chatbot query results into dishwasher commands and replies. handleResult maps the result's
 * action string to an ActionType and handleAction dispatches it: the cycle flows start, stop,
 * repeat the last or run the favourite program, keeping per-session choices in a map across turns
 * until the user confirms, while the info flows report the running program or its start or end
 * time after a 100 ms post. Commands reach the activity through onChatbotCommand and replies
 * through onMessageForTheUser, and onConversationCompleted is called when a flow finishes. reset
 * clears every session's state, not only the caller's.
 */
package it.pelralix.core.dishwasher.nautilus.chatbot;

import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.gson.JsonElement;

import it.candy.common.bot.Response;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dishwasher.nautilus.manager.DataPersistence;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.Program;
import it.pelralix.core.dishwasher.nautilus.model.command.Command;
import it.pelralix.core.dishwasher.nautilus.model.command.StopCommand;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusWasherHomeActivity;
import it.pelralix.core.models.commands.CandyDishWasherCommand;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyDishWasherProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.shared.bot.ChatBotFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ChatbotManagerV2 {

    public final String TAG = getClass().getSimpleName();
    /**
     * Per-session start options keyed by the fragment's sessionId, kept across turns so a later
     * confirmation can build a command from choices made earlier; reset empties the whole map.
     */
    private Map<String, CNYBotStartCommandStruct> sessions = new HashMap<String, CNYBotStartCommandStruct>();


    /**
     * Returns false exactly when Utility.isChinese() is true.
     */
    public static boolean isChatbotSupported() {
        return !Utility.isChinese();
    }

    /**
     * Routes each ActionType to its flow. The three info actions are posted 100 ms later on a
     * Handler created here, which binds to the calling thread's Looper, so this must run on a
     * thread that has one; the other actions run at once.
     */
    private void handleAction(final ActionType actionType, final Response response, final boolean voice, final ChatBotFragment host, final NautilusWasherHomeActivity washerActivity) {

        Handler mHandler = new Handler();

        switch (actionType) {

            case CYCLE_START:
                cycleStart(response, ActionType.CYCLE_START, voice, host, washerActivity);
                break;
            case CYCLE_END:
                cycleEnd(response, voice, host, washerActivity);
                break;
            case CYCLE_TIP_PROGRAM:
                cycleStart(response, ActionType.CYCLE_TIP_PROGRAM, voice, host, washerActivity);
                break;
            case CYCLE_LAST:
                cycleLast(response, voice, host, washerActivity);
                break;
            case CYCLE_FAVOURITE:
                cycleFavourite(response, voice, host, washerActivity);
                break;
            case APPLIANCE_CYCLE_INFO_RUNNING: {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        applianceCycleInfo(response, voice, host, washerActivity);
                    }
                }, 100);
            }
            break;
            case APPLIANCE_CYCLE_INFO_END: {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        applianceCycleInfoEnd(response, voice, host, washerActivity);
                    }
                }, 100);

            }
            break;
            case APPLIANCE_CYCLE_INFO_START: {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        applianceCycleInfoStart(response, voice, host, washerActivity);
                    }
                }, 100);
            }
            break;

            // An unrecognised action shows the bot's reply, and ends the conversation when the
            // query result asks to close it.
            case UNKNOWN:
                host.addBotMessage(response.getQueryResult().getFulfillmentText(), voice, response.getQueryResult().closeConversation());
                if (response.getQueryResult().closeConversation())
                    onConversationCompleted(host, washerActivity);

                break;
            default:
                break;
        }

    }

    /**
     * Drives a start over several turns: a busy washer ends the flow with a message; otherwise the
     * session's struct is fetched or created, the program is resolved once by name, delay and
     * reminder are updated from whatever parameters this turn carries, and a UserConfirmation of 1
     * builds and sends the command.
     */
    private void cycleStart(Response response, final ActionType type, boolean voice, final ChatBotFragment host, final NautilusWasherHomeActivity washerActivity) {

        if (isWasherRunning(host, washerActivity)) {
            onMessageForTheUser(washerActivity.getString(R.string.CNY_WA_BOT_PROGRAM_ALREADY_SCHEDULED), voice, host, washerActivity);
            return;
        }

        // Created lazily so a session's first turn gets a fresh struct and later turns reuse it.
        CNYBotStartCommandStruct s = sessions.get(host.sessionId());
        if (s == null) {
            s = new CNYBotStartCommandStruct(host.sessionId());
            sessions.put(host.sessionId(), s);
        }

        HashMap<String, JsonElement> parameters = response.getQueryResult().getParameters();

        // Only the first Cycle parameter picks a program; once mTempProgram is set, later turns
        // keep it even if they name another cycle.
        if (parameters.containsKey("Cycle") && s.mTempProgram == null) {
            String selectedProgram = parameters.get("Cycle").getAsString();

            DishWasher washer = Utility.getSharedDataManager(washerActivity).getNautilusDishwasher();
            // Installed programs are searched first by case-insensitive name; a match also clears
            // zoom.
            for (CandyProgram p : washer.getSortedProgram()) {
                if (p.name.equalsIgnoreCase(selectedProgram)) {
                    s.mTempProgram = new Program((CandyDishWasherProgram) p, washerActivity);
                    s.zoom = false;
                    break;
                }
            }

            ArrayList<CandyDishWasherNFCStorableProgram> downloadablePrograms = new ArrayList<CandyDishWasherNFCStorableProgram>(washer.getAllDownloadablePrograms());

            // Downloadable programs are tried only when no installed program matched; this path
            // leaves zoom unset.
            if (s.mTempProgram == null) {
                for (CandyDishWasherNFCStorableProgram p : downloadablePrograms) {
                    if (p.name.equalsIgnoreCase(selectedProgram)) {
                        s.mTempProgram = new Program(p, washerActivity);
                        break;
                    }
                }
            }

        }


        // With no resolved program the turn ends with no reply and the session is kept, so a later
        // turn can still supply Cycle.
        if (s.mTempProgram == null) return;


        // DELAY STARTING FROM TIME
        if (parameters.containsKey("StartNow") && parameters.containsKey("StartTime")) {
            String startNow = parameters.get("StartNow").getAsString();
            String startTime = parameters.get("StartTime").getAsString();

            if (startNow.equals("0")) {
                s.delay = setDelay(startNow, startTime);
            }

        }

        // REMINDER
        if (parameters.containsKey("SetReminder")) {
            // Any value other than 1 sets the reminder flag to false.
            s.setReminder = parameters.get("SetReminder").getAsString().equals("1");
        }


        // Without UserConfirmation nothing is sent; 1 builds the command, any other value resets
        // every session.
        if (parameters.containsKey("UserConfirmation")) {

            Boolean confirm = parameters.get("UserConfirmation").getAsString().equals("1");

            if (confirm) {

                {
                    // getCommandForBot builds from the collected struct; a null result returns
                    // without reset, leaving the session as it was.
                    Command command = Command.getCommandForBot(s, washerActivity);
                    if (command == null) return;

                    // The command is handed to the activity before the conversation is closed and
                    // the sessions cleared.
                    onChatbotCommand(command, host, washerActivity);
                    Log.d(TAG, "Chatbot command created: " + command.toString());

                    onConversationCompleted(host, washerActivity);
                    Log.d(TAG, "Chatbot conversation completed");

                    reset();

                }
            } else
                reset();

        }
    }

    /**
     * Stops the running cycle only on a UserConfirmation of 1; the running check comes after
     * confirmation, so the user hears there is no running cycle only once they confirm. A declined
     * or missing confirmation leaves sessions untouched.
     */
    private void cycleEnd(Response response, Boolean voice, final ChatBotFragment host, final NautilusWasherHomeActivity washerActivity) {
        HashMap<String, JsonElement> parameters = response.getQueryResult().getParameters();

        if (parameters.containsKey("UserConfirmation")) {
            Boolean confirm = parameters.get("UserConfirmation").getAsString().equals("1");

            if (confirm) {
                if (!isWasherRunning(host, washerActivity)) {
                    onMessageForTheUser(washerActivity.getString(R.string.CNY_BOT_NO_RUNNING_CYCLE), voice, host, washerActivity);
                    return;
                }
                // The StopCommand targets the activity's washer, while isWasherRunning reads the
                // data manager instance's dishwasher.
                StopCommand command = new StopCommand(washerActivity, false, washerActivity.getWasher());
                onChatbotCommand(command, host, washerActivity);
                Log.d(TAG, "Chatbot command created: " + command.toString());

                onConversationCompleted(host, washerActivity);
                Log.d(TAG, "Chatbot conversation completed");

                reset();
            }
        }
    }

    /**
     * Clears every session, not only the one that triggered it, so other open sessions lose their
     * collected options too.
     */
    private void reset() {
        Log.d(TAG, "Chatbot resetted");
        sessions.clear();
    }

    /**
     * Repeats the dishwasher's last saved command; of the collected options only delay is copied
     * onto it.
     */
    private void cycleLast(Response response, boolean voice, final ChatBotFragment host, final NautilusWasherHomeActivity washerActivity) {
        if (isWasherRunning(host, washerActivity)) {
            onMessageForTheUser(washerActivity.getString(R.string.CNY_WA_BOT_PROGRAM_ALREADY_SCHEDULED), voice, host, washerActivity);
            return;
        }

        CNYBotStartCommandStruct s = sessions.get(host.sessionId());
        if (s == null) {
            s = new CNYBotStartCommandStruct(host.sessionId());
            sessions.put(host.sessionId(), s);
        }

        HashMap<String, JsonElement> parameters = response.getQueryResult().getParameters();

        // DELAY STARTING FROM TIME
        if (parameters.containsKey("StartNow") && parameters.containsKey("StartTime")) {
            String startNow = parameters.get("StartNow").getAsString();
            String startTime = parameters.get("StartTime").getAsString();

            if (startNow.equals("0")) {
                s.delay = setDelay(startNow, startTime);
            }

        }

        // REMINDER
        if (parameters.containsKey("SetReminder")) {
            s.setReminder = parameters.get("SetReminder").getAsString().equals("1");
        }

        if (parameters.containsKey("UserConfirmation")) {
            Boolean confirm = parameters.get("UserConfirmation").getAsString().equals("1");

            if (confirm) {

                DishWasher dishWasher = Utility.getSharedDataManager(washerActivity).getNautilusDishwasher();

                Command command = dishWasher.getLastSavedCommand(dishWasher, washerActivity);

                // With no saved command the user is told and the conversation is completed, but
                // sessions are not reset.
                if (command == null) {
                    onMessageForTheUser(washerActivity.getString(R.string.CNY_WA_BOT_NOT_FOUND_PROGRAM), voice, host, washerActivity);
                    onConversationCompleted(host, washerActivity);
                    return;
                }

                // Overwrites the saved command's delay with the session's, which stays 0 unless a
                // StartNow of 0 was seen.
                command.delay = s.delay;

                if (command != null) {
                    onChatbotCommand(command, host, washerActivity);
                    Log.d(TAG, "Chatbot command created: " + command.toString());

                    onConversationCompleted(host, washerActivity);
                    Log.d(TAG, "Chatbot conversation completed");

                    reset();

                } else {
                    Log.d(TAG, "Last command is NULL");
                }

            } else
                reset();

        }
    }

    /**
     * Starts the stored favourite program. The favourite is loaded before any session is created,
     * so a missing favourite replies and resets every session without adding to the map.
     */
    private void cycleFavourite(Response response, boolean voice, final ChatBotFragment host, final NautilusWasherHomeActivity washerActivity) {
        if (isWasherRunning(host, washerActivity)) {
            onMessageForTheUser(washerActivity.getString(R.string.CNY_WA_BOT_PROGRAM_ALREADY_SCHEDULED), voice, host, washerActivity);
            return;
        }


        Program favouriteProgram = DataPersistence.getFavouriteProgram(washerActivity);
        if (favouriteProgram == null) {
            onMessageForTheUser(washerActivity.getResources().getString(R.string.CNY_BOT_FAVORITE_NOT_FOUND), voice, host, washerActivity);
            reset();
            return;
        }

        CNYBotStartCommandStruct s = sessions.get(host.sessionId());
        if (s == null) {
            s = new CNYBotStartCommandStruct(host.sessionId());
            sessions.put(host.sessionId(), s);
        }


        HashMap<String, JsonElement> parameters = response.getQueryResult().getParameters();

        // DELAY STARTING FROM TIME
        if (parameters.containsKey("StartNow") && parameters.containsKey("StartTime")) {
            String startNow = parameters.get("StartNow").getAsString();
            String startTime = parameters.get("StartTime").getAsString();

            if (startNow.equals("0")) {
                s.delay = setDelay(startNow, startTime);
            }

        }

        // REMINDER
        if (parameters.containsKey("SetReminder")) {
            s.setReminder = parameters.get("SetReminder").getAsString().equals("1");
        }

        // As in cycleStart, 1 sends the command and any other confirmation value resets.
        if (parameters.containsKey("UserConfirmation")) {
            Boolean confirm = parameters.get("UserConfirmation").getAsString().equals("1");

            if (confirm) {

                if (favouriteProgram == null) {
                    onMessageForTheUser(washerActivity.getResources().getString(R.string.CNY_BOT_FAVORITE_NOT_FOUND), voice, host, washerActivity);
                    reset();
                } else {

                    Command command = new Command(favouriteProgram, washerActivity);

                    onChatbotCommand(command, host, washerActivity);
                    Log.d(TAG, "Chatbot command created: " + command.toString());

                    onConversationCompleted(host, washerActivity);
                    Log.d(TAG, "Chatbot conversation completed");

                    reset();
                }


            } else
                reset();
        }
    }

    /**
     * Busy means a status of 3 or 4 on the data manager's dishwasher; the start flows refuse while
     * busy and cycleEnd refuses while not.
     */
    private boolean isWasherRunning(ChatBotFragment context, NautilusWasherHomeActivity washerActivity) {
        int status = CandyDataManager.getInstance(washerActivity).getNautilusDishwasher().getStatus();
        return status == 3 || status == 4;
    }

    /**
     * Replies with the localised name of the program in progress. An incomplete action returns
     * before anything else, so sessions survive while the bot is still collecting parameters; a
     * complete one resets every session first, even when no program is running.
     */
    private void applianceCycleInfo(Response response, boolean voice, final ChatBotFragment host, final NautilusWasherHomeActivity washerActivity) {
        if (response.getQueryResult().isActionIncomplete()) return;
        reset();

        Program executedtProgram = getCurrentExecutedProgram(host, washerActivity);
        if (executedtProgram == null) {
            onMessageForTheUser(washerActivity.getString(R.string.CNY_BOT_NO_RUNNING_CYCLE), voice, host, washerActivity);
            return;
        }

        String translatedProgram = CandyStringUtility.localizedPrograName(executedtProgram.name, washerActivity);

        onMessageForTheUser(translatedProgram, voice, host, washerActivity);

    }

    /**
     * Reports when the cycle will end: now plus the washer's delay plus its remaining minutes.
     * Example: at 22:30 with delay 0 and 120 remaining minutes the end is 00:30, not today, so the
     * tomorrow format is used with hours 0 and mins 30.
     */
    private void applianceCycleInfoEnd(Response response, boolean voice, final ChatBotFragment host, final NautilusWasherHomeActivity washerActivity) {
        if (response.getQueryResult().isActionIncomplete()) return;
        reset();

        Program executedtProgram = getCurrentExecutedProgram(host, washerActivity);
        if (executedtProgram == null) {
            onMessageForTheUser(washerActivity.getString(R.string.CNY_BOT_NO_RUNNING_CYCLE), voice, host, washerActivity);
            return;
        }

        int delay = getDelayExecutedProgramInMinutes(host, washerActivity);
        int remainingTime = getRemainingTimeExecutedProgramInMinutes(host, washerActivity);

        Date date = DateTimeUtility.addMinsTo(new Date(), delay + remainingTime);

        String messageIdentifier = "";
        if (DateUtils.isToday(date.getTime())) messageIdentifier = "CNY_BOT_MESSAGE_END_DELAY_TODAY_CYCLE_FORMAT";
        else messageIdentifier = "CNY_BOT_MESSAGE_END_DELAY_TOMORRO_CYCLE_FORMAT";

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Hours and minutes are unpadded, so 09:05 is passed as 9 and 5.
        String hours = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
        String mins = String.valueOf(cal.get(Calendar.MINUTE));

        String answerSmartex = CandyStringUtility.internationalize(washerActivity.getWasher().getChatbotLanguage(), washerActivity, messageIdentifier, hours, mins);
        onMessageForTheUser(answerSmartex, voice, host, washerActivity);

    }

    /**
     * Reports when a delayed cycle will start, at now plus the washer's delay in minutes; a delay
     * of 0 or less gets the no-delay message instead. Example: at 23:00 with delay 90 the start is
     * 00:30, so the tomorrow format is chosen.
     */
    private void applianceCycleInfoStart(Response response, boolean voice, final ChatBotFragment host, final NautilusWasherHomeActivity washerActivity) {
        if (response.getQueryResult().isActionIncomplete()) return;
        reset();

        Program executedtProgram = getCurrentExecutedProgram(host, washerActivity);
        if (executedtProgram == null) {
            onMessageForTheUser(washerActivity.getString(R.string.CNY_BOT_NO_RUNNING_CYCLE), voice, host, washerActivity);
            return;
        }

        int delay = getDelayExecutedProgramInMinutes(host, washerActivity);
        if (delay <= 0) {
            onMessageForTheUser(CandyStringUtility.internationalize(washerActivity.getWasher().getChatbotLanguage(), washerActivity, R.string.CNY_BOT_NO_DELAY_CYCLE), voice, host, washerActivity);
            return;
        }

        Date date = DateTimeUtility.addMinsTo(new Date(), delay);

        String messageIdentifier = "";
        if (DateUtils.isToday(date.getTime())) messageIdentifier = "CNY_BOT_MESSAGE_START_TODAY_CYCLE_FORMAT";
        else messageIdentifier = "CNY_BOT_MESSAGE_START_TOMORROW_CYCLE_FORMAT";

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        String hours = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
        String mins = String.valueOf(cal.get(Calendar.MINUTE));

        String answerSmartex = CandyStringUtility.internationalize(washerActivity.getWasher().getChatbotLanguage(), washerActivity, messageIdentifier, hours, mins);
        onMessageForTheUser(answerSmartex, voice, host, washerActivity);

    }

    /**
     * Turns an HH:MM start time into a delay counted in half-hour steps from now. Both calendars
     * keep today's date and have seconds zeroed, so the difference comes from hours and minutes.
     * Example: now 19:00, startTime 20:15 gives 75 minutes, 2.5 steps, rounded to 3. startTime
     * needs digits at positions 0-1 and 3-4, otherwise substring or parseInt throws.
     */
    private int setDelay(String startNow, String startTime) {
        // 20:15
        int hours = Integer.parseInt(startTime.substring(0, 2));
        int mins = Integer.parseInt(startTime.substring(3, 5));

        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, hours);
        start.set(Calendar.MINUTE, mins);
        start.set(Calendar.SECOND, 0);

        Calendar now = Calendar.getInstance();
        now.set(Calendar.SECOND, 0);


        long mills = start.getTimeInMillis() - now.getTimeInMillis();
        int delay = (int) (mills);


        // DELAY
        if (startNow.equals('1')) delay = 0;

        if (delay == 0) return 0;

        // delay expressed in half-hour steps
        int returnDelay = Math.round(delay / 1000 / 60.0f / 30.0f);

        // A positive delay under 15 minutes rounds to 0 and is raised to one step, e.g. 10 minutes
        // gives 0.33, rounded 0, returned 1.
        if (returnDelay == 0 && delay > 0) returnDelay = 1;
        return returnDelay;

    }

    //PUBLIC_API
    public void welcome(ChatBotFragment host, NautilusWasherHomeActivity washerActivity) {
        host.welcomeEvent();

    }

    // PUBLIC METHODS
    public void handleResult(Response response, boolean voice, final ChatBotFragment host, final NautilusWasherHomeActivity washerActivity) {
        ActionType action;
        action = ActionType.getAction(response.getQueryResult().getAction());

        handleAction(action, response, voice, host, washerActivity);
    }

    // TO OVERRIDE
    void onMessageForTheUser(String message, boolean voice, final ChatBotFragment host, NautilusWasherHomeActivity washerActivity) {
        host.addBotMessage(message, voice, true);
    }

    /**
     * Hands the command to the activity's toggleCommands; the argument must be a Command at
     * runtime or the cast throws ClassCastException.
     */
    void onChatbotCommand(CandyDishWasherCommand command, final ChatBotFragment host, NautilusWasherHomeActivity washerActivity) {
        washerActivity.toggleCommands((Command) command, true);
    }

    /**
     * Returns the washing cycle command's program only for status 3 or 99 of the activity's
     * washer, otherwise null; unlike isWasherRunning, status 4 yields no program.
     */
    public Program getCurrentExecutedProgram(final ChatBotFragment host, NautilusWasherHomeActivity washerActivity) {
        DishWasher dishwasher = washerActivity.getWasher();
        Program p = null;
        if (dishwasher.getStatus() == 3 || dishwasher.getStatus() == 99) {
            p = dishwasher.getWashingCycleCommand().getProgram();
        }
        return p;
    }

    /**
     * Reads the activity washer's delay in minutes whatever its status.
     */
    public int getDelayExecutedProgramInMinutes(final ChatBotFragment host, NautilusWasherHomeActivity washerActivity) {
        DishWasher dishwasher = washerActivity.getWasher();
        return dishwasher.getMinuteDelay();
    }

    /**
     * Remaining minutes only for status 3 or 99, else 0, so the end time reported for another
     * status is now plus the delay.
     */
    public int getRemainingTimeExecutedProgramInMinutes(final ChatBotFragment host, final NautilusWasherHomeActivity washerActivity) {
        DishWasher dishwasher = washerActivity.getWasher();
        if (dishwasher.getStatus() == 3 || dishwasher.getStatus() == 99)
            return washerActivity.getWasher().getRemainingTime();
        else return 0;
    }

    /**
     * Empty hook called when a flow finishes, before reset in the command paths.
     */
    void onConversationCompleted(final ChatBotFragment host, final NautilusWasherHomeActivity washerActivity) {

    }

    // ENUM
    public enum ActionType {

        CYCLE_START("command_appliance_cycle_start"),
        CYCLE_END("command_appliance_cycle_end"),
        CYCLE_LAST("command_appliance_cycle_last"),
        CYCLE_TIP_PROGRAM("tip_program"),
        CYCLE_FAVOURITE("command_appliance_cycle_preferred"),
        APPLIANCE_CYCLE_INFO_RUNNING("get_appliance_cycle_info_running"),
        APPLIANCE_CYCLE_INFO_START("get_appliance_cycle_info_start"),
        APPLIANCE_CYCLE_INFO_END("get_appliance_cycle_info_end"),
        UNKNOWN("unknown");

        private String action;

        ActionType(String text) {
            this.action = text;
        }

        /**
         * Linear, case-insensitive scan over all constants; null or any unmatched text returns
         * UNKNOWN.
         */
        public static ActionType getAction(String text) {
            for (ActionType action : ActionType.values()) {
                if (action.action.equalsIgnoreCase(text)) {
                    return action;
                }
            }
            return UNKNOWN;
        }

        public String getAction() {
            return this.action;
        }
    }

}
