/*
 * Shows the final setup screen. It logs an analytics event when the view is created, and its
 * finish button asks the hosting activity to close setup with requestZeligClose(true), where the
 * other setup screens call it without an argument.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import it.pelralix.core.classes.FlurryWrapper
import it.pelralix.core.databinding.FragmentZeligSetupDoneBinding
import it.pelralix.core.washer.zelig.interfaces.CloseZeligSetupInterface

class ZeligSetupDoneFragment : Fragment() {

    lateinit var binding: FragmentZeligSetupDoneBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentZeligSetupDoneBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = this@ZeligSetupDoneFragment

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FlurryWrapper.trackEvent("Zelig_01_03_Conf_I_19")


        binding.finish.setOnClickListener {
            finish()
        }

    }


    private fun finish() {
        // Nothing happens if the fragment is detached or the activity does not implement
        // CloseZeligSetupInterface.
        activity?.let {
            if (it is CloseZeligSetupInterface) {
                it.requestZeligClose(true)
            }
        }
    }

}
