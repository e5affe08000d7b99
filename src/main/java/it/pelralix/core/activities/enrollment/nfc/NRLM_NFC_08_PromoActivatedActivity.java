/*
 * Confirmation screen shown after a promotion is registered from NRLM_NFC_08_DNGPrivacyActivity.
 * It applies the app font to the title, the body texts and the button labels. It then picks one of
 * two button sets according to promoPlus5: extend plus no-extend, or a single home button. The
 * extend button opens NRLM_NFC_08_PromoAdvantageActivity on top of this screen, and both home
 * buttons leave through NFCUIUtility.goHome.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.datamanager.CandyDataManager;

public class NRLM_NFC_08_PromoActivatedActivity extends CandyFragmentActivity implements View.OnClickListener {

    private View buttonExtends;
    private View buttonNoGoHome;
    private View buttonGoHome;

    /**
     * Starts false and is read only once, inside initUI, so with this value the single home button
     * layout is the one shown.
     */
    private boolean promoPlus5 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_nfc_08_promoactivatedactivity);
        initUI();
    }

    private void initUI()
    {
        // Enrollment header setup comes before the view lookups; font setup follows for each text
        // view in turn.
        NFCUIUtility.initTabletEnrollAppliances(this);
        CandyDataManager.loadUserData(this).getCountry();
        TextView t1 = (TextView) findViewById(R.id.activated_title);
        CandyUIUtility.setFont(t1, this);
        TextView t2 = (TextView) findViewById(R.id.activated_body_1);
        CandyUIUtility.setFont(t2, this);
        TextView t3 = (TextView) findViewById(R.id.activated_body_2);
        CandyUIUtility.setFont(t3, this);
        TextView t33 = (TextView) findViewById(R.id.activated_body_3);
        CandyUIUtility.setFont(t33, this);

        buttonExtends = findViewById(R.id.activated_extend_button);
        buttonExtends.setOnClickListener(this);
        TextView tbe = (TextView) findViewById(R.id.activated_extend_button_text);
        CandyUIUtility.setFont(tbe, this);

        buttonNoGoHome = findViewById(R.id.activated_noextends_homepage);
        buttonNoGoHome.setOnClickListener(this);
        TextView tbng = (TextView) findViewById(R.id.activated_noextends_homepage_text);
        CandyUIUtility.setFont(tbng, this);

        buttonGoHome = findViewById(R.id.activated_homepage);
        buttonGoHome.setOnClickListener(this);
        TextView tbh = (TextView) findViewById(R.id.activated_homepage_text);
        CandyUIUtility.setFont(tbh, this);

        // The two branches are mirror images. With promoPlus5 set, the third body line, extend and
        // no-extend are visible and the plain home button is gone; otherwise only the home button
        // shows.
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
        // No-extend and home both lead to the same goHome call; only the extend button takes a
        // different route.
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
        Intent intent = new Intent(getApplicationContext(), NRLM_NFC_08_PromoAdvantageActivity.class);
        // This screen is not finished, so Back from the advantages screen returns here.
        startActivity(intent);
    }
}
