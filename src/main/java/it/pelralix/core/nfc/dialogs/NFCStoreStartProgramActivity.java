/*
 * Presents a dialog-style activity for a storable washer program that offers start now, delayed
 * start, transfer or close, and returns the choice to the caller. onCreate sets the layout and
 * calls init, which reads the program from the PROGRAM extra and picks its title and icon. init
 * also fills the hour and half-hour offset arrays, then calls initUI to bind the buttons and fill
 * two time spinners from the current clock. onTappedButton then either finishes through finishWith
 * with RESULT_OK, switches to the delay panel, or cancels.
 */
package it.pelralix.core.nfc.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NFCStoreStartProgramActivity extends CandyCompactActivity implements
        CandyButtonWithIcon.CandyButtonDelegate, View.OnClickListener {

    /**
     * Result extra keys; START_TYPE carries one of START_NOW, START_DELAY or STORE.
     */
    public static final String START_TYPE = "START_TYPE";
    public static final String START_NOW = "START_NOW";
    public static final String START_DELAY = "START_DELAY";
    public static final String STORE = "STORE";
    public static final String DELAY_TIME = "DELAY_TIME";
    public static final String PROGRAM = "PROGRAM";
    /**
     * Only checked for presence in init; when present, the icon is looked up by program name.
     */
    public static final String ICON = "ICON";
    public static final String DELAY_TIME_HUMANREADABLE = "DELAY_TIME_HUMANREADABLE";

    private CandyWasherNFCStorableProgram prog;

    private CandyButtonWithIcon buttonStartNow;
    private CandyButtonWithIcon buttonStartDelay;
    private CandyButtonWithIcon buttonTransfer;
    private CandyButtonWithIcon buttonClose;

    /**
     * Offsets in hours and in half-hour steps from the current time; init must fill both before
     * initUI iterates them.
     */
    protected int[] hoursDelta ;
    protected int[] minsDelta;
    private Spinner spinnerHRS;
    private Spinner spinnerMNS;
    private boolean willdelay;

    private View spinnerContainer;

    private View startNowContainer;
    private View delayContainer;
    private CandyButtonWithIcon buttonDelayOK;
    private CandyButtonWithIcon buttonDelayCancel;
    private Button buttonMoreInfo;
    private TextView textMoreInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because initUI looks up every view by id.
        setContentView(R.layout.dialog_storestart_program);

        init();
    }

    protected void init() {
        prog = (CandyWasherNFCStorableProgram) getIntent().getSerializableExtra(PROGRAM);
        String prog_name = prog.name;

        String title = CandyStringUtility.localizedPrograName( prog_name, this.getApplicationContext());

        int icon = R.drawable.program_icon_download;
        if (getIntent().hasExtra(ICON)) {
            icon = CandyUIUtility.getResourceIdWithString(prog_name.toLowerCase(), this, "");
        }

        hoursDelta = getDeltaHours();
        minsDelta = getDeltaMins();

        initUI(title, icon);
    }

    /**
     * Hour offsets 0 to 23, so the hour spinner lists each hour of the day, starting at the
     * current one.
     */
    protected int[] getDeltaHours() {
        int[] intValues = new int[24];
        for(int i=0;i<24;i++) {
            intValues[i] = i;
        }
        return intValues;
    }

    /**
     * Half-hour offsets 0 and 1, giving two minute choices.
     */
    protected int[] getDeltaMins() {
        int[] intValues = new int[2];
        for(int i=0;i<2;i++) {
            intValues[i] = i;
        }
        return intValues;
    }

    protected void initUI(String title, int icon) {
        // An icon id of 0 leaves the layout's image untouched.
        if (icon!=0) {
            ImageView img = (ImageView) findViewById(R.id.dialog_start_program_icon);
            Picasso.with(this).load(icon).noFade().into(img);
        }
        startNowContainer=(View) findViewById(R.id.start_now_container);

        buttonStartNow = (CandyButtonWithIcon) findViewById(R.id.dialog_start_button_start_now);
        buttonStartNow.init(R.drawable.program_start, getString(R.string.NFC_GEN_START), this);

        buttonStartDelay = (CandyButtonWithIcon) findViewById(R.id.dialog_start_button_start_delay);
        buttonStartDelay.init(R.drawable.program_delay, getString(R.string.GEN_DELAY_START), this);

        buttonTransfer = (CandyButtonWithIcon) findViewById(R.id.dialog_start_button_transfer);
        buttonTransfer.init(R.drawable.program_upload, getString(R.string.NFC_PROGRAM_TRANSFERT_PROGRAM), this);

        buttonMoreInfo= WidgetLib.getAsButton(R.id.moreinfo_button, this, this);
        textMoreInfo= WidgetLib.getAsTextView(R.id.moreinfo_text,this);
        textMoreInfo.setText( CandyStringUtility.internationalize(this,R.string.NFC_PROGRAM_UPLOAD_FLANGIA, new String[]{""}));
        CandyUIUtility.setFontNFC(textMoreInfo,this);

        buttonClose = (CandyButtonWithIcon) findViewById(R.id.dialog_start_button_close);
        buttonClose.init(R.drawable.program_remove, getString(R.string.NFC_GEN_CLOSE), this);

        TextView title_dialog=WidgetLib.getAsTextView(R.id.dialog_startprogram_title, this);
        CandyUIUtility.setFontNFC(title_dialog, this);

        TextView program_dialog_description=WidgetLib.getAsTextView(R.id.dialog_start_program_descr,this);
        program_dialog_description.setText(title);
        CandyUIUtility.setFontNFC(program_dialog_description, this);

        delayContainer=(View) findViewById(R.id.start_delay_container);
        TextView text_desc = (TextView) findViewById(R.id.startat_title);
        CandyUIUtility.setFontNFC(text_desc, this);
        spinnerHRS = (Spinner)findViewById(R.id.spinner_hh);
        spinnerMNS = (Spinner)findViewById(R.id.spinner_mm);
        buttonDelayOK = (CandyButtonWithIcon) findViewById(R.id.dialog_start_delay_button_ok);
        buttonDelayOK.init(R.drawable.program_start, getString(R.string.GEN_OK), this);
        CandyUIUtility.setFontNFC(buttonDelayOK.getTextView(), this);
        buttonDelayCancel = (CandyButtonWithIcon) findViewById(R.id.dialog_start_delay_button_cancel);
        buttonDelayCancel.init(R.drawable.program_remove, getString(R.string.NFC_GEN_CLOSE), this);
        CandyUIUtility.setFontNFC(buttonDelayCancel.getTextView(), this);


        List<String> spinnerArrayHRS =  new ArrayList<String>();
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int hour = cal.get(Calendar.HOUR_OF_DAY);

        // Example at 22:45: the list reads 22, 23, 00, 01 and so on up to 21, wrapping through
        // mod.
        for(int i: hoursDelta){
            int value = mod(hour+i, 24);
            if (value < 10)
                spinnerArrayHRS.add("0"+value);
            else
                spinnerArrayHRS.add("" + value);
        }
        setSpinnerModel(spinnerHRS, spinnerArrayHRS);

        // minutes are offered in half-hour steps from the current minute
        List<String> spinnerArrayMinutes =  new ArrayList<String>();
        int minute = cal.get(Calendar.MINUTE);
        for(int i: minsDelta){
            // At minute 45 the choices are 45 and mod(75, 60) = 15; values below 10 get a leading
            // zero.
            int value = mod(minute+30*i,60);
            if (value < 10)
                spinnerArrayMinutes.add("0"+value);
            else
                spinnerArrayMinutes.add("" + value);
        }
        setSpinnerModel(spinnerMNS, spinnerArrayMinutes);
    }

    @Override
    public void onTappedButton(View v) {
        if (v == buttonStartNow) {
            this.finishWith(START_NOW);
        } else if (v == buttonStartDelay) {
            // Swaps the start panel for the delay panel; nothing finishes until OK or cancel is
            // tapped in the delay panel.
            startNowContainer.setVisibility(View.GONE);
            delayContainer.setVisibility(View.VISIBLE);
        } else if (v == buttonDelayOK){
            // The time text joins the two selected labels, for example 23:15.
            String time = spinnerHRS.getSelectedItem() + ":" + spinnerMNS.getSelectedItem();
            // DELAY_TIME counts half hours: each hour position adds 2 and the minute position adds
            // 0 or 1, so hour position 3 with minute position 1 gives 7.
            this.finishWith(START_DELAY,
                    spinnerHRS.getSelectedItemPosition() *2 + spinnerMNS.getSelectedItemPosition(),
                    time);
        } else if (v == buttonTransfer) {
            this.finishWith(STORE);
        } else if (v == buttonClose || v == buttonDelayCancel) {
            // Cancel returns no intent; overridePendingTransition(0,0) suppresses the exit
            // animation.
            this.setResult(Activity.RESULT_CANCELED);
            this.finish();
            this.overridePendingTransition(0,0);
        }
    }

    /**
     * Delayed-start result; the caller passes the half-hour count and the readable time taken from
     * the spinners.
     */
    protected  void finishWith(String __operation, int halfHours, String humanTime) {
        Intent i = new Intent();
        i.putExtra(START_TYPE, __operation);
        i.putExtra(DELAY_TIME, halfHours);
        i.putExtra(DELAY_TIME_HUMANREADABLE, humanTime);
        i.putExtra(PROGRAM, prog);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    /**
     * Used for START_NOW and STORE, which carry no delay extras.
     */
    protected  void finishWith(String __operation) {
        Intent i = new Intent();
        i.putExtra(START_TYPE, __operation);
        i.putExtra(PROGRAM, prog);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    /**
     * Binds the label list to the spinner with the platform's simple item and dropdown layouts;
     * the first entry, offset 0, is selected by default.
     */
    private void  setSpinnerModel(Spinner spinner,List<String> spinnerArray ){
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, spinnerArray);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

    }

    /**
     * Java % keeps the sign of the dividend, so a negative remainder is shifted by y into 0 to
     * y-1; for example mod(-1, 24) is 23 and mod(25, 24) is 1.
     */
    private int mod(int x, int y)
    {
        int result = x % y;
        return result < 0? result + y : result;
    }


    @Override
    public void onClick(View v) {

        // One-way reveal: the button hides itself and the explanatory text appears, and nothing
        // hides the text again.
        if (v==buttonMoreInfo){
            buttonMoreInfo.setVisibility(View.GONE);
            textMoreInfo.setVisibility(View.VISIBLE);
        }

    }

}
