/*
 * Prints the stack trace of any running-program alert error.
 */
package it.pelralix.core.oven.ui.activities

internal object RunningProgramAlertErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
