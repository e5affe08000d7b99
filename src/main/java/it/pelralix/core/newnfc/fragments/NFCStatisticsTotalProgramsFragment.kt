/*
 * Shows one label with the total program count from a Statistics object, formatted through a
 * localized string resource. onCreateView inflates the layout and fills the label right away
 * through updateUI. Later calls to updateStatistics store new data and refresh the label. Until
 * statistics arrive, a fixed count is shown.
 */
package it.pelralix.core.newnfc.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.washer.axibianca.model.statistics.Statistics

class NFCStatisticsTotalProgramsFragment : Fragment() {
    /**
     * Set in onCreateView and null before that, so updateUI finds no label and changes nothing.
     */
    private var mView: View? = null
    private var mStatistics: Statistics? = null

    var totalPrograms: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView  = inflater.inflate(R.layout.nfc_statistics_total_programs_fragment, container, false)

        updateUI()
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Both branches look up the label again on each call and use the same resource, passing a
     * different count.
     */
    protected fun updateUI() {
        var pTitle : TextView? = null

        if (mStatistics != null) {
            pTitle = mView?.findViewById(R.id.nfc_total_programs_label)

            if (pTitle != null) {
                pTitle!!.text = CandyStringUtility.internationalize(activity as Context?,R.string.NEW_NFC_STATS_PROGRAMS, mStatistics?.programCountTotal.toString())
            }
        } else  {
            pTitle = mView?.findViewById(R.id.nfc_total_programs_label)

            // No statistics yet: show a default count
            pTitle?.text = CandyStringUtility.internationalize(activity as Context?, R.string.NEW_NFC_STATS_PROGRAMS, "15" )
        }
    }
    /**
     * May run before onCreateView, in which case the value is kept and shown when onCreateView
     * calls updateUI.
     */
    fun updateStatistics(statistics: Statistics) {
        mStatistics = statistics
        updateUI()
    }
    companion object {
        fun newInstance(): NFCStatisticsTotalProgramsFragment {
            val f = NFCStatisticsTotalProgramsFragment()
            return f
        }
    }

}
