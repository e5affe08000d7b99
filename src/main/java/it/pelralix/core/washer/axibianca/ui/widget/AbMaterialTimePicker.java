/*
 * Lets the user pick a time within the next 24 hours through two embedded AbMaterialNumberPicker
 * views, stepping hours by one and minutes by thirty. Each step is first tried on a copy of mTime
 * with seconds cleared and checked against the window from now to now plus 24 hours. Inside the
 * window, mTime moves and mDelay counts the change in half-hour steps; outside, both snap to an
 * edge of the window. After every step the listener receives the live mTime and mDelay.
 */
package it.pelralix.core.washer.axibianca.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import it.pelralix.core.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AbMaterialTimePicker extends FrameLayout {
    private Context mContext;
    private AbMaterialNumberPicker mHoursPicker;
    private AbMaterialNumberPicker mMinutesPicker;
    /**
     * Selected time, starting at construction time; it is the same object that getTime returns and
     * the listener receives, so outside changes to it also change the picker's state.
     */
    private Calendar mTime = Calendar.getInstance();
    /**
     * Signed count of half-hour steps: minute steps change it by one, hour steps by two, and a
     * step past the end of the window sets it to 48.
     */
    private int mDelay;
    private SelectionListener mListener;

    public AbMaterialTimePicker(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AbMaterialTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AbMaterialTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void notifyUI() {
        if (mListener != null) {
            mListener.onTimeSelected(mTime, mDelay);
        }
    }

    public void setListener(SelectionListener listener) {
        mListener = listener;
    }

    public interface SelectionListener {
        void onTimeSelected(final Calendar calendar, final int delay);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        inflate(getContext(), R.layout.material_time_picker, this);

        mHoursPicker = (AbMaterialNumberPicker) findViewById(R.id.start_delay_hours);
        mMinutesPicker = (AbMaterialNumberPicker) findViewById(R.id.start_delay_mins);

        mMinutesPicker.setListener(new AbMaterialNumberPicker.SelectionListener() {
            @Override
            public void increase() {
                // Example: with now and mTime both at 10:00 and mDelay 0, one press gives 10:30
                // and mDelay 1, and a following hour press gives 11:30 and mDelay 3.
                final Calendar cloneDate = cloneDate();
                cloneDate.add(Calendar.MINUTE, 30);

                if (isToday(cloneDate)) {
                    mDelay++;
                    if (mDelay >= 48) mDelay = 0;
                    mTime.add(Calendar.MINUTE, 30);
                    mHoursPicker.setTextValue(mTime.get(Calendar.HOUR_OF_DAY));
                    mMinutesPicker.setTextValue(mTime.get(Calendar.MINUTE));
                } else {
                    // A step that would leave the window, for instance from now plus 23:30, sets
                    // mTime to now plus 24 hours and mDelay to 48, whatever they were before.
                    mDelay = 48;
                    mTime = now();
                    mTime.add(Calendar.HOUR_OF_DAY, 24);
                    mHoursPicker.setTextValue(mTime.get(Calendar.HOUR_OF_DAY));
                    mMinutesPicker.setTextValue(mTime.get(Calendar.MINUTE));
                }
                notifyUI();
            }

            @Override
            public void decrease() {
                final Calendar cloneDate = cloneDate();
                cloneDate.add(Calendar.MINUTE, -30);
                // The window excludes now itself, so with now at 10:00, stepping back from 10:20
                // to 09:50 fails the check and resets mTime to the current minute with mDelay 0.
                if (isToday(cloneDate)) {
                    mDelay--;
                    if (mDelay <= -48) mDelay = 0;

                    mTime.add(Calendar.MINUTE, -30);
                    mHoursPicker.setTextValue(mTime.get(Calendar.HOUR_OF_DAY));
                    mMinutesPicker.setTextValue(mTime.get(Calendar.MINUTE));
                } else {
                    mDelay = 0;
                    mTime = now();
                    mHoursPicker.setTextValue(mTime.get(Calendar.HOUR_OF_DAY));
                    mMinutesPicker.setTextValue(mTime.get(Calendar.MINUTE));
                }
                notifyUI();
            }
        });

        mHoursPicker.setListener(new AbMaterialNumberPicker.SelectionListener() {
            @Override
            public void increase() {
                final Calendar cloneDate = cloneDate();
                cloneDate.add(Calendar.HOUR_OF_DAY, 1);
                if (isToday(cloneDate)) {
                    mDelay += 2;
                    if (mDelay >= 48) mDelay = 0;
                    // Adding an hour leaves the minute field unchanged, so only the hours display
                    // is refreshed here.
                    mTime.add(Calendar.HOUR_OF_DAY, 1);

                    mHoursPicker.setTextValue(mTime.get(Calendar.HOUR_OF_DAY));
                } else {
                    mDelay = 48;
                    mTime = now();
                    mTime.add(Calendar.HOUR_OF_DAY, 24);
                    mHoursPicker.setTextValue(mTime.get(Calendar.HOUR_OF_DAY));
                    mMinutesPicker.setTextValue(mTime.get(Calendar.MINUTE));
                }
                notifyUI();
            }

            @Override
            public void decrease() {
                final Calendar cloneDate = cloneDate();
                cloneDate.add(Calendar.HOUR_OF_DAY, -1);
                if (isToday(cloneDate)) {
                    mDelay -= 2;
                    if (mDelay <= -48) mDelay = 0;

                    mTime.add(Calendar.HOUR_OF_DAY, -1);
                    mHoursPicker.setTextValue(mTime.get(Calendar.HOUR_OF_DAY));
                } else {
                    mDelay = 0;
                    mTime = now();
                    mHoursPicker.setTextValue(mTime.get(Calendar.HOUR_OF_DAY));
                    mMinutesPicker.setTextValue(mTime.get(Calendar.MINUTE));
                }
                notifyUI();
            }
        });
    }

    public Calendar getTime() {
        return mTime;
    }

    /**
     * Stores the given object without copying it; mDelay is not recomputed and the listener is not
     * called.
     */
    public void setTime(Calendar time) {
        mTime = time;
        mMinutesPicker.setTextValue(mTime.get(Calendar.MINUTE));
        mHoursPicker.setTextValue(mTime.get(Calendar.HOUR_OF_DAY));
    }

    // true if the date lies within the next 24 hours
    private boolean isToday(final Calendar newDate) {
        // Both bounds are exclusive and are built from the clock at call time with seconds
        // cleared, so a date equal to now or to now plus 24 hours counts as outside.
        final Calendar from = now();

        final Calendar to = now();
        to.add(Calendar.HOUR_OF_DAY, 24);

        return newDate.before(to) && newDate.after(from);
    }

    private String convertDate(Calendar calendar) {
        SimpleDateFormat mDateTimeFormat = new SimpleDateFormat("yyyy MMM dd HH:mm:ss");
        return mDateTimeFormat.format(calendar.getTime());
    }


    /**
     * Clearing seconds and milliseconds makes a trial step comparable with now(), which clears the
     * same fields.
     */
    private Calendar cloneDate() {
        final Calendar calendar = (Calendar) mTime.clone();
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    private Calendar now() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
