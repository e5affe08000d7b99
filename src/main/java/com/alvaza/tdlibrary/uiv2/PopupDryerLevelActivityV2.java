/*
 * Shows a fixed information pop-up about drying levels in the shared dryer-level layout, with a
 * header image and a title and body looked up by resource name. startNewActivity puts the
 * program's id into the extras. onCreate fills the texts from fixed resource names, and the
 * navigation bar's right button closes the screen.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityPopupDryerLevelBinding;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.utils.StringUtils;
import com.alvaza.tdlibrary.utils.Utilities;

public class PopupDryerLevelActivityV2 extends BaseActivityV2 {

    private static final String PARAM_DRYER_PROGRAM_ID = "PARAM_DRYER_PROGRAM_ID";

    /**
     * It is used to start the dryer level info popup for a dryer program.
     * @param context activity context
     */
    public static void startNewActivity(Context context, DryerProgram dryerProgram) {
        Bundle bundle = new Bundle();
        // dryerProgram must be non-null, because its id is read here.
        bundle.putString(PARAM_DRYER_PROGRAM_ID, dryerProgram.getId());
        Utilities.safeStartNewActivityWithBundle(context, PopupDryerLevelActivityV2.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        V2ActivityPopupDryerLevelBinding binding =
                DataBindingUtil.setContentView(this, R.layout.v2_activity_popup_dryer_level);
        binding.imgTitle.setImageResource(R.drawable.info_livelli_di_asciugatura);
        binding.contentTitle.setText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_POP_UP_TITLE"));
        binding.contentText.setText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_POP_UP_BODY"));
        // The right navigation button only finishes the activity, returning to the screen that
        // opened it.
        binding.navBar.setOnRightButtonClickListener(view -> finish());
    }
}
