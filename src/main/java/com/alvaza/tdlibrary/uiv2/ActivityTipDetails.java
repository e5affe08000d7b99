/*
 * Shows one tip's image, title and description, plus a button that opens its video link when one
 * exists. startActivity stores the TipItem as a serializable extra under a private key, and
 * onCreate reads it back under the same key, so callers must launch the screen through that
 * method. The left button in the nav bar closes the screen.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityTipDetailBinding;
import com.alvaza.tdlibrary.models.TipItem;

public class ActivityTipDetails extends BaseActivityV2 {

    /**
     * This key is used both to write and to read the extra, which keeps the two sides matched.
     */
    private static final String TIP_ITEM = "TIP_ITEM";

    public ActivityTipDetails(){
    }

    public static void startActivity(Context context, TipItem tipItem){
        Intent i = new Intent(context, ActivityTipDetails.class);
        i.putExtra(TIP_ITEM, tipItem);
        // NEW_TASK allows launching from a context that is not an activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and gives typed access to its nav bar, image, texts and
        // link button.
        final V2ActivityTipDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.v2_activity_tip_detail);
        binding.navBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The extra comes back as a deserialized copy of the TipItem that the caller passed.
        final TipItem tipItem = (TipItem)getIntent().getSerializableExtra(TIP_ITEM);
        // imageResource is treated as a URI string and parsed before it is given to the image
        // view.
        binding.imageView.setImageURI(Uri.parse(tipItem.imageResource));
        binding.tvTitle.setText(tipItem.title);
        binding.tvDescription.setText(tipItem.content);

        // With no link the button is set to GONE and takes no space; with a link, an ACTION_VIEW
        // intent lets any app that handles the URI open it.
        if(tipItem.youtubeLink != null){
            binding.openLinkYoutube.setVisibility(View.VISIBLE);
            binding.openLinkYoutube.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(tipItem.youtubeLink));
                    startActivity(i);
                }
            });
        }
        else {
            binding.openLinkYoutube.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
