/*
 * Variant of the store-or-start dialog that reads and returns a CandyDishWasherNFCStorableProgram.
 * Its own prog field hides the parent's private one, and the parent's init no longer runs to fill
 * it. For that reason both finishWith overloads are overridden to return this field, using the
 * parent's extra keys.
 */
package it.pelralix.core.nfc.dialogs;

import android.app.Activity;
import android.content.Intent;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;

public class NFCStoreStartDWProgramActivity extends NFCStoreStartProgramActivity {

    private CandyDishWasherNFCStorableProgram prog;

    @Override
    protected void init() {
        // The PROGRAM extra must hold a dishwasher storable program, or this cast throws
        // ClassCastException.
        prog = (CandyDishWasherNFCStorableProgram) getIntent().getSerializableExtra(PROGRAM);
        String prog_name = prog.name;

        String title = CandyStringUtility.localizedPrograName( prog_name, this.getApplicationContext());

        int icon = R.drawable.program_icon_download;
        // Only the presence of ICON matters, not its value: with it the icon is looked up by the
        // lowercased program name, and without it the download icon stays.
        if (getIntent().hasExtra(ICON)) {
            icon =  CandyUIUtility.getResourceIdWithString(prog_name.toLowerCase(),this, "");
        }

        hoursDelta = getDeltaHours();
        minsDelta = getDeltaMins();

        initUI(title, icon);
    }

    @Override
    protected  void finishWith(String __operation, int halfHours, String humanTime) {
        Intent i = new Intent();
        i.putExtra(START_TYPE, __operation);
        i.putExtra(DELAY_TIME, halfHours);
        i.putExtra(DELAY_TIME_HUMANREADABLE, humanTime);
        i.putExtra(PROGRAM, prog);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    protected  void finishWith(String __operation) {
        Intent i = new Intent();
        i.putExtra(START_TYPE, __operation);
        i.putExtra(PROGRAM, prog);
        setResult(Activity.RESULT_OK, i);
        finish();
    }
}
