/*
 * Shows the tips of one category as a two-column grid and opens a tip's detail when one is tapped.
 * The category arrives serialized in the fragment arguments that newInstance writes. onCreate
 * hands it to TipCategoryViewModel, whose tip list feeds TipsAdapter and whose selected tip pushes
 * TipDetailFragment onto the hosting TipsActivity. onCreate must run before onCreateView, because
 * the adapter built there is attached to the RecyclerView.
 */
package it.pelralix.core.fridge.ui.tips.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.pelralix.core.R
import it.pelralix.core.fridge.models.Tip
import it.pelralix.core.fridge.models.TipCategory
import it.pelralix.core.fridge.ui.tips.TipsActivity
import it.pelralix.core.fridge.ui.tips.detail.TipDetailFragment
import it.pelralix.core.fridge.utils.logAnalytic
import it.pelralix.core.shared.extentions.localized

class TipCategoryFragment: Fragment() {

    /**
     * Read lazily on first use, which is in onCreate; a fragment not built through newInstance has
     * no arguments and fails here.
     */
    private val tipCategory: TipCategory by lazy {
        arguments!!.getSerializable(KEY_TIP_CATEGORY) as TipCategory
    }

    private lateinit var tipsActivity: TipsActivity

    private lateinit var viewModel: TipCategoryViewModel

    private lateinit var adapterTips: TipsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host must be a TipsActivity because goToDetailFragment pushes the detail fragment
        // through it.
        if (activity !is TipsActivity)
            throw RuntimeException("$context parent activity must be fridge.tips.TipsActivity")

        activity?.let { this.tipsActivity = it as TipsActivity }

        viewModel = ViewModelProviders.of(this).get(TipCategoryViewModel::class.java)
        viewModel.init(tipCategory)
        adapterTips = TipsAdapter(viewModel)

        observeLiveData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fridge_tips_categories, container, false)
        .also { view ->
            view.findViewById<RecyclerView>(R.id.rvTipsCategories)?.apply {
                layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                adapter = adapterTips
                // The guard keeps a second decoration from being added if this RecyclerView is set
                // up again.
                if (itemDecorationCount == 0)
                    addItemDecoration(TipsDecorator(2))
            }
        }

    override fun onResume() {
        super.onResume()
        logAnalytic("FR_V06 010_tips-Category")
    }

    private fun observeLiveData() {

        // Both observers are tied to the fragment's lifecycle and registered once, from onCreate.
        viewModel.tipsListLiveData.observe(this) { adapterTips.setList(it) }
        viewModel.selectedTipLiveData.observe(this) { goToDetailFragment(it) }
    }

    private fun goToDetailFragment(tip: Tip) {
        tipsActivity.pushFragment(TipDetailFragment.newInstance(tip), tip.name.localized().uppercase())
    }

    companion object {
        private const val KEY_TIP_CATEGORY = "tip_category"

        fun newInstance(tipCategory: TipCategory): TipCategoryFragment {
            return TipCategoryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_TIP_CATEGORY, tipCategory)
                }
            }
        }
    }
}
