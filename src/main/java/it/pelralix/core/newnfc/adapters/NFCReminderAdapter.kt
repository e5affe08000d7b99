/*
 * Lists scheduled events, titling each row with the name parsed from the event's app_info JSON,
 * and opens NFCReminderDetailActivity on tap. The tapped event is serialized back to JSON with
 * Gson and sent under "SCHEDULE". It goes together with IS_DETAIL set to true and the adapter's
 * applianceID under "APPLIANCE_UID", so the detail screen rebuilds the event from that string.
 */
package it.pelralix.core.newnfc.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import it.pelralix.core.R
import it.pelralix.core.newnfc.activities.NFCReminderDetailActivity
import it.pelralix.core.shared.scheduler.ScheduledEventModelServer
import it.pelralix.core.shared.scheduler.nameAppInfo

class NFCReminderAdapter(val list: List<ScheduledEventModelServer>, val ctx: Context, val applianceID: String) :
  RecyclerView.Adapter<NFCReminderAdapter.ViewHolder>() {

  fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(parent.inflate(R.layout.nfc_reminder_cell), ctx)
  }

  override fun getItemCount(): Int {
    return list.size;
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(list[position], ctx)
    holder.itemView.setOnClickListener {
      val json_str = Gson().toJson(list[position]) as String
      val intent = Intent(ctx, NFCReminderDetailActivity::class.java);
      intent.putExtra("SCHEDULE", json_str);
      intent.putExtra("IS_DETAIL", true);
      intent.putExtra("APPLIANCE_UID", applianceID);
      ctx.startActivity(intent);
    }
  }

  class ViewHolder(private val view: View, ctx: Context)  : RecyclerView.ViewHolder(view) {
    /**
     * A null app_info becomes an empty string, for which Gson returns null, so the safe call
     * leaves the title empty instead of throwing.
     */
    fun bind(item: ScheduledEventModelServer, ctx: Context) = with(itemView) {
      findViewById<TextView>(R.id.recipe_title).text =
        Gson().fromJson(item.app_info ?: "", nameAppInfo::class.java)?.name
    }
  }

}
