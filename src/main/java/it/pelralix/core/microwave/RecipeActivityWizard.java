/*
 * Shows one recipe's details and presents its steps as swipeable pages, one per step. initUI binds
 * the header views, loads their icons with Picasso and keeps the page indicator in step with the
 * pager. loadData then fills the title, category, dose and other header fields, and hands the step
 * list to RecipeAdapter. RecipeAdapter builds each page from getStepView. initUI has to run before
 * loadData, because loadData and getStepView use the views and the inflater that initUI stores.
 */
package it.pelralix.core.microwave;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.microwave.interfaces.RecipeStepInterface;
import it.pelralix.core.microwave.util.DevelopUtils;
import it.pelralix.core.microwave.widget.PagerIndicator;

import java.util.List;

public class RecipeActivityWizard extends RecipeActivity {

  private ImageView caloriesImage;
  private TextView caloriesValue;
  private ImageView doseImage;
  private TextView doseValue;
  private LinearLayout listSteps;
  private ImageView timeImage;
  private TextView timeValue;

  private ViewPager    mViewPager;
  private PagerIndicator pagerIndicator;

    LayoutInflater inflater;

    private List<RecipeStepInterface> stepsModel;


  @Override
  protected void initUI() {
    // The parent's setup runs first, and only then does this class bind its own views.
    super.initUI();

      caloriesImage       = findViewById(R.id.calories_image);
      caloriesValue       = findViewById(R.id.calories_value);
      timeImage           = findViewById(R.id.time_image);
      timeValue           = findViewById(R.id.time_value);
      doseImage           = findViewById(R.id.dose_image);
      doseValue           = findViewById(R.id.dose_value);

      Picasso.with(this).load(R.drawable.sv_icon_cooking).noFade().into(caloriesImage);
      Picasso.with(this).load(R.drawable.sv_icon_time).noFade().into(timeImage);
      Picasso.with(this).load(R.drawable.sv_icon_people).noFade().into(doseImage);

    listSteps       = findViewById(R.id.steps_container);

    pagerIndicator  = findViewById(R.id.pagerIndicator);
    mViewPager      = findViewById(R.id.viewPager);

      inflater = getLayoutInflater();

      // Of the three callbacks, only onPageSelected is used, so the highlighted indicator follows
      // the visible page; the scroll callbacks do nothing.
      mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
          @Override public void onPageScrolled(int i, float v, int i1) {}

          @Override
          public void onPageSelected(int position) {
              pagerIndicator.updateIndicators(position);
          }

          @Override
          public void onPageScrollStateChanged(int state) {}
      });

  }

  @Override
  protected int getLayout() {
    return R.layout.activity_recipe_wizard;
  }


  @Override
  protected void loadData() {
    ingredientsList.setItems(DevelopUtils.ingredientStringToLst(recipe.getIngredients()));
    titleText.setText(recipe.getTitle());

    String cat = CandyStringUtility.localizedPrograName(recipe.getCategory(), this);

    subtitleText.setText(cat);

    Typeface titleTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
    subtitleText.setTypeface(titleTypeface);
    titleText.setTypeface(titleTypeface);

    try {
      // A quantity above one takes the plural unit string, so 4 gives "4 " plus MW_PEOPLE and 1
      // gives "1 " plus MW_PERSON. If getQuantityInt throws for any reason, the raw quantity text
      // is shown with no unit.
      if (recipe.getQuantityInt() > 1) {
        doseValue.setText(recipe.getQuantity() + " " + getString(R.string.MW_PEOPLE));
      } else {
        doseValue.setText(recipe.getQuantity() + " " + getString(R.string.MW_PERSON));
      }
    }catch (Exception e){
      doseValue.setText(recipe.getQuantity());
    }
    timeValue.setText(String.valueOf(recipe.getQuantityInt()));
    caloriesValue.setText(recipe.getCooking());

    // The number of indicator dots comes from the step count. Dot 0 is highlighted because a fresh
    // pager opens on its first page.
    stepsModel = recipe.getSteps();
    pagerIndicator.setIndicatorPage(stepsModel.size());
    pagerIndicator.updateIndicators(0);

    // The adapter gets the same list as the indicator, so the page count and the dot count match.
    mViewPager.setAdapter(new RecipeAdapter(getSupportFragmentManager(),stepsModel));

    for (final RecipeStepInterface item : stepsModel) {
    }
  }

    /**
     * Inflates one step cell. attachToRoot is false, so listSteps only supplies layout parameters
     * and the view is not added to it. The label joins SV_STEP and the step's position, so
     * position 3 gives "<SV_STEP> 3".
     */
    private View getStepView(RecipeStepInterface step){

        View view = inflater.inflate(R.layout.cell_mw_recipe_step,listSteps,false);

        String num  = getString(R.string.SV_STEP)+ " "+step.getPosition();
        String desc = step.getDescription();

        TextView numv = view.findViewById(R.id.mw_recipe_step_num);
        TextView descv = view.findViewById(R.id.mw_recipe_step_text);

        Typeface titleTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
        numv.setTypeface(titleTypeface);

        numv.setText(num);
        descv.setText(desc);

        return view;
    }

    @Override
    protected void initStepsView(){}

    /**
     * A page that shows a view built by the activity instead of inflating a layout of its own.
     */
    public static class PageFragment  extends Fragment {

        View view;

        public PageFragment(View v){
            this.view = v;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            return view;
        }
    }

    /**
     * Declared as an inner, non-static class so that getItem can call the activity's getStepView.
     * FragmentPagerAdapter asks for each page by position when it needs it.
     */
    public class RecipeAdapter extends FragmentPagerAdapter {

        private List<RecipeStepInterface> items;

        public RecipeAdapter(FragmentManager fm,List<RecipeStepInterface> input) {
            super(fm);
            this.items = input;
        }

        @Override
        public Fragment getItem(int position) {

            // Each call builds a new step view from the item at that position.
            return new PageFragment(getStepView(items.get(position)));
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles, so every position returns an empty string.
            return "";
        }
    }

}
