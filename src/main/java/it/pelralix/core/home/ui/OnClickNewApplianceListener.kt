/*
 * Callback without arguments, signalled when the new-appliance action is clicked.
 */
package it.pelralix.core.home.ui

interface OnClickNewApplianceListener {
    fun onClickNewAppliance()
}
