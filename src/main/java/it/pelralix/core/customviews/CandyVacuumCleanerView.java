/*
 * Supplies CandyApplianceView with the drawable resource IDs for the four icon states of this
 * appliance: found, not found, active and active selected. Each getter returns the rhapsody
 * drawables.
 */
package it.pelralix.core.customviews;

import android.content.Context;

import it.pelralix.core.R;

public class CandyVacuumCleanerView extends CandyApplianceView {

    int iconFound        	= R.drawable.icon_aspirapolvere;
    int iconnotFound     	= R.drawable.icon_aspirapolvere_ghost;
    int iconActive 			= R.drawable.icon_aspirapolvere_active;
    int iconActiveSelected 	= R.drawable.icon_aspirapolvere_selected;

    int iconFoundRhapsody        	= R.drawable.rhapsody_icon_large;
    int iconnotFoundRhapsody     	= R.drawable.rhapsody_icon_ghost;
    int iconActiveRhapsody 			= R.drawable.rhapsody_icon_active;
    int iconActiveSelectedRhapsody 	= R.drawable.rhapsody_icon_selected;

    /**
     * With only a Context constructor the view is built in code; inflating from a layout needs a
     * constructor that takes an AttributeSet.
     */
    public CandyVacuumCleanerView(Context context) { super(context); }

    @Override
    protected int getIconFound() { return iconFoundRhapsody; }

    @Override
    protected int getIconnotFound() { return iconnotFoundRhapsody; }

    @Override
    protected int getIconActive() { return iconActiveRhapsody; }

    @Override
    protected int getIconActiveSelected() { return iconActiveSelectedRhapsody; }

}
