/*
 * Supplies the drink assistant's choices and stores one drink preference per appliance. The init
 * block passes the application context to CandyDrinkAssistantManager before any lookup runs. Each
 * list method gets option keys from the manager, then icon names for those keys, then localized
 * labels through initStrings. It joins the three by position into model objects. A preference is
 * stored as Gson JSON under one fixed key for each appliance uid, and clearing it writes null
 * under that key.
 */
package it.pelralix.core.fridge.repository

import android.content.Context
import com.google.gson.Gson
import it.pelralix.core.CandyApplication
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.datamanager.CandyDrinkAssistantManager
import it.pelralix.core.fridge.models.drinkassistant.DrinkContainer
import it.pelralix.core.fridge.models.drinkassistant.DrinkTemperature
import it.pelralix.core.fridge.models.drinkassistant.DrinkType
import it.pelralix.core.fridge.models.drinkassistant.SmartDrinkPreference
import it.pelralix.core.persistence.Persistence
import kotlin.math.max

class SmartDrinkRepository {

    /**
     * Captured once at construction and used for icons and labels. The preference methods use the
     * context passed to them instead.
     */
    private val context = CandyApplication.getAppContext()
    /**
     * Created on first use, so a repository that never touches preferences never builds a Gson.
     */
    private val gson : Gson by lazy { Gson() }

    init {
        CandyDrinkAssistantManager.init(context)
    }

    fun setSmartDrinkPreference(applianceUid : String, context: Context, preference: SmartDrinkPreference) {
        Persistence.setPreferanceInfo(applianceUid, KEY_SMART_DRINK_PREFERENCE, gson.toJson(preference), context)
    }

    fun getSmartDrinkPreference(applianceUid : String, context: Context) : SmartDrinkPreference? {
        val preferanceInfo = Persistence.getPreferanceInfo(applianceUid, KEY_SMART_DRINK_PREFERENCE, context)
        // When nothing is stored, this returns null without parsing.
        return preferanceInfo?.let { gson.fromJson(it, SmartDrinkPreference::class.java) }
    }

    fun clearSmartDrinkPreference(applianceUid : String, context: Context) {
        Persistence.setPreferanceInfo(applianceUid, KEY_SMART_DRINK_PREFERENCE, null, context)
    }

    fun getDrinkTypes() : List<DrinkType> {
        val typesArray = CandyDrinkAssistantManager.getAvailableDrinksForTech("TNF")
        val iconsArray = CandyDrinkAssistantManager.getAvailableIconsForDrink(typesArray)
        val stringArray = initStrings(typesArray, keysDrink, drinksStringKeys)
        // Entry i takes the label and icon at position i. A missing label becomes a single space,
        // and a missing icon gives a null resource id.
        return typesArray.mapIndexed { i, type ->
            DrinkType(
                type,
                stringArray.getOrNull(i) ?: " ",
                iconsArray.getOrNull(i)?.let {
                    CandyUIUtility.getResourceIdWithString(
                        it,
                        context,
                        ""
                    )
                }
            )
        }
    }

    fun getDrinkContainers(drinkType: DrinkType?) : List<DrinkContainer> {
        // A null drinkType passes a null key, and the manager decides what that lists.
        val typeArray = CandyDrinkAssistantManager.getAvailableContainerForTech("TNF", drinkType?.key)
        val iconArray = CandyDrinkAssistantManager.getAvailableIconsForContainer(typeArray)
        val stringArray = initStrings(typeArray, keysContainer, containerStringKeys)
        return typeArray.mapIndexed { i, type ->
            DrinkContainer(
                type,
                stringArray.getOrNull(i) ?: " ",
                iconArray.getOrNull(i)?.let {
                    CandyUIUtility.getResourceIdWithString(
                        it,
                        context,
                        ""
                    )
                }
            )
        }
    }

    fun getDrinkTemperatures(drinkType: DrinkType?, drinkContainer: DrinkContainer?) : List<DrinkTemperature> {
        // A null type or container is passed on as a null key, the same way as for containers.
        val typeArray = CandyDrinkAssistantManager.getAvailableStartTempForTech("TNF", drinkType?.key, drinkContainer?.key)
        val iconArray = CandyDrinkAssistantManager.getAvailableIconsForTemperature(typeArray)
        val stringArray = initStrings(typeArray, keysTemperature, temperatureStringKeys)
        return typeArray.mapIndexed { i, type ->
            DrinkTemperature(
                type,
                stringArray.getOrNull(i) ?: " ",
                iconArray.getOrNull(i)?.let {
                    CandyUIUtility.getResourceIdWithString(
                        it,
                        context,
                        ""
                    )
                }
            )
        }
    }

    fun getSuggestedTime(type: DrinkType, container: DrinkContainer, temperature: DrinkTemperature) : Int {
        val cooling = CandyDrinkAssistantManager.getTimeWith(type.key, container.key, temperature.key, "TNF")
        val rapidCooling = CandyDrinkAssistantManager.getTimeWith(type.key, container.key, temperature.key, "ST e FF")
        // The two lookups differ only in the technology string, and the larger value wins. For
        // example, 30 and 45 give 45.
        return max(cooling, rapidCooling)
    }


    companion object {
        private const val KEY_SMART_DRINK_PREFERENCE = "key_smart_drink_preference"
        const val NOTIFICATION_ID = "SmartDrinkAssistantNotification"


        /**
         * This array runs in parallel with drinksStringKeys: the key at index i maps to the label
         * key at the same index. Index 0 is the placeholder entry.
         */
        private val keysDrink = arrayOf(
            "Select drink",
            "Wine",
            "Spirits",
            "Beer",
            "Soft drink",
            "Juice",
            "Water"
        )

        /**
         * Runs in parallel with containerStringKeys. Both arrays have ten entries and must keep
         * the same order.
         */
        private  val keysContainer = arrayOf(
            "Select container",
            "33 cl Tin can",
            "50 cl Tin can",
            "66 cl Glass bottle",
            "75 cl Glass bottle",
            "50 cl Plastic bottle",
            "1 lt Plastic bottle",
            "1.5 lt Plastic bottle",
            "1 lt Carton package",
            "1.5 lt Carton package"
        )

        /**
         * Runs in parallel with temperatureStringKeys. Both arrays have three entries.
         */
        private val keysTemperature = arrayOf(
            "Select temperature",
            "Ambient",
            "Warm"
        )

        private val drinksStringKeys = arrayOf(
            "NFC_RF_FUNCTIONS_SMART_DRINK_SELECTDRINK",
            "NFC_RF_ASSISTANT_WINE",
            "NFC_RF_ASSISTANT_SPIRITS",
            "NFC_RF_ASSISTANT_BEER",
            "NFC_RF_ASSISTANT_SOFT_DRINK",
            "NFC_RF_ASSISTANT_JUICE",
            "NFC_RF_ASSISTANT_WATER"
        )

        private val containerStringKeys = arrayOf(
            "NFC_RF_FUNCTIONS_SMART_DRINK_SELECTCONTAINER",
            "NFC_RF_ASSISTANT_33_CL_CAN",
            "NFC_RF_ASSISTANT_50_CL_CAN",
            "NFC_RF_ASSISTANT_66_GLASS_BOTTLE",
            "NFC_RF_ASSISTANT_75_GLASS_BOTTLE",
            "NFC_RF_ASSISTANT_50_PLASTIC_BOTTLE",
            "NFC_RF_ASSISTANT_1_PLASTIC_BOTTLE",
            "NFC_RF_ASSISTANT_15_PLASTIC_BOTTLE",
            "NFC_RF_ASSISTANT_1_CARTON_PACKAGE",
            "NFC_RF_ASSISTANT_15_CARTON_PACKAGE"
        )

        private val temperatureStringKeys = arrayOf(
            "NFC_RF_FUNCTIONS_SMART_DRINK_SELECTTEMPERATURE",
            "NFC_RF_ASSISTANT_AMBIENT",
            "NFC_RF_ASSISTANT_WARM"
        )
    }

    /**
     * Produces one localized label per key, in the same order as keys, so callers can index it
     * next to the icon list.
     */
    private fun initStrings(keys: ArrayList<String> , values: Array<String>, stringkey: Array<String>) : List<String> {
        val list = ArrayList<String>()
        for(key in keys) {
            // For example, "wine" matches "Wine" at index 1 and resolves to NFC_RF_ASSISTANT_WINE.
            // A key with no match falls back to index 0, the placeholder label.
            val k = stringkey[search(values, key)]
            list.add(CandyStringUtility.localizedPrograName(k, context))
        }
        return list
    }


    /**
     * Compares without regard to case and scans the whole array without stopping early. If several
     * entries match, the last one wins. With no match, it returns 0.
     */
    private fun search(voices: Array<String>, k: String): Int {
        var i: Int = 0
        voices.forEachIndexed{
            x, s -> if(s.equals(k, true)) {
                i = x
            }
        }
        return i
    }
}
