/*
 * The container step of the smart drink assistant lists the containers for the drink type chosen
 * earlier and moves on to the temperature step once one is picked. The type arrives as a
 * Serializable argument under KEY_DRINK_TYPE and is read lazily. onCreate binds to the host
 * activity, creates the view model and hands it to the adapter as the click listener. It then
 * subscribes to the view model's two LiveData streams and, last, calls init with the type. The
 * container list feeds the grid adapter, and a selected container pushes a temperature fragment
 * that carries both the type and the container.
 */
package it.pelralix.core.fridge.ui.drinkassistant.container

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
import it.pelralix.core.fridge.models.drinkassistant.DrinkType
import it.pelralix.core.fridge.ui.drinkassistant.SmartDrinkAssistantActivity
import it.pelralix.core.fridge.ui.drinkassistant.SmartDrinkAssistantAdapter
import it.pelralix.core.fridge.ui.drinkassistant.temperature.DrinkTemperatureFragment
import it.pelralix.core.fridge.utils.logAnalytic
import it.pelralix.core.shared.extentions.localized

class DrinkContainerFragment : Fragment() {
    private lateinit var viewModel: DrinkContainerViewModel

    private lateinit var adapterDrinkTypes: SmartDrinkAssistantAdapter

    private lateinit var drinkAssistantActivity: SmartDrinkAssistantActivity

    /**
     * The lazy read happens on first use and depends on the arguments newInstance sets; with no
     * arguments, the !! throws.
     */
    private val selectedType: DrinkType by lazy {
        arguments!!.getSerializable(SmartDrinkAssistantActivity.KEY_DRINK_TYPE) as DrinkType
    }

    companion object {
        fun newInstance(
            type: DrinkType
        ): DrinkContainerFragment {
            val args = Bundle()
            args.putSerializable(SmartDrinkAssistantActivity.KEY_DRINK_TYPE, type)

            val fragment =
                DrinkContainerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = activity
        // This fragment navigates by calling pushFragment on its host, so any other host activity
        // causes an immediate exception.
        if (activity !is SmartDrinkAssistantActivity) {
            throw RuntimeException("$context parent activity must be fridge.SmartDrinkAssistantActivity")
        }

        if (activity != null) {
            drinkAssistantActivity = activity
        }

        // ViewModelProviders.of(this) scopes the view model to this fragment, so it is kept across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(DrinkContainerViewModel::class.java)
        adapterDrinkTypes =
            SmartDrinkAssistantAdapter(viewModel)

        // Subscribing comes before init, and both observers use this fragment as their lifecycle
        // owner, so updates reach them only while the fragment is at least started.
        observeLiveData()
        viewModel.init(selectedType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fridge_drink_assistant_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tvLabel)?.apply {
            text = R.string.FR_SMART_DRINK_ASSISTANT_SELECT_CONTAINER.localized()
        }
        view.findViewById<RecyclerView>(R.id.rvDrinkSelections)?.apply {
            // Three columns, scrolling vertically.
            layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            adapter = adapterDrinkTypes
        }
    }

    override fun onResume() {
        super.onResume()
        logAnalytic("FR_V06 04_smart-Assistant")
    }

    // -------------------------------------------
    // PRIVATE
    // -------------------------------------------

    private fun observeLiveData() {
        // Each list the view model emits replaces the adapter's list through its DiffUtil update.
        viewModel.drinkContainerListLiveData.observe(this, Observer {
            adapterDrinkTypes.setList(it)
        })

        // Every value emitted here navigates forward immediately to the temperature step for that
        // container.
        viewModel.selectedDrinkContainerLiveData.observe(this, Observer {
            goToDrinkTemperatureFragment(
                drinkContainer = it
            )
        })
    }

    /**
     * The temperature fragment receives the type from this fragment's arguments plus the chosen
     * container. It is pushed above this fragment with the same uppercase localized title as the
     * root, so going back returns to the container grid.
     */
    private fun goToDrinkTemperatureFragment(drinkContainer: DrinkContainer) {
        val fragment = DrinkTemperatureFragment.newInstance(
            type = selectedType,
            container = drinkContainer
        )

        drinkAssistantActivity.pushFragment(
            fragment,
            title = R.string.FR_FASTLINKS_SMART_DRINK_ASSISTANT.localized().uppercase()
        )
    }
}
