/*
 * Shows a three-column grid of drink types inside a SmartDrinkAssistantActivity and, when one is
 * picked, pushes a DrinkContainerFragment for that type onto the activity. In onCreate the
 * fragment checks its host, creates its view model, builds the adapter around that view model,
 * subscribes to both LiveData streams and only then calls init to load the list. A click reaches
 * the view model through onBaseDrinkClick, and the selected-type LiveData it sets is what drives
 * navigation here.
 */
package it.pelralix.core.fridge.ui.drinkassistant.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.pelralix.core.R
import it.pelralix.core.fridge.models.drinkassistant.DrinkType
import it.pelralix.core.fridge.ui.drinkassistant.SmartDrinkAssistantActivity
import it.pelralix.core.fridge.ui.drinkassistant.SmartDrinkAssistantAdapter
import it.pelralix.core.fridge.ui.drinkassistant.container.DrinkContainerFragment
import it.pelralix.core.fridge.utils.logAnalytic
import it.pelralix.core.shared.extentions.localized

class DrinkTypesFragment : Fragment()
{
    private lateinit var drinkAssistantActivity: SmartDrinkAssistantActivity

    private lateinit var viewModel: DrinkTypesViewModel

    private lateinit var adapterDrinkTypes: SmartDrinkAssistantAdapter

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // A null activity also fails this check, so every host other than
        // SmartDrinkAssistantActivity throws before the later pushFragment call could ever be
        // reached.
        if (this.activity !is SmartDrinkAssistantActivity)
        {
            throw RuntimeException(this.context.toString() + " parent activity must be fridge.SmartDrinkAssistantActivity")
        }

        // The check above has already thrown for null or a wrong type, so this cast always
        // succeeds and the lateinit field is always set.
        this.activity?.let {
            this.drinkAssistantActivity = it as SmartDrinkAssistantActivity
        }

        // Scoped to this fragment, so the same view model instance is returned while the
        // fragment's lifecycle lasts.
        this.viewModel = ViewModelProviders.of(this).get(DrinkTypesViewModel::class.java)

        this.adapterDrinkTypes = SmartDrinkAssistantAdapter(this.viewModel)

        this.observeLiveData()

        // Runs on every onCreate, so each creation reloads the list from a new repository even
        // when the view model was kept.
        this.viewModel.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.fragment_fridge_drink_assistant_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        val tvLabel = view.findViewById<TextView>(R.id.tvLabel)

        tvLabel?.let {
            it.text = R.string.FR_SMART_DRINK_ASSISTANT_SELECT_DRINK.localized()
        }

        val rv = view.findViewById<RecyclerView>(R.id.rvDrinkSelections)

        rv?.let {

            // Three columns laid out top to bottom, not reversed.
            it.layoutManager = GridLayoutManager(it.context, 3, RecyclerView.VERTICAL, false)

            it.adapter = this.adapterDrinkTypes
        }

    }

    override fun onResume()
    {
        super.onResume()

        logAnalytic("FR_V06 03_smart-Assistant")
    }
    //endregion

    //region Helper functions
    private fun observeLiveData()
    {
        // Each list posted by the view model replaces the adapter's contents wholesale.
        this.viewModel.drinkTypeListLiveData.observe(this, androidx.lifecycle.Observer { drinkTypeList ->

            this.adapterDrinkTypes.setList(drinkTypeList)
        })

        // Each selected type set by a click leads to one navigation call below.
        this.viewModel.selectedDrinkTypeLiveData.observe(this, androidx.lifecycle.Observer { drinkType ->

            goToDrinkContainerFragment(drinkType)
        })
    }

    private fun goToDrinkContainerFragment(drinkType: DrinkType)
    {
        val fragment = DrinkContainerFragment.newInstance(drinkType)

        // The pushed screen keeps the assistant's title, uppercased, rather than the drink type's
        // name.
        val title = R.string.FR_FASTLINKS_SMART_DRINK_ASSISTANT.localized().uppercase()

        this.drinkAssistantActivity.pushFragment(fragment, title)
    }
    //endregion

    companion object
    {
        fun newInstance(): DrinkTypesFragment
        {
            return DrinkTypesFragment()
        }
    }
}
