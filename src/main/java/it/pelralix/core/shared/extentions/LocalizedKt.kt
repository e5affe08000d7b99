package it.pelralix.core.shared.extentions

/*
 * Plain-call forms of the localized extensions (IntKt, StringKt), as the screens call them:
 * localized(R.string.X), localized("KEY"), localizeAndFromat(R.string.X, arg).
 * Written by P4 (the washer screens call them); the shared part may fold them into IntKt/StringKt.
 */

fun localized(stringId: Int): String = stringId.localized()

fun localized(key: String, vararg strings: String): String = key.localized(*strings)

fun localizeAndFromat(stringId: Int, vararg strings: String): String = stringId.localizeAndFromat(*strings)
