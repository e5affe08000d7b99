/*
 * Bundles an appliance view with name and icon resource ids and a route.
 */
package it.pelralix.core.home.models

import it.pelralix.core.customviews.CandyApplianceView

open class UIAppliance(val name: Int, val icon: Int, val route: NavigationRoute, val view: CandyApplianceView)
