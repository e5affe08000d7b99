/*
 * Lets the user pick a start time inside the next 24 hours by stepping a shared Calendar with an
 * hours picker and a minutes picker, and tracks the distance in half-hour steps. Each picker
 * callback first applies the step to a seconds-free copy, then checkDate accepts it only if it
 * falls strictly between now and now plus 24 hours. An accepted step moves mTime and the step
 * count. A rejected step snaps to either end of the window. Every callback refreshes the picker
 * texts and then reports the time and count through notifyUI.
 */
package it.pelralix.core.dishwasher.nautilus.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import it.pelralix.core.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class NautilusMaterialTimePicker extends FrameLayout {

    private Context mContext;

    private NautilusMaterialNumberPicker mHoursPicker;
    private NautilusMaterialNumberPicker mMinutesPicker;
    /**
     * Time currently shown by the pickers; starts at construction time, is changed in place by
     * accepted steps, replaced by snaps and setTime, and handed out as-is by getTime.
     */
    private Calendar mTime = Calendar.getInstance();
    private SelectionListener mListener;
    /**
     * Count of half-hour steps: a minute step moves it by 1 and an hour step by 2. A forward snap
     * sets it to 48 and a backward snap to 0. An accepted step reaching 48 or -48 sets it to 0.
     */
    private int mDelay;


    public NautilusMaterialTimePicker(Context context) {
        super(context);
        init(context, null, 0);
    }

    public NautilusMaterialTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public NautilusMaterialTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Runs at the end of every step handler, so the listener gets the updated time and count even
     * after a snap.
     */
    private void notifyUI(){
        if (mListener != null){
            mListener.onTimeSelected(mTime,mDelay);
        }
    }

    public void setListener(SelectionListener listener) {
        this.mListener = listener;
    }

    public void enableMinute(boolean enable){
        mMinutesPicker.enableChange(enable);
    }

    /**
     * Inflation has to come before the findViewById lookups. Each listener tests the step on a
     * copy, so mTime only moves when the result stays inside the window.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        inflate(getContext(), R.layout.dishwasher_material_time_picker, this);
        mHoursPicker = (NautilusMaterialNumberPicker) findViewById(R.id.start_delay_hours);
        mMinutesPicker = (NautilusMaterialNumberPicker) findViewById(R.id.start_delay_mins);

        mMinutesPicker.setListener(new NautilusMaterialNumberPicker.SelectionListener() {
            @Override
            public void increase() {

                // Trial 30-minute step: with now 10:00 and the picker at 09:45 tomorrow, 10:15
                // tomorrow fails the window, so the else branch snaps to now plus 24 hours with
                // delay 48.
                Calendar newCal = cloneDate();
                newCal.add(Calendar.MINUTE, 30);
                if(checkDate(newCal)){
                    mDelay++;
                    if(mDelay >= 48){
                        mDelay = 0;
                    }
                    mTime.add(Calendar.MINUTE, 30);
                    mHoursPicker.setTextValue(mTime.get(Calendar.HOUR_OF_DAY));
                    mMinutesPicker.setTextValue(mTime.get(Calendar.MINUTE));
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

                // A step that would land at or before the current minute resets to the current
                // time with delay 0 instead of moving.
                Calendar newCal = cloneDate();
                newCal.add(Calendar.MINUTE, -30);
                if(checkDate(newCal)){
                    mDelay--;
                    if(mDelay <= -48){
                        mDelay = 0;
                    }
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
        mHoursPicker.setListener(new NautilusMaterialNumberPicker.SelectionListener() {
            @Override
            public void increase() {
                // Same as the minute handler, but one hour counts as two half-hour steps. Only the
                // hours text is refreshed on success, because adding whole hours leaves the minute
                // unchanged.
                Calendar newCal = cloneDate();
                newCal.add(Calendar.HOUR_OF_DAY, 1);
                if(checkDate(newCal)){
                    mDelay = mDelay + 2;
                    if(mDelay >= 48){
                        mDelay = 0;
                    }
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
                Calendar newCal = cloneDate();
                newCal.add(Calendar.HOUR_OF_DAY, -1);
                if(checkDate(newCal)){
                    mDelay = mDelay - 2;
                    if(mDelay <= -48){
                        mDelay = 0;
                    }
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
     * Keeps the caller's Calendar instance, so later steps change that object. mDelay is left as
     * it was.
     */
    public void setTime(Calendar time){
        mTime = time;
        mMinutesPicker.setTextValue(time.get(Calendar.MINUTE));
        mHoursPicker.setTextValue(time.get(Calendar.HOUR_OF_DAY));
    }

    public interface SelectionListener {
        public void onTimeSelected(Calendar time, int delay);
    }

    /**
     * True only when the candidate is strictly after now and strictly before now plus 24 hours,
     * with both ends excluded. The comparison is at whole-minute precision, since seconds and
     * milliseconds are zeroed on both sides.
     */
    private boolean checkDate(Calendar mNewDate){
        boolean result;
        java.util.Calendar now = now();
        java.util.Calendar nowPlus24 = now();
        nowPlus24.add(Calendar.HOUR_OF_DAY, 24);
        boolean hasExpired = mNewDate.before(nowPlus24);
        boolean isFuture = mNewDate.after(now);
        result = isFuture && hasExpired;
        return result;

    }

    private String convertDate(Calendar day){
        DateFormat df = new SimpleDateFormat("yyyy MMM dd HH:mm:ss");
        return df.format(day.getTime()); // required date in string format
    }

    /**
     * Trial copy, so checkDate can reject a step without touching mTime. The seconds are cleared
     * to match now().
     */
    private Calendar cloneDate(){
        Calendar newDate = (Calendar) mTime.clone();
        newDate.set(Calendar.MILLISECOND, 0);
        newDate.set(Calendar.SECOND, 0);
        return newDate;
    }

    /**
     * Current time cut to the minute, so a candidate at the same minute compares equal rather than
     * differing by leftover seconds.
     */
    private Calendar now(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
