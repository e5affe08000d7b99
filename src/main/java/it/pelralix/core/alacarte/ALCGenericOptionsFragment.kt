/*
 * Builds the option step for a tumble dryer program. It reads the program stored under "prg" in
 * the session context, asks the shared dual-tech dryer for that program's options, and adds one
 * option cell per option to a vertical container. Tapping a cell applies the exclusion rules,
 * toggles the cell, and saves the combined bitmask of the selected cells as the "options"
 * parameter. The step is skipped when the program's mask1 is not positive or no options come back.
 */
package it.pelralix.core.alacarte

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.customviews.CandyOptionDelegate
import it.pelralix.core.customviews.CellWasherOption
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech
import it.pelralix.core.models.programs.CandyTumbleDryerProgram
import it.pelralix.core.models.programs.CandyWasherProgram

open class ALCGenericOptionsFragment : ALCAbstractFragment(), View.OnClickListener, CandyOptionDelegate {

    private lateinit var optionsContainer: LinearLayout

    /**
     * Cells are kept in the order they were added, so the index passed to init matches both a
     * cell's position here and the index given back in onSelectedOption.
     */
    var cellOptions: ArrayList<CellWasherOption> = ArrayList(10)
    private var options: ArrayList<HashMap<String, Any>>? = null
    private var selectedOptions: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.general_alc_options_fragment, container, false)
        initUI(v)
        return v
    }

    fun initUI(v: View) {
        this.title = v.findViewById(R.id.title) as TextView
        this.title?.text = getString(this.step?.title!!)
        CandyUIUtility.setFont(this.title, this.context)
        this.optionsContainer = v.findViewById(R.id.options_container) as LinearLayout
        val context = this.session!!.getContext(this.contextKey)
        val program = context!!.get("prg") as CandyTumbleDryerProgram
        val td = this.getTD()
        val options = td?.getOptions(program as CandyWasherProgram)

        val shouldSkip = program.mask1 <= 0 || options == null || options?.size!! <= 0

        if (!shouldSkip) {
            this.options = td?.getOptions(program as CandyWasherProgram)
            var i = 0
            for (optionDictionary in this.options!!) {
                val option = CellWasherOption(this.context)
                option.init(optionDictionary, i)
                option.delegate = this
                cellOptions.add(option)
                optionsContainer.addView(option)
                i++
            }
        } else {
            responder?.skipStep()
        }
        // This runs on both branches, so the navigation buttons are set up even when the step is
        // skipped.
        this.initNextPrevButton(v)
    }

    override fun onSelectedOption(dictDef: HashMap<String, Any>?, index: Int) {
        val controllerOption = cellOptions[index]
        var ex = 0
        // Each exclusion value is a group of bits. If the tapped option's bitmask shares a bit
        // with it, every other cell sharing a bit with it is deselected. For example, with
        // exclusions 6 (binary 110), tapping an option with bitmask 2 clears a cell with bitmask
        // 4.
        getTD()!!.getOptionsExclusions().forEach { exclusions ->
            if (dictDef!!["bitmask"] as Int and exclusions > 0) {
                cellOptions.forEach { option ->
                    if (option !== controllerOption) {
                        if (exclusions and (option.dictDef["bitmask"] as Int) > 0) {
                            option.setSelected(false)
                        }
                    }
                }
            }
        }
        // Toggling happens after the exclusion pass, and that pass skips the tapped cell, so the
        // tapped cell's own state is only changed here.
        controllerOption.setSelected(!controllerOption.getSelected())
        ex = getTD()?.selectedOptionsBitmask(cellOptions) ?: 0
        selectedOptions = ex
        putParameter("options", ex.toString())
    }

    private fun getTD(): CandyTumbleDryerDualTech? {
        return Utility.getSharedDataManager(activity).getTumbleDryerDualTech() as CandyTumbleDryerDualTech
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ALCAbstractFragment.ALCGenericInputFragmentInterface) {
            this.responder = context
        }
    }

    override fun onClick(v: View?) {
        if (v == this.backButton) {
            responder?.onPrev()
        } else if (v == this.nextButton) {
            responder?.onNext()
        }
    }
}
