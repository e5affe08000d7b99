/*
 * The three screens the welcome flow can be in.
 */
package it.pelralix.core.activities.outofthebox

enum class WelcomeState {
    WELCOME,
    LOGIN,
    SIGNUP
}
