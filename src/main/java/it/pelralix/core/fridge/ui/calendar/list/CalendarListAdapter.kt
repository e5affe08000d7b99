/*
 * Shows inventory items as RecyclerView rows and forwards row taps and move, edit and delete
 * button taps to an ItemListener supplied by the caller. setList replaces the backing list and
 * uses DiffUtilCallback so that only changed rows are updated instead of all rows being rebound.
 * Each ViewHolder asks the listener at bind time whether its item is selected and shows or hides
 * the edit controls to match, so a change in selection appears only after the row is rebound.
 */
package it.pelralix.core.fridge.ui.calendar.list

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.models.RFInventoryItem

class CalendarListAdapter(
    private val listener: ItemListener
) : RecyclerView.Adapter<CalendarListAdapter.ViewHolder>() {

    /**
     * Starts empty, so the first setList diffs against nothing and reports every new item as
     * inserted.
     */
    private var list: List<RFInventoryItem> = listOf()

    /**
     * Member extension usable only inside this adapter; passing false for attachToRoot leaves
     * attaching the row to RecyclerView, which does it itself.
     */
    fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
        return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(R.layout.fridge_inventory_list_cell, false), listener)

    fun setList(newList: List<RFInventoryItem>) {
        // The diff is computed while list still holds the old data. The list is then swapped
        // before dispatching, so getItemCount and onBindViewHolder already see the new data when
        // RecyclerView applies the updates.
        val result = DiffUtil.calculateDiff(DiffUtilCallback(list, newList))
        list = newList
        result.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("TempAdapter", "binding position $position, item ${list[position]}")
        holder.bind(position, list[position])
    }

    override fun getItemCount(): Int = list.size

    class DiffUtilCallback(
        private val oldList: List<RFInventoryItem>,
        private val newList: List<RFInventoryItem>
    ) : DiffUtil.Callback() {
        /**
         * Identity is plain item equality; only pairs that match here go on to areContentsTheSame,
         * which decides whether the row is rebound.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

        /**
         * Only name, section value and date are compared, so a change in any other field does not
         * cause the row to be rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            newList[newItemPosition].run {
                name == oldList[oldItemPosition].name && section.value == oldList[oldItemPosition].section.value && date == oldList[oldItemPosition].date
            }

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size
    }

    class ViewHolder(
        private val view: View,
        private val listener: ItemListener
    ) : RecyclerView.ViewHolder(view) {
        fun bind(position: Int, item: RFInventoryItem) {
            // Each lookup uses ?.run, so a view missing from the inflated layout is skipped
            // instead of failing.
            itemView.findViewById<View>(R.id.edit_container)?.run { visibility = if (listener.isSelected(item)) View.VISIBLE else View.GONE }
            itemView.findViewById<TextView>(R.id.fridge_list_text_view_cell)?.run { text = item.name }
            itemView.findViewById<TextView>(R.id.cell_textview_best_before)?.run { text = item.getDate(CandyApplication.getAppContext()) }
            // The position given to the listener is the one captured at bind time; a row moved by
            // a later diff without a rebind still reports that earlier position.
            itemView.setOnClickListener { listener.onClickItem(position, item) }
            itemView.findViewById<View>(R.id.move_button)?.run {
                setOnClickListener { listener.onClickMoveItem(item) }
            }
            itemView.findViewById<View>(R.id.edit_button)?.run {
                setOnClickListener { listener.onClickEditItem(item) }
            }
            itemView.findViewById<View>(R.id.delete_button)?.run {
                setOnClickListener { listener.onClickDeleteItem(item) }
            }
        }
    }

    /**
     * isSelected is called on every bind to set edit_container visibility; the click callbacks
     * receive the item bound to the tapped row.
     */
    interface ItemListener {
        fun onClickMoveItem(item: RFInventoryItem)
        fun onClickEditItem(item: RFInventoryItem)
        fun onClickDeleteItem(item: RFInventoryItem)
        fun onClickItem(position: Int, item: RFInventoryItem)
        fun isSelected(item: RFInventoryItem): Boolean
    }

}
