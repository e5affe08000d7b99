/*
 * Base fragment for steps that show a spinner and then an outcome. Subclasses call the protected
 * helpers to switch one layout between loading, success, completion and error states. showLoading
 * hides the result image, retry and next. hideLoading reveals the image, after which showOk,
 * showComplete or showError set the icon, message and visible button. binding is assigned in
 * onCreateView, so the helpers must run only after the view exists.
 */
package it.pelralix.core.washer.zelig.ui.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import it.pelralix.core.R
import it.pelralix.core.databinding.FragmentZeligLoadingBinding
import it.pelralix.core.shared.extentions.localized

open class ZeligLoadingFragment : Fragment() {

    lateinit var binding: FragmentZeligLoadingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentZeligLoadingBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    protected fun showLoading(message: String) {
        binding.loading.visibility = View.VISIBLE
        binding.resultImage.visibility = View.GONE
        binding.retryButton.visibility = View.GONE
        binding.next.visibility = View.GONE
        binding.textView.text = message
    }

    protected fun hideLoading() {
        binding.loading.visibility = View.GONE
        // Touches neither text nor buttons; the following show call sets those.
        binding.resultImage.visibility = View.VISIBLE
    }

    protected fun showOk(message: String) {
        binding.resultImage.setImageResource(R.drawable.check_svg)
        binding.textView.text = message
        binding.next.visibility = View.VISIBLE
        binding.retryButton.visibility = View.GONE
    }

    protected fun showComplete(message: String) {
        binding.resultImage.setImageResource(R.drawable.check_svg)
        binding.textView.text = message
        binding.next.visibility = View.GONE
        binding.retryButton.visibility = View.VISIBLE
        // The retry button doubles as a home button here, with a localized label.
        binding.retryButton.text = R.string.GEN_HOME.localized()
    }

    /**
     * Leaves the spinner and resultImage visibility as they are, so it relies on hideLoading
     * having run for the error icon to appear.
     */
    protected fun showError(error: String) {
        binding.resultImage.setImageResource(R.drawable.tank_error)
        binding.retryButton.visibility = View.VISIBLE
        binding.textView.text = error
        binding.next.visibility = View.GONE
    }
}
