/*
 * Walks the user through paged information before removing an appliance and reports the decision
 * to the host activity as its result. onCreateView inflates the binding. onViewCreated then builds
 * the pager adapter from every ZeligRemovePage value and wires up the dot indicator and the
 * buttons. Each page selection moves the indicator and, through handlePage, switches between the
 * next button and the remove/cancel pair. Remove finishes the activity with RESULT_OK, while close
 * and cancel finish it with RESULT_CANCELED.
 */
package it.pelralix.core.washer.zelig.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import it.pelralix.core.classes.FlurryWrapper
import it.pelralix.core.databinding.FragmentZeligRemoveApplianceBinding
import it.pelralix.core.washer.zelig.adapters.RemoveZeligPagerAdapter
import it.pelralix.core.washer.zelig.viewmodel.ZeligRemoveApplianceViewModel
import it.pelralix.core.washer.zelig.viewmodel.ZeligRemoveApplianceViewModel.ZeligRemovePage

class ZeligRemoveApplianceFragment : Fragment() {

    lateinit var viewModel: ZeligRemoveApplianceViewModel
    lateinit var binding: FragmentZeligRemoveApplianceBinding

    companion object {
        fun newInstance() = ZeligRemoveApplianceFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentZeligRemoveApplianceBinding.inflate(inflater, container, false)
        // Lets LiveData-backed expressions in the layout refresh while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FlurryWrapper.trackEvent("Zelig_03_08_Rim_Elet")
        // Scoped to this fragment, so the same instance survives configuration changes and is
        // handed to the layout.
        viewModel = ViewModelProviders.of(this).get(ZeligRemoveApplianceViewModel::class.java)
        binding.viewModel = viewModel
        val context = requireContext()
        val initialPages = ZeligRemovePage.values().toList()
        val adapter = RemoveZeligPagerAdapter(context, initialPages)
        binding.indicator.setIndicatorPage(adapter.count)
        // Marks the first dot to match the pager's starting item, since the listener added below
        // reports only later selections.
        binding.indicator.updateIndicators(0)
        binding.close.setOnClickListener {
            cancel()
        }
        binding.cancelButton.setOnClickListener {
            cancel()
        }
        // This fragment removes nothing itself; it only reports the confirmation to whoever
        // started the host activity.
        binding.removeButton.setOnClickListener {
            val activity = requireActivity()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
        binding.pager.adapter = adapter
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Indicator and buttons follow every selection, whether from swiping or from the next
            // button.
            override fun onPageSelected(position: Int) {
                binding.indicator.updateIndicators(position)
                handlePage(position)
            }
        }
        )
        // Advances one page with a smooth scroll.
        binding.next.setOnClickListener { binding.pager.setCurrentItem(binding.pager.currentItem + 1, true) }
    }

    // The last page swaps the "next" button for the remove/cancel choices
    private fun handlePage(position: Int) {
        // Runs only on page changes, so the buttons' starting visibility comes from the layout;
        // any other position, for example after swiping back, restores next and hides the choices.
        if (position == 3) {
            binding.next.visibility = View.GONE
            binding.removeButton.visibility = View.VISIBLE
            binding.cancelButton.visibility = View.VISIBLE
        } else {
            binding.next.visibility = View.VISIBLE
            binding.removeButton.visibility = View.GONE
            binding.cancelButton.visibility = View.GONE
        }
    }

    /**
     * Close and cancel share this path, so the caller sees RESULT_CANCELED for both.
     */
    private fun cancel() {
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }
}
