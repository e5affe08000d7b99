/*
 * Shows the promotion step of the tablet NFC enrollment flow. initUI sets fonts and builds the
 * second body paragraph by swapping a marker in a string resource for the underlined rules text,
 * then wires both buttons to this activity's onClick. Tapping that paragraph calls openRules,
 * which picks a brand-specific rules page through the static getUrl and opens it in a browser.
 * Proceeding starts the confirm-data screen and finishes this one. The other button goes home
 * through NFCUIUtility.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;

public class NRLM_NFC_07_PromoChooserActivity extends CandyFragmentActivity implements View.OnClickListener {

    private View promo1Container, promo2Container;


    private View buttonGoHome;
    private TextView buttonGoHomeText;
    private TextView buttonProceedText;
    private View buttonProceed;
    private Button buttonNotNow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_nfc_07_promochooseractivity);
        initUI();
    }

    /**
     * Called from onCreate after setContentView, because every findViewById here needs the
     * inflated layout.
     */
    private void initUI() {

        NFCUIUtility.initTabletEnrollAppliances(this);

        // set fonts on fields not managed by function
        TextView title = (TextView) findViewById(R.id.promotitle);
        CandyUIUtility.setFont(title, this);
        TextView body1 = (TextView) findViewById(R.id.promo_text_body_1);
        CandyUIUtility.setFont(body1, this);

        // Link to rules on body_2
        TextView body2 = (TextView) findViewById(R.id.promo_text_body_2);
        CandyUIUtility.setFont(body2, this);
        // marker in text
        String stringWithMarker = getString(R.string.NFC_ENR_PROMO_PLUS_ONE_BODY_2);
        // link text
        String rulesString = getString(R.string.NFC_ENR_PROMO_PLUS_ONE_RULES);
        // marker
        String placeHolder = "__STRING__";
        // marker position in string
        int stringMarkIndex = stringWithMarker.indexOf(placeHolder);
        // build string with link
        SpannableStringBuilder addressText = new SpannableStringBuilder();
        // The resource text is split around the first marker, and the rules text goes between the
        // two parts. For example, "Read __STRING__ now" gives "Read " and " now". Any later marker
        // stays in the text.
        String substringBeforePlaceholder = stringWithMarker.substring(0, stringMarkIndex);
        String substringAfterPlaceHolder = stringWithMarker.substring(stringMarkIndex + placeHolder.length());
        addressText.append(substringBeforePlaceholder);
        // start is taken before the rules text is appended, so the underline covers exactly that
        // text. EXCLUSIVE_EXCLUSIVE keeps the span from growing over the text appended after it.
        int start = addressText.length();
        addressText.append(rulesString);
        addressText.setSpan(new UnderlineSpan(), start, addressText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        addressText.append(substringAfterPlaceHolder);
        // place string
        body2.setText(addressText);
        // The listener sits on the whole TextView, so a tap anywhere in the paragraph opens the
        // rules, not only on the underlined part.
        body2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openRules();
            }
        });

        TextView body3 = (TextView) findViewById(R.id.promo_text_body_3);
        CandyUIUtility.setFont(body3, this);

        // Button to proceed to next step.
        buttonProceed = findViewById(R.id.proceed_with_promo);
        buttonProceed.setOnClickListener(this);
        buttonProceedText = (TextView) findViewById(R.id.proceed_with_promo_text);
        CandyUIUtility.setFont(buttonProceedText, this);

        // Button to exit editing process without changing something.
        buttonGoHome = findViewById(R.id.dont_proceed_with_promo);
        buttonGoHome.setOnClickListener(this);
        buttonGoHomeText = (TextView) findViewById(R.id.dont_proceed_with_promo_text);
        CandyUIUtility.setFont(buttonGoHomeText, this);

    }

    /**
     * Resolves this app's brand to a rules page and hands it to the shared browser helper.
     */
    private void openRules() {
        String rules = NRLM_NFC_07_PromoChooserActivity.getUrl(CandyApplication.getBrand(this));
        Utility.showOnBrowser(rules, this);
    }

    /**
     * Static so the phone screen can reuse it. The brand string chooses between exactly two pages,
     * and any brand that isCandy rejects gets the second one.
     */
    public static String getUrl(String brand) {
        String rules;
        if (CandyApplication.isCandy(brand))
            rules = "http://rules-a.example/page";
        else
            rules = "http://rules-b.example/page";
        return rules;
    }

    @Override
    public void onClick(View v) {
        if (v == buttonGoHome) {
            NFCUIUtility.goHome(this);
        } else if (v == buttonProceed) {
            // finish drops this step, so Back from the confirm screen does not return to the
            // promotion.
            Intent i = new Intent(getApplicationContext(), NRLM_NFC_08_ConfirmDataActivity.class);
            startActivity(i);
            finish();
        }
    }
}
