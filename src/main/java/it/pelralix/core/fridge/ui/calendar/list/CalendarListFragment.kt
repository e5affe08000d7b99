/*
 * Shows the inventory items of one appliance between two dates as a vertical list with dividers,
 * and turns row actions into dialogs. The arguments set by newInstance feed the lazy fields, which
 * onCreate hands to CalendarListViewModel.init. That view model supplies the list LiveData and is
 * also the adapter's listener, so a row tap changes view-model state that the observers here turn
 * into a redraw, an edit dialog or a section picker. Edits report back through onActivityResult,
 * and section changes go back through the view model; each path ends in a reload.
 */
package it.pelralix.core.fridge.ui.calendar.list

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvaza.tdlibrary.manager.StatusManagerV2
import it.pelralix.core.R
import it.pelralix.core.fridge.ui.calendar.CalendarActivity
import it.pelralix.core.fridge.ui.calendar.CalendarViewModel
import it.pelralix.core.fridge.ui.inventory.add.InventoryEditAddFragment
import it.pelralix.core.models.RFInventoryItem
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.PickerBottomSheetDialog
import java.util.Date

class CalendarListFragment : Fragment() {

    /**
     * Read from the arguments Bundle on first use, so the fragment must be built through
     * newInstance; if there are no arguments, the !! throws.
     */
    private val dateStart by lazy {
        arguments!!.getSerializable(DATE_START) as Date
    }

    private val dateEnd by lazy {
        arguments!!.getSerializable(DATE_END) as Date
    }

    private val applianceUID by lazy {
        arguments!!.getString(APPLIANCE_UID)!!
    }

    private var activityViewModel: CalendarViewModel? = null
    private lateinit var viewModel: CalendarListViewModel
    private lateinit var adapterCalendarList: CalendarListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hosting this fragment in any other activity fails here, before any view model is
        // created.
        if (activity is CalendarActivity) {

            activity?.let {
                // Scoped to the activity, so this is the same instance that any caller scoped to
                // that activity receives.
                activityViewModel = ViewModelProviders.of(it).get(CalendarViewModel::class.java)
            }

        } else {
            throw RuntimeException("$context parent activity must be fridge.CalendarActivity")
        }

        // Scoped to this fragment, and init runs on every onCreate, so a recreated fragment reuses
        // a retained view model but still triggers a fresh load.
        viewModel = ViewModelProviders.of(this).get(CalendarListViewModel::class.java)
        viewModel.init(applianceUID, dateStart, dateEnd)
        adapterCalendarList = CalendarListAdapter(viewModel)

        // The observers use the fragment itself as lifecycle owner, so they are registered once
        // here rather than each time a view is created.
        observeLiveData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fridge_calendar_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The divider is a shape one pixel high, tinted with candy_color2, drawn between rows of
        // the vertical list.
        view.findViewById<RecyclerView>(R.id.recycle_view)?.run {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ShapeDrawable().apply {
                        intrinsicHeight = 1
                        paint.color = ContextCompat.getColor(context, R.color.candy_color2)
                    })
                })
            layoutManager = LinearLayoutManager(context)
            adapter = adapterCalendarList
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK reply to the edit dialog opened by showEditItemFragment reloads the
        // list; a cancelled edit leaves the list unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK)
            viewModel.refresh()
    }

    private fun observeLiveData() {

        // Selection is cleared before observing, so a new observer first receives a null position
        // rather than a stale one.
        viewModel.selectedItem = null
        viewModel.selectedItemPosition.value = null

        viewModel.inventoryList.observe(this, Observer { list ->
            adapterCalendarList.setList(list)
        })

        // selection highlighting is disabled in demo mode
        if (!StatusManagerV2.isDemo) {
            // Any position change, including null, redraws every row rather than only the row at
            // position, so the previously selected row is repainted as well.
            viewModel.selectedItemPosition.observe(this, Observer { position ->
                adapterCalendarList.notifyDataSetChanged()
            })
        }

        viewModel.editItem.observe(this, Observer {
            it?.let { showEditItemFragment(it) }
        })

        viewModel.moveItem.observe(this, Observer {
            it?.let { showMoveItemDialog(it) }
        })
    }

    private fun showMoveItemDialog(item: RFInventoryItem) {
        // Entry order matters: a picker index below the Section count maps to Section.values() at
        // that index, so these labels must follow the enum's declaration order.
        val list = arrayOf(RFInventoryItem.Section.FRIDGE.localizedName(), RFInventoryItem.Section.FREEZER.localizedName(), RFInventoryItem.Section.STORAGE.localizedName(), R.string.CNY_FRIDGE_SHOPPING_LIST.localized())
        val dialog = PickerBottomSheetDialog(requireContext(), list)

        dialog.setTitlePicker(context?.getString(R.string.FR_INVENTORY_SECTOR))
        dialog.setOnConfirmCallBack(object : PickerBottomSheetDialog.ConfirmDialogCallBack {
            override fun onConfirmPickerBottomSheetDialog(result: Int) {
                // the last entry (past the sections) is the shopping list
                if (result >= RFInventoryItem.Section.values().size) {
                    // For example, if Section holds exactly the three constants listed above,
                    // index 3 is the fourth label, and choosing it sends the item to the grocery
                    // list instead of a section.
                    viewModel.move(item)
                } else {
                    viewModel.update(item, RFInventoryItem.Section.values()[result])
                }
            }

        })
        // Preselects the item's current section by its ordinal, which relies on the same alignment
        // of labels and enum constants.
        dialog.setSelectedItem(item.section.ordinal)
        dialog.show()
    }

    private fun showEditItemFragment(item: RFInventoryItem) {
        val editInventoryFragment = InventoryEditAddFragment.newInstance(
            item.id, item.name, false, applianceUID, null)
        // The target fragment and REQUEST_CODE let the dialog report back to onActivityResult; if
        // fragmentManager is null, no dialog is shown.
        editInventoryFragment.setTargetFragment(this, REQUEST_CODE)
        fragmentManager?.let {
            editInventoryFragment.show(it, "InventoryEditAddFragment")
        }
    }

    companion object {
        private const val REQUEST_CODE = 1357

        private const val DATE_START = "start_date"
        private const val DATE_END = "end_date"
        private const val APPLIANCE_UID = "appliance_uid"

        /**
         * Fills the three keys that the lazy fields read, with the dates stored as Serializable
         * values.
         */
        fun newInstance(applianceUID: String, dateStart: Date, dateEnd: Date): CalendarListFragment {
            return CalendarListFragment().apply {
                arguments = Bundle().apply {
                    putString(APPLIANCE_UID, applianceUID)
                    putSerializable(DATE_START, dateStart)
                    putSerializable(DATE_END, dateEnd)
                }
            }
        }
    }
}
