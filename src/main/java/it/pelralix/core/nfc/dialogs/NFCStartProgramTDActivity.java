/*
 * Shows the start dialog for a tumble dryer NFC program and returns the choice, with tumble dryer
 * option flags, to the caller. init fetches the tumble dryer model and reads the program from the
 * PROGRAM extra. It sets the title, icon, duration and delay arrays, then initUI binds three
 * option checkboxes and shows only those the program supports. Both finishWith overloads combine
 * the checkbox states through calculateOptions and return them under OPTIONS with RESULT_OK.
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
import it.pelralix.core.models.appliances.CandyNFCTumbleDryer;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyTumbleDryerNFCProgram;
import it.pelralix.core.nfc.models.NFCTDCustomProgram;

public class NFCStartProgramTDActivity extends NFCStartProgramActivity {

    /**
     * Hands back the tumble dryer from the shared data manager where a washer is expected, so any
     * code in this dialog that asks for the washer gets the tumble dryer.
     */
    @Override
    protected  CandyWasherNFC getWasher(){
        return Utility.getSharedDataManager(this).getTumbleDryerNFC();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_start_td_program;
    }

    public static final String OPTIONS = "OPTIONS";

    private CheckBox checkOptionAnticrease;
    private CheckBox checkOptionBestIron;
    private CheckBox checkOptionHybrid;

    private CandyNFCTumbleDryer tumble;

    @Override
    protected void init() {

        int icon;
        String title;

        // Read before the program so the custom-program branch below can ask it for an icon.
        tumble =getTumbleDryerNFC();

        prog = getIntent().getSerializableExtra("PROGRAM");
        // Built-in programs use a localized title and a resource named after the lowercased name.
        // Anything else must be an NFCTDCustomProgram, whose icon comes from its selector
        // position; another type throws ClassCastException.
        if (prog instanceof CandyProgram){
            CandyProgram p = (CandyProgram) prog;

            icon =  CandyUIUtility.getResourceIdWithString(p.name.toLowerCase(),this, "");
            title = CandyStringUtility.localizedPrograName( p.name, this);
        }
        else{
            NFCTDCustomProgram p= (NFCTDCustomProgram) prog;
            title=p.getName();
            icon= tumble.iconWithSelector(p.getSelectorPosition(), getApplicationContext());
        }

        duration = getIntent().getIntExtra("DURATION", 0);
        hoursDelta = getDeltaHours();
        minsDelta = getDeltaMins();

        initUI(title, icon);
    }

    @Override
    protected void initUI(String title, int icon) {
        super.initUI(title, icon);

        checkOptionAnticrease= (CheckBox) findViewById(R.id.check_option_anticrease);
        checkOptionBestIron = (CheckBox) findViewById(R.id.check_option_bestiron);
        checkOptionHybrid = (CheckBox) findViewById(R.id.check_option_hybrid);


        // A CandyTumbleDryerNFCProgram shows each option only if it reports support for it; any
        // other program gets all three hidden.
        if (prog instanceof CandyTumbleDryerNFCProgram) {
            CandyTumbleDryerNFCProgram  P= (CandyTumbleDryerNFCProgram) prog;
            checkOptionAnticrease.setVisibility(P.hasAnticrease()?View.VISIBLE:View.GONE);
            checkOptionBestIron.setVisibility(P.hasBestIron()?View.VISIBLE:View.GONE);
            checkOptionHybrid.setVisibility(P.hasHybrid()?View.VISIBLE:View.GONE);
        }
        else {
            checkOptionAnticrease.setVisibility(View.GONE);
            checkOptionBestIron.setVisibility(View.GONE);
            checkOptionHybrid.setVisibility(View.GONE);
        }
    }

    /**
     * Casts the shared data manager's tumble dryer to CandyNFCTumbleDryer; a value of another type
     * would throw ClassCastException.
     */
    protected  CandyNFCTumbleDryer getTumbleDryerNFC(){
        return (CandyNFCTumbleDryer) Utility.getSharedDataManager(this).getTumbleDryerNFC();
    }

    /**
     * Reads the three checkboxes regardless of visibility, so hidden boxes contribute whatever
     * checked state they hold.
     */
    private int calculateOptions(){
        int options= CandyNFCTumbleDryer.calculateTDNFCOption(checkOptionAnticrease.isChecked(),
                checkOptionBestIron.isChecked(),
                checkOptionHybrid.isChecked());
        return options;
    }

    /**
     * Delayed-start result: the half-hour delay, the delay type and the readable time travel with
     * the program and the options.
     */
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
}
