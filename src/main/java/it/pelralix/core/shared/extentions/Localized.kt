package it.pelralix.core.shared.extentions

import it.pelralix.core.CandyApplication
import it.pelralix.core.classes.utilities.CandyStringUtility

/*
 * Plain-function forms of the localisation helpers, for callers that write localized(R.string.X)
 * or localized("KEY", arg) or localizeAndFromat(R.string.X, arg) instead of the Int/String
 * extensions.
 */

fun localized(stringId: Int, vararg strings: String): String =
    CandyStringUtility.internationalize(CandyApplication.getAppContext(), stringId, *strings)

fun localized(key: String, vararg strings: String): String =
    CandyStringUtility.internationalize(CandyApplication.getAppContext(), key, *strings)

fun localizeAndFromat(stringId: Int, vararg strings: String): String =
    CandyStringUtility.internationalize(CandyApplication.getAppContext(), stringId, *strings)
