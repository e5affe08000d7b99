/*
 * Phone variant of the advantages screen, reached from NRLM_NFC_08_PromoActivatedPhoneActivity. It
 * loads the background, hides the quit button, sets up the NFC header and applies the app font to
 * its texts. The home button calls NFCUIUtility.goHome. The web-page button opens the address from
 * getLandingPage in the browser. That static method is also called by
 * NRLM_NFC_08_PromoAdvantageActivity, so the address is defined in one place for both variants.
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

public class NRLM_NFC_08_PromoAdvantagePhoneActivity extends CandyActivity implements View.OnClickListener {

    private View goWebPageButton;
    private View goHomePageButton;
  /**
   * Single source of the landing-page address, read only through getLandingPage.
   */
  private final static String DNG_LANDING_ITA_URL  = "http://www.brand.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_nfc_dng_advantages);
        initUI();
    }

    private void initUI()
    {
        // Background, quit-button hiding and NFC header come first, as on the other phone screens.
        CandyUIUtility.loadBG(R.id.bgimage, this);

        CandyUIUtility.hideQUitButton(this);

        NFCUIUtility.initApplianceNFCHeader(this);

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
            // The address is checked with TextUtils.isEmpty before launching, so a blank value
            // leaves the user on this screen.
            String s = getLandingPage();
            if (!TextUtils.isEmpty(s))
                Utility.showOnBrowser(s,this);
        }
    }

    /**
     * Static so the tablet variant can read the address without creating this activity.
     */
    public static String getLandingPage()
    {
     return DNG_LANDING_ITA_URL;
    }
}
