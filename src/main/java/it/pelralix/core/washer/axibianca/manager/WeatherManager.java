/*
 * Picks a weather forecast, finds the 3-hour slot in which a wash would end, and suggests a later
 * slot whose condition id is above WEATHER_CLEAR_SKY. checkUpdate decides whether to reuse the
 * cached forecast file or fetch a new one asynchronously; each fetch callback caches the result
 * and then calls setWeatherForecast(null, true). setWeatherForecast fills the end time, start
 * time, chosen slot and alternative slot fields, which checkImprovement and changeWashingTime then
 * read. So the offset must be set, through checkUpdate or setMinuteOffset, before
 * setWeatherForecast runs, and setWeatherForecast must have run before checkImprovement.
 */
package it.pelralix.core.washer.axibianca.manager;

import ai.api.util.StringUtils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.connectionmanager.CandyUserData;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.washer.axibianca.model.weather.WeatherForecast;
import it.pelralix.core.washer.axibianca.model.weather.WeatherSlot;
import it.pelralix.core.washer.axibianca.services.WeatherService;
import it.pelralix.core.washer.axibianca.utils.WeatherUtils;

import java.io.IOException;
import java.io.InputStreamReader;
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

    private WeatherForecast mWeatherForecast;
    private CandyUserData userData;
    private WeatherService mService;
    private Context mContext;
    private Preferences mPreferences;
    private CheckWeatherListener mListener;
    private int mMinuteOffset;
    private Calendar mEndWashingTime;
    private Calendar mStartWashingTime;
    private WeatherSlot mChoosenSlot;
    private WeatherSlot mAlternativeSlot;
    /**
     * Slots with an id below this count as needing improvement, and those above it are candidates
     * for the alternative.
     */
    private final int WEATHER_CLEAR_SKY = 800;

    /**
     * Both formats use the same pattern; the constructor gives one GMT and the other the device
     * zone.
     */
    private SimpleDateFormat mSdfUTC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat mSdfLocal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public interface CheckWeatherListener{
        void onImprovement(int hours,String icon);
        void onNoImprovement();
        void onNoImprovementNeeded();
    }


    public WeatherManager(Context context,CheckWeatherListener listener){
        mContext = context;
        mService = WeatherUtils.getWeatherService();
        mPreferences = Preferences.getInstance(context);
        mListener = listener;
        userData = CandyDataManager.loadUserData(mContext);
        mSdfLocal.setTimeZone(TimeZone.getDefault());
        mSdfUTC.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Returns true when a location is known, and always in demo mode; the forecast itself may
     * still be loading when this returns.
     */
    public boolean checkUpdate(int minuteOffset){

        boolean demo = CandyApplication.isDemo(mContext);

        if(demo){
            loadDemoForecast(mContext);
            return true;
        }

        // A coordinate of 0 is treated as unset, so the city/country fallback is used unless both
        // coordinates are nonzero.
        double latitude = 0;
        double longitude = 0;

        mMinuteOffset = minuteOffset;
        try{
            if(userData != null && userData.homeLatitude != null)
                latitude = Double.parseDouble(userData.homeLatitude);
            if(userData != null && userData.homeLongitude != null)
                longitude = Double.parseDouble(userData.homeLongitude);
        }catch(Exception e){
            e.printStackTrace();
        }


        // check if user's position is set by him
        if ((latitude != 0 && longitude != 0) || !StringUtils.isEmpty(userData.getCity()) || !StringUtils.isEmpty(userData.getCountry())) {
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DATE, -1);

            Calendar lastCallDate = Calendar.getInstance();
            // The last call time is stored as a millisecond string. It defaults to exactly one day
            // ago, so the first run fetches.
            lastCallDate.setTimeInMillis(Long.valueOf(mPreferences.getString("WEATHER_FORECAST_LAST_CALL_DATE",String.valueOf(yesterday.getTimeInMillis()))));

            // Load a new forecast if needed
            if (lastCallDate.before(yesterday) || lastCallDate.equals(yesterday)) {
                // Load a new forecast
                if(latitude != 0 && longitude !=0){
                    loadForecast(latitude, longitude);
                }else{
                    loadForecast(userData.getCity(), userData.getCountry());
                }

            } else {
                // read forecast from file
                mWeatherForecast = WeatherUtils.readFromFile(mContext);
                // forecast is empty
                if (mWeatherForecast == null) {
                    // Get a new forecast
                    if(latitude != 0 && longitude !=0){
                        loadForecast(latitude, longitude);
                    }else{
                        loadForecast(userData.getCity(), userData.getCountry());
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * On success the forecast is cached to file and the call time is recorded before the slots are
     * recomputed, so the next checkUpdate within a day reads the file.
     */
    private void loadForecast(double lat,double lng){
        Call<WeatherForecast> call = mService.getForecast(lat, lng, Locale.getDefault().getCountry().toLowerCase());
        call.enqueue(new Callback<WeatherForecast>() {
            @Override
            public void onResponse(Call<WeatherForecast> call, Response<WeatherForecast> response) {
                if(response.isSuccessful()){
                    mWeatherForecast = response.body();
                    // write forecast to file
                    WeatherUtils.writeToFile(mContext, mWeatherForecast);
                    // save last call time
                    mPreferences.set("WEATHER_FORECAST_LAST_CALL_DATE", String.valueOf(Calendar.getInstance().getTimeInMillis()));
                    setWeatherForecast(null, true);
                }else{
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
     * Same flow as the coordinate variant, but the location is sent as "city,country".
     */
    private void loadForecast(String city,String country){
        Call<WeatherForecast> call = mService.getForecast(city+","+country, Locale.getDefault().getCountry().toLowerCase());
        call.enqueue(new Callback<WeatherForecast>() {
            @Override
            public void onResponse(Call<WeatherForecast> call, Response<WeatherForecast> response) {
                if(response.isSuccessful()){
                    mWeatherForecast = response.body();
                    // write forecast to file
                    WeatherUtils.writeToFile(mContext, mWeatherForecast);
                    // save last call time
                    mPreferences.set("WEATHER_FORECAST_LAST_CALL_DATE", String.valueOf(Calendar.getInstance().getTimeInMillis()));
                    setWeatherForecast(null, true);
                }else{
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
     * Loads a bundled forecast and rewrites each slot's time to start today and advance 3 hours
     * per slot, so the demo always looks current.
     */
    private void loadDemoForecast(Context context){
        //read JSON
        try {

            Gson gson = new GsonBuilder().create();
            mWeatherForecast = gson.fromJson(
                    new InputStreamReader(context.getAssets().open("assisted/weather.json")),
                    WeatherForecast.class);


            //set current time to forecast slots
            Calendar calendar = Calendar.getInstance();
            //start from 00:00
            calendar.set(Calendar.HOUR, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
            for(WeatherSlot slot : mWeatherForecast.getWeatherSlot()){
                int dt = (int) calendar.getTimeInMillis();
                String dt_txt = sdf.format(calendar.getTime());

                //set time
                slot.setDt(dt);
                slot.setDtTxt(dt_txt);

                //increase
                calendar.add(Calendar.HOUR, 3);

            }

        } catch (IOException ex) {
            Log.w(getClass().getSimpleName(), "Error for read file weather.json", ex);
        }
    }

    /**
     * Returns the icon name for the slot in which the wash ends, or "" if no forecast is loaded.
     * The start time is the given date, or now if it is null. With isStart the end is the start
     * plus the offset; otherwise the start is the date minus the offset. If the start falls more
     * than 2 minutes before now, both times roll to tomorrow. For example, with isStart false, a
     * date 60 minutes ahead and an offset of 90 give a start 30 minutes ago, which rolls forward
     * one day.
     */
    public String setWeatherForecast(Date startWashingDate,boolean isStart){
        String initialWeatherIcon = "";
        if(mWeatherForecast != null && mWeatherForecast.getWeatherSlot() != null) {
            Date date = startWashingDate;
            if (date == null) {
                date = new Date();
            }

            Calendar minifiedCalendar = Calendar.getInstance();
            minifiedCalendar.add(Calendar.MINUTE,-2);
            mEndWashingTime = Calendar.getInstance();
            mStartWashingTime = Calendar.getInstance();
            // The end time is read in UTC, so the 3-hour rounding below uses UTC hours to line up
            // with slot times parsed as GMT.
            mEndWashingTime.setTimeZone(TimeZone.getTimeZone("UTC"));
            mEndWashingTime.setTime(date);
            mStartWashingTime.setTime(date);
            if (isStart) {
                //sum the time needed to start the washing
                mEndWashingTime.add(Calendar.MINUTE, mMinuteOffset);
            } else {
                //remove the time needed to start the washing
                mStartWashingTime.add(Calendar.MINUTE, -1 * (mMinuteOffset));
            }

            if (mStartWashingTime.before(minifiedCalendar)) {
                //go to tomorrow
                mEndWashingTime.add(Calendar.DATE, 1);
                mStartWashingTime.add(Calendar.DATE, 1);
            }
            // round to 3 multipliers
            int hour = (mEndWashingTime.get(Calendar.HOUR_OF_DAY) / 3) * 3;
            mEndWashingTime.set(Calendar.HOUR_OF_DAY, hour);
            mEndWashingTime.set(Calendar.MINUTE, 0);
            mEndWashingTime.set(Calendar.SECOND, 0);
            mEndWashingTime.set(Calendar.MILLISECOND, 0);
            mAlternativeSlot = new WeatherSlot();
            mChoosenSlot = new WeatherSlot();
            // This fallback icon applies when no slot matches the end time.
            initialWeatherIcon = getInitImageName(mWeatherForecast, mEndWashingTime);
            for (WeatherSlot slot : mWeatherForecast.getWeatherSlot()) {
                Calendar slotTime = Calendar.getInstance();
                try {
                    slotTime.setTime(mSdfUTC.parse(slot.getDtTxt()));
                    slotTime.set(Calendar.MILLISECOND, 0);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A match resets the alternative, so the alternative becomes the first slot above
                // WEATHER_CLEAR_SKY at or after the chosen slot. If nothing matches, it is the
                // first such slot in the whole forecast.
                if (mSdfLocal.format(slotTime.getTime()).equals(mSdfLocal.format(mEndWashingTime.getTime()))) {
                    initialWeatherIcon = "w" + slot.getWeather().get(0).getIcon();
                    mChoosenSlot = slot;
                    mAlternativeSlot = new WeatherSlot();
                }
                if (slot.getWeather().get(0).getId() > WEATHER_CLEAR_SKY) {
                    if (mAlternativeSlot.getWeather() == null) {
                        mAlternativeSlot = slot;
                    }
                }
            }
        }
        return initialWeatherIcon;
    }

    /**
     * Reports through exactly one listener callback, except when parsing the alternative's time
     * fails, in which case none is called.
     */
    public void checkImprovement(boolean isStart){
        System.out.print(userData.homeLatitude);
        System.out.print(userData.homeLongitude);
        // No advice is needed when coordinates are missing outside demo mode, when the chosen slot
        // has no weather or its id is not below WEATHER_CLEAR_SKY, or when the user turned advice
        // off.
        if(((userData.homeLatitude == null || userData.homeLongitude == null) && !CandyApplication.isDemo(mContext) )
                || !(mChoosenSlot != null && mChoosenSlot.getWeather() != null && mChoosenSlot.getWeather().size() > 0 && mChoosenSlot.getWeather().get(0) != null && mChoosenSlot.getWeather().get(0).getId() < WEATHER_CLEAR_SKY)
                || mPreferences.getBoolean("NO_MORE_WEATHER_ADVICE")) {
            mListener.onNoImprovementNeeded();
        }else{
            // Demo mode never suggests an alternative.
            if (mAlternativeSlot.getWeather() == null || CandyApplication.isDemo(mContext)) {
                mListener.onNoImprovement();
            } else {
                Calendar altTime = Calendar.getInstance();
                Calendar choosenTime = Calendar.getInstance();
                try {
                    altTime.setTime(mSdfLocal.parse(mAlternativeSlot.getDtTxt()));
                    // remove right now time from alt
                    long rightNow = (altTime.getTimeInMillis() - choosenTime.getTimeInMillis()) / 1000;
                    // improvement from alt to start or end cycle
                    int hours = (int) ((isStart ? (altTime.getTimeInMillis() - mStartWashingTime.getTimeInMillis()) / 1000 : (altTime.getTimeInMillis() - mEndWashingTime.getTimeInMillis()) / 1000) / 3600);
                    // start time in hours from now
                    rightNow = rightNow / 3600;
                    // A shift of under an hour is still reported as one hour.
                    if (hours < 1) {
                        hours = 1;
                    }

                    // rightNow is truncated to whole hours, so an improvement is reported only for
                    // alternatives 1 to 23 full hours from now.
                    if (rightNow > 0 && rightNow < 24) {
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

    /**
     * Makes the alternative the chosen slot; the stored start and end times are not recalculated.
     */
    public void changeWashingTime(){
        mChoosenSlot = mAlternativeSlot;
    }

    /**
     * Takes effect at the next setWeatherForecast call.
     */
    public void setMinuteOffset(int minuteOffset){
        mMinuteOffset = minuteOffset;
    }

    /**
     * Builds "w" plus the first slot's icon, then switches it to the day variant for hours 7 to 17
     * and to the night variant otherwise. Any missing data leaves the result as "".
     */
    private String getInitImageName(WeatherForecast pForecast, Calendar pCal) {
        String imageName = "";
        try {
            imageName = "w" + pForecast.getWeatherSlot().get(0).getWeather().get(0).getIcon();

            int hour = pCal.get(Calendar.HOUR_OF_DAY);
            if (hour > 6 && hour < 18)
                imageName = imageName.replace("n", "d");
            else
                imageName = imageName.replace("d", "n");


        } catch (Exception e) {
        }

        return imageName;
    }
}
