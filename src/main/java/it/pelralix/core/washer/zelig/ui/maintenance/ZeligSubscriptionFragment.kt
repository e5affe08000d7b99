/*
 * Shows the subscription screen for a washer and sends the user to the washer's web page.
 * newInstance stores only the washer's uid in the arguments bundle, and onViewCreated resolves it
 * through CandyDataManager. The button then opens the URL built by ZeligHelper.MY_PAGE_URL through
 * a view intent.
 */
package it.pelralix.core.washer.zelig.ui.maintenance

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import it.pelralix.core.databinding.FragmentZeligSubscriptionBinding
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyWasher
import it.pelralix.core.washer.zelig.helpers.ZeligHelper

class ZeligSubscriptionFragment : Fragment() {

    lateinit var binding: FragmentZeligSubscriptionBinding
    private var appliance: CandyAppliance? = null

    companion object {

        val APPLIANCE_ID = "UID"

        fun newInstance(washer: CandyWasher) = ZeligSubscriptionFragment().apply {
            arguments = bundleOf(APPLIANCE_ID to washer.uid)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentZeligSubscriptionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the uid is missing or unknown, the method returns before wiring the button, so the
        // button stays inert.
        appliance = CandyDataManager.getInstance()
            .getApplianceByUid(arguments?.getString(APPLIANCE_ID)) ?: return

        binding.myPageButton.setOnClickListener {
            goToMyPage()
        }

    }

    private fun goToMyPage() {
        val appliance = appliance ?: return
        // MY_PAGE_URL takes a CandyWasher, so any other appliance type makes the button do
        // nothing.
        if (appliance !is CandyWasher) return

        val url = ZeligHelper.MY_PAGE_URL(appliance)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

}
