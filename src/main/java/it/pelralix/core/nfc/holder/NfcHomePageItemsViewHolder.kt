/*
 * Fills one home-list row with an item's name, description and icon resources and passes row taps
 * to the callback along with that item.
 */
package it.pelralix.core.nfc.holder

import androidx.recyclerview.widget.RecyclerView
import it.pelralix.core.databinding.NfcHomePageItemBinding
import it.pelralix.core.nfc.models.NfcHomeItem

class NfcHomePageItemsViewHolder(val binding: NfcHomePageItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: NfcHomeItem, onClick: ((NfcHomeItem) -> Unit)?) {
        binding.programmeName.setText(item.name)
        binding.programmeDescription.setText(item.description)
        binding.imageView6.setImageResource(item.icon)
        // Each bind replaces the previous listener, and a null onClick leaves taps with no effect.
        binding.root.setOnClickListener {
            onClick?.invoke(item)
        }
    }

}
