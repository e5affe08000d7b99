/*
 * A ConstraintLayout that lists oven programs, one row per program showing its localized name and
 * description, and passes the tapped program to mProgramListListener. The view is empty until
 * initialize is called. initialize inflates the layout, wraps the given list in an inner adapter,
 * shows the notice text only when alreadyCooking is true, and scrolls to the row whose name equals
 * programName. The listener is a public field the caller sets; taps while it is null do nothing.
 */
package it.pelralix.core.oven.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import it.pelralix.core.R
import it.pelralix.core.models.programs.CandyOvenProgram
import it.pelralix.core.shared.extentions.localized

class OvenProgramListView(context: Context) : ConstraintLayout(context) {

    /**
     * Assigned only in initialize, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mProgramList: List<CandyOvenProgram>
    private lateinit var mProgramListAdapter: OvenProgramListAdapter
    private var mListView: ListView? = null
    private var mProgramNoticeTextView: TextView? = null
    /**
     * Matched against each program's name to pick the row to scroll to; if nothing matches, no
     * scroll happens.
     */
    private var currentProgram: String? = null
    private var mAlreadyCooking = false
    var mProgramListListener: IProgramListListener? = null

    interface IProgramListListener {
        fun onProgramSelected(program: CandyOvenProgram)
    }

    fun initialize(
        programList: List<CandyOvenProgram>, programName: String?,
        alreadyCooking: Boolean
    ) {
        // Passing this as the root attaches the inflated layout as children of this view, so the
        // findViewById calls below can find the list and notice views.
        inflate(context, R.layout.oven_program_list_view, this)
        mProgramList = programList
        currentProgram = programName
        mAlreadyCooking = alreadyCooking
        mProgramListAdapter = OvenProgramListAdapter(mProgramList)
        mListView = findViewById(R.id.oven_listview)
        mProgramNoticeTextView = findViewById(R.id.oven_program_notice_text_view)
        mProgramNoticeTextView?.setVisibility(if (alreadyCooking) View.VISIBLE else View.GONE)
        mListView?.setAdapter(mProgramListAdapter)
        mProgramListAdapter.notifyDataSetChanged()
        // The position i indexes straight into mProgramList, the same list the adapter shows, so
        // the tapped row and the reported program always match.
        mListView?.setOnItemClickListener(OnItemClickListener { adapterView, view, i, l ->
            val program = mProgramList[i]
            if (mProgramListListener != null) mProgramListListener?.onProgramSelected(program)
        })
        // The loop does not stop at the first match, so if several programs share the name, a
        // scroll is requested for each and the last one is issued last.
        for (i in mProgramList.indices) {
            if (mProgramList[i].name == currentProgram) {
                mListView?.smoothScrollToPosition(i)
            }
        }
    }

    private inner class OvenProgramListAdapter(private val list: List<CandyOvenProgram>) :
        BaseAdapter() {
        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(i: Int): Any {
            return list[i]
        }

        /**
         * The row id is just the position, so ids are not stable if the list contents change.
         */
        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        /**
         * A recycled row from the ListView is reused as is; a new cell is inflated only when none
         * is given, with attachToRoot false because the ListView adds it itself.
         */
        override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
            var v = view
            if (v == null) {
                val myInflater = LayoutInflater.from(this@OvenProgramListView.context)
                v = myInflater.inflate(
                    R.layout.shared_programs_cell,
                    viewGroup, false
                )
            }
            val programNameTextView = v?.findViewById<TextView>(R.id.programme_name)
            val programDesc = v?.findViewById<TextView>(R.id.programme_description)
            if (programNameTextView != null) programNameTextView.text =
                list[i].name.localized()
            if (programDesc != null) programDesc.text = list[i].desc().localized()
            // v is non-null here because it was either passed in or just inflated.
            return v!!
        }
    }
}
