/*
 * Shows a three-page swipeable onboarding built from the ZeligOnboardingPage entries, with a dot
 * indicator kept in step with the pager. Next moves one page forward. When the last page is
 * selected, handlePage swaps the next button for start and cancel buttons. Start finishes with
 * RESULT_OK and cancel with RESULT_CANCELED, so a caller that launched this for a result learns
 * which button was pressed.
 */
package it.pelralix.core.washer.zelig.ui.onboarding

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import it.pelralix.core.R
import it.pelralix.core.classes.FlurryWrapper
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.databinding.ActivityZeligOnboardingBinding

class ZeligOnboardingActivity : AppCompatActivity() {

    lateinit var binding: ActivityZeligOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZeligOnboardingBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Phones are locked to portrait and every other device to landscape, whatever the device
        // is currently doing.
        requestedOrientation = if (Utility.isPhone(this))
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        FlurryWrapper.trackEvent("Zelig_V01_01")

        // Pages go in enum declaration order, so pager index 0 is PAGE1, whose own position field
        // is 1.
        val adapter = ZeligOnboardingPagerAdapter(
            this,
            ZeligOnboardingPage.values().toList()
        )

        binding.pager.adapter = adapter

        // This needs no bound check in practice: once the last page is selected handlePage hides
        // this button.
        binding.next.setOnClickListener {
            binding.pager.currentItem =
                binding.pager.currentItem + 1
        }

        binding.cancelButton.setOnClickListener {
            cancel()
        }

        binding.start.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }


        // The indicator gets one dot per adapter page, and dot 0 is selected because a new pager
        // starts at index 0.
        binding.indicator.setIndicatorPage(adapter.count)
        binding.indicator.updateIndicators(0)

        binding.pager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // The indicator and the button visibility are both updated from this one callback, so
            // they change together on every swipe or next tap.
            override fun onPageSelected(position: Int) {
                binding.indicator.updateIndicators(position)
                handlePage(position)
            }
        })

    }


    private fun handlePage(pos: Int) {
        // The last index is count minus one, so with three pages index 2 shows start and cancel.
        // With no adapter the fallback count of 1 makes index 0 the last page.
        if (pos == (binding.pager.adapter?.count ?: 1) - 1) {
            binding.next.visibility = View.GONE
            binding.start.visibility = View.VISIBLE
            binding.cancelButton.visibility = View.VISIBLE
        } else {
            binding.next.visibility = View.VISIBLE
            binding.start.visibility = View.GONE
            binding.cancelButton.visibility = View.GONE
        }
    }

    private fun cancel() {
        this.setResult(Activity.RESULT_CANCELED)
        this.finish()
    }

    /**
     * position is one-based and separate from the ordinal and the pager index.
     */
    enum class ZeligOnboardingPage(val position: Int, @StringRes val title: Int, @StringRes val text: Int, @DrawableRes val image: Int) {
        PAGE1(1, R.string.CNY_ZELIG_BOARDING_TITLE_1, R.string.CNY_ZELIG_BOARDING_DESCRIPTION_1, R.drawable.zelig_intro_picture),
        PAGE2(2, R.string.CNY_ZELIG_BOARDING_TITLE_2, R.string.CNY_ZELIG_BOARDING_DESCRIPTION_2, R.drawable.zelig_onboarding_2),
        PAGE3(3, R.string.CNY_ZELIG_BOARDING_TITLE_3, R.string.CNY_ZELIG_BOARDING_DESCRIPTION_3, R.drawable.zelig_remove_appliance_3);

        companion object {
            fun size() = values().size
            /**
             * This matches on the position field, not the ordinal, and returns null for any number
             * other than 1, 2 or 3.
             */
            fun fromPosition(position: Int) = values().firstOrNull { it.position == position }
        }
    }
}
