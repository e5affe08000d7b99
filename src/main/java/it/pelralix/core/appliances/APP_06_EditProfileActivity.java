/*
 * Shows and edits the signed-in user's profile, loading the stored user data in onCreate and
 * filling each field twice: once in a read-only list item and once in an edit text. The modify
 * button switches between two view groups; saving validates the form, copies the edit texts into
 * userData and sends it to the server through ConnectionManager, which reports back through
 * onUserUpdateSuccess or onUserUpdateFail before the activity closes. In demo mode only local data
 * is written and no server call is made. The avatar comes from the camera or the gallery once
 * EasyPermissions grants access; it is resized, rotated from its EXIF tag, written as a JPEG to
 * _path and redrawn with Picasso. A search overlay picks the country code, and separate
 * timer-driven flows handle logout and stopping the demo, each ending on the login screen.
 */
package it.pelralix.core.appliances;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.activities.CandyPrivacyPolicy;
import it.pelralix.core.activities.CandyPrivacyPolicyPhone;
import it.pelralix.core.activities.outofthebox.CountryListAdatapter;
import it.pelralix.core.activities.outofthebox.OOTB_02_RegisterActivity;
import it.pelralix.core.activities.outofthebox.OOTB_04_ResetPasswordActivity;
import it.pelralix.core.activities.outofthebox.OOTB_04_ResetPasswordActivityPhone;
import it.pelralix.core.activities.outofthebox.login.OOTB_01_LoginActivity;
import it.pelralix.core.activities.outofthebox.login.OOTB_01_LoginActivityPhone;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyUserData;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.helper.FileHelper;
import it.pelralix.core.interfaces.UserUpdateInterface;
import it.pelralix.core.managers.CandyPreferencesManager;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.shared.ui.listitem.TwoLinesListItem;
import it.pelralix.core.shared.utils.CNYLog;
import it.pelralix.core.shared.utils.picasso.PicassoCircleTransformation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class APP_06_EditProfileActivity extends CandyActivity implements  View.OnClickListener, UserUpdateInterface, View.OnFocusChangeListener, TextWatcher, AdapterView.OnItemClickListener {

    protected static final int REQUEST_PRIVACY = 2222;

    public static final int kMaxPasswordLength = 32;
    public static final int MaxEmailLength = 32;

    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    protected static final int PICS_REQUEST = 13371;
    protected static final int CAMERA_REQUEST = 13372;


    private String mail;

    private TwoLinesListItem itemName = null;
    private EditText txtName = null;
    private TwoLinesListItem itemSurname = null;
    private EditText txtSurname = null;
    private TwoLinesListItem itemMail = null;
    private EditText txtMail = null;
    private TwoLinesListItem itemCountry = null;
    private EditText txtCountry = null;
    private TwoLinesListItem itemCity = null;
    private EditText txtCity = null;
    private TwoLinesListItem itemAddress= null;
    private EditText txtAddress = null;
    private TwoLinesListItem itemMobile = null;
    private EditText txtMobile = null;
    private View viewPrivacy= null;
    private View viewResetPassword = null;
    /**
     * Fixed file on external storage that every processed avatar is written to and that Picasso
     * reloads after each change.
     */
    private String _path;

    private Group groupEditOn = null;
    private Group groupEditOff = null;
    private ImageButton imageButtonBack = null;

    private Button buttonModify = null;
    private Button buttonCancel = null;
    private Button buttonSave = null;

    private Bitmap profileImage;
    private ImageView imageUserProfile;

    /**
     * Holds the avatar URI read from preferences in onCreate; dispatchTakePictureIntent replaces
     * it with the FileProvider URI of the new photo, and onActivityResult later reads only its
     * file name.
     */
    private Uri mCameraTempImageUri;

    /**
     * Progress dialog shared by the save, logout and stop-demo flows; each flow shows it, and the
     * callback that ends the flow hides it.
     */
    private ProgressDialog pd;

    private CandyUserData userData;

    private View countrySelector;
    private EditText textSearchCountry;
    private Button imageButtonCancelCountry;
    /**
     * Two-letter country code that is sent on save; it changes only when a list row is picked, not
     * when the country text is edited, and formValid rejects it when null.
     */
    private String selectedCountry;
    /**
     * Rows of {code, display name}; countryFromCode, getCountryIndex and onItemClick read column 0
     * as the code and column 1 as the name.
     */
    private ArrayList<String[]> countryModel;
    private ListView listCountry;
    private CountryListAdatapter countryListAdatapter;
    /**
     * True while the edit group is visible; it enables avatar picking and makes the back button
     * ask before discarding changes.
     */
    private boolean isEdit;
    /**
     * Set after a new avatar is processed in onActivityResult and passed to
     * ConnectionManager.updateUserData, so the server call knows whether to include the image.
     */
    private boolean avatarModified;

    private static final int RC_CAMERA_PERMISSIONS = 127;
    private static final int RC_FILES_PERMISSIONS = 128;

    /* ************************************************** */
    // Static Methods
    /* ************************************************** */

    public static void stoppingDemo(Context ctx) {
        // - Stopping the demo... means kill appliances / remove user files / goto first screen
        // STEP 0 - Remove profile pic
        CandyUIUtility.removeAvatar();
        // STEP 1 - Remove appliances
        CandyDataManager.terminateAppliances();
        // STEP 2 - Clear flash values
        CandyDataManager.clearFlashValues(ctx);
        // STEP 3 - Clear coredata
        Persistence.clearForLogout(ctx);
        // STEP 4 - Clear datamanager data
        CandyDataManager.resetDatabaseForDemo(ctx);
        // STEP 5  Delete file with app config
        CandyStringUtility.deleteFileWithName("demo.version", ctx);
        // STEP 6 - DISABLE DEMO FROM APPLICATION
        Utility.markAsDemo(false, ctx);
    }


    /**
     * Returns the power-of-two decode divisor for BitmapFactory; options must already hold
     * outWidth and outHeight from a bounds-only decode.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // When the image already fits inside both requested sides, the divisor stays 1 and the
        // image is decoded at full size.
        if (height > reqHeight || width > reqWidth) {
            // Smallest power of 2 that brings the larger side of the image
            // down to the larger requested side.
            double maxratio = (reqHeight > reqWidth ? reqHeight : reqWidth) / (double)(width > height ? width : height);
            // For example, a 4000x3000 image and a 500x400 request give maxratio 500/4000 = 0.125,
            // and log(0.125)/log(0.5) = 3, so the divisor is 8; for 1000x800 against 300x300, the
            // ratio 0.3 gives 1.74, which rounds up to 2 and returns 4.
            inSampleSize = (int)Math.pow(2d, (int)Math.ceil(Math.log(maxratio)/ Math.log(0.5)));
        }

        return inSampleSize;
    }



    /**
     * Helper method to read the display name of the content
     * behind the given uri
     *
     * @param uri uri of the selected content
     * @return display name of the content, or the uri path if it cannot be queried
     */

    public String getPath(Uri uri) {
        // Asks the content resolver for the DISPLAY_NAME column only, so the result is a file
        // name, not a full file-system path.
        String[] projection = { MediaStore.MediaColumns.DISPLAY_NAME };
        if (uri == null) {
            return null;
        }
        // A null cursor or an empty result falls through to uri.getPath(); the cursor is closed
        // only on the branch that finds a row.
        Cursor cursor = this.getContentResolver().query(uri, projection,null,null,null);
        if (cursor != null) {
            if (cursor.moveToFirst()){
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
                String filename =  cursor.getString(columnIndex);
                cursor.close();
                return filename;
            }
        }
        return uri.getPath();
    }

    /* ************************************************** */
    // Lifecycle
    /* ************************************************** */

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_06_editprofile);

        // Loaded before initUI, because initUI reads every profile field from userData.
        userData = CandyDataManager.loadUserData(this);

        // Restores the avatar URI stored under the avatar preference key; an empty or missing
        // value leaves mCameraTempImageUri null, and loadUserImage then only logs.
        String uriString = CandyPreferencesManager.getString(getString(R.string.avatar_path_key));
        if(!TextUtils.isEmpty(uriString)) mCameraTempImageUri = Uri.parse(uriString);

        String root = Environment.getExternalStorageDirectory().toString();
        // Destination for every processed avatar; saveBitmap overwrites this one file each time.
        _path = root + "/user_image.jpg";

        this.initUI();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logs the screen view on every start, so returning from the privacy or reset-password
        // screens logs it again.
        CandyAnalyticsManager.getInstance().logPage("profile");
    }


    /* ************************************************** */
    // UI Managent
    /* ************************************************** */

    protected void initUI()
    {
        // Prepapre Country Model
        countryModel = OOTB_02_RegisterActivity.prepareCountryModel(this);

        // countryModel has to be prepared before the country lookup below, because countryFromCode
        // walks it to turn the stored code into a display name.
        groupEditOn = findViewById(R.id.group_edit_on);
        groupEditOff = findViewById(R.id.group_edit_off);


        // Each profile value is normalized once and then written to both the read-only item and
        // its edit text, so both edit modes start from the same text.
        String nome = CandyStringUtility.normalize(userData.getFirstName());
        itemName = findViewById(R.id.item_name);
        itemName.setTextSecondary(nome);
        txtName = findViewById(R.id.tiet_name);
        txtName.setText(nome);

        String cognome = CandyStringUtility.normalize(userData.getLastName());
        itemSurname = findViewById(R.id.item_surname);
        itemSurname.setTextSecondary(cognome);
        txtSurname = findViewById(R.id.tiet_surname);
        txtSurname.setText(cognome);

        String email = CandyStringUtility.normalize(userData.getEmail());
        itemMail = findViewById(R.id.item_email);
        itemMail.setTextSecondary(email);
        txtMail = findViewById(R.id.tiet_email);
        txtMail.setText(email);

        String country = userData.getCountry();
        // Demo mode always shows Italy, whatever country the stored user data holds.
        if(CandyApplication.isDemo(this)) country = "IT";
        String countryName = this.countryFromCode(country);

        // An unknown, blank or longer-than-two-character code leaves selectedCountry null, so
        // formValid rejects the form until a country is picked from the list.
        if (countryName == null) {
            // Initial Country
            selectedCountry = null;
        } else {
            selectedCountry = country;
        }

        itemCountry = findViewById(R.id.item_country);
        txtCountry = findViewById(R.id.tiet_country);
        txtCountry.setText(countryName);
        itemCountry.setTextSecondary(countryName);
        // The country field is not typed into: gaining focus opens the country selector overlay
        // instead.
        txtCountry.setOnFocusChangeListener(this);

        String city = CandyStringUtility.normalize(userData.getCity());
        itemCity = findViewById(R.id.item_city);
        itemCity.setTextSecondary(city);
        txtCity = findViewById(R.id.tiet_city);
        txtCity.setText(city);

        String addr = CandyStringUtility.normalize(userData.getAddress());
        itemAddress = findViewById(R.id.item_address);
        itemAddress.setTextSecondary(addr);
        txtAddress = findViewById(R.id.tiet_address);
        txtAddress.setText(addr);

        String tel = CandyStringUtility.normalize(userData.getPhone());
        itemMobile = findViewById(R.id.item_phone);
        itemMobile.setTextSecondary(tel);
        txtMobile = findViewById(R.id.tiet_mobile);
        txtMobile.setText(tel);





        // Buttons

        viewPrivacy = findViewById(R.id.tv_privacy);
        viewPrivacy.setOnClickListener(this);
        viewResetPassword = findViewById(R.id.tv_change_password);
        viewResetPassword.setOnClickListener(this);
        buttonModify = findViewById(R.id.bt_edit);
        buttonModify.setOnClickListener(this);
        // Demo users never see the modify button, so they can't enter edit mode and the save path
        // is unreachable from this screen.
        if (CandyApplication.isDemo(CandyApplication.getAppContext())) {
            buttonModify.setVisibility(View.GONE);
        }
        buttonCancel = findViewById(R.id.bt_cancel);
        buttonCancel.setOnClickListener(this);
        buttonSave = findViewById(R.id.bt_save);
        buttonSave.setOnClickListener(this);

        imageButtonBack = findViewById(R.id.close_button_nav);
        imageButtonBack.setOnClickListener(this);

        imageUserProfile = findViewById(R.id.activity_app_06_imagebutton_profileimage);
        imageUserProfile.setOnClickListener(this);

        // Two loads target the same view: the stored avatar URI first, then the fixed _path file.
        loadUserImage(this);

        // Country Selector
        countrySelector = findViewById(R.id.country_selector);
        countrySelector.setOnClickListener(this);
        textSearchCountry = findViewById(R.id.include_countryselector_input);
        textSearchCountry.addTextChangedListener(this);

        imageButtonCancelCountry = findViewById(R.id.include_countryselector_buttoncancel);
        imageButtonCancelCountry.setOnClickListener(this);

        listCountry = findViewById(R.id.include_country_countrieslist);
        listCountry.setOnItemClickListener(this);

        // NO_CACHE and NO_STORE make Picasso re-read the file from disk, so an image rewritten at
        // _path is shown instead of a cached copy.
        Picasso.with(this).load(Uri.fromFile(new File(_path)))
                .transform( new PicassoCircleTransformation())
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imageUserProfile);
    }

    private void loadUserImage(Context ctx) {
        // Draws the avatar URI restored from preferences, cropped to a circle; with no URI it only
        // logs.
        if(mCameraTempImageUri != null) {
            Picasso.with(ctx).load(mCameraTempImageUri)
                    .transform( new PicassoCircleTransformation())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(imageUserProfile);
        } else {
            CNYLog.d("[editprof]", "userimage not found");
        }

    }

    @Override
    public void onClick(View v) {
        // Enters edit mode by hiding the read-only group and the modify button and showing the
        // edit group with the save and cancel buttons.
        if (v == buttonModify) {
            isEdit = true;
            groupEditOff.setVisibility(View.GONE);
            buttonModify.setVisibility(View.GONE);
            groupEditOn.setVisibility(View.VISIBLE);
        } else if (v == buttonCancel) {
            // Returns to read-only mode; the edit texts keep whatever was typed, and userData is
            // not touched until a save.
            isEdit = false;
            groupEditOff.setVisibility(View.VISIBLE);
            buttonModify.setVisibility(View.VISIBLE);
            groupEditOn.setVisibility(View.GONE);
        } else if (v == buttonSave) {
            onClickSave();
        } else if (v == imageButtonBack) {
            onClickBack();
        } else if (v == imageUserProfile) {
            // The avatar can be changed only outside demo mode and only while editing.
            if (CandyApplication.isDemo(this))
                return;
            if (isEdit) {
                selectProfileImage();
            }
        } else if (v == imageButtonCancelCountry) {
            closeCountrySelector();
        } else if (v == viewPrivacy) {
            onClickPrivacyPolicy();
        } else if (v == viewResetPassword) {
            onClickResetPassword();
        }
    }

    private void onClickSave() {
        // When validation fails, formValid has already set an error on each bad field and nothing
        // else happens; the progress dialog appears only for a valid form.
        if (this.formValid()) {
            pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_SAVING_DATA);
            if (pd != null) {
                pd.show();
            }
            // Check Demo
            if (CandyApplication.runIfDemo(new Runnable() {
                @Override
                public void run() {
                    // In demo mode the typed first name is stored through Persistence, because
                    // saveLocalUserData skips saveUserData for demo users; this runnable also
                    // closes the screen.
                    if (CandyApplication.isDemo(APP_06_EditProfileActivity.this)) {
                        String firstName = txtName.getText().toString();
                        Persistence.setExtraInfo(CandyDataManager.USER_DATA_FIRST_NAME, firstName, getApplicationContext());
                    }
                    saveLocalUserData();
                }
            }, this))
                return;
            // Normal
            updateUserData();
            // updateUserData has to run first, because updateServerUserData sends the userData
            // object that it fills from the form.
            updateServerUserData();
        }
    }

    private void onClickBack() {
        // Outside edit mode the back button closes at once; in edit mode a popup offers to discard
        // or to save.
        if (isEdit) {
            CandyUIUtility.showNaivePopup(getString(R.string.GEN_WARNING), getString(R.string.AP_PROFILE_APPLYORLOSE),
                    getString(R.string.AP_EXIT_NOSAVE), getString(R.string.AP_SAVE_EXIT), this, new Runnable() {
                        @Override
                        public void run() {
                            // First choice: leave without saving; the edits are dropped because
                            // userData has not been changed yet.
                            finish();
                            overridePendingTransition(0,0);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            // Second choice: the same validate-and-save path as the save button;
                            // if validation fails the popup closes and the screen stays open with
                            // the field errors.
                            if (formValid()) {
                                pd = CandyUIUtility.showWaitProgress(APP_06_EditProfileActivity.this, R.string.GEN_SAVING_DATA);
                                pd.show();
                                // Check Demo
                                if (CandyApplication.runIfDemo(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (CandyApplication.isDemo(APP_06_EditProfileActivity.this)) {
                                            String firstName = txtName.getText().toString();
                                            Persistence.setExtraInfo(CandyDataManager.USER_DATA_FIRST_NAME, firstName, getApplicationContext());
                                        }
                                        saveLocalUserData();
                                    }
                                }, APP_06_EditProfileActivity.this))
                                    return;
                                // Normal
                                updateUserData();
                                updateServerUserData();
                            }
                        }
                    });

        } else {
            finish();
            overridePendingTransition(0,0);
        }
    }

    private void onClickPrivacyPolicy() {
        // Opens the phone or tablet privacy screen; the from.edit extra tells it where it was
        // opened from, and its result comes back through onActivityResult with REQUEST_PRIVACY.
        Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(CandyPrivacyPolicy.class, CandyPrivacyPolicyPhone.class, this));
        intent.putExtra("from.edit", "from.edit");
        startActivityForResult(intent, REQUEST_PRIVACY);
        overridePendingTransition(0,0);
    }

    private void onClickResetPassword() {
        // Opens the phone or tablet reset-password screen with no extras and waits for no result.
        Intent i = new Intent(getApplicationContext(), Utility.detectPhone(OOTB_04_ResetPasswordActivity.class, OOTB_04_ResetPasswordActivityPhone.class, this));
        startActivity(i);
        overridePendingTransition(0,0);
    }

    /* ************************************************** */
    // Logout Methods
    /* ************************************************** */

    private void logout()
    {
        // STEP 1 - ALERT E POPUP DI CONFERMA (ALERT DIALOG)
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Asks for confirmation before logging out; only the positive button goes on to
        // start_logout.
        builder.setTitle(R.string.PRO_LOG_OUT_ALERT_TITLE);
        builder.setMessage(R.string.PRO_LOG_OUT_ALERT_BODY);
        builder.setPositiveButton(R.string.GEN_YES, new DialogInterface.OnClickListener()
        {
            private ProgressDialog pg;

            public void onClick(DialogInterface dialog, int which)
            {
                start_logout();
            }
        });
        builder.setNegativeButton(R.string.GEN_CANCEL, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // User cancelled the dialog
            }
        });
        // The dialog can't be dismissed with back or by tapping outside, so the user has to choose
        // a button.
        builder.setCancelable(false);
        // Create the AlertDialog object and show it
        AlertDialog _dialog =  builder.create();
        _dialog.show();
    }

    /* ************************************************** */
    // Update User Data Methods
    /* ************************************************** */

    private void saveLocalUserData() {
        // Demo users skip saveUserData; the progress dialog is hidden and the screen closed on the
        // UI thread, because this also runs from onUserUpdateSuccess, which may be called from
        // another thread.
        if (!CandyApplication.isDemo(this)) {
            CandyDataManager.saveUserData(userData, this);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CandyUIUtility.hideWaitProgress(APP_06_EditProfileActivity.this, pd);
                finish();
                overridePendingTransition(0,0);
            }
        });

    }

    private void updateServerUserData() {
        // Without a connection the progress dialog is hidden and the screen stays open; the form
        // values have already been copied into the in-memory userData.
        if (!CandyNetworkUtility.isInternetAvailable(this, true)) {
            CandyUIUtility.hideWaitProgress(APP_06_EditProfileActivity.this, pd);
            return;
        }
        // checkToken gets two runnables: the first sends the update, the second hands the activity
        // to handleUnauthorized.
        CandyNetworkUtility.checkToken(this, new Runnable() {
            @Override
            public void run() {
                // The activity is passed as both context and UserUpdateInterface listener, so the
                // server result comes back to onUserUpdateSuccess or onUserUpdateFail below.
                ConnectionManager.updateUserData(userData, null, avatarModified, APP_06_EditProfileActivity.this, APP_06_EditProfileActivity.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                CandyNetworkUtility.handleUnauthorized(APP_06_EditProfileActivity.this);
            }
        });
    }

    private void updateUserData() {
        // Copies the form into userData; text fields that may be sent as comma-separated values
        // have their commas replaced with spaces first.
        mail = getFormValue(txtMail);

        userData.setFirstName(replaceCommas(getFormValue(txtName)));
        userData.setLastName(replaceCommas(getFormValue(txtSurname)));
        // The country comes from the code chosen in the selector, not from the visible country
        // text.
        userData.setCountry(selectedCountry);
        userData.setAddress(replaceCommas(getFormValue(txtAddress)));
        userData.setCity(replaceCommas(getFormValue(txtCity)));
        // Phone and email are stored as typed, without the comma replacement.
        userData.setPhone(getFormValue(txtMobile));
        userData.setEmail(mail);
    }

    private String getFormValue(EditText txt) {
        // Returns null only when the EditText reports no Editable; an empty field gives an empty
        // string.
        String returnValue = null;
        Editable e = txt.getText();
        if (e != null) {
            returnValue = e.toString();
        }
        return returnValue;
    }

    private boolean formValid() {
        // Runs every check instead of stopping at the first failure, so all missing or bad fields
        // show their errors at once.
        boolean returnValue = true;

        if (!CandyStringUtility.checkStringMandatory(txtName)) {
            // Error, name missing
            txtName.setError(CandyStringUtility.internationalize(this, R.string.ERROR_FIRST_NAME_MISSING, new String[]{""}));
            returnValue = false;
        }
        if (!CandyStringUtility.checkStringMandatory(txtSurname)) {
            // Error, LastName missing
            txtSurname.setError(CandyStringUtility.internationalize(this, R.string.ERROR_LAST_NAME_MISSING, new String[]{""}));
            returnValue = false;
        }
        // The missing and invalid email errors exclude each other: the format is checked only when
        // the field is not empty.
        if (!CandyStringUtility.checkStringMandatory(txtMail)) {
            // Error, email missing
            txtMail.setError(CandyStringUtility.internationalize(this, R.string.ERROR_EMAIL_MISSING, new String[]{""}));
            returnValue = false;
        } else if (!CandyStringUtility.checkMailValidity(txtMail)) {
            // Error, email invalid
            txtMail.setError(CandyStringUtility.internationalize(this, R.string.ERROR_EMAIL_INVALID, new String[]{""}));
            returnValue = false;
        }
        // Checks the selected code rather than the visible text, and shows the error on the
        // country field.
        if (!CandyStringUtility.checkStringMandatory(selectedCountry)) {
            // Error, country missing
            txtCountry.setError(CandyStringUtility.internationalize(this, R.string.ERROR_SELECT_COUNTRY, new String[]{""}));
            returnValue = false;
        }

        return returnValue;
    }

    /* ************************************************** */
    // UserUpdateInterface
    /* ************************************************** */

    @Override public void onUserUpdateFail(Throwable error) {
        // Switches to the UI thread before hiding the progress dialog and showing the error popup;
        // the screen stays open, so the user can retry.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CandyUIUtility.hideWaitProgress(APP_06_EditProfileActivity.this, pd);
                // Display Alert;
                CandyUIUtility.showNaivePopup("ERROR", "Cannot updateSettings user data", "OK", APP_06_EditProfileActivity.this);
            }
        });
    }
    @Override public void onUserUpdateSuccess()
    {
        // A successful server update also saves locally and closes the screen through
        // saveLocalUserData.
        saveLocalUserData();
    }

    /* ************************************************** */
    // Logout Methods
    /* ************************************************** */

    private void start_logout()
    {
        // CHECK DEMO
        if (CandyApplication.isDemo(this)) {
            // QUIT DEMO, IS A DEMO USER
            CandyApplication.quitDemo(this);
            // Demo users leave through quitDemo, and none of the logout steps below run for them.
            return;
        }
        // STEP 1 - SHOW PROGRESS UI
        pd = CandyUIUtility.showWaitProgress(this, R.string.PRO_LOG_OUT);
        // The progress dialog stays up until finished_logout hides it, about two seconds later.
        pd.show();


        // SEND SIGNAL TO APPLIANCES ABOUT USER WILL LOGOUT EVENT
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sent to local receivers before any data is removed, so they can react before
                    // the logout wipes the data.
                    Intent intent = new Intent(CandyUserData.NotificationType.OnWillLogout.toString());
                    LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // STEP 2  raise deregister notification to remove all persistent vacuum cleaner data from flash
        CandyVacuumCleaner.removePersistentData();

        // CHECK DEMO
        if (CandyApplication.runIfDemo(new Runnable() {
            @Override
            public void run() {
                // Demo path: skips the one-second wait and the security logout and goes straight
                // to finishing.
                finished_logout();
            }
        }, this))
            return;
        // NON DEMO - WAIT FOR REMOVING ALL FILES...
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread one second after the tap; finished_logout then adds one
                // more second, so the login screen appears about two seconds after confirmation.
                CandySecurityUtility.theLogout(APP_06_EditProfileActivity.this);
                finished_logout();
            }
        }, 1000);
    }

    /**
     * Waits one second, then on the UI thread hides the progress dialog, opens the phone or tablet
     * login screen and closes this one.
     */
    private void finished_logout() {
        // IT IS TIME FOR FINAL LOGOUT, LETS GO TO NEXT CLASS ...
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CandyUIUtility.hideWaitProgress(APP_06_EditProfileActivity.this, pd);
                        Intent signupIntent = new Intent(APP_06_EditProfileActivity.this, Utility.detectPhone(OOTB_01_LoginActivity.class, OOTB_01_LoginActivityPhone.class , APP_06_EditProfileActivity.this));
                        // Asks Android to clear the existing task, so the new login screen
                        // replaces the activities behind this one.
                        signupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(signupIntent);
                        finish();
                        overridePendingTransition(0,0);
                        // The logout broadcast is posted after the login screen is started, so
                        // receivers see it once navigation is under way.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Intent intent = new Intent(CandyUserData.NotificationType.OnLogut.toString());
                                    LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).sendBroadcast(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        }, 1000);
    }

    /* *********************************************** */
    // Avatar Select
    /* *********************************************** */

    private void selectProfileImage() {
        // Shows a two-item chooser; its position decides the source, so the items must stay in
        // this order.
        final CharSequence[] items = {getString(R.string.GEN_PICKER_TAKE_PHOTO),
                getString(R.string.GEN_PICKER_PICK_FROM_LIBRARY)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // Position 0 is the camera and position 1 is the gallery; the cancel button does
                // nothing.
                switch (item) {
                    case 0:
                        selectProfileImageFromCamera();
                        break;
                    case 1:
                        selectProfileImageFromLibrary();
                        break;
                }
            }
        });
        builder.setNegativeButton(R.string.GEN_CANCEL, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Cancel Action
            }
        });

        builder.create().show();
    }

    protected void selectProfileImageFromLibrary() {
        // Goes through the permission check, which opens the gallery only once storage access is
        // held.
        requestFilesPermissions();
    }

    private void openImageLibrary() {
        // EXTRA_LOCAL_ONLY asks pickers for images already on the device; the result comes back
        // with PICS_REQUEST.
        Intent pickPhoto = new Intent(Intent.ACTION_PICK);
        pickPhoto.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        pickPhoto.setType("image/*");
        startActivityForResult(pickPhoto, PICS_REQUEST );
    }

    private void selectProfileImageFromCamera() {
        // Goes through the permission check, which starts the camera only once camera and storage
        // access are both held.
        requestCameraPermissions();
    }

    private void dispatchTakePictureIntent() {
        // If no activity can handle ACTION_IMAGE_CAPTURE, nothing happens and no result is
        // delivered.
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;

                // The photo file is created in the app's private images folder; onActivityResult
                // rebuilds its path from this same folder and the file name in the URI.
                photoFile = FileHelper.Companion.createFile(this,
                        getString(R.string.user_image_file_name),
                        getString(R.string.user_image_file_ext),
                        FileHelper.Companion.getPrivateStorageDir(this, null, getString(R.string.images_folder_name))
                );

                Uri photoURI = FileProvider.getUriForFile(this,
                        getString(R.string.file_provider_authority),
                        photoFile);
                // Stored so onActivityResult can find the capture, because the camera writes to
                // EXTRA_OUTPUT and returns no data of its own.
                mCameraTempImageUri = photoURI;

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        } catch (IOException e) {
            // When the file can't be created, the error is printed and the camera is never
            // started.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {

        // A cancel is checked first for every request code, so neither image branch runs after it.
        if (resultCode == RESULT_CANCELED) {
            // user canceled the image activity
            CNYLog.d("[editprof]", "user image capture canceled!");
        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // The content URI can't be read as a file, so its last path segment is joined to the
            // private images folder to get the path of the captured photo.
            String fileName = new File(mCameraTempImageUri.getPath()).getName();
            String destinationDir = FileHelper.Companion.getPrivateStorageDir(this, null, getString(R.string.images_folder_name)).getPath();
            destinationDir += "/";

            String pathtofile = destinationDir + fileName;
            createUserImage(pathtofile);

            // Reloads the circular avatar from _path, where createUserImage has just written the
            // processed image.
            Picasso.with(this).load(Uri.fromFile(new File(_path)))
                    .transform( new PicassoCircleTransformation())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(imageUserProfile);
            // Marks the avatar as changed so the next server update includes it.
            avatarModified = true;
        } else if(requestCode == PICS_REQUEST) {
            // Any result other than cancel reaches this branch; the name returned by getPath is
            // handed to createUserImage as the file to decode.
            Uri imageUri = imageReturnedIntent.getData();
            String pathtofile = this.getPath(imageUri);
            createUserImage(pathtofile);
            Picasso.with(this).load(Uri.fromFile(new File(_path)))
                    .transform( new PicassoCircleTransformation())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(imageUserProfile);
            avatarModified = true;
        }
    }

    /* *********************************************** */
    // Easy Permissions
    /* *********************************************** */

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the grant results to EasyPermissions with callbacks local to this call.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new EasyPermissions.PermissionCallbacks() {
            @Override public void onPermissionsGranted(int requestCode, List<String> perms) {

                // On a grant, the matching request method is called again; it now finds the
                // permissions held and goes on to the camera or the gallery.
                switch (requestCode) {
                    case RC_CAMERA_PERMISSIONS:
                        requestCameraPermissions();
                        break;
                    case RC_FILES_PERMISSIONS:
                        requestFilesPermissions();
                        break;
                    default:
                        break;
                }

            }

            @Override public void onPermissionsDenied(int requestCode, List<String> perms) {
                // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
                // This will display a dialog directing them to enable the permission in app settings.
                if (EasyPermissions.somePermissionPermanentlyDenied(APP_06_EditProfileActivity.this, perms)) {
                    // Shown only when some permission was denied with "never ask again"; the
                    // rationale text depends on whether the camera or the storage request failed.
                    new AppSettingsDialog.Builder(APP_06_EditProfileActivity.this)
                            .setNegativeButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_CANCEL)
                            .setPositiveButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_OK)
                            .setRationale(requestCode == RC_CAMERA_PERMISSIONS ?
                                    R.string.PERMISSIONS_PROFILE_CAMERA_SETTINGS_RATIONALE_MESSAGE :
                                    R.string.PERMISSIONS_PROFILE_IMAGE_SETTINGS_RATIONALE_MESSAGE)
                            .build().show();
                }
            }

            // Required by the callback interface; the per-permission callbacks above do the work.
            @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                // Results are handled by the callbacks above
            }

        });

    }

    @AfterPermissionGranted(RC_CAMERA_PERMISSIONS)
    private void requestCameraPermissions() {
        // Both permissions are required; if either is missing, both are requested together under
        // RC_CAMERA_PERMISSIONS.
        String[] perms = { Manifest.permission.CAMERA , Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            dispatchTakePictureIntent();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, RC_CAMERA_PERMISSIONS, perms)
                            .setRationale(R.string.PERMISSIONS_PROFILE_CAMERA_RATIONALE_MESSAGE)
                            .build());
        }
    }

    @AfterPermissionGranted(RC_FILES_PERMISSIONS)
    private void requestFilesPermissions() {
        // Only storage access is needed to open the gallery.
        String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            openImageLibrary();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, RC_FILES_PERMISSIONS, perms)
                            .setRationale(R.string.PERMISSIONS_PROFILE_IMAGE_RATIONALE_MESSAGE)
                            .build());
        }
    }

    /* *********************************************** */
    // Image Resize
    /* *********************************************** */

    private Bitmap createUserImage(String pathfile) {

        // Decodes the image in two passes (bounds first, then a scaled decode), rotates it upright
        // from its EXIF orientation, writes it to _path and returns the bitmap.
        int orientation = ExifInterface.ORIENTATION_NORMAL;

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixel memory
        // is allocated.
        BitmapFactory.decodeFile(pathfile, options);

        // Calculate rotation angle:
        // 0,90,180,270
        int rotationAngle = 0;
        try {
            ExifInterface exif = new ExifInterface(pathfile);
            String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            // A missing tag counts as normal orientation; only the 90, 180 and 270 values rotate,
            // and flipped or transposed values keep angle 0.
            orientation = orientString != null ? Integer.parseInt(orientString) : ExifInterface.ORIENTATION_NORMAL;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Calculate inSampleSize
        int reqWidth = imageUserProfile.getWidth();
        int reqHeight = imageUserProfile.getHeight();
        // The target size is the avatar view's current size, so the image is scaled down roughly
        // to what the view can show.
        options.inSampleSize = calculateInSampleSize(options,reqWidth,reqHeight );

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        // This second decode uses the divisor from above; for example, a divisor of 4 turns a
        // 4000x3000 photo into about 1000x750.
        Bitmap result = BitmapFactory.decodeFile(pathfile, options);

        // Apply the EXIF rotation
        if (rotationAngle > 0) {
            Matrix rotation = new Matrix();
            // The matrix rotates around the centre of the view size; createBitmap with filtering
            // then produces the rotated bitmap.
            rotation.setRotate(rotationAngle, (float)reqWidth/2, (float)reqHeight/2);
            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), rotation, true);
        }

        // The rotated bitmap is written to _path, which Picasso reloads afterwards.
        saveBitmap(result, pathfile);

        return result;
    }

    private void saveBitmap(Bitmap bitmap, String filename) {

        // Output always goes to _path: any old file there is deleted, then the bitmap is written
        // as a JPEG at quality 50, and the stream is closed in finally even if compression throws.
        FileOutputStream fileOutputStream = null;
        try {
            File file_del = new File(_path);
            if (file_del.exists()) {
                file_del.delete();
            }
            fileOutputStream = new FileOutputStream(new File(_path));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null)
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

    }

    /**
     * Shows the bitmap directly and keeps a reference in profileImage, without the Picasso circle
     * transform.
     */
    private void updateProfileImage(Bitmap image) {
        profileImage = image;

        imageUserProfile.setImageBitmap(image);
        imageUserProfile.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageUserProfile.invalidate();
    }

    /**
     * Asks for confirmation; only the first button goes on to stopDemo.
     */
    public void askToStopDemo() {
        // Ask
        CandyUIUtility.showNaivePopup("Demo", "Do you really wanna stop the demo version of this app ?" ,"Yes", "No", this, new Runnable() {
            @Override
            public void run() {
                stopDemo();
            }
        } , new Runnable() {
            @Override
            public void run() {
                return; // User cancelled the request
            }
        });
    }

    /**
     * Shows the progress dialog and runs the stop steps 500 ms later on a Timer thread.
     */
    private void stopDemo() {
        // Wait UI
        pd = CandyUIUtility.showWaitProgress(this, R.string.PRO_LOG_OUT);
        pd.show();

        // Simulate stopping a little later in order to let wait
        new Timer().schedule(new TimerTask() {
            // stoppingDemo runs here on the Timer thread, so its storage and database clean-up
            // happens off the UI thread.
            @Override public void run() {
                // STOP DEMO
                stoppingDemo(APP_06_EditProfileActivity.this);

                // FINISHED DEMO stop, now go to first page
                finished_stopped_demo();
            }
        }, 500);
    }

    /**
     * Posts to the UI thread, hides the progress dialog and replaces the task with the phone or
     * tablet login screen.
     */
    private void finished_stopped_demo() {
        // STEP 2 -  LETS GO TO NEXT CLASS ...
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CandyUIUtility.hideWaitProgress(APP_06_EditProfileActivity.this, pd);
                Intent signupIntent = new Intent(APP_06_EditProfileActivity.this, Utility.detectPhone(OOTB_01_LoginActivity.class, OOTB_01_LoginActivityPhone.class, APP_06_EditProfileActivity.this));
                signupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(signupIntent);
                finish();
                overridePendingTransition(0,0);
            }
        });
    }


    /* ********************************************************** */
    // Utils
    /* ********************************************************** */

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Runs on both gaining and losing focus; focus is cleared at once and the keyboard hidden,
        // so the country text is never edited by hand.
        if (view == txtCountry) {
            txtCountry.clearFocus();
            CandyUIUtility.hideKeyboard(this);
            showCountrySelector();
        }
    }

    private void showCountrySelector() {
        // The adapter is built only on the first open and then reused, so a search term already
        // typed in the overlay is kept between openings.
        if (countryListAdatapter == null) {
            // Creo
            countryListAdatapter = new CountryListAdatapter(this, countryModel);
            listCountry.setAdapter(countryListAdatapter);

            // Scrolls to the current country only when the adapter is first created; later
            // openings keep the list's position.
            if (selectedCountry != null && !selectedCountry.isEmpty()) {
                int index = this.getCountryIndex(selectedCountry, countryModel);
                if (index != -1) {
                    listCountry.setSelection(index);
                }
            }
        }

        CandyUIUtility.hideKeyboard(this);
        // The keyboard is hidden both before and after the overlay becomes visible.
        countrySelector.setVisibility(View.VISIBLE);
        CandyUIUtility.hideKeyboard(this);
    }

    /**
     * Returns the index of the first row whose code matches w, ignoring case, or -1; for example,
     * "it" matches a row {"IT", name}.
     */
    private int getCountryIndex(String w, ArrayList<String[]> model) {
        for(int i = 0; i < model.size();i++) {
            String[] country = model.get(i);
            // Rows without exactly one code and one name are skipped, so they can never be
            // pre-selected.
            if(country.length != 2) continue;
            String lookingFor = country[0];
            if(lookingFor.equalsIgnoreCase(w)) {
                return i;
            }
        }

        return -1;
    }

    private void closeCountrySelector() {
        // Only hides the overlay; the selection and the search text stay as they were.
        countrySelector.setVisibility(View.GONE);
        return;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Search input before the first opening is ignored, because the adapter doesn't exist
        // until showCountrySelector creates it.
        if (countryListAdatapter != null) {
            boolean updateList;
            String stringToSearch = s.toString();
            // The term is trimmed and lowercased before filtering; for example, " Ital " becomes
            // "ital", and the list is redrawn only when searchTerm reports a change.
            stringToSearch = stringToSearch.trim().toLowerCase();
            updateList = countryListAdatapter.searchTerm(stringToSearch);
            if (updateList) {
                countryListAdatapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is taken from the adapter, so the position refers to the filtered list currently
        // shown; it sets the code, shows the name and closes the overlay.
        String[] selected = countryListAdatapter.getItem(position);
        selectedCountry = selected[0];
        txtCountry.setText(selected[1]);
        closeCountrySelector();
    }

    /**
     * Returns the display name for a code, or null for null, blank or longer-than-two codes and
     * for codes not in the model.
     */
    private String countryFromCode(String code) {
        if (code == null || code.trim().length() == 0 || code.trim().length() > 2) {
            return null;
        }

        for (String[] csm : this.countryModel) {
            // Matching ignores case, so "it" and "IT" both find the same row.
            if (csm[0].equalsIgnoreCase(code)) {
                return csm[1];
            }
        }

        return null;
    }

    /**
     * Turns each comma into a space, so "Via Roma, 5" becomes "Via Roma  5" with two spaces.
     */
    private String replaceCommas(String str) {
        String s2 = str.replace(",", " ");
        return s2;
    }

}
