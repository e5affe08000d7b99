/*
 * Shows the intro screen of tank setup: it logs an analytics event, fills the view model from
 * navigation arguments, shows the configurable tank text and lets the user either close or start.
 * Starting forwards the washer uid and tank index to the first preparation step. Both close
 * buttons end the whole setup through the host activity.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import it.pelralix.core.R
import it.pelralix.core.classes.FlurryWrapper
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.databinding.FragmentTankSetupIntroBinding
import it.pelralix.core.washer.zelig.interfaces.CloseZeligSetupInterface

class TankSetupIntroFragment : Fragment() {

    lateinit var binding: FragmentTankSetupIntroBinding
    lateinit var viewModel: TankIntroViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTankSetupIntroBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FlurryWrapper.trackEvent("Zelig_01_03_Conf_I_02")
        viewModel = ViewModelProviders.of(this)[TankIntroViewModel::class.java]
        // If arguments are missing, init is skipped and the lazy tankString read below runs with
        // the washer still unset.
        arguments?.let {
            val args = TankSetupIntroFragmentArgs.fromBundle(it)
            viewModel.init(args.uidExtra, args.tankExtra)
        }
        binding.configurableString.text = CandyStringUtility.internationalize(requireContext(), R.string.ZELIG_INTRO_TANKS, *arrayOf(viewModel.tankString))
        binding.close.setOnClickListener { close() }
        // The not-now button and the close icon share the same exit path.
        binding.notNowButton.setOnClickListener { close() }
        binding.startConfiguration.setOnClickListener { navigate() }
    }

    private fun close() {
        if (activity is CloseZeligSetupInterface) (activity as CloseZeligSetupInterface).requestZeligClose()
    }

    private fun navigate() {
        val directions = TankSetupIntroFragmentDirections.actionTankSetupIntroToTankSetupPreparationFirst(viewModel.washerUid)
        // tanks is an optional argument on the action, so it is assigned after construction rather
        // than passed in.
        directions.tanks = viewModel.getTank()
        Navigation.findNavController(binding.container).navigate(directions)
    }

}
