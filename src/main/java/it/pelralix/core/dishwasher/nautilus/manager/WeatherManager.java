/*
 * Decides whether a wash would be better moved to a later time, using a forecast made of 3-hour
 * slots. `checkUpdate` fetches the forecast from the network at most once per 24 hours and
 * otherwise reads it from a file. `setWeatherForecast` works out the washing window from a given
 * time and the minute offset. It also picks the slot at the rounded end time and a later
 * alternative slot. `checkImprovement` then reports one of three outcomes through
 * `CheckWeatherListener`, so it must run after `setWeatherForecast`. A successful network fetch
 * calls `setWeatherForecast(null, true)` by itself on the callback thread.
 */
package it.pelralix.core.dishwasher.nautilus.manager;

import android.content.Context;

import it.pelralix.core.dishwasher.nautilus.model.weather.Weather;
import it.pelralix.core.dishwasher.nautilus.model.weather.WeatherForecast;
import it.pelralix.core.dishwasher.nautilus.model.weather.WeatherSlot;
import it.pelralix.core.dishwasher.nautilus.services.WeatherService;
import it.pelralix.core.dishwasher.nautilus.utils.WeatherUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherManager {

    /**
     * Weather ids above this value make a slot an alternative candidate. A chosen slot with an id
     * at or above it needs no advice.
     */
    private final int WEATHER_CLEAR_SKY = 800;

    private WeatherForecast mWeatherForecast;

    /**
     * Used only in `checkImprovement`, parsing slot dates in the default time zone.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private Preferences mPreferences;
    private Context mContext;

    private Calendar mStartWashingTime;
    private Calendar mEndWashingTime;

    private WeatherSlot mChoosenSlot;
    private WeatherSlot mAlternativeSlot;

    private WeatherService mService;

    /**
     * Minutes between washing start and end: added to a given start time, or subtracted from a
     * given end time.
     */
    private int mMinuteOffset;

    private CheckWeatherListener mListener;

    public interface CheckWeatherListener {

        void onImprovement(int hours, String weatherIcon);
        void onNoImprovement();
        void onNoImprovementNeeded();
    }

    public WeatherManager(Context context, CheckWeatherListener listener) {
        mContext = context;
        this.mService = WeatherUtils.getWeatherService();
        mPreferences = Preferences.getInstance(context);
        mListener = listener;
    }

    /**
     * Returns true whenever both coordinates are saved, even though a network fetch finishes
     * later. Returns false and loads nothing when either coordinate is missing.
     */
    public boolean checkUpdate(int minuteOffset) {
        mMinuteOffset = minuteOffset;

        if (mPreferences.getString("WASHER_LATITUDE", null) != null && mPreferences.getString("WASHER_LONGITUDE", null) != null) {
            //Create a date 24 hours before now
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_MONTH, -1);

            //When no last call date is saved, fall back to yesterday so that a call is made
            Calendar date = Calendar.getInstance();
            // The date is stored as epoch milliseconds in a string. With nothing stored, the
            // default equals `yesterday`, which passes the check below.
            date.setTimeInMillis(Long.valueOf(mPreferences.getString("WEATHER_FORECAST_LAST_CALL_DATE", String.valueOf(yesterday.getTimeInMillis()))));

            //Try to make an API call only if the last call date is at least 24 hours earlier from now
            if (date.before(yesterday) || date.equals(yesterday)) {
                loadForecast(Double.parseDouble(mPreferences.getString("WASHER_LATITUDE")), Double.parseDouble(mPreferences.getString("WASHER_LONGITUDE")));
            } else {
                // Reading the file does not pick slots; `setWeatherForecast` must still be called.
                mWeatherForecast = WeatherUtils.readFromFile(mContext);
            }

            return true;
        } else {
            return false;
        }
    }

    private void loadForecast(double lat, double lon) {
        Call<WeatherForecast> call = mService.getForecast(lat, lon, Locale.getDefault().getCountry().toLowerCase());
        call.enqueue(new Callback<WeatherForecast>() {
            @Override

            public void onResponse(Call<WeatherForecast> call, Response<WeatherForecast> response) {
                if (response.isSuccessful()) {
                    mWeatherForecast = response.body();
                    WeatherUtils.writeToFile(mContext, mWeatherForecast);

                    // Updated only on success, so a failed call is retried on the next
                    // `checkUpdate`.
                    mPreferences.set("WEATHER_FORECAST_LAST_CALL_DATE", String.valueOf(Calendar.getInstance().getTimeInMillis()));

                    setWeatherForecast(null, true);
                } else {
                    try {
                        System.out.println(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<WeatherForecast> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Returns the "w"-prefixed icon of the slot at the rounded end time. Returns "" when there is
     * no forecast, no slot list or no matching slot. Also sets the washing times and both slots
     * for `checkImprovement`.
     */
    public String setWeatherForecast(Date start, boolean isAlarmActive) {

        if (mWeatherForecast != null && mWeatherForecast.getWeatherSlot() != null) {
            String iconUrl = "";

            if (start == null) {
                start = new Date();
            }

            Calendar now = Calendar.getInstance();
            // Two minutes of slack, so that a start set to the current minute is not moved to the
            // next day.
            now.add(Calendar.MINUTE, -2);

            Calendar calendarNow = Calendar.getInstance();
            Calendar calendarStart = Calendar.getInstance();

            calendarNow.setTime(start);
            calendarStart.setTime(start);

            //The given time is either the start (end computed from it) or the end (start computed from it)
            if (isAlarmActive) {
                calendarNow.add(Calendar.MINUTE, mMinuteOffset);
            } else {
                calendarStart.add(Calendar.MINUTE, mMinuteOffset * -1);
            }

            //Add 1 day in case the time is set before the current time
            if (calendarStart.before(now)) {
                calendarNow.add(Calendar.DAY_OF_MONTH, 1);
                calendarStart.add(Calendar.DAY_OF_MONTH, 1);
            }

            mEndWashingTime = calendarNow;
            mStartWashingTime = calendarStart;

            //Round the end time down to its 3-hour forecast slot
            int hours = ((mEndWashingTime.get(Calendar.HOUR_OF_DAY) / 3) * 3);
            mEndWashingTime.set(Calendar.HOUR_OF_DAY, hours);
            mEndWashingTime.set(Calendar.MINUTE, 0);
            mEndWashingTime.set(Calendar.SECOND, 0);
            mEndWashingTime.set(Calendar.MILLISECOND, 0);

            // Empty slots mean "none found"; `checkImprovement` tests this through `getWeather()
            // == null`.
            mAlternativeSlot = new WeatherSlot();
            mChoosenSlot = new WeatherSlot();

            for (WeatherSlot slot : mWeatherForecast.getWeatherSlot()) {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                inputFormat.setTimeZone(TimeZone.getDefault());

                try {
                    calendar.setTime(inputFormat.parse(slot.getDtTxt()));
                    // Milliseconds are cleared so that `compareTo` can return 0 against the
                    // rounded end time.
                    calendar.set(Calendar.MILLISECOND, 0);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // A match discards any alternative found earlier in the list, so only slots from
                // the matching one onward can become the alternative. If several slots match, the
                // last one wins.
                if (calendar.compareTo(mEndWashingTime) == 0) {
                    iconUrl = "w" + slot.getWeather().get(0).getIcon();
                    mChoosenSlot = slot;
                    mAlternativeSlot = new WeatherSlot();
                }

                //Get alternative slot
                if (slot.getWeather().get(0).getId() > WEATHER_CLEAR_SKY && mAlternativeSlot.getWeather() == null) {
                    mAlternativeSlot = slot;
                }
            }

            return iconUrl;
        } else {
            return "";
        }
    }

    public void checkImprovement(boolean isAlarmActive) {
        // No advice is given without coordinates, when the chosen slot's id is at or above the
        // threshold, or after the NO_MORE_WEATHER_ADVICE preference is set.
        if (mPreferences.getString("WASHER_LATITUDE", null) == null || mPreferences.getString("WASHER_LONGITUDE", null) == null || mChoosenSlot.getWeather().get(0).getId() >= WEATHER_CLEAR_SKY || mPreferences.getBoolean("NO_MORE_WEATHER_ADVICE")) {
            mListener.onNoImprovementNeeded();
        } else {
            if (mAlternativeSlot.getWeather() == null) {
                mListener.onNoImprovement();
            } else {
                Calendar now = Calendar.getInstance();
                Calendar alternative = Calendar.getInstance();

                try {
                    alternative.setTime(mSdf.parse(mAlternativeSlot.getDtTxt()));

                    // Seconds from now to the alternative slot.
                    long timeUntilAlternative = (alternative.getTimeInMillis() - now.getTimeInMillis()) / 1000;
                    long timeAlternativeHoursStart;

                    // With the alarm active, the offset is measured from the washing start;
                    // otherwise from the rounded end time.
                    if (isAlarmActive) {
                        timeAlternativeHoursStart = (alternative.getTimeInMillis() - mStartWashingTime.getTimeInMillis()) / 1000;
                    } else {
                        timeAlternativeHoursStart = (alternative.getTimeInMillis() - mEndWashingTime.getTimeInMillis()) / 1000;
                    }

                    int hours = 0;
                    int minHours = 1;

                    // Example: 19800 s gives 5 hours. 3000 s, exactly 3600 s, or a negative value
                    // all give the minimum of 1.
                    if (timeAlternativeHoursStart / 3600 > minHours) {
                        hours = (int) (timeAlternativeHoursStart / 3600);
                    } else {
                        hours = minHours;
                    }

                    int hoursEnd = (int) (timeUntilAlternative / 3600);

                    // Only alternatives 1 to 23 whole hours ahead are offered; 59 minutes
                    // truncates to 0 and gives no improvement.
                    if (hoursEnd > 0 && hoursEnd < 24) {
                        mListener.onImprovement(hours, mAlternativeSlot.getWeather().get(0).getIcon());
                    } else {
                        mListener.onNoImprovement();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void changeWashingTime() {
        // Only the slot changes: the start and end times stay as last computed.
        mChoosenSlot = mAlternativeSlot;
    }

    public void setMinuteOffset(int offset) {
        // Takes effect on the next `setWeatherForecast` call.
        this.mMinuteOffset = offset;
    }
}
