/*
 * Drives the washer-dryer favourites screens: a create-program flow with a dry step, and launching
 * a stored program with dry and steam spinners. The create flow walks createProgramStep through
 * name, program, parameters, dry and recap, and skips the parameter and dry steps in both
 * directions when the chosen program has nothing to set there. initDrySpinner must run before
 * prepareToLaunchFlangiaProgram, because the launch reads the spinner position and the dry values
 * stored by it. Dry grid cells and spinner rows are built by nested classes that use the
 * presenter's view as their Context.
 */
package it.pelralix.core.activities.appliances.dualtech.washer.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.adapter.DryGridProgramAdapter;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasherDryerDualTech;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.programs.CandyWasherDryerProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;

import java.util.ArrayList;

public class FavouritesWasherDryerDTPresenter extends FavouritesWasherDTPresenter implements AdapterView.OnItemSelectedListener {

    /**
     * Id passed to onGridModelChanged so the view knows the dry grid changed.
     */
    public static int GRID_DRY = 1;

    /**
     * Values of createProgramStep in the order the create flow visits them.
     */
    private final static int CREATE_PROGRAM_NAME = 0;
    private final static int CREATE_PROGRAM_SELECT_PROGRAM = 1;
    private final static int CREATE_PROGRAM_SELECT_PARAMS = 2;
    private final static int CREATE_PROGRAM_SELECT_PARAMS_DRY = 3;
    private final static int CREATE_PROGRAM_SELECT_PARAMS_RECAP = 4;


    /**
     * Cells of the dry grid in the same order as the program's dry values;
     * selectedDryOptionItemGrid indexes into it.
     */
    private ArrayList<GridDryWrapper> availableDryData;
    private DryGridProgramAdapter dryAdapter;

    private Spinner spinnerDry;
    private DryOptionsSpinnerAdapter spinnerDryAdapter;
    /**
     * Dry values and their labels are parallel arrays, so a spinner position picks the value at
     * the same index.
     */
    private String[] supportedDryValues;
    private String[] supportedDryLabels;

    private Spinner spinnerSteam;
    private int[] supportedSteamValues;
    private String[] supportedSteamLabels;
    private SteamOptionSpinnerAdapter spinnerSteamAdapter;




    /**
     * The view must also be an Activity to reach the shared washer-dryer model; the presenter
     * starts with mode 0.
     */
    public FavouritesWasherDryerDTPresenter(FavouritesWasherDTPresenterInterface view) {
        super();
        washerdt = Utility.getSharedDataManager((Activity) view).getWasherDryerDualTech();
        this.view = view;
        mode = 0;
    }

    public static FavouritesWasherDryerDTPresenter with(FavouritesWasherDTPresenterInterface view) {
        return new FavouritesWasherDryerDTPresenter(view);
    }

    @Override
    protected void createViewForProgramCreation() {
        switch (createProgramStep) {
            case CREATE_PROGRAM_NAME :
                view.showEditNameView(userCreatedProgramName);
                break;
            case CREATE_PROGRAM_SELECT_PROGRAM :
                createViewForProgramSelector();
                view.onNextButtonEnabled(false);
                break;
            case CREATE_PROGRAM_SELECT_PARAMS:
                // A program with nothing to adjust advances on its own, so the parameter screen is
                // never shown for it.
                if (hasParameterToShow(userCreatedSelectedProgram)) {
                    view.showSelectParameterView(userCreatedProgramName);
                    view.onNextButtonEnabled(true);
                } else {
                    nextStep();
                }
                break;
            case CREATE_PROGRAM_SELECT_PARAMS_DRY:
                createViewForDrySelector();
                view.onNextButtonEnabled(false);
                break;
            case CREATE_PROGRAM_SELECT_PARAMS_RECAP:
                createViewForProgramRecap();
                view.onNextButtonEnabled(false);
                break;
        }
    }

     /**
      * Returns true if soil, spin, temperature or steam can be set, in that order of checks; soil
      * is asked with null arguments.
      */
     private boolean hasParameterToShow(CandyWasherProgram userCreatedSelectedProgram) {
        if (userCreatedSelectedProgram.canSetSoilLevel(null, null)) {
            return true;
        } else if (!userCreatedSelectedProgram.shouldHideSpin()) {
            return true;
        } else if (!userCreatedSelectedProgram.shouldHideTempControl()) {
            return true;
        } else {
            return userCreatedSelectedProgram.steamAvailable();
        }
    }

    @Override
    protected void prevStepCreation() {
        createProgramStep--;
        if (createProgramStep < CREATE_PROGRAM_NAME) {
            //signal that we have returned to the root view controller
           mode = 0;
           createViewForStep();
        } else {
            // This decrements once here and once more in the recursive call, so from the recap
            // with a program that cannot dry the flow goes 4 to 3 to 2 and then to 1, program
            // selection.
            if (createProgramStep==CREATE_PROGRAM_SELECT_PARAMS_DRY && userCreatedSelectedProgram != null && !userCreatedSelectedProgram.drySupported()) {
                createProgramStep--;
                prevStepCreation();
                return;
            } else if (createProgramStep == CREATE_PROGRAM_SELECT_PARAMS && userCreatedSelectedProgram != null && !hasParameterToShow(userCreatedSelectedProgram)) {
                createProgramStep--;
                prevStepCreation();
                return;
            }
            createViewForStep();
        }
    }
    ////// DRY //////////
    private void createViewForDrySelector() {
        // No dry step for a missing or non-drying program: dry is stored as 0 and the flow moves
        // on.
        if (userCreatedSelectedProgram == null || !userCreatedSelectedProgram.drySupported()) {
            userCreatedSelectedDry = 0;
            this.nextStepCreation();
        } else {
            // The program's isDry result is passed to getAvailableDry and changes which dry values
            // are listed.
            boolean displayOptionWoolOnly = ((CandyWasherDryerProgram)userCreatedSelectedProgram).isDry();
            this.availableDryData = getDryCellWrapperviewWithdata(this.userCreatedSelectedProgram.getAvailableDry(displayOptionWoolOnly));
            this.dryAdapter = new DryGridProgramAdapter(availableDryData, (Context) view);
            view.showSelectDryView(dryAdapter, userCreatedProgramName);
        }
    }

    /**
     * Keeps exactly one cell selected: all flags are cleared before the chosen one is set, and the
     * stored dry value is reset to 0 before being replaced by the parsed cell value. An index
     * outside the grid throws from ArrayList.get.
     */
    public void selectedDryOptionItemGrid(int index) {
        userCreatedSelectedDry  = 0;
        for (GridDryWrapper option : availableDryData) {
            option.selected = false;
        }
        // override current element
        this.availableDryData.get(index).selected = true;
        userCreatedSelectedDry  = Utility.parseInt(this.availableDryData.get(index).value);
        view.onNextButtonEnabled(true);
        view.onGridModelChanged(GRID_DRY);
    }

    /**
     * Each cell keeps its dry value and its position in the array.
     */
    private ArrayList<GridDryWrapper> getDryCellWrapperviewWithdata(String[] dries) {
        ArrayList<GridDryWrapper> list = new ArrayList<>();
        for (int i=0 ; i<dries.length; i++) {
            list.add(new GridDryWrapper(dries[i], i));
        }
        return list;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(position==0){
            if(pendinFlangiaProgram.steamAvailable()) {
                this.view.onHideSteamSwitch(false);
                }
            else {
                this.view.onHideSteamSwitch(true);
            }
        } else {
            this.view.onHideSteamSwitch(true);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void initDrySpinner(Spinner dry, TextView dryLabel) {
        // Stores the spinner and its values for prepareToLaunchFlangiaProgram; when the program
        // cannot dry, the fields keep their earlier values and the dry control is hidden.
        if (pendinFlangiaProgram != null && pendinFlangiaProgram.drySupported()) {
            spinnerDry = dry;
            supportedDryValues = pendinFlangiaProgram.getAvailableDry();
            supportedDryLabels = this.getLabels(supportedDryValues,(Context)view);
            spinnerDryAdapter = new DryOptionsSpinnerAdapter((Context) this.view, R.layout.cell_washerdt_fav_category_spinner,supportedDryLabels);
            dry.setAdapter(spinnerDryAdapter);
            dry.setOnItemSelectedListener(this);
            view.onHideDry(false);
        } else {
            view.onHideDry(true);
        }
    }

    /**
     * Builds one localized label per dry value, at the same index.
     */
    private String[] getLabels(String[] values, Context context) {
       String[] labels = new String[values.length];
        for (int i=0; i<values.length; i++) {
           labels[i] = context.getString(CandyWasherDryerDualTech.dryLabelResourceWithValue(values[i]));
        }
        return labels;
    }

    @Override
    protected void prepareToLaunchFlangiaProgram(int flangiaType) {
        super.prepareToLaunchFlangiaProgram(flangiaType);
        if (pendinFlangiaProgram.drySupported()) {
            int position = spinnerDry.getSelectedItemPosition();
            // With no dry values the launch uses dry "0"; otherwise the value at the spinner's
            // position, since values and labels share indices.
            String selectedDry = supportedDryValues.length>0?supportedDryValues[position]:"0";
            selectedProgramToLaunch.dry = Utility.parseInt(selectedDry);
        } else {
            selectedProgramToLaunch.dry = 0;
        }
    }

    public void initSteamSpinner(Spinner steamSpinSelectorView) {
        spinnerSteam=steamSpinSelectorView;
        // Steam levels 1 to 3, paired by position with the labels from getSteamLevels.
        supportedSteamValues = new int[]{1,2,3};
        supportedSteamLabels= CandyWasherDualTech.getSteamLevels(          (Context) view);
        spinnerSteamAdapter = new SteamOptionSpinnerAdapter((Context) this.view, R.layout.cell_washerdt_steam_category_spinner,supportedSteamLabels);
        steamSpinSelectorView.setAdapter(spinnerSteamAdapter);
    }

    public void enableSteamView(View view, Spinner steamSpinSelectorView) {
        // mode 3: launching a program from the flangia
        if (mode == 3) {
            // A steam value of 255 shows the level spinner instead of the plain steam control;
            // otherwise the control is shown only when steam is available, and both are hidden if
            // not.
            if (pendinFlangiaProgram != null && pendinFlangiaProgram.steam == 255) {
                steamSpinSelectorView.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
            } else if (pendinFlangiaProgram.steamAvailable()) {
                view.setVisibility(View.VISIBLE);
                steamSpinSelectorView.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.GONE);
                steamSpinSelectorView.setVisibility(View.GONE);
            }
        } else {
            // Same rule as above, applied to the program being created instead of the one being
            // launched.
            if (userCreatedSelectedProgram != null && userCreatedSelectedProgram.steam == 255) {
                steamSpinSelectorView.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
            } else if (userCreatedSelectedProgram.steamAvailable()) {
                view.setVisibility(View.VISIBLE);
                steamSpinSelectorView.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.GONE);
                steamSpinSelectorView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected String getSteamLabel() {

        // With a steam value of 255 the label comes from the selected level, shifted to a
        // zero-based index: level 1 reads entry 0, level 3 reads entry 2.
        if (this.userCreatedSelectedProgram.steam == 255) {
            return customProgram.steamVoice((Context) view, this.userCreatedSelectedSteam - 1);
        } else {
            return super.getSteamLabel();
        }
    }

    /**
     * Inner class rather than static, because its constructor uses the presenter's view as the
     * Context for the dry label.
     */
    public class GridDryWrapper {
        String value;
        int index;
        public String name;
        /**
         * Set only by selectedDryOptionItemGrid, which keeps at most one cell true.
         */
        public boolean selected;

        public GridDryWrapper(String value, int index) {
            this.value = value;
            this.index = index;
            this.name = CandyWasherDryerDualTech.dryWithValue(this.value, (Context)view);
        }
    }

    private class DryOptionsSpinnerAdapter extends BaseAdapter {

        private final LayoutInflater layoutInflater;
        private String[] objects;
        private final Context ctx;


        public DryOptionsSpinnerAdapter(Context context, int layoutResource, String[] objects) {
            this.ctx = context;
            this.objects = objects;
            this.layoutInflater = LayoutInflater.from(context);
        }


        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            View view;

            // The font is applied only when a row is inflated; recycled rows already carry it and
            // only get new text.
            if (convertView == null) {
                view = this.layoutInflater.inflate(R.layout.cell_washerdt_fav_category_spinner_dropdown, parent, false);
                CandyUIUtility.setFont((TextView)view.findViewById(R.id.cell_category_text), this.ctx);
            } else {
                view = convertView;
            }

            String item = (String)this.getItem(position);
            TextView itemLabel = (TextView)view.findViewById(R.id.cell_category_text);

            itemLabel.setText(item);

            return view;
        }
        @Override
        public int getCount() {
            // A null label array gives an empty list instead of failing.
            return this.objects!=null?this.objects.length:0;
        }

        @Override
        public Object getItem(int position) {
            return objects[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so callers use the position rather than the id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view;

            // Same inflate-or-reuse pattern as the drop-down rows, with the collapsed-spinner
            // layout.
            if (convertView == null) {
                view = this.layoutInflater.inflate(R.layout.cell_washerdt_fav_category_spinner, parent, false);
                 CandyUIUtility.setFont((TextView)view.findViewById(R.id.cell_category_text), this.ctx);
            } else {
                view = convertView;
            }

            String item = (String)this.getItem(position);
            TextView itemLabel = (TextView)view.findViewById(R.id.cell_category_text);

            itemLabel.setText(item);

            return view;
        }
    }

    private class SteamOptionSpinnerAdapter extends BaseAdapter {

        private final LayoutInflater layoutInflater;
        private String[] objects;
        private final Context ctx;


        public SteamOptionSpinnerAdapter(Context context, int layoutResource, String[] objects) {
            this.ctx = context;
            this.objects = objects;
            this.layoutInflater = LayoutInflater.from(context);
        }


        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            View view;

            if (convertView == null) {
                view = this.layoutInflater.inflate(R.layout.cell_washerdt_fav_category_spinner_dropdown, parent, false);
                CandyUIUtility.setFont((TextView)view.findViewById(R.id.cell_category_text), this.ctx);
            } else {
                view = convertView;
            }

            String item = (String)this.getItem(position);
            // Steam labels are passed through localizedPrograName each time a row is bound, so the
            // array keeps the unlocalized text.
            item = CandyStringUtility.localizedPrograName(item,this.ctx);
            TextView itemLabel = (TextView)view.findViewById(R.id.cell_category_text);

            itemLabel.setText(item);

            return view;
        }
        @Override
        public int getCount() {
            // A null label array gives an empty list instead of failing.
            return this.objects!=null?this.objects.length:0;
        }

        @Override
        public Object getItem(int position) {
            return objects[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view;

            // The collapsed spinner row uses the favourites category layout and localizes the
            // label the same way as the drop-down.
            if (convertView == null) {
                view = this.layoutInflater.inflate(R.layout.cell_washerdt_fav_category_spinner, parent, false);
                CandyUIUtility.setFont((TextView)view.findViewById(R.id.cell_category_text), this.ctx);
            } else {
                view = convertView;
            }

            String item = (String)this.getItem(position);
            item = CandyStringUtility.localizedPrograName(item,this.ctx);
            TextView itemLabel = (TextView)view.findViewById(R.id.cell_category_text);

            itemLabel.setText(item);

            return view;
        }
    }



}
