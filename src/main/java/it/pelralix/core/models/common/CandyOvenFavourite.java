/*
 * A named oven favourite is itself the ordered list of its CandyOvenSteps, plus a serial, a list
 * position and a recipe id. withJSON builds one from a JSON object and hands each step to
 * CandyOvenStep.withJSON. The two string methods render the steps as numbered, newline-separated
 * lines.
 */
package it.pelralix.core.models.common;

import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.classes.CandyJSONUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.appliances.CandyOven;
import it.pelralix.core.models.programs.CandyOvenProgram;
import it.pelralix.core.models.programs.CandyProgram;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CandyOvenFavourite extends ArrayList<CandyOvenStep> {
	String name;
	int serial;

    public String recipeId = null;

    public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSerial() {
		return serial;
	}

	public void setSerial(int serial) {
		this.serial = serial;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	private int position;


	/**
	 * Each line reads "n. program temp time", using the step's formatted temperature and time. No
	 * newline follows the last line, and an empty list gives "".
	 */
	public String toString(Context context) {
		StringBuilder sb= new StringBuilder();
		if(size()==0) return "";
		for(int i=0;i<size();i++) {
			CandyOvenStep currProgram = get(i);
			
			String progname = CandyStringUtility.makeAndroidCompatibleResName(currProgram.getProgram().name);
			String itemTemp = currProgram.getFormattedTemp();
			String itemTime = currProgram.getFormattedTime(context);
			
			sb.append((i+1)  + ". " + CandyStringUtility.localizedPrograName(progname,context)
					+ " " + itemTemp + itemTime);
			if (i<size()-1)sb.append('\n');
		}
		return sb.toString();
	}
	
	/**
	 * The serial is not read from JSON. Any exception while reading the steps array or a step
	 * discards the whole favourite and returns null, so callers get all the steps or nothing.
	 */
	public static CandyOvenFavourite withJSON(JSONObject jFav,CandyOven theoven, ArrayList<CandyOvenProgram> allp) {
		CandyOvenFavourite favourite = new CandyOvenFavourite();
		
		String name = CandyJSONUtility.getStringFromJson("name", jFav);
		int position = CandyJSONUtility.getIntFromJson("position", jFav);
		
		favourite.setName(name);
		favourite.setPosition(position);
		
		
		JSONArray stepsArray;
		try {
			stepsArray = jFav.getJSONArray("steps");
			for(int i=0;i<stepsArray.length();i++) {
				JSONObject jstep = stepsArray.getJSONObject(i);
				CandyOvenStep theStep = CandyOvenStep.withJSON(jstep,theoven,allp);
				favourite.add(theStep);
			}
		} catch (Exception e) {
			favourite = null;
		}
		return favourite;
	}
	
	/**
	 * Unlike toString, uses the raw temp string plus "° " and the raw time value as a minute
	 * count. A step without a program gets an empty name.
	 */
	public String toSequenceString(Context ctx) {
		if (this.size() == 0) return "";
		StringBuilder sb = new StringBuilder();
		
		for(int i = 0;i<size();i++) {
			CandyOvenStep currProgram = get(i);
			CandyProgram program = currProgram.getProgram();
			String programname = CandyStringUtility.makeAndroidCompatibleResName(program!=null ? program.name : "");
			String localizedprogram = programname;
			String temp = "";
			String time = "";
			temp = currProgram.temp + "° ";
			time = CandyStringUtility.internationalize(ctx, R.string.OV_FOR_N_MINUTES, new String[]{currProgram.time + ""});
			sb.append((i+1) + ". " +CandyStringUtility.localizedPrograName(localizedprogram ,ctx) + " " + temp + time);
			if (i < size() -1 )
				sb.append('\n');
		}
		
		return sb.toString();
		
	}

    public String getRecipeId() {
        return this.recipeId;
    }
}
