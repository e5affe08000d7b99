/*
 * Appliance kinds that CNYAnalytics maps to analytics strings; blank is used when no kind is
 * supplied.
 */
package it.pelralix.core.shared.analytics

enum class CNYApplianceType {
    blank,
    washer,
    fridge,
    oven,
    hob,
    dishwasher,
    hood,
    microwave,
    tumbleDryer,
    washerDryer,
    vacuumCleaner,
    chestFreezer,
    sousVide,
    smartSteam,
    wineCooler
}
