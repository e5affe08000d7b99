/*
 * Keeps washer favourites for one appliance the way the oven manager keeps oven favourites.
 * loadFavourites fetches them from Persistence on a Timer thread after 500 ms, filtered by the
 * model's available programs. It then replaces the list and notifies the delegate from that
 * thread. Unlike the oven manager, it does not load on construction.
 */
package it.pelralix.core.models.common;

import android.app.Activity;
import android.content.Context;

import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyFavManagerInterface;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CandyWasherFavouritesManager {
	public ArrayList<CandyFavourite> favourites;
	CandyFavManagerInterface delegate;
	Context ctx; 
	
	private String applianceId;

	public CandyWasherFavouritesManager(CandyFavManagerInterface delegate, String applianceId, Context ctx) {
		this.favourites = new ArrayList<CandyFavourite>();
		this.delegate=delegate;
		this.ctx =ctx;
		this.applianceId = applianceId;
	}
			
	/**
	 * ctx must be an Activity here, because it is cast for the phone check.
	 */
	public void loadFavourites(final ArrayList<CandyProgram> modelAvailablePrograms) {
		Timer timer = new Timer();
		TimerTask workerTimeOutdashTask = new TimerTask() {
			@Override
			public void run() {
				favourites = (ArrayList<CandyFavourite>) Persistence.getFavourites(ctx,"1",applianceId,modelAvailablePrograms);
				
				if(!Utility.isPhone((Activity)ctx)) {
					CandyFavourite plf = new CandyFavourite();
					plf.setName("placeHolder");
				}
				if(delegate!=null)delegate.onFavouritesReady();
			}
		};
		timer.schedule(workerTimeOutdashTask, 500);
	}


	
	public ArrayList<CandyFavourite> getFavourites() {
		return favourites;
	}


	/**
	 * Ignores duplicates, as judged by equals. The position is set from the program only after the
	 * favourite is persisted.
	 */
	public void addFavorite(CandyWasherFavourite favourite) {
		if(favourites!=null) {
			if(!favourites.contains(favourite)) {
				favourites.add(favourite);
				Persistence.addFavourite(favourite,ctx);
				favourite.setPosition(favourite.getProgram().position);
				CandyDataManager.updateWasherFavsTimestamp(ctx);
	
			}
			
		}
		
	}
	

	
	public CandyFavourite getFavourite(int position) {
		return favourites.get(position);
	}


	/**
	 * Removes only the first favourite with that name, from both storage and the list. If no name
	 * matches, nothing changes.
	 */
	public void deleteFavouriteByName(String name) {
		CandyFavourite toRemove = null;
		for (CandyFavourite loopfav : favourites) {
			if(loopfav.name.equals(name)) {
				toRemove = loopfav;
				break;
			}
		}
		if(toRemove!=null) {
			Persistence.removeFavourite(toRemove,ctx);
		    favourites.remove(toRemove);
		}
	}
	
		


}
