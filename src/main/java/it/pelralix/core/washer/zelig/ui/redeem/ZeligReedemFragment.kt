/*
 * On view creation, finds the washer for the uid argument and finishes the host activity if the
 * uid is missing or does not resolve to a Washer. Otherwise it starts the redeem call, using the
 * loading, complete and error states inherited from ZeligLoadingFragment. On failure the retry
 * button runs the call again. After a success the same button finishes the activity.
 */
package it.pelralix.core.washer.zelig.ui.redeem

import android.os.Bundle
import android.view.View
import it.pelralix.core.R
import it.pelralix.core.classes.FlurryWrapper
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.washer.axibianca.model.Washer
import it.pelralix.core.washer.zelig.helpers.ZeligHelper
import it.pelralix.core.washer.zelig.ui.loading.ZeligLoadingFragment

class ZeligReedemFragment: ZeligLoadingFragment() {
    companion object {
        val UID_EXTRA = "UID_EXTRA"

        fun get(uid: String): ZeligReedemFragment {
            val bundle = Bundle()
            val fragment = ZeligReedemFragment()
            bundle.putString(UID_EXTRA, uid)
            fragment.arguments = bundle
            return fragment
        }

    }
    /**
     * This must be set before retry runs. It is assigned only when the arguments carry a uid that
     * resolves to a Washer.
     */
    lateinit var appliance: Washer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FlurryWrapper.trackEvent("Zelig_Redeem")

        arguments?.let {
            val applianceUid = it.getString(UID_EXTRA)
            if(applianceUid == null) {
                activity?.finish()
                return
            }

            (CandyDataManager.getInstance().getApplianceByUid(applianceUid) as? Washer) ?.let {
                appliance = it
            } ?: kotlin.run {
                activity?.finish()
                return
            }
        }

        binding.retryButton.setOnClickListener {
            retry()
        }
        retry()
    }

    private fun retry() {
        showLoading(localized(R.string.CNY_ZELIG_LOADING_ENABLING_BUFFERING))
        // Requires the fragment to be attached, because context!! throws otherwise.
        val single = ZeligHelper.redeemAppliance(context!!, appliance)
        // A false result and an error both end in the same error message, leaving the retry button
        // to call this again.
        single.subscribe({
            hideLoading()
            if(it) {
                showComplete(localized(R.string.CNY_ZELIG_LOADING_ENABLING_SUCCESS))
                // Rebinding the button means a later tap leaves the screen instead of redeeming
                // again.
                binding.retryButton.setOnClickListener {
                    goHome()
                }
            } else {
                showError(localized(R.string.CNY_ZELIG_LOADING_ENABLING_ERROR))
            }
        }, {
            hideLoading()
            showError(localized(R.string.CNY_ZELIG_LOADING_ENABLING_ERROR))
        })
    }

    private fun goHome() {
        activity?.finish()
    }
}
