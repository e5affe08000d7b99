/*
 * Settings screen for a weekly washing reminder: an on/off switch, seven day toggles, and hour and
 * minute pickers. Each control writes to Preferences as soon as it changes. Day toggles save a
 * boolean under "WASHER_REMINDER_" plus the Calendar day-of-week number, and nextAlarm reads that
 * same key format. onCreateView calls stopAlarmManager before anything else, and onStop calls
 * triggerAlarmManager only while the reminder is enabled. nextAlarm is static and computes the
 * next enabled day at the stored time, needing only a Context.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.manager.Preferences;

import java.util.Calendar;

public class AbWasherReminderFragment extends Fragment {
    private static final String TAG = "AbWasherReminderActivity";

    /**
     * Assigned in onCreateView, before onViewCreated and the listeners read it.
     */
    protected Preferences mPreferences;

    /**
     * Two-digit labels for the pickers, filled in onViewCreated; each index equals the number it
     * displays.
     */
    private String mHours[] = new String[24],
            mMinutes[] = new String[60];

    @Override
    public void onStop() {
        // Reads the saved flag, which the switch listener keeps in step with the switch.
        if (mPreferences.getBoolean("WASHER_REMINDER_ENABLE")) {
            triggerAlarmManager();
        }
        super.onStop();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        stopAlarmManager();

        mPreferences = Preferences.getInstance(getActivity());

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ab_washer_reminder, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SwitchCompat switchCompat = (SwitchCompat) view.findViewById(R.id.active_reminder_switch);
        // The stored state is applied before the listener is attached, so this initial setChecked
        // does not write back to Preferences.
        switchCompat.setChecked(mPreferences.getBoolean("WASHER_REMINDER_ENABLE"));

        final LinearLayout activeLayout = (LinearLayout) view.findViewById(R.id.active_reminder);
        if (mPreferences.getBoolean("WASHER_REMINDER_ENABLE")) {
            activeLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the layout's space, so toggling does not shift the rest of the
            // screen.
            activeLayout.setVisibility(View.INVISIBLE);
        }

        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPreferences.set("WASHER_REMINDER_ENABLE", isChecked);
            if (isChecked) {
                activeLayout.setVisibility(View.VISIBLE);
            } else {
                activeLayout.setVisibility(View.INVISIBLE);
            }
        });


        final ImageView mondayImg = (ImageView) view.findViewById(R.id.active_reminder_monday_img);
        final ImageView tuesdayImg = (ImageView) view.findViewById(R.id.active_reminder_tuesday_img);
        final ImageView wednesdayImg = (ImageView) view.findViewById(R.id.active_reminder_wednesday_img);
        final ImageView thursdayImg = (ImageView) view.findViewById(R.id.active_reminder_thursday_img);
        final ImageView fridayImg = (ImageView) view.findViewById(R.id.active_reminder_friday_img);
        final ImageView saturdayImg = (ImageView) view.findViewById(R.id.active_reminder_saturday_img);
        final ImageView sundayImg = (ImageView) view.findViewById(R.id.active_reminder_sunday_img);

        loadVisibility(mondayImg, mPreferences.getBoolean(Preferences.WASHER_REMINDER_MONDAY));
        loadVisibility(tuesdayImg, mPreferences.getBoolean(Preferences.WASHER_REMINDER_TUESDAY));
        loadVisibility(wednesdayImg, mPreferences.getBoolean(Preferences.WASHER_REMINDER_WEDNESDAY));
        loadVisibility(thursdayImg, mPreferences.getBoolean(Preferences.WASHER_REMINDER_THURSDAY));
        loadVisibility(fridayImg, mPreferences.getBoolean(Preferences.WASHER_REMINDER_FRIDAY));
        loadVisibility(saturdayImg, mPreferences.getBoolean(Preferences.WASHER_REMINDER_SATURDAY));
        loadVisibility(sundayImg, mPreferences.getBoolean(Preferences.WASHER_REMINDER_SUNDAY));

        final View monday = view.findViewById(R.id.active_reminder_monday);
        final View tuesday = view.findViewById(R.id.active_reminder_tuesday);
        final View wednesday = view.findViewById(R.id.active_reminder_wednesday);
        final View thursday = view.findViewById(R.id.active_reminder_thursday);
        final View friday = view.findViewById(R.id.active_reminder_friday);
        final View saturday = view.findViewById(R.id.active_reminder_saturday);
        final View sunday = view.findViewById(R.id.active_reminder_sunday);

        // Each tap flips the checkmark and saves the day under its Calendar number. For example,
        // Monday (Calendar.MONDAY is 2) is stored as "WASHER_REMINDER_2" and Sunday as
        // "WASHER_REMINDER_1".
        monday.setOnClickListener(v -> setVisibility(mondayImg,String.valueOf(Calendar.MONDAY)));
        tuesday.setOnClickListener(v -> setVisibility(tuesdayImg,String.valueOf(Calendar.TUESDAY)));
        wednesday.setOnClickListener(v -> setVisibility(wednesdayImg,String.valueOf(Calendar.WEDNESDAY)));
        thursday.setOnClickListener(v -> setVisibility(thursdayImg,String.valueOf(Calendar.THURSDAY)));
        friday.setOnClickListener(v -> setVisibility(fridayImg,String.valueOf(Calendar.FRIDAY)));
        saturday.setOnClickListener(v -> setVisibility(saturdayImg,String.valueOf(Calendar.SATURDAY)));
        sunday.setOnClickListener(v -> setVisibility(sundayImg,String.valueOf(Calendar.SUNDAY)));


        for (int i = 0; i < mHours.length; i++) {
            // "%02d" zero-pads, so 7 becomes "07".
            mHours[i] = String.format("%02d", i);
        }
        final NumberPicker hoursPicker = (NumberPicker) view.findViewById(R.id.hours_picker);
        hoursPicker.setMinValue(0);
        hoursPicker.setMaxValue(mHours.length - 1);
        // The stored hour is used directly as the picker index, which must lie in 0–23.
        hoursPicker.setValue(mPreferences.getInt("WASHER_REMINDER_HOUR"));
        hoursPicker.setDisplayedValues(mHours);
        // Saved on every scroll step; there is no separate confirm step.
        hoursPicker.setOnValueChangedListener((numberPicker, oldValue, newValue) -> mPreferences.set("WASHER_REMINDER_HOUR", newValue));

        for (int i = 0; i < mMinutes.length; i++) {
            mMinutes[i] = String.format("%02d", i);
        }
        final NumberPicker minutesPicker = (NumberPicker) view.findViewById(R.id.minutes_picker);
        minutesPicker.setMinValue(0);
        minutesPicker.setMaxValue(mMinutes.length - 1);
        minutesPicker.setValue(mPreferences.getInt("WASHER_REMINDER_MINUTE"));
        minutesPicker.setDisplayedValues(mMinutes);
        minutesPicker.setOnValueChangedListener((numberPicker, oldValue, newValue) -> mPreferences.set("WASHER_REMINDER_MINUTE", newValue));


    }

    /**
     * The checkmark's visibility is the toggle state: GONE means off, and the preference is
     * written to match.
     */
    private void setVisibility(ImageView imageView,String name) {
        if (imageView.getVisibility() == View.GONE) {
            imageView.setVisibility(View.VISIBLE);
            mPreferences.set("WASHER_REMINDER_" + name, true);
        } else {
            imageView.setVisibility(View.GONE);
            mPreferences.set("WASHER_REMINDER_" + name, false);
        }
    }

    private void loadVisibility(ImageView imageView, boolean visibility) {
        if (visibility)
            imageView.setVisibility(View.VISIBLE);
        else
            imageView.setVisibility(View.GONE);

    }

    public void triggerAlarmManager() {}
    public void stopAlarmManager() {}

    /**
     * Starts today at the stored hour and minute with seconds set to zero, then checks up to 8
     * consecutive days: today plus the next seven. The eighth check finds a day enabled only today
     * whose time has passed. For example, on Wednesday at 10:00 with 09:00 stored and only
     * Wednesday enabled, the result is next Wednesday at 09:00. Returns null when no day is
     * enabled.
     */
    public static Calendar nextAlarm(Context context) {
        Preferences prefs = Preferences.getInstance(context);

        Calendar nextAlarm = Calendar.getInstance();
        nextAlarm.set(Calendar.HOUR_OF_DAY, prefs.getInt("WASHER_REMINDER_HOUR"));
        nextAlarm.set(Calendar.MINUTE, prefs.getInt("WASHER_REMINDER_MINUTE"));
        nextAlarm.set(Calendar.SECOND, 0);
        for (int i = 0; i < 8; i++) {
            // The key is built from the DAY_OF_WEEK number, matching what setVisibility writes.
            // The time must be strictly after now, so a time equal to now is skipped.
            if (prefs.getBoolean("WASHER_REMINDER_" + nextAlarm.get(Calendar.DAY_OF_WEEK)) && nextAlarm.getTimeInMillis() > Calendar.getInstance().getTimeInMillis())
                return nextAlarm;
            else
                nextAlarm.add(Calendar.DAY_OF_MONTH, 1);
        }
        return null;
    }
}
