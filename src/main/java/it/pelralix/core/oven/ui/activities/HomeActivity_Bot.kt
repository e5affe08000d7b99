/*
 * Routes chatbot responses for an oven to handlers written as extensions of HomeActivity:
 * newIntent picks a handler by the lowercased action, and each handler replies through
 * ChatBotFragment and reports whether it handled the response. The cycle-start handlers share one
 * guard sequence: completed intent, online, writable, not busy, parameters parsed, program found.
 * cycle_start_01_start and cycle_start_10_temperature_degrees_response hand off to each other
 * depending on whether the requested degrees fit the program's range. In-range requests reach the
 * start event, and out-of-range ones are asked for a temperature again. The execute, preheat and
 * stop handlers call the view model with callbacks that minimize the chat and confirm, or post a
 * generic error.
 */
package it.pelralix.core.oven.ui.activities

import com.google.gson.Gson
import it.candy.common.bot.Response
import it.pelralix.core.R
import it.pelralix.core.models.appliances.CandyOven.OvenSettableType
import it.pelralix.core.models.appliances.CandyOven.OvenStatus
import it.pelralix.core.models.commands.CandyOvenCommand
import it.pelralix.core.models.programs.CandyOvenProgram
import it.pelralix.core.shared.bot.ChatBotFragment
import it.pelralix.core.shared.extentions.localized
import java.io.Serializable
import org.json.JSONObject

/**
 * Returns whether the action was handled, and any action not listed gives false. Matching uses the
 * lowercased action, so "CYCLE_START_01_START" also reaches cycle_start_01_start.
 */
internal fun HomeActivity.newIntent(chatBotFragment: ChatBotFragment, response: Response, fromSpeech: Boolean): Boolean {

    return when (response.queryResult.action.lowercase()) {

        "cycle_start_10_temperature_degrees.response" -> cycle_start_10_temperature_degrees_response(chatBotFragment, response, fromSpeech)
        "command_appliance_cycle_end" -> command_appliance_cycle_end(chatBotFragment, response, fromSpeech)
        "cycle_start_01_start" -> cycle_start_01_start(chatBotFragment, response, fromSpeech)
        "preheat_start_20_execute" -> preheat_start_20_execute(chatBotFragment, response, fromSpeech)
        "cycle_start_10_execute" -> cycle_start_10_execute(chatBotFragment, response, fromSpeech)
        "cycle_start_10_temperature_level.response" -> cycle_start_10_temperature_degrees_response(chatBotFragment, response, fromSpeech)
        "recipe_01_start" -> recipe_01_start(chatBotFragment, response, fromSpeech)
        else -> false
    }
}

/**
 * Resolves a program by the appliance's name lookup and returns null for a null name. If that
 * lookup fails and the name contains "grill" in any letter case, the first appliance program whose
 * name contains "grill" is used, in list order.
 */
internal fun HomeActivity.programWithName(name: String?): CandyOvenProgram? {
    return if (name != null) {
        var program = appliance.programWithName(name)
        if (program == null && name.contains("grill", true))
            program = appliance.programs.first { it.name.contains("grill", true) } as CandyOvenProgram
        program
    } else null
}

internal fun HomeActivity.cycle_start_01_start(chatBotFragment: ChatBotFragment, response: Response, fromSpeech: Boolean): Boolean {

    // An incomplete intent returns false, the same result newIntent gives for an unknown action.
    if (!response.queryResult.intentCompleted())
        return false

    // Each guard below posts a reply and returns true, so their order decides which message wins:
    // offline first, then read-only, then busy.
    if (appliance.offline) {
        chatBotFragment.addBotOfflineMessage(fromSpeech, response.queryResult.closeConversation())
        return true
    }
    if (appliance.readonly) {
        chatBotFragment.addBotMessage(R.string.OVEN_READONLY_INFO.localized(), fromSpeech, response.queryResult.closeConversation())
        return true
    }
    // Cooking, delayed or paused ovens refuse a new start; every other status falls through.
    when (appliance.status()) {
        OvenStatus.cooking, OvenStatus.delay, OvenStatus.paused -> {
            chatBotFragment.addBotProgramAlreadtScheduledMessage(fromSpeech, response.queryResult.closeConversation())
            return true
        }
        else -> {
        }
    }
    val startParameters: StartParameters
    try {
        val gson = Gson()
        // The parameters are serialized to JSON and read back so Gson maps them onto
        // StartParameters. Any exception becomes a generic error reply instead of propagating.
        startParameters = gson.fromJson<StartParameters>(gson.toJson(response.queryResult.parameters), StartParameters::class.java)
    } catch (e: Exception) {
        chatBotFragment.addBotGenericErrorMessage(fromSpeech, response.queryResult.closeConversation())
        return true
    }
    // verifica se ha trovato un programma

    val program = programWithName(startParameters?.cycle)
    if (program == null) {
        chatBotFragment.addBotNoProgramErrorMessage(fromSpeech, response.queryResult.closeConversation())
        return true
    }

    // If the oven takes temperatures and the degrees already lie in the program's inclusive range,
    // no question is needed and the degrees handler takes over. Missing or non-numeric degrees
    // count as 0. Example with min 50 and max 250: "180" delegates, while "300" or no value falls
    // through to the question below.
    val settableType = appliance.settableType()
    if (settableType == OvenSettableType.OvenSettableTypeDurationTemperature || settableType == OvenSettableType.OvenSettableTypeDurationTemperatureProgram) {
        if (startParameters.degrees?.toIntOrNull() ?: 0 <= program.maxTemp && startParameters.degrees?.toIntOrNull() ?: 0 >= program.minTemp) {
            return cycle_start_10_temperature_degrees_response(chatBotFragment, response, fromSpeech)
        }
    }
    val parameters = hashMapOf<String, Serializable>()

    val codeMessage: String
    // Duration-only ovens skip the temperature question; the degrees handler then replies with the
    // fulfillment text without sending an event.
    when (appliance.settableType()) {
        OvenSettableType.OvenSettableTypeDuration -> return cycle_start_10_temperature_degrees_response(chatBotFragment, response, fromSpeech)
        OvenSettableType.OvenSettableTypeDurationTemperature,
        OvenSettableType.OvenSettableTypeDurationTemperatureProgram -> {
            // A maxTemp below 10 selects the level question, so maxTemp 5 gives
            // CYCLE_START_TEMPERATURE_LEVEL and maxTemp 250 gives CYCLE_START_TEMPERATURE_DEGREES.
            codeMessage = if (program.maxTemp < 10)
                "CYCLE_START_TEMPERATURE_LEVEL"
            else
                "CYCLE_START_TEMPERATURE_DEGREES"

            // Here missing degrees are sent as the Int 0, while the degrees handler sends an empty
            // string. min and max go out as strings so the bot can quote the allowed range.
            parameters["appliance"] = startParameters.appliance ?: ""
            parameters["cycle"] = startParameters.cycle
            parameters["degrees"] = startParameters.degrees ?: 0
            parameters["duration"] = startParameters.duration
            parameters["cycleOriginal"] = startParameters.cycleOriginal ?: ""
            parameters["degreesOriginal"] = startParameters.degreesOriginal ?: ""
            parameters["min"] = "" + program.minTemp
            parameters["max"] = "" + program.maxTemp
        }
        else -> {
            // Any other settable type sends the event with an empty name and no parameters.
            codeMessage = ""
        }
    }
    // The event runs asynchronously, and true is returned before any reply arrives. In the success
    // callback, response is the event's own response and its fulfillment text is shown. In the
    // failure callback, response is the original one, used only for closeConversation.
    chatBotFragment.event(codeMessage, parameters, object : ChatBotFragment.OnChatbotEventListener {
        override fun onChatbotEventSuccess(chatBotFragment: ChatBotFragment, response: Response) {
            chatBotFragment.addBotMessage(response.queryResult.fulfillmentText, fromSpeech, response.queryResult.closeConversation())
        }

        override fun onChatbotEventFailure(chatBotFragment: ChatBotFragment) {
            chatBotFragment.addBotGenericErrorMessage(fromSpeech, response.queryResult.closeConversation())
        }
    })
    return true
}

/**
 * Last step before starting a cycle: it checks the degrees against the program range and picks the
 * start event name from the cavity type or the settable type, behind the same guards as
 * cycle_start_01_start.
 */
internal fun HomeActivity.cycle_start_10_temperature_degrees_response(chatBotFragment: ChatBotFragment, response: Response, fromSpeech: Boolean): Boolean {

    if (!response.queryResult.intentCompleted())
        return false

    if (appliance.offline) {
        chatBotFragment.addBotOfflineMessage(fromSpeech, response.queryResult.closeConversation())
        return true
    }
    if (appliance.readonly) {
        chatBotFragment.addBotMessage(R.string.OVEN_READONLY_INFO.localized(), fromSpeech, response.queryResult.closeConversation())
        return true
    }
    when (appliance.status()) {
        OvenStatus.cooking, OvenStatus.delay, OvenStatus.paused -> {
            chatBotFragment.addBotProgramAlreadtScheduledMessage(fromSpeech, response.queryResult.closeConversation())
            return true
        }
        else -> {
        }
    }
    val startParameters: StartParameters
    try {
        val gson = Gson()
        startParameters = gson.fromJson<StartParameters>(gson.toJson(response.queryResult.parameters), StartParameters::class.java)
    } catch (e: Exception) {
        chatBotFragment.addBotGenericErrorMessage(fromSpeech, response.queryResult.closeConversation())
        return true
    }

    // verifica se ha trovato un programma

    val program = programWithName(startParameters?.cycle)
    if (program == null) {
        chatBotFragment.addBotNoProgramErrorMessage(fromSpeech, response.queryResult.closeConversation())
        return true
    }
    val settableType = appliance.settableType()
    if (settableType == OvenSettableType.OvenSettableTypeDurationTemperature || settableType == OvenSettableType.OvenSettableTypeDurationTemperatureProgram) {
        // Degrees outside the range go back to cycle_start_01_start, which asks again with min and
        // max. That function delegates back only for in-range degrees, so the two do not bounce.
        // Example with max 250: "260" reaches the CYCLE_START_TEMPERATURE_DEGREES event. Its
        // return value is ignored and true is returned.
        if (startParameters.degrees?.toIntOrNull() ?: 0 > program.maxTemp) {
            cycle_start_01_start(chatBotFragment, response, fromSpeech)
            return true
        }
        if (startParameters.degrees?.toIntOrNull() ?: 0 < program.minTemp) {
            cycle_start_01_start(chatBotFragment, response, fromSpeech)
            return true
        }
    }
    val parameters = hashMapOf<String, Serializable>()
    parameters["appliance"] = startParameters.appliance ?: ""
    parameters["cycle"] = startParameters.cycle
    // Missing degrees are sent as an empty string here.
    parameters["degrees"] = startParameters.degrees ?: ""
    parameters["duration"] = startParameters.duration
    parameters["cycleOriginal"] = startParameters.cycleOriginal ?: ""
    parameters["degreesOriginal"] = startParameters.degreesOriginal ?: ""

    val codeMessage: String
    // On double-cavity appliances the event name depends only on the program's cavity; the
    // settable type is not consulted, so the duration-only reply below never applies. Warm-cavity
    // programs get a generic error that always closes the conversation.
    if (appliance.isDoubleCavityAppliance) {
        codeMessage = when (program.cavityType) {
            CandyOvenProgram.CandyProgramCavityType.CNYCavitySingle -> "CYCLE_START_DOUBLE_CAVITY_SINGLE"
            CandyOvenProgram.CandyProgramCavityType.CNYCavityDoubleUpper -> "CYCLE_START_DOUBLE_CAVITY_UP"
            CandyOvenProgram.CandyProgramCavityType.CNYCavityDoubleLower -> "CYCLE_START_DOUBLE_CAVITY_LOW"
            CandyOvenProgram.CandyProgramCavityType.CNYCavityDoubleWarm -> {
                chatBotFragment.addBotGenericErrorMessage(fromSpeech, true)
                return true
            }
            // Single-steam programs use the same event as single-cavity programs.
            CandyOvenProgram.CandyProgramCavityType.CNYCavitySingleSteam -> "CYCLE_START_DOUBLE_CAVITY_SINGLE"
            else -> "CYCLE_START_PRECO"
        }
    } else {
        // Single-cavity ovens send CYCLE_START_TAD only for the duration-temperature-program type
        // and CYCLE_START_PRECO for the others. Duration-only ovens reply with the fulfillment
        // text and send no event.
        when (appliance.settableType()) {
            OvenSettableType.OvenSettableTypeDurationTemperature -> codeMessage = "CYCLE_START_PRECO"
            OvenSettableType.OvenSettableTypeDurationTemperatureProgram -> codeMessage = "CYCLE_START_TAD"
            OvenSettableType.OvenSettableTypeDuration -> {
                chatBotFragment.addBotMessage(response.queryResult.fulfillmentText, fromSpeech, response.queryResult.closeConversation())
                return true
            }
            else -> codeMessage = "CYCLE_START_PRECO"
        }
    }
    // Callbacks work as in cycle_start_01_start: the event response is shown on success, and the
    // original response supplies closeConversation on failure.
    chatBotFragment.event(codeMessage, parameters, object : ChatBotFragment.OnChatbotEventListener {
        override fun onChatbotEventSuccess(chatBotFragment: ChatBotFragment, response: Response) {
            chatBotFragment.addBotMessage(response.queryResult.fulfillmentText, fromSpeech, response.queryResult.closeConversation())
        }

        override fun onChatbotEventFailure(chatBotFragment: ChatBotFragment) {
            chatBotFragment.addBotGenericErrorMessage(fromSpeech, response.queryResult.closeConversation())
        }
    })
    return true
}

/**
 * Starts the program directly through the view model; unlike the degrees handler, it does no range
 * check on the degrees.
 */
internal fun HomeActivity.cycle_start_10_execute(chatBotFragment: ChatBotFragment, response: Response, fromSpeech: Boolean): Boolean {
    if (!response.queryResult.intentCompleted())
        return false
    if (appliance.offline) {
        chatBotFragment.addBotOfflineMessage(fromSpeech, response.queryResult.closeConversation())
        return true
    }
    if (appliance.readonly) {
        chatBotFragment.addBotMessage(R.string.OVEN_READONLY_INFO.localized(), fromSpeech, response.queryResult.closeConversation())
        return true
    }
    when (appliance.status()) {
        OvenStatus.cooking, OvenStatus.delay, OvenStatus.paused -> {
            chatBotFragment.addBotProgramAlreadtScheduledMessage(fromSpeech, response.queryResult.closeConversation())
            return true
        }
        else -> {
        }
    }
    val startParameters: StartParameters
    try {
        val gson = Gson()
        startParameters = gson.fromJson<StartParameters>(gson.toJson(response.queryResult.parameters), StartParameters::class.java)
    } catch (e: Exception) {
        chatBotFragment.addBotGenericErrorMessage(fromSpeech, response.queryResult.closeConversation())
        return true
    }
// verifica se ha trovato un programma
    val program = programWithName(startParameters?.cycle)
    if (program == null) {
        chatBotFragment.addBotNoProgramErrorMessage(fromSpeech, response.queryResult.closeConversation())
        return true
    }
    // The fulfillment text is posted before the start request finishes, so a failed start shows it
    // followed by the generic error.
    chatBotFragment.addBotMessage(response.queryResult.fulfillmentText, fromSpeech, response.queryResult.closeConversation())

    // The duration is multiplied by 60, so 45 becomes 2700. Degrees are passed as null when
    // missing or non-numeric, and the boolean is true only for CNYCavityDoubleLower programs.
    viewModel.startProgram(program, (startParameters.duration * 60), 0, startParameters.degrees?.toIntOrNull(), program.cavityType == CandyOvenProgram.CandyProgramCavityType.CNYCavityDoubleLower, { _, _ ->
        chatBotFragment.state = ChatBotFragment.State.MINIMIZED
        // On success the chat is minimized before the confirmation is posted.
        chatBotFragment.addBotCommandExecutedMessage(fromSpeech, response.queryResult.closeConversation())
    }, { _, _ ->
        chatBotFragment.addBotGenericErrorMessage(fromSpeech, response.queryResult.closeConversation())
    })
    return true
}

/**
 * Preheat ignores the bot's parameters and always looks up OV_PROG_NATURAL_CONVECTION; that name
 * has no "grill", so the fallback in programWithName never applies.
 */
internal fun HomeActivity.preheat_start_20_execute(chatBotFragment: ChatBotFragment, response: Response, fromSpeech: Boolean): Boolean {

    if (!response.queryResult.intentCompleted())
        return false

    if (appliance.offline) {
        chatBotFragment.addBotOfflineMessage(fromSpeech, response.queryResult.closeConversation())
        return true
    }
    if (appliance.readonly) {
        chatBotFragment.addBotMessage(R.string.OVEN_READONLY_INFO.localized(), fromSpeech, response.queryResult.closeConversation())
        return true
    }
    when (appliance.status()) {
        OvenStatus.cooking, OvenStatus.delay, OvenStatus.paused -> {
            chatBotFragment.addBotProgramAlreadtScheduledMessage(fromSpeech, response.queryResult.closeConversation())
            return true
        }
        else -> {
        }
    }
    val program = programWithName("OV_PROG_NATURAL_CONVECTION")
    if (program == null) {
        chatBotFragment.addBotNoProgramErrorMessage(fromSpeech, response.queryResult.closeConversation())
        return true
    }
    // The command is built from the program alone, with no duration or temperature from the bot.
    val command = CandyOvenCommand(program)
    chatBotFragment.addBotMessage(response.queryResult.fulfillmentText, fromSpeech, response.queryResult.closeConversation())
    // After minimizing and confirming, success also tells the view model to wait for the
    // temperature to be reached.
    viewModel.startProgram(command, success = { _, _ ->
        chatBotFragment.state = ChatBotFragment.State.MINIMIZED
        chatBotFragment.addBotCommandExecutedMessage(fromSpeech, response.queryResult.closeConversation())
        viewModel.setWaitingForTemperatureReached(true)
    }, failure = { _, _ ->
        chatBotFragment.addBotGenericErrorMessage(fromSpeech, response.queryResult.closeConversation())
    })
    return true
}

/**
 * The status guard is the reverse of the start handlers: only idle and finished are refused, and
 * cooking, delay, paused and any other status go on to stop.
 */
internal fun HomeActivity.command_appliance_cycle_end(chatBotFragment: ChatBotFragment, response: Response, fromSpeech: Boolean): Boolean {

    if (!response.queryResult.intentCompleted())
        return false

    if (appliance.offline) {
        chatBotFragment.addBotOfflineMessage(fromSpeech, response.queryResult.closeConversation())
        return true
    }
    if (appliance.readonly) {
        chatBotFragment.addBotMessage(R.string.OVEN_READONLY_INFO.localized(), fromSpeech, response.queryResult.closeConversation())
        return true
    }
    when (appliance.status()) {
        OvenStatus.idle, OvenStatus.finished -> {
            chatBotFragment.addBotNoRunningCycleMessage(fromSpeech, response.queryResult.closeConversation())
            return true
        }
        else -> {
        }
    }
    // As with starts, the text is posted before the stop result is known.
    chatBotFragment.addBotMessage(response.queryResult.fulfillmentText, fromSpeech, response.queryResult.closeConversation())
    viewModel.stopProgram(success = { _, _ ->
        chatBotFragment.state = ChatBotFragment.State.MINIMIZED
        chatBotFragment.addBotCommandExecutedMessage(fromSpeech, response.queryResult.closeConversation())
    }, failure = { _, _ ->
        chatBotFragment.addBotGenericErrorMessage(fromSpeech, response.queryResult.closeConversation())
    })
    return true
}

/**
 * Opens a recipe from the fulfillment text, which is expected to be a JSON object; there are no
 * offline, read-only or status checks here.
 */
internal fun HomeActivity.recipe_01_start(chatBotFragment: ChatBotFragment, response: Response, fromSpeech: Boolean): Boolean {

    if (!response.queryResult.intentCompleted())
        return false

    val json = response.queryResult.fulfillmentText
    // Parsing only validates the text, and the result is discarded. Text that is not a JSON object
    // returns false, so newIntent reports the response as unhandled.
    try {
        JSONObject(json)
    } catch (e: Exception) {
        return false
    }
    chatBotFragment.state = ChatBotFragment.State.MINIMIZED
    // The JSON is kept in savedBotJson before the recipe activity opens, so the last recipe
    // payload stays available after the chat is minimized.
    savedBotJson = json
    openRecipeActivity(json)
    return true
}
