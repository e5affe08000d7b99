/*
 * Shows one microwave cooking entry passed as a serialized CMWCooking under EXTRA_COOKING. It
 * displays the title, a description with an expand and collapse link, the localized time and
 * power, a collapsible bullet list of extra info, and a header image. The image is a bundled
 * drawable in demo mode and a file otherwise. onCreate binds the views and their listeners, then
 * calls loadData on the main thread. loadData fills the views and loads the recipes named by
 * cooking.recipeKeys. If any exist, the first is shown as a preview card that opens it, and a link
 * opens the recipe list screen with the same keys.
 */
package it.pelralix.core.microwave;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.microwave.util.DevelopUtils;
import it.pelralix.core.microwave.widget.BulletList;
import it.pelralix.core.microwave.widget.ExpandableTextView;
import it.pelralix.core.models.mw.CMWCooking;
import it.pelralix.core.models.mw.CMWRecipe;
import it.pelralix.core.persistence.Persistence;

import java.util.List;

public class CookingActivity extends AppCompatActivity {

    /**
     * Recipes named by cooking.recipeKeys, loaded in loadData; only the first one is previewed.
     */
    private List<CMWRecipe> recipes;

    public static final String EXTRA_COOKING = "cooking";

    /**
     * Read from the intent in onCreate; the scroll listener, the recipe link and loadData all read
     * it.
     */
    private CMWCooking cooking;

    private TextView titleText;
    private ExpandableTextView cookingText;
    private CollapsingToolbarLayout collapsingToolbar;
    private ImageView cookingImage;

    private BulletList infoList;

    /**
     * True while the action label shows the expand string. Each tap flips it, updates the label
     * and inverts the text, so the label and the text state stay paired.
     */
    private boolean cookingTextExpand = true;
    private TextView cookingTextAction;

    private TextView cookingTime;
    private TextView cookingPower;

    private View infoAction;
    private ImageView infoIcon;

    private View cookingRecipeLayout;
    private TextView cookingGotoRecipe;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooking);

        // get cooking
        if (getIntent().getSerializableExtra(EXTRA_COOKING)!=null) {
            cooking = (CMWCooking) getIntent().getSerializableExtra(EXTRA_COOKING);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        titleText = (TextView) findViewById(R.id.titleText);

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        cookingImage = (ImageView) findViewById(R.id.backdrop);

        cookingTime = (TextView) findViewById(R.id.cookingTime);
        cookingPower = (TextView) findViewById(R.id.cookingPower);

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Same rule as the accessory screen: blank title when expanded or moved up less
                // than 150 px, and the cooking title from an offset of -150 downwards.
                if (verticalOffset == 0) {
                    collapsingToolbar.setTitle("");
                } else if (verticalOffset <= -150) {
                    collapsingToolbar.setTitle(cooking.title);
                } else {
                    collapsingToolbar.setTitle("");
                }
            }
        });

        infoList = (BulletList) findViewById(R.id.infoList);
        infoAction = findViewById(R.id.infoAction);
        infoIcon = (ImageView) findViewById(R.id.infoIcon);

        infoAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list's current visibility decides the direction: a visible list collapses
                // and shows the plus icon, while a hidden one expands and shows the close icon.
                if (infoList.getVisibility()==View.VISIBLE){
                    infoList.collapse();

                    Picasso.with(CookingActivity.this)
                            .load(R.drawable.plus)
                            .noFade()
                            .into(infoIcon);
                }
                else{
                    infoList.expand();

                    Picasso.with(CookingActivity.this)
                            .load(R.drawable.close)
                            .noFade()
                            .into(infoIcon);
                }
            }
        });

        cookingText = (ExpandableTextView) findViewById(R.id.cookingText);
        cookingTextAction = (TextView) findViewById(R.id.cookingTextAction);

        // Sets the initial label, the expand string, before any tap.
        setupExpandCollapse(cookingTextExpand);


        findViewById(R.id.cookingTextActionLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters: the flag flips first so that setupExpandCollapse shows the label
                // for the new state, and then the text itself inverts.
                cookingTextExpand = !cookingTextExpand;
                setupExpandCollapse(cookingTextExpand);
                cookingText.invertText();
            }
        });

        cookingRecipeLayout = findViewById(R.id.cookingRecipeLayout);
        cookingGotoRecipe = (TextView) findViewById(R.id.cookingGotoRecipe);

        cookingGotoRecipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity act = CookingActivity.this;
                // Utility.detectPhone picks between the tablet and phone list activities for this
                // context.
                Intent showRecipesIntent = new Intent(CookingActivity.this, Utility.detectPhone(AllRecipesActivity.class, AllRecipesActivityPhone.class, CookingActivity.this));
                // Passes the same recipe keys, so the list screen loads exactly the recipes this
                // cooking refers to.
                showRecipesIntent.putExtra(AllRecipesActivity.ALL_RECIPES_KEY, cooking.recipeKeys);
                act.startActivity(showRecipesIntent);
            }
        });

        loadData();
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

    private void loadData() {

        // The cleaned extra info goes through DevelopUtils.infoStringToLst to become the bullet
        // list items.
        infoList.setItems(DevelopUtils.infoStringToLst(cooking.getCleanExtraInfo()));

        titleText.setText(cooking.title);

        Typeface face = Typeface.defaultFromStyle(Typeface.BOLD);

        cookingText.setText(cooking.description);

        // The action link appears only when the text is both expandable and trimmable; INVISIBLE
        // still keeps its space in the layout.
        if (cookingText.isExpandable() && cookingText.isTrimmable()) {
            cookingTextAction.setVisibility(View.VISIBLE);
        } else {
            cookingTextAction.setVisibility(View.INVISIBLE);
        }

        cookingTime.setText(cooking.getMinutesLocalized(this));
        cookingPower.setText(cooking.getWattLocalized(this));

        // In demo mode the header comes from a drawable resource found by the name getImageForDemo
        // returns; otherwise it comes from the cooking's image file.
        if (CandyApplication.isDemo(this)) {
            int imageResource = CandyUIUtility.getResourceIdWithString(cooking.getImageForDemo(), this, "");
            try {
                Picasso.with(this)
                        .load(imageResource)
                        .noFade()
                        .into(cookingImage);
            } catch (Exception e) {
                // Empty
            }
        }
        else{
            try {
                Picasso.with(this)
                        .load(cooking.getImageFile())
                        .noFade()
                        .into(cookingImage);
            } catch (Exception e) {
                // Empty
            }
        }

        // Unlike AllRecipesActivity, this load runs synchronously on the main thread inside
        // onCreate.
        recipes = Persistence.loadRecipesWithKeys(this, MicrowaveActivity.getLanguage("microwave"), cooking.recipeKeys);

        // With a null or empty result the whole recipe section is hidden and no preview listeners
        // are set.
        if (recipes!=null && recipes.size()>0) {
            cookingRecipeLayout.setVisibility(View.VISIBLE);

            // The underline span covers the whole string, from 0 to its length.
            Spannable spanNotFormat = new SpannableString (this.getString(R.string.MW_SHOW_ALL_RECIPES));
            spanNotFormat.setSpan(new UnderlineSpan(), 0, spanNotFormat.length(), 0);

            cookingGotoRecipe.setText(spanNotFormat);

            // Final so the click listener below can capture it.
            final CMWRecipe recipe = recipes.get(0);

            // Opens the tablet or phone recipe screen with the recipe under the "recipe" key, and
            // does not wait for a result.
            findViewById(R.id.recipeItemRootLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Class<RecipeActivity> classTab =  RecipeActivity.class;
                    Class<RecipeActivityPhone> classPhone = RecipeActivityPhone.class;
                    Context ctx= view.getContext();
                    Intent i = new Intent(ctx, Utility.detectPhone(classTab, classPhone, ctx));
                    i.putExtra("recipe", recipe.getInterface());
                    ctx.startActivity(i);
                }
            });


            // The preview card reuses the grid cell views but hides its favorite icon.
            findViewById(R.id.favorite).setVisibility(View.GONE);

            TextView recipeTitleTextView = (TextView) findViewById(R.id.recipe_title);
            recipeTitleTextView.setText(recipe.title);

            TextView recipeCategoryTextView = (TextView) findViewById(R.id.category);
            // The category is shown as getCategory returns it, without the localization
            // AllRecipesActivity applies.
            recipeCategoryTextView.setText(recipe.getInterface().getCategory());

            ImageView recpImage = (ImageView) findViewById(R.id.image);

            // The same demo test as the header: a named drawable in demo mode, the recipe's image
            // file otherwise, with load errors ignored.
            if (CandyApplication.isDemo(this)) {
                int imageResource = CandyUIUtility.getResourceIdWithString(recipe.getInterface().getDemoImageName(), this, "");
                try {
                    Picasso.with(this)
                            .load(imageResource)
                            .noFade()
                            .into(recpImage);
                } catch (Exception e) {
                }
            } else {
                try {
                    Picasso.with(this)
                            .load(recipe.getInterface().getImageFile())
                            .noFade()
                            .into(recpImage);
                } catch (Exception e) {
                }
            }


        }
        else{
            cookingRecipeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the underlined action label: the expand string when value is true, the collapse
     * string when it is false.
     */
    private void setupExpandCollapse(boolean value) {

        String ex = this.getString(R.string.MW_EXPAND);
        String col = this.getString(R.string.MW_COLLAPSE);

        String sourceString = value ? ex : col;

        Spannable spanNotFormat = new SpannableString (sourceString);
        spanNotFormat.setSpan(new UnderlineSpan(), 0, spanNotFormat.length(), 0);

        cookingTextAction.setText(spanNotFormat);
    }

}
