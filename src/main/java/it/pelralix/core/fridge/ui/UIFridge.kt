/*
 * Wraps a CandyFridge for display: it builds temperature ranges, answers feature-support checks,
 * picks the active mode, derives a door-opening efficiency rating and builds CandyFridgeCommand
 * objects. Every command builder starts from getCurrentCommand, a snapshot of the appliance's
 * present state, and then overrides only the fields for the requested change. Freezer temperatures
 * are held as positive magnitudes, so the derivation methods negate them before calling Utility
 * and take the absolute value of the result again. The two UITemperature fields are filled in init
 * and must be rebuilt through refreshTemperatures after the appliance state changes.
 */
package it.pelralix.core.fridge.ui

import android.util.Log
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.fridge.models.bot.ModeParameters.Mode
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.models.appliances.CandyWarning
import it.pelralix.core.models.commands.CandyFridgeCommand
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.ceil

private const val DATE_FORMAT_IN = "yyyyy-MM-dd"
private const val FRIDGE_MIN_TEMP = 1
class UIFridge(val appliance: CandyFridge) {

    lateinit var fridgeTemperature: UITemperature
    lateinit var freezerTemperature: UITemperature

    init {
        refreshTemperatures()
    }

    /**
     * Rebuilds both lateinit temperature fields from the appliance; init calls it, so the fields
     * are set before any other member reads them. The fridge range starts at the fixed minimum of
     * 1, and the freezer bounds and current value are absolute values of the freezer steps and
     * reading.
     */
    fun refreshTemperatures() {
        val fridgeTemperatureRange = appliance.fridgeTemperaturesRange()
        fridgeTemperature = UITemperature(min = FRIDGE_MIN_TEMP, max = fridgeTemperatureRange, current = appliance.fridgeTemperature.toInt())

        val freezerSteps = CandyFridge.getFreezerSteps()
        freezerTemperature = UITemperature(min = abs(freezerSteps.last().toInt()), max = abs(freezerSteps.first().toInt()), current =
            abs(appliance.freezerTemperature.toInt())
        )
    }

    /**
     * True when the appliance reports FridgeTemperatureInDegrees, not a separate freezer feature.
     */
    val isFreezerSupported: Boolean get() {
        return appliance.supportsFeature(CandyFridge.FridgeFeature.FridgeTemperatureInDegrees)
    }

    val isShoppingListSupported: Boolean get() {
        return appliance.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureShoppingList)
    }

    val isInventoryCoachSupported: Boolean get() {
        return appliance.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureInventoryAssistant)
    }

    val isChildLockSupported: Boolean get() {
        return appliance.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureLock)
    }

    val isChildLockActive: Boolean get() {
        return appliance.childLock
    }

    fun isSmartCareSupported(): Boolean {
        return appliance.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureSmartCare)
    }

    val isDoorCountSupported: Boolean get() {
        return appliance.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureOpenDoorCount)
    }

    val isWorkingEfficiencySupported: Boolean get() {
        return appliance.supportsFeature(CandyFridge.FridgeFeature.FridgeFeaturePowerConsumption)
    }

    fun fridgeError(): ArrayList<CandyWarning> {
        return appliance.errors
    }

    val isModeActive: Boolean get() {
        return activeMode.type != FeatureType.NONE
    }

    /**
     * The first matching branch wins, so eco beats every other flag. One appliance flag maps to
     * several types, depending on which one the appliance supports: superCold gives SUPER_FREEZING
     * before SUPER_BOOST, and antiBacterialMode gives ANTI_BACTERIAL, then ALWAYS_FRESH, then
     * PURACTION_EVO. The result is marked selected even when it is NONE.
     */
    val activeMode: UIMode get() {
        return when {
            (appliance.eco && isFeatureSupported(FeatureType.ECO)) -> UIMode(FeatureType.ECO)
            (appliance.superCold && isFeatureSupported(FeatureType.SUPER_FREEZING)) -> UIMode(
                FeatureType.SUPER_FREEZING
            )
            (appliance.superCold && isFeatureSupported(FeatureType.SUPER_BOOST)) -> UIMode(
                FeatureType.SUPER_BOOST
            )
            (appliance.iceDrink != 0 && appliance.iceDrinkModeDuration > 0 && isFeatureSupported(FeatureType.SMART_DRINK_ASSISTANT)) -> UIMode(
                FeatureType.SMART_DRINK_ASSISTANT
            )
            (appliance.superCoolingMode != 0 && isFeatureSupported(FeatureType.SUPER_COOLING)) -> UIMode(
                FeatureType.SUPER_COOLING
            )
            (appliance.antiBacterialMode != 0 && isFeatureSupported(FeatureType.ANTI_BACTERIAL)) -> UIMode(
                FeatureType.ANTI_BACTERIAL
            )
            (appliance.antiBacterialMode != 0 && isFeatureSupported(FeatureType.ALWAYS_FRESH)) -> UIMode(
                FeatureType.ALWAYS_FRESH
            )
            (appliance.antiBacterialMode != 0 && isFeatureSupported(FeatureType.PURACTION_EVO)) -> UIMode(
                FeatureType.PURACTION_EVO
            )
            else -> UIMode(type = FeatureType.NONE)
        }.apply {
            this.isSelected = true
        }
    }

    /**
     * Lists supported types in FeatureType declaration order, minus SMART_DRINK_ASSISTANT. Each is
     * a new UIMode with isSelected false, so the caller must mark the active one.
     */
    val supportedModes: List<UIMode> get() {
        return FeatureType.values()
            .filter(::isFeatureSupported)
            .filter {type -> type != FeatureType.SMART_DRINK_ASSISTANT }
            .map(::UIMode)
    }

    /**
     * Keeps the freezer's min and max and replaces only current, stored as a magnitude. For
     * example, a freezer current of 18 is passed to Utility as -18.
     */
    fun getFreezerTemperatureFromFridgeTemperature(fridgeTemperature: UITemperature, freezerTemperature: UITemperature): UITemperature {
        Log.d("UIFridge", "deriving freezer with fridge ${fridgeTemperature.current}˚, freezer ${freezerTemperature.current}˚")
        val tempFreezerOnFridgeChange = Utility.getTempFreezerOnTempFridgeChange(fridgeTemperature.current, -freezerTemperature.current)
        Log.d("UIFridge", "got fridge ${fridgeTemperature.current}˚ -> setting freezer to ${abs(tempFreezerOnFridgeChange)}˚")
        return UITemperature(
            min = freezerTemperature.min,
            max = freezerTemperature.max,
            current = abs(tempFreezerOnFridgeChange)
        )
    }

    /**
     * Keeps the fridge's min and max; the freezer magnitude is negated before the Utility call,
     * and the fridge result is used as returned.
     */
    fun getFridgeTemperatureFromFreezerTemperature(fridgeTemperature: UITemperature, freezerTemperature: UITemperature): UITemperature {
        Log.d("UIFridge", "deriving fridge with fridge ${fridgeTemperature.current}˚, freezer ${freezerTemperature.current}˚")
        val tempFridgeOnFreezerChange = Utility.getTempFridgeOnTempFreezerChange(-freezerTemperature.current, fridgeTemperature.current)
        Log.d("UIFridge", "got freezer ${freezerTemperature.current}˚ -> setting fridge to ${abs(tempFridgeOnFreezerChange)}˚")
        return UITemperature(
            min = fridgeTemperature.min,
            max = fridgeTemperature.max,
            current = tempFridgeOnFreezerChange
        )
    }

    /**
     * Returns null only when all three arguments are null. Every mode flag is rewritten from mode,
     * so a null mode with only a temperature clears eco, super freezing, ice drink, anti-bacterial
     * and super cooling. A SUPER_COOLING type turns on iceDrinkOption as well as the super-cooling
     * group flag.
     */
    fun getCommandFor(mode: UIMode?, fridgeTemperature: UITemperature? = null, freezerTemperature: UITemperature? = null): CandyFridgeCommand? {
        if (mode != null || fridgeTemperature != null || freezerTemperature != null) {
            return getCurrentCommand().apply {
                this.appliance = this@UIFridge.appliance
                this.childLockOption = this@UIFridge.appliance.childLock
                this.ecoOption = mode?.type == FeatureType.ECO
                this.superFreezing = if (mode?.type?.featureGroup == FeatureGroup.SUPER_FREEZING) 1 else 0
                this.iceDrinkOption = mode?.type == FeatureType.SUPER_COOLING
                this.antiBacterialOption = mode?.type?.featureGroup == FeatureGroup.ANTI_BACTERIAL
                this.superCoolingOption = mode?.type?.featureGroup == FeatureGroup.SUPER_COOLING
                // Temperatures not passed keep the snapshot's values; passed ones are copied as
                // their current value, unchanged.
                fridgeTemperature?.let { this.fridgeTemperature = it.current }
                freezerTemperature?.let { this.freezerTemperature = it.current }
            }
        }
        return null
    }

    /**
     * Each flag is set from a pair of Mode values. Temperatures and child lock keep the snapshot's
     * values, and a null mode clears all five flags.
     */
    fun getCommandFor(mode: Mode?): CandyFridgeCommand {
        return getCurrentCommand().apply {
            this.superFreezing = if (mode == Mode.SUPER_BOOST || mode == Mode.SUPER_FREEZING) 1 else 0
            this.ecoOption = mode == Mode.ECO || mode == Mode.ECO_MODE
            this.iceDrinkOption = mode == Mode.SMART_COOL || mode == Mode.ICE_DRINK_ASSISTANT
            this.superCoolingOption = mode == Mode.FAST_COOL || mode == Mode.SUPER_COOLING
            this.antiBacterialOption = mode == Mode.ANTI_BACTERIAL || mode == Mode.SUPER_PURACTION
        }
    }

    fun getChildLockCommand(activate: Boolean): CandyFridgeCommand {
        val newCommand = getCurrentCommand()
        newCommand.childLockOption = activate
        return newCommand
    }

    /**
     * Clears both durations and the option and sets resetIceDrink; all other fields keep the
     * appliance's present state.
     */
    fun getIceDrinkCommandStop(): CandyFridgeCommand {
        val newCommand = getCurrentCommand()
        newCommand.iceDrinkDuration = 0
        newCommand.iceDrinkModeDuration = 0
        newCommand.iceDrinkOption = false
        newCommand.resetIceDrink = true
        return newCommand
    }

    fun getIceDrinkCommandStart(duration: Int): CandyFridgeCommand {
        return getCurrentCommand().apply {
            this.iceDrinkOption = true
            this.iceDrinkDuration = duration
            this.iceDrinkModeDuration = duration
        }
    }

    /**
     * The average is computed once and shared by the percentage and the hint, so both always agree
     * on the threshold.
     */
    val efficiency: UIEfficiency get() {
        val avg = getDoorCountAverage()
        return UIEfficiency(
            doorCountAverage = avg,
            efficiencyPercentage = getEfficiencyPercentage(avg),
            hintResId = getEfficiencyHint(avg)
        )
    }

    fun isSmartDrinkAssistantSupported(): Boolean {
        return isFeatureSupported(FeatureType.SMART_DRINK_ASSISTANT)
    }

    fun isFoodLocatorSupported(): Boolean {
        return appliance.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureFoodLocator)
    }

    /**
     * Divides the total door openings by the whole days since the purchase date and rounds up. For
     * example, 100 openings over 30 days gives ceil(3.33) = 4. A purchase date in the future
     * counts as 0 days, and 0 days divides by 1, so a same-day purchase returns the raw count.
     */
    private fun getDoorCountAverage(): Int {
        val doorCount = appliance.doorOpenCount
        val currentDate = Date()
        val purchaseDate = appliance.purchaseDate
        val formatter = SimpleDateFormat(DATE_FORMAT_IN)
        val date = formatter.parse(purchaseDate)
        val elapsedTime = currentDate.time - date.time
        val daysElapsed =
            TimeUnit.MILLISECONDS.toDays(elapsedTime).let { if (it < 0) 0L else it }
        var doorsOpenedPerDay = 0
        // Any exception thrown inside this block leaves the average at 0. The date parse runs
        // earlier, outside the try.
        try {
            doorsOpenedPerDay =
                ceil((doorCount.toDouble() / if (daysElapsed == 0L) 1L else daysElapsed)).toInt()
        } catch (e: Exception) {
        }
        return doorsOpenedPerDay
    }

    private fun isBelowThreshold(doorCountAverage: Int): Boolean {
        // The limit is inclusive: 50 openings per day with an inverter, 25 without.
        val threshold = if (appliance.hasInverter()) 50 else 25
        return doorCountAverage <= threshold
    }

    /**
     * The lambda gives (2f + 1) / 6. Factor 1 gives 0.5, so a result of 0.5 at or under the
     * threshold. Factor 2 gives 5/6, so about 0.167 above it.
     */
    private fun getEfficiencyPercentage(doorCountAverage: Int): Float {
        val efficiency = { factor: Int -> ((factor * 2) + 1) * (1f / 6) }
        return if (isBelowThreshold(doorCountAverage)) {
            1f - efficiency(1)
        } else {
            1f - efficiency(2)
        }
    }

    private fun getEfficiencyHint(doorCountAverage: Int): Int {
        return if (isBelowThreshold(doorCountAverage)) {
            R.string.NFC_RF_STATS_APPLIANCE_EFFICIENCY_GOOD_INVERTER
        } else {
            R.string.NFC_RF_STATS_APPLIANCE_EFFICIENCY_BAD_INVERTER
        }
    }

    /**
     * Copies the appliance's current flags, ice drink duration and temperatures into a new
     * command, so any field a builder does not override keeps its present value. Both duration
     * fields come from iceDrinkModeDuration.
     */
    private fun getCurrentCommand(): CandyFridgeCommand {
        val appliance = this.appliance
        return CandyFridgeCommand().apply {
            this.appliance = appliance
            this.superFreezing = if (appliance.superCold) 1 else 0
            this.ecoOption = appliance.eco
            this.iceDrinkOption = appliance.iceDrink != 0
            this.childLockOption = appliance.childLock
            this.superCoolingOption = appliance.superCoolingMode != 0
            this.antiBacterialOption = appliance.antiBacterialMode != 0
            this.iceDrinkDuration = appliance.iceDrinkModeDuration
            this.iceDrinkModeDuration = appliance.iceDrinkModeDuration
            this.fridgeTemperature = CandyStringUtility.intValue(appliance.fridgeTemperature)
            this.freezerTemperature = CandyStringUtility.intValue(appliance.freezerTemperature)
        }
    }

    /**
     * Maps the UI type to its appliance feature through type.feature.
     */
    private fun isFeatureSupported(type: FeatureType): Boolean {
        return appliance.supportsFeature(type.feature)
    }
}
