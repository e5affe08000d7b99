/*
 * A screen where the user types an appliance serial number into three fields and hands it to the
 * presenter for pairing, and then for saving the appliance online. Each text change can move focus
 * to the next field, and the proceed button appears once the joined code reaches 16 characters.
 * Four panels (manual entry, wait, success, fail) are switched by button clicks and by presenter
 * callbacks, and each switch leaves exactly one of them visible. The progress dialog created on
 * confirm is reused by the later progress and failure callbacks.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_03_ToutchAppliancePresenter;

public class NRLM_NFC_03_EnterSerialNumberNFCActivity extends CandyFragmentActivity implements View.OnClickListener,
        NRLM_NFC_03_ToutchAppliancePresenter.NRLM_NFC_03_TouchAppliancePhoneInterface, TextWatcher {

    /**
     * The three parts of the serial. Focus leaves the first at 8 characters and the second at 4,
     * and concatCode joins them in this order.
     */
    protected EditText codePart1;
    protected EditText codePart2;
    protected EditText codePart3;
    /**
     * Revealed by afterTextChanged once the joined code reaches 16 characters. A click on it
     * starts pairing.
     */
    protected View proceedButton;
    /**
     * Panels switched by onClick, onPaired and onNotPaired. Each switch makes one of these four
     * visible and hides the other three.
     */
    protected View waitView;
    protected View successView;
    protected View failView;
    protected View manualView;
    protected TextView txtWait;
    protected TextView txtSuccess;
    protected TextView txtModel;
    protected TextView txtSerial;
    protected TextView txtConfirm;
    protected TextView textTitle;
    protected View buttonConfirm;
    protected View buttonRestart;
    /**
     * Receives the pairing, reset and saving requests and reports back through the interface
     * methods below. It is released in onDestroy.
     */
    protected NRLM_NFC_03_ToutchAppliancePresenter presenter;
    private TextView txtTap;
    
    /**
     * Assigned only when the confirm button is clicked. startedUpdate, startedCreation and both
     * failure callbacks work on this same dialog.
     */
    private ProgressDialog pd;
    
    @Override
    public void onDestroy() {
        // The presenter is released after the activity's own teardown. The null check covers a
        // presenter that was never obtained.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI, because initUI looks up every view by id in it.
        setContentView(R.layout.activity_nrlm_nfc_03_manualserialnumber);
        // The presenter gets this activity as its callback target before any view is wired.
        presenter = NRLM_NFC_03_ToutchAppliancePresenter.getInstance(this);
        initUI();
    }

    /**
     * Looks up and styles every view. It registers this activity as the text watcher for the three
     * fields and as the click listener for proceed, confirm and restart. Subclasses replace it to
     * change the surrounding screen setup.
     */
    protected void initUI() {
        NFCUIUtility.initTabletEnrollAppliances(this);
        manualView = findViewById(R.id.manual_panel);

        TextView instructionText = (TextView) findViewById(R.id.pleaseenternum);
        CandyUIUtility.setFont(instructionText, this);

        codePart1 = (EditText) findViewById(R.id.code_part_1);
        codePart1.addTextChangedListener(this);
        CandyUIUtility.setFont(codePart1, this);

        codePart2 = (EditText) findViewById(R.id.code_part_2);
        codePart2.addTextChangedListener(this);
        CandyUIUtility.setFont(codePart2, this);

        codePart3 = (EditText) findViewById(R.id.code_part_3);
        codePart3.addTextChangedListener(this);
        CandyUIUtility.setFont(codePart3, this);

        proceedButton = findViewById(R.id.proceed_button);
        proceedButton.setOnClickListener(this);
        CandyUIUtility.setFont((TextView) findViewById(R.id.proceed_button_text), this);

        waitView = findViewById(R.id.nrlm_nfc_03_touch_activity_waitpanel);
        txtWait = WidgetLib.getAsTextView(R.id.pleasewait, this);
        CandyUIUtility.setFont(txtWait, this);

        successView = findViewById(R.id.nrlm_nfc_03_touch_activity_successpanell);
        txtSuccess = WidgetLib.getAsTextView(R.id.nrlm_nfc_03_touch_activity_success_title, this);
        CandyUIUtility.setFont(txtSuccess, this);
        txtModel = WidgetLib.getAsTextView(R.id.nrlm_nfc_03_touch_activity_success_appl_model, this);
        CandyUIUtility.setFont(txtModel, this);
        txtSerial = WidgetLib.getAsTextView(R.id.nrlm_nfc_03_touch_activity_success_appl_serial, this);
        CandyUIUtility.setFont(txtSerial, this);
        buttonConfirm = findViewById(R.id.nrlm_nfc_03_touch_activity_success_confirm);
        buttonConfirm.setOnClickListener(this);
        txtConfirm = WidgetLib.getAsTextView(R.id.nrlm_nfc_01_01_yes_button_text, this);
        CandyUIUtility.setFont(txtConfirm, this);

        failView = findViewById(R.id.nrlm_nfc_03_touch_activity_failpanell);
        buttonRestart = findViewById(R.id.nrlm_nfc_03_touch_activity_fail_restart);
        buttonRestart.setOnClickListener(this);
        CandyUIUtility.setFont((TextView) findViewById(R.id.nrlm_nfc_01_01_restart_button_text), this);
        textTitle = WidgetLib.getAsTextView(R.id.nrlm_nfc_03_touch_activity_fail_title, this);
        CandyUIUtility.setFont(textTitle, this);
        ((Button)findViewById(R.id.tapped)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills all three fields with fixed values. Each setText runs afterTextChanged, so
                // the proceed button appears once all 16 characters are set.
                debugTapped();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing to do
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing to do
    }

    @Override
    public void afterTextChanged(Editable s) {
        // One watcher serves all three fields, so the field is chosen by focus rather than by the
        // Editable passed in. For example, typing the eighth character into the first field moves
        // focus to the second, and the fourth character in the second moves it to the third. The
        // third field has no follow-up.
        if (codePart1 != null && codePart1.hasFocus()) {
            String s1 = codePart1.getText().toString();
            if (s1 != null && s1.length() == 8) {
                if (codePart2 != null) {
                    codePart2.requestFocus();
                }
            }
        } else if (codePart2.hasFocus()) {
            String s2 = codePart2.getText().toString();
            if (s2 != null && s2.length() == 4) {
                if (codePart3 != null) {
                    codePart3.requestFocus();
                }
            }
        }

        // Checked on every change to any field, after any focus move. Once the trimmed parts total
        // 16 characters, the keyboard is hidden and proceed is shown. Only the total counts, so 8
        // + 4 + 4 passes, and so would any other split that reaches 16.
        if (shouldValidateCode()) {
            CandyUIUtility.hideKeyboard(this);
            proceedButton.setVisibility(View.VISIBLE);
        }
    }

    private boolean shouldValidateCode() {
        return concatCode().length() == 16;
    }

    /**
     * Each part is trimmed, and a null text counts as empty, so blanks never add to the length
     * checked above. The result is the code that startPairing receives.
     */
    protected String concatCode() {
        return (codePart1.getText() == null ? "" : codePart1.getText().toString().trim())
                + (codePart2.getText() == null ? "" : codePart2.getText().toString().trim())
                + (codePart3.getText() == null ? "" : codePart3.getText().toString().trim());
    }
    
    /**
     * Fills the fields with one of two fixed codes, picked by whether the brand check on the
     * application's brand passes.
     */
    protected void debugTapped(){
    	if (CandyApplication.isCandy(CandyApplication.getBrand(this))){
            codePart1.setText("40000004");
            codePart2.setText("1515");
            codePart3.setText("1515");
    	} else {
            codePart1.setText("31007194");
            codePart2.setText("5555");
            codePart3.setText("0001");
    	}
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity to choose the branch. A click on any other view does
        // nothing.
        if (v == buttonConfirm) {
            // The dialog is stored in pd before the online creation starts, because the
            // presenter's progress and failure callbacks update or hide this same dialog.
            pd = CandyUIUtility.showWaitProgress(this, R.string.CREATING_APPLIANCE_ONLINE);
            pd.show();
            presenter.createApplianceOnLine();
        } else if (v == buttonRestart) {
            // Clears the presenter's state and returns to manual entry. The typed code stays in
            // the fields.
            presenter.reset();
            manualView.setVisibility(View.VISIBLE);
            waitView.setVisibility(View.GONE);
            failView.setVisibility(View.GONE);
            successView.setVisibility(View.GONE);
        } else if (v == proceedButton) {
            manualView.setVisibility(View.GONE);
            waitView.setVisibility(View.VISIBLE);
            failView.setVisibility(View.GONE);
            successView.setVisibility(View.GONE);
            // The wait panel is shown first, then pairing starts with the joined code. The result
            // comes back through onPaired or onNotPaired.
            presenter.startPairing(concatCode());
        }
    }

    /**
     * Serial lookup callbacks have no effect on this screen, where the serial is typed in.
     */
    @Override
    public void onSerialFound(String serialNumber) {
    	// Nothing to do
    }

    @Override
    public void onSerialNotFound() {
    	// Nothing to do
    }

    @Override
    public void onPaired(String model, String serial) {
        // Shows the model and serial reported by the presenter, then the success panel. Its
        // confirm button goes on to save the appliance online.
        txtModel.setText(model);
        txtSerial.setText(serial);

        manualView.setVisibility(View.GONE);
        waitView.setVisibility(View.GONE);
        failView.setVisibility(View.GONE);
        successView.setVisibility(View.VISIBLE);
    }

	@Override
	public void onNotPaired() {
        // The failure panel offers restart, which returns to manual entry.
        manualView.setVisibility(View.GONE);
        waitView.setVisibility(View.GONE);
        successView.setVisibility(View.GONE);
        failView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onApplianceSaved() {
		// Once the appliance is saved, the flow moves on to the register question. finish removes
		// this screen from the back stack.
		Intent intent = new Intent(getApplicationContext(), NRLM_NFC_04_AskForRegisterActivity.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void startedUpdate() {
		// Only changes the text of the dialog opened on confirm.
		CandyUIUtility.updateWaitProgress(getString(R.string.UPDATING_SAVED_APPLIANCE), pd, this);
	}
	
	@Override
	public void startedCreation() {
		CandyUIUtility.updateWaitProgress(getString(R.string.CREATING_APPLIANCE_ONLINE), pd, this);
	}

	@Override
	public void onUpdateFail(String errorCode, String errorMessage) {
		// Hides the confirm dialog, then shows the error code and message in a popup with a single
		// OK button. Creation failures are handled the same way.
		CandyUIUtility.hideWaitProgress(this, pd);
		CandyUIUtility.showNaivePopup(errorCode, errorMessage, getString(R.string.GEN_OK), this);
	}

	@Override
	public void onCreationFailed(String errorCode, String errorMessage) {
		CandyUIUtility.hideWaitProgress(this, pd);
		CandyUIUtility.showNaivePopup(errorCode, errorMessage, getString(R.string.GEN_OK), this);
	}
}
