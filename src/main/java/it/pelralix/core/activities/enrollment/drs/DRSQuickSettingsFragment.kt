/*
 * Shows an editing card for each slot of an appliance and lets the user page through them,
 * changing the remaining items, the box size and a no-detergent flag. onCreate finds the appliance
 * by the uid in the arguments, builds the view model, observes its LiveData for the loading state,
 * the slot list and button visibility, then starts sync. The slot observer uses pageControl and
 * card, so it relies on onViewCreated having assigned the views by the time slots arrive. Each
 * updateUI rebinds the control listeners to the page on screen. Save, next and advanced all go
 * through saveTapped, which saves the current page and then moves to the next slot or leaves.
 */
package it.pelralix.core.activities.enrollment.drs

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import it.pelralix.core.R
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSSlotType
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSlotContainer
import it.pelralix.core.activities.enrollment.drs.model.DRSQuickSettingsViewModel
import it.pelralix.core.activities.enrollment.drs.widget.DRSBoxControl
import it.pelralix.core.classes.CandyAnalyticsManager
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.customviews.CandyPagerView
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.shared.extentions.localized

class DRSQuickSettingsFragment : Fragment(), LifecycleOwner {

    private lateinit var viewModel: DRSQuickSettingsViewModel
    private lateinit var appliance: CandyAppliance
    lateinit var pageControl: CandyPagerView
    // Replacing the dialog hides the previous one
    var pd: ProgressDialog? = null
        set(value) {
            // Assigning a new dialog first hides the old one, so only one wait dialog is ever on
            // screen through this field.
            if (field != null) {
                CandyUIUtility.hideWaitProgress(context, field)
            }
            field = value
        }
    /**
     * Set to visible/invisible the progress dialog
     * @see CandyUIUtility.showWaitProgress
     */
    var isLoading: Boolean = false
        set(value) {

            // Showing again hides any current dialog before making a new one; assigning pd then
            // runs the setter above on the old, already hidden dialog.
            if (value) {
                CandyUIUtility.hideWaitProgress(context, pd)
                pd = CandyUIUtility.showWaitProgress(context, R.string.GEN_WAIT)
                pd?.show()
            } else {
                CandyUIUtility.hideWaitProgress(context, pd)
            }

            field = value
        }

    lateinit var card: View
    lateinit var nameLabel: TextView
    lateinit var remainingLegend: TextView
    lateinit var remainingValue: TextView
    lateinit var boxSizeLegend: TextView
    lateinit var boxSizeValue: TextView
    lateinit var boxSizeButtonPlus: View
    lateinit var boxSizeButtonMinus: View
    lateinit var remainingButtonPlus: View
    lateinit var remainingButtonMinus: View
    lateinit var noDetergentButton: CheckBox
    lateinit var boxControl: DRSBoxControl
    var advanceSettingsButton: Button? = null
    var saveButton: Button? = null
    var nextButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keys are filled by newInstance; either value may be null if the fragment was built some
        // other way.
        val appliance_uid = arguments?.getString(APPLIANCE_UID)
        val amazon_token = arguments?.getString(AMAZON_ACCESS_TOKEN)

        val app = CandyDataManager.getInstance().getApplianceByUid(appliance_uid)
        // An unknown uid closes the host activity and returns before any observer is registered or
        // sync runs.
        if (app == null) {
            activity?.finish()
            return
        }

        appliance = app
        viewModel =  DRSQuickSettingsViewModel(appliance, amazon_token?:"")

        // Observers are tied to the fragment's lifecycle; a null loading value is ignored so the
        // dialog state does not change.
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading == null) return@observe
            this.isLoading = isLoading
        }

        viewModel.slots.observe(this) { slots ->
            pageControl.visibility = View.INVISIBLE
            // A null or empty list leaves the pager hidden and the card untouched; otherwise the
            // pager is sized to the slot count and the first slot is drawn.
            if (slots == null) return@observe
            if (slots.isEmpty()) {
                pageControl.visibility = View.INVISIBLE
            } else {
                pageControl.visibility = View.VISIBLE
                pageControl.setup(slots.size)

                card.visibility = View.VISIBLE
                setNexPage(0)
            }
        }

        // A null value counts as false, so the button is removed from layout (GONE) rather than
        // just hidden.
        viewModel.showSave.observe(this) { showSave ->
            saveButton?.visibility = if (showSave == true) View.VISIBLE else View.GONE
        }

        viewModel.showAdvancedSettings.observe(this) { showAdvanced ->
            advanceSettingsButton?.visibility = if (showAdvanced == true) View.VISIBLE else View.GONE
        }

        viewModel.showNext.observe(this) { showNext ->
            nextButton?.visibility = if (showNext == true) View.VISIBLE else View.GONE
        }

        // Sync starts only after every observer is registered, so its first emissions reach them.
        viewModel.sync(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_drs_quick_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CandyAnalyticsManager.getInstance().logPage("drs_quick_settings")

        (activity as? DRSActivity)?.setTitleForFragment(this, localized(R.string.DRS_QUICK_SETTINGS_TITLE))

        // Safe casts make these three buttons optional: a layout without one, or with another view
        // type, leaves the field null and its listener unset.
        advanceSettingsButton = view.findViewById<View>(R.id.advance_settings_button) as? Button
        saveButton = view.findViewById<View>(R.id.save_button) as? Button
        nextButton = view.findViewById<View>(R.id.next_button) as? Button

        card = view.findViewById(R.id.card)
        nameLabel = view.findViewById(R.id.name_label)
        remainingLegend = view.findViewById(R.id.remaining_legend)
        remainingValue = view.findViewById(R.id.remaining_value)
        boxSizeLegend = view.findViewById(R.id.box_size_legend)
        boxSizeValue = view.findViewById(R.id.box_size_value)
        boxSizeButtonPlus = view.findViewById(R.id.box_size_button_plus)
        boxSizeButtonMinus = view.findViewById(R.id.box_size_button_minus)
        remainingButtonPlus = view.findViewById(R.id.remaining_button_plus)
        remainingButtonMinus = view.findViewById(R.id.remaining_button_minus)
        noDetergentButton = view.findViewById(R.id.no_detergent_button)
        boxControl = view.findViewById(R.id.box_control)
        pageControl = view.findViewById(R.id.pageControl)

        // Both stay hidden until the slots observer has data to show.
        pageControl.visibility = View.INVISIBLE
        card.visibility = View.INVISIBLE

        // All three buttons share one handler; saveTapped tells them apart by comparing the sender
        // with these fields.
        saveButton?.setOnClickListener { saveTapped(it) }
        nextButton?.setOnClickListener { saveTapped(it) }
        advanceSettingsButton?.setOnClickListener { saveTapped(it) }
    }

    /**
     * Each stepper changes the slot at the given index in the view model, then updateUI redraws
     * from the view model's slot list.
     */
    fun remainingMinusTapped(index: Int) {
        viewModel.remainingCount_minus(index)
        updateUI()
    }

    fun remainingPlusTapped(index: Int) {
        viewModel.remainingCount_plus(index)
        updateUI()
    }

    fun boxSizeMinusTapped(index: Int) {
        viewModel.boxSize_minus(index)
        updateUI()
    }

    fun boxSizePlusTapped(index: Int) {
        viewModel.boxSize_plus(index)
        updateUI()
    }

    fun bottleValueChanged(index: Int) {
        val p = viewModel.slots.value?.get(index) ?: return
        // The quantity is the box size scaled by the control's value, for example a box size of 40
        // and a value of 0.5 gives 20; toInt drops any fraction.
        val newQuantity = (p.amazon_drs_slot.boxSize() * boxControl.value).toInt()
        viewModel.bottleValueChanged(newQuantity, index)
        updateUI()
    }

    fun noItemsValueChanged(index: Int) {
        viewModel.noItemsValueChanged(noDetergentButton.isChecked, index)
        updateUI()
    }

    fun saveTapped(sender: View) {
        // The page is read before saving so the callback acts on the slot that was saved.
        val currentPage = pageControl.currentPage
        viewModel.saveChanges(currentPage, {

            // On success go to the next slot; on the last one open the advanced
            // settings or close, depending on the tapped button
            val slotsCount = viewModel.slots.value?.size ?: return@saveChanges

            // With 3 slots, a save on page 0 or 1 moves on one page; on page 2 the advanced button
            // opens the advanced settings and the save button closes. The next button on the last
            // page does nothing more, and the failure callback ignores the error.
            if (currentPage < (slotsCount - 1)) {
                setNexPage(currentPage + 1)
            } else if (sender == advanceSettingsButton) {
                val activity = activity as? DRSActivity ?: return@saveChanges
                activity.setRootFragment(DRSAdvancedSettingsFragment.newInstance(appliance.uid), "")
            } else if (sender == saveButton) {
                didCompleteQuickSettings()
            }

        }, { _ ->
        })
    }

    fun didCompleteQuickSettings() {
        activity?.finish()
    }

    /**
     * Moving the pager alone does not redraw; updateUI must follow to show the new slot and rebind
     * the listeners.
     */
    fun setNexPage(page: Int) {
        pageControl.currentPage = page
        updateUI()
    }

    fun updateUI() {
        val currentPage = pageControl.currentPage
        val slots = viewModel.slots.value ?: return

        // Guards against a page index past the list, such as when the slot list has shrunk.
        if (currentPage >= slots.size) return

        val slot = slots[currentPage]

        // Listeners are replaced on every redraw and capture this page index, so a tap always
        // edits the slot that was displayed when they were bound.
        remainingButtonMinus.setOnClickListener {
            remainingMinusTapped(currentPage)
        }

        remainingButtonPlus.setOnClickListener {
            remainingPlusTapped(currentPage)
        }

        boxSizeButtonMinus.setOnClickListener {
            boxSizeMinusTapped(currentPage)
        }

        boxSizeButtonPlus.setOnClickListener {
            boxSizePlusTapped(currentPage)
        }

        // updateTop changes isSelected, not isChecked, so redrawing does not fire this listener.
        noDetergentButton.setOnCheckedChangeListener { _, _ ->
            noItemsValueChanged(currentPage)
        }

        boxControl.onEndChangeValue = {
            bottleValueChanged(currentPage)
        }

        // Order matters: updateBoxControl sets the box control's visibility from the item count,
        // and showBoxOrStepper runs last and sets it again, so its choice is the one shown.
        updateTop(slot)
        updateBoxControl(slot)
        updateBoxSizeStepper(slot)
        updateRemainingStepper(slot)
        showBoxOrStepper(slot)
    }

    fun updateTop(slot:DRSlotContainer) {

        // The slot id is mapped to a slot type, whose localized name is shown in upper case.
        val slotTypeString = DRSSlotType.with(slot.amazon_drs_slot.slot_id).localized().uppercase()
        nameLabel.text = slotTypeString

        // The button is marked selected when the slot has zero or fewer remaining items.
        noDetergentButton.isSelected = !(slot.amazon_drs_slot.remainingItems() > 0)
    }

    fun updateBoxControl(slot:DRSlotContainer) {

        val itemsLeft = slot.amazon_drs_slot.remainingItems() > 0

        boxControl.type = slot.boxControlType()
        // Progress is remaining over box size as a float, for example 10 / 40 = 0.25. Float
        // division by a zero box size gives Infinity or NaN rather than throwing.
        boxControl.progress = slot.amazon_drs_slot.remainingItems().toFloat() / slot.amazon_drs_slot.boxSize()

        if (itemsLeft) {
            boxControl.visibility = View.VISIBLE
        } else {
            boxControl.visibility = View.INVISIBLE
        }
    }

    fun updateBoxSizeStepper(slot:DRSlotContainer) {
        val itemsLeft = slot.amazon_drs_slot.remainingItems() > 0

        boxSizeLegend.text = DRSSlotType.with(slot.amazon_drs_slot.slot_id).containerCapacityQuestion()
        // The legend container is looked up on each redraw; it is shown only while items remain,
        // and nothing happens if the view is gone.
        view?.findViewById<View>(R.id.box_size_legend_container)?.visibility = if (itemsLeft) View.VISIBLE else View.INVISIBLE
        // The box size is put into the DRS_WASHES string as text.
        boxSizeValue.text = localized(R.string.DRS_WASHES, slot.amazon_drs_slot.boxSize().toString())
    }

    fun updateRemainingStepper(slot:DRSlotContainer) {

        val total = slot.amazon_drs_slot.remainingItems()
        val quantity = slot.amazon_drs_slot.remainingItems()
        // The slot's type formats the remaining count into its localized quantity text.
        remainingValue.text = slot.amazon_drs_slot.type().containerQuantityTypeLocalized(quantity)
    }

    fun showBoxOrStepper(slot:DRSlotContainer) {

        val remContainer = view?.findViewById<View>(R.id.remaining_container)

        // The first matching case wins: a checked no-detergent box hides both inputs, detergent
        // tabs use the remaining stepper, and every other slot type uses the box control.
        if (noDetergentButton.isChecked) {
            boxControl.visibility = View.INVISIBLE
            remContainer?.visibility = View.GONE
        } else if (DRSSlotType.with(slot.amazon_drs_slot.slot_id) == DRSSlotType.washerDetergentTabs) {
            boxControl.visibility = View.INVISIBLE
            remContainer?.visibility = View.VISIBLE
        } else {
            boxControl.visibility = View.VISIBLE
            remContainer?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * These keys are shared by newInstance, which writes the arguments, and onCreate, which
         * reads them.
         */
        val APPLIANCE_UID = "APPLIANCE_UID"
        val AMAZON_ACCESS_TOKEN = "AMAZON_ACCESS_TOKEN"

        /**
         * Parameter order is token first, then uid, the reverse of the order in which onCreate
         * reads them.
         */
        fun newInstance(amazon_lwa_access_token: String, appliance_uid: String): DRSQuickSettingsFragment {

            val fragment = DRSQuickSettingsFragment()

            val args = Bundle()
            args.putString(AMAZON_ACCESS_TOKEN, amazon_lwa_access_token)
            args.putString(APPLIANCE_UID, appliance_uid)

            fragment.arguments = args

            return fragment
        }
    }
}
