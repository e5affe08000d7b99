/*
 * Runs a six-page swipeable onboarding for the NFC features. onCreate fills one OnBoardingStep per
 * page with a title key, a description key and an image name, then hands them to MyPagerAdapter
 * and links the pager to the dots tab. `current` holds the shown page and is kept in step by
 * updateNextButton, which both swipes and the end button call; it also switches the button label
 * to OK on the last page. The end button moves forward one page, or finishes on the last page,
 * while imageView7 finishes at once.
 */
package it.pelralix.core.newnfc.activities

import android.graphics.Paint
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.databinding.NfcOnboardingActivityBinding
import it.pelralix.core.shared.ui.onboarding.OnBoardingFragment
import it.pelralix.core.shared.ui.onboarding.OnBoardingStep

open class NFCOnboarding : CandyCompactActivity() {

    private lateinit var adapterViewPager: MyPagerAdapter

    private lateinit var binding: NfcOnboardingActivityBinding

    /**
     * Index of the page the end button acts on. Only updateNextButton writes it.
     */
    var current = 0

    companion object {
        const val SKIPPABLE = "Onboarding.skippable"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NfcOnboardingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The flag is read but not used by this screen
        intent.getBooleanExtra(SKIPPABLE, true)
        binding.end.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        binding.end.setOnClickListener { next() }
        binding.imageView7.setOnClickListener { performCompletion() }
        // The array order is the page order, and its size is what getCount returns. Adding a step
        // therefore adds a page and moves the OK label to the new last page.
        val steps = Array(6) {
            OnBoardingStep()
        }.apply {
            this[0].apply {
                descriptionKey = "NEW_NFC_ONBOARDING_GUIDED_WASHING_DESCRIPTION"
                titleKey = "NEW_NFC_GUIDED_WASHING_CLAIM"
                imageUrl = "nfc_onboarding_1"
            }
            this[1].apply {
                descriptionKey = "NEW_NFC_ONBOARDING_DECODIFIC_DESCRIPTION"
                titleKey = "NEW_NFC_ONBOARDING_DECODIFIC"
                imageUrl = "nfc_onboarding_2"
            }
            this[2].apply {
                descriptionKey = "NEW_NFC_ONBOARDING_TIPS_STAIN_DESCRIPTION"
                titleKey = "NEW_NFC_ONBOARDING_TIPS_STAIN"
                imageUrl = "nfc_onboarding_3"
            }

            this[3].apply {
                descriptionKey = "NEW_NFC_ONBOARDING_REMINDER_DESCRIPTION"
                titleKey = "NEW_NFC_ONBOARDING_REMINDER"
                imageUrl = "nfc_onboarding_4"
            }
            this[4].apply {
                descriptionKey = "NEW_NFC_ONBOARDING_MANUTENTION_DESCRIPTION"
                titleKey = "NEW_NFC_ONBOARDING_MANUTENTION"
                imageUrl = "nfc_onboarding_5"
            }
            this[5].apply {
                descriptionKey = "NEW_NFC_ONBOARDING_TROUBLESHOOTING_DESCRIPTION"
                titleKey = "NEW_NFC_ONBOARDING_TROUBLESHOOTING"
                imageUrl = "nfc_onboarding_6"
            }
        }

        adapterViewPager = MyPagerAdapter(supportFragmentManager, steps)
        // Swipes go through updateNextButton, so `current` and the label follow the page the user
        // lands on, not just button taps.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateNextButton(position)
            }
        })


        binding.viewPager.setAdapter(adapterViewPager)
        val dotsTab: TabLayout = findViewById(R.id.dots)
        dotsTab.setupWithViewPager(binding.viewPager, true)
        // Sets `current` to 0 and the label for the first page before any selection happens.
        updateNextButton(0)

    }

    /**
     * With 6 pages and currentItem 2, the check is 3 < 6, so updateNextButton(3) sets current to 3
     * before setCurrentItem reads it; swapping those two lines would scroll to the old page. With
     * currentItem 5, the check is 6 < 6, which fails, so the label stays OK and the activity
     * finishes.
     */
    private fun goNext(currentItem: Int) {
        if (currentItem + 1 < adapterViewPager.count) {
            updateNextButton(currentItem + 1)
            binding.viewPager.setCurrentItem(current, true)
            return
        }
        updateNextButton(currentItem)
        performCompletion()
    }

    fun next() {
        goNext(current)
    }

    /**
     * With 6 pages, positions 0 to 4 show GEN_NEXT and position 5 shows GEN_OK.
     */
    fun updateNextButton(position: Int) {
        current = position
        if(position < adapterViewPager.count - 1){
            binding.end.setText(getString(R.string.GEN_NEXT))
        }else{
            binding.end.setText(getString(R.string.GEN_OK))
        }
    }

    fun performCompletion() {
        finish()
    }

    /**
     * A null fragment manager throws a NullPointerException at the `!!` while the adapter is being
     * built.
     */
    class MyPagerAdapter(
        fragmentManager: FragmentManager?,
        private var mSteps: Array<OnBoardingStep>
    ) : FragmentPagerAdapter(
        fragmentManager!!
    ) {
        fun setSteps(steps: Array<OnBoardingStep>) {
            mSteps = steps
        }

        override fun getCount(): Int {
            return mSteps.size
        }

        /**
         * Builds a fresh OnBoardingFragment for each position from the step at that index. A
         * position outside mSteps would throw.
         */
        override fun getItem(position: Int): Fragment {
            return OnBoardingFragment.newInstance(
                position,
                mSteps[position].titleKey,
                mSteps[position].descriptionKey,
                mSteps[position].imageUrl, true
            )
        }
    }
}
