/*
 * Shows error code entries in a RecyclerView, one row per entry with its fullClaim text, and opens
 * TroubleShootingActivity when a row is tapped. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills the row through ViewHolder.bind and then attaches the click listener.
 */
package it.pelralix.core.newnfc.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.pelralix.core.R
import it.pelralix.core.models.CandyErrorCodeEntry
import it.pelralix.core.models.appliances.CandyWarning
import it.pelralix.core.shared.ui.activities.TroubleShootingActivity

class NFCErrorsAdapter(val list: List<CandyErrorCodeEntry>, val ctx: Context) :
  RecyclerView.Adapter<NFCErrorsAdapter.ViewHolder>() {

  fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(parent.inflate(R.layout.list_item_nfc_error), ctx)
  }

  override fun getItemCount(): Int {
    return list.size
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(list[position], ctx)
    holder.itemView.setOnClickListener {
      val intent = Intent(ctx, TroubleShootingActivity::class.java);
      // The position captured when the row was bound picks the entry, which is wrapped in a
      // CandyWarning and passed under the "CandyWarningExtra" key.
      intent.putExtra("CandyWarningExtra", CandyWarning(list[position]));
      ctx.startActivity(intent);
    }
  }

  class ViewHolder(private val view: View, ctx: Context)  : RecyclerView.ViewHolder(view) {

    fun bind(item: CandyErrorCodeEntry, ctx: Context) = with(itemView) {
      findViewById<TextView>(R.id.nfc_error_text).text = item.fullClaim
    }
  }
}
