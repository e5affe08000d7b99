/*
 * Runs the enrollment step where the user types or scans a 16-character appliance serial in three
 * fields of 8, 4 and 4 characters. Each text edit goes through afterTextChanged; once the joined
 * code reaches 16 characters, validateCode sends it to ConnectionManager, which answers through
 * onValidationSuccess or onValidationFailure. A successful answer must also pass the local checks
 * for hon attributes, type, brand and connection before end() shows the Next button. Next saves
 * model, serial, type, interface and connection into CandyDataManager and opens the confirm
 * screen. The QR path goes from dialog to camera permission to QRReaderActivity, and its result
 * fills the three fields.
 */
package it.pelralix.core.activities.enrollment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import cz.msebera.android.httpclient.client.HttpResponseException;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.QRReaderActivity;
import it.pelralix.core.activities.enrollment.utilities.CNYServerErrorCode;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ApplianceValidationInterface;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.shared.utils.CNYLog;

import org.json.JSONObject;

/**
 * The activity is its own click listener, text watcher, validation callback and QR dialog
 * listener, so every event handler shares the fields below.
 */
public class NRLM_01_03_RegisterApplianceCodeActivity extends CandyFragmentActivity implements View.OnClickListener,
		TextWatcher, ApplianceValidationInterface, QRStartDialogFragment.QRStartDialogFragmentInterface {

	/**
	 * Starts as the enrollment type stored in CandyDataManager and is replaced by the server's
	 * type after a successful validation, so Next saves the validated type.
	 */
	protected String type;

	private View buttonNextContainer;

	private TextView lblInsert;
	private TextView lblRegistration;
	private EditText txtCode1;
	private EditText txtCode2;
	private EditText txtCode3;
	private Button closeButton;
	private ProgressBar progressBarNet;
	private ImageButton buttonNext;
	private TextView textNext;
	private ImageButton buttonBack;
	private TextView textBack;
	private TextView txtWhere;
	private TextView txtScan;
	protected Button buttonWhere;
	protected Button buttonCLoseHelpQRCode;
	protected Button buttonWhereQRCode;
	protected View helpContainer;
	protected View helpContainerQRCode;
	protected Button buttonCloseHelp;
	protected Button buttonCloseHelpBottom;
	protected Button buttonCloseHelpQRCodeBottom;
	protected ImageView helpContainerImage;
	protected ImageView helpContainerQRCodeImage;
	protected ImageView imageCodeLocation;
	protected ImageView imageCodeLocationQRCode;
	/**
	 * Holds the QR intro dialog only while it is shown; dialogClosed sets it back to null.
	 */
	private QRStartDialogFragment dialog;

	/**
	 * Request code for the camera permission; onRequestPermissionsResult compares against it.
	 */
	private static final int CAMERA_PERMISSION = 10;
	private Button buttonFakeErrato;

	private TextView lblError10;

	private Button ovenButton;
	private Button washerButton;
	private Button dishwasherButton;
	private Button fridgeButton;
	private Button hoodButton;
	private Button cookButton;

	/**
	 * These stay null until onValidationSuccess passes every check, and Next writes them to
	 * CandyDataManager as they are.
	 */
	private String model;
	private String interfaceType;
	private String connection;
	private Button qrCodeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nrlm_01_03_registerappliance_code);

		// Tablets are locked to landscape; phones keep the orientation set elsewhere.
		if (!Utility.isPhone(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		initUI();

	}

	@Override
	protected void onStart() {
		super.onStart();
		CandyAnalyticsManager.getInstance().logPage("enrollment_serial_number");
	}

	private void initUI() {
		// type must be read before setImageCodeLocation and setImageQRCodeLocation further down,
		// which build drawable names from it.
		type = CandyDataManager.getEnrollmentTempType(this);

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		lblRegistration = (TextView) findViewById(R.id.activity_nrlm_03_register_appliancecode_lbl_appliance_registration);
		lblError10 = (TextView) findViewById(R.id.activity_nrlm_03_register_appliancecode_lbl_error_code);
		buttonNextContainer = findViewById(R.id.activity_nrlm_03_register_appliancecode_button_next_container);
		buttonNext = (ImageButton) findViewById(R.id.activity_nrlm_03_register_appliancecode_imagebutton_next);
		buttonNext.setOnClickListener(this);
		textNext = (TextView) findViewById(R.id.activity_nrlm_03_register_appliancecode_lbl_next);

		txtCode1 = (EditText) findViewById(R.id.activity_nrlm_03_register_appliancecode_txt_insert_code1);
		// The same watcher serves all three fields; afterTextChanged uses focus to tell which
		// field changed.
		txtCode1.addTextChangedListener(this);

		txtCode2 = (EditText) findViewById(R.id.activity_nrlm_03_register_appliancecode_txt_insert_code2);
		txtCode2.addTextChangedListener(this);

		txtCode3 = (EditText) findViewById(R.id.activity_nrlm_03_register_appliancecode_txt_insert_code3);
		txtCode3.addTextChangedListener(this);

		ovenButton = (Button) findViewById(R.id.debug_oven_code);
		ovenButton.setOnClickListener(this);

		washerButton = (Button) findViewById(R.id.debug_washer_code);
		washerButton.setOnClickListener(this);

		dishwasherButton = (Button) findViewById(R.id.debug_dishwasher_code);
		dishwasherButton.setOnClickListener(this);

		fridgeButton = (Button) findViewById(R.id.debug_fridge_code);
		fridgeButton.setOnClickListener(this);

		cookButton = (Button) findViewById(R.id.debug_cook_code);
		cookButton.setOnClickListener(this);

		hoodButton = (Button) findViewById(R.id.debug_hood_code);
		hoodButton.setOnClickListener(this);

		// The first argument is passed to initNavigation as 0.
		CandyUIUtility.initNavigation(0, this);

		buttonWhere = (Button) findViewById(R.id.activity_nrlm_03_register_appliancecode_button_where);
		buttonWhere.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		buttonWhere.setOnClickListener(this);

		buttonWhereQRCode = (Button) findViewById(R.id.activity_nrlm_03_register_appliancecode_button_where_QRCode);
		buttonWhereQRCode.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		buttonWhereQRCode.setOnClickListener(this);

		closeButton = (Button) findViewById(R.id.close_button);
		closeButton.setOnClickListener(this);

		helpContainer = findViewById(R.id.activity_nrlm_03_register_appliancecode_help_container);
		helpContainerQRCode = findViewById(R.id.activity_nrlm_03_register_appliancecode_help_QRcode_container);
		helpContainerQRCodeImage = findViewById(R.id.qrcode_container_image);
		imageCodeLocation = (ImageView) findViewById(R.id.activity_nrlm_03_register_appliancecode_help_image_location);

		setImageCodeLocation(type);
		setImageQRCodeLocation(type);

		buttonCloseHelp = (Button) findViewById(R.id.activity_nrlm_03_register_appliancecode_help_button_image_close);
		buttonCloseHelp.setOnClickListener(this);

		buttonCloseHelpBottom = (Button) findViewById(R.id.activity_nrlm_03_register_appliancecode_help_button_close);
		buttonCloseHelpBottom.setOnClickListener(this);

		buttonCLoseHelpQRCode = findViewById(R.id.qrcode_container_button);
		buttonCLoseHelpQRCode.setOnClickListener(this);

		buttonCloseHelpQRCodeBottom = (Button) findViewById(R.id.qrcode_container_button_bottom);
		buttonCloseHelpQRCodeBottom.setOnClickListener(this);

		progressBarNet = (ProgressBar) findViewById(R.id.activity_nrlm_03_register_appliancecode_progressbar_net);

		CandyUIUtility.initQuitButton(this);

		// debug code buttons stay hidden
		ovenButton.setVisibility(View.INVISIBLE);
		washerButton.setVisibility(View.INVISIBLE);
		dishwasherButton.setVisibility(View.INVISIBLE);
		fridgeButton.setVisibility(View.INVISIBLE);
		cookButton.setVisibility(View.INVISIBLE);
		hoodButton.setVisibility(View.INVISIBLE);

		// Opens the QR intro dialog through readQR.
		qrCodeButton = (Button)findViewById(R.id.use_qrcode);
		qrCodeButton.setOnClickListener(this);

	}

	/**
	 * Builds a drawable name showing where the serial label sits. Microwave clears the image; hob,
	 * oven and winecool add a brand suffix, for example "serial_oven_hoover"; any other type gives
	 * "serial_" plus the type, such as "serial_washer". A null type reaches the last branch, where
	 * string concatenation produces "serial_null".
	 */
	protected void setImageCodeLocation(String type){
		if (type!=null && type.equalsIgnoreCase("microwave")) {

			imageCodeLocation.setImageDrawable(null);

		} else if (type!=null && (type.equalsIgnoreCase("hob") || type.equalsIgnoreCase("oven") || type.equalsIgnoreCase("winecool"))){
			String brand;
			// The order decides the brand: Rosieres first, then Hoover. Candy is chosen when
			// isCandy is true or isJinling is false, so "jinling" is used only when all three
			// earlier checks fail and isJinling is true.
			if (CandyApplication.isRosieres())
				brand = "rosieres";
			else if (CandyApplication.isHoover())
				brand = "hoover";
			else if(CandyApplication.isCandy() || !CandyApplication.isJinling())
				brand = "candy";
			else
				brand = "jinling";

			Drawable drawable = CandyUIUtility.getDrawableWithString("serial_" + type + "_" + brand,this,"");
			imageCodeLocation.setImageDrawable(drawable);
		} else {
			Drawable drawable = CandyUIUtility.getDrawableWithString("serial_" + type,this,"");
			imageCodeLocation.setImageDrawable(drawable);
		}
	}

	/**
	 * Uses the same branching as setImageCodeLocation with the "qrcode_" prefix, and sets the
	 * image of the QR help overlay.
	 */
	protected void setImageQRCodeLocation(String type){
		if (type!=null && type.equalsIgnoreCase("microwave")) {

			helpContainerQRCodeImage.setImageDrawable(null);

		} else if (type!=null && (type.equalsIgnoreCase("hob") || type.equalsIgnoreCase("oven") || type.equalsIgnoreCase("winecool"))){
			String brand;
			if (CandyApplication.isRosieres())
				brand = "rosieres";
			else if (CandyApplication.isHoover())
				brand = "hoover";
			else if(CandyApplication.isCandy() || !CandyApplication.isJinling())
				brand = "candy";
			else
				brand = "jinling";

			Drawable drawable = CandyUIUtility.getDrawableWithString("qrcode_" + type + "_" + brand,this,"");
			helpContainerQRCodeImage.setImageDrawable(drawable);
		} else {
			Drawable drawable = CandyUIUtility.getDrawableWithString("qrcode_" + type,this,"");
			helpContainerQRCodeImage.setImageDrawable(drawable);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Only the serial location image is refreshed on resume; the QR image is set once in
		// initUI.
		setImageCodeLocation(type);

		FirebaseAnalyticsManager.INSTANCE.logPage(this, "enrollment_serial_number", "");
	}

	private void showWait() {
		progressBarNet.setVisibility(View.VISIBLE);
	}

	private void hidewWait() {
		progressBarNet.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {

		if (v == buttonNext) {

			String code = this.concatCode();

			// The five values are stored before the next screen starts, because that screen reads
			// them from CandyDataManager rather than from the intent, which carries no extras.
			CandyDataManager.setEnrollmentTempModel(model, this);
			CandyDataManager.setEnrollmentTempSerial(code, this);
			CandyDataManager.setEnrollmentTempType(type, this);
			CandyDataManager.setEnrollmentTempInterface(interfaceType, this);
			CandyDataManager.setEnrollmentTempConnectionType(connection, this);

			// Utility.detectPhone picks between the tablet and phone versions of the confirm
			// screen.
			Intent intent = new Intent(this.getApplicationContext(), Utility.detectPhone(NRLM_01_04_RegisterApplianceConfirmActivity.class, NRLM_01_04_RegisterApplianceConfirmActivityPhone.class, this));

			startActivity(intent);
			// finish removes this step from the back stack, and the zero transition switches off
			// the animation between the two screens.
			this.finish();
			this.overridePendingTransition(0, 0);
			CNYLog.d("[enrollment]", "Enrolling With Serial" + code);

		} else if (v == buttonWhere){
			// bringToFront keeps the overlay above sibling views before it is made visible.
			helpContainer.bringToFront();
			helpContainer.setVisibility(View.VISIBLE);
		} else if (v == buttonWhereQRCode){
			helpContainerQRCode.bringToFront();
			helpContainerQRCode.setVisibility(View.VISIBLE);

		} else if (v == buttonCloseHelp || v == buttonCloseHelpBottom){
			// Either close button hides the serial help overlay.
			helpContainer.setVisibility(View.GONE);
		} else if (v == buttonCLoseHelpQRCode || v == buttonCloseHelpQRCodeBottom){
			helpContainerQRCode.setVisibility(View.GONE);
		} else if (v==buttonFakeErrato) {
			this.onWrongCode(false, CNYServerErrorCode.CNYServerErrorUnrelated.getId());
		} else if (v==ovenButton) {

			// Each debug button fills all three fields. Each setText fires afterTextChanged, and
			// the third one completes 16 characters, so validation starts on its own.
			txtCode1.setText("33701385");
			txtCode2.setText("1402");
			txtCode3.setText("0006");

		} else if (v==washerButton) {

			// The washer sample depends on the brand returned by getBrand.
			if (CandyApplication.isCandy(CandyApplication.getBrand(this))){

				txtCode1.setText("31005905");
				txtCode2.setText("1402");
				txtCode3.setText("0012");


			} else {
				txtCode1.setText("31006517");
				txtCode2.setText("1511");
				txtCode3.setText("0002");

			}

		} else if (v==dishwasherButton) {
			txtCode1.setText("32900439");
			txtCode2.setText("1405");
			txtCode3.setText("0008");
		} else if (v==fridgeButton) {
			txtCode1.setText("34001825");
			txtCode2.setText("1402");
			txtCode3.setText("0012");
		} else if (v==hoodButton) {
			txtCode1.setText("35000000");
			txtCode2.setText("1402");
			txtCode3.setText("0012");
		} else if (v==cookButton) {
			txtCode1.setText("33801195");
			txtCode2.setText("1402");
			txtCode3.setText("0012");
		} else if (v==qrCodeButton){
			CandyAnalyticsManager.getInstance().logPage("enrollment_qrcode_intro");
			readQR();
		} else if (v == closeButton) {
			// Closing asks the user to confirm leaving enrollment instead of quitting at once.
			CandyUIUtility.askForQuitEnrollment(this);

		}

	}

	/**
	 * Joins the trimmed contents of the three fields, with an empty string for a null Editable. An
	 * 8+4+4 entry gives the 16 characters that shouldValidateCode checks for.
	 */
	private String concatCode() {

		String codeS = txtCode1.getText() == null ? "" : txtCode1.getText().toString().trim();
		codeS += txtCode2.getText() == null ? "" : txtCode2.getText().toString().trim();
		codeS += txtCode3.getText() == null ? "" : txtCode3.getText().toString().trim();

		return codeS;

	}

	/**
	 * Shows a localized error that names the stored appliance type and hides Next. honSerial adds
	 * a two-button popup, and reason only matters for the UK serial popup.
	 */
	private void onWrongCode(Boolean honSerial, int reason) {
		String errorText = getString(R.string.ENR_1_03_CODE_ERROR);
		String qualifier = CandyStringUtility.localizeAppliance(CandyDataManager.getEnrollmentTempType(this), this);

		errorText = CandyStringUtility.internationalize(this, R.string.ENR_1_03_CODE_ERROR, new String[] { qualifier });

		// When the error label exists it shows the text; otherwise the text goes to lblInsert.
		if (this.lblError10 != null) {
			this.lblError10.setText(errorText);
			this.lblError10.setVisibility(View.VISIBLE);
		} else {
			this.lblInsert.setText(errorText);
		}

		if (this.buttonNextContainer != null) {
			this.buttonNextContainer.setVisibility(View.GONE);
		}

		// OK in this popup opens a store page and Cancel does nothing, so the user stays on this
		// screen in both cases.
		if (honSerial) {
			String strYes = CandyStringUtility.internationalize(this, R.string.GEN_ATTENTION, new String[0]);
			String strMessage = CandyStringUtility.internationalize(this, R.string.ENR_HON_APPLIANCE_ERROR, new String[0]);

			String strOk = CandyStringUtility.internationalize(this, R.string.GEN_OK, new String[0]);
			String strCancel = CandyStringUtility.internationalize(this, R.string.GEN_CANCEL, new String[0]);

			CandyUIUtility.showNaivePopup(strYes, strMessage, strOk, strCancel, this, new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(Intent.ACTION_VIEW);

					intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.haiereurope.hon"));
					// setPackage limits the view intent to that one package, so no app chooser
					// appears.
					intent.setPackage("com.android.vending");
					startActivity(intent);
				}
			}, new Runnable() {
				@Override
				public void run() {

				}
			});
		}

		// Only this reason opens the extra enrollment error popup; every other reason shows just
		// the inline error.
		if (reason == CNYServerErrorCode.CNYServerErrorUkSerial.getId()) {
			CandyUIUtility.showPopUpErrorInEnrollmentForCode(this);
		}
	}

	/**
	 * Hides the keyboard and clears the error state; showing Next is left to end().
	 */
	private void onCorrectCode() {
		CandyUIUtility.hideKeyboard(this);

		if (this.lblError10 != null) {
			this.lblError10.setVisibility(View.GONE);
		} else {
			this.lblInsert.setText(CandyStringUtility.internationalize(this, R.string.ENR_1_03_INSERT_APPLIANCE_SN, new String[0]));
		}

	}

	private void validateCode() {

		// The code is captured as a final value before the asynchronous token check, so later
		// typing does not change what gets sent.
		final String code = this.concatCode();

		// Without a connection it returns before the spinner appears; the true flag is passed on
		// to isInternetAvailable.
		if (!CandyNetworkUtility.isInternetAvailable(this, true)) {
			return;
		}

		this.showWait();

		// The first runnable sends the code; the second logs to Crashlytics and hands the screen
		// to handleUnauthorized. In the second path no validation callback arrives to hide the
		// spinner.
		CandyNetworkUtility.checkToken(this, new Runnable() {
			@Override
			public void run() {
				// The activity is passed both as context and as the ApplianceValidationInterface
				// that gets the answer.
				ConnectionManager.validateApplianceCode(code, type, NRLM_01_03_RegisterApplianceCodeActivity.this,
						NRLM_01_03_RegisterApplianceCodeActivity.this);
			}
		}, new Runnable() {
			@Override
			public void run() {
				FirebaseCrashlytics.getInstance().log("validatecode " + getClass().getCanonicalName());
				CandyNetworkUtility.handleUnauthorized(NRLM_01_03_RegisterApplianceCodeActivity.this);

			}
		});
	}

	private boolean shouldValidateCode() {
		String code = this.concatCode();
		// Length is the only test, so any 16 characters, whatever they are, trigger a request.
		return (code.length() == 16);
	}

	// region TextWatcher
	@Override
	public void afterTextChanged(Editable editable) {

		// Guards against calls before initUI has assigned all three fields, because listeners are
		// attached one field at a time.
		if (txtCode1 == null || txtCode2 == null || txtCode3 == null) {
			return;
		}

		// Focus moves forward automatically when the first field reaches 8 characters or the
		// second reaches 4.
		if (txtCode1.hasFocus()) {

			String codeSs = txtCode1.getText().toString();

			if (codeSs != null) {
				if (codeSs.length() == 8) {
					txtCode2.requestFocus();
				}
			}
		} else if (txtCode2.hasFocus()) {

			String codeSs = txtCode2.getText().toString();

			if (codeSs != null) {
				if (codeSs.length() == 4) {
					txtCode3.requestFocus();
				}
			}
		}

		// This runs after every edit, so changing one character of a full code sends a new request
		// each time.
		if (this.shouldValidateCode()) {
			this.validateCode();
		}

	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		// Nothing to do
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		// Nothing to do
	}
	// endregion

	// region HTTP Callbacks
	@Override
	public void onValidationSuccess(String model, String type, JSONObject response, String interfaceType, String brand,
			String connection) {
		// A separate copy is kept so the smart_steam mapping below affects only the compatibility
		// check and not the type that gets stored.
		String applianceType = type;
		this.hidewWait();

		// HON application shouldn't be enrolled, detect it here
		try {

			if (response.has("appliance")) {
				JSONObject appliance = response.getJSONObject("appliance");

				if (appliance != null && appliance.has("appliance_attributes")) {
					String attributes = appliance.getString("appliance_attributes");
					// getAttributesSplitted turns the appliance_attributes string into separate
					// attribute tokens.
					String[] splitted = CandyAppliance.getAttributesSplitted(attributes);

					// a "hon_<date>" attribute rejects serials produced from that date on
					for (String attribute : splitted) {
						if (attribute.toLowerCase().startsWith("hon_")) {
							// For example, attribute "hon_2001" with a sixteen_digits_code whose
							// characters 8 to 11 are "2104" gives 2104 >= 2001, so the serial is
							// rejected.
							String[] splittedDate = attribute.split("_");

							String curr = "";
							try {
								curr = appliance.getString("sixteen_digits_code");
							} catch (Exception e) {
								e.printStackTrace();
							}

							// The attribute is skipped unless it has exactly one underscore part
							// of 4 characters and the code is at least 12 characters long, so
							// substring(8, 12) cannot go out of range.
							if (!(splittedDate.length == 2 && splittedDate[1].length() == 4 && (curr != null && curr.length() >= 12))) {
								continue;
							}

							try {

								int serialDate = Integer.parseInt(splittedDate[1]);
								// Characters 8 to 11 are the second block, the same part the
								// second field holds.
								int currSerial = Integer.parseInt(curr.substring(8, 12));

								if (currSerial >= serialDate) {
									this.onWrongCode(true, CNYServerErrorCode.CNYServerErrorCodeDateBarrier.getId());
									return;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					// A bare "hon" attribute rejects the appliance with no date check.
					for (String attribute : splitted) {
						if (attribute.equalsIgnoreCase("hon")) {
							this.onWrongCode(true, CNYServerErrorCode.CNYServerErrorUnrelated.getId());
							return;
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		CandyDataManager.getEnrollmentTempType(this);

		// chest_freezer is rejected with the hon popup, because honSerial is true here.
		if (type.equals("chest_freezer")) {
			onWrongCode(true, CNYServerErrorCode.CNYServerErrorUnrelated.getId());
			return;
		}

		if (type.equals("smart_steam")) {
			applianceType = "oven";
		}

		// A server type that differs from the chosen one is accepted only if compatibleAppliance
		// allows the pair.
		if (!applianceType.equals(this.type) && !CandyAppliance.compatibleAppliance(applianceType, this.type)) {
			this.onWrongCode(false, CNYServerErrorCode.CNYServerErrorCodeCompatibleError.getId());
			return;
		}

		// add check brand code
		if (!Utility.sameBrand(brand, this)) {
			this.onWrongCode(false, CNYServerErrorCode.CNYServerErrorCodeBrandError.getId());
			return;
		}

		// check connection
		String tempExpectedConnectionType = CandyDataManager.getEnrollmentExpectedConnectionType(this);

		// The connection check runs only when an expected connection type was stored earlier; a
		// null value skips it.
		if (tempExpectedConnectionType != null && !tempExpectedConnectionType.equalsIgnoreCase(connection)) {
			this.onWrongCode(false, CNYServerErrorCode.CNYServerErrorCodeConnection.getId());
			return;
		}

		// The connection argument is used only for the check above. The stored value comes from
		// the response's appliance.connectivity and falls back to "wifi" when that is missing.
		String connectivity = "wifi";
		if (response != null) {
			try {
				connectivity = response.getJSONObject("appliance").getString("connectivity");
			} catch (Exception e) {
				// keep the default wifi value
			}
		}

		// These values are kept only after every check has passed, ready for Next.
		this.model = model;
		this.type = type;
		this.interfaceType = interfaceType;
		this.connection = connectivity;

		end();

	}

	/**
	 * Shows Next and clears the error. It is called after a full validation and also when the
	 * location permission screen returns OK.
	 */
	private void end() {
		this.buttonNextContainer.setVisibility(View.VISIBLE);
		this.onCorrectCode();
	}

	private void hideNext(){
		this.buttonNextContainer.setVisibility(View.GONE);
	}

	/**
	 * Shows Next without setting model, type or connection, so Next saves whatever values these
	 * fields already hold.
	 */
	public void onValidationSuccessNFC() {
		CandyUIUtility.hideKeyboard(this);

		if (this.lblError10 != null) {
			this.lblError10.setVisibility(View.GONE);
		} else {
			this.lblInsert.setText(CandyStringUtility.internationalize(this, R.string.ENR_1_03_INSERT_APPLIANCE_SN, new String[0]));
		}

		Toast.makeText(this, "NFC", Toast.LENGTH_LONG).show();

		this.buttonNextContainer.setVisibility(View.VISIBLE);

	}

	@Override
	public void onValidationFailure(Throwable error, JSONObject errorResponse) {
		this.hidewWait();

		// INVISIBLE keeps the space of the Next container in the layout, while onWrongCode then
		// sets it to GONE.
		this.buttonNextContainer.setVisibility(View.INVISIBLE);

		int reason = 0;

		// reason is the HTTP status code when there is one, and 0 otherwise. onWrongCode compares
		// it with the UK serial error id.
		if (error instanceof HttpResponseException) {
			reason = ((HttpResponseException) error).getStatusCode();
		}

		this.onWrongCode(false, reason);

	}

	private void readQR() {

		// read the QR
		dialog = QRStartDialogFragment.newInstance(type);

		dialog.setCancelable(false);
		dialog.setListener(this);
		dialog.show(getSupportFragmentManager(), "");
	}

	@Override
	protected void onActivityResult ( int requestCode, int resultCode, Intent data){

		// 11 is the request code used to start the QR reader
		if (resultCode == Activity.RESULT_OK && requestCode == 11) {
			String result = data.getStringExtra("serial");
			// Only results of exactly 16 characters are used and split 8/4/4. The setText calls
			// then trigger afterTextChanged, which starts validation.
			if (result != null && result.length() == 16) {
				String firstBlock = result.substring(0, 8);
				String secondBlock = result.substring(8, 12);
				String thirdBlock = result.substring(12, 16);
				txtCode1.setText(firstBlock);
				txtCode2.setText(secondBlock);
				txtCode3.setText(thirdBlock);
			}
		}
		// This check is separate from the QR one: OK from the location screen shows Next, and any
		// other result hides it.
		if (requestCode == LocationPermissionActivity.Companion.getLOCATION_REQUEST_CODE()) {
			if (resultCode == Activity.RESULT_OK){
				end();
			} else {
				hideNext();
			}
		}
	}

	@Override
	public void dialogClosed(boolean haveToScan){
		// haveToScan false just closes the dialog; true asks for the camera permission first if it
		// has not been granted.
		dialog = null;
		if (haveToScan){
			if (checkPermission())
				startCameraUI();
			else
				ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);

		}
	}

	private boolean checkPermission(){
		return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
	}


	@Override
	public void onRequestPermissionsResult ( int requestCode, String[] permissions, int[] grantResults){
		if (requestCode == CAMERA_PERMISSION) {
			// If the permission is denied or the result is empty, nothing happens and the user can
			// still type the code.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				startCameraUI();
			}
		}
	}

	void startCameraUI(){
		// Request code 11 matches the QR branch in onActivityResult.
		startActivityForResult(new Intent(this.getApplicationContext(), QRReaderActivity.class), 11);
	}

	// endregion
}
