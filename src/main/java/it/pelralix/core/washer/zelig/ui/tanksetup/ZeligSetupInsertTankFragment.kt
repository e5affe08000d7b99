/*
 * Collects a tank serial typed by the user and sends it to the loading screen once it reaches
 * ZeligHelper.SERIAL_LEANGHT characters, along with the washer uid and tank taken from the
 * navigation arguments. onViewCreated logs an analytics event, loads the arguments into
 * ZeligInsertTankViewModel, and then wires up the code field, the submit button and the close and
 * back buttons. The view model must be initialised from the arguments before submitting, because
 * submitCode reads its washerUid, tank and singleTankSetup. The submit button starts hidden, and a
 * text watcher shows it only when the field holds a full-length serial.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import it.pelralix.core.R
import it.pelralix.core.classes.FlurryWrapper
import it.pelralix.core.databinding.FragmentZeligInsertTankBinding
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.washer.zelig.helpers.ZeligHelper
import it.pelralix.core.washer.zelig.interfaces.CloseZeligSetupInterface

class ZeligSetupInsertTankFragment : Fragment() {

    lateinit var binding: FragmentZeligInsertTankBinding
    lateinit var viewModel: ZeligInsertTankViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentZeligInsertTankBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData against this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FlurryWrapper.trackEvent("Zelig_01_03_Conf_I_08")

        viewModel = ViewModelProviders.of(this).get(ZeligInsertTankViewModel::class.java)

        // When arguments are present, they give the view model the washer uid, tank and
        // single-setup flag that submitCode later forwards.
        this.arguments?.also {
            val args = ZeligSetupInsertTankFragmentArgs.fromBundle(it)
            val washerUid =  args.washerUid
            viewModel.init(washerUid, args.tank, args.singleSetup)
        }

        binding.close.setOnClickListener { close() }
        binding.back.setOnClickListener { back() }

        // The length filter caps the field at SERIAL_LEANGHT characters, so the >= checks below
        // pass only when the text is exactly that long.
        binding.code.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(ZeligHelper.SERIAL_LEANGHT))

        binding.submit.setOnClickListener {
            if(binding.code.text.toString().length >= ZeligHelper.SERIAL_LEANGHT) {
                submitCode()
            }
            else {
                showError()
            }
        }

        // Starts hidden. The watcher below shows it once the text reaches full length and hides it
        // again when a character is deleted.
        binding.submit.visibility = View.GONE

        binding.code.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                if(binding.code.text.length >= ZeligHelper.SERIAL_LEANGHT) {
                    binding.submit.visibility = View.VISIBLE
                }
                else {
                    binding.submit.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }

    private fun showError() {
        binding.code.error = R.string.CNY_ZELIG_WARNING_SERIAL.localized()
    }

    /**
     * Does nothing when the hosting activity does not implement CloseZeligSetupInterface.
     */
    private fun close() {
        (activity as? CloseZeligSetupInterface)?.requestZeligClose()
    }

    private fun back() {
        Navigation.findNavController(binding.container).navigateUp()
    }

    private fun submitCode()
    {
        // The typed text becomes the loading screen's serial argument, next to the uid and tank
        // held by the view model.
        val action = ZeligSetupInsertTankFragmentDirections.actionZeligSetupInsertTankFragmentToZeligSetupLoadingFragment(binding.code.text.toString(), viewModel.washerUid, viewModel.tank)
        // False marks this as the typed-serial route, while the instructions screen passes true
        // when it navigates to the same loading screen.
        action.setConfirmation(false)
        action.setSingleSetup(viewModel.singleTankSetup)
        Navigation.findNavController(binding.container).navigate(action)

    }
}
