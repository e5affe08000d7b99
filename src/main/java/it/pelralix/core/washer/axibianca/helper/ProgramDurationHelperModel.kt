/*
 * Bundles one program selection and its settings, so the duration lookup treats commands and live
 * washers alike.
 */
package it.pelralix.core.washer.axibianca.helper

import it.pelralix.core.models.appliances.CandyWasher
import it.pelralix.core.models.programs.CandyWasherProgram

internal class ProgramDurationHelperModel(
    val washer: CandyWasher,
    val program: CandyWasherProgram,
    val soilLevel: Int,
    val dry: Int,
    val steam: Int,
    val optionMask: Int,
    val optionsMask2 : Int,
    val spinSpeed: Int
)
