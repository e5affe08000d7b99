/*
 * Runs a multi-step drink-timer dialog whose screens are chosen by an NFCDrinkAssistantPresenter,
 * with this activity acting as its delegate. Each presenter callback (disclaimer, selection,
 * result) empties a shared FrameLayout and inflates one layout into it, then relabels the confirm
 * and close buttons. Confirm taps, checkbox changes and spinner picks are passed back to the
 * presenter, which decides the next step. Close finishes with RESULT_CANCELED, while onFinish
 * returns RESULT_OK with the timer value under TIMER. setContentView and the presenter must exist
 * before init runs, because init looks up views and then asks the presenter for its first screen.
 */
package it.pelralix.core.nfc.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;
import it.pelralix.core.nfc.presenters.NFCDrinkAssistantPresenter;

import java.util.ArrayList;

public class NFCDrinkAssistantActivity extends CandyCompactActivity implements  CandyButtonWithIcon.CandyButtonDelegate , NFCDrinkAssistantPresenter.NFCDrinkAssistantPresenterDelegate,AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Intent extra holding an icon resource name, resolved with getResourceIdWithString; when it
     * is absent no icon is loaded.
     */
    public static final String ICON_RESOURCE = "ICON_RESOURCE";
    /**
     * Result extra key under which onFinish returns the presenter's last value.
     */
    public static final String TIMER = "timer_value";
    private CandyButtonWithIcon buttonConfirm;
    private CandyButtonWithIcon buttonClose;

    private FrameLayout contentView;
    private NFCDrinkAssistantPresenter presenter;
    private Spinner drinkSpinner;
    private Spinner containerSpinner;
    private Spinner temperatureSpinner;


    @Override


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayout());

        // The presenter gets this activity as its delegate. It must be built after setContentView
        // and before init, since init ends by calling presenter.showDisclaimer.
        presenter = new NFCDrinkAssistantPresenter(this, "TNF");

        init();
    }

    protected int getLayout() {
        return R.layout.dialog_rf_drinkassistant;
    }

    protected void init() {
        String iconResource = getIntent().getStringExtra(ICON_RESOURCE);
        // A missing extra becomes 0, which initUI treats as "no icon" and so leaves the layout's
        // own image in place.
        initUI(iconResource != null ? CandyUIUtility.getResourceIdWithString(iconResource, this, "").intValue() : 0);
        presenter.showDisclaimer();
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


        // Every screen is inflated into this container, so it must be assigned before any
        // presenter callback calls clearContent or loadView.
        this.contentView = findViewById(R.id.content);

        this.buttonConfirm = findViewById(R.id.dialog_start_button_confirm);
        // These labels are only the starting ones; each screen callback calls init again on both
        // buttons with its own icon and text.
        buttonConfirm.init(R.drawable.program_start, getString(R.string.GEN_CONFIRM), this);

        this.buttonClose = findViewById(R.id.dialog_start_button_close);
        buttonClose.init(R.drawable.program_remove, getString(R.string.GEN_CLOSE), this);
    }



    @Override
    public void onTappedButton(View v) {
        // Buttons are matched by reference to the stored fields, and the presenter alone decides
        // what confirm does on the current screen.
        if (v == this.buttonConfirm) {

            presenter.next();

        } else if (v == this.buttonClose) {
            setResult(RESULT_CANCELED);
            finish();
            // Called after finish so the closing activity leaves without a transition animation.
            overridePendingTransition(0, 0);
        }
    }


    @Override
    public void onShowDisclaimer() {
        // The container is emptied first so that only one screen's layout is ever inside it.
        clearContent();
        loadView(R.layout.include_icedrink_disclaimer);

        // The activity-level lookup finds the checkbox because loadView has just added the
        // inflated layout to contentView.
        CheckBox dontShowAgainCheckBox = findViewById(R.id.icedrink_shownomore);
        dontShowAgainCheckBox.setOnCheckedChangeListener(this);


        buttonConfirm.init(R.drawable.program_check, getString(R.string.NFC_GEN_PROCEED), this);
        buttonClose.init(R.drawable.program_remove, getString(R.string.GEN_CLOSE), this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the disclaimer checkbox is registered with this listener, but the id check ensures
        // other buttons cannot change the presenter's setting.
        if (compoundButton.getId() == R.id.icedrink_shownomore) {
            presenter.showNoMore(b);
        }
    }


    @Override
    public void onShowSelect(ArrayList<String> availableDrinksString, ArrayList<String> availableContainersString,
                             ArrayList<String> availableTemperatureString,
                             int indexDrink, int indexContainer, int indexTemprature) {
        clearContent();
        loadView(R.layout.include_icedrink_select);

        // The spinners are looked up again on each selection screen because clearContent discarded
        // the previous views.
        drinkSpinner = findViewById(R.id.icedrink_selectdrink_spinner);
        initSpinner(drinkSpinner,availableDrinksString, this);

        containerSpinner = findViewById(R.id.icedrink_selectcontainer_spinner);
        initSpinner(containerSpinner, availableContainersString, this);


         temperatureSpinner = findViewById(R.id.icedrink_selecttemperature_spinner);
         initSpinner(temperatureSpinner, availableTemperatureString, this);

        buttonConfirm.init(R.drawable.program_check, getString(R.string.GEN_CONFIRM), this);
        buttonClose.init(R.drawable.program_remove, getString(R.string.GEN_CLOSE), this);


    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        Spinner spinner =(Spinner)adapterView;
        // The spinner maps to an index for the presenter: drink 0, container 1, temperature 2. An
        // unknown id falls back to 0. For example, choosing position 3 on the temperature spinner
        // calls changedSpinner(2, 3).
        int spinnerTag = 0;

        if (spinner.getId() == R.id.icedrink_selectdrink_spinner) {
            spinnerTag = 0;
        } else if (spinner.getId() == R.id.icedrink_selectcontainer_spinner) {
            spinnerTag = 1;
        } else if (spinner.getId() == R.id.icedrink_selecttemperature_spinner) {
            spinnerTag = 2;
        }

        presenter.changedSpinner(spinnerTag, i);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Wraps the string list in a platform-styled ArrayAdapter and registers this activity as the
     * selection listener, so every spinner reports through onItemSelected.
     */
    private void initSpinner(Spinner spinner, ArrayList< java.lang.String > data, AdapterView.OnItemSelectedListener delegate) {

        ArrayAdapter<CharSequence> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);

    }




    @Override
    public void onShowResult(int time) {
        clearContent();

        loadView(R.layout.include_icedrink_result);

        // With time 5, the text is the "selected for you" string, a space, then "5" directly
        // followed by the short-minutes string.
        String text1 = getString(R.string.NFC_VOICE_CONTROL_SELECTED_FOR_YOU) + " " + time + getString(R.string.GEN_SHORT_MINUTES);
        TextView t1 = findViewById(R.id.icedrink_result_text1);
        t1.setText(text1);


        buttonConfirm.init(R.drawable.program_check, getString(R.string.NFC_RF_FUNCTIONS_SMART_DRINK_STARTTIMER), this);
        buttonClose.init(R.drawable.program_remove, getString(R.string.GEN_CLOSE), this);


    }


    @Override
    public void onEnableConfirmButton(boolean enable) {
        // INVISIBLE, unlike GONE, keeps the button's space, so the close button does not move when
        // confirm is hidden.
        buttonConfirm.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onFinish(int lastResult) {
        Intent intent = new Intent();
        // RESULT_OK together with the TIMER extra is the only successful exit. Closing returns
        // RESULT_CANCELED with no data.
        intent.putExtra(TIMER, lastResult);
        setResult(RESULT_OK, intent);
        finish();

    }

    private void clearContent() {
        this.contentView.removeAllViews();
    }

    private void loadView(int resourceView) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflating against contentView without attaching resolves the root's layout attributes,
        // and the view is then added explicitly. The cast requires each screen layout to have a
        // ViewGroup root.
        ViewGroup v = (ViewGroup) layoutInflater.inflate(resourceView, contentView, false);
        // Each screen fills the container's width, takes only the height it needs, and is centred
        // horizontally.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        this.contentView.addView(v, params);
    }

}
