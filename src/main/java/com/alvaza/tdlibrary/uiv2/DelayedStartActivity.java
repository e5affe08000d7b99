/*
 * Lets the user pick a delayed start for a dryer program, either as the time the program starts or
 * the time it finishes, inside a window that runs from a minimum lead time up to MAX_HOURS ahead.
 * onCreate chooses the program from the user's saved selection, or from the appliance's current
 * recipe id when there is none. The spinner and the reset button rebuild minDate, maxDate and
 * selectedDate through initializeWithStartAt or initializeWithFinishAt. Each arrow press shifts
 * selectedDate, and renderDateAreaWithArrows redraws the digits and disables any arrow whose step
 * would leave the window. While the screen is resumed, a TimeTicker thread checks once a second
 * and, when the minute changes, moves all three dates forward one minute on the UI thread. Saving
 * turns a finish time into a start time, stores the selection and runs AsyncStartProgram.
 */
package com.alvaza.tdlibrary.uiv2;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityDelayedStartBinding;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.netowrkingv2.AsyncStartProgram;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.realm.RecipeIdEncodings;
import com.alvaza.tdlibrary.realm.UserSelectedProgram;
import com.alvaza.tdlibrary.utils.StringUtils;
import com.alvaza.tdlibrary.utils.Utilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DelayedStartActivity extends BaseActivityV2 {

    private static final String TAG = DelayedStartActivity.class.getName();

    /**
     * Upper bound of the window in hours, counted from now in START_AT mode and from now plus the
     * program duration in FINISH_AT mode.
     */
    private static final int MAX_HOURS = 24;

    /**
     * The hour and minute digits are formatted separately, each into its own TextView, in the
     * default time zone.
     */
    private static final SimpleDateFormat hoursSDF = new SimpleDateFormat("HH");
    private static final SimpleDateFormat minutesSDF = new SimpleDateFormat("mm");

    private V2ActivityDelayedStartBinding binding;

    /**
     * In START_AT mode selectedDate is the program start; in FINISH_AT mode it is the program end,
     * and the start is worked out only when saving.
     */
    private enum SelectedSetMode {
        START_AT, FINISH_AT
    }

    private SelectedSetMode selectedSetMode;
    private Date minDate; // te data minima es el minin date
    private Date maxDate; // es la data maxima pentru HH:mm
    private Date selectedDate; // data selectata pentru HH:mm

    /**
     * The order of these entries matters: position 0 maps to START_AT and position 1 to FINISH_AT
     * in the spinner listener. They are resolved once, when the class is loaded.
     */
    private static List<String> spinnerOptions = new ArrayList<>();

    static {
        spinnerOptions.add(StringUtils.getResourceStringByName("DELAYED_START_AT"));
        spinnerOptions.add(StringUtils.getResourceStringByName("DELAYED_START_END_AT"));
    }

    private DryerProgram selectedProgram = null;
    private DryerProgramUIType dryerProgramUIType = null;
    private UserSelectedProgram userSelectedProgram;

    private int durationInMinutes; // durata cu care avem voie sa pornim programul

    // pentru cand se porneste programul
    private boolean isAnticreaseEnabled;
    /**
     * Together with isAnticreaseEnabled above, these keep their defaults (false, empty string, 0)
     * unless a user-selected program exists when saving, and are then passed to AsyncStartProgram.
     */
    private boolean isBestironingEnabled;
    private String isDryLevel = "";
    private int timingValue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.v2_activity_delayed_start);

        //salvam programul selectat la pornire
        userSelectedProgram = UserSelectedProgram.getUserSelectedProgram();
        // The fallback below also runs when a saved selection exists but holds no program.
        if (userSelectedProgram != null) {

            // daca exista program selectat, vom lua datele despre program de aici
            selectedProgram = userSelectedProgram.getDryerProgram();
            dryerProgramUIType = userSelectedProgram.getDryerProgramUIType();
        }

        if (selectedProgram == null) {
            // daca nu exista program selectat, inseamna ca programul este cel curent
            selectedProgram = RecipeIdEncodings.dryerProgramFromRecipeId(ApplianceStatus.instance().currentStatusParameters_RecipeId);
            dryerProgramUIType = DryerProgramUIType.STANDARD;
        }

        // A duration of "90" gives 90; a value that does not parse gives 0, and then the FINISH_AT
        // window is the same as the START_AT one.
        durationInMinutes = Utilities.safeParseInt(selectedProgram.getDuration(), 0);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_style, spinnerOptions);
        binding.spinnerSetType.setAdapter(adapter);
        binding.spinnerSetType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        initializeWithStartAt();
                        break;
                    case 1:
                        initializeWithFinishAt();
                        break;
                }

                renderDateAreaWithArrows();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        binding.navBar.setOnRightButtonClickListener(view -> finish());

        binding.upHourIcon.setOnClickListener(view -> incrementHours());
        binding.downHourIcon.setOnClickListener(view -> decrementHours());

        // The minute arrows get listeners only on models with half-hour steps; on other models
        // they are never wired, and renderDateAreaWithArrows never updates their icons.
        if (ApplianceStatus.instance().dryerModel.supportsDelayHalfHaour()) {
            binding.upMinuteIcon.setOnClickListener(view -> incrementMinutes());
            binding.downMinuteIcon.setOnClickListener(view -> decrementMinutes());
        }

        binding.saveButton.setOnClickListener(view -> saveButtonPressed());
        binding.resetTimeButton.setOnClickListener(view -> {
            // Resetting rebuilds the window from the current time for the active mode, which
            // throws away all arrow presses.
            switch (selectedSetMode) {
                case START_AT:
                    initializeWithStartAt();
                    break;
                case FINISH_AT:
                    initializeWithFinishAt();
                    break;
            }
            renderDateAreaWithArrows();
        });

        initializeWithStartAt();
        renderDateAreaWithArrows();
    }

    private Date lastDateCheck;
    private TimeTicker timeTicker;

    @Override
    protected void onResume() {

        // Seeds the minute comparison, so the first tick shifts the dates only if the minute has
        // changed since the screen resumed.
        lastDateCheck = new Date();

        // A new ticker thread is made on every resume. Its constructor starts it, and onPause
        // stops it. Ticks arrive off the UI thread, so the date shift is posted with
        // runOnUiThread.
        timeTicker = new TimeTicker(1, new TimeTicker.OnTickListener() {
            @Override
            public void onTick() {
                Date now = new Date();

                int currentMinutes = Utilities.getMinutesFromDate(now);
                int lastMinutes = Utilities.getMinutesFromDate(lastDateCheck);
                lastDateCheck = now;

                if (currentMinutes != lastMinutes) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            incrementReferenceTimesByOneMinute();
                        }
                    });
                }
            }
        });

        super.onResume();
    }

    @Override
    protected void onPause() {

        // This only clears the loop flag. The thread ends after its current sleep, so one more
        // onTick can still arrive after the pause.
        timeTicker.stopTimer();

        super.onPause();
    }

    /**
     * With half-hour steps, starting at 10:00 gives minDate and selectedDate of 10:30 and maxDate
     * of 10:00 the next day. Other models use a one-hour lead, which gives 11:00.
     */
    private void initializeWithStartAt() {
        selectedSetMode = SelectedSetMode.START_AT;

        Date now = new Date();

        if (ApplianceStatus.instance().dryerModel.supportsDelayHalfHaour()) {
            minDate = Utilities.shiftDateByMinutes(now, 30);
            maxDate = Utilities.shiftedDateByHours(now, MAX_HOURS);
            selectedDate = Utilities.shiftDateByMinutes(now, 30);
        } else {
            minDate = Utilities.shiftedDateByHours(now, 1);
            maxDate = Utilities.shiftedDateByHours(now, MAX_HOURS);
            selectedDate = Utilities.shiftedDateByHours(now, 1);
        }
    }

    /**
     * Uses the same leads as START_AT, shifted by the program duration. With a 90-minute program
     * at 10:00 on a half-hour model, minDate and selectedDate are 12:00 and maxDate is 11:30 the
     * next day.
     */
    private void initializeWithFinishAt() {
        selectedSetMode = SelectedSetMode.FINISH_AT;

        Date now = new Date();

        if (ApplianceStatus.instance().dryerModel.supportsDelayHalfHaour()) {
            minDate = Utilities.shiftDateByMinutes(now, durationInMinutes + 30);
            maxDate = Utilities.shiftDateByMinutes(now, durationInMinutes + MAX_HOURS * 60);
            selectedDate = Utilities.shiftDateByMinutes(now, durationInMinutes + 30);
        } else {
            minDate = Utilities.shiftDateByMinutes(now, durationInMinutes + 60);
            maxDate = Utilities.shiftDateByMinutes(now, durationInMinutes + MAX_HOURS * 60);
            selectedDate = Utilities.shiftDateByMinutes(now, durationInMinutes + 60);
        }
    }

    /**
     * The arrow steps do no bounds check. Keeping selectedDate inside the window relies on
     * renderDateAreaWithArrows disabling the arrow.
     */
    private void incrementHours() {
        selectedDate = Utilities.shiftedDateByHours(selectedDate, +1);
        renderDateAreaWithArrows();
    }

    private void decrementHours() {
        selectedDate = Utilities.shiftedDateByHours(selectedDate, -1);
        renderDateAreaWithArrows();
    }

    private void incrementMinutes() {
        selectedDate = Utilities.shiftDateByMinutes(selectedDate, +30);
        renderDateAreaWithArrows();
    }

    private void decrementMinutes() {
        selectedDate = Utilities.shiftDateByMinutes(selectedDate, -30);
        renderDateAreaWithArrows();
    }

    /**
     * The hour arrows are enabled when the whole-hour difference to the bound is positive, and the
     * minute arrows when the minute difference is positive. When selectedDate equals minDate, both
     * down differences are 0, so both down arrows are disabled.
     */
    private void renderDateAreaWithArrows() {

        binding.tvOra.setText(hoursSDF.format(selectedDate));
        binding.tvMinuto.setText(minutesSDF.format(selectedDate));

        int hDiffUpMax = Utilities.hoursDifferenceBetweenTwoDates(selectedDate, maxDate);
        int hDiffDownMin = Utilities.hoursDifferenceBetweenTwoDates(minDate, selectedDate);

        int minDiffUpMax = Utilities.minutesDifferenceBetweenTwoDates(selectedDate, maxDate);
        int minDiffDownMin = Utilities.minutesDifferenceBetweenTwoDates(minDate, selectedDate);

        boolean hourUpEnabled = (hDiffUpMax > 0);
        boolean hourDownEnabled = (hDiffDownMin > 0);

        boolean minuteUpEnabled = (minDiffUpMax > 0);
        boolean minuteDownEnabled = (minDiffDownMin > 0);

        renderHourUpButtonIcon(hourUpEnabled);
        renderHourDownButtonIcon(hourDownEnabled);

        if (ApplianceStatus.instance().dryerModel.supportsDelayHalfHaour()) {
            renderMinutesUpButtonIcon(minuteUpEnabled);
            renderMinutesDownButtonIcon(minuteDownEnabled);
        }
    }

    /**
     * When isCandy() is true, the c_ drawables are used instead of the h_ ones; the other three
     * arrow methods make the same choice.
     */
    private void renderHourUpButtonIcon(boolean enabled) {
        int icon = R.drawable.h_bt_arrow_up;
        if (TumbleDryerManager.getInstance().isCandy()) {
            icon = R.drawable.c_bt_arrow_up;
        }

        renderButtonIcon(binding.upHourIcon, icon, enabled);
    }

    private void renderHourDownButtonIcon(boolean enabled) {
        int icon = R.drawable.h_bt_arrow_dw;
        if (TumbleDryerManager.getInstance().isCandy()) {
            icon = R.drawable.c_bt_arrow_dw;
        }

        renderButtonIcon(binding.downHourIcon, icon, enabled);
    }

    private void renderMinutesUpButtonIcon(boolean enabled) {
        int icon = R.drawable.h_bt_arrow_up;
        if (TumbleDryerManager.getInstance().isCandy()) {
            icon = R.drawable.c_bt_arrow_up;
        }

        renderButtonIcon(binding.upMinuteIcon, icon, enabled);
    }

    private void renderMinutesDownButtonIcon(boolean enabled) {
        int icon = R.drawable.h_bt_arrow_dw;
        if (TumbleDryerManager.getInstance().isCandy()) {
            icon = R.drawable.c_bt_arrow_dw;
        }

        renderButtonIcon(binding.downMinuteIcon, icon, enabled);
    }

    /**
     * A disabled arrow also gets the transparent shape as its image, not just setEnabled(false).
     */
    private void renderButtonIcon(ImageView button, int icon, boolean enabled) {

        button.setEnabled(enabled);
        button.setImageResource(enabled ? icon : R.drawable.bt_arrow_transparent_shape);
    }

    /**
     * All three dates move together, so their distances from each other and from the current time
     * stay fixed as the clock advances.
     */
    private void incrementReferenceTimesByOneMinute() {
        minDate = Utilities.shiftDateByMinutes(minDate, 1);
        maxDate = Utilities.shiftDateByMinutes(maxDate, 1);
        selectedDate = Utilities.shiftDateByMinutes(selectedDate, 1);

        renderDateAreaWithArrows();
    }

    private void saveButtonPressed() {

        // When the dryer cannot start a program, StartingBlockedActivity is shown and nothing is
        // saved or sent.
        if (ApplianceStatus.canDryerStartProgram()) {
        } else {
            startNewActivity(StartingBlockedActivity.class);
            return;
        }

        // data pentru inceperea progamului
        Date startDate = null;
        // In FINISH_AT mode, a 14:00 finish with a 90-minute program gives a 12:30 start.
        switch (selectedSetMode) {
            case START_AT:
                startDate = selectedDate;
                break;
            case FINISH_AT:
                startDate = Utilities.shiftDateByMinutes(selectedDate, -durationInMinutes);
                break;
        }

        Date startDateForAPI = startDate;

        // Older models shift back by whole hours and new models by minutes. For example, if
        // minutesDifferenceBetweenTwoDates returns 150, startDate is moved 151 minutes earlier for
        // the API, while startDate itself stays as the displayed start.
        if (!ApplianceStatus.instance().dryerModel.isNewModel()) {
            startDateForAPI = Utilities.shiftedDateByHours(startDate, - (Utilities.hoursDifferenceBetweenTwoDates(new Date(), startDate) + 1));
        } else {
            startDateForAPI = Utilities.shiftDateByMinutes(startDate, - (Utilities.minutesDifferenceBetweenTwoDates(new Date(), startDate) + 1));
        }

        // The options sent to AsyncStartProgram come from the user's selection, while the stored
        // selection below is built from the program's own defaults.
        if (userSelectedProgram != null) {
            isAnticreaseEnabled = userSelectedProgram.isAnticreaseEnabled();
            isBestironingEnabled = userSelectedProgram.isBestironingEnabled();
            isDryLevel = userSelectedProgram.getDryLevel();
            timingValue = Utilities.safeParseInt(String.valueOf(userSelectedProgram.getTimingValue()), 0);
        }

        UserSelectedProgram.updateUserSelectedProgram(selectedProgram, dryerProgramUIType, selectedProgram.isProgramAnticreaseEnabled(), selectedProgram.isProgramBestironingEnabled(), selectedProgram.getDefault_drying_level(), Utilities.safeParseInt(selectedProgram.getDefault_time_level(), 0), true, startDateForAPI, startDate);

        AsyncStartProgram asyncStartProgram = new AsyncStartProgram(getBaseContext(), selectedProgram, dryerProgramUIType, isAnticreaseEnabled, isBestironingEnabled, isDryLevel, timingValue, true, startDateForAPI, startDate);
        asyncStartProgram.execute();

        // The activity closes right after starting the task and does not wait for its result.
        finish();
    }

    /**
     * The thread calls the listener every tickInterval seconds until stopTimer is called. It
     * starts itself in its constructor, and after an interrupted sleep it logs the error and still
     * ticks.
     */
    private static class TimeTicker extends Thread {

        private boolean shouldContinue;
        private int tickInterval;
        private OnTickListener onTickListener;

        TimeTicker(int tickInterval, OnTickListener onTickListener) {
            this.tickInterval = tickInterval;
            this.onTickListener = onTickListener;
            this.shouldContinue = true;
            this.start();
        }

        public void stopTimer() {
            this.shouldContinue = false;
        }

        @Override
        public void run() {
            while (shouldContinue) {
                try {
                    Thread.sleep(tickInterval * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                onTickListener.onTick();
            }
        }

        interface OnTickListener {
            void onTick();
        }
    }
}
