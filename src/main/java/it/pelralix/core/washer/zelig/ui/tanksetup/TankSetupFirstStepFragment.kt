/*
 * Shows the first tank preparation screen: it logs an analytics event, fills its view model from
 * navigation arguments, builds the instruction text from the tank bullets and wires the close,
 * back and next buttons. Next hands the washer uid and the same tank index to the second step, so
 * the tank choice travels unchanged through the flow.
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
import it.pelralix.core.databinding.FragmentTankSetupPreparationFirstBinding
import it.pelralix.core.washer.zelig.interfaces.CloseZeligSetupInterface

class TankSetupFirstStepFragment : Fragment() {

    lateinit var binding: FragmentTankSetupPreparationFirstBinding
    lateinit var viewModel: TankFirstStepViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentTankSetupPreparationFirstBinding.inflate(inflater, container, false)
        // Giving the binding a lifecycle owner lets data-bound views observe LiveData for as long
        // as this fragment lives.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FlurryWrapper.trackEvent("Zelig_01_03_Conf_I_03")
        viewModel = ViewModelProviders.of(this)[TankFirstStepViewModel::class.java]
        // When arguments are null, init is skipped and the washer stays unset for the lazy reads
        // below.
        arguments?.let {
            val args = TankSetupFirstStepFragmentArgs.fromBundle(it)
            viewModel.init(args.washerUid, args.tanks)
        }
        binding.settableString.text = CandyStringUtility.internationalize(requireContext(), R.string.ZELIG_FIRST_TANKS, *arrayOf(viewModel.tankBullets))
        binding.close.setOnClickListener { close() }
        binding.back.setOnClickListener { back() }
        binding.next.setOnClickListener { navigate() }
    }

    private fun close() {
        // Closing is left to the host activity and does nothing if that activity does not
        // implement the close interface.
        if (activity is CloseZeligSetupInterface) (activity as CloseZeligSetupInterface).requestZeligClose()
    }

    private fun back() {
        Navigation.findNavController(binding.container).navigateUp()
    }

    private fun navigate() {
        // The action is built from the uid alone; the tank index is an optional field set
        // afterwards.
        val directions = TankSetupFirstStepFragmentDirections.actionTankSetupPreparationFirstToTankSetupPreparationSecond(viewModel.washerUid)
        directions.tanks = viewModel.getTank()
        Navigation.findNavController(binding.container).navigate(directions)
    }

}
