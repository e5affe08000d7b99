/*
 * Keeps the in-memory list of oven favourites matched to Persistence. Loading runs on a Timer
 * thread half a second after construction, replaces the list wholesale, then calls the delegate's
 * onFavouritesReady from that thread. Until then favourites is an empty list. Add and delete
 * change both the list and storage, and refresh the shared favourites timestamp.
 */
package it.pelralix.core.models.common;

import android.content.Context;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyOvenFavInterface;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CandyOvenFavouritesManager {
	public ArrayList<CandyOvenFavourite> favourites;
	CandyOvenFavInterface delegate;
	Context ctx; 
	
	

	public CandyOvenFavouritesManager(CandyOvenFavInterface delegate,Context ctx) {
		this.favourites = new ArrayList<CandyOvenFavourite>();
		this.delegate=delegate;
		this.ctx =ctx;
		loadFavourites();
	}
			
	public void loadFavourites() {
		Timer timer = new Timer();
		TimerTask workerTimeODashDaysTask = new TimerTask() {
			@Override
			public void run() {
				favourites = (ArrayList<CandyOvenFavourite>) Persistence.getOvenFavourites(ctx);
				
				if(!CandyApplication.isPhone) {
					CandyOvenFavourite plf = new CandyOvenFavourite();
					plf.setName("placeHolder");
				}
				if(delegate!=null)delegate.onFavouritesReady();
			}
		};
		timer.schedule(workerTimeODashDaysTask, 500);
		
	
	}


	
	public ArrayList<CandyOvenFavourite> getFavourites() {
		return favourites;
	}


	public void addFavourite(CandyOvenFavourite favourite) {
		if(favourites!=null) {
			favourites.add(favourite);
			Persistence.addOvenFavourite(favourite,ctx);
			CandyDataManager.updateOvenWasherFavsTimestamp(ctx);
		}
		
	}
	
	/**
	 * Returns the first favourite whose name equals the argument, or null.
	 */
	public CandyOvenFavourite getFavourite(String name) {
		for (CandyOvenFavourite fav : favourites) {
			if(fav.getName().equals(name)) {
				
				 return fav;
				}
		}
		
		return null;
	}
	
	public CandyOvenFavourite getFavourite(int position) {
		return favourites.get(position);
	}

	/**
	 * The position is read before anything changes, so an out-of-range index throws before storage
	 * is touched. Storage removal goes by serial.
	 */
	public void deleteFavourite(int position) {
		Persistence.removeOvenFavouriteWithSerial(favourites.get(position).getSerial(),ctx);
		CandyDataManager.updateOvenWasherFavsTimestamp(ctx);
	    favourites.remove(position);
	}
	
	public static String favName(String string, Context ctx) {
		String name =  Persistence.getOvenFavouriteWithID(string, ctx);
		return name;
	}
	


}
