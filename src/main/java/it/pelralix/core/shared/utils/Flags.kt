/*
 * A type carrying one Long bit pattern, which toBitMask wraps for BitMask arithmetic.
 */
package it.pelralix.core.shared.utils

interface Flags {
    val bit: Long

    fun toBitMask(): BitMask {
        return BitMask(bit)
    }
}
