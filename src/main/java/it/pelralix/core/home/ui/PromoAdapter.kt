/*
 * Displays promotional cards in a RecyclerView. The list handed to setList is read by position
 * when rows are bound, and each row is inflated from the promo card layout. A row's button
 * forwards its item to the listener supplied at construction and records an analytics event with
 * the item's id and title. Card images are loaded with Picasso, with an error drawable as the
 * fallback.
 */
package it.pelralix.core.home.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import it.pelralix.core.R
import it.pelralix.core.classes.FirebaseAnalyticsManager

class PromoAdapter(private val listener: OnClickPromoListener) :
        RecyclerView.Adapter<PromoAdapter.ViewHolder>() {

    /**
     * Read by position in onBindViewHolder and getItemCount. setList only swaps this reference, so
     * the caller's list object becomes the adapter's data.
     */
    private var list: List<PromoItem> = emptyList()

    fun setList(newsList: List<PromoItem>) {
        list = newsList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.list_item_promo_card), listener)
    }

    class ViewHolder(private val view: View, private val listener: OnClickPromoListener) :
            RecyclerView.ViewHolder(view) {
        fun bind(item: PromoItem) {
            // Views are looked up by id on every bind, and the safe call skips any the layout
            // lacks. The click listener captures this item, so a recycled holder gets a new
            // listener for its new item.
            itemView.findViewById<Button>(R.id.card_button)?.run {
                setOnClickListener {
                    listener.onClickPromo(item)

                    FirebaseAnalyticsManager.getInstance().logEvent(
                            "home_promo_button",
                            null,
                            item.id,
                            item.title)
                }
            }
            itemView.findViewById<TextView>(R.id.card_title)?.run {
                text = item.title
            }
            itemView.findViewById<TextView>(R.id.card_desc)?.run {
                text = item.desc
            }
            itemView.findViewById<ImageView>(R.id.card_iv).let {
                // When imageUrl fails URLUtil's check, a bare scheme string is loaded instead, and
                // error_red is the drawable shown if Picasso cannot load the request.
                val uri: String =
                        if (URLUtil.isValidUrl(item.imageUrl)) item.imageUrl else "https://"
                Picasso.with(it.context).load(uri).error(R.drawable.error_red).into(it)
            }
            Log.d("PromoAdapter", "bind for ${item.title}")
        }
    }

    fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View {
        return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
    }
}
