/*
 * Hosts a vertical list of home shortcut items and passes clicks to a handler the caller supplies.
 * getInstance stores the items and the handler in fields. onCreateView inflates the view binding.
 * onViewCreated then attaches a LinearLayoutManager and the adapter, gives the adapter the items
 * and hooks up the click relay.
 */
package it.pelralix.core.newnfc.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import it.pelralix.core.databinding.NfcHomeFragmentBinding
import it.pelralix.core.newnfc.adapters.NfcHomePageItemsAdapter
import it.pelralix.core.nfc.models.NfcHomeItem

class NfcHomeFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: NfcHomeFragmentBinding

    private var callback: ((NfcHomeItem) -> Unit)? = null
    private val adapter = NfcHomePageItemsAdapter()
    private var items: List<NfcHomeItem> = listOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NfcHomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.shortcuts.layoutManager = LinearLayoutManager(requireContext())
        binding.shortcuts.adapter = adapter
        adapter.setItems(items)
        // Clicks go through the callback stored by getInstance, and a null callback makes them do
        // nothing.
        adapter.setOnClick {
            callback?.invoke(it)
        }
    }

    companion object {
        fun getInstance(items: List<NfcHomeItem>, onClick: ((NfcHomeItem) -> Unit)?): NfcHomeFragment {
            return NfcHomeFragment().apply {
                this.items = items
                this.callback = onClick
            }
        }
    }
}
