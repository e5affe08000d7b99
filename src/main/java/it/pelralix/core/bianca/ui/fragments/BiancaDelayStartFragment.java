/*
 * Lets the user delay a Bianca washer cycle by picking either the time the cycle should start or
 * the time it should end, then writes the chosen delay into the shared washer and its
 * washing-cycle command. onViewCreated loads the washer and the program's default duration before
 * wiring the buttons and the MaterialTimePicker. The picker listener keeps mDelay and mTime
 * current. Switching between start and end mode resets the picker and moves the indicator. Saving
 * or closing finishes the host activity on phones and dismisses the parent dialog otherwise.
 */
package it.pelralix.core.bianca.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.bianca.model.BiancaProgram;
import it.pelralix.core.bianca.model.BiancaWasher;
import it.pelralix.core.bianca.ui.widget.MaterialTimePicker;
import it.pelralix.core.classes.utilities.Utility;

import java.util.Calendar;
import java.util.Locale;

public class BiancaDelayStartFragment extends StatisticsBaseFragment {


    private final String TAG = this.getClass().getSimpleName();

    public static final String RETURN_VALUE = "return_value";
    public static final String EXTRA_PROGRAM_TIME = "EXTRA_PROGRAM_TIME";

    /**
     * Program length in minutes, added to the current time when the picker is in end-time mode;
     * stays 0 when the command has no program.
     */
    private int mSelectedProgramTime = 0;
    private TextView mStartsAt;
    private TextView mEndsAt;
    /**
     * True while the user picks the start time, false for the end time; on save it is passed
     * inverted to setDelayFinish.
     */
    private boolean mStartActive = true;

    private MaterialTimePicker mTimePicker;

    private View mView;

    /**
     * Last delay reported by the picker; 0 means no delay and is what keeps the save button
     * disabled.
     */
    private int mDelay;

    BiancaWasher mWasher;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.bianca_delay_start_fragment, container, false);

        return mView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The washer comes from the shared data manager, so the values written on save reach every
        // later reader of the same washer.
        mWasher=Utility.getSharedDataManager(getActivity()).getBiancaWasher();

        BiancaProgram biancaProgram = ((BiancaProgram)mWasher.getWashingCycleCommand().getProgram());
        if(biancaProgram !=null ){
            mSelectedProgramTime = biancaProgram.defaultDuration;
        }

        initUI();
        initPickers();
    }

    private void initUI() {
        mStartsAt = (TextView) mView.findViewById(R.id.starts_at);
        mEndsAt = (TextView) mView.findViewById(R.id.ends_at);

        mStartsAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStartActive = true;
                selectProperPicker();
            }
        });
        mEndsAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStartActive = false;
                selectProperPicker();
            }
        });

        // Closing leaves the command untouched; off phones the fragment must sit inside a
        // DialogFragment, or the cast fails.
        mView.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Utility.isPhone(BiancaDelayStartFragment.this.getActivity())){
                    BiancaDelayStartFragment.this.getActivity().finish();
                }else {
                    ((DialogFragment)BiancaDelayStartFragment.this.getParentFragment()).dismiss();
                }

            }
        });
        mView.findViewById(R.id.bianca_delay_start_save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent returnIntent = new Intent();
                // A negative delay is wrapped by adding 48, for example -3 becomes 45.
                if(mDelay<0)
                {
                    mDelay = 48 + mDelay;
                }
                Log.d(TAG,"Delay: " + mDelay);
                // The same delay goes to both the command and the washer, and the inverted mode
                // flag tells the command whether the delay refers to the finish instead of the
                // start.
                mWasher.getWashingCycleCommand().delay = mDelay;
                mWasher.getWashingCycleCommand().setDelayFinish(!mStartActive);
                ((BiancaWasher)mWasher).delay = mDelay;
                if(Utility.isPhone(BiancaDelayStartFragment.this.getActivity())){

                    BiancaDelayStartFragment.this.getActivity().finish();
                }else{
                    ((DialogFragment)BiancaDelayStartFragment.this.getParentFragment()).dismiss();
                }
            }
        });
        mView.findViewById(R.id.bianca_delay_start_reset_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetPicker();
            }
        });
    }

    private void initPickers() {
        mTimePicker = ((MaterialTimePicker)mView.findViewById(R.id.delay_picker));
        mTimePicker.setListener(new MaterialTimePicker.SelectionListener() {
            @Override
            public void onTimeSelected(Calendar time, int delay) {
                mTime = time;
                mDelay = delay;

                // Saving is allowed only for a non-zero delay.
                mView.findViewById(R.id.bianca_delay_start_save_button).setEnabled(!(mDelay==0));
            }
        });
        resetPicker();
    }

    private Calendar mTime = Calendar.getInstance();

    /**
     * Puts the picker back on now, or on now plus the program duration in end-time mode, and
     * clears mDelay; with a 90-minute program at 10:00 the end picker shows 11:30.
     */
    private void resetPicker() {
        Calendar time = Calendar.getInstance(Locale.getDefault());
        if(!mStartActive){
            time.add(Calendar.MINUTE, mSelectedProgramTime);
        }
        mTimePicker.setTime(time);
        mDelay = 0;
    }

    /**
     * Each mode switch discards the previous pick, so a delay chosen for the start is not carried
     * over to the end time.
     */
    private void selectProperPicker() {
        resetPicker();
        mView.findViewById(R.id.starts_at_indicator).setVisibility(mStartActive?View.VISIBLE:View.GONE);
        mView.findViewById(R.id.ends_at_indicator).setVisibility(mStartActive?View.GONE:View.VISIBLE);
    }


}
