/*
 * Collects a purchase date and an optional receipt photo for the appliance being enrolled, sends
 * them to the server, stores the date locally and returns to the home screen. The screen is
 * labelled from the enrollment type saved by the selection screen. The date button opens
 * DatePickerFragment, which writes the date text and a Date tag onto the static btnData, enables
 * imageButtonSave and shows the photo area. pickImage starts the camera on the receipt path, and
 * onActivityResult downsamples, shows and recompresses the photo, then enables imgButtonSave.
 * Either save button checks the network and the token, calls ConnectionManager, and on success
 * updateApplianceWithDate writes the date into the model and then the database before going home.
 */
package it.pelralix.core.activities.enrollment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.shared.utils.CNYLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class NRLM_01_02_RegisterApplianceDataActivity extends CandyFragmentActivity implements View.OnClickListener {
    private TextView lblRegistration;
    private TextView lblInsert;
    /**
     * Static so that the static nested DatePickerFragment can reach it; its tag holds the picked
     * Date, which the save handlers read.
     */
    private static Button btnData;
    private TextView lblDataPosition;
    public String tmpData= null;
    private String applianceUID;
    /**
     * Intent extra key for the appliance UID that is sent with the receipt updates.
     */
    public static final String APPLIANCE_UID = "appliance.uid";

	private ImageButton imgButtonLoad;
	private TextView lblButtonLoad;
	private ImageButton imgButtonSave;
	private TextView lblButtonSave;
	/**
	 * Static so the date picker can enable this save button once a date is chosen.
	 */
	private static ImageButton imageButtonSave;
	private ImageButton imageButtonCancel;
	private TextView labelSave;
	private TextView labelCancel;
	
	private Bitmap receiptImage;
	
	ImageView receiptImageView;
	
	private View saveContaienr;
	/**
	 * Static photo area that the date picker makes visible.
	 */
	private static View picContainer;

    /**
     * File the camera writes the full-size photo to; compressImage later overwrites it with a
     * smaller JPEG.
     */
    private String _path;
    /**
     * Request code matched in onActivityResult to recognise the camera result.
     */
    protected static final int CAMERA_REQUEST = 13372;
    /**
     * Progress dialog shown on save and hidden on failure or after the local database update.
     */
    private ProgressDialog pd;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_01_02_registerappliance_data);

        this.applianceUID = this.getIntent().getStringExtra(NRLM_01_02_RegisterApplianceDataActivity.APPLIANCE_UID);
        this.initUI();

        // Set after initUI; it is only needed once the user starts a camera capture.
        _path = CandyUIUtility.getReceiptPath();
    }
    private void initUI() {
        // Type saved by the selection screen through setEnrollmentTempType.
        String type = CandyDataManager.getEnrollmentTempType(this);
        String typeLabel = CandyStringUtility.localizeAppliance(type, this);
        CandyStringUtility.firstLetterUppercase(type);

        // Phones and tablets use different container types, each prepared by its own helper.
        if (Utility.isPhone(this)) {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.activity_nrlm_02_register_appliancedata_scroll_appliances);

            CandyUIUtility.prepareEnrollingShelfPhone(this, CandyDataManager.getEnrollmentTempType(this), layout);
        } else {

            findViewById(R.id.activity_nrlm_02_register_appliancedata_scroll_appliances).bringToFront();

            LinearLayout layout = (LinearLayout) findViewById(R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint);
            CandyUIUtility.prepareEnrollingShelf(this, CandyDataManager.getEnrollmentTempType(this), layout);
        }

        this.lblRegistration = (TextView)findViewById(R.id.activity_nrlm_02_register_appliancedata_lbl_appliance_registration);
        CandyUIUtility.setFontBold(this.lblRegistration, this);
        String str = CandyStringUtility.internationalize(this, R.string.ENR_1_APPLIANCE_REGISTRATION, new String[] {typeLabel});
        this.lblRegistration.setText(str);

        this.lblInsert = (TextView)findViewById(R.id.activity_nrlm_02_register_appliancedata_lbl_insert_data);
        CandyUIUtility.setFont(this.lblInsert, this);

        this.lblDataPosition = (TextView)findViewById(R.id.activity_nrlm_02_register_appliancedata_lbl_dataposition);
        CandyUIUtility.setFont(this.lblDataPosition, this);

        // The label is lowercased only for use inside the position sentence; a null label is
        // passed on unchanged.
        if (typeLabel!=null)
            typeLabel = typeLabel.toLowerCase();

        str = CandyStringUtility.internationalize(this, R.string.ENR_1_02_PURCHASE_DATE_POSITION, new String[] {typeLabel});
        this.lblDataPosition.setText(str);

        this.btnData = (Button)findViewById(R.id.activity_nrlm_02_register_appliancedata_button_insert_data);
        CandyUIUtility.setFont(this.btnData, this);
        this.btnData.setOnClickListener(this);

        this.imgButtonLoad = (ImageButton) findViewById(R.id.activity_nrlm_01_02_register_loadimage_imagebutton);
        this.imgButtonLoad.setOnClickListener(this);

        this.lblButtonLoad = (TextView) findViewById(R.id.activity_nrlm_01_02_register_loadimage_txt);
        CandyUIUtility.setFont(this.lblButtonLoad, this);

        this.imgButtonSave = (ImageButton) findViewById(R.id.activity_nrlm_01_02_register_save_imagebutton);
        this.imgButtonSave.setOnClickListener(this);
        // Stays disabled until a photo is captured in onActivityResult.
        CandyUIUtility.setImageButtonEnabled(this.imgButtonSave, false);

        this.lblButtonSave = (TextView) findViewById(R.id.activity_nrlm_01_02_register_save_txt);
        CandyUIUtility.setFont(this.lblButtonSave, this);

        this.receiptImageView = (ImageView) findViewById(R.id.receipt);
        CandyUIUtility.initNavigation(0, this);

        CandyUIUtility.initQuitButton(this);
        

        this.imageButtonCancel = (ImageButton) findViewById(R.id.activity_nrlm_02_register_appliancedata_imagebutton_cancel);
        this.imageButtonCancel.setOnClickListener(this);
        
        this.labelCancel = (TextView) findViewById(R.id.activity_nrlm_02_register_appliancedata_lbl_cancel);
        CandyUIUtility.setFont(this.labelCancel, this);
        
        this.saveContaienr = (View) findViewById(R.id.activity_nrlm_02_register_appliancedata_save_container);

        this.imageButtonSave = (ImageButton) findViewById(R.id.activity_nrlm_02_register_appliancedata_imagebutton_save);
        this.imageButtonSave.setOnClickListener(this);
        // Stays disabled until DatePickerFragment.onDateSet enables it.
        CandyUIUtility.setImageButtonEnabled(this.imageButtonSave, false);

        this.labelSave = (TextView) findViewById(R.id.activity_nrlm_02_register_appliancedata_lbl_save);
        CandyUIUtility.setFont(this.labelSave, this);


        // Written to the static field through this, which makes it reachable from the fragment.
        this.picContainer = findViewById(R.id.activity_nrlm_02_register_appliancedata_piczone_container);
    }
    
	public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener 
    {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) 
        {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            // Calendar months are zero-based, and DatePickerDialog expects the same convention.
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            
            ContextWrapper context = getActivity();
            
            // On devices flagged by isBrokenSamsungDevice, the dialog is built with a Holo light
            // dialog theme wrapper instead of the plain activity.
            if (CandyUIUtility.isBrokenSamsungDevice())
            	context = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(context, this, year, month, day);
        }
	
	    @Override
	    public void onDateSet(DatePicker view, int year, int month, int day)
	    {
	    	// The month is zero-based, hence the +1; month 0 and day 5 give "1/5/" followed by the
	    	// year.
	    	String finalDate = (month+1)+"/"+day+"/"+year;

            NRLM_01_02_RegisterApplianceDataActivity.btnData.setText(finalDate);
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, day);
            // Only year, month and day are replaced, so the stored Date keeps the current time of
            // day; the save handlers read this tag.
            NRLM_01_02_RegisterApplianceDataActivity.btnData.setTag(cal.getTime());

            String btnText = NRLM_01_02_RegisterApplianceDataActivity.btnData.getText().toString();
            
            CandyUIUtility.setImageButtonEnabled(imageButtonSave, true);

            NRLM_01_02_RegisterApplianceDataActivity.picContainer.setVisibility(View.VISIBLE);
	    }
    }

    @Override
    public void onClick(View v)
    {
        if (v==this.btnData)
        {
        	// The picker is shown through the support fragment manager under the tag "datePicker".
        	DialogFragment newFragment = new DatePickerFragment();
		    newFragment.show(this.getSupportFragmentManager(), "datePicker");
        }
        else if (v==this.imgButtonLoad)
        {
        	this.pickImage();
        }
        else if (v==this.imgButtonSave)
        {
        	// The network check comes before the progress dialog, so no dialog is left open when
        	// the network is down.
        	if (!CandyNetworkUtility.isInternetAvailable(this, true)) {
                return;
            }
        	Date timeStamp =  (Date)this.btnData.getTag();
        	// Two forms of the same date: a timestamp string for the server and a year-month-day
        	// string for local storage.
        	final String data = NRLM_01_02_RegisterApplianceDataActivity.getDateForServer(timeStamp);
            final String humanDate = DateTimeUtility.getYYYY_MM_DD(timeStamp);
        	
        	this.pd = CandyUIUtility.showWaitProgress(this, this.getString(R.string.GEN_SAVING_DATA));
            this.pd.show();


            // checkToken receives two Runnables: the first sends the date and image, and the
            // second logs a Crashlytics breadcrumb and calls handleUnauthorized.
            CandyNetworkUtility.checkToken(this, new Runnable() {
                                               @Override
                                               public void run() {
                                                   willSendReceiptDateAndImage(data, humanDate);
                                               }
                                           },
                    new Runnable() {
                        @Override
                        public void run() {

                            // getClass here runs inside the anonymous Runnable, so the logged name
                            // is that inner class and not the activity.
                            String eventName = "loadreceiptdateandimage " + getClass().getCanonicalName();
                            FirebaseCrashlytics.getInstance().log(eventName);

                            CandyNetworkUtility.handleUnauthorized(NRLM_01_02_RegisterApplianceDataActivity.this);
                        }
                    });
        }
        else if (v==this.imageButtonCancel)
        {
            // Cancel skips the upload and goes straight home, while still marking enrollment as
            // completed.
            NRLM_01_02_RegisterApplianceDataActivity.this.receiptSent();
        }
        else if (v==this.imageButtonSave)
        {
            if (!CandyNetworkUtility.isInternetAvailable(this, true)) {
                return;
            }
        	// This branch differs from the one above only in sending the date without the image.
        	Date timeStamp =  (Date)this.btnData.getTag();
        	final String data = NRLM_01_02_RegisterApplianceDataActivity.getDateForServer(timeStamp);
            final String humanDate = DateTimeUtility.getYYYY_MM_DD(timeStamp);
        	
        	this.pd = CandyUIUtility.showWaitProgress(this, this.getString(R.string.GEN_SAVING_DATA));
            this.pd.show();

            CandyNetworkUtility.checkToken(this, new Runnable() {
                                               @Override
                                               public void run() {
                                                   willSendReceiptDate(data,humanDate);
                                               }
                                           },
                    new Runnable() {
                        @Override
                        public void run() {

                            String eventName = "loadreceiptdate " + getClass().getCanonicalName();
                            FirebaseCrashlytics.getInstance().log(eventName);

                            CandyNetworkUtility.handleUnauthorized(NRLM_01_02_RegisterApplianceDataActivity.this);
                        }
                    });
        }
    }



    private void willSendReceiptDate(final String data,final String humanDate){
        // The success callback hops to the UI thread before updateApplianceWithDate; the failure
        // callback hides the progress dialog and shows an error popup.
        ConnectionManager.updateApplianceWithDateReceipt(this.applianceUID, data, new Runnable() {
            @Override
            public void run() {
                NRLM_01_02_RegisterApplianceDataActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateApplianceWithDate(humanDate);
                    }
                });
            }
        }, new Runnable() {
            @Override
            public void run() {
                CandyUIUtility.hideWaitProgress(NRLM_01_02_RegisterApplianceDataActivity.this, pd);
                CandyUIUtility.showNaivePopup("Error", "Cannot send receipt data", "OK", NRLM_01_02_RegisterApplianceDataActivity.this);
            }
        }, this);
    }

    private void willSendReceiptDateAndImage(final String data,final String humanDate){
        // Same flow as willSendReceiptDate, but through the date-and-image call on
        // ConnectionManager.
        ConnectionManager.updateApplianceWithDateReceiptAndImage(this.applianceUID, data, new Runnable() {
            @Override
            public void run() {
                NRLM_01_02_RegisterApplianceDataActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateApplianceWithDate(humanDate);
                    }
                });
            }
        }, new Runnable() {
            @Override
            public void run() {
                CandyUIUtility.hideWaitProgress(NRLM_01_02_RegisterApplianceDataActivity.this, pd);
                CandyUIUtility.showNaivePopup("Error", "Cannot send receipt data", "OK", NRLM_01_02_RegisterApplianceDataActivity.this);
            }
        }, this);
    }
    
    private void pickImage()
    {
        // With EXTRA_OUTPUT the camera writes the full image to _path instead of returning a
        // thumbnail in the result intent.
        Uri outputFileUri = Uri.fromFile(new File(_path));
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra( MediaStore.EXTRA_OUTPUT, outputFileUri );
        startActivityForResult(intent, CAMERA_REQUEST);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	// A result code of 0 is Activity.RESULT_CANCELED, so any cancelled result returns here
    	// before the request code is checked.
    	if (resultCode == 0)
    	{
    		CNYLog.d("[editprof]", "user image capture canceled!", this);
    		return;
    	}
    	if (requestCode == CAMERA_REQUEST)
        {
        	BitmapFactory.Options options = new BitmapFactory.Options();
	    	// A sample size of 4 decodes at a quarter of the width and height; a 4000 by 3000
	    	// photo becomes 1000 by 750, one sixteenth of the pixels.
	    	options.inSampleSize = 4;
	    	
	    	Bitmap bitmap = BitmapFactory.decodeFile(_path, options);
	    	CNYLog.d("[editprof]", "bitmap = " + bitmap.getWidth(), this);
	    	this.updateReceiptImage(bitmap);

            CandyUIUtility.setImageButtonEnabled(this.imgButtonSave, true);

            // Rewrites the receipt file from the downsampled bitmap at JPEG quality 75, so the
            // stored file shrinks.
            compressImage(bitmap);


            // The date and save area is hidden once a photo has been taken.
            this.saveContaienr.setVisibility(View.INVISIBLE);
        }
    }

    private void compressImage(Bitmap bitmap) {

        String path =  CandyUIUtility.getReceiptPath();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
        byte[] byteArray = stream.toByteArray();

        FileOutputStream fos = null;
        // Failures are only printed, so the screen flow carries on whether or not the file was
        // rewritten.
        try {
            fos = new FileOutputStream(path);
            fos.write(byteArray);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void updateReceiptImage(Bitmap bm)
    {
    	// Keeps the bitmap as well as showing it, and CENTER_CROP fills the view without
    	// distortion.
    	this.receiptImage = bm;
    	this.receiptImageView.setImageBitmap(bm);
    	this.receiptImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    private void receiptSent()
    {
        // The flag is set before going home; CLEAR_TOP removes activities that sit above an
        // existing HomeActivity.
        CandyApplication.completedEnrollment = true;
        Intent intent = new Intent(this.getApplicationContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        this.finish();
        this.overridePendingTransition(0, 0);
    }
    
    public static String getDateForServer(Date date){
        // T and Z are literals, and SSSS pads the milliseconds to four digits, so 250 ms prints as
        // "0250".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'");
        return sdf.format(date);
    }
    private void updateApplianceWithDate(final String data) {
        String type = CandyDataManager.getEnrollmentTempType(this);
        // The in-memory appliance is found by the enrollment type, and its purchaseDate gets the
        // year-month-day string.
        final CandyAppliance appliance = CandyDataManager.getInstance().get(type);
        appliance.purchaseDate = data;
        // The database update runs on a Timer thread after 500 ms, and onReceiptDataDBUpdated then
        // returns to the UI thread.
        new Timer().schedule(new TimerTask() {
                                 @Override
                                 public void run() {
                                     CandyDataManager.updateConfiguredApplianceReceiptDate(appliance, data, NRLM_01_02_RegisterApplianceDataActivity.this);
                                     onReceiptDataDBUpdated();
                                 }
                             },
                500);
    }
    private void onReceiptDataDBUpdated()
    {
    	// Needed because this is called from the Timer thread, and dialogs and activity starts
    	// must run on the UI thread.
    	runOnUiThread(new Runnable()
    	{
			public void run()
			{
                CandyUIUtility.hideWaitProgress(NRLM_01_02_RegisterApplianceDataActivity.this, NRLM_01_02_RegisterApplianceDataActivity.this.pd);
                CandyApplication.completedEnrollment = true;
                Intent intent = new Intent(NRLM_01_02_RegisterApplianceDataActivity.this.getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                NRLM_01_02_RegisterApplianceDataActivity.this.startActivity(intent);
                NRLM_01_02_RegisterApplianceDataActivity.this.finish();
                NRLM_01_02_RegisterApplianceDataActivity.this.overridePendingTransition(0, 0);
            }
		});
    }
}
