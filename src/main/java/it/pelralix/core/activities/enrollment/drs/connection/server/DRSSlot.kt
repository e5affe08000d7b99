/*
 * Models one consumable slot whose settings are stored as strings in a config map. Typed getters
 * read them back and fall back to defaults when a value is missing or non-numeric. Every typed
 * setter writes the map and then recomputes quantity as remaining items plus box size times box
 * count. Order state, dates, the replenishment flag and the slot type are derived from the other
 * fields.
 */
package it.pelralix.core.activities.enrollment.drs.connection.server

import it.pelralix.core.classes.utilities.DateTimeUtility
import it.pelralix.core.shared.extentions.Codable
import it.pelralix.core.shared.extentions.localized
import java.util.Date

class DRSSlot : Codable {
    companion object {
        val minimumThrehsold = 1
        val minimumBoxSize = 5
        val defaultNonZeroRemainigItems = 10
        val defaultBoxSize = 20
        val defaultThreshold = 10

        /**
         * Seeds every config key with a string: cotton fabric, threshold 10, box size 20, no
         * remaining items and no boxes.
         */
        fun defaultConfig(): HashMap<String, String> {
            return hashMapOf(
                DRSStatics.kFabricTypesKey to DRSFabricType.cottonAndWhiteResistant.rawValue.toString(),
                DRSStatics.kThresholdKey to defaultThreshold.toString(),
                DRSStatics.kRemainingItemsKey to "0",
                DRSStatics.kBoxSizeKey to defaultBoxSize.toString(),
                DRSStatics.kBoxesCountKey to "0",
            )
        }
    }

    var active = false
    var id = ""
    var slot_id = ""
    var event_instance_id: String? = null
    /**
     * Assigning config directly does not recompute quantity; only the set methods and the
     * constructor do.
     */
    var config: HashMap<String, String> = defaultConfig()
    var reset_date: String? = null
    private var cachedRemainingItems: Int? = null

    /**
     * With defaults this is 0 plus 20 times 0, so 0.
     */
    var quantity = 0

    /**
     * Counts one box beyond boxesCount, so box size 20 with 2 boxes gives 60.
     */
    val totalQuantity: Int
        get() = boxSize() * (boxesCount() + 1)

    /**
     * Field initializers, including config, have already run here, so the getters read
     * defaultConfig.
     */
    constructor() {
        quantity = remainingItems() + boxSize() * boxesCount()
    }

    private var aasm_state = OrderState.neuter.rawValue

    enum class OrderState(val rawValue: String) {
        neuter("neuter"),
        issued("issued"),
        retry("retry"),
        reissued("reissued"),
        canceled("canceled")
        ;
    }

    val orderState: OrderState
        get() {
            // Any aasm_state text that matches no case is reported as neuter.
            when (aasm_state) {
                OrderState.neuter.rawValue -> return OrderState.neuter
                OrderState.issued.rawValue -> return OrderState.issued
                OrderState.retry.rawValue -> return OrderState.retry
                OrderState.reissued.rawValue -> return OrderState.reissued
                OrderState.canceled.rawValue -> return OrderState.canceled
            }
            return OrderState.neuter
        }

    // MARK: retry
    var retry_date: String? = null

    val retryDate: Date?
        get() {
            // Returns null when no string is set; otherwise parsing is left to DateTimeUtility,
            // and resetDate works the same way.
            if (retry_date == null)
                return null
            return DateTimeUtility.getDateFromServerDateSring(retry_date!!)
        }

    val resetDate: Date?
        get() {
            if (reset_date == null)
                return null
            return DateTimeUtility.getDateFromServerDateSring(reset_date!!)
        }

    val isWasherSoftenerSlot: Boolean
        get() = (this.slot_id == DRSSlotType.washerSoftener.rawValue)

    // MARK: Config
    fun setFabricTypes(fabricTypes: Array<DRSFabricType>) {
        // Codes are joined with commas and no spaces, such as 1,3, which fabricTypes splits back
        // apart.
        config[DRSStatics.kFabricTypesKey] = fabricTypes.map {return@map it.rawValue.toString()}.joinToString(",")
        quantity = remainingItems() + boxSize() * boxesCount()
    }

    fun fabricTypesString() : String {
        if (fabricTypes().size > 0)
            return fabricTypes().map {return@map it.string}.joinToString(", ")
        return "DRS_NO_FABRIC_TYPE".localized()
    }

    fun fabricTypes(): Array<DRSFabricType> {
        if (config.keys.contains(DRSStatics.kFabricTypesKey)) {
            val value: String = config[DRSStatics.kFabricTypesKey] ?: ""
            if (value ==  ""){
                return arrayOf()
            }
            // Non-integer entries, such as one with a leading space, become code 1, which is
            // cotton.
            return value.split(",").map { DRSFabricType.with(it.toIntOrNull() ?: 1) }.toTypedArray()
        } else {
            return arrayOf()
        }
    }

    fun setThreshold(threshold: Int) {
        config[DRSStatics.kThresholdKey] = threshold.toString()
        quantity = remainingItems() + boxSize() * boxesCount()
    }

    fun threshold(): Int {
        val value = if (config.keys.contains(DRSStatics.kThresholdKey)) {
            // The labeled lambda just evaluates to defaultThreshold, so a missing or non-numeric
            // value reads as 10.
            config[DRSStatics.kThresholdKey]?.toIntOrNull() ?: default@{defaultThreshold}()
        } else {
            default@{defaultThreshold}()
        }
        return value
    }

    fun setBoxSize(boxSize: Int) {
        config[DRSStatics.kBoxSizeKey] = boxSize.toString()
        // boxSize() reads the value just stored, so 3 remaining items with 2 boxes of 6 give 15.
        quantity = remainingItems() + boxSize() * boxesCount()
    }
    fun boxSize(): Int {
        return if (config.keys.contains(DRSStatics.kBoxSizeKey)) {
            // A missing or non-numeric box size reads as 20.
            config[DRSStatics.kBoxSizeKey]?.toIntOrNull() ?: default@{ defaultBoxSize }()
        } else {
            default@{defaultBoxSize}()
        }
    }

    fun setBoxesCount(boxesCount: Int) {
        config[DRSStatics.kBoxesCountKey] = boxesCount.toString()
        quantity = remainingItems() + boxSize() * boxesCount()
    }
    fun boxesCount(): Int {
        return if (config.keys.contains(DRSStatics.kBoxesCountKey)) {
            // A missing or non-numeric count reads as 0, as in remainingItems.
            config[DRSStatics.kBoxesCountKey]?.toIntOrNull() ?: 0
        } else {
            0
        }
    }

    fun setRemainingItems(remainingItems: Int) {
        config[DRSStatics.kRemainingItemsKey] = remainingItems.toString()
        quantity = remainingItems() + boxSize() * boxesCount()
    }

    fun remainingItems(): Int {
        return if (config.keys.contains(DRSStatics.kRemainingItemsKey)) {
            config[DRSStatics.kRemainingItemsKey]?.toIntOrNull() ?: 0
        } else {
            0
        }
    }

    fun cacheRemainingItems() {
        cachedRemainingItems = remainingItems()
    }

    fun uncacheOrSetDefaultRemainingItems() {
        // The cache is used only once, so a second call without a new cacheRemainingItems sets 10.
        if (cachedRemainingItems != null) {
            setRemainingItems(cachedRemainingItems!!)
            cachedRemainingItems = null
        } else {
            setRemainingItems(defaultNonZeroRemainigItems)
        }
    }

    val isReplenishing: Boolean
        get() = (event_instance_id != null)

    // Utils
    fun type(): DRSSlotType {
        return DRSSlotType.with(slot_id)
    }
}
