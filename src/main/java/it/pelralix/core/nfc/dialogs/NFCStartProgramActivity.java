/*
 * Lets the user start a program now or choose a delayed start, and returns the choice through
 * setResult. init reads the program, a CandyProgram or an NFCCustomProgram, and its duration in
 * minutes from the launching intent, then initUI wires the buttons. Start delay swaps the
 * start-now container for the delay container. Checking start-at or finish-at fills the hour and
 * minute spinners from now, or from now plus the duration, and keeps that base in calendar. OK
 * turns the chosen time into half-hour steps with calculateDelay and returns them with the delay
 * type and an HH:mm label.
 */
package it.pelralix.core.nfc.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;
import it.pelralix.core.nfc.models.NFCCustomProgram;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*
 * Ask user the kind of program start he/she wants
 * Return it via onActivityResult with RESULT_OK if one operation was selected by the user, and if this operation was the START_DELAY, to have the data customed by the user
 */
public class NFCStartProgramActivity extends CandyCompactActivity
        implements CandyButtonWithIcon.CandyButtonDelegate,
        CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemClickListener,
        AdapterView.OnItemSelectedListener {
    /**
     * Extra keys shared by the launching intent and the result intent. PROGRAM travels in both
     * directions, and PROGRAM_DURATION is read only from the launching intent.
     */
    public static final String PROGRAM = "PROGRAM";
    public static final String START_TYPE = "START_TYPE";
    public static final String DELAY_TIME = "DELAY_TIME";
    public static final String DELAY_TIME_HUMANREADABLE = "DELAY_TIME_HUMANREADABLE";
    public static final String PROGRAM_DURATION = "DURATION";

    /**
     * DELAY_TYPE carries one of the two values below, set by whichever radio button was checked
     * last.
     */
    public static final String DELAY_TYPE = "DELAY_TYPE";
    public static final String DELAY_TYPE_FINISHAT = "DELAY_TYPE_FINISHAT";
    public static final String DELAY_TYPE_STARTAT = "DELAY_TYPE_STARTAT";

    /**
     * Values of the START_TYPE result extra.
     */
    public static final String START_NOW = "START_NOW";
    public static final String START_DELAY = "START_DELAY";

    private CandyButtonWithIcon buttonStartNow;
    private CandyButtonWithIcon buttonStartDelay;
    private CandyButtonWithIcon buttonClose;

    private CandyButtonWithIcon buttonDelayCancel;
    private CandyButtonWithIcon buttonDelayOK;

    protected Serializable prog;        //Program to start. It is Serializable so it is able to travel by intent

    private View startNowContainer;
    private View delayContainer;

    private View spinnerContainer;
    private RadioButton radioButtonStartAt;
    private RadioButton radioButtonFinishAt;

    private Spinner spinnerHRS;
    private Spinner spinnerMNS;

    /**
     * Program length in minutes from PROGRAM_DURATION, 0 when the extra is absent. Finish-at adds
     * it to the current time.
     */
    protected int duration;
    protected String delayType;
    /**
     * Offsets from the base time: hours 0 to 23 and half-hour steps 0 to 1, filled in init by
     * overridable getters.
     */
    protected int [] hoursDelta;
    protected int [] minsDelta;

    /* Support Classes*/
    private Calendar calendar;

    /**
     * Supplies the icon of an NFCCustomProgram from its selector.
     */
    private CandyWasherNFC washer;
    private boolean willdelay;
    //  --------------------------------------------------------------------------------------------------------------------
    //region Activity flow

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(this.getLayout());

        this.init();
    }

    /**
     * Overridable so a subclass can use another layout. That layout must still contain every id
     * that initUI looks up.
     */
    protected int getLayout () {
        return R.layout.dialog_start_program;
    }
    protected void init () {
        // Must be set before the program branch below, which uses it for custom program icons.
        this.washer = this.getWasher();

        //program can be either a CandyProgram or an NFCCustomProgram
        this.prog = this.getIntent().getSerializableExtra(PROGRAM);

        int resourceID = 0;
        String programName = "";
        // Anything that is not a CandyProgram is cast to NFCCustomProgram. A missing extra or a
        // different type therefore fails in the else branch.
        if (prog instanceof CandyProgram) {
            CandyProgram progTmp = (CandyProgram) prog;
            programName = progTmp.name;
            // The icon is looked up from the raw lower-cased name before the name is replaced by
            // its localized form, and 0 means no icon was found.
            resourceID = CandyUIUtility.getResourceIdWithString(programName.toLowerCase(), this, "");
            programName = CandyStringUtility.localizedPrograName(progTmp.name, this);
        }
        else {
            NFCCustomProgram prog = (NFCCustomProgram) this.prog;
            programName = prog.name;
            resourceID = washer.iconWithSelector(prog.selector, this.getApplicationContext());
        }

        duration = this.getIntent().getIntExtra(PROGRAM_DURATION, 0);
        // Built before initUI, so the radio button listeners registered there always find them
        // filled.
        this.hoursDelta = getDeltaHours();
        this.minsDelta = getDeltaMins();

        this.initUI(programName, resourceID);
    }

    protected CandyWasherNFC getWasher () {
        return Utility.getSharedDataManager(this).getWasherNFC();
    }

    protected int[] getDeltaHours () {
        //get all integer values from 0 to 23
        int[] hoursDelta = new int[24];
        for (int i = 0; i < 24; ++i) {
            hoursDelta[i] = i;
        }

        return hoursDelta;
    }
    protected int[] getDeltaMins () {
        //get mins - only 2
        int [] minsDelta = new int[2];
        // Steps 0 and 1 become minute offsets 0 and 30 in onCheckedChanged, so the minute spinner
        // offers the base minute and the base minute plus 30.
        for (int i = 0; i < 2; ++i) {
            minsDelta[i] = i;
        }

        return minsDelta;
    }

    protected void initUI (String programName, int resourceID) {
        //show program icon
        if (resourceID != 0 ) {
            ImageView icon = (ImageView) this.findViewById(R.id.dialog_start_program_icon);
            Picasso.with(this).load(resourceID).noFade().into(icon);
        }

        //Button Container Start now
        startNowContainer = this.findViewById(R.id.start_now_container);
        buttonStartNow = (CandyButtonWithIcon) this.findViewById(R.id.dialog_start_button_start_now);
        buttonStartNow.init(R.drawable.program_start, this.getString(R.string.NFC_GEN_START), this);

        buttonStartDelay = (CandyButtonWithIcon) this.findViewById(R.id.dialog_start_button_start_delay);
        buttonStartDelay.init(R.drawable.program_delay, this.getString(R.string.GEN_DELAY_START), this);

        buttonClose = (CandyButtonWithIcon) this.findViewById(R.id.dialog_start_button_close);
        buttonClose.init(R.drawable.program_remove, this.getString(R.string.NFC_GEN_CLOSE), this);

        //Program Description
        TextView title = WidgetLib.getAsTextView(R.id.dialog_startprogram_title, this);
        CandyUIUtility.setFontNFC(title, this);
        TextView progName = WidgetLib.getAsTextView(R.id.dialog_start_program_descr, this);
        progName.setText(programName);
        CandyUIUtility.setFontNFC(progName, this);

        //Delay options
        delayContainer = this.findViewById(R.id.start_delay_container);
        this.radioButtonStartAt = (RadioButton) this.findViewById(R.id.radiobutton_delay_startat);
        this.radioButtonStartAt.setOnCheckedChangeListener(this);
        CandyUIUtility.setFontNFC(radioButtonStartAt, this);
        this.radioButtonFinishAt = (RadioButton) this.findViewById(R.id.radiobutton_delay_finishat);
        this.radioButtonFinishAt.setOnCheckedChangeListener(this);
        CandyUIUtility.setFontNFC(radioButtonFinishAt, this);

        // The spinners get no adapter here, so they stay empty until a radio button is checked.
        this.spinnerHRS = (Spinner) this.findViewById(R.id.spinner_hh);
        this.spinnerHRS.setOnItemSelectedListener(this);
        this.spinnerMNS = (Spinner) this.findViewById(R.id.spinner_mm);
        this.spinnerMNS.setOnItemSelectedListener(this);

        this.buttonDelayOK = (CandyButtonWithIcon) this.findViewById(R.id.dialog_start_delay_button_ok);
        this.buttonDelayOK.init(R.drawable.program_start, this.getString(R.string.GEN_OK), this);
        CandyUIUtility.setFontNFC(this.buttonDelayOK.getTextView(), this);
        this.buttonDelayCancel = (CandyButtonWithIcon) this.findViewById(R.id.dialog_start_delay_button_cancel);
        this.buttonDelayCancel.init(R.drawable.program_remove, this.getString(R.string.NFC_GEN_CLOSE), this);
        CandyUIUtility.setFontNFC(this.buttonDelayCancel.getTextView(), this);

        this.spinnerContainer = findViewById(R.id.spinnercontainer);
    }
    //endregion
    //  --------------------------------------------------------------------------------------------------------------------
    //region Manages User press actions
    @Override
    public void onTappedButton(View sender) {
        if (sender == buttonStartNow) {
            this.finishWith(START_NOW);
        }
        else if (sender == buttonStartDelay) {
            startNowContainer.setVisibility(View.GONE);
            delayContainer.setVisibility(View.VISIBLE);
        }
        else if (sender == this.buttonDelayOK) {
            // OK does nothing until a delay type is chosen, since only a checked radio button
            // gives the spinners any items.
            if (!this.radioButtonStartAt.isChecked() && !this.radioButtonFinishAt.isChecked()) return;
            // Spinner items are zero-padded strings such as 07 or 30, which calculateDelay parses
            // as ints.
            String selectedHH = (String)this.spinnerHRS.getSelectedItem();
            String selectedMM = (String)this.spinnerMNS.getSelectedItem();
            String delay_extended = selectedHH + ":" + selectedMM;
            this.spinnerHRS.getSelectedItemPosition();
            this.spinnerMNS.getSelectedItemPosition();
            // calendar is the base stored by the last radio button change: now for start-at, or
            // now plus the duration for finish-at.
            this.finishWith(START_DELAY, this.calculateDelay(this.calendar, selectedHH, selectedMM), delay_extended);
        }
        else if (sender == buttonClose || sender == this.buttonDelayCancel) {
            // Both close buttons end with RESULT_CANCELED and no result intent.
            setResult(RESULT_CANCELED);
            this.finish();
            this.overridePendingTransition(0,0);
        }
    }

    /**
     * Counts half-hours from the base time to the selected HH:mm as twice the hour difference plus
     * the minute difference divided by 30, truncated toward zero. For example, base 14:20 and
     * selection 16:50 give 2*2 + 30/30 = 5. Base 14:20 and selection 15:10 give 2*1 +
     * (int)(-10/30f) = 2 + 0 = 2.
     */
    private int calculateDelay (Calendar nowDateTime, String selectedHH, String selectedMM) {
        // Falls back to the current time when no base has been stored.
        if (nowDateTime == null) {
            Date now = new Date();
            nowDateTime = Calendar.getInstance();
            nowDateTime.setTime(now);
        }

        int nowHH = nowDateTime.get(Calendar.HOUR_OF_DAY);
        int nowMM =  nowDateTime.get(Calendar.MINUTE);

        int delayInHalfHours = 2 * (Integer.parseInt(selectedHH) - nowHH) + (int)((float)(Integer.parseInt(selectedMM) - nowMM) / (float)30);
        return delayInHalfHours;
    }
    /*
    Exit for delayed starts - fill the gap between user time and the washer actual time
     */
    protected void finishWith (String type, int startDelayedTime, String delayTimeHumanReadable) {
        // Sends the delay in half-hour steps, the start type, the program and the HH:mm label.
        // delayType is whatever the last checked radio button set.
        Intent resultIntent = new Intent();
        resultIntent.putExtra(START_TYPE, type);
        resultIntent.putExtra(DELAY_TIME, startDelayedTime);
        resultIntent.putExtra(PROGRAM, this.prog);
        resultIntent.putExtra(DELAY_TYPE, this.delayType);
        resultIntent.putExtra(DELAY_TIME_HUMANREADABLE, delayTimeHumanReadable);
        setResult(RESULT_OK, resultIntent);
        this.finish();
    }

    /*
    Exit for program start (not delayed)
     */
    protected void finishWith (String type) {
        // Sets no DELAY_TIME or DELAY_TYPE extras, so a receiver reading them for START_NOW gets
        // its own defaults.
        Intent resultIntent = new Intent();
        resultIntent.putExtra(START_TYPE, type);
        resultIntent.putExtra(PROGRAM, this.prog);
        setResult(RESULT_OK, resultIntent);
        this.finish();
    }
    //endregion
    //  --------------------------------------------------------------------------------------------------------------------
    //region Fill spinners according to user action
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Each branch below runs only for the button that is now checked, so an event for a button
        // being unchecked only shows the spinner container.
        spinnerContainer.setVisibility(View.VISIBLE);
        willdelay = true;

        if (compoundButton == this.radioButtonStartAt && radioButtonStartAt.isChecked()) {
            delayType = DELAY_TYPE_STARTAT;

            //get hours available being right now
            List<String> mod24Hours = new ArrayList<>();
            Date nowDate = new Date();
            calendar = Calendar.getInstance();
            calendar.setTime(nowDate);
            // Hour labels start at the base hour and wrap through mod. At 22:xx the list reads 22,
            // 23, 00, 01 and so on, up to 21.
            int basehour = calendar.get(Calendar.HOUR_OF_DAY);
            for (int delta : this.hoursDelta) {
                int mod24Hour = this.mod(delta + basehour, 24);
                // Pads to two digits so each label reads as HH and parses back in calculateDelay
                // and getDateFromHumanTime.
                String label = (mod24Hour < 10) ? "0" + mod24Hour : "" + mod24Hour;
                mod24Hours.add(label);
            }

            //put hours in the spinner
            setSpinnerModel(spinnerHRS, mod24Hours);

            //get minutes bases
            List<String> minutesLegend = new ArrayList<>();
            int baseMinute = calendar.get(Calendar.MINUTE);

            //get modded minutes
            for (int minDelta : this.minsDelta) {
                // The minute is not rounded to a half hour. With base minute 45 the labels are 45
                // and 15, since 75 mod 60 is 15.
                int baseMinuteModed = this.mod(minDelta * 30 + baseMinute, 60);
                String label = (baseMinuteModed < 10) ? "0" + baseMinuteModed : "" + baseMinuteModed;
                minutesLegend.add(label);
            }

            //put minutes label in the spinner
            setSpinnerModel(spinnerMNS, minutesLegend);
        }
        else if (compoundButton == this.radioButtonFinishAt && this.radioButtonFinishAt.isChecked()){
            // Splits the duration into hours and minutes, so 95 minutes gives 1 hour and 35
            // minutes.
            int durationHours = this.duration / 60;
            int durationMins = this.duration % 60;
            delayType = DELAY_TYPE_FINISHAT;

            //get finishing hours
            List<String> mod24Hours = new ArrayList<>();
            Date nowDate = new Date();
            // The base becomes the earliest finish time, now plus the program duration, so the
            // hour list starts at that hour.
            nowDate = DateTimeUtility.addMinsTo(DateTimeUtility.addHoursTo(nowDate, durationHours), durationMins);

            calendar = Calendar.getInstance();
            calendar.setTime(nowDate);
            int basehour = calendar.get(Calendar.HOUR_OF_DAY);
            for (int delta : this.hoursDelta) {
                int mod24Hour = this.mod(delta + basehour, 24);
                String label = (mod24Hour < 10) ? "0" + mod24Hour : "" + mod24Hour;
                mod24Hours.add(label);
            }

            //put hours in the spinner
            setSpinnerModel(spinnerHRS, mod24Hours);

            //get minutes bases
            List<String> minutesLegend = new ArrayList<>();
            int baseMinute = calendar.get(Calendar.MINUTE);

            //get modded minutes
            for (int minDelta : this.minsDelta) {
                int baseMinuteModed = this.mod(minDelta * 30 + baseMinute, 60);
                String label = (baseMinuteModed < 10) ? "0" + baseMinuteModed : "" + baseMinuteModed;
                minutesLegend.add(label);
            }

            //put minutes label in the spinner
            setSpinnerModel(spinnerMNS, minutesLegend);
        }
    }

    private void setSpinnerModel (Spinner subject, List<String> model) {
        // Each call replaces the adapter, so switching delay type discards the previous selection.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, model);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subject.setAdapter(dataAdapter);
    }
    /**
     * Remainder that is never negative for a positive y. mod(-3, 24) gives 21, where Java's %
     * gives -3.
     */
    private int mod (int x, int y) {
        int result = x % y;
        return result < 0? result + y : result;
    }
    //endregion

    //  --------------------------------------------------------------------------------------------------------------------
    //region Handling user choices in spinners
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the minute spinner triggers this check, because the second condition already
        // implies the first.
        if (adapterView != this.spinnerHRS && adapterView == spinnerMNS) {
            //take selected time in hours and minutes
            String hh = (String)this.spinnerHRS.getSelectedItem();
            String mm = (String)this.spinnerMNS.getSelectedItem();

            String time = hh + ":" + mm;
            Date tappedTime = getDateFromHumanTime(time);
            this.calendar.getTime();
            // Both times are parsed as HH:mm on the same default date, so the comparison is by
            // time of day only. With base 14:45, choosing hour 14 and minute 15 gives 14:15, which
            // is earlier, so the hour spinner moves on one item to 15.
            boolean isBefore = tappedTime.before(this.getDateFromHumanTime(this.calendar.get(Calendar.HOUR_OF_DAY) + ":" + this.calendar.get(Calendar.MINUTE)));
            if(isBefore) {
                int old = this.spinnerHRS.getSelectedItemPosition();
                int next = old + 1;
                this.spinnerHRS.setSelection(next);
            }
        }
    }

    /**
     * Parses HH:mm in the default time zone. When the text does not parse, it prints the stack
     * trace and returns null.
     */
    private Date getDateFromHumanTime (String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date result = null;
        try {
            result = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
    //endregion
}
