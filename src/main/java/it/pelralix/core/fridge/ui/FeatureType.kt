/*
 * Maps each CandyFridge fridge feature to a UI group, a title string resource, a description
 * string resource and a dialog flag. The enum lets screens look up the feature's texts and group
 * from one entry.
 */
package it.pelralix.core.fridge.ui

import it.pelralix.core.R
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.models.appliances.CandyFridge.FridgeFeature

/**
 * requiresDialog defaults to false, and no entry below overrides it, so every entry reports false.
 * featureGroup is null only for NONE.
 */
enum class FeatureType(val feature: CandyFridge.FridgeFeature,
                       val featureGroup: FeatureGroup?,
                       val titleRes: Int,
                       val descriptionRes: Int,
                       val requiresDialog: Boolean = false) {
    /**
     * NONE has no group and uses FR_FRIDGE for both its title and its description.
     */
    NONE(
            FridgeFeature.FridgeFeatureNone, null,
            R.string.FR_FRIDGE, R.string.FR_FRIDGE
    ),

    ECO(
            FridgeFeature.FridgeFeatureEco, FeatureGroup.ECO,
            R.string.FR_ECO_MODE, R.string.FR_DESC_ECO_MODE
    ),

    SUPER_FREEZING(
            FridgeFeature.FridgeFeatureSuperFreezing, FeatureGroup.SUPER_FREEZING,
            R.string.FR_SUPER_FREEZING, R.string.FR_DESC_SUPER_FREEZING
    ),

    /**
     * SUPER_BOOST shares the SUPER_FREEZING group, so grouping entries by featureGroup places it
     * beside SUPER_FREEZING.
     */
    SUPER_BOOST(
            FridgeFeature.FridgeFeatureSuperBoost, FeatureGroup.SUPER_FREEZING,
            R.string.NFC_RF_FUNCTIONS_SUPER_BOOST_NAME, R.string.NFC_RF_FUNCTION_SUPER_BOOST_DESCRIPTION
    ),

    SUPER_COOLING(
            FridgeFeature.FridgeFeatureSuperCooling, FeatureGroup.SUPER_COOLING,
            R.string.NFC_RF_FUNCTIONS_SUPER_COOLING_NAME, R.string.NFC_RF_FUNCTIONS_SUPER_COOLING_DESCRIPTION
    ),

    SMART_DRINK_ASSISTANT(
            FridgeFeature.FridgeFeatureIceDrinkAssistant, FeatureGroup.ICE_DRINK,
            R.string.NFC_RF_FUNCTIONS_SMART_DRINK_NAME, R.string.NFC_RF_FUNCTIONS_SMART_DRINK_DESCRIPTION
    ),

    /**
     * This entry, PURACTION_EVO and ALWAYS_FRESH all belong to the ANTI_BACTERIAL group, which
     * makes it the largest group, with three entries.
     */
    ANTI_BACTERIAL(
            FridgeFeature.FridgeFeatureAntibacterial, FeatureGroup.ANTI_BACTERIAL,
            R.string.NFC_RF_FUNCTIONS_SUPER_ANTIBATTERIAL_NAME, R.string.NFC_RF_FUNCTIONS_SUPER_ANTIBATTERIAL_DESCRIPTION
    ),

    PURACTION_EVO(
            FridgeFeature.FridgeFeaturePuractionEvo, FeatureGroup.ANTI_BACTERIAL,
            R.string.NFC_RF_FUNCTIONS_SUPER_PUREACTION_NAME, R.string.NFC_RF_FUNCTIONS_SUPER_PUREACTION_DESCRIPTION_FF
    ),

    ALWAYS_FRESH(
            FridgeFeature.FridgeFeatureAlwaysFresh, FeatureGroup.ANTI_BACTERIAL,
            R.string.NFC_RF_FUNCTIONS_ALWAYS_FRESH_NAME, R.string.NFC_RF_FUNCTIONS_ALWAYS_FRESH_DESCRIPTION
    );
}
