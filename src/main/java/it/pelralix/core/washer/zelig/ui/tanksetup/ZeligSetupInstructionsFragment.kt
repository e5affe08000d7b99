/*
 * Shows the tank installation instructions one step at a time, driven by
 * ZeligSetupInstructionsViewModel.currentStep. onViewCreated initialises the view model from the
 * navigation arguments before anything asks for the cartridge name, because that name and the
 * washer uid are cached lazily on their first read. Each step change rewrites the instruction
 * text, with the cartridge name filled in, and swaps the image. The finish button sends the
 * serial, washer uid and tank to the loading screen with confirmation set, while back only moves
 * to the previous instruction step.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import it.pelralix.core.R
import it.pelralix.core.classes.FlurryWrapper
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.databinding.FragmentZeligSetupInstructionsBinding
import it.pelralix.core.washer.zelig.interfaces.CloseZeligSetupInterface

class ZeligSetupInstructionsFragment : Fragment() {

    lateinit var binding: FragmentZeligSetupInstructionsBinding
    lateinit var viewModel: ZeligSetupInstructionsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentZeligSetupInstructionsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FlurryWrapper.trackEvent("Zelig_01_03_Conf_I_12")

        viewModel = ViewModelProviders.of(this).get(ZeligSetupInstructionsViewModel::class.java)

        this.arguments?.also {
            val args = ZeligSetupInstructionsFragmentArgs.fromBundle(it)
            val washerUid =  args.washerUid
            val tank = args.tank
            val singleSetup = viewModel.singleTankSetup
            val serial = args.tankSerial
            viewModel.init(washerUid, tank, singleSetup, serial)
        }

        binding.viewModelInstructions = viewModel

        // Observed with viewLifecycleOwner, so the observer goes away with the view. A null step,
        // which the view model posts when stepping past either end, leaves the current text and
        // image unchanged.
        viewModel.currentStep.observe(viewLifecycleOwner, Observer { step ->

            step?.also {i ->
                binding.settableString.text = CandyStringUtility
                    .internationalize(requireContext(), i.text, *arrayOf(viewModel.getCurrentCartridge())
                )
                // Step one uses a fixed image name, and later steps append the lowercase cartridge
                // string. For example, STEP_THREE with cartridge string "A" resolves to
                // zelig_lock_a.
                val path = if(i.position != 1) { i.image + viewModel.getCurrentCartridge().lowercase() }
                else { i.image }

                // Turns the built name into a drawable resource id through CandyUIUtility.
                binding.image.setImageResource(CandyUIUtility.getResourceIdWithString(path,
                    requireContext(), ""))
            }

        })

        // Runs after init above, so the lazily cached cartridge name is computed from the real
        // tank.
        binding.title.text = CandyStringUtility.internationalize(requireContext(), R.string.ZELIG_TANK_OBJECT, *arrayOf(viewModel.getCurrentCartridge()))

        binding.back.setOnClickListener { back() }
        binding.finish.setOnClickListener { finish() }
        binding.close.setOnClickListener { close() }
    }

    private fun close() {
        (activity as? CloseZeligSetupInterface)?.requestZeligClose()
    }

    private fun back() {
        // A missing step counts as position 1, so back does nothing on the first step or before
        // any step is set. From step three it moves to step two.
        if(viewModel.currentStep.value?.position ?: 1 > 1) {
            viewModel.goBack()
        }
    }

    private fun finish() {
        val action = ZeligSetupInstructionsFragmentDirections.actionZeligSetupInstructionsFragmentToZeligSetupLoadingFragment(viewModel.tankSerial, viewModel.getWasherUid(), viewModel.getTank())
        action.setSingleSetup(viewModel.singleTankSetup)
        // True separates this route from the typed-serial screen, which sends false to the same
        // destination.
        action.setConfirmation(true)
        Navigation.findNavController(binding.container).navigate(action)
    }
}
