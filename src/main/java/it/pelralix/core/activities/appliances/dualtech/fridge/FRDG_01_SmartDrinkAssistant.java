/*
 * Runs a multi-step grid selection behind a disclaimer overlay, with a presenter holding the flow
 * and calling back into this activity as its responder. onCreate binds the views and then asks the
 * presenter to show the disclaimer. Confirming hides the overlay and hands the checkbox state
 * back. Each step arrives in onShowStep as an adapter and a title, grid taps go to select, and the
 * back and next buttons go to prev and next. While a command is sent a wait dialog is shown;
 * failure dismisses it, and success dismisses it and also closes the screen. Subclasses can swap
 * the layout and column counts through the protected getters.
 */
package it.pelralix.core.activities.appliances.dualtech.fridge;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.presenters.dualtech.rf.SmartDrinkDualRFPresenter;

public class FRDG_01_SmartDrinkAssistant extends CandyActivity implements
        View.OnClickListener,
        SmartDrinkDualRFPresenter.SmartDrinkDualRFPresenterResponder, AdapterView.OnItemClickListener {

    // UI
    private GridView selectorGrid;
    protected View nextButtonContainer;
    private ProgressDialog pd;
    private View disclaimerContainer;
    private TextView selectorTitle;
    private Button buttonDisclaimerConfirm;
    private CheckBox checkBoxShowNoMore;
    protected SmartDrinkDualRFPresenter presenter;
    private TextView textSuggest;

    private LinearLayout scrollApplianceInsertPoint;
    private View scrollAppliance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!Utility.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_app_02_settings_fridge);
        // The layout comes from getLayout so subclasses can replace it. initUI then looks up its
        // ids in whichever layout is set here.
        setContentView(getLayout());

        presenter = new SmartDrinkDualRFPresenter(this, "TNF");

        initUI();
        // Called after initUI because onShowDisclaimer uses disclaimerContainer, which is bound
        // there.
        presenter.showDisclaimer();
    }


    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    protected int getLayout() {
        return R.layout.activity_fridge_01_smartdrink_assistant;
    }

    //region VIEWS METHODS

    protected void initUI() {
        boolean isphone = Utility.isPhone(this);

        disclaimerContainer = findViewById(R.id.disclaimer_container);
        // The listener makes the overlay clickable, so it consumes taps instead of letting them
        // reach the views beneath. onClick matches none of its branches for it, so those taps do
        // nothing.
        disclaimerContainer.setOnClickListener(this);
        if (!isphone) {
            // On tablets the overlay is moved to the top of its parent's drawing order so it
            // covers its siblings.
            disclaimerContainer.bringToFront();
        }

        TextView disclaimerText = (TextView) findViewById(R.id.icedrink_disclaimer_text);

        checkBoxShowNoMore = (CheckBox) findViewById(R.id.icedrink_shownomore);
        buttonDisclaimerConfirm = (Button) findViewById(R.id.disclaimer_confirm_button);
        buttonDisclaimerConfirm.setOnClickListener(this);
        selectorTitle = (TextView) findViewById(R.id.smart_drink_step_title);
        selectorGrid = (GridView) findViewById(R.id.smart_drink_step_grid);


        UICommonControls.initBackButton(findViewById(R.id.back_button_container), this, this);
        // The assignment inside the call keeps the next container for onNextVisible and
        // onConfirmVisible, which show or hide it.
        UICommonControls.initNextButton(nextButtonContainer = findViewById(R.id.confirm_button_container), this, this);
        textSuggest=(TextView)findViewById(R.id.suggest);

    }

    @Override
    public void onClick(View view) {
        // The disclaimer button is matched by reference, while the back and next buttons are
        // matched by id.
        if (view == buttonDisclaimerConfirm) {
            disclaimerContainer.setVisibility(View.GONE);
            // The overlay is hidden here before the presenter is told, and the checkbox state goes
            // with the call.
            presenter.closeDisclaimer(checkBoxShowNoMore.isChecked());
        } else
            if (view.getId() == R.id.back_imagebutton) {
                presenter.prev();
        } else if (view.getId() == R.id.next_imagebutton) {
            presenter.next();
        }
    }

    @Override
    public void onShowDisclaimer() {
        disclaimerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowStep(SmartDrinkDualRFPresenter.GridDataAdapter adapter, int titleId) {
        boolean isphone = Utility.isPhone(this);
        // Starts from the tablet column count and replaces it on phones. Both values come from
        // overridable getters that default to the presenter's numbers.
        Integer cols = getColumns();

        if (isphone) {
            cols = getColunmsPhone();
        }

        selectorTitle.setText(titleId);
        selectorGrid.setAdapter(adapter);
        // The listener is set again for every step and forwards only the tapped position.
        selectorGrid.setOnItemClickListener(this);
        selectorGrid.setNumColumns(cols);
    }

    protected int getColumns() {
        return presenter.getColsNumber();
    }

    protected int getColunmsPhone() {
        return presenter.getColsNumberPhone();
    }

    @Override
    public void onNextVisible(boolean b) {
        if (b) {
            nextButtonContainer.setVisibility(View.VISIBLE);
        } else {
            nextButtonContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfirmVisible(boolean b)
    {
        // This shares the container with onNextVisible. Showing it here also relabels it to the
        // confirm string where the layout has a label, and onNextVisible never sets the label
        // back.
        if(b)
        {
            nextButtonContainer.setVisibility(View.VISIBLE);

            // Label is not present in every layout
            TextView textview=(TextView)findViewById(R.id.next_label);
            if(textview!=null)
                textview.setText(R.string.GEN_CONFIRM);
        }
        else nextButtonContainer.setVisibility(View.GONE);
    }

    @Override
    public void onQuit() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onSuggestVisible(boolean visible) {
        textSuggest.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    @Override
    public void onCommandExecuted() {
        // The null-and-showing check lets this callback run when no wait dialog was started.
        // Clearing pd stops a later callback from dismissing it again.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
            pd = null;
        }

        // Success closes the screen with no exit animation. onCommandFailed only removes the
        // dialog and leaves the user on the current step.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCommandFailed() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
            pd = null;
        }
    }

    @Override
    public void onStartedSendingCommand() {
        // The dialog is kept in pd so that onCommandExecuted and onCommandFailed can dismiss it.
        pd = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
        pd.show();
    }

    @Override
    public GridView getGridView() {
        return selectorGrid;
    }

    @Override
    public void onShowResult(String s) {

        textSuggest.setText(s);
        textSuggest.setTextColor(Color.WHITE);
        // The result reuses the suggestion text view, which turns white and gets a 150-pixel top
        // padding.
        textSuggest.setPadding(0,150,0,0);
    }

    //endregion


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the position i is passed to the presenter.
        presenter.select(i);
    }
}
