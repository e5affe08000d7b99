/*
 * Shows the stored grocery list for one appliance in a RecyclerView and lets the user add, rename,
 * tick, delete or move items into that appliance's inventory. The appliance id comes from the
 * arguments bundle that newInstance fills in. refreshUI reloads the list from Persistence and
 * attaches a new adapter. Tapping a row sets selectedItem, which reveals that row's action
 * buttons. Adding and renaming open TextAudioDialog, and onActivityResult reads its text and id,
 * matches the id against the current list, saves through Persistence and refreshes.
 */
package it.pelralix.core.fridge.ui.inventory

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.pelralix.core.R
import it.pelralix.core.fridge.ui.inventory.add.InventoryEditAddFragment
import it.pelralix.core.fridge.ui.inventory.extension.save
import it.pelralix.core.models.FridgeShoppingListItem
import it.pelralix.core.models.RFInventoryItem
import it.pelralix.core.persistence.Persistence
import it.pelralix.core.shared.ui.PickerBottomSheetDialog
import it.pelralix.core.shared.ui.textaudioalert.TextAudioDialog
import java.util.Date

class ShoppingListFragment() : Fragment() {

    /**
     * Snapshot of the stored grocery list, replaced on every refreshUI; the adapter reads rows
     * from it by position.
     */
    lateinit var list: ArrayList<FridgeShoppingListItem>
    lateinit var edit: EditText
    lateinit var recycleView: RecyclerView
    lateinit var adapter: ListAdapter
    /**
     * Row whose action buttons are open, matched with ==, or null when none is open; every row
     * action clears it before doing its work.
     */
    var selectedItem: FridgeShoppingListItem? = null
    /**
     * Set in onCreate from the arguments and used as the target appliance when a grocery item is
     * moved into the inventory.
     */
    lateinit var appliace_id: String
    companion object {

        val APPLIANCE_ID = "APPLIANCE_ID"

        /**
         * Stores the id in the fragment arguments, which Android restores when it re-creates the
         * fragment, so onCreate can read it back.
         */
        fun newInstance(appliance_id: String): ShoppingListFragment {
            val f = ShoppingListFragment()

            val b = Bundle()
            b.putString(ShoppingListFragment.APPLIANCE_ID, appliance_id)
            f.arguments = b

            return f
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no id argument the host activity is finished and onCreate returns without assigning
        // appliace_id.
        appliace_id = arguments?.getString(APPLIANCE_ID) ?: run {
            activity?.finish()
            return
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_fridge_shopping_list,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.add_list_button).setOnClickListener {
            addNewOrUpdate()
        }
        recycleView = view.findViewById(R.id.recycle_view)
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

        // A ShapeDrawable with intrinsic height 1 draws a one-pixel line in candy_color2 between
        // rows.
        val divider = ShapeDrawable()
        divider.intrinsicHeight = 1

        divider.paint.color = ContextCompat.getColor(view.context, R.color.candy_color2)

        dividerItemDecoration.setDrawable(divider)
        recycleView.addItemDecoration(dividerItemDecoration)

        recycleView.layoutManager = LinearLayoutManager(context)

        // Runs only after recycleView is assigned, since refreshUI sets its adapter.
        refreshUI()
    }

    /**
     * Builds a new adapter instead of notifying the old one, so every row rebinds from the freshly
     * loaded list; it is called on view creation, on resume, after delete and move, and after a
     * dialog result.
     */
    fun refreshUI() {

        list = Persistence.getGroceryList(requireContext())

        adapter = ListAdapter()

        recycleView.adapter = adapter
    }

    inner class ListAdapter : RecyclerView.Adapter<CellViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.fridge_shopping_list_cell, parent, false)
            return CellViewHolder(v)
        }

        override fun onBindViewHolder(holder: CellViewHolder, i: Int) {

            val item: FridgeShoppingListItem = list[i]

            // Only the selected row shows its action buttons; every other row hides them with
            // GONE.
            if ( selectedItem == item)
                holder.buttonContainer.visibility = View.VISIBLE
            else
                holder.buttonContainer.visibility = View.GONE

            holder.titolo.text = item.name
            holder.checkBox.isChecked = item.check


            // A checked item gets a strike-through; otherwise all paint flags are reset to 0, not
            // just the strike-through bit.
            if (holder.checkBox.isChecked) {
                holder.titolo.paintFlags = holder.titolo.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                holder.titolo.paintFlags = 0
            }

            // Tapping the open row closes it, and tapping another row moves the selection;
            // notifyDataSetChanged rebinds all rows, so the previously open row collapses.
            holder.itemView.setOnClickListener {
                if ( selectedItem == item) {
                    selectedItem = null
                } else {
                    selectedItem = item
                }

                this.notifyDataSetChanged()
            }

            holder.checkView.setOnClickListener {
                checkView(item)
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

        fun checkView(item: FridgeShoppingListItem) {

            selectedItem = null

            // Toggles done between 1 and 0, and any value other than 1 becomes 1 (0→1, 1→0, 2→1),
            // then saves the item.
            item.done = if ( item.done != 1 ) 1 else 0
            Persistence.insertOrUpdateGroceryList(item, requireContext())

            notifyDataSetChanged()

        }

        /**
         * Asks for a section. On confirm it deletes the grocery entry and creates an inventory
         * item labelled with the entry's name, dated now. It saves that item under appliace_id and
         * opens the inventory editor on it.
         */
        fun moveView(item: FridgeShoppingListItem) {
            selectedItem = null
            val ss = arrayOf(
                RFInventoryItem.Section.FRIDGE.localizedName(),
                RFInventoryItem.Section.FREEZER.localizedName(),
                RFInventoryItem.Section.STORAGE.localizedName()
            )

            val confirmDialog = PickerBottomSheetDialog(
                requireContext(),
                ss
            )
            confirmDialog.setTitlePicker(context?.getString(R.string.FR_INVENTORY_SECTOR))
            confirmDialog.setOnConfirmCallBack(object :
                PickerBottomSheetDialog.ConfirmDialogCallBack {
                override fun onConfirmPickerBottomSheetDialog(result: Int) {

                    // The picked index is used directly as an index into Section.values(), so ss
                    // must list sections in the enum's declaration order; an index past the end is
                    // ignored.
                    if (result >= RFInventoryItem.Section.values().size)
                        return;

                    val section = RFInventoryItem.Section.values()[result]

                    // The grocery entry is removed before the inventory item is built, so the list
                    // no longer holds it by the time refreshUI runs below.
                    Persistence.removeGroceryListItem(item, context)
                    val inventoryItem = RFInventoryItem()
                    inventoryItem.section = section
                    inventoryItem.label = item.name
                    inventoryItem.setExpiredDate(Date())
                    inventoryItem.save(appliace_id)


                    val dialog = InventoryEditAddFragment.newInstance(
                        inventoryItem.id,
                        inventoryItem.name,
                        true,
                        appliace_id,
                        null
                    )
                    // The editor reports back with request code 123.
                    dialog.setTargetFragment(this@ShoppingListFragment, 123)
                    fragmentManager?.let { dialog.show(it, "InventoryEditAddFragment") }
                    refreshUI()
                }
            })

            confirmDialog.show()
        }

        fun editView(item: FridgeShoppingListItem) {
            selectedItem = null
            addNewOrUpdate(item)
        }

        fun deleteView(item: FridgeShoppingListItem) {
            selectedItem = null
            Persistence.removeGroceryListItem(item, context)
            refreshUI()
        }
    }

    /**
     * Holds each cell's views; every action button contains a TextView with id textView, which is
     * underlined once here at creation.
     */
    class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titolo: TextView = itemView.findViewById(R.id.fridge_list_text_view_cell)
        val checkBox: CheckBox = itemView.findViewById(R.id.checkb)
        val buttonContainer : View = itemView.findViewById(R.id.edit_container)
        val checkView : View = itemView.findViewById(R.id.check_button)
        val moveView: View = itemView.findViewById(R.id.move_button)
        val editView : View = itemView.findViewById(R.id.edit_button)
        val deleteView : View = itemView.findViewById(R.id.delete_button)

        init {
            val checkText = checkView.findViewById<TextView>(R.id.textView)
            checkText.setPaintFlags(checkText.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

            val moveTextt = moveView.findViewById<TextView>(R.id.textView)
            moveTextt.setPaintFlags(moveTextt.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

            val editText = editView.findViewById<TextView>(R.id.textView)
            editText.setPaintFlags(editText.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

            val deleteText = deleteView.findViewById<TextView>(R.id.textView)
            deleteText.setPaintFlags(deleteText.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        }
    }

    /**
     * Request code for the add/rename text dialog.
     */
    val DIALOG_CODE = 765

    /**
     * A null argument opens an empty dialog for a new item; otherwise the item's id, as a string,
     * and its name prefill the dialog so the result can be matched back.
     */
    fun addNewOrUpdate( forUpdate: FridgeShoppingListItem? = null) {
        val dialog = TextAudioDialog.newInstance(forUpdate?.id?.toString(), forUpdate?.name, InputType.TYPE_CLASS_TEXT, 20)
        dialog.setTargetFragment(this, DIALOG_CODE)
        fragmentManager?.let { dialog.show(it, "TextAudioDialog") }

    }

    /**
     * Reloads on resume so changes made elsewhere, such as in the inventory editor, appear in the
     * list.
     */
    override fun onResume() {
        super.onResume()
        refreshUI()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled dialog leaves the list unchanged.
        if ( resultCode == Activity.RESULT_CANCELED ) {
            return
        }

        val text = data?.getStringExtra(TextAudioDialog.RESULT_TEXT)
        val id = data?.getStringExtra(TextAudioDialog.RESULT_ID)

        // Missing or empty text is ignored, so no blank item is ever saved.
        if (text != null && text.length > 0) {
            var item = FridgeShoppingListItem()
            // The returned id is parsed and looked up in the current list; if no entry matches,
            // for example id "7" after that item was deleted, a new item is created instead, so
            // the text is saved as a fresh entry.
            id?.let { id -> item = list.firstOrNull { it.id == Integer.parseInt(id)  } ?: FridgeShoppingListItem() }

            item.name = text

            // The same call inserts new items and updates existing ones.
            Persistence.insertOrUpdateGroceryList(item, requireContext())
            refreshUI()
        }

    }

}
