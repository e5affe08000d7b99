/*
 * Registers an appliance whose model code was read over NFC, then downloads and stores its program
 * list. createApplianceOnLine asks the server whether an appliance with that model exists, and the
 * answer decides between updating it and creating a new one. Either success stores the enrollment
 * details locally and publishes the purchase date. After that, and a 500 ms delay, the programs
 * for the appliance type are downloaded, saved under the appliance uid, and a refresh of
 * configured appliances ends with view.onApplianceSaved. The view is cast to Activity throughout,
 * and the fields set early (code, type, interfaceType, uid) are read by the later asynchronous
 * steps.
 */
package it.pelralix.core.presenters.enrollment.nfc;

import android.app.Activity;
import android.content.Context;

import cz.msebera.android.httpclient.client.HttpResponseException;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.NRLM_01_02_RegisterApplianceDataActivity;
import it.pelralix.core.activities.enrollment.utilities.CNYServerErrorCode;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ApplianceCreationInterface;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.CandyDataManagerInterface;
import it.pelralix.core.datamanager.CandyErrorDataManager;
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

import org.json.JSONObject;

public class NFC_OnlineApplianceCreator implements ApplianceCreationInterface, CandyDataManagerInterface, CandyNFCProgramsDownloadInterface, CandyNFCDWProgramsDownloadInterface
{
    /**
     * Callbacks to the screen. Start and failure methods report each branch, and onApplianceSaved
     * fires only after the whole chain, including program storage, has finished.
     */
    public interface NFC_OnlineApplianceCreatorInterface
    {
        public void startedCreation();
        public void startedUpdate();

        public void onCreationFailed(String errorTitle,String errorMessage);
        public void onUpdateFail(String errorTitle,String errorMessage);

        public void onApplianceSaved();
    }

    /**
     * Must also be an Activity, because every step casts it for resources, context and UI-thread
     * work.
     */
    private NFC_OnlineApplianceCreatorInterface view;
    private String model;
    private String connectivity;
    public String type;
    public String uid; // Used when storing the downloaded programs
    private String interfaceType;
    /**
     * Model code passed to createApplianceOnLine. It is sent when creating a new appliance and
     * logged with a failed enrollment.
     */
    private String code;

    public NFC_OnlineApplianceCreator(NFC_OnlineApplianceCreatorInterface view)
    {
        this.view = view;
    }

    public void createApplianceOnLine(final String model,final String type,String interfaceType){
        this.code = model;
        this.type = type;
        this.interfaceType = interfaceType;
         // Captured because inside the anonymous Runnable `this` is the Runnable, not this
         // creator.
         final NFC_OnlineApplianceCreator responder = this;

        // The first Runnable starts the existence check; the second passes the Activity to
        // handleUnauthorized.
        CandyNetworkUtility.checkToken(((Activity) this.view), new Runnable() {
            @Override
            public void run() {

                // The result comes back in onApplianceExistanceSuccess or
                // onApplianceExistanceFail, with "nfc" sent alongside the model.
                ConnectionManager.checkExistingApplianceWithModelConn(model,"nfc",((Activity) view),responder);
            }
        }, new Runnable() {
            @Override
            public void run() {

                CandyNetworkUtility.handleUnauthorized(((Activity) view));
            }
        });
    }

    @Override
    public void onApplianceExistanceFail(Throwable error, JSONObject errorResponse) {
        String errTitle = ((Activity)view).getString(R.string.GEN_ERROR);
        final String err = ((Activity)view).getString(R.string.CHECKCONN);

        String messageToShow = err;
        // Only an HttpResponseException whose status equals the CNYServerErrorUkSerial id swaps
        // the generic connection message for the serial support message.
        if (error instanceof HttpResponseException &&
                (((HttpResponseException) error).getStatusCode() == CNYServerErrorCode.CNYServerErrorUkSerial.getId()))
            messageToShow = ApplianceUrlManager.Companion.getSerialSupportMessage();

        this.view.onCreationFailed(errTitle, messageToShow);

    }

    @Override
    public void onApplianceExistanceSuccess(final CandyAppliance appliance){
        // A non-null appliance means the server already knows this model, so it is updated; null
        // leads to creating a new one.
        if (appliance!=null) {

            CandyNetworkUtility.checkToken(((Activity) this.view).getApplicationContext(), new Runnable() {
                @Override
                public void run() {
                    view.startedUpdate();
                    // Passes four empty strings for the extra fields; the reply arrives in
                    // onApplianceUpdateSuccess or onApplianceUpdateFail.
                    ConnectionManager.updateApplianceWithSerial(appliance, "", "", "", "", ((Activity) view), NFC_OnlineApplianceCreator.this);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    CandyNetworkUtility.handleUnauthorized(((Activity) view));
                }
            });

        } else {

            CandyNetworkUtility.checkToken(((Activity) this.view).getApplicationContext(), new Runnable() {
                @Override
                public void run() {
                     view.startedCreation();
                    // Creates the appliance from the stored model code, with empty strings for the
                    // other text fields and the current connectivity field.
                    ConnectionManager.createNewApplianceWithSerial(code, "", "", "", "", "", connectivity, null, ((Activity) view), NFC_OnlineApplianceCreator.this);

                }
            }, new Runnable() {
                @Override
                public void run() {
                    CandyNetworkUtility.handleUnauthorized(((Activity) view));
                }
            });
        }
    }



    @Override
    public void onApplianceCreationFailure(Throwable error, JSONObject errorResponse) {

        String errTitle = ((Activity)view).getString(R.string.GEN_ERROR);
        // Fallback text embeds error.toString(); the serial support message replaces it only for
        // the UkSerial status code.
        String err = "Could not create appliance\nGeneral error :"+error.toString();

        if (error instanceof HttpResponseException &&
                (((HttpResponseException) error).getStatusCode() == CNYServerErrorCode.CNYServerErrorUkSerial.getId()))
            err = ApplianceUrlManager.Companion.getSerialSupportMessage();
        FirebaseAnalyticsManager.INSTANCE.logPage("NRLM_01_04_RegisterApplianceConfirmActivity", "enrollment_nfc_failed", code);
        this.view.onCreationFailed(errTitle, err);

    }

    @Override
    public void onApplianceCreationSuccess(final CandyAppliance appliance) {
        // uid must be set before publishPurchaseDate and the program download callbacks, which
        // store data under it.
        this.uid = appliance.uid;

        FirebaseAnalyticsManager.INSTANCE.logPage("NRLM_01_04_RegisterApplianceConfirmActivity", "enrollment_nfc_success", appliance.serialNumber);
        CandyDataManager.setEnrollmentTempConnectionType(connectivity,((Activity) view).getApplicationContext());
        CandyDataManager.setEnrollmentTempUID(uid,((Activity) view).getApplicationContext());
        // Serial and model go into extra info under the "enroll.dg." keys, next to the date that
        // publishPurchaseDate reads from the same prefix.
        Persistence.setExtraInfo("enroll.dg.serial",appliance.serialNumber,((Activity) view).getApplicationContext());
        Persistence.setExtraInfo("enroll.dg.model",appliance.model,((Activity) view).getApplicationContext());

        CandyDataManager.saveConfiguredAppliance(appliance,((Activity) view).getApplicationContext());
        CandyDataManager.markApplianceReady(appliance,((Activity) view).getApplicationContext());
        // Continues the chain; the program download starts only if the date upload succeeds.
        publishPurchaseDate(uid);
    }

    /**
     * Reads the purchase date stored under "enroll.dg.date", parses it as YYYYMMDD and converts it
     * to the server format before sending it with the uid.
     */
    private void publishPurchaseDate(String uid)
    {
        String purchasedDateString = Persistence.getNFCExtraInfo("enroll.dg.date",(Activity) view);
        final Date purchasedDate = DateTimeUtility.getDateYYYYMMDD(purchasedDateString);
        String dateToSend = NRLM_01_02_RegisterApplianceDataActivity.getDateForServer(purchasedDate);
        DateTimeUtility.getYYYY_MM_DD(purchasedDate);

        Runnable f = new Runnable() {
            @Override
            public void run() {
                onPurchaseDatePublished();
            }
        };
        Runnable g = new Runnable() {
            @Override
            public void run() {
                onPurchaseDateNotPublished();
            }
        };

        // f runs on success and continues to onPurchaseDatePublished; g runs on failure.
        ConnectionManager.updateApplianceWithDateReceipt(uid,dateToSend,f,g,(Activity) this.view);
    }

    /**
     * Waits 500 ms on a Timer thread, then calls onApplianceSaved, which moves the work back to
     * the UI thread.
     */
    private void onPurchaseDatePublished()
    {

        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                onApplianceSaved();
            }
        }, 500);

    }

    private void onPurchaseDateNotPublished()
    {
    }

    /**
     * An update reuses the creation success path, so an existing appliance is saved, marked ready
     * and has its date published the same way.
     */
    @Override
    public void onApplianceUpdateSuccess(CandyAppliance appliance) {
        this.uid = appliance.uid;
        onApplianceCreationSuccess(appliance);
    }

    @Override
    public void onApplianceUpdateFail(Throwable error, JSONObject errorResponse) {
        String errTitle = "ERROR";
        String err = "Could not updateSettings appliance"+error.getMessage();
        view.onUpdateFail(errTitle,err);
    }

    @Override
    public void dataReady()
    {

    }

    /**
     * Drops the view reference when the screen is destroyed.
     */
    public void onDestroy()
    {
        view = null;
    }

    /**
     * The Timer callback runs off the main thread, so the download is started on the UI thread.
     */
    private void onApplianceSaved()
    {
        ((Activity)view).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadNFCProgram();
            }
        });
    }

    /**
     * Chooses the brand slug and program type, checks the token, then picks the dishwasher or the
     * generic program download.
     */
    private void downloadNFCProgram()
    {

        String  brand= CandyApplication.getBrand((Activity)view);

        // The slug is "hoover" unless isCandy matches; an isJinling match then overrides either,
        // giving "jinling".
        String b = (CandyApplication.isCandy(brand)) ? "candy" :"hoover";
        b = (CandyApplication.isJinling(brand)) ? "jinling" : b;
        final String  __brand = b;
        // A type equal to "washser-nfc", ignoring case, is sent as "washer"; any other type,
        // including null, passes through unchanged.
        final  String final__type = (type !=null && type.equalsIgnoreCase("washser-nfc")) ? "washer":type;
        CandyNetworkUtility.checkToken(((Activity) this.view).getApplicationContext(), new Runnable() {
            @Override
            public void run() {
                // "dishwasher" results arrive in onProgramsDWDownloaded; other types report
                // through onProgramsDownloaded, onStorableProgramsDownloaded or
                // onFatStorableProgramsDownloaded.
                if(final__type!=null && final__type.equalsIgnoreCase("dishwasher")){

                     ConnectionManager.downloadDishwasherNFCPrograms(__brand,NFC_OnlineApplianceCreator.this,null);
                }else {
                    ConnectionManager.downloadNFCPrograms(__brand,interfaceType,final__type ,((Activity)view).getApplicationContext(), NFC_OnlineApplianceCreator.this);
                    //download error
                    CandyErrorDataManager dm =  CandyErrorDataManager.getInstance(((Activity)view).getApplicationContext());
                    // On the non-dishwasher path, the error list is also downloaded alongside the
                    // programs.
                    dm.downloadErrors(true);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                    CandyNetworkUtility.handleUnauthorized(((Activity) view));
            }
        });

    }

    /**
     * Final step of the chain: stops listening to the shared data manager, flags enrollment as
     * completed and tells the view the appliance is saved.
     */
    @Override
    public void onRefreshCompleted() {
        CandyDataManager sdData = Utility.getSharedDataManager((Activity)view);
        sdData.deregisterForNotification(this);
        sdData.deregisterForNotification(this);
        CandyApplication.completedEnrollment = true;
        view.onApplianceSaved();
    }


    @Override
    public void onProgramsDownloadFail(Throwable error) {


    }

    /**
     * After 500 ms on a Timer thread, stores the programs under uid and marks the app as having
     * enrolled something. It then registers for notifications and refreshes configured appliances
     * on the UI thread; completion comes back through onRefreshCompleted.
     */
    @Override
    public void onProgramsDownloaded(final List<CandyWasherNFCStorableProgram> result) {
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                // Only "washer_dryer" keeps its own type when stored; every other type is saved as
                // "washer-nfc".
                if(type!=null && type.equalsIgnoreCase("washer_dryer")) {
                    Persistence.insertNFCStorablePrograms(result,((Activity)view).getApplicationContext(),uid,type);
                }else{
                    Persistence.insertNFCStorablePrograms(result,((Activity)view).getApplicationContext(),uid,"washer-nfc");
                }
                CandyDataManager.updateAppStatus("already.enrolled.something",(Activity)view);
                ((Activity)view).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CandyDataManager cdManager = Utility.getSharedDataManager((Activity)view);
                        // Registration comes before the refresh starts, and the refresh also
                        // receives this object as its listener.
                        cdManager.registerForNotification(NFC_OnlineApplianceCreator.this);
                        cdManager.refreshConfiguredAppliances(NFC_OnlineApplianceCreator.this);
                    }
                });
            }
        }, 500);
    }

    /**
     * Same delayed store, status update and refresh as onProgramsDownloaded, but saves extended
     * storable programs under the current type.
     */
    @Override
    public void onStorableProgramsDownloaded(final List<CandyNFCStorableProgram> result) {
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                Persistence.insertNFCStorableExtendedPrograms(result,(Context)view,uid,type);
                CandyDataManager.updateAppStatus("already.enrolled.something",(Activity)view);
                ((Activity)view).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CandyDataManager cdManager = Utility.getSharedDataManager((Activity)view);
                        cdManager.registerForNotification(NFC_OnlineApplianceCreator.this);
                        cdManager.refreshConfiguredAppliances(NFC_OnlineApplianceCreator.this);
                    }
                });
            }
        }, 500);
    }

    /**
     * Same pattern for FAT programs, which are stored under uid with no type argument.
     */
    @Override
    public void onFatStorableProgramsDownloaded(final List<CandyWasherNFCStorableProgram> result){
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {

                Persistence.insertNFCFATStorablePrograms(result,((Activity)view).getApplicationContext(),uid);
                CandyDataManager.updateAppStatus("already.enrolled.something",(Activity)view);
                ((Activity)view).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CandyDataManager cdManager = Utility.getSharedDataManager((Activity)view);
                        cdManager.registerForNotification(NFC_OnlineApplianceCreator.this);
                        cdManager.refreshConfiguredAppliances(NFC_OnlineApplianceCreator.this);
                    }
                });
            }
        }, 500);

    }

    /**
     * Dishwasher counterpart of the same pattern; the finish Runnable is not run here.
     */
    @Override
    public void onProgramsDWDownloaded(final List<CandyDishWasherNFCStorableProgram> result, final Runnable finish) {
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                Persistence.insertNFCDWStorablePrograms(result,((Activity)view).getApplicationContext(),uid,type);
                CandyDataManager.updateAppStatus("already.enrolled.something",(Activity)view);
                ((Activity)view).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CandyDataManager cdManager = Utility.getSharedDataManager((Activity)view);
                        cdManager.registerForNotification(NFC_OnlineApplianceCreator.this);
                        cdManager.refreshConfiguredAppliances(NFC_OnlineApplianceCreator.this);
                    }
                });
            }
        }, 500);
    }

    @Override
    public void onProgramsDWDownloadFail(Throwable throwable,final Runnable finish) {

    }


}
