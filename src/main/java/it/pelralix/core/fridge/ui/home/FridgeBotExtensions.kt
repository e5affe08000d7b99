/*
 * Routes chatbot intents for a fridge: each lowercased action name picks a handler that reads the
 * intent parameters, checks the appliance and current state, replies in the chat, and then queues
 * an appliance command, fires a follow-up bot event or opens another screen. The parameters map is
 * turned into a typed object by serializing it to JSON and parsing it back with Gson. Temperature
 * changes go through a two-step confirmation when changing one compartment would also change the
 * other. The `userAlreadyWarned` flag links the warning step to the step that applies the change.
 * Two file-level variables hold conversation state between separate bot turns: that flag and the
 * food-type retry counter.
 */
package it.pelralix.core.fridge.ui.home

import it.pelralix.core.models.commands.CandyCommand
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import it.candy.common.bot.Response
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.fridge.models.bot.FoodLocatorParameters
import it.pelralix.core.fridge.models.bot.InventoryParameters
import it.pelralix.core.fridge.models.bot.ModeParameters
import it.pelralix.core.fridge.models.bot.SmartDrinkAssistantParameters
import it.pelralix.core.fridge.models.bot.TemperatureParameters
import it.pelralix.core.fridge.models.drinkassistant.DrinkContainer
import it.pelralix.core.fridge.models.drinkassistant.DrinkTemperature
import it.pelralix.core.fridge.models.drinkassistant.DrinkType
import it.pelralix.core.fridge.models.drinkassistant.SmartDrinkPreference
import it.pelralix.core.fridge.repository.SmartDrinkRepository
import it.pelralix.core.fridge.ui.FeatureType
import it.pelralix.core.fridge.ui.UIFridge
import it.pelralix.core.fridge.ui.UITemperature
import it.pelralix.core.fridge.ui.calendar.CalendarActivity
import it.pelralix.core.fridge.ui.foodlocator.FoodLocatorActivity
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.shared.bot.ChatBotFragment
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.scheduler.EventFeature
import it.pelralix.core.shared.scheduler.PushScheduler
import it.pelralix.core.shared.scheduler.PushSchedulerRecipientType
import it.pelralix.core.shared.scheduler.PushSchedulerTargetType
import it.pelralix.core.shared.utils.CNYLog
import java.text.SimpleDateFormat

private const val TAG = "ChatBotFridge"
private const val PARAM_KEY_TEMPERATURE = "temperature"
/**
 * Action names are compared with the incoming action after it has been lowercased, so each ACTION_
 * value must be written in lowercase or it will never match.
 */
private const val ACTION_SET_TEMPERATURE = "cmd_cycle_start.confirmation_yes"
/**
 * EVENT_ names are not matched against anything here; they are sent to the bot through
 * `ChatBotFragment.event` to start a follow-up reply.
 */
private const val EVENT_FRIDGE_TEMPERATURE_CHANGE = "CMD_CYCLE_START_FRIDGE_WARNING"
private const val EVENT_FREEZER_TEMPERATURE_CHANGE = "CMD_CYCLE_START_FREEZER_WARNING"
private const val ACTION_MODE_START = "command_function_start.confirmation_yes"
private const val ACTION_MODE_STOP = "command_appliance_cycle_end.confirmation_yes"
private const val ACTION_INVENTORY = "expiration_data_check"
private const val ACTION_FOOD_LOCATOR = "tips_optimal_food_locator"
private const val ACTION_FOOD_LOCATOR_FALLBACK = "tips_optimal_food_locator.fallback"
private const val EVENT_FOOD_LOCATOR_QUERY_TYPE = "TIP_OPTIMAL_FOOD_LOCATOR_ASK_FOOD_TYPE"
private const val EVENT_FOOD_LOCATOR_QUIT = "TIP_OPTIMAL_FOOD_LOCATOR_QUIT"
/**
 * With a value of 1, the food type is asked for once; the next turn that still has no type ends
 * the food locator flow.
 */
private const val FOOD_TYPE_MAX_TRIES_FOR_INVENTORY = 1
private const val FOOD_TYPE_MAX_TRIES = 2
private const val ACTION_SMART_DRINK_ASSISTANT = "smart_drink_assistant_confirm"
private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

/**
 * Top-level mutable state lives for the whole process and is not tied to any `HomeActivity`
 * instance, so a new screen can see values left by an earlier conversation.
 */
private var foodLocatorFoodTypeRetryCount = 0
/**
 * Set only after the bot has shown a cross-compartment warning, and cleared only when
 * `updateTemperatures` runs. The next temperature request after a warning is therefore applied
 * without another warning.
 */
private var userAlreadyWarned = false

/**
 * Returns true when the action was handled here, including when an error message was posted.
 * Returns false when the action is unknown or a handler finds the intent incomplete, leaving the
 * response to the caller.
 */
fun HomeActivity.newIntent(chatBotFragment: ChatBotFragment, response: Response, fromSpeech: Boolean): Boolean {
    CNYLog.d(TAG, "ChatbotAction ${response.queryResult.action}")
    return when (response.queryResult.action.lowercase()) {
        ACTION_SET_TEMPERATURE -> setTemperature(chatBotFragment, response, fromSpeech)
        ACTION_MODE_START -> setMode(chatBotFragment, response, fromSpeech)
        ACTION_MODE_STOP -> stopMode(chatBotFragment, response, fromSpeech)
        ACTION_INVENTORY -> showCalendar(chatBotFragment, response, fromSpeech)
        ACTION_FOOD_LOCATOR_FALLBACK, ACTION_FOOD_LOCATOR -> showFoodLocator(chatBotFragment, response, fromSpeech)
        ACTION_SMART_DRINK_ASSISTANT -> startSmartDrinkAssistant(chatBotFragment, response, fromSpeech)
        else -> false
    }
}

/**
 * Posts the matching message and returns false when the appliance is offline or read-only; offline
 * is checked first. The second argument (true) passed to both message calls is the same flag the
 * other handlers fill from `closeConversation()`.
 */
private fun HomeActivity.isApplianceAvailable(chatBotFragment: ChatBotFragment, onSpeech: Boolean): Boolean = when {
    mAppliance.offline -> {
        chatBotFragment.addBotOfflineMessage(onSpeech, true)
        false
    }
    mAppliance.readonly -> {
        chatBotFragment.addBotMessage(R.string.OVEN_READONLY_INFO.localized(), onSpeech, true)
        false
    }
    else -> true
}

private fun HomeActivity.setTemperature(chatBotFragment: ChatBotFragment, response: Response, onSpeech: Boolean): Boolean {

    // An incomplete intent returns false so the caller can carry on with the ordinary bot reply.
    // An unavailable appliance returns true because the availability check has already answered
    // the user.
    if (!response.queryResult.intentCompleted()) return false
    if (!isApplianceAvailable(chatBotFragment, onSpeech)) return true

    val params: TemperatureParameters = try {
        // Round-tripping through JSON converts the loosely typed parameters map into
        // `TemperatureParameters`; any parsing failure falls into the catch below.
        Gson().run { fromJson(toJson(response.queryResult.parameters), TemperatureParameters::class.java) }

    } catch (e: Exception) {
        CNYLog.e(TAG, "Unable to set temperature via conversational, showing BotNoProgramErrorMessage", e)
        chatBotFragment.addBotNoProgramErrorMessage(onSpeech, response.queryResult.closeConversation())
        return true
    }

    // The cast requires the home appliance to be a `CandyFridge`. `UIFridge` then supplies the
    // temperature ranges, the current values and the command builders.
    val fridge = mAppliance as CandyFridge
    val uiFridge = UIFridge(fridge)
    return when {
        params.isFridge -> updateFridgeTemperature(
            chatBotFragment,
            response,
            onSpeech,
            uiFridge,
            params.temperature.value,
            params.temperature.sign
        )

        params.isFreezer -> updateFreezerTemperature(
            chatBotFragment,
            response,
            onSpeech,
            uiFridge,
            params.temperature.value,
            params.temperature.sign
        )

        else -> {
            // Reached when the parameters name neither the fridge nor the freezer compartment.
            chatBotFragment.addBotGenericErrorMessage(onSpeech, response.queryResult.closeConversation())
            return true
        }
    }
}

/**
 * Returns false without queuing anything when the request is out of range or equals the current
 * value. Otherwise it returns true after either sending a warning event or applying the change.
 */
private fun updateFridgeTemperature(
    chatBotFragment: ChatBotFragment,
    response: Response,
    onSpeech: Boolean,
    fridge: UIFridge,
    newFridgeTemperature: Int,
    sign: String?
): Boolean {
    val fridgeConfiguration = fridge.fridgeTemperature
    val newTemperatureConfiguration =
        UITemperature(fridgeConfiguration.min, fridgeConfiguration.max, newFridgeTemperature)

    // Any of three conditions leads to the first branch: below min, above max, or equal to the
    // current setting. An unchanged value is treated the same as an invalid one.
    return if (newTemperatureConfiguration.current < fridgeConfiguration.min || newTemperatureConfiguration.current > fridgeConfiguration.max || newTemperatureConfiguration.current == fridgeConfiguration.current) {
        // Out of range or unchanged: clamp to the nearest bound and let the bot handle the answer
        newTemperatureConfiguration.current = when {
            // Worked example with min 2 and max 8. A plain request of 1 gives 1 < 2, so min is
            // chosen; a plain 12 gives max. When sign is "minus", the value is negated before the
            // comparison, so a request of 3 becomes -3 < 2 and min is chosen.
            if (sign == "minus") newTemperatureConfiguration.current * -1 < newTemperatureConfiguration.min else newTemperatureConfiguration.current < newTemperatureConfiguration.min -> newTemperatureConfiguration.min

            else -> newTemperatureConfiguration.max
        }
        false

    } else {
        val freezerConfiguration = fridge.freezerTemperature
        // The freezer setting is derived from the new fridge setting. If the derived value differs
        // from the current freezer value, changing the fridge also moves the freezer.
        val newFreezerConfiguration =
            fridge.getFreezerTemperatureFromFridgeTemperature(newTemperatureConfiguration, freezerConfiguration)
        // The warning is sent only when the appliance has a freezer, the freezer value would
        // change, and no warning is outstanding. In every other case the change is applied
        // straight away.
        if (fridge.isFreezerSupported && freezerConfiguration.current != newFreezerConfiguration.current && !userAlreadyWarned) {
            // The event passes the new temperature with an empty sign so the bot can phrase the
            // warning. The user's confirmation then comes back as a new `ACTION_SET_TEMPERATURE`
            // turn.
            chatBotFragment.event(
                EVENT_FRIDGE_TEMPERATURE_CHANGE,
                hashMapOf(PARAM_KEY_TEMPERATURE to TemperatureParameters.Temperature(newTemperatureConfiguration.current, "")),
                object : ChatBotFragment.OnChatbotEventListener {

                    override fun onChatbotEventFailure(fragment: ChatBotFragment) {
                        fragment.addBotGenericErrorMessage(onSpeech, response.queryResult.closeConversation())
                    }

                    override fun onChatbotEventSuccess(fragment: ChatBotFragment, response: Response) {
                        fragment.addBotMessage(response.queryResult.fulfillmentText, onSpeech, response.queryResult.closeConversation())
                        fragment.mAdapter?.notifyDataSetChanged()
                        // Marking the warning as shown lets the confirming turn skip this branch
                        // and reach `updateTemperatures`.
                        userAlreadyWarned = true
                    }
                }
            )
            // The warning path queues no command; nothing is applied until the next confirmed
            // request.
            true

        } else {
            updateTemperatures(
                chatBotFragment, response, onSpeech, fridge, newTemperatureConfiguration, newFreezerConfiguration
            )
            true
        }
    }
}

/**
 * Mirrors `updateFridgeTemperature` with the roles of the compartments swapped. One difference: a
 * request that is out of range or unchanged is replaced by a bound and then processed further
 * instead of ending the method.
 */
private fun updateFreezerTemperature(
    chatBotFragment: ChatBotFragment,
    response: Response,
    onSpeech: Boolean,
    fridge: UIFridge,
    newFreezerTemperature: Int,
    sign: String?
): Boolean {
    val freezerConfiguration = fridge.freezerTemperature
    val newTemperatureConfiguration =
        UITemperature(freezerConfiguration.min, freezerConfiguration.max, newFreezerTemperature)

    if (newTemperatureConfiguration.current < freezerConfiguration.min || newTemperatureConfiguration.current > freezerConfiguration.max || newTemperatureConfiguration.current == freezerConfiguration.current) {
        newTemperatureConfiguration.current =
            when {
                // The comparison is made against the negated min. Worked example with min -24 and
                // max -16: a plain 30 gives 30 > 24, so min (-24) is chosen. With sign "minus", 20
                // becomes -20 > 24, which is false, so max (-16) is chosen.
                if (sign == "minus") newTemperatureConfiguration.current * -1 > newTemperatureConfiguration.min * -1 else newTemperatureConfiguration.current > newTemperatureConfiguration.min * -1 -> newTemperatureConfiguration.min
                else -> newTemperatureConfiguration.max
            }
    }

    val fridgeConfiguration = fridge.fridgeTemperature
    val newFridgeConfiguration =
        fridge.getFridgeTemperatureFromFreezerTemperature(fridgeConfiguration, newTemperatureConfiguration)
    return if (fridge.isFreezerSupported && fridgeConfiguration.current != newFridgeConfiguration.current && !userAlreadyWarned) {
        chatBotFragment.event(
            EVENT_FREEZER_TEMPERATURE_CHANGE,
            hashMapOf(PARAM_KEY_TEMPERATURE to TemperatureParameters.Temperature(newTemperatureConfiguration.current, "")),
            object : ChatBotFragment.OnChatbotEventListener {

                override fun onChatbotEventFailure(fragment: ChatBotFragment) {
                    fragment.addBotGenericErrorMessage(onSpeech, response.queryResult.closeConversation())
                }

                override fun onChatbotEventSuccess(fragment: ChatBotFragment, response: Response) {
                    fragment.addBotMessage(response.queryResult.fulfillmentText, onSpeech, response.queryResult.closeConversation())
                    fragment.mAdapter?.notifyDataSetChanged()
                    // As in the fridge case, the next freezer request after a shown warning goes
                    // straight to `updateTemperatures`.
                    userAlreadyWarned = true

                }
            }
        )
        true

    } else {
        updateTemperatures(chatBotFragment, response, onSpeech, fridge, newFridgeConfiguration, newTemperatureConfiguration)
        return true
    }
}

/**
 * Applies both compartment settings with a single command from `getCommandFor`, whose first
 * argument is left null here. The user sees the bot's reply immediately, and a second message
 * follows when the command completes or fails.
 */
private fun updateTemperatures(
    chatBotFragment: ChatBotFragment,
    response: Response,
    onSpeech: Boolean,
    fridge: UIFridge,
    newFridgeConfiguration: UITemperature,
    newFreezerConfiguration: UITemperature
) {
    // Clearing the flag here ends the warn-then-confirm cycle, so the next cross-compartment
    // change will warn again.
    userAlreadyWarned = false
    chatBotFragment.addBotMessage(response.queryResult.fulfillmentText, onSpeech, response.queryResult.closeConversation())
    chatBotFragment.mAdapter?.notifyDataSetChanged()
    val queueCommand = fridge.getCommandFor(
        null, newFridgeConfiguration, newFreezerConfiguration
    )
    // The safe calls mean listeners are attached only when `getCommandFor` returned a command.
    queueCommand?.completeListener = CandyCommand.OnCompleteListener { _, _ ->
        chatBotFragment.addBotCommandExecutedMessage(onSpeech, response.queryResult.closeConversation())
    }
    queueCommand?.failureListener = CandyCommand.OnFailureListener { _, _ ->
        chatBotFragment.addBotGenericErrorMessage(onSpeech, response.queryResult.closeConversation())
    }
    fridge.appliance.enqueueCommand(queueCommand)
}

private fun HomeActivity.setMode(chatBotFragment: ChatBotFragment, response: Response, onSpeech: Boolean): Boolean {
    if (!response.queryResult.intentCompleted()) return false
    if (!isApplianceAvailable(chatBotFragment, onSpeech)) return true

    val modeParameters: ModeParameters = try {
        // `checkNotNull` runs inside the try, so a missing mode follows the same error path as
        // unparsable parameters. That also makes the later `mode!!` succeed.
        Gson().run { fromJson(toJson(response.queryResult.parameters), ModeParameters::class.java).also {
            checkNotNull(it.mode)
        } }

    } catch (e: Exception) {
        chatBotFragment.addBotNoProgramErrorMessage(onSpeech, response.queryResult.closeConversation())
        return true
    }

    val fridge = mAppliance as CandyFridge
    val uiFridge = UIFridge(fridge)

    // A mode can be started only when no mode is active. Otherwise the user is told a program is
    // already scheduled and nothing is queued.
    if (uiFridge.activeMode.type != FeatureType.NONE) {
        chatBotFragment.addBotProgramAlreadtScheduledMessage(onSpeech, response.queryResult.closeConversation())
        return true
    }

    val queueCommand = uiFridge.getCommandFor(modeParameters.mode!!).also {
        it.completeListener = CandyCommand.OnCompleteListener { _, _ ->
            chatBotFragment.addBotCommandExecutedMessage(onSpeech, response.queryResult.closeConversation())
        }
        it.failureListener = CandyCommand.OnFailureListener { _, _ ->
            chatBotFragment.addBotGenericErrorMessage(onSpeech, response.queryResult.closeConversation())
        }
    }

    uiFridge.appliance.enqueueCommand(queueCommand)
    return true
}

private fun HomeActivity.stopMode(chatBotFragment: ChatBotFragment, response: Response, onSpeech: Boolean): Boolean {
    if (!response.queryResult.intentCompleted()) return false
    if (!isApplianceAvailable(chatBotFragment, onSpeech)) return true

    val fridge = mAppliance as CandyFridge
    val uiFridge = UIFridge(fridge)

    // Stopping requires an active mode; with none, the user gets the no-running-cycle message.
    if (uiFridge.activeMode.type == FeatureType.NONE) {
        chatBotFragment.addBotNoRunningCycleMessage(onSpeech, response.queryResult.closeConversation())
        return true
    }

    // The cast selects the `getCommandFor` overload that takes a nullable mode; this handler
    // passes null as its stop request.
    val queueCommand = uiFridge.getCommandFor(null as ModeParameters.Mode?).also {
        it.completeListener = CandyCommand.OnCompleteListener { _, _ ->
            chatBotFragment.addBotCommandExecutedMessage(onSpeech, response.queryResult.closeConversation())
        }
        it.failureListener = CandyCommand.OnFailureListener { _, _ ->
            chatBotFragment.addBotGenericErrorMessage(onSpeech, response.queryResult.closeConversation())
        }
    }

    uiFridge.appliance.enqueueCommand(queueCommand)
    return true
}

/**
 * Unlike the other handlers, this one skips the intent-completion and availability checks. It
 * always returns true, so the caller never handles food locator actions itself.
 */
private fun HomeActivity.showFoodLocator(chatBotFragment: ChatBotFragment, response: Response, onSpeech: Boolean): Boolean {
    CNYLog.d(TAG, "ChatbotAction $ACTION_FOOD_LOCATOR")

    val params: FoodLocatorParameters = try {
        Gson().run { fromJson(toJson(response.queryResult.parameters), FoodLocatorParameters::class.java) }

    } catch (e: Exception) {
        CNYLog.e(TAG, "Unable to retrieve FoodLocatorParameters", e)
        chatBotFragment.addBotGenericErrorMessage(onSpeech, response.queryResult.closeConversation())
        return true
    }

    // Worked example: the first turn without a type finds the count at 0, which is below 1, so the
    // count becomes 1 and the type is requested. The next turn without a type finds 1, resets the
    // count to 0 and quits. A turn that does carry a type also resets the count.
    if (params.type.isNullOrBlank()) {
        // Ask for the food type a limited number of times, then give up and open the plain food locator
        if (foodLocatorFoodTypeRetryCount < FOOD_TYPE_MAX_TRIES_FOR_INVENTORY) {
            CNYLog.d(TAG, "ChatbotAction $ACTION_FOOD_LOCATOR -> Querying Food Locator - Food Type")
            foodLocatorFoodTypeRetryCount++
            queryFoodType(chatBotFragment)

        } else {
            CNYLog.d(TAG, "ChatbotAction $ACTION_FOOD_LOCATOR -> Max number of food type tries reached -> Quitting Food Locator")
            foodLocatorFoodTypeRetryCount = 0
            quitFoodLocator(chatBotFragment)
        }

    } else {
        CNYLog.d(TAG, "ChatbotAction $ACTION_FOOD_LOCATOR, all parameters present -> Opening Food Locator")
        foodLocatorFoodTypeRetryCount = 0
        // The `!!` holds because `isNullOrBlank` was false in this branch.
        openFoodLocator(chatBotFragment, response, onSpeech, params.type!!)
    }
    return true
}

private fun queryFoodType(chatBotFragment: ChatBotFragment) {
    // On success, the reply is added with the conversation kept open (false), so the user can
    // answer with a food type. On failure, the error closes the conversation.
    chatBotFragment.event(EVENT_FOOD_LOCATOR_QUERY_TYPE, null, object : ChatBotFragment.OnChatbotEventListener {

        override fun onChatbotEventFailure(chatBotFragment: ChatBotFragment) {
            chatBotFragment.addBotGenericErrorMessage(false, true)
        }

        override fun onChatbotEventSuccess(chatBotFragment: ChatBotFragment, response: Response) {
            chatBotFragment.addBotMessage(response.queryResult.fulfillmentText, false, false)
            chatBotFragment.mAdapter?.notifyDataSetChanged()
        }
    })
}

/**
 * The food locator is opened without a type only after the quit event succeeds; if the event
 * fails, just the error message is shown.
 */
private fun HomeActivity.quitFoodLocator(chatBotFragment: ChatBotFragment) {

    chatBotFragment.event(EVENT_FOOD_LOCATOR_QUIT, null, object : ChatBotFragment.OnChatbotEventListener {

        override fun onChatbotEventFailure(chatBotFragment: ChatBotFragment) {
            chatBotFragment.addBotGenericErrorMessage(false, true)
        }

        override fun onChatbotEventSuccess(fragment: ChatBotFragment, response: Response) {
            fragment.addBotMessage(response.queryResult.fulfillmentText, false, true)
            fragment.mAdapter?.notifyDataSetChanged()
            openFoodLocator()
        }
    })
}

/**
 * Posts the bot's reply before starting `FoodLocatorActivity` for this appliance, filtered by the
 * given food type.
 */
private fun HomeActivity.openFoodLocator(chatBotFragment: ChatBotFragment, response: Response, onSpeech: Boolean, type: String) {
    chatBotFragment.addBotMessage(response.queryResult.fulfillmentText, onSpeech, response.queryResult.closeConversation())
    chatBotFragment.mAdapter?.notifyDataSetChanged()
    startActivity(FoodLocatorActivity.newIntent(applicationContext, mAppliance.uid, type))
}

private fun HomeActivity.openFoodLocator() {
    // Passes an empty type, which this file uses as the no-filter case after giving up on asking
    // for a type.
    startActivity(FoodLocatorActivity.newIntent(applicationContext, mAppliance.uid, ""))
}

private fun HomeActivity.showCalendar(chatBotFragment: ChatBotFragment, response: Response, onSpeech: Boolean): Boolean {
    if (!response.queryResult.intentCompleted()) return false
    if (!isApplianceAvailable(chatBotFragment, onSpeech)) return true

    val params: InventoryParameters = try {
        // `toPattern()` returns the pattern string, so Gson parses dates in `DATE_FORMAT`,
        // including the numeric time-zone offset.
        val gson = GsonBuilder().setDateFormat(SimpleDateFormat(DATE_FORMAT).toPattern()).create()
        gson.run { fromJson(toJson(response.queryResult.parameters), InventoryParameters::class.java) }

    } catch (e: Exception) {
        CNYLog.e(TAG, "Unable to show Calendar, showing BotNoProgramErrorMessage", e)
        chatBotFragment.addBotNoProgramErrorMessage(onSpeech, response.queryResult.closeConversation())
        return true
    }

    // A null date can mean the date failed to parse or was missing altogether; either case gets
    // the generic error and no calendar is opened.
    if (params.expirationDate == null) {
        CNYLog.e(TAG, "Unable to show Calendar, expirationDate is null")
        chatBotFragment.addBotGenericErrorMessage(onSpeech, response.queryResult.closeConversation())

    } else {
        chatBotFragment.addBotMessage(response.queryResult.fulfillmentText, onSpeech, response.queryResult.closeConversation())
        chatBotFragment.mAdapter?.notifyDataSetChanged()
        startActivity(CalendarActivity.newIntent(applicationContext, mAppliance.uid, params.expirationDate))
    }

    return true
}

private fun HomeActivity.startSmartDrinkAssistant(
    chatBotFragment: ChatBotFragment,
    response: Response,
    onSpeech: Boolean
): Boolean {

    if (!response.queryResult.intentCompleted()) return false
    if (!isApplianceAvailable(chatBotFragment, onSpeech)) return true

    // After parsing come the unit normalization and the drink lookups. The active-mode check
    // follows the lookups, so bad parameters are reported before a busy appliance.
    val params: SmartDrinkAssistantParameters = try {
        Gson().run { fromJson(toJson(response.queryResult.parameters), SmartDrinkAssistantParameters::class.java) }

    } catch (e: Exception) {
        CNYLog.e(TAG, "Unable to start Smart Drink Assistant: wrong parameters. Showing BotNoProgramErrorMessage", e)
        chatBotFragment.addBotNoProgramErrorMessage(onSpeech, response.queryResult.closeConversation())
        return true
    }

    // Normalize the container size to millilitres
    if (params.unitOfMeasurement.equals("cl", true)) {
        params.unitOfMeasurement = "ml"
        params.size = ((params.size?.toIntOrNull() ?: 33) * 10).toString()
    }

    // Worked example: "0.75" in lt becomes 0.75 × 1000 = "750"; a size that cannot be parsed
    // becomes 1.5 × 1000 = "1500". Fractional millilitres are truncated by `toInt()`.
    if(params.unitOfMeasurement.equals("lt", ignoreCase = true)) {
        params.unitOfMeasurement = "ml"
        params.size = ((params.size?.toFloatOrNull() ?: 1.5f) * 1000).toInt().toString()
    }

    val repository = SmartDrinkRepository()

    // The lookups are chained. The containers offered depend on the drink type found, and the
    // temperatures depend on both type and container. A null at any step leaves the later lists to
    // the repository, but the null check below rejects the request either way.
    val type: DrinkType? = repository.getDrinkTypes().find { it.key.equals(params.beverage.key, true) }
    val container: DrinkContainer? = repository.getDrinkContainers(type).find { it.key.equals(params.getContainerKey(), true) }
    val temperature: DrinkTemperature? = repository.getDrinkTemperatures(type, container).find { it.key.equals(params.startingTemperature, true) }

    if (type == null || container == null || temperature == null) {
        CNYLog.e(TAG, "Unable to start Smart Drink Assistant: type, container or temperature is null. Showing BotNoProgramErrorMessage")
        chatBotFragment.addBotNoProgramErrorMessage(onSpeech, response.queryResult.closeConversation())
        return true
    }

    // A result of zero or less is treated as "no valid combination" and stops the flow before any
    // command is built.
    val suggestedTime: Int = repository.getSuggestedTime(type, container, temperature)

    if (suggestedTime <= 0) {
        CNYLog.e(TAG, "Unable to start Smart Drink Assistant: type, suggested time is invalid. Showing BotNoProgramErrorMessage")
        chatBotFragment.addBotNoProgramErrorMessage(onSpeech, response.queryResult.closeConversation())
        return true
    }

    // Bundles the choice with its time. It is stored only after the appliance accepts the command,
    // and its `eta` sets when the push notification fires.
    val preference = SmartDrinkPreference(type, container, temperature, suggestedTime)

    val fridge = mAppliance as CandyFridge
    val uiFridge = UIFridge(fridge)
    val appliance = uiFridge.appliance
    // The uid is read once here so the completion listener can use it later.
    val appUID = appliance.uid

    if (uiFridge.activeMode.type != FeatureType.NONE) {
        CNYLog.e(TAG, "Unable to start Smart Drink Assistant: another mode is currently active. Showing ProgramAlreadyScheduled")
        chatBotFragment.addBotProgramAlreadtScheduledMessage(onSpeech, response.queryResult.closeConversation())
        return true
    }

    // The command is started with `suggestedTime`. Saving the preference and scheduling the ready
    // notification both happen only in the completion listener, so a failed command leaves neither
    // behind.
    val queueCommand = uiFridge.getIceDrinkCommandStart(suggestedTime).also { cmd ->
        cmd.completeListener = CandyCommand.OnCompleteListener { _, _ ->
            repository.setSmartDrinkPreference(appUID, CandyApplication.getAppContext(), preference)
            val pushMessage = R.string.NFC_RF_FUNCTIONS_SMART_DRINK_READY.localized()
            val model = PushScheduler.instance.generateEventModel(
                pushMessage,
                preference.eta,
                appUID,
                EventFeature.FridgeDrinkAssistant,
                "SmartDrinkAssistantNotification",
                PushSchedulerRecipientType.ClientDevice,
                PushSchedulerTargetType.Appliance
            )

            // Push scheduling is fire-and-forget: success and failure are only logged, the middle
            // callback does nothing, and the chat message below is posted without waiting for the
            // scheduler.
            PushScheduler.instance.createOrUpdate(
                model, {
                    CNYLog.d(TAG, "push created")
                }, {}, {
                    CNYLog.e(TAG, "failed to create or update push", it)
                }
            )

            chatBotFragment.addBotCommandExecutedMessage(onSpeech, response.queryResult.closeConversation())
        }

        cmd.failureListener = CandyCommand.OnFailureListener { _, _ ->
            chatBotFragment.addBotGenericErrorMessage(onSpeech, response.queryResult.closeConversation())
        }
    }

    appliance.enqueueCommand(queueCommand)

    return true
}
