/*
 * Displays the category grid inside FoodLocatorActivity, using the activity-scoped
 * FoodLocatorViewModel so its state is shared with that activity. onCreate checks the host, gets
 * the ViewModel, creates the adapter and starts observing, and onCreateView then puts that adapter
 * into a three-column vertical grid. New category lists go to the adapter, and the loading flag
 * shows or hides a progress dialog.
 */
package it.pelralix.core.fridge.ui.foodlocator.categories

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.fridge.ui.foodlocator.FoodLocatorActivity
import it.pelralix.core.fridge.ui.foodlocator.FoodLocatorViewModel
import it.pelralix.core.fridge.utils.logAnalytic

class FoodCategoriesFragment : Fragment() {

    private var foodLocatorActivity: FoodLocatorActivity? = null
    private lateinit var viewModel: FoodLocatorViewModel
    private lateinit var adapterFoodCategories : FoodCategoriesAdapter
    private var progressDialog : ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host check has to run first, because viewModel and adapterFoodCategories are
        // lateinit and observeLiveData below reads both.
        if(activity !is FoodLocatorActivity)
            throw RuntimeException("$context parent activity must be fridge.${FoodLocatorActivity::class.java.simpleName}")

        activity?.let {
            foodLocatorActivity = activity as FoodLocatorActivity
            viewModel = ViewModelProviders.of(it).get(FoodLocatorViewModel::class.java)

            adapterFoodCategories = FoodCategoriesAdapter(viewModel)
        }

        // The fragment itself is the lifecycle owner, so observation spans the fragment's life
        // rather than each view's.
        observeLiveData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_fridge_food_locator_categories, container, false)
        view.findViewById<RecyclerView>(R.id.rvFoodCategories)?.let {view ->
            view.layoutManager = GridLayoutManager(view.context,3, LinearLayoutManager.VERTICAL, false)
            view.adapter = adapterFoodCategories
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // The analytics event is logged on every resume, not only the first time.
        logAnalytic("FR_V06 01_food-Locator")
    }

    private fun observeLiveData() {
        viewModel.foodCategoryListLiveData.observe(this) {
            adapterFoodCategories.setList(it)
        }
        viewModel.isLoadingLiveData.observe(this) {
            toggleProgressDialog(it)
        }
    }

    /**
     * The current dialog is always dismissed first, so repeated true values replace the dialog
     * instead of stacking a second one, and false just drops the reference.
     */
    private fun toggleProgressDialog(displayDialog : Boolean) {
        progressDialog?.dismiss()
        if (displayDialog) {
            progressDialog = CandyUIUtility.showWaitProgress(requireContext(), R.string.GEN_WAIT)
            progressDialog?.show()
        }
        else
            progressDialog = null
    }

    companion object {
        fun newInstance() =
            FoodCategoriesFragment()
    }
}
