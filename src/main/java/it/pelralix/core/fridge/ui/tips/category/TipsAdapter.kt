/*
 * Binds tips into cards that show a localized name and a thumbnail loaded from a local file, and
 * reports taps back to TipCategoryViewModel. New lists arrive through setList, which diffs them
 * against the current list so that only changed rows are animated and rebound.
 */
package it.pelralix.core.fridge.ui.tips.category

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
import it.pelralix.core.fridge.models.Tip
import it.pelralix.core.shared.extentions.localized
import java.io.File

class TipsAdapter(private val viewModel: TipCategoryViewModel) :
    RecyclerView.Adapter<TipsAdapter.ViewHolder>() {

    private var list: List<Tip> = listOf()

    /**
     * Member extension usable inside the adapter, used by onCreateViewHolder to inflate a row
     * without attaching it to the parent.
     */
    fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View =
        LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

    fun setList(tipCategoriesList: List<Tip>) {

        DiffUtil.calculateDiff(
            DiffUtilCallback(list, tipCategoriesList)
        ).also {
            // The new list is stored before dispatching, so any count or bind the RecyclerView
            // performs on the notifications already sees the new items.
            list = tipCategoriesList
            it.dispatchUpdatesTo(this)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("TempAdapter", "binding position $position, item ${list[position]}")
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(R.layout.list_item_fridge_tip, false), viewModel)

    class ViewHolder(
        private val view: View,
        private val viewModel: TipCategoryViewModel
    ) :
        RecyclerView.ViewHolder(view) {

        fun bind(item: Tip) {

            itemView.findViewById<TextView>(R.id.title).text = item.name.localized()

            itemView.findViewById<ImageView>(R.id.image).apply {
                Glide.with(this).load(File(item.thumbPath)).into(this)
            }

            // Set on every bind so a recycled card forwards the tip it currently shows, not the
            // one it was first bound to.
            itemView.findViewById<CardView>(R.id.cardContainer).setOnClickListener {
                viewModel.onTipClick(item)
            }
        }

    }

    class DiffUtilCallback(private val oldList: List<Tip>, private val newList: List<Tip>) :
        DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size
        /**
         * Rows match when their tips are equal under equals. Matched rows are then compared only
         * on name, thumbPath and imagePath, so a change in any of these three rebinds the row; for
         * example, a new thumbPath reloads the image.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            newList[newItemPosition].let {
                it.name == oldList[oldItemPosition].name &&
                        it.thumbPath == oldList[oldItemPosition].thumbPath &&
                        it.imagePath == oldList[oldItemPosition].imagePath
            }
    }
}
