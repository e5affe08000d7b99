/*
 * Shows food categories in a RecyclerView, one card per item with a localized title and an image
 * that Glide loads from a local file path. setList diffs the current list against the new one with
 * DiffUtil, swaps the list and then notifies only the changed rows. Each ViewHolder holds the
 * shared FoodLocatorViewModel and forwards card taps to onCategoryClick, so a tap updates the
 * selected-category LiveData.
 */
package it.pelralix.core.fridge.ui.foodlocator.categories

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.pelralix.core.R
import it.pelralix.core.fridge.models.FoodCategory
import it.pelralix.core.fridge.ui.foodlocator.FoodLocatorViewModel
import it.pelralix.core.shared.extentions.localized
import java.io.File

class FoodCategoriesAdapter(private val viewModel : FoodLocatorViewModel) : RecyclerView.Adapter<FoodCategoriesAdapter.ViewHolder>() {

    private var list : List<FoodCategory> = emptyList()

    /**
     * Passing the parent gives the row its layout params, while attachToRoot defaults to false
     * because RecyclerView attaches rows itself.
     */
    fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View {
        return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
    }

    /**
     * The list must be replaced before dispatchUpdatesTo, because the dispatched notifications
     * make the adapter rebind rows from the current list.
     */
    fun setList(newList: List<FoodCategory>) {
        val diffCallback = DiffUtilCallback(list, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        list = newList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.list_item_fridge_food_category), viewModel)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("TempAdapter", "binding position $position, item ${list[position]}")
        holder.bind(list[position])
    }

    class ViewHolder(private val view: View, private val viewModel : FoodLocatorViewModel) : RecyclerView.ViewHolder(view) {

        /**
         * The click listener is set again on every bind, so a recycled holder always reports the
         * item it currently shows.
         */
        fun bind(item: FoodCategory) {
            itemView.findViewById<TextView>(R.id.title).text = item.name.localized()
            itemView.findViewById<ImageView>(R.id.image).apply {
                Glide
                    .with(this)
                    .load(File(item.image))
                    .into(this)
            }
            itemView.findViewById<CardView>(R.id.cardContainer).setOnClickListener {
                viewModel.onCategoryClick(item)
            }
        }
    }

    class DiffUtilCallback(private val oldList: List<FoodCategory>, private val newList: List<FoodCategory>) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Identity relies on FoodCategory equality, so a category whose equality changes counts as
         * removed and inserted rather than updated.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        /**
         * Only name and image are compared, so a change to any other field, such as type, does not
         * rebind the row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val newItem = newList[newItemPosition]
            val oldItem = oldList[oldItemPosition]
            return newItem.name == oldItem.name &&
                    newItem.image == oldItem.image
        }
    }
}
