/*
 * Shows a vertical list of tips read from a JSON array in the fragment arguments, and opens a
 * detail screen for the tapped tip. onCreate fills list from the arguments, onViewCreated attaches
 * a TipsAdapter, and the adapter reads list for its row count, its titles and its click handling.
 * Tapping a row builds a TipsDetail whose arguments carry that tip's Detail text. It then pushes
 * that fragment through the hosting FragmentNavigationActivity, with the tip's localized Name as
 * the title.
 */
package it.pelralix.core.oven.ui.activities.tips

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder

import it.pelralix.core.R
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.FragmentNavigationActivity
import it.pelralix.core.washer.axibianca.adapter.SymbolAdapter

@Suppress("DEPRECATION")
class TipsCategoryFragment : Fragment() {

    companion object {
        /**
         * Argument key under which callers store the tips as a JSON array of TipItem, parsed with
         * Gson in onCreate.
         */
        val LIST_CATEGORY = "776867765"
    }

    lateinit var recycleView: RecyclerView
    /**
     * Stays empty when the fragment has no arguments, so the list then shows no rows.
     */
    var list = arrayOf<TipItem>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val result = GsonBuilder().create().fromJson(it.getString(LIST_CATEGORY), Array<TipItem>::class.java)
            list = result
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.oven_tips_and_trick_fragment_activity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycleView = view.findViewById(R.id.recycle_view)

        recycleView.layoutManager = LinearLayoutManager(context)
        recycleView.adapter = TipsAdapter(requireContext())
        recycleView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    inner class TipsAdapter(val ctx: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(ctx).inflate(R.layout.oven_cell_tips_and_tricks, parent, false)
            // titolo keeps the text view of the cell inflated last, and onBindViewHolder writes
            // the title into that view; the holders returned here are marked as not recyclable.
            titolo = v.findViewById(R.id.cell_oven_text_view)
            return SymbolAdapter.ViewHolder(v).apply {
                setIsRecyclable(false)
            }
        }

        lateinit var titolo: TextView
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The click reads list at the position captured when the row was bound. If the host
            // activity is not a FragmentNavigationActivity, the tap does nothing.
            holder.itemView.setOnClickListener {
                val newFragment = TipsDetail()
                newFragment.arguments = Bundle().apply {
                    putString(TipsDetail.TIP_DETAIL, list[position].Detail)
                }
                (activity as? FragmentNavigationActivity)?.pushFragment(newFragment, list[position].Name.localized())
            }
            titolo.text = list[position].Name.localized()
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }
}
