/*
 * Builds tumble-dryer commands from a plain program, a stored or custom program, or a JSON string,
 * and turns them into either a JSON string for storage or a query string for the appliance.
 * getParametersSerialized writes the td.* keys that the JSON constructor and initBaseValue read
 * back, and the td.source value chooses which init path runs. getParameterString first honours
 * single-purpose flags (reset, stop, check, check reset, remove dress, no tumbling) and only
 * otherwise encodes selector, start or delay, levels, options and recipe. updateWithParameters
 * does the reverse from a parsed parameter map.
 */
package it.pelralix.core.models.commands;

import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.classes.CandyJSONUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dualtech.programs.CandyDTStorableProgram;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.programs.CandyTumbleDryerProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.nfc.models.CandyTDCustomProgram;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CandyTumbleDryerCommand extends CandyWasherDTCommand {
	
				/**
				 * Levels are kept as strings; a value that parses to 0 or less is never sent and
				 * produces an empty display label.
				 */
				public String dryLevel;
				public String rapidoLevel;
				public String timeLevel;
                
                public boolean dontTumbling;
                public boolean resetWarnings;
                public boolean setPauseDryMgr;                
                public boolean removeDressFromTD;

    
	/** serialization Keys **/
	public static String PARAM_PROG_SEL   = "td.selector";
	public static String PARAM_OPTS       = "td.opts";
	public static String PARAM_PROG_TIME  = "td.time";
	public static String PARAM_PROG_DRY   = "td.dry";
	public static String PARAM_PROG_RAPIDO= "td.rapido";
	public static String PARAM_SOURCE     = "td.source";
	public static String PARAM_RECIPEID   = "td.recipeid";
	    
	
	public CandyTumbleDryerCommand(CandyWasherProgram program) {
		super(program);
		
		// Only dryer programs supply default levels; for any other washer program the level fields
		// stay null and rapidoLevel is not set.
		if(program instanceof CandyTumbleDryerProgram) {
			CandyTumbleDryerProgram  candyProgram = (CandyTumbleDryerProgram)program;
			     		 timeLevel = candyProgram.getDefaultTimeLevelAsString( );
			     		   dryLevel= candyProgram.getDefaultDryingLevelAsString( );
			                rapidoLevel = "0";
		}
	}
	
	
	/**
	 * Builds a ready-to-run command from a stored program: start is set, and the program object is
	 * looked up by selector on the given appliance.
	 */
	public CandyTumbleDryerCommand(CandyDTStorableProgram program, CandyTumbleDryerDualTech appliance) {
		this.start       = true;
		this.selectorPosition = program.getSelectorPosition();
		this.timeLevel        = program.getTimeLevel();
		this.dryLevel         = program.getDryingLevel();
                this.rapidoLevel = program.getRapidoLevel();
		this.optionMask       = program.getOptionMask();
		this.recipeId         = program.getRecipeId();
		      programType= CandyWasherProgram.TYPE_DOWNLOAD;
		this.program     =  appliance.getProgramWithSelector(selectorPosition);
		programType      = CandyWasherProgram.TYPE_DOWNLOAD;
	}
	
	
	/**
	 * Works like the stored-program constructor but for a custom program, whose numeric levels are
	 * turned into strings and whose source is TYPE_CUSTOM.
	 */
	public CandyTumbleDryerCommand(CandyTDCustomProgram program, CandyTumbleDryerDualTech appliance) {
		this.start       = true;
		this.selectorPosition = program.getSelectorPosition();
		this.timeLevel        = "" + program.getProgramTimeLevel();
		this.dryLevel         = "" + program.getProgramDryingLevel();
                this.rapidoLevel = "" + program.getRapido();
		this.optionMask= program.getProgramOptions();
		this.recipeId  = program.getRecipeId();
		programType= CandyWasherProgram.TYPE_CUSTOM;		
		this.program     =  appliance.getProgramWithSelector(selectorPosition);
	}

	
	public CandyTumbleDryerCommand() {
		super();
	}


	@Override
	public String getParametersSerialized() {
		// Returns null rather than a partial string if any put fails.
		JSONObject   object = new JSONObject();
		
		try {
			 object.put(PARAM_PROG_SEL  , selectorPosition);
			 object.put(PARAM_RECIPEID  , this.recipeId);
			 object.put(PARAM_SOURCE    , this.programType);
			 object.put(PARAM_OPTS      , this.optionMask);
			 object.put(PARAM_PROG_TIME , timeLevel);
			 object.put(PARAM_PROG_DRY  , dryLevel );
                         object.put(PARAM_PROG_RAPIDO,rapidoLevel);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		
		return object.toString();
	}
	
	
	/**
	 * A null string or an unknown td.source leaves the fields at their defaults; any exception
	 * thrown while parsing is swallowed, so a bad string gives a partly filled command instead of
	 * an error.
	 */
	public CandyTumbleDryerCommand(String command, CandyWasherDualTech appliance) {
		if(command == null)
			return ;
		        
		try {
			 JSONObject object       = new JSONObject(command); 
			 String     commandSource= object.getString(PARAM_SOURCE);
			 
			 if(commandSource == null)
				 return;


			 if(commandSource.equals(CandyWasherProgram.TYPE_FLANGIA)) {
				 initWithFlangia(object, appliance);
			 }
			 else
			 if(commandSource.equals(CandyWasherProgram.TYPE_DOWNLOAD)) {
				initWithDownload(object, appliance);
			 }
			 else
			 if(commandSource.equals(CandyWasherProgram.TYPE_CUSTOM)) {
			  	initWithCustom(object, appliance);
			 }
		} catch (Exception e) {}
	}
	
	
	/**
	 * Flange commands restore only the base values; unlike the download and custom paths, no
	 * recipe id is read.
	 */
	private void initWithFlangia(JSONObject object, CandyWasherDualTech appliance) {
		initBaseValue(object);
		  
		this.program     =  appliance.getProgramWithSelector(selectorPosition);
	}


	@Override
    protected void initWithCustom(JSONObject object, CandyWasherDualTech appliance) {
        initBaseValue(object);
        this.program     =  appliance.getProgramWithSelector(selectorPosition);
        
         recipeId  = CandyJSONUtility.getStringFromJson(PARAM_RECIPEID, object);
    }
	
	
	private void initWithDownload(JSONObject object, CandyWasherDualTech appliance) {
		initBaseValue(object);
      
		recipeId             = CandyJSONUtility.getStringFromJson( PARAM_RECIPEID, object);
		this.program         = appliance.getProgramWithSelector(selectorPosition);
	}

		
	  @Override
	  protected void initBaseValue(JSONObject object) {
         // Each matching init path starts here, and start is always set to true, so a restored
         // command is ready to run.
         programType   = CandyJSONUtility.getStringFromJson(PARAM_SOURCE,  object) ;
         selectorPosition   = CandyJSONUtility.getIntFromJson   (PARAM_PROG_SEL  ,object) ;
		 optionMask         = CandyJSONUtility.getIntFromJson   (PARAM_OPTS       ,object);
		 timeLevel          = CandyJSONUtility.getStringFromJson (PARAM_PROG_TIME   ,object );
		 dryLevel           = CandyJSONUtility.getStringFromJson(PARAM_PROG_DRY    ,object );
                 rapidoLevel        = CandyJSONUtility.getStringFromJson(PARAM_PROG_RAPIDO ,object);   
         start              = true;
    }
	
	
	@Override
	public String getParameterString() {
		// Flags are checked in this order and each returns a short fixed string, so a command with
		// both stop and check set sends only the stop string.
		if( reset          )
        	return resetAsGETString();
        if( stop           )
        	return stopAsGETString();
		
		if ( check ) 
			return getParameterStringForCheck();
			
		if ( resetCheck ) 
			return getParameterStringForCheckReset();
                
                if ( removeDressFromTD ) 
			return getParameterStringForRemoveDress();
                
                if ( dontTumbling ) 
			return getParameterStringForCancelAnticreas();
		
		String                              params = CandyStringUtility.iosString("Write=1&Pa=0&Sel=0&PrNm=%@", ""+this.selectorPosition);
		
		// A positive delay replaces the immediate start: DelMd=1&DelVl=<delay> is sent instead of
		// StSt=1.
		if ( delay > 0 ) {
			  params += CandyStringUtility.iosString("&DelMd=1&DelVl=%@", ""+delay);
		} else 
	    		  params += "&StSt=1";  
	    	
		  
		// getProgram casts the inherited program, so here it must be a non-null
		// CandyTumbleDryerProgram.
		CandyTumbleDryerProgram prog      = getProgram( );
		int                 progType = prog.getProgramType();
		int                 timeLev  = Utility.parseInt(timeLevel);
		int                 dryLev   = Utility.parseInt(dryLevel);
		
		
		// program types 0 and 3 use a dry level, 1 and 2 a time level
		boolean isDryProgram       = Utility.arrayContains(progType, new int[]{0, 3});
		boolean isTimedProgram     = Utility.arrayContains(progType, new int[]{1, 2});
		
		boolean isDefaultDrying    = dryLev == prog.getDefaultDryingLevel();
		boolean isDefaultTime      = timeLev == prog.getDefaultTimeLevel();
		boolean canSendDryParam    = dryLev > 0;
		boolean canSendTimeParam   = timeLev > 0;
		
		// A level is sent only when it parses above 0 and is not the default for a program type
		// that uses it. For example, type 0 with a default dry level of 3 sends no DryLev for 3
		// but sends DryLev=4 for 4, while type 1 still sends any positive dry level, because its
		// default check applies to time.
		if( ! canSendDryParam  || (isDryProgram  && isDefaultDrying ) )
			canSendDryParam        = false;
		if( ! canSendTimeParam || (isTimedProgram && isDefaultTime) )
			canSendTimeParam       = false;
		
			params    += (canSendTimeParam ? 
				          ("&Time=" + timeLevel) : "");
		
		    params    += (canSendDryParam ? 
		    	              ("&DryLev=" + dryLevel) :"");
                
                // Rapido is optional and is appended only when it parses above 0.
                int rapido = Utility.parseInt(rapidoLevel);
                if (rapido>0) {
                    params += "&Rapido=" + rapidoLevel;
                }

		// Option mask encoding is handed to the inherited helper, and the recipe id follows
		// without any condition.
		params += appendOptionMask(optionMask);
		
		params += "&RecipeId=" + recipeId; 
		
		if ( check ) 
			params += "&CheckUpState=1";

        // resetWarnings and setPauseDryMgr are added to a full write rather than having their own
        // short strings.
        if(resetWarnings)
        	params += "&ResetWarnings=1";
        if(dontTumbling)
        	params += "&DontTumbling=1";
                if(setPauseDryMgr)
                	params += "&SetPauseDryMgr=1";
		
		return params;
	}
	
	/**
	 * True when the time level is settable, the dry level is not, and a dry level is set.
	 */
	private boolean isEitherFixedDryOrSettableTime() {
		boolean        isSettableTime = getProgram().canSetTimeLevel();  
		boolean        isSettableDry  = getProgram().canSetDryLevel();
		boolean        isFixedDry     = Utility.parseInt(dryLevel) > 0;
		
		return (isSettableTime) && (!isSettableDry) && isFixedDry;
	}
	
	
	/**
	 * Single-purpose strings send Write=1 and one key, with no selector or levels.
	 */
	private String getParameterStringForRemoveDress() {
        return "Write=1&SetPauseDryMgr=1";
        }
    
    private String getParameterStringForCancelAnticreas() {
        return "Write=1&DontTumbling=1";
    }
	
	@Override
	protected String getParameterStringForCheck() {
		return "Write=1&CheckUpState=1";
	}
	    
	@Override
	protected String getParameterStringForCheckReset() {
        return "Write=1&CheckUpState=0";
	}

    /**
     * Aggiornamento dei parametri coi comandi
     */
    @Override
    public void updateWithParameters(HashMap<String, String> hmParams) {
        // The appliance must be a CandyWasher; its program field minus one is what PrNm is
        // compared with, so program 5 matches PrNm "4".
        int currPrg = ((CandyWasher)appliance).program-1;

        // A write that repeats the current program is taken as a reset, and parsing stops there.
        if(hmParams.get("Write") != null && hmParams.get("Sel") != null && hmParams.get("PrNm") != null) {
            String pnam = hmParams.get("PrNm");
            if(hmParams.get("Write").toString().equals("1") && pnam.equals(""+currPrg)) {
                reset = true;
                return;
            }
        }

        if(hmParams.get("StSt") != null)
            start = hmParams.get( "StSt" ).equals("1");

        if(hmParams.get("DelVl") != null) {
            delay = CandyStringUtility.intValue(hmParams.get("DelVl"));
        }

        // When the command is not started and no delay value came in, the rest of the map is
        // ignored; a delayed command still has its program and levels read.
        if(!start && hmParams.get("DelVl") == null)
            return;

        if(hmParams.get("PrNm") != null)
            selectorPosition  = CandyStringUtility.intValue( hmParams.get("PrNm"));

        if(hmParams.get("Time") != null)
            timeLevel  = (String)hmParams.get("Time");

        if(hmParams.get("DryLev") != null)
            dryLevel  = hmParams.get("DryLev");

        if(hmParams.get("Rapido") != null)
            rapidoLevel  = hmParams.get("Rapido");

        if(hmParams.get("RecipeId") != null)
            recipeId  =(String)hmParams.get("RecipeId");

        // Level and recipe values are stored as received strings; only selector, delay and option
        // mask are parsed to integers.
        if(hmParams.get("OptionMask") != null)
            optionMask  = CandyStringUtility.intValue(""+hmParams.get("OptionMask"));
    }

	
	 /**
	  * Builds a localized label such as "<label>: 2", or an empty string when the level parses to
	  * 0 or less; timeLevel and rapido follow the same pattern.
	  */
	 public String dryLevel(Context context) {
		 int level              = Utility.parseInt(dryLevel);
		 return  (level> 0 ? (context.getString(R.string.NFC_TD_MODE_DRY_LEVEL)+": "+String.valueOf(level)) : "");
	 }	
	 
	 
	 public String timeLevel(Context context) {
		 int level             = Utility.parseInt(timeLevel);
		 return  (level> 0 ? (context.getString(R.string.NFC_TD_MODE_TIME_LEVEL)+": "+String.valueOf(level)) : "");
	 }
	 
        public String rapido(Context context) {
            int level = Utility.parseInt(rapidoLevel);
            return  (level> 0 ? (context.getString(R.string.NFC_TD_MODE_RAPIDO)+": "+String.valueOf(level)) : "");
        }
	
	 
	 /**
	  * This is a plain cast, so a null program comes back null and a program of another type
	  * throws ClassCastException.
	  */
	 public CandyTumbleDryerProgram getProgram( ) {
		 return (CandyTumbleDryerProgram)program;
	 }
}
