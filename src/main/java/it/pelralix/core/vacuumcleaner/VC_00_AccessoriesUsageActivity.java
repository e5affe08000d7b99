/*
 * Shows a grid of vacuum-cleaner accessories with a usage percentage for each. The screen opens
 * with a slide-up transition and closes with a slide-down from both the close button and the
 * toolbar home item. onCreate fixes the orientation by device type, then reads demo mode and the
 * shared vacuum cleaner. loadAccessories then builds the model list from three parallel resource
 * arrays before the adapter is created over that list. Demo mode shows random percentages;
 * otherwise the values come from the cleaner, or are reset when there is none.
 */
package it.pelralix.core.vacuumcleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;
import it.pelralix.core.vacuumcleaner.adapters.VacuumAccessoriesRecyclerAdapter;
import it.pelralix.core.vacuumcleaner.models.VacuumAccessoryUsageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VC_00_AccessoriesUsageActivity extends CandyCompactActivity {

   private boolean isDemo = false;
   private CandyVacuumCleaner vacuumCleaner;
   private VacuumAccessoriesRecyclerAdapter mAdapter;
   private List<VacuumAccessoryUsageModel> mAccessories;


   /**
    * A null caller does nothing.
    */
   public static void startActivity(Activity caller) {
      if (caller != null) {
         Intent intent = new Intent(caller, VC_00_AccessoriesUsageActivity.class);
         caller.startActivity(intent);
         caller.overridePendingTransition(R.anim.slide_from_down, R.anim.nothing);
      }
   }

   @SuppressLint("RestrictedApi")
   @Override
   protected void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);

      if (Utility.isPhone(this)) {
         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      } else {
         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      }

      this.isDemo = CandyApplication.isDemo(this);

      setContentView(R.layout.activity_vacuum_accessories_usage);
      // May be null; loadAccessories checks for this and resets each model instead of reading its
      // usage.
      this.vacuumCleaner = Utility.getSharedDataManager(this).getVacuumCleaner();

      findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
            overridePendingTransition(0, R.anim.slide_to_down);
         }
      });
      final TextView titleTextView = (TextView) findViewById(R.id.title);
      RecyclerView accessoriesList = (RecyclerView) findViewById(R.id.accessories_list);

      // One column on phones and two on other devices, decided by the same check that picked the
      // orientation above.
      int columnsNumber = 2;
      if (Utility.isPhone(this))
         columnsNumber = 1;

      accessoriesList.setLayoutManager(new GridLayoutManager(this, columnsNumber));

      // Must run before the adapter is built, because the adapter receives the mAccessories
      // reference, which stays null until loadAccessories assigns it.
      loadAccessories();

      mAdapter = new VacuumAccessoriesRecyclerAdapter(this, mAccessories);
      accessoriesList.setAdapter(mAdapter);

   }

   @Override
   protected void onResume() {
      super.onResume();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      /** MANAGE TOOLBAR BACK BUTTON BEHAVIOR */
      switch (item.getItemId()) {
         case android.R.id.home: {
            finish();
            overridePendingTransition(0, R.anim.slide_to_down);
            return true;
         }
         default:
            return super.onOptionsItemSelected(item);
      }
   }

   private void loadAccessories() {

      // The list is built only when it is missing or empty, so a repeated call keeps the existing
      // models and their usage values.
      if (mAccessories == null || mAccessories.isEmpty()) {

         mAccessories = new ArrayList<>();

         // The name, image and key arrays are paired by index, and the loop bound comes from the
         // name array.
         TypedArray typedName = getResources().obtainTypedArray(R.array.accessories_name_RHAPSODY);
         TypedArray typedImage = getResources().obtainTypedArray(R.array.accessories_image_RHAPSODY);
         TypedArray typedKey = getResources().obtainTypedArray(R.array.accessories_field_RHAPSODY);

         // used to fake random percentage
         int wheelValue = 100;

         for (int i = 0; i < typedName.length(); i++) {
            String name = typedName.getString(i);
            // Uses the rhapsody_tool_2in1_dusting_and_furniture drawable when the image entry
            // holds no resource.
            @DrawableRes int icon = typedImage.getResourceId(i, R.drawable.rhapsody_tool_2in1_dusting_and_furniture);
            String key = typedKey.getString(i);

            VacuumAccessoryUsageModel model = new VacuumAccessoryUsageModel(name, key, icon);

            // Each demo value is drawn from 0 to wheelValue-1 and subtracted from the remainder.
            // For example, drawing 40 leaves 60, so the next value falls between 0 and 59. The
            // remainder never drops below 1, so nextInt always gets a positive bound and the shown
            // values add up to at most 99.
            if (isDemo) {
               Random randomGen = new Random();
               int randomValue = randomGen.nextInt(wheelValue);
               model.usage = String.valueOf(randomValue) + "%";
               wheelValue -= randomValue;
            } else {
               if (vacuumCleaner != null) {
                  // Usage is looked up with the field key taken from the key array, and a percent
                  // sign is appended.
                  model.usage = String.valueOf(vacuumCleaner.getSingleAccessoryUsagePercentage(model.fieldKey)) + "%";
               } else {
                  // reset the value!
                  model.reset();
               }
            }

            mAccessories.add(model);
         }
      }

   }

}
