/*
 * Static database helpers for the Nautilus dishwasher, built on the Persistence base class's
 * DatabaseAccess. They restore the appliance's last washing command from configured_appliances,
 * add, remove and read favourites in appliances_favs keyed by appliance uid, and store, clear and
 * load downloadable programs. The favourite methods cast the context to Activity to reach the
 * shared data manager's dishwasher, so they need an Activity context. Every query gets its values
 * through a map from placeholder to string, and the database is the only state shared between
 * calls.
 */
package it.pelralix.core.dishwasher.nautilus.manager;

import ai.api.util.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.Program;
import it.pelralix.core.dishwasher.nautilus.model.command.Command;
import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyDishWasherProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.persistence.DatabaseAccess;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataPersistence extends Persistence
{
	/**
	 * Restores the last washing command of ap from its configured_appliances row. Only the second
	 * selected column, last_program_parameters, is read, parsed as JSON and handed to
	 * ap.initWashingCycleCommandWithSerializedParameters. A null column leaves ap unchanged, and
	 * malformed JSON is only logged.
	 */
	public static void loadLastWasherCommand(DishWasher ap, Context context)
	{
		DatabaseAccess dbAccess= Persistence.getDatabaseAccess(context);
		Map<String, String> bindings = new HashMap<>();
		bindings.put(":id", ap.uid);
		String query = "SELECT last_program, last_program_parameters FROM configured_appliances WHERE id = :id;";
		Cursor cursor = dbAccess.executeSelect(query,bindings);
		// The first row is read without checking moveToFirst's result, so a row whose id equals
		// ap.uid is expected to exist.
		cursor.moveToFirst();
		try
		{
			String strParams = cursor.getString(1);
			// Cleared as soon as the value is read, before the parse that may throw.
			DatabaseAccess.clearCursor(cursor);
			if(strParams == null)
				return;
			JSONObject params  = new JSONObject(strParams);
			ap.initWashingCycleCommandWithSerializedParameters(params);
		} catch (JSONException e)
		{
			Log.e("Persistence",e.getLocalizedMessage());
		}
	}

	/**
	 * Inserts a favourite for the current dishwasher from a command, with program_serial and
	 * program_position left empty. Returns silently when no dishwasher is loaded. Each call
	 * inserts a new row, so saving the same command twice gives two rows.
	 */
	public static void setFavourite(Command command, Context context)
	{
		DishWasher ap = Utility.getSharedDataManager((Activity) context)
				.getNautilusDishwasher();
		if(ap==null)return;
		DatabaseAccess dbAccess= Persistence.getDatabaseAccess(context);
		Map<String, String> bindings = new HashMap<>();
		bindings.put(":program_serial", "");
		bindings.put(":appliance_type", ap.productType);
		bindings.put(":program_name", command.getProgramName());
		// addedat is the column the favourite readers sort on in descending order, which puts the
		// newest first.
		bindings.put(":addedat", DateTimeUtility.getYYYYMMDDHHMMSS(new Date()));
		bindings.put(":program_parameters", command.getParametersSerialized());
		bindings.put(":appliance_id", ap.uid);
		bindings.put(":program_position", "");
		String query = "INSERT INTO appliances_favs " +
				"(program_serial, appliance_type," +
				"  program_name, addedat, program_parameters, appliance_id, program_position) VALUES " +
				"(:program_serial, :appliance_type, :program_name, :addedat, :program_parameters, :appliance_id, :program_position);" ;
		dbAccess.executeInsert(query, bindings);
	}

	/**
	 * Inserts a favourite built from a program, storing its dbSerial and position as strings along
	 * with its JSON parameters. A JSONException from reading or editing the parameters is printed,
	 * and no row is written.
	 */
	public static void setFavourite(Program program, Context context) {
		DishWasher ap = Utility.getSharedDataManager((Activity) context)
				.getNautilusDishwasher();
		if(ap==null)return;
		try {
			JSONObject params  = program.getJSONParameters();
			// The stored parameters always hold wsh.opts as 0, whatever value the program had.
			params.put("wsh.opts", 0);
			DatabaseAccess dbAccess= Persistence.getDatabaseAccess(context);
			Map<String, String> bindings = new HashMap<>();
			bindings.put(":program_serial", String.valueOf(program.dbSerial));
			bindings.put(":appliance_type", ap.productType);
			bindings.put(":program_name", program.name);
			bindings.put(":addedat", DateTimeUtility.getYYYYMMDDHHMMSS(new Date()));
			bindings.put(":program_parameters", params.toString());
			bindings.put(":appliance_id", ap.uid);
			bindings.put(":program_position", String.valueOf(program.position));
			String query = "INSERT INTO appliances_favs " +
					"(program_serial, appliance_type, " +
					" program_name, addedat, program_parameters, appliance_id, program_position) " +
					"VALUES (:program_serial, :appliance_type, :program_name, :addedat, :program_parameters, :appliance_id, :program_position);" ;
			dbAccess.executeInsert(query, bindings);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes every favourite row whose name equals the command's program name for the current
	 * appliance uid, so duplicates go together. The dishwasher is read without a null check, so
	 * one must be loaded. Failures of the delete are printed and swallowed.
	 */
	public static void removeFavourite(Command command, Context context) {
		DishWasher appliance = Utility.getSharedDataManager((Activity) context)
				.getNautilusDishwasher();
		String oldName = command.getProgramName();
		String uid = appliance.uid;
		DatabaseAccess databaseAccess = Persistence.getDatabaseAccess(context);
		HashMap<String, String> bindings = new HashMap<>();
		bindings.put(":fav_name", oldName);
		bindings.put(":appliance_id", uid);
		String q = "DELETE FROM appliances_favs WHERE program_name = :fav_name " +
				"AND appliance_id = :appliance_id";
		try
		{
			databaseAccess.executeUpdate(q, bindings);
		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Same delete as the command variant, matched on program.name, so any favourite saved under
	 * that name is removed whichever method saved it.
	 */
	public static void removeFavourite(Program program, Context context) {
		DishWasher appliance = Utility.getSharedDataManager((Activity) context)
				.getNautilusDishwasher();
		String oldName = program.name;
		String uid = appliance.uid;
		DatabaseAccess databaseAccess = Persistence.getDatabaseAccess(context);
		HashMap<String, String> bindings = new HashMap<>();
		bindings.put(":fav_name", oldName);
		bindings.put(":appliance_id", uid);
		String q = "DELETE FROM appliances_favs WHERE program_name = :fav_name " +
				"AND appliance_id = :appliance_id";
		try
		{
			databaseAccess.executeUpdate(q, bindings);
		}catch (Exception e)
		{
			e.printStackTrace();
		}

	}

		/**
		 * Rebuilds the most recent favourite as a Program, or returns null. Only the first row of
		 * the addedat DESC query is used, and only its program_parameters column. The PARAM_SOURCE
		 * value picks the type: TYPE_DOWNLOAD fills a WasherDTDownloadableProgram from the stored
		 * parameters, TYPE_FLANGIA wraps a new CandyDishWasherProgram that gets none of them, and
		 * any other source returns null.
		 */
		public static Program getFavouriteProgram(Context ctx)
		{
			DishWasher ap = Utility.getSharedDataManager((Activity) ctx)
					.getNautilusDishwasher();
			if(ap==null)return null;
			DatabaseAccess dbAccess= Persistence.getDatabaseAccess(ctx);
			List<CandyFavourite> favs = new ArrayList<>();
			HashMap<String, String> bindings = new HashMap<>();
			bindings.put(":appliance_type", ap.productType);
			bindings.put(":appliance_id", ap.uid);
			String query = "SELECT serial, program_serial, program_name, program_parameters, " +
					"program_position FROM appliances_favs WHERE appliance_id = :appliance_id ORDER BY addedat DESC";
			Cursor cursor = dbAccess.executeSelect(query, bindings);
			String paramsStr = null;
			cursor.moveToFirst();
			// The count check keeps an empty result from being read; paramsStr then stays null and
			// the method returns null.
			if (cursor.getCount() > 0)
				paramsStr = cursor.getString(3);
			DatabaseAccess.clearCursor(cursor);
			if(!StringUtils.isEmpty(paramsStr))
			{
				try
				{
					JSONObject jsonObject= new JSONObject(paramsStr);
					// getString throws JSONException when the key is absent; the exception is
					// logged and the method returns null.
					String progType = jsonObject.getString(CandyWasherProgram.PARAM_SOURCE);
					if(progType.equals(CandyWasherProgram.TYPE_DOWNLOAD))
					{
						WasherDTDownloadableProgram log= new WasherDTDownloadableProgram();
						log.initWithSerializedParameters(paramsStr);
						Program program= new Program(log, ctx);
						return  program;
					}
					if(progType.equals(CandyWasherProgram.TYPE_FLANGIA))
					{
						CandyDishWasherProgram log= new CandyDishWasherProgram();
						Program program= new Program(log, ctx);
						return  program;
					}
				} catch (JSONException e)
				{
					Log.e("Persistence",e.getLocalizedMessage());
				}
			}
			return null;
		}


	/**
	 * Lists every favourite of the current appliance, newest first. Returns null when no
	 * dishwasher is loaded and an empty list when there are no rows. Each row's program is found
	 * by its stored position through ap.getProgramWithPosition, then initialised with the stored
	 * parameters string and ap.
	 */
	public static List<CandyFavourite> getFavouritePrograms(Context ctx) {
		DishWasher ap = Utility.getSharedDataManager((Activity) ctx).getNautilusDishwasher();
		if(ap==null)return null;
		DatabaseAccess dbAccess = Persistence.getDatabaseAccess(ctx);
		List<CandyFavourite> favs = new ArrayList<>();
		HashMap<String, String> bindings = new HashMap<>();
		bindings.put(":appliance_type", ap.productType);
		bindings.put(":appliance_id", ap.uid);
		String query = "SELECT serial, program_serial, program_name, program_parameters, " +
				"program_position FROM appliances_favs WHERE appliance_id = :appliance_id ORDER BY addedat DESC";
		Cursor cursor = dbAccess.executeSelect(query, bindings);
		// moveToNext starts before the first row, so every row is visited without a separate
		// moveToFirst.
		while (cursor.moveToNext())
		{
			CandyFavourite candyFavourite = new CandyFavourite();
			candyFavourite.setSerial(cursor.getInt(0));
			candyFavourite.setProgramSelector(cursor.getInt(1));
			candyFavourite.setName(cursor.getString(2));
			candyFavourite.setStrParameters(cursor.getString(3));
			candyFavourite.setPosition(cursor.getInt(4));
			Program program = new Program(ap.getProgramWithPosition(
					cursor.getInt(4)), ctx);
			program.initWithSerializedParameters(cursor.getString(3), ap);
			candyFavourite.setProgram(program);
			favs.add(candyFavourite);
		}
		DatabaseAccess.clearCursor(cursor);
		return favs;
	}

	//region INSERIMENTO CARTELLE E PROGRAMMI SCARICATI DAL SERVER
	/**
	 * Inserisce i programmi all'interno del db.
	 * @param c Il contesto dell'attività.
	 * @param candyDishWasherNFCStorableProgram programmi da inserire
	 */
	public static void saveDownloadablePrograms(Context c,WasherDTDownloadableProgram candyDishWasherNFCStorableProgram, String applianceType){
		// Writes one downloadable program row for applianceType. The values come from the
		// program's getInsertionMap, whose keys must match the placeholders below, which carry a
		// colon on both sides.
		DatabaseAccess dbAccess= Persistence.getDatabaseAccess(c);

		// A program without a name or a position is skipped with no insert and no error.
		if(candyDishWasherNFCStorableProgram.name != null && candyDishWasherNFCStorableProgram.position !=null){
			String query = "INSERT INTO dt_down_prog (dt_down_prog_uid , dt_down_prog_name , dt_down_prog_description ,dt_down_prog_area , dt_down_prog_position , " +
					"dt_down_prog_parent , dt_down_prog_temperature , dt_down_prog_soil_level , dt_down_prog_spin_speed , dt_down_prog_steam , " +
					"dt_down_prog_dry , dt_down_prog_options , dt_down_prog_interface_type , dt_down_prog_created_at, dt_down_prog_appl_type ) " +
					"VALUES ( :dt_down_prog_uid:, :dt_down_prog_name:, :dt_down_prog_description:, :dt_down_prog_area:, :dt_down_prog_position:, " +
					":dt_down_prog_parent:, :dt_down_prog_temperature:, :dt_down_prog_soil_level:, :dt_down_prog_spin_speed:, :dt_down_prog_steam:, " +
					":dt_down_prog_dry:, :dt_down_prog_options:, :dt_down_prog_interface_type:, :dt_down_prog_created_at:, :dt_down_prog_appl_type: )";
			dbAccess.executeInsert(query,candyDishWasherNFCStorableProgram.getInsertionMap(applianceType));
		}
	}

	/**
	 * Elimina dal database i programmi scaricabili del tipo di elettrodomestico indicato.
	 * @param applianceType Il tipo di elettrodomestico di cui eliminare i programmi scaricabili.
	 */
	public static void clearDownloadablePrograms(String applianceType, Context c) {
		DatabaseAccess dbAccess = Persistence.getDatabaseAccess(c);
		HashMap<String, String> bindings = new HashMap<String, String>();
		String query = "";
		// Concatenating an empty string turns a null applianceType into the text "null", which is
		// what then gets bound.
		bindings.put(":dt_down_prog_appl_type:", applianceType + "");
		query = "DELETE FROM dt_down_prog WHERE dt_down_prog_appl_type = :dt_down_prog_appl_type:;";
		dbAccess.executeUpdate(query, bindings);
	}

	/**
	 * Recupera i programmi come array di oggetti. L'oggetto restituito è composto in questo modo:
	 *
	 * object[0] -> Categorie (List<String>)
	 * object[1] -> Programmi divisi per categorie (HashMap<String, List<CandyDishWasherNFCStorableProgram>>)
	 * object[2] -> Lista composta da tutti i programmi.
	 *
	 * @param appType Il tipo di elettrodomestico.
     * @return Elenco programmi scaricabili.
     */
	public static Object[] loadDownloadablePrograms(String appType, Context ctx, DishWasher ap) {
		// In demo mode the _bianca part is dropped from the type, so wash_bianca becomes wash.
		if(CandyApplication.isDemo(ctx)&&appType!=null && appType.contains("_bianca"))
			appType = appType.replace("_bianca","");
		Object[] toRet = new Object[3];
		DatabaseAccess dbAccess= Persistence.getDatabaseAccess(ctx);
		List<CandyDishWasherNFCStorableProgram> listaProgrammiTotale = new ArrayList<CandyDishWasherNFCStorableProgram>();
		List<CandyDishWasherNFCStorableProgram> listaProgrammiTotaleTrovati = new ArrayList<CandyDishWasherNFCStorableProgram>();
		HashMap<String, String> bindings = new HashMap<String, String>();
		String query;
		bindings.put(":dt_down_prog_appl_type:",appType);
		// The query has no WHERE clause, so every row of nfc_dw_storable_prog is read and turned
		// into a program by initWithCursor.
		query="SELECT nfc_dw_storable_prog_id," +
				" nfc_dw_storable_prog_uid, " +
				"  nfc_dw_storable_prog_name," +
				"   nfc_dw_storable_prog_description," +
				"   nfc_dw_storable_prog_area," +
				"   nfc_dw_storable_prog_icon," +
				"   nfc_dw_storable_prog_cyclename," +
				"   nfc_dw_storable_prog_tab," +
				"   nfc_dw_storable_prog_eco," +
				"   nfc_dw_storable_prog_xd," +
				"   nfc_dw_storable_prog_hl," +
				"   nfc_dw_storable_prog_opendoor," +
				"   nfc_dw_storable_prog_duration," +
				"   nfc_dw_storable_prog_delta," +
				"   nfc_dw_storable_prog_temp," +
				"   nfc_dw_storable_prog_appliance_id," +
				"   nfc_dw_storable_prog_app_type," +
				"   nfc_dw_storable_prog_created_at," +
				"   nfc_dw_storable_prog_updated_at," +
				" selected " +
				"  FROM nfc_dw_storable_prog;";
		Cursor cursor = dbAccess.executeSelect(query,bindings);
		while (cursor.moveToNext()) {
			CandyDishWasherNFCStorableProgram candyDishWasherNFCStorableProgram = CandyDishWasherNFCStorableProgram.initWithCursor(cursor);
			listaProgrammiTotale.add(candyDishWasherNFCStorableProgram);
		}
		// Keeps, in order, only the programs whose cycleName matches a cycle id among the
		// dishwasher's own programs.
		for(int c = 0; c<listaProgrammiTotale.size(); c++){
			CandyDishWasherNFCStorableProgram candyDishWasherNFCStorableProgram = listaProgrammiTotale.get(c);
			boolean found = findFlanguaProgram(candyDishWasherNFCStorableProgram.cycleName,ctx,ap);
			if(found)
				listaProgrammiTotaleTrovati.add(candyDishWasherNFCStorableProgram);
		}

		DatabaseAccess.clearCursor(cursor);

		// Groups the kept programs by area, with categories in first-seen order. For example,
		// areas A, B, A give categories [A, B], with A mapped to two programs and B to one.
		ArrayList<String> madeCategories = new ArrayList<String>();
		HashMap<String ,List<CandyDishWasherNFCStorableProgram>> catAndProg = new HashMap<String ,List<CandyDishWasherNFCStorableProgram>>();

		for(CandyDishWasherNFCStorableProgram objProgram:listaProgrammiTotaleTrovati){
			String keyCategory = objProgram.area;
			if(!madeCategories.contains(keyCategory)) madeCategories.add(keyCategory);

			ArrayList<CandyDishWasherNFCStorableProgram> fListaProgrammi = (ArrayList) catAndProg.get(keyCategory);
			if(fListaProgrammi != null){
				fListaProgrammi.add(objProgram);
			} else {
				fListaProgrammi = new ArrayList<CandyDishWasherNFCStorableProgram>();
				fListaProgrammi.add(objProgram);
				catAndProg.put(keyCategory, fListaProgrammi);
			}
		}
		toRet[0] = madeCategories;
			toRet[1] = catAndProg;
			// Slot 2 holds every row read, matched or not, while slots 0 and 1 cover only the
			// matched programs.
			toRet[2] = listaProgrammiTotale;
		return toRet;
	}

	/**
	 * Tells whether any CandyDishWasherProgram in ap's sorted program list has a cycleId equal to
	 * cycleName, stopping at the first match. A null cycleName returns false without touching ap,
	 * and other program types are ignored.
	 */
	static Boolean findFlanguaProgram(Integer cycleName,Context context,DishWasher ap)
	{
		Boolean retrun= false;
		if(cycleName==null)return  retrun;
		for(CandyProgram program: ap.getSortedProgram())
			if(program instanceof CandyDishWasherProgram)
				if( ((CandyDishWasherProgram)program).cycleId==cycleName)
					return  true;
		return  retrun;
	}


	//endregion

}
