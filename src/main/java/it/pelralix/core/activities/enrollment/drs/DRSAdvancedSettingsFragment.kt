/*
 * Shows an appliance's replenishment slots in a list, using a view model scoped to the host
 * activity. onCreate finds the appliance from the uid argument and registers observers for the
 * loading flag, the slot list, sync failures and warnings. onViewCreated sets up the RecyclerView
 * and calls sync on the view model. The adapter reads viewModel.slots each time it binds a row, so
 * when the slots change the fragment only calls notifyDataSetChanged. Tapping edit on a row pushes
 * a detail fragment onto DRSActivity.
 */
package it.pelralix.core.activities.enrollment.drs

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.pelralix.core.R
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSSlotType
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSlotContainer
import it.pelralix.core.activities.enrollment.drs.model.DRSAdvancedSettingsViewModel
import it.pelralix.core.classes.CandyAnalyticsManager
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.shared.extentions.localized

class DRSAdvancedSettingsFragment : Fragment(), LifecycleOwner {

    /**
     * Replacing the dialog hides the previous one first, so at most one wait dialog stays tracked
     * on screen.
     */
    var pd: ProgressDialog? = null
        set(value){
            if (field != null) CandyUIUtility.hideWaitProgress(context, field)
            field = value
        }

    private lateinit var viewModel: DRSAdvancedSettingsViewModel
    private lateinit var appliance: CandyAppliance

    fun showAlert(string: String){
        CandyUIUtility.showNaivePopup("",  string, R.string.GEN_OK.localized(), context){ }

    }

    /**
     * Follows the view model's loading flag: true swaps in a fresh wait dialog and shows it, while
     * false hides the current dialog but keeps the reference in pd.
     */
    var isLoading: Boolean = false
        set(value) {
            if (value) {
                CandyUIUtility.hideWaitProgress(context, pd)
                pd = CandyUIUtility.showWaitProgress(context,  R.string.GEN_WAIT)
                pd?.show()

            } else {
                CandyUIUtility.hideWaitProgress(context, pd)
            }
            field = value
        }


    /**
     * Returns quietly if the slots have not loaded yet or the host is not a DRSActivity; position
     * is the adapter row, which matches the index in the slot list.
     */
    fun showSlotDetail(position: Int){
        val slots = viewModel.slots.value ?: return
        val selected = slots[position]
        val activity = activity as? DRSActivity ?: return
        activity.pushFragment(DRSSlotDetailFragment.newInstance(appliance.uid, selected), "")

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val uuid = arguments?.getString(APPLIANCE_UID)
        // A missing uid or an unknown appliance finishes the host activity and returns before the
        // view model is set up.
        appliance = CandyDataManager.getInstance().getApplianceByUid(uuid) ?: run {
            activity?.finish()
            return
        }
        val act = activity ?: throw Exception("Invalid Activity")
        // The view model is scoped to the activity, so other fragments of the same activity share
        // it and it survives recreation.
        val vm = ViewModelProviders.of(act).get(DRSAdvancedSettingsViewModel::class.java)
        this.viewModel = vm

        this.viewModel.appliance = appliance

        // Observers use the fragment as lifecycle owner, so LiveData delivers values only while it
        // is started, which is after onViewCreated has assigned slotsTableView.
        this.viewModel.isLoading.observe(this) { isLoading = it }
        // The adapter may still be null if the posted runnable has not run yet; the safe call then
        // skips the refresh.
        this.viewModel.slots.observe(this) { slotsTableView.adapter?.notifyDataSetChanged() }
        this.viewModel.cannotSync.observe(this) {
            // Closing this popup finishes the whole activity, since the screen has no data to
            // show.
            CandyUIUtility.showNaivePopup(R.string.GEN_WARNING.localized(), "Cannot load data", R.string.GEN_CANCEL.localized(), context) {
                activity?.finish()
            }
        }
        // Null warnings are ignored, so clearing the value shows no popup.
        this.viewModel.warningString.observe(this) { it?.let {
            showAlert(it)
        } }
    }
    private lateinit var  slotsTableView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_drs_advanced_settings, container, false)
    }

    override fun onResume() {
        super.onResume()
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CandyAnalyticsManager.getInstance().logPage("drs_advanced_settings")

        slotsTableView = view.findViewById(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        slotsTableView.layoutManager = layoutManager
        // Adapter assignment is posted to the view's message queue, so it runs after this method
        // returns.
        slotsTableView.post {
            slotsTableView.adapter = DRSAdvancedSettingsAdapter()
        }
        // A sync starts each time the view is created, including when returning from the back
        // stack.
        this.viewModel.sync()
    }

    private inner class DRSAdvancedSettingsAdapter : RecyclerView.Adapter<DRSAdvancedSettingsViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DRSAdvancedSettingsViewHolder {
            val div = LayoutInflater.from(parent.context).inflate(R.layout.drs_advanced_settings_cell, parent, false)
            return DRSAdvancedSettingsViewHolder(div)
        }

        override fun onBindViewHolder(viewHolder: DRSAdvancedSettingsViewHolder, position: Int) {
            viewModel.slots.value?.let {
                viewHolder.update(it[position])
            }
            // The listener captures the bind-time position, which is the same index showSlotDetail
            // uses to pick the slot.
            viewHolder.editButton.setOnClickListener {
                this@DRSAdvancedSettingsFragment.showSlotDetail(position)
            }
        }

        override fun getItemCount(): Int {
            // Shows zero rows until the slots load.
            return viewModel.slots.value?.size ?: 0
        }
    }

    private inner class DRSAdvancedSettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var idLabel: TextView = itemView.findViewById(R.id.idLabel)
        var remainingLabel: TextView = itemView.findViewById(R.id.remaining_label)
        var fabricTypesLegend: TextView = itemView.findViewById(R.id.fabricTypesLegend)
        var thresholdLegend: TextView = itemView.findViewById(R.id.thresholdLegend)
        var fabricTypesValue: TextView = itemView.findViewById(R.id.fabricTypesValue)
        var  thresholdValue: TextView = itemView.findViewById(R.id.thresholdValue)
        var progressView: ProgressBar = itemView.findViewById(R.id.progressView)
        var enabledLabel: TextView = itemView.findViewById(R.id.enabledLabel)
        var editButton: Button = itemView.findViewById(R.id.editButton)


        /**
         * Inactive slots show the not-used text and hide the progress bar, both legends, both
         * values and the edit button, so only active slots can be opened for editing.
         */
        fun update(slot: DRSlotContainer) {
            val active = slot.amazon_drs_slot.active
            idLabel.text = DRSSlotType.with(slot.amazon_drs_slot.slot_id).localized()
            remainingLabel.text = if (active) slot.amazon_drs_slot.type().remaining(slot.amazon_drs_slot.quantity)
            else R.string.DRS_NOT_USED.localized()
                progressView.visibility = if (active) View.VISIBLE else View.GONE
                fabricTypesLegend.visibility = if (active) View.VISIBLE else View.GONE
                thresholdLegend.visibility = if (active) View.VISIBLE else View.GONE
                fabricTypesValue.visibility = if (active) View.VISIBLE else View.GONE
                thresholdValue.visibility = if (active) View.VISIBLE else View.GONE
                editButton.visibility = if (active) View.VISIBLE else View.GONE

            fabricTypesValue.text = slot.amazon_drs_slot.fabricTypesString()
            thresholdValue.text = slot.amazon_drs_slot.threshold().toString()
            // Subscribed slots use candy_color2 and the rest use candy_color1.
            enabledLabel.text = (if (slot.amazon_drs_slot.active) R.string.DRS_SUBSCRIBED_ON_AMAZON else R.string.DRS_NOT_SUBSCRIBED).localized()
            enabledLabel.setTextColor(ContextCompat.getColor(enabledLabel.context, if (slot.amazon_drs_slot.active) R.color.candy_color2 else R.color.candy_color1))
            // The bar fills in proportion to quantity over totalQuantity: totalQuantity 20 and
            // quantity 5 show a quarter-full bar.
            progressView.max = slot.amazon_drs_slot.totalQuantity
            progressView.progress = slot.amazon_drs_slot.quantity

        }

    }
    companion object {
        private const val APPLIANCE_UID = "APPLIANCE_UID"
        /**
         * Stores the uid under APPLIANCE_UID, the key onCreate reads to find the appliance.
         */
        fun newInstance(appliance_uid: String) = DRSAdvancedSettingsFragment().also {
            it.arguments = Bundle().also {  bundle ->  bundle.putString(APPLIANCE_UID, appliance_uid)   }
        }
    }
}
