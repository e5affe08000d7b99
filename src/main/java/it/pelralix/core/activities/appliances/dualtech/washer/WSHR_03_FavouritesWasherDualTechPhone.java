/*
 * Phone version of the washer-only favourites screen. It uses two grid columns and the phone
 * header. It shows the edit buttons together with the add button, and the start-delay container
 * together with the start button. The start-delay container is looked up after either the
 * parameter view or the editing view has been shown, whichever comes first. The dry-selection
 * callback has an empty body, so this screen shows nothing for that step.
 */
package it.pelralix.core.activities.appliances.dualtech.washer;

import android.view.View;
import android.widget.AdapterView;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls;
import it.pelralix.core.activities.appliances.dualtech.washer.adapter.DryGridProgramAdapter;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.FavouritesWasherDTPresenter;
import it.pelralix.core.models.programs.CandyProgram;

public class WSHR_03_FavouritesWasherDualTechPhone extends WSHR_03_FavouritesWasherDualTech implements View.OnClickListener, FavouritesWasherDTPresenter.FavouritesWasherDTPresenterInterface,AdapterView.OnItemSelectedListener {

    /**
     * Found in initUI; showAddButton uses it, so initUI must run before that call.
     */
    private View editButtonsContainer;
    /**
     * Null until onShowProgramsParam or onShowEditingPrograms has found it in the current layout.
     */
    private View startDelayContainer;

    protected void initUI(){
        super.initUI();
        // Looked up after the superclass has built the layout.
        editButtonsContainer = findViewById(R.id.editbuttoncontainer);
    }

    protected int getColumns(){
        // Phone grids use two columns.
        return 2;
    }

    @Override
    public void showAddButton(boolean show) {
        super.showAddButton(show);
        // Edit buttons are shown or hidden together with the add button.
        editButtonsContainer.setVisibility(show?View.VISIBLE:View.GONE);
    }
    @Override
    protected void initHeader() {
        // Phone header with the washer icon, instead of the superclass header.
        UICommonControls.initTopAppliancePhone(R.id.activity_show_washer_alacarte_bg,R.id.header, R.drawable.icon_washer_phone,this);
    }

    @Override
    public void onShowProgramsParam(boolean animation) {
        super.onShowProgramsParam(animation);
    }

    @Override
    public void onStartEnabled(boolean enabled) {
        super.onStartEnabled(enabled);
        // Skips the container if neither the parameter view nor the editing view has been shown
        // yet.
        if (startDelayContainer != null)
            startDelayContainer.setVisibility(enabled?View.VISIBLE:View.GONE);
    }

    // ___________________________________________________________________________
    // PROGRAM PARAM

    @Override
    public void onShowProgramsParam(boolean showEdit, String programName, String programTypeName, boolean showTemp, String temp, boolean showSoilOption, String soilLabel, boolean showSpin, String spinLabel, String optionText, String steam, String programImageName) {
        super.onShowProgramsParam(showEdit, programName, programTypeName, showTemp, temp, showSoilOption, soilLabel, showSpin, spinLabel, optionText, steam, programImageName);
        // Re-found each time because the superclass may have replaced the view that contains it.
        startDelayContainer = findViewById(R.id.startdelaycontainer);
    }


    // ___________________________________________________________________________
    // CREATE PROGRAM

    @Override
    public void showSelectDryView(DryGridProgramAdapter dryGridProgramAdapter, String programName) {

    }


    // ___________________________________________________________________________
    // Edit Program not from create
    @Override
    public void onShowEditingPrograms(String programName, CandyProgram editingProgram){
        super.onShowEditingPrograms(programName,editingProgram);
        // The editing view has its own start-delay container, so the field now points at that one.
        startDelayContainer = findViewById(R.id.startdelaycontainer);
    }

}
