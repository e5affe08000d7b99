/*
 * Privacy-policy consent screen. It loads HTML from a raw resource into a WebView and records
 * three consent values, each -1 for unset, 0 for declined and 1 for accepted. Scrolling to the end
 * of the content reveals the bottom and consent panels, and the confirm button appears only once
 * every required choice is made. Confirm returns the two optional choices as boolean extras with
 * RESULT_OK; close or back returns RESULT_CANCELED. The opening mode comes from which keys are
 * present in the intent extras, and subclasses adjust behaviour through checkIfScrolled,
 * checkboxChanged and webCompleted.
 */
package it.pelralix.core.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class CandyPrivacyPolicy extends CandyActivity implements View.OnClickListener {

    private ImageView imageFistCheck;
    private ImageView imageSecondCheck;
    private ImageView imageSecondNotCheck;
    private ImageView imageThirdCheck;
    private ImageView imageThirdNotCheck;
    private WebView webView;
    protected ScrollView scrollview;

    protected View buttonClose;
    protected View buttonScroll;
    private View imageButtonBack;
    private Button buttonConfirm;

    protected View bottomPanel;
    protected View consentPanel;
    protected View consentGroup;

    private Drawable uncheckDrawable;
    private Drawable checkDrawable;

    private View buttonFirstCheck;
    private Button buttonSecondCheck;
    private Button buttonSecondNotCheck;
    private Button buttonThirdCheck;
    private Button buttonThirdNotCheck;

    protected boolean fromEdit;
    protected boolean forUpdate;
    /**
     * Once true, checkIfScrolled keeps the bottom panel shown even if the user scrolls back up.
     */
    protected boolean showedClose;
    private boolean canCancel = false;

    /**
     * Only set to 1 in this class, because the single privacy button calls
     * setPrivacyAccepted(true).
     */
    protected int privacyValue = -1;
    protected int flurryValue = -1;
    protected int marketValue = -1;

    /**
     * Opening-mode keys: onCreate tests only whether each key is present, never its value.
     */
    public static final String KEY_FOR_UPDATE = "for.updateSettings";
    public static final String KEY_FROM_EDIT = "from.edit";
    public static final String KEY_FROM_REGISTER = "from.register";
    /**
     * Result extra keys under which onClick returns the two optional choices as booleans.
     */
    public static String FLURRY_KEY = "flurry.key";
    public static String MARKET_KEY = "market.key";
    public static final String KEY_CAN_CANCEL = "for.updateSettings";

    public static final String PRIVACY_VERSION = "9";
    public static final String FLURRY_VERSION = "1";
    public static final int UPDATE_PRIVACY = 14;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_layout);
        initUI();

        // opening mode
        fromEdit = false;
        // The activity expects to be started with an extras bundle, because getExtras() is
        // dereferenced directly.
        if ((getIntent().getExtras().containsKey(KEY_FROM_EDIT))) {
            fromEdit = true;
        }
        forUpdate = false;
        if ((getIntent().getExtras().containsKey(KEY_FOR_UPDATE))) {
            forUpdate = true;
        }
        canCancel = false;
        if ((getIntent().getExtras().containsKey(KEY_CAN_CANCEL))) {
            canCancel = true;
        }

        // The resource is copied byte by byte into memory. A read error is printed and whatever
        // was read so far is still shown.
        InputStream inputStream = getResources().openRawResource(R.raw.privacy_policy);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int i;
        try {
            i = inputStream.read();
            while (i != -1) {
                outputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // toString() decodes the bytes with the platform default charset.
        String privacyContent = outputStream.toString();
        String brand = CandyApplication.getBrand(this);
        // For two brands the default app name in the text is replaced with a brand-specific name;
        // other brands keep the text unchanged.
        if (privacyContent != null && CandyApplication.isHoover(brand)) {
            privacyContent = privacyContent.replace("Candy simply-Fi", "Hoover Wizard");
        } else if (privacyContent != null && CandyApplication.isJinling(brand)) {
            privacyContent = privacyContent.replace("Candy simply-Fi", "Jinling");
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A null base URL loads the HTML as inline data with no origin.
        webView.loadDataWithBaseURL(null, privacyContent, "text/html", "utf-8", null);
    }

    /**
     * Attached to the scroll view's tree observer on touch, so scrolling re-evaluates which panels
     * to show.
     */
    ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {

        @Override
        public void onScrollChanged() {
            checkIfScrolled();
        }
    };

    protected void initUI() {
        scrollview = (ScrollView) findViewById(R.id.privacy_scrollview);
        scrollview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the scroll view still handle the touch itself.
                scrollview.getViewTreeObserver()
                        .addOnScrollChangedListener(onScrollChangedListener);
                return false;
            }
        });

        webView = (WebView) findViewById(R.id.webview);
        // When the page finishes loading it calls the webCompleted hook, which does nothing in
        // this class.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webCompleted();
            }
        });

        buttonFirstCheck = (View) findViewById(R.id.privacy_consent_button_firstcheck);
        buttonFirstCheck.setOnClickListener(this);
        imageFistCheck = (ImageView) findViewById(R.id.privacy_consent_image_firstcheck);
        buttonSecondCheck = (Button) findViewById(R.id.privacy_consent_button_secondcheck);
        buttonSecondCheck.setOnClickListener(this);
        imageSecondCheck = (ImageView) findViewById(R.id.privacy_consent_image_secondcheck);
        buttonSecondNotCheck = (Button) findViewById(R.id.privacy_consent_button_secondnotcheck);
        buttonSecondNotCheck.setOnClickListener(this);
        imageSecondNotCheck = (ImageView) findViewById(R.id.privacy_consent_image_secondnotcheck);
        buttonThirdCheck = (Button) findViewById(R.id.privacy_consent_button_thirdcheck);
        buttonThirdCheck.setOnClickListener(this);
        imageThirdCheck = (ImageView) findViewById(R.id.privacy_consent_image_thirdcheck);
        buttonThirdNotCheck = (Button) findViewById(R.id.privacy_consent_button_thirdnotcheck);
        buttonThirdNotCheck.setOnClickListener(this);
        imageThirdNotCheck = (ImageView) findViewById(R.id.privacy_consent_image_thirdnotcheck);
        buttonScroll = (View) findViewById(R.id.privacy_scrolldown_button);
        buttonScroll.setOnClickListener(this);
        buttonClose = (View) findViewById(R.id.privacy_close_button);
        buttonClose.setOnClickListener(this);
        imageButtonBack = (View) findViewById(R.id.back_button_nav);
        imageButtonBack.setOnClickListener(this);
        buttonConfirm = (Button) findViewById(R.id.privacy_confirm_button);
        buttonConfirm.setOnClickListener(this);

        bottomPanel = (View) findViewById(R.id.privacy_bottompanel_2);
        consentPanel = (View) findViewById(R.id.privacy_consent_group);
        // The two drawables are shared by every check image and swapped by updateCheck.
        uncheckDrawable = getResources().getDrawable(R.drawable.checkbox_off);
        checkDrawable = getResources().getDrawable(R.drawable.checkbox_on);
        consentGroup = (View) findViewById(R.id.privacy_consent_group);
        if (canCancel) {
            imageButtonBack.setVisibility(View.VISIBLE);
        } else {
            imageButtonBack.setVisibility(View.GONE);
        }
        // All three values are still -1 here, so every indicator is painted unchecked.
        updatePrivacyCheck();
        updateFlurryCheck();
        updateMarketCheck();
    }

    @Override
    public void onClick(View v) {
        // Close and back finish with no result data, and passing 0, 0 to overridePendingTransition
        // suppresses the exit animation.
        if (v == buttonClose || v == imageButtonBack) {
            this.setResult(RESULT_CANCELED);
            finish();
            overridePendingTransition(0, 0);
        } else if (v == buttonScroll) {
            onScrollDown();
        } else if (v == buttonFirstCheck) {
            setPrivacyAccepted(true);
            checkboxChanged();
        } else if (v == buttonSecondCheck) {
            setFlurryAccepted(true);
            checkboxChanged();
        } else if (v == buttonSecondNotCheck) {
            setFlurryAccepted(false);
            checkboxChanged();
        } else if (v == buttonThirdCheck) {
            setMarketingAccepted(true);
            checkboxChanged();
        } else if (v == buttonThirdNotCheck) {
            setMarketingAccepted(false);
            checkboxChanged();
        } else if (v == buttonConfirm) {
            // Only 1 maps to true. For example, flurryValue 0 and marketValue 1 give false and
            // true. Privacy acceptance is not returned; it is implied because confirm is reachable
            // only after it.
            boolean flurryBool = flurryValue == 1;
            boolean marketBool = marketValue == 1;
            Intent data = new Intent();
            data.putExtra(FLURRY_KEY, flurryBool);
            data.putExtra(MARKET_KEY, marketBool);
            setResult(RESULT_OK, data);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    protected void checkboxChanged() {
        // Confirm is shown only when privacy is accepted and both optional choices have been made.
        // INVISIBLE keeps its layout space so the layout does not shift.
        if (privacyValue == 1 && flurryValue != -1 && marketValue != -1) {

            buttonConfirm.setVisibility(View.VISIBLE);
        } else {
            buttonConfirm.setVisibility(View.INVISIBLE);
        }
    }

    private void setPrivacyAccepted(boolean value) {
        if (value) {
            privacyValue = 1;
        } else {
            privacyValue = 0;
        }
        updatePrivacyCheck();
    }

    private void setFlurryAccepted(boolean value) {
        if (value) {
            flurryValue = 1;
        } else {
            flurryValue = 0;
        }
        updateFlurryCheck();
    }

    private void setMarketingAccepted(boolean value) {
        if (value) {
            marketValue = 1;
        } else {
            marketValue = 0;
        }
        updateMarketCheck();
    }

    private void updatePrivacyCheck() {
        updateCheck(privacyValue, imageFistCheck, null);
    }

    private void updateFlurryCheck() {
        updateCheck(flurryValue, imageSecondCheck, imageSecondNotCheck);
    }

    private void updateMarketCheck() {
        updateCheck(marketValue, imageThirdCheck, imageThirdNotCheck);
    }

    /**
     * For a yes/no pair, exactly one image shows checked once a choice is made, and both show
     * unchecked at -1. A null imageNotCheck serves the single privacy checkbox. Values other than
     * -1, 0 and 1 leave the images untouched.
     */
    private void updateCheck(int value, ImageView imageCheck, ImageView imageNotCheck) {
        switch (value) {
            case 0:
                imageCheck.setImageDrawable(uncheckDrawable);
                if (imageNotCheck != null) {
                    imageNotCheck.setImageDrawable(checkDrawable);
                }
                break;
            case 1:
                imageCheck.setImageDrawable(checkDrawable);
                if (imageNotCheck != null) {
                    imageNotCheck.setImageDrawable(uncheckDrawable);
                }
                break;
            case -1:
                imageCheck.setImageDrawable(uncheckDrawable);
                if (imageNotCheck != null) {
                    imageNotCheck.setImageDrawable(uncheckDrawable);
                }
                break;
            default:
                break;
        }
    }

    private void onScrollDown() {
        // pageScroll moves down by one page, then the check runs at once so the panels update on
        // this button press.
        scrollview.pageScroll(View.FOCUS_DOWN);
        checkIfScrolled();
    }

    protected void checkIfScrolled() {
        View child = (View) findViewById(R.id.privacy_scroll_content);
        int height = child.getHeight();
        // The end is reached when scroll offset plus viewport height covers the content height.
        // For example, content 2000, viewport 800 and scrollY 1200 give 2000 >= 2000. The consent
        // panel appears unless the screen was opened from edit without the update key, and the
        // close button appears only from edit.
        if (scrollview.getScrollY() + scrollview.getHeight() >= height || showedClose) {
            showedClose = true;
            bottomPanel.setVisibility(View.VISIBLE);
            if (!fromEdit || (forUpdate)) {
                consentPanel.setVisibility(View.VISIBLE);
            }
            if (fromEdit) {
                buttonClose.setVisibility(View.VISIBLE);
            }
            buttonScroll.setVisibility(View.INVISIBLE);
        } else {
            // Before the end is reached, the bottom panel is hidden and the scroll-down button
            // offered.
            bottomPanel.setVisibility(View.INVISIBLE);
            buttonScroll.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hook run when the WebView finishes loading; empty here so subclasses can react.
     */
    protected void webCompleted() {

    }

}
