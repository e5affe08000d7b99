/*
 * Maps the washer's four tank flags isRtaA to isRtaD (indices 0 to 3, letters A to D) to display
 * text and option sets. A tank argument of -1 stands for every flagged tank, taken in A to D
 * order. tankString joins their letters with " - ", and tankBullets puts each localized tank label
 * on its own bulleted line. The other functions pick the first flagged tank or test whether no
 * tank or every tank is flagged.
 */
package it.pelralix.core.washer.zelig.utilities

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.washer.axibianca.model.Washer
import it.pelralix.core.washer.zelig.helpers.ZeligTankOptionSet

object ZeligTankUtils {

    /**
     * Example: tank -1 with only isRtaA and isRtaC set gives "A - C"; tank 2 gives "C"; tank 7
     * gives an empty string.
     */
    fun tankString(washer : Washer, tank: Int): String {

        var string = ""
        // -1 means every tank that still has to be changed
        val tanks = if (tank != -1) {
            intArrayOf(tank)
        } else {
            getTanksToChange(washer)
        }

        for (tank in tanks) {
            // The separator goes in only once something non-blank has been written, so the first
            // letter never gets a leading dash.
            if (string.isNotBlank()) string += " - "
            string += getStringForTank(tank)
        }

        return string
    }

    /**
     * Returns the indices of flagged tanks in ascending order. The array is empty when no tank is
     * flagged, and then both string builders return an empty string.
     */
    private fun getTanksToChange(washer : Washer) : IntArray {

        val tanks = mutableListOf<Int>()
        if (washer.isRtaA) tanks.add(0)
        if (washer.isRtaB) tanks.add(1)
        if (washer.isRtaC) tanks.add(2)
        if (washer.isRtaD) tanks.add(3)

        return tanks.toIntArray()
    }

    fun getStringForTank(tank: Int): String {

        return when (tank) {
            0 -> "A"
            1 -> "B"
            2 -> "C"
            3 -> "D"
            else -> ""
        }
    }

    fun tankBullets(washer: Washer, tankId: Int): String {

        var string = ""
        val tanks = if (tankId != -1) {
            intArrayOf(tankId)
        } else {
            getTanksToChange(washer)
        }

        for (tank in tanks) {
            // Each bullet begins with a newline, so a non-empty result starts with a line break;
            // ZELIG_TANK_OBJECT is filled with the tank's letter.
            string += getBulletForTank(tank)
        }

        return string

    }

    private fun getBulletForTank(tank: Int): String {

        return when (tank) {
            0 -> "\n• ${CandyStringUtility.internationalize(CandyApplication.getAppContext(), R.string.ZELIG_TANK_OBJECT, *arrayOf("A"))}"
            1 -> "\n• ${CandyStringUtility.internationalize(CandyApplication.getAppContext(), R.string.ZELIG_TANK_OBJECT, *arrayOf("B"))}"
            2 -> "\n• ${CandyStringUtility.internationalize(CandyApplication.getAppContext(), R.string.ZELIG_TANK_OBJECT, *arrayOf("C"))}"
            3 -> "\n• ${CandyStringUtility.internationalize(CandyApplication.getAppContext(), R.string.ZELIG_TANK_OBJECT, *arrayOf("D"))}"
            else -> ""
        }
    }

    /**
     * Uses the same A to D priority as getTanksToChange but returns only the first flagged index;
     * returns null when no tank is flagged.
     */
    fun getFirstEmpty(washer: Washer): Int? {
        return when {
            washer.isRtaA -> 0
            washer.isRtaB -> 1
            washer.isRtaC -> 2
            washer.isRtaD -> 3
            else -> null
        }
    }

    fun zeligTankOptionSet(washer: Washer, tank : Int): ZeligTankOptionSet {

        // A negative index picks the first flagged tank. If no tank is flagged, it falls through
        // the index checks and ends at tankA, as does any index above 3.
        if (tank < 0){
            if (washer.isRtaA) return ZeligTankOptionSet.tankA
            if (washer.isRtaB) return ZeligTankOptionSet.tankB
            if (washer.isRtaC) return ZeligTankOptionSet.tankC
            if (washer.isRtaD) return ZeligTankOptionSet.tankD
        }

        if (tank == 0) return ZeligTankOptionSet.tankA
        if (tank == 1) return ZeligTankOptionSet.tankB
        if (tank == 2) return ZeligTankOptionSet.tankC
        if (tank == 3) return ZeligTankOptionSet.tankD
        else return ZeligTankOptionSet.tankA
    }

    fun everythingConfigured(washer: Washer): Boolean {
        return (!washer.isRtaA && !washer.isRtaB && !washer.isRtaC && !washer.isRtaD)
    }

    /**
     * True only when all four flags are set, so this and everythingConfigured are never both true.
     */
    fun isFirstTime(washer: Washer) : Boolean{
        return (washer.isRtaA && washer.isRtaB && washer.isRtaC && washer.isRtaD)
    }
}
