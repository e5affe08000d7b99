/*
 * Shows the saved details of one bottle chosen on the inventory screen. onCreate locks the
 * orientation according to the wc_phone resource, reads the bottle id from the intent extras,
 * finds that bottle in the list from PreferenceManager and fills each field. A year or size of
 * zero is shown as blank. When the intent carries no extras, no field is filled and the back
 * button gets no listener.
 */
package com.example.wclibrary.ui;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.example.wclibrary.R;
import com.example.wclibrary.databinding.WcActivityInventoryDetailsBinding;
import com.example.wclibrary.manager.PreferenceManager;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.models.WCBottle;
import com.example.wclibrary.ui.base.BaseActivity;
import com.example.wclibrary.utils.StringUtils;

public class InventoryDetailsActivityWC extends BaseActivity {

    private WcActivityInventoryDetailsBinding binding;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);

        // The wc_phone resource selects portrait where it is true and landscape otherwise.
        if (getResources().getBoolean(R.bool.wc_phone)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }

        binding = DataBindingUtil.setContentView(this, R.layout.wc_activity_inventory_details);

        binding.toolBarTitle.setText(StringUtils.getResourceStringByName("home_inventory_title"));

        Bundle mBundle = getIntent().getExtras();

        if(mBundle != null){
            // getInt returns 0 when the key is absent.
            int bottleCode = mBundle.getInt("bottle");
            // Default kept when no saved bottle has this id, so the fields below then read from a
            // freshly constructed WCBottle.
            WCBottle bottle = new WCBottle();

            // Linear search over the loaded list; the first bottle with a matching id wins.
            for (WCBottle b1 : PreferenceManager.loadList()) {
                    if (b1.id == bottleCode){
                        bottle = b1;
                        break;
                    }
            }

                binding.wineNameTitle.setText(bottle.name);
            binding.productName.setText(bottle.productName);
                // Only counts above one use the plural format, so 3 gives the plural text with 3
                // while 0 and 1 use the singular text.
                binding.numOfBottles.setText(bottle.numberOfBottles > 1 ? String.format(StringUtils.getResourceStringByName("inventory_edit_bottle_number_plural"),
                        (bottle.numberOfBottles)) : String.format(StringUtils.getResourceStringByName("inventory_edit_bottle_number"),
                        (bottle.numberOfBottles)));
                // Glide loads the stored URI string only when it is non-empty; CENTER_CROP then
                // fills the image view.
                if (!TextUtils.isEmpty(bottle.image)) {
                    Glide.with(getApplication()).load(Uri.parse(bottle.image)).into(binding.wineImage);
                    binding.wineImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }


            // Without a category only the type name shows; with one, the type and category names
            // are joined across two lines with a slash.
            binding.wineCategory.setText(bottle.categoryId == null? bottle.typeId.getName() : String.format("%s /\n%s", bottle.typeId.getName(), bottle.categoryId.getName()));
            // A year of 0 is shown as blank text.
            binding.wineDate.setText(bottle.year == 0? "" : String.valueOf(bottle.year));
            // Degrees are always shown with a degree sign, zero included.
            binding.degrees.setText(String.format("%s°", String.valueOf(bottle.degrees)));
            binding.whereFrom.setText(bottle.whereFrom);
            // A size of 0 is shown blank; any other value gets an l suffix.
            binding.dimension.setText(bottle.dimension.getDimension() == 0? "" : String.format("%sl", String.valueOf(bottle.dimension.getDimension())));
            binding.note.setText(bottle.notes);
            binding.grapesContent.setText(bottle.grapes != null ? bottle.grapes : "");

            // The non-candy variant replaces each field's leading icon; the candy variant only
            // sets a placeholder background behind the bottle image.
            if (!WineCoolerManager.getInstance().isCandy()) {
                binding.degrees.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ico_info_formato_hoover), null, null, null);
                binding.degrees.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ico_info_gradazione_hoover), null, null,null);
                binding.numOfBottles.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ico_info_bottiglie_hoover), null, null, null);
                binding.whereFrom.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ico_info_luogo_hoover), null, null, null);
                binding.dimension.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ico_info_formato_hoover), null, null, null);
                binding.wineCategory.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ico_info_tipo_hoover), null, null, null);
                binding.wineDate.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ico_info_anno_hoover), null, null, null);

            } else {
                binding.wineImage.setBackgroundResource(R.mipmap.img_placeholder_bottle);
            }

            // The toolbar back button is wired only inside this branch, so it has no listener when
            // there are no extras.
            binding.leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
