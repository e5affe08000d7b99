package it.pelralix.core.oven.ui.interfaces

import it.pelralix.core.oven.Constants

/**
 * This interface represents the Callback functions for choosing an oven cavity
 */
interface IChooseCavityListener {

    /**
     * Key method of communication to indicate the cavity type chosen by user
     */
    fun onCavityChoosen(cavityType: Constants.CavityType)

    /**
     * a callback function to indicate user has confirmed the choice
     */
    fun onConfirm()
}
