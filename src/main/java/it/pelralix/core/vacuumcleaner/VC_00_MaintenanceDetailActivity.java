/*
 * Displays one maintenance detail page as a toolbar title over a list of items, and lets the user
 * open a further page of the same kind. The page is a VacuumMaintenanceDetailModel passed as a
 * parcelable extra. When none arrives, onCreate leaves at once through onBackPressed. The adapter
 * is told whether more info exists, and its showMore callback starts a new instance of this
 * activity with the nested model, so pages chain as deep as the models nest.
 */
package it.pelralix.core.vacuumcleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;
import it.pelralix.core.vacuumcleaner.adapters.VacuumMaintenanceDetailRecyclerAdapter;
import it.pelralix.core.vacuumcleaner.models.VacuumMaintenanceAbstractModel;
import it.pelralix.core.vacuumcleaner.models.VacuumMaintenanceDetailModel;

public class VC_00_MaintenanceDetailActivity extends CandyCompactActivity implements VacuumMaintenanceDetailRecyclerAdapter.VacuumMaintenanceDetailListener {

   private static final String ARGS_VACUUM_TYPE = "vacuum.args.vacuumtype";
   private static final String ARGS_MAINTENANCE_TYPE = "vacuum.args.maintenancetype";
   private static final String ARGS_MAINTENANCE_TITLE = "vacuum.args.maintenancetitle";
   private static final String ARGS_DETAIL = "vacuum.args.detail";

   private VacuumMaintenanceDetailModel mDetailModel;

   public static void startActivity(Activity caller, CandyVacuumCleaner.InterfaceType interfaceType, VacuumMaintenanceAbstractModel mainModel) {
      Intent intent = new Intent(caller, VC_00_MaintenanceDetailActivity.class);
      intent.putExtra(ARGS_VACUUM_TYPE, interfaceType.key);
      intent.putExtra(ARGS_MAINTENANCE_TYPE, mainModel.type.name());
      intent.putExtra(ARGS_MAINTENANCE_TITLE, mainModel.title);

      caller.startActivity(intent);
      caller.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
   }

   /**
    * The model goes in as a parcelable under ARGS_DETAIL, the same key that onCreate reads back
    * with getParcelable.
    */
   public static void startActivity(Activity caller, VacuumMaintenanceDetailModel detailModel) {
      Intent intent = new Intent(caller, VC_00_MaintenanceDetailActivity.class);
      intent.putExtra(ARGS_DETAIL, detailModel);

      caller.startActivity(intent);
      caller.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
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

      setContentView(R.layout.activity_vacuum_maintenance_detail);

      /** load model **/
      Bundle args = getIntent().getExtras();

      // Missing extras or a missing key leave mDetailModel null, which the next check turns into
      // an immediate back navigation.
      if (args != null && args.containsKey(ARGS_DETAIL)) {
         mDetailModel = (VacuumMaintenanceDetailModel) args.getParcelable(ARGS_DETAIL);
      }

      // The return stops setup before the toolbar and adapter code, which reads fields of the
      // model.
      if (mDetailModel == null) {
         onBackPressed();
         return;
      }

      Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
      setSupportActionBar(toolbar);

      // Relies on setSupportActionBar having just installed the layout's toolbar, so
      // getSupportActionBar returns it here.
      getSupportActionBar().setHomeButtonEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);

      // A null or empty title leaves the toolbar title view with whatever text the layout gives
      // it.
      if (!TextUtils.isEmpty(mDetailModel.title)) {
         TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
         title.setText(mDetailModel.title);
      }
      RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

      // The third argument tells the adapter whether a more-info entry exists; its showMore
      // callback goes to this activity through the listener set next.
      VacuumMaintenanceDetailRecyclerAdapter adapter = new VacuumMaintenanceDetailRecyclerAdapter(this, mDetailModel.items, mDetailModel.moreInfo != null);
      adapter.setListener(this);
      recyclerView.setAdapter(adapter);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      /** MANAGE TOOLBAR BACK BUTTON BEHAVIOR */
      switch (item.getItemId()) {
         // Up closes this page with the reverse of the slide used by both startActivity overloads.
         case android.R.id.home: {
            this.finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            return true;
         }
         default:
            return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public void showMore() {

      // Both checks repeat the condition passed to the adapter, so a callback that arrives when
      // there is no nested page does nothing.
      if (mDetailModel != null) {
         if (mDetailModel.moreInfo != null) {
            startActivity(this, mDetailModel.moreInfo);
         }
      }
   }
}
