/*
 * Lets the user choose a fine temperature adjustment from a spinner and returns it to the activity
 * that started it. onCreate sets the layout, then init always passes a fixed icon to initUI, which
 * binds the buttons and fills the spinner with the display strings. On confirm, the selected
 * spinner position indexes a parallel integer array and that number is returned under TEMP_FINE
 * with RESULT_OK; close returns RESULT_CANCELED.
 */
package it.pelralix.core.nfc.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public class NFCSuperFineTuning extends CandyCompactActivity implements CandyButtonWithIcon.CandyButtonDelegate {

    public static final String ICON_RESOURCE = "ICON_RESOURCE";
    /**
     * Result extra key; its value is ten times the number shown, so choosing "1.5" returns 15.
     */
    public static final String TEMP_FINE = "TEMP_FINE";

    // UI Delegates
    private CandyButtonWithIcon buttonConfirm;

    private CandyButtonWithIcon buttonClose;

    private Spinner spinnerValue;

    /**
     * The two arrays are parallel: entry i of the spinner text maps to entry i of the integer
     * array, so both must keep the same length and order.
     */
    int [] fineSpinnerValues = {5,10,15,20,25,30,35,40,45};
    String [] fineSpinnerStrValues = {"0.5","1.0","1.5","2.0","2.5","3.0","3.5","4.0","4.5"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());

        init();

    }

    protected int getLayout() {
        return R.layout.dialog_rf_finetuning;
    }

    protected void init() {
        // The icon is a fixed resource id, so the image branch in initUI always runs.
        int icon = R.drawable.icon_rffinetuning;

        initUI(icon);
    }

    protected void initUI(int icon) {
        if (icon != 0) {
            ImageView imgIcon = findViewById(R.id.dialog_start_program_icon);
            Picasso.with(this).load(icon).noFade().into(imgIcon);
        }
        CandyUIUtility.setFontNFC(WidgetLib.getAsTextView(R.id.dialog_startprogram_title, this), this);
        CandyUIUtility.setFontNFC(WidgetLib.getAsTextView(R.id.dialog_start_program_descr, this), this);

        buttonConfirm = findViewById(R.id.dialog_start_button_confirm);
        buttonConfirm.init(R.drawable.program_start,getString(R.string.GEN_CONFIRM),this);

        buttonClose = findViewById(R.id.dialog_start_button_close);
        buttonClose.init(R.drawable.program_remove,getString(R.string.GEN_CLOSE),this);

        CandyUIUtility.setFontNFC((TextView)findViewById(R.id.text_place), this);

        spinnerValue = findViewById(R.id.fine_value);
        initSpinner(spinnerValue,fineSpinnerStrValues);
    }

    /**
     * Builds a plain string adapter over the given array; the spinner's position therefore equals
     * the array index used on confirm.
     */
    private void initSpinner(Spinner spinner, String[] stringArray) {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, stringArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    @Override
    public void onTappedButton(View v) {
        if(v == buttonConfirm) {

            // A freshly filled spinner selects position 0, so confirming without touching it
            // returns 5; choosing the third entry "1.5" gives index 2 and returns 15.
            int indexFine = spinnerValue.getSelectedItemPosition();
            int temperatureFine = fineSpinnerValues[indexFine];

            Intent i = new Intent();
            i.putExtra(TEMP_FINE,temperatureFine);
            setResult(Activity.RESULT_OK, i);
            finish();
        }else{
            // Other views are ignored, and on cancel the exit animation is dropped only after
            // finish.
            if(v==buttonClose){
                this.setResult(Activity.RESULT_CANCELED);
                finish();
                overridePendingTransition(0,0);
            }
        }
    }

}
