/*
 * Shows a toolbar whose close button triggers the activity's back handling. The view binding is
 * inflated in onCreateView and then used in onViewCreated, so that order must hold.
 */
package it.pelralix.core.washer.axibianca.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import it.pelralix.core.databinding.FragmentToolbarCaredoseBinding

class ToolbarCaredoseFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so reading it before then throws.
     */
    private lateinit var binding: FragmentToolbarCaredoseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentToolbarCaredoseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }


}
