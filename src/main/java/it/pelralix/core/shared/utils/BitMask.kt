/*
 * Wraps a Long of OR-ed Flags bits with infix and operator helpers that combine, test and flip
 * them; enabledBitMaskValues maps a mask, Long or Int to the enum constants whose bits are all
 * set.
 */
package it.pelralix.core.shared.utils

class BitMask(val value: Long) {
    infix fun or(other: BitMask) = this + other
    infix fun or(other: Flags) = this + other
    infix fun xor(other: Flags) = this.unset(other)

    /**
     * True only when every bit of the flag is set, so a flag whose bit is 0 always matches.
     */
    operator fun contains(other: Flags): Boolean = (value and other.bit) == other.bit
}

infix fun Flags.and(other: Long): BitMask = BitMask(bit and other)

infix fun <T : Flags> Flags.or(other: T): BitMask = BitMask(bit or other.bit)

operator fun Flags.contains(other: Long): Boolean = (bit and other) == other

operator fun Flags.plus(other: Flags): BitMask = BitMask(bit or other.bit)

inline fun <reified T> enabledBitMaskValues(value: Long): List<T> where T : Enum<T>, T : Flags =
    enabledBitMaskValues<T>(BitMask(value))

infix fun BitMask.or(other: Flags): BitMask = BitMask(value or other.bit)

operator fun BitMask.plus(other: BitMask): BitMask = BitMask(value or other.value)

operator fun BitMask.plus(other: Flags): BitMask = BitMask(value or other.bit)

/**
 * An empty mask has no flags; a positive mask never contains a zero bit.
 */
fun <T : Flags> BitMask.hasFlag(which: T): Boolean {
    // A negative mask skips this zero-bit guard, so a zero bit counts as set there.
    if (value == 0L || (value > 0L && which.bit == 0L)) return false
    return (value and which.bit) == which.bit
}

/**
 * XOR flips the flag's bits: 0b101 with bit 0b100 gives 0b001, with bit 0b010 gives 0b111.
 */
fun <T : Flags> BitMask.unset(which: T): BitMask = BitMask(value xor which.bit)

inline fun <reified T> enabledBitMaskValues(mask: BitMask): List<T> where T : Enum<T>, T : Flags =
    enumValues<T>().filter { mask.hasFlag(it) }

inline fun <reified T> enabledBitMaskValues(value: Int): List<T> where T : Enum<T>, T : Flags =
    enabledBitMaskValues<T>(BitMask(value.toLong()))
