/*
 * Phone-layout counterpart of the privacy screen, with the same presenter-driven flow. It shows
 * presenter HTML and three consent checkboxes and reports each checkbox change to
 * NRLM_NFC_PrivacyPresenter by index. The proceed button is shown only while the presenter's
 * canProceed callback says so. Tapping it shows a wait dialog and calls registerPromo. The
 * presenter finishes the round trip through promoRegistered, which moves to
 * NRLM_NFC_08_PromoActivatedPhoneActivity and finishes this screen, or through promoNotRegistered,
 * which shows the error in a popup. Unlike the tablet variant, it hides the quit button, sets up
 * the NFC appliance header and may lock the orientation.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_PrivacyPresenter;

public class NRLM_NFC_08_DNGPrivacyPhoneActivity extends CandyActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,NRLM_NFC_PrivacyPresenter.NRLM_NFC_PrivacyPresenterInterface{

    private View proceedButton;
    private ScrollView scrollView;

    private CheckBox check1;
    private CheckBox check2;
    private CheckBox check3;

    private ProgressDialog pd;
    NRLM_NFC_PrivacyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_nfc_dng_privacy);
        // On devices that Utility.isPhone does not report as phones, the screen is forced into
        // landscape; phones keep their default orientation.
        if (!Utility.isPhone(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Fetched before initUI, because loadContent and the checkbox listeners both use the
        // presenter.
        presenter = NRLM_NFC_PrivacyPresenter.getInstance(this);
        initUI();
    }

    private void initUI()
    {
        // Header setup runs before any view lookups; the quit button is hidden first, then the NFC
        // header is initialised.
        CandyUIUtility.hideQUitButton(this);
        NFCUIUtility.initApplianceNFCHeader(this);

        TextView titleView = (TextView) findViewById(R.id.privact_title);
        WebView prvWeb = (WebView) findViewById(R.id.privacy_web);
        loadContent(prvWeb);
        check1 = (CheckBox) findViewById(R.id.checkbox_1);
        check1.setOnCheckedChangeListener(this);
        check2 = (CheckBox) findViewById(R.id.checkbox_2);
        check2.setOnCheckedChangeListener(this);
        check3 = (CheckBox) findViewById(R.id.checkbox_3);
        check3.setOnCheckedChangeListener(this);
        proceedButton = findViewById(R.id.simply_green_button);
        proceedButton.setOnClickListener(this);
        TextView greenTextView = (TextView) findViewById(R.id.simply_green_text);
        scrollView = (ScrollView) findViewById(R.id.privacy_scrollview);
    }

    private void loadContent(WebView prvWeb)
    {
        // Loads the presenter's HTML string directly, with null base and history URLs, decoded as
        // UTF-8.
        prvWeb.loadDataWithBaseURL(null,
                presenter.getHtml(), "text/html", "utf-8", null);
    }

    @Override
    public void onClick(View v) {
        if (v == proceedButton)
        {
            // The returned dialog is stored in pd so the later callback can hide exactly this
            // dialog.
            pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);
            pd.show();
            presenter.registerPromo();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Indexes 1, 2 and 3 map one-to-one to checkbox_1, checkbox_2 and checkbox_3; the
        // presenter keeps the combined state.
        if (buttonView == check1)
            presenter.changedCheck(1,isChecked);
        if (buttonView == check2)
            presenter.changedCheck(2,isChecked);
        if (buttonView == check3)
            presenter.changedCheck(3,isChecked);
    }

    @Override
    public void canProceed(boolean proceed) {
        // Invisible, not gone, so the proceed button keeps its place while the required boxes are
        // unticked.
        proceedButton.setVisibility(proceed?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void promoRegistered() {
        CandyUIUtility.hideWaitProgress(this,pd);
        // Goes to the phone confirmation screen; finish afterwards keeps Back from reopening this
        // form.
        Intent intent = new Intent(getApplicationContext(), NRLM_NFC_08_PromoActivatedPhoneActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void promoNotRegistered(Throwable throwable) {
        CandyUIUtility.hideWaitProgress(this,pd);
        // After a failure the user stays on this screen with their ticks intact and can tap
        // proceed again.
        CandyUIUtility.showNaivePopup(getString(R.string.GEN_ERROR), throwable.getMessage(), getString(R.string.GEN_OK),this);
    }
}
