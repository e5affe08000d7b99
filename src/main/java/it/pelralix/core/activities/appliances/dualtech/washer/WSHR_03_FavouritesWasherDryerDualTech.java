/*
 * Extends the washer favourites screen with a drying step, using a washer-dryer presenter, layouts
 * and header. When a program is being created it shows a grid of drying options. When a program is
 * edited it adds a drying spinner and a steam spinner. Clicks and selections from the dry grid or
 * the steam spinner go to the washer-dryer presenter, and every other event falls through to the
 * superclass. The casts of the inherited presenter to FavouritesWasherDryerDTPresenter hold
 * because getPresenter returns that type.
 */
package it.pelralix.core.activities.appliances.dualtech.washer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls;
import it.pelralix.core.activities.appliances.dualtech.washer.adapter.DryGridProgramAdapter;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.FavouritesWasherDTPresenter;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.FavouritesWasherDryerDTPresenter;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.models.programs.CandyProgram;

public class WSHR_03_FavouritesWasherDryerDualTech extends WSHR_03_FavouritesWasherDualTech {

    /**
     * Assigned in onShowEditingPrograms, so onHideDry can only toggle it after the editing view
     * has been shown.
     */
    private View dryContainer;
    private Spinner spinnerDry;
    /**
     * Spinner for the steam level; onItemSelected turns its zero-based position into the value
     * passed to the presenter.
     */
    private Spinner steamSpinSelectorView;

    @Override
    protected FavouritesWasherDTPresenter getPresenter(){
        // Returning the washer-dryer presenter here is what makes the casts further down valid.
        return FavouritesWasherDryerDTPresenter.with(this);
    }

    @Override
    protected void initHeader() {
        UICommonControls.initTopAppliancesBar(R.id.scroll_appliances,"washer_dryer",this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_washerdryer_dt_03_favourites;
    }

    @Override
    protected int getEditFlangiaProgramResource(){
        return R.layout.include_edit_program_wm_dualtech_dry;
    }

    @Override
    public void showSelectDryView(DryGridProgramAdapter gridProgramAdapter, String itemName) {
        // The step layout is loaded into createProgramView. The title and label are then found on
        // the activity, while the grid is found inside that loaded view.
        createProgramView = loadView(R.layout.include_washerdryerdt_favcreate_stepdry);

        TextView programTitle = findViewById(R.id.program_title);
        CandyUIUtility.setFont(programTitle,this);
        programTitle.setText( itemName);

        TextView programLabel = findViewById(R.id.select_program);
        CandyUIUtility.setFont(programLabel,this);

        dryGrid = createProgramView.findViewById(R.id.available_dry_list);
        dryGrid.setAdapter(gridProgramAdapter);
        // The column count comes from getDryColumns so a subclass can change it without touching
        // this method.
        dryGrid.setNumColumns(getDryColumns());
        // The activity itself listens, and onItemClick tells the dry grid apart from other grids
        // by comparing the instance.
        dryGrid.setOnItemClickListener(this);
    }

    protected int getDryColumns() {
        // Three columns on this layout; the phone subclass returns two.
        return 3;
    }

    // ___________________________________________________________________________
    // Edit Program not from create
    @Override
    public void onShowEditingPrograms(String programName, CandyProgram editingProgram){
        // The superclass builds the editing view first, so dry_group and dry_spinner exist before
        // they are looked up.
        super.onShowEditingPrograms(programName,editingProgram);
        dryContainer = findViewById(R.id.dry_group);

        TextView dryText = findViewById(R.id.dry_text);
        CandyUIUtility.setFont(dryText,this);

        spinnerDry = findViewById(R.id.dry_spinner);
        // The presenter fills the spinner and the label for the program being edited.
        presenter.initDrySpinner(spinnerDry,dryText);
    }

    // ___________________________________________________________________________
    // Init view inside WASHER section

    @Override
    protected void initSteamView() {
        steamSelectorView = findViewById(R.id.switch_steam);
        // The switch is wired to this activity before the presenter sets its state, and the
        // spinner listener is attached before the presenter fills it.
        UICommonControls.initSteamSwitch(steamSelectorView,this,this);
        presenter.initSteamButton(steamSelectorView);
        steamSpinSelectorView = findViewById(R.id.switch_steam_spinner);
        steamSpinSelectorView.setOnItemSelectedListener(this);
        ((FavouritesWasherDryerDTPresenter)presenter).initSteamSpinner(steamSpinSelectorView);
        ((FavouritesWasherDryerDTPresenter)presenter).enableSteamView(steamSelectorView,steamSpinSelectorView);
    }

    // ___________________________________________________________________________
    // Grid item click

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the dry grid created in showSelectDryView is handled here; any other grid goes to
        // the superclass.
        if (parent == dryGrid){
            ((FavouritesWasherDryerDTPresenter)presenter).selectedDryOptionItemGrid(position);
        } else {
            super.onItemClick(parent,view,position,id);
        }
    }

    @Override
    public void onGridModelChanged(int gridId) {
        if (gridId == FavouritesWasherDryerDTPresenter.GRID_DRY){
            // dryGrid stays null until showSelectDryView has run, so a refresh before then is
            // skipped.
            if (dryGrid != null)
                dryGrid.invalidateViews();
        } else {
            super.onGridModelChanged(gridId);
        }
    }

    @Override
    public void onHideDry(boolean animated) {
        if (animated) {
            dryContainer.setVisibility(View.GONE);
        } else {
            dryContainer.setVisibility(View.VISIBLE);
        }
    }

    // ___________________________________________________________________________
    // Spinner Item Selected

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position is zero-based but the presenter receives position + 1, so the first
        // entry (position 0) sends 1 and the third sends 3.
        if (parent==steamSpinSelectorView){
            presenter.setSelectedSteam(position+1);
        } else {
            super.onItemSelected(parent, view, position, id);
        }
    }
}
