/*
 * Shows one recipe: a header image in a collapsing toolbar, collapsible info and ingredient
 * sections, and a pager of step fragments. The recipe arrives as the intent extra "recipe" and is
 * kept in the static field recipe, which the static RecipeFragment reads directly to find step
 * images. onCreate runs in a fixed order: getLayout, the recipe read, icon tinting, the toolbar,
 * the header image, the section toggles, then initUI, initStepsView and loadData. loadData depends
 * on the pager and indicator that initStepsView finds. The favourite state lives in the
 * ResourcesManager singleton and is keyed by the recipe's server id. The protected hooks let
 * subclasses swap the layout or extend setup.
 */
package it.pelralix.core.microwave;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.microwave.interfaces.RecipeInterface;
import it.pelralix.core.microwave.interfaces.RecipeStepInterface;
import it.pelralix.core.microwave.services.ResourcesManager;
import it.pelralix.core.microwave.util.DevelopUtils;
import it.pelralix.core.microwave.widget.AnimationLinearLayout;
import it.pelralix.core.microwave.widget.BulletList;
import it.pelralix.core.microwave.widget.PagerIndicator;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class RecipeActivity extends CandyCompactActivity {

    /**
     * Intent extra key under which callers pass a Serializable RecipeInterface.
     */
    public static final String EXTRA_RECIPE = "recipe";

    private AnimationLinearLayout infoList;
    private View infoAction;
    private ImageView infoIcon;
    protected BulletList ingredientsList;
    private ImageView ingredientsIcon;
    private View ingredientsAction;
    /**
     * Static so RecipeFragment, a static nested class, can reach it; it therefore outlives the
     * activity and holds the last recipe assigned.
     */
    protected static RecipeInterface recipe;
    /**
     * White-tinted star icons, swapped on the favourite menu item as its state changes.
     */
    private Drawable favoriteIconOn;
    private Drawable favoriteIconOff;

    private CollapsingToolbarLayout collapsingToolbar;
    private ImageView recipeImage;

    private TextView quantity;
    private TextView cookingType;
    private TextView time;

    private MenuItem favoriteMenu;
    protected TextView titleText;
    protected TextView subtitleText;

    /**
     * Set by onPageSelected and reapplied by loadData.
     */
    private int page = 0;//page selected in the view pager

    private ViewPager mViewPager;

    private StepsPagerAdapter stepsPagerAdapter;

    private PagerIndicator pagerIndicator;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from an overridable hook; any replacement must still contain every view
        // id looked up below.
        setContentView(getLayout());

        Serializable r = getIntent().getSerializableExtra(EXTRA_RECIPE);
        // When the intent carries no recipe, the static field keeps whatever an earlier instance
        // stored.
        if (r != null) {
            recipe = (RecipeInterface) getIntent().getSerializableExtra(EXTRA_RECIPE);
        }

        favoriteIconOn = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_star, null);
        // The drawable is wrapped before tinting so that DrawableCompat.setTint takes effect on
        // all API levels; 0xffffffff is opaque white.
        favoriteIconOn = DrawableCompat.wrap(favoriteIconOn);
        DrawableCompat.setTint(favoriteIconOn, 0xffffffff);

        favoriteIconOff = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_star_border, null);
        favoriteIconOff = DrawableCompat.wrap(favoriteIconOff);
        DrawableCompat.setTint(favoriteIconOff, 0xffffffff);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The up arrow sends android.R.id.home, which onOptionsItemSelected handles by finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        titleText = (TextView) findViewById(R.id.titleText);
        subtitleText = (TextView) findViewById(R.id.subtitleText);


        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        recipeImage = (ImageView) findViewById(R.id.backdrop);
        // Demo builds resolve a bundled drawable from the recipe's demo image name; otherwise the
        // recipe's image file is loaded. In both cases a loading exception is swallowed and the
        // backdrop stays empty.
        if (CandyApplication.isDemo(this)) {
            String imgfN = recipe.getDemoImageName();
            int id = CandyUIUtility.getResourceIdWithString(imgfN, this, "");
            try {
                Picasso.with(this).load(id)
                        .noFade().into(recipeImage);
            } catch (Exception e) {
            }
        } else {
            try {
                Picasso.with(this).load(recipe.getImageFile())
                        .noFade().into(recipeImage);
            } catch (Exception e) {
            }
        }
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. The title appears only from -150 px on, so -100 gives an empty title
                // and -200 shows the recipe title.
                if (verticalOffset == 0) {
                    collapsingToolbar.setTitle("");
                } else if (verticalOffset <= -150) {
                    collapsingToolbar.setTitle(recipe.getTitle());
                } else {
                    collapsingToolbar.setTitle("");
                }

            }
        });

        infoList = (AnimationLinearLayout) findViewById(R.id.infoList);
        infoAction = findViewById(R.id.infoAction);
        infoIcon = (ImageView) findViewById(R.id.infoIcon);
        infoAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling happens only when the list reports itself expandable; the current
                // visibility decides the direction, and the arrow icon is swapped to match.
                if (infoList.isExpandable()) {
                    if (infoList.getVisibility() == View.VISIBLE) {
                        infoList.collapse();
                        Picasso.with(RecipeActivity.this).load(R.drawable.nfc_arrow_open).noFade().into(infoIcon);
                    } else {
                        infoList.expand();
                        Picasso.with(RecipeActivity.this).load(R.drawable.nfc_arrow_close).noFade().into(infoIcon);
                    }
                }
            }
        });
        // The info section starts expanded, with the close arrow shown.
        infoList.expand();
        Picasso.with(this).load(R.drawable.nfc_arrow_close).noFade().into(infoIcon);


        quantity = (TextView) findViewById(R.id.quantity);
        time = (TextView) findViewById(R.id.time);
        cookingType = (TextView) findViewById(R.id.cooking_type);

        ingredientsList = (BulletList) findViewById(R.id.ingredientsList);
        ingredientsIcon = (ImageView) findViewById(R.id.ingredientsIcon);
        ingredientsAction = findViewById(R.id.ingredientsAction);
        ingredientsAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same visibility-driven toggle as the info section, with its own icon
                // pairing.
                if (ingredientsList.isExpandable()) {
                    if (ingredientsList.getVisibility() == View.VISIBLE) {
                        ingredientsList.collapse();
                        Picasso.with(RecipeActivity.this).load(R.drawable.nfc_arrow_close).noFade().into(ingredientsIcon);
                    } else {
                        ingredientsList.expand();
                        Picasso.with(RecipeActivity.this).load(R.drawable.nfc_arrow_open).noFade().into(ingredientsIcon);
                    }
                }
            }
        });

        // initUI is an empty hook here; initStepsView must run before loadData, which uses
        // mViewPager and pagerIndicator.
        initUI();
        initStepsView();
        loadData();
    }

    /**
     * Subclasses can override this to supply another layout with the same view ids.
     */
    protected int getLayout() {
        return R.layout.activity_recipe;
    }

    protected void initStepsView() {
        pagerIndicator = (PagerIndicator) findViewById(R.id.pagerIndicator);
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                page = position;
                pagerIndicator.updateIndicators(page);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Up to five step fragments stay alive: the current one and two on each side.
        mViewPager.setOffscreenPageLimit(2);//lazy load previous and next tab

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // Phones get a negative margin so neighbouring steps overlap, a twentieth of the width in
        // landscape or a tenth in portrait (for example 1080 px gives -108); tablets keep the
        // default.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (!isTablet) {
            int screenOrientation = getResources().getConfiguration().orientation;
            if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                mViewPager.setPageMargin(-(metrics.widthPixels / 20));
            } else {
                mViewPager.setPageMargin(-(metrics.widthPixels / 10));
            }
        }
    }

    protected void loadData() {
        // The recipe's ingredient string is split into list items by DevelopUtils before the
        // bullet list shows them.
        ingredientsList.setItems(DevelopUtils.ingredientStringToLst(recipe.getIngredients()));
        titleText.setText(recipe.getTitle());
        // The subtitle is a localized program name derived from the recipe category, not the raw
        // category.
        String prog = CandyStringUtility.localizedPrograName(recipe.getCategory(), this);
        subtitleText.setText(prog);
        try {
            // A count above 1 gets the plural unit and 1 or less the singular, for example 4 gives
            // "4 " plus MW_PEOPLE; if reading the count throws, the raw quantity is shown with no
            // unit.
            if (recipe.getQuantityInt() > 1) {
                quantity.setText(recipe.getQuantity() + " " + getString(R.string.MW_PEOPLE));
            } else {
                quantity.setText(recipe.getQuantity() + " " + getString(R.string.MW_PERSON));
            }
        } catch (Exception e) {
            quantity.setText(recipe.getQuantity());
        }
        time.setText(recipe.getMinutesLocalized());
        cookingType.setText(recipe.getCooking());


        // One page per recipe step, and the indicator is sized to the same step count.
        stepsPagerAdapter = new StepsPagerAdapter(getSupportFragmentManager(), recipe.getSteps());
        mViewPager.setAdapter(stepsPagerAdapter);
        mViewPager.setCurrentItem(page);
        pagerIndicator.setIndicatorPage(recipe.getSteps().size());
        pagerIndicator.updateIndicators(page);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_recipe, menu);
        // The first inflated item is taken as the favourite action, and its icon reflects the
        // state stored for this recipe's server id.
        favoriteMenu = menu.getItem(0);
        if (ResourcesManager.getInstance().isFavorite(recipe.getServerId())) {
            favoriteMenu.setIcon(favoriteIconOn);
        } else {
            favoriteMenu.setIcon(favoriteIconOff);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_recipe_favorite) {
            // changeFavorite toggles the stored state and returns the new one, so the icon follows
            // it without a second lookup.
            boolean isFavorite = ResourcesManager.getInstance().changeFavorite(recipe.getServerId());
            if (isFavorite) {
                favoriteMenu.setIcon(favoriteIconOn);
            } else {
                favoriteMenu.setIcon(favoriteIconOff);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty hook that onCreate calls before the steps view is set up; subclasses can add view
     * setup here.
     */
    protected void initUI() {

    }

    /**
     * For every item in {@param RecipeStepInterface} creates a
     * {@param RecipeFragment}
     */
    private class StepsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Held by reference; the page count follows the list's size.
         */
        private List<RecipeStepInterface> items;

        public StepsPagerAdapter(FragmentManager supportFragmentManager, List<RecipeStepInterface> items) {
            super(supportFragmentManager);
            this.items = items;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            return RecipeFragment.newInstance(items.get(position));
        }

        @Override
        public int getCount() {
            // Show total pages.
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A page's title is its step description.
            return items.get(position).getDescription();
        }
    }

    /**
     * The fragment to show the content of the selected Recipe Step
     * Each Step have a description, image and stats
     * The information is loaded from {@param RecipeStepInterface} serialized using {@param ARG_RECIPE_STEP}
     */
    public static class RecipeFragment extends Fragment {
        /**
         * The fragment argument holding the recipe step.
         */
        private static final String ARG_RECIPE_STEP = "step";

        ImageView img;

        /**
         * Returns a new instance of this fragment for the given recipe step.
         */
        public static RecipeFragment newInstance(RecipeStepInterface item) {
            RecipeFragment fragment = new RecipeFragment();
            Bundle args = new Bundle();
            // The step goes into the arguments bundle so the fragment can be rebuilt with the same
            // step after recreation.
            args.putSerializable(ARG_RECIPE_STEP, item);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_step_recipe, container, false);


            RecipeStepInterface item = (RecipeStepInterface) getArguments().getSerializable(ARG_RECIPE_STEP);

            ((TextView) rootView.findViewById(R.id.step_description)).setText(item.getDescription());
            img = (ImageView) rootView.findViewById(R.id.step_image);

            View cookingContainer = rootView.findViewById(R.id.step_cooking);

            // Time and power rows appear only for steps that include cooking; otherwise the whole
            // container is removed from the layout.
            if (item.getHasCooking()) {
                cookingContainer.setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.cookingTime)).setText(item.getMinutesLocalized());
                ((TextView) rootView.findViewById(R.id.cookingPower)).setText(item.getWattLocalized());
            } else {
                cookingContainer.setVisibility(View.GONE);
            }


            // The step position is the key for looking up its image on the shared static recipe,
            // not on the step itself.
            int stepNumber = item.getPosition();
            // Demo builds load a bundled drawable found by name, swallowing load errors.
            if (CandyApplication.isDemo(getActivity())) {
                String imgfN = recipe.getStepImageFileForDemo(stepNumber);
                int id = CandyUIUtility.getResourceIdWithString(imgfN, getActivity(), "");
                try {
                    Picasso.with(getActivity()).load(id)
                            .noFade().into(img);
                } catch (Exception e) {

                }
            } else {
                File f = recipe.getStepImageFile(stepNumber);
                // Outside demo mode a missing file hides the image view entirely instead of
                // leaving a blank space.
                if (f.exists()) {
                    try {
                        Picasso.with(getActivity()).load(f)
                                .noFade().into(img);
                    } catch (Exception e) {

                    }
                } else {
                    img.setVisibility(View.GONE);
                }
            }

            return rootView;
        }
    }
}
