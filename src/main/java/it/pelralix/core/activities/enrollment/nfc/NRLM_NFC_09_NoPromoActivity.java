/*
 * Screen shown in the NFC enrollment flow when no promotion applies. The PANEL extra chooses which
 * of two containers is visible: a warranty-registration suggestion with a link-style address, or a
 * plain message with a home button. The underlined address opens the browser. Home calls
 * NFCUIUtility.goHome, and the close bar button hands over to CandyUIUtility.askForQuitEnrollment.
 * On non-phone devices, orientation is locked to landscape.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.classes.utilities.WidgetLib;

public class NRLM_NFC_09_NoPromoActivity extends CandyCompactActivity implements View.OnClickListener {


    /**
     * Intent extra key; whether the key is present is what selects the registration panel in
     * onCreate.
     */
    public static final String PANEL = "PANEL";

    private View noPromoRegisterContainer;
    private View noPromoContainer;
    private TextView noPromoRegisterURL;

    private View goHome;
    private TextView goHomeText;

    private Button closeBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_nfc_08_nopromo_activity);

        if (!Utility.isPhone(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Only the key's presence is checked and its value is never read, so putExtra(PANEL,
        // false) still gives initUI(true).
        if (getIntent().hasExtra(PANEL))
            initUI(true);
        else
            initUI(false);

    }

    private void initUI(boolean permitRegistration)
    {
        CandyUIUtility.loadBG(R.id.bgimage, this);

        CandyUIUtility.hideQUitButton(this);

        NFCUIUtility.initApplianceNFCHeader(this);

        noPromoRegisterContainer = (View) findViewById(R.id.nopromo_canregister_container);

        TextView noPromoRegisterText1 = WidgetLib.getAsTextView(R.id.nopromo_canregister_text1, this);
        // The first suggestion line is built from a localized template whose argument is the
        // NFC_GEN_WASHER_NFC string.
        noPromoRegisterText1.setText(
                CandyStringUtility.internationalize(this, R.string.NFC_ENR_NO_PROMO_SUGGEST_WARRANTY_1,
                new String[]{getString(R.string.NFC_GEN_WASHER_NFC)
                                                    })
        );
        WidgetLib.getAsTextView(R.id.nopromo_canregister_text2, this);

        closeBtn = (Button) findViewById(R.id.close_button_bar);
        closeBtn.setOnClickListener(this);

        noPromoRegisterURL = WidgetLib.getAsTextView(R.id.nopromo_canregister_url, this);
        noPromoRegisterURL.setOnClickListener(this);
        // The underline covers the whole text, from index 0 to length, so the address looks like a
        // link; the click itself is handled in onClick.
        SpannableString content = new SpannableString(getString(R.string.NFC_ENR_NO_PROMO_SUGGEST_WARRANTY_URL));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        noPromoRegisterURL.setText(content);
        noPromoContainer = (View) findViewById(R.id.nopromo_noregister_container);
        TextView noPromoRegisterText = WidgetLib.getAsTextView(R.id.nopromo_noregister_text1, this);
        goHome = (View) findViewById(R.id.nopromo_gohome);
        goHome.setOnClickListener(this);
        goHomeText = (TextView) findViewById(R.id.nopromo_gohome_text);
        // The two containers always get opposite visibility, so exactly one of them is shown.
        noPromoRegisterContainer.setVisibility(permitRegistration ? View.VISIBLE : View.GONE);
        noPromoContainer.setVisibility(permitRegistration ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == noPromoRegisterURL)
        {
            openUrl();
        } else if (v == goHome)
        {
            NFCUIUtility.goHome(this);
        } else if (v == closeBtn)
            CandyUIUtility.askForQuitEnrollment(this);
    }

    private void openUrl()
    {
        // Opens a fixed address rather than the resource string shown in noPromoRegisterURL, so
        // changing that displayed text does not change where the browser goes.
        Utility.showOnBrowser("http://www.warranty.example", this);
    }

}
