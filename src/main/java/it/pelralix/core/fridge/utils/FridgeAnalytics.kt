/*
 * Holds the page names that fridge screens report and a single entry point that forwards them; for
 * example, TipDetailFragment sends FRIDGE_PAGE_TIPS_DETAIL from its onResume.
 */
package it.pelralix.core.fridge.utils

import it.pelralix.core.classes.CandyAnalyticsManager

const val FRIDGE_PAGE_HOME = "FR_V00 00_home"

const val FRIDGE_PAGE_TEMPERATURE = "FR_V03 00_temperature"

const val FRIDGE_PAGE_INVENTORY = "FR_V04 00_inventory"

const val FRIDGE_PAGE_SHOPPING_LIST = "FR_V05 00_shoppinglist_swipe"

const val FRIDGE_PAGE_FOOD_LOCATOR = "FR_V06 01_food-Locator"

const val FRIDGE_PAGE_FOOD_LOCATOR_DETAIL = "FR_V06 02_food-Dessert"

const val FRIDGE_PAGE_DRINK_ASSISTANT_TYPE = "FR_V06 03_smart-Assistant"

const val FRIDGE_PAGE_DRINK_ASSISTANT_TEMPERATURE = "FR_V06 05_smart-Assistant"

const val FRIDGE_PAGE_DRINK_ASSISTANT_DETAIL = "FR_V06 06_smart-Assistant"

const val FRIDGE_PAGE_DRINK_ASSISTANT_CONTAINER = "FR_V06 04_smart-Assistant"

const val FRIDGE_PAGE_TIPS_CATEGORIES = "FR_V06 09_tips"

const val FRIDGE_PAGE_TIPS_CATEGORY = "FR_V06 010_tips-Category"

const val FRIDGE_PAGE_TIPS_DETAIL = "FR_V06 011_tips-Single"

const val FRIDGE_PAGE_SETTINGS = "FR_V07 01_settings"

const val FRIDGE_PAGE_STATISTICS = "FR_V08 00_stats"

/**
 * The page string is passed on unchanged to logPage on the shared CandyAnalyticsManager instance,
 * so a page name is reported exactly as written.
 */
fun logAnalytic(page: String) {
    CandyAnalyticsManager.getInstance().logPage(page)
}
