/*
 * Wraps the tumble dryer part of an appliance response. statusWithResponse builds an instance and
 * stores the JSON object found under "statusTD" in the inherited statusData, and doLogStatus
 * writes toString's dump of that data to the error log. The string constants name keys that
 * callers read from statusData afterwards.
 */
package it.pelralix.core.models.appliances;

import it.pelralix.core.shared.utils.CNYLog;

import org.json.JSONObject;

/**
 * Class representing a Candy tumble dryer status.
 *
 */
public class CandyTumbleDryerDTStatus extends CandyWasherStatus {
	private static final String LOG_TAG = "tumbledryer-status";
	
	public CandyTumbleDryerDTStatus()
	{
	}
	
	/**
	 * Always returns a new instance. For null input, or a missing or JSON-null "statusTD" entry,
	 * statusData is not set here. If the entry is not a JSON object, getJSONObject throws, the
	 * trace is printed and the same instance is still returned.
	 */
	public static CandyApplianceStatus statusWithResponse(JSONObject info)
	{
		CandyTumbleDryerDTStatus ret = new CandyTumbleDryerDTStatus();

		if (info != null)
		{
			if (!info.isNull(getStatusKey()))
			{
				try 
				{
					ret.statusData = info.getJSONObject(getStatusKey());
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
		}

		return ret;
	}
	
	@Override
	public void doLogStatus() 
	{
		// Logs at error level under the "tumbledryer-status" tag, using the text built by
		// toString.
		CNYLog.e(LOG_TAG, this.toString());
	}
	
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		
		sb.append("-").append("tumbledryer").append(" status == ");
		sb.append("\n");
		// If statusData is null, the exception is caught and a fixed placeholder is appended
		// instead, so logging does not throw.
		try 
		{
			sb.append(statusData.toString());
		} 
		catch (Exception e) 
		{
			sb.append("CANNOT SERIALIZE WASHER STATUS");
			e.printStackTrace();
		}
		sb.append("             ==");
		
		return sb.toString();
	}
	
	/**
	 * statusWithResponse looks up the dryer data under this key.
	 */
	public static String getStatusKey()
	{
		return "statusTD";
	}
	 
	public static final String STATO_TD = "StatoTD";
	public static final String STATO_WIFI = "StatoWiFi";
	public static final String CHECKUP_STATE = "CheckUpState";
	public static final String WATER_TANK_FULL = "WaterTankFull";
	public static final String CLEAN_FILTER = "CleanFilter";
	public static final String DOOR_STATE = "DoorState";
	public static final String TIME = "Time";
	public static final String CODICE_ERRORE = "CodiceErrore";
	
	public static final String REFRESH = "Refresh";
	public static final String RAPIDO = "Rapido";
	public static final String DRYING_MANAGER_LEVEL = "DryingManagerLevel";
	public static final String DRY_LEVEL = "DryLev";
	public static final String RECIPE_ID = "RecipeId";
	
}
