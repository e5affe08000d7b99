/*
 * Shows one tip in full: a TipInterface passed as a serializable extra under EXTRA_TIPS supplies
 * the title, image and description. onCreate reads the extra, sets up the toolbar and views, and
 * registers a listener that shows the title in the collapsing toolbar only after the app bar has
 * scrolled at least 150 px. It then calls loadData, which relies on the views already being found.
 */
package it.pelralix.core.microwave;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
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
import it.pelralix.core.microwave.interfaces.TipInterface;

/**
 * This is the tips details activity
 */
public class TipsActivity extends AppCompatActivity {


    /**
     * Intent extra key. The stored value must be Serializable and implement TipInterface, because
     * onCreate casts it to that type.
     */
    public static final String EXTRA_TIPS = "tips";

    // A tip
    private TipInterface tips;

    // The collapsing toolbar
    private CollapsingToolbarLayout collapsingToolbar;

    // Title of the tip
    private TextView titleText;

    // Image of the tip
    private ImageView tipsImage;

    // Content of the tip
    private TextView contentText;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tips);

        // If the extra is missing, tips stays null, and both loadData and the offset listener read
        // it.
        if(getIntent().getSerializableExtra(EXTRA_TIPS) != null) {
            this.tips = (TipInterface) getIntent().getSerializableExtra(EXTRA_TIPS);
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        titleText = (TextView) findViewById(R.id.titleText);
        contentText = (TextView) findViewById(R.id.contentText);

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        tipsImage = (ImageView) findViewById(R.id.backdrop);

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset is 0 when the bar is fully expanded and becomes more negative as
                // it collapses. The title appears only at -150 or below, so -200 shows it while
                // -100 clears it.
                if (verticalOffset == 0) {

                    collapsingToolbar.setTitle("");
                } else if (verticalOffset <= -150) {

                    collapsingToolbar.setTitle(tips.getTitle());
                } else {

                    collapsingToolbar.setTitle("");
                }
            }
        });

        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        switch (itemId) {

            // The up arrow enabled in onCreate closes this activity rather than navigating to a
            // declared parent.
            case android.R.id.home:

                finish();
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }

    }


    /**
     * Fills the bound views from tips, and must run after the findViewById calls in onCreate.
     */
    private void loadData() {

        titleText.setText(tips.getTitle());

        Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);

        titleText.setTypeface(boldTypeface);
        // In demo mode the image is a bundled resource found by the tip's demo image name.
        // Otherwise it is the downloaded file from getImageFile(). Picasso exceptions are caught
        // in both cases, so a failed image load never stops the description from being set.
        if(CandyApplication.isDemo(TipsActivity.this)) {
            int res = CandyUIUtility.getResourceIdWithString(tips.getDemoImageName(), this, "");
            try {
                 /* Load the bundled demo image */
                Picasso.with(this).load(res).noFade().into(tipsImage);
            } catch (Exception e) {

            }

        }else {
            try {
                /* Load the downloaded tip image */
                Picasso.with(this).load(tips.getImageFile()).noFade().into(tipsImage);
            } catch (Exception e) {

            }
        }



        contentText.setText(tips.getDescription());
    }

}
