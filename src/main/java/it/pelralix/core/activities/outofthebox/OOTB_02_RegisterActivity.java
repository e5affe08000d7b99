/*
 * Collects a new account's details in a form, checks them, and registers the user with the server.
 * It then chains a token request and a user-data request before opening the home screen. Fields
 * can be pre-filled from a Facebook Graph "me" request. A profile picture can come from the
 * camera, the image library or the Facebook picture, and each is shown in the profile button from
 * the single file at _path. An overlay list built from device locales sets selectedCountry, and a
 * bottom-sheet picker fills the mobile prefix. The server calls run in order register,
 * requestToken, requestUserData, and the wait dialog stays up until the last succeeds or any one
 * fails.
 */
package it.pelralix.core.activities.outofthebox;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.CandyPrivacyPolicy;
import it.pelralix.core.activities.CandyPrivacyPolicyPhone;
import it.pelralix.core.appliances.APP_06_EditProfileActivity;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.AuthLoginInterface;
import it.pelralix.core.connectionmanager.AuthRegisterInterface;
import it.pelralix.core.connectionmanager.AuthUserDataInterface;
import it.pelralix.core.connectionmanager.CandyUserData;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyCacheDataManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.helper.FileHelper;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.managers.CandyPreferencesManager;
import it.pelralix.core.shared.analytics.CNYAnalytics;
import it.pelralix.core.shared.countries.Country;
import it.pelralix.core.shared.countries.CountryCodesHelper;
import it.pelralix.core.shared.ui.PickerBottomSheetDialog;
import it.pelralix.core.shared.utils.CNYLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/* Registration form: everything is handled in this activity */
public class OOTB_02_RegisterActivity extends CandyFragmentActivity implements View.OnClickListener, AuthRegisterInterface, AuthLoginInterface, AuthUserDataInterface, AdapterView.OnItemClickListener, TextWatcher, View.OnFocusChangeListener {

    /**
     * Request code for the image-library pick, matched in onActivityResult.
     */
    protected static final int PICS_REQUEST = 13371;
    /**
     * Upper bound for password length: used both by the max-length check in formIsValid and as the
     * number inserted into its error message.
     */
    public static final int kMaxPasswordLength = 32;
    /**
     * Derived from PICS_REQUEST, so it is 13371 + 1 = 13372; it must stay distinct from
     * PICS_REQUEST and PRIVACY_REQUEST because onActivityResult tells results apart by these
     * codes.
     */
    protected static final int CAMERA_REQUEST = PICS_REQUEST + 1;
    protected static final int CAMERA_REQUEST_2 = 13;
    /**
     * Privacy results are tested first in onActivityResult, so a cancelled privacy screen never
     * reaches the generic cancel branch.
     */
    protected static final int PRIVACY_REQUEST = 2222;
    private static final int RC_CAMERA_PERMISSIONS = 127;
    private static final int RC_FILES_PERMISSIONS = 128;

    //facebook ui
    public static final String KEY_FACEBOOK_SIGNUP = "key_facebook_signup";
    /**
     * Stays null until a Facebook signup starts; onActivityResult forwards results to it only when
     * it is set.
     */
    private CallbackManager mFbCallbackManager;
    private ImageView mFacebookImageView;
    /**
     * Kept in a field so the Target stays strongly reachable while Picasso loads, since Picasso
     * holds targets only weakly and a local could be collected before the callback fires.
     */
    private Target mFbBitmapPicassoTarget;
    private TextView mSocialSignupTitleTextView;

    EditText txtName = null;
    TextInputLayout txtNameLayout = null;

    EditText txtSurname = null;
    TextInputLayout txtSurnameLayout = null;

    EditText txtMail = null;
    TextInputLayout txtMailLayout = null;

    EditText txtCountry = null;
    TextInputLayout txtCountryLayout = null;

    EditText txtCity = null;
    TextInputLayout txtCityLayout = null;

    EditText txtAddress = null;
    TextInputLayout txtAddressLayout = null;

    EditText txtMobilePrefix = null;
    TextInputLayout txtMobilePrefixLayout = null;

    EditText txtMobile = null;
    TextInputLayout txtMobileLayout = null;

    EditText txtPassword = null;
    TextInputLayout txtPasswordLayout = null;

    EditText txtRepeatPassword = null;
    TextInputLayout txtRepeatPasswordLayout = null;

    private ImageButton buttonBack;
    private Button buttonCancel;
    private Button buttonSignup;

    //CHECKBOX PRIVACY ACCEPT
    private CheckBox checkBoxPrivacy;
    private View layoutPrivacy;
    /**
     * Mirrors the privacy checkbox through its change listener; signup is refused while it is
     * false.
     */
    boolean policyWasAccepted = false;
    /**
     * Set only from the privacy screen's result and passed on to ConnectionManager.register,
     * together with marketWasAccepted.
     */
    boolean flurryWasAccepted = false;
    boolean marketWasAccepted = false;

    /**
     * Captured at signup so the same credentials can be reused for requestToken after registration
     * and for markUserLogged after user data arrives.
     */
    String mail = null;
    String pass = null;

    private ProgressDialog progress;

    private ImageButton imagebuttonProfile;
    private View layoutAddPicture;

    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Restored from the avatar-path preference in onCreate and replaced by each camera capture
     * with the MediaStore URI created for it.
     */
    private Uri mCameraTempImageUri;
    /**
     * The one file every image source writes to and the profile button is loaded from; saveBitmap
     * always targets it.
     */
    private String _path;
    /**
     * True after a camera or library result and reset to false on any cancelled result; sent to
     * register to say whether a picture goes with the account.
     */
    private boolean upload;
    /**
     * Hold the token parts between onLoginSuccessfull and onDataUserSuccess, where they are stored
     * together with the user data.
     */
    private String tmp_token;
    private String tmp_tokenType;
    private Date tmp_expiration;

    //region COUNTRY SELECTOR
    private View countrySelector;
    private EditText textSearchCountry;
    private Button imageButtonCancelCountry;
    private ListView listCountry;
    private CountryCodesHelper countryCodesHelper;
    private CountryListAdatapter countryListAdatapter;
    private ArrayList<String[]> countryModel;
    /**
     * Holds the country code (item[0] of a model row), not the display name shown in txtCountry;
     * formIsValid checks it and signup sends it.
     */
    private String selectedCountry;

    /**
     * Builds rows of {country code, display name}, sorted by name, for the codes listed in
     * R.array.countries_list that some installed locale can name. Display names come from the
     * default locale, so for example a listed "DE" becomes {"DE", "Germany"} under English. Listed
     * codes with no matching locale are dropped.
     */
    public static ArrayList<String[]> prepareCountryModel(Context ctx) {
        HashMap<String, String> localeMap = new HashMap<String, String>();
        Locale[] locales = Locale.getAvailableLocales();

        for (Locale locale : locales) {
            String site = locale.getDisplayCountry();
            if (site != null && !site.isEmpty()) {
                // Many locales share one country code, but the stored name depends only on the
                // code and the default locale, so overwriting a key stores the same value again.
                localeMap.put(locale.getCountry(), locale.getDisplayCountry());
            }
        }
        ArrayList<String[]> result = new ArrayList<String[]>();
        String[] appCodes = ctx.getResources().getStringArray(R.array.countries_list);
        for (String code : appCodes) {
            if (localeMap.containsKey(code)) {
                String[] item = new String[2];
                item[0] = code;
                item[1] = localeMap.get(code);

                result.add(item);
            }

        }
        // Case-insensitive sort on the display name, so the list reads alphabetically in the
        // user's language whatever the order of the resource array.
        Collections.sort(result, (a, b) -> a[1].compareToIgnoreCase(b[1]));

        return result;
    }
    //endregion

    //////////LIFECY
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ootb_02_register);


        // An empty preference means no earlier capture was saved, and the URI is left null.
        String avatarPath = CandyPreferencesManager.getString(getString(R.string.avatar_path_key));

        // Check if the string is not empty before parsing
        if (!TextUtils.isEmpty(avatarPath)) {
            mCameraTempImageUri = Uri.parse(avatarPath);

        }

        // Views must be bound before anything below, such as fbSignup, touches them.
        initUI();
        // Fixed file under the external storage root that saveBitmap overwrites and Picasso reads
        // back for the profile button.
        _path = Environment.getExternalStorageDirectory() + "/user_image.jpg";

        Intent intent = getIntent();
        // Starts Facebook login automatically only on a fresh creation when the launching intent
        // asks for it, so recreating the activity (for example on rotation) does not start it
        // again.
        if (savedInstanceState == null && intent != null && intent.getBooleanExtra(KEY_FACEBOOK_SIGNUP, false)) {
            fbSignup();
        }
    }


    protected void initUI() {

        // The add-picture layout starts visible and the profile button hidden; image results swap
        // these two once a picture exists.
        layoutAddPicture = (View) findViewById(R.id.layout_add_picture);
        layoutAddPicture.setOnClickListener(this);

        layoutAddPicture.setVisibility(View.VISIBLE);

        imagebuttonProfile = (ImageButton) findViewById(R.id.activity_ootb_02_add_picture);
        imagebuttonProfile.setOnClickListener(this);

        imagebuttonProfile.setVisibility(View.GONE);

        txtName = (EditText) findViewById(R.id.tiet_name);
        txtNameLayout = (TextInputLayout) findViewById(R.id.til_name);

        txtSurname = (EditText) findViewById(R.id.tiet_surname);
        txtSurnameLayout = (TextInputLayout) findViewById(R.id.til_surname);

        txtMail = (EditText) findViewById(R.id.tiet_email);
        txtMailLayout = (TextInputLayout) findViewById(R.id.til_email);

        txtCountry = (EditText) findViewById(R.id.tiet_country);
        // Country and prefix fields react to focus by opening pickers instead of taking typed
        // input.
        txtCountry.setOnFocusChangeListener(this);
        txtCountryLayout = (TextInputLayout) findViewById(R.id.til_country);

        txtPassword = (EditText) findViewById(R.id.tiet_password);
        txtPasswordLayout = (TextInputLayout) findViewById(R.id.til_password);

        txtRepeatPassword = (EditText) findViewById(R.id.tiet_password_repeat);
        txtRepeatPasswordLayout = (TextInputLayout) findViewById(R.id.til_password_repeat);

        txtCity = (EditText) findViewById(R.id.tiet_city);
        txtCityLayout = (TextInputLayout) findViewById(R.id.til_city);

        txtAddress = (EditText) findViewById(R.id.tiet_address);
        txtAddressLayout = (TextInputLayout) findViewById(R.id.til_address);


        txtMobilePrefix = (EditText) findViewById(R.id.tiet_mobile_prefix);
        txtMobilePrefix.setOnFocusChangeListener(this);
        txtMobilePrefixLayout = (TextInputLayout) findViewById(R.id.til_mobile_prefix);

        txtMobile = (EditText) findViewById(R.id.tiet_mobile);
        txtMobileLayout = (TextInputLayout) findViewById(R.id.til_mobile);

        buttonSignup = (Button) findViewById(R.id.bt_proceed);
        buttonSignup.setOnClickListener(this);

        buttonBack = (ImageButton) findViewById(R.id.close_button_nav);
        buttonBack.setOnClickListener(this);

        buttonCancel = (Button) findViewById(R.id.bt_cancel);
        buttonCancel.setOnClickListener(this);

        checkBoxPrivacy = (CheckBox) findViewById(R.id.cb_privacy);
        // The checkbox is the single writer of policyWasAccepted; onPrivacyAccepted checks it,
        // which runs this listener too.
        checkBoxPrivacy.setOnCheckedChangeListener((buttonView, isChecked) -> policyWasAccepted = isChecked);

        layoutPrivacy = (View) findViewById(R.id.ll_privacy);
        layoutPrivacy.setOnClickListener(this);


        //**** COUNTY SELECTOR ****
        countrySelector = findViewById(R.id.country_selector);
        countrySelector.setOnClickListener(this);

        textSearchCountry = (EditText) findViewById(R.id.include_countryselector_input);
        textSearchCountry.addTextChangedListener(this);

        imageButtonCancelCountry = (Button) findViewById(R.id.include_countryselector_buttoncancel);
        imageButtonCancelCountry.setOnClickListener(this);

        listCountry = (ListView) findViewById(R.id.include_country_countrieslist);
        listCountry.setOnItemClickListener(this);

        // Supplies the dial-code list used by showMobilePrefixSelector.
        this.countryCodesHelper = new CountryCodesHelper();

        //Facebook
        mFacebookImageView = (ImageView) findViewById(R.id.social_signup_imageView);
        mFacebookImageView.setOnClickListener(view -> fbSignup());

        mSocialSignupTitleTextView = (TextView) findViewById(R.id.social_signup_title_textView);
        CandyUIUtility.setFont(mSocialSignupTitleTextView, this);

        // Hides the Facebook image's whole parent container, which also removes the social signup
        // entry point, whenever any of these three checks holds.
        if (CandyApplication.isJinling() || CandyApplication.isRosieres() || Utility.isChinese()) {
            ((View) mFacebookImageView.getParent()).setVisibility(View.GONE);
        }
    }

    ////////FACEBOOK

    private void fbSignup() {
        // Creates a fresh callback manager, registers a callback on the hidden LoginButton, then
        // clicks it programmatically to start the SDK login. Success on either registered callback
        // leads to getFbInfo.
        initFbLoginCallback();
        LoginButton loginButton = (LoginButton) findViewById(R.id.social_signup_fb_loginButton);
        // Asks only for email and public profile; getFbInfo relies on these for the email and name
        // fields.
        loginButton.setReadPermissions("email", "public_profile");
        loginButton.registerCallback(mFbCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // info anche in loginResult.getAccessToken() se servono info specifiche di quel record
                getFbInfo();
            }

            @Override
            public void onCancel() {
                Log.d("OOTB_02_RegisterActivity", "FB login canceled");
            }

            @Override
            public void onError(FacebookException e) {
                Log.d("OOTB_02_RegisterActivity", "FB login error");
            }
        });

        findViewById(R.id.social_signup_fb_loginButton).performClick();
    }

    private void initFbLoginCallback() {
        // A new manager per signup replaces any earlier one, and onActivityResult forwards results
        // to whichever instance is current.
        mFbCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mFbCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // info anche in loginResult.getAccessToken() se servono info specifiche di quel record
                getFbInfo();
            }

            @Override
            public void onCancel() {
                Log.d("OOTB_02_RegisterActivity", "FB login canceled");
            }

            @Override
            public void onError(FacebookException e) {
                Log.d("OOTB_02_RegisterActivity", "FB login error");
            }
        });
    }

    private void getFbInfo() {
        // Queries the Graph "me" node with the current access token for the fields set below, then
        // copies each field into the form only when it is present and non-empty, so empty answers
        // leave the user's typing intact. Nothing is filled if the response carries an error.
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {

                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            if (response.getError() == null) {
                                if (object.has("id")) {
                                    final String id = object.getString("id");
                                    if (!TextUtils.isEmpty(id)) {
                                        URL image_url;
                                        try {
                                            // The picture URL is built from the user id and handed
                                            // to Picasso through downloadFbImage.
                                            image_url = new URL("https://graph.facebook.com/" + id + "/picture?type=large");
                                            downloadFbImage(image_url.toString());
                                        } catch (MalformedURLException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                if (object.has("first_name")) {
                                    final String firstName = object.getString("first_name");
                                    if (!TextUtils.isEmpty(firstName)) {
                                        txtName.setText(firstName);
                                    }
                                }
                                if (object.has("last_name")) {
                                    final String surname = object.getString("last_name");
                                    if (!TextUtils.isEmpty(surname)) {
                                        txtSurname.setText(surname);
                                    }
                                }
                                if (object.has("hometown")) {
                                    // A hometown that is not a JSON object throws JSONException;
                                    // the catch below then also skips the email step that follows.
                                    JSONObject location = object.getJSONObject("hometown");
                                    if (location != null) {
                                        if (location.has("name")) {
                                            final String city = location.getString("name");
                                            if (!TextUtils.isEmpty(city)) {
                                                txtCity.setText(city);
                                            }
                                        }
                                    }

                                }
                                if (object.has("email")) {
                                    final String email = object.getString("email");
                                    if (!TextUtils.isEmpty(email)) {
                                        txtMail.setText(email);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Field list requested from the Graph API; each name here matches a key read in
        // onCompleted.
        parameters.putString("fields", "id,first_name,last_name,email,hometown,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void downloadFbImage(String url) {
        // On success the bitmap goes to updateProfileImage, which writes it to _path and shows it;
        // failure and preparation are only logged.
        mFbBitmapPicassoTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                updateProfileImage(bitmap);
                Log.d("OOTB_02_RegisterActivity", "downloadFbImage picasso.target.onBitmapLoaded");
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                Log.d("OOTB_02_RegisterActivity", "downloadFbImage picasso.target.onBitmapFailed");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                Log.d("OOTB_02_RegisterActivity", "downloadFbImage picasso.target.onPrepareLoad");
            }
        };
        // Memory cache is neither read nor written, so every signup downloads the picture again.
        Picasso.with(this)
                .load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(mFbBitmapPicassoTarget);
    }

    //////////COMMA CONTROLLER
    private String replaceCommas(String in) {

        // Commas become spaces, so "Rossi, Jr" is sent as "Rossi  Jr"; signup applies this to
        // name, surname, address and city before registering.
        String out = in.replace(",", " ");
        return out;
    }

    ////////VALIDATION & SIGN UP
    private boolean formIsValid() {

        // Every check runs even after one fails, so all invalid fields show their errors at once;
        // the final value is false if any check failed.
        boolean result = true;

        if (!CandyStringUtility.checkStringMandatory(txtName)) {
            txtNameLayout.setError(CandyStringUtility.internationalize(OOTB_02_RegisterActivity.this, R.string.ERROR_FIRST_NAME_MISSING, new String[]{""}));
            result = false;
        }

        if (!CandyStringUtility.checkStringMandatory(txtSurname)) {
            txtSurnameLayout.setError(CandyStringUtility.internationalize(OOTB_02_RegisterActivity.this, R.string.ERROR_LAST_NAME_MISSING, new String[]{""}));
            result = false;
        }

        if (!CandyStringUtility.checkStringMandatory(txtMail)) {
            txtMailLayout.setError(CandyStringUtility.internationalize(OOTB_02_RegisterActivity.this, R.string.ERROR_EMAIL_MISSING, new String[]{""}));
            result = false;
        }else if (!CandyStringUtility.checkMailValidity(txtMail)) {
            txtMailLayout.setError(CandyStringUtility.internationalize(OOTB_02_RegisterActivity.this, R.string.ERROR_EMAIL_INVALID, new String[]{""}));
            result = false;
        }

        // Validates the stored country code rather than txtCountry's text, so the field counts as
        // filled only after a pick from the list.
        if (!CandyStringUtility.checkStringMandatory(selectedCountry)) {
            txtCountryLayout.setError(CandyStringUtility.internationalize(OOTB_02_RegisterActivity.this, R.string.ERROR_SELECT_COUNTRY, new String[]{""}));
            result = false;
        }

        // Password rules are chained so only the first failing one is shown, in order: missing,
        // not alphanumeric, shorter than 8, longer than kMaxPasswordLength. For example "abc"
        // passes the alphanumeric rule and fails as too short, and a 40-character password gets
        // the max-length message with "32".
        if (!CandyStringUtility.checkStringMandatory(txtPassword)) {
            txtPasswordLayout.setError(CandyStringUtility.internationalize(OOTB_02_RegisterActivity.this, R.string.ERROR_PASSWORD_MISSING, new String[]{""}));
            result = false;
        } else if (!CandyStringUtility.checkStringAlphanumeric(txtPassword)) {
            txtPasswordLayout.setError(CandyStringUtility.internationalize(OOTB_02_RegisterActivity.this, R.string.ERROR_USER_PASSWORD_ONLY_ALPHANUMERIC, new String[]{""}));
            result = false;
        } else if (!CandyStringUtility.checkStringMinLength(txtPassword, 8)) {
            txtPasswordLayout.setError(CandyStringUtility.internationalize(OOTB_02_RegisterActivity.this, R.string.ERROR_PASSWORD_TOO_SHORT, new String[]{""}));
            result = false;
        } else if (!CandyStringUtility.checkStringMaxLength(txtPassword, kMaxPasswordLength)) {
            txtPasswordLayout.setError(CandyStringUtility.internationalize(OOTB_02_RegisterActivity.this, R.string.ERROR_PASSWORD_MAX_LENGTH_IS, new String[]{String.valueOf(kMaxPasswordLength)}));
            result = false;
        }

        // The repeat field is compared even when the password itself already failed, so both
        // layouts can show errors together.
        if (!CandyStringUtility.checkFieldsEqual(txtPassword, txtRepeatPassword)) {
            txtRepeatPasswordLayout.setError(CandyStringUtility.internationalize(OOTB_02_RegisterActivity.this, R.string.ERROR_PASSWORD_AND_REPEAT_MISMATCH, new String[]{""}));
            result = false;
        }

        // The privacy refusal shows a popup instead of a field error, because the checkbox has no
        // text layout.
        if (!policyWasAccepted) {

            CandyUIUtility.showNaivePopup(
                    "Registration",
                    getString(R.string.ERROR_ACCEPT_PRIVACY),
                    getString(R.string.GEN_OK),
                    this
            );

            result = false;
        }
        return result;
    }

    ////CALLBACKS
    @Override
    public void onRegistrationFailed(Throwable error, JSONObject errorResponse) {
        // The specific "already registered" message is shown only when the error body can be
        // parsed and isAlreadyRegisterd finds the text; a missing body or any other error gets the
        // generic popup.
        if (errorResponse == null) {
            CandyUIUtility.showNaivePopup("ERROR", "Could not complete registration", "Ok", this);
        } else if (isAlreadyRegisterd(errorResponse)) {
            CandyUIUtility.showNaivePopup(getString(R.string.WA_PHASE_ERROMODE), getString(R.string.OOTB_USER_ALREADY_REGISTERED), getString(R.string.GEN_OK), this);
        } else {
            CandyUIUtility.showNaivePopup("ERROR", "Could not complete registration", "Ok", this);
        }
        CandyUIUtility.hideWaitProgress(this, progress);
    }

    @Override
    public void onRegistrationSuccessful(JSONObject data) {
        // Registration alone does not sign the user in; the saved mail and password request a
        // token, and this activity receives the result in onLoginFailure or onLoginSuccessfull.
        ConnectionManager.requestToken(mail, pass, this, this);
    }

    //////////FAILURE & SUCCESS LOGIN CALLBACKS
    @Override
    public void onLoginFailure(Throwable error, JSONObject errorResponse) {
        CandyUIUtility.showNaivePopup("ERROR", "Could not log in\n" + error.getMessage(), "Ok", this);
        CandyUIUtility.hideWaitProgress(this, progress);

    }

    @Override
    public void onLoginSuccessfull(String token, String tokenType, java.util.Date expiration, JSONObject data) {
        // Keeps the token parts for onDataUserSuccess, then fetches the profile with the new
        // token; results arrive in onDataUserFailure or onDataUserSuccess.
        CandyUIUtility.hideKeyboard(this);
        tmp_token = token;
        tmp_tokenType = tokenType;
        tmp_expiration = expiration;
        ConnectionManager.requestUserData(token, false, this, this);
    }

    //////////FAILURE & SUCCESS CALLBACKS
    @Override
    public void onDataUserFailure(Throwable error, JSONObject errorResponse) {
        CandyUIUtility.showNaivePopup("ERROR", "Could not log in\n" + error.getMessage(), "Ok", this);
        CandyUIUtility.hideWaitProgress(this, progress);
    }

    @Override
    public void onDataUserSuccess(CandyUserData userData, JSONObject userdataResponse) {
        // Order matters here: the cache key is set from email and uid before user data and token
        // are saved, and the user is marked logged in with the password typed in the form.
        String email = userData.getEmail();
        CandyCacheDataManager.getInstance(this).initKey(userData.getEmail(), userData.getUid());
        CandyDataManager.saveUserData(userData, this);
        CandyDataManager.storeTokenData(tmp_token, tmp_tokenType, tmp_expiration, this);
        CandyDataManager.markUserLogged(email, pass, this);
        CandyUIUtility.hideWaitProgress(this, progress);

        CNYAnalytics.setUserProperty();


        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // CLEAR_TOP plus finish() leaves the home screen without this registration form behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        overridePendingTransition(0, 0);
        finish();
    }

    //////////SIGNUP
    private void signup() {

        // With no connection signup stops before validating, so no field errors are shown.
        if (!CandyNetworkUtility.isInternetAvailable(this, true)) {
            return;
        }

        if (formIsValid()) {

            CandyAnalyticsManager.getInstance().logPage("signup");

            // Shown before the network call; each terminal callback (registration failure, login
            // failure, user-data failure or success) hides it.
            progress = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
            progress.show();

            mail = txtMail.getText().toString();
            pass = txtPassword.getText().toString();
            String firstName = replaceCommas(txtName.getText().toString());
            String lastName = replaceCommas(txtSurname.getText().toString());
            String address = replaceCommas(txtAddress.getText().toString());
            String city = replaceCommas(txtCity.getText().toString());
            String country = selectedCountry;

            String mobileAreaCode = txtMobilePrefix.getText().toString();
            String mobileNumber = txtMobile.getText().toString();
            // Sent only when both parts are filled: prefix "+1" and number "5550100" give
            // "+15550100", while either part empty sends an empty string.
            String mobile = !mobileNumber.isEmpty() && !mobileAreaCode.isEmpty() ? String.format("%s%s", mobileAreaCode, mobileNumber) : "";
            String app_id = "9";

            ConnectionManager.register(firstName, lastName, address, city, country,
                    mobile, mail, pass, app_id, flurryWasAccepted, marketWasAccepted, upload, this, this);

        }
    }

    /////////UTILS

    //********TAKE/SELECT FROM GALLERY*******//
    private void selectProfileImage() {
        // The option order fixes the indexes in the switch below: 0 takes a photo, 1 opens the
        // library.
        String[] options = new String[]{getString(R.string.GEN_PICKER_TAKE_PHOTO), getString(R.string.GEN_PICKER_PICK_FROM_LIBRARY)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("")
                .setItems(options, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            selectProfileImageFromCamera();
                            break;
                        case 1:
                            selectProfileImageFromLibrary();
                            break;
                    }
                })
                .setNegativeButton(R.string.GEN_CANCEL, (dialog, which) -> {
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    protected void selectProfileImageFromLibrary() {
        openImageLibrary();
    }

    private void openImageLibrary() {
        // Picks only images stored on the device; the result returns with PICS_REQUEST.
        Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setType("image/*");
        i.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        startActivityForResult(i, PICS_REQUEST);
    }

    private void selectProfileImageFromCamera() {
        // The camera opens only through the permission check, which goes straight to capture when
        // permission is already granted.
        requestCameraPermission();
    }

    private Uri createImageUri() {
        ContentValues values = new ContentValues();
        // The current time in milliseconds makes each capture's display name unique within the
        // app's Pictures subfolder.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "my_image_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/candy");

        // insert returns a content URI for the new MediaStore row, or null if the row could not be
        // created.
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // With no app that can handle image capture, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            Uri imageUri = createImageUri();
            // Stored before the null check, so a failed insert also clears the earlier URI.
            mCameraTempImageUri = imageUri;

            if (imageUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // The grant flags let the camera app write the photo into the MediaStore entry
                // given as output.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            } else {
                Log.e("CameraIntent", "Failed to create image URI");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Privacy results are handled whatever the result code; on cancel the two consent flags
        // keep their previous values.
        if (requestCode == PRIVACY_REQUEST) {

            if (resultCode == RESULT_OK) {

                flurryWasAccepted = data.getBooleanExtra(CandyPrivacyPolicy.FLURRY_KEY, false);
                marketWasAccepted = data.getBooleanExtra(CandyPrivacyPolicy.MARKET_KEY, false);
                onPrivacyAccepted();
            }
        } else if (resultCode == 0) {
            upload = false;
            CNYLog.d("ootb02", "user image capture canceled!", this);
            return;

        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // The file name is taken from the capture URI's last path segment and joined to the
            // app's private images folder; createUserImage reads that path and writes the
            // processed bitmap to _path.
            String fileName = new File(this.mCameraTempImageUri.getPath()).getName();
            File privateStorageDir = FileHelper.Companion.getPrivateStorageDir(this, null, getString(R.string.images_folder_name));
            final String sourcePath = privateStorageDir.getPath() + "/";
            String targetPath = sourcePath + fileName;
            createUserImage(targetPath);
            // Cache use is disabled because _path is reused for every picture, so a cached bitmap
            // for the same URI would show the previous image.
            Picasso.with(this).load(Uri.fromFile(new File(_path))).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(imagebuttonProfile);
            upload = true;
            imagebuttonProfile.setVisibility(View.VISIBLE);
            layoutAddPicture.setVisibility(View.GONE);

        } else if (requestCode == PICS_REQUEST) {

            //IMAGE PICKED BY USER ON DEVICE
            data.getData();

            // Shows whatever is currently stored at _path, again bypassing the memory cache.
            Picasso.with(this).load(Uri.fromFile(new File(_path))).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(imagebuttonProfile);

            upload = true;

            imagebuttonProfile.setVisibility(View.VISIBLE);
            layoutAddPicture.setVisibility(View.GONE);

        }

        //FACEBOOK
        if (mFbCallbackManager != null) {
            // Every result that reaches this point is offered to the Facebook SDK, whose callback
            // manager acts only on its own request codes.
            mFbCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns the DISPLAY_NAME column of the content row, which is a file name rather than a
     * filesystem path. It gives null for a null URI and uri.getPath() when the query yields no
     * row.
     */
    public String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }

        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            String filePath = cursor.getString(column_index);
            cursor.close();
            return filePath;
        }

        // Fallback if cursor is null or empty
        return uri.getPath(); // This won't be a real file path for content URIs
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes results through EasyPermissions with inline callbacks. A camera grant calls
        // requestCameraPermission again, which now finds the permission and starts the capture.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new EasyPermissions.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                if (requestCode == RC_CAMERA_PERMISSIONS) {
                    requestCameraPermission();
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
                // The settings dialog appears only when a permission is permanently denied. Its
                // message is the camera text for RC_CAMERA_PERMISSIONS and the image text for any
                // other code.
                if (EasyPermissions.somePermissionPermanentlyDenied(OOTB_02_RegisterActivity.this, perms)) {
                    new AppSettingsDialog.Builder(OOTB_02_RegisterActivity.this)
                            .setNegativeButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_CANCEL)
                            .setPositiveButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_OK)
                            .setRationale(requestCode == RC_CAMERA_PERMISSIONS ?
                                    R.string.PERMISSIONS_PROFILE_CAMERA_SETTINGS_RATIONALE_MESSAGE :
                                    R.string.PERMISSIONS_PROFILE_IMAGE_SETTINGS_RATIONALE_MESSAGE)
                            .build()
                            .show();
                }
            }

            @Override
            public void onRequestPermissionsResult(int i, @NonNull String[] strings, @NonNull int[] ints) {

            }

        });
    }

    @AfterPermissionGranted(RC_CAMERA_PERMISSIONS)
    private void requestCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        // Already granted means capture now; otherwise the system request is shown with a
        // rationale and the answer arrives in onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, perms)) {
            dispatchTakePictureIntent();
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, RC_CAMERA_PERMISSIONS, perms)
                            .setRationale(R.string.PERMISSIONS_PROFILE_CAMERA_RATIONALE_MESSAGE)
                            .build());
        }
    }

    /**
     * Reads the EXIF orientation and sets the decode sample size from the profile button's current
     * size. It then decodes, rotates if needed and saves the result to _path through saveBitmap.
     */
    private Bitmap createUserImage(String pathFile) {
        //BITMAP OPTIONS
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        int orientation, targetWidth, targetHeight;

        //DECODE BOUNDS
        bitmapOptions.inJustDecodeBounds = true;

        //ORIENTATION
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(pathFile);
            String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            // A missing orientation tag counts as normal, and an IOException leaves rotate at 0,
            // so the image is used as decoded.
            orientation = (orientString != null ? Integer.parseInt(orientString) : ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotate = 90;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotate = 180;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotate = 270;
        } catch (IOException e) {
            e.printStackTrace();
        }

        //TARGET WIDTH AND HEIGHT
        targetWidth = imagebuttonProfile.getWidth();
        targetHeight = imagebuttonProfile.getHeight();

        //IN SAMPLE SIZE
        bitmapOptions.inSampleSize = APP_06_EditProfileActivity.calculateInSampleSize(bitmapOptions, targetWidth, targetHeight);

        //decode bitmap with inSampleSize set
        bitmapOptions.inJustDecodeBounds = false;
        Bitmap resizedBitmap = BitmapFactory.decodeFile(pathFile, bitmapOptions);

        //ROTATION
        if (rotate > 0) {
            Matrix matrix = new Matrix();
            // Rotation pivots on the centre of the target size; with filtering on, createBitmap
            // returns a new bitmap sized to the rotated bounds, so width and height swap for 90
            // and 270.
            matrix.setRotate(rotate,
                    ((float) targetWidth) / 2,
                    ((float) targetHeight) / 2);

            // createBitmap reads resizedBitmap's dimensions, so a failed decode that returns null
            // would throw here.
            resizedBitmap = Bitmap.createBitmap(resizedBitmap, 0, 0, resizedBitmap.getWidth(), resizedBitmap.getHeight(), matrix, true);
        }

        //SAVE BITMAP
        saveBitmap(resizedBitmap, pathFile);

        return resizedBitmap;

    }

    /**
     * Deletes any previous file, then writes a JPEG at quality 50. Output always goes to _path,
     * the file shared by all image sources. Errors are printed, and the stream is closed in
     * finally even when compress fails.
     */
    private void saveBitmap(Bitmap tmp, String pathfile) {

        FileOutputStream stream = null;
        try {
            File file = new File(_path);
            if (file.exists()) {
                file.delete();
            }

            stream = new FileOutputStream(new File(_path));
            tmp.compress(Bitmap.CompressFormat.JPEG, 50, stream);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void onPrivacyAccepted() {
        // Checking the box runs its listener, which is what sets policyWasAccepted to true.
        checkBoxPrivacy.setChecked(true);
    }

    private void updateProfileImage(Bitmap bitmap) {
        // The bitmap is first written to _path and then loaded back from that file, so Facebook
        // pictures follow the same display path as camera images.
        saveBitmap(bitmap, "");
        Picasso.with(this)
                .load(Uri.fromFile(new File(_path)))
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imagebuttonProfile);
    }

    private boolean isAlreadyRegisterd(JSONObject errorResponse) {
        try {
            // Expects a body like {"user":{"errors":{"email":["has already been taken"]}}}; that
            // example returns true. Any missing key or wrong type throws, is caught, and yields
            // false.
            JSONArray errors = errorResponse.getJSONObject("user").getJSONObject("errors").getJSONArray("email");
            for (int i = 0; i < errors.length(); i++) {
                String error = errors.getString(i);
                if (error.indexOf("been taken") > -1) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    ////////////AUTOCOMPLETE
    //region AUTOCOMPLETE

    //region SHOW MOBILE PREFIX SELECTOR
    private void showMobilePrefixSelector() {
        // blockingGet waits on the calling thread until the helper's list is available before the
        // sheet is built.
        List<Country> countries = countryCodesHelper.getCountryCodes().blockingGet();

        // The array is sized to the list so toArray fills it in place, keeping option index i
        // aligned with countries.get(i) in the confirm callback.
        String[] options = new String[countries.size()];
        CollectionsKt.map(countries, country -> {
            return String.format("%s %s", country.getName(), country.getDialCode());
        }).toArray(options);

        PickerBottomSheetDialog sheet = new PickerBottomSheetDialog(this, options);
        sheet.setTitlePicker("Area code");
        sheet.setOnConfirmCallBack(i -> {
            // This local selectedCountry shadows the field, so choosing a prefix never changes the
            // registration country.
            Country selectedCountry = countries.get(i);
            txtMobilePrefix.setText(selectedCountry.getDialCode());

        });
        sheet.show();
    }
    //endregion

    //region COUNTRY SELECTOR
    //SHOW COUNTRY SELECTOR COMPONENT
    private void showCountrySelector() {
        // Model and adapter are built once and reused on later openings, so the last search filter
        // stays applied.
        if (this.countryModel == null) {
            this.countryModel = prepareCountryModel(this);
        }
        if (this.countryListAdatapter == null) {
            countryListAdatapter = new CountryListAdatapter(this, countryModel);
            listCountry.setAdapter(this.countryListAdatapter);
        }

        CandyUIUtility.hideKeyboard(this);
        //MAKE IT VISIBLE
        countrySelector.setVisibility(View.VISIBLE);
        CandyUIUtility.hideKeyboard(this);


    }

    //CLOSE COUNTRY SELECTOR COMPONENT
    private void closeCountrySelector() {

        // Only hides the overlay; selectedCountry and the search text are left unchanged.
        countrySelector.setVisibility(View.GONE);

    }
//endregion

    //endregion

    //////////LISTENERS
    @Override
    public void onClick(View v) {

        //VALIDATE FORM AND SIGNUP
        if (v == buttonSignup) {
            signup();
        } else if (v == imagebuttonProfile || v == layoutAddPicture) {
            //IMAGE PROFILE
            selectProfileImage();
        } else if (v == buttonBack || v == buttonCancel) {
            //NAVIGATE TO START VIEW
            CandyUIUtility.removeAvatar();
            finish();
            overridePendingTransition(0, 0);
        } else if (v == layoutPrivacy) {

            // detectPhone chooses between the two privacy activity classes; the extra tells the
            // privacy screen whether the policy was already accepted.
            Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(CandyPrivacyPolicy.class, CandyPrivacyPolicyPhone.class, this));
            if (policyWasAccepted) {
                intent.putExtra("from.edit", "from.edit");
            } else {
                intent.putExtra("from.register", "from.register");
            }
            startActivityForResult(intent, PRIVACY_REQUEST);
            overridePendingTransition(0, 0);
        }  else if (v == imageButtonCancelCountry) {
            closeCountrySelector();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int index, long rowID) {

        //SELECTED COUNTRY
        String[] selectedCountryAndCode = (String[]) countryListAdatapter.getItem(index);
        // The code goes to selectedCountry for validation and signup, while the field shows only
        // the display name.
        selectedCountry = selectedCountryAndCode[0];

        txtCountry.setText(selectedCountryAndCode[1]);
        closeCountrySelector();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Runs only for the country search box, the one field that registers this activity as a
        // text watcher.
        if (s != null) {
            try {
                // The search term is trimmed and lowercased; the adapter is redrawn only when
                // searchTerm reports true.
                String searchToken = s.toString().trim().toLowerCase();

                // Before the overlay is first shown countryListAdatapter is still null, and the
                // NullPointerException that follows is absorbed by the empty catch.
                boolean result = countryListAdatapter.searchTerm(searchToken);
                if (result) {
                    countryListAdatapter.notifyDataSetChanged();
                }
            } catch (Exception e) {

            }

        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Any focus change on the country field opens the overlay. The clearFocus call fires this
        // listener again with focus lost, which just shows the overlay again.
        if (v == txtCountry) {
            txtCountry.clearFocus();
            CandyUIUtility.hideKeyboard(this);
            showCountrySelector();
        } else if (v == txtMobilePrefix && hasFocus) {
            showMobilePrefixSelector();
            txtMobilePrefix.clearFocus();
            CandyUIUtility.hideKeyboard(this);
        }
    }
    //endregion
}
