/*
 * Shows a list of NfcHomeItem entries in a RecyclerView, inflating one NfcHomePageItemBinding per
 * view holder and binding each row to its item. setItems replaces the whole list, and each row's
 * tap is forwarded to whatever listener is set at tap time.
 */
package it.pelralix.core.newnfc.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.pelralix.core.databinding.NfcHomePageItemBinding
import it.pelralix.core.nfc.holder.NfcHomePageItemsViewHolder
import it.pelralix.core.nfc.models.NfcHomeItem

class NfcHomePageItemsAdapter : RecyclerView.Adapter<NfcHomePageItemsViewHolder>() {

    private var onClick: ((NfcHomeItem) -> Unit)? = null
    private val items = mutableListOf<NfcHomeItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NfcHomePageItemsViewHolder {
        return NfcHomePageItemsViewHolder(
            NfcHomePageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: NfcHomePageItemsViewHolder, position: Int) {
        holder.bind(items[position]) { onClick?.invoke(it) }
    }

    fun setOnClick(listener: ((NfcHomeItem) -> Unit)?) {
        onClick = listener
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list don't
     * alter the rows; notifyDataSetChanged then rebinds every row.
     */
    fun setItems(list: List<NfcHomeItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
