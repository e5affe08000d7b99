/*
 * Picks the four drawable resource ids for an appliance icon from the key string passed to the
 * constructor, and hands them out through protected getters that the parent view can read. The
 * keys "sous_vide", "chest_freezer" and "smart_steam" each select their own icon, and any other
 * key falls back to the icon_mwoven set. Only the fallback set has a separate ghost icon for the
 * not-found state, and only "chest_freezer" has a separate selected icon.
 */
package it.pelralix.core.customviews;

import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;

public class CandyStaticApplianceView extends CandyApplianceView implements CandyApplianceStatusUpdateInterface, CandyApplianceFoundStatusInterface
{
	/**
	 * These initial values match the fallback branch below, so the ids already hold a valid icon
	 * before the constructor body runs.
	 */
	int iconFound    =R.drawable.icon_mwoven;
	int iconnotFound =R.drawable.icon_mwoven_ghost;
	int iconActive   =R.drawable.icon_mwoven;
	int iconActiveSelected   =R.drawable.icon_mwoven;	
	public CandyStaticApplianceView(Context context, String icon)
	{
		super(context);
		// The match is exact and case-sensitive, and calling equals on icon means a null key
		// throws NullPointerException.
		if (icon.equals("sous_vide")) {
			iconFound    =R.drawable.icon_sous_vide;
			iconnotFound =R.drawable.icon_sous_vide;
			iconActive   =R.drawable.icon_sous_vide;
			iconActiveSelected   =R.drawable.icon_sous_vide;
		}
		else if (icon.equals("chest_freezer")) {
			iconFound    =R.drawable.icon_chestfreezer;
			iconnotFound =R.drawable.icon_chestfreezer;
			iconActive   =R.drawable.icon_chestfreezer;
			// This is the only key whose selected state shows a different drawable from its active
			// state.
			iconActiveSelected   =R.drawable.icon_chestfreezer_selected;
		}
		else if (icon.equals("smart_steam")) {
			iconFound    =R.drawable.icon_smart_steam;
			iconnotFound =R.drawable.icon_smart_steam;
			iconActive   =R.drawable.icon_smart_steam;
			iconActiveSelected   =R.drawable.icon_smart_steam;
		}
		else {
			iconFound    =R.drawable.icon_mwoven;
			iconnotFound =R.drawable.icon_mwoven_ghost;
			iconActive   =R.drawable.icon_mwoven;
			iconActiveSelected   =R.drawable.icon_mwoven;	
		}
	}
	protected int getIconFound() {
		return iconFound;
	}	
	protected int getIconnotFound() {
		return iconnotFound;
	}
	protected int getIconActive() {
		return iconActive;
	}	
	protected int getIconActiveSelected() {
		return iconActiveSelected;
	}	
}
