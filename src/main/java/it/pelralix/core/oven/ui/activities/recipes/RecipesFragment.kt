/*
 * Shows the recipes for one oven, chosen by the "APPLIANCE_UID" extra of the host activity's
 * intent, and lets the user build a list of search tags. onCreate finds the appliance and builds
 * the view model, and onViewCreated then wires the list, the autocomplete field, the tag chips and
 * the filter button to it. Every way of editing tags posts a whole new list to
 * viewModel.selectedTags: an autocomplete pick, a typed entry, a chip tap or a filter-screen
 * result. Tapping a recipe pushes a DetailRecipeFragment into the activity's fragment container.
 */
package it.pelralix.core.oven.ui.activities.recipes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.pelralix.core.R
import it.pelralix.core.classes.CandyAnalyticsManager
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.ove.DetailRecipeFragment
import it.pelralix.core.oven.helper.KeyboardHelper
import it.pelralix.core.oven.ui.activities.recipes.api.OVBotRecipeSearchResult
import it.pelralix.core.oven.ui.activities.recipes.api.Recipe
import it.pelralix.core.oven.ui.activities.recipes.api.RecipeAPIClient
import it.pelralix.core.oven.ui.activities.recipes.api.RecipeTag
import it.pelralix.core.shared.observe

/**
 * mIsDoubleCavity is only read in didSelectRecipe, where it is passed on as the "DOUBLE_CAVITY"
 * argument.
 */
class RecipesFragment(var mIsDoubleCavity: Boolean = false) : Fragment() {

    /**
     * Set in onCreate; reading it before then, or after onCreate returned early, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applianceUid: String
    lateinit var appliance  : CandyOven
    var recipesTableView: ListView? = null
    var tagsBucketView: android.widget.AutoCompleteTextView? = null

    lateinit var viewModel: RecipeActivityViewModel

    /**
     * Holds the full tag list from the API, sorted by text; the editor-action handler looks for
     * exact matches in it.
     */
    var autocompleteTags: List<RecipeTag> = mutableListOf()
        set(value) { field = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the uid the host activity is finished and setup stops, so appliance and
        // viewModel are never set.
        val auid = activity?.intent?.getStringExtra("APPLIANCE_UID")
        if (auid == null) {
            activity?.finish()
            Log.e("", "No Appliance Uid")
            return
        }

        this.applianceUid = auid
        val appl = CandyDataManager.getInstance(activity?.applicationContext).getApplianceByUid(this.applianceUid)
        if (appl != null) {

            // A cast that fails because the appliance is not a CandyOven is caught here; the
            // activity is then finished.
            try {
                this.appliance = appl as CandyOven
            } catch (e: Exception) {
                e.printStackTrace()
                activity?.finish()
                return
            }

            // The view model must exist before onViewCreated, which observes it; if the intent
            // also carries a "RECIPE" object, its detail screen is pushed straight away.
            viewModel = RecipeActivityViewModel(this, this.appliance)

            (activity?.intent?.getSerializableExtra("RECIPE") as? Recipe)?.let { recipe ->
                this.didSelectRecipe(recipe.id, recipe.referenceCode)
            }

        } else {
            activity?.finish()
            Log.e("", "No Appliance found for id " + this.applianceUid)
        }
    }

    // region Life Cycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_oven_recipes, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val eventParams = hashMapOf("type" to "app")
        CandyAnalyticsManager.getInstance().logPage("Oven.Recipes.Opened", eventParams)

        this.tagsBucketView = view.findViewById<View>(R.id.autoCompleteTextView) as? AutoCompleteTextView
        this.recipesTableView = view.findViewById<View>(R.id.oven_listview_recipe) as? ListView
        val listAdapter = RecipeListAdapter()
        recipesTableView?.adapter = listAdapter

        // The adapter reads viewModel.recipes itself, so each change only needs a redraw; post
        // queues it on the list's UI thread.
        observe(viewModel.recipes) {
            recipesTableView?.post { listAdapter.notifyDataSetChanged() }
        }

        // The tag query is shaped by the oven's features and its chatbot language, with "en" used
        // when that is null; the fifth flag is always false.
        RecipeAPIClient.getInstance().getTagsObservable(
            this.appliance.hasSteam(),
            this.appliance.settableType() == CandyOven.OvenSettableType.OvenSettableTypeDurationTemperature,
            this.appliance.hasKeepHeat(),
            this.appliance.isEasyStm(),
            false,
            this.appliance.chatbotLanguage ?: "en"
       ).subscribe({ list ->
            autocompleteTags = list.sortedBy { it.text }
            // activity!! throws if the fragment has lost its activity by the time the tags arrive.
            val otherAdapter = TagsAdapter(activity!!, R.layout.select_autocompose_item, autocompleteTags)
            this.tagsBucketView?.setAdapter(otherAdapter)
        }, {
            // A failed tag request is only printed; the field then keeps no adapter and shows no
            // suggestions.
            print("❌ ")
            it.printStackTrace()
        })

        // The index i counts rows of the filtered dropdown, so the tag is read from
        // TagsAdapter.resultList and not from autocompleteTags.
        this.tagsBucketView?.setOnItemClickListener { _, _, i, _ ->
            this.tagsBucketView?.setText("")


            var tag :RecipeTag?= null

            tagsBucketView?.adapter.let {
                (tagsBucketView?.adapter as? TagsAdapter)?.let {
                    tag = (tagsBucketView!!.adapter as? TagsAdapter)?.let { tagsAdapter -> tagsAdapter.resultList?.get(i) }
                }
            }

            tag?.let { selectedTag ->
                this.viewModel.invalidatePreloadedData()
                // Appends to the current list; value!! requires selectedTags to hold a list
                // already.
                this.viewModel.selectedTags.postValue(this.viewModel.selectedTags.value!! + selectedTag)
            }

            KeyboardHelper.hide(activity)
        }

        // Only Send and Done are handled; returning false for other actions leaves them to the
        // default handling.
        this.tagsBucketView?.setOnEditorActionListener { v, actionId, _ ->

            if (!(actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE)) {
                return@setOnEditorActionListener false
            }

            KeyboardHelper.hide(activity)
            this.viewModel.invalidatePreloadedData()


            // If already selected don't do anything
            if(this.viewModel.selectedTags.value!!.filter { it.text == v.text.toString() }.size > 0){
                this.tagsBucketView?.setText("")
                return@setOnEditorActionListener true
            }


            // Every autocomplete tag whose text equals the typed text is added. If none matches,
            // as with "chickpeas", a free-text tag is built: the typed text goes in its first two
            // fields, "Ingredient" in the third and an empty string in the fourth.
            val autocompleteItems = this.autocompleteTags.filter{ it.text ==  v.text.toString()}
            if(autocompleteItems.size > 0){
                this.viewModel.selectedTags.postValue(this.viewModel.selectedTags.value!! + autocompleteItems)
            } else {
                this.viewModel.selectedTags.postValue(this.viewModel.selectedTags.value!! + RecipeTag( v.text.toString(), v.text.toString(), "Ingredient", ""))
            }

            this.tagsBucketView?.setText("")
            return@setOnEditorActionListener true
        }

        // A second observer on recipes shows a warning popup each time the list becomes empty; it
        // does nothing while no activity is attached.
        observe(this.viewModel.recipes) { recipes ->
            if(recipes.isEmpty()){
                CandyUIUtility.showNaivePopup(R.string.GEN_WARNING, R.string.OV_RECIPE_NO_TAGS, R.string.GEN_OK, activity ?: return@observe)
            }
        }

        // The chips scroll horizontally in one row.
        val layoutManager = LinearLayoutManager(this.context!!, RecyclerView.HORIZONTAL, false)

        val recycler = view.findViewById<RecyclerView>(R.id.recycler_view)

        recycler.layoutManager = layoutManager

        // A new adapter is built for every emitted list, so the chips always match the latest
        // list; the click listener is attached again each time.
        observe(viewModel.selectedTags) { tags ->
            this.context ?: return@observe

            TagRecyclerViewAdapter(this.context!!, tags).also { adapter ->

                recycler!!.adapter = adapter

                adapter.setOnClickListener(object: TagRecyclerViewAdapter.OnItemClickListener{
                    override fun onItemClick(view: View, position: Int) {
                        viewModel.invalidatePreloadedData()

                        // position indexes the current selectedTags value; minus removes the first
                        // tag equal to the tapped one.
                        viewModel.selectedTags.value!![position].let { tag ->
                            viewModel.selectedTags.postValue(viewModel.selectedTags.value!! - tag)
                        }
                    }
                })
            }
        }

        // The filter screen gets the current tags as JSON plus the appliance uid; request code 160
        // is matched in onActivityResult, and overridePendingTransition(0, 0) turns off the
        // transition animation.
        view.findViewById<View>(R.id.filter_button)?.setOnClickListener {
            startActivityForResult(Intent(this.activity, FilterActivity::class.java).also {
                it.putExtra("SELECTED_ITEMS", Gson().toJson(viewModel.selectedTags.value))
                it.putExtra("APPLIANCE_UID", this.appliance.uid);
            }, 160)
            activity?.overridePendingTransition(0, 0)
        }


        // Bot search results are preloaded only when both the tag params and the results parse;
        // otherwise the view model is left as it was.
        activity?.intent?.getStringExtra("JSON_BOT")?.let { jswon ->
            OVBotRecipeSearchResult.fromJson(jswon)?.let{
                val preloadedTags     = it.params?.recipeTags()
                val preloadedRecipes  = it.results?.map { OVRecipeCellViewModel(it) }

                if(preloadedTags != null && preloadedRecipes != null){
                    this.viewModel.preloadedTags = preloadedTags
                    this.viewModel.preloadedRecipes = preloadedRecipes
                }
            }
        }

    }

    // endregion

    fun didSelectRecipe(recipeId: String, referanceCode: String?) {
        // Packs the cavity flag, the reference code (which may be null) and the recipe id into the
        // detail fragment's arguments.
        this.pushFragment(
            DetailRecipeFragment().also {
                it.arguments = Bundle().also{ bundle ->
                    bundle.putBoolean("DOUBLE_CAVITY", mIsDoubleCavity)
                    bundle.putString("REFERANCE_CODE", referanceCode)
                    bundle.putString("RECIPE", recipeId)
                }
            }
        )
    }

    /**
     * Replaces whatever is in fragment_container and adds the step to the back stack under the
     * fragment's class name, so Back returns here. If there is no activity, nothing happens.
     */
    fun pushFragment(fragment: Fragment) {
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.replace(R.id.fragment_container, fragment)
        transaction?.addToBackStack(fragment::class.java.simpleName)
        // commitAllowingStateLoss lets the push go through even after the activity state was
        // saved, as happens when it is called from onCreate.
        transaction?.commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 0 is Activity.RESULT_CANCELED; any other result code goes on.
        if(resultCode == 0){
            return;
        }

        when (requestCode) {
            160 -> {
                // The returned list replaces the selected tags. A missing extra gives an empty
                // list, which clears every tag.
                var tags: List<RecipeTag> = data?.getStringExtra("SELECTED_ITEMS")?.let{
                    val array: List<RecipeTag> = Gson().fromJson(it, object : TypeToken<List<RecipeTag>>() {}.type)
                    array
                } ?: mutableListOf()
                viewModel.selectedTags.postValue(tags)
            }
        }
    }

    // region AutoCompleteText Adapter

    class TagsAdapter(context: Context, resourceId: Int, val items:List<RecipeTag>):
        ArrayAdapter<RecipeTag>(context, resourceId), Filterable {
        /**
         * Starts empty, so the dropdown shows nothing until the filter has run once; getCount and
         * getItem both read this list and not items.
         */
        var resultList: List<RecipeTag> = mutableListOf()
        val mContext: Context = context

        override fun getCount(): Int {
            return resultList.size
        }

        override fun getItem(position: Int): RecipeTag? {
            return resultList[position]
        }

        /**
         * super.getView inflates the resourceId layout, which must contain android.R.id.text1; the
         * row shows the tag's text.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = super.getView(position, convertView, parent)
            var item = getItem(position)
            view.findViewById<TextView>(android.R.id.text1).also {
                it.text = item?.text
            }
            return view
        }

        override fun getFilter(): Filter {
            return mFilter
        }

        /**
         * Filter runs performFiltering on a worker thread and publishResults on the UI thread. A
         * null constraint gives empty results with a count of 0.
         */
        val mFilter = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val constraint = constraint
                val filterResults = FilterResults()
                if (constraint != null) {
                    // Tags whose text contains the typed characters, ignoring case
                    val newItems = getAutocomplete(constraint)
                    // Now assign the values and count to the FilterResults
                    // object
                    filterResults.values = newItems
                    filterResults.count = newItems?.size ?: 0
                }

                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // When nothing matches, resultList keeps its old contents but the data set is
                // marked invalid.
                if (results != null && results.count > 0) {
                    resultList = results?.values as ArrayList<RecipeTag>
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }

            // A RecipeTag falls through to the base Filter, which turns it into a string with
            // toString().
            override fun convertResultToString(resultValue: Any): CharSequence {
                if (resultValue is String) {
                    return resultValue
                } else {
                    return super.convertResultToString(resultValue)
                }
            }
        }

        private fun getAutocomplete(constraint: CharSequence): List<RecipeTag>{
            // Matches substrings and ignores case: "ch" matches both "Chicken" and "Peach".
            return items.filter { it.text.contains(constraint, true)}
        }

    }

    // endregion

    // region Recipes List Adapter
    private inner class RecipeListAdapter : BaseAdapter() {

        /**
         * Each method reads viewModel.recipes.value directly, so that value must be non-null
         * whenever the list asks for rows.
         */
        override fun getCount(): Int {
            return viewModel.recipes.value!!.size
        }

        override fun getItem(position: Int): OVRecipeCellViewModel {
            return viewModel.recipes.value!![position]
        }

        /**
         * The id comes from the cell model's hashCode.
         */
        override fun getItemId(position: Int): Long {
            return viewModel.recipes.value!![position].hashCode().toLong()
        }

        override fun getView(position: Int, cv: View?, parent: ViewGroup): View {

            // Recycled rows are reused as they are; new ones are inflated with the application
            // context.
            val convertView = cv ?: LayoutInflater.from(this@RecipesFragment.activity?.applicationContext).inflate(R.layout.oven_recipe_item_cell, parent, false)

            val recipe = viewModel.recipes.value!![position]

            val recipeImageView = convertView?.findViewById<ImageView>(R.id.image)
            convertView?.findViewById<TextView>(R.id.recipe_title)?.text = recipe.name
            convertView?.findViewById<TextView>(R.id.category_recipe)?.text = recipe.subtitle

            recipeImageView?.let {

                // While Glide loads the image, a spinning progress drawable in candy_color1 is
                // shown as the placeholder.
                val circularProgressDrawable = CircularProgressDrawable(
                    this@RecipesFragment.context!!
                )
                circularProgressDrawable.strokeWidth = 5f
                circularProgressDrawable.centerRadius = 30f
                circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(this@RecipesFragment.context!!, R.color.candy_color1))
                circularProgressDrawable.start()

                val defaultRequestOptions = RequestOptions()
                defaultRequestOptions.placeholder(circularProgressDrawable)

                Glide.with(this@RecipesFragment.context!!).setDefaultRequestOptions(defaultRequestOptions)
                    .load(recipe.imagePath)
                    .into(it)
            }

            // Binding the last row sets shouldLoadMore: with 20 recipes, this happens when
            // position 19 is drawn.
            if(position == viewModel.recipes.value!!.size - 1){
                viewModel.shouldLoadMore = true
            }

            convertView?.setOnClickListener {
                // The click listener is set again on each bind, so a recycled row opens the recipe
                // it now shows.
                didSelectRecipe(recipe.identifier, recipe.referanceCode)
            }

            return convertView!!
        }
    }
    // endregion

    // region Search Tags Adapter (horizontal RecyclerView)
    internal class TagRecyclerViewAdapter(context: Context, private val tags: List<RecipeTag>) : RecyclerView.Adapter<TagRecyclerViewAdapter.ViewHolder>() {

        private val mInflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * Stays null until setOnClickListener is called; until then chip taps are ignored.
         */
        private var mClickListener: OnItemClickListener? = null

        // inflates the row layout from xml when needed
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = mInflater.inflate(R.layout.tag_view, parent, false)
            return ViewHolder(view)
        }

        // binds the data to the TextView in each row
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The list is fixed when the adapter is built; changes come from a new adapter, not
            // from updating this one.
            val tag = tags[position]
            holder.myTextView.text = tag.text
        }

        override fun getItemCount(): Int {
            return tags.size
        }

        fun getItem(i: Int): RecipeTag {
            return tags[i]
        }

        fun setOnClickListener(itemClickListener: OnItemClickListener) {
            this.mClickListener = itemClickListener;
        }

        interface OnItemClickListener {
            fun onItemClick(view: View, position: Int)
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
           , View.OnClickListener {
            /**
             * The tag_view layout must contain R.id.text1.
             */
            internal var myTextView: TextView = itemView.findViewById(R.id.text1)
            init {
                itemView.setOnClickListener(this)
            }

            override fun onClick(view: View) {
                // Passes on the holder's adapterPosition, which the fragment uses as an index into
                // selectedTags.
                mClickListener?.onItemClick(view, this.adapterPosition)
            }

        }
    }
    // endregion
}
