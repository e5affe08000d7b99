/*
 * Keeps one appliance's favourite programs in memory and mirrors additions and deletions to
 * Persistence. loadFavourites replaces the list on a background Timer thread 500 ms later and then
 * calls delegate.onFavouritesReady; getFavourites before that callback returns the previous list,
 * empty at first.
 */
package it.pelralix.core.classes;

import android.content.Context;

import it.pelralix.core.interfaces.CandyFavManagerInterface;
import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;

public class CandyFavouritesManager {
	public ArrayList<CandyFavourite> favourites = new ArrayList<>();
	CandyFavManagerInterface delegate;
	Context ctx;
	String applianceType;
	private String applianceId;

	public CandyFavouritesManager(String tipoAppl, CandyFavManagerInterface delegate, String applianceId,   Context ctx){
		this.delegate = delegate;
		this.ctx = ctx;
		this.applianceType = tipoAppl;
		this.applianceId = applianceId;
	}

	/**
	 * The delegate is called on the Timer's thread, not the caller's.
	 */
	public void loadFavourites(final ArrayList<CandyProgram> modelAvailablePrograms) {
		new java.util.Timer().schedule(
				new java.util.TimerTask() {
					@Override
					public void run() {
						favourites = Persistence.getFavourites(ctx, applianceType, applianceId, modelAvailablePrograms);
						CandyFavourite fav = new CandyFavourite();
						fav.setName("placeHolder");
						if(delegate != null){
							delegate.onFavouritesReady();
						}
					}
				},
				500);
	}

	public ArrayList<CandyFavourite> getFavourites() {
		return favourites;
	}

	public void addFavorite(CandyFavourite fav, String applianceId) {
		// Duplicates, as judged by CandyFavourite.equals, are skipped; the appliance id is set
		// before the entry is stored and persisted, and the position is copied from its program
		// afterwards.
		if(favourites != null && !favourites.contains(fav)){

			fav.setApplianceId(applianceId);

			favourites.add(fav);

			Persistence.addFavourite(fav, ctx);
			fav.setPosition(fav.getProgram().position);
		}
	}

	public CandyFavourite getFavourite(int pos) {
		return favourites.get(pos);
	}

	/**
	 * Removes only the first favourite whose name matches; no match does nothing.
	 */
	public void deleteFavouriteByName(String favName) {
		CandyFavourite toRemove = null;
		for(CandyFavourite fav : favourites){
			if(fav.name.equals(favName)){
				toRemove = fav;
				break;
			}
		}
		if(toRemove != null){
			Persistence.removeFavourite(toRemove, ctx);
			favourites.remove(toRemove);
		}
	}

	/**
	 * Matches on program position alone; an empty filter list returns false.
	 */
	public static boolean isFavInFilter(CandyFavourite favourite, ArrayList<CandyProgram> filteredPrograms) {
		int programPosition = favourite.getPosition();

		for(CandyProgram program : filteredPrograms){
			if(program.position == programPosition){
				return true;
			}
		}

		return false;
	}
}
