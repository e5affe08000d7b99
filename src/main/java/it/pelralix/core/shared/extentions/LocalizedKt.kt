package it.pelralix.core.shared.extentions

/*
 * Plain-call form of Int.localizeAndFromat (IntKt), as the Zelig screens call it:
 * localizeAndFromat(R.string.X, arg). Written by P4; the shared part may fold it into IntKt.
 */

fun localizeAndFromat(stringId: Int, vararg strings: String): String = stringId.localizeAndFromat(*strings)
