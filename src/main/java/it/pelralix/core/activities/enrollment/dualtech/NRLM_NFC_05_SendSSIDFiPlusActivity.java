/*
 * Sends the stored Wi-Fi network name, password, security type and key to an appliance, then
 * registers that appliance. Shortly after the screen starts, the credentials are read from
 * CandyDataManager and handed to the presenter, which reports back through the public on...
 * callbacks and dataTransferred. A progress dialog held in pd is shown, relabelled and hidden as
 * those callbacks arrive. If a transfer fails, a popup lets the user schedule it again. Once data
 * is transferred, the info layer is swapped for a proceed panel; tapping proceed asks the
 * presenter to finish enrollment, and on completion the completed screen opens and this one
 * closes.
 */
package it.pelralix.core.activities.enrollment.dualtech;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.nfc.NRLM_CompletedCanUseAppActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_03_TouchAppliancePhoneActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.presenters.enrollment.dualtech.NRLM_NFC_05_SendSSIDFiPlusPresenter;

public class NRLM_NFC_05_SendSSIDFiPlusActivity extends NRLM_NFC_03_TouchAppliancePhoneActivity implements View.OnClickListener{

    /**
     * Keys for intent extras carrying network name, password, security type and key; the automatic
     * transfer path reads these values from CandyDataManager instead.
     */
    public static final String PARAM_SSID = "PARAM_SSID";
    public static final String PARAM_PASS = "PARAM_PASS";
    public static final String PARAM_SECURITY = "PARAM_SECURITY";
    public static final String PARM_KEY = "PARM_KEY";

    private View buttonTap,buttonRetry;
    private TextView textProceed;
    private View buttonProceed;
    /**
     * Shared progress dialog: created by onTransmissionStarted or the proceed click, relabelled by
     * the online-check and creating/updating callbacks, and hidden by the failure, error,
     * transferred and completed callbacks.
     */
    private ProgressDialog pd;
    private Handler handler=new Handler();
    /**
     * Assigned in onStart, so it is null before then; onDestroy checks for that before releasing
     * it.
     */
    NRLM_NFC_05_SendSSIDFiPlusPresenter presenter;
    /**
     * Panel shown by dataTransferred in place of infoView; the proceed click swaps them back.
     */
    private View readyToCreateContainer;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout(){ return R.layout.activity_nrlm_dt_ssid; }

    @Override
    protected void onStart( )
    {
        super.onStart();
        // The presenter is fetched on every start and a transfer is posted half a second later, so
        // each return to the foreground schedules another transfer.
        presenter =  NRLM_NFC_05_SendSSIDFiPlusPresenter.getInstance(this);
        new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          scheduleCommandTransfer();
                                      }
                                  }
                ,500);

    }

    @Override
    protected int getImageResource( String applianceType ) {
        // Case-insensitive match, so "FRIDGE" or "Fridge" picks the fridge picture; null or any
        // other type falls back to the generic image.
        if( applianceType != null && applianceType.equalsIgnoreCase("fridge") ) {
            return R.drawable.touch_dt_fr;
        }
        else{
            return R.drawable.touch_dt;
        }
    }


    /**
     * Binds the views of the layout returned by getLayout; infoView, txtTap, buttonTroubles,
     * waitView and txtWait are fields inherited from the parent screen.
     */
    protected void initUI(){
        CandyUIUtility.loadBG( R.id.bgimage, this );
        CandyUIUtility.initQuitButton(this);
        NFCUIUtility.initApplianceNFCHeader(this);


        // --------------
        //  placement/tap
        // --------------
        infoView = findViewById( R.id.nrlm_nfc_03_touch_activity_infolayer );
        txtTap = (TextView)findViewById( R.id.pleasetap );
        buttonTroubles = (Button)findViewById( R.id .button_trouble_connecting );
        buttonTroubles.setOnClickListener( this );


        SpannableString content = new SpannableString( getString( R.string.NFC_GEN_ANY_PROBLEM ) );
        // The underline runs from index 0 to the full string length, so the whole trouble text is
        // underlined.
        content.setSpan( new UnderlineSpan(), 0, getString(R.string.NFC_GEN_ANY_PROBLEM).length(), 0 );
        buttonTroubles.setText( content );

        // The stored appliance type is used here only to choose the placement picture through
        // getImageResource.
        String applianceType = CandyDataManager.getEnrollmentTempType( this );
        ImageView imagePlacement = (ImageView)findViewById( R.id.label_place );
        Picasso.with( this ).load( getImageResource( applianceType ) ).noFade().into(imagePlacement);

        // -----------
        //  progress
        // -----------
        waitView = findViewById( R.id.nrlm_nfc_03_touch_activity_waitpanel );
        txtWait = WidgetLib.getAsTextView( R.id.pleasewait, this );



        // ------------
        //  already tapped and proceed with cration
        // ------------
        readyToCreateContainer = findViewById( R.id.readytocreate_container );
        TextView textReadyToCreate = (TextView)findViewById( R.id.readytocreate_container_text );
        buttonProceed = findViewById( R.id.readytocreatebutton_proceed_container );
        buttonProceed.setOnClickListener(this);
        textProceed = (TextView)findViewById( R.id.readytocreatebutton_proceed_text );

    }

    /***
     * AP infos come from the enrollment data stored in CandyDataManager
     **/
    private void scheduleCommandTransfer(){
        // Each call reads the values afresh and asks the presenter for a new transfer, which is
        // how onStart and the failure popups repeat it.
        String SSID = CandyDataManager.getEnrollmentSSID(this);
        String password = CandyDataManager.getEnrollmentPassword(this);
        int security = CandyDataManager.getEnrollmentSecurity(this);
        String serialKey = CandyDataManager.getEnrollmentEncriptionKey(this);

        presenter.scheduleCommnad(SSID,password,security,serialKey );

    }

    public void onDestroy() {
        super.onDestroy();
        if(presenter!=null)
            presenter.destroy();
    }

    @Override
    public void onClick( View view ) {

        if( view == buttonTroubles ) {
            skipToWiFi();
        }
        else if( view==buttonTap ){
            String SSID = getIntent().getStringExtra(PARAM_SSID);
            String password = getIntent().getStringExtra(PARAM_PASS);
            int security = getIntent().getIntExtra(PARAM_SECURITY, 3);
            String serialKey = getIntent().getStringExtra(PARM_KEY);
            presenter.fakeMac(SSID, password, security, serialKey, "121212121212");
        }
        else if( view == buttonRetry ){
            Handler h=new Handler();
            Runnable r=new Runnable() {
                @Override
                public void run() {
                    scheduleCommandTransfer();
                }
            };

            h.postDelayed(r,500);

        }
        else if(view == buttonProceed){
            // Restores the info layer and hides the proceed panel before enrollment starts, then
            // opens a dialog that the presenter's online-check and creation callbacks relabel.
            infoView.setVisibility(View.VISIBLE);
            readyToCreateContainer.setVisibility(View.GONE);
            pd = CandyUIUtility.showWaitProgress( this, R.string.APPLIANCE_ONLINE_CHECK );
            pd.show();
            presenter.proceedWithEnrollment();

        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // New intents delivered while this screen is on top are passed to internalNewIntent.
        internalNewIntent( intent );
    }

    public void onTransmissionStarted(  )
    {
        // A dialog is created only when none is visible, so repeated start reports do not stack
        // dialogs; the result is null-checked before showing.
        if( pd == null || !pd.isShowing() )
        {
            pd = CandyUIUtility.showWaitProgress( this, R.string.GEN_WAIT );
            if( pd != null )
                pd.show();
        }
    }

    public void onTransmissionFailed(  )
    {
        // The dialog is hidden before the popup and again in its OK action, then the transfer is
        // scheduled right away, without the half-second wait used in onStart.
        CandyUIUtility.hideWaitProgress( this, pd );
        CandyUIUtility.showNaivePopup(
                getString( R.string.ESY_ENR_FAILED_OPERATION_TITLE ),
                getString( R.string.ESY_ENR_FAILED_OPERATION ),
                "OK",
                this,
                new Runnable() {
                    @Override
                    public void run() {
                        CandyUIUtility.hideWaitProgress( NRLM_NFC_05_SendSSIDFiPlusActivity.this, pd );
                        scheduleCommandTransfer();
                    }
                }
        );
    }

    public void onCheckOnlineAppliance(){
        // Relabels the existing dialog rather than opening a new one; the updating and creating
        // callbacks below do the same with their own messages.
        CandyUIUtility.updateWaitProgress( getString( R.string.APPLIANCE_ONLINE_CHECK ), pd, this );
    }

    public void onCreationError( Throwable called ){
        CandyUIUtility.hideWaitProgress( this, pd );
        // Try again opens a fresh online-check dialog and asks the presenter to repeat enrollment;
        // cancel asks the user whether to quit enrollment.
        CandyUIUtility.showNaivePopup(
                getString( R.string.app_name ),
                getString( R.string.UPDATE_SERVER_UNSUCCESSFULL ),
                getString( R.string.GEN_TRY_AGAIN ),
                getString( R.string.GEN_CANCEL ),
                this,
                new Runnable() {
                    @Override
                    public void run() {
                        pd = CandyUIUtility.showWaitProgress( NRLM_NFC_05_SendSSIDFiPlusActivity.this, R.string.APPLIANCE_ONLINE_CHECK );
                        pd.show();
                        presenter.proceedWithEnrollment();
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        CandyUIUtility.askForQuitEnrollment( NRLM_NFC_05_SendSSIDFiPlusActivity.this );
                    }
                }
        );
    }

    public void onUpdatingApplianceOnline(){
        CandyUIUtility.updateWaitProgress( getString( R.string.UPDATING_SAVED_APPLIANCE ), pd, this );
    }

    public void onCreatingApplianceOnline(){
        CandyUIUtility.updateWaitProgress( getString( R.string.CREATING_APPLIANCE_ONLINE ), pd, this ); }

    public void onCreatingApplianceLocal(){
        CandyUIUtility.updateWaitProgress( getString( R.string.CREATING_APPLIANCE_LOCALLY ), pd, this ); }

    public void onApplianceEnrollmentCompleted(){
        CandyUIUtility.hideWaitProgress( this, pd );
        // Zero transition animations make the switch to the completed screen instant, and finish
        // removes this screen from the back stack.
        startActivity( new Intent( getApplicationContext(), NRLM_CompletedCanUseAppActivity.class ) );
        overridePendingTransition( 0, 0 );
        finish();
    }

    public void dataTransferred(){
        CandyUIUtility.hideWaitProgress( this, pd );
        // A successful transfer hides the info layer and reveals the proceed panel, so the user
        // must tap proceed before enrollment continues.
        infoView.setVisibility( View.GONE );
        readyToCreateContainer.setVisibility( View.VISIBLE );
    }

    public void onNoTransmission(){
        CandyUIUtility.hideWaitProgress( this, pd );
        // Same retry path as onTransmissionFailed, but with the generic error title and
        // request-error text.
        CandyUIUtility.showNaivePopup( getString( R.string.GEN_ERROR ), getString( R.string.CNY_BOT_ERROR_REQUEST ), getString( R.string.GEN_OK ), this,
            new Runnable() {
                @Override
                public void run() {
                    CandyUIUtility.hideWaitProgress( NRLM_NFC_05_SendSSIDFiPlusActivity.this, pd );
                    scheduleCommandTransfer();
                }
            }
        );

    }
}
