/*
 * Shows a fridge door-opening counter together with an efficiency bar and a hint text. onCreate
 * fixes the orientation, sets the layout, builds the presenter with this activity as its responder
 * and binds the views in initUI, and only then asks the presenter for data. That order means
 * onEfficiency finds counter, dutyBar and effHint already bound. The presenter reports its results
 * back through onEfficiency. onDestroy releases the presenter before the activity goes, and the
 * back button just finishes the screen.
 */
package it.pelralix.core.activities.appliances.dualtech.fridge;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.customviews.CandyDutyRFBarView;
import it.pelralix.core.presenters.RFEfficiencyPresenter;

public class DoorCounterRF extends CandyFragmentActivity implements View.OnClickListener, RFEfficiencyPresenter.RFEfficiencyPresenterResponder {

    private CandyDutyRFBarView dutyBar;
    private RFEfficiencyPresenter presenter;
    private TextView counter, effHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Non-phone devices are locked to landscape and phones to portrait, read from a static
        // flag on the application class.
        if (!CandyApplication.isPhone) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_fridge_rf_doorcount);


        presenter = new RFEfficiencyPresenter(this);

        // initUI has to run before updateEfficencyUI, because onEfficiency writes into the fields
        // bound there.
        initUI();
        presenter.updateEfficencyUI();
    }

    private void initUI() {
        TextView title = (TextView)findViewById(R.id.rf_door_main_title);
        title.setTextSize(22);
        counter = (TextView) findViewById(R.id.rf_door_counter);
        TextView subtitle = (TextView)findViewById(R.id.rf_door_counter_subtitle);
        TextView low = (TextView)findViewById(R.id.rf_door_counter_low);
        low.setTextSize(12);
        TextView med = (TextView)findViewById(R.id.rf_door_counter_medium);
        med.setTextSize(12);
        TextView high = (TextView)findViewById(R.id.rf_door_counter_high);
        high.setTextSize(12);

        dutyBar  = (CandyDutyRFBarView) findViewById(R.id.rf_door_counter_efficiency_graph);
        dutyBar.setArrowColor(CandyUIUtility.getColor(R.color.candy_blue, this));

        TextView text = (TextView)findViewById(R.id.rf_door_counter_efficiency_title);
        effHint = (TextView)findViewById(R.id.rf_door_counter_efficiency_tip);

        UICommonControls.initBackButton(findViewById(R.id.back_button), this, this);
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that comes before onCreate assigned the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    //region ONCLICK HANDLING
    @Override
    public void onClick(View view) {
        // Only the back image button is handled, and clicks on any other view are ignored. Passing
        // 0, 0 to overridePendingTransition removes the exit animation.
        if (view.getId() == R.id.back_imagebutton) {
            finish();
            overridePendingTransition(0, 0);
        }
    }
    //endregion

    @Override
    public void onEfficiency(int counterVal, int graphLevelValue, int hintStringRef) {
        // The count is formatted with %d, so 42 shows as "42". hintStringRef is a string resource
        // id, so setText(int) resolves it.
        counter.setText(String.format("%d", counterVal));
        dutyBar.setValue(graphLevelValue);
        effHint.setText(hintStringRef);
    }
}
