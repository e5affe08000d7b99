/*
 * Walks one appliance through online enrollment on the server. createApplianceOnLine stores the
 * code and connectivity, validates the token and asks the server whether an appliance already
 * exists. The answer arrives in onApplianceExistanceSuccess: a returned appliance is updated, and
 * a null one leads to a new appliance being created with a purchase date read from persisted NFC
 * data. Either success path ends in onApplianceCreationSuccess, which stores enrollment data,
 * saves the appliance as ready and starts a refresh of configured appliances. onRefreshCompleted
 * then swaps the enrollment status flags and tells the view. The view must also be an Activity,
 * because every callback casts it to one.
 */
package it.pelralix.core.presenters;

import android.app.Activity;

import cz.msebera.android.httpclient.client.HttpResponseException;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.NRLM_01_02_RegisterApplianceDataActivity;
import it.pelralix.core.activities.enrollment.utilities.CNYServerErrorCode;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ApplianceCreationInterface;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.CandyDataManagerInterface;
import it.pelralix.core.models.appliances.ApplianceUrlManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.presenters.enrollment.nfc.NFC_OnlineApplianceCreator;

import java.util.Date;

import org.json.JSONObject;

public class Easy_OnlineApplianceCreator implements ApplianceCreationInterface, CandyDataManagerInterface {

    private String uid;
    private NFC_OnlineApplianceCreator.NFC_OnlineApplianceCreatorInterface view;
    /**
     * code and connectivity are kept here because the asynchronous existence and creation
     * callbacks read them later, after createApplianceOnLine has returned.
     */
    private String code, type, interfaceType, connectivity;

    public Easy_OnlineApplianceCreator(NFC_OnlineApplianceCreator.NFC_OnlineApplianceCreatorInterface view) {
        this.view = view;
    }

    public void createApplianceOnLine(String code, String type, String iface, String connectivity) {
        this.code = code;
        this.type = type;
        this.interfaceType = iface;
        this.connectivity = connectivity;
        // Inside the anonymous Runnable, this would refer to the Runnable, so the presenter is
        // captured here to be passed as the callback receiver.
        final Easy_OnlineApplianceCreator responder = this;
        // The first Runnable performs the existence check against the server; the second hands the
        // unauthorized case to handleUnauthorized instead.
        CandyNetworkUtility.checkToken(((Activity)view), new Runnable() {
            @Override
            public void run() {
                ConnectionManager.checkExistingApplianceWithModelConn(code, connectivity, ((Activity) view), responder);
            }
        }, new Runnable() {
            @Override
            public void run() {
                CandyNetworkUtility.handleUnauthorized((Activity)view);
            }
        });
    }

    @Override
    public void onApplianceExistanceFail(Throwable throwable, JSONObject errorResponse) {
        String title = ((Activity) view).getString(R.string.GEN_ERROR);
        String errorMessage = ((Activity) view).getString(R.string.CHECKCONN);
        // The serial support message replaces the connectivity message only for an HTTP error
        // whose status code equals the CNYServerErrorUkSerial id; any other error keeps CHECKCONN.
        if (throwable instanceof HttpResponseException
                && ((HttpResponseException)throwable).getStatusCode() == CNYServerErrorCode.CNYServerErrorUkSerial.getId()
                ) {
            errorMessage = ApplianceUrlManager.Companion.getSerialSupportMessage();
        }
        view.onCreationFailed(title,errorMessage);
    }

    @Override
    public void onApplianceExistanceSuccess(final CandyAppliance appliance) {
        // A non-null appliance means the server already knows this device, so it is updated; null
        // means none was found and a new one is created from the stored code.
        if (appliance != null) {
            CandyNetworkUtility.checkToken(((Activity) view).getApplicationContext(), new Runnable() {
                @Override
                public void run() {
                    view.startedUpdate();
                    // The four empty strings fill the extra fields of the update call, so only the
                    // appliance object itself is sent as data.
                    ConnectionManager.updateApplianceWithSerial(
                            appliance,
                            "","","","",
                            ((Activity) view),
                            Easy_OnlineApplianceCreator.this);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    CandyNetworkUtility.handleUnauthorized((Activity)view);
                }
            });
        } else {
            CandyNetworkUtility.checkToken(((Activity) view).getApplicationContext(), new Runnable() {
                @Override
                public void run() {
                    view.startedCreation();
                    // The purchase date comes from the NFC extra info stored under
                    // "enroll.dg.date", is parsed into a Date and then converted to the server's
                    // format.
                    Date dateYYYYMMDD = DateTimeUtility.getDateYYYYMMDD(Persistence.getNFCExtraInfo("enroll.dg.date",((Activity) view)));
                    String dateOfPurchase = NRLM_01_02_RegisterApplianceDataActivity.getDateForServer(dateYYYYMMDD);
                    DateTimeUtility.getYYYY_MM_DD(dateYYYYMMDD);
                    ConnectionManager.createNewApplianceWithSerial(
                            code,
                            "", "", "", "",
                            "", connectivity,
                            dateOfPurchase,
                            ((Activity)view),
                            Easy_OnlineApplianceCreator.this);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    CandyNetworkUtility.handleUnauthorized((Activity)view);
                }
            });

        }
    }


    @Override
    public void onApplianceCreationFailure(Throwable throwable, JSONObject errorResponse) {
        // The default message carries throwable.toString() so the failure cause is visible; only
        // the CNYServerErrorUkSerial status swaps it for the serial support message.
        String errorMessage = "Could not create appliance" +
                "\nGeneral error :" + throwable.toString();
        String title = ((Activity)view).getString(R.string.GEN_ERROR);
        if (throwable instanceof HttpResponseException
                && ((HttpResponseException)throwable).getStatusCode() == CNYServerErrorCode.CNYServerErrorUkSerial.getId()
                ) {
            errorMessage = ApplianceUrlManager.Companion.getSerialSupportMessage();
        }

        view.onCreationFailed(title,errorMessage);
    }

    @Override
    public void onApplianceCreationSuccess(final CandyAppliance appliance) {
        uid = appliance.uid;
        Activity mContext = (Activity) view;
        CandyDataManager.setEnrollmentTempConnectionType(connectivity, ((Activity)view).getApplicationContext());
        CandyDataManager.setEnrollmentTempUID(uid, ((Activity)view).getApplicationContext());
        Persistence.setExtraInfo("enroll.dg.serial",appliance.serialNumber,((Activity)view).getApplicationContext());
        Persistence.setExtraInfo("enroll.dg.model",appliance.model,((Activity)view).getApplicationContext());
        CandyDataManager.updateAppStatus("confirmed.appliance",mContext);
        appliance.model = Persistence.getExtraInfo("enrollment.data.model", mContext);
        // Network addresses, key, SSID and password are blanked and security set to "0" before the
        // appliance is saved locally as configured and ready.
        appliance.setIpAddress("");
        appliance.setMacAddress("");
        appliance.setEncryptionKey("");
        appliance.ssid = "";appliance.ssid_password = "";appliance.security = "0";
        CandyDataManager.setEnrollmentTempUID(appliance.uid, mContext);
        CandyDataManager.saveConfiguredAppliance(appliance, mContext);
        CandyDataManager.markApplianceReady(appliance, mContext);
        CandyApplication.completedEnrollment = true;
        // Registering for notification before the refresh starts lets the refresh completion reach
        // onRefreshCompleted on this instance.
        Utility.getSharedDataManager(((Activity) view)).registerForNotification(Easy_OnlineApplianceCreator.this);
        Utility.getSharedDataManager(((Activity) view)).refreshConfiguredAppliances(Easy_OnlineApplianceCreator.this);
    }

    @Override
    public void onApplianceUpdateSuccess(CandyAppliance appliance) {
        uid = appliance.uid;
        // A successful update is finished through the same local save and refresh steps as a
        // creation.
        onApplianceCreationSuccess(appliance);

    }

    @Override
    public void onApplianceUpdateFail(Throwable throwable, JSONObject errorResponse) {
        String title = "ERROR";
        String errorMessage = "Could not updateSettings appliance" + throwable.getMessage();
        view.onUpdateFail(title, errorMessage);
    }

    public void onDestroy() {
        view = null;

    }

    @Override
    public void dataReady() {

    }

    @Override
    public void onRefreshCompleted() {
        Activity mContext = (Activity) view;
        // The presenter deregisters first so that later refreshes do not call back here, then
        // marks something as enrolled and clears the three in-progress flags before telling the
        // view.
        Utility.getSharedDataManager(mContext).deregisterForNotification(Easy_OnlineApplianceCreator.this);
        CandyDataManager.updateAppStatus("already.enrolled.something",mContext);
        CandyDataManager.removeStatus("enrolling.appliance",mContext);
        CandyDataManager.removeStatus("confirmed.appliance",mContext);
        CandyDataManager.removeStatus("not.ready.to.enroll.something",mContext);
        view.onApplianceSaved();

    }

}
