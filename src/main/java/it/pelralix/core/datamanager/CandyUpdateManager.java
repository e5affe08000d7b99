/*
 * Keeps the locally configured appliances in step with the server list. checkAppliances validates
 * the token and asks ConnectionManager for the list. onApplianceSynchCheck compares that list with
 * CandyDataManager.appliances to fill appToAdd, appToBoot and appToDelete. With no change it
 * checks the programs for new ones 500 ms later; otherwise it notifies onFoundUpdates, downloads
 * additions through DownloadAppliances, then removes deletions one by one. At the end it appends
 * the added appliances on the main thread and notifies onCompletedUpdate. The checking flag blocks
 * overlapping checks, and canCheck, toggled by startWatching and stopWatching except in demo mode,
 * gates new ones.
 */
package it.pelralix.core.datamanager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.activities.appliances.washer.WSHR_00_ShowSelectedWasher;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.interfaces.CandyUpdaterInterface;
import it.pelralix.core.interfaces.CandyUpdaterRegisterInterface;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.shared.DownloadAppliances;
import it.pelralix.core.shared.DownloadAppliancesListener;
import it.pelralix.core.shared.utils.CNYLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class CandyUpdateManager implements CandyUpdaterInterface {

	private static CandyUpdateManager instance;
	DownloadAppliances downloadAppliances;
	
	ArrayList<CandyUpdaterRegisterInterface> registered = new ArrayList<CandyUpdaterRegisterInterface>();
	
	private static final String tag = "[updater]";
	/**
	 * manager for connection
	 */
	ConnectionManager connection = new ConnectionManager();
	
	/**
	 * canCheck gates new checks; checking stays true from the start of a check until it fully
	 * finishes.
	 */
	private boolean canCheck = true;
	private boolean checking;
	
	ArrayList<CandyAppliance> appToAdd = new ArrayList<CandyAppliance>();
	ArrayList<CandyAppliance> appToDelete = new ArrayList<CandyAppliance>();
	ArrayList<CandyAppliance> appToBoot = new ArrayList<CandyAppliance>();
	
	private Handler handler = new Handler(Looper.getMainLooper());
	
	public static CandyUpdateManager getInstance() {
		if (instance == null) {
			instance = new CandyUpdateManager();
		}
		return instance;
	}
	
	/**
	 * Has no effect before the instance exists or in demo mode.
	 */
	public static void startWatching() {
		if (instance != null) {
			boolean isDemo = CandyApplication.isDemo(CandyApplication.getAppContext());
			if (isDemo) return;
			instance.canCheck = true;
		}
	}
	
	public static void stopWatching() {
		boolean isDemo = CandyApplication.isDemo(CandyApplication.getAppContext());
		if (isDemo) return;
		instance.canCheck = false;
	}
	
	/**
	 * Returns silently while a check runs or watching is stopped. The second Runnable given to
	 * checkToken resets checking so a later call can start.
	 */
	public void checkAppliances() {
		if (this.checking) return;
		if (!this.canCheck) return;
		this.checking = true;
		CandyNetworkUtility.checkToken(CandyApplication.getAppContext(), new Runnable() {
			public void run() {
				// Passing this routes the result to onApplianceSynchCheck or
				// onCannotCheckApplianceSynch.
				connection.checkApplianceSynch(true, CandyApplication.getAppContext(), CandyUpdateManager.this);
			}
		}, new Runnable() {
			public void run() {
				checking = false;
			}
		});
	}
	
	@Override
	public void onCannotCheckApplianceSynch(Throwable aex) {
		CNYLog.d(tag, "cannot appl. check synch:" + aex.getMessage(), CandyApplication.getAppContext());
		this.checking = false;
	}
	
	@Override
	public void onApplianceSynchCheck(ArrayList<CandyAppliance> downloadedAppliances) {
		for (CandyAppliance applianceToCheck : downloadedAppliances) {
			String applianceToCheckUID = applianceToCheck.uid;
			String applianceToCheckType = applianceToCheck.productType;
			
			// The local lookup is by productType alone, so a downloaded washer is not added while
			// any washer is configured, even with a different uid.
			CandyAppliance found = CandyDataManager.getInstance().get(applianceToCheckType);
			if (found == null) {
				addIfNotPresent(appToAdd , applianceToCheck);
				addIfNotPresent(appToBoot, applianceToCheck);
				//aggiungi alla lista
			}
			
			// Every downloaded appliance is persisted, including ones already present;
			// __startUpdateAdding later reloads additions from this stored copy.
			Persistence.insertConfiguredAppliance(applianceToCheck, CandyApplication.getAppContext());

		}
		
		for (CandyAppliance app_ : CandyDataManager.appliances) {
			// Deletion needs a match on both uid and productType, so a local appliance whose uid
			// is absent from the server list is scheduled for removal.
			if (dontContains(downloadedAppliances, app_.uid, app_.productType)) {
				addIfNotPresent(appToDelete , app_ );
				//aggiungi alla lista
			}
		}
		
		
		// In the no-change case checking is cleared at once, even though the program check runs
		// later on a Timer thread.
		if (appToAdd.size() == 0 && appToDelete.size() == 0) {
			CNYLog.d(tag, "nothing to updateSettings", CandyApplication.getAppContext());
			__checkForNewProgram(downloadedAppliances);
			this.checking = false;
		}
		else {
			//notify
			
			notifyTheresChanges();
		}
	}

	/**
	 * Listeners hear onFoundUpdates on the calling thread before any add or remove work begins.
	 */
	private void notifyTheresChanges() {
		for (CandyUpdaterRegisterInterface requester : registered) {
			requester.onFoundUpdates();
		}
		startUpdate();
		
	}


	/**
	 * Returns true when no element matches both uid and type; an empty list always gives true.
	 */
	private boolean dontContains(ArrayList<CandyAppliance> downloadedAppliances, String _appUID, String _appType) {
		for (CandyAppliance candy: downloadedAppliances) {
			if (_appUID.equals(candy.uid) && _appType.equals(candy.productType)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Identity is the uid plus productType pair. The lists are cleared only in updateCompleted, so
	 * this keeps repeated checks from queuing an appliance twice.
	 */
	private void addIfNotPresent(ArrayList<CandyAppliance> __appToAdd , CandyAppliance __app) {
		for (CandyAppliance candy: __appToAdd) {
			if (candy.uid.equals(__app.uid) && candy.productType.equals(__app.productType)) {
				return;
			}
		}
		__appToAdd.add(__app);
	}
	
	/**
	 * Uses only the first two elements of each array, for example [{a , b}{c , d}].
	 */
	private String arrayListString(ArrayList<String[]> source) {
		StringBuffer buffer = new StringBuffer("[");
		for (String[] string : source) {
			buffer.append("{"+ string[0] + " , "+ string[1] + "}");
		}
		buffer.append("]");
		return buffer.toString();
	}
	
	public void registerForNotification (CandyUpdaterRegisterInterface registeree) {
		
		if (!registered.contains(registeree)) {
			registered.add(registeree);
		}
		Log.d("","");
	}
	
	public void deregisterForNotification (CandyUpdaterRegisterInterface deregisteree) {
		if (registered.contains(deregisteree)) {
			registered.remove(deregisteree);
		}
		 Log.d("","");
	}

	private void startUpdate() {
		this.__startUpdateAdding();
		
	}


	/**
	 * Only appliances that Persistence can reload by uid are downloaded; a null result is skipped.
	 * Failure and completion both continue to the removal step, so the update always reaches
	 * updateCompleted.
	 */
	private void __startUpdateAdding() {
		if (this.appToAdd != null && this.appToAdd.size() > 0) {

			//begin download
			
			ArrayList<CandyAppliance> configuredAppliances = new ArrayList<CandyAppliance>();
			for (CandyAppliance newApp : this.appToAdd) {
				CandyAppliance readyToConfigure = Persistence.loadConfiguredAppliancesWithUIDReadyOrNot(newApp.uid, CandyApplication.getAppContext());
				if (readyToConfigure != null) {
					configuredAppliances.add(readyToConfigure);
				}
			}
			this.downloadAppliances = new DownloadAppliances(CandyApplication.getAppContext(), new DownloadAppliancesListener() {
				
				@Override
				public void onFailure(DownloadAppliances downloadAppliances) {
					startUpdateRemove();
				}
				
				@Override
				public void onCompleted(DownloadAppliances downloadAppliances) {
					startUpdateRemove();			
				}
				
				@Override
				public void downloadAppliancesProgressMessage(DownloadAppliances downloadAppliances, String message) {
					
				}
			});
			this.downloadAppliances.download(configuredAppliances);
		}
		else {
			startUpdateRemove();
		}
	}



	/**
	 * Removes one appliance per recursive call until appToDelete is empty, clearing its stored
	 * record, its programs and its CandyDataManager entry. For a washer it first calls
	 * WSHR_00_ShowSelectedWasher.clearNoMore.
	 */
	private void startUpdateRemove() {
		
		if (this.appToDelete != null && this.appToDelete.size() > 0) {
			
			CandyAppliance app = this.appToDelete.remove(0);
			String __uid = app.uid;
			String productType = app.productType;
			
			if (productType != null && productType.equals("washer")) {
				WSHR_00_ShowSelectedWasher.clearNoMore(CandyApplication.getAppContext()); 
			}
			Persistence.removeAppliancesWithID(__uid, CandyApplication.getAppContext());
			Persistence.removeProgramsForAppliance(__uid, CandyApplication.getAppContext());

			CandyDataManager.getInstance(CandyApplication.getAppContext()).removeConfiguredAppliance(__uid);
			
			startUpdateRemove();
		}
		else {
			CandyApplication.checkForNewProgram = true;
			updateCompleted();
		}
	}
	
	
	/**
	 * A copy of appToBoot is handed over because the lists are cleared right away while the
	 * notification runs later on the main looper.
	 */
	private void updateCompleted() {
		startWatching();
		
		notifyUpdateCompleted(new ArrayList<CandyAppliance>(appToBoot));
		appToBoot.clear();
		appToAdd.clear();
		appToDelete.clear();
	}
	
	
	/**
	 * The list append and the checking reset run on the main thread, so checking turns false only
	 * after the added appliances are visible in CandyDataManager.appliances.
	 */
	private void notifyUpdateCompleted(final ArrayList<CandyAppliance> appToBoot) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			
			@Override
			public void run() {
				for (CandyAppliance appliance : appToBoot) {
					CandyDataManager.appliances.add(appliance);
				}
				checking = false;
				for (CandyUpdaterRegisterInterface requester : registered) {
					requester.onCompletedUpdate(appToBoot);
				}
			}
		});
	}

	
	/**
	 * Runs checkForNewProgram on a Timer thread 500 ms later.
	 */
	private void __checkForNewProgram(final ArrayList<CandyAppliance> downloadedAppliances) {
		Timer timer = new Timer();
		
		timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				checkForNewProgram(downloadedAppliances);
			}
		}, 500);
	}
	
	/**
	 * Compares only appliances that carry programs, have a locally configured type and have the
	 * same model as the local one. Whenever getNewPrograms returns non-null, the stored programs
	 * are replaced by the downloaded ones and reloaded into the local appliance. Only non-empty
	 * results reach the summary, so updated or deleted programs are saved without an announcement.
	 */
	private void checkForNewProgram(ArrayList<CandyAppliance> downloadedAppliances) {
		HashMap<String, ArrayList<CandyProgram>> arrayForInteruted = new HashMap<String, ArrayList<CandyProgram>>();
		for (CandyAppliance appliance : downloadedAppliances) {
			if (appliance.programs != null) {
				String productType = appliance.productType;
				String model = appliance.model;
				CandyAppliance anAppliance = CandyDataManager.getInstance().get(productType);
				if (anAppliance != null) {
					if (model.equals(anAppliance.model)) {
						ArrayList<CandyProgram> newPrograms = getNewPrograms(anAppliance.programs, appliance.programs);
						if (newPrograms != null) {
							Persistence.removeProgramsForAppliance(appliance.uid, CandyApplication.getAppContext());
							Persistence.__insertConfiguredAppliancePrograms(appliance.programs, appliance.uid, CandyApplication.getAppContext());
							anAppliance.programs = null;
							Persistence.loadProgramsForAppliance(anAppliance, CandyApplication.getAppContext());

							if (newPrograms.size() > 0) {
								arrayForInteruted.put(anAppliance.productType, newPrograms);
							}
						}
					}
				}
			}
		}
		
		if (arrayForInteruted.keySet().size() > 0) {
			String summary = calculateNewProgramSummary(arrayForInteruted);
			
			// Listeners are called on the Timer thread, not the main thread.
			for (CandyUpdaterRegisterInterface requester : registered) {
				requester.onFoundNewPrograms(summary);
			}
		}
		
		
	}
	

	/**
	 * Returns null for no change, an empty list for a change with nothing new to announce, and a
	 * non-empty list of added programs. With old uids {A,B}: fresh {A,B,C} gives [C]; fresh {A,B}
	 * where A is newerThan its old copy gives []; fresh {A} gives [] through the deletion loop. An
	 * empty old list returns fresh when fresh has entries.
	 */
	private ArrayList<CandyProgram> getNewPrograms(ArrayList<CandyProgram> old , ArrayList<CandyProgram> fresh) {
		if (old == null || old.size() == 0) {
			if (fresh != null && fresh.size() > 0) {
				return fresh;
			}
			return null;
		}
		
		// When the first stored program has no createdAt, the comparison falls back to matching by
		// name.
		if (old.get(0).createdAt == null) {
			return getNewProgramsBUGFIX(old, fresh);
		}
		
		ArrayList<CandyProgram> toReturn = null;
		
		for (CandyProgram newP : fresh) {
			CandyProgram oldVersion = getProgramFromArray(newP, old);
			if (oldVersion == null) {
				if (toReturn == null) {
					toReturn = new ArrayList<CandyProgram>();
				}
				toReturn.add(newP);
			}
			else {
				if (newP.newerThan(oldVersion) && toReturn == null) {
					toReturn = new ArrayList<CandyProgram>();
				}
			}
		}
		
		if (toReturn != null) {
			return toReturn;
		}
		
		
		//CASO DI CANCELLAZIONE
		for (CandyProgram program : old) {
			CandyProgram __newProgram = getProgramFromArray(program, fresh);
			if (__newProgram == null) {
				return new ArrayList<CandyProgram>();
			}
		}
		
		return null;
	}
	
	
	/**
	 * Matches by uid; a program with a null uid never matches.
	 */
	private CandyProgram getProgramFromArray(CandyProgram newP , ArrayList<CandyProgram> __arrayOfPrograms) {
		for (CandyProgram program : __arrayOfPrograms) {
			if (program.uid != null && program.uid.equals(newP.uid)) {
				return program;
			}
		}
		return null;
	}
	
	/**
	 * Returns fresh programs whose name is absent from old. It never returns null, so in this mode
	 * the caller always rewrites the stored programs.
	 */
	private ArrayList<CandyProgram> getNewProgramsBUGFIX(ArrayList<CandyProgram> old , ArrayList<CandyProgram> fresh) {
		ArrayList<CandyProgram> toReturn = null;
		for (CandyProgram programToSearch : fresh) {
			boolean exist = this.verifyExistProgramWithName(programToSearch, old);
			if (!exist) {
				if (toReturn == null) {
					toReturn = new ArrayList<CandyProgram>();
				}
				toReturn.add(programToSearch);
			}
		}
		if (toReturn != null) return toReturn;
		return new ArrayList<CandyProgram>();
	}
	
	
	/**
	 * Name match is exact and case-sensitive.
	 */
	private boolean verifyExistProgramWithName(CandyProgram lookFor , ArrayList<CandyProgram> lookStash) {
		for (CandyProgram program : lookStash) {
			if (program.name.equals(lookFor.name)) {
				return true;
			}
		}
		return false;
		
	}
	
	/**
	 * Builds text such as "Washer: Cotton, Eco;\nOven: Pizza" from localized names. Appliances
	 * follow HashMap key order, which is unspecified.
	 */
	private String calculateNewProgramSummary(HashMap<String, ArrayList<CandyProgram>> newProgramsInstalled) {
		StringBuilder builder = new StringBuilder("");
		
		Set<String> allKey = newProgramsInstalled.keySet();
		if (allKey.size() > 0) {
			for (String appliance : allKey) {
				String applianceKeyMessage = CandyStringUtility.localizeAppliance(appliance, CandyApplication.getAppContext());
				ArrayList<CandyProgram> programs = newProgramsInstalled.get(appliance);
				
				StringBuilder subBuilder = new StringBuilder();
				for (CandyProgram program : programs) {
					String programsNew = CandyStringUtility.localizedPrograName(program.name, CandyApplication.getAppContext());
					if (subBuilder.length() > 0) {
						subBuilder.append(", ");
					}
					subBuilder.append(programsNew);
				}
				// separate this appliance's entry from the previous one
				if (builder.length() > 0) {
					builder.append(";\n");
				}
				builder.append(applianceKeyMessage);
				builder.append(": ");
				builder.append(subBuilder);
			}
		}
		return builder.toString();
	}


}
