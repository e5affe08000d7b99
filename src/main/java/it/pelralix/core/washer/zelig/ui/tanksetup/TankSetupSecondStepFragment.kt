/*
 * Shows a tank-preparation step that reads the washer uid and tank list from navigation arguments
 * into an activity-scoped view model, then routes one tank to either the first-time or the
 * used-tank setup screen. Close asks the hosting activity to end setup when it implements
 * CloseZeligSetupInterface, and back pops the navigation stack. onViewCreated must run before any
 * button handler, because it assigns the lateinit viewModel that navigate reads.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import it.pelralix.core.classes.FlurryWrapper
import it.pelralix.core.databinding.FragmentTankSetupPreparationSecondBinding
import it.pelralix.core.washer.zelig.interfaces.CloseZeligSetupInterface

class TankSetupSecondStepFragment : Fragment() {

    lateinit var binding: FragmentTankSetupPreparationSecondBinding

    lateinit var viewModel: TankSecondStepViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTankSetupPreparationSecondBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FlurryWrapper.trackEvent("Zelig_01_03_Conf_I_04")

        // Scoped to the activity, so other fragments of the same activity get this same instance,
        // and its state survives moving between them.
        viewModel = ViewModelProviders.of(requireActivity()).get(TankSecondStepViewModel::class.java)

        // Without arguments init is skipped, and the view model keeps whatever state it already
        // had.
        arguments?.let {
            val args = TankSetupSecondStepFragmentArgs.fromBundle(it)
            val washerUid = args.washerUid
            val tanks = args.tanks
            viewModel.init(washerUid, tanks)
        }

        binding.close.setOnClickListener {
            close()
        }

        binding.back.setOnClickListener {
            back()
        }

        binding.next.setOnClickListener {
            navigate()
        }

    }

    private fun close() {
        activity?.let {
            if (it is CloseZeligSetupInterface) {
                it.requestZeligClose()
            }
        }
    }


    private fun back() {
        Navigation.findNavController(binding.container).navigateUp()
    }

    private fun navigate() {
        // -1 is treated as no tank. For example, if getTank() returns -1 and getFirst() returns 2,
        // tank 2 is sent onward; if both return -1, the activity finishes below.
        val tank = if (viewModel.getTank() == -1) {
            viewModel.getFirst()
        } else {
            viewModel.getTank()
        }

        if (tank == -1) {
            requireActivity().finish()
            return
        }

        if (viewModel.isFirstTime) {
            val direction =
                TankSetupSecondStepFragmentDirections.actionTankSetupPreparationSecondToZeligSetupFirstTimeFragment(
                    viewModel.washerUid, tank
                )
            // singleSetup is set on the direction after it is built rather than passed to the
            // action, and both branches copy it the same way.
            direction.singleSetup = viewModel.singleSetup

            Navigation.findNavController(binding.container).navigate(direction)
        } else {
            val direction =
                TankSetupSecondStepFragmentDirections.actionTankSetupPreparationSecondToZeligSetupUsedFragment(
                    viewModel.washerUid, tank
                )
            direction.singleSetup = viewModel.singleSetup


            Navigation.findNavController(binding.container).navigate(direction)
        }

    }

}
