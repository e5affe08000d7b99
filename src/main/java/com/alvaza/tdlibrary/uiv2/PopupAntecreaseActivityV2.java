/*
 * Shows a fixed information pop-up for one of two dryer options, chosen by a Type passed in at
 * start. startNewActivity stores the Type's int value in the extras under "TYPE", and onCreate
 * maps that int back to a Type. onCreate then fills the shared dryer-level layout with that
 * option's title and text. Both types use the same header image, and the navigation bar's right
 * button closes the pop-up.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityPopupDryerLevelBinding;
import com.alvaza.tdlibrary.utils.StringUtils;
import com.alvaza.tdlibrary.utils.Utilities;

public class PopupAntecreaseActivityV2 extends BaseActivityV2
{
    /**
     * The int value travels in the Bundle instead of the enum itself, so each constant needs a
     * distinct value for onCreate to compare against.
     */
    public enum Type
    {
        ANTICREASE(0),
        BESTIRONING(1);
        private final int value;
        Type(int value)
        {
            this.value = value;
        }
    }

    public static void startNewActivity(Context context, Type type)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type.value);
        Utilities.safeStartNewActivityWithBundle(context,
                PopupAntecreaseActivityV2.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The type stays ANTICREASE when there are no extras. It also stays ANTICREASE when the
        // key is missing, because getInt then returns 0, and when the value matches neither
        // constant.
        Type type = Type.ANTICREASE;
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            int value = getIntent().getExtras().getInt("TYPE");
            if(value == Type.ANTICREASE.value) type = Type.ANTICREASE;
            if(value == Type.BESTIRONING.value) type = Type.BESTIRONING;
        }
        V2ActivityPopupDryerLevelBinding binding =
                DataBindingUtil.setContentView(this, R.layout.v2_activity_popup_dryer_level);
        binding.imgTitle.setImageResource(R.drawable.inf_antipiega);
        // Only the title and body texts differ between the two types; the image and the close
        // behaviour are shared.
        if(type == Type.BESTIRONING)
        {
            binding.contentTitle.setText(StringUtils.getResourceStringByName("TD_OPTION_BESTIRONING"));
            binding.contentText.setText(StringUtils.getResourceStringByName("INFO_BESTIRONING"));
        }
        else
        {
            binding.contentTitle.setText(StringUtils.getResourceStringByName("PROGRAM_ANTICREASE"));
            binding.contentText.setText(StringUtils.getResourceStringByName("INFO_ANTICREASE"));
        }
        binding.navBar.setOnRightButtonClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
    }
}
