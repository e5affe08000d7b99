/*
 * Shows the recipes for one appliance type in a grid and lets the user narrow them by search text,
 * by a favorites toggle, and by a category or tag chosen in a separate filter activity.
 * onCreateView wires the views and starts LoadDataAsyncTask, which fetches recipes off the main
 * thread for appliance_type, filterCategory and filterTag and then installs a new RecipesAdapter
 * over the result. filter works in memory: it takes the loaded recipes list, keeps the entries
 * that match the text and the favorites state, and hands the subset to the adapter's animateTo. A
 * result from the filter activity stores the new category and tag and reloads from
 * StaticApplianceManager, so text filtering only ever narrows what the last load returned.
 */
package it.pelralix.core.microwave.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.microwave.MWFilterActivity;
import it.pelralix.core.microwave.MWFilterActivityPhone;
import it.pelralix.core.microwave.MWFilterActivityWizard;
import it.pelralix.core.microwave.MWFilterActivityWizardPhone;
import it.pelralix.core.microwave.RecipeActivity;
import it.pelralix.core.microwave.RecipeActivityPhone;
import it.pelralix.core.microwave.RecipeActivityWizard;
import it.pelralix.core.microwave.RecipeActivityWizardPhone;
import it.pelralix.core.microwave.StaticApplianceManager;
import it.pelralix.core.microwave.interfaces.RecipeInterface;
import it.pelralix.core.microwave.services.ResourcesManager;
import it.pelralix.core.microwave.widget.SearchView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A fragment representing a list of Items.
 * <p>
 */
public class RecipesFragment extends Fragment implements View.OnClickListener {

    /**
     * Read from the "appliance_type" argument in onCreate and stays null when no arguments were
     * given. It is passed to every StaticApplianceManager call and to the adapter, and it also
     * decides the phone column count.
     */
    private String appliance_type;
    private RecyclerView recyclerView;
    /**
     * Full list from the last completed load. filter always builds its subsets from this list,
     * never from what the adapter currently shows. It is null until the first load finishes.
     */
    private List<RecipeInterface> recipes;
    private RecipesAdapter recipesAdapter;
    /**
     * Last text passed to filter. It is replayed when the favorites toggle flips so the typed text
     * stays applied.
     */
    private String currentFilter = null;
    /**
     * Request code the adapter uses when it opens a recipe from an Activity context. The result
     * goes to that activity, not to this fragment's onActivityResult.
     */
    public static int RECIPE_FAVORITE_REQUEST_CODE = 300;

    private View progressBar;
    /**
     * With this false, animateTo replaces the adapter's list in one step and refreshes every row
     * instead of running the per-item remove, add and move steps.
     */
    private final static boolean FILTER_ANIMATION = false;
    /**
     * Request code for the filter activity; onActivityResult matches it to read the chosen
     * category and tag.
     */
    private static final int FILTER_INTENT = 111;
    /**
     * Flipped by the favorites icon. When true, filter keeps only recipes whose server id is a key
     * in ResourcesManager's favorites map.
     */
    private boolean onlyFavorite = false;
    private ImageView searchFavorite;
    private SearchView searchView;
    private TextView searchViewText;
    /**
     * Category and tag from the last filter result, passed to the loader. Both are reset to null
     * before a new result is read, so an extra missing from that result clears its old value.
     */
    private String filterCategory;
    private String filterTag;

    private LinearLayout linearView;

    /**
     * Static and shared by every instance, overwritten from R.bool.isTablet each time a view is
     * created.
     */
    public static boolean isTablet = false;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public RecipesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key leaves appliance_type null.
            appliance_type = args.getString("appliance_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_grid, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        progressBar = view.findViewById(R.id.progressBar);
        linearView = (LinearLayout) view.findViewById(R.id.search_container);

        searchView = (SearchView) view.findViewById(R.id.search);
        searchFavorite = (ImageView) view.findViewById(R.id.search_favorite);
        // Taps on the favorites icon and on the search view both go to this fragment's onClick.
        searchFavorite.setOnClickListener(this);
        isTablet = getContext().getResources().getBoolean(R.bool.isTablet);
        // setupSearchView also adds a scroll listener to recyclerView, so it must run after
        // recyclerView and searchView are looked up above.
        setupSearchView();
        searchViewText = (TextView) view.findViewById(R.id.searchText);
        // The whole search container is hidden for appliance types where StaticApplianceManager
        // does not enable recipe search.
        int searchVisibility = StaticApplianceManager.searchViewRecipeEnabled(appliance_type) ? View.VISIBLE : View.GONE;
        linearView.setVisibility(searchVisibility);
        setupRecyclerView(recyclerView);
        if (searchView != null) {
            searchView.hideKeyboard();
        }
        // A fresh load runs every time the view is created, so a recreated view refetches with the
        // current filterCategory and filterTag.
        new LoadDataAsyncTask().execute();
        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the layout manager so the column count follows the resources of the new
        // configuration.
        setupRecyclerView(recyclerView);
        super.onConfigurationChanged(newConfig);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        // Reads the resource again instead of the static isTablet field, so the value matches the
        // current configuration.
        if (getResources().getBoolean(R.bool.isTablet))
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), getTabletColsNum()));
        else
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), getPhoneColsNum()));
    }

    /**
     * Tablets get 2 columns for Hoover and 3 otherwise.
     */
    private int getTabletColsNum() {
        if (CandyApplication.isHoover(getActivity())) {
            return 2;
        }
        return 3;
    }

    /**
     * Phones get a single column for the "smart_steam" type (compared ignoring case) or for
     * Hoover, and 2 columns otherwise.
     */
    private int getPhoneColsNum() {
        if (appliance_type.equalsIgnoreCase("smart_steam"))
            return 1;
        if (CandyApplication.isHoover(getActivity()))
            return 1;
        return 2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding every row makes each star re-read ResourcesManager, so favorites changed on
        // another screen show up when the fragment returns.
        updateFavorites();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Voice results under request code 1234 are read from RecognizerIntent.EXTRA_RESULTS and
        // passed to the search view. Both branches read data without a null check once the result
        // is RESULT_OK.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> textMatchList = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            searchView.setVoiceCommand(textMatchList);
        } else if (requestCode == FILTER_INTENT && resultCode == Activity.RESULT_OK) {
            filterTag = null;
            filterCategory = null;
            String filterString = "";
            if (data.hasExtra("filter.category")) {
                filterCategory = data.getStringExtra("filter.category");
                // The label shows the localized program name, while filterCategory keeps the raw
                // value that goes to the loader.
                filterString = CandyStringUtility.localizedPrograName(filterCategory, getContext());
            }
            if (data.hasExtra("filter.tag")) {
                // A separator is added only when a category label is already present. For example,
                // category "X" and tag "Y" give "<localized X>, Y", and a tag alone gives "Y".
                if(!TextUtils.isEmpty(filterString)) {
                    filterString += ", ";
                }
                filterTag = data.getStringExtra("filter.tag");
                filterString += filterTag;
            }
            updateFilterDisplay(filterString);
            // The filter changes what the loader returns, so the data is fetched again rather than
            // filtered in memory.
            new LoadDataAsyncTask().execute();
        }
    }

    private void updateFilterDisplay(String filterDescription) {
        searchViewText.setText(filterDescription);
    }

    private void setupSearchView() {
        searchView.setSearchManager(this);
        searchView.setVoiceSearchEnable(false);
        // A tap on the search view opens the filter activity through onClick, not a text field.
        searchView.setOnClickListener(this);
        searchView
                .setSearchListener(new SearchView.SearchListener() {

                    @Override
                    public void editAction(String searchText) {
                        filter(searchText);
                    }

                    @Override
                    public void searchAction(String searchText) {
                        filter(searchText);
                    }

                    @Override
                    public void cleanAction() {
                        // Clearing passes an empty string, which makes filter show the full list,
                        // or only the favorites when the toggle is on.
                        String searchText = "";
                        filter(searchText);
                    }

                    @SuppressWarnings("DB")
                    @Override
                    public void backAction() {
                        searchView.hideKeyboard();
                    }

                    @SuppressWarnings("DB")
                    @Override
                    public void onKeyborardEnterEvent(String searchText) {
                        // Hides the keyboard before filtering so the results are not covered.
                        searchView.hideKeyboard();
                        filter(searchText);

                    }

                    @Override
                    public void onFocusChange(boolean focus) {

                    }

                });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any change in scroll state hides the keyboard.
                searchView.hideKeyboard();
            }

        });
        searchView.setSearchEnabled(false);
    }

    /**
     * Matching is a case-insensitive substring test on title, tags or category. For example, "Pas"
     * becomes "pas" and matches a recipe titled "Pasta al forno" or tagged "pasta". Every path
     * ends with animateTo and a scroll to the top. Until the first load has created the adapter,
     * the call does nothing and currentFilter is not stored.
     */
    private void filter(String text) {
        if (recipesAdapter != null) {
            currentFilter = text;
            Map<String, String> favorites = null;

            // The favorites map is fetched only when the toggle is on. Otherwise it stays null and
            // is read only in the branches guarded by onlyFavorite.
            if (onlyFavorite)
                favorites = ResourcesManager.getInstance().getFavorites();

            if (text != null && text.length() > 0) {
                text = text.toLowerCase();
                if (recipesAdapter != null && recipes != null) {

                    List<RecipeInterface> filteredModelList = new LinkedList<>();
                    for (RecipeInterface recipe : recipes) {
                        String title = recipe.getTitle().toLowerCase();
                        String tags = recipe.getTags().toLowerCase();
                        String category = recipe.getCategory().toLowerCase();
                        if (title != null && title.contains(text) || tags != null
                                && tags.contains(text)
                                || category != null
                                && category.contains(text)) {

                            // With the toggle on, a text match counts only if the recipe's server
                            // id is also a favorites key.
                            if (onlyFavorite) {
                                if (favorites.containsKey(recipe.getServerId()))
                                    filteredModelList.add(recipe);
                            } else {
                                filteredModelList.add(recipe);
                            }
                        }
                    }
                    recipesAdapter.animateTo(filteredModelList);
                    recyclerView.scrollToPosition(0);
                }
            } else {
                // With no text and the toggle on, the list is just the favorites, kept in their
                // loaded order.
                if (recipesAdapter != null && recipes != null && onlyFavorite) {
                    List<RecipeInterface> filteredModelList = new LinkedList<>();
                    for (RecipeInterface recipe : recipes) {
                        if (favorites.containsKey(recipe.getServerId()))
                            filteredModelList.add(recipe);
                    }
                    recipesAdapter.animateTo(filteredModelList);
                    recyclerView.scrollToPosition(0);
                } else {
                    // With no text and the toggle off, the adapter gets the master list itself,
                    // not a copy.
                    recipesAdapter.animateTo(recipes);
                    recyclerView.scrollToPosition(0);
                }
            }
        }
    }

    public void updateFavorites() {

        if (recipesAdapter != null) {
            // Rebinding re-reads isFavorite for each row, so the stars match ResourcesManager's
            // current state.
            recipesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == searchView) {
            Intent data = null;
            // The Candy brand opens MWFilterActivity or its Phone variant. Other brands open the
            // Wizard pair. Utility.detectPhone chooses between the two classes it is given.
            if(CandyApplication.isCandy(getActivity()))
                data = new Intent(getContext(), Utility.detectPhone(MWFilterActivity.class, MWFilterActivityPhone.class, getContext()));
            else
                data = new Intent(getContext(), Utility.detectPhone(MWFilterActivityWizard.class, MWFilterActivityWizardPhone.class, getContext()));
            startActivityForResult(data, FILTER_INTENT);
        } else if (view == searchFavorite) {
            // After flipping the toggle, the icon is swapped through Picasso and currentFilter is
            // reapplied so both conditions hold together.
            onlyFavorite = !onlyFavorite;
            int resource = onlyFavorite ? R.drawable.favorite_search_on : R.drawable.favorite_search_off;
            Picasso.with(getContext()).load(resource).noFade().into(searchFavorite);
            filter(currentFilter);
        }
    }

    /**
     * Binds RecipeInterface items to recipe_grid_item rows. Each row shows a favorite star that
     * toggles through ResourcesManager and opens the recipe's detail activity when tapped. mValues
     * is replaced by animateTo or changed by the list operations below, and getItemCount always
     * reports its size.
     */
    public static class RecipesAdapter extends RecyclerView.Adapter<RecipesAdapter.ViewHolder> {

        private List<RecipeInterface> mValues;

        private final TypedValue mTypedValue = new TypedValue();
        String appliance_type;
        Context ctx;

        public RecipesAdapter(Context context, List<RecipeInterface> items, String applianceType) {
            context.getTheme().resolveAttribute(
                    androidx.appcompat.R.attr.selectableItemBackground,
                    mTypedValue, true);
            mValues = items;
            appliance_type = applianceType;
            // ctx is used for localizing categories and loading images during binding.
            ctx = context;
        }

        public RecipeInterface getValueAt(int position) {
            return mValues.get(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recipe_grid_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The recipe is stored on the holder so the click listeners, recreated on every bind,
            // act on the recipe currently bound to the row and not on the one it was created for.
            holder.mBoundRecipe = mValues.get(position);
            holder.title.setText(mValues.get(position).getTitle());

            String categoryEng = mValues.get(position)
                    .getCategory();
            String categoryIta = CandyStringUtility.localizedPrograName(categoryEng, ctx);
            holder.category.setText(categoryIta);

            // The star shows ResourcesManager's state when the row is bound.
            if (ResourcesManager.getInstance().isFavorite(holder.mBoundRecipe.getServerId()))
                holder.favoriteImageView.setImageResource(R.drawable.ic_star);
            else
                holder.favoriteImageView.setImageResource(R.drawable.ic_star_border);

            holder.favoriteAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After fireFavorite, the icon is set from isFavorite again, so it follows the
                    // stored state rather than assuming a plain flip.
                    ResourcesManager.getInstance().fireFavorite(holder.mBoundRecipe.getServerId());
                    if (ResourcesManager.getInstance().isFavorite(holder.mBoundRecipe.getServerId()))
                        holder.favoriteImageView.setImageResource(R.drawable.ic_star);
                    else
                        holder.favoriteImageView.setImageResource(R.drawable.ic_star_border);
                }
            });

            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();

                    Intent intent = null;
                    boolean candy = CandyApplication.isCandy(context);
                    // The "smart_steam" type always opens the Wizard activity. Other types open
                    // RecipeActivity for Candy and the Wizard activity for other brands. The
                    // tablet or phone variant is chosen by the static TipsFragment.isTablet.
                    boolean smartSteam = appliance_type.equalsIgnoreCase("smart_steam");
                    if (TipsFragment.isTablet) {
                        if(smartSteam)
                            intent = new Intent(context, RecipeActivityWizard.class);
                        else
                            intent = new Intent(context, candy ? RecipeActivity.class : RecipeActivityWizard.class);
                    } else {
                        if(smartSteam)
                            intent = new Intent(context, RecipeActivityWizardPhone.class);
                        else
                            intent = new Intent(context, candy ? RecipeActivityPhone.class : RecipeActivityWizardPhone.class);
                    }
                    intent.putExtra("recipe", holder.mBoundRecipe);
                    // When the context is an Activity, it starts the recipe for a result under
                    // RECIPE_FAVORITE_REQUEST_CODE so that activity gets the result. Otherwise it
                    // does a plain start.
                    if(context instanceof Activity) {
                        ((Activity) context).startActivityForResult(intent, RECIPE_FAVORITE_REQUEST_CODE);
                    } else {
                        context.startActivity(intent);
                    }
                }
            });

            // Demo mode loads a bundled drawable found by the recipe's demo image name. Otherwise
            // Glide loads the file at the path StaticApplianceManager builds from the recipe id
            // and appliance type. Exceptions from either loader are caught and ignored, so binding
            // finishes without an image.
            if (CandyApplication.isDemo(ctx)) {
                int ir = CandyUIUtility.getResourceIdWithString(holder.mBoundRecipe.getDemoImageName(),
                        ctx, "");
                try {
                    Picasso.with(ctx).load(ir).noFade().into(holder.mImageView);
                } catch (Exception e) {
                }
            } else {
                String imagePath = StaticApplianceManager.getImagePath(holder.mBoundRecipe.getIdString(), appliance_type);
                File mHeaderImage = new File(imagePath);
                try {
                    Glide.with(ctx).load(mHeaderImage).into(holder.mImageView);
                } catch (Exception e) {
                }
            }
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final ImageView mImageView;
            public final ImageView favoriteImageView;
            public final TextView title;
            public final TextView category;
            public final View favoriteAction;
            public RecipeInterface mBoundRecipe;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mImageView = (ImageView) view.findViewById(R.id.image);
                title = (TextView) view.findViewById(R.id.recipe_title);
                category = (TextView) view.findViewById(R.id.category);
                favoriteImageView = (ImageView) view.findViewById(R.id.favorite);
                favoriteAction = view.findViewById(R.id.favoriteAction);
                Resources resources = view.getResources();
                int color = resources.getColor(R.color.candy_color1);
                favoriteImageView.setColorFilter(color);

            }

            @Override
            public String toString() {
                return super.toString() + " '" + title.getText();
            }
        }

        /**
         * Copies into a new list before removing, so a list handed in through animateTo, such as
         * the fragment's master list, is not shortened.
         */
        public RecipeInterface removeItem(int position) {
            final RecipeInterface model = mValues.get(position);
            List<RecipeInterface> models = new LinkedList<>();
            models.addAll(mValues);
            models.remove(position);
            this.mValues = models;
            notifyItemRemoved(position);
            return model;
        }

        /**
         * Unlike remove and move, this inserts into the current mValues list in place.
         */
        public void addItem(int position, RecipeInterface model) {
            mValues.add(position, model);
            notifyItemInserted(position);
        }

        /**
         * Works on a copy like removeItem. For example, [A, C] with from 0 and to 1 removes A to
         * give [C], then inserts it at 1 to give [C, A].
         */
        public void moveItem(int fromPosition, int toPosition) {
            List<RecipeInterface> models = new LinkedList<>();
            models.addAll(mValues);

            final RecipeInterface model = models.remove(fromPosition);
            this.mValues = models;
            models.add(toPosition, model);
            notifyItemMoved(fromPosition, toPosition);
        }

        public void animateTo(List<RecipeInterface> models) {
            if (FILTER_ANIMATION) {
                applyAndAnimateRemovals(models);
                applyAndAnimateAdditions(models);
                applyAndAnimateMovedItems(models);
            } else {
                // A null list is ignored, so the previous rows stay.
                if (models != null) {
                    this.mValues = models;
                    notifyDataSetChanged();
                }
            }
        }

        private void applyAndAnimateRemovals(List<RecipeInterface> newModels) {
            // Walks backwards so that removing index i does not shift the indices still to be
            // visited.
            for (int i = mValues.size() - 1; i >= 0; i--) {
                final RecipeInterface model = mValues.get(i);
                if (!newModels.contains(model)) {
                    removeItem(i);
                }
            }
        }

        private void applyAndAnimateAdditions(List<RecipeInterface> newModels) {
            // Each missing model is inserted at its index in the new list, after the removals have
            // already dropped the stale entries.
            for (int i = 0, count = newModels.size(); i < count; i++) {
                final RecipeInterface model = newModels.get(i);
                if (!mValues.contains(model)) {
                    addItem(i, model);
                }
            }
        }

        private void applyAndAnimateMovedItems(List<RecipeInterface> newModels) {
            // For example, with mValues [A, B, C] and new [C, A], the removals give [A, C] and
            // nothing is added. At toPosition 1, A sits at 0 and moves to 1, giving [C, A]. At
            // toPosition 0, C is already in place.
            for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
                final RecipeInterface model = newModels.get(toPosition);
                final int fromPosition = mValues.indexOf(model);
                if (fromPosition >= 0 && fromPosition != toPosition) {
                    moveItem(fromPosition, toPosition);
                }
            }
        }

    }


    /**
     * onPreExecute hides the grid and shows the progress bar. doInBackground queries
     * StaticApplianceManager on a worker thread. onPostExecute, back on the main thread, replaces
     * both the master list and the adapter.
     */
    private class LoadDataAsyncTask extends AsyncTask<Void, Void, List<RecipeInterface>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<RecipeInterface> doInBackground(Void... voids) {
            // Uses filterCategory and filterTag as they are when the task runs.
            List<RecipeInterface> recipeList = StaticApplianceManager.getRecipeInterface(appliance_type, filterCategory, filterTag);

            return recipeList;
        }

        @Override
        protected void onPostExecute(List<RecipeInterface> recipes) {
            if (recipes == null) {
                // A null result becomes an empty list, so filter and getItemCount can work on it
                // without null checks.
                recipes = new LinkedList<>();
            }
            RecipesFragment.this.recipes = recipes;
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // A new adapter is built for every load, so the rows show the full result and any
            // earlier search text is not reapplied until filter runs again.
            recipesAdapter = new RecipesAdapter(getActivity(), recipes, appliance_type);
            recyclerView.setAdapter(recipesAdapter);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

}
