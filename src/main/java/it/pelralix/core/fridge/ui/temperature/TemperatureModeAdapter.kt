/*
 * Shows UIMode entries as checkable rows in a RecyclerView and passes taps to
 * FridgeTemperatureViewModel. setModeList diffs the current list against the new one with
 * DiffUtil, then swaps the list and dispatches the changes, so only affected rows rebind. Rows are
 * matched by mode type and compared only on the selection flag. Each ViewHolder binds the row's
 * title from the type's string resource, its checked state, and a click listener that hands the
 * bound item to the view model.
 */
package it.pelralix.core.fridge.ui.temperature

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import it.pelralix.core.R
import it.pelralix.core.fridge.ui.UIMode

class TemperatureModeAdapter(private val viewModel: FridgeTemperatureViewModel): RecyclerView.Adapter<TemperatureModeAdapter.ViewHolder>() {

    /**
     * Starts empty, so the first setModeList call reports every item as inserted; it is only ever
     * replaced whole.
     */
    private var list = emptyList<UIMode>()

    fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View =
        LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

    fun setModeList(modeList: List<UIMode>) {
        // The diff is computed against the old list before the field is replaced, and the field is
        // swapped before dispatching so rebinds triggered by the updates read the new items.
        val diffUtilInstance = DiffUtilCallback(list, modeList)
        val diffResult = DiffUtil.calculateDiff(diffUtilInstance)
        list = modeList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            parent.inflate(
                R.layout.list_item_fridge_temperature_mode
            ),viewModel)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("TempAdapter", "binding position $position, item ${list[position]}")
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(
        private val view: View,
        private val viewModel: FridgeTemperatureViewModel
    ) : RecyclerView.ViewHolder(view) {

        /**
         * The listener is set again on every bind so a recycled row reports the item it shows now.
         */
        fun bind(item: UIMode) {
            val textView = itemView.findViewById<CheckedTextView>(R.id.title)
            textView.text = view.context.getString(item.type.titleRes)
            textView.isChecked = item.isSelected
            textView.setOnClickListener {
                viewModel.onTemperatureModeClick(item)
            }
        }
    }

    class DiffUtilCallback(
        private val oldList: List<UIMode>,
        private val newList: List<UIMode>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Rows are the same when their mode type matches, so a reordered list moves rows instead
         * of removing and inserting them.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].type == newList[newItemPosition].type
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Only isSelected is compared. For example, old [A selected, B] and new [A, B
            // selected] give two change notifications and no inserts or removals.
            return newList[newItemPosition].isSelected == oldList[oldItemPosition].isSelected
        }
    }
}
