package it.pelralix.core.washer.axibianca.chatbot

import android.content.Context

import com.amazonaws.util.IOUtils
import com.google.gson.Gson

import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyWasher
import it.pelralix.core.models.programs.CandyWasherProgram
import it.pelralix.core.washer.axibianca.model.Washer
import it.pelralix.core.washer.axibianca.ui.fragments.AbAssistedWashingResultFragment

import kotlin.jvm.JvmStatic

import org.json.JSONArray

object ProgramHelper {
    /**
     * Looks up the given program name on the washer and, if not found, through the matrix
     * @param cycle : program name
     * @return WasherDTDownloadableProgram if exist otherwise CandyWasherProgram returns as nullable WasherCompatibleProgram, returns null when program not found
     */
    @JvmStatic
    fun getProgram(ctx: Context, cycle: String?, washer: Washer): WasherCompatibleProgram? {
        return if (cycle != null) {
            // Matrix lookup runs only when no program matches the name directly.
            getProgramWithName(ctx, cycle, washer) ?: programFromMatrix(ctx, cycle, washer)
        } else null
    }

    /**
     * retrieve program from matrix
     * @param ctx
     * @param name
     * @return first washer program sharing the matrix output of the given name, or null
     */
    @JvmStatic
    fun programFromMatrix(ctx: Context, name: String, washer: Washer): WasherCompatibleProgram? {
        val cycles = AbAssistedWashingResultFragment.outputCycles(ctx)
        val out = Gson().fromJson(
            cycles.toString(),
            Array<WMWizardOutputCycleModel>::class.java
        )
        // Matrix rows for this name, then every row sharing one of their outputs, including those
        // rows themselves.
        val filtered1 = out.filter { x -> x.name.equals(name, ignoreCase = true) }
        val second = out.filter { x ->
            filtered1.any { y ->
                y.output.equals(x.output, ignoreCase = true)
            }
        }.toSet()
        // toSet keeps the first-seen order, so the earliest matching row in the matrix file wins.
        // Priority is not consulted.
        for (item in second) {
            getProgramWithName(ctx, item.name, washer)?.let {
                return it
            }
        }
        return null
    }

    /**
     * Helper function for getProgram function
     * @param ctx
     * @param cycle
     * @return downloadable program first, otherwise a washer program, or null
     */
    @JvmStatic
    fun getProgramWithName(ctx: Context, cycle: String, washer: Washer): WasherCompatibleProgram? {
        // Downloadable programs are checked first, so one of them wins over a built-in program
        // with the same name.
        val downloadablePrograms: List<WasherDTDownloadableProgram> = ArrayList(washer.getAllDownloadablePrograms())

        for (item in downloadablePrograms) {
            if (item.name.equals(cycle, ignoreCase = true)) return WasherCompatibleProgram(
                null,
                item
            )
        }
        val sortedProgram = washer.getSortedProgram()
        for (item in sortedProgram) {
            if (item.name.equals(cycle, ignoreCase = true)) {
                // The casts throw ClassCastException unless the item and the washer are those
                // concrete types.
                val program = item as CandyWasherProgram
                // This mutates the washer's own program object before it is returned.
                program.appliance = washer as CandyAppliance
                return WasherCompatibleProgram(program, null)
            }
        }

        return null
    }

    /**
     * retrieves children programs for given parents
     * @param ctx
     * @param parent
     * @param washer
     * @return
     */
    @JvmStatic
    @Throws(Exception::class)
    fun getProgramParentFromMatrix(ctx: Context, parent: String, washer: CandyWasher): CandyWasherProgram? {
        val cycles = AbAssistedWashingResultFragment.outputCycles(ctx)
        val out = Gson().fromJson(
            cycles.toString(),
            Array<WMWizardOutputCycleModel>::class.java
        )
        // Matches on output rather than name, so parent is an output value.
        val filtered = out.filter { x -> x.output.equals(parent, ignoreCase = true) }
        for (item in filtered) {
            washer.getProgramWithName(item.name)?.let {
                return it
            }
        }
        return null
    }

    /**
     * retrieve parent to program matrix
     * @param ctx
     * @param parent
     * @param washer
     * @return
     */
    @JvmStatic
    fun parentToProgram(ctx: Context, parent: String, washer: CandyWasher): CandyWasherProgram? {
        // Reads the asset on every call. An open or parse failure propagates to the caller.
        val cycles = JSONArray(IOUtils.toString(ctx.resources.assets.open("guidedwash/parentToProgram.json")))

        val out = Gson().fromJson(
            cycles.toString(),
            Array<WMWizardOutputCycleModel>::class.java
        )
        val filtered = out.filter { x -> x.output.equals(parent, ignoreCase = true) }
        for (item in filtered) {
            washer.getProgramWithName(item.name)?.let {
                return it
            }
        }
        return null
    }
}
