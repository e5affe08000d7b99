/*
 * Shows the drink temperatures available for the drink type and container passed in its arguments,
 * in a three-column grid, and opens the detail screen once the user picks one. In onCreate it
 * checks the host activity, creates the view model and adapter, registers observers, then asks the
 * view model to load the list. The list LiveData feeds the adapter. The adapter reports clicks to
 * the view model, whose selection LiveData makes this fragment push the detail fragment onto the
 * host activity.
 */
package it.pelralix.core.fridge.ui.drinkassistant.temperature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.pelralix.core.R
import it.pelralix.core.fridge.models.drinkassistant.DrinkContainer
import it.pelralix.core.fridge.models.drinkassistant.DrinkTemperature
import it.pelralix.core.fridge.models.drinkassistant.DrinkType
import it.pelralix.core.fridge.ui.drinkassistant.SmartDrinkAssistantActivity
import it.pelralix.core.fridge.ui.drinkassistant.SmartDrinkAssistantAdapter
import it.pelralix.core.fridge.ui.drinkassistant.detail.SmartDrinkAssistantFragment
import it.pelralix.core.fridge.utils.logAnalytic
import it.pelralix.core.shared.extentions.localized

class DrinkTemperatureFragment : Fragment() {

    companion object {
        /**
         * Stores the type and container under the same keys the lazy properties read back, so this
         * factory is the supported way to create the fragment.
         */
        fun newInstance(type: DrinkType, container: DrinkContainer): DrinkTemperatureFragment {
            val bundle = Bundle()

            bundle.putSerializable("drink_type", type)
            bundle.putSerializable("drink_container", container)

            return DrinkTemperatureFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Read on first access; the arguments!! fails if the fragment was created without the bundle
     * from newInstance.
     */
    private val selectedType by lazy {
        arguments!!.getSerializable("drink_type") as DrinkType
    }

    private val selectedContainer by lazy {
        arguments!!.getSerializable("drink_container") as DrinkContainer
    }

    private lateinit var viewModel: DrinkTemperatureViewModel
    private lateinit var drinkAssistantActivity: SmartDrinkAssistantActivity
    private lateinit var adapterDrinkTypes: SmartDrinkAssistantAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Navigation goes through pushFragment on this activity, so any other host is rejected in
        // onCreate.
        if (activity is SmartDrinkAssistantActivity)
            drinkAssistantActivity = activity as SmartDrinkAssistantActivity
        else
            throw RuntimeException("$context parent activity must be fridge.SmartDrinkAssistantActivity")

        // The view model is scoped to this fragment, and init runs on every onCreate, so the list
        // is rebuilt whenever the fragment is recreated.
        viewModel = ViewModelProviders.of(this).get(DrinkTemperatureViewModel::class.java)
        // The view model is passed as the adapter's listener, which routes item clicks to
        // onBaseDrinkClick.
        adapterDrinkTypes = SmartDrinkAssistantAdapter(viewModel)

        // The observers use the fragment as lifecycle owner, so updates reach them only while the
        // fragment is started.
        observeLiveData()

        viewModel.init(selectedType, selectedContainer)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_fridge_drink_assistant_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tvLabel)?.run {
            this.setText(R.string.FR_SMART_DRINK_ASSISTANT_SELECT_TEMPERATURE.localized())
        }

        view.findViewById<RecyclerView>(R.id.rvDrinkSelections)?.run {

            // Three items per row, scrolling vertically.
            this.layoutManager = GridLayoutManager(this.context, 3, RecyclerView.VERTICAL, false)

            this.adapter = adapterDrinkTypes
        }

    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including each return to this screen.
        logAnalytic("FR_V06 05_smart-Assistant")
    }

    private fun observeLiveData() {
        viewModel.drinkTemperatureListLiveData.observe(this, Observer { adapterDrinkTypes.setList(it) })

        viewModel.selectedDrinkTemperatureLiveData.observe(this, Observer {
            goToDrinkAssistantDetailFragment(it)
        })
    }

    /**
     * Forwards the chosen temperature together with the original type and container, so the detail
     * screen gets the full selection.
     */
    private fun goToDrinkAssistantDetailFragment(temperature: DrinkTemperature) {

        val fragment = SmartDrinkAssistantFragment.newInstance(
                selectedType,
                selectedContainer,
                temperature
        )

        val title = R.string.FR_FASTLINKS_SMART_DRINK_ASSISTANT.localized().uppercase()

        drinkAssistantActivity.pushFragment(
                fragment,
                title
        )
    }

}
