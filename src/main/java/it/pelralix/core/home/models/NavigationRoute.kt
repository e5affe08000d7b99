/*
 * Route keys for home screens; AppliancesRepository assigns one per appliance type and sorts by
 * it.
 */
package it.pelralix.core.home.models

enum class NavigationRoute {
    HOME,
    MICROWAVE_OVEN,
    SOUS_VIDE,
    SMART_STEAM,
    CHEST_FREEZER,
    WINE_COOLER,
    OVEN,
    DISHWASHER,
    WASHER,
    WASHER_DRYER,
    FRIDGE,
    HOB,
    HOOD,
    TUMBLE_DRYER,
    VACUUM_CLEANER
}
