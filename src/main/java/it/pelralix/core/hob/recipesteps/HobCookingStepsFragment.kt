/*
 * Shows the recipe steps of one cooktop zone as a horizontal, page-snapping list with a page
 * indicator, and refreshes them when status broadcasts arrive for this appliance. onCreate reads
 * the zone from the arguments and the appliance uid from the hosting activity's intent. It
 * resolves the uid to a CandyCooktop and finishes the activity if the uid is missing, unknown or
 * not a cooktop. The view model's title, steps and curent live data drive the title label, the
 * adapter refresh with the pager, and scrolling to the running step. StepsAdapter reads the steps
 * straight from that live data, and TestViewHolder shows time left, progress or a completion mark
 * for each step's state.
 */
package it.pelralix.core.hob.recipesteps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.CandyAnalyticsManager
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.databinding.HobFragmentRecipeStepsBinding
import it.pelralix.core.helper.OnSnapPositionChangeListener
import it.pelralix.core.helper.OnSnapScrollListener
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyCooktop
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.utils.CNYLog
import it.pelralix.core.washer.axibianca.ui.widget.AbProgressBar

class HobCookingStepsFragment : Fragment() {

    companion object {

        /**
         * Key for the appliance uid, used both as a fragment argument and as the activity intent
         * extra that onCreate reads.
         */
        val APPLIANCE_ID = "APPLIANCE_ID"

        /**
         * Packs the uid and zone into the arguments; onCreate reads the zone back from them.
         */
        fun newInstance(appliance_id: String, zone: Int): HobCookingStepsFragment {
            val f = HobCookingStepsFragment()
            val bundle = Bundle()
            bundle.putString(APPLIANCE_ID, appliance_id)
            bundle.putInt(HobCookingStepsActivity.HOB_ZONE, zone)
            f.arguments = bundle
            return f
        }
    }

    /**
     * Assigned in onCreate only after the cooktop cast succeeds; onViewCreated and receiver read
     * it.
     */
    lateinit var appliance: CandyCooktop

    lateinit var applianceUid: String

    lateinit var viewModel: HobCookingStepsViewModel

    private lateinit var binding: HobFragmentRecipeStepsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(HobCookingStepsViewModel::class.java)

        // Falls back to -1 when there are no arguments or no zone entry.
        viewModel.zone = arguments?.getInt(HobCookingStepsActivity.HOB_ZONE, -1) ?: - 1

        // Registered before binding exists; LiveData delivers only once this owner is started,
        // which comes after onCreateView has set binding.
        viewModel.title.observe(this, {
            binding.titleLabel.setText(it)
        })

        viewModel.steps.observe(this, {

            // Posting defers the refresh to a later message; until the posted adapter assignment
            // in onViewCreated has run, adapter is null and the safe call skips it.
            binding.stepsRecyclerView?.post {
                (binding.stepsRecyclerView.adapter?.notifyDataSetChanged())
            }

            if (it != null) {
                // One indicator page per step; a null list leaves the pager as it was.
                binding.pager.setup(it.size)
            }

        })

        // An early return here also skips the curent observer below, so scrolling to the current
        // step is never wired up.
        val applianceUid = activity?.intent?.getStringExtra(APPLIANCE_ID)
        if (applianceUid != null) {
            this.applianceUid = applianceUid
        } else {
            activity?.finish()
            CNYLog.e("", "No Appliance Uid")
            return
        }

        val appliance = CandyDataManager.getInstance(activity?.applicationContext).getApplianceByUid(applianceUid)
        if (appliance != null) {
            // The as-cast throws for an appliance that is not a cooktop, which is caught and ends
            // the activity.
            try {
                this.appliance = appliance as CandyCooktop
            } catch (e: Exception) {
                e.printStackTrace()
                activity?.finish()
                return
            }
        } else {
            activity?.finish()
            CNYLog.e("", "No Appliance found for id $applianceUid")
            return
        }

        viewModel.curent.observe(this, Observer {
            scrollToCurrent()
        })

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = HobFragmentRecipeStepsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.stepsRecyclerView?.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL, false)
        binding.stepsRecyclerView?.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL, false)

        // Snaps one cell at a time; OnSnapScrollListener reports each new snapped position to the
        // page indicator.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.stepsRecyclerView)

        // Deferring the adapter delays cell creation, so onCreateViewHolder reads
        // stepsRecyclerView.width only after this posted message runs.
        binding.stepsRecyclerView?.post {
            binding.stepsRecyclerView?.adapter = StepsAdapter()
        }

        if (CandyApplication.isRosieres() || CandyApplication.isHoover()) {
            binding.stopText.visibility = View.GONE
        }

        binding.stepsRecyclerView?.addOnScrollListener(OnSnapScrollListener(snapHelper, object : OnSnapPositionChangeListener{
            override fun onSnapPositionChange(position: Int) {
                binding.pager.currentPage = position
            }
        }))

        // OR keeps the existing paint flags and only adds the underline.
        binding.goToStepButton.paintFlags = binding.goToStepButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Relies on onCreate having resolved appliance.
        viewModel.appliance = appliance

        // initPaints runs after mainColor is assigned.
        binding.pager.mainColor = resources.getColor(R.color.candy_color1)
        binding.pager.initPaints()

        binding.goToStepButton.setOnClickListener { scrollToCurrent() }

        // The title stays empty until the title observer delivers a value.
        binding.titleLabel.setText("")

    }

    /**
     * Scrolls to the first step whose state is current; with no such step nothing happens.
     * Example: [completed, current, pending] scrolls to index 1.
     */
    fun scrollToCurrent() {
        viewModel.steps.value?.firstOrNull { it.state == HobCookingStepItemState.current }?.let { currentStep ->
            viewModel.steps.value?.let { steps ->
                val index = steps.indexOf(currentStep)
                binding.stepsRecyclerView?.scrollToPosition(index)
            }
        }
    }

    /**
     * Logs the analytics page, then registers the same receiver for six status and presence
     * notification types while resumed.
     */
    override fun onResume() {
        super.onResume()
        val logPage = "HOB V02 09 Recipe Steps"
        CandyAnalyticsManager.getInstance().logPage(logPage)

        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(receiver,
                IntentFilter(CandyAppliance.NotificationType.OnStatusRequestFailed.toString()))
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(receiver,
                IntentFilter(CandyAppliance.NotificationType.OnStatusRequestSuccess.toString()))

        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(receiver,
                IntentFilter(CandyAppliance.NotificationType.OnRemotePresenceCheckFailed.toString()))
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(receiver,
                IntentFilter(CandyAppliance.NotificationType.OnRemotePresenceCheckSuccess.toString()))

        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(receiver,
                IntentFilter(CandyAppliance.NotificationType.OnStatusRequestRemoteFailed.toString()))
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(receiver,
                IntentFilter(CandyAppliance.NotificationType.OnStatusRequestRemoteSuccess.toString()))
    }

    /**
     * Ignores broadcasts whose "UID" extra differs from this appliance's uid; matching ones make
     * the view model update.
     */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!intent.getStringExtra("UID").equals(appliance.uid)) {
                return
            }
            viewModel.update()
        }
    }

    override fun onPause() {
        super.onPause()
        // One call removes the receiver from all six filters registered in onResume.
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).unregisterReceiver(receiver)
    }

    /**
     * Item count and contents come from viewModel.steps on every call, so a new list shows only
     * after notifyDataSetChanged.
     */
    private inner class StepsAdapter
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
            var v = LayoutInflater.from(viewGroup.context).inflate(R.layout.hob_fragment_recipe_steps_cell, viewGroup, false)
            // Each cell is 90% of the list width, e.g. 1080 px gives 972 px; 200 is used only when
            // the recycler view reference is null.
            val width = (binding.stepsRecyclerView?.width ?: 200)
            val lp = v.layoutParams
            lp.width = (width * 0.90).toInt()
            v.layoutParams = lp
            return TestViewHolder(v)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
            val holder = viewHolder as TestViewHolder

            // The safe call covers only a null list; i must stay within the list, which
            // getItemCount ensures for the same list.
            viewModel.steps.value?.get(i)?.let {
                holder.setup(it)
            }

        }

        override fun getItemCount(): Int {
            return viewModel.steps.value?.size ?: 0
        }
    }

    /**
     * Caches a step cell's views once, so setup only changes their text and visibility.
     */
    inner class TestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleLabel: TextView
        val bodyLabel: TextView
        val currentStep: TextView
        val timeLeftPlaceholder: TextView
        val timeValueLabel: TextView
        val progressView: AbProgressBar
        val completedCheckmark: ImageView
        val currentView: View
        val separator: View

        init {
            this.titleLabel = itemView.findViewById(R.id.titleLabel)
            this.bodyLabel = itemView.findViewById(R.id.bodyLabel)
            // The currentStep field is bound to the time legend label.
            this.currentStep = itemView.findViewById(R.id.timeLegendLabel)
            this.timeLeftPlaceholder = itemView.findViewById(R.id.timeLeftPlaceholder)
            this.timeValueLabel = itemView.findViewById(R.id.timeValueLabel)
            this.progressView = itemView.findViewById(R.id.progressView)
            this.completedCheckmark = itemView.findViewById(R.id.completedCheckmark)
            this.currentView = itemView.findViewById(R.id.currentView)
            this.separator = itemView.findViewById(R.id.separator)
        }

        fun setup(step: HobCookingStepItem) {
            titleLabel.setText(step.title)
            bodyLabel.setText(step.body)
            // Turns the step's progress fraction into a 0–100 value, truncating: 0.375 becomes 37.
            progressView.setProgress((step.progress * 100).toInt())

            // Holders are recycled, so every optional view is hidden first, or state from a
            // previous step would remain; INVISIBLE keeps their layout space.
            this.currentStep.visibility = View.INVISIBLE
            this.timeLeftPlaceholder.visibility = View.INVISIBLE
            this.timeValueLabel.visibility = View.INVISIBLE
            this.progressView.visibility = View.INVISIBLE
            this.completedCheckmark.visibility = View.INVISIBLE
            this.timeValueLabel.setText("")
            this.separator.visibility = View.INVISIBLE

            when (step.state) {
                HobCookingStepItemState.current -> {
                    // Splits minutesLeft for an hh:mm label, e.g. 135 gives 2 and 15, shown as
                    // "02:15".
                    val hours = minutesToHours(step.minutesLeft)
                    val minutes = minutesToMinutes(step.minutesLeft)
                    this.timeValueLabel.setText(String.format("%02d", hours) + ":" + String.format("%02d", minutes))
                    this.timeLeftPlaceholder.visibility = View.VISIBLE
                    this.currentStep.visibility = View.VISIBLE
                    this.timeValueLabel.visibility = View.VISIBLE
                    this.progressView.visibility = View.VISIBLE
                    this.separator.visibility = View.VISIBLE
                    // Binding the current step also moves the page indicator to its index; 0 is
                    // used only when the list is null.
                    binding.pager.currentPage = viewModel.steps.value?.indexOf(step) ?: 0
                }

                HobCookingStepItemState.completed -> {
                    // Completed steps show the localized completed text with a checkmark; any
                    // other state keeps every optional view hidden.
                    this.timeValueLabel.setText(R.string.HOB_COMPLETED.localized())
                    this.timeValueLabel.visibility = View.VISIBLE
                    this.completedCheckmark.visibility = View.VISIBLE
                    this.separator.visibility = View.VISIBLE
                    this.progressView.visibility = View.VISIBLE
                    this.timeLeftPlaceholder.visibility = View.VISIBLE
                }

                else -> {}

            }
        }

        /**
         * Integer division drops the remainder, so 59 minutes give 0 hours.
         */
        fun minutesToHours(minutes: Int): Int {
            return minutes / 60
        }

        /**
         * Remainder after whole hours, e.g. 135 gives 15.
         */
        fun minutesToMinutes(minutes: Int): Int {
            return minutes % 60
        }
    }

}
