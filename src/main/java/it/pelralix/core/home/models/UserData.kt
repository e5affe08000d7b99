/*
 * Holds a user's display name, surname and email as plain values.
 */
package it.pelralix.core.home.models

data class UserData(val name: String, val surname: String, val email: String)
