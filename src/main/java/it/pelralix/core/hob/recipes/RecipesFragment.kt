/*
 * Shows a hob's recipes as a list and opens a recipe's detail when a row is tapped. On view
 * creation it reads the appliance uid from the hosting activity's intent, looks the appliance up
 * and requires a CandyCooktop, finishing the activity when either step fails. It then gets
 * RecipeActivityViewModel, binds RecipeListAdapter to the list view and refreshes the adapter each
 * time the view model's recipes change. The adapter reads every row straight from
 * viewModel.recipes, and a tap pushes RecipeDetailFragment onto the hosting
 * FragmentNavigationActivity.
 */
package it.pelralix.core.hob.recipes

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import it.pelralix.core.R
import it.pelralix.core.classes.CandyAnalyticsManager
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyCooktop
import it.pelralix.core.shared.observe
import it.pelralix.core.shared.ui.FragmentNavigationActivity

class RecipesFragment : Fragment() {

    companion object {
        val APPLIANCE_ID = "APPLIANCE_ID"
        /**
         * Stores the id under APPLIANCE_ID in the fragment's arguments, while onViewCreated reads
         * the same key from the activity's intent, so the hosting activity's intent has to carry
         * it as well.
         */
        fun newInstance(appliance_id: String): RecipesFragment {
            return RecipesFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putString(APPLIANCE_ID, appliance_id)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the page view on every resume, so coming back from a detail screen counts again.
        CandyAnalyticsManager.getInstance().logPage("HOB V02 00 Recipes")
    }

    lateinit var appliance : CandyCooktop
    lateinit var  applianceUid: String
    lateinit var viewModel: RecipeActivityViewModel
    /**
     * Nullable because the layout lookup uses a safe cast, and every use goes through ?.
     */
    var recipesTableView: ListView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hob_fragment_recipes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing extra finishes the host activity and returns before any view model or adapter
        // is set up, leaving appliance and viewModel uninitialised.
        applianceUid = activity?.intent?.getStringExtra(APPLIANCE_ID) ?: run {
            activity?.finish()
            Log.e( "", "No Appliance Uid")
            return
        }
        CandyDataManager.getInstance(activity?.applicationContext).getApplianceByUid(applianceUid)?.let {
            try {
                // An appliance of another type fails this cast, and the exception is printed
                // before the activity is finished.
                appliance = it as CandyCooktop
            } catch (e: Exception) {
                e.printStackTrace()
                activity?.finish()
                return
            }
        } ?: run {
            activity?.finish()
            Log.e("", "No Appliance found for id $applianceUid")
            return
        }

        // ViewModelProviders.of(this) scopes the view model to this fragment rather than to the
        // activity.
        this.viewModel = ViewModelProviders.of(this).get(RecipeActivityViewModel::class.java)
        this.recipesTableView = view.findViewById<View>(R.id.oven_listview_recipe) as? ListView
        val tableViewAdapter = RecipeListAdapter()
        this.recipesTableView?.adapter = tableViewAdapter

        // Each new recipes value schedules notifyDataSetChanged on the list view's message queue
        // through post, so the adapter re-reads the list on the UI thread.
        observe(viewModel.recipes) { _ ->
            this.recipesTableView?.post {
                tableViewAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Keeps no copy of the data: every call reads viewModel.recipes.value at that moment, so the
     * count and the rows follow the latest list.
     */
    private inner class RecipeListAdapter: BaseAdapter() {
        override fun getCount(): Int {
            // Asserts a non-null list, so the list view must not query the adapter before recipes
            // holds a value.
            return viewModel.recipes.value!!.size
        }
        override fun getItem(position: Int): HobRecipeCellViewModel {
            return viewModel.recipes.value?.get(position) as HobRecipeCellViewModel;
        }
        override fun getItemId(position: Int): Long {
            // Ids come from the item's hashCode, so two equal items share an id.
            return viewModel.recipes.value!![position].hashCode().toLong()
        }
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses a recycled row when the list view passes one, and otherwise inflates
            // oven_recipe_item_cell.
            val out = convertView ?: run {
                LayoutInflater.from(activity?.applicationContext).inflate(R.layout.oven_recipe_item_cell, parent, false)
            }
            val recipe = viewModel.recipes.value?.get(position) as HobRecipeCellViewModel
            val image = out?.findViewById<ImageView>(R.id.image)
            val titleRecipie = out?.findViewById<TextView>(R.id.recipe_title)
            val descriptionRecipie = out?.findViewById<TextView>(R.id.category_recipe)
            titleRecipie?.text = recipe.name;
            descriptionRecipie?.text = recipe.subtitle;
            image?.let {
                // Each bind builds a new spinner drawable in candy_color1, which Glide shows as
                // the placeholder until recipe.imagePath loads into the image view.
                val context = context!!
                val circularProgressDrawable = CircularProgressDrawable(context)
                circularProgressDrawable.strokeWidth = 5f
                circularProgressDrawable.centerRadius = 30f
                circularProgressDrawable.setColorSchemeColors(
                    ContextCompat.getColor(context, R.color.candy_color1)
                )
                circularProgressDrawable.start()
                val requestOptions = RequestOptions()
                requestOptions.placeholder(circularProgressDrawable)
                Glide.with(context).setDefaultRequestOptions(requestOptions).load(recipe.imagePath).into(it)
            }
            // The listener is replaced on each bind, so a recycled row opens the recipe it
            // currently shows.
            out?.setOnClickListener {
               didSelectRecipe(recipe)
            }
            return out!!
        }
    }


    fun didSelectRecipe(model: HobRecipeCellViewModel) {
        val fragment = RecipeDetailFragment.newInstance(applianceUid, model.generalId)
        // When the host is not a FragmentNavigationActivity, the tap does nothing.
        val activity = activity as? FragmentNavigationActivity
        activity?.pushFragment(fragment,model.name)
    }
}
