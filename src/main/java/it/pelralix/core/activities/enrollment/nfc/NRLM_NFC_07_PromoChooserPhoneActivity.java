/*
 * Phone version of the promotion step. It uses the same layout and the same marker replacement as
 * the tablet screen, but sets up the screen through the background, quit-button and appliance NFC
 * header helpers. A presenter is obtained in onCreate and released in onDestroy. An extra close
 * button asks whether to quit enrollment. Proceeding leads to the phone confirm-data screen, and
 * the rules link reuses the tablet class's getUrl, so both screens open the same brand-specific
 * page.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_07_PromoChooserPresenter;

import me.grantland.widget.AutofitTextView;

public class NRLM_NFC_07_PromoChooserPhoneActivity extends CandyActivity implements View.OnClickListener {

    private View promo1Container, promo2Container;


    private View buttonGoHome;
    private TextView buttonGoHomeText;
    private TextView buttonProceedText;
    private View buttonProceed;
    private Button buttonNotNow;
    private Button closeBtn;

    private NRLM_NFC_07_PromoChooserPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_nfc_07_promochooseractivity);
        // Devices that Utility does not report as phones are locked to landscape; phones keep the
        // default orientation.
        if (!Utility.isPhone(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The presenter is created before initUI and released in onDestroy.
        presenter = NRLM_NFC_07_PromoChooserPresenter.getInstance(this);
        initUI();
    }

    private void initUI() {
        // Background, quit button and header are set up by shared helpers here instead of the
        // tablet header call.
        CandyUIUtility.loadBG(R.id.bgimage, this);
        CandyUIUtility.hideQUitButton(this);
        NFCUIUtility.initApplianceNFCHeader(this);

        TextView title = (TextView) findViewById(R.id.promotitle);
        TextView body1 = (TextView) findViewById(R.id.promo_text_body_1);
        TextView body2 = (TextView) findViewById(R.id.promo_text_body_2);

        // text with marker and link text
        String stringWithMarker = getString(R.string.NFC_ENR_PROMO_PLUS_ONE_BODY_2);
        String rulesString = getString(R.string.NFC_ENR_PROMO_PLUS_ONE_RULES);
        closeBtn = findViewById(R.id.close_button_bar);
        closeBtn.setOnClickListener(this);

        // marker
        String placeHolder = "__STRING__";
        // marker position in string
        int stringMarkIndex = stringWithMarker.indexOf(placeHolder);
        // build string with link
        SpannableStringBuilder addressText = new SpannableStringBuilder();
        // Same split as the tablet screen: only the first marker is replaced, and the underline
        // covers exactly the inserted rules text.
        String substringBeforePlaceholder = stringWithMarker.substring(0, stringMarkIndex);
        String substringAfterPlaceHolder = stringWithMarker.substring(stringMarkIndex + placeHolder.length());
        addressText.append(substringBeforePlaceholder);
        int start = addressText.length();
        addressText.append(rulesString);
        addressText.setSpan(new UnderlineSpan(), start, addressText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        addressText.append(substringAfterPlaceHolder);
        // place text
        body2.setText(addressText);
        body2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openRules();
            }
        });

        TextView body3 = (TextView) findViewById(R.id.promo_text_body_3);

        // Button to proceed to next step.
        buttonProceed = findViewById(R.id.proceed_with_promo);
        buttonProceed.setOnClickListener(this);
        // The cast needs the layout view to be an AutofitTextView, even though the field only
        // holds it as a TextView.
        buttonProceedText = (AutofitTextView) findViewById(R.id.proceed_with_promo_text);

        // Button to exit editing process without changing something.
        buttonGoHome = findViewById(R.id.dont_proceed_with_promo);
        buttonGoHome.setOnClickListener(this);
        buttonGoHomeText = (TextView) findViewById(R.id.dont_proceed_with_promo_text);

    }

    private void openRules() {
        String rules = NRLM_NFC_07_PromoChooserActivity.getUrl(CandyApplication.getBrand(this));
        Utility.showOnBrowser(rules, this);
    }


    @Override
    public void onClick(View v) {
        // Three targets: home; proceed, which opens the phone confirm screen and finishes this
        // one; and close, which asks before leaving enrollment.
        if (v == buttonGoHome) {
            NFCUIUtility.goHome(this);
        } else if (v == buttonProceed) {
            Intent i = new Intent(getApplicationContext(), NRLM_NFC_08_ConfirmDataPhoneActivity.class);
            startActivity(i);
            finish();
        } else if (v == closeBtn) {
            CandyUIUtility.askForQuitEnrollment(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null only if onCreate never reached getInstance.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
