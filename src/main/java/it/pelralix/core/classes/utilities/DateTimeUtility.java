/*
 * Static helpers that convert between Date, Calendar and strings in several fixed patterns, shift
 * dates by a field amount, test how much time has passed since a moment, and format remaining or
 * program durations for display. Every method builds its own SimpleDateFormat or Calendar, so
 * calls share no mutable state and can be made in any order. Most parsers return null on bad input
 * after printing the stack trace, while the elapsed-time checks return false. Server timestamps
 * use the "yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'" pattern, in GMT for some methods and in the device
 * default zone for others. The duration formatters pass zero-padded parts to
 * CandyStringUtility.internationalize with a label resource.
 */
package it.pelralix.core.classes.utilities;

import android.content.Context;
import android.text.TextUtils;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.model.Program;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class DateTimeUtility {
	private static final char[] HEX = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

	/**
	 * Returns a new Date shifted by numToAdd hours in the default calendar and leaves theDate
	 * unchanged; a negative count moves it back.
	 */
	public static Date addHoursTo(Date theDate, int numToAdd){
		Date tomorrow = null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(theDate);
		cal.add(Calendar.HOUR, numToAdd);
		tomorrow = cal.getTime();
		return tomorrow;
	}
	
	public static Date addMinsTo(Date theDate, int numToAdd){
		Date tomorrow = null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(theDate);
		cal.add(Calendar.MINUTE, numToAdd);
		tomorrow = cal.getTime();
		return tomorrow;
	}
	
	public static Date addSecondsTo(Date theDate, int numToAdd){
		Date tomorrow = null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(theDate);
		cal.add(Calendar.SECOND, numToAdd);
		tomorrow = cal.getTime();
		return tomorrow;
	}
	
	/**
	 * Builds "minutes:seconds" with only the seconds zero-padded and no hours part, so 125 gives
	 * "2:05" and 3725 gives "62:05".
	 */
	public static String humanRemainingTime(int remainingSeconds){

		int minutes = remainingSeconds / 60;
		int secsLeft = remainingSeconds % 60;
		int timeLeft = secsLeft;

		String strCurrentTimeSeconds = ""+timeLeft;
		String strCurrentTimeMinutes = ""+minutes;

		if (timeLeft<10) strCurrentTimeSeconds = "0"+ strCurrentTimeSeconds;
		return strCurrentTimeMinutes+":"+strCurrentTimeSeconds;
	}
	
	/**
	 * Builds "hours:minutes" from seconds, dropping the leftover seconds and zero-padding only the
	 * minutes; 3725 seconds is 62 minutes, which gives "1:02".
	 */
	public static String humanRemainingTimeOven(int remainingSeconds){
		
		int minutes = remainingSeconds / 60;
		int hh = minutes / 60;
		int min = minutes % 60;
		int timeLeft = min;

		String strCurrentTimeSeconds = ""+timeLeft;
		String strCurrentTimeHh = ""+hh;

		if (timeLeft<10) strCurrentTimeSeconds = "0"+ strCurrentTimeSeconds;
		return strCurrentTimeHh+":"+strCurrentTimeSeconds;
	}
	
	/**
	 * Prints the instant as GMT wall-clock text, then reads that text back in the default zone.
	 * The result is a Date whose local fields show the GMT time: in a zone two hours ahead of GMT,
	 * local 12:00 comes back as local 10:00.
	 */
	public static Date toGMTDate(Date date) {
		SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss");
		isoFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		SimpleDateFormat objSDF = new SimpleDateFormat ("yyyy-MMM-dd HH:mm:ss");
		String strDate = isoFormat.format(date);

		//normalize the native date time
		try {
			// Both formatters use the same default locale for the month abbreviation, so this
			// parse normally succeeds; on a ParseException the input date is returned unchanged.
			Date nativeDateLocal = objSDF.parse(strDate);
			return nativeDateLocal;
		} catch (ParseException e) { }
		return date;
	}
	
	/**
	 * Reads appliance.current_status_update from a server response. It returns null when that
	 * field is JSON null, and also when any exception occurs, such as a missing "appliance"
	 * object, a null argument or unparsable text.
	 */
	public static Date serverTimestampFromResponse(JSONObject json){
		JSONObject jsonAppliance;
		try {
			jsonAppliance = json.getJSONObject("appliance");
			if (!jsonAppliance.isNull("current_status_update")) {
				
				String dateStr = jsonAppliance.getString("current_status_update");
				
				// The 'T' and 'Z' are literal characters, and the GMT zone set below makes the
				// text read as UTC.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'");
			    sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
			    Date d = sdf.parse(dateStr);

				return d;
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The formatter keeps the device default time zone, while serverDatetimeString formats the
	 * same pattern in GMT; four S letters write the milliseconds padded to four digits, so 123 ms
	 * becomes "0123".
	 */
	public static String serverTimestampFromDate(Date data){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'");

		String dateOutput = sdf.format(data);
		
		return dateOutput;
	}
	
	public static String serverDatetimeString(Date data){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'");
	    sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

		String dateOutput = sdf.format(data);
		
		return dateOutput;
	}
	
	public static boolean arePassed5minutes(Date lastDate){
		Date currentDate = new Date();
		long diffInMs = currentDate.getTime() - lastDate.getTime();
		long diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMs);
		return (diffInSec>90);
	}
	
	/**
	 * toDays truncates and the test is strict, so with days = 1, 47 hours elapsed counts as 1 day
	 * and gives false; at least 2 full days are needed.
	 */
	public static boolean arePassedTotDaysFromDate(int days, Date lastDate){
		Date currentDate = new Date();
		long diffInMs = currentDate.getTime() - lastDate.getTime();
		long diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMs);
		return (diffInDays>days);
	}
	
	/**
	 * Parses sDate as UTC without fractional seconds and returns false whenever it cannot be
	 * parsed; otherwise true only when the whole minutes elapsed strictly exceed mins.
	 */
	public static boolean arePassedTotMinsFromDate(int mins, String sDate){
		Date currentDate = new Date();
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
	    Date lastDate = null;
	    try {
	    	lastDate = sdf.parse(sDate);
	    	if (lastDate==null) return false;
	    } catch (ParseException e) {
	    	return false;
	    }
		
		long diffInMs = currentDate.getTime() - lastDate.getTime();
		long diffInMins = TimeUnit.MILLISECONDS.toMinutes(diffInMs);
		return (diffInMins>mins);
	}
	
	public static String getYYYYMMDDHHMMSS(Date date){
		SimpleDateFormat _formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		String strDate = _formatter.format(date);
		return strDate;
	}
	
	public static String getYYYYMMDDHHMM(Date date){
		SimpleDateFormat _formatter = new SimpleDateFormat("yyyyMMddHHmm");
		String strDate = _formatter.format(date);
		return strDate;
	}
	/**
	 * Parses in the default zone and returns null on failure.
	 */
	public static Date fromYYYYMMDDHHMM(String __strDate){
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
		Date date = null;
		try {
			date = format.parse(__strDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	public static String getNowYYYYMMDD(){
		return getNowYYYYMMDD(new Date());
	}
	
	public static String getNowYYYYMMDD(Date now){
		SimpleDateFormat _formatter = new SimpleDateFormat("yyyyMMdd");
		String strDate = _formatter.format(now);
		return strDate;
	}
	
	public static String getYYYY_MM_DD(Date date){
		SimpleDateFormat _formatter = new SimpleDateFormat("yyyy/MM/dd");
		String strDate = _formatter.format(date);
		return strDate;
	}
	
	public static String formatTime(Date date){
		DateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(date);
	}
	
	public static String formatTimeHH(Date date){
		DateFormat sdf = new SimpleDateFormat("HH");
		return sdf.format(date);
	}
	
	public static String formatTimeMM(Date date){
		DateFormat sdf = new SimpleDateFormat("mm");
		return sdf.format(date);
	}
	
	public static String getNowYYYYMMDDhhmmss(){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(new Date());
	}
	public static String getStringDD_MM_YYYY(Date date){
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		return sdf.format(date);
	}
	public static String getNowHHMMss(){
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm.ss");
		return sdf.format(new Date());
	}
	
	/**
	 * Gives the clock time after the delays are added to the current moment, showing only HH:mm,
	 * so a change of day is not visible: from 22:30, adding 2 h 45 min gives "01:15".
	 */
	public static String getStartTimeFromNow(int hours_delay, int mins_delay){
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Calendar c = Calendar.getInstance();
		c.add(Calendar.HOUR, hours_delay);
		c.add(Calendar.MINUTE, mins_delay);
		
		return sdf.format(c.getTime());
	}
	
	/**
	 * Any exception, such as a null program, is swallowed and gives null.
	 */
	public static String formatProgramTimeFromMinutes(Context ctx, Program prg){
		String out = null;
		try {
			out = formatProgramTimeFromMinutes(ctx, prg.defaultDuration);
		} catch (Exception e) { }
		return out;
	}
	
	/**
	 * Splits whole minutes into hours and minutes, so 135 becomes 2 and 15. Each part is formatted
	 * with the double_digit string resource and placed into the controller time label.
	 */
	public static String formatProgramTimeFromMinutes(Context ctx, int timeInMinutes) {
		long remBsnHours = timeInMinutes / 60;
		long remBsnMinutes = timeInMinutes % 60;
		String[] param = {
				String.format(ctx.getString(R.string.double_digit), remBsnHours ),
				String.format(ctx.getString(R.string.double_digit), remBsnMinutes) 
				};
		
		String test = CandyStringUtility.internationalize(ctx, R.string.CNY_SELECTED_CONTROLLER_TIME_FORMAT_LABEL, param);
		
		return test;
	}
	
	/**
	 * Seconds left under a full minute are dropped: 3725 seconds gives hours 1 and minutes (3725 %
	 * 3600) / 60 = 2.
	 */
	public static String formatProgramTimeFromSeconds(Context ctx, int remBsnSeconds) {
		long remBsnHours = (remBsnSeconds/ (60*60));
		long remBsnMinutes = (remBsnSeconds%(60*60)) / 60;
		String[] param = {
				String.format(ctx.getString(R.string.double_digit), remBsnHours ),
				String.format(ctx.getString(R.string.double_digit), remBsnMinutes) 
				};
		
		String test = CandyStringUtility.internationalize(ctx, R.string.CNY_SELECTED_CONTROLLER_TIME_FORMAT_LABEL, param);
		
		return test;
	}
	
	public static Date getDateFromYYYYMMddHHMMSS(String tmpCreatedAt){
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = null;
		try {
			date = format.parse(tmpCreatedAt);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	/**
	 * Reads the server pattern in the default zone; fromHerokuStringDate reads the same pattern as
	 * GMT.
	 */
	public static Date getDateFromServerDateSring(String tmpCreatedAt){
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'");
		Date date = null;
		try {
			date = format.parse(tmpCreatedAt);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	/**
	 * Builds a label for the Monday to Sunday span of the given week, using day numbers and long
	 * month names in the default locale. The year printed is always the year argument.
	 */
	public static String getWeekRange(int year, int week_no){
		Calendar cal = Calendar.getInstance();
		// The calendar resolves the Monday from the week number using the default locale's week
		// rules.
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		cal.set(Calendar.YEAR,year);
		cal.set(Calendar.WEEK_OF_YEAR, week_no);
		Date firstDay = cal.getTime();
		String firstMonth = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
		
		// Six days after the Monday is that week's Sunday, and the month may change on the way.
		cal.add(Calendar.DAY_OF_MONTH, 6);
		Date lastDay = cal.getTime();
		String lastMonth = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
		
		SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.getDefault());
		// the month is shown only once when the whole week falls in the same month
		if (lastMonth.equals(firstMonth)){
			return sdf.format(firstDay)+" - "+sdf.format(lastDay)+" "+lastMonth+" "+year;
		} else {
			return sdf.format(firstDay)+" "+firstMonth+" - "+sdf.format(lastDay)+" "+lastMonth+" "+year;
		}
    }
	
	/**
	 * Parses a "dd/MM/yyyy" date in the default zone; returns null when the text cannot be parsed.
	 */
	public static Date getDate(String __date){
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		try {
			return format.parse(__date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static Date getDateFromYYYY_MM_DD(String __date){
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			return format.parse(__date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The type must be a Calendar field constant such as Calendar.DAY_OF_MONTH; a negative amount
	 * moves back.
	 */
	public static Date addHFieldTo(Date theDate, int type, int numToAdd){
		Date tomorrow = null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(theDate);
		cal.add(type, numToAdd);
		tomorrow = cal.getTime();
		return tomorrow;
	}
	
	/**
	 * Returns full weekday names in the default locale, upper-cased, with Monday at index 0 and
	 * Sunday at index 6.
	 */
	public static String[] getWeekName(){
		String[] temp = new String[7];


		Calendar cal = Calendar.getInstance(Locale.getDefault());
		SimpleDateFormat sdf = new SimpleDateFormat("EEEE");

		// Each set moves the same calendar within its current week, so the formatted weekday names
		// come out in this order.
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		String monday = sdf.format(cal.getTime());
		cal.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
		String tuesday = sdf.format(cal.getTime());
		cal.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
		String wednesday = sdf.format(cal.getTime());
		cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
		String thursday = sdf.format(cal.getTime());
		cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
		String friday = sdf.format(cal.getTime());
		cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
		String saturday = sdf.format(cal.getTime());
		cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		String sunday = sdf.format(cal.getTime());

		temp[0] = monday.toUpperCase();
		temp[1] = tuesday.toUpperCase();
		temp[2] = wednesday.toUpperCase();
		temp[3] = thursday.toUpperCase();
		temp[4] = friday.toUpperCase();
		temp[5] = saturday.toUpperCase();
		temp[6] = sunday.toUpperCase();

		return temp;
	}
	
	/**
	 * Returns month names for the default locale, January at index 0; five pattern letters give
	 * the full month name.
	 */
	public static String[] getMonthName(){
		String[] temp = new String[12];


		Calendar cal = Calendar.getInstance(Locale.getDefault());
		SimpleDateFormat sdf = new SimpleDateFormat("MMMMM");

		cal.set(Calendar.MONTH, Calendar.JANUARY);
		temp[0] = sdf.format(cal.getTime());
		cal.set(Calendar.MONTH, Calendar.FEBRUARY);
		temp[1] = sdf.format(cal.getTime());
		cal.set(Calendar.MONTH, Calendar.MARCH);
		temp[2] = sdf.format(cal.getTime());
		cal.set(Calendar.MONTH, Calendar.APRIL);
		temp[3] = sdf.format(cal.getTime());
		cal.set(Calendar.MONTH, Calendar.MAY);
		temp[4] = sdf.format(cal.getTime());
		cal.set(Calendar.MONTH, Calendar.JUNE);
		temp[5] = sdf.format(cal.getTime());
		cal.set(Calendar.MONTH, Calendar.JULY);
		temp[6] = sdf.format(cal.getTime());
		cal.set(Calendar.MONTH, Calendar.AUGUST);
		temp[7] = sdf.format(cal.getTime());
		cal.set(Calendar.MONTH, Calendar.SEPTEMBER);
		temp[8] = sdf.format(cal.getTime());
		cal.set(Calendar.MONTH, Calendar.OCTOBER);
		temp[9] = sdf.format(cal.getTime());
		cal.set(Calendar.MONTH, Calendar.NOVEMBER);
		temp[10] = sdf.format(cal.getTime());
		cal.set(Calendar.MONTH, Calendar.DECEMBER);
		temp[11] = sdf.format(cal.getTime());

		return temp;
	}
	
	/**
	 * Returns hours and minutes as separate strings, each zero-padded to two digits when under 10,
	 * so 125 gives {"02", "05"}; hours above 99 keep all their digits.
	 */
	public static String[] splitMinutes(int __minutes){
		String[] out = new String[2];
		int h = __minutes / 60;
		int min = __minutes - h*60;
		String strH = ""+h;
		if(h < 10) strH = "0" + strH;
		String strMin = ""+min;
		if(min < 10) strMin = "0" + strMin;
		
		out[0] = strH;
		out[1] = strMin;
		return out;
	} 
	
	public static Date getDateYYYYMMDDHHMM(String __date){
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
		Date date = null;
		try {
			date = format.parse(__date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	public static Date getDateYYYYMMDD(String __date){
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		Date date = null;
		try {
			date = format.parse(__date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Parses the server pattern as GMT and returns null on failure.
	 */
	public static Date fromHerokuStringDate(String strCreationDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		Date d = null;
		try {
			d = sdf.parse(strCreationDate);
		} catch (ParseException e) { e.printStackTrace(); }
		return d;
	}
	
	/**
	 * Returns null when either argument is null or empty, or when parsing fails; the text is read
	 * in the default zone.
	 */
	public static Date getDateWithFormat(String __date, String __format){
		if (!TextUtils.isEmpty(__date) && !TextUtils.isEmpty(__format)) {
			SimpleDateFormat format = new SimpleDateFormat(__format);
			try {
				return format.parse(__date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * <p>
	 * Creates a {@link Date} object from the specified string and specified
	 * format.
	 * </p>
	 *
	 * @param __date
	 * @return {@link Date} <code>null</code> if {@code __date} or {@code __format} is null or empty or if parsing generates an error otherwise, the {@link Date} instantiated from the input
	 */
	public static Date getDateWithFormat(String __date, String __format, TimeZone timeZone){
		if (!TextUtils.isEmpty(__date) && !TextUtils.isEmpty(__format)) {
			SimpleDateFormat format = new SimpleDateFormat(__format);
			// The zone is set before parsing, so fields in the text without a zone are read as
			// times in that zone.
			format.setTimeZone(timeZone);
			try {
				return format.parse(__date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Uses the locale's short date-time pattern with its two-digit year widened to four digits, so
	 * a pattern like "d/M/yy H:mm" becomes "d/M/yyyy H:mm". Returns null for a null date.
	 */
	public static String getDateStringLocaleFormat(Date __date){
		String out = null;
		if (__date != null) {
			DateFormat sdf = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT);    //SHORT, MEDIUM, LONG, FULL
			// The year can be widened only when the locale formatter exposes a pattern; otherwise
			// its short output is used as is.
			if (sdf instanceof SimpleDateFormat) {
				String p = ((SimpleDateFormat) sdf).toPattern();
				p = p.replaceAll("yy", "yyyy");
				sdf = new SimpleDateFormat(p);
			}
			out = sdf.format(__date);
		}
		return out;
	}

	/**
	 * Returns an empty string, not null, when the date or the format is null.
	 */
	public static String getDateStringWithFormat(Date __date, String __format){
		String out = "";
		if (__date != null && __format != null) {
			SimpleDateFormat format = new SimpleDateFormat(__format);
			out = format.format(__date);
		}
		return out;
	}

	/**
	 * Years elapsed since the given date, counted in months and rounded to the nearest quarter.
	 */
	public static float getYearsFromDate(Date startingDate) {
		if (startingDate != null){
			Calendar today     = Calendar.getInstance();
			Calendar startDate = Calendar.getInstance();
			startDate.setTime(startingDate);

			// Only year and month fields count and days are ignored. For 2 years and 5 months: 29
			// months / 12 = 2.4167, times 4 = 9.67, rounded to 10, divided by 4 gives 2.5.
			int i = today.get(Calendar.YEAR) - startDate.get(Calendar.YEAR);
			int j = today.get(Calendar.MONTH) - startDate.get(Calendar.MONTH);
			float f = i * 12 + j;
			f = f/12;
			return (float) (Math.round(f*4))/4;
		} else {
 			return 0;
		}
	}
	
	public static String getStingYYYYMMDD(Date __date){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		return sdf.format(__date);
	}
	
	public static String getStingDD_MM_YYYY(Date __date){
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		return sdf.format(__date);
	}

	/**
	 * Calendar months elapsed since the given date.
	 */
	public static float getMonthsFromDate(Date startingDate) {
		if (startingDate != null) {
			Calendar today     = Calendar.getInstance();
			Calendar startDate = Calendar.getInstance();
			startDate.setTime(startingDate);

			// The day of the month is ignored, so a start on the last day of the previous month
			// already counts as 1 month.
			int y = today.get(Calendar.YEAR) - startDate.get(Calendar.YEAR);
			int m = today.get(Calendar.MONTH) - startDate.get(Calendar.MONTH);
			float months = m + y*(12);
			return months;
		} else {

			return 0;
		}
	}
	
	public static Date getDateFromString(String __in, String format){
		Date out = null;
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			out = sdf.parse(__in);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return out;
	}
	public static Date getDateFromStringYYYY_MM_DD(String __in){
		Date out = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		try {
			out = sdf.parse(__in);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return out;
	}
	
	public static Date getDateFromStringYYYY__MM__DD(String __in){
		Date out = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd");
		try {
			out = sdf.parse(__in);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return out;
	}

	/**
	 * Only hour and minute are compared and the date fields of nextDate are ignored. With the
	 * current time at 14:30, a value of 09:00 gives true and 16:00 gives false; the same hour and
	 * minute as now gives false.
	 */
	public static boolean isTomorrow(Calendar nextDate){
		Calendar currDateCal = Calendar.getInstance();
		currDateCal.setTime(new Date());
		if ( (nextDate.get(Calendar.HOUR_OF_DAY) < currDateCal.get(Calendar.HOUR_OF_DAY) ) ||
			 (nextDate.get(Calendar.HOUR_OF_DAY) == currDateCal.get(Calendar.HOUR_OF_DAY) &&
			  nextDate.get(Calendar.MINUTE)      <  currDateCal.get(Calendar.MINUTE)) ) {
			return true;
		}
		return false;
	}
}
