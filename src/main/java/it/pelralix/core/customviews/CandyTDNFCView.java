package it.pelralix.core.customviews;

import android.content.Context;

import it.pelralix.core.R;

/**
 * Shelf cell of a NFC tumble dryer: supplies its drawables for the found, not-found, active and
 * active-selected states through the overridden getters.
 */
public class CandyTDNFCView extends CandyApplianceView {

    int iconFound        	= R.drawable.icon_td;
    int iconnotFound     	= R.drawable.icon_td_ghost;
    int iconActive 			= R.drawable.icon_td;
    int iconActiveSelected 	= R.drawable.icon_td;

    public CandyTDNFCView(Context context) {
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
