/*
 * A settings screen for a weekly reminder, with an enable switch, seven day toggles and hour and
 * minute pickers; every change is written to Preferences as soon as it happens. Each day tap
 * stores a flag under "WASHER_REMINDER_" plus the Calendar day-of-week number, the same key form
 * nextAlarm reads. onCreateView obtains Preferences, which onViewCreated and onStop depend on.
 * onStop calls triggerAlarmManager when the reminder is enabled. The static nextAlarm computes the
 * next enabled day at the chosen time.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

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
import it.pelralix.core.dishwasher.nautilus.manager.Preferences;

import java.util.Calendar;

public class AbWasherReminderFragment extends Fragment
{
	private static final String TAG = "NautilusWasherReminderActivity";

	/**
	 * Assigned in onCreateView; onViewCreated, the listeners and onStop all read it, so it is null
	 * before that.
	 */
	protected Preferences mPreferences;

	/**
	 * Display strings "00" to "23" and "00" to "59", filled in onViewCreated; the array lengths
	 * also set the pickers' maximum values.
	 */
	private String mHours[] = new String[24];
	private String mMinutes[] = new String[60];

	@Override
	public void onStop()
	{
		// Reads the saved flag, so switching the reminder off before leaving skips the trigger.
		if (mPreferences.getBoolean("WASHER_REMINDER_ENABLE"))
		{
			triggerAlarmManager();
		}

		super.onStop();
	}

	//region + lifeCycle methods ########################################################################

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
        stopAlarmManager();

		mPreferences = Preferences.getInstance(getActivity());

		View view = inflater.inflate(R.layout.fragment_ab_washer_reminder, container, false);

	 	return view;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
        super.onViewCreated(view, savedInstanceState);

        SwitchCompat reminderReminderSwitch = view.findViewById(R.id.active_reminder_switch);
        reminderReminderSwitch.setChecked(mPreferences.getBoolean("WASHER_REMINDER_ENABLE"));

        final LinearLayout activeReminder = view.findViewById(R.id.active_reminder);

        // INVISIBLE hides the settings but keeps their space in the layout, unlike GONE.
        if (mPreferences.getBoolean("WASHER_REMINDER_ENABLE")) activeReminder.setVisibility(View.VISIBLE);
        else activeReminder.setVisibility(View.INVISIBLE);

		reminderReminderSwitch.setOnCheckedChangeListener((button, isChecked) ->
        {
            // Saved on every toggle, so the flag is current when onStop reads it.
            mPreferences.set("WASHER_REMINDER_ENABLE", isChecked);

            if (isChecked) activeReminder.setVisibility(View.VISIBLE);
            else activeReminder.setVisibility(View.INVISIBLE);
        });


        final ImageView imgMonday = view.findViewById(R.id.active_reminder_monday_img);
	    final ImageView imgTuesday = view.findViewById(R.id.active_reminder_tuesday_img);
        final ImageView imgWednesday = view.findViewById(R.id.active_reminder_wednesday_img);
        final ImageView imgThursday = view.findViewById(R.id.active_reminder_thursday_img);
        final ImageView imgFriday = view.findViewById(R.id.active_reminder_friday_img);
        final ImageView imgSaturday = view.findViewById(R.id.active_reminder_saturday_img);
        final ImageView imgSunday = view.findViewById(R.id.active_reminder_sunday_img);

        // Each day indicator starts visible exactly when its stored flag is true.
        loadVisibility(imgMonday, mPreferences.getBoolean(Preferences.WASHER_REMINDER_MONDAY));
        loadVisibility(imgTuesday, mPreferences.getBoolean(Preferences.WASHER_REMINDER_TUESDAY));
        loadVisibility(imgWednesday, mPreferences.getBoolean(Preferences.WASHER_REMINDER_WEDNESDAY));
        loadVisibility(imgThursday, mPreferences.getBoolean(Preferences.WASHER_REMINDER_THURSDAY));
        loadVisibility(imgFriday, mPreferences.getBoolean(Preferences.WASHER_REMINDER_FRIDAY));
        loadVisibility(imgSaturday, mPreferences.getBoolean(Preferences.WASHER_REMINDER_SATURDAY));
        loadVisibility(imgSunday, mPreferences.getBoolean(Preferences.WASHER_REMINDER_SUNDAY));

	    final View daysMonday = view.findViewById(R.id.active_reminder_monday);
        final View daysTuesday = view.findViewById(R.id.active_reminder_tuesday);
        final View daysWednesday = view.findViewById(R.id.active_reminder_wednesday);
        final View daysThursday = view.findViewById(R.id.active_reminder_thursday);
        final View daysFriday = view.findViewById(R.id.active_reminder_friday);
        final View daysSaturday = view.findViewById(R.id.active_reminder_saturday);
        final View daysSunday = view.findViewById(R.id.active_reminder_sunday);

        // Calendar.MONDAY is 2, so this writes the key "WASHER_REMINDER_2"; Sunday, which is 1,
        // writes "WASHER_REMINDER_1".
        daysMonday.setOnClickListener(view1 -> setVisibility(imgMonday,  String.valueOf(Calendar.MONDAY)));
        daysTuesday.setOnClickListener(view1 -> setVisibility(imgTuesday, String.valueOf(Calendar.TUESDAY)));
        daysWednesday.setOnClickListener(view1 -> setVisibility(imgWednesday, String.valueOf(Calendar.WEDNESDAY)));
        daysThursday.setOnClickListener(view1 -> setVisibility(imgThursday, String.valueOf(Calendar.THURSDAY)));
        daysFriday.setOnClickListener(view1 -> setVisibility(imgFriday, String.valueOf(Calendar.FRIDAY)));
        daysSaturday.setOnClickListener(view1 -> setVisibility(imgSaturday, String.valueOf(Calendar.SATURDAY)));
        daysSunday.setOnClickListener(view1 -> setVisibility(imgSunday, String.valueOf(Calendar.SUNDAY)));

        for(int i = 0;i < mHours.length;i ++)
        {
            // "%02d" pads to two digits, so 5 becomes "05".
            mHours[i] = String.format("%02d", i);
        }

        NumberPicker hourPicker = view.findViewById(R.id.hours_picker);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(mHours.length - 1);
        // The picker index equals the hour number, so the stored value is the hour itself, from 0
        // to 23.
        hourPicker.setValue(mPreferences.getInt("WASHER_REMINDER_HOUR"));
        // The displayed array must hold max minus min plus one entries, which is 24 here.
        hourPicker.setDisplayedValues(mHours);
        hourPicker.setOnValueChangedListener((numberPicker, oldValue, newValue) ->
        {
            mPreferences.set("WASHER_REMINDER_HOUR", newValue);
        });

        for(int i = 0;i < mMinutes.length;i ++)
        {
            mMinutes[i] = String.format("%02d", i);
        }

        NumberPicker minutesPicker = view.findViewById(R.id.minutes_picker);
        minutesPicker.setMinValue(0);
        minutesPicker.setMaxValue(mMinutes.length - 1);
        // Same scheme as the hours: the index is the minute, from 0 to 59.
        minutesPicker.setValue(mPreferences.getInt("WASHER_REMINDER_MINUTE"));
        minutesPicker.setDisplayedValues(mMinutes);
        minutesPicker.setOnValueChangedListener((numberPicker, oldValue, newValue) ->
        {
            mPreferences.set("WASHER_REMINDER_MINUTE", newValue);
        });

	}

	/**
	 * The indicator's own visibility is the toggle state, so the flag written matches what the
	 * user now sees; this holds only because loadVisibility set it from the stored flag first.
	 */
	private void setVisibility(ImageView view, String key)
    {
	    if (view.getVisibility() == View.GONE)
        {
            view.setVisibility(View.VISIBLE);
            mPreferences.set("WASHER_REMINDER_" + key, true);
        }
	    else
        {
            view.setVisibility(View.GONE);
            mPreferences.set("WASHER_REMINDER_" + key, false);
        }
    }

    private void loadVisibility(ImageView view, boolean value)
    {
        if (value) view.setVisibility(View.VISIBLE);
        else view.setVisibility(View.GONE);
    }

	//endregion ########################################################################################



	//region + stopAlarmManager  ######################################################################################

	public void stopAlarmManager()
    {

    }

    public void triggerAlarmManager()
    {

    }

	/**
	 * Builds today's date at the saved hour and minute with seconds zeroed, then walks forward one
	 * day at a time looking for an enabled weekday whose moment is still in the future.
	 */
	public static Calendar nextAlarm (Context context)
	{
		Preferences preferences = Preferences.getInstance(context);

        Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, preferences.getInt("WASHER_REMINDER_HOUR"));
		calendar.set(Calendar.MINUTE, preferences.getInt("WASHER_REMINDER_MINUTE"));
		calendar.set(Calendar.SECOND, 0);

		// Eight steps cover today and the next seven days, so today's weekday is found again a
		// week later if its time has passed. For example, with only Monday enabled, at Monday
		// 10:00 and a set time of 08:00, step 0 is past and step 7 returns next Monday at 08:00.
		// If no day matches, the current moment is returned.
		for (int i = 0; i < 8;i ++)
        {
            // DAY_OF_WEEK gives 1 to 7, matching the key suffixes the day toggles write.
            if (preferences.getBoolean("WASHER_REMINDER_" + calendar.get(Calendar.DAY_OF_WEEK)))
            {
                // Must be strictly later than now, so a time equal to the present is skipped.
                if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis())
                {
                    return calendar;
                }
            }

            // Adding to DAY_OF_MONTH rolls over month and year ends correctly.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, preferences.getInt("WASHER_REMINDER_HOUR"));
        calendar.set(Calendar.MINUTE, preferences.getInt("WASHER_REMINDER_MINUTE"));
        calendar.set(Calendar.SECOND, 0);

		return Calendar.getInstance();
	}
	//endregion ########################################################################################



}
