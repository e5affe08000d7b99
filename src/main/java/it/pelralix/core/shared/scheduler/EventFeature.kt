/*
 * Lists scheduler event features, each with a string value equal to its constant name and a
 * per-feature removeOnLogout flag.
 */
package it.pelralix.core.shared.scheduler

enum class EventFeature(val value: String) {
    FridgeInventory("FridgeInventory"),
    HobRecipeStep("HobRecipeStep"),
    FridgeDrinkAssistant("FridgeDrinkAssistant"),
    WasherReminder("WasherReminder"),
    NfcCleanFilter("NfcCleanFilter"),
    NfcAutoClean("NfcAutoClean"),
    NfcWasherReminder("NfcWasherReminder");

    /**
     * The when has no else branch, so any new constant must be added to one branch before this
     * compiles.
     */
    val removeOnLogout: Boolean
        get() = when (this) {
            FridgeInventory,
            HobRecipeStep,
            FridgeDrinkAssistant -> true
            WasherReminder,
            NfcCleanFilter,
            NfcAutoClean,
            NfcWasherReminder -> false
        }
}
