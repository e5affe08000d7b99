package it.pelralix.core.home.ui.navigation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.pelralix.core.home.models.NavigationRoute
import it.pelralix.core.home.models.UIAppliance
import it.pelralix.core.home.ui.OnClickApplianceListener
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.listitem.OneLineListItem

/**
 * The appliances in the drawer: one row (icon and name) per appliance; a tap goes to listener.
 * The row of the screen the drawer is shown on (route) is not listed.
 */
class AppliancesNavigationAdapter(private val listener: OnClickApplianceListener, private val route: NavigationRoute) :
    RecyclerView.Adapter<AppliancesNavigationAdapter.ViewHolder>() {

    private var list: List<UIAppliance> = listOf()

    fun setList(newList: List<UIAppliance>) {
        list = newList.filter { route == NavigationRoute.HOME || it.route != route }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = OneLineListItem(parent.context)
        item.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val appliance = list[position]
        holder.item.setText(appliance.name.localized())
        holder.item.setIcon(appliance.icon)
        holder.item.setOnClickListener { listener.onClickAppliance(appliance) }
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(val item: OneLineListItem) : RecyclerView.ViewHolder(item)
}
