/*
 * Callback contract with three outcomes: user disabled, user not disabled, or failure.
 */
package it.pelralix.core.connectionmanager

interface UserZeligDisabledCallback{
  fun onUserDisabled()
  fun onUserNotDisabled()
  fun onFailure()
}
