/*
 * Shows the chosen drink type, container and temperature alongside a countdown, its estimated end
 * time and a progress bar, and lets the user start or stop the program or go back to reset the
 * selection. Arguments arrive either as three separate selections or as one saved preference, and
 * onCreate passes whichever are present, plus the host activity's fridge, to the detail view
 * model. The view model's LiveData then drives every on-screen value, while the two buttons only
 * forward clicks to the view model or to the host activity. The fragment must be hosted by
 * SmartDrinkAssistantActivity, otherwise onCreate throws.
 */
package it.pelralix.core.fridge.ui.drinkassistant.detail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import it.pelralix.core.R
import it.pelralix.core.fridge.models.drinkassistant.DrinkContainer
import it.pelralix.core.fridge.models.drinkassistant.DrinkTemperature
import it.pelralix.core.fridge.models.drinkassistant.DrinkType
import it.pelralix.core.fridge.models.drinkassistant.SmartDrinkPreference
import it.pelralix.core.fridge.ui.drinkassistant.SmartDrinkAssistantActivity
import it.pelralix.core.fridge.utils.logAnalytic
import it.pelralix.core.shared.extentions.localizeAndFromat
import it.pelralix.core.washer.axibianca.ui.widget.AbProgressBar

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Display the summary of type container, temperature and provide a button to start the timer
 * @see SmartDrinkAssistantActivity
 * @see SmartDrinkAssistantDetailViewModel
 */
class SmartDrinkAssistantFragment : Fragment() {

    /**
     * Each selection is read lazily from the arguments. The keys that the chosen newInstance
     * variant did not write resolve to null, so the view model receives either the three
     * selections or the preference.
     */
    private val selectedType by lazy { arguments?.getSerializable("drink_type") as DrinkType? }
    private val selectedContainer by lazy { arguments?.getSerializable("drink_container") as DrinkContainer? }
    private val selectedTemperature by lazy { arguments?.getSerializable("drink_temperature") as DrinkTemperature? }
    private val drinkPreference by lazy { arguments?.getSerializable(KEY_PREFERENCE) as SmartDrinkPreference? }

    /**
     * Assigned in onCreate after the host type check, and used both for the fridge passed to the
     * view model and for resetting the selection.
     */
    private lateinit var drinkAssistantActivity: SmartDrinkAssistantActivity
    private lateinit var viewModel: SmartDrinkAssistantDetailViewModel

    private lateinit var typeTextView: TextView
    private lateinit var containerTextView: TextView
    private lateinit var temperatureTextView: TextView
    private lateinit var timerTextView: TextView
    private lateinit var etaTextView: TextView
    private lateinit var resetButton: Button
    private lateinit var timerButton: FloatingActionButton
    private lateinit var timerProgressBar: AbProgressBar

    companion object {
        private const val KEY_PREFERENCE = "key_active_drink_preference"

        /**
         * Builds arguments for a fresh selection. The string keys written here must match the keys
         * read by the lazy properties above, or those properties come back null.
         */
        fun newInstance(
            type: DrinkType,
            container: DrinkContainer,
            temperature: DrinkTemperature
        ): SmartDrinkAssistantFragment {
            val bundle = Bundle().apply {
                putSerializable("drink_type", type)
                putSerializable("drink_container", container)
                putSerializable("drink_temperature", temperature)
            }
            return SmartDrinkAssistantFragment().apply { arguments = bundle }
        }

        /**
         * Builds arguments from a saved preference only, so the type, container and temperature
         * properties resolve to null.
         */
        fun newInstance(
            preference: SmartDrinkPreference
        ): SmartDrinkAssistantFragment {
            val bundle = Bundle().apply {
                putSerializable(KEY_PREFERENCE,preference)
            }
            return SmartDrinkAssistantFragment().apply { arguments = bundle }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before the cast below so that a wrong host fails with a descriptive message
        // instead of a ClassCastException.
        if (activity !is SmartDrinkAssistantActivity)
            throw RuntimeException("$context parent activity must be fridge.SmartDrinkAssistantActivity")
        activity?.let {
            drinkAssistantActivity = it as SmartDrinkAssistantActivity
        }
        viewModel =
            ViewModelProviders.of(this).get(SmartDrinkAssistantDetailViewModel::class.java)
        // Observers are registered before init so that the values init publishes are delivered.
        // LiveData dispatches to an observer only once this fragment is started, which comes after
        // onViewCreated, so the lateinit views are assigned by the time any observer runs.
        observeLiveData()
        viewModel.init(drinkAssistantActivity.fridge,selectedType,  selectedContainer, selectedTemperature,drinkPreference)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fridge_drink_assistant_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        typeTextView = view.findViewById(R.id.tvDrinkType)
        containerTextView = view.findViewById(R.id.tvDrinkContainer)
        temperatureTextView = view.findViewById(R.id.tvDrinkTemperature)
        timerTextView = view.findViewById(R.id.tvTimer)
        etaTextView = view.findViewById(R.id.tvETATime)
        timerProgressBar = view.findViewById(R.id.pbTimer)
        timerButton = view.findViewById<FloatingActionButton>(R.id.fabTimer).apply {
            setOnClickListener {
                toggleProgram()
            }
        }
        resetButton = view.findViewById<Button>(R.id.btResetSelection).apply {
            setOnClickListener {
                resetSelection()
            }
        }

        // The label may be absent from the layout, hence the safe call. Its format placeholder is
        // filled with a single space.
        view.findViewById<TextView>(R.id.tvETA)?.let {
            it.text = R.string.FR_SMART_DRINK_ASSISTANT_SUGGESTION_ETA.localizeAndFromat(
                " "
            )
        }
    }

    override fun onResume() {
        super.onResume()
        logAnalytic("FR_V06 06_smart-Assistant")
    }

   private fun observeLiveData(){
        viewModel.selectedDrinkTypeLiveData.observe(this, Observer {
            typeTextView.text = it.name
        })
        viewModel.selectedDrinkContainerLiveData.observe(this, Observer {
            containerTextView.text = it.name
        })
        viewModel.selectedDrinkTemperatureLiveData.observe(this, Observer {
            temperatureTextView.text = it.name
        })
        viewModel.remainingTimeLiveData.observe(this, Observer {
            updateTimerViews(it)
        })
        viewModel.progressLiveData.observe(this, Observer {
            updateProgress(it)
        })
        // Running and busy states both feed the same button update, so whichever of them changed
        // last decides whether reset is hidden and which icon the timer button shows.
        viewModel.isProgramRunningLiveData.observe(this, Observer {
            updateButtonViews(it)
        })
        viewModel.isBusyLiveData.observe(this, Observer {
            updateButtonViews(it)
        })

        // The message is shown only while the fragment has a view, because the snackbar needs a
        // root to attach to.
        viewModel.errorLiveData.observe(this, Observer {
            view?.let { root ->
                Snackbar.make(root, it, Snackbar.LENGTH_SHORT).show()
            }
        })
        // Only a true value closes the host activity with RESULT_OK, and a false value is ignored.
        viewModel.finishLiveData.observe(this, Observer {
            if (it) {
                requireActivity().apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        })
    }


    private fun resetSelection() {
        drinkAssistantActivity.reset()
    }

    private fun toggleProgram() {
        viewModel.toggleProgram()
    }


    /**
     * Splits the minutes into hours and a remainder, so 135 gives 2 and 15. It then sets the ETA
     * to the current time plus 135 minutes (8,100,000 ms), formatted in the device's short time
     * style. The ETA is recomputed from the current time on every update.
     */
    private fun updateTimerViews(suggestedMinutes: Int) {
        val hours = suggestedMinutes / 60
        val minutes = suggestedMinutes % 60

        timerTextView.let {
            it.text = getString(R.string.drink_assistant_timer_format, hours, minutes)
        }


        val now = Date()
        val suggestedTimeMilliseconds = TimeUnit.MINUTES.toMillis(suggestedMinutes.toLong())
        val estimatedEndDate = Date(now.time + suggestedTimeMilliseconds)
        val dateFormat = SimpleDateFormat.getTimeInstance(DateFormat.SHORT)
        etaTextView.let {
            it.text = dateFormat.format(estimatedEndDate)
        }
    }

    private fun updateProgress(percent: Int) {
        timerProgressBar?.progress = percent
    }

    /**
     * While the program is running, reset is hidden and the button shows a stop icon. Otherwise
     * reset is visible and the button shows a play icon.
     */
    private fun updateButtonViews(isProgramRunning: Boolean) {
        resetButton.visibility = if (isProgramRunning) View.GONE else View.VISIBLE

        timerButton.let { fab ->
            val resId = if (isProgramRunning)
                R.drawable.ic_stop else R.drawable.ic_play
            fab.setImageDrawable(ContextCompat.getDrawable(requireContext(), resId))
        }
    }
}
