package it.pelralix.core.oven.ui.activities.recipes

/**
 * One section of the oven recipe filter screen: a tag category (its title) and its filter items.
 */
class OVFiltersSection(var title: String, var items: List<OVFilterItem>)
