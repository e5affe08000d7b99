/*
 * Shows the children of one VacuumSupportModel as a list or grid and sends taps on them to the
 * next screen. startActivity puts the model into the Intent extras. onCreate reads it back, locks
 * the orientation, sets the toolbar title from the model title, and passes the children and type
 * to VacuumSupportDetailRecyclerAdapter with this activity as its listener. The adapter calls
 * onElementSelected, which opens a detail screen, hands a URL to an external viewer, or opens
 * another instance of this same activity, so each nested level adds one activity to the stack.
 */
package it.pelralix.core.vacuumcleaner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.vacuumcleaner.adapters.VacuumSupportDetailRecyclerAdapter;
import it.pelralix.core.vacuumcleaner.models.VacuumSupportModel;

public class VC_00_SupportDetailListActivity extends CandyCompactActivity implements VacuumSupportDetailRecyclerAdapter.VacuumSupportInterface {

    /**
     * Extras key shared by startActivity and onCreate; the model travels as a Parcelable through
     * putExtra and getParcelable.
     */
    private static final String ARGS_ELEMENT = "vacuum.args.element";

    // region Overrides

    public static void startActivity(Activity activity, VacuumSupportModel supportModel){
        Intent intent = new Intent(activity, VC_00_SupportDetailListActivity.class);
        intent.putExtra(ARGS_ELEMENT, supportModel);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait and every other device to landscape.
        boolean isPhone = Utility.isPhone(this);
        if (isPhone){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.activity_vacuum_support_detail_list);

        // Retrieve data
        Bundle extras = getIntent().getExtras();
        VacuumSupportModel supportModel = null;

        if (extras != null){
            supportModel = extras.getParcelable(ARGS_ELEMENT);
        }
        // This covers both a missing extras bundle and a missing model; return stops the rest of
        // onCreate from dereferencing null after finish.
        if (supportModel == null){
            finish();
            return;
        }

        // Init toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called; the
        // built-in title is hidden because the text goes into the custom toolbar_title view.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(CandyStringUtility.internationalize(this, supportModel.title, new String[]{""}));

        // Init recycler view
        VacuumSupportDetailRecyclerAdapter adapter =  new VacuumSupportDetailRecyclerAdapter(this, supportModel.children, supportModel.type);
        adapter.setListener(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.detail_support_list);
        // Tells RecyclerView that changes to the adapter's items do not change the size of the
        // RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        // Type 1 is shown as a grid, every other type as a list
        if(supportModel.type == 1) {
            // On a phone the grid has one column and looks like a list; other devices get three
            // columns.
            int numColumns = Utility.isPhone(this) ? 1 : 3;
            GridLayoutManager layoutManager = new GridLayoutManager(this, numColumns);
            recyclerView.setLayoutManager(layoutManager);
        }else{
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
        }

        recyclerView.setAdapter(adapter);
    }

    // region VacuumSupportInterface

    @Override
    public void onElementSelected(VacuumSupportModel vacuumSupportModel) {
       if(vacuumSupportModel != null) {
           // 3: detail page, 0: web link, otherwise a nested list
           switch (vacuumSupportModel.type) {
               case 3:
                       VC_00_SupportDetailActivity.startActivity(this, vacuumSupportModel);
                   break;
               case 0:
                   // A null or empty url is ignored and no intent is sent.
                   if (!TextUtils.isEmpty(vacuumSupportModel.url)) {
                       Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vacuumSupportModel.url));
                       startActivity(intent);
                   }
                   break;
               default:
                   // Any other type reopens this activity with the selected element, so that
                   // element's children become the next list level.
                   startActivity(this, vacuumSupportModel);
                   break;
           }
       }
    }

    // endregion

    // region Other callbacks

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like back: it finishes this activity, plays the reverse slide,
            // and returns true to mark the item as handled.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // endregion

    // endregion
}
