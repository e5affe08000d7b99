/*
 * Renders one wizard step as a grid of choices built from the "icons", "values" and "labels" lists
 * in the step's current context, and stores the tapped value as the "fabric" parameter.
 * onCreateView loads those lists first, then either asks the responder to skip the step or builds
 * the grid. The grid adapter keeps the highlighted position, and a tap also enables the next
 * button.
 */
package it.pelralix.core.alacarte

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.TextView

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.CandyUIUtility

open class ALCGenericInputFragment : ALCAbstractFragment(), AdapterView.OnItemClickListener {

    // models
    private var values: List<String>? = null
    private var labels: List<String>? = null
    private var icons: List<String>? = null

    private lateinit var grid: GridView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.general_alc_input_fragment, container, false)
        initStepModels()
        if (shouldSkip()) {
            responder?.skipStep()
        } else {
            initUI(v)
        }
        return v
    }

    /**
     * A single value is picked automatically and the step is skipped. An empty list skips with
     * nothing stored. A null list falls to the else branch and is not skipped.
     */
    private fun shouldSkip(): Boolean {
        val skip = when {
            values?.size == 1 -> {
                selectValue(0)
                true
            }
            values?.size == 0 -> {
                true
            }
            else -> {
                false
            }
        }
        return skip
    }

    fun initUI(v: View) {
        this.title = v.findViewById(R.id.title) as TextView
        this.title?.text = getString( this.step?.title!!)
        CandyUIUtility.setFont(this.title, this.context)
        this.grid = v.findViewById(R.id.grid) as GridView
        val adapter = ALaCarteGeneralGridAdapter(getModel() as ArrayList<ALaCarteStepItem>, this.context)
        this.grid.numColumns = this.getColsForGrid(adapter)
        this.grid.adapter = adapter
        this.grid.onItemClickListener = this
        this.initNextPrevButton(v)
    }


    private fun initStepModels() {
        this.icons = (this.currentContext!!.get("icons") as? List<String>)
        this.values = (this.currentContext!!.get("values") as? List<String>)
        this.labels = (this.currentContext!!.get("labels") as? List<String>)
    }

    protected fun getModel(): List<ALaCarteStepItem> {
        val model = ArrayList<ALaCarteStepItem>()
        // Labels are read by the same index as values, so the labels list must be at least as long
        // as the values list.
        for ((index, value) in this.values?.withIndex()!!) {
            val icon = ALaCarteUtility.getIcon(value, icons, values, this.context!!)
            val label = CandyStringUtility.localizedPrograName(this.labels!![index], this.context)
            model.add(ALaCarteStepItem(value, icon, label))
        }

        return model
    }

    /**
     * The adapter is given the tapped position and redrawn so the highlight moves to the tapped
     * cell before the value is stored.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (this.grid.adapter as ALaCarteGeneralGridAdapter).selectedIntex = position
        (this.grid.adapter as ALaCarteGeneralGridAdapter).notifyDataSetChanged()
        this.enableNext(true)
        this.selectValue(position)
    }

    private fun selectValue(position: Int) {
        this.putParameter("fabric", this.values!![position])
    }

    /**
     * Phones always get three columns. Elsewhere, up to four items get one column each, so two
     * items give two columns, and five or more items fall back to three.
     */
    protected fun getColsForGrid(adapter: ALaCarteGeneralGridAdapter): Int {
        return when {
            CandyApplication.isPhone -> 3
            adapter.items.size <= 4 -> adapter.items.size
            else -> 3
        }
    }
}
