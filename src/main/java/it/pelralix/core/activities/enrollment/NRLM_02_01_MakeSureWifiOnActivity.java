/*
 * Shows the steps for turning on the appliance's Wi-Fi, or Bluetooth when isBLE is overridden, as
 * a row of image-and-text pages before the next enrollment screen. onCreate clears earlier
 * enrollment data, pauses appliances, records the current SSID and wires the buttons. It then
 * calls downloadSteps, whose callbacks fill mainEnrolmentSteps for the current language and hand
 * over to loadStepsIfAny. When no list arrives, loadStepsIfAny builds one from bundled resources
 * through loadOldLocalIMGS. The shared page index positions is moved by nextItem and previousItem
 * and decides which of the back arrow, forward arrow and final Next button are visible.
 */
package it.pelralix.core.activities.enrollment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.CandyUserSynchManager;
import it.pelralix.core.managers.CandyTumbleDryerInterfaceTypeManager;
import it.pelralix.core.managers.CandyWasherInterfaceTypeManager;
import it.pelralix.core.models.appliances.CandyFridgeDual;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NRLM_02_01_MakeSureWifiOnActivity extends CandyActivity {

    RecyclerView recyclerView;
    ImageButton backImageButton;
    ImageButton nextImageButton;
    protected TextView titleLabel;
    private Button buttonNext;
    /**
     * Stays null until a download callback or loadStepsIfAny assigns it, and loadStepsIfAny makes
     * it non-null before the adapter is built.
     */
    protected EnrolmentStep[] mainEnrolmentSteps = null;
    /**
     * Read only by the download callbacks, which dismiss it on failure when it is set, still
     * showing, and the activity is not finishing.
     */
    protected ProgressDialog pd;
    /**
     * Zero-based index of the page scrolled to, starting on the first step and changed only by
     * nextItem and previousItem.
     */
    Integer positions = 0;
    private Button closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_02_01_makesurewifion);

        // Phones get portrait and every other device gets landscape, fixed for the life of the
        // screen.
        if (Utility.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        titleLabel = findViewById(R.id.titleLabel);
        closeButton = findViewById(R.id.close_button_bar);
        recyclerView = findViewById(R.id.recyclerView);
        buttonNext = findViewById(R.id.buttonNext);
        backImageButton = findViewById(R.id.back_image_button);
        nextImageButton = findViewById(R.id.next_image_button);

        // Earlier enrollment data is reset first, so the SSID stored a few lines below is the one
        // the device is on when this screen opens.
        Utility.resetEnrollment(this);
        CandyUIUtility.initNavigation(1, this);
        CandyUIUtility.initQuitButton(this);
        CandyDataManager.pauseAppliances(this);
        CandyUserSynchManager.stopWatching();
        CandyDataManager.setEnrollmentSSID(CandyNetworkUtility.getSSID(this), this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Utility.logMessage("enr02", "enrollment ssid " + CandyDataManager.getEnrollmentSSID(this), this);
        if (isBLE()) {
            titleLabel.setText(R.string.ENR_BLE_ACTIVATION);
            Utility.logMessage("[enrollment]]", "enrollment ble in NRLM_02_01_MakeSureWifiOnActivity", this);
        } else {
            titleLabel.setText(R.string.ENR_WIFI_ACTIVATION);
            Utility.logMessage("[enrollment]]", "enrollment wifi in NRLM_02_01_MakeSureWifiOnActivity", this);
        }
        // pages are changed only through the navigation buttons
        LinearLayoutManager instructionCellManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        recyclerView.setLayoutManager(instructionCellManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The snap helper ends each smooth scroll on a whole page, so one step fills the view at a
        // time.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // Only the forward arrow is visible at the start, until the last page is reached or
        // loadStepsIfAny finds one step or none.
        buttonNext.setVisibility(View.INVISIBLE);
        backImageButton.setVisibility(View.INVISIBLE);

        nextImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextItem();
            }
        });
        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousItem();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CandyUIUtility.askForQuitEnrollment(NRLM_02_01_MakeSureWifiOnActivity.this);

            }
        });

        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextStep();
            }
        });

        // The download starts after every view and listener is set up, because its callbacks
        // change those views.
        downloadSteps();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The check runs on every return to the foreground, and without internet the popup's OK
        // ends enrollment entirely.
        if (!CandyNetworkUtility.isInternetAvailable(this, false)) {
            CandyUIUtility.showNaivePopup(getString(R.string.GEN_WARNING), getString(R.string.CANT_ENROLL_OUTDOOR), getString(R.string.GEN_OK), this, new Runnable() {
                @Override
                public void run() {
                    Utility.quitEnrollment(NRLM_02_01_MakeSureWifiOnActivity.this);
                }
            });
        }

        // The analytics page name follows the same isBLE switch as the title and steps, tagged
        // with the temporary serial.
        if (isBLE()) {
            FirebaseAnalyticsManager.INSTANCE.logPage(this, "enrollment_BLE_check", CandyDataManager.getEnrollmentTempSerial(this));
        } else {
            FirebaseAnalyticsManager.INSTANCE.logPage(this, "enrollment_activate_appliance_wifi", CandyDataManager.getEnrollmentTempSerial(this));
        }
    }

    /**
     * Returning false keeps Wi-Fi mode, and a subclass that returns true gets the Bluetooth title,
     * step list and analytics page.
     */
    protected boolean isBLE() {
        return false;
    }

    /**
     * Moves one page forward and, on reaching index length - 1, swaps the forward arrow for the
     * Next button. For example, with 3 steps the taps go 0→1→2, and at 2 only Next and the back
     * arrow show. If the steps are still null, the swap happens on the first tap.
     */
    protected void nextItem() {
        positions = positions + 1;
            recyclerView.smoothScrollToPosition(positions);

        if(mainEnrolmentSteps == null || positions == mainEnrolmentSteps.length - 1){
            nextImageButton.setVisibility(View.INVISIBLE);
            buttonNext.setVisibility(View.VISIBLE);
        }

        // The back arrow shows whenever the index is above the first page.
        if(positions > 0){
            backImageButton.setVisibility(View.VISIBLE);
        }else{
            backImageButton.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * At the first page only a log line is written. Otherwise it moves back one page, and because
     * the new page can't be the last one, the forward arrow returns and Next hides. Returning to
     * page 0 hides the back arrow again.
     */
    protected void previousItem() {
         if (positions <= 0) {
                Log.d("❌❌❌", "Can't go below 0");
            } else {
                positions = positions - 1;
                recyclerView.smoothScrollToPosition(positions);
                nextImageButton.setVisibility(View.VISIBLE);
                buttonNext.setVisibility(View.INVISIBLE);

                if(positions < 1){
                    backImageButton.setVisibility(View.INVISIBLE);
                    nextImageButton.setVisibility(View.VISIBLE);
                }
            }
        }


    /**
     * Picks the phone or tablet class of the next screen, then finishes this one so Back doesn't
     * return here, with no transition animation.
     */
    protected void nextStep() {
       startActivity(new Intent(getApplicationContext(), Utility.detectPhone(NRLM_02_02_WillSwitchWifiActivity.class,NRLM_02_02_WillSwitchWifiActivityPhone.class,this)));
       finish();
       overridePendingTransition(0,0);
    }

    /**
     * Lowercases the stored interface type with an English locale so the result doesn't depend on
     * the device language. For example, "WIFI_A" becomes "wifi_a", and null or empty becomes
     * "default".
     */
    String interfaceType() {
        String interfaceType = CandyDataManager.getEnrollmentTempInterface(this);

        if (interfaceType == null || interfaceType.length() == 0)
            interfaceType = "default";

        return interfaceType.toLowerCase(java.util.Locale.ENGLISH);
    }

    void downloadSteps() {

        // A call from another thread is posted back to the main thread and then returns, so the
        // download is always started from the UI thread.
        if(Looper.getMainLooper().getThread()!= Thread.currentThread()){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadSteps();
                }
            });
            return;
        }

        if (this.isFinishing()) {
            this.isDestroyed();
        }

        // The callbacks below also switch to the UI thread, because they change views and
        // mainEnrolmentSteps.
        EnrolmentStepDownloader.Companion.downloadStep(EnrolmentStepDownloader.Companion.getEnrollmentTempType(), interfaceType(), new EnrolmentStepDownloaderInterface() {
            @Override
            public void onSuccess(EnrolmentStepResponse response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if(pd!=null && !NRLM_02_01_MakeSureWifiOnActivity.this.isFinishing() && pd.isShowing()){
                            NRLM_02_01_MakeSureWifiOnActivity.this.isDestroyed();
                        }

                        EnrolmentStepResponse localResponse = response;
                        // Steps are chosen by the language code in the CURRENT_LANGUAGE_ISO_CODE
                        // resource, lowercased. For "IT" the lookup tries "it", then "en", and if
                        // both are missing the array stays null so loadStepsIfAny uses the bundled
                        // steps.
                        String currentLanguage = getString(R.string.CURRENT_LANGUAGE_ISO_CODE).toLowerCase();
                        if (isBLE()) {
                            mainEnrolmentSteps = localResponse.getBle().get(currentLanguage);

                            if(mainEnrolmentSteps == null){
                                mainEnrolmentSteps = localResponse.getBle().get("en");
                            }

                        } else {
                            mainEnrolmentSteps = localResponse.getWifi().get(currentLanguage);


                            if(mainEnrolmentSteps == null){
                                mainEnrolmentSteps = localResponse.getWifi().get("en");
                            }

                        }

                        if(!Utility.isPhone(NRLM_02_01_MakeSureWifiOnActivity.this) && mainEnrolmentSteps != null) {
                            List<EnrolmentStep> tm = Arrays.asList(mainEnrolmentSteps);
                            EnrolmentStep[] array = new EnrolmentStep[tm.size()];
                            tm.toArray(array);
                            mainEnrolmentSteps = array;
                        }
                        loadStepsIfAny();
                    }
                });

            }

            @Override
            public void onFailure() {
                // On failure mainEnrolmentSteps is left as it was, so loadStepsIfAny falls back to
                // the bundled steps.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pd != null) {
                            try {
                                if (!NRLM_02_01_MakeSureWifiOnActivity.this.isFinishing() && pd.isShowing()) {
                                    pd.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        loadStepsIfAny();
                    }
                });

            }
        });
    }

    /**
     * Replaces the layout manager from onCreate with a plain horizontal one. The touch listener
     * consumes every event, so users still can't swipe and pages change only through the buttons.
     */
    void loadStepsIfAny(){
        if (mainEnrolmentSteps == null) {
            mainEnrolmentSteps = loadOldLocalIMGS();
        }

        LinearLayoutManager instructionCellManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(instructionCellManager);

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                 return true;
            }
        });
        recyclerView.setAdapter(new EnrollInstructionAdapter(this, mainEnrolmentSteps));

        // This also covers the empty array that loadOldLocalIMGS returns on a mismatch, so the
        // user can still go on with Next.
        if(mainEnrolmentSteps.length<=1){
            buttonNext.setVisibility(View.VISIBLE);
            backImageButton.setVisibility(View.INVISIBLE);
            nextImageButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds steps from resources bundled with the app, chosen by brand, appliance type, interface
     * and connection type. The "dual" connection type picks the fridge, tumble dryer or washer
     * tables. Any other value uses the generic table keyed "txts" and "imgs".
     */
    EnrolmentStep[] loadOldLocalIMGS() {

        String applianceType = CandyDataManager.getEnrollmentTempType(this);
        String applianceInterface = CandyDataManager.getEnrollmentTempInterface(this);
        String connectionType = CandyDataManager.getEnrollmentTempConnectionType(this);
        HashMap<String, String[]> stepResourcesHashMap = null;
        String brand = CandyApplication.getBrand(this);

        // The comparison ignores case, and a null connection type counts as not dual.
        boolean isDualFridge = connectionType != null && connectionType.equalsIgnoreCase("dual");

        String[] txts;
        String[] imgs;
        if (isDualFridge && (applianceType != null && applianceType.equalsIgnoreCase("fridge"))) {
            // get connection specific steps
            txts = CandyFridgeDual.getStepsText(brand, applianceInterface, getApplicationContext());
            imgs = CandyFridgeDual.getStepsImages(brand, applianceInterface, getApplicationContext());
        } else if (isDualFridge && (applianceType != null && applianceType.equalsIgnoreCase("tumble_dryer"))) {
            // get other steps
            txts = CandyTumbleDryerInterfaceTypeManager.getStepsTextDual(brand, applianceInterface, getApplicationContext());
            imgs = CandyTumbleDryerInterfaceTypeManager.getStepsImagesDual(brand, applianceInterface, getApplicationContext());
        } else if (isDualFridge) {
            // get other steps
            txts = CandyWasherInterfaceTypeManager.getStepsText(brand, applianceInterface, connectionType, getApplicationContext());
            imgs = CandyWasherInterfaceTypeManager.getStepsImages(brand, applianceInterface, connectionType, getApplicationContext());
        } else {
            // get other steps
            stepResourcesHashMap = CandyUIUtility.enrollmentSteps(brand, applianceType, applianceInterface, connectionType, this);
            txts = stepResourcesHashMap.get("txts");
            imgs = stepResourcesHashMap.get("imgs");
        }

        // A missing array becomes empty, so the length check below sees no null.
        if (imgs == null)
            imgs = new String[]{};
        if (txts == null)
            txts = new String[]{};

        // an error or something went wrong
        if (txts.length != imgs.length)
            return new EnrolmentStep[]{}; // we return empty steps

        List<EnrolmentStep> tp = new ArrayList<EnrolmentStep>();

        // Image i is paired with text i, in the order the tables list them.
        for (int i = 0; i < imgs.length; i++) {
            EnrolmentStep t = null;
            t = new EnrolmentStep(
                imgs[i],
                txts[i]);
            tp.add(t);
        }

        EnrolmentStep[] array = new EnrolmentStep[tp.size()];
        tp.toArray(array);
        return array;
    }

    /**
     * Holds the image and text views of one instruction page.
     */
    private class InstructionCellHolder extends RecyclerView.ViewHolder {

        private final TextView text;
        private final ImageView image;

        public InstructionCellHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.cell_enrollment_image);
            text = itemView.findViewById(R.id.cell_enrollment_text);
        }

        /**
         * A string starting with "http" is loaded from the network by Glide behind a spinning
         * placeholder. Any other non-empty string is treated as a resource name. Null or empty
         * clears the image so a reused cell doesn't keep an old picture, and the text is set in
         * every case.
         */
        public void init(String txt, String img) {

            if (img != null && img.startsWith("http")) {
                CircularProgressDrawable circularProgressDrawable;
                circularProgressDrawable = new CircularProgressDrawable(getApplicationContext());
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.candy_color1));
                circularProgressDrawable.start();
                RequestOptions myOptions = new RequestOptions();
                RequestOptions requestOptions = myOptions.placeholder(circularProgressDrawable);

                Glide.with(getApplicationContext())
                        .setDefaultRequestOptions(requestOptions)
                        .load(img)
                        .into(image);
            } else if (img != null && !img.isEmpty()) {
                // The resource name is turned into an id before Glide loads it.
                int imgResId = CandyUIUtility.getResourceIdWithString(img, getApplicationContext(), "");
                Glide.with(getApplicationContext())
                        .load(imgResId)
                        .into(image);
            } else {
                image.setImageDrawable(null);
            }

            text.setText(txt);
        }
    }

    /**
     * Creates one page cell per step, in array order.
     */
    protected class EnrollInstructionAdapter extends RecyclerView.Adapter<InstructionCellHolder> {
        private final EnrolmentStep[] enrolmentSteps;
        private final Context ctx;

        public EnrollInstructionAdapter(Context ctx, EnrolmentStep[] enrolmentSteps) {
            this.enrolmentSteps = enrolmentSteps;
            this.ctx = ctx;
        }

        @Override
        public InstructionCellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_new_enrollment_wifi, parent, false);
            InstructionCellHolder vh = new InstructionCellHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(InstructionCellHolder holder, int position) {
            EnrolmentStep step = enrolmentSteps[position];

            if (step != null) {
                // The step text is first treated as a string resource name. If the lookup returns
                // an empty string, the stored text is shown unchanged.
                String txt = Utility.getStringResourceWithString(step.getText(), ctx);
                String stringText = txt.length() == 0 ? enrolmentSteps[position].getText() : txt;
                holder.init(stringText, enrolmentSteps[position].getImage());
            } else {
                // A null step shows an empty page rather than failing.
                holder.init(null, null);
            }

        }

        @Override
        public int getItemCount() {
            // The array is never null here, because loadStepsIfAny fills it before creating the
            // adapter.
            return enrolmentSteps.length;
        }
    }
}
