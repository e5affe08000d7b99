/*
 * Turns an oven command into the query string sent to the appliance and, in the other direction,
 * fills the command back in from a parsed parameter map. The static factories set the stop, reset
 * or statistics flag, and getParameterString returns a fixed string for each before any field is
 * read. Otherwise it joins selector, program, temperature, duration, delay, recipe and start flag
 * in that order. Several steps cast the inherited appliance to CandyOven, so a regular command
 * needs one set before getParameterString is called.
 */
package it.pelralix.core.models.commands;

import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.appliances.CandyOven;
import it.pelralix.core.models.programs.CandyOvenProgram;

import java.util.Calendar;
import java.util.HashMap;

public class CandyOvenDoubleCavityCommand extends CandyOvenCommand {

	// 	SL - SelectorPosition
	//	TmpLow - Temperature
	//  TL - Duration
	//	StL - Start
	//	PrL - selected program Number

	public int progNumber;
	public int recipeStep;
	/**
	 * A value of 0 makes getParameterString fall back to defaultDuration(), which is 300 * 60 =
	 * 18000.
	 */
	public int duration    = 0;
	public int startMinutes;
	public int startHour;
	/**
	 * A null recipeId or "0" is sent as RecipeId=NULL with RecipeStep=0, and updateWithParameters
	 * maps an incoming NULL back to "0".
	 */
	public String recipeId;
	public String temperature;
	/**
	 * When non-empty, this replaces the scaled temperature verbatim in TmpLow; it is set from an
	 * incoming TmpTL value that contains an L.
	 */
	public String temperatureStep;
	public boolean isPreheat, willSchedule;
	
	public CandyOvenDoubleCavityCommand() {
		super();
	}
	
	public CandyOvenDoubleCavityCommand(CandyOvenProgram program) {
		super(program);
		
		this.temperature        = program.defaultTemperature;
		this.progNumber         = program.programNumber;
	}
	
	public static CandyOvenDoubleCavityCommand stop() {
		CandyOvenDoubleCavityCommand     cmd = new CandyOvenDoubleCavityCommand();
							  // The temperature is not part of the output, because
							  // getParameterString returns StL=0 as soon as it sees stop.
							  cmd.temperature  = "0";
							  cmd.stop         = true;
		return cmd;
	}
	
	public static CandyOvenDoubleCavityCommand reset() {
		CandyOvenDoubleCavityCommand     cmd = new CandyOvenDoubleCavityCommand();
							  cmd.temperature  = "20";
							  cmd.reset        = true;
		return cmd;
	}
	
	public static CandyOvenDoubleCavityCommand statistics() {
		CandyOvenDoubleCavityCommand     cmd = new CandyOvenDoubleCavityCommand();
							  cmd.statistics   = true;
		return cmd;		
	}
			
	private String resetAsGETString() {
		return "RecipeId=NULL&RecipeStep=0&SL=0&PrL=1&TmpLow=20&TL=60&StL=1";
	}
	
	private String stopAsGETString() {
		return "StL=0";
	}
		
	@Override
	public String getFormattedDelay(int seconds) {
		int hours   = seconds / 60;
			hours   = hours * 60;
		int minutes = (seconds - ( (seconds / 60) * 60 * 60 * 60 ) ) / 60; 
		seconds     = (seconds % 60);
			
		
		if(hours>0) {
			return hours+":"+(minutes>10?"":"0")+minutes+":"+(seconds>10?"":"0")+seconds;
		}		
		return minutes+":"+(seconds>10?"":"0")+seconds;
	}
	
	public static int defaultDuration() {
		return 300 * 60;
	}
	
	@Override
	public String getParameterString() {
		// Flags are checked in the order statistics, reset, stop, and each returns a fixed string
		// that skips all field encoding.
		if ( statistics )
			return getStatisticsParams();
		else
		if ( this.reset )
			return this.resetAsGETString();			
		
		if ( this.stop )
			return this.stopAsGETString();
		
		// Scales the stored temperature by ten into the field itself, so 180 becomes "1800";
		// updateWithParameters divides an incoming TmpTL by ten the other way.
		this.temperature         = ""+(CandyStringUtility.intValue(this.temperature) * 10);
		
		if (temperatureStep != null && !temperatureStep.equals("")) {
			this.temperature     = this.temperatureStep;
		}
		
		int duration             = this.duration;
		
		if(duration == 0) {
			duration             = defaultDuration();
		}
		
		// Appliances that take minutes get the value divided by 60, so the 18000 default becomes
		// 300.
		if(  ((CandyOven)appliance ).commandDurationInMinutes() && duration > 0 ) {
			duration             = duration / 60; // in minuti
		}
		
		// This is re-checked because integer division turns 1 to 59 into 0 (for example 45 / 60 =
		// 0), which would send TL=0; the default of 18000 is then used undivided.
		if(duration == 0) {
			duration             = defaultDuration();
		}
		
		StringBuilder parameter  = new StringBuilder("");
		// Appliances that ask for it get an S before the selector value and a P before the program
		// value.
		String SPrefix           = ((CandyOven)appliance ).commandCanAddSelettorePrefix() ? "S" : "";
		String PPrefix           = ((CandyOven)appliance ).commandCanAddProgramPrefix() ? "P" : "";
		
		parameter.append ( CandyStringUtility.iosString("SL=%i", SPrefix+selectorPosition )  	    );
		parameter.append ( CandyStringUtility.iosString("&PrL=%i", PPrefix+progNumber )             );
		
		if( ( (CandyOven)appliance ).canSetTemperature() )
		parameter.append ( CandyStringUtility.iosString("&TmpLow=%i", ""+temperature )              );
		
		parameter.append ( CandyStringUtility.iosString("&TL=%i", ""+duration ) );
		
		String      buffer       = parameter.toString();
		
		// A non-zero delay adds the device's current hour and minute plus DSL as delay / 60, so
		// 5400 gives DSL=90.
		if(delay != 0)
			buffer  += setTimeParams() + "&DSL=" + (this.delay/60);
		
		if(this.recipeId != null && !this.recipeId.equalsIgnoreCase("0")) {
			buffer  += "&RecipeId="+this.recipeId;
			
			// Steps below 2, including 0 and negative values, are sent as RecipeStep=1.
			if(recipeStep > 1)
			buffer  += "&RecipeStep="+this.recipeStep;
			else
			buffer  += "&RecipeStep="+1;
		}
		else {
			buffer  += "&RecipeId=NULL";
			buffer  += "&RecipeStep=0";
		}
		
		buffer      += CandyStringUtility.iosString("&StL=%i", (start?"1":"0") );
		
		return buffer;
	}
	
	
	/**
	 * Reads local time from the device clock; seconds are always sent as 0.
	 */
	private String setTimeParams() {
		Calendar cl    			 = Calendar.getInstance();
		return "&ora=" +cl.get(Calendar.HOUR_OF_DAY)+ "&min="+cl.get(Calendar.MINUTE)+ "&sec=0";
	}

	@Override
	String getStatisticsParams() {
		return "GetStats=1";
	}


	@Override
	public void updateWithParameters(HashMap<String, String> hmParams) {
		
		// An SL of 0, with or without the S prefix, marks a reset and skips every other key.
		if (hmParams.get("SL") != null) {

			if (hmParams.get("SL").replace("S", "").equals("0")) {
				this.reset = true;
				return;
			}
		}
		
		// Without StL the start flag keeps its previous value; if it ends up false, the command
		// becomes a stop and the remaining keys are ignored.
		if (hmParams.get("StL") != null) {
			this.start = CandyStringUtility.intValue(hmParams.get("StL")) == 1;
		}
		
		if (!this.start) {
			this.stop = true;
			return;
		}
		
		if (hmParams.get("TmpTL") != null) {
			String tmp = hmParams.get("TmpTL");
			
			// A value containing L is kept as-is as a step code; any other value is divided by
			// ten, so 1800 becomes "180".
			if(tmp.indexOf("L") != -1) 
				this.temperatureStep = tmp;
			else
				this.temperature = ""+CandyStringUtility.intValue(tmp) / 10;
		}
		
		if (hmParams.get("PL") != null)
			this.progNumber = CandyStringUtility.intValue(hmParams.get("PL").replace("P", ""));

		if (hmParams.get("SL") != null)
			this.selectorPosition = CandyStringUtility.intValue(hmParams.get("SL").replace("S", ""));

		if (hmParams.get("TL") != null)
			this.duration = CandyStringUtility.intValue(hmParams.get("TL"));

		if (hmParams.get("DSL") != null)
			this.delay = CandyStringUtility.intValue(hmParams.get("DelayStart"));

		if (hmParams.get("RecipeId") != null) {
			this.recipeId = hmParams.get("RecipeId").equals("NULL") ? "0" : (String) hmParams.get("RecipeId");
		}

		if (hmParams.get("RecipeStep") != null)
			this.recipeStep = CandyStringUtility.intValue(hmParams.get("RecipeStep"));

		if (hmParams.get("RecipeId") != null)
			recipeId = (((String) hmParams.get("RecipeId")).equals("NULL")) ? "0" : (String) hmParams.get("RecipeId");
	}

	@Override
	public String debugLog() {
		  String selector = "selector "+selectorPosition+"\n";
		  String  program = "prog     "+progNumber+"\n";
		  String     temp = "temp     "+temperature+"\n";
		  String durata   = "duration  "+duration+"\n";
		  String codrecipe = "recipe "+recipeId + "\n";
		  String istep = "step   "+recipeStep + "\n";
		  return "oven command +\n"+ selector + program + temp + durata + codrecipe + istep;
	}

}
