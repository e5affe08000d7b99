package it.pelralix.core.customviews;

import android.content.Context;

import it.pelralix.core.R;

/**
 * Shelf cell of a dual-tech washer-dryer: supplies its drawables for the found, not-found, active and
 * active-selected states through the overridden getters.
 */
public class CandyWasherDualTechView extends CandyApplianceView {

    int iconFound        	= R.drawable.icon_washer;
    int iconnotFound     	= R.drawable.icon_washer_ghost;
    int iconActive 			= R.drawable.icon_washer;
    int iconActiveSelected 	= R.drawable.icon_washer_selected;

    public CandyWasherDualTechView(Context context) {
        super(context);
    }

    @Override
    protected int getIconFound() { return iconFound; }

    @Override
    protected int getIconnotFound() { return iconnotFound; }

    @Override
    protected int getIconActive() { return iconActive; }

    @Override
    protected int getIconActiveSelected() { return iconActiveSelected; }

}
