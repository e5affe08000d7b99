package it.pelralix.core.shared.extentions

import it.pelralix.core.CandyApplication
import it.pelralix.core.classes.utilities.CandyStringUtility

/**
 * The string resource in the app's language, with its placeholders filled from strings, in the
 * call form localized(R.string.X, ...) that screens use.
 */
fun localized(resId: Int, vararg strings: String): String = CandyStringUtility.internationalize(CandyApplication.getAppContext(), resId, *strings)
