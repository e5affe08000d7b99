/*
 * Walks the user through the suggestions attached to a dishwasher error warning, received as an
 * intent extra, one at a time. The screen shows the error code and the front suggestion of a
 * private copy of the suggestion list. "Yes" dismisses the warning and confirms, while "no" drops
 * the front suggestion and shows the next. When no suggestion is left, a dialog offers a call to
 * the phone number from ApplianceUrlManager, placed through the CALL_PHONE permission flow in
 * startCall and onRequestPermissionsResult.
 */
package it.pelralix.core.dishwasher.nautilus.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.CandyErrorDataManager;
import it.pelralix.core.dishwasher.nautilus.helper.DialogHelper;
import it.pelralix.core.models.CandyErrorCodeEntry;
import it.pelralix.core.models.CandyErrorSuggestion;
import it.pelralix.core.models.appliances.ApplianceUrlManager;
import it.pelralix.core.models.appliances.CandyWarning;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class NautilusTroubleShootingActivity extends NautilusActivity {

    /**
     * Intent extra key under which the launcher puts the CandyWarning to troubleshoot; onCreate
     * reads it with a cast to CandyWarning.
     */
    public static final String CANDY_WARNING_EXTRA_KEY = "CandyWarningExtra";

    private CandyWarning mErrorWarning;
    /**
     * Suggestions still to try, with the one on screen at index 0; "no" removes from the front, so
     * the list only shrinks.
     */
    private ArrayList<CandyErrorSuggestion> mSuggestions;
    private TextView mInstructionTextView;
    private ImageView mInstructionImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if(bundle.containsKey(CANDY_WARNING_EXTRA_KEY)) {
            mErrorWarning = (CandyWarning) bundle.get(CANDY_WARNING_EXTRA_KEY);
        }

        setContentView(R.layout.activity_nautilus_troubleshooting);

        // initUI runs after setContentView and after the warning is read, because it looks up
        // views by id and takes the error code and suggestions from mErrorWarning.
        initUI();
    }

    private void initUI() {
        TextView errorCodeText = (TextView)findViewById(R.id.error_code);
        CandyErrorCodeEntry entry = mErrorWarning.errorCodeEntry;
        // Working on a copy lets "no" remove suggestions without changing the list held by the
        // warning's error code entry.
        mSuggestions = (ArrayList<CandyErrorSuggestion>)entry.suggestions.clone();
        // The code is shown with an "E" prefix, so an entry code of 5 displays as "E5".
        String code = "E"+entry.code;
        errorCodeText.setText(code);

        mInstructionTextView = (TextView) findViewById(R.id.error_instruction_1);
        mInstructionImageView = (ImageView) findViewById(R.id.suggestionImageView);

        // On an empty list getSuggestion returns null and showSuggestion leaves the text and image
        // as laid out.
        CandyErrorSuggestion firstSuggestion = getSuggestion();
        showSuggestion(firstSuggestion);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Yes" means the current suggestion solved it: the warning is dismissed on the
                // washer first, then a one-button dialog confirms and its button closes the
                // screen.
                getWasher().dismissError(mErrorWarning);

                DialogHelper.showSingleActionCustomDialog(
                        NautilusTroubleShootingActivity.this,
                        R.layout.custom_dialog,
                        getString(R.string.CNY_CONFIRM_RESOLUTION),
                        getString(R.string.CNY_RESOLUTION_ACTION),
                        getString(R.string.GEN_OK),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        },
                        true);
            }
        });

        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked case with two suggestions: the first "no" removes the first and shows the
                // second; the second "no" removes it, finds the list empty and opens the call
                // dialog; a further "no" with the list already empty closes the screen.
                if (mSuggestions != null && !mSuggestions.isEmpty()) {
                    mSuggestions.remove(0);
                    CandyErrorSuggestion suggestion = getSuggestion();
                    if (suggestion != null) {
                        showSuggestion(suggestion);
                    } else {
                        CandyDataManager.loadUserData(NautilusTroubleShootingActivity.this).getCountry();
                        CandyApplication.getBrand(NautilusTroubleShootingActivity.this);
                        String phoneNumber = ApplianceUrlManager.Companion.getPhoneNumber();

                        List<String> phoneNames = new ArrayList<>();
                        List<View.OnClickListener> phoneListeners = new ArrayList<>();

                        // A call entry is added only for a real number; null or "NOT AVAILABLE" in
                        // any letter case leaves both lists empty, so the dialog gets no call
                        // option.
                        if (phoneNumber != null && !phoneNumber.equalsIgnoreCase("NOT AVAILABLE")) {
                            phoneNames.add(getString(R.string.CNY_CALL) + " " + phoneNumber);
                            phoneListeners.add(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The number is kept in a field because startCall may run
                                    // later, after the permission answer, and reads it from there.
                                    mCallingNumber = phoneNumber;
                                    startCall();
                                }
                            });
                        }

                        // Kept in mCallDialog so onActivityResult can dismiss it when the user
                        // returns from the call.
                        mCallDialog = DialogHelper.showCustomDialog(NautilusTroubleShootingActivity.this,
                                R.layout.custom_dialog,
                                getString(R.string.app_name),
                                CandyStringUtility.internationalize(NautilusTroubleShootingActivity.this,
                                        R.string.CNY_TROUBLESHOOTING_TAP_TO_CALL_INSTRUCTIONS, new String[] {""}),
                                phoneNames,
                                phoneListeners, true);
                    }
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * A null suggestion changes nothing. The previous image is recycled before a new one is
     * loaded. An image is loaded only when imageUrl is non-null, non-empty and not the literal
     * string "null", from a local file path that CandyErrorDataManager derives from the URL.
     */
    private void showSuggestion(CandyErrorSuggestion s){
        mInstructionTextView = (TextView)findViewById(R.id.error_instruction_1);
        if (s != null) {
            mInstructionTextView.setText(s.text);
            CandyMemoryTool.recycleImage(mInstructionImageView);

            if( s.imageUrl != null && !s.imageUrl.equals("null") && !s.imageUrl.isEmpty()){
                String path = CandyErrorDataManager.getImagePathFromUrl(s.imageUrl, NautilusTroubleShootingActivity.this);
                CandyMemoryTool.postLoadImageFromFile(mInstructionImageView,
                        path, "", this, false);
            }
        }
    }

    /**
     * The current suggestion is the front of mSuggestions; null signals that none are left, which
     * the "no" handler turns into the call dialog.
     */
    private CandyErrorSuggestion getSuggestion(){
        if( mSuggestions.size() > 0 ) {
            return mSuggestions.get(0);
        }
        return null;
    }

    /**
     * Request code linking the ACTION_CALL started in startCall to the check in onActivityResult.
     */
    private static final int CALL_REQUEST_CODE = 101;
    private String mCallingNumber;
    private AlertDialog mCallDialog;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is ignored: any return from the call activity while the call dialog is
        // still showing dismisses it and closes the troubleshooting screen.
        if( requestCode == CALL_REQUEST_CODE ){
            if( mCallDialog != null && mCallDialog.isShowing() ) {
                mCallDialog.dismiss();
                finish();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results are forwarded to EasyPermissions with inline callbacks: a grant calls startCall
        // again, which now finds CALL_PHONE held and dials mCallingNumber.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new EasyPermissions.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                startCall();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                // Only a permanent denial opens the dialog pointing to the app settings; an
                // ordinary denial does nothing, so tapping the call option again asks once more.
                if (EasyPermissions.somePermissionPermanentlyDenied(NautilusTroubleShootingActivity.this, perms)) {
                    new AppSettingsDialog.Builder(NautilusTroubleShootingActivity.this)
                            .setNegativeButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_CANCEL)
                            .setPositiveButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_OK)
                            .setRationale(R.string.PERMISSIONS_HELP_ONLINE_SETTINGS_RATIONALE_MESSAGE)
                            .build()
                            .show();
                }
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

            }
        });
    }

    /**
     * Request code for the CALL_PHONE permission request, separate from CALL_REQUEST_CODE used for
     * the call activity.
     */
    private static final int RC_CALL_PHONE_PERMISSIONS = 129;

    /**
     * When CALL_PHONE is held, dials mCallingNumber directly; otherwise it requests the permission
     * with a rationale and returns. The call is started for a result so that onActivityResult can
     * close the dialog and the screen afterwards.
     */
    @AfterPermissionGranted(RC_CALL_PHONE_PERMISSIONS)
    private void startCall() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permission, place the call
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + mCallingNumber));
            startActivityForResult(callIntent, CALL_REQUEST_CODE);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, RC_CALL_PHONE_PERMISSIONS, perms)
                            .setRationale(R.string.PERMISSIONS_HELP_ONLINE_RATIONALE_MESSAGE)
                            .build());
        }
    }
}
