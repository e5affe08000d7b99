/*
 * Builds and parses washer commands as key=value query strings for the appliance. Constructors
 * seed temperature, soil level, spin speed and option mask either from a program's defaults or
 * from a downloadable recipe. getParameterString turns these fields into the outgoing string and
 * sends only the values that differ from the program's defaults. updateWithParameters does the
 * reverse, reading a decoded parameter map back into the same fields. The serialize and
 * unserialize pair stores the four settings as Base64 JSON, while stop() and reset() build strings
 * from the attached appliance's current program rather than from these fields.
 */
package it.pelralix.core.models.commands;

import android.util.Base64;

import it.pelralix.core.activities.appliances.dualtech.washer.models.CustomWasherDTProgram;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.programs.CandyWasherDryerProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CandyWasherCommand extends CandyCommand {


	/**
	 * Besides matching the program default, a value of 255 in temperature, soil level or spin
	 * speed also keeps that setting out of getParameterString.
	 */
	public int temperature;
	public int soilLevel;
	public int spinSpeed;
	public int optionMask;
	/**
	 * Stays "0" unless the command comes from a downloadable recipe, which sets it to "D_" plus
	 * the recipe position.
	 */
	public String recipeId = "0";

	public CandyWasherCommand() {

	}

    /**
     * If no program matches the recipe's parent id, the constructor returns before any field or
     * the start flag is set here.
     */
    public CandyWasherCommand(WasherDTDownloadableProgram program,CandyWasherDualTech app) {
        CandyWasherProgram washerProgram = app.getProgramWithParentId(program.parent);

        if (washerProgram == null) {
            return;
        }
        this.program = washerProgram;
        this.selectorPosition = washerProgram.selectorPosition;
        this.start = true;

        this.temperature = Utility.parseInt(program.temperature);
        this.soilLevel = Utility.parseInt(program.soil_level);

        // Only the literal "max" (any case) uses the appliance maximum; any other value, including
        // null, ignores the recipe and takes the program's default spin.
        if (program.spin_speed != null && program.spin_speed.equalsIgnoreCase("max")) {
            this.spinSpeed = app.maxSpinSpeed();
        } else
            this.spinSpeed = washerProgram.defaultSpinSpeed;

        optionMask = Utility.parseInt(program.options);
        // For example, a recipe at position 3 gives "D_3".
        this.recipeId = "D_" + program.position;
    }

    public CandyWasherCommand(CandyWasherProgram program){
		super(program);
		this.temperature = program.defaultTemperature;
		this.soilLevel = program.defaultSoilLevel;
		this.spinSpeed = program.defaultSpinSpeed;
	}


    public CandyWasherCommand(CustomWasherDTProgram customProgram){
    }


    public static CandyWasherCommand stop(){
        CandyWasherCommand command = new CandyWasherCommand();
        command.stop = true;
        return command;
    }

    public static CandyWasherCommand reset(){
        CandyWasherCommand command = new CandyWasherCommand();
        command.reset = true;
        return command;
    }

	@Override
	public String getParameterString(){

        // Reset is checked before stop, so a command with both flags sends the reset string.
        if (reset) return resetAsGETString();
        if (stop) return stopAsGETString();

        String s = CandyStringUtility.iosString("Write=1&Pa=0&Sel=%i&PrNm=%@", "0", ""+selectorPosition);


        // A positive delay sends delay mode and value instead of the immediate start flag, so the
        // two never appear together.
        if(delay>0) {
            s += CandyStringUtility.iosString("&DelMd=1&DelVl=%@", ""+delay);
        } else {
            s += "&StSt=1";
        }

		final CandyWasherProgram p = ((CandyWasherProgram)program);



        if (p != null) {


            //drying programs only send the option mask
            if(p instanceof CandyWasherDryerProgram && ((CandyWasherDryerProgram) p).isDry()) {
                return(s+appendOptionMask(optionMask));
            } else {
                // The target goes out together with the program default, and only when it differs
                // from that default and is not 255.
                if(temperature != p.defaultTemperature && temperature != 255)
                    s += CandyStringUtility.iosString("&TmpTgt=%@&TmpDf=%@", ""+temperature, ""+ p.defaultTemperature);
                //soil level 9 is replaced by the program's minimum soil level
                if(soilLevel == 9) {
                    // This overwrites the field itself, so a later call or a serialization sees
                    // the minimum level, not 9.
                    soilLevel = p.minimumSoilLevel;
                }

                if ((soilLevel != p.defaultSoilLevel) && (soilLevel != 255)) {
                    // For example, with temperature 90, soil 1 and a default soil of 2, the level
                    // is sent as SLevTgt=2 and the field keeps 2.
                    if (temperature == 90 && soilLevel == 1) soilLevel = 2;//at 90 degrees soil level 1 is sent as 2
                    s += CandyStringUtility.iosString("&SLevTgt=%@", "" + soilLevel);
                }

                // Speeds travel in hundreds with integer division: 1200 against a default of 800
                // sends SpdTgt=12&SpdDef=8, and 1250 would also send 12.
                if (spinSpeed != p.defaultSpinSpeed && spinSpeed != 255)
                    s += CandyStringUtility.iosString("&SpdTgt=%@&SpdDef=%@", ""+(spinSpeed/100), ""+(p.defaultSpinSpeed/100));

                s += appendOptionMask(optionMask);
            }

        }

		return(s);
	}

    //Subclasses can override
    protected String appendOptionMask(int optionMask) {
        return(CandyStringUtility.iosString("&OptMsk=%@", "" + optionMask));
    }


    protected String stopAsGETString() {
        // The attached appliance must be a CandyWasher, otherwise the cast throws
        // ClassCastException.
        int programN=((CandyWasher)appliance).program;
        String s = CandyStringUtility.iosString("Write=1&StSt=0&DelMd=0&PrNm=%@", ""+programN);
        return(s);
    }

    protected String resetAsGETString(){
        String s;
        // Sends the current program minus one, with 0 replaced by 2: program 4 gives 3, program 1
        // gives 2.
        int i = ((CandyWasher)appliance).program - 1;
        if(i==0) i=2;
        s = CandyStringUtility.iosString("Write=1&Sel=1PrNm=%@",""+i);

        return(s);
    }


	@Override
	public String getParametersSerialized() {
		JSONObject obj = new JSONObject();
		String ret;
		try {
			obj.put(CandyWasherProgram.PARAM_TEMP, this.temperature);
			obj.put(CandyWasherProgram.PARAM_SPIN, this.spinSpeed);
			obj.put(CandyWasherProgram.PARAM_SOIL, this.soilLevel);
			obj.put(CandyWasherProgram.PARAM_OPTS, this.optionMask);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String str =obj.toString();
		ret = Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
		return ret;
	}
	
	
	/**
	 * Returns null when the decoded text is not JSON or a present value cannot be read as an int;
	 * absent or null keys are simply left out of the map.
	 */
	public static HashMap<String, String>  getParametersUnserialized(String str) {
		
		
		str = new String(Base64.decode(str, Base64.DEFAULT));
		
		HashMap<String, String> hmRet = new HashMap<String, String>();
		
		try {
			JSONObject json = new JSONObject(str);
			if(!json.isNull(CandyWasherProgram.PARAM_TEMP)) hmRet.put(CandyWasherProgram.PARAM_TEMP, "" + json.getInt(CandyWasherProgram.PARAM_TEMP));
			if(!json.isNull(CandyWasherProgram.PARAM_SPIN)) hmRet.put(CandyWasherProgram.PARAM_SPIN, "" + json.getInt(CandyWasherProgram.PARAM_SPIN));
			if(!json.isNull(CandyWasherProgram.PARAM_SOIL)) hmRet.put(CandyWasherProgram.PARAM_SOIL, "" + json.getInt(CandyWasherProgram.PARAM_SOIL));
			if(!json.isNull(CandyWasherProgram.PARAM_OPTS)) hmRet.put(CandyWasherProgram.PARAM_OPTS, "" + json.getInt(CandyWasherProgram.PARAM_OPTS));
			
			return hmRet;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return null;
	}


	@Override
	public String toString() {
		return "CandyWasherCommand{" +
				"recipeId='" + recipeId + '\'' +
				", temperature=" + temperature +
				", soilLevel=" + soilLevel +
				", spinSpeed=" + spinSpeed +
				", optionMask=" + optionMask +
				'}';
	}

	@Override
	public void updateWithParameters(HashMap<String, String> hmDict ){
		// A reset carries the current program minus one as PrNm, so Write=1, Sel=1 and that PrNm
		// mark this map as a reset.
		int programN=((CandyWasher)appliance).program;
        programN--;
        if (hmDict.get("Write") != null
                && hmDict.get("Sel")!=null
                &&hmDict.get("PrNm")!=null ) {
            String PrNmString=hmDict.get("PrNm");
            if(hmDict.get("Write").toString().equals("1")
                    && hmDict.get("Sel").toString().equals("1")
                    && PrNmString.equals(""+programN)) {

                reset=true;
                return;
            }
        }
        // Without StSt, start keeps whatever value it already had.
        if (hmDict.get("StSt") != null) {
            start = hmDict.get("StSt").equals("1");
        }

        if (hmDict.get("DelVl") != null) {
            delay =  CandyStringUtility.intValue(hmDict.get("DelVl"));
        }

		// Any map that leaves start false is treated as a stop and returns before the settings are
		// read; a delay parsed above is kept.
		if (!this.start) {
            stop=true;
            return;
        }
		else if (!this.start && hmDict.get("DelVl") == null) return;


		// A selector of "S0" or "0" also marks a reset.
		if (hmDict.get("Selettore") != null && hmDict.get("Selettore").replace("S","").equals("0")) {
			this.reset = true;
            return;
		}


		if (hmDict.get("PrNm") != null) {
            this.selectorPosition= CandyStringUtility.intValue(hmDict.get("PrNm"));
        }

        if (hmDict.get("TmpTgt") != null) {
            this.temperature= CandyStringUtility.intValue(hmDict.get("TmpTgt"));
        }
        if (hmDict.get("SLevTgt") != null) {
            this.soilLevel= CandyStringUtility.intValue(hmDict.get("SLevTgt"));
        }
        if (hmDict.get("SpdTgt") != null) {
            // SpdTgt arrives in hundreds, so "12" becomes 1200, the inverse of the division in
            // getParameterString.
            this.spinSpeed= CandyStringUtility.intValue(hmDict.get("SpdTgt")) * 100;
        }
        if (hmDict.get("OptionMask") != null) {
            this.optionMask= CandyStringUtility.intValue(hmDict.get("OptionMask"));
        }


	}

	public int defaultDuration() {
		return (int)(5*60);
	}

}
