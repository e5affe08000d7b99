/*
 * Callback contract with three outcomes: user subscribed, user not subscribed, or failure.
 */
package it.pelralix.core.connectionmanager

interface UserZeligSubscriptionCallback{
  fun onUserSubscribed()
  fun onUserNotSubscribed()
  fun onFailure()
}
