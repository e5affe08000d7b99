/*
 * Lets the user pick recipe filter tags for an oven and sends the picks back to the caller. The
 * appliance uid and any tags chosen before arrive as intent extras, with the tags as a JSON list.
 * The selection lives in the view model's selectedTags. A vertical list shows one section per tag
 * group, and each section holds a three-column grid of tag cards. Tapping a card adds or removes
 * its tag, and the observer on selectedTags then rebinds the whole list. Tapping the count label
 * returns the selection as JSON under SELECTED_ITEMS.
 */
package it.pelralix.core.oven.ui.activities.recipes

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.oven.ui.activities.recipes.api.RecipeAPIClient
import it.pelralix.core.oven.ui.activities.recipes.api.RecipeTag
import it.pelralix.core.shared.observe
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.utils.CNYLog

class FilterActivity : CandyCompactActivity() {

    private var recyclerView: RecyclerView? = null
    private var appliance: CandyOven? = null

    /**
     * Set only in the branch where the appliance turns out to be an oven.
     */
    private lateinit var viewModel: RecipeActivityViewModel


    companion object {
        const val APPLIANCE_UID = "APPLIANCE_UID"
        const val SELECTED_ITEMS = "SELECTED_ITEMS"
        /**
         * Result code given to setResult when the selection is confirmed, so the caller must check
         * for 160 rather than RESULT_OK.
         */
        const val RESULT_CODE = 160
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        val activity = this
        super.onCreate(savedInstanceState)

        // A missing extra turns into an empty uid, and a lookup result that is null or not a
        // CandyOven closes the screen at once.
        val uid = intent?.getStringExtra(APPLIANCE_UID) ?: ""
        val appliance = CandyDataManager.getInstance().getApplianceByUid(uid)
        val ovenAppliance = appliance as? CandyOven
        if (ovenAppliance == null) {
            CNYLog.d("FilterActivity", "Unable to cast appliance to CandyOven")
            finish()
        } else {
            this.appliance = ovenAppliance
            this.viewModel = RecipeActivityViewModel(this, ovenAppliance)

            val selectedItemsJson = intent?.getStringExtra(SELECTED_ITEMS)
            val selectedItems: List<RecipeTag> = ArrayList<RecipeTag>()

            // Without a SELECTED_ITEMS extra the selection starts empty. Otherwise the JSON array
            // is parsed into RecipeTag objects, and the TypeToken keeps the generic element type
            // for Gson.
            val selectedTags: List<RecipeTag> = (if(selectedItemsJson == null) selectedItems else {
                Gson().fromJson(selectedItemsJson,
                    object : TypeToken<List<RecipeTag>>() {}.type)
            })
            Utility.isPhone(activity)

            viewModel.selectedTags.postValue(selectedTags)
            setContentView(R.layout.oven_recipe_filter_activity)

            findViewById<View>(R.id.close_button).setOnClickListener {
                finish()
            }
            // Confirms the filter by serializing the current selection back to JSON, in the same
            // shape it was received, and setting it as the result before closing.
            findViewById<View>(R.id.label_count).setOnClickListener {
                val gson = Gson()
                val selectedItemsJson = gson.toJson(viewModel.selectedTags.value)

                val intent = Intent()
                intent.putExtra(SELECTED_ITEMS, selectedItemsJson)
                setResult(RESULT_CODE, intent)
                finish()
            }

            // Any change to the selection rebinds every section, which builds fresh grid adapters
            // and so refreshes each card's selected state.
            observe(viewModel.selectedTags) {
                recyclerView?.adapter?.notifyDataSetChanged()
            }


            // Relabels the confirm button whenever the recipe count changes.
            observe(viewModel.recipesCount) {
                val handler = Handler(Looper.getMainLooper())
                    updateCloseButton(it)


            }
            setUpRecyclerView()
            // Shows the count already held, before any change has been observed.
            updateCloseButton(viewModel.recipesCount.value)
        }
    }

    /**
     * Builds the sections anew from the client's grouped tags on every call. Each map key becomes
     * a section title and each tag in its list becomes an item, in the map's iteration order.
     */
    fun getFilterSections(): List<OVFiltersSection> {

        val groupedTags = RecipeAPIClient.getInstance().groupedTags

        return groupedTags.entries.map {
            OVFiltersSection(it.key, it.value.map { OVFilterItem(tag = it) })
        }
    }

    /**
     * Recomputes all sections just to fetch one item, and section and row must be in range or the
     * list lookup throws.
     */
    fun filterItem(section: Int, row: Int): OVFilterItem {
        return getFilterSections()[section].items[row]
    }

    /**
     * A count of exactly 1 picks the singular text key, while 0 and every other count use the
     * plural key, with the number passed as the format argument.
     */
    fun updateCloseButton(count: Int) {

        val text = localized(if(count == 1) "OV_FILTERS_SHOW_BUTTON_SINGULAR" else "OV_FILTERS_SHOW_BUTTON_PLURAL", "$count")

        (findViewById<View>(R.id.label_count) as? TextView)?.text = text

    }

    private fun setUpRecyclerView() {

        // set up the RecyclerView
        recyclerView = findViewById<View>(R.id.recycler_view) as RecyclerView
        recyclerView?.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        recyclerView?.layoutManager = layoutManager
        // The section list is captured once here, so later refreshes come only from selection
        // changes and never re-read the grouped tags.
        val adapter = SectionRecyclerViewAdapter(this, getFilterSections())
        recyclerView?.adapter = adapter

    }

    /**
     * Outer adapter with one row per tag group, and each row hosts its own grid RecyclerView.
     */
    inner class SectionRecyclerViewAdapter(private val context: Context, private val sectionModelArrayList: List<OVFiltersSection>) : RecyclerView.Adapter<SectionRecyclerViewAdapter.SectionViewHolder>() {


        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SectionViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.oven_recipe_filter_section, viewGroup, false)


            return SectionViewHolder(view)
        }

        override fun onBindViewHolder(sectionViewHolder: SectionViewHolder, section: Int) {
            val sectionModel = sectionModelArrayList[section]

            //Setting section Title
            val titleKey = "OV_FILTER_${sectionModel.title.uppercase()}"
            // The title key is built from the group name, so a group named "course" looks up
            // OV_FILTER_COURSE.
            sectionViewHolder.sectionLabel.text = localized(titleKey)

            sectionViewHolder.itemRecyclerView.setHasFixedSize(true)
            // The inner grid does not scroll on its own, so the outer list handles all scrolling.
            sectionViewHolder.itemRecyclerView.isNestedScrollingEnabled = false

            //For ItemList
            val layoutManager = GridLayoutManager(context,3)
            sectionViewHolder.itemRecyclerView.layoutManager = layoutManager
            // A new item adapter is made on every bind, so each rebind reads the current selection
            // afresh.
            val itemRecyclerViewAdapter = ItemRecyclerViewAdapter(context, sectionModel.items)
            sectionViewHolder.itemRecyclerView.adapter = itemRecyclerViewAdapter
        }

        override fun getItemCount(): Int {
            return sectionModelArrayList.size
        }


        inner class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val sectionLabel: TextView
            val itemRecyclerView: RecyclerView

            init {
                sectionLabel = view.findViewById<View>(R.id.section_label) as TextView
                itemRecyclerView = view.findViewById<View>(R.id.item_recycler_view) as RecyclerView
                // The decoration is added once per holder here rather than in bind, so the spacing
                // does not pile up when holders are reused.
                itemRecyclerView.addItemDecoration(SpacesItemDecoration(Utility.dpToPx(2)))
            }
        }
    }

    inner class ItemRecyclerViewAdapter(private val context: Context, private val arrayList: List<OVFilterItem>) : RecyclerView.Adapter<ItemRecyclerViewAdapter.ItemViewHolder>() {


        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.oven_recipe_filter_row, viewGroup, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(itemViewHolder: ItemViewHolder, position: Int) {
            val model = arrayList[position]
            itemViewHolder.mOptionCardTextView.text = model.getName()
            Glide.with(context).load(model.getImageName()).into(itemViewHolder.mOptionCardImageView)
            // A tag counts as selected when some selected tag matches its category, searchKey and
            // text. A copy parsed from JSON therefore still matches.
            val selectedItems = viewModel.selectedTags.value.filter {
                it.category == model.tag.category &&
                        it.searchKey == model.tag.searchKey &&
                        it.text == model.tag.text
            }

            val isSelected = selectedItems.size > 0
            // toggle the tag's selection
            itemViewHolder.mListenerAnchor.setOnClickListener {
                // isSelected was fixed at bind time. Removal drops both the card's own tag and
                // every matching copy found above, while adding appends the card's own tag.
                if(isSelected) {
                    viewModel.selectedTags.postValue(viewModel.selectedTags.value - model.tag)
                    viewModel.selectedTags.postValue(viewModel.selectedTags.value - selectedItems)
                } else {
                    viewModel.selectedTags.postValue(viewModel.selectedTags.value + model.tag)
                }


            }

            // The selected state is set on the card, image and title so that each of their
            // selectors can switch.
            itemViewHolder.mOptionCardLinearLayout.isEnabled = true
            itemViewHolder.mOptionCardLinearLayout.isSelected = isSelected
            itemViewHolder.mOptionCardImageView.isSelected = isSelected
            itemViewHolder.mOptionCardTextView.isSelected = isSelected
        }

        override fun getItemCount(): Int {
            return arrayList.size
        }


        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


            val mListenerAnchor: View
            val mOptionCardLinearLayout: LinearLayout
            val mOptionCardImageView: ImageView
            val mOptionCardTextView: TextView

            init {
                mListenerAnchor = itemView.findViewById(R.id.card)
                mOptionCardLinearLayout = itemView.findViewById(R.id.background)
                mOptionCardImageView = itemView.findViewById(R.id.imageview)
                mOptionCardTextView = itemView.findViewById(R.id.title)
            }
        }
    }




    /**
     * Puts the same space on every side of a grid item, then clears the outer side for the first
     * and third columns of the three-span grid. For example, position 5 gives 5 % 3 = 2, so its
     * right side becomes 0.
     */
    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = space
            outRect.right = space
            outRect.bottom = space
            outRect.top = space
            // items on the grid's outer columns get no outer margin
            val margins = parent.getChildLayoutPosition(view) % 3
            if(margins == 0) {
                outRect.left = 0
            }
            if(margins == 2) {
                outRect.right = 0
            }
        }
    }

    /**
     * The toolbar home button closes the screen, and the event is still passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
        //Back Button
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }
}
