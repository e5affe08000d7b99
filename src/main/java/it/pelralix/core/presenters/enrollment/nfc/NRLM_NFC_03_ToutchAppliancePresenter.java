/*
 * Runs the NFC enrollment of an appliance as a presenter that sits between a phone screen and the
 * network and storage helpers. startPairing asks the server to validate a code.
 * onValidationSuccess checks the type, brand and connection type against the stored enrollment
 * values and keeps model, type, interface type, serial code and connectivity in fields.
 * createApplianceOnLine then checks whether the appliance exists, which leads to an update or a
 * creation; both success paths save the appliance, publish the purchase date, download the program
 * list for its type, store it and refresh configured appliances until onRefreshCompleted tells the
 * view the enrollment is finished.
 */
package it.pelralix.core.presenters.enrollment.nfc;

import android.app.Activity;
import android.content.Context;
import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.util.Log;

import cz.msebera.android.httpclient.client.HttpResponseException;

import it.candy.nfclibrary.classes.NFCUtility;
import it.candy.nfclibrary.classes.STDriver;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.NRLM_01_02_RegisterApplianceDataActivity;
import it.pelralix.core.activities.enrollment.utilities.CNYServerErrorCode;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ApplianceCreationInterface;
import it.pelralix.core.connectionmanager.ApplianceValidationInterface;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.CandyDataManagerInterface;
import it.pelralix.core.interfaces.CandyNFCDWProgramsDownloadInterface;
import it.pelralix.core.interfaces.CandyNFCProgramsDownloadInterface;
import it.pelralix.core.models.appliances.ApplianceUrlManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.nfc.programs.CandyNFCStorableProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements five callback interfaces, so the same instance is passed to ConnectionManager and the
 * data manager as the receiver of validation, creation, update, download and refresh results.
 */
public class NRLM_NFC_03_ToutchAppliancePresenter implements ApplianceValidationInterface, ApplianceCreationInterface, CandyDataManagerInterface, CandyNFCProgramsDownloadInterface, CandyNFCDWProgramsDownloadInterface {

    /**
     * Cast to Activity or Context throughout, so the object given to getInstance must be an
     * Activity; set by getInstance and cleared by onDestroy.
     */
    private NRLM_NFC_03_TouchAppliancePhoneInterface view;

    /**
     * expectedType is read in startPairing, uid is set on creation or update success, and the rest
     * are filled by onValidationSuccess and read by the later enrollment steps.
     */
    private String type, model, code, expectedType, interfaceType, connectivity, uid;

    /**
     * Alias of this, used inside the anonymous Runnable and TimerTask bodies to pass the presenter
     * as a callback receiver.
     */
    NRLM_NFC_03_ToutchAppliancePresenter responder = this;


    /**
     * The only way the view gets attached; the view is stored before the presenter is returned.
     */
    public static NRLM_NFC_03_ToutchAppliancePresenter getInstance(NRLM_NFC_03_TouchAppliancePhoneInterface __responder) {
        NRLM_NFC_03_ToutchAppliancePresenter presenter = new NRLM_NFC_03_ToutchAppliancePresenter();
        presenter.view = __responder;
        return presenter;
    }

    /**
     * The expected type is read before the token check so that onValidationSuccess can compare
     * against it; validation runs only when checkToken takes its success branch, otherwise
     * handleUnauthorized runs. On a first pairing the type field is still null when passed.
     */
    public void startPairing(final String __code) {

        expectedType = CandyDataManager.getEnrollmentTempType((Context) this.view);

        CandyNetworkUtility.checkToken((Activity) view, new Runnable() {
            @Override
            public void run() {
                ConnectionManager.validateApplianceCode(__code, type, (Activity) view, NRLM_NFC_03_ToutchAppliancePresenter.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                CandyNetworkUtility.handleUnauthorized((Activity) view);
            }
        });
    }

    @Override
    public void onValidationSuccess(String model, String type, JSONObject result, String interfaceType, String brand, String connectivity) {

        // A null result ends the callback without notifying the view.
        if (result == null) return;
        // The type passes if it equals the expected type or if compatibleAppliance accepts the
        // pair; otherwise the view is told pairing failed.
        if (!type.equals(expectedType) && !CandyAppliance.compatibleAppliance(type, expectedType)) {
            view.onNotPaired();
            return;
        }

        if (!Utility.sameBrand(brand, (Activity) view)) {
            view.onNotPaired();
            return;
        }

        // The connection type is enforced only when one was stored for this enrollment, and the
        // comparison ignores case, so "NFC" matches "nfc".
        String expectedConnType = CandyDataManager.getEnrollmentExpectedConnectionType((Context) view);
        if (expectedConnType != null) {
            if (!expectedConnType.equalsIgnoreCase(connectivity)) {
                view.onNotPaired();
                return;
            }
        }

        // The connectivity kept for later steps comes from the "connectivity" key of the nested
        // "appliance" object, not from the connectivity parameter checked above.
        String conn = null;

        JSONObject appliance = null;
        try {
            appliance = (JSONObject) result.get("appliance");
            conn = appliance.getString("connectivity");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The serial code is the "sixteen_digits_code" of the nested appliance object; a
        // JSONException leaves it null.
        String code = null;
        try {
            code = (String) appliance.get("sixteen_digits_code");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // These fields feed saveSerialForEnrollment, createApplianceOnLine,
        // onApplianceExistanceSuccess and downloadNFCProgram, so validation must succeed before
        // any of them run.
        this.model = model;
        this.type = type;
        this.interfaceType = interfaceType;
        this.code = code;
        this.connectivity = conn;

        if (this.view != null) {
            // Labels are prefixed for display, e.g. model X and code 123 become "Model: X" and
            // "S/N: 123".
            this.view.onPaired("Model: " + model, "S/N: " + code);
        }

    }

    @Override
    public void onValidationFailure(Throwable e, JSONObject response) {

        if (this.view != null) {
            this.view.onNotPaired();
        }

    }

    /**
     * Drops the view reference so the presenter no longer holds the screen.
     */
    public void onDestroy() {

        this.view = null;

    }

    public void reset() {

    }

    /**
     * Looks up an existing appliance by the validated model with the "nfc" connection; the answer
     * comes back through onApplianceExistanceSuccess or onApplianceExistanceFail.
     */
    public void createApplianceOnLine() {


        final NRLM_NFC_03_ToutchAppliancePresenter responder = this;
        CandyNetworkUtility.checkToken((Activity) view, new Runnable() {
            @Override
            public void run() {

                ConnectionManager.checkExistingApplianceWithModelConn(model, "nfc", (Activity) view, responder);

            }
        }, new Runnable() {
            @Override
            public void run() {
                CandyNetworkUtility.handleUnauthorized((Activity) view);
            }
        });
    }

    /**
     * Reads the serial from the tag currently held by STDriver rather than from the server.
     */
    public void checkSerial() {
        Tag tg = STDriver.getCurrentTag();
        Ndef nDefTag = null;
        if (tg != null) {

            nDefTag = Ndef.get(tg);
            try {
                // Connects only when not already connected, since getCachedNdefMessage is read
                // from this Ndef handle.
                if (!nDefTag.isConnected())
                    nDefTag.connect();

                NdefMessage message = nDefTag.getCachedNdefMessage();
                byte[] toSend = message.toByteArray();
                Log.e("checkSerial", it.candy.nfclibrary.classes.Utility.debugArray(toSend));
                // Only a pack accepted by validPack yields a serial, taken as the first entry of
                // the EEPROM data; a null tag, an invalid pack or any exception all fall through
                // to onSerialNotFound.
                if (NFCUtility.validPack(toSend, message))
                    // read EEPROM data; the first entry is the serial
                {
                    String[] eepromData = NFCUtility.getEEPROMData(message);
                    String serial = eepromData[0];
                    view.onSerialFound(serial);
                    return;
                }

                if (nDefTag.isConnected()) {
                    nDefTag.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        view.onSerialNotFound();

    }

    /**
     * Stores the code, connectivity and interface type captured at validation as the enrollment's
     * temporary values.
     */
    public void saveSerialForEnrollment() {
        CandyDataManager.setEnrollmentTempSerial(this.code, (Activity) view);
        CandyDataManager.setEnrollmentTempConnectionType(connectivity, ((Activity) view).getApplicationContext());
        CandyDataManager.setEnrollmentTempInterface(interfaceType, ((Activity) view).getApplicationContext());
    }

    @Override
    public void dataReady() {

    }

    @Override
    public void onApplianceExistanceFail(Throwable e, JSONObject response) {

        // Default title and message, replaced below only for one server status code.
        String titleError = ((Activity) view).getString(R.string.GEN_ERROR);
        String msgError = ((Activity) view).getString(R.string.CHECKCONN);
        HttpResponseException httpException;
        if (e instanceof HttpResponseException) {
            httpException = (HttpResponseException) e;
            int errorCode = httpException.getStatusCode();
            // When the HTTP status equals the id of CNYServerErrorUkSerial, the serial support
            // message replaces the connection message.
            if (errorCode == CNYServerErrorCode.CNYServerErrorUkSerial.getId()) {
                msgError = ApplianceUrlManager.Companion.getSerialSupportMessage();
            }
        }

        view.onCreationFailed(titleError, msgError);
    }

    @Override
    public void onApplianceExistanceSuccess(final CandyAppliance appliance) {


        // A found appliance is updated and a missing one is created from the code and connectivity
        // captured at validation; each branch re-checks the token first and tells the view which
        // operation started.
        if (appliance != null) {
            // the appliance already exists: update it
            CandyNetworkUtility.checkToken(((Activity) view).getApplicationContext(), new Runnable() {
                @Override
                public void run() {
                    view.startedUpdate();
                    ConnectionManager.updateApplianceWithSerial(appliance, "", "", "", "", (Activity) view, NRLM_NFC_03_ToutchAppliancePresenter.this);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    CandyNetworkUtility.handleUnauthorized((Activity) view);
                }
            });


        } else {
            CandyNetworkUtility.checkToken(((Activity) view).getApplicationContext(), new Runnable() {
                @Override
                public void run() {
                    view.startedCreation();
                    // Results arrive through onApplianceCreationSuccess or
                    // onApplianceCreationFailure.
                    ConnectionManager.createNewApplianceWithSerial(code, "", "", "", "", "", connectivity, null, (Activity) view, NRLM_NFC_03_ToutchAppliancePresenter.this);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    CandyNetworkUtility.handleUnauthorized((Activity) view);
                }
            });

        }

    }

    @Override
    public void onApplianceCreationFailure(Throwable e, JSONObject response) {

        // If reading the localized title throws, the title stays "General error" and the message
        // goes back to the text without the exception.
        String msgError = "Could not create appliance" + "\n" + "General error";

        String titleError = "General error";
        try {
            msgError = ("Could not create appliance" + "\n" + "General error :" + e.toString());
            titleError = ((Activity) view).getString(R.string.GEN_ERROR);
        } catch (Exception oe) {
            // fall back to the generic message
            msgError = "Could not create appliance" + "\n" + "General error";
        }
        HttpResponseException httpException;
        if (e instanceof HttpResponseException) {
            httpException = (HttpResponseException) e;
            int errorCode = httpException.getStatusCode();
            // Same status-code override as in onApplianceExistanceFail.
            if (errorCode == CNYServerErrorCode.CNYServerErrorUkSerial.getId()) {
                msgError = ApplianceUrlManager.Companion.getSerialSupportMessage();
            }
        }
        view.onCreationFailed(titleError, msgError);

    }

    @Override
    public void onApplianceCreationSuccess(final CandyAppliance appliance) {
        // uid is kept for publishPurchaseDate and for storing the downloaded programs against this
        // appliance.
        uid = appliance.uid;

        CandyDataManager.setEnrollmentTempConnectionType(connectivity, ((Activity) view).getApplicationContext());
        CandyDataManager.setEnrollmentTempUID(uid, ((Activity) view).getApplicationContext());
        // Serial and model are saved as extra info under fixed keys next to the configured
        // appliance.
        Persistence.setExtraInfo("enroll.dg.serial", appliance.serialNumber, ((Activity) view).getApplicationContext());
        Persistence.setExtraInfo("enroll.dg.model", appliance.model, ((Activity) view).getApplicationContext());
        CandyDataManager.saveConfiguredAppliance(appliance, ((Activity) view).getApplicationContext());
        CandyDataManager.markApplianceReady(appliance, ((Activity) view).getApplicationContext());
        // Publishing the purchase date starts the rest of the chain; program download begins only
        // from its success path.
        publishPurchaseDate(uid);
    }

    private void publishPurchaseDate(final String uid) {
        // The date is read from NFC extra info "enroll.dg.date" in YYYYMMDD form and converted to
        // the server format with getDateForServer.
        Date pd = DateTimeUtility.getDateYYYYMMDD(Persistence.getNFCExtraInfo("enroll.dg.date", (Activity) view));
        String markerSymbol = NRLM_01_02_RegisterApplianceDataActivity.getDateForServer(pd);
        DateTimeUtility.getYYYY_MM_DD(pd);

        // On success the local purchase date is updated before continuing; the failure Runnable
        // calls onPurchaseDateNotPublished, which does nothing, so no programs are downloaded on
        // that path.
        ConnectionManager.updateApplianceWithDateReceipt(uid, markerSymbol, new Runnable() {
            @Override
            public void run() {
                Persistence.updatePurchaseDate(uid, pd, (Context) view);
                onPurchaseDatePublished();
            }
        }, new Runnable() {
            @Override
            public void run() {
                onPurchaseDateNotPublished();
            }
        }, (Activity) view);


    }

    private void onPurchaseDateNotPublished() {
    }

    private void onPurchaseDatePublished() {

        // Waits 500 ms on a Timer thread, which is why onApplianceSaved moves the next step onto
        // the UI thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                onApplianceSaved();
            }
        }, 500);

    }

    @Override
    public void onApplianceUpdateSuccess(CandyAppliance appliance) {
        uid = appliance.uid;
        // An update success follows the same saving and download path as a creation.
        onApplianceCreationSuccess(appliance);
    }

    @Override
    public void onApplianceUpdateFail(Throwable e, JSONObject response) {
        // The exception message is appended directly after the text with no separator.
        String msgError = "Could not updateSettings appliance" + e.getMessage();
        String titleError = "ERROR";

        view.onUpdateFail(titleError, msgError);
    }

    private void onApplianceSaved() {

        ((Activity) view).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadNFCProgram();
            }
        });


    }

    private void downloadNFCProgram() {
        String brand;
        // Picks one of two brand strings for the program download from the application's
        // configured brand.
        if (CandyApplication.isCandy(CandyApplication.getBrand((Activity) view))) {
            brand = "candy";
        } else {
            brand = "hoover";
        }

        String applianceType = type;

        // The type "washser-nfc" is sent to the download as "washer"; any other type is passed
        // unchanged.
        if (applianceType != null && applianceType.equalsIgnoreCase("washser-nfc")) {
            applianceType = "washer";
        }

        final String finalBrand = brand;
        final String finalApplianceType = applianceType;
        CandyNetworkUtility.checkToken(((Activity) view).getApplicationContext(), new Runnable() {
            @Override
            public void run() {
                // A dishwasher type uses the dishwasher download, whose result arrives in
                // onProgramsDWDownloaded; every other type uses the generic download with the
                // interface type, answered through the washer program callbacks.
                if (finalApplianceType != null && finalApplianceType.equalsIgnoreCase("dishwasher")) {
                    ConnectionManager.downloadDishwasherNFCPrograms(finalBrand, responder, null);
                } else {
                    ConnectionManager.downloadNFCPrograms(finalBrand, interfaceType, finalApplianceType, ((Activity) view).getApplicationContext(), responder);
                }


            }
        }, new Runnable() {
            @Override
            public void run() {
                CandyNetworkUtility.handleUnauthorized((Activity) view);
            }
        });
    }


    /**
     * Last step of the chain, reached after refreshConfiguredAppliances finishes: it marks the
     * enrollment as completed in the application and tells the view the appliance is saved.
     */
    @Override
    public void onRefreshCompleted() {

        Utility.getSharedDataManager((Activity) view).deregisterForNotification(this);
        Utility.getSharedDataManager((Activity) view).deregisterForNotification(this);
        CandyApplication.completedEnrollment = true;
        view.onApplianceSaved();

    }

    @Override
    public void onProgramsDownloadFail(Throwable e) {

    }

    @Override
    public void onProgramsDownloaded(final List<CandyWasherNFCStorableProgram> result) {

        // Every download callback follows the same pattern: after a 500 ms delay it stores the
        // programs and updates the app status on the Timer thread, then registers and refreshes on
        // the UI thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // se é JINLING devono essere memorizzati come programmi
                // dinamici su file system
                if (CandyApplication.isJinling((Activity) view)) {
                    Persistence.insertNFCFATStorablePrograms(result, ((Activity) view).getApplicationContext(), uid);
                } else {
                    // Outside the Jinling case, a "washer_dryer" type is stored under its own type
                    // and every other type under "washer-nfc".
                    if (type != null && type.equalsIgnoreCase("washer_dryer")) {
                        Persistence.insertNFCStorablePrograms(result, ((Activity) view).getApplicationContext(), uid, type);
                    } else {
                        Persistence.insertNFCStorablePrograms(result, ((Activity) view).getApplicationContext(), uid, "washer-nfc");
                    }
                }
                CandyDataManager.updateAppStatus("already.enrolled.something", (Activity) view);

                ((Activity) view).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Registration comes before the refresh so that the refresh completion
                        // reaches onRefreshCompleted on this presenter.
                        Utility.getSharedDataManager((Activity) view).registerForNotification(responder);
                        Utility.getSharedDataManager((Activity) view).refreshConfiguredAppliances(responder);
                    }
                });
            }
        }, 500);


    }

    @Override
    public void onStorableProgramsDownloaded(final List<CandyNFCStorableProgram> result) {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {


                // Extended storable programs are always stored under the "washer-nfc" type.
                Persistence.insertNFCStorableExtendedPrograms(result, ((Activity) view).getApplicationContext(), uid, "washer-nfc");
                CandyDataManager.updateAppStatus("already.enrolled.something", (Activity) view);

                ((Activity) view).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utility.getSharedDataManager((Activity) view).registerForNotification(responder);
                        Utility.getSharedDataManager((Activity) view).refreshConfiguredAppliances(responder);
                    }
                });
            }
        }, 500);

    }

    @Override
    public void onFatStorableProgramsDownloaded(List<CandyWasherNFCStorableProgram> result) {

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {


                // FAT storable programs are stored only against the appliance uid, without a type.
                Persistence.insertNFCFATStorablePrograms(result, ((Activity) view).getApplicationContext(), uid);
                CandyDataManager.updateAppStatus("already.enrolled.something", (Activity) view);

                ((Activity) view).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utility.getSharedDataManager((Activity) view).registerForNotification(responder);
                        Utility.getSharedDataManager((Activity) view).refreshConfiguredAppliances(responder);
                    }
                });
            }
        }, 500);

    }

    // dishwasher
    @Override
    public void onProgramsDWDownloaded(final List<CandyDishWasherNFCStorableProgram> result, Runnable finish) {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {


                // Dishwasher programs are stored under the type captured at validation; the finish
                // Runnable is not used.
                Persistence.insertNFCDWStorablePrograms(result, ((Activity) view).getApplicationContext(), uid, type);
                CandyDataManager.updateAppStatus("already.enrolled.something", (Activity) view);

                ((Activity) view).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utility.getSharedDataManager((Activity) view).registerForNotification(responder);
                        Utility.getSharedDataManager((Activity) view).refreshConfiguredAppliances(responder);
                    }
                });
            }
        }, 500);
    }

    @Override
    public void onProgramsDWDownloadFail(Throwable e, Runnable finish) {

    }

    /**
     * Implemented by the enrollment screen; each method reports one outcome of pairing, serial
     * reading, creation, update or final saving.
     */
    public interface NRLM_NFC_03_TouchAppliancePhoneInterface {

        void onSerialNotFound();

        void onSerialFound(String serial);

        void onNotPaired();

        void onPaired(String model, String code);

        void startedUpdate();

        void startedCreation();

        void onCreationFailed(String errorTitle, String errorMessage);

        void onUpdateFail(String errorTitle, String errorMessage);

        void onApplianceSaved();

    }
}
