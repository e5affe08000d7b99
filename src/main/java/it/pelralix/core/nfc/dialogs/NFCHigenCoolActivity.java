/*
 * Shows a confirmation dialog with a fixed icon and an optional message given as a string resource
 * id in MESS_RESOURCE. The IS_TNF boolean is read from the launching intent in onCreate and passed
 * back unchanged in the RESULT_OK intent on confirm. Close returns RESULT_CANCELED with no data.
 */
package it.pelralix.core.nfc.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public class NFCHigenCoolActivity extends CandyCompactActivity implements CandyButtonWithIcon.CandyButtonDelegate


{
    public static final String IS_TNF = "is-tnf";
    public static final String ICON_RESOURCE = "ICON_RESOURCE";
    public static final String MESS_RESOURCE = "MESS_RESOURCE";

    private CandyButtonWithIcon buttonConfirm;
    private CandyButtonWithIcon buttonClose;

    private TextView textPlace;


    private boolean isTNF = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayout());
        // Read before init so the value is in place for onTappedButton. It defaults to false when
        // the extra is missing.
        isTNF = getIntent().getBooleanExtra(IS_TNF,false);
        init();


    }

    protected int getLayout() {
        return R.layout.dialog_rf_higencool;
    }

    protected void init() {

        int icon = R.drawable.icon_rf_pureaction;
        // Only a positive resource id is resolved; 0 (also the value when the extra is missing) or
        // a negative id leaves the message empty.
        int messResource = getIntent().getIntExtra(MESS_RESOURCE,0);

        String mess = "";
        if (messResource > 0) {
            // The resource is passed through internationalize with a one-element array holding an
            // empty string.
            mess =  CandyStringUtility.internationalize(this,messResource,new String[]{""});

        }
        initUI(icon,mess);
    }


    /**
     * Returns the washer model held by the shared data manager.
     */
    protected CandyWasherNFC getWasher() {
        return Utility.getSharedDataManager(this).getWasherNFC();
    }

    protected void initUI(int icon,String message) {

        if (icon != 0) {
            ImageView imageView = findViewById(R.id.dialog_start_program_icon);
            Picasso.with(this).load(icon).noFade().into(imageView);
        }
        TextView title = WidgetLib.getAsTextView(R.id.dialog_startprogram_title, this);
        CandyUIUtility.setFontNFC(title, this);

        TextView descr = WidgetLib.getAsTextView(R.id.dialog_start_program_descr, this);
        CandyUIUtility.setFontNFC(descr, this);


        buttonConfirm = findViewById(R.id.dialog_start_button_confirm);
        buttonConfirm.init(R.drawable.program_start, getString(R.string.GEN_CONFIRM), this);

        buttonClose = findViewById(R.id.dialog_start_button_close);
        buttonClose.init(R.drawable.program_remove, getString(R.string.GEN_CLOSE), this);


        textPlace = findViewById(R.id.text_place);

        CandyUIUtility.setFontNFC(textPlace, this);
        // message is never null here, because init starts from an empty string.
        textPlace.setText(message);
    }



    @Override
    public void onTappedButton(View view) {
        if (view == buttonConfirm) {
            Intent in = new Intent();
            // Sends back the same IS_TNF value this activity received, so the caller gets it again
            // with the result.
            in.putExtra(IS_TNF,isTNF);
            setResult(RESULT_OK, in);
            finish();
        } else if (view == buttonClose) {
            setResult(RESULT_CANCELED);
            finish();
            overridePendingTransition(0, 0);
        }
    }


}
