/*
 * Advantages screen reached from NRLM_NFC_08_PromoActivatedActivity. It shows a title, a body and
 * two buttons, all in the app font. Home leaves through NFCUIUtility.goHome. The web-page button
 * asks NRLM_NFC_08_PromoAdvantagePhoneActivity.getLandingPage for the address and opens it in the
 * browser.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;

public class NRLM_NFC_08_PromoAdvantageActivity extends CandyActivity implements View.OnClickListener {

    private View goWebPageButton;
    private View goHomePageButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_nfc_dng_advantages);
        initUI();
    }

    private void initUI()
    {
        // Uses the same enrollment header setup as the other non-phone screens in this flow.
        NFCUIUtility.initTabletEnrollAppliances(this);
        TextView t1 = (TextView) findViewById(R.id.adv_title);
        CandyUIUtility.setFont(t1, this);
        TextView t2 = (TextView) findViewById(R.id.adv_body);
        CandyUIUtility.setFont(t2, this);
        goWebPageButton = findViewById(R.id.adv_webpage);
        goWebPageButton.setOnClickListener(this);
        TextView tbw = (TextView) findViewById(R.id.adv_webpage_text);
        CandyUIUtility.setFont(tbw, this);
        goHomePageButton = findViewById(R.id.adv_homepage);
        goHomePageButton.setOnClickListener(this);
        TextView tbh = (TextView) findViewById(R.id.adv_homepage_text);
        CandyUIUtility.setFont(tbh, this);
    }

    @Override
    public void onClick(View v) {
        if (v == goHomePageButton)
        {
            NFCUIUtility.goHome(this);

        } else if (v == goWebPageButton)
        {
            // The address comes from the phone variant's static method, so both screens open the
            // same landing page.
            String s = NRLM_NFC_08_PromoAdvantagePhoneActivity.getLandingPage();
            // An empty or null address makes the tap do nothing instead of launching the browser.
            if (!TextUtils.isEmpty(s))
                Utility.showOnBrowser(s,this);
        }
    }


}
