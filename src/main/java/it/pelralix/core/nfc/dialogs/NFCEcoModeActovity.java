/*
 * Shows a fixed eco-mode confirmation dialog and reports the user's choice through the activity
 * result: confirm finishes with RESULT_OK, and close finishes with RESULT_CANCELED and no exit
 * animation. The icon is always the eco drawable, and the texts take the NFC font.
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
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public class NFCEcoModeActovity extends CandyCompactActivity  implements CandyButtonWithIcon.CandyButtonDelegate{
    public static final  String ICON_RESOURCE = "ICON_RESOURCE";

    private CandyButtonWithIcon buttonConfirm;
    private CandyButtonWithIcon buttonClose;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayout());
        init();


    }

    protected int getLayout() {
        return R.layout.dialog_rf_ecomode;
    }

    protected void init() {


        // The icon is fixed here rather than read from the intent, so initUI always loads it.
        initUI(R.drawable.icon_rf_eco);
    }

    protected void initUI(int icon) {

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

        // Only the font is applied here; the text comes from the layout itself.
        TextView textPlace = findViewById(R.id.text_place);

        CandyUIUtility.setFontNFC(textPlace, this);
    }


    @Override
    public void onTappedButton(View view) {
        if (view == buttonConfirm) {
            // The returned intent carries no extras, so callers learn only the result code.
            Intent in = new Intent();
            setResult(RESULT_OK, in);
            finish();
        } else if (view == buttonClose) {
            setResult(RESULT_CANCELED);
            finish();
            // Runs after finish so the activity closes without a transition animation.
            overridePendingTransition(0, 0);
        }
    }
}
