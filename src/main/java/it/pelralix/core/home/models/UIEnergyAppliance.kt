/*
 * Adds to the home appliance entry a flag for energy usage support, false unless given.
 */
package it.pelralix.core.home.models

import it.pelralix.core.customviews.CandyApplianceView

class UIEnergyAppliance(
    name: Int,
    icon: Int,
    route: NavigationRoute,
    view: CandyApplianceView,
    val isEnergyUsageSupported: Boolean = false
) : UIAppliance(name, icon, route, view)
