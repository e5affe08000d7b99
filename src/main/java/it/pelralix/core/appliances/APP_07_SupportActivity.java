/*
 * Shows support details for one appliance: its localized type, model number and serial number,
 * read from the launching intent, plus an appliance shelf chosen by screen class. onCreate reads
 * the extras, then initUI binds, styles and fills the views. The back button only closes the
 * screen.
 */
package it.pelralix.core.appliances;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;

public class APP_07_SupportActivity extends CandyActivity implements View.OnClickListener {


    private String applianceType;
    private String applianceModel;
    private String applianceSerial;

    /**
     * Keys the launching intent must use for the three string extras. getExtras returns null when
     * no extras were put, and onCreate reads from it directly.
     */
    public static final String BUNDLE_KEY_APPLIANCE_TYPE = "key.type";
    public static final String BUNDLE_KEY_APPLIANCE_MODEL = "key.model";
    public static final String BUNDLE_KEY_APPLIANCE_SERIAL = "key.serial";


    private ImageButton imageButtonBack;
    private TextView textBack;
    private TextView textTitle;
    private TextView txtDataTitle;
    private TextView txtNumber;
    private TextView txtProductLbl;
    private TextView txtProductValue;
    private TextView txtSerialLbl;
    private TextView txtSerialValue;
    private LinearLayout insertPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_07_support);

        // A missing key just yields null for that field, which TextView.setText shows as empty
        // text.
        Bundle bundle = getIntent().getExtras();
        applianceType = bundle.getString(BUNDLE_KEY_APPLIANCE_TYPE);
        applianceModel = bundle.getString(BUNDLE_KEY_APPLIANCE_MODEL);
        applianceSerial = bundle.getString(BUNDLE_KEY_APPLIANCE_SERIAL);


        initUI();
    }

    private void initUI() {
        imageButtonBack = (ImageButton) findViewById(R.id.support_imagebutton_back);
        imageButtonBack.setOnClickListener(this);
        insertPoint = (LinearLayout) findViewById(R.id.activity_hme_home_scroll_appliances_insertpoint);

        textBack = (TextView) findViewById(R.id.support_lbl_back);
        CandyUIUtility.setFontBackButton(textBack, this);

        textTitle = (TextView) findViewById(R.id.support_title);
        CandyUIUtility.setFontBold(textTitle, this);
        txtDataTitle = (TextView) findViewById(R.id.support_data_title);
        CandyUIUtility.setFont(txtDataTitle, this);
        // The raw type string from the intent is turned into a display name for the title.
        String typeApplianceLocalized=CandyStringUtility.localizeAppliance(applianceType,this);
        txtDataTitle.setText(typeApplianceLocalized);


        txtNumber = (TextView) findViewById(R.id.support_number_lbl);
        CandyUIUtility.setFont(txtNumber, this);

        txtProductLbl = (TextView) findViewById(R.id.support_data_product_number_lbl);
        CandyUIUtility.setFont(txtProductLbl, this);
        txtProductValue = (TextView) findViewById(R.id.support_data_product_number_value);
        CandyUIUtility.setFont(txtProductValue, this);
        txtProductValue.setText(applianceModel);

        txtSerialLbl = (TextView) findViewById(R.id.support_data_serial_number_lbl);
        CandyUIUtility.setFont(txtSerialLbl, this);
        txtSerialValue = (TextView) findViewById(R.id.support_data_serial_number_value);
        CandyUIUtility.setFont(txtSerialValue, this);
        txtSerialValue.setText(applianceSerial);

        // Larger screens build the shelf in insertPoint from applianceType. Phones build it in a
        // separate RelativeLayout from CandyDataManager.getEnrollmentTempType, so on phones the
        // type extra only affects the title.
        if (!Utility.isPhone(this)) {
            CandyUIUtility.prepareEnrollingShelf(this,applianceType,insertPoint);

        } else {
            RelativeLayout scrollLayout= (RelativeLayout) findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_scroll_appliances);
            CandyUIUtility.prepareEnrollingShelfPhone(this,CandyDataManager.getEnrollmentTempType(this),scrollLayout);
        }
    }

    /**
     * Only the back button is handled; the zero transition ids suppress the exit animation.
     */
    @Override
    public void onClick(View v) {
        if (v == imageButtonBack) {
            finish();
            overridePendingTransition(0, 0);
        }
    }
}
