/*
 * Shows a fixed information pop-up about drying time. It reuses the dryer-level layout with its
 * own image and its own title and body resource names. startNewActivity sends an empty Bundle
 * because the screen takes no parameters, and the navigation bar's right button closes it.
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

public class PopupTimeActivityV2 extends BaseActivityV2
{
    public static void startNewActivity(Context context)
    {
        Bundle bundle = new Bundle();
        Utilities.safeStartNewActivityWithBundle(context,
                PopupTimeActivityV2.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This is the same binding class as the other info pop-ups, so it relies on the same
        // imgTitle, contentTitle, contentText and navBar views.
        V2ActivityPopupDryerLevelBinding binding =
                DataBindingUtil.setContentView(this, R.layout.v2_activity_popup_dryer_level);
        binding.imgTitle.setImageResource(R.drawable.info_asciugatura_tempo);
        binding.contentTitle.setText(StringUtils.getResourceStringByName("PROGRAM_DRYING_TIME_POP_UP_TITLE"));
        binding.contentText.setText(StringUtils.getResourceStringByName("PROGRAM_DRYING_TIME_POP_UP_BODY"));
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
