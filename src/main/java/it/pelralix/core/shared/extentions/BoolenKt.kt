package it.pelralix.core.shared.extentions

/**
 * Returns 1 if this is true, 0 otherwise (also when null).
 */

fun Boolean?.getInt() = if (this == true) 1 else 0


/**
 * Non-null overload, picked for a plain Boolean so no null check runs.
 */
fun Boolean.getInt() = if (this) 1 else 0

/**
 * 1 for true, 0 for false, as a property.
 */
val Boolean.int: Int
    @JvmName("intValue") get() = getInt()
