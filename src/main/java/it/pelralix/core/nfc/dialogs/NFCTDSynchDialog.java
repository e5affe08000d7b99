/*
 * Walks the user through a short series of panels before starting a program on the target
 * fragment, either at once or with a start-at or finish-at delay. onCreateDialog reads the program
 * name argument and the target fragment, builds the hour and half-hour offset tables and binds the
 * views; onStart then calls updateView, which shows the panels for the current step. The step
 * moves forward only through nextStep: by itself one second after the progress panel, then on each
 * Yes tap, then on the Delay tap. The delay radio buttons fill the hour and minute spinners
 * relative to now or to the expected finish time, and Delay OK sends the chosen time and delayType
 * to the target fragment.
 */
package it.pelralix.core.nfc.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;
import it.pelralix.core.nfc.fragments.CandyNFCTDProgramsTab;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NFCTDSynchDialog extends DialogFragment implements View.OnClickListener,
        CandyButtonWithIcon.CandyButtonDelegate, AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Argument key whose value is the program name; it is read with a String cast, so it must be a
     * String.
     */
    public static final String PROGRAM = "program";

    private String prgName;

    private TextView txtWannaSynchText;
    private TextView txtProgName;

    //UI Delegates
    private Button buttonYes;
    private Button buttonNo;
    private CandyButtonWithIcon buttonStartNow;
    private CandyButtonWithIcon buttonDelay;
    private CandyButtonWithIcon buttonCancel;
    private CandyButtonWithIcon buttonDelayOK;
    private CandyButtonWithIcon buttonDelayCancel;
    private RadioButton radioButtonStartAt;
    private RadioButton radioButtonFinishAt;
    private Spinner spinnerHRS;
    private Spinner spinnerMNS;

    private View synchInProgress;
    private View yesNoContainer;
    private View wannaSynchContainer;
    private View cancelContainer;
    private View startContainer;
    private View delayContainer;
    private View spinnerContainer;

    // steps of the dialog, shown one after the other by updateView()
    final int STEP_PROGRESS = 0;
    final int STEP_WASHER_FINISHED = 1;
    final int STEP_WANNA_SYNCH = 2;
    final int START_MODE = 3;
    final int START_DELAY_MODE = 4;
    /**
     * Starts at the progress panel; nextStep adds one, so the numeric order of the constants is
     * the order the panels appear, and a value past START_DELAY_MODE matches no case.
     */
    int step = STEP_PROGRESS;

    /**
     * Created in the constructor without a looper argument, so it posts to the looper of the
     * thread that built the fragment.
     */
    private Handler mHandler;

    /**
     * Holds DELAY_TYPE_STARTAT or DELAY_TYPE_FINISHAT once a delay radio button is checked, and is
     * passed as is to startDelay.
     */
    private String delayType;

    /**
     * hoursDelta holds the offsets 0 to 23 added to the reference hour; minsDelta holds 0 and 1,
     * each multiplied by 30 minutes.
     */
    private int[] hoursDelta;
    private int[] minsDelta;

    /**
     * Program length in minutes, used only to work out the finish-at reference time.
     */
    private int duration; // in mins

    private Calendar calendar;

    /**
     * Receives the start and startDelay calls; getTargetFragment must return this type, or the
     * cast throws ClassCastException.
     */
    private CandyNFCTDProgramsTab targetFragment;


    public NFCTDSynchDialog() {
        super();
        mHandler = new Handler();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        prgName = (String) getArguments().get(PROGRAM);
        targetFragment = (CandyNFCTDProgramsTab) getTargetFragment();
        View view = inflater.inflate(R.layout.dialog_td_synch, null);

        // Fixed at 45 minutes, so finish-at times start from now plus 0 hours and 45 minutes.
        duration = 45;

        hoursDelta = getDeltaHours();
        minsDelta = getDeltaMins();

        unitUI(view);
        builder.setView(view);
        return builder.create();
    }

    /**
     * Offsets for every hour of the day, so the hour spinner lists all 24 hours in order,
     * beginning at the reference hour.
     */
    private int[] getDeltaHours() {
        int[] hours = new int[24];
        for (int i=0; i<24; i++){
            hours[i] = i;
        }
        return hours;
    }

    /**
     * Two offsets that become the reference minute and the reference minute plus 30.
     */
    private int[] getDeltaMins() {
        int[] mins = new int[2];
        for (int i=0; i<2; i++){
            mins[i] = i;
        }
        return mins;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The views bound in onCreateDialog already exist here, so the panels for the current step
        // can be shown.
        updateView();
    }

    /**
     * Binds every view and wires the listeners: icon buttons report to onTappedButton, the Yes and
     * No buttons to onClick, the radio buttons to onCheckedChanged and the spinners to
     * onItemSelected.
     */
    private void unitUI(View view) {
        synchInProgress = view.findViewById(R.id.td_synch_in_progress);

        wannaSynchContainer = view.findViewById(R.id.td_synch_wannasynch);
        txtWannaSynchText = view.findViewById(R.id.td_wannasynch_text);

        startContainer = view.findViewById(R.id.start_container);
        buttonStartNow = view.findViewById(R.id.dialog_start_button_start_now);
        buttonStartNow.init(R.drawable.program_start,getString(R.string.NFC_GEN_START),this);
        buttonDelay = view.findViewById(R.id.dialog_start_button_start_delay);
        buttonDelay.init(R.drawable.program_delay,getString(R.string.NFC_GEN_START_DELAY),this);

        txtProgName = view.findViewById(R.id.td_synch_selected_name);
        // Only the displayed text is localized; the raw prgName is what start and startDelay
        // receive.
        String prgNameL = CandyStringUtility.localizedPrograName(prgName, getContext());
        txtProgName.setText(prgNameL);

        yesNoContainer = view.findViewById(R.id.yesno_container);
        buttonYes = view.findViewById(R.id.button_yes);
        buttonYes.setOnClickListener(this);
        buttonNo = view.findViewById(R.id.button_no);
        buttonNo.setOnClickListener(this);

        cancelContainer = view.findViewById(R.id.cancel_container);
        buttonCancel = view.findViewById(R.id.dialog_cancel);
        buttonCancel.init(R.drawable.program_remove,getString(R.string.NFC_GEN_CANCEL),this);

        delayContainer = view.findViewById(R.id.start_delay_container);
        spinnerContainer = view.findViewById(R.id.spinnercontainer);

        radioButtonStartAt = view.findViewById(R.id.radiobutton_delay_startat);
        radioButtonStartAt.setOnCheckedChangeListener(this);
        CandyUIUtility.setFontNFC(radioButtonStartAt, getContext());

        radioButtonFinishAt = view.findViewById(R.id.radiobutton_delay_finishat);
        radioButtonFinishAt.setOnCheckedChangeListener(this);
        CandyUIUtility.setFontNFC(radioButtonFinishAt, getContext());

        spinnerHRS = view.findViewById(R.id.spinner_hh);
        spinnerHRS.setOnItemSelectedListener(this);

        spinnerMNS = view.findViewById(R.id.spinner_mm);
        spinnerMNS.setOnItemSelectedListener(this);

        buttonDelayOK = view.findViewById(R.id.dialog_start_delay_button_ok);
        buttonDelayOK.init(R.drawable.program_start,getString(R.string.GEN_OK),this);
        CandyUIUtility.setFontNFC(buttonDelayOK.getTextView(), getContext());

        buttonDelayCancel = view.findViewById(R.id.dialog_start_delay_button_cancel);
        buttonDelayCancel.init(R.drawable.program_remove,getString(R.string.NFC_GEN_CLOSE),this);
        CandyUIUtility.setFontNFC(buttonDelayCancel.getTextView(), getContext());
    }

    private void updateView() {

        // Each case changes only some containers and leaves the rest as the previous step set
        // them, so the steps must run in sequence for the right panels to show.
        switch (step) {
            case STEP_PROGRESS:
                synchInProgress.setVisibility(View.VISIBLE);
                cancelContainer.setVisibility(View.VISIBLE);
                // move on to the next step after one second
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextStep();
                    }
                }, 1000);

                break;
            case STEP_WASHER_FINISHED:
                synchInProgress.setVisibility(View.GONE);
                cancelContainer.setVisibility(View.GONE);
                wannaSynchContainer.setVisibility(View.VISIBLE);
                // The question panel and Yes/No buttons appear here; the next step reuses them and
                // only swaps the text.
                txtWannaSynchText.setText(R.string.NFC_TD_PROGRAMS_SYNCH_WASHER_FINISHED);
                yesNoContainer.setVisibility(View.VISIBLE);
                break;
            case STEP_WANNA_SYNCH:
                // Visibility stays as the previous step left it, and the Yes tap that follows
                // moves on to the start choice.
                txtWannaSynchText.setText(R.string.NFC_TD_PROGRAMS_SYNCH_WANNA_SYNCH);
                break;
            case START_MODE:
                wannaSynchContainer.setVisibility(View.GONE);
                startContainer.setVisibility(View.VISIBLE);
                cancelContainer.setVisibility(View.VISIBLE);
                yesNoContainer.setVisibility(View.GONE);
                break;
            case START_DELAY_MODE:
                delayContainer.setVisibility(View.VISIBLE);
                wannaSynchContainer.setVisibility(View.GONE);
                startContainer.setVisibility(View.GONE);
                cancelContainer.setVisibility(View.GONE);
                yesNoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Advances one step and redraws; it is the only place the step changes.
     */
    private void nextStep() {
        step++;
        updateView();
    }

    @Override
    public void onClick(View view) {
        // Yes moves from the finished question to the synch question, then to the start choice; No
        // dismisses at either question.
        if (view == buttonYes) {
            nextStep();
        } else if (view == buttonNo) {
            closeDialog();
        }
    }

    @Override
    public void onTappedButton(View view) {
        if (view == buttonCancel) {
            closeDialog();
        }else if(view == buttonStartNow) {
            // Starts the program on the target fragment first, then dismisses the dialog.
            targetFragment.start(prgName);
            closeDialog();
        }else if(view == buttonDelay) {
            // Moves from the start choice to the delay panel.
            nextStep();
        }else if(view == buttonDelayOK) {
            // The selected items are the zero-padded strings from setSpinnerModel, so the hour and
            // minute 14 and 30 give "14:30".
            String hhmm = (String)spinnerHRS.getSelectedItem() + ":" + (String)spinnerMNS.getSelectedItem();
            int indexH = spinnerHRS.getSelectedItemPosition();
            int indexM = spinnerMNS.getSelectedItemPosition();
            targetFragment.startDelay(prgName, delayType, hhmm);
            closeDialog();
        }
    }

    private void closeDialog() {
        // Every closing path goes through here.
        dismiss();
    }

    // modulo that always returns a non-negative result
    private int mod(int x,int y)
    {
        // Java's % keeps the sign of x, so a negative remainder is shifted up by y: mod(-1, 24)
        // gives -1 + 24 = 23, while mod(25, 24) gives 1.
        int result = x%y;
        if(result<0)
        {
            result += y;
        }
        return result;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The spinners become visible on any change, including the uncheck of the other radio
        // button, which also calls this method.
        spinnerContainer.setVisibility(View.VISIBLE);
        // The isChecked test means that only the newly checked button rebuilds the spinner lists,
        // not the one being unchecked.
        if(buttonView == radioButtonStartAt && radioButtonStartAt.isChecked()){
            delayType = DELAY_TYPE_STARTAT;
            List<String> hsstr = new ArrayList<>();
            Date now = new Date();
            calendar = Calendar.getInstance();
            calendar.setTime(now);
            int hh = calendar.get(Calendar.HOUR_OF_DAY);
            // Starts at the current hour and wraps past midnight: at 22:10 the list is 22, 23, 00,
            // 01 and so on up to 21, with values under 10 padded to two digits.
            for (int hd: hoursDelta) {
                int hhhd = mod(hh+hd,24);
                if(hhhd < 10){
                    hsstr.add("0" + hhhd);
                }else{
                    hsstr.add("" + hhhd);
                }
            }
            setSpinnerModel(spinnerHRS, hsstr);

            List<String> msstr = new ArrayList<>();
            int mm = calendar.get(Calendar.MINUTE);
            for (int md: minsDelta) {
                // At minute 45 the two entries are 45 and mod(75, 60) = 15, shown as "45" and
                // "15"; the hour list does not change for the wrapped minute.
                int mmmd = mod(mm+md*30,60);
                if(mmmd < 10){
                    msstr.add("0" + mmmd);
                }else{
                    msstr.add("" + mmmd);
                }
            }
            setSpinnerModel(spinnerMNS, msstr);

        }else if(buttonView == radioButtonFinishAt && radioButtonFinishAt.isChecked()){
            // With duration 45 this gives 0 hours and 45 minutes.
            int durationHh = duration / 60;
            int durationMm = duration % 60;
            delayType = DELAY_TYPE_FINISHAT;
            List<String> hsstr = new ArrayList<>();
            Date now = new Date();
            // The finish time is now plus the duration: at 13:20 it becomes 14:05, so the hour
            // list starts at 14 and the minutes are "05" and "35".
            Date finishAt = DateTimeUtility.addHoursTo(now,durationHh);
            finishAt = DateTimeUtility.addMinsTo(finishAt, durationMm);
            calendar = Calendar.getInstance();
            calendar.setTime(finishAt);
            int hh = calendar.get(Calendar.HOUR_OF_DAY);
            for (int hd: hoursDelta) {
                int hhhd = mod(hh+hd,24);
                if(hhhd < 10){
                    hsstr.add("0" + hhhd);
                }else{
                    hsstr.add("" + hhhd);
                }
            }
            setSpinnerModel(spinnerHRS, hsstr);

            List<String> msstr = new ArrayList<>();
            int mm = calendar.get(Calendar.MINUTE);
            for (int md: minsDelta) {
                int mmmd = mod(mm + md*30,60);
                if(mmmd < 10){
                    msstr.add("0" + mmmd);
                }else{
                    msstr.add("" + mmmd);
                }
            }
            setSpinnerModel(spinnerMNS, msstr);
        }
    }

    public static final String DELAY_TYPE = "DELAY_TYPE";
    /**
     * The two values the delayType field takes and that startDelay receives.
     */
    public static final String DELAY_TYPE_STARTAT = "DELAY_TYPE_STARTAT";
    public static final String DELAY_TYPE_FINISHAT = "DELAY_TYPE_FINISHAT";

    /**
     * Installs a new string adapter, which replaces the old list, so the first entry, the
     * reference hour or minute, becomes the default selection.
     */
    private void setSpinnerModel(Spinner sp, List<String> vals) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getContext(),
                android.R.layout.simple_spinner_item, vals);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(adapter);
    }

    /**
     * Left empty because the choice is read only when Delay OK is tapped.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
