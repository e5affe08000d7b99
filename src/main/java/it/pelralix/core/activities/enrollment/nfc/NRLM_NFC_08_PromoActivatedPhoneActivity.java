/*
 * Phone variant of the promotion-activated confirmation screen, reached from
 * NRLM_NFC_08_DNGPrivacyPhoneActivity. It loads the background and hides the quit button. It sets
 * up the NFC header and rewrites the second body text from a localized template. It then shows
 * either the extend/no-extend pair or the single home button, according to promoPlus5. Extend
 * opens NRLM_NFC_08_PromoAdvantagePhoneActivity, and the home choices call NFCUIUtility.goHome. On
 * non-phone devices, orientation is locked to landscape.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;

public class NRLM_NFC_08_PromoActivatedPhoneActivity extends CandyActivity implements View.OnClickListener {

    private View buttonExtends;
    private View buttonNoGoHome;
    private View buttonGoHome;

    /**
     * Initial value false; initUI reads it once, so this default selects the home-button-only
     * layout.
     */
    private boolean promoPlus5 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_nfc_08_promoactivatedactivity);
        // Landscape is forced only when Utility.isPhone returns false, matching the other
        // phone-variant screens.
        if (!Utility.isPhone(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        initUI();
    }

    private void initUI()
    {
        CandyDataManager.loadUserData(this).getCountry();

        // Background image, hidden quit button and NFC header are set up before the content views
        // are looked up.
        CandyUIUtility.loadBG(R.id.bgimage, this);

        CandyUIUtility.hideQUitButton(this);

        NFCUIUtility.initApplianceNFCHeader(this);

        TextView t1 = (TextView) findViewById(R.id.activated_title);
        TextView t2 = (TextView) findViewById(R.id.activated_body_1);
        TextView t3 = (TextView) findViewById(R.id.activated_body_2);
        // The second body text comes from the NFC_ENR_CONGRATS_BODY_STANDARD_2 template, formatted
        // through CandyStringUtility.internationalize with a one-element argument array; this
        // variant applies no custom fonts.
        t3.setText(
                CandyStringUtility.internationalize(this, R.string.NFC_ENR_CONGRATS_BODY_STANDARD_2,
                new String[]{""
                                                    }));
        TextView t33 = (TextView) findViewById(R.id.activated_body_3);

        buttonExtends = findViewById(R.id.activated_extend_button);
        buttonExtends.setOnClickListener(this);
        TextView tbe = (TextView) findViewById(R.id.activated_extend_button_text);

        buttonNoGoHome = findViewById(R.id.activated_noextends_homepage);
        buttonNoGoHome.setOnClickListener(this);
        TextView tbng = (TextView) findViewById(R.id.activated_noextends_homepage_text);

        buttonGoHome = findViewById(R.id.activated_homepage);
        buttonGoHome.setOnClickListener(this);
        TextView tbh = (TextView) findViewById(R.id.activated_homepage_text);


        // Exactly one of the two button sets is visible: the extend and no-extend buttons with the
        // third body line, or the plain home button.
        if (promoPlus5)
        {
            t33.setVisibility(View.VISIBLE);
            buttonExtends.setVisibility(View.VISIBLE);
            buttonNoGoHome.setVisibility(View.VISIBLE);
            buttonGoHome.setVisibility(View.GONE);

        } else
        {
            t33.setVisibility(View.GONE);
            buttonExtends.setVisibility(View.GONE);
            buttonNoGoHome.setVisibility(View.GONE);
            buttonGoHome.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The two home-style buttons share one path; any other clicked view is ignored.
        if (v == buttonExtends)
        {
            willExtend();
        } else if (v == buttonNoGoHome || v == buttonGoHome)
        {
            NFCUIUtility.goHome(this);
        }
    }

    private void willExtend()
    {
        // Started without finishing this screen, so it stays on the back stack beneath the
        // advantages screen.
        Intent intent = new Intent(getApplicationContext(), NRLM_NFC_08_PromoAdvantagePhoneActivity.class);
        startActivity(intent);
    }
}
