/*
 * Runs the final enrollment step for the appliance type saved in CandyDataManager: it builds the
 * enrolling shelf UI, waits 500 ms, shows a wait dialog and starts a
 * NRLM_MW_DownloadMWDataPresenter download. Both presenter callbacks dismiss the dialog and hand
 * over to end, which returns to HomeActivity and finishes this screen. On success it also marks
 * the enrollment as completed and, if the extracted appliance has a serial number, asks DGService
 * whether to open DGActivity for that serial.
 */
package it.pelralix.core.activities.enrollment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dg.service.DGService;
import it.pelralix.core.dg.ui.DGActivity;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.presenters.enrollment.mw.NRLM_MW_DownloadMWDataPresenter;
import it.pelralix.core.presenters.enrollment.mw.StaticApplianceDowanloadInterface;

import java.util.Timer;
import java.util.TimerTask;

public class NRLM_MW_DownloadMWData extends CandyActivity {

    /**
     * Read once in onCreate and used by end to look up the extracted appliance; startDownload
     * reads the type from CandyDataManager again instead of using this field.
     */
    String type;

    /**
     * Created on the UI thread inside the delayed task; each presenter callback sets it back to
     * null after dismissing, so a later callback finds nothing to dismiss.
     */
    private ProgressDialog pd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nrlm_mw_download_data);

        this.type = CandyDataManager.getEnrollmentTempType(getApplicationContext());
        this.initUI();

        // TimerTask.run executes on the Timer's own background thread, so the dialog and download
        // are posted back with runOnUiThread because views and dialogs must be touched from the
        // main thread.
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is shown before startDownload so that it already exists when
                        // a presenter callback tries to dismiss it.
                        pd = CandyUIUtility.showWaitProgress(NRLM_MW_DownloadMWData.this, "Download data");
                        pd.show();
                        startDownload();
                    }
                });
            }
        }, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initUI(){
        // Both branches look up the same view id. On a phone it is used as a RelativeLayout
        // holding the shelf. Otherwise that view is raised above its siblings and the shelf is
        // added to a separate LinearLayout insert point.
        if (Utility.isPhone(this)) {
            RelativeLayout shelfLayout = findViewById(R.id.activity_nrlm_05_congrats_scroll_appliances);
            CandyUIUtility.prepareEnrollingShelfPhone(this,CandyDataManager.getEnrollmentTempType(this), shelfLayout);
        }else {
            (findViewById(R.id.activity_nrlm_05_congrats_scroll_appliances)).bringToFront();
            LinearLayout shelfLayout = findViewById(R.id.activity_nrlm_05_congrats_scroll_appliances_insertpoint);
            CandyUIUtility.prepareEnrollingShelf(this, CandyDataManager.getEnrollmentTempType(this), shelfLayout);
        }

        TextView tv = findViewById(R.id.activity_downloaddata_text);
        CandyUIUtility.setFont(tv,this);

        CandyUIUtility.initNavigation(1, this);
        CandyUIUtility.hideQUitButton(this);
    }

    void startDownload(){
        String type = CandyDataManager.getEnrollmentTempType(getApplicationContext());
        // The presenter reports through exactly one of the two callbacks, and both paths end up in
        // end, which leaves this screen.
        NRLM_MW_DownloadMWDataPresenter presenter = new NRLM_MW_DownloadMWDataPresenter(this, type, new StaticApplianceDowanloadInterface() {
            @Override
            public void onCompleted() {
                if(pd!=null && pd.isShowing()) {
                    pd.dismiss();
                    pd = null;
                }
                // Set only on the success path; the failure path goes to HomeActivity without
                // setting it.
                CandyApplication.completedEnrollment = true;
                end(true);
            }

            @Override
            public void onFailure() {

                if(pd!=null && pd.isShowing()) {
                    pd.dismiss();
                    pd = null;
                }

                end(false);
            }
        });

        presenter.start(false);
    }

    void end(boolean withSuccess){
        Intent t = new Intent(getApplicationContext(), HomeActivity.class);
        // With CLEAR_TOP, if HomeActivity is already in the task, the activities above it are
        // removed and the existing instance is brought forward instead of a new one being stacked.
        t.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(t);
        finish();
        // Called right after finish so that neither the closing nor the opening transition is
        // animated.
        overridePendingTransition(0, 0);

        if (withSuccess) {
            String serial = CandyDataManager.getExtractAppliance(this.type).serialNumber;
            // A null serial ends the success path after navigating home, and DGService is not
            // consulted.
            if (serial == null) {
                return;
            }

            // DGActivity is opened only when DGService reports success; its failure callback does
            // nothing, so the user simply stays on HomeActivity.
            DGService.shouldDGActivityShowAndSave(NRLM_MW_DownloadMWData.this, this.type, serial, new DGService.DGListInterface() {
                @Override
                public void onSuccess(String url) {
                    DGActivity.show(NRLM_MW_DownloadMWData.this, serial);
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }
}
