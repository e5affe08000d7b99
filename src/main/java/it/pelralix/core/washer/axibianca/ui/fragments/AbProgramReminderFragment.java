/*
 * A fragment for editing the reminder of one washing program: an on/off switch, a time, a
 * frequency (none, weekly, monthly or yearly) and the options for that frequency. getInstance
 * seeds the fields from the server's scheduled event before any view exists. onViewCreated binds
 * the views, calls init to build the lookup tables, restores any existing rules and wires one
 * dialog per row. Each dialog callback writes into the fields, into the shared PushSchedulerRules
 * and, for most rows, sets the dirty flag. After confirm, the host calls updateNotification, which
 * schedules or deletes the notification through WasherReminderService.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.shared.scheduler.PushSchedulerRules;
import it.pelralix.core.shared.scheduler.ScheduledEventModelServer;
import it.pelralix.core.shared.utils.BitMask;
import it.pelralix.core.washer.axibianca.helper.DialogHelper;
import it.pelralix.core.washer.axibianca.services.reminder.WasherReminderService;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AbProgramReminderFragment extends Fragment {

    /**
     * Whether the reminder is enabled; getInstance sets it, it seeds the switch, and the switch
     * listener keeps it updated.
     */
    private boolean active;
    /**
     * Index 0..6 into snoozeArray, Sunday first, so it lines up with Calendar.DAY_OF_WEEK minus
     * one; buildDate uses it to pick the weekday when the rules have no cadency frequency.
     */
    private int mSnooze;
    private int mHour;
    private int mMinute;
    /**
     * Index into frequencyArray and cadencyValues: 0 none, 1 weekly, 2 monthly, 3 yearly.
     */
    private int mFrequency;
    /**
     * Seven-bit day set; by the getDay mapping, bit 0 is Sunday and bit 6 is Saturday.
     */
    private int mDaysBitmask;
    /**
     * Four-bit week set; by the getEvery mapping, bit 0 is the first week and bit 3 the last.
     */
    private int mEveryBitmask;
    /**
     * Index into onWeeklyArray when mFrequency is 2 (monthly), otherwise into onMontlyArray
     * (yearly).
     */
    private int mOn;
    private String[] snoozeArray;
    private String[] frequencyArray;
    private String[] onWeeklyArray;
    private String[] onMontlyArray;

    /**
     * Lists filled by init in the same order as the matching string arrays, so a dialog's selected
     * index maps straight to a rule value.
     */
    private List<PushSchedulerRules.Cadency> cadencyValues;
    private List<BitMask> dayValues;
    private List<BitMask> monthValues;
    private List<Integer> snoozeValues;

    private TextView mReminderTime;
    private TextView mReminderFrequency;
    private TextView mReminderDays;
    private TextView mReminderSnooze;
    private TextView mReminderEvery;
    private TextView mReminderOn;

    private View mReminderTimeContainer;
    private View mReminderFrequencyContainer;
    private View mReminderDaysContainer;
    private View mReminderSnoozeContainer;
    private View mReminderEveryContainer;
    private View mReminderOnContainer;
    private View mReminderParametersContainer;
    private SwitchCompat mReminderSwitch;
    private View mReminderContainer;

    private Listener mListener;

    private String programName;
    /**
     * Rules object that the dialog callbacks change in place and that getPushSchedulerRules hands
     * to the scheduler.
     */
    private PushSchedulerRules pushSchedulerRules;

    /**
     * Set by user edits so that updateNotification can skip rescheduling an enabled reminder
     * nobody touched.
     */
    private boolean dirty;

    /**
     * Instances come only from getInstance, which fills the fields directly instead of through
     * arguments.
     */
    private AbProgramReminderFragment() {}

    public static AbProgramReminderFragment getInstance(String extraProgramName, ScheduledEventModelServer scheduledEventModelServer, Calendar calendar, Listener listener) {
        AbProgramReminderFragment fragment = new AbProgramReminderFragment();
        fragment.programName = extraProgramName;
        fragment.mListener = listener;
        fragment.dirty = false;
        // No event on the server: start from empty rules with the reminder off.
        if (scheduledEventModelServer == null) {
            fragment.pushSchedulerRules = new PushSchedulerRules();
            fragment.active = false;
        } else if (scheduledEventModelServer.getScheduling_rules() != null) {
            fragment.pushSchedulerRules = new PushSchedulerRules(scheduledEventModelServer.getScheduling_rules());
            fragment.active = true;
        } else {
            // An event without rules is a one-off reminder: mSnooze becomes the weekday of its
            // date, e.g. a Tuesday gives DAY_OF_WEEK 3 and index 2. On a parse failure mSnooze
            // keeps its default 0, Sunday.
            fragment.pushSchedulerRules = new PushSchedulerRules();
            fragment.active = true;
            try {
                Date dated = new SimpleDateFormat("yyyy-MM-dd").parse(scheduledEventModelServer.getScheduled_date());
                Calendar cal = Calendar.getInstance();
                cal.setTime(dated);
                fragment.mSnooze = cal.get(Calendar.DAY_OF_WEEK) - 1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // "HH" formats the 0..23 hour of day, so 15:40 gives mHour 15 and mMinute 40.
        fragment.mHour = Integer.valueOf(new SimpleDateFormat("HH").format(calendar.getTime()));
        fragment.mMinute = calendar.get(Calendar.MINUTE);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ab_program_reminder, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listener
        view.findViewById(R.id.confirm).setOnClickListener(v -> mListener.confirm());
        view.findViewById(R.id.cancel).setOnClickListener(v -> mListener.cancel());

        mReminderSwitch = view.findViewById(R.id.active_reminder_switch);
        mReminderContainer = view.findViewById(R.id.reminder_container);
        mReminderParametersContainer =  view.findViewById(R.id.reminder_parameters_container);
        mReminderTimeContainer =  view.findViewById(R.id.reminder_time_container);
        mReminderTime =  view.findViewById(R.id.reminder_time_value);
        mReminderFrequencyContainer =  view.findViewById(R.id.reminder_frequency_container);
        mReminderFrequency =  view.findViewById(R.id.reminder_frequency_value);
        mReminderDaysContainer =  view.findViewById(R.id.reminder_day_container);
        mReminderDays =  view.findViewById(R.id.reminder_day_value);
        mReminderSnoozeContainer =  view.findViewById(R.id.reminder_snooze_container);
        mReminderSnooze =  view.findViewById(R.id.reminder_snooze_value);
        mReminderEveryContainer =  view.findViewById(R.id.reminder_every_container);
        mReminderEvery =  view.findViewById(R.id.reminder_every_value);
        mReminderOnContainer =  view.findViewById(R.id.reminder_on_container);
        mReminderOn =  view.findViewById(R.id.reminder_on_value);
        mReminderTimeContainer =  view.findViewById(R.id.reminder_time_container);

        // The second call decides the visibility, so the container follows active.
        mReminderContainer.setVisibility(mReminderSwitch.isChecked() ? View.VISIBLE : View.GONE);
        mReminderContainer.setVisibility(active ? View.VISIBLE : View.GONE);
        // The switch is checked before its listener is attached, so setting the initial state does
        // not mark the fragment dirty.
        mReminderSwitch.setChecked(this.active);
        mReminderSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mReminderContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            AbProgramReminderFragment.this.active = isChecked;
            dirty = true;
        });

        // Both parts are padded to two digits, so 7 and 5 show as "07:05".
        mReminderTime.setText(padLeftZero(mHour, 2) + ":" + padLeftZero(mMinute, 2));
        mReminderTimeContainer.setOnClickListener(v -> DialogHelper.showReminderTimeDialog(getActivity(), mHour, mMinute, new TimeReminderListener() {
            @Override
            public void onClick(View v, int hour, int minute) {
                mHour = hour;
                mMinute = minute;
                mReminderTime.setText(padLeftZero(mHour, 2) + ":" + padLeftZero(mMinute, 2));
                dirty = true;
            }
        }));

        // init must run here, after the fragment is attached (it calls getString) and before the
        // lookups below that use cadencyValues, dayValues and the string arrays.
        init();

        // A positive cadency frequency means saved recurrence rules exist. The cadency's list
        // position becomes mFrequency: Weekly 1, Monthly 2, Yearly 3.
        if(pushSchedulerRules.getCadencyFrequency() > 0) {
            mFrequency = cadencyValues.indexOf(pushSchedulerRules.getCadency());
            if(pushSchedulerRules.getCadency().equals(PushSchedulerRules.Cadency.Weekly)) {
                // loadDay also writes the mask back into the rules and fills the days label.
                mDaysBitmask = (int) pushSchedulerRules.getDays().getValue();
                loadDay(mDaysBitmask);
            } else if(pushSchedulerRules.getCadency().equals(PushSchedulerRules.Cadency.Monthly)) {
                // Monthly rules store a week mask plus one weekday; the loop finds that weekday's
                // index in dayValues for mOn.
                mEveryBitmask = (int) pushSchedulerRules.getWeeks().getValue();
                loadWeek(mEveryBitmask);
                // Scanning downward leaves mOn at the lowest matching index; with no match mOn
                // keeps its current value.
                for(int i = dayValues.size() - 1; i >= 0; i--) {
                    if(dayValues.get(i).getValue() == pushSchedulerRules.getDays().getValue()) {
                        mOn = i;
                    }
                }
            } else if(pushSchedulerRules.getCadency().equals(PushSchedulerRules.Cadency.Yearly)) {
                // Yearly rules store a week mask plus one month; its index in monthValues becomes
                // mOn.
                mEveryBitmask = (int) pushSchedulerRules.getWeeks().getValue();
                loadWeek(mEveryBitmask);
                for(int i = monthValues.size() - 1; i >= 0; i--) {
                    if(monthValues.get(i).getValue() == pushSchedulerRules.getMonths().getValue()) {
                        mOn = i;
                    }
                }
            }
            // force is false so the restored mOn and mEveryBitmask are not reset to zero.
            loadVisibilityByFrequency(mFrequency, false);
        } else {
            // No saved cadency: mFrequency is still its default 0, so only the one-off weekday row
            // shows.
            loadVisibilityByFrequency(mFrequency, true);
        }
        mReminderFrequency.setText(frequencyArray[mFrequency]);
        mReminderFrequencyContainer.setOnClickListener(v -> DialogHelper.showReminderDialog(getActivity(), getString(R.string.WM_RAPIDO_WASHING_REMINDER_FREQUENCY), frequencyArray, mFrequency, new ReminderListener() {
            @Override
            public void onClick(View v, int value) {
                mFrequency = value;
                mReminderFrequency.setText(frequencyArray[value]);
                // Index 0 maps to null, so choosing "none" leaves the rules' cadency and cadency
                // frequency as they were. Other choices set a cadency with frequency 1.
                if(cadencyValues.get(value) != null) {
                    pushSchedulerRules.setCadency(cadencyValues.get(value));
                    pushSchedulerRules.setCadencyFrequency(1);
                }
                // force is true, so switching to monthly or yearly clears the previous "every" and
                // "on" choices.
                loadVisibilityByFrequency(value, true);
                dirty = true;
            }
        }));

        // loadDay stores the chosen mask in mDaysBitmask and in the rules and refreshes the label;
        // this callback does not set dirty.
        mReminderDaysContainer.setOnClickListener(v -> DialogHelper.showReminderDaysDialog(getActivity(), mDaysBitmask, new ReminderListener() {
            @Override
            public void onClick(View v, int value) {
                loadDay(value);
            }
        }));

        // mSnooze is 0..6 here, either 0 by default or taken from the scheduled date.
        mReminderSnooze.setText(snoozeArray[mSnooze]);
        mReminderSnoozeContainer.setOnClickListener(v -> DialogHelper.showReminderDialog(getActivity(), getString(R.string.GEN_SNOOZE), snoozeArray, mSnooze, new ReminderListener() {
            @Override
            public void onClick(View v, int value) {
                mSnooze = value;
                mReminderSnooze.setText(snoozeArray[mSnooze]);
                dirty = true;
            }
        }));

        mReminderEveryContainer.setOnClickListener(v -> DialogHelper.showReminderWeeksDialog(getActivity(), mEveryBitmask, new ReminderListener() {
            @Override
            public void onClick(View v, int value) {
                loadWeek(value);
                dirty = true;
            }
        }));

        // Frequency 2 is monthly, whose "on" value is a weekday; any other value uses month names.
        if(mFrequency == 2) {
            mReminderOn.setText(onWeeklyArray[mOn]);
        } else {
            mReminderOn.setText(onMontlyArray[mOn]);
        }
        // The title and option list are chosen when the row is clicked, so they follow the
        // frequency selected at that moment.
        mReminderOnContainer.setOnClickListener(v -> DialogHelper.showReminderDialog(getActivity(), getString(mFrequency == 2 ? R.string.WM_RAPIDO_WASHING_REMINDER_DAY : R.string.WM_RAPIDO_WASHING_REMINDER_MONTH), mFrequency == 2 ? onWeeklyArray : onMontlyArray, mOn, new ReminderListener() {
            @Override
            public void onClick(View v, int value) {
                mOn = value;
                if(mFrequency == 2) {
                    mReminderOn.setText(onWeeklyArray[value]);
                    // Monthly: the chosen weekday becomes the rules' day set.
                    pushSchedulerRules.setDays(dayValues.get(mOn));
                } else {
                    mReminderOn.setText(onMontlyArray[value]);
                    // Yearly: the chosen month becomes the rules' month set, and the day set is
                    // fixed to Saturday.
                    pushSchedulerRules.setMonths(monthValues.get(mOn));
                    pushSchedulerRules.setDays(PushSchedulerRules.Day.Saturday.toBitMask());
                }
                dirty = true;
            }
        }));
    }

    /**
     * Builds the parallel value lists and display arrays. Their orders must match: dayValues and
     * snoozeArray run Sunday to Saturday, cadencyValues matches frequencyArray, and monthValues
     * matches onMontlyArray.
     */
    private void init() {
        dayValues = new ArrayList<>();
        dayValues.add(PushSchedulerRules.Day.Sunday.toBitMask());
        dayValues.add(PushSchedulerRules.Day.Monday.toBitMask());
        dayValues.add(PushSchedulerRules.Day.Tuesday.toBitMask());
        dayValues.add(PushSchedulerRules.Day.Wednesday.toBitMask());
        dayValues.add(PushSchedulerRules.Day.Thursday.toBitMask());
        dayValues.add(PushSchedulerRules.Day.Friday.toBitMask());
        dayValues.add(PushSchedulerRules.Day.Saturday.toBitMask());

        snoozeValues = new ArrayList<>();
        snoozeValues.add(1);
        snoozeValues.add(2);
        snoozeValues.add(3);
        snoozeValues.add(4);
        snoozeValues.add(5);
        snoozeValues.add(6);
        snoozeValues.add(7);

        frequencyArray = new String[] { getString(R.string.WM_RAPIDO_WASHING_REMINDER_NONE), getString(R.string.WM_RAPIDO_WASHING_REMINDER_WEEKLY), getString(R.string.WM_RAPIDO_WASHING_REMINDER_MONTHLY), getString(R.string.WM_RAPIDO_WASHING_REMINDER_ANNUALLY) };

        snoozeArray = new String[] {
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_SUN),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_MON),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_TUE),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_WED),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_THU),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_FRI),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_SAT)
        };

        cadencyValues = new ArrayList<>();
        // The null entry keeps index 0 for "none", so indexes line up with frequencyArray.
        cadencyValues.add(null);
        cadencyValues.add(PushSchedulerRules.Cadency.Weekly);
        cadencyValues.add(PushSchedulerRules.Cadency.Monthly);
        cadencyValues.add(PushSchedulerRules.Cadency.Yearly);

        onWeeklyArray = new String[] {
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_SUN),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_MON),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_TUE),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_WED),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_THU),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_FRI),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_SAT)
        };

        onMontlyArray = new String[] {
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_JANUARY),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_FEBRUARY),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_MARCH),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_APRIL),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_MAY),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_JUNE),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_JULY),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_AUGUST),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_SEPTEMBER),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_OCTOBER),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_NOVEMBER),
                getString(R.string.WM_RAPIDO_WASHING_REMINDER_DECEMBER)
        };

        monthValues = new ArrayList<>();
        monthValues.add(PushSchedulerRules.Month.January.toBitMask());
        monthValues.add(PushSchedulerRules.Month.February.toBitMask());
        monthValues.add(PushSchedulerRules.Month.March.toBitMask());
        monthValues.add(PushSchedulerRules.Month.April.toBitMask());
        monthValues.add(PushSchedulerRules.Month.May.toBitMask());
        monthValues.add(PushSchedulerRules.Month.June.toBitMask());
        monthValues.add(PushSchedulerRules.Month.July.toBitMask());
        monthValues.add(PushSchedulerRules.Month.August.toBitMask());
        monthValues.add(PushSchedulerRules.Month.September.toBitMask());
        monthValues.add(PushSchedulerRules.Month.October.toBitMask());
        monthValues.add(PushSchedulerRules.Month.November.toBitMask());
        monthValues.add(PushSchedulerRules.Month.December.toBitMask());
    }

    /**
     * Stores the day mask and writes it into the rules, then builds the label. 127 is all seven
     * bits (every day), 62 is bits 1 to 5 (Monday to Friday) and 65 is bits 0 and 6 (Sunday and
     * Saturday).
     */
    private void loadDay(int value) {
        mDaysBitmask = value;
        pushSchedulerRules.setDays(new BitMask(mDaysBitmask));
        if(value == 127) {
            mReminderDays.setText(getString(R.string.WM_RAPIDO_WASHING_REMINDER_EVERY_DAY));
        } else if(value == 62) {
            mReminderDays.setText(getString(R.string.WM_RAPIDO_WASHING_REMINDER_INFRA));
        } else if(value == 65) {
            mReminderDays.setText(getString(R.string.WM_RAPIDO_WASHING_REMINDER_WEEK));
        } else {
            StringBuffer sb = new StringBuffer();
            // The mask becomes a 7-character binary string split into single characters, with
            // array[0] the highest bit. For example, 5 gives "0000101", so positions 6 and 4 are
            // set, which are Sunday and Tuesday.
            String[] array = padLeftZero(value, 2, 7).split("(?!^)");
            int i = array.length - 1;
            // Walking from the last position to the first lists the days Sunday first; each name
            // carries a trailing comma.
            while (i >= 0) {
                sb.append(getDay(i, Integer.valueOf(array[i])));
                i--;
            }
            // The trailing comma is removed; an empty buffer means no day is set, so the label
            // shows "none".
            if (sb.length() > 1) {
                mReminderDays.setText(sb.substring(0, sb.length() - 1));
            } else {
                mReminderDays.setText(getString(R.string.WM_RAPIDO_WASHING_REMINDER_NONE));
            }
        }
    }

    /**
     * Stores the week mask in mEveryBitmask and in the rules and builds the label; 15 has all four
     * bits set and shows "all weeks".
     */
    private void loadWeek(int value) {
        mEveryBitmask = value;
        pushSchedulerRules.setWeeks(new BitMask(mEveryBitmask));
        if(value == 15) {
            mReminderEvery.setText(getString(R.string.WM_RAPIDO_WASHING_REMINDER_ALL_WEEKS));
        } else {
            String[] array;
            String text = "";
            // The value becomes a 4-character binary string with array[0] the highest bit. For
            // example, 5 gives "0101", so the label reads third and first, comma-joined, followed
            // by the week word.
            array = padLeftZero(value, 2, 4).split("(?!^)");
            for(int i = 0; i < array.length; i++) {
                text += getEvery(i, Integer.valueOf(array[i]));
            }
            if (text.length() > 1) {
                mReminderEvery.setText(text.substring(0, text.length() - 1) + " " + getString(R.string.WM_RAPIDO_WASHING_REMINDER_WEEK));
            } else {
                mReminderEvery.setText(getString(R.string.WM_RAPIDO_WASHING_REMINDER_NONE));
            }
        }
    }

    /**
     * Chooses which rows show for a frequency index: 0 shows the single weekday row, 1 shows the
     * days row, 2 and 3 show the parameters block. With force, the "every" and "on" fields and
     * their labels are reset.
     */
    private void loadVisibilityByFrequency(int value, boolean force) {
        if(value == 0) {
            mReminderSnoozeContainer.setVisibility(View.VISIBLE);
            mReminderDaysContainer.setVisibility(View.GONE);
            mReminderParametersContainer.setVisibility(View.GONE);
        }
        else if(value == 1) {
            mReminderDaysContainer.setVisibility(View.VISIBLE);
            mReminderSnoozeContainer.setVisibility(View.GONE);
            mReminderParametersContainer.setVisibility(View.GONE);
        } else {
            mReminderDaysContainer.setVisibility(View.GONE);
            mReminderSnoozeContainer.setVisibility(View.GONE);
            mReminderParametersContainer.setVisibility(View.VISIBLE);
            if(force) {
                mReminderOn.setText(getString(R.string.WM_RAPIDO_WASHING_REMINDER_NONE));
                mReminderEvery.setText(getString(R.string.WM_RAPIDO_WASHING_REMINDER_NONE));
                mOn = 0;
                mEveryBitmask = 0;
            }
        }
    }

    /**
     * Writes the value in the given radix and left-pads it to the given width. The %Ns format pads
     * with spaces, which then become zeros: 5, radix 2, width 7 gives "0000101". Longer strings
     * are not cut.
     */
    private String padLeftZero(int value, int radix, int format) {
        return String.format("%1$" + format + "s", Integer.toString(value, radix)).replace(' ', '0');
    }

    /**
     * Decimal form, used for the two-digit time label.
     */
    private String padLeftZero(int value, int format) {
        return padLeftZero(value, 10, format);
    }

    /**
     * Maps a position in the 7-character binary day string to a day name plus comma when that
     * digit is 1. Position 0 is the highest bit (Saturday) and position 6 the lowest (Sunday).
     */
    private String getDay(int i, int b) {
        switch (i) {
            case 0:
                return b == 1 ? getString(R.string.WM_RAPIDO_WASHING_REMINDER_SAT) + "," : "";
            case 1:
                return b == 1 ? getString(R.string.WM_RAPIDO_WASHING_REMINDER_FRI) + ","  : "";
            case 2:
                return b == 1 ? getString(R.string.WM_RAPIDO_WASHING_REMINDER_THU) + "," : "";
            case 3:
                return b == 1 ? getString(R.string.WM_RAPIDO_WASHING_REMINDER_WED) + "," : "";
            case 4:
                return b == 1 ? getString(R.string.WM_RAPIDO_WASHING_REMINDER_TUE) + "," : "";
            case 5:
                return b == 1 ? getString(R.string.WM_RAPIDO_WASHING_REMINDER_MON) + "," : "";
            case 6:
                return b == 1 ? getString(R.string.WM_RAPIDO_WASHING_REMINDER_SUN) + "," : "";
            default:
                return "";
        }
    }

    /**
     * Maps a position in the 4-character binary week string to an ordinal plus comma when that
     * digit is 1. Position 0 (highest bit) is the last week and position 3 (lowest bit) the first.
     */
    private String getEvery(int i, int b) {
        switch (i) {
            case 0:
                return b == 1 ? getString(R.string.WM_RAPIDO_WASHING_REMINDER_LAST) + "," : "";
            case 1:
                return b == 1 ? getString(R.string.WM_RAPIDO_WASHING_REMINDER_THIRD) + "," : "";
            case 2:
                return b == 1 ? getString(R.string.WM_RAPIDO_WASHING_REMINDER_SECOND) + "," : "";
            case 3:
                return b == 1 ? getString(R.string.WM_RAPIDO_WASHING_REMINDER_FIRST) + "," : "";
            default:
                return "";
        }
    }

    public String getProgramName() {
        return programName;
    }

    public boolean isReminderOn() {
        return active;
    }

    public PushSchedulerRules getPushSchedulerRules() {
        return pushSchedulerRules;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Builds the notification's start instant: today at mHour:mMinute with zero seconds. When the
     * rules have no cadency frequency, the date first moves forward day by day to the weekday of
     * mSnooze. For example, mSnooze 2 stops on DAY_OF_WEEK 3, Tuesday, and if today already
     * matches, today is kept.
     */
    public Date buildDate() {
        Calendar cal = Calendar.getInstance();
        if(pushSchedulerRules.getCadencyFrequency() == 0) {
            while (cal.get(Calendar.DAY_OF_WEEK) != mSnooze + 1) {
                cal.add(Calendar.DATE, 1);
            }
        }
        cal.set(Calendar.HOUR_OF_DAY, mHour);
        cal.set(Calendar.MINUTE, mMinute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Enabled and edited: schedules with the current rules and buildDate. Enabled and untouched:
     * reports success at once. Disabled: deletes the notification whether or not anything changed.
     * The host activity must be an AbActivity, and the fragment must still be attached.
     */
    public void updateNotification(final String title, final WasherReminderService.Listener listener) {
        if(isReminderOn()) {
            if(isDirty()) {
                WasherReminderService.scheduleNotification(title, getPushSchedulerRules(), buildDate(), getProgramName(), ((AbActivity)getActivity()).getWasher().uid, listener);
            } else {
                listener.success();
            }
        } else {
            WasherReminderService.deleteNofication(((AbActivity)getActivity()).getWasher().uid, getProgramName(), listener);
        }
    }

    /**
     * Host callbacks for the confirm and cancel buttons.
     */
    public interface Listener {
        void confirm();
        void cancel();
    }

    /**
     * Dialog callback carrying a selected index or mask; a plain click forwards with value 0.
     */
    public abstract class ReminderListener implements View.OnClickListener {
        public abstract void onClick(View v, int value);

        @Override
        public void onClick(View v) {
            onClick(v, 0);
        }
    }

    /**
     * Time dialog callback carrying hour and minute; a plain click forwards 0 and 0.
     */
    public abstract class TimeReminderListener implements View.OnClickListener {
        public abstract void onClick(View v, int h, int m);

        @Override
        public void onClick(View v) {
            onClick(v, 0, 0);
        }
    }
}
