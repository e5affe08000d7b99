/*
 * Shows a grid of microwave recipes selected by the key string passed under ALL_RECIPES_KEY: three
 * columns on tablets and one on phones. onCreate shows a wait dialog and, 300 ms later on a Timer
 * thread, loadData reads the recipes from Persistence. It then switches to the UI thread, where
 * onDataLoaded installs the adapter and dismisses the dialog. Each cell shows the title, the
 * localized category, the image file and a favorite icon that toggles through ResourcesManager.
 * Tapping a cell opens the tablet or phone recipe screen, chosen by TipsFragment.isTablet, and
 * passes the recipe under the "recipe" extra.
 */
package it.pelralix.core.microwave;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.microwave.fragments.RecipesFragment;
import it.pelralix.core.microwave.fragments.TipsFragment;
import it.pelralix.core.microwave.services.ResourcesManager;
import it.pelralix.core.models.mw.CMWRecipe;
import it.pelralix.core.persistence.Persistence;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AllRecipesActivity extends AppCompatActivity {

    /**
     * CookingActivity uses this key too, when it opens this screen with its own recipe keys.
     */
    public static String ALL_RECIPES_KEY = "all.recipes";

    private List<CMWRecipe> recipes;
    private RecipesAdapter recipesAdapter;
    /**
     * Stays null when the intent has no ALL_RECIPES_KEY extra and is passed to Persistence as it
     * is.
     */
    private String recipesKeys;

    private RecyclerView recyclerView;

    private ProgressDialog wp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_recipes);
        // ResourcesManager is initialised here, before the adapter's getInstance calls read and
        // toggle favorites.
        ResourcesManager.init(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(R.string.MW_NAVIGATION_RECIPES);

        // An empty list until loadData replaces it, so the recycler shows nothing while the wait
        // dialog is up.
        recipes = new ArrayList<>();

        if (getIntent().hasExtra(ALL_RECIPES_KEY)) {
            recipesKeys = getIntent().getStringExtra(ALL_RECIPES_KEY);
        }

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        setupRecyclerView( recyclerView);

        // The dialog is kept in wp so that onDataLoaded can dismiss it once the data is in place.
        wp = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);

        // loadData runs on this Timer's background thread, not on the UI thread, 300 ms after
        // onCreate.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                loadData();
            }
        }, 300);

    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        // The isTablet boolean resource picks the column count: 3 on tablets, 1 otherwise.
        if ( getResources().getBoolean(R.bool.isTablet) ) {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        }
        else{
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 1));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){

            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // runs off the main thread, then hands the result to the UI thread
    private void loadData() {
        // Replaces the whole list reference; it may come back null, which getItemCount maps to
        // zero items.
        recipes = Persistence.loadRecipesWithKeys(this, MicrowaveActivity.getLanguage("microwave"), recipesKeys);

        // The adapter and the dialog must be touched on the UI thread, so the result is handed
        // over with runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onDataLoaded();
            }
        });
    }


    private void onDataLoaded() {
        recipesAdapter = new RecipesAdapter(this, recipes);
        recyclerView.setAdapter(recipesAdapter);

        // Dismisses the dialog only if it is still showing, then clears wp so a second call does
        // nothing.
        if (wp != null && wp.isShowing()) {
            wp.dismiss();
            wp = null;
        }
    }

    private class RecipesAdapter extends RecyclerView.Adapter<RecipeViewHolder> {

        /**
         * Both arguments are ignored; the adapter reads the activity's recipes field directly on
         * every bind and count.
         */
        public RecipesAdapter(Context ctx, List<CMWRecipe> recipes) {
        }

        @Override
        public RecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recipe_grid_item, parent, false);
            return new RecipeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecipeViewHolder holder, int position) {

            //Get the current recipe
            holder.mBoundRecipe = recipes.get(position);

            // The recipe is stored in the holder so the click listeners below act on the recipe
            // bound at click time, because recycled holders are bound again to other positions.
            holder.title.setText(recipes.get(position).title);

            String category = CandyStringUtility.localizedPrograName(recipes.get(position).category, AllRecipesActivity.this);
            holder.category.setText(category);

            // The icon reflects the favorite state stored by ResourcesManager under the recipe id.
            if (ResourcesManager.getInstance().isFavorite(holder.mBoundRecipe.id)) {
                Picasso.with(AllRecipesActivity.this)
                        .load(R.drawable.favorite_on)
                        .noFade()
                        .into(holder.favoriteImageView);
            } else {
                Picasso.with(AllRecipesActivity.this)
                        .load(R.drawable.favorite_off)
                        .noFade()
                        .into(holder.favoriteImageView);
            }

            // Listeners are set again on every bind, replacing the ones from the holder's previous
            // recipe.
            holder.favoriteAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // switch state
                    ResourcesManager.getInstance().fireFavorite(holder.mBoundRecipe.id);

                    // The state is read again after fireFavorite instead of being assumed, so the
                    // icon always matches what ResourcesManager holds.
                    if (ResourcesManager.getInstance().isFavorite(holder.mBoundRecipe.id)) {
                        Picasso.with(AllRecipesActivity.this)
                                .load(R.drawable.favorite_on)
                                .noFade()
                                .into(holder.favoriteImageView);
                    } else {
                        Picasso.with(AllRecipesActivity.this)
                                .load(R.drawable.favorite_off)
                                .noFade()
                                .into(holder.favoriteImageView);
                    }
                }
            });

            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Context context = v.getContext();

                    Intent intent;

                    // The static TipsFragment.isTablet flag chooses the activity here, not the
                    // isTablet resource used for the grid.
                    if (TipsFragment.isTablet) {
                        intent = new Intent(context, RecipeActivity.class);
                    }
                    else{
                        intent = new Intent(context, RecipeActivityPhone.class);
                    }

                    // The recipe goes in as the result of getInterface() under the "recipe" key,
                    // which both recipe activities read.
                    intent.putExtra("recipe", holder.mBoundRecipe.getInterface());

                    // Only an Activity context can start for a result, so it uses
                    // RECIPE_FAVORITE_REQUEST_CODE; any other context falls back to a plain start.
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(intent, RecipesFragment.RECIPE_FAVORITE_REQUEST_CODE);
                    } else {
                        context.startActivity(intent);
                    }

                }
            });

            // The image file path is built from the recipe's id_string and the "microwave"
            // appliance type.
            String path = StaticApplianceManager.getImagePath(holder.mBoundRecipe.id_string, "microwave");
            File file= new File(path);

            // Picasso errors are swallowed, so a missing image file leaves the image view
            // unchanged.
            try {
                Picasso.with(AllRecipesActivity.this)
                        .load(file)
                        .noFade()
                        .into(holder.mImageView);
            }catch (Exception e){
            }
        }

        @Override
        public int getItemCount() {
            // Returns zero when Persistence returned no list.
            return recipes == null ? 0 : recipes.size();
        }
    }

    /**
     * Caches the cell's views once per inflated layout, so binding does not repeat findViewById.
     */
    private class RecipeViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final ImageView mImageView;
        public final TextView title;
        public final TextView category;
        public CMWRecipe mBoundRecipe;

        public final ImageView favoriteImageView;
        public final View favoriteAction;

        public RecipeViewHolder(View view) {
            super(view);
            mView = view;

            mImageView = (ImageView) view.findViewById(R.id.image);

            title = (TextView) view.findViewById(R.id.recipe_title);
            category = (TextView) view.findViewById(R.id.category);

            favoriteImageView = (ImageView) view.findViewById(R.id.favorite);
            favoriteAction = view.findViewById(R.id.favoriteAction);
        }
    }

}
