/*
 * Screen where the user picks the appliance technology. The list adapter and item-click listener
 * both come from the presenter, which reports the choice back through the four delegate callbacks.
 * Each callback records the expected connectivity in CandyDataManager. It then starts the next
 * screen with no animation and finishes this one, so Back does not return here. The NFC choice
 * also checks the device's NFC state to pick the next screen.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.activities.enrollment.NRLM_01_03_RegisterApplianceCodeActivity;
import it.pelralix.core.activities.enrollment.dualtech.NRLM_NFC_03_TouchAppliancePhoneFiPlusActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.nfc.NFCUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.presenters.enrollment.NRLM_Select_TechPhoneActivityPresenter;

public class NRLM_Select_TechActivity extends CandyActivity implements NRLM_Select_TechPhoneActivityPresenter.NRLM_Select_TechPhoneActivityPresenterDelegate {

    /**
     * Protected so the phone subclass's initUI can reach the adapter; it must be set before initUI
     * runs.
     */
    protected NRLM_Select_TechPhoneActivityPresenter presenter;
    /**
     * Protected so the phone subclass can bind its own list.
     */
    protected ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_select_tech);

        // Must come before initUI, which calls presenter.getAdapter().
        presenter = NRLM_Select_TechPhoneActivityPresenter.getInstance(this);

        initUI();
    }

    /**
     * Called once from onCreate after the presenter exists; the phone subclass replaces it
     * entirely.
     */
    protected void initUI() {
        NFCUIUtility.initTabletEnrollAppliances(this);

        CandyUIUtility.setFont((TextView) findViewById(R.id.enter_date), this);
        CandyUIUtility.initQuitButton(this);
        listView = (ListView) findViewById(R.id.nrlm_tech_list);
        listView.setAdapter(presenter.getAdapter());
        // The presenter handles item clicks itself and answers through this activity's delegate
        // methods.
        listView.setOnItemClickListener(presenter);

        CandyUIUtility.setFont((TextView) findViewById(R.id.text_select), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.onDestroy();
    }

    @Override
    public void onSmartTouchApplianceSelected() {

        // Stored before any navigation, so the next screen finds it already set.
        setExpectedConnectivity("nfc");

        Class<?> cls;
        // Presence is checked before enablement. A device without NFC goes to the phone-needed
        // screen, where detectPhone picks between the two classes passed. A device with NFC
        // switched off is asked to enable it, and otherwise the touch screen opens. The last two
        // targets are fixed classes.
        if (!NFCUtility.isNFCPresent(this))
            cls = Utility.detectPhone(NRLM_NFC_NFCPhoneNeededActivity.class, NRLM_NFC_NFCPhoneNeededActivityPhone.class, this);
        else if (!NFCUtility.isNFCEnable(this))
            cls = NRLM_NFC_02_PleaseEnableNFCPhoneActivity.class;
        else
            cls = NRLM_NFC_03_TouchAppliancePhoneActivity.class;

        Intent myintent = new Intent(getApplicationContext(), cls);
        startActivity(myintent);
        overridePendingTransition(0, 0);
        // Finishing removes this screen from the back stack, as in every callback.
        finish();
    }

    @Override
    public void onSmartFiApplianceSelected() {

        setExpectedConnectivity("wifi");

        // Both candidate classes are the same, so detectPhone's choice makes no difference here.
        Intent myintent = new Intent(getApplicationContext(), Utility.detectPhone(
                NRLM_01_03_RegisterApplianceCodeActivity.class, NRLM_01_03_RegisterApplianceCodeActivity.class, this));
        startActivity(myintent);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onSmartFiPlusApplianceSelected() {

        setExpectedConnectivity("dual");

        Intent myintent = new Intent(getApplicationContext(), Utility.detectPhone(
                NRLM_01_03_RegisterApplianceCodeActivity.class,
                NRLM_NFC_03_TouchAppliancePhoneFiPlusActivity.class, this));

        // Only the dual path also records "dual" as the temporary enrollment interface, alongside
        // the expected connection type.
        CandyDataManager.setEnrollmentTempInterface("dual", this);
        startActivity(myintent);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onSimplyFiApplianceSelected() {

        setExpectedConnectivity("wifi");

        // Follows the same path as onSmartFiApplianceSelected, registering by code with "wifi" as
        // the connectivity.
        Intent myintent = new Intent(getApplicationContext(), Utility.detectPhone(
                NRLM_01_03_RegisterApplianceCodeActivity.class, NRLM_01_03_RegisterApplianceCodeActivity.class, this));
        startActivity(myintent);
        overridePendingTransition(0, 0);
        finish();
    }


    /**
     * Callers here pass "nfc", "wifi" or "dual". The value is stored through the application
     * context.
     */
    public void setExpectedConnectivity(String __connectivity) {
        CandyDataManager.setEnrollmentExpectedConnectionType(
                __connectivity, getApplicationContext());
    }

}
