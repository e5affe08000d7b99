/*
 * Extension handlers on ChatbotManagerV2 for the chatbot's fast-start dialogue on a washer: each
 * takes a bot Response and answers either with a message to the user or by emitting a named event
 * carrying a map of cycle parameters. Every handler except the cancel one first refuses when the
 * washer is running, then returns the bot's own follow-up text while the intent is incomplete,
 * then makes sure a session entry exists for the fragment's session id. The edit flow runs Edit,
 * then EditTemperature, then EditSpins, then zoom or start. A step with no choice to offer calls
 * the next handler directly with the same response. When a value fails validation, the handler
 * passes the response back to the previous step's handler.
 */
package it.pelralix.core.washer.axibianca.chatbot

import com.google.gson.JsonElement

import it.candy.common.bot.Response
import it.pelralix.core.R
import it.pelralix.core.shared.bot.ChatBotFragment
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity

import java.io.Serializable

/**
 * One-shot start. Temperature and spin are validated against the resolved program, and
 * COMMAND_FAST_START is emitted at once, with no edit steps.
 */
fun ChatbotManagerV2.commandFastStart(
    response: Response, actionType: ChatbotManagerV2.ActionType,
    fromSpeech: Boolean,
    chatBotFragment: ChatBotFragment,
    activity: AbWasherHomeActivity
) {
    // A running washer ends the dialogue with the already-scheduled message; the trailing true
    // fills the slot that takes closeConversation() elsewhere.
    if (isWasherRunning(activity)) {
        onMessageForTheUser(
            activity.getString(R.string.CNY_WA_BOT_PROGRAM_ALREADY_SCHEDULED),
            fromSpeech, chatBotFragment, activity, true
        )
        return
    }
    val queryResult = response.queryResult
    // While the intent still lacks required parameters, the bot's fulfillment text is the next
    // prompt, and the conversation closes only if the response asks for it.
    if (!queryResult.intentCompleted()) {
        onMessageForTheUser(
            response.queryResult.fulfillmentText,
            fromSpeech,
            chatBotFragment, activity, response.queryResult.closeConversation()
        )
        return
    }

    // Get-or-create, so later turns with the same session id find the same
    // CNYBotStartCommandStruct.
    var session = sessions.get(chatBotFragment.sessionId())
    if (session == null) {
        session = CNYBotStartCommandStruct(chatBotFragment.sessionId())
        sessions.put(chatBotFragment.sessionId(), session)
    }

    // With no parameters, an empty map makes every lookup below yield null rather than throw.
    val parameters = response.queryResult.parameters ?: HashMap<String,JsonElement>()
    // A missing Cycle becomes "", which is still passed to getProgram.
    val cycle = parameters.get("Cycle")?.asString ?: ""
    // Null when either no compatible program is found or it has no program; both end with the
    // not-found message.
    val program = getProgram(activity, cycle)?.program
    if (program == null) {
        onMessageForTheUser(
            activity.getString(R.string.CNY_WA_BOT_NOT_FOUND_PROGRAM),
            fromSpeech,
            chatBotFragment,
            activity,
            true
        )
        return
    }

    var lastTemperature: Int? = null
    // asInt throws for a value Gson cannot read as an Int; the catch leaves null, so
    // validateTemperature sees the same input as for a missing parameter.
    try {
        lastTemperature = parameters.get("Temperature")?.asInt
    } catch (e: Exception) {}
    // Only result is used here, not valid, so whatever validateTemperature returns for a bad or
    // missing value is sent as is.
    val finalTemperature = validateTemperature(lastTemperature, program).result


    var spin: Int? = null
    try {
        spin = parameters.get("Spin")?.asInt
    } catch (e: Exception) {}
    var finalSpin = validateSpins(spin, program).result


    // Missing optional parameters are sent as "null"; unreadable ones fall back to the defaults
    val data = HashMap<String, Serializable>()
    data["Cycle"] = cycle
    data["CycleOriginal"] = try { parameters.get("CycleOriginal")?.asString.toString() } catch (e: Exception) { "" }
    // String concatenation turns the validated value into text, e.g. a result of 1200 becomes
    // "1200".
    data["Spin"] = "" + finalSpin
    data["Temperature"] = "" + finalTemperature
    data["Appliance"] = try { parameters.get("Appliance")?.asString.toString() } catch (e: Exception) { "" }
    data["Zoom"] = try { parameters.get("Zoom")?.asString.toString() } catch (e: Exception) { "0" }

    // The values are already validated, so this goes straight to the start event instead of
    // through startFastCommand's edit chain.
    event(
        "COMMAND_FAST_START",
        data,
        fromSpeech,
        chatBotFragment,
        activity
    )

}

/**
 * Replies with the bot's own text and then clears the manager state via reset(); no washer or
 * intent checks are made.
 */
fun ChatbotManagerV2.commandFastStartCancel(
    response: Response, actionType: ChatbotManagerV2.ActionType,
    fromSpeech: Boolean,
    chatBotFragment: ChatBotFragment,
    activity: AbWasherHomeActivity
) {
    onMessageForTheUser(
        response.queryResult.fulfillmentText,
        fromSpeech,
        chatBotFragment, activity, response.queryResult.closeConversation()
    )

    reset()
}

/**
 * First edit step: resolves the program and decides whether the user must be asked for a
 * temperature.
 */
fun ChatbotManagerV2.commandFastStartEdit(
    response: Response, actionType: ChatbotManagerV2.ActionType,
    fromSpeech: Boolean,
    chatBotFragment: ChatBotFragment,
    activity: AbWasherHomeActivity
) {
    if (isWasherRunning(activity)) {
        onMessageForTheUser(
            activity.getString(R.string.CNY_WA_BOT_PROGRAM_ALREADY_SCHEDULED),
            fromSpeech, chatBotFragment, activity, true
        )
        return
    }
    val queryResult = response.queryResult
    if (!queryResult.intentCompleted()) {
        onMessageForTheUser(
            response.queryResult.fulfillmentText,
            fromSpeech,
            chatBotFragment, activity, response.queryResult.closeConversation()
        )
        return
    }

    var session = sessions.get(chatBotFragment.sessionId())
    if (session == null) {
        session = CNYBotStartCommandStruct(chatBotFragment.sessionId())
        sessions.put(chatBotFragment.sessionId(), session)
    }

    val parameters = response.queryResult.parameters ?: HashMap<String,JsonElement>()
    val cycle = parameters.get("Cycle")?.asString ?: ""
    val program = getProgram(activity, cycle)?.program
    if (program == null) {
        onMessageForTheUser(
            activity.getString(R.string.CNY_WA_BOT_NOT_FOUND_PROGRAM),
            fromSpeech,
            chatBotFragment,
            activity,
            true
        )
        return
    }


    // Spin and Temperature are copied as raw strings here; they are validated only in the later
    // steps.
    val data = HashMap<String, Serializable>()
    data["Cycle"] = cycle
    data["CycleOriginal"] = try { parameters.get("CycleOriginal")?.asString.toString() } catch (e: Exception) { "" }
    data["Spin"] = try { parameters.get("Spin")?.asString.toString() } catch (e: Exception) { "" }
    data["Temperature"] = try { parameters.get("Temperature")?.asString.toString() } catch (e: Exception) { "" }
    data["Appliance"] = try { parameters.get("Appliance")?.asString.toString() } catch (e: Exception) { "" }
    data["Zoom"] = try { parameters.get("Zoom")?.asString.toString() } catch (e: Exception) { "0" }

    // The first and last entries bound the offered range: steps [30, 40, 60] give Min 30 and Max
    // 60 and an ask event, while [40] or an empty list skips the question.
    val steps = program.temperatureSteps()
    if (steps.size > 0) {
        val hasMoreTemperatures = steps[0] != steps[steps.size - 1]

        if (hasMoreTemperatures) {
            data["Min"] = steps[0]

            data["Max"] = steps[steps.size - 1]
            event(
                "COMMAND_FAST_START_EDIT_TEMPERATURE",
                data,
                fromSpeech,
                chatBotFragment,
                activity
            )
        } else {
            // Skipping passes the same response on, so the temperature step repeats the guards and
            // reads Temperature from it.
            commandFastStartEditTemperature(response, actionType, fromSpeech, chatBotFragment, activity)
        }

    } else {
        commandFastStartEditTemperature(response, actionType, fromSpeech, chatBotFragment, activity)
    }

}


/**
 * Second edit step: validates the chosen temperature, then decides whether to ask for spins.
 */
fun ChatbotManagerV2.commandFastStartEditTemperature(
    response: Response, actionType: ChatbotManagerV2.ActionType,
    fromSpeech: Boolean,
    chatBotFragment: ChatBotFragment,
    activity: AbWasherHomeActivity
) {
    if (isWasherRunning(activity)) {
        onMessageForTheUser(
            activity.getString(R.string.CNY_WA_BOT_PROGRAM_ALREADY_SCHEDULED),
            fromSpeech, chatBotFragment, activity, true
        )
        return
    }
    val queryResult = response.queryResult
    if (!queryResult.intentCompleted()) {
        onMessageForTheUser(
            response.queryResult.fulfillmentText,
            fromSpeech,
            chatBotFragment, activity, response.queryResult.closeConversation()
        )
        return
    }

    var session = sessions.get(chatBotFragment.sessionId())
    if (session == null) {
        session = CNYBotStartCommandStruct(chatBotFragment.sessionId())
        sessions.put(chatBotFragment.sessionId(), session)
    }

    val parameters = response.queryResult.parameters ?: HashMap<String,JsonElement>()
    val cycle = parameters.get("Cycle")?.asString ?: ""
    val program = getProgram(activity, cycle)?.program
    if (program == null) {
        onMessageForTheUser(
            activity.getString(R.string.CNY_WA_BOT_NOT_FOUND_PROGRAM),
            fromSpeech,
            chatBotFragment,
            activity,
            true
        )
        return
    }

    // An unreadable Temperature stays null and is judged by validateTemperature like a missing
    // one.
    var lastTemperature: Int? = null
    try {
        lastTemperature = parameters.get("Temperature")?.asInt
    } catch (e:Exception){}

    var validatedTemperature = validateTemperature(lastTemperature, program)
    // An invalid temperature goes back to commandFastStartEdit, which asks for it again when the
    // program offers a range.
    if (!validatedTemperature.valid){
        commandFastStartEdit(response, actionType, fromSpeech, chatBotFragment, activity)
        return
    }


    val data = HashMap<String, Serializable>()
    data["Cycle"] = cycle
    data["CycleOriginal"] = try { parameters.get("CycleOriginal")?.asString.toString() } catch (e: Exception) { "" }
    data["Spin"] = try { parameters.get("Spin")?.asString.toString() } catch (e: Exception) { "" }
    // The validated value replaces the raw parameter, so the later steps carry it forward.
    data["Temperature"] = "" + validatedTemperature.result
    data["Appliance"] = try { parameters.get("Appliance")?.asString.toString() } catch (e: Exception) { "" }
    data["Zoom"] = try { parameters.get("Zoom")?.asString.toString() } catch (e: Exception) { "0" }

    // Same first-versus-last test as for temperatures: a single spin value or none skips straight
    // to the spin step.
    val steps = program.spinSteps()
    if (steps.size > 0) {
        val hasMoreSpins = steps[0] != steps[steps.size - 1]

        if (hasMoreSpins) {
            data["Min"] = steps[0]

            data["Max"] = steps[steps.size - 1]
            event(
                "COMMAND_FAST_START_EDIT_SPINS",
                data,
                fromSpeech,
                chatBotFragment,
                activity
            )
        } else {
            commandFastStartEditSpins(response, actionType, fromSpeech, chatBotFragment, activity)
        }

    } else {
        commandFastStartEditSpins(response, actionType, fromSpeech, chatBotFragment, activity)
    }

}


/**
 * Third edit step: validates the spin speed, then asks for zoom or starts the program.
 */
fun ChatbotManagerV2.commandFastStartEditSpins(
    response: Response, actionType: ChatbotManagerV2.ActionType,
    fromSpeech: Boolean,
    chatBotFragment: ChatBotFragment,
    activity: AbWasherHomeActivity
) {
    if (isWasherRunning(activity)) {
        onMessageForTheUser(
            activity.getString(R.string.CNY_WA_BOT_PROGRAM_ALREADY_SCHEDULED),
            fromSpeech, chatBotFragment, activity, true
        )
        return
    }
    val queryResult = response.queryResult
    if (!queryResult.intentCompleted()) {
        onMessageForTheUser(
            response.queryResult.fulfillmentText,
            fromSpeech,
            chatBotFragment, activity, response.queryResult.closeConversation()
        )
        return
    }

    var session = sessions.get(chatBotFragment.sessionId())
    if (session == null) {
        session = CNYBotStartCommandStruct(chatBotFragment.sessionId())
        sessions.put(chatBotFragment.sessionId(), session)
    }

    val parameters = response.queryResult.parameters ?: HashMap<String,JsonElement>()
    val cycle = parameters.get("Cycle")?.asString ?: ""
    val program = getProgram(activity, cycle)?.program
    if (program == null) {
        onMessageForTheUser(
            activity.getString(R.string.CNY_WA_BOT_NOT_FOUND_PROGRAM),
            fromSpeech,
            chatBotFragment,
            activity,
            true
        )
        return
    }

    var spin: Int? = null
    try {
        spin = parameters.get("Spin")?.asInt
    } catch (e:Exception){}

    val validatedSpin = validateSpins(spin, program)
    // An invalid spin returns to the temperature step with the same response, which re-offers the
    // spin choice.
    if (!validatedSpin.valid){
        commandFastStartEditTemperature(response, actionType, fromSpeech, chatBotFragment, activity)
        return
    }


    val data = HashMap<String, Serializable>()
    data["Cycle"] = cycle
    data["CycleOriginal"] = try { parameters.get("CycleOriginal")?.asString.toString() } catch (e: Exception) { "" }
    // Only Spin is replaced with its validated value; Temperature is the raw parameter, which
    // holds the value the previous step validated.
    data["Spin"] = "" + validatedSpin.result
    data["Temperature"] = try { parameters.get("Temperature")?.asString.toString() } catch (e: Exception) { "" }
    data["Appliance"] = try { parameters.get("Appliance")?.asString.toString() } catch (e: Exception) { "" }
    data["Zoom"] = try { parameters.get("Zoom")?.asString.toString() } catch (e: Exception) { "0" }

    // Zoom is offered only when both the washer and the chosen program allow it.
    val zoomSupported = activity.washer.supportsZoom()

    if (zoomSupported && program.canSetZoom()) {
        event(
            "COMMAND_FAST_START_EDIT_ZOOM",
            data,
            fromSpeech,
            chatBotFragment,
            activity
        )
    } else {

        // Without zoom the collected map is sent as the start event.
        startFastCommand(
            data,
            fromSpeech,
            chatBotFragment,
            activity
        )
    }

}


/**
 * Final step after the zoom question; nothing is looked up or validated here, and the parameters
 * go to the start event as they arrive.
 */
fun ChatbotManagerV2.commandFastStartEditZoom(
    response: Response, actionType: ChatbotManagerV2.ActionType,
    fromSpeech: Boolean,
    chatBotFragment: ChatBotFragment,
    activity: AbWasherHomeActivity
) {
    if (isWasherRunning(activity)) {
        onMessageForTheUser(
            activity.getString(R.string.CNY_WA_BOT_PROGRAM_ALREADY_SCHEDULED),
            fromSpeech, chatBotFragment, activity, true
        )
        return
    }
    val queryResult = response.queryResult
    if (!queryResult.intentCompleted()) {
        onMessageForTheUser(
            response.queryResult.fulfillmentText,
            fromSpeech,
            chatBotFragment, activity, response.queryResult.closeConversation()
        )
        return
    }

    var session = sessions.get(chatBotFragment.sessionId())
    if (session == null) {
        session = CNYBotStartCommandStruct(chatBotFragment.sessionId())
        sessions.put(chatBotFragment.sessionId(), session)
    }

    // Unlike the earlier steps, no program lookup is made, so an unknown cycle is not reported
    // here.
    val parameters = response.queryResult.parameters ?: HashMap<String,JsonElement>()
    val cycle = parameters.get("Cycle")?.asString ?: ""

    val data = HashMap<String, Serializable>()
    data["Cycle"] = cycle
    data["CycleOriginal"] = try { parameters.get("CycleOriginal")?.asString.toString() } catch (e: Exception) { "" }
    data["Spin"] = try { parameters.get("Spin")?.asString.toString() } catch (e: Exception) { "" }
    data["Temperature"] = try { parameters.get("Temperature")?.asString.toString() } catch (e: Exception) { "" }
    data["Appliance"] = try { parameters.get("Appliance")?.asString.toString() } catch (e: Exception) { "" }
    data["Zoom"] = try { parameters.get("Zoom")?.asString.toString() } catch (e: Exception) { "0" }


    // Zoom now holds the user's answer, or "0" when it cannot be read as a string.
    startFastCommand(
        data,
        fromSpeech,
        chatBotFragment,
        activity
    )



}


/**
 * Passes the current parameters on as COMMAND_FAST_START_DRYER after the usual guards; the cycle
 * is not checked against the washer's programs.
 */
fun ChatbotManagerV2.commandFastStartAskDryer(
    response: Response, actionType: ChatbotManagerV2.ActionType,
    fromSpeech: Boolean,
    chatBotFragment: ChatBotFragment,
    activity: AbWasherHomeActivity
) {
    if (isWasherRunning(activity)) {
        onMessageForTheUser(
            activity.getString(R.string.CNY_WA_BOT_PROGRAM_ALREADY_SCHEDULED),
            fromSpeech, chatBotFragment, activity, true
        )
        return
    }
    val queryResult = response.queryResult
    if (!queryResult.intentCompleted()) {
        onMessageForTheUser(
            response.queryResult.fulfillmentText,
            fromSpeech,
            chatBotFragment, activity, response.queryResult.closeConversation()
        )
        return
    }

    var session = sessions.get(chatBotFragment.sessionId())
    if (session == null) {
        session = CNYBotStartCommandStruct(chatBotFragment.sessionId())
        sessions.put(chatBotFragment.sessionId(), session)
    }

    val parameters = response.queryResult.parameters ?: HashMap<String,JsonElement>()
    val cycle = parameters.get("Cycle")?.asString ?: ""

    val data = HashMap<String, Serializable>()
    data["Cycle"] = cycle
    data["CycleOriginal"] = try { parameters.get("CycleOriginal")?.asString.toString() } catch (e: Exception) { "" }
    data["Spin"] = try { parameters.get("Spin")?.asString.toString() } catch (e: Exception) { "" }
    data["Temperature"] = try { parameters.get("Temperature")?.asString.toString() } catch (e: Exception) { "" }
    data["Appliance"] = try { parameters.get("Appliance")?.asString.toString() } catch (e: Exception) { "" }
    data["Zoom"] = try { parameters.get("Zoom")?.asString.toString() } catch (e: Exception) { "0" }

    // Every value is the raw parameter text, with "null" for any that are missing.
    event(
        "COMMAND_FAST_START_DRYER",
        data,
        fromSpeech,
        chatBotFragment,
        activity
    )

}



/**
 * Asks for the dryer's dry level unless the chosen cycle resolves to a program with a
 * downloadProgram.
 */
fun ChatbotManagerV2.commandFastStartAskDryerDry(
    response: Response, actionType: ChatbotManagerV2.ActionType,
    fromSpeech: Boolean,
    chatBotFragment: ChatBotFragment,
    activity: AbWasherHomeActivity
) {
    if (isWasherRunning(activity)) {
        onMessageForTheUser(
            activity.getString(R.string.CNY_WA_BOT_PROGRAM_ALREADY_SCHEDULED),
            fromSpeech, chatBotFragment, activity, true
        )
        return
    }
    val queryResult = response.queryResult
    if (!queryResult.intentCompleted()) {
        onMessageForTheUser(
            response.queryResult.fulfillmentText,
            fromSpeech,
            chatBotFragment, activity, response.queryResult.closeConversation()
        )
        return
    }

    var session = sessions.get(chatBotFragment.sessionId())
    if (session == null) {
        session = CNYBotStartCommandStruct(chatBotFragment.sessionId())
        sessions.put(chatBotFragment.sessionId(), session)
    }

    val parameters = response.queryResult.parameters ?: HashMap<String,JsonElement>()
    val cycle = parameters.get("Cycle")?.asString ?: ""
    // A null result, meaning an unknown or empty cycle, does not stop the flow; it falls through
    // to the dry-level question.
    val cycleRun = getProgram(activity, cycle)
    // When downloadProgram is set, the bot's fulfillment text is shown and no dry-level event is
    // sent.
    if (cycleRun?.downloadProgram != null) {
        onMessageForTheUser(
            response.queryResult.fulfillmentText,
            fromSpeech,
            chatBotFragment,
            activity,
            response.queryResult.closeConversation()
        )
        return
    }
    // Only Cycle and Appliance are sent; no temperature, spin or zoom values go with this event.
    val data = HashMap<String, Serializable>()
    data["Cycle"] = cycle
    data["Appliance"] = try { parameters.get("Appliance")?.asString.toString() } catch (e: Exception) { "" }

    event(
        "COMMAND_ASK_DRYER_DRY_LEVEL",
        data,
        fromSpeech,
        chatBotFragment,
        activity
    )

}

/**
 * Emits COMMAND_FAST_START with an already-built parameter map; both spin and zoom steps end here.
 */
fun ChatbotManagerV2.startFastCommand(
    event: HashMap<String, Serializable>,
    fromSpeech: Boolean,
    chatBotFragment: ChatBotFragment,
    activity: AbWasherHomeActivity
) {
    // The map parameter is named event and hides the member function, so the call must be
    // qualified with this.
    this.event(
        "COMMAND_FAST_START",
        event,
        fromSpeech,
        chatBotFragment,
        activity
    )

}


/**
 * Resolves a cycle name against the activity's washer through ProgramHelper; callers treat a null
 * result as "program not found".
 */
fun ChatbotManagerV2.getProgram(activity: AbWasherHomeActivity, cycle: String?): WasherCompatibleProgram? {
    return ProgramHelper.getProgram(activity, cycle, activity.washer)
}
/**
 * Delegates to ProgramHelper.programFromMatrix with the activity's washer; the result may be null.
 */
fun ChatbotManagerV2.programFromMatrix(
    activity: AbWasherHomeActivity,
    name: String
): WasherCompatibleProgram? {
    return ProgramHelper.programFromMatrix(activity, name, activity.washer)

}

/**
 * Same delegation through ProgramHelper.getProgramWithName, taking a non-null cycle name.
 */
fun ChatbotManagerV2.getProgramWithName(activity: AbWasherHomeActivity, cycle: String): WasherCompatibleProgram? {
    return ProgramHelper.getProgramWithName(activity, cycle, activity.washer)

}
