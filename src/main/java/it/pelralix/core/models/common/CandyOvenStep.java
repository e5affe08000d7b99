/*
 * One step of an oven favourite: a program, a time held as "hours:minutes", and a temperature
 * string in one of three forms: "t:<degrees>", "l:<level>:<selector>" or empty. withJSON builds a
 * step from JSON and resolves the program against the oven's sorted programs. The
 * commandForProgram methods turn a step back into a CandyOvenCommand, and the getFormatted methods
 * render it for display.
 */
package it.pelralix.core.models.common;

import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.classes.CandyJSONUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.appliances.CandyOven;
import it.pelralix.core.models.commands.CandyOvenCommand;
import it.pelralix.core.models.programs.CandyOvenProgram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class CandyOvenStep {
	String progName;
	String time;
	String temp;
	private CandyOvenProgram program;
	int order;
	private Context ctx;

    public String alcSequenceId;

    

	public CandyOvenStep(String progName,CandyOvenProgram program, String time, String temp, int order) {
		this.program=program;
		this.progName=progName;
		this.time=time;
		this.temp=temp;
		this.order=order;
	}
	
	public CandyOvenStep() {
	}

	public CandyOvenProgram getProgram() {
		return program;
	}

	public void setProgram(CandyOvenProgram program) {
		this.program = program;
	}
	
	/**
	 * Expects a "t:" or "l:" temperature and appends "0" to it, so "t:18" sends "180". "l:3:12"
	 * sets step "30" and selector 12. Duration is minutes times 60, so "1:30" gives 5400.
	 */
	public CandyOvenCommand commandForProgram() {
        CandyOvenCommand command = new CandyOvenCommand(this.getProgram());

        String temperature = this.getTemp();
        if(temperature.startsWith("t:"))
        	command.temperature=temperature.substring(2)+"0";
        else {
        	String[] tmpt = temperature.split(":");
        	command.temperatureStep=tmpt[1]+"0";
        	command.selectorPosition = Integer.parseInt(tmpt[2]);
        }
        int minT = this.getMinDuration();
        command.duration = minT*60;
        command.start = true;
        return command;
    }
	
	/**
	 * Works like commandForProgram but appends no digit. An empty temperature leaves the command's
	 * temperature fields unset.
	 */
	public CandyOvenCommand commandForProgram2() {
        CandyOvenCommand command = new CandyOvenCommand(this.getProgram());

        String temperature = this.getTemp();
        if(temperature.startsWith("t:"))
        	command.temperature=temperature.substring(2);
        else {
        	if(temperature.startsWith("l:")) {
	        	String[] tmpt = temperature.split(":");
	        	String tmpl = tmpt[2];
	        	command.temperatureStep=tmpt[1];
	        	command.selectorPosition = CandyStringUtility.intValue(tmpl);
        	}else if(temperature.equals("")) {
        	}
        }
        
        int minT = this.getMinDuration();
        command.duration = minT*60;
        command.start = true;
        return command;
    }


	public String getProgramName() {
		return progName;
	}

	public void setProgramName(String progName) {
		this.progName = progName;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTemp() {
		return temp;
	}

	public void setTemp(String temp) {
		this.temp = temp;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	/**
	 * For example, "2:15" yields 135 minutes.
	 */
	public int getMinDuration() {

		String progTime =getTime();
		
		String[] arr =  progTime.split(":");
		return Integer.parseInt(arr[0])*60+Integer.parseInt(arr[1]);
	}

	/**
	 * Uses the hours-and-minutes string only when hours are above zero. The result starts with a
	 * space so it can follow the temperature directly.
	 */
	public String getFormattedTime(Context context) {
		String progTime =getTime();
		
		String[] arr =  progTime.split(":");
		int hh = Integer.parseInt(arr[0]);
		int mm = Integer.parseInt(arr[1]);
		
		if(hh>0) {
			return " " +CandyStringUtility.internationalize(context, R.string.OV_FOR_N_HOURS_MINUTES, 
					new String[]{hh+"",mm+""})+"";
		} else {
			return " " +CandyStringUtility.internationalize(context, R.string.OV_FOR_N_MINUTES, 
					new String[]{mm+""});
		}

	}

	/**
	 * "t:180" gives "180°", "l:3:12" gives "3", and null or empty gives "".
	 */
	public String getFormattedTemp() {
		String progtemperature =getTemp();
		if(progtemperature==null||progtemperature.isEmpty())
			return "";
		if(progtemperature.startsWith("t:"))
			return progtemperature.substring(2)+"°";
		else {
			String[] tmpt = progtemperature.split(":");
			return tmpt[1];
		}
	}
	
	/**
	 * JSON duration is in seconds: 5400 gives hh 1 and mm 90 - 60 = 30, so the time is "1:30". A
	 * temperature of -1 becomes the level form with the program's default temperature when the
	 * program has temperature steps, and is otherwise empty.
	 */
	public static CandyOvenStep withJSON(JSONObject jstep,CandyOven currentOven, ArrayList<CandyOvenProgram> allp) {
		
		int stepPosition = CandyJSONUtility.getIntFromJson("position", jstep);

		int programSelectorPosition = CandyJSONUtility.getIntFromJson("programSelectorPosition", jstep);
		
		CandyOvenProgram cp = getProgram(allp,programSelectorPosition,currentOven);
		
		int duration = CandyJSONUtility.getIntFromJson("duration", jstep);
		int hh = (duration/60)/60;
		int mm = (duration/60) - hh*60;
		
		String time=hh + ":" + mm;
		
		int temperature = CandyJSONUtility.getIntFromJson("temperature", jstep);
		String temp = "";
		if(temperature==-1) {
			if(cp!=null &&cp.temperatureSteps!=null &&
					cp.temperatureSteps.size()>0) {
				
				
				temp="l:"+cp.defaultTemperature+":"+programSelectorPosition;
			}else {
				temp = "";
			}
		}else {
			temp = "t:"+temperature;
		}
		
		CandyOvenStep step = new CandyOvenStep("",cp,time,temp,stepPosition);
		return step;
	}

	/**
	 * A program whose own selector matches is returned as is. Otherwise the first temperature step
	 * with that selector returns a clone carrying that selector and the step's temperature as its
	 * default, so the shared program stays unchanged. Programs are checked in sorted order, so an
	 * earlier program's step match wins over a later program's own selector. Returns null when
	 * nothing matches.
	 */
	private static CandyOvenProgram getProgram(ArrayList<CandyOvenProgram> programs, int index, CandyOven theOven) {
		 ArrayList<CandyOvenProgram> progs = theOven.getSortedProgram2();
	        for (int i=0;i<progs.size();i++) {
	            CandyOvenProgram program = progs.get(i);

	            // first check if it matches the current program
	            if (program.selectorPosition == index) return program;

	            if (program.temperatureSteps != null &&
	            		program.temperatureSteps.size() > 0) {
	                for (int j=0;j<program.temperatureSteps.size();j++) {
	                    HashMap<String,String> temperatureStep = program.temperatureSteps.get(j);
	                    String selector = temperatureStep.get("selectorPosition");
	                    String temperature = temperatureStep.get("temperature");
	                    if (CandyStringUtility.intValue(selector) == index) {
	                        CandyOvenProgram found_program = null;
	                        try {
								found_program = (CandyOvenProgram) program.clone();
							} catch (CloneNotSupportedException e) {
								e.printStackTrace();
							}
	                        found_program.selectorPosition = index;
	                        found_program.defaultTemperature = temperature;
	                        return found_program;
	                    }
	                }
	            }
	        }

	        return null;
	}
	
	/**
	 * Returns the degrees of a "t:" temperature, otherwise -1.
	 */
	public int getTemperatureIOS() {

        if (temp != null && temp.startsWith("t:"))
            return CandyStringUtility.intValue(temp.substring(2));
        return -1;

    }

    /**
     * Needs a program, which withJSON can leave null.
     */
    public int getSelectorPos() {

        return this.program.selectorPosition;

    }

    /**
     * Parses time as a whole number and multiplies it by 60; any parse failure returns 0.
     */
    public int getDuration() {
    	int retval = 0;
    	try {
			retval = Integer.parseInt(this.time)*60;
		} catch (Exception e) {
		}
        return retval;
    }

    public int getTempAsInt() {
    	try {
			return CandyStringUtility.intValue(this.temp);
		} catch (Exception e) {
			return 0;
		}
    }


		

}
