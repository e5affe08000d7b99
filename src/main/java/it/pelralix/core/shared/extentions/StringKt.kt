/*
 * Treats the string itself as the lookup passed to CandyStringUtility.internationalize, with
 * optional format arguments.
 */
package it.pelralix.core.shared.extentions

import it.pelralix.core.CandyApplication
import it.pelralix.core.classes.utilities.CandyStringUtility

fun String.localized(vararg strings : String): String = CandyStringUtility.internationalize(CandyApplication.getAppContext(), this, *strings)
