/*
 * Builds a four-page swipeable home menu. Each page is a fragment created from one fixed list of
 * NfcHomeItem entries, and each entry pairs an ItemSelection key with title, subtitle and drawable
 * resources. ViewPager2 calls createFragment for positions below getItemCount, and each page
 * fragment receives a lambda that forwards a tapped item to the single onClick field. Because the
 * lambda reads onClick when it runs, a listener set through setOnClickListener after pages exist
 * still receives taps, and a null listener silently drops them.
 */
package it.pelralix.core.newnfc.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import it.pelralix.core.newnfc.fragments.NfcHomeFragment
import it.pelralix.core.nfc.models.NfcHomeItem

class NfcHomeAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Shared by every page's callback; it is null until setOnClickListener is called, and taps are
     * ignored while it is null.
     */
    private var onClick: ((NfcHomeItem) -> Unit)? = null

    /**
     * Keys that tell the click handler which entry was tapped; each of the thirteen constants
     * appears in exactly one page list below.
     */
    enum class ItemSelection {
        cycles,
        guided_0,
        stain_1,
        label_2,
        tips_3,
        filterCleaning_4,
        selfCleanng_5,
        shopping_6,
        errors_7,
        manuals_8,
        support_9,
        specialPorgrams_10,
        washingReminders_11

    }

    /**
     * Page 0 holds five entries; the four lists hold 5 + 3 + 3 + 2 = 13 items, one per
     * ItemSelection constant, and list order is the order passed to each page.
     */
    val firstPageItems = listOf(
        NfcHomeItem(
            ItemSelection.cycles,
            it.pelralix.core.R.string.NEW_NFC_MY_CYCLES,
            it.pelralix.core.R.string.NEW_NFC_MY_CYCLES_SUBTITLE,
            it.pelralix.core.R.drawable.nfc_home_old_programs
        ),
        NfcHomeItem(
            ItemSelection.guided_0,
            it.pelralix.core.R.string.NEW_NFC_WASHING_GUIDE_TITLE,
            it.pelralix.core.R.string.NEW_NFC_WASHING_GUIDE_SUBTITLE,
            it.pelralix.core.R.drawable.nfc_home_washing_guide
        ),
        NfcHomeItem(
            ItemSelection.stain_1,
            it.pelralix.core.R.string.NEW_NFC_STAINS_TITLE,
            it.pelralix.core.R.string.NEW_NFC_STAINS_SUBTITLE,
            it.pelralix.core.R.drawable.nfc_home_stains
        ),
        NfcHomeItem(
            ItemSelection.label_2,
            it.pelralix.core.R.string.NEW_NFC_LABELS_TITLE,
            it.pelralix.core.R.string.NEW_NFC_LABELS_SUBTITLE,
            it.pelralix.core.R.drawable.nfc_home_labels
        ),
        NfcHomeItem(
            ItemSelection.tips_3,
            it.pelralix.core.R.string.NEW_NFC_SUGGESTIONS_TITLE,
            it.pelralix.core.R.string.NEW_NFC_SUGGESTIONS_SUBTITLE,
            it.pelralix.core.R.drawable.nfc_home_suggestions
        )
    )

    val secondPageItems = listOf(
        NfcHomeItem(
            ItemSelection.filterCleaning_4,
            it.pelralix.core.R.string.NEW_NFC_CLEAN_FILTER_TITLE,
            it.pelralix.core.R.string.NEW_NFC_CLEAN_FILTER_SUBTITLE,
            it.pelralix.core.R.drawable.nfc_home_clean_filter
        ),
        NfcHomeItem(
            ItemSelection.selfCleanng_5,
            it.pelralix.core.R.string.NEW_NFC_AUTOCLEAN_TITLE,
            it.pelralix.core.R.string.NEW_NFC_AUTOCLEAN_SUBTITLE,
            it.pelralix.core.R.drawable.nfc_home_autoclean
        ),
        NfcHomeItem(
            ItemSelection.shopping_6,
            it.pelralix.core.R.string.NEW_NFC_SHOP_TITLE,
            it.pelralix.core.R.string.NEW_NFC_SHOP_SUBTITLE,
            it.pelralix.core.R.drawable.nfc_home_shop
        )
    )

    val thirdPageItems = listOf(
        NfcHomeItem(
            ItemSelection.errors_7,
            it.pelralix.core.R.string.NEW_NFC_TROUBLESHOOTING_TITLE,
            it.pelralix.core.R.string.NEW_NFC_TROUBLESHOOTING_SUBTITLE,
            it.pelralix.core.R.drawable.nfc_home_troubleshooting
        ),
        NfcHomeItem(
            ItemSelection.manuals_8,
            it.pelralix.core.R.string.NEW_NFC_MANUALS_TITLE,
            it.pelralix.core.R.string.NEW_NFC_MANUALS_SUBTITLE,
            it.pelralix.core.R.drawable.nfc_home_manuals
        ),
        NfcHomeItem(
            ItemSelection.support_9,
            it.pelralix.core.R.string.NEW_NFC_HELP_TITLE,
            it.pelralix.core.R.string.NEW_NFC_HELP_SUBTITLE,
            it.pelralix.core.R.drawable.nfc_home_help
        )
    )

    val fourthPageItems = listOf(
        NfcHomeItem(
            ItemSelection.specialPorgrams_10,
            it.pelralix.core.R.string.NEW_NFC_PROGRAMS_TITLE,
            it.pelralix.core.R.string.NEW_NFC_PROGRAMS_SUBTITLE,
            it.pelralix.core.R.drawable.nfc_home_programs
        ),
        NfcHomeItem(
            ItemSelection.washingReminders_11,
            it.pelralix.core.R.string.NEW_NFC_REMINDERS_TITLE,
            it.pelralix.core.R.string.NEW_NFC_REMINDERS_SUBTITLE,
            it.pelralix.core.R.drawable.nfc_home_reminders
        )
    )

    /**
     * Must stay equal to the number of page lists handled in createFragment; with a count of 4,
     * ViewPager2 only asks for positions 0 to 3.
     */
    override fun getItemCount() = 4

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                // Wraps onClick in a new lambda rather than passing the field's current value, so
                // the fragment's callback always consults whatever listener is set at tap time.
                NfcHomeFragment.getInstance(firstPageItems) { onClick?.invoke(it) }
            }

            1 -> {
                NfcHomeFragment.getInstance(secondPageItems) { onClick?.invoke(it) }
            }

            2 -> {
                NfcHomeFragment.getInstance(thirdPageItems) { onClick?.invoke(it) }
            }

            3 -> {
                NfcHomeFragment.getInstance(fourthPageItems) { onClick?.invoke(it) }
            }

            else -> {
                // Only reached if getItemCount grows beyond the four lists; it yields a page with
                // no entries instead of throwing.
                NfcHomeFragment.getInstance(listOf()) { onClick?.invoke(it) }

            }
        }
    }

    /**
     * Replaces the shared listener; passing null stops forwarding taps from all pages, including
     * pages already created.
     */
    fun setOnClickListener(listener: ((NfcHomeItem) -> Unit)?) {
        onClick = listener
    }
}
