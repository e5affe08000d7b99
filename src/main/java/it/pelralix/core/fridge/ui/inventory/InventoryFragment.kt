/*
 * Shows one appliance's inventory as a list under three section tabs, backed by
 * InventoryFragmentViewModel. onCreate reads the appliance id from the arguments and subscribes to
 * the view model: inventoryItem changes rebuild the list through refreshUI, and inventoryType
 * changes select the matching tab. Selecting a tab calls selectType back on the view model.
 * Tapping a row toggles selectedItem, which reveals that row's move, edit and delete buttons. New
 * items start in TextAudioDialog, whose text result opens InventoryEditAddFragment; items are
 * reloaded on every resume and after non-cancelled results from other requests.
 */
package it.pelralix.core.fridge.ui.inventory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import it.pelralix.core.R
import it.pelralix.core.fridge.ui.inventory.add.InventoryEditAddFragment
import it.pelralix.core.fridge.ui.inventory.extension.delete
import it.pelralix.core.models.RFInventoryItem
import it.pelralix.core.shared.ui.PickerBottomSheetDialog
import it.pelralix.core.shared.ui.textaudioalert.TextAudioDialog

class InventoryFragment : Fragment() {

    /**
     * Assigned in onCreate before anything else uses it.
     */
    lateinit var viewModel: InventoryFragmentViewModel
    /**
     * Row whose action buttons are shown, or null when none is; compared with ==, so matching
     * depends on RFInventoryItem's equals.
     */
    var selectedItem: RFInventoryItem? = null

    companion object {
        /**
         * Argument key written by newInstance and read back in onCreate.
         */
        val APPLIANCE_ID: String = "APPLIANCE_ID"
        fun newInstance(appliance_id: String): InventoryFragment {
            val instance = InventoryFragment()
            val args = Bundle().apply {
                putString(APPLIANCE_ID, appliance_id)
            }
            instance.arguments = args
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instance is returned while the
        // fragment's scope lives, including across configuration changes.
        this.viewModel = ViewModelProviders.of(this).get(InventoryFragmentViewModel::class.java)
        val appliance_id = arguments?.getString(APPLIANCE_ID)
        // Without an id the host activity is finished and no observers are registered.
        if (appliance_id == null) {
            this.activity?.finish()
            return
        }
        this.viewModel.appliance_id = appliance_id
        // The emitted value is ignored here; refreshUI reads the current value itself.
        this.viewModel.inventoryItem.observe(this, Observer {
            refreshUI()
        })
        this.viewModel.inventoryType.observe(this, Observer { inventoryType ->
            run {
                if (inventoryType != null) {
                    // The enum ordinal is used directly as the tab index, which works only while
                    // tabs are added in FRIDGE, FREEZER, STORAGE order.
                    tabLayout.getTabAt(inventoryType.ordinal)?.select()
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fridge_inventory_list, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.add_list_button).setOnClickListener { addNew() }
        tabLayout = view.findViewById(R.id.fridge_tab_layout)
        // Tab order here must match both the position checks in the listener below and the ordinal
        // lookup in onCreate.
        tabLayout.addTab(tabLayout.newTab().setText(RFInventoryItem.Section.FRIDGE.localizedName()))
        tabLayout.addTab(tabLayout.newTab().setText(RFInventoryItem.Section.FREEZER.localizedName()))
        tabLayout.addTab(tabLayout.newTab().setText(RFInventoryItem.Section.STORAGE.localizedName()))

        recycleView = view.findViewById(R.id.recycle_view)
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val horizontalDivider = ShapeDrawable()
        horizontalDivider.intrinsicHeight = 1
        horizontalDivider.paint.color = R.color.candy_color2
        dividerItemDecoration.setDrawable(horizontalDivider)
        recycleView.addItemDecoration(dividerItemDecoration)
        recycleView.layoutManager = LinearLayoutManager(context)

        // Programmatic selection from the inventoryType observer also lands here; selecting the
        // already selected tab fires onTabReselected instead, so it does not call selectType
        // again.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0, 1, 2 map to FRIDGE, FREEZER, STORAGE; any other position is ignored.
                if (tabLayout.selectedTabPosition == 0) {
                    viewModel.selectType(RFInventoryItem.Section.FRIDGE)
                } else if (tabLayout.selectedTabPosition == 1) {
                    viewModel.selectType(RFInventoryItem.Section.FREEZER)
                } else if (tabLayout.selectedTabPosition == 2) {
                    viewModel.selectType(RFInventoryItem.Section.STORAGE)
                }
            }
            override fun onTabUnselected(p0: TabLayout.Tab) {}
            override fun onTabReselected(p0: TabLayout.Tab) {}
        })

        // Shows any list the view model already holds, since the observer may have fired before
        // the view existed.
        refreshUI()
    }
    lateinit var tabLayout: TabLayout
    lateinit var list : List<RFInventoryItem>

    /**
     * Builds a fresh adapter instead of notifying the old one; when the LiveData has no value yet,
     * list and adapter are left untouched.
     */
    fun refreshUI() {
        list = viewModel.inventoryItem.value ?: return
        adapter = ListAdapter()
        recycleView.adapter = adapter
    }
    lateinit var recycleView: RecyclerView
    lateinit var adapter: ListAdapter

    lateinit var edit: EditText
    /**
     * Identifies the TextAudioDialog result in onActivityResult, separate from the 123 used for
     * the edit dialog.
     */
    val TextAudioDialogREQUEST_CODE = 235

    /**
     * Looks up each cell's views once per holder; init underlines the label of the three action
     * buttons, each of which has a child TextView with id textView.
     */
    class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titolo: TextView = itemView.findViewById(R.id.fridge_list_text_view_cell)
        val bestBefore: TextView = itemView.findViewById(R.id.cell_textview_best_before)
        val buttonContainer: View = itemView.findViewById(R.id.edit_container)
        val moveView: View = itemView.findViewById(R.id.move_button)
        val editView: View = itemView.findViewById(R.id.edit_button)
        val deleteView: View = itemView.findViewById(R.id.delete_button)

        init {
            val textView = moveView.findViewById<TextView>(R.id.textView)
            textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            val textView2 = editView.findViewById<TextView>(R.id.textView)
            textView2.paintFlags = textView2.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            val textView3 = deleteView.findViewById<TextView>(R.id.textView)
            textView3.paintFlags = textView3.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    fun addNew() {
        // The target fragment makes the dialog's result arrive in onActivityResult under
        // TextAudioDialogREQUEST_CODE.
        val dialog = TextAudioDialog.newInstance(null, null, 1, 20)
        dialog.setTargetFragment(this, TextAudioDialogREQUEST_CODE )
        // When the fragment is not attached, fragmentManager is null and nothing is shown.
        this.fragmentManager?.let {
            dialog.show(it, "TextAudioDialog")
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloading on each resume refreshes the list after leaving and returning to the screen.
        viewModel.reloadItems()
    }

    inner class ListAdapter : RecyclerView.Adapter<CellViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.fridge_inventory_list_cell, parent, false)
            return CellViewHolder(view)
        }


        override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
            val item = list[position]
            // Holders are recycled, so the else branch is needed to hide buttons left visible by a
            // previously bound item.
            if (selectedItem == item) {
                holder.buttonContainer.visibility = View.VISIBLE
            } else {
                holder.buttonContainer.visibility = View.GONE
            }
            holder.titolo.text = item.name
            holder.bestBefore.text = item.getDate(context)
            with(holder.itemView) {
                // Tapping the selected row deselects it, tapping another row moves the selection;
                // a full rebind hides the old row's buttons and shows the new ones.
                setOnClickListener {
                    if (selectedItem == item) {
                        selectedItem = null
                    } else {
                        selectedItem = item
                    }
                    notifyDataSetChanged()
                }
            }

            holder.moveView.setOnClickListener {
                moveView(item)
            }

            holder.editView.setOnClickListener {
                editView(item)
            }

            holder.deleteView.setOnClickListener {
                deleteView(item)
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Offers the three sections plus the shopping list as a fourth entry, picked by index.
         */
        fun moveView(item: RFInventoryItem) {
            selectedItem = null
            val shoppingList = context?.getString(R.string.CNY_FRIDGE_SHOPPING_LIST) ?: "Shopping list"
            val movePickerBottomSheetDialog = PickerBottomSheetDialog(context!!, arrayOf(RFInventoryItem.Section.FRIDGE.localizedName(), RFInventoryItem.Section.FREEZER.localizedName(), RFInventoryItem.Section.STORAGE.localizedName(), shoppingList))
            movePickerBottomSheetDialog.setTitlePicker( context?.getString(R.string.FR_INVENTORY_SECTOR) )
            movePickerBottomSheetDialog.setOnConfirmCallBack(object : PickerBottomSheetDialog.ConfirmDialogCallBack {
                override fun onConfirmPickerBottomSheetDialog(numberSelected: Int) {
                    // The entry after the sections is the shopping list
                    if (numberSelected >= RFInventoryItem.Section.values().size) {
                        // With three sections, index 3 (the shopping list) moves the item; indices
                        // 0 to 2 change its section instead.
                        viewModel.move(item = item)
                    } else {
                        // Index to section relies on the picker entries following the same order
                        // as Section.values().
                        val section = RFInventoryItem.Section.values()[numberSelected]
                        viewModel.update(item = item, section = section)
                    }
                }
            })
            // Preselects the item's current section, or the first entry when the item has none.
            movePickerBottomSheetDialog.setSelectedItem(item.section?.ordinal ?: 0)
            movePickerBottomSheetDialog.show()
        }

        fun editView(item: RFInventoryItem) {
            selectedItem = null
            // Passes the existing item id and name, unlike the add path in onActivityResult, which
            // passes a null id.
            val inventoryEditAddFragment = InventoryEditAddFragment.newInstance(
                    item.id,
                    item.name,
                    false,
                    viewModel.appliance_id,
                    viewModel.inventoryType.value
            )
            // Any non-cancelled result under 123 falls through to reloadItems in onActivityResult.
            inventoryEditAddFragment.setTargetFragment(this@InventoryFragment, 123)
            this@InventoryFragment.fragmentManager?.let {
                inventoryEditAddFragment.show(it, "InventoryEditAddFragment")
            }
        }

        fun deleteView(item: RFInventoryItem) {
            selectedItem = null
            // The item removes itself for this appliance, then the list is reloaded so the row
            // disappears.
            item.delete(viewModel.appliance_id)
            viewModel.reloadItems()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Cancelled results are dropped; a TextAudioDialog result opens the edit dialog; any other
     * non-cancelled result reloads the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_CANCELED){
            // -1 OK, 0 KO
            return
        }
        if (requestCode == TextAudioDialogREQUEST_CODE) {
            if (data == null) {
                return
            }
            val value = data.getStringExtra(TextAudioDialog.RESULT_TEXT)
            // A missing text extra ends handling without opening the edit dialog.
            value ?: return

            // The entered text becomes the name of a dialog opened with a null id and the
            // currently selected section.
            val inventoryEditAddFragment = InventoryEditAddFragment.newInstance(
                    null,
                    value,
                    false,
                    viewModel.appliance_id,
                    viewModel.inventoryType.value
            )
            inventoryEditAddFragment.setTargetFragment(this, 123)
            this.fragmentManager?.let {
                inventoryEditAddFragment.show(it, "InventoryEditAddFragment")
            }
            // Returns without reloading; the list refreshes once the edit dialog reports back
            // under 123 or on the next resume.
            return
        }
        viewModel.reloadItems()
    }
}
