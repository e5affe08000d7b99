/*
 * Shows one step of the tank setup flow for a single cartridge. Navigation arguments are loaded
 * into a ZeligSetupUsedViewModel, and the title, description and image are filled from the
 * cartridge label. Close hands off to the hosting activity, back pops the navigation stack, and
 * next passes the washer uid, tank and single-setup flag on to the first-time step.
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
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.databinding.FragmentZeligRemoveTankBinding
import it.pelralix.core.washer.zelig.interfaces.CloseZeligSetupInterface

class ZeligSetupUsedFragment : Fragment() {
    lateinit var viewModel: ZeligSetupUsedViewModel
    lateinit var binding: FragmentZeligRemoveTankBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentZeligRemoveTankBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FlurryWrapper.trackEvent("Zelig_01_03_Conf_I_05")

        viewModel = ViewModelProviders.of(this).get(ZeligSetupUsedViewModel::class.java)
        // The view model must be initialised before the texts below read currentCartridge. Without
        // arguments the tank stays -1, and washerUid cannot be resolved in navigate because the
        // washer is never assigned.
        arguments?.let {
            val args = ZeligSetupUsedFragmentArgs.fromBundle(it)
            viewModel.init(args.washerUid, args.tank, args.singleSetup)
        }

        binding.title.text = CandyStringUtility.internationalize(requireContext(), R.string.ZELIG_TANK_OBJECT, viewModel.currentCartridge)
        binding.settableString.text = CandyStringUtility.internationalize(requireContext(), R.string.ZELIG_FIRST_TANK_DESCRIPTION, " ${viewModel.currentCartridge} ")
        // The drawable name is built from the lowercase cartridge label. For example, a label "A"
        // gives "extraction_a".
        val imgName = "extraction_${viewModel.currentCartridge.lowercase()}"
        val id = CandyUIUtility.getResourceIdWithString(imgName, requireContext(), "")
        binding.image.setImageResource(id)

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

    /**
     * If the host activity does not implement CloseZeligSetupInterface, the as? cast yields null
     * and tapping close does nothing. No argument is passed, so the interface's default for
     * dontAsk applies.
     */
    private fun close() {
        (activity as? CloseZeligSetupInterface)?.requestZeligClose()
    }

    private fun back() {
        Navigation.findNavController(binding.container).navigateUp()
    }

    private fun navigate() {
        // The single-setup flag is set afterwards through a setter because Safe Args only takes
        // arguments without defaults in the action's constructor.
        val direction = ZeligSetupUsedFragmentDirections.actionZeligSetupUsedFragmentToZeligSetupFirstTimeFragment(viewModel.washerUid, viewModel.tank)
        direction.setSingleSetup(viewModel.singleTankSetup)
        Navigation.findNavController(binding.container).navigate(direction)
    }
}
