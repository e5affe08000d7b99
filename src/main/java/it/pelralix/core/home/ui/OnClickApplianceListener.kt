/*
 * Callback receiving the tapped appliance; HomeViewModel implements it to publish selections.
 */
package it.pelralix.core.home.ui

import it.pelralix.core.home.models.UIAppliance

interface OnClickApplianceListener {
    fun onClickAppliance(item: UIAppliance)
}
