/*
 * Shows the accessory passed in the EXTRA_ACCESSORY intent extra: its bold title, its image in the
 * collapsing header backdrop and its description. onCreate binds the views, registers a scroll
 * listener that shows the title in the collapsed toolbar only once the app bar has moved up far
 * enough, and then calls loadData to fill everything in. The up arrow closes the screen.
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

import it.pelralix.core.R;
import it.pelralix.core.microwave.interfaces.AccessoryInterface;

public class AccessoryActivity extends AppCompatActivity {

    /**
     * The intent extra must hold a Serializable that implements AccessoryInterface, because it is
     * cast to that type.
     */
    public static final String EXTRA_ACCESSORY = "accessory";

    private AccessoryInterface accessory;

    private TextView titleText;
    private TextView contentText;
    private CollapsingToolbarLayout collapsingToolbar;
    private ImageView tipsImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);

        // get accessory
        if (getIntent().getSerializableExtra(EXTRA_ACCESSORY)!=null) {
            // The extra is read twice, once for the null check and once for the cast.
            accessory = (AccessoryInterface) getIntent().getSerializableExtra(EXTRA_ACCESSORY);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        titleText = (TextView) findViewById(R.id.titleText);
        Typeface face = Typeface.defaultFromStyle(Typeface.BOLD);
        titleText.setTypeface(face);

        contentText = (TextView) findViewById(R.id.contentText);

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        tipsImage = (ImageView) findViewById(R.id.backdrop);

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the header is fully expanded. The toolbar title stays blank
                // there and for any offset between 0 and -150, and shows the accessory title from
                // -150 downwards; for example, -200 shows it and -100 does not.
                if (verticalOffset == 0) {
                    collapsingToolbar.setTitle("");
                } else if (verticalOffset <= -150) {
                    collapsingToolbar.setTitle(accessory.getTitle());
                } else {
                    collapsingToolbar.setTitle("");
                }
            }
        });

        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){

            // The action bar up arrow, enabled in onCreate, just finishes this activity.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void loadData() {

        titleText.setText(accessory.getTitle());


        try {
            // Picasso loads the image asynchronously, and any exception it throws is ignored, so a
            // bad image file leaves the backdrop empty without stopping the title and description
            // from being set.
            Picasso.with(this)
                    .load(accessory.getImageFile())
                    .noFade()
                    .into(tipsImage);
        } catch (Exception e) {}

        contentText.setText(accessory.getDescription());

    }
}
