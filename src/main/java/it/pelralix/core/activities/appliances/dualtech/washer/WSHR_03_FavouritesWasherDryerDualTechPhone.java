/*
 * Phone version of the washer-dryer favourites screen. It uses two columns in both grids and the
 * phone header. It shows the edit buttons together with the add button, and the start-delay
 * container together with the start button. The start-delay container is only looked up once
 * program parameters have been shown, so onStartEnabled leaves it alone before then.
 */
package it.pelralix.core.activities.appliances.dualtech.washer;

import android.view.View;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls;

public class WSHR_03_FavouritesWasherDryerDualTechPhone extends WSHR_03_FavouritesWasherDryerDualTech {

    private View editButtonsContainer;
    private View startDelayContainer;

    protected void initUI(){
        super.initUI();
        // Looked up after super.initUI so the layout it belongs to is already in place.
        editButtonsContainer = findViewById(R.id.editbuttoncontainer);
    }

    protected int getColumns(){
        return 2;
    }

    @Override
    public void showAddButton(boolean show) {
        super.showAddButton(show);
        // Edit buttons follow the same visibility as the add button.
        editButtonsContainer.setVisibility(show?View.VISIBLE:View.GONE);
    }

    @Override
    protected int getDryColumns() {
        return 2;
    }

    @Override
    protected void initHeader() {
        UICommonControls.initTopAppliancePhone(R.id.activity_show_washer_alacarte_bg,R.id.header, R.drawable.icon_washer_phone,this);
    }

    @Override
    public void onShowProgramsParam(boolean animation) {
        super.onShowProgramsParam(animation);
    }

    @Override
    public void onStartEnabled(boolean enabled) {
        super.onStartEnabled(enabled);
        // Null until the parameter view has been shown, in which case only the superclass state
        // changes.
        if (startDelayContainer != null)
            startDelayContainer.setVisibility(enabled?View.VISIBLE:View.GONE);
    }

    // ___________________________________________________________________________
    // PROGRAM PARAM

    @Override
    public void onShowProgramsParam(boolean showEdit, String programName, String programTypeName, boolean showTemp, String temp, boolean showSoilOption, String soilLabel, boolean showSpin, String spinLabel, String optionText, String steam, String programImageName) {
        super.onShowProgramsParam(showEdit, programName, programTypeName, showTemp, temp, showSoilOption, soilLabel, showSpin, spinLabel, optionText, steam, programImageName);
        // Found only after the superclass has shown the parameter view that contains it.
        startDelayContainer = findViewById(R.id.startdelaycontainer);
    }

}
