/*
 * Loads semicolon-separated drink rows from an asset once and groups them by their first column,
 * the tech. It answers step-by-step questions for a picker: which drinks exist for a tech, then
 * which containers, then which start temperatures, and finally the time for one exact combination.
 * The static queries read the singleton directly, so init must have run before any of them. A
 * running timer is kept in Persistence NFC extra info as "start;minutes": startedIceDrink writes
 * it, iceDrinkRunning and getTimer read it, and cancelIceDrinkTimer removes it. The icon helpers
 * map picker labels to image names.
 */
package it.pelralix.core.datamanager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.voicecontrol.classes.CSVUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

//recupera le ricette base per il drink assistant dai dati in rf_matrices/rf_drinkassistant_data.csv

public class CandyDrinkAssistantManager {



	private static final String START_ICE_DRINK_ASSISSTANT = "start.ice.drink";

	/**
	 * Makes initData skip row 0.
	 */
	private static final boolean DATA_HAS_HEADER = true;
	public static final String ST_OR_FF_TECH = "ST e FF";
	public static final String TNF_TECH = "TNF";
	private static CandyDrinkAssistantManager instance;
	private static final String DATA_PATH = "rf_matrices/";
	/**
	 * Keyed by the exact tech text from the file, so tech lookups are case-sensitive, while the
	 * drink, container and temperature filters ignore case.
	 */
	private HashMap<String, ArrayList<CandyDrinkAssistantData>> data;
	
    private static final String TAG = "DrinkAssistantMng";

	public static CandyDrinkAssistantManager init(Context applicationContext){
		if(instance==null){
			instance = new CandyDrinkAssistantManager(applicationContext);
		}
		return instance;
	}
	/**
	 * inizializza i dati del drink assistant
	 */
	private CandyDrinkAssistantManager(Context ctx) {
		initData(ctx);
		
	}
	private void initData(Context ctx) {
		
		String filename =  "rf_drinkassistant_data.csv";
	
		String path = DATA_PATH+filename;
		List<String[]> info = CSVUtils.readCVSLinesWithSeparator(path, ';', ctx);
		data = new HashMap<String, ArrayList<CandyDrinkAssistantData>>();
		for (int i=0; i< info.size();i++){
			if(i==0 && DATA_HAS_HEADER){
				continue;
			}
			String[] line = info.get(i);
			// Each row needs at least five fields; otherwise the data constructor throws and
			// initialization stops.
			CandyDrinkAssistantData item = new CandyDrinkAssistantData(line);
			String tech = item.getTech();
			// Rows keep their file order inside each tech list, and that order sets the order of
			// every query's results.
			if(data.containsKey(tech)){
				data.get(tech).add(item);
			}
			else{
				ArrayList<CandyDrinkAssistantData> datas = new ArrayList<CandyDrinkAssistantData>();
				datas.add(item);
				data.put(tech, datas);
			}
		}
		Log.d(TAG,"data inited.");
		
	}
	
	public static ArrayList<String> getAvailableDrinksForTech(String tech){
		// An unknown tech returns null, not an empty list.
		ArrayList<CandyDrinkAssistantData> dataFor = instance.data.get(tech);
		if(dataFor==null){
			return null;
		}
		ArrayList<String> out = new ArrayList<String>();
		for (CandyDrinkAssistantData data : dataFor) {
			String drink = data.getDrink();
			// Collects distinct values in first-seen order. The check is case-sensitive, so "Wine"
			// and "wine" would both appear.
			if(!out.contains(drink)){
				out.add(drink);
			}
		}
		return out;
		
	}
	public static ArrayList<String> getAvailableContainerForTech(String tech, String selectedDrink){
		ArrayList<CandyDrinkAssistantData> dataFor = instance.data.get(tech);
		if(dataFor==null){
			return null;
		}
		ArrayList<String> out = new ArrayList<String>();
		for (CandyDrinkAssistantData data : dataFor) {
			// A null drink means no filter, so containers for every drink of the tech are listed.
			if(selectedDrink==null || selectedDrink.equalsIgnoreCase(data.getDrink())){
				String container = data.getContainer();
				if(!out.contains(container)){
					out.add(container);
				}
			}
		}
		return out;
		
	}
	public static ArrayList<String> getAvailableStartTempForTech(String tech, String selectedDrink, String selectedContainer){
		ArrayList<CandyDrinkAssistantData> dataFor = instance.data.get(tech);
		if(dataFor==null){
			return null;
		}
		ArrayList<String> out = new ArrayList<String>();
		for (CandyDrinkAssistantData data : dataFor) {
			if(selectedDrink==null || selectedDrink.equalsIgnoreCase(data.getDrink())){
				// The same rule applies to the container: null skips that filter.
				if(selectedContainer==null || selectedContainer.equalsIgnoreCase(data.getContainer())){
					String startTemp = data.getStartTemperature();
					if(!out.contains(startTemp)){
						out.add(startTemp);
					}
				}
			}
		}
		return out;
		
	}
	public static int getTimeWith(String selectedDrink, String selectedContainer,String selectedTemperature, String tech) {
	ArrayList<CandyDrinkAssistantData> dataFor = instance.data.get(tech);
		if(dataFor==null){
			return -1;
		}
		for (CandyDrinkAssistantData data : dataFor) {
			// The first matching row wins; no match or an unknown tech returns -1. Unlike the list
			// queries, this method does not accept null selections, because matches calls
			// equalsIgnoreCase on each of them.
			if(data.matches(selectedDrink,selectedContainer,selectedTemperature)){
				return data.getTimeAsInt();
			}
		}
		return -1;
	}
	
	public static void startedIceDrink(int time, Context ctx){
		String now = DateTimeUtility.getNowYYYYMMDDhhmmss();
		String timer = time+"";
		// Saves the current timestamp text, a semicolon and the minutes, the format both readers
		// split on.
		Persistence.setNFCExtraInfo(START_ICE_DRINK_ASSISSTANT, now+";"+timer, ctx);
	}
	public static boolean iceDrinkRunning(Context ctx) {
		String value = Persistence.getNFCExtraInfo(START_ICE_DRINK_ASSISSTANT, ctx);
		if(TextUtils.isEmpty(value)){
			return false;
		}
		else{
			String[] params = value.split(";");
			String start = params[0];
			String timerS = params[1];
			int timer =0;
			try{
				timer = Utility.parseInt(timerS);
				Date startDate = DateTimeUtility.getDateFromYYYYMMddHHMMSS(start);
				// The stored number is treated as minutes.
				Date endDate = DateTimeUtility.addMinsTo(startDate, timer);
				Date now = new Date();
				if(now.before(endDate)){
					return true;
				}

			}
			catch (Exception e) {
				//NOP
							}
			// Reached when the timer has ended or the record could not be parsed. The record is
			// deleted so later checks stop at the isEmpty test.
			Persistence.removeNFCExtraInfo(START_ICE_DRINK_ASSISSTANT, ctx);
			return false;
		}
	}
	public static void cancelIceDrinkTimer(Context ctx){
		Persistence.removeNFCExtraInfo(START_ICE_DRINK_ASSISSTANT, ctx);
	}
	public static String getTimer(Context ctx) {
	String value = Persistence.getNFCExtraInfo(START_ICE_DRINK_ASSISSTANT, ctx);
	String out = "00:00";
	if(TextUtils.isEmpty(value)){
		return out;
	}
	else{
		String[] params = value.split(";");
		String start = params[0];
		String timerS = params[1];
		int timer =0;
		try{
			timer = Utility.parseInt(timerS);
			Date startDate = DateTimeUtility.getDateFromYYYYMMddHHMMSS(start);
			Date end = DateTimeUtility.addMinsTo(startDate, timer);
			Date now = new Date();
			// Unlike iceDrinkRunning, this method leaves an ended record in place.
			long milisto = end.getTime()-now.getTime();
			if(milisto<=0){
				return out;
			}
			// Integer division truncates. For example, 125,000 ms left gives 2 minutes and 5
			// seconds, shown as "02:05", and 59,999 ms shows "00:59". Above 99 minutes the minutes
			// take three digits.
			long minutes = milisto /(60*1000);
			long seconds = (milisto - (60*1000)*minutes)/(1000);
			
			out = (minutes<10?"0"+minutes:minutes+"")+":"+(seconds<10?"0"+seconds:seconds+"");

		}
		catch (Exception e) {
			//NOP
						}
	}

	return out;
	}
	public static ArrayList<String> getAvailableIconsForDrink(ArrayList<String> availableDrinksKey) {
		ArrayList<String> out = new ArrayList<String>();
		for (String keyDrink : availableDrinksKey) {
			// Spaces become underscores and the text is lowercased, so "Red Wine" becomes
			// "red_wine". There is one output per input, in the same order.
			String imgName = keyDrink.replace(" ", "_").toLowerCase();
			out.add(imgName);
		}
		return out;
	}
	public static ArrayList<String> getAvailableIconsForContainer(ArrayList<String> availableContainersKey) {
		ArrayList<String> out = new ArrayList<String>();
		for (String imgName : availableContainersKey) {
			// Each keyword test is separate, so one label can add several icons or none. The
			// output therefore need not line up with the input by index.
			if(imgName.toLowerCase().contains("can")){
				out.add("can");
			}
			if(imgName.toLowerCase().contains("glass")){
				out.add("glass_bottle");
			}
			if(imgName.toLowerCase().contains("carton")){
				out.add("carton");
			}
			if(imgName.toLowerCase().contains("plastic")){
				out.add("plastic_bottle");
			}
		}
		return out;
	}
	public static ArrayList<String> getAvailableIconsForTemperature(ArrayList<String> availableTemperatureKey) {

		ArrayList<String> out = new ArrayList<String>();
		for (String imgName : availableTemperatureKey) {
			// Only labels containing "ambient" or "warm" produce an icon; other labels add
			// nothing.
			if(imgName.toLowerCase().contains("ambient")){
				out.add("temperature_ambiente");
			}
			if(imgName.toLowerCase().contains("warm")){
				out.add("temperature_hot");
			}
		}
		return out;
	}
	

	
	/**
	 * One CSV row, with the columns in order: tech, drink, container, start temperature, time.
	 */
	public class CandyDrinkAssistantData {
		private String container;
		private String drink;
		private String startTemperature;
		private String tech;
		private String time;
		public CandyDrinkAssistantData(String[] sinlgeStringData) {
			this.tech= sinlgeStringData[0];
			this.drink= sinlgeStringData[1];
			this.container= sinlgeStringData[2];
			this.startTemperature= sinlgeStringData[3];
			this.time = sinlgeStringData[4];
			// Apostrophes are stripped from the time before getTimeAsInt parses it, so "12'"
			// becomes "12".
			this.time = this.time.replace("'", "");
		}
		public String getTech() {
			return this.tech;
		}
		public String getContainer() {
			return container;
		}
		public void setContainer(String container) {
			this.container = container;
		}
		public String getDrink() {
			return drink;
		}
		public void setDrink(String drink) {
			this.drink = drink;
		}
		public String getStartTemperature() {
			return startTemperature;
		}
		public void setStartTemperature(String startTemperature) {
			this.startTemperature = startTemperature;
		}
		public void setTech(String tech) {
			this.tech = tech;
		}
		public String getTime() {
			return time;
		}
		public void setTime(String time) {
			this.time = time;
		}
		public int getTimeAsInt() {
			return Utility.parseInt(this.time);
		}
		public boolean matches(String selectedDrink,
				String selectedContainer, String selectedTemperature) {
			
			// All three arguments must be non-null, and each comparison ignores case. Tech is not
			// checked because rows are already grouped by tech.
			return selectedDrink.equalsIgnoreCase(drink) && selectedContainer.equalsIgnoreCase(container)&& selectedTemperature.equalsIgnoreCase(startTemperature);
		}
	}
	
}
