/*
 * The hosting activity implements this contract so the login form can hand over validated
 * credentials.
 */
package it.pelralix.core.activities.outofthebox.login

interface LoginDelegate {

    fun logIn(email: String, password: String)

}
