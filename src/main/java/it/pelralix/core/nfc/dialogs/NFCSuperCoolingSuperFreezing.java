/*
 * Asks the user to pick the fridge or the freezer zone and returns the choice to the activity that
 * started it. onCreate sets the layout from getLayout, then init reads an optional icon name from
 * the launching intent and hands the resolved id to initUI, which binds the buttons and radio
 * buttons. Taps on the two icon buttons arrive in onTappedButton: confirm finishes with RESULT_OK
 * and SELECTED_ZONE, close finishes with RESULT_CANCELED. The layout, setup and result steps are
 * protected, so a subclass can override them.
 */
package it.pelralix.core.nfc.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public class NFCSuperCoolingSuperFreezing extends CandyCompactActivity implements CandyButtonWithIcon.CandyButtonDelegate {

    /**
     * Intent extra holding the name of the icon resource to show; it is optional, and with no name
     * no icon is loaded.
     */
    public static final String ICON_RESOURCE = "ICON_RESOURCE";
    /**
     * Values returned under SELECTED_ZONE; only these two are ever sent back.
     */
    public static final int BOOST_FRIDGE = 1;
    public static final int BOOST_FREEZER = 2;

    /**
     * Key of the result extra that carries BOOST_FRIDGE or BOOST_FREEZER.
     */
    public static final String SELECTED_ZONE = "SELECTED_ZONE";

    //UI Delegates
    private CandyButtonWithIcon buttonConfirm;
    private CandyButtonWithIcon buttonClose;
    private RadioButton radioButtonFridge;
    private RadioButton radioButtonFreezer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        init();
    }

    /**
     * The layout returned here must contain every view id that initUI looks up, or the lookups
     * return null.
     */
    protected int getLayout() {
        return R.layout.dialog_rf_supercoolingfreezing;
    }

    protected void init() {
        Intent intent = getIntent();

        String strIconResource = intent.getStringExtra(ICON_RESOURCE);
        // Zero means no icon, and initUI skips the image load for it.
        int icon = 0;
        if (strIconResource != null) {
            icon = CandyUIUtility.getResourceIdWithString(strIconResource, this, "").intValue();
        }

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
        // Passing this activity as the delegate routes the button's taps to onTappedButton, where
        // the view is compared by identity.
        buttonConfirm.init(R.drawable.program_start,getString(R.string.GEN_CONFIRM),this);

        buttonClose = findViewById(R.id.dialog_start_button_close);
        buttonClose.init(R.drawable.program_remove,getString(R.string.GEN_CLOSE),this);

        CandyUIUtility.setFontNFC((TextView)findViewById(R.id.text_place), this);

        radioButtonFridge = findViewById(R.id.radioButtonFridge);
        radioButtonFreezer = findViewById(R.id.radioButtonFreezer);
    }

    @Override
    public void onTappedButton(View v) {
        if(v == buttonConfirm) {
            // Only a checked fridge radio yields BOOST_FRIDGE; any other state, including neither
            // radio checked, returns BOOST_FREEZER.
            if(radioButtonFridge.isChecked()) {
                finishWith(BOOST_FRIDGE);
            }else{
                finishWith(BOOST_FREEZER);
            }
        }else{
            // Taps from any other view are ignored and the activity stays open.
            if(v==buttonClose){
                this.setResult(Activity.RESULT_CANCELED);
                finish();
                // Called after finish to drop the exit animation, but only on the cancel path;
                // finishWith keeps the default transition.
                overridePendingTransition(0,0);
            }
        }
    }

    /**
     * Puts the zone into a fresh intent under SELECTED_ZONE and finishes with RESULT_OK, so the
     * caller receives it in its activity result.
     */
    protected void finishWith(int selected) {
        Intent i = new Intent();
        i.putExtra(SELECTED_ZONE,selected);
        setResult(Activity.RESULT_OK, i);
        finish();
    }
}
