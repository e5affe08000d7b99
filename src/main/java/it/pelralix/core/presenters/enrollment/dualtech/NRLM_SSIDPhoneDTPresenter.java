/*
 * Checks the Wi-Fi password typed on the phone SSID screen and reports valid or invalid input to
 * the activity; the SSID argument is not checked.
 */
package it.pelralix.core.presenters.enrollment.dualtech;

import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.NRLM_03_03_WifiSettingsnossid;
import it.pelralix.core.activities.enrollment.dualtech.NRLM_NFC_04_SSIDPhoneActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;

public class NRLM_SSIDPhoneDTPresenter {
	
	private NRLM_NFC_04_SSIDPhoneActivity view;

	public NRLM_SSIDPhoneDTPresenter(NRLM_NFC_04_SSIDPhoneActivity activity) {
		view = activity;
	}

	public static NRLM_SSIDPhoneDTPresenter getInstance(NRLM_NFC_04_SSIDPhoneActivity view) {
		return new NRLM_SSIDPhoneDTPresenter(view);
	}

	public void onDestroy() {		
		// remove presenter
		view = null;
	}
	
	/**
	 * The password must be present and no longer than MAX_PASS_LEN. The length check runs only
	 * when a password is present, so the missing-password message is never overwritten. Both
	 * failures report code 2 with a localized message.
	 */
	public void validateInput(String _ssid, String _pwd){
		boolean passwordValid=false;
		int err=-1;
		String errMsg="";
		if(!CandyStringUtility.checkStringMandatory(_pwd)){
			err=2;
			errMsg=(String) view.getText(R.string.ERROR_PASSWORD_MISSING);
		}else{
			passwordValid = true;
		}
		if(passwordValid!=false){
			if(!CandyStringUtility.checkStringMaxLength(_pwd, NRLM_03_03_WifiSettingsnossid.MAX_PASS_LEN)){
				passwordValid=false;
				err=2;
				errMsg= CandyStringUtility.internationalize(view, R.string.ERROR_PASSWORD_MAX_LENGTH_IS, new String[]{""+NRLM_03_03_WifiSettingsnossid.MAX_PASS_LEN});
			}
		}
		if(passwordValid){
			view.onInputValid();						
		}else{
			view.onInputNotValid(err,errMsg);		
		}
	}
	
}
