/*
 * Runs one step of a tank setup flow. It reads the navigation arguments, passes them to the view
 * model and starts one of two operations: a tank reset when `confirmation` is set, or a serial
 * check when it is not. It then observes the view model's `loading` and `callResult` LiveData and
 * switches the inherited loading, ok and error views to match. The retry and next buttons choose
 * where to navigate from that same flag and from the view model's state, so `args` and `init` must
 * be set up before any observer fires or any button is tapped.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import it.pelralix.core.R
import it.pelralix.core.classes.FlurryWrapper
import it.pelralix.core.shared.extentions.localizeAndFromat
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.washer.zelig.helpers.ZeligResponse
import it.pelralix.core.washer.zelig.ui.loading.ZeligLoadingFragment
import kotlin.Result

class ZeligSetupLoadingFragment : ZeligLoadingFragment(){

    /**
     * Filled from the arguments bundle in onViewCreated; every later branch on `confirmation`
     * reads it.
     */
    lateinit var args : ZeligSetupLoadingFragmentArgs
    lateinit var viewModel : ZeligSetupLoadingViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, but each new view calls init again and starts the remote call
        // again.
        viewModel = ViewModelProviders.of(this).get(ZeligSetupLoadingViewModel::class.java)

        arguments?.let {
            args = ZeligSetupLoadingFragmentArgs.fromBundle(it)
            // init must come before the next lines, because `zeligTankOptionSet` is lazy and reads
            // the washer and tank that init sets.
            viewModel.init(args.washerUid, args.tank, args.singleSetup, args.tankSerial)

            if (args.confirmation){
                FlurryWrapper.trackEvent("Zelig_Redeem_Appliance")
                // The view's lifecycle, not the fragment's, is handed to the helper that performs
                // the reset.
                viewModel.resetTank(requireContext(), viewLifecycleOwner.lifecycle, viewModel.zeligTankOptionSet)
            }else{
                FlurryWrapper.trackEvent("Zelig_Check")
                viewModel.checkSerialValidity(requireContext(), viewModel.zeligTankOptionSet)
            }
        }
        observeChanges()

        binding.retryButton.setOnClickListener {
            retry()
        }

        binding.next.setOnClickListener {
            goToNext()
        }



    }

    private fun observeChanges(){
        // A null posted value shows the generic error; any non-null Result is handed to
        // handleResult.
        viewModel.callResult.observe(this, Observer { result ->
            result?.let {
                handleResult(it)
            } ?: run{
                showError(localized(R.string.GEN_ERROR))
            }
        })
        viewModel.loading.observe(this, Observer {
            // A null or false value hides the loader; true picks the installation or the check
            // message by `confirmation`.
            if (it == true){
                if (args.confirmation){
                    showLoading(localized(R.string.CNY_ZELIG_LOADING_INSTALLATION_BUFFERING))
                }else{
                    showLoading(localized(R.string.ZELIG_LOADING_DESCRIPTION))
                }
            }else{
                hideLoading()
            }

        })
    }

    private fun handleResult(result: Result<ZeligResponse>){
        // On failure the text is the failure label plus the exception's message; otherwise
        // getOrThrow cannot throw, since exceptionOrNull was null.
        result.exceptionOrNull()?.let {
            showError(localized(R.string.GEN_OPERATION_FAILURE) + " : " + it.localizedMessage)
        } ?: run{
            val zeligResponse = result.getOrThrow()
            if (zeligResponse.success()){
                if (args.confirmation){
                    showOk(localizeAndFromat(R.string.CNY_ZELIG_LOADING_INSTALLATION_SUCCESS,viewModel.currentCartridge))
                }else{
                    showOk(localized(R.string.ZELIG_SUCCESS_DESCRIPTION))
                }
            }else{
                // The call completed but the response reports no success, so its own user message
                // is shown.
                showError(zeligResponse.userMassage())
            }
        }
    }

    /**
     * In confirmation mode retry goes back one destination; otherwise it reopens the used-tank
     * screen for the same washer and tank, keeping the singleSetup flag.
     */
    private fun retry(){
        val navController = Navigation.findNavController(binding.container)
        if (args.confirmation){
            navController.navigateUp()
        }else{
            val direction = ZeligSetupLoadingFragmentDirections
                .actionZeligSetupLoadingFragmentToZeligSetupUsedFragment(viewModel.washerUid, viewModel.tank).apply {
                    singleSetup = viewModel.singleTankSetup
                }
            navController.navigate(direction)
        }
    }

    private fun goToNext(){
        // Example: with confirmation set, everythingConfigured false, singleTankSetup false and
        // nextTank 2, this goes to the used-tank screen for tank 2; if nextTank is null it goes to
        // the done screen instead. Without confirmation it always goes to the instructions screen
        // with the washer, tank and serial.
        val direction : NavDirections = if (args.confirmation){
            if (viewModel.everythingConfigured || viewModel.singleTankSetup){
                ZeligSetupLoadingFragmentDirections
                    .actionZeligSetupLoadingFragmentToZeligSetupDoneFragment()
            }else{
                viewModel.nextTank?.let {
                    ZeligSetupLoadingFragmentDirections
                        .actionZeligSetupLoadingFragmentToZeligSetupUsedFragment(viewModel.washerUid, it).apply {
                            singleSetup = viewModel.singleTankSetup
                        }

                } ?: run{
                    ZeligSetupLoadingFragmentDirections
                        .actionZeligSetupLoadingFragmentToZeligSetupDoneFragment()
                }
            }

        }else{
            ZeligSetupLoadingFragmentDirections
                .actionZeligSetupLoadingFragmentToZeligSetupInstructionsFragment(viewModel.washerUid, viewModel.tank, viewModel.tankSerial).apply {
                    singleSetup = viewModel.singleTankSetup
                }

        }
        Navigation.findNavController(binding.container).navigate(direction)
    }

}
