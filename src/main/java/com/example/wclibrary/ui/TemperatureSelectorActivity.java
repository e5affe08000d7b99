/*
 * Lets the user step a temperature up or down and then confirm it back to the main screen or
 * cancel. The starting value and a suggestion key arrive as intent extras. The activity builds the
 * presenter with that value and routes arrow, confirm and cancel clicks to it. The presenter
 * answers through updateUI, setTempValueToHomeView and cancelView. On non-phone devices the screen
 * is locked to landscape and gains a close cross and a title. The brand check through
 * WineCoolerManager picks the arrow images and, on those devices, the container background.
 */
package com.example.wclibrary.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wclibrary.R;
import com.example.wclibrary.components.WCFontTextView;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.presenter.TemperatureSelectorPresenter;
import com.example.wclibrary.ui.base.BaseActivity;
import com.example.wclibrary.ui.contract.TemperatureSelectorContract;
import com.example.wclibrary.utils.StringUtils;

public class TemperatureSelectorActivity extends BaseActivity implements TemperatureSelectorContract.View {

    private WCFontTextView tempPicker;
    /**
     * The starting value from the intent; updateUI compares each new value with it to decide
     * whether confirm is enabled.
     */
    private int tempValue;

    private ImageView mUpBtn, mDownBtn;
    private Button mConfirm;
    private TemperatureSelectorPresenter presenter;
    /**
     * Resource key for the description text, looked up with the brand prefix; it stays null when
     * the extra is missing.
     */
    private String suggestedTemp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.temperature_picker);
        // Only on non-phone devices: lock landscape, then set up the container background, the
        // close cross and the title.
        if (!getResources().getBoolean(R.bool.wc_phone)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            //change background if theme is hoover
            RelativeLayout rl = (RelativeLayout) findViewById(R.id.layout_container);
            if (!WineCoolerManager.getInstance().isCandy())
                rl.setBackground(getResources().getDrawable(R.drawable.box_with_rounded_corners_hoover_temp));
            ImageView cross = (ImageView) findViewById(R.id.cross);
            cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            TextView title = (TextView) findViewById(R.id.title);
            title.setText(StringUtils.getResourceStringByName("temperature_page_title"));
        }
        // Without extras, tempValue stays 0 and suggestedTemp stays null; with extras but no
        // temp_value, the value becomes -1.
        if (getIntent().getExtras() != null) {
            tempValue = getIntent().getIntExtra("temp_value", -1);
            suggestedTemp = getIntent().getStringExtra("temp_sugg_temp");
        }
        // The presenter is created after tempValue is read, so it starts from the passed value.
        presenter = new TemperatureSelectorPresenter(this, tempValue);
        final WCFontTextView tempTitleTextView = (WCFontTextView) findViewById(R.id.tool_bar_title);
        ImageView rightButton = (ImageView) findViewById(R.id.right_button_right_side);
        WCFontTextView descTextView = (WCFontTextView) findViewById(R.id.temperature_description);
        mConfirm = (Button) findViewById(R.id.button_confirm);
        Button mCancel = (Button) findViewById(R.id.button_cancel);
        tempPicker = (WCFontTextView) findViewById(R.id.temp_picker);
        mUpBtn = (ImageView) findViewById(R.id.up_arrow);
        mDownBtn = (ImageView) findViewById(R.id.down_arrow);
        mUpBtn.setImageResource(WineCoolerManager.getInstance().isCandy() ? R.mipmap.bt_arrow_up : R.drawable.arrow_up_hoover);
        mDownBtn.setImageResource(WineCoolerManager.getInstance().isCandy() ? R.mipmap.bt_arrow_dw : R.drawable.arrow_down_hoover);

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Confirm starts disabled and faded because nothing has changed from the starting value
        // yet; updateUI turns it on once the value differs.
        mConfirm.setEnabled(false);
        mConfirm.setAlpha((float)0.4);

        tempPicker.setText(String.format("%s°", String.valueOf(tempValue)));
        mConfirm.setText(StringUtils.getResourceStringByName("temperature_confirm_button"));
        mCancel.setText(StringUtils.getResourceStringByName("temperature_cancel_button"));
        tempTitleTextView.setText(StringUtils.getResourceStringByName("temperature_page_title"));
        descTextView.setText(StringUtils.getResourceStringByName(suggestedTemp));
        mUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onUpArrowPressed();
            }
        });
        mDownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onBtnArrowPressed();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onCancelPressed();

            }
        });
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onConfirmPressed();

            }
        });
    }

    /**
     * Returns the chosen value to MainActivityWC under TEMP_VALUE, finishing first so the picker
     * leaves the back stack.
     */
    @Override
    public void setTempValueToHomeView(int temp) {
        Intent intent = new Intent(this, MainActivityWC.class);
        intent.putExtra("TEMP_VALUE", temp);
        finish();
        startActivity(intent);
    }


    @Override
    public void cancelView() {
        onBackPressed();
    }

    /**
     * Called by the presenter after each change. Example: starting at 12, updateUI(18, 5, 18)
     * leaves both arrows enabled, dims the up arrow to 0.4 because 18 is the max, and enables
     * confirm at full alpha because 18 differs from 12.
     */
    @Override
    public void updateUI(int tempValueNew, int minTemp, int maxTemp) {
        mDownBtn.setEnabled(tempValueNew <= maxTemp);
        mUpBtn.setEnabled(tempValueNew >= minTemp);
        tempPicker.setText(String.format("%s°", String.valueOf(tempValueNew)));
        mConfirm.setEnabled(tempValueNew != tempValue);

        mDownBtn.setAlpha(tempValueNew == minTemp ? (float)0.4 : 1);
        mUpBtn.setAlpha(tempValueNew == maxTemp ? (float)0.4 : 1);
        mConfirm.setAlpha(tempValueNew != tempValue ? 1 : (float)0.4);
    }

}
