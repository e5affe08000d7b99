/*
 * Shows and edits the settings of one slot of an appliance in a RecyclerView whose rows are picked
 * by the view model. The appliance uid and the slot, serialized to JSON by newInstance, arrive as
 * arguments. onCreate loads the appliance from CandyDataManager, decodes the slot and hands both
 * to a DRSSlotDetailViewModel, which holds the editable state as LiveData. Each row holder binds
 * LiveData observers in setup and wires its controls in linkActions to the fragment's tapped
 * methods, which forward to the view model. Ordering and saving show a wait dialog through
 * isLoading and report the outcome in a popup.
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

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import it.pelralix.core.R
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSFabricType
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSSlot
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSlotContainer
import it.pelralix.core.activities.enrollment.drs.model.DRSSlotDetailTableViewCellType
import it.pelralix.core.activities.enrollment.drs.model.DRSSlotDetailViewModel
import it.pelralix.core.activities.enrollment.drs.widget.DRSBoxControl
import it.pelralix.core.classes.CandyAnalyticsManager
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.extentions.localizeAndFromat

import java.time.temporal.ChronoUnit
import java.util.Date

/**
 * Title updates and back navigation reach the host through as? casts to DRSActivity, so under any
 * other host they are silently skipped.
 */
class DRSSlotDetailFragment : Fragment(), LifecycleOwner {

    /**
     * Set only in onCreate. When the uid in the arguments resolves to no appliance, the host
     * activity is finished and this stays uninitialized.
     */
    private lateinit var appliance: CandyAppliance
    /**
     * Assigned in onViewCreated. The observers registered in onCreate and the box control
     * callbacks both reach it, so they rely on the view existing when they run.
     */
    lateinit var detailTableView: RecyclerView
    /**
     * Setting true always discards any current dialog and shows a fresh GEN_WAIT one, so repeated
     * loads never stack dialogs. Setting false hides the current dialog but keeps the pd
     * reference. The stored flag changes only after the dialog work.
     */
    var isLoading = false
        set(value) {
            if (value) {
                CandyUIUtility.hideWaitProgress(context, pd)
                pd = CandyUIUtility.showWaitProgress(context, R.string.GEN_WAIT)
                pd?.show()
            } else {
                CandyUIUtility.hideWaitProgress(context, pd)
            }
            field = value
        }
    /**
     * Replacing the dialog hides the previous one first, so an assignment such as the one in the
     * isLoading setter never leaves an old dialog on screen.
     */
    var pd : ProgressDialog? = null
        set(value) {
            if (field != null) {
                CandyUIUtility.hideWaitProgress(context, field)
            }
            field = value
        }

    private lateinit var viewModel: DRSSlotDetailViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val applianceUUID = arguments?.getString(APPLIANCE_UID)
        val appliance = CandyDataManager.getInstance().getApplianceByUid(applianceUUID)
        // A missing argument or an unknown uid ends the host activity, and returning here leaves
        // the view model unset.
        if (appliance == null) {
            activity?.finish()
            return
        }
        this.appliance = appliance!!
        // The view model is scoped to this fragment, and every row holder reaches this same
        // instance through the outer class.
        viewModel = ViewModelProviders.of(this).get(DRSSlotDetailViewModel::class.java) ?: throw Exception("Invalid Activity")
        viewModel.appliance = this.appliance
        // Gson builds a new DRSlotContainer from the JSON written by newInstance, so the view
        // model works on its own decoded object rather than the one passed to newInstance.
        val slot = Gson().fromJson(arguments?.getString(SLOT), DRSlotContainer::class.java)
        viewModel.slot = slot

        // The fragment is the owner here, so LiveData delivers only once the fragment is started,
        // which is after onViewCreated has assigned detailTableView. The adapter may still be null
        // until the posted runnable runs, hence the ?. calls.
        viewModel.cells.observe(this) {
            print("cells: ${it.size }")
            detailTableView.adapter?.notifyDataSetChanged()
        }
        // The emitted value is not used; any emission just rebinds every row.
        viewModel.refresh.observe(this) {
            detailTableView.adapter?.notifyDataSetChanged()
        }
        viewModel.title.observe(this) {
            (activity as? DRSActivity)?.setTitleForFragment(this, it)
        }

    }

    /**
     * The inflated layout must contain R.id.recyclerView, which onViewCreated looks up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_drs_advanced_settings_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The page is logged each time the view is created.
        CandyAnalyticsManager.getInstance().logPage("drs_quick_settings")

        detailTableView = view.findViewById(R.id.recyclerView)
        // This layout manager lets the inventory row's box control lock list scrolling while it is
        // dragged; that row's callbacks cast back to this type.
        detailTableView.layoutManager = NoScrollLinearLayoutManager(requireContext())
        // The adapter is attached only when the posted runnable runs, not right away. getItemCount
        // then requires viewModel.cells to already hold a list.
        detailTableView.post {
            detailTableView.adapter = DetailAdapter()
        }
        // Runs on every view creation. hasProductChanged calls it again after the switch is
        // toggled.
        viewModel.userHasProduct()
    }

    /**
     * index is the position of a DRSFabricType in values(), so clusterSelected must hold one
     * LiveData per fabric type, in the same order.
     */
    fun clusterTapped(isSelected: Boolean, index: Int) {
        viewModel.clusterSelected[index].value = isSelected
    }

    /**
     * The step buttons only forward to the view model, which owns the limits and step sizes of
     * each value. The row observers then redraw the labels.
     */
    fun thresholdMinusTapped() {
        viewModel.threshold_minus()
    }

    fun thresholdPlusTapped() {
        viewModel.threshold_plus()
    }

    fun remainingPlusTapped() {
        viewModel.remainingCount_plus()
    }

    fun remainingMinusTapped() {
        viewModel.remainingCount_minus()
    }

    fun boxSizePlusTapped() {
        viewModel.boxSize_plus()
    }

    fun boxSizeMinusTapped() {
        viewModel.boxSize_minus()
    }

    fun boxesCountPlusTapped() {
        viewModel.boxesCount_plus()
    }

    fun boxesCountMinusTapped() {
        viewModel.boxesCount_minus()
    }

    /**
     * Turns the dragged fill level into a count: the slot's boxSize() times the control's value,
     * truncated to Int. For example, a box size of 1000 and a value of 0.25 give 250. Nothing
     * happens if the view model has no slot.
     */
    fun boxControlValueChanged(boxControl: DRSBoxControl) {
        val slot = viewModel.slot ?: return
        viewModel.remainingCount.value = (slot.amazon_drs_slot!!.boxSize() * boxControl.value).toInt()
    }

    /**
     * The switch value is stored first, so the view model's userHasProduct() call sees the new
     * state.
     */
    fun hasProductChanged(isChecked: Boolean) {
        viewModel.userHasProduct.value = isChecked
        viewModel.userHasProduct()
    }

    /**
     * The wait dialog stays until replenish calls one of its two callbacks. On success a
     * confirmation is shown and the screen is left at once, without waiting for the popup; on
     * failure the user stays here.
     */
    fun orderTapped() {
        isLoading = true
        viewModel.replenish({
            isLoading = false

            CandyUIUtility.showNaivePopup(
                "",
                R.string.DRS_REPLENISH_ISSUED.localized(),
                R.string.GEN_OK.localized(),
                activity
            )

            (activity as? DRSActivity)?.onBackPressed()

        }, {
            isLoading = false

            CandyUIUtility.showNaivePopup(
                "",
                R.string.DRS_CANNOT_REPLENISH.localized(),
                R.string.GEN_OK.localized(),
                activity
            )

        })
    }

    /**
     * Unlike orderTapped, success leaves the screen only from the lambda handed to showNaivePopup.
     * Failure shows a warning with a cancel button and stays on this screen.
     */
    fun saveTapped() {
        isLoading = true
        viewModel.save({
            isLoading = false
            CandyUIUtility.showNaivePopup(
                "",
                R.string.GEN_OPERATION_SUCCESS.localized(),
                R.string.GEN_OK.localized(),
                activity
            ) {
                (activity as? DRSActivity)?.onBackPressed()
            }
        }, {
            isLoading = false
            CandyUIUtility.showNaivePopup(
                R.string.GEN_WARNING.localized(),
                R.string.GEN_OPERATION_FAILURE.localized(),
                R.string.GEN_CANCEL.localized(),
                activity
            )
        })
    }

    /**
     * The order and kinds of the rows come entirely from viewModel.cells. Each entry's enum
     * ordinal is its view type, which onCreateViewHolder maps back to a holder class.
     */
    private inner class DetailAdapter : RecyclerView.Adapter<DRSSlotDetailCell>() {
        override fun onCreateViewHolder(parent: ViewGroup, type: Int): DRSSlotDetailCell {
            if (type == DRSSlotDetailTableViewCellType.fabricTypes.ordinal) {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.drs_slot_detail_cell_fabric_types, parent, false)
                return DRSSlotDetailCellFabricTypes(itemView)
            }
            if (type == DRSSlotDetailTableViewCellType.reorderLevel.ordinal) {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.drs_slot_detail_cell_reorder_level, parent, false)
                return DRSSlotDetailCellReorderLevel(itemView)
            }
            if (type == DRSSlotDetailTableViewCellType.inventoryPrompt.ordinal) {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.drs_slot_detail_cell_inventory_prompt, parent, false)
                return DRSSlotDetailCellInventoryPrompt(itemView)
            }
            if (type == DRSSlotDetailTableViewCellType.inventory.ordinal) {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.drs_slot_detail_cell_inventory, parent, false)
                return DRSSlotDetailCellInventory(itemView)
            }
            if (type == DRSSlotDetailTableViewCellType.order.ordinal) {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.drs_slot_detail_cell_order, parent, false)
                return DRSSlotDetailCellOrder(itemView)
            }
            if (type == DRSSlotDetailTableViewCellType.save.ordinal) {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.drs_slot_detail_cell_save, parent, false)
                return DRSSlotDetailCellSave(itemView)
            }
            // Any ordinal not matched above gets the base holder, whose setup and linkActions do
            // nothing, inflated with the fabric types layout.
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.drs_slot_detail_cell_fabric_types, parent, false)
            return DRSSlotDetailCell(itemView)
        }
        /**
         * Every bind reruns setup and linkActions, so holders must cope with being bound
         * repeatedly; that is why the setups remove earlier observers. viewModel.slot must be
         * non-null here.
         */
        override fun onBindViewHolder(viewHolder: DRSSlotDetailCell, position: Int) {
            viewHolder.setup(viewModel.slot!!, viewModel)
            viewHolder.linkActions(this@DRSSlotDetailFragment)
        }
        /**
         * Both this method and getItemViewType require cells to hold a value whenever the
         * RecyclerView queries the adapter.
         */
        override fun getItemCount() = viewModel.cells.value!!.size
        override fun getItemViewType(position: Int): Int {
            return viewModel.cells.value!![position].ordinal
        }
    }


    /**
     * Base holder with no-op hooks. Subclasses bind view model state in setup and attach listeners
     * in linkActions, and as inner classes they call the fragment's tapped methods directly.
     */
    private open inner class DRSSlotDetailCell(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun setup(aSlot: DRSlotContainer, viewModel: DRSSlotDetailViewModel) {

        }
        open fun linkActions(controller: DRSSlotDetailFragment) {
        }
    }

    /**
     * Each DRSFabricType has a fixed stub view, button0 to button5, holding a text label and a
     * check box. The when has no else, so a new enum constant must be given a stub here, in setup
     * and in linkActions.
     */
    private inner class DRSSlotDetailCellFabricTypes(itemView: View) : DRSSlotDetailCell(itemView) {
        init {
            for (type in DRSFabricType.values()) {
                val stubView = when (type) {
                    DRSFabricType.cottonAndWhiteResistant -> itemView.findViewById<View>(R.id.button0)
                    DRSFabricType.syntheticsAndMixed -> itemView.findViewById<View>(R.id.button1)
                    DRSFabricType.coloredsAndDark -> itemView.findViewById<View>(R.id.button2)
                    DRSFabricType.rapidCycles -> itemView.findViewById<View>(R.id.button3)
                    DRSFabricType.delicates -> itemView.findViewById<View>(R.id.button4)
                    DRSFabricType.woolAndSilk -> itemView.findViewById<View>(R.id.button5)
                }
                // Labels are set once at creation, since type.string does not depend on the bound
                // slot.
                val textView = stubView.findViewById<TextView>(R.id.text)
                textView.text = type.string
            }
        }

        override fun setup(aSlot: DRSlotContainer, viewModel: DRSSlotDetailViewModel) {
            super.setup(aSlot, viewModel)
            for (i in 0 .. (DRSFabricType.values().size - 1)) {
                val type = DRSFabricType.values()[i]
                val stubView = when (type) {
                    DRSFabricType.cottonAndWhiteResistant -> itemView.findViewById<View>(R.id.button0)
                    DRSFabricType.syntheticsAndMixed -> itemView.findViewById<View>(R.id.button1)
                    DRSFabricType.coloredsAndDark -> itemView.findViewById<View>(R.id.button2)
                    DRSFabricType.rapidCycles -> itemView.findViewById<View>(R.id.button3)
                    DRSFabricType.delicates -> itemView.findViewById<View>(R.id.button4)
                    DRSFabricType.woolAndSilk -> itemView.findViewById<View>(R.id.button5)
                }
                val checkBox = stubView.findViewById<CheckBox>(R.id.check)
                // removeObservers drops every observer this fragment registered on that LiveData.
                // Rebinding therefore does not pile up observers, and only the most recently bound
                // holder keeps updating its check box.
                viewModel.clusterSelected[i].removeObservers(this@DRSSlotDetailFragment)
                viewModel.clusterSelected[i].observe(this@DRSSlotDetailFragment) {
                    // A CompoundButton notifies its listener only when its state changes, so
                    // writing the observed value back does not loop through clusterTapped.
                    checkBox.isChecked = it
                }
            }
        }

        override fun linkActions(controller: DRSSlotDetailFragment) {
            super.linkActions(controller)
            for (i in 0 .. (DRSFabricType.values().size - 1)) {
                val type = DRSFabricType.values()[i]
                val stubView = when (type) {
                    DRSFabricType.cottonAndWhiteResistant -> itemView.findViewById<View>(R.id.button0)
                    DRSFabricType.syntheticsAndMixed -> itemView.findViewById<View>(R.id.button1)
                    DRSFabricType.coloredsAndDark -> itemView.findViewById<View>(R.id.button2)
                    DRSFabricType.rapidCycles -> itemView.findViewById<View>(R.id.button3)
                    DRSFabricType.delicates -> itemView.findViewById<View>(R.id.button4)
                    DRSFabricType.woolAndSilk -> itemView.findViewById<View>(R.id.button5)
                }
                val checkBox = stubView.findViewById<CheckBox>(R.id.check)
                // The index i is passed on, not the enum, matching the order used by
                // clusterSelected.
                checkBox.setOnCheckedChangeListener { _, checked ->
                    clusterTapped(checked, i)
                }
                // Tapping anywhere on the stub toggles the check box, which in turn fires the
                // listener above.
                stubView.setOnClickListener {
                    checkBox.isChecked = !checkBox.isChecked
                }
            }
        }
    }

    private inner class DRSSlotDetailCellReorderLevel(itemView: View) : DRSSlotDetailCell(itemView) {
        val infoLabel = itemView.findViewById<TextView>(R.id.infoLabel)
        val thresholdLabel = itemView.findViewById<TextView>(R.id.thresholdLabel)
        val thresholdButton_minus = itemView.findViewById<View>(R.id.thresholdButton_minus)
        val thresholdButton_plus = itemView.findViewById<View>(R.id.thresholdButton_plus)

        init {
            // The minimum threshold appears once in the info text and does not change with the
            // bound slot.
            infoLabel.text = R.string.DRS_REORDER_THRESHOLD_INFO.localizeAndFromat(DRSSlot.minimumThrehsold.toString())
        }

        override fun setup(aSlot: DRSlotContainer, viewModel: DRSSlotDetailViewModel) {
            super.setup(aSlot, viewModel)
            viewModel.threshold.removeObservers(this@DRSSlotDetailFragment)
            // The slot type formats the label text from the threshold. If the slot, the inner slot
            // or the type is null, the label is set to null and shows empty.
            viewModel.threshold.observe(this@DRSSlotDetailFragment) {
                thresholdLabel.text = viewModel.slot?.amazon_drs_slot?.type()?.containerQuantityTypeLocalized(it)
            }
        }

        override fun linkActions(controller: DRSSlotDetailFragment) {
            super.linkActions(controller)
            thresholdButton_plus.setOnClickListener {
                thresholdPlusTapped()
            }
            thresholdButton_minus.setOnClickListener {
                thresholdMinusTapped()
            }
        }
    }

    /**
     * The switch mirrors userHasProduct and reports toggles through hasProductChanged. Once
     * linked, a value from the view model that differs from the switch also runs
     * hasProductChanged, because the observer sets isChecked.
     */
    private inner class DRSSlotDetailCellInventoryPrompt(itemView: View) : DRSSlotDetailCell(itemView) {
        val haveProductSwitch = itemView.findViewById<SwitchCompat>(R.id.switch_order)
        override fun setup(aSlot: DRSlotContainer, viewModel: DRSSlotDetailViewModel) {
            super.setup(aSlot, viewModel)
            viewModel.userHasProduct.removeObservers(this@DRSSlotDetailFragment)
            viewModel.userHasProduct.observe(this@DRSSlotDetailFragment) {
                haveProductSwitch.isChecked = it
            }
        }
        override fun linkActions(controller: DRSSlotDetailFragment) {
            super.linkActions(controller)
            haveProductSwitch.setOnCheckedChangeListener {buttonView, isChecked ->
                hasProductChanged(isChecked)
            }
        }
    }

    private inner class DRSSlotDetailCellInventory(itemView: View) : DRSSlotDetailCell(itemView) {
        val howMuchLabel = itemView.findViewById<TextView>(R.id.how_much_Label)
        val selectSwipeLabel = itemView.findViewById<TextView>(R.id.select_swipe_level)
        val howBigLabel = itemView.findViewById<TextView>(R.id.how_big_labal)
        val howManyContainers = itemView.findViewById<TextView>(R.id.how_many_containers)
        val remainingLabel = itemView.findViewById<TextView>(R.id.remaining_label)
        val boxSizeLabel = itemView.findViewById<TextView>(R.id.box_size_labal)
        val boxesCountLabel = itemView.findViewById<TextView>(R.id.boxes_count_label)
        val remainingButton_plus = itemView.findViewById<View>(R.id.remaining_button_plus)
        val remainingButton_minus = itemView.findViewById<View>(R.id.remaining_button_minus)
        val boxSizeButton_plus = itemView.findViewById<View>(R.id.box_size_button_plus)
        val boxSizeButton_minus = itemView.findViewById<View>(R.id.box_size_button_minus)
        val boxesCountButton_plus = itemView.findViewById<View>(R.id.boxes_count_button_plus)
        val boxesCountButton_minus = itemView.findViewById<View>(R.id.boxes_count_button_minus)
        val boxControl = itemView.findViewById<DRSBoxControl>(R.id.box_control)

        override fun setup(aSlot: DRSlotContainer, viewModel: DRSSlotDetailViewModel) {
            super.setup(aSlot, viewModel)

            // Without a slot, binding stops here and the row keeps its previous contents and
            // observers.
            val slot = viewModel.slot ?: return
            if (viewModel.slot == null) return
            // The box control and its swipe hint appear only when the view model reports a box
            // control; when they are hidden, the hint text is also cleared below.
            boxControl.type = slot.boxControlType()
            boxControl.visibility = if (viewModel.hasBoxControl()) View.VISIBLE else View.GONE
            selectSwipeLabel.visibility = if (viewModel.hasBoxControl()) View.VISIBLE else View.GONE
            selectSwipeLabel.text = viewModel.slot?.amazon_drs_slot?.type()?.selectOrSwipeContainerLocalized();

            howMuchLabel.text = viewModel.slot?.amazon_drs_slot?.type()?.howMuchOroductQuestionLocalized();
            if (!viewModel.hasBoxControl()) selectSwipeLabel.text = ""
            howBigLabel.text = viewModel.slot?.amazon_drs_slot?.type()?.containerCapacityQuestion()
            howManyContainers.text = viewModel.slot?.amazon_drs_slot?.type()?.containersQuantityQuestion()

            // All three observers compute the fill level the same way: remainingCount divided by
            // boxSize as a Float. For example, 300 remaining with a box size of 1000 gives 0.3.
            // Both values must be set, and a box size of 0 gives an infinite or NaN progress.
            viewModel.remainingCount.removeObservers(this@DRSSlotDetailFragment)
            viewModel.remainingCount.observe(this@DRSSlotDetailFragment) {
                remainingLabel.text = viewModel.slot?.amazon_drs_slot?.type()?.containerQuantityTypeLocalized(it)
                boxControl.progress = viewModel.remainingCount.value!! / viewModel.boxSize.value!!.toFloat()
            }
            viewModel.boxSize.removeObservers(this@DRSSlotDetailFragment)
            viewModel.boxSize.observe(this@DRSSlotDetailFragment) {
                boxSizeLabel.text = viewModel.slot?.amazon_drs_slot?.type()?.containerQuantityTypeLocalized(it)
                boxControl.progress = viewModel.remainingCount.value!! / viewModel.boxSize.value!!.toFloat()
            }
            viewModel.boxesCount.removeObservers(this@DRSSlotDetailFragment)
            viewModel.boxesCount.observe(this@DRSSlotDetailFragment) {
                boxesCountLabel.text = it.toString()
                boxControl.progress = viewModel.remainingCount.value!! / viewModel.boxSize.value!!.toFloat()
            }

            // Progress is set right away from the current values instead of waiting for the first
            // observer delivery.
            boxControl.progress = viewModel.remainingCount.value!! / viewModel.boxSize.value!!.toFloat()
        }

        override fun linkActions(controller: DRSSlotDetailFragment) {
            super.linkActions(controller)
            remainingButton_plus.setOnClickListener {
                remainingPlusTapped()
            }
            remainingButton_minus.setOnClickListener {
                remainingMinusTapped()
            }
            boxSizeButton_plus.setOnClickListener {
                boxSizePlusTapped()
            }
            boxSizeButton_minus.setOnClickListener {
                boxSizeMinusTapped()
            }
            boxesCountButton_plus.setOnClickListener {
                boxesCountPlusTapped()
            }
            boxesCountButton_minus.setOnClickListener {
                boxesCountMinusTapped()
            }
            // The list is frozen while the box control is dragged and released when the drag ends.
            boxControl.onEndChangeValue = {
                (detailTableView.layoutManager as NoScrollLinearLayoutManager).enableScrolling()
                boxControlValueChanged(it)
            }
            // Both callbacks cast the layout manager, relying on the NoScrollLinearLayoutManager
            // installed in onViewCreated. onChangeValue fires during the drag and only locks
            // scrolling; the value is applied once, in onEndChangeValue.
            boxControl.onChangeValue = {
                (detailTableView.layoutManager as NoScrollLinearLayoutManager).disableScrolling()
            }
        }
    }

    private inner class DRSSlotDetailCellOrder(itemView: View) : DRSSlotDetailCell(itemView) {
        val bodyLabel = itemView.findViewById<TextView>(R.id.body_label)
        val orderButton = itemView.findViewById<Button>(R.id.order_button)

        override fun setup(aSlot: DRSlotContainer, viewModel: DRSSlotDetailViewModel) {
            super.setup(aSlot, viewModel)
            // A missing slot or inner slot counts as neuter, so the order button shows.
            val orderState = viewModel.slot?.amazon_drs_slot?.orderState ?: DRSSlot.OrderState.neuter

            when (orderState) {
                // Visibility is set in every branch because a recycled holder may still be GONE
                // from an earlier state. Only neuter offers the order button.
                DRSSlot.OrderState.neuter -> {
                    orderButton.visibility = View.VISIBLE
                    bodyLabel.text = R.string.DRS_NO_ORDER_INFO.localized()
                }
                DRSSlot.OrderState.issued -> {
                    bodyLabel.text = R.string.DRS_ORDER_IN_PROGRESS_INFO.localized()
                    orderButton.visibility = View.GONE
                }
                DRSSlot.OrderState.retry -> {
                    orderButton.visibility = View.GONE
                    // ChronoUnit.DAYS.between counts whole days and truncates: a retry date 36
                    // hours ahead gives 1 and one 12 hours ahead gives 0. Zero, past dates and a
                    // null retryDate (which makes to equal now) are all shown as 1 day.
                    val from = Date().toInstant()
                    val to = aSlot.amazon_drs_slot?.retryDate?.toInstant() ?: Date().toInstant()
                    var countDays = ChronoUnit.DAYS.between(from , to)
                    if (countDays <= 0) countDays = 1
                    bodyLabel.text = R.string.DRS_ORDER_IN_RETRY_INFO.localizeAndFromat(countDays.toString())
                }
                // reissued shows the same in-progress text as issued.
                DRSSlot.OrderState.reissued -> {
                    bodyLabel.text = R.string.DRS_ORDER_IN_PROGRESS_INFO.localized()
                    orderButton.visibility = View.GONE
                }
                // canceled counts toward resetDate instead of retryDate, but reuses the retry
                // message and the same minimum of 1 day.
                DRSSlot.OrderState.canceled -> {
                    orderButton.visibility = View.GONE
                    val from = Date().toInstant()
                    val to = aSlot.amazon_drs_slot?.resetDate?.toInstant() ?: Date().toInstant()
                    var countDays = ChronoUnit.DAYS.between(from , to)
                    if (countDays <= 0) countDays = 1
                    bodyLabel.text = R.string.DRS_ORDER_IN_RETRY_INFO.localizeAndFromat(countDays.toString())
                }
            }

        }
        override fun linkActions(controller: DRSSlotDetailFragment) {
            super.linkActions(controller)
            orderButton.setOnClickListener {
                orderTapped()
            }
        }
    }

    /**
     * The save row has nothing to bind; it only wires its button to saveTapped.
     */
    private inner class DRSSlotDetailCellSave(itemView: View) : DRSSlotDetailCell(itemView) {
        val saveButton = itemView.findViewById<Button>(R.id.save_button)
        override fun linkActions(controller: DRSSlotDetailFragment) {
            super.linkActions(controller)
            saveButton.setOnClickListener {
                saveTapped()
            }
        }
    }



    /**
     * The keys are private, so newInstance is the way to build arguments that onCreate can read.
     */
    companion object {
        private const val APPLIANCE_UID = "APPLIANCE_UID"
        private const val SLOT = "SLOT"
        fun newInstance(appliance_uid: String, slot: DRSlotContainer): DRSSlotDetailFragment {
            val fragment = DRSSlotDetailFragment()
            val args = Bundle()
            args.putString(APPLIANCE_UID, appliance_uid)
            val gson = Gson()
            // The slot is stored as a JSON string with putString, and onCreate decodes it back
            // into a DRSlotContainer with Gson.
            val json = gson.toJson(slot)
            args.putString(SLOT, json)
            fragment.setArguments(args)
            return fragment
        }
    }

}
