/*
 * Pairs each NFC program preset with the output cluster and washer program it maps to, and exposes
 * the preset's settings as values for the washer. The companion builds the list from presets,
 * clusters and a washer. Each instance keeps only the washer uid and the parent program name, so
 * washer and parent are looked up again through the data manager on every access.
 */
package it.pelralix.core.newnfc.models

import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyWasherNFC
import it.pelralix.core.models.programs.CandyWasherProgram
import it.pelralix.core.shared.extentions.localized
import java.io.Serializable

data class CNYNFCWasherProgram(
    val uid: String,
    val cluster: CNYNFCWasherOutputCluster,
    val preset: CNYNFCWhaserProgramPreset,
    val parentString: String,
) : Serializable {
    // Static
    companion object {
        /**
         * Fixes the serialized form's version so stored instances stay readable while it is
         * unchanged.
         */
        private const val serialVersionUID: Long = 453745L

        @JvmStatic
        val TemperatureSteps = listOf("0", "20", "30", "40", "60", "90")

        @JvmStatic
        val spinSpeedsFusionLcd =
            listOf("0", "400", "500", "600", "700", "800", "900", "1000", "1100", "1200", "1300", "1400", "1500", "1600")
        @JvmStatic
        val spinSpeedsOther = listOf("0", "400", "800", "1000/1200", "MAX")

        /**
         * Keeps the order of presets; a preset with no matching cluster, or whose cluster names no
         * program on the washer, is dropped.
         */
        fun programs(washer: CandyWasherNFC, clusters: Array<CNYNFCWasherOutputCluster>, presets: Array<CNYNFCWhaserProgramPreset>): List<CNYNFCWasherProgram> {
            val arr = mutableListOf<CNYNFCWasherProgram>()
            for (preset: CNYNFCWhaserProgramPreset in presets) {
                program(washer, clusters, preset)?.also {  arr += it }
            }
            return arr
        }

        /**
         * Takes the first cluster whose OutputCluster equals the preset's and whose AppStringName
         * resolves on the washer; if a lookup returns null, later clusters are still tried.
         */
        private fun program(washer: CandyWasherNFC, clusters: Array<CNYNFCWasherOutputCluster>, preset: CNYNFCWhaserProgramPreset): CNYNFCWasherProgram? {
            for (cluster: CNYNFCWasherOutputCluster in clusters) {
                if (preset.OutputCluster == cluster.OutputCluster) {
                    val program = washer.getProgramWithName(cluster.AppStringName)
                    program?.also {
                        return CNYNFCWasherProgram(washer.uid, cluster, preset, program.name)
                    }
                }
            }
            return null
        }
    }

    // Instance
    val washer: CandyWasherNFC
        get() {
            // Throws if the uid no longer resolves to a CandyWasherNFC, since the cast is
            // non-nullable.
            val mgr = CandyDataManager.getInstance()
            return mgr.getApplianceByUid(uid) as CandyWasherNFC
        }

    val parent: CandyWasherProgram
        get() {
            // Throws if the washer no longer has a program with the stored name.
            return washer.getProgramWithName(parentString)!!
        }

    val area: String
        get() {
            // For example, ProgramCluster "Cotton" gives "NFC_AREA_COTTON".
            return "NFC_AREA_${preset.ProgramCluster}".uppercase()
        }

    val name: String
        get() {
            return preset.Name
        }

    val desc: String
        get() {
            return "${name}_DESCRIPTION"
        }

    val selector: Int
        get() {
            return parent.selectorPosition
        }

    val temperature: Int
        get() {
            // For example, "40" gives 3. Any value not in the list gives 0, the same as "0".
            val i = TemperatureSteps.indexOf(preset.Temperature)
            if (i >= 0) {
                return i
            }
            return 0
        }

    val temperatureString: String
        get() {
            return preset.Temperature
        }

    private val speeds: List<String>
        get() = washer.nfcSpeeds()

    val spinSpeed: Int
        get() = washer.nfcSpinSpeed(preset.SpinSpeed)

    val spinSpeedString: String
        get() {
            val string = washer.nfcSpinSpeedString(preset.SpinSpeed)
            return string
        }

    val detergentType: String
        get() {
            return preset.DetergentSuggestion
        }

    val soilLevel: Int
        get() {
            val parent = this.parent
            val maxsoil = parent.maximumSoilLevel
            val minsoil = parent.minimumSoilLevel
            val defsoil = parent.defaultSoilLevel
            // The match is case-insensitive. For example, "max" gives 4, but if the parent's
            // maximum is 3, the value falls back to the parent default.
            var l = defsoil
            if (preset.SoilLevel.lowercase() == "default") l = defsoil
            if (preset.SoilLevel.lowercase() == "min") l = 1
            if (preset.SoilLevel.lowercase() == "med") l = 2
            if (preset.SoilLevel.lowercase() == "max") l = 4
            if (l < minsoil || l > maxsoil) l = defsoil
            return l
        }

    val maxLoadLevel: String
        get() {
            // The match is case-insensitive; any other value gives an empty string.
            if (preset.MaxLoadSuggested.lowercase() == "full") return "NEW_NFC_WIZARD_FULL".localized()
            if (preset.MaxLoadSuggested.lowercase() == "half") return "NEW_NFC_WIZARD_MED".localized()
            return if (preset.MaxLoadSuggested.lowercase() == "small") "NEW_NFC_WIZARD_SMALL".localized() else ""
        }

    val soilLevelString: String
        get() {
            // Any level other than 0, 1 or 2 gets the last label.
            return when (soilLevel) {
                1 -> "WM_STATS_ECO_INDEX_LOW".localized()
                2 -> "WA_ALC_MEDIUM".localized().uppercase()
                0 -> ""
                else -> "NEW_NFC_WIZARD_FULL".localized().uppercase()
            }
        }

}
