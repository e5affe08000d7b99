/*
 * Callback contract reporting whether a tank is validated, or that the check failed.
 */
package it.pelralix.core.connectionmanager

interface TankValidatedCallback{
  fun onResult(isTankValidated:Boolean)
  fun onFailure()
}
