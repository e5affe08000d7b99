/*
 * Models an induction hob. Each status reply is parsed into a CandyCookStatus, and
 * updateWithStatus turns it into zone objects, alarm time, lock flag and power level, then
 * notifies the registered delegates. Zone error codes are kept in step with the inherited errors
 * list through CandyHobWarning entries keyed by zone index. The configured interface type picks a
 * layout enum, which sets how many power levels are offered. The recipe helpers all read the list
 * position given by recipeZoneIndex.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.connectionmanager.CandyApplianceConnectionInterface;
import it.pelralix.core.datamanager.CandyErrorDataManager;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.CandyErrorCodeEntry;
import it.pelralix.core.models.commands.CandyCommand;

import java.util.ArrayList;

import org.json.JSONObject;

public class CandyCooktop
extends CandyAppliance
implements CandyApplianceConnectionInterface {
	public static final int BOOSTER_LEVEL = 16;

	public int hours;
	public int minutes;
	public ArrayList<CandyHobZone> zones;
	public boolean isLocked;
	public int powerManagementLevel;
	
	/**
	 * Four zones are seeded so the list is usable before any status arrives. The first status
	 * replaces the whole list. In demo mode, power management starts at level 1 instead of 0.
	 */
	public CandyCooktop(Context ctx) {
		super(ctx);
		powerManagementLevel = 0;
		productType = "hob";
		zones = new ArrayList<CandyHobZone>();
		CandyHobZone h0 = new CandyHobZone( 0 );
		zones.add( h0 );
		CandyHobZone h1 = new CandyHobZone( 1 );
		zones.add( h1 );
		CandyHobZone h2 = new CandyHobZone( 2 );
		zones.add( h2 );
		CandyHobZone h3 = new CandyHobZone( 3 );
		zones.add( h3 );
		if( CandyApplication.isDemo( CandyApplication.getAppContext() ) ) {
			powerManagementLevel = 1;
		}
	}

	@Override
	public void enqueueCommand(CandyCommand command) {
		command.appliance = this;
		skipNextCommandIfFails = false;
		pendingCommands.push( command );
		elaborateCommandsInQueue();
	}

	@Override
	protected String getReadStatusUrl() {
		if ( CandyApplication.USE_ENCRYPTION ) {
    			return "http://"+getIpAddress()+"/http-read.json?encrypted=1";
    		} else {
    			return "http://"+getIpAddress()+"/http-read.json?encrypted=0";
    		}
	}

	@Override
	protected void updateWithStatus(CandyApplianceStatus applianceStatus) {
		CandyCookStatus cookStatus = (CandyCookStatus)applianceStatus;
		// The list is replaced, not merged, so a zone absent from this reply disappears until it
		// reports again.
		zones = CandyCooktop.getZonesFromStatus( cookStatus );
		hours = CandyStringUtility.intValue( cookStatus.get( "alarmh" ) );
		minutes = CandyStringUtility.intValue( cookStatus.get( "alarmm" ) );
		isLocked = CandyStringUtility.booleanValue( cookStatus.get( "lock" ) );
		powerManagementLevel = CandyStringUtility.intValue( cookStatus.get( "PowerManagementLevel" ) );
		// A null code, "0" or "00" counts as no error and clears that zone's warning. Any other
		// code looks up an entry and adds or replaces the zone's warning.
		for (CandyHobZone hobZone : zones) {
			if ( hobZone.getError() != null &&
					!hobZone.getError().equals( "0" ) && !hobZone.getError().equals( "00" ) ) {
				addHobWarningIfNew( newWarningForErrorCode( hobZone.getError(), hobZone ) );
			} else {
				removeWarningForZone( hobZone );
			}
		}
	}

	/**
	 * Probes Z1status through Z4status and builds a zone only where the key is present, passing i
	 * from 1 to 4. For example, a reply holding only Z1status and Z3status yields a two-element
	 * list, built with i=1 and i=3.
	 */
	public static ArrayList<CandyHobZone> getZonesFromStatus(CandyCookStatus cookStatus) {
		ArrayList<CandyHobZone> mutableZones = new ArrayList<CandyHobZone>();
		for ( int i = 1; i < 5; ++i ) {
			String zoneKey = "Z"+i; 
			if ( cookStatus.isNotNull( zoneKey+"status" ) ) {
				CandyHobZone z = new CandyHobZone( cookStatus, zoneKey, i );
				mutableZones.add( z );
			}
		}
		return mutableZones;
	}

	/**
	 * Lets the anonymous Runnable below reach the base handler, since an inner class cannot call
	 * it through super directly.
	 */
	private void superProxy() {
		super.onStatusRequestSuccess(null);
	}

	@Override
	public void onStatusRequestSuccess(JSONObject response) {
		// If runIfDemo returns true, the method returns without parsing the response. The Runnable
		// it receives only forwards a null response to the base handler.
		if ( CandyApplication.runIfDemo( new Runnable() {

			@Override
			public void run() {
				superProxy();
			}
			
		}, ctx ) ) {
			return;
		}
		// Parsing, applying and notifying happen before the base-class call, so delegates already
		// see the new zones and warnings.
		CandyCookStatus cookStatus = (CandyCookStatus)CandyCookStatus.statusWithResponse( response );
		cookStatus.doLogStatus();
		updateWithStatus( cookStatus );
		notifyStatusListeners();
		super.onStatusRequestSuccess(response);
	}

	@Override
	protected void applyFirstStatus(JSONObject response) {
		CandyCookStatus cookStatus = (CandyCookStatus)CandyCookStatus.statusWithResponse( response );
		cookStatus.doLogStatus();
		updateWithStatus( cookStatus );
		notifyStatusListeners();
	}
	
	@Override
	public CandyApplianceStatus applianceStatusWithJSON(JSONObject response) {
		return CandyCookStatus.statusWithResponse(response);
	}

	@Override
	public void notifyStatusListeners() {
		for(CandyApplianceStatusUpdateInterface casui : registeredStatusDelegates ) {
			casui.onStatusUpdated();
		}
	}

	@Override
	protected String getStatusKey() {
		return CandyCookStatus.getStatusKey();
	}
	
	/**
	 * Looks up the code for the "hob" type in the current error language with the "ALL" filter. It
	 * returns null when no entry exists, and addHobWarningIfNew then ignores it.
	 */
	private CandyHobWarning newWarningForErrorCode(String errorCode, CandyHobZone hobZone) {
		String errorLanguage = CandyStringUtility.getErrorLanguage( ctx );
		String type = getType();
		CandyErrorDataManager cedm = CandyErrorDataManager.getInstance( ctx );
		CandyErrorCodeEntry cece = cedm.getErrorEntry(errorCode, type, errorLanguage, "ALL");
		if ( cece != null ) {
			return new CandyHobWarning(cece, hobZone);
		}
		return null;
	}
	/**
	 * If the zone already has a warning with the same non-null code, the call does nothing. A
	 * different code replaces the existing warning, and a zone with no warning simply gets the new
	 * one.
	 */
	private void addHobWarningIfNew(CandyHobWarning error) {
		if ( error == null ) {
			return;
		}
		CandyHobWarning sameIndexWarning = existingErrorForZoneIndex(error.zoneIndex);
		if (sameIndexWarning != null) {
			if (sameIndexWarning.errorCodeEntry.code != null && sameIndexWarning.errorCodeEntry.code.equals(error.errorCodeEntry.code)) {
				return;
			} else {
				errors.remove(sameIndexWarning);
				errors.add(error);
			}
		} else {
			errors.add(error);
		}
	}

	private CandyHobWarning existingErrorForZoneIndex(int zoneIndex) {
		for(CandyWarning w : errors ) {
			if ( w instanceof CandyHobWarning ) {
				CandyHobWarning hw = (CandyHobWarning) w;
				if ( hw.zoneIndex == zoneIndex ) {
					return hw;
				}
			}
		}
		return null;
	}

	private void removeWarningForZone(CandyHobZone hobZone) {
		CandyHobWarning sameIndexWarning = existingErrorForZoneIndex(hobZone.getIndex());
		if (sameIndexWarning != null) {
			errors.remove(sameIndexWarning);
		}
	}
	
	/**
	 * Matches the string case-insensitively against six names. A null or unmatched value falls
	 * back to the 1_flexy layout.
	 */
	public HobInterfaceType interfaceType() {
		if ( interfaceType != null ) {
			if ( interfaceType.equalsIgnoreCase("1_flexy") ) {
				return HobInterfaceType.HobInterfaceType1_flexy;
			} else if ( interfaceType.equalsIgnoreCase("2_flexy") ) {
				return HobInterfaceType.HobInterfaceType2_flexy;
			} else if ( interfaceType.equalsIgnoreCase("3_zones_10") ) {
				return HobInterfaceType.HobInterfaceType3_zones_10;
			} else if ( interfaceType.equalsIgnoreCase("1_flexy_10") ) {
				return HobInterfaceType.HobInterfaceType1_flexy_10;
			} else if ( interfaceType.equalsIgnoreCase("1_bridge_j") ) {
				return HobInterfaceType.HobInterfaceType1_bridge_j;
			} else if ( interfaceType.equalsIgnoreCase("1_bridge_j_10") ) {
				return HobInterfaceType.HobInterfaceType1_bridge_j_10;
			}
		}
		return HobInterfaceType.HobInterfaceType1_flexy;
	}
	
	/**
	 * The three _10 layouts give 10 levels. 1_flexy, 1_bridge_j, 2_flexy and the fallback give 16.
	 * For example, "1_bridge_j_10" returns 10, while "2_flexy" breaks out of the switch and
	 * returns 16.
	 */
	public int numberOfLevels() {
		HobInterfaceType hobType = interfaceType();
		switch (hobType) {
		case HobInterfaceType1_bridge_j:
		case HobInterfaceType1_flexy:
			return 16;
		case HobInterfaceType3_zones_10:
		case HobInterfaceType1_bridge_j_10:
		case HobInterfaceType1_flexy_10:
			return 10;
		case HobInterfaceType2_flexy:
		default:
			break;
		}

		return 16;
	}
	
	public boolean has15Levels() {
		return (numberOfLevels() > 15);
	}

	/**
	 * zoneIndex is 1-based, so 1 reads list position 0. The method returns null when that zone
	 * reports recipe index -1.
	 */
	public Integer recipeIdentifier(Integer zoneIndex) {
		CandyHobZone zone = zones.get( zoneIndex-1 );
		if ( zone != null && zone.getRecipeIndex() != -1 ) {
			return zone.getRecipeIndex();
		}
		return null;
	}
	
	public void setRecipeIdentifierDemo( int recipeId ) {
		if ( CandyApplication.isDemo( CandyApplication.getAppContext() ) ) {
			CandyHobZone zone = zones.get( recipeZoneIndex() );
			zone.setRecipeIndex( recipeId );
			zone.setJollyFunction( HobJollyFunction.Recipe );
			zone.setOn( true );
		}
	}
	
	public int recipeStepIndex() {
		CandyHobZone zone = zones.get( recipeZoneIndex() );
		return zone.getJollyPhase();
	}
	
	/**
	 * Combines hours and minutes into total minutes; for example, 1 h 25 min gives 85.
	 */
	public int recipeStepCurrentMinutes() {
		CandyHobZone zone = zones.get( recipeZoneIndex() );
		return ( 60*zone.getHours() + zone.getMinutes() );
	}

	public static String pseudoNetworkLegacy() {
		return "CANDYHOB-****";
	}
	public static String pseudoNetwork() {
		return "WIFIHOB-****";
	}
	public static String rootNetworkLegacy() {
		return "CANDYHOB";
	}
	public static String rootNetwork() {
		return "WIFIHOB";
	}

	@Override
	public String getType() {
		return "hob";
	}


	@Override
	public int getEnergyLevel() {
		return 0;
	}

	public int recipeZoneIndex() {
		return 2;
	}
}
