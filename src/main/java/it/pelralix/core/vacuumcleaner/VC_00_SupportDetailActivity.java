/*
 * Detail screen for one VacuumSupportModel passed as a Parcelable extra. startActivity puts the
 * model in the intent under ARGS_ELEMENT and slides the screen in. onCreate reads the model back
 * and fills the toolbar title, the icon and the description, with the texts translated through
 * CandyStringUtility. The up arrow finishes the screen with the mirrored slide-out animation.
 */
package it.pelralix.core.vacuumcleaner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.vacuumcleaner.models.VacuumSupportModel;

/**
 * Shows one support entry (type 3): its title in the toolbar, its icon and its detail text.
 */
public class VC_00_SupportDetailActivity extends CandyCompactActivity {

    /**
     * Extra key shared by startActivity and onCreate; the model arrives only if both use the same
     * key.
     */
    private static final String ARGS_ELEMENT = "vacuum.args.element";

    public static void startActivity(Activity activity, VacuumSupportModel supportModel){
        Intent intent = new Intent(activity, VC_00_SupportDetailActivity.class);
        // The model travels as a Parcelable and is read back with getParcelable in onCreate.
        intent.putExtra(ARGS_ELEMENT, supportModel);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait, and any other device to landscape.
        if (Utility.isPhone(this)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.activity_vacuum_support_detail);

        Bundle extras = getIntent().getExtras();
        VacuumSupportModel supportModel = null;
        if (extras != null){
            supportModel = extras.getParcelable(ARGS_ELEMENT);
        }
        // Without a model there is nothing to show.
        if (supportModel == null){
            finish();
            return;
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar acts as the action bar with an up arrow. Its built-in title is hidden in
        // favour of the toolbar_title view.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(CandyStringUtility.internationalize(this, supportModel.title, new String[]{""}));

        ImageView icon = (ImageView) findViewById(R.id.image);
        // Entries without an icon (id 0) show no image.
        if (supportModel.resourceIcon != 0) {
            icon.setImageResource(supportModel.resourceIcon);
        } else {
            icon.setVisibility(View.GONE);
        }

        TextView detail = (TextView) findViewById(R.id.description);
        // A detail id of 0 leaves the description as the layout defines it, while an icon id of 0
        // hides the icon.
        if (supportModel.detail != 0) {
            detail.setText(CandyStringUtility.internationalize(this, supportModel.detail, new String[]{""}));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closes with the reverse of the slide used on opening.
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
