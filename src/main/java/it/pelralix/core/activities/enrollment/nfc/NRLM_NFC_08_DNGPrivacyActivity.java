/*
 * Shows the privacy page for promotion sign-up, with its HTML supplied by
 * NRLM_NFC_PrivacyPresenter and three consent checkboxes below it. Each checkbox change is passed
 * to the presenter as a number from 1 to 3. The presenter answers through canProceed, which shows
 * or hides the proceed button. Tapping proceed opens a wait dialog and calls
 * presenter.registerPromo. The presenter then calls back either promoRegistered, which closes the
 * dialog and replaces this screen with NRLM_NFC_08_PromoActivatedActivity, or promoNotRegistered,
 * which closes the dialog and shows the error text.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_PrivacyPresenter;

public class NRLM_NFC_08_DNGPrivacyActivity extends CandyFragmentActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,NRLM_NFC_PrivacyPresenter.NRLM_NFC_PrivacyPresenterInterface{

    private View proceedButton;
    private ScrollView scrollView;

    private CheckBox check1;
    private CheckBox check2;
    private CheckBox check3;

    private ProgressDialog pd;
    /**
     * Obtained in onCreate through getInstance(this), which hands this activity to the presenter
     * as the target of its callbacks.
     */
    NRLM_NFC_PrivacyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_nfc_dng_privacy);
        // Must run before initUI, because loadContent reads presenter.getHtml() and the checkbox
        // listeners forward to the presenter.
        presenter = NRLM_NFC_PrivacyPresenter.getInstance(this);
        initUI();
    }

    private void initUI()
    {
        NFCUIUtility.initTabletEnrollAppliances(this);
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
        // The HTML is passed as an in-memory string with no base URL and no history URL, and it is
        // declared as UTF-8 text/html.
        prvWeb.loadDataWithBaseURL(null,
                presenter.getHtml(), "text/html", "utf-8", null);
    }

    @Override
    public void onClick(View v) {
        if (v == proceedButton)
        {
            // The dialog is kept in a field so that whichever callback arrives later, success or
            // failure, can dismiss this same instance.
            pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);
            pd.show();
            presenter.registerPromo();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each box is matched by identity to a fixed index, so unticking checkbox_2 sends
        // changedCheck(2, false).
        if (buttonView == check1)
            presenter.changedCheck(1,isChecked);
        if (buttonView == check2)
            presenter.changedCheck(2,isChecked);
        if (buttonView == check3)
            presenter.changedCheck(3,isChecked);
    }

    @Override
    public void canProceed(boolean proceed) {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the screen does
        // not shift as the boxes change.
        proceedButton.setVisibility(proceed?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void promoRegistered() {
        CandyUIUtility.hideWaitProgress(this,pd);
        Intent intent = new Intent(getApplicationContext(), NRLM_NFC_08_PromoActivatedActivity.class);
        startActivity(intent);
        // Finishing removes the privacy screen from the back stack, so pressing Back on the
        // confirmation screen does not return here.
        finish();
    }

    @Override
    public void promoNotRegistered(Throwable throwable) {
        CandyUIUtility.hideWaitProgress(this,pd);
        // The popup body is the throwable's own message, so the wording the user sees comes from
        // whoever raised the failure.
        CandyUIUtility.showNaivePopup(getString(R.string.GEN_ERROR), throwable.getMessage(), getString(R.string.GEN_OK),this);
    }
}
