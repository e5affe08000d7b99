/*
 * Shows the outcome of the assisted washing wizard for an NFC washer, reading everything from the
 * hosting AbAssistedWashingActivity. onViewCreated takes the user's cluster, color and soil
 * selections and the activity's NFC program rows. It expands wildcard "QUALSIASI" rows into
 * concrete values, filters the rows by the selections and renders the first match: program name,
 * temperature range, spin speed, detergent, soil, load, wash tips and the stain tip. The binding
 * must be created in onCreateView first. If no rows match, or the washer is not a CandyWasherNFC,
 * the labels are left as inflated.
 */
package it.pelralix.core.washer.axibianca.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.pelralix.core.databinding.FragmentAbAssistedWashingTipsBinding
import it.pelralix.core.models.appliances.CandyWasherNFC
import it.pelralix.core.newnfc.models.CNYNFCWasherProgram
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.washer.axibianca.model.Tip
import it.pelralix.core.washer.axibianca.ui.activities.AbAssistedWashingActivity
import org.json.JSONObject

class AbAssistedWashingNfcResultFragment: AbFragment() {
    /**
     * Assigned in onCreateView, and onViewCreated only reads it after that.
     */
    private lateinit var binding: FragmentAbAssistedWashingTipsBinding

    /**
     * Copied from the activity's selectedTip. When it is null, the stain suggestion title and text
     * are hidden.
     */
    private var tip: Tip? = null

    /**
     * The first row that survives filtering. Being lateinit, it is only assigned once the filtered
     * list is non-empty and the washer cast has succeeded.
     */
    private lateinit var model: JSONObject

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAbAssistedWashingTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 0. selections and nfc json
        val am = activity as AbAssistedWashingActivity?

        val cluster = am?.selectedCluster
        val color = am?.selectedColor
        val soil = am?.selectedSoil

        // With no activity or no NFC array, the wizard steps back and the view stays unpopulated.
        val models = am?.nfcJSONArray() ?: run {
            am?.goToPreviousSection()
            return
        }

        // Copies the JSON array into a list in its original order so the passes below can rebuild
        // and filter it.
        var list: List<JSONObject> =
            (0..models.length() - 1).map { models.getJSONObject(it) }.toMutableList()

        // expand "QUALSIASI" colors into every concrete color
        var tempArr: MutableList<JSONObject> = mutableListOf<JSONObject>();
        for(model in list) {
            // A wildcard row becomes three copies, one per concrete color. Each copy is re-parsed
            // from toString, so put changes only the copy. For example, a row with both Colors and
            // Soil set to QUALSIASI yields 3 rows here and 9 after the soil pass.
            if (model.getString("Colors") == "QUALSIASI") {
                tempArr.add(JSONObject(model.toString()).apply {
                    put("Colors", "Bianchi")
                })
                tempArr.add(JSONObject(model.toString()).apply {
                    put("Colors", "Colorati")
                })
                tempArr.add(JSONObject(model.toString()).apply {
                    put("Colors", "Scuri")
                })
            } else
                tempArr.add(model)
        }

        list = tempArr
        // Emptied before the soil pass; otherwise the color-pass rows would be added again.
        tempArr = mutableListOf<JSONObject>();

        // expand "QUALSIASI" soil into every concrete soil level
        for(model in list) {
            if (model.getString("Soil") == "QUALSIASI") {
                tempArr.add(JSONObject(model.toString()).apply {
                    put("Soil", "Poco")
                })
                tempArr.add(JSONObject(model.toString()).apply {
                    put("Soil", "Normale")
                })
                tempArr.add(JSONObject(model.toString()).apply {
                    put("Soil", "Molto")
                })
            } else
                tempArr.add(model)
        }
        list = tempArr


        // A null, empty or QUALSIASI selection skips that filter. The comparisons ignore case.
        // Because the wildcards were expanded above, a concrete color or soil choice also keeps
        // rows that were wildcards.
        if (cluster != null && cluster != ""){
            if (cluster.uppercase() != "QUALSIASI")
                list = list.filter { it.getString("Clothes").uppercase() == cluster.uppercase() }
        }
        if (color?.name != null && color?.name != ""){
            if (color?.name!!.uppercase() != "QUALSIASI")
                list = list.filter { it.getString("Colors").uppercase() == color?.name!!.uppercase() }
        }
        if (soil?.name != null && soil?.name != ""){
            if (soil?.name!!.uppercase() != "QUALSIASI")
                list = list.filter { it.getString("Soil").uppercase() == soil?.name!!.uppercase() }
        }

        // 1. check that the filtered list is not empty
        if (list.count() == 0) return

        // 2. get washer (casting)
        val w = am?.washer as? CandyWasherNFC ?: return

        // 3. get first model
        model = list.first()

        // Taken only after the early returns, so the field stays null whenever rendering stops
        // before this point.
        tip = am?.selectedTip

        val localizedProgramName = localized(model.getString("OutputCycleName"))

        // 4. set program string
        binding.programNameLabel.text = localizedProgramName

        // 5. temperature
        binding.temperatureLabel.text = model.getString("Temp")
        // Temp is a hyphen-separated range. "30-60" gives min and max as the indexes of "30" and
        // "60" in TemperatureSteps, while "40" alone gives the same index for both. An unknown
        // first value falls back to index 0.
        val temperatureValues = model.getString("Temp").split("-")

        var minVal:Int = 0
        var maxVal:Int = 0

        var defaultPosition = 0

        // split always returns at least one element, so this branch runs for any Temp string.
        if (temperatureValues.count() > 0){

            minVal = CNYNFCWasherProgram.TemperatureSteps.indexOf(temperatureValues[0]).takeIf { minVal ->
                minVal >= 0
            }?: defaultPosition

            maxVal = if (temperatureValues.count() > 1) CNYNFCWasherProgram.TemperatureSteps.indexOf(
                temperatureValues[1]
            )
            else minVal

        }

        binding.temperatureProgressView.helperSelectRange(
            CNYNFCWasherProgram.TemperatureSteps.count(),
            minVal, maxVal)

        // 6. spins
        binding.spinsLabel.text = w.nfcSpinSpeedString(model.getString("SpinSpeed"))
        // A spin speed is a single value, so the range passed below starts and ends at the same
        // index within the washer's speed list.
        val stepsCount = w.nfcSpeeds().count()
        val spinSpeedIndex = w.nfcSpinSpeed(model.getString("SpinSpeed"))
        binding.spinProgressView.helperSelectRange(stepsCount,spinSpeedIndex,spinSpeedIndex)

        // 7. detergent "POLVERE‚ LIQUIDO DELICATI"
        val detergent = model.getString("SuggestedDetergent").uppercase()

        // The comparison uses the uppercased value. Any value other than the three handled ones
        // falls through to the combined powder and liquid text and images.
        if (detergent == "LIQUIDO") {
            binding.detergetDescLabel.text = localized("NEW_NFC_WM_WIZARD_DETERGENT_LIQUID")
            binding.detergetLiquidImageView.visibility = View.VISIBLE
            binding.detergetPowderImageView.visibility = View.GONE
            binding.detergetDelicatesImageView.visibility = View.GONE
        } else if (detergent == "DELICATI") {
            binding.detergetDescLabel.text = localized("NEW_NFC_WM_WIZARD_DETERGENT_DELICATES")
            binding.detergetLiquidImageView.visibility = View.GONE
            binding.detergetPowderImageView.visibility = View.GONE
            binding.detergetDelicatesImageView.visibility = View.VISIBLE
        } else if (detergent == "POLVERE") {
            binding.detergetDescLabel.text = localized("NEW_NFC_WM_WIZARD_DETERGENT_POWDER")
            binding.detergetLiquidImageView.visibility = View.GONE
            binding.detergetPowderImageView.visibility = View.VISIBLE
            binding.detergetDelicatesImageView.visibility = View.VISIBLE
        } else {
            binding.detergetDescLabel.text = localized("NEW_NFC_WM_WIZARD_DETERGENT_POWDER_LIQUID")
            binding.detergetLiquidImageView.visibility = View.VISIBLE
            binding.detergetPowderImageView.visibility = View.VISIBLE
            binding.detergetDelicatesImageView.visibility = View.GONE
        }

        // 8. soil
        val soilTxt = model.getString("SoilLevel").uppercase()

        // Maps SoilLevel onto positions 0, 1 or 2 of a three-step bar. An unrecognised value hides
        // the label, the bar, the title and the subtitle instead.
        if (soilTxt == "LITTLE") {
            binding.soilLabel.text = localized("WM_WIZARD_SPORCO_POCO")
            binding.soilProgressView.helperSelectRange(3,0,0)
        } else if (soilTxt == "NORMAL") {
            binding.soilLabel.text = localized("WM_WIZARD_SPORCO_NORMALE")
            binding.soilProgressView.helperSelectRange(3,1,1)
        } else if (soilTxt == "HIGH") {
            binding.soilLabel.text = localized("WM_WIZARD_SPORCO_MOLTO")
            binding.soilProgressView.helperSelectRange(3,2,2)
        } else {
            // hide it
            binding.soilLabel.visibility = View.GONE
            binding.soilProgressView.visibility = View.GONE

            binding.soilTitleView.visibility = View.GONE
            binding.soilSubTitleProgressView.visibility = View.GONE
        }

        // 9. load
        val loadTxt = model.getString("MaxLoad_Suggested").uppercase()

        // Any value other than SMALL or MED shows the full load at position 2.
        if (loadTxt == "SMALL")
        {
            binding.loadLabel.text = localized("NEW_NFC_WIZARD_SMALL")
            binding.loadProgressView.helperSelectRange(3,0,0)
        } else if(loadTxt == "MED") {
            binding.loadLabel.text = localized("NEW_NFC_WIZARD_MED")
            binding.loadProgressView.helperSelectRange(3,1,1)
        } else {
            binding.loadLabel.text = localized("NEW_NFC_WIZARD_FULL")
            binding.loadProgressView.helperSelectRange(3,2,2)
        }

        // 10. washing tips
        val washTips = am?.nfcOutputTips()

        // Tip holds hyphen-separated codes. Each code is matched against the "Tip" field of every
        // nfcOutputTips entry, and every match appends a bullet with its localized Key. For
        // example, "A-B" with one match each gives "•textA", a newline, then "•textB".
        val tipss = model.getString("Tip").split("-")

        // Cleared first so that the length check below adds a newline only between bullets, never
        // before the first.
        binding.tipWashDescLabel.text = ""

        for(tip in tipss)
        {
            val nbm = washTips?.length() ?: 1

            for(x in 0..nbm-1)
            {
                val washTipModel = washTips?.getJSONObject(x)
                if (washTipModel?.getString("Tip") == tip) {

                    val label = binding.tipWashDescLabel

                    if (label.text == null || label.text.count() != 0) {
                        label.text = label.text.toString() + "\n"
                    }

                    val key = washTipModel?.getString("Key")
                    label.text = label.text.toString() + "•" + (if (key != null) localized(key) else null)

                }
            }
        }

        // 11. tips
        // suggestionStainDescLabel
        if (tip != null) {
            // Shows the localized description of the tip chosen earlier in the wizard.
            binding.suggestionStainDescLabel.text = if (tip?.description != null) localized(tip?.description!!) else null
        } else {
            binding.suggestionStainDescLabel.visibility = View.GONE
            binding.suggestionStainTitleLabel.visibility = View.GONE
        }
    }

    companion object
}
