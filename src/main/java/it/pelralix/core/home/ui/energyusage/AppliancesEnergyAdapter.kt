/*
 * Shows each appliance's energy state as a row with its name, its icon and, where energy usage is
 * supported, a progress bar. The bar's level comes from the appliance model, or from the
 * repository in demo mode. setList diffs the new list against the current one with
 * DiffUtilCallback and dispatches only the changed positions. bind colours the name and icon
 * according to support and picks the progress tint from the level. Unsupported appliances show an
 * unavailable icon and text instead of the bar.
 */
package it.pelralix.core.home.ui.energyusage

import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.home.models.UIEnergyAppliance
import it.pelralix.core.home.repository.AppliancesRepository
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.washer.axibianca.ui.widget.AbProgressBar

class AppliancesEnergyAdapter : RecyclerView.Adapter<AppliancesEnergyAdapter.ViewHolder>() {

    private var list: List<UIEnergyAppliance> = emptyList()

    /**
     * The diff is computed while list still holds the old items. list is then replaced before
     * dispatchUpdatesTo, because the notifications it sends lead to binds that read list by
     * position.
     */
    fun setList(newsList: List<UIEnergyAppliance>) {
        DiffUtil.calculateDiff(DiffUtilCallback(list, newsList)).also {
            list = newsList
            it.dispatchUpdatesTo(this)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("AppliancesNavAdapter", "binding position $position, item ${list[position]}")
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.list_item_appliance_energy))
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: UIEnergyAppliance) {

            val energyUsageSupported = item.isEnergyUsageSupported
            // One colour state list tints both the name text and the icon, so unsupported
            // appliances appear entirely in the separator colour.
            val colorId: Int =
                    if (energyUsageSupported) R.color.candy_color11 else R.color.separatorColor

            val colors = ContextCompat.getColorStateList(view.context, colorId)
            itemView.findViewById<TextView>(R.id.name)?.run {
                text = item.name.localized()
                setTextColor(colors)
                isAllCaps = true
            }

            itemView.findViewById<ImageView>(R.id.image)?.run {
                val url = item.icon
                Glide.with(this).load(url).into(this)
                ImageViewCompat.setImageTintList(this, colors)
            }
            itemView.findViewById<AbProgressBar>(R.id.progress_Energy)?.run {

                if (energyUsageSupported) {
                    val appliance = item.view.model

                    // In demo mode the level comes from AppliancesRepository instead of the
                    // appliance's own energyLevel.
                    val value: Int = if (CandyApplication.isDemo(CandyApplication.getAppContext())){
                        AppliancesRepository.getEnergyLevelForDemo(appliance)
                    }else{
                        appliance.energyLevel
                    }
                    setProgress(value)
                    visibility = View.VISIBLE

                    val progress = findViewById<ProgressBar>(R.id.progress)
                    // The inner ProgressBar's progressDrawable is cast to LayerDrawable, and the
                    // cast throws if it is any other drawable type. Only the layer at index 1
                    // receives the level-based tint.
                    progress?.run {

                        val color = getProgressColor(value)

                        val progressBarBackgroundDrawable = progress.progressDrawable as LayerDrawable

                        val progressDrawable = progressBarBackgroundDrawable.getDrawable(1)

                        DrawableCompat.setTint(progressDrawable, color)
                    }

                } else {
                    // INVISIBLE keeps the bar's space in the row while the unavailable icon and
                    // text are made visible.
                    visibility = View.INVISIBLE
                }
            }

            itemView.findViewById<ImageView>(R.id.progress_unavailable)?.run {
                visibility = if (energyUsageSupported) View.GONE else View.VISIBLE
            }
            itemView.findViewById<TextView>(R.id.tv_unavailable)?.run {
                visibility = if (energyUsageSupported) View.GONE else View.VISIBLE
            }
        }

        /**
         * Maps a level to a colour: 0 to 30 is green, 31 to 70 is yellow, and anything else is
         * red. For example, 45 gives yellow, while 85 and any negative value give red. Colours are
         * resolved against the application context, not the view's.
         */
        @ColorInt
        private fun getProgressColor(progress: Int): Int {
            val id = when (progress) {
                in 0..30 -> R.color.energy_green
                in 31..70 -> R.color.energy_yellow
                else -> R.color.energy_red
            }

            return ContextCompat.getColor(CandyApplication.getAppContext(), id)
        }

    }

    class DiffUtilCallback(
            private val oldList: List<UIEnergyAppliance>,
            private val newList: List<UIEnergyAppliance>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Identity is full equality of the two items. When two items are not equal, DiffUtil
         * treats them as a removal plus an insertion, not as an update.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        /**
         * Called only for pairs that areItemsTheSame matched. It compares name, icon, model type
         * and energyLevel to decide whether the row must be rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            return new.run {
                name == old.name &&
                        icon == old.icon &&
                        view.model.type == old.view.model.type &&
                        view.model.energyLevel == old.view.model.energyLevel
            }
        }
    }

    fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View {
        return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
    }
}
