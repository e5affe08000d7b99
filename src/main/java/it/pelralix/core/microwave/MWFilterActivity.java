/*
 * Lets the user pick one microwave recipe category and one tag, then hands both back to the
 * calling activity as result extras. On creation it loads the recipes through Persistence, gathers
 * their distinct tags into a horizontal list, and builds the categories either as six fixed cells
 * (tablet) or as a CategoryListAdapter list (phone). Cell clicks and the two adapter callbacks
 * store the choice in selectedCategory and selectedTag. Search returns RESULT_OK with whichever of
 * these is set, Reset returns RESULT_OK with no extras, and Close returns RESULT_CANCELED.
 */
package it.pelralix.core.microwave;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.microwave.adapters.CategoryListAdapter;
import it.pelralix.core.microwave.adapters.TagListAdapter;
import it.pelralix.core.models.mw.CMWRecipe;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.List;

public class MWFilterActivity extends AppCompatActivity implements TagListAdapter.TagListAdapterInterface, View.OnClickListener,
        CategoryListAdapter.CategoryListAdapterInterface {

    // result extra keys
    public static final String FILTER_CATEGORY = "filter.category";
    /**
     * The category extra carries the raw label key from filtersLabels, not the localized text
     * shown on screen; either key is left out of the result when no choice was made on that axis.
     */
    public static final String FILTER_TAG = "filter.tag";

    /**
     * Display keys; the visible label is made from each one by
     * CandyStringUtility.localizedPrograName.
     */
    private static String MW_CAT_CHILDREN = "MW_CAT_CHILDREN";
    private static String MW_CAT_HEALTH = "MW_CAT_HEALTH";
    private static String MW_CAT_VEGETARIAN = "MW_CAT_VEGETARIAN";
    private static String MW_CAT_CLASSICS = "MW_CAT_CLASSICS";
    private static String MW_CAT_VEGAN = "MW_CAT_VEGAN";
    private static String MW_CAT_GLUTEN_FREE = "MW_CAT_GLUTEN_FREE";
    private static String MW_CAT_SPRING = "MW_CAT_SPRING";

    /**
     * Parallel arrays indexed by category position, so label i goes with image i; being static,
     * they are overwritten on every onCreate.
     */
    public static String[] filtersLabels;
    public static int[] filtersImages;

    private GridView gridCatFilter;
    private LinearLayoutManager linearLayoutManager;

    // Phone only
    private CategoryListAdapter categoryAdapter;
    private RecyclerView mCatRecyclerView;
    private LinearLayoutManager linearLayoutManager2;

    /**
     * The order here must match getImages and the tablet cell ids, because initTabletView reads
     * positions 0 to 5 from both arrays.
     */
    protected String[] getLabels() {
        return new String[] {MW_CAT_CHILDREN, MW_CAT_HEALTH, MW_CAT_VEGETARIAN, MW_CAT_CLASSICS, MW_CAT_VEGAN, MW_CAT_GLUTEN_FREE};
    }

    protected int[] getImages() {
        return new int[] {R.drawable.mw_filter_baby, R.drawable.mw_filter_health, R.drawable.mw_filter_veg, R.drawable.mw_filter_classic,
                R.drawable.mw_filter_vegan, R.drawable.mw_filter_glufree};
    }

    private TagListAdapter tagAdapter;
    private RecyclerView mRecyclerView;

    private List<String> tags;
    private Button buttonSearch;
    private View buttonClose;
    private Button buttonReset;
    /**
     * Holds the six tablet cell views in position order; it stays empty on phones, so
     * selectCategory then loops over nothing.
     */
    private ArrayList categoryContainer = new ArrayList();

    /**
     * Null until the user picks something; a null value keeps the matching extra out of the Search
     * result.
     */
    public String selectedTag;
    public String selectedCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_microwave_filter);
        // Must come before initUI, because initCategory and markCategorySelected index into these
        // arrays.
        this.filtersImages = this.getImages();
        this.filtersLabels = this.getLabels();
        List<CMWRecipe> mwProgs = Persistence.loadRecipes(this, MicrowaveActivity.getLanguage("microwave"), null, null);
        // Tags are worked out once here from all loaded recipes and are not refreshed while the
        // screen is open.
        tags = this.calculateTags(mwProgs);

        initUI();
    }

    private void initUI() {
        Boolean isTablet = Utility.isPhone(this)?false:true;

        // The tablet path needs the mw_cat_1 to mw_cat_6 views in the layout, and the phone path
        // needs grid_filter_category.
        if(isTablet)
            this.initTabletView();
        else
            this.initPhoneView();

        // load tags
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.tagAdapter = new TagListAdapter(this, tags, this);
        this.mRecyclerView = (RecyclerView)this.findViewById(R.id.grid_filter_tag);
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setLayoutManager(this.linearLayoutManager);
        this.mRecyclerView.setAdapter(this.tagAdapter);

        // load buttons
        this.buttonSearch = (Button)this.findViewById(R.id.button_search);
        this.buttonSearch.setOnClickListener(this);
        this.buttonReset = (Button)this.findViewById(R.id.button_reset);
        this.buttonReset.setOnClickListener(this);
        this.buttonClose = this.findViewById(R.id.button_close);
        this.buttonClose.setOnClickListener(this);

    }


    protected void initTabletView(){
        // The second argument is both the index into the label and image arrays and the view tag
        // that is read back on selection.
        this.categoryContainer.add(this.initCategory(R.id.mw_cat_1, 0));
        this.categoryContainer.add(this.initCategory(R.id.mw_cat_2, 1));
        this.categoryContainer.add(this.initCategory(R.id.mw_cat_3, 2));
        this.categoryContainer.add(this.initCategory(R.id.mw_cat_4, 3));
        this.categoryContainer.add(this.initCategory(R.id.mw_cat_5, 4));
        this.categoryContainer.add(this.initCategory(R.id.mw_cat_6, 5));
    }

    private View initCategory(int id, final int position){
        final String label = CandyStringUtility.localizedPrograName(this.filtersLabels[position], this);
        final int imageResource = filtersImages[position];
        View view = this.findViewById(id);
        // Stores the position so markCategorySelected can tell later which cell this view shows.
        view.setTag(position);

        TextView mTextView = view.findViewById(R.id.cell_mw_filter_text);
        mTextView.setText(label);

        ImageView iv = view.findViewById(R.id.cell_mw_filter_image);
        Picasso.with(this)
                .load(imageResource)
                .noFade()
                .into(iv);

        view.findViewById(R.id.cell_mw_filter_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MWFilterActivity.this.selectCategory(position);
            }
        });

        return view;
    }

    private void selectCategory(int position){
        // Every cell is redrawn: only the one whose tag equals position gets underlined, and the
        // rest go back to plain text, so at most one cell stays underlined.
        for(int i=0; i<this.categoryContainer.size(); i++){
            View view = (View)this.categoryContainer.get(i);
            this.markCategorySelected(view, position);
        }
        this.selectedCategory = filtersLabels[position];
    }

    private void markCategorySelected(View view, int position){
        // The tag was stored as a boxed Integer by initCategory; the cast unboxes it.
        int pos = (int)view.getTag();
        TextView mTextView = view.findViewById(R.id.cell_mw_filter_text);
        final String label = CandyStringUtility.localizedPrograName(this.filtersLabels[pos], this);

        if(position == pos){
            SpannableString text = new SpannableString(label);
            text.setSpan(new UnderlineSpan(), 0, text.length(), 0);
            mTextView.setText(text);
        } else {
            mTextView.setText(label);
        }

    }

    protected void initPhoneView() {
        this.linearLayoutManager2 = new LinearLayoutManager(this);
        this.linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter reports taps through onCategorySelected, which this activity implements.
        this.categoryAdapter = new CategoryListAdapter(this, this);

        this.mCatRecyclerView = (RecyclerView)this.findViewById(R.id.grid_filter_category);
        this.mCatRecyclerView.setHasFixedSize(true);
        this.mCatRecyclerView.setLayoutManager(this.linearLayoutManager2);
        this.mCatRecyclerView.setAdapter(this.categoryAdapter);

    }

    /**
     * Splits each recipe's comma-separated tags and keeps the first occurrence of each, in order
     * of appearance. Only the blank check trims; the stored tag keeps its spaces. For example,
     * "pasta, quick" and "pasta,quick" give "pasta", " quick" and "quick".
     */
    private List<String> calculateTags(List<CMWRecipe> list){
        List<String> tagsArray = new ArrayList<>();
        for(CMWRecipe prog: list){
            String[] arr = prog.tags.split(",");
            for(String tag: arr){
                if(TextUtils.isEmpty(tag.trim())) continue;
                if(!tagsArray.contains(tag)){
                    tagsArray.add(tag);
                }
            }
        }
        return tagsArray;
    }

    @Override
    public void onTagSelected(String tag) {
        // A later tap replaces the earlier tag, so only one tag is ever sent back.
        this.selectedTag = tag;
        tagAdapter.setTagSelected(tag);
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by reference against the views kept in initUI.
        if(view == this.buttonSearch) {
            Intent result = new Intent();
            if(this.selectedCategory != null) {
                result.putExtra(FILTER_CATEGORY, selectedCategory);
            }
            if(this.selectedTag != null) {
                result.putExtra(FILTER_TAG, selectedTag);
            }
            setResult(Activity.RESULT_OK, result);
            finish();
        } else if(view == this.buttonReset) {
            // Unlike Close, Reset ends with RESULT_OK and an empty intent, so the caller gets a
            // result with no filter extras.
            Intent result = new Intent();
            setResult(Activity.RESULT_OK, result);
            finish();
        } else if(view == this.buttonClose){
            // No intent is passed, so the caller gets no data with the cancellation.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onCategorySelected(int position) {
        // Phone path: the adapter draws the highlight itself, so the tablet cell underlining in
        // selectCategory is skipped here.
        this.selectedCategory = filtersLabels[position];
        categoryAdapter.setTagSelected(position);
    }
}
