/*
 * Final enrollment screen: it sets up the background, hides the quit button, builds the appliance
 * NFC header and applies fonts. Its single button returns home through NFCUIUtility.goHome.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;

public class NRLM_CompletedCanUseAppActivity extends CandyActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_completed_useapp);

        initUI();
    }

    private void initUI() {
        CandyUIUtility.loadBG(R.id.bgimage, this);
        CandyUIUtility.hideQUitButton(this);

        NFCUIUtility.initApplianceNFCHeader(this);

        TextView thanksText = (TextView) findViewById(R.id.thanks);
        CandyUIUtility.setFont(thanksText, this);

        // Kept in a field because onClick matches the clicked view by identity.
        buttonHome = (Button) findViewById(R.id.nrlm_nfc_05_gohome_button);
        CandyUIUtility.setFont(buttonHome, this);
        buttonHome.setOnClickListener(this);
    }

    private Button buttonHome;

    @Override
    public void onClick(View v) {
        // Any other view is ignored, including the thanks text.
        if (v == buttonHome) {
            NFCUIUtility.goHome(this);
        }
    }
}
