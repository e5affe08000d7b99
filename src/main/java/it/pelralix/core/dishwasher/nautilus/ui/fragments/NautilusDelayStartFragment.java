/*
 * Lets the user postpone the dishwasher's wash cycle by choosing either when it starts or when it
 * finishes, then writes the chosen delay onto the shared washer's washing-cycle command and
 * closes. The time picker reports each selection, which sets mDelay and enables saving, and the
 * spinner switches between start and finish mode and resets the picker. Saving happens from the
 * save button or from the weather manager's callbacks. On phones the hosting activity finishes
 * with a result code, and on tablets the parent dialog fragment is dismissed.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.manager.Preferences;
import it.pelralix.core.dishwasher.nautilus.manager.WeatherManager;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.Program;
import it.pelralix.core.dishwasher.nautilus.ui.widget.NautilusMaterialTimePicker;
import it.pelralix.core.washer.axi.adapter.TimeTypeSpinnerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class NautilusDelayStartFragment extends NautilusStatisticsBaseFragment {

    public static final String EXTRA_PROGRAM_TIME = "EXTRA_PROGRAM_TIME";
    protected final String TAG = this.getClass().getSimpleName();
    protected View mView;
    public static final String RETURN_VALUE = "return_value";
    protected Preferences mPreferences;
    protected DishWasher mWasher;
    protected NautilusMaterialTimePicker mTimePicker;
    protected TextView mEndsAt, mStartsAt;
    private Spinner mTimeTypeSpinner;
    /**
     * True means the picker sets the start time and false the finish time; the spinner keeps it in
     * step with its selection, with position 0 being start.
     */
    protected boolean mStartActive;
    /**
     * Program length in minutes, added to the clock in finish mode; it stays 0 when the command
     * has no program.
     */
    protected int mSelectedProgramTime = 0;
    private boolean mWeatherAvailable;
    private AlertDialog mDialog;
    private WeatherManager mWeatherManager;
    private final int WEATHER_CLEAR_SKY = 800;
    protected Calendar mTime = Calendar.getInstance();
    /**
     * Delay written to the command, derived from the picker value in initPickers; 0 means no delay
     * and keeps save disabled.
     */
    protected int mDelay;

    public NautilusDelayStartFragment() {
        mStartActive = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.nautilus_delay_start_fragment, container, false);

        // Built here so it exists before onViewCreated calls checkUpdate. Both the improvement
        // callback and the no-improvement-needed callback save and close with whatever mDelay
        // holds, while no improvement leaves the screen open.
        mWeatherManager = new WeatherManager(getActivity(), new WeatherManager.CheckWeatherListener() {
            @Override
            public void onImprovement(int hours, String icon) {
                saveEndExit((hours));
            }

            @Override
            public void onNoImprovementNeeded() {
                saveEndExit(0);
            }

            @Override
            public void onNoImprovement() {
            }
        });

        mPreferences = Preferences.getInstance(getActivity());

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Taken from the shared data manager, so the delay written later lands on the same command
        // object that other screens read.
        mWasher = Utility.getSharedDataManager(getActivity()).getNautilusDishwasher();
        Program program = mWasher.getWashingCycleCommand().getProgram();
        if (program != null)
            mSelectedProgramTime = program.defaultDuration;

        // The spinner reports its first selection only after layout, and the reset that follows
        // relies on initPickers having already set mTimePicker.
        initUI();
        initPickers();

        // Runs last, once mSelectedProgramTime holds the program length it is given.
        mWeatherAvailable = mWeatherManager.checkUpdate(mSelectedProgramTime);
    }

    protected void initUI() {
        mTimeTypeSpinner = (Spinner) mView.findViewById(R.id.start_stop_spinner);
        List<String> pickerTypes = new ArrayList<>();
        pickerTypes.add(getString(R.string.CNY_DELAY_CONTROLLER_START_AT));
        pickerTypes.add(getString(R.string.CNY_DELAY_CONTROLLER_FINISH_AT));
        TimeTypeSpinnerAdapter timeTypeSpinnerAdapter = TimeTypeSpinnerAdapter.build(getActivity(), pickerTypes);
        mTimeTypeSpinner.setAdapter(timeTypeSpinnerAdapter);
        mTimeTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the start option and 1 the finish option, in the order they were
                // added above. Switching mode resets the picker, so a delay chosen in the other
                // mode is dropped.
                mStartActive = (i == 0);
                selectProperPicker();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mView.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here writes nothing to the command; phones finish the activity, tablets
                // dismiss the parent DialogFragment.
                if (Utility.isPhone(getActivity())) {
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, R.anim.slide_to_down);

                } else {
                    DialogFragment fragment = (DialogFragment) getParentFragment();
                    fragment.dismiss();
                }
            }
        });

        mView.findViewById(R.id.bianca_delay_start_save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWasher.getWashingCycleCommand().getProgram();
                saveEndExit(0);
            }
        });

        mView.findViewById(R.id.bianca_delay_start_reset_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPicker();
            }
        });
    }

    private void initPickers(){
        mTimePicker = (NautilusMaterialTimePicker) mView.findViewById(R.id.delay_picker);
        mTimePicker.setListener(new NautilusMaterialTimePicker.SelectionListener() {
            @Override
            public void onTimeSelected(Calendar c, int time) {
                mTime = c;
                // Unless getR15 is positive, the picker value is halved with integer division: a
                // value of 6 gives a delay of 3, and a value of 1 gives 0, which leaves save
                // disabled.
                mDelay = (mWasher.getR15() > 0) ? time : (time / 2);
                // A zero selection sets the picker back to the mode's base time and clears the
                // delay.
                if(time == 0)
                    resetPicker();

                mView.findViewById(R.id.bianca_delay_start_save_button).setEnabled(mDelay != 0);
            }
        });

        // Minute selection is offered only when getR15 is positive.
        mTimePicker.enableMinute(mWasher.getR15() > 0);
    }

    protected void resetPicker(){
        // Start mode shows the current time, and finish mode shows now plus the program length;
        // for example, 10:00 with a 120-minute program shows 12:00.
        Calendar c = Calendar.getInstance(Locale.getDefault());
        int time = mSelectedProgramTime;
        if (!mStartActive)
            c.add(Calendar.MINUTE, time);

        mTimePicker.setTime(c);
        mDelay = 0;
    }

    protected void selectProperPicker(){
        resetPicker();
    }

    private void saveEndExit(int hours){
        Log.i(TAG, "Delay: "+ mDelay);
        // The delay and the finish flag are stored on the command before closing, so callers read
        // them from the washer, because the returned intent carries no extras.
        mWasher.getWashingCycleCommand().delay = mDelay;
        mWasher.getWashingCycleCommand().setDelayFinish(!mStartActive);

        if (Utility.isPhone(getActivity())) {
            Intent intent = new Intent();
            // A positive delay returns result code 201, and no delay returns RESULT_OK.
            if(mDelay > 0)
                getActivity().setResult(201, intent);
            else
                getActivity().setResult(Activity.RESULT_OK, intent);

            getActivity().finish();
            getActivity().overridePendingTransition(0, R.anim.slide_to_down);

        } else {
            DialogFragment fragment = (DialogFragment) getParentFragment();
            fragment.dismiss();
        }
    }
}
