/*
 * Estimates a washer program's duration from a table of timing rows, parsed from a JSON asset when
 * the helper is constructed. Both public getTime overloads pack their inputs into a
 * ProgramDurationHelperModel and pass through time(), which clamps negative results to zero. The
 * private getTime picks a base duration by soil level, works out the program family and selects
 * one table row. getFinalTime then walks that row's option, steam, dry and spin entries in a fixed
 * order, each parsed by newTime. A signed entry shifts the running total, and an unsigned one
 * replaces it and ends the walk.
 */
package it.pelralix.core.washer.axibianca.helper

import com.amazonaws.util.IOUtils
import com.google.gson.Gson
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.models.appliances.CandyWasher
import it.pelralix.core.models.programs.CandyWasherProgram
import it.pelralix.core.washer.axibianca.model.Program
import it.pelralix.core.washer.axibianca.model.command.Command

/**
 * Strips every non-digit, so "+15" and "-15" both become "15", and a string with no digits becomes
 * empty.
 */
fun String.digitsOnly(): String {
    return this.replace("[^0-9]".toRegex(), "")
}

class ProgramDurationHelper {
    /**
     * Parsed rows of the timing table. If parsing fails the array is empty, and every lookup then
     * returns the soil-level duration unchanged.
     */
    private val jsonModelsFinal: Array<RemainingTime>

    init {
        val inputStream = CandyApplication.getAppContext().resources.assets.open(
            CandyApplication.getAppContext().getString(
                R.string.full_remaining_time_value
            )
        )
        val reader = IOUtils.toString(inputStream)
        val gson = Gson()
        // A parse failure is printed and turned into null, which the next line replaces with an
        // empty array.
        val decoded: Array<RemainingTime>? = try {
            gson.fromJson(reader, Array<RemainingTime>::class.java)
        } catch (e: Exception){
            e.printStackTrace()
            null
        }
        jsonModelsFinal = decoded ?: emptyArray()
    }

    /**
     * Produces the base duration and the single row that getFinalTime adjusts. Only the first row
     * left after filtering is used, so the table's order decides between several matches.
     */
    private fun getTime(model: ProgramDurationHelperModel): Int {
        val jsonListArray = jsonModelsFinal.asList()
        val program = model.program

        val initialTime: Int

        // Soil levels 1, 2 and 3 select the min, med and max defaults. Any other value, including
        // 0, uses the plain default duration.
        when (model.soilLevel) {
            1 -> {
                initialTime = program.defaultDurationMin
            }

            2 -> {
                initialTime = program.defaultDurationMed
            }

            3 -> {
                initialTime = program.defaultDurationMax
            }

            else -> {
                initialTime = program.defaultDuration
            }
        }
        var programType: WasherProgramFamily2

        // Dry takes precedence over steam. With both above zero the family is dry or washDry,
        // never a steam family.
        if (model.dry > 0) {
            programType = if (program is Program && program.isOnlyDry) {
                WasherProgramFamily2.dry
            } else {
                WasherProgramFamily2.washDry
            }
        } else if (model.steam > 0) {
            // isSteamOnlyProgram exists only on the Program subtype, so any other program type
            // with steam falls to washSteam.
            if (program is Program) {
                programType = if (program.isSteamOnlyProgram) {
                    WasherProgramFamily2.steam
                } else {
                    WasherProgramFamily2.washSteam
                }
            } else {
                programType = WasherProgramFamily2.washSteam
            }
        } else {
            programType = WasherProgramFamily2.wash
        }

        // Lower-casing here and in every filter makes all matches against the table
        // case-insensitive.
        val appliance_steamType = program.steamType?.lowercase()
        var modelFinal: List<RemainingTime>

        // Steam type "s" with program code 4 is kept apart from everything else. It uses only its
        // own rows, ignoring family, and every other program has those rows removed before family
        // filtering.
        if (appliance_steamType == "s" && program.programCode == 4) {
            // only the entries of steam type "s" for program code 4, without family filtering
            modelFinal = jsonListArray.filter {
                it.steamType.lowercase() == "s" && it.programCode == "4"
            }
        } else {
            modelFinal = jsonListArray.filter {
                !(it.steamType.lowercase() == "s" && it.programCode == "4")
            }
            when (programType) {
                WasherProgramFamily2.wash -> {
                    // For plain washes the family alone does not pick the rows. A washer reporting
                    // dry support uses "Wash (WD)" rows matched on drying type; any other washer
                    // uses "Wash (WM)" rows.
                    val washer = model.washer as? CandyWasher
                    if (washer != null && washer.supportsDry()) {
                        //if is wash & dry
                        modelFinal = modelFinal.filter { it.programType.lowercase() == "Wash (WD)".lowercase() }
                            .filter { it.dryType.lowercase() == program.dryingType?.lowercase() }
                    } else {
                        //if is only wash
                        modelFinal = modelFinal.filter { it.programType.lowercase() == "Wash (WM)".lowercase() }
                    }
                }

                WasherProgramFamily2.dry -> {
                    var finalDryType = program.dryingType
                    // Dry setting 9 forces drying type "w" for the match, overriding the program's
                    // own drying type.
                    if (program.dry == 9) {
                        finalDryType = "w"
                    }

                    modelFinal = modelFinal.filter { it.programType.lowercase() == "Dry".lowercase() }
                        .filter { it.dryType.lowercase() == finalDryType?.lowercase() }
                }

                WasherProgramFamily2.washDry -> {
                    // A null drying type on the program matches no row here, so the list ends up
                    // empty and the fallback below applies.
                    modelFinal = modelFinal.filter { it.programType.lowercase() == "Wash + Dry".lowercase() }
                        .filter { it.dryType.lowercase() == program.dryingType?.lowercase() }
                }

                // Steam-only programs match on family alone, without checking steam type.
                WasherProgramFamily2.steam -> {
                    modelFinal = modelFinal.filter { it.programType.lowercase() == "Steam".lowercase() }
                }

                // Combined wash and steam rows must also match the program's steam type.
                WasherProgramFamily2.washSteam -> {
                    modelFinal = modelFinal.filter { it.programType.lowercase() == "Wash + Steam".lowercase() }
                        .filter { it.steamType.lowercase() == program.steamType?.lowercase() }
                }

                else -> {}
            }
        }

        // fall back to the first plain wash entry
        val timeTmp = modelFinal.firstOrNull() ?: jsonModelsFinal.firstOrNull {
            it.programType.lowercase() == "Wash (WM)".lowercase()
        }
        // With no matching row and no "Wash (WM)" row at all, timeTmp is null and getFinalTime
        // returns the base duration untouched.
        return getFinalTime(timeTmp, initialTime, model)
    }

    /**
     * Applies the row's adjustments in a fixed order: the optionMask flags from prewash to
     * aquaplus, then zoom, the steam level, the dry setting and finally spin 0. A step runs only
     * when its flag or value is set and its entry is non-empty. The first unsigned entry returns
     * at once, so no later step can change it. Example: base 60 with prewash "+10" and spin0 "-5"
     * at spin 0 gives 65; a hygiene entry of "150" would instead return 150 right after prewash.
     */
    private fun getFinalTime(timeTmp: RemainingTime?, timeInitial: Int, modelToSearch: ProgramDurationHelperModel): Int {
        val timeMin = timeTmp ?: return timeInitial
        var time = timeInitial

        // Tests a single bit. With optionMask 5, prewash (1) and anticrease (4) apply while
        // hygiene (2) does not.
        if (modelToSearch.optionMask and WasherDualOption.WasherDualOptionPreWash.rawValue == WasherDualOption.WasherDualOptionPreWash.rawValue) {
            if (timeMin.prewash.length > 0) {
                val newTimeData = newTime(time, timeMin.prewash)
                time = newTimeData.time
                if (newTimeData.stop) {
                    return time
                }
            }
        }
        if (modelToSearch.optionMask and WasherDualOption.WasherDualOptionHygiene.rawValue == WasherDualOption.WasherDualOptionHygiene.rawValue) {
            if (timeMin.hygiene.length > 0) {
                val newTimeData = newTime(time, timeMin.hygiene)
                time = newTimeData.time
                if (newTimeData.stop) {
                    return time
                }
            }
        }
        if (modelToSearch.optionMask and WasherDualOption.WasherDualOptionAntiCrease.rawValue == WasherDualOption.WasherDualOptionAntiCrease.rawValue) {
            if (timeMin.anticrease.length > 0) {
                val newTimeData = newTime(time, timeMin.anticrease)
                time = newTimeData.time
                if (newTimeData.stop) {
                    return time
                }
            }
        }
        if (modelToSearch.optionMask and WasherDualOption.WasherDualOptionGoodNight.rawValue == WasherDualOption.WasherDualOptionGoodNight.rawValue) {
            if (timeMin.goodNight.length > 0) {
                val newTimeData = newTime(time, timeMin.goodNight)
                time = newTimeData.time
                if (newTimeData.stop) {
                    return time
                }
            }
        }
        if (modelToSearch.optionMask and WasherDualOption.WasherDualOptionRinse1.rawValue == WasherDualOption.WasherDualOptionRinse1.rawValue) {
            if (timeMin.extraRinse1.length > 0) {
                val newTimeData = newTime(time, timeMin.extraRinse1)
                time = newTimeData.time
                if (newTimeData.stop) {
                    return time
                }
            }
        }
        if (modelToSearch.optionMask and WasherDualOption.WasherDualOptionRinse2.rawValue == WasherDualOption.WasherDualOptionRinse2.rawValue) {
            if (timeMin.extraRinse2.length > 0) {
                val newTimeData = newTime(time, timeMin.extraRinse2)
                time = newTimeData.time
                if (newTimeData.stop) {
                    return time
                }
            }
        }
        if (modelToSearch.optionMask and WasherDualOption.WasherDualOptionRinse3.rawValue == WasherDualOption.WasherDualOptionRinse3.rawValue) {
            if (timeMin.extraRinse3.length > 0) {
                val newTimeData = newTime(time, timeMin.extraRinse3)
                time = newTimeData.time
                if (newTimeData.stop) {
                    return time
                }
            }
        }
        if (modelToSearch.optionMask and WasherDualOption.WasherDualOptionAcquaplus.rawValue == WasherDualOption.WasherDualOptionAcquaplus.rawValue) {
            if (timeMin.aquaplus.length > 0) {
                val newTimeData = newTime(time, timeMin.aquaplus)
                time = newTimeData.time
                if (newTimeData.stop) {
                    return time
                }
            }
        }
        // Zoom is the only flag read from the second mask, and it is applied after all first-mask
        // options.
        if (modelToSearch.optionsMask2 and WasherDualOption2.WasherDualOptionZoom.rawValue == WasherDualOption2.WasherDualOptionZoom.rawValue) {
            if (timeMin.zoom.length > 0) {
                val newTimeData = newTime(time, timeMin.zoom)
                time = newTimeData.time
                if (newTimeData.stop) {
                    return time
                }
            }
        }

        // Steam levels 1, 2, 3 and 5 each have their own column. Any other steam value, including
        // 4, adds nothing.
        when (modelToSearch.steam) {
            1 -> {
                if (timeMin.steam1.length > 0) {
                    val newTimeData = newTime(time, timeMin.steam1)
                    time = newTimeData.time
                    if (newTimeData.stop) {
                        return time
                    }
                }
            }
            2 -> {
                if (timeMin.steam2.length > 0) {
                    val newTimeData = newTime(time, timeMin.steam2)
                    time = newTimeData.time
                    if (newTimeData.stop) {
                        return time
                    }
                }
            }
            3 -> {
                if (timeMin.steam3.length > 0) {
                    val newTimeData = newTime(time, timeMin.steam3)
                    time = newTimeData.time
                    if (newTimeData.stop) {
                        return time
                    }
                }
            }
            5 -> {
                if (timeMin.steam5.length > 0) {
                    val newTimeData = newTime(time, timeMin.steam5)
                    time = newTimeData.time
                    if (newTimeData.stop) {
                        return time
                    }
                }
            }
            else -> {}
        }

        // Dry codes come from CNYWasherDryerType, except 9, which reads the dryWool column. The
        // none and cooldown codes have no column and leave the time as it is.
        when (modelToSearch.dry) {
            CNYWasherDryerType.extra.rawValue -> {
                if (timeMin.extraDry.length > 0) {
                    val newTimeData = newTime(time, timeMin.extraDry)
                    time = newTimeData.time
                    if (newTimeData.stop) {
                        return time
                    }
                }
            }
            CNYWasherDryerType.wardrobe.rawValue -> {
                if (timeMin.dryProntoArmadio.length > 0) {
                    val newTimeData = newTime(time, timeMin.dryProntoArmadio)
                    time = newTimeData.time
                    if (newTimeData.stop) {
                        return time
                    }
                }
            }
            CNYWasherDryerType.ironing.rawValue -> {
                if (timeMin.dryProntoStiro.length > 0) {
                    val newTimeData = newTime(time, timeMin.dryProntoStiro)
                    time = newTimeData.time
                    if (newTimeData.stop) {
                        return time
                    }
                }
            }
            CNYWasherDryerType.min120.rawValue -> {
                if (timeMin.dry120Min.length > 0) {
                    val newTimeData = newTime(time, timeMin.dry120Min)
                    time = newTimeData.time
                    if (newTimeData.stop) {
                        return time
                    }
                }
            }
            CNYWasherDryerType.min90.rawValue -> {
                if (timeMin.dry90Min.length > 0) {
                    val newTimeData = newTime(time, timeMin.dry90Min)
                    time = newTimeData.time
                    if (newTimeData.stop) {
                        return time
                    }
                }
            }
            CNYWasherDryerType.min60.rawValue -> {
                if (timeMin.dry60Min.length > 0) {
                    val newTimeData = newTime(time, timeMin.dry60Min)
                    time = newTimeData.time
                    if (newTimeData.stop) {
                        return time
                    }
                }
            }
            CNYWasherDryerType.min30.rawValue -> {
                if (timeMin.dry30Min.length > 0) {
                    val newTimeData = newTime(time, timeMin.dry30Min)
                    time = newTimeData.time
                    if (newTimeData.stop) {
                        return time
                    }
                }
            }
            9 -> {
                if (timeMin.dryWool.length > 0) {
                    val newTimeData = newTime(time, timeMin.dryWool)
                    time = newTimeData.time
                    if (newTimeData.stop) {
                        return time
                    }
                }
            }
            else -> {}
        }

        // The spin0 entry applies only when the spin speed is exactly zero.
        if (modelToSearch.spinSpeed == 0) {
            if (timeMin.spin0.length > 0) {
                val newTimeData = newTime(time, timeMin.spin0)
                time = newTimeData.time
                if (newTimeData.stop) {
                    return time
                }
            }
        }

        return time
    }

    /**
     * Parses one table entry. Its digits give the amount: a "+" adds it to the running time, a "-"
     * subtracts it, and a bare number replaces the time and sets stop. If both signs appear, "+"
     * wins. Entries with no digits, with digits too long for an Int, or whose value is zero leave
     * the time unchanged without stopping. Example: time 50 with "+12" gives 62, with "-12" gives
     * 38, and with "12" gives 12 and stops.
     */
    private fun newTime(time: Int, timeStr: String): NewTimeResult {
        val containsPlus = timeStr.contains("+")
        val containsMin = timeStr.contains("-")
        val min = timeStr.digitsOnly().toIntOrNull()
            ?: return NewTimeResult(
                time,
                false
            )
        return if (min == 0) {
            NewTimeResult(time, false)
        } else {
            if (containsPlus || containsMin) {
                var newTime = time
                if (containsPlus) {
                    newTime += min
                } else if (containsMin) {
                    newTime -= min
                }
                NewTimeResult(newTime, false)
            } else {
                NewTimeResult(min, true)
            }
        }
    }

    //para set washer
    fun getTime(command: Command): Int {
        // A command without a program gives 0. The appliance and program must be the washer types,
        // since the plain as casts throw otherwise.
        val program = command.getmProgram() ?: return 0

        val modelToSearch = ProgramDurationHelperModel(
            command.appliance as CandyWasher,
            program as CandyWasherProgram,
            command.soilLevel,
            command.dry,
            command.steam,
            command.optionMask,
            command.optionsMask2,
            command.spinSpeed
        )
        return time(modelToSearch)
    }

    //para status washer
    fun getTime(washer: CandyWasher): Int {
        // Reads the same inputs from the washer's live state, taking optionsMask where the command
        // path takes optionMask. A washer with no current program gives 0.
        val program = washer.currentProgram() ?: return 0
        val modelToSearch = ProgramDurationHelperModel(
            washer,
            program,
            washer.soilLevel,
            washer.dry,
            washer.steam,
            washer.optionsMask,
            washer.optionsMask2,
            washer.spinSpeed
        )
        return time(modelToSearch)
    }

    /**
     * Negative totals, reachable through "-" entries, are clamped to zero: base 10 with "-15"
     * gives -5, returned as 0.
     */
    private fun time(modelToSearch: ProgramDurationHelperModel): Int {
        val time = getTime(modelToSearch)
        if (time < 0) {
            return  0
        }
        return time
    }

    companion object {
        /**
         * Constructing the helper opens and parses the asset, so callers sharing this instance
         * parse it only once.
         */
        val instance: ProgramDurationHelper = ProgramDurationHelper()
    }
}
