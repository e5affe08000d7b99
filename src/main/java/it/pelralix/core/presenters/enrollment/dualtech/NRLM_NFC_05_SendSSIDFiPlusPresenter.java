/*
 * Drives an appliance's Wi-Fi enrollment over NFC and then registers the appliance with the server
 * and on the device. scheduleCommnad keeps the Wi-Fi parameters and sends a MAC-address command.
 * When that succeeds, an enroll command carrying SSID, password, security and key is sent, and
 * failed sends are repeated up to a retry limit. The activity then calls proceedWithEnrollment,
 * which looks up the MAC on the server, updates or creates the appliance, saves it locally,
 * publishes a purchase date, downloads programs for dual-tech appliances and refreshes the
 * configured list. Every callback shares the view field, which destroy sets to null.
 */
package it.pelralix.core.presenters.enrollment.dualtech;

import android.content.Context;
import android.util.Log;

import cz.msebera.android.httpclient.client.HttpResponseException;

import it.candy.nfclibrary.classes.NFCLibrary;
import it.candy.nfclibrary.classes.NFCLibraryEE;
import it.candy.nfclibrary.classes.STDriver;
import it.candy.nfclibrary.interfaces.NFCSendEECommandInterface;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.dualtech.CandyNFCCommandMessage_01_ENROLL_APPLIANCE;
import it.candy.nfclibrary.models.dualtech.CandyNFCCommandMessage_02_GET_MAC_ADDRESS;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.NRLM_01_02_RegisterApplianceDataActivity;
import it.pelralix.core.activities.enrollment.dualtech.NRLM_NFC_05_SendSSIDFiPlusActivity;
import it.pelralix.core.activities.enrollment.utilities.CNYServerErrorCode;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ApplianceCreationInterface;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.CandyDataManagerInterface;
import it.pelralix.core.managers.CandyDownloadableProgramsManager;
import it.pelralix.core.models.appliances.ApplianceUrlManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.persistence.Persistence;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class NRLM_NFC_05_SendSSIDFiPlusPresenter implements NFCSendEECommandInterface, ApplianceCreationInterface, CandyDataManagerInterface {
	
	/**
	 * Read-rate argument passed only with the enroll command; MAC-address sends use a fixed 2000.
	 * The constructor raises it to 4000 for a "fridge" type.
	 */
	private int UNSUCCESS_READ_RATE		= 2000;
	/**
	 * With sends starting at retry 0, failures at 0, 1, 2 and 3 are resent with 1 to 4. The
	 * failure at 4 gives nextRetry 5, which is not below 5, so five sends are made before the
	 * failure is reported.
	 */
	private int MAX_RETRY = 5;
	
	/**
	 * Reset to 0 before each fresh send; later attempts carry their own count through the failure
	 * callback's argument, not through this field.
	 */
	private int retry = 0;
	
	/**
	 * Kept by scheduleCommnad so onNFCCommandSuccess can build the enroll command once the MAC
	 * reply arrives.
	 */
	private String paramSSID;
	private String paramPasswd;
	private int paramSec;
	private String paramKey;
	private NRLM_NFC_05_SendSSIDFiPlusActivity view;
	/**
	 * Set from the MAC reply or by fakeMac, and used by createApplianceOnline for the server
	 * lookup.
	 */
	private String mac;
	private String uid;
	/**
	 * Holds the enrollment temp type until onApplianceCreationSuccess overwrites it with the
	 * server's product type. Together with applianceConn and applianceInterface it decides in
	 * onApplianceSaved whether programs are downloaded.
	 */
	private String applianceType;
	private String applianceConn;
	private String applianceInterface;
	private CandyAppliance appliance;

	public NRLM_NFC_05_SendSSIDFiPlusPresenter(NRLM_NFC_05_SendSSIDFiPlusActivity activity) {
		view = activity;
		applianceType = CandyDataManager.getEnrollmentTempType(view);
		// The type is compared without regard to case, so "Fridge" also doubles the read rate.
		if(applianceType!=null && applianceType.equalsIgnoreCase("fridge")){
			UNSUCCESS_READ_RATE = 4000;
		}
	}

	public static NRLM_NFC_05_SendSSIDFiPlusPresenter getInstance(NRLM_NFC_05_SendSSIDFiPlusActivity view) {
		return new NRLM_NFC_05_SendSSIDFiPlusPresenter(view);
	}

	/**
	 * NFC is cancelled before the view is dropped; callbacks that test view for null then do
	 * nothing on the UI.
	 */
	public void destroy() {
		cancelNFC();
		// remove presenter
		view = null;
	}
	
	public void scheduleCommnad(String _paramSSID,String _paramPasswd,int _paramSec,String _paramKey) {
		this.paramSSID = _paramSSID;
		this.paramPasswd = _paramPasswd;
		this.paramSec = _paramSec;
		this.paramKey = _paramKey;
		// the MAC address is read first, the enrollment data is sent once it arrives
		CandyNFCCommandMessage_02_GET_MAC_ADDRESS cmd = new CandyNFCCommandMessage_02_GET_MAC_ADDRESS();
		cmd.init();
		cmd.debugLog();
		// The runnable passed here calls willWaitForCheck, which sends STDriver.getCommand()
		// through NFCLibraryEE with this presenter as listener.
		NFCLibrary.sendCommandOnTag(cmd, getWaitForCheck());
	}

	private Runnable getWaitForCheck(){
		return new Runnable() {
			
			@Override
			public void run() {
				willWaitForCheck();
			}
		};
	}
	
	/**
	 * After 500 ms on a Timer thread, sends with retry 0, so results arrive through this class's
	 * NFCSendEECommandInterface methods. That is why the UI calls below go through runOnUiThread.
	 */
	private void willWaitForCheck() {
		new Timer().schedule(new TimerTask() {
			
			@Override
			public void run() {
				retry = 0;
				NFCLibraryEE.sendCommand(STDriver.getCommand(), 500, 2000, 2000, 5, 2, NRLM_NFC_05_SendSSIDFiPlusPresenter.this, retry);
			}
		}, 500);
	}

	public void cancelNFC() {
		// remove nfc
		try{
			STDriver.getCommand();
		}catch(Exception e){

		}
		try{
			STDriver.interruptWait();
		}catch (Exception e) {
		}
	}

	@Override
	public void onNFCCommandFailure(Exception e, CandyNFCCommandMessageBase command, int _retry) {
		Log.e("NFCLIBRARY", "onNFCCommandFailure("+_retry+")");
		int nextRetry = _retry+1;
		if(nextRetry<MAX_RETRY){
			// Only MAC-address and enroll commands are resent; a failure of any other command type
			// below the limit is neither resent nor reported.
			if(command instanceof CandyNFCCommandMessage_02_GET_MAC_ADDRESS)
			{
				Log.e("NFCLIBRARY", "resend command CandyNFCCommandMessage_02_GET_MAC_ADDRESS ("+nextRetry+")");
				NFCLibraryEE.sendCommand(command, 500, 2000, 2000, 5, 2, this, nextRetry);
			}else if(command instanceof CandyNFCCommandMessage_01_ENROLL_APPLIANCE)
			{
				Log.e("NFCLIBRARY", "resend command CandyNFCCommandMessage_01_ENROLL_APPLIANCE ("+nextRetry+")");
				NFCLibraryEE.sendCommand(command, 500, 2000, 2000, 5, 2, this, nextRetry);
			}
		}else{
			// remove nfc
			cancelNFC();
			if(view!=null){
				view.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// Checked again inside the runnable because destroy may null the view
						// between posting and running.
						if(view!=null){
							view.onTransmissionFailed();
						}
					}
				});
			}
		
		}
	}

	@Override
	public void onNFCCommandSuccess(byte[] data, CandyNFCCommandMessageBase command) {
		if(command instanceof CandyNFCCommandMessage_02_GET_MAC_ADDRESS)
		{
			// The MAC reply is kept in the field and is stored in CandyDataManager only after the
			// enroll command succeeds.
			mac = ((CandyNFCCommandMessage_02_GET_MAC_ADDRESS)command).parseResponse(data);
			try {
				// Pauses the calling thread for 1 second before the enroll command is sent.
				Thread.sleep(1000);
			} catch (Exception e) {
			}
			
			CandyNFCCommandMessage_01_ENROLL_APPLIANCE cmd = new CandyNFCCommandMessage_01_ENROLL_APPLIANCE();
			cmd.init();
			cmd.setSSID(this.paramSSID);
			cmd.setPassword(this.paramPasswd);
			cmd.setSecurity(this.paramSec);
			cmd.setKey(this.paramKey);
			// Computed after all setters, so the checksum covers the values just set.
			cmd.calcCRC();
			retry = 0;
			// Sent with the type-dependent read rate and larger counts (10, 10) than the MAC
			// command's (5, 2).
			NFCLibraryEE.sendCommand(cmd, 500, UNSUCCESS_READ_RATE, 2000, 10, 10, this, retry);
		}else if(command instanceof CandyNFCCommandMessage_01_ENROLL_APPLIANCE)
		{
			// ok, let's enroll
			CandyDataManager.setEnrollmentMac(mac, view);
			nextStep();
		}
		
	}

	private void nextStep() {
		view.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				view.dataTransferred();
			}
		});
		
	}

	/**
	 * Starts the server phase; it relies on mac having been set by the enroll success or by
	 * fakeMac.
	 */
	public void proceedWithEnrollment() {
		createApplianceOnline();
	}

	@Override
	public void onNFCTagPresenceConfirmed(CandyNFCCommandMessageBase cmd) {
		view.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(view!=null)
					view.onTransmissionStarted();
			}
		});
	}

	@Override
	public void onNFCCommandFailureForNoAccess(CandyNFCCommandMessageBase cmd) {
		cancelNFC();
		view.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(view!=null)
					view.onNoTransmission();
			}
		});		
	}

	/**
	 * Skips NFC entirely. The Wi-Fi values are stored in CandyDataManager because the server phase
	 * reads them from there, not from this presenter's fields.
	 */
	public void fakeMac(String _paramSSID,
			String _paramPasswd, int _paramSec, String _paramKey,
			String _mac) {
		
		if(view!=null)
			view.onTransmissionStarted();
		CandyDataManager.setEnrollmentSSID(_paramSSID, view);
		CandyDataManager.setEnrollmentPassword(_paramPasswd, view);
		CandyDataManager.setEnrollmentSecurity(_paramSec, view);
		CandyDataManager.setEnrollmentEncriptionKey(_paramKey, view);
		
		CandyDataManager.setEnrollmentMac(_mac, view);
		
		mac = _mac;
		
		createApplianceOnline();
	}
	
	/* *****************************************************************
	 * 
	 * Appliance enrollment        -------------------------------
	 * 
	 * ***************************************************************/
	
	/* check before if an appliance with this mac exists
	 * then
	 * create or update the appliance.
	 * 
	 */
	
	private void createApplianceOnline() {
		// Called off the main thread, it reposts itself to the main thread and returns, so the
		// body runs only once, on the main thread.
		if (!Utility.isMainThread()) {
			Utility.runOnMainThread(view, new Runnable() {
				
				@Override
				public void run() {
					createApplianceOnline();
				}
			});
			return;
		}
		if(view!=null)
			view.onCheckOnlineAppliance();
		
		// With a valid token the server is asked for an appliance with this MAC; otherwise
		// handleUnauthorized runs and the flow stops.
		CandyNetworkUtility.checkToken(view, new Runnable() {
			
			@Override
			public void run() {
				ConnectionManager.checkExistingApplianceWithMac(mac,view,NRLM_NFC_05_SendSSIDFiPlusPresenter.this);
			}
		}, new Runnable() {
			
			@Override
			public void run() {
				CandyNetworkUtility.handleUnauthorized(view);									
			}
		});	
		
	}

	

	@Override
	public void dataReady() {
	}

	@Override
	public void onApplianceExistanceFail(Throwable e, JSONObject result) {
		if(view!=null)
			view.onCreationError(e);	
	}

	@Override
	public void onApplianceExistanceSuccess(final CandyAppliance appliance) {

		final String applianceSerial = CandyDataManager.getEnrollmentTempSerial(view);
		final String encriptionKey = CandyDataManager.getEnrollmentEncriptionKey(view);
		final int security = CandyDataManager.getEnrollmentSecurity(view);
		final String ssid = CandyDataManager.getEnrollmentSSID(view);
		final String ssidpass = CandyDataManager.getEnrollmentPassword(view);
		final String mac = CandyDataManager.getEnrollmentMac(view);
		// an existing appliance is updated, otherwise a new one is created
		if(appliance!=null)
		{
			CandyNetworkUtility.checkToken(view, new Runnable() {
				
				@Override
				public void run() {
					if(view!=null){
						view.onUpdatingApplianceOnline();
					}
					ConnectionManager.updateApplianceWithSerial(appliance, encriptionKey, ssid, ssidpass,""+security,view,NRLM_NFC_05_SendSSIDFiPlusPresenter.this);
				}
			}, new Runnable() {
				
				@Override
				public void run() {
					CandyNetworkUtility.handleUnauthorized(view);										
				}
			});	
		}
		else
		{
			CandyNetworkUtility.checkToken(view, new Runnable() {
				
				@Override
				public void run() {
					if(view!=null)
						view.onCreatingApplianceOnline();
					ConnectionManager.createNewApplianceWithSerial(applianceSerial, mac, encriptionKey, ssid, ssidpass,""+security,"",null,view,NRLM_NFC_05_SendSSIDFiPlusPresenter.this);
				}
			}, new Runnable() {
				
				@Override
				public void run() {
					CandyNetworkUtility.handleUnauthorized(view);										
				}
			});		
		}
	}

	@Override
	public void onApplianceCreationFailure(Throwable e, JSONObject result) {
		String errMsg;
		String errMacMes = "Could not create appliance\nGeneral error :" + e.toString();
		
		// appliance => errors => mac_address
		if( result!=null )
		{
			if(!result.isNull("appliance"))
			{
				try {
					JSONObject appliance = result.getJSONObject("appliance");
					JSONObject errors = appliance.getJSONObject("errors");
					if(!errors.isNull("mac_address")){
						String tmpErrMsg = errors.getJSONArray("mac_address").getString(0);
						if(tmpErrMsg.equals("has already been taken")){
							errMsg = CandyStringUtility.internationalize(view,R.string.ENR_ERROR_MACADDRESS_TAKEN_MESSAGE, new String[0]);
							// extra info stored for the mac, appended to the message if present
							String logData = Persistence.getExtraInfo("enrollment.data.mac", view);
							if(logData!=null){
								errMsg += "\n"+logData;
							}
							errMacMes = errMsg;
						}
					}	
				} catch (JSONException e1) {
					e1.printStackTrace();
					errMacMes = "Could not create appliance\nGeneral error";
				}
			}
		}
		// Checked last, so a status matching the unknown-serial code replaces any message built
		// above.
		if( e instanceof HttpResponseException && ((HttpResponseException)e).getStatusCode() == CNYServerErrorCode.CNYServerErrorUkSerial.getId() )
				errMacMes = ApplianceUrlManager.Companion.getSerialSupportMessage();		
		// The view always receives a plain Exception carrying only the chosen message.
		Exception transformedException = new Exception(errMacMes);
		
		if(view!=null)
			view.onCreationError(transformedException);	
	}
	
	@Override
	public void onApplianceCreationSuccess(final CandyAppliance appliance) {
		
		uid = appliance.uid;
		applianceType = appliance.productType;
		applianceConn = appliance.connectivity;
		applianceInterface = appliance.interfaceType;
		this.appliance = appliance;
		
		CandyDataManager.updateAppStatus("confirmed.appliance", view);
		String appModel = null;
		if(appliance.model!=null){
			appModel = appliance.model;
		}else{
			appModel = "";
		}
		String appMac = CandyDataManager.getEnrollmentMac(view);
		String appIp = CandyDataManager.getEnrollmentIp(view);
		String enrolmentSSIDkey = CandyDataManager.getEnrollmentEncriptionKey(view);
		String enrolmentSSID = CandyDataManager.getEnrollmentSSID(view);
		String enrolmentSSIDPassword= CandyDataManager.getEnrollmentPassword(view);
		int enrolmentSec= CandyDataManager.getEnrollmentSecurity(view);
		appliance.model = appModel;
		appliance.setIpAddress(appIp);
		appliance.setMacAddress(appMac);
		appliance.setEncryptionKey(enrolmentSSIDkey);
		appliance.ssid = enrolmentSSID;
		appliance.ssid_password = enrolmentSSIDPassword;
		// Security is kept on the appliance as a decimal string, e.g. 3 becomes "3".
		appliance.security = enrolmentSec+"";
		CandyDataManager.setEnrollmentTempUID(appliance.uid,view);
		if(view!=null)
			view.onCreatingApplianceLocal();
		saveApplianceInBG(appliance,view);	
	}
	
	
	@Override
	public void onApplianceUpdateSuccess(CandyAppliance appliance) {
		uid = appliance.uid;
		// An update finishes through the same path as a creation.
		onApplianceCreationSuccess(appliance);
	}
	
	@Override
	public void onApplianceUpdateFail(Throwable e, JSONObject result) {
		
	}

	/**
	 * After 500 ms on a Timer thread, saves the appliance and marks it ready, then hands the uid
	 * to publishPurchaseDate, which moves to the UI thread.
	 */
	protected void saveApplianceInBG(final CandyAppliance appliance,final Context ctx) {
		
		new Timer().schedule(new TimerTask() {
			
			@Override
			public void run() {
				CandyDataManager.saveConfiguredAppliance(appliance, ctx);
				CandyDataManager.markApplianceReady(appliance,view.getApplicationContext());
				publishPurchaseDate(appliance.uid);
			}
		}, 500);
	}
	
	private void publishPurchaseDate(final String uid) {
		view.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				__publishPurchaseDate(uid);
			}
		});	
	}
	
	private void __publishPurchaseDate(String uid) {
		// The date comes from NFC extra info stored under "enroll.dg.date", parsed as YYYYMMDD and
		// then converted to the server's format.
		String nfcExtraInfo = Persistence.getNFCExtraInfo("enroll.dg.date", view);
		Date applianceCreationDate = DateTimeUtility.getDateYYYYMMDD(nfcExtraInfo);
		String dateForServer = NRLM_01_02_RegisterApplianceDataActivity.getDateForServer(applianceCreationDate);
		DateTimeUtility.getYYYY_MM_DD(applianceCreationDate);
		ConnectionManager.updateApplianceWithDateReceipt(uid, dateForServer, new Runnable() {
			
			@Override
			public void run() {
				onPurchaseDatePublished();
			}

		}, new Runnable() {
			
			@Override
			public void run() {
				onPurchaseDateNotPublished();
			}
		}, view);
	}

	private void onPurchaseDateNotPublished() {
		
		// Reported as a creation error although the appliance has already been saved locally.
		Exception transformedException = new Exception("cannot publish creation date");
		
		if(view!=null)
			view.onCreationError(transformedException);	
	}

	private void onPurchaseDatePublished() {
		// wait additional 500 milliseconds
		
		new Timer().schedule(new TimerTask() {
			
			@Override
			public void run() {
				onApplianceSaved();						
			}
		}, 500);
		
	}

	protected void onApplianceSaved() {
		
		// download if is a dt
		if(CandyWasherDualTech.isDualTech(applianceType,applianceInterface,applianceConn)){
			if(CandyDownloadableProgramsManager.sharedManager()!=null){
				
				CandyDownloadableProgramsManager downloadablesMgr = CandyDownloadableProgramsManager.sharedManager();
				downloadablesMgr.downloadDTDownloadableProgs(appliance,appliance.uid,new Runnable() {

					@Override
					public void run() {
						completeEnrollmentDataLocal();
					}
				}, view);
			}else{
				// Thrown on the Timer thread, so the enrollment never completes.
				throw new RuntimeException("download program manager null");
			}
		}else{
			view.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					completeEnrollmentDataLocal();
				}
			});	
		}								
					
	}

	private void completeEnrollmentDataLocal() {
		
		// set the final statuses
		CandyDataManager.updateAppStatus("already.enrolled.something", view);
		CandyDataManager.removeStatus("enrolling.appliance", view);
		CandyDataManager.removeStatus("confirmed.appliance", view);
		CandyDataManager.removeStatus("not.ready.to.enroll.something", view);
		
		
		String appIp = Persistence.getExtraInfo("enrollment.data.ip", view);
		String appMac = Persistence.getExtraInfo("enrollment.data.mac", view);
		// The IP and MAC are read from persisted extra info and normalized, together with the
		// enrollment temp type.
		CandyDataManager.updateEnrollingAppliance(
				CandyDataManager.getEnrollmentTempType(view), 
				CandyStringUtility.normalize(appIp), 
				CandyStringUtility.normalize(appMac),view);

		// refresh the list of configured appliances
		view.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// refreshing
				Utility.getSharedDataManager(view).registerForNotification(NRLM_NFC_05_SendSSIDFiPlusPresenter.this);
				Utility.getSharedDataManager(view).refreshConfiguredAppliances(NRLM_NFC_05_SendSSIDFiPlusPresenter.this);
			}
		});

	}

	@Override
	public void onRefreshCompleted() {
		
		// refreshing
		Utility.getSharedDataManager(view).deregisterForNotification(NRLM_NFC_05_SendSSIDFiPlusPresenter.this);
		CandyApplication.completedEnrollment = true;
		
		if(view!=null)
    		view.onApplianceEnrollmentCompleted();				
	}

	
	@Override
	public void onUpdateJob(int currentChunk, int totalRamps,
			CandyNFCCommandMessageBase command) {
		// do nothing
	}

}
