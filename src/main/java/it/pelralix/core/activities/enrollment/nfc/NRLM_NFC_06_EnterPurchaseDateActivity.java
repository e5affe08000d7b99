package it.pelralix.core.activities.enrollment.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.enrollment.NRLM_01_03_RegisterApplianceCodeActivity;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_06_EnterPurchasePresenter;

/**
 * Screen for saving the purchase date
 */
public class NRLM_NFC_06_EnterPurchaseDateActivity extends CandyFragmentActivity implements View.OnClickListener, DGDatePicker.DGDatePickerInterface, NRLM_NFC_06_EnterPurchasePresenter.EnterPurchaseDateInferface {

    protected Button closeButton; // cross multifunction
    protected Button buttonProceedText; // the proceed text Button
    protected View buttonInputDate; // the box where we do input the date
    protected View dateContainer; // date container
    protected TextView editDate; // the text where we see the date;
    private ImageView calendarIcon;
    private boolean isEmergency;
    private NRLM_NFC_06_EnterPurchasePresenter presenter;
    public static final String EMERGENCY = "emergency";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_nfc_06_askpurchasedateactivity);
        presenter = NRLM_NFC_06_EnterPurchasePresenter.getInstance(this);
        // Only the presence of the extra matters, not its value. isEmergency is set once here and
        // decides in OnSavedDate which screen comes next.
        if(getIntent().hasExtra(EMERGENCY)) {
            isEmergency = true;
        }
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "enrollment_purchase_date", "");
    }

    /**
     * UI init procedure
     */

    protected void initUI() {
        // header message
        NFCUIUtility.initTabletEnrollAppliances(this);
        //Text inside the screen ("Enter the Date")
        TextView enterDate = (TextView) findViewById(R.id.enter_date);

        CandyUIUtility.initQuitButton(this);
        closeButton = (Button) findViewById(R.id.close_button_bar);
        closeButton.setOnClickListener(this);

        editDate = (TextView) findViewById(R.id.nrlm_nfc_06_askpurchasedate_input);
        // Placeholder shown until a date is picked; onDateSelected replaces it with a date in the
        // same day/month/year layout.
        editDate.setText("DD/MM/YYYY");
        editDate.setOnClickListener(this);

        dateContainer = findViewById(R.id.date_container);
        dateContainer.setOnClickListener(this);

        calendarIcon = findViewById(R.id.select_date_image);
        if(CandyApplication.isCandy(this)) {
            calendarIcon.setImageResource(R.drawable.calendar_icon_dark);
        }

        // proceed button
        buttonProceedText = (Button) findViewById(R.id.proceed_button_text);
        buttonProceedText.setOnClickListener(this);
    }

    /**
     * on click procedure
     */

    @Override
    public void onClick(View v) {
        if (v == buttonProceedText) {
            presenter.saveDate();
        }
        else if (v == buttonInputDate || v == editDate || v == dateContainer) {
            // The date is never typed. Tapping the text or its container opens a new picker each
            // time, and the picker reports back through onDateSelected.
            FragmentManager fm = getSupportFragmentManager();

            DGDatePicker datePicker = new DGDatePicker();
            datePicker.show(fm, "");
        }
        else if (v == closeButton) {
            CandyUIUtility.askForQuitEnrollment(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter was obtained with this activity in onCreate, so it is told when the
            // screen goes away.
            presenter.onDestroy();
        }
    }

    // Called by the date picker: shows the picked date on screen
    // and passes it to the presenter as yyyyMMdd

    @Override
    public void onDateSelected(int day, int month, int year) {

        // The month arrives one lower than the calendar month, so 0 becomes 1 for January. Day and
        // month are then padded to two digits; the year is used as given. For example, day 5 with
        // month 2 shows "05/03/<year>" and sends "<year>0305".
        month = month + 1;
        String myDay = "" + day;
        if (day < 10)
            myDay = "0" + day;

        String myMonth = "" + month;
        if (month < 10)
            myMonth = "0" + month;
        String date = myDay + "/" + myMonth + "/" + year;
        editDate.setText(date);

        //gestione submit data
        date = year + myMonth + myDay;

        // If no date is ever picked, this is never called, and tapping proceed still runs
        // presenter.saveDate().
        presenter.selectedDate(date);

    }

    // called once the date has been saved: moves on to the next enrollment step

    @Override
    public void OnSavedDate() {
        CandyDataManager.getEnrollmentTempType(this);
        // emergency flow: go on registering NFC
        if(isEmergency) {
            Intent register = new Intent(getApplicationContext(), NRLM_NFC_04_AskForRegisterActivity.class);
            startActivity(register);
            // The zero arguments turn off the transition animation. finish() takes this screen off
            // the back stack, so going back does not return to the date entry. Both branches do
            // the same.
            overridePendingTransition(0, 0);
            finish();
        }

        // otherwise go on registering the appliance code
        else {
            Intent register = new Intent(getApplicationContext(), NRLM_01_03_RegisterApplianceCodeActivity.class);
            startActivity(register);
            overridePendingTransition(0, 0);
            finish();
        }

    }

    //shown on response false
    @Override
    public void OnDateInvalid() {
        // Shown when the presenter rejects the date. The screen stays open so another date can be
        // picked.
        CandyUIUtility.showNaivePopup(R.string.app_name, R.string.ENR_1_02_INSERT_PURCHASE_DATE, R.string.GEN_OK, this);
    }


}
