/*
 * Shows drink choices as clickable cards in a RecyclerView and passes each tap to the listener
 * supplied at construction. setList diffs the current list against the new one with DiffUtil,
 * swaps in the new list and then dispatches the change notifications, so callers always hand over
 * a whole replacement list. Each bound card shows the localized name and, when the icon is not
 * null, an image that Glide loads from the icon converted to an integer resource id.
 */
package it.pelralix.core.fridge.ui.drinkassistant

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.pelralix.core.R
import it.pelralix.core.fridge.models.drinkassistant.BaseDrinkSelection
import it.pelralix.core.shared.extentions.localized

class SmartDrinkAssistantAdapter(
    private val listener: BaseDrinkSelectionListener
) : RecyclerView.Adapter<SmartDrinkAssistantAdapter.ViewHolder>() {

    class ViewHolder(
        private val view: View,
        private val listener: BaseDrinkSelectionListener
    ) : RecyclerView.ViewHolder(view) {

        fun bind(item: BaseDrinkSelection) {
            itemView.findViewById<TextView>(R.id.title).text = item.name.localized()
            itemView.findViewById<ImageView>(R.id.image)
                .apply {
                    val icon = item.icon
                    if (icon != null) {
                        // icon is converted with toInt and passed to Glide as a drawable resource
                        // id.
                        Glide.with(this).load(icon.toInt()).into(this)
                    }
                }
            // The click lambda captures the item being bound, so when a recycled holder is
            // rebound, its card reports the new item.
            itemView.findViewById<CardView>(R.id.cardContainer).setOnClickListener {
                listener.onBaseDrinkClick(item)
            }
        }
    }

    class DiffUtilCallback(
        private val oldList: List<BaseDrinkSelection>,
        private val newList: List<BaseDrinkSelection>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Row identity is plain == on the items, so their equals decides which rows DiffUtil
         * treats as moved or kept.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        /**
         * Contents count as unchanged only when key, name and icon all match; a difference in any
         * of them makes the row rebind.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newList[newItemPosition].key == oldList[oldItemPosition].key
                    && newList[newItemPosition].name == oldList[oldItemPosition].name
                    && newList[newItemPosition].icon == oldList[oldItemPosition].icon
        }
    }

    private var list: List<BaseDrinkSelection> = emptyList()

    /**
     * The diff is computed against the old list before list is reassigned, and dispatch comes
     * after the assignment, so the rebinds it triggers read the new list.
     */
    fun setList(newsList: List<BaseDrinkSelection>) {
        val diffUtilCallback = DiffUtilCallback(
            list,
            newsList
        )

        val result = DiffUtil.calculateDiff(diffUtilCallback)

        list = newsList
        result.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("TempAdapter", "binding position ${position}, item ${list[position]}")
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(R.layout.list_item_fridge_drink_selection), listener)

    /**
     * attachToRoot defaults to false because RecyclerView attaches item views itself; the parent
     * is still passed so the inflated root gets its layout params.
     */
    fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
        return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
    }
}
