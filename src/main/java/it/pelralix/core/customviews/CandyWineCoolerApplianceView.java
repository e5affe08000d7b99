/*
 * Supplies CandyApplianceView with the drawable resource IDs for the four icon states of the wine
 * cooler, each getter returning its matching field. Only the icon getters are overridden here.
 */
package it.pelralix.core.customviews;

import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;

public class CandyWineCoolerApplianceView extends CandyApplianceView implements
        CandyApplianceStatusUpdateInterface,
        CandyApplianceFoundStatusInterface {

    int iconFound        	= R.drawable.icon_winecooler;
    int iconnotFound     	= R.drawable.icon_winecooler_ghost;
    int iconActive 			= R.drawable.icon_winecooler_active;
    int iconActiveSelected 	= R.drawable.icon_winecooler_selected;

    /**
     * With only a Context constructor the view is built in code rather than inflated from a
     * layout.
     */
    public CandyWineCoolerApplianceView(Context context) {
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
