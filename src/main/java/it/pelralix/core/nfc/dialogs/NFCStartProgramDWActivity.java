/*
 * Shows the start dialog for a dishwasher NFC program and returns the user's choice, plus the
 * dishwasher option flags, to the calling activity. init reads the program from the PROGRAM extra
 * and derives its title and icon. It then fills the inherited duration and delay arrays and calls
 * initUI, which binds five option checkboxes and shows only those the program supports. Both
 * finishWith overloads fold the checkbox states into one int through calculateOptions and return
 * it under OPTIONS with RESULT_OK, so initUI must have run before either is called.
 */
package it.pelralix.core.nfc.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyNFCDishWasher;
import it.pelralix.core.models.programs.CandyDishwasherNFCProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.nfc.models.NFCCustomProgram;

public class NFCStartProgramDWActivity extends NFCStartProgramActivity {

    @Override
    protected int getLayout() {
        return R.layout.dialog_start_dw_program;
    }

    /**
     * Extra key under which both finishWith overloads return the combined option value.
     */
    public static final String OPTIONS = "OPTIONS";

    private CheckBox checkOptionTab;
    private CheckBox checkOptionEco;
    private CheckBox checkOptionXDry;
    private CheckBox checkOptionHalfLoad;
    private CheckBox checkOptionOpenDoor;

    /**
     * Dishwasher model read from the shared data manager in init; used here only to pick the icon
     * of a custom program.
     */
    CandyNFCDishWasher dwNFC;

    @Override
    protected void init() {

        int icon;
        String title;

        dwNFC=getDishwasher();

        prog = getIntent().getSerializableExtra("PROGRAM");
        // A CandyProgram gets a localized title and an icon from a resource named by its
        // lowercased name. Any other value is cast to NFCCustomProgram, so a program of another
        // type throws ClassCastException here.
        if (prog instanceof CandyProgram){
            CandyProgram p = (CandyProgram) prog;

            icon =  CandyUIUtility.getResourceIdWithString(p.name.toLowerCase(),this, "");
            title = CandyStringUtility.localizedPrograName( p.name, this);

        }
        else{
            NFCCustomProgram p=(NFCCustomProgram) prog;
            title=p.name;
            icon=dwNFC.iconWithSelector(p.selector, getApplicationContext());
        }

        duration = getIntent().getIntExtra("DURATION", 0);
        hoursDelta = getDeltaHours();
        minsDelta = getDeltaMins();

        initUI(title, icon);
    }

    /**
     * Protected so a subclass can supply a different dishwasher source; init calls it before
     * reading the program.
     */
    protected  CandyNFCDishWasher getDishwasher(){
        return Utility.getSharedDataManager(this).getDishWasherNFC();
    }

    @Override
    protected void initUI(String title, int icon) {
        super.initUI(title, icon);
        checkOptionTab=(CheckBox) findViewById(R.id.check_option_tab);
        checkOptionEco=(CheckBox) findViewById(R.id.check_option_eco);
        checkOptionXDry=(CheckBox) findViewById(R.id.check_option_xdry);
        checkOptionHalfLoad=(CheckBox) findViewById(R.id.check_option_halfload);
        checkOptionOpenDoor=(CheckBox) findViewById(R.id.check_option_opendoor);

        // Visibility is set only for dishwasher NFC programs; for any other program the checkboxes
        // keep the visibility given by the layout.
        if (prog instanceof CandyDishwasherNFCProgram) {
            CandyDishwasherNFCProgram  P= (CandyDishwasherNFCProgram) prog;
            checkOptionTab.setVisibility(P.hasTab()?View.VISIBLE:View.GONE);
            checkOptionEco.setVisibility(P.hasEco()?View.VISIBLE:View.GONE);
            checkOptionXDry.setVisibility(P.hasXDry()?View.VISIBLE:View.GONE);
            checkOptionHalfLoad.setVisibility(P.hasHalfLoad()?View.VISIBLE:View.GONE);
            checkOptionOpenDoor.setVisibility(P.hasOpenDoor()?View.VISIBLE:View.GONE);
        }
    }

    @Override
    protected  void finishWith(String __operation, int halfHours, String humanTime) {
        int options=calculateOptions();

        Intent i = new Intent();
        i.putExtra("START_TYPE", __operation);
        i.putExtra("DELAY_TIME", halfHours);
        i.putExtra("PROGRAM", prog);
        i.putExtra("DELAY_TYPE", delayType);
        i.putExtra("DELAY_TIME_HUMANREADABLE", humanTime);
        i.putExtra(OPTIONS, options);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    protected  void finishWith(String __operation) {
        int options=calculateOptions();
        Intent i = new Intent();
        i.putExtra("START_TYPE", __operation);
        i.putExtra("PROGRAM", prog);
        i.putExtra(OPTIONS, options);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    /**
     * Reads all five checkboxes whether visible or not and lets CandyNFCDishWasher combine them;
     * the checkbox fields are null until initUI has run.
     */
    private int calculateOptions(){
        int options=CandyNFCDishWasher.calculateDWNFCOption(checkOptionTab.isChecked(),
                checkOptionEco.isChecked(),
                checkOptionXDry.isChecked(),
                checkOptionHalfLoad.isChecked(),
                checkOptionOpenDoor.isChecked());
        return options;
    }
}
