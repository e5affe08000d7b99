/*
 * Guides the user through fix suggestions for a single appliance error, shown one at a time.
 * onCreate reads the warning from the intent, and initUI copies its suggestion list and shows the
 * first entry. "Yes" dismisses the error on the washer and confirms; "no" drops the current
 * suggestion and shows the next one. Once none remain, a dialog offers a phone call when a number
 * is available. startCall checks the CALL_PHONE permission and requests it if missing, retrying
 * after it is granted; returning from the call closes the dialog and the activity.
 */
package it.pelralix.core.washer.axibianca.ui.activities;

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
import it.pelralix.core.models.CandyErrorCodeEntry;
import it.pelralix.core.models.CandyErrorSuggestion;
import it.pelralix.core.models.appliances.ApplianceUrlManager;
import it.pelralix.core.models.appliances.CandyWarning;
import it.pelralix.core.washer.axibianca.helper.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class AbTroubleShootingActivity extends AbActivity {

    public static final String CANDY_WARNING_EXTRA_KEY = "CandyWarningExtra";

    private CandyWarning mErrorWarning;
    private TextView mInstructionTextView;
    private ImageView mInstructionImageView;
    private AlertDialog mCallDialog;
    private static final int RC_CALL_PHONE_PERMISSIONS = 129;
    private String mCallingNumber;
    /**
     * Request code for the call activity, matched in onActivityResult.
     */
    private static final int CALL_REQUEST_CODE = 101;
    /**
     * Working list whose head is the suggestion on screen; each "no" removes the head.
     */
    private ArrayList<CandyErrorSuggestion> mSuggestions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // initUI reads the error code and suggestions from this warning, so it has to be read
        // before initUI runs.
        if (extras.containsKey(CANDY_WARNING_EXTRA_KEY))
            mErrorWarning = (CandyWarning) extras.get(CANDY_WARNING_EXTRA_KEY);

        setContentView(R.layout.activity_bianca_troubleshooting);
        initUI();
    }

    private void initUI() {
        TextView errorCodeTextView = findViewById(R.id.error_code);
        CandyErrorCodeEntry eCodeEntry = mErrorWarning.errorCodeEntry;

        // ArrayList.clone makes a shallow copy, so removing entries here does not shrink the error
        // entry's own list.
        mSuggestions = (ArrayList<CandyErrorSuggestion>) eCodeEntry.suggestions.clone();
        // A code of 3, for example, is shown as "E3".
        errorCodeTextView.setText("E" + eCodeEntry.code);

        // Instructions
        mInstructionTextView = findViewById(R.id.error_instruction_1);
        mInstructionImageView = findViewById(R.id.suggestionImageView);

        // With an empty list this is null, and showSuggestion then leaves the views unchanged.
        CandyErrorSuggestion suggestion = getSuggestion();
        showSuggestion(suggestion);

        // close & confirm resolution
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The error is dismissed before the confirmation dialog appears; the dialog's OK
                // button closes the screen.
                getWasher().dismissError(mErrorWarning);
                DialogHelper.showSingleActionCustomDialog(AbTroubleShootingActivity.this,
                        R.layout.custom_dialog, getString(R.string.CNY_CONFIRM_RESOLUTION), getString(R.string.CNY_RESOLUTION_ACTION), getString(R.string.GEN_OK), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        }, true);

            }
        });
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSuggestions == null || mSuggestions.isEmpty()){
                    finish();
                } else {

                    // Example with three suggestions: the first "no" shows the second and the
                    // second shows the third. The third leaves the list empty, so getSuggestion
                    // returns null and the call dialog opens. A further "no" after that takes the
                    // isEmpty branch and finishes.
                    mSuggestions.remove(0);
                    CandyErrorSuggestion suggestion = getSuggestion();

                    if (suggestion != null){
                        showSuggestion(suggestion);
                    } else {
                        // all suggestions have been exhausted, show phone number for call
                        CandyDataManager.loadUserData(AbTroubleShootingActivity.this).getCountry();
                        CandyApplication.getBrand(AbTroubleShootingActivity.this);
                        String phoneNumber = ApplianceUrlManager.Companion.getPhoneNumber();
                        List<String> callButtonTitles = new ArrayList<>();
                        List<View.OnClickListener> callListeners = new ArrayList<>();

                        // The call button is added only for a real number; null or "NOT AVAILABLE"
                        // (any case) leaves both lists empty, so the dialog shows only the
                        // instructions.
                        if (phoneNumber != null && !phoneNumber.equalsIgnoreCase("NOT AVAILABLE")) {
                            callButtonTitles.add(getString(R.string.CNY_CALL) + " " + phoneNumber);
                            callListeners.add(new View.OnClickListener() {
                            		@Override
                            		public void onClick(View v) {
		                            		// Stored in a field because startCall takes no
		                            		// argument and is also re-run after the permission is
		                            		// granted.
		                            		mCallingNumber = phoneNumber;
		                            		startCall();
		                            	}
                            	});

                        }

                        // Kept so onActivityResult can dismiss it when the call returns.
                        mCallDialog = DialogHelper.showCustomDialog(AbTroubleShootingActivity.this, R.layout.custom_dialog,
                                getString(R.string.app_name),
                                CandyStringUtility.internationalize(AbTroubleShootingActivity.this,
                                        R.string.CNY_TROUBLESHOOTING_TAP_TO_CALL_INSTRUCTIONS, new String[]{""}),
                                callButtonTitles, callListeners, true);
                    }

                }
            }
        });
    }

    private void showSuggestion(CandyErrorSuggestion suggestion){
        mInstructionTextView = findViewById(R.id.error_instruction_1);

        if (suggestion != null){
            mInstructionTextView.setText(suggestion.text);

            // Runs for every non-null suggestion, before any new image is loaded, whether or not
            // the new suggestion has one.
            CandyMemoryTool.recycleImage(mInstructionImageView);

            // An image URL that is null, the literal text "null" or empty is skipped.
            if (suggestion.imageUrl != null && !suggestion.imageUrl.equals("null") && !suggestion.imageUrl.isEmpty()){
                String imagePath = CandyErrorDataManager.getImagePathFromUrl(suggestion.imageUrl, this);
                CandyMemoryTool.postLoadImageFromFile(mInstructionImageView, imagePath, "", this, false);
            }
        }
    }

    private CandyErrorSuggestion getSuggestion(){
        // Returns the head of the working list, or null once it is empty.
        return mSuggestions.size() > 0 ? mSuggestions.get(0) : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; coming back from the call closes the dialog and the screen
        // only if the dialog is still showing.
        if (requestCode == CALL_REQUEST_CODE){
            if (mCallDialog!= null && mCallDialog.isShowing()){
                mCallDialog.dismiss();
                finish();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to EasyPermissions. A grant calls startCall again, which now
        // passes the permission check and places the call.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new EasyPermissions.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                startCall();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                // Only a permanent denial leads to the app-settings dialog; an ordinary denial
                // does nothing.
                if (EasyPermissions.somePermissionPermanentlyDenied(AbTroubleShootingActivity.this, perms)) {
                    new AppSettingsDialog.Builder(AbTroubleShootingActivity.this)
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

    @AfterPermissionGranted(RC_CALL_PHONE_PERMISSIONS)
    private void startCall() {
        String[] permissions = new String[]{
                Manifest.permission.CALL_PHONE
        };
        // A call is placed directly only when CALL_PHONE is already held; otherwise a request with
        // a rationale is made, and the call waits for the grant.
        if (EasyPermissions.hasPermissions(AbTroubleShootingActivity.this, permissions)) {
            Intent phoneIntent = new Intent(Intent.ACTION_CALL);
            phoneIntent.setData(Uri.parse("tel:" + mCallingNumber));
            // Started for a result so that coming back reaches onActivityResult with
            // CALL_REQUEST_CODE.
            startActivityForResult(phoneIntent, CALL_REQUEST_CODE);
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(AbTroubleShootingActivity.this, RC_CALL_PHONE_PERMISSIONS, permissions)
                    .setRationale(R.string.PERMISSIONS_HELP_ONLINE_RATIONALE_MESSAGE)
                    .build());
        }
    }
}
