/*
 * Lists Cluster options as image-and-text cards and reports taps through an optional
 * onItemClickListener. Each bind looks up the card image from the cluster's imageName and shows
 * its localized name. The click handler passes the localized name in lowercase, so listeners
 * receive display text rather than the Cluster itself. The listener can be set with
 * setOnItemClickListener or through the public property.
 */
package it.pelralix.core.newnfc.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.washer.axibianca.model.assisted.Cluster

class NFCNewReminderAdapter(val list: List<Cluster>, val ctx: Context) :
  RecyclerView.Adapter<NFCNewReminderAdapter.ViewHolder>() {

  /**
   * Stays null until a listener is set; the safe call in the click handler then skips the
   * callback, so taps do nothing.
   */
  var onItemClickListner: onItemClickListener? = null

  fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(parent.inflate( R.layout.card_ab_assisted_option), ctx)
  }

  override fun getItemCount(): Int {
    return list.size
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(list[position], ctx)
    holder.itemView.setOnClickListener {
      onItemClickListner?.onClick(list[position].name.localized().lowercase())
    }
  }

  fun setOnItemClickListener(onItemClickListener: onItemClickListener?) {
    this.onItemClickListner = onItemClickListener;
  }

  class ViewHolder(private val view: View, ctx: Context)  : RecyclerView.ViewHolder(view) {
    fun bind(item: Cluster, ctx: Context) = with(itemView) {
      val imageView = findViewById<ImageView>(R.id.option_card_imageView)
      // The image name is lowercased before the lookup because Android resource names are
      // lowercase, so "Cotton" and "cotton" find the same drawable.
      val imgId = CandyUIUtility.getResourceIdWithString(
        item.imageName.lowercase(),
        imageView.context,
        "",
      )
      imageView.setImageResource(imgId)
      findViewById<TextView>(R.id.option_card_textView).text = item.name.localized()
    }
  }
}
