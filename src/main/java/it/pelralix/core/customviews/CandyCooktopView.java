package it.pelralix.core.customviews;

import android.content.Context;

import it.pelralix.core.R;

/**
 * Shelf cell of a hob (cooktop): supplies its drawables for the found, not-found, active and
 * active-selected states through the overridden getters.
 */
public class CandyCooktopView extends CandyApplianceView {

    int iconFound        	= R.drawable.icon_stove;
    int iconnotFound     	= R.drawable.icon_stove_ghost;
    int iconActive 			= R.drawable.icon_stove;
    int iconActiveSelected 	= R.drawable.icon_stove_selected;

    public CandyCooktopView(Context context) {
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
