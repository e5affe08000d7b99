/*
 * Phone layout of the tumble-dryer favourites screen: it lays the grid out in two columns, builds
 * the phone-style appliance header, and ties the edit-buttons container's visibility to the add
 * button.
 */
package it.pelralix.core.activities.appliances.dualtech.tumbledryer;

import android.view.View;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls;

public class TMBL_03_FavouritesTumbleDryerDualTechPhone extends TMBL_03_FavouritesTumbleDryerDualTech
{
    private View editButtonsContainer;
    private View startDelayContainer;

    @Override
    protected void initUI() {
        super.initUI();
        // Looked up after super.initUI() so showAddButton can toggle it; showAddButton must not
        // run before initUI.
        editButtonsContainer = findViewById(R.id.editbuttoncontainer);
    }

    @Override
    protected int getColumns() {
        return 2;
    }

    public void showAddButton(boolean show) {
        super.showAddButton(show);
        editButtonsContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }



    @Override
    protected void initHeader() {
        UICommonControls.initTopAppliancePhone(R.id.activity_show_washer_alacarte_bg, R.id.header,R.drawable.icon_tumbledryer_phone, this);
    }
}
