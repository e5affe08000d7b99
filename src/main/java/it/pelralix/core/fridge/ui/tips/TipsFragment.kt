/*
 * Shows the list of tip categories inside TipsActivity and opens a category when one is chosen.
 * onCreate takes TipsViewModel from the host activity, so state is shared with it, builds the
 * adapter and subscribes to three LiveData streams. The category list feeds the adapter, the
 * loading flag shows or hides a wait dialog, and the selected category pushes TipCategoryFragment
 * titled with its uppercased name. onCreateView attaches that adapter and the spacing decoration
 * to a vertical RecyclerView.
 */
package it.pelralix.core.fridge.ui.tips

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.fridge.models.TipCategory
import it.pelralix.core.fridge.ui.tips.category.TipCategoryFragment
import it.pelralix.core.fridge.utils.logAnalytic
import it.pelralix.core.shared.extentions.localized

class TipsFragment : Fragment() {

    private lateinit var tipsActivity: TipsActivity
    private lateinit var viewModel: TipsViewModel
    private lateinit var adapterTipCategories: TipCategoriesAdapter

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hosting elsewhere throws at once, because tipsActivity is needed to push the next
        // fragment.
        if (activity !is TipsActivity) throw RuntimeException("$context parent activity must be fridge.HomeActivity")

        // The check above makes activity non-null here, so the lateinit fields are set before
        // observeLiveData reads them.
        activity?.let {
            tipsActivity = it as TipsActivity
            viewModel = ViewModelProviders.of(it).get(TipsViewModel::class.java)
            adapterTipCategories = TipCategoriesAdapter(viewModel)
        }

        // Registered in onCreate with the fragment as lifecycle owner, so each fragment instance
        // subscribes once even if its view is recreated.
        observeLiveData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_fridge_tips_categories, container, false)

        rootView.findViewById<RecyclerView>(R.id.rvTipsCategories)?.also {
            it.layoutManager = LinearLayoutManager(it.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            it.adapter = adapterTipCategories

            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(TipCategoriesDecorator())
            }
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()

        // Logs the analytics event on every resume, including returns from a category screen.
        logAnalytic("FR_V06 09_tips")
    }

    private fun observeLiveData() {
        viewModel.tipsCategoryListLiveData.observe(this) {
            adapterTipCategories.setList(it)
        }

        viewModel.isLoadingLiveData.observe(this) { isLoading ->
            toggleProgressDialog(isLoading)
        }

        // Each emitted selection pushes a new TipCategoryFragment onto the activity's navigation.
        viewModel.selectedtipCategoryLiveData.observe(this){categoryTip ->
            goToTipCategoryFragment(categoryTip)
        }
    }

    private fun toggleProgressDialog(displayDialog: Boolean) {
        // Any dialog already showing is dismissed first, so repeated true values replace it
        // instead of stacking dialogs.
        progressDialog?.dismiss()

        if (displayDialog) {
            progressDialog = CandyUIUtility.showWaitProgress(requireContext(), R.string.GEN_WAIT)
            progressDialog?.show()
        } else {
            progressDialog = null
        }
    }

    private fun goToTipCategoryFragment(tipCategory: TipCategory) {
        tipsActivity.pushFragment(
            TipCategoryFragment.newInstance(tipCategory),
            tipCategory.name.localized().uppercase()
        )
    }

    companion object {

        fun newInstance(): TipsFragment {
            return TipsFragment()
        }

    }
}
