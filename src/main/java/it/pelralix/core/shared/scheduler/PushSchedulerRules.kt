/*
 * Stores a push schedule as one compact string in `rules` and exposes each field through typed
 * properties that parse and rewrite that string in place. Every getter and setter goes through
 * machGroup, which checks the whole string against the pattern and returns one capture group, so
 * nothing is cached and each access parses again. When the string does not match, getters fall
 * back to Yearly, 0 or an empty mask and setters change nothing. The nested enums give the bit
 * values used inside the month, week, day and day-in-month masks.
 */
package it.pelralix.core.shared.scheduler

import it.pelralix.core.shared.utils.BitMask
import it.pelralix.core.shared.utils.Flags

class PushSchedulerRules(var rules: String = "Y0.0.0.0.0") {

    // Constant Data
    // Format: cadency letter, frequency, then months, weeks, days and days-in-month bit masks
    private val regexString = "^([YMWD])(\\d+)\\.(\\d+)\\.(\\d+)\\.(\\d+)\\.(\\d+)$"
    private val regex = regexString.toRegex()

    enum class Cadency(val value: String) {
        Yearly ("Y"),
        Monthly("M"),
        Weekly("W"),
        Daily("D");

        companion object {
            @JvmStatic
            fun with(value: String) : Cadency {
                // Matching ignores case, and any letter other than D, M or W becomes Yearly.
                return when (value.uppercase()) {
                    "D" -> Daily
                    "M" -> Monthly
                    "W" -> Weekly
                    else -> Yearly
                }
            }
        }
    }

    /**
     * Each month owns one bit, from January at 1 up to December at 2048.
     */
    enum class Month(override val bit: Long): Flags {
        Undefined(0),
        January(1L shl 0),
        February(1L shl 1),
        March(1L shl 2),
        April(1L shl 3),
        May(1L shl 4),
        June(1L shl 5),
        July(1L shl 6),
        August(1L shl 7),
        September(1L shl 8),
        October(1L shl 9),
        November(1L shl 10),
        December(1L shl 11);

        companion object {
            @JvmStatic
            fun with(value: Long): Month {
                // Only a single exact bit maps to a month, so a combined mask such as 5 (January
                // plus March) or 0 gives Undefined.
                return values().firstOrNull { it.bit == value}?: Undefined
            }
        }
    }

    enum class Week(override val bit: Long): Flags {
        Undefined(0),
        First(1L shl 0),
        Second(1L shl 1),
        third(1L shl 2),
        fourth(1L shl 3);

        companion object {
            @JvmStatic
            fun with(value: Long): Week {
                return values().firstOrNull { it.bit == value}?: Undefined
            }
        }
    }

    /**
     * Sunday holds the lowest bit (1) and Saturday the highest (64).
     */
    enum class Day(override val bit: Long): Flags {
        Undefined(0),
        Sunday(1L shl 0),
        Monday(1L shl 1),
        Tuesday(1L shl 2),
        Wednesday(1L shl 3),
        Thursday(1L shl 4),
        Friday(1L shl 5),
        Saturday(1L shl 6);

        companion object {
            @JvmStatic
            fun with(value: Long): Day {
                return values().firstOrNull { it.bit == value}?: Undefined
            }
        }
    }

    /**
     * Day n sits at bit n-1, so Day31 is 1 shl 30.
     */
    enum class DayInMonth(override val bit: Long): Flags {
        Undefined(0),
        Day1(1L shl 0),
        Day2(1L shl 1),
        Day3(1L shl 2),
        Day4(1L shl 3),
        Day5(1L shl 4),
        Day6(1L shl 5),
        Day7(1L shl 6),
        Day8(1L shl 7),
        Day9(1L shl 8),
        Day10(1L shl 9),
        Day11(1L shl 10),
        Day12(1L shl 11),
        Day13(1L shl 12),
        Day14(1L shl 13),
        Day15(1L shl 14),
        Day16(1L shl 15),
        Day17(1L shl 16),
        Day18(1L shl 17),
        Day19(1L shl 18),
        Day20(1L shl 19),
        Day21(1L shl 20),
        Day22(1L shl 21),
        Day23(1L shl 22),
        Day24(1L shl 23),
        Day25(1L shl 24),
        Day26(1L shl 25),
        Day27(1L shl 26),
        Day28(1L shl 27),
        Day29(1L shl 28),
        Day30(1L shl 29),
        Day31(1L shl 30);

        companion object {
            @JvmStatic
            fun withInt(value: Int): DayInMonth {
                // Takes the calendar day number, not the bit value; 0 and anything outside 1 to 31
                // give Undefined.
                return when (value) {
                    0 ->  Undefined
                    1 ->  Day1
                    2 ->  Day2
                    3 ->  Day3
                    4 ->  Day4
                    5 ->  Day5
                    6 ->  Day6
                    7 ->  Day7
                    8 ->  Day8
                    9 ->  Day9
                    10 ->  Day10
                    11 ->  Day11
                    12 ->  Day12
                    13 ->  Day13
                    14 ->  Day14
                    15 ->  Day15
                    16 ->  Day16
                    17 ->  Day17
                    18 ->  Day18
                    19 ->  Day19
                    20 ->  Day20
                    21 ->  Day21
                    22 ->  Day22
                    23 ->  Day23
                    24 ->  Day24
                    25 ->  Day25
                    26 ->  Day26
                    27 ->  Day27
                    28 ->  Day28
                    29 ->  Day29
                    30 ->  Day30
                    31 ->  Day31
                    else -> Undefined
                }
            }
        }
    }


    // Property
    private fun machGroup(index: Int) : MatchGroup? {
        // A null result here is what every property treats as an unset or unreadable field.
        if (!isValid) {
            return null
        }

        // Group 0 is the whole match and groups 1 to 6 are the fields; the search is redone on
        // every call, so positions always fit the current string.
        val result = regex.find(rules) ?: return null
        return result.groups.get(index)
    }

    val isValid get(): Boolean = regex.matches(rules)

    var cadency: Cadency
        get() {
            val group = machGroup(1)
            val value : String = group?.value ?: "Y"
            return Cadency.with(value)
        }
        set(value) {
            val group = machGroup(1) ?: return
            // Only the matched characters are replaced, so "Y0.0.0.0.0" set to Daily becomes
            // "D0.0.0.0.0".
            rules = rules.replaceRange(group.range, value.value).toString()
        }

    var cadencyFrequency : Int
        get() {
            val group = machGroup(2) ?: return 0
            // A digit run too large for an Int reads as 0.
            return group.value.toIntOrNull() ?: 0
        }
        set(value) {
            val group = machGroup(2) ?: return
            // Setting 12 on "Y0.0.0.0.0" gives "Y12.0.0.0.0"; later fields shift, which is why
            // each access finds its group again.
            rules = rules.replaceRange(group.range, value.toString()).toString()
        }

    var months : BitMask
        get() {
            val group = machGroup(3) ?: return BitMask(0)
            // A value too large for a Long reads as an empty mask.
            return BitMask(group.value.toLongOrNull() ?: 0)
        }
        set(value) {
            val group = machGroup(3) ?: return
            // Writing a mask of 5 (January plus March) gives "Y0.5.0.0.0".
            rules = rules.replaceRange(group.range, value.value.toString()).toString()
        }

    var weeks : BitMask
        get() {
            val group = machGroup(4) ?: return BitMask(0)
            return BitMask(group.value.toLongOrNull() ?: 0)
        }
        set(value) {
            val group = machGroup(4) ?: return
            rules = rules.replaceRange(group.range, value.value.toString()).toString()
        }

    var days : BitMask
        get() {
            val group = machGroup(5) ?: return BitMask(0)
            return BitMask(group.value.toLongOrNull() ?: 0)
        }
        set(value) {
            val group = machGroup(5) ?: return
            rules = rules.replaceRange(group.range, value.value.toString()).toString()
        }

    var daysInMonth : BitMask
        get() {
            val group = machGroup(6) ?: return BitMask(0)
            return BitMask(group.value.toLongOrNull() ?: 0)
        }
        set(value) {
            val group = machGroup(6) ?: return
            rules = rules.replaceRange(group.range, value.value.toString()).toString()
        }

}
