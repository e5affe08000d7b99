/*
 * Tells the user why a program cannot start, showing one text chosen by a BlockingMessage.
 * startWithCustomMessage passes the reason as a serializable extra. When the activity is started
 * without that extra, onCreate asks ApplianceStatus for a reason based on the current appliance
 * state. The reason is mapped to a string resource name whose text is shown, and the cancel button
 * closes the screen.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityStartingBlockedBinding;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.utils.StringUtils;
import com.alvaza.tdlibrary.utils.Utilities;

/**
 * Activity used to show the reasons for which a program cannot be executed.
 */
public class StartingBlockedActivity extends BaseActivityV2 {

    /**
     * The whole enum is put in the extras with putSerializable, so no conversion to an int is
     * needed.
     */
    public enum BlockingMessage {
        WIFI_OFF,
        DOOR_OPEN,
        EXECUTION_MODE,
        STATUS_NOT_AVAILABLE,
        APPLIANCE_IN_CHECKUP_MODE,
        BLOCO_90_SEC,  // PROGRAM_WAIT_90_SEC
        NONE;
    }

    private static final String PARAM_BLOCKING_MESSAGE = "PARAM_BLOCKING_MESSAGE";

    /**
     * It is used to start a activity to show a custom message.
     * @param context activity context
     */
    public static void startWithCustomMessage(Context context, BlockingMessage blockingMessage) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_BLOCKING_MESSAGE,blockingMessage);
        Utilities.safeStartNewActivityWithBundle(context, StartingBlockedActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        V2ActivityStartingBlockedBinding binding = DataBindingUtil.setContentView(this, R.layout.v2_activity_starting_blocked);
        // Returns null when the extra is absent, which leads to the fallback below.
        BlockingMessage blockingMessage = (BlockingMessage) getIntent().getSerializableExtra(PARAM_BLOCKING_MESSAGE);
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // This covers starts that pass null as the reason or do not set the extra at all.
        if(blockingMessage == null) {
            blockingMessage = ApplianceStatus.getBlockingMessageBasedOnStatus();
        }

        String description = "";
        // Each reason maps to one string resource name. NONE has no case of its own, so it keeps
        // the empty name.
        switch (blockingMessage) {
            case WIFI_OFF:
                description = "PROGRAM_DRYER_WIFI_NOT_AVAILABLE";
                break;
            case DOOR_OPEN:
                description = "MAINTENANCE_DRYER_DOOR_OPEN_WIFI_NOT_AVAILABLE";
                break;
            case EXECUTION_MODE:
                description = "PROGRAM_ALREADY_IN_EXECUTION";
                break;
            case STATUS_NOT_AVAILABLE:
                description = "STATUS_NOT_AVAILABLE";
                break;
            case APPLIANCE_IN_CHECKUP_MODE:
                description = "MAINTENANCE_APPLIANCE_IN_CHECKUP_MODE";
                break;
            case BLOCO_90_SEC:
                description = "PROGRAM_WAIT_90_SEC";
                break;

            default:
                break;
        }

        binding.tvDescription.setText(StringUtils.getResourceStringByName(description));
    }
}
