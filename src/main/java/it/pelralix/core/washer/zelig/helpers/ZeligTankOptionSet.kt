/*
 * Tank flags, each a distinct bit, with none as zero; with() maps a value back only on an exact
 * match.
 */
package it.pelralix.core.washer.zelig.helpers

import it.pelralix.core.shared.utils.Flags

enum class ZeligTankOptionSet(override val bit: Long) : Flags {
    none(0),
    tankA(1L shl 0),
    tankB(1L shl 1),
    tankC(1L shl 2),
    tankD(1L shl 3),
    tankEmptyDetected(1L shl 4),
    lossOfConnectionDetected(1L shl 5),
    receivedResTA144(1L shl 6),
    receivedResTA143(1L shl 7);

    companion object {

        @JvmStatic
        fun with(value: Long): ZeligTankOptionSet {
            // Combined values fail here: 3, which is tankA plus tankB, returns none.
            values().forEach {
                if (it.bit == value) return it
            }
            return none
        }
    }
}
