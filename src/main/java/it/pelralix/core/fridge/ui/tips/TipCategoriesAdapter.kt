/*
 * Lists tip categories as tappable cards, each with a localized name and an image that Glide loads
 * from a file path. setList diffs the previous list against the new one, swaps the list and then
 * dispatches the changes. Each card's click goes back to TipsViewModel.onCategoryClick. Items are
 * matched by TipCategory equality and count as unchanged when name and image agree.
 */
package it.pelralix.core.fridge.ui.tips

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
import it.pelralix.core.fridge.models.TipCategory
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.utils.CNYLog
import java.io.File

class TipCategoriesAdapter(private val viewModel: TipsViewModel): RecyclerView.Adapter<TipCategoriesAdapter.ViewHolder>() {

    /**
     * Starts empty, so the first setList call inserts every category; it is replaced whole, never
     * changed in place.
     */
    private var list = emptyList<TipCategory>()

    fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View =
        LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

    fun setList(tipCategoriesList: List<TipCategory>) {
        // The old list must still be in the field while the diff is built; it is replaced before
        // dispatching so rebinds read the new items.
        val diffUtilInstance = DiffUtilCallback(list, tipCategoriesList)
        val diffResult = DiffUtil.calculateDiff(diffUtilInstance)
        list = tipCategoriesList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            parent.inflate(
                R.layout.list_item_fridge_tip_category
            ),viewModel)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        CNYLog.d("TempAdapter", "binding position $position, item ${list[position]}")
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(
        private val view: View,
        private val viewModel: TipsViewModel
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Binding sets the click listener again so a recycled card reports its current category.
         */
        fun bind(item: TipCategory) {
            itemView.findViewById<TextView>(R.id.title).text = item.name.localized()
            val imageView = itemView.findViewById<ImageView>(R.id.image)
            // item.image is used as a path on the device's file system.
            Glide.with(imageView).load(File(item.image)).into(imageView)
            val cardView = itemView.findViewById<CardView>(R.id.cardContainer)
            cardView.setOnClickListener { viewModel.onCategoryClick(item) }
        }
    }

    class DiffUtilCallback(
        private val oldList: List<TipCategory>,
        private val newList: List<TipCategory>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items match through TipCategory's own equals, so what counts as the same item
            // follows that definition.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val newTip = newList[newItemPosition]
            val oldTip = oldList[oldItemPosition]

            // Only name and image are compared, the two values the card displays.
            return newTip.name == oldTip.name && newTip.image == oldTip.image
        }
    }
}
