package it.pelralix.core.customviews;

import android.content.Context;

import it.pelralix.core.R;

/**
 * Shelf cell of a NFC washer: supplies its drawables for the found, not-found, active and
 * active-selected states through the overridden getters.
 */
public class CandyWasherNFCView extends CandyApplianceView {

    int iconFound        	= R.drawable.icon_washer_nfc;
    int iconnotFound     	= R.drawable.icon_washer_ghost_nfc;
    int iconActive 			= R.drawable.icon_washer_nfc;
    int iconActiveSelected 	= R.drawable.icon_washer_selected;

    public CandyWasherNFCView(Context context) {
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
