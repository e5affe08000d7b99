/*
 * Stores a user-defined appliance program as a flat record (serial, slot position, appliance type
 * and UID, name) plus a JSON string holding all program-specific settings. Subclasses read and
 * write settings through the typed JSON helpers, each of which reparses the string and, for
 * writes, reserializes it. Records come from a database cursor or are built for an appliance. They
 * are written back through the placeholder maps for insert or update.
 */
package it.pelralix.core.nfc.models;

import android.content.Context;
import android.database.Cursor;

import it.pelralix.core.models.appliances.CandyAppliance;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NFCCustomProgramExtended implements Serializable {

	// il voluminoso di programma rappresentato in json
	String data;
	// il progressivo all'interno degli slots dell' elettrodomestico
	private int position;
	// per ogni custom program c'è un database id univoco creato dal db sqlite
	private int dbSerial = -1;
	private String applianceType;
	private String applianceUID;
	private String name;

	public NFCCustomProgramExtended() {
		data = new JSONObject().toString();
	}

	/**
	 * un programma costruito da database
	 */
	public NFCCustomProgramExtended(Cursor c) {
		// Column order must be serial, position, type, UID, name, data to match the query
		// producing this cursor.
		dbSerial = c.getInt(0);
		position = c.getInt(1);
		applianceType = c.getString(2);
		applianceUID = c.getString(3);
		name = c.getString(4);
		data = c.getString(5);
	}

	/**
	 * un programma costruito su diretta richiesta
	 */
	public NFCCustomProgramExtended(CandyAppliance appliance) {
		this.applianceType = appliance.productType;
		this.applianceUID = appliance.uid;
		data = new JSONObject().toString();

	}

	/**
	 * un programma istanziato con un una classe comune che possa essere castata
	 */
	protected static NFCCustomProgramExtended initWithCursor(Cursor c) {
		// The cursor is not read; an empty program with `{}` data is returned.
		return new NFCCustomProgramExtended();
	}

	public int getDbSerial() {
		return dbSerial;
	}

	public void setDbSerial(int dbSerial) {
		this.dbSerial = dbSerial;
	}

	public String getApplianceType() {
		return applianceType;
	}

	public void setApplianceType(String applianceType) {
		this.applianceType = applianceType;
	}

	public String getApplianceUID() {
		return applianceUID;
	}

	public void setApplianceUID(String applianceUID) {
		this.applianceUID = applianceUID;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Each write parses the whole string, sets the key and reserializes it. Invalid JSON is
	 * printed and leaves data unchanged, and null data makes this a no-op.
	 */
	protected void putIntParameter(String key, int value) {
		if (data != null) {
			try {
				JSONObject jo = new JSONObject(data);
				jo.put(key, value);
				data = jo.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	protected void putStringParameter(String key, String value) {
		if (data != null) {
			try {
				JSONObject jo = new JSONObject(data);
				jo.put(key, value);
				data = jo.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns `null` for null data, invalid JSON, an absent key, or an explicit JSON null.
	 */
	public String getStringParam(String key) {
		if (data != null) {
			try {
				JSONObject jo = new JSONObject(data);
				if (!jo.isNull(key))
					return jo.getString(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Returns 0 for a missing key, null data, invalid JSON, or a value `getInt` cannot convert, so
	 * 0 cannot be told apart from "not set".
	 */
	public int getIntParam(String key) {
		if (data != null) {
			try {
				JSONObject jo = new JSONObject(data);
				if (!jo.isNull(key))
					return jo.getInt(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	public Map<String, String> getInsertionMap() {
		Map<String, String> values = new HashMap<String, String>();
		// Keys are placeholders substituted into an SQL template; position is stringified, while a
		// null name or UID is put as null.
		values.put(":position:", "" + position);
		values.put(":appliance_id:", applianceUID);
		values.put(":appliance_type:", applianceType);
		values.put(":name:", name);
		values.put(":data:", data);
		return values;
	}

	/**
	 * Update sends only data, type and serial, so position, name and UID are not changed by an
	 * update.
	 */
	public Map<String, String> getUpdateMap() {
		Map<String, String> values = new HashMap<String, String>();
		values.put(":data:", data);
		values.put(":appliance_type:", applianceType);
		values.put(":serial:", "" + dbSerial);
		return values;
	}

	public String getDescription(Context context, CandyAppliance currentAppliance) {
		return "";
	}

}
