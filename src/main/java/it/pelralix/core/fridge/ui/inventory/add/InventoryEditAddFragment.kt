/*
 * Shows a dialog for creating, editing or moving one inventory item, letting the user change its
 * label, storage section and expiry date. The fragment reads its mode and item id from the
 * arguments built by newInstance and passes them to InventoryEditAddViewModel. It redraws its
 * three labels whenever the view model's item LiveData changes. Label and date are edited in child
 * dialogs that report back through onActivityResult with the companion's request codes, while the
 * section picker calls the view model directly. Confirming saves the item and reports RESULT_OK to
 * the target fragment and the hosting activity.
 */
package it.pelralix.core.fridge.ui.inventory.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.enrollment.nfc.DGDatePicker
import it.pelralix.core.classes.utilities.DateTimeUtility
import it.pelralix.core.fridge.ui.inventory.ShoppingListFragment
import it.pelralix.core.models.RFInventoryItem
import it.pelralix.core.shared.ui.DetailDialogFragment
import it.pelralix.core.shared.ui.PickerBottomSheetDialog
import it.pelralix.core.shared.ui.textaudioalert.TextAudioDialog

import java.util.Calendar
import java.util.Date

class InventoryEditAddFragment : DetailDialogFragment() {

    override fun getTitleFragment(): String {
        return titleFr
    }

    override fun getViewIdFragment(): Int {
        return R.layout.fragment_fridge_inventory_edit_add_item
    }

    override fun closeFragment() {
        dismiss();
    }

    lateinit var viewModel: InventoryEditAddViewModel

    var selectedItem: RFInventoryItem? = null

    /**
     * Section handed in by newInstance; it is applied to the item in onCreate and used by
     * refreshUI as a fallback label.
     */
    var itemSection: RFInventoryItem.Section? = null

    lateinit var name: TextView
    lateinit var section: TextView
    lateinit var expire: TextView

    /**
     * Filled in onCreate before the base class asks for it through getTitleFragment.
     */
    var titleFr = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // MOVE takes precedence over an id, so a moved item gets the move title even when it also
        // carries an id above zero.
        if (arguments != null && arguments!!.getBoolean(MOVE, false)) {
            titleFr = context!!.getString(R.string.FR_INVENTORY_MOVE_PRODUCT).uppercase()
        } else if (arguments != null && arguments!!.getInt(ID, 0) > 0) {
            titleFr = context!!.getString(R.string.FR_INVENTORY_EDIT_PRODUCT).uppercase()
        } else {
            titleFr = context!!.getString(R.string.FR_INVENTORY_NEW_PRODUCT).uppercase()
        }

        viewModel = ViewModelProviders.of(this).get(InventoryEditAddViewModel::class.java)
        viewModel.setId(arguments?.getInt(ID, 0))
        viewModel.setName(arguments?.getString(NEW_NAME))
        viewModel.applianceId = arguments?.getString(APPLIANCE_ID)

        // setId has already put an item in the LiveData, so setType has something to modify;
        // setType also replaces the expiry with that section's default.
        if (itemSection != null) {
            viewModel.setType(itemSection!!.ordinal)
        }

        val fragment = this@InventoryEditAddFragment
        // LiveData delivers only while the fragment is started, which comes after onViewCreated
        // has bound the label views that refreshUI writes to.
        viewModel.item.observe(this, Observer<RFInventoryItem> {
            fragment.refreshUI()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        name = view.findViewById(R.id.name_label)
        section = view.findViewById(R.id.section_label)
        expire = view.findViewById(R.id.expire_label)

        val fragment = this@InventoryEditAddFragment

        view.findViewById<View>(R.id.name_label_container).setOnClickListener {
            // The current id and label seed the text dialog; the edited text returns in
            // onActivityResult under REQUEST_EDIT_TEXT.
            TextAudioDialog.newInstance(fragment.viewModel.item.value?.id?.toString(), fragment.viewModel.item.value?.label, 1, 20).also {
                it.setTargetFragment(fragment, REQUEST_EDIT_TEXT)
            }.run {
                if (fragment.fragmentManager != null) show(fragment.fragmentManager!!, TextAudioDialog::class.simpleName)
            }
        }

        view.findViewById<View>(R.id.section_label_container).setOnClickListener {

            // Show Dialog
            if (context == null) { return@setOnClickListener }
            // The chosen index goes straight to setType, which treats it as a Section ordinal, so
            // the order of these entries decides which section each choice means.
            PickerBottomSheetDialog(context!!, arrayOf(
                    RFInventoryItem.Section.FRIDGE.localizedName(),
                    RFInventoryItem.Section.FREEZER.localizedName(),
                    RFInventoryItem.Section.STORAGE.localizedName())).also {
                it.setTitlePicker(context?.getString(R.string.FR_INVENTORY_SECTOR))
                it.setOnConfirmCallBack(object : PickerBottomSheetDialog.ConfirmDialogCallBack {
                    override fun onConfirmPickerBottomSheetDialog(result: Int) {
                        fragment.viewModel.setType(result)
                    }

                })
                it.setSelectedItem(fragment.viewModel.item.value?.section?.ordinal ?: 0)
            }.show()
        }


        view.findViewById<View>(R.id.expire_label_container).setOnClickListener {
            val calendar = DGDatePicker().also {
                it.setTargetFragment(fragment, REQUEST_DGDATE_PICKER)

                // The picker opens on the item's current expiry, or today when there is none;
                // Calendar months are zero-based, and the result is shifted back in
                // onActivityResult.
                fragment.viewModel.item.value?.gatDateNative().run {
                    val bundle = Bundle()
                    val calendar  = Calendar.getInstance().also {
                        it.time = this ?: Date()
                    }
                    bundle.putInt("REQUEST_YEAR", calendar.get(Calendar.YEAR))
                    bundle.putInt("REQUEST_MONTH", calendar.get(Calendar.MONTH))
                    bundle.putInt("REQUEST_DAY", calendar.get(Calendar.DAY_OF_MONTH))

                    it.arguments = bundle
                }
            }
            if (fragment.fragmentManager != null) {
                calendar.show(fragment.fragmentManager!!, DGDatePicker::class.simpleName)
            }
        }


        view.findViewById<View>(R.id.confirm_button).setOnClickListener {

            // Without an appliance id, nothing happens: the dialog stays open and nothing is saved
            // or reported.
            if (fragment.viewModel.applianceId == null) {
                return@setOnClickListener
            }
            fragment.pushChidFragment(ShoppingListFragment.newInstance(fragment.viewModel.applianceId!!), "Shopping")

            fragment.viewModel.save()

            val result = Intent()
            fragment.targetFragment?.onActivityResult(fragment.targetRequestCode, Activity.RESULT_OK, result)
            fragment.dialog?.dismiss()
            fragment.activity?.setResult(Activity.RESULT_OK, result)
        }

        refreshUI()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled child dialog leaves the item unchanged for both request codes.
        if (resultCode == Activity.RESULT_CANCELED) return

        // Date Picked
        if (requestCode == REQUEST_DGDATE_PICKER && data != null) {
            val year = data.getIntExtra("RESULT_YEAR", 2019)
            // The picker returns a zero-based month, so one is added to get the usual 1–12 month
            // number; missing extras fall back to the defaults given here.
            val month  = data.getIntExtra("RESULT_MONTH", 0) + 1
            val day = data.getIntExtra("RESULT_DAY", 1)

            val sDay = when (day < 10) {
                true -> "0$day"
                false -> day.toString()
            }
            val sMonth = when (month < 10) {
                true -> "0$month"
                false -> month.toString()
            }
            val sYear = year.toString()

            // Day and month are zero-padded to two digits so the string is always year, month,
            // day, for example month extra 2 and day 5 give "0305" after the year.
            val date = DateTimeUtility.getDateYYYYMMDD(String.format("%s%s%s", sYear, sMonth, sDay))

            viewModel.setDate(date)
        }

        if (requestCode == REQUEST_EDIT_TEXT) {

            val text = data?.getStringExtra(TextAudioDialog.RESULT_TEXT)

            // A missing or cancelled text result keeps the old label; setName also ignores an
            // empty string.
            if (text == null) {
                return
            }

            viewModel.setName(text)
        }

    }

    // Mark: Helper
    fun refreshUI() {
        name.text = viewModel.item.value?.label
        // Falls back first to the section passed to newInstance, then to FRIDGE, so the label is
        // never empty.
        section.text = viewModel.item.value?.section?.localizedName() ?: itemSection?.localizedName()?: RFInventoryItem.Section.FRIDGE.localizedName()
        expire.text = viewModel.item.value?.getDate(CandyApplication.getAppContext())
    }

    companion object {

        val REQUEST_DGDATE_PICKER = 2
        val REQUEST_EDIT_TEXT = 3

        val ID = "ID"
        val NEW_NAME = "NEW_NAME"
        val MOVE = "MOVE"
        val APPLIANCE_ID = "APPLIANCE_ID"

        /**
         * A null identifier or name is left out of the bundle, so onCreate reads id 0 and treats
         * the item as new.
         */
        fun newInstance(identifier: Int?, name: String?, move: Boolean, appliance_id: String, section:RFInventoryItem.Section?) : InventoryEditAddFragment {

            return InventoryEditAddFragment().apply {
                arguments = Bundle().apply {
                    if (identifier != null) {
                        putInt(ID, identifier)
                    }
                    if (name != null) {
                        putString(NEW_NAME, name)
                    }
                    itemSection = section
                    putBoolean(MOVE, move)
                    putString(APPLIANCE_ID, appliance_id)
                }
            }
        }
    }

}
