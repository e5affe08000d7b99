/*
 * Shows the appliance-reset instructions of the enrollment flow as a horizontal pager of
 * image-and-text steps, then moves on to the SSID-sending screen. On creation the UI is wired,
 * enrollment state is reset, appliance polling and user sync are paused, and the step list is
 * requested from the server behind a wait dialog. The server result, or a list built from local
 * resources when the download fails or returns nothing, is handed to an adapter whose holder loads
 * remote or bundled images. The user can't swipe: the arrow buttons move the shared positions
 * index, and the next button appears only on the last step.
 */
package it.pelralix.core.activities.enrollment.dualtech;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import it.pelralix.core.activities.enrollment.EnrolmentStep;
import it.pelralix.core.activities.enrollment.EnrolmentStepDownloader;
import it.pelralix.core.activities.enrollment.EnrolmentStepDownloaderInterface;
import it.pelralix.core.activities.enrollment.EnrolmentStepResponse;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.CandyUserSynchManager;
import it.pelralix.core.managers.CandyTumbleDryerInterfaceTypeManager;
import it.pelralix.core.managers.CandyWasherInterfaceTypeManager;
import it.pelralix.core.models.appliances.CandyFridgeDual;
import it.pelralix.core.shared.utils.CNYLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NRLM_NFC_06_ResetDTActivity extends CandyActivity implements View.OnClickListener {

    /**
     * Title set in initUI to the BLE or Wi-Fi activation string, depending on isBLE().
     */
    protected TextView titleLabel;

    /**
     * Hidden until the last step is reached, or until a list with at most one step is loaded; it
     * opens the next activity.
     */
    private Button buttonNext;

    protected ProgressDialog pd;
    private Button closeButton;

    RecyclerView recyclerView;

    ImageButton backImageButton;
    ImageButton nextImageButton;
    /**
     * Zero-based index of the step on screen, shared by nextItem and previousItem and used to
     * choose which arrows and buttons are visible.
     */
    Integer positions = 0;


    /**
     * Stays null until downloadSteps receives a response; loadStepsIfAny then replaces a null with
     * the locally built steps, so the adapter never gets null from that path.
     */
    protected EnrolmentStep[] mainEnrolmentSteps = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait and every other device to landscape, before the layout is
        // inflated.
        if (Utility.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_nrlm_reset_dt);
        initUI();

    }


    /**
     * Init Layout
     */
    private void initUI() {

        this.titleLabel = (TextView) findViewById(R.id.titleLabel);

        this.closeButton = (Button) findViewById(R.id.close_button_bar);

        this.recyclerView =  findViewById(R.id.recyclerView_nrlmreset);

        buttonNext = (Button)findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_button_next);

        backImageButton = (ImageButton) findViewById(R.id.back_image_button);
        nextImageButton = (ImageButton) findViewById(R.id.next_image_button);


        // Clears earlier enrollment data before the current network SSID is stored below, so the
        // stored SSID is not wiped by the reset.
        Utility.resetEnrollment(this);

        CandyUIUtility.initNavigation(1, this);
        CandyUIUtility.initQuitButton(this);

        // Appliance polling and user sync are stopped while the enrollment runs, likely because
        // the phone's network may change during it.
        CandyDataManager.pauseAppliances(this);
        CandyUserSynchManager.stopWatching();

        // Records the SSID reported for the current connection as the enrollment SSID; the log
        // line below reads it back from storage.
        CandyDataManager.setEnrollmentSSID(CandyNetworkUtility.getSSID(this), this);

        this.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);

        CNYLog.d("enr06","enrollment ssid " + CandyDataManager.getEnrollmentSSID(this));

        if (isBLE()) {
            this.titleLabel.setText(R.string.ENR_BLE_ACTIVATION);
        } else {
            this.titleLabel.setText(R.string.ENR_WIFI_ACTIVATION);
        }

        // set RecyclerView properties
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(NRLM_NFC_06_ResetDTActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(horizontalLayoutManager);
        // Snaps the scroll to exactly one step per page, so smoothScrollToPosition lands on a full
        // card.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        // set button click events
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
                CandyUIUtility.askForQuitEnrollment(NRLM_NFC_06_ResetDTActivity.this);
            }
        });

        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });


        // Runs last, after every view and listener exists, because its callbacks touch the
        // progress dialog, the recycler and the buttons.
        downloadSteps();



    }

    @Override
    protected void onStart() {
        super.onStart();

        // isBLE() picks which analytics page name is logged each time the activity becomes
        // visible.
        if (isBLE())
            CandyAnalyticsManager.getInstance().logPage("enrollment_BLE_check");
        else
            CandyAnalyticsManager.getInstance().logPage("enrollment_activate_appliance_wifi");
    }


    // move recyclerview on next item
    protected void nextItem() {

        // Increments the shared index first, then scrolls to it. With three steps, taps move
        // positions from 0 to 1 and then to 2, which equals length - 1, so the forward arrow hides
        // and the next button shows.
        Integer pos = ++positions;
        int nextItemPosition = pos;

        recyclerView.smoothScrollToPosition(nextItemPosition);

        if(positions == mainEnrolmentSteps.length-1) {
            nextImageButton.setVisibility(View.INVISIBLE);
            buttonNext.setVisibility(View.VISIBLE);
        }

        // After an increment positions is at least 1, so in practice the back arrow becomes
        // visible.
        if(positions > 0){
            backImageButton.setVisibility(View.VISIBLE);
        } else {
            backImageButton.setVisibility(View.INVISIBLE);
        }

    }

    // move recyclerview on previous item
    protected void previousItem() {

        // At the first step no scrolling happens; the call only logs.
        if(positions <= 0)
            Log.d("❌❌❌","Can't go below 0");
        else {

            Integer pos = --positions;
            int previousItemPosition = pos;

            recyclerView.smoothScrollToPosition(previousItemPosition);

            // Leaving the last step means there is a step ahead again, so the forward arrow
            // returns and the next button hides.
            nextImageButton.setVisibility(View.VISIBLE);
            buttonNext.setVisibility(View.INVISIBLE);

            // Back at index 0 there is nothing earlier, so the back arrow hides.
            if (positions < 1) {
                backImageButton.setVisibility(View.INVISIBLE);
                nextImageButton.setVisibility(View.VISIBLE);
            }
        }
    }




    String interfaceType() {

        // Lower-cases the stored interface; an empty value is sent to the server as "default".
        String type = CandyDataManager.getEnrollmentTempInterface(this).toLowerCase();

        if (type == null || type.length() == 0)
            return "default";
        else
            return type;
    }

    @Override
    public void onClick(View v) {}



  /**
   * Opens the SSID-sending activity with no transition animation; this activity is not finished,
   * so it stays on the back stack.
   */
  protected void nextStep() {

      Intent intent = new Intent(getApplicationContext(), NRLM_NFC_05_SendSSIDFiPlusActivity.class);
      startActivity(intent);
      overridePendingTransition(0, 0);
  }


    /***
     * Scarico i passaggi dal server
     */
    void downloadSteps() {

        // The dialog is kept in pd so both callbacks can dismiss it; onFailure checks it for null
        // first.
        this.pd = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
        this.pd.show();


        String type = EnrolmentStepDownloader.Companion.getEnrollmentTempType();
        String interfce = interfaceType();

        // The callbacks may arrive off the main thread, so each posts its work through
        // runOnUiThread before touching views.
        EnrolmentStepDownloader.Companion.downloadStep(type, interfce, new EnrolmentStepDownloaderInterface() {

            @Override
            public void onSuccess(EnrolmentStepResponse response) {

                NRLM_NFC_06_ResetDTActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NRLM_NFC_06_ResetDTActivity.this.pd.dismiss();

                        EnrolmentStepResponse result = response;
                        // Steps are chosen by the app's current language code, falling back to the
                        // "en" list when that language has none; if both lookups give null,
                        // loadStepsIfAny uses the local steps.
                        String language = getString(R.string.CURRENT_LANGUAGE_ISO_CODE).toLowerCase();

                        if (isBLE()) {
                            mainEnrolmentSteps = result.getBle().get(language);

                            if (mainEnrolmentSteps == null) {
                                mainEnrolmentSteps = result.getBle().get("en");
                            }

                        } else {
                            mainEnrolmentSteps = result.getWifi().get(language);

                            if (mainEnrolmentSteps == null) {
                                mainEnrolmentSteps = result.getWifi().get("en");
                            }
                        }

                        // On non-phone devices the array is rebuilt through a list into a new
                        // array holding the same steps in the same order.
                        if (!Utility.isPhone(NRLM_NFC_06_ResetDTActivity.this)) {
                            List<EnrolmentStep> stepsResult = new ArrayList<>(Arrays.asList(mainEnrolmentSteps));
                            EnrolmentStep[] temp = new EnrolmentStep[stepsResult.size()];
                            stepsResult.toArray(temp);
                            mainEnrolmentSteps = temp;
                        }
                        loadStepsIfAny();
                    }
                });
            }

            @Override
            public void onFailure() {
                NRLM_NFC_06_ResetDTActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (pd != null)
                            pd.dismiss();


                        // On failure mainEnrolmentSteps keeps its earlier value; if it is still
                        // null, loadStepsIfAny builds the list from local resources.
                        loadStepsIfAny();

                    }
                });

            }
        });
    }



    void loadStepsIfAny() {

        // Falls back to the bundled texts and images only when no server list was set.
        if (mainEnrolmentSteps == null) {
            mainEnrolmentSteps = loadOldLocalIMGS();
        }

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(NRLM_NFC_06_ResetDTActivity.this, LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(horizontalLayoutManager);
        recyclerView.setAdapter(new EnrollInstructionAdapter(NRLM_NFC_06_ResetDTActivity.this, mainEnrolmentSteps));

        // blocco l'utente
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // With zero or one step there is nowhere to navigate, so both arrows hide and the next
        // button shows at once.
        if (mainEnrolmentSteps.length <= 1)
        {
            buttonNext.setVisibility(View.VISIBLE);
            backImageButton.setVisibility(View.INVISIBLE);
            nextImageButton.setVisibility(View.INVISIBLE);
        }

    }


    // builds the steps from the local texts and images
    EnrolmentStep[] loadOldLocalIMGS() {


        // These three stored enrollment values choose the local text and image source below.
        String type = CandyDataManager.getEnrollmentTempType(this);
        String interfce = CandyDataManager.getEnrollmentTempInterface(this);
        String connection = CandyDataManager.getEnrollmentTempConnectionType(NRLM_NFC_06_ResetDTActivity.this);

        String BRAND = CandyApplication.getBrand(this);


        String[] instructionTexts;
        String[] instructionImages;

        // Dual-connection appliances get per-type sources: fridge and tumble_dryer (matched
        // ignoring case) have their own managers, and any other type uses the washer manager,
        // which also takes the connection. Otherwise one shared lookup returns texts under "txts"
        // and images under "imgs".
        if (connection != null && connection.equalsIgnoreCase("dual")) {

            if (type != null && type.equalsIgnoreCase("fridge")) {

                instructionTexts = CandyFridgeDual.getStepsText(BRAND, interfce, getApplicationContext());
                instructionImages = CandyFridgeDual.getStepsImages(BRAND, interfce, getApplicationContext());

            } else if (type != null && type.equalsIgnoreCase("tumble_dryer")) {

                instructionTexts = CandyTumbleDryerInterfaceTypeManager.getStepsTextDual(BRAND, interfce, getApplicationContext());
                instructionImages = CandyTumbleDryerInterfaceTypeManager.getStepsImagesDual(BRAND, interfce, getApplicationContext());

            } else {

                instructionTexts = CandyWasherInterfaceTypeManager.getStepsText(BRAND, interfce, connection, getApplicationContext());
                instructionImages = CandyWasherInterfaceTypeManager.getStepsImages(BRAND, interfce, connection, getApplicationContext());

            }

        } else {

            HashMap<String, String[]> instructions = CandyUIUtility.enrollmentSteps(BRAND, type, interfce, connection, this);

            instructionTexts = instructions.get("txts");
            instructionImages = instructions.get("imgs");
        }

        // A missing array becomes empty, so the length check and the loop below never meet null.
        if (instructionImages == null)
            instructionImages = new String[]{};
        if (instructionTexts == null)
            instructionTexts = new String[]{};

        // Texts and images are paired by index, so any mismatch gives no steps at all: 3 images
        // and 2 texts return an empty array, while 3 and 3 give 3 steps.
        if (instructionImages.length != instructionTexts.length)
            return new EnrolmentStep[]{};

        List<EnrolmentStep> stepsResult = new ArrayList<>();
        for (int i = 0; i < instructionImages.length; i++)
            stepsResult.add(new EnrolmentStep(instructionImages[i], instructionTexts[i]));

        EnrolmentStep[] temp = new EnrolmentStep[stepsResult.size()];
        stepsResult.toArray(temp);

        return temp;
    }



    protected boolean isBLE() {
        return false;
    }


    // Adapter
    protected class EnrollInstructionAdapter extends RecyclerView.Adapter<InstructionCellHolder> {

        /**
         * Used as given to the constructor; getItemCount reads its length, so it must not be null.
         */
        private final EnrolmentStep[] enrolmentSteps;

        //Store a member variable for ctx
        private final Context ctx;

        public EnrollInstructionAdapter(Context ctx, EnrolmentStep[] enrolmentSteps) {
            this.enrolmentSteps = enrolmentSteps;
            this.ctx = ctx;
        }

        @Override public InstructionCellHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.cell_new_enrollment_wifi, parent, false);
            return new InstructionCellHolder(view);
        }

        @Override public void onBindViewHolder(InstructionCellHolder holder, int position) {

            // The step text is first treated as a string resource name; an empty result means no
            // such resource, and the raw text is shown as is.
            String text = Utility.getStringResourceWithString(enrolmentSteps[position].getText(), ctx);

            if (text.length() == 0)
                text = enrolmentSteps[position].getText();

            // Holders are recycled, so init must set both image and text each time to overwrite
            // the previous step's content.
            holder.init(text, enrolmentSteps[position].getImage());
        }

        @Override public int getItemCount() {
            return enrolmentSteps.length;
        }


    }
    // Holder
    private class InstructionCellHolder extends RecyclerView.ViewHolder {


        private final ImageView image;
        private final TextView text;

        /**
         * Looks up the two child views once, when the holder is created, so binding can reuse
         * them.
         */
        public InstructionCellHolder(View itemView) {
            super(itemView);

            this.image = (ImageView) itemView.findViewById(R.id.cell_enrollment_image);
            this.text =  (TextView) itemView.findViewById(R.id.cell_enrollment_text);
        }

        public void init(String txt, String img) {

            // Values starting with "http" are loaded over the network, with a spinning ring as
            // placeholder until the image arrives.
            if (img.startsWith("http") ) {

                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getApplicationContext());
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.candy_color1));
                circularProgressDrawable.start();

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(circularProgressDrawable);

                // Glide is tied to the application context here, not the activity.
                Glide.with(getApplicationContext().getApplicationContext())
                        .setDefaultRequestOptions(requestOptions)
                        .load(img)
                        .into(this.image);

            } else {

                // Any other non-empty value is a drawable name turned into a resource ID; an empty
                // value clears the image so a recycled cell doesn't show the previous step's
                // picture.
                if (!img.isEmpty()) {
                    int resourceImgID = CandyUIUtility.getResourceIdWithString(img, getApplicationContext(), "");
                    Glide.with(getApplicationContext().getApplicationContext()).load(resourceImgID).into(this.image);
                } else {
                    this.image.setImageDrawable(null);
                }
            }

            this.text.setText(txt);
        }


    }


}
