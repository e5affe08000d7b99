/*
 * Prints a start-recipe error's stack trace, ignoring null errors.
 */
package it.pelralix.core.oven.ui.activities

internal object StartRecipeErrorHandler : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e?.printStackTrace()
    }
}
