/*
 * Feeds a RecyclerView of appliance cards: each UIAppliance gets a card, and outside demo mode one
 * extra card at the end invites adding a new appliance. setList replaces the backing list and lets
 * DiffUtil dispatch the changes. onBindViewHolder picks between the two card kinds by position
 * alone, since both use one layout and one view type. Clicks go to the two listeners given at
 * construction.
 */
package it.pelralix.core.home.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.home.models.UIAppliance
import it.pelralix.core.shared.extentions.localized

class AppliancesAdapter(private val listener: OnClickApplianceListener, private val newApplianceListener: OnClickNewApplianceListener) : RecyclerView.Adapter<AppliancesAdapter.ViewHolder>() {

    private var list: List<UIAppliance> = listOf()

    /**
     * The diff is computed between the current list and the new one before the swap, so DiffUtil
     * sees both versions.
     */
    fun setList(newsList: List<UIAppliance>) {
        val callback =
                DiffUtilCallback(
                        list,
                        newsList
                )
        val result =
                DiffUtil.calculateDiff(callback)
        // Assigned before dispatching so that rebinds caused by the dispatched updates read the
        // new items rather than the old ones.
        list = newsList
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(parent.inflate(R.layout.list_item_appliance_card),
                    listener, newApplianceListener
            )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Any position at or past the list size is the add card. For example, with 3 appliances
        // and demo mode off, getItemCount is 4 and position 3 gets bindNewAppliance.
        when (position >= list.size) {
            true -> {
                holder.bindNewAppliance()
            }
            false -> holder.bind(list[position])
        }
    }

    override fun getItemCount(): Int {
        // One extra card for adding a new appliance, except in demo mode
        val containsKiObject =
                CandyApplication.isDemo(CandyApplication.getAppContext()) == false
        return list.count().plus(if (containsKiObject) 1 else 0)
    }

    /**
     * Holds both listeners because a recycled holder can be bound as either an appliance card or
     * the add card.
     */
    class ViewHolder(private val view: View, private val listener: OnClickApplianceListener, private val newApplianceListener: OnClickNewApplianceListener) : RecyclerView.ViewHolder(view) {
        fun bind(item: UIAppliance) {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.candy_color2))

            itemView.setOnClickListener { listener.onClickAppliance(item) }

            this.itemView.findViewById<TextView>(R.id.name)?.text = item.name.localized()
            this.itemView.findViewById<ImageView>(R.id.image)?.apply {
                Glide.with(this).load(item.icon).into(this)
            }

            this.itemView.findViewById<TextView>(R.id.tv_notification).apply {
                this.bindNotificationsView(item)
            }

            val statusImage = this.itemView.findViewById<ImageView>(R.id.iv_status)
            val statusLabel = this.itemView.findViewById<TextView>(R.id.tv_status)
            val progressStatus = this.itemView.findViewById<ProgressBar>(R.id.pb_status)

            statusImage.bindImageStatus(item)
            bindLabelAndProgressBarStatus(statusLabel, progressStatus, item)

            Log.d("AppliancesAdapter", "progressStatus for " + item.view.model + " is " + progressStatus.visibility)
        }

        /**
         * Holders are reused between both card kinds, so this hides or clears every status view an
         * appliance bind may have shown. It also resets the background and the click target.
         */
        fun bindNewAppliance() {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.candy_color3))

            itemView.setOnClickListener { newApplianceListener.onClickNewAppliance() }

            this.itemView.findViewById<ImageView>(R.id.image)?.apply {
                setImageResource(R.drawable.home_add_appliance)
            }
            this.itemView.findViewById<TextView>(R.id.name)?.apply {
                text = "HOME_ADD_APPLIANCE_ALERT_TITLE".localized()
            }
            this.itemView.findViewById<ImageView>(R.id.iv_status).apply {
                visibility = View.INVISIBLE
            }
            this.itemView.findViewById<TextView>(R.id.tv_notification).apply {
                visibility = View.GONE
            }
            this.itemView.findViewById<TextView>(R.id.tv_status).apply {
                text = ""
            }

            this.itemView.findViewById<ProgressBar>(R.id.pb_status).apply {
                visibility = View.GONE
            }
        }
    }

    class DiffUtilCallback(private val oldList: List<UIAppliance>, private val newList: List<UIAppliance>)
        : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Items match only when the whole UIAppliance values are equal.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                (oldList[oldItemPosition] ==
                        newList[newItemPosition])

        /**
         * Always returning false marks every matched item as changed, so each visible card is
         * rebound on every setList.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
    }

    /**
     * Inflates with the parent's layout params but without attaching, because RecyclerView
     * attaches holder views itself.
     */
    fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false) =
            LayoutInflater.from(this.context).inflate(layoutId, this, attachToRoot)
}
