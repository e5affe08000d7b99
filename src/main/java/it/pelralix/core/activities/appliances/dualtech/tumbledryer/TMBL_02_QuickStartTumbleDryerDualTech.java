/*
 * Dryer version of the quick-start screen that swaps in a dryer layout and presenter. When a
 * program is found, it builds a recap card on top of the content view. The card lists the program
 * name, the option line, each enabled on/off option and any touch options. It then wires the start
 * and delayed-start buttons on the card and hides the no-program placeholder. Each resume logs an
 * analytics page view tagged with the appliance serial number.
 */
package it.pelralix.core.activities.appliances.dualtech.tumbledryer;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls;
import it.pelralix.core.activities.appliances.dualtech.tumbledryer.presenter.QuickStartTumbleDryerDTPresenter;
import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_02_QuickStartWasherDualTech;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.QuickStartWasherDTPresenter;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyUIUtility;

public class TMBL_02_QuickStartTumbleDryerDualTech  extends WSHR_02_QuickStartWasherDualTech {

    @Override
    protected int getLayout() {
        return R.layout.activity_tumbledryer_dt_02_quickstart;
    }

    @Override
    protected QuickStartWasherDTPresenter getPresenter() {
        return QuickStartTumbleDryerDTPresenter.with(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "wifi_quick_start", getPresenter().getWasher().serialNumber);
    }

    @Override
    public void onProgramFound(String programString, String programOptionsString, String touchOptionsString, Object... booleanOptions) {

        LayoutInflater inflater = LayoutInflater.from(this);
        // The card is inflated without being attached, then added with full-size, centred params
        // so it covers the content view.
        recapView = (ViewGroup)inflater.inflate(R.layout.include_tumbledryerdt_quick_launch, contentView, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        contentView.addView(recapView, params);

        TextView title = (TextView) recapView.findViewById(R.id.program_title);
        title.setText(programString);
        CandyUIUtility.setFont(title, getApplicationContext());
        // Lines are joined with newlines, and a null option string adds no line.
        StringBuilder temp = new StringBuilder(50);
        if(programOptionsString != null) {
            temp.append(programOptionsString);
            temp.append('\n');
        }
        // Options come in (label, enabled) pairs
        if(booleanOptions != null && booleanOptions.length > 0) {
            // Steps by two. For example, ["A", true, "B", false] appends only "A". Callers must
            // pass full pairs of a String then a non-null Boolean, or the indexing, casts or
            // unboxing fail.
            for(int index = 0; index < booleanOptions.length; index += 2) {
                String option = (String)booleanOptions[index];
                Boolean on = (Boolean)booleanOptions[index + 1];
                if(on) {
                    temp.append(option);
                    temp.append('\n');
                }
            }
        }
        // Touch options are appended last with no trailing newline, and both null and empty are
        // skipped.
        if(!TextUtils.isEmpty(touchOptionsString)) {
            temp.append(touchOptionsString);
        }
        TextView recap = (TextView) recapView.findViewById(R.id.line_1);
        recap.setText(temp.toString());
        CandyUIUtility.setFont(recap, getApplicationContext());


        startButtonContainer = recapView.findViewById(R.id.start_button);
        startButton = UICommonControls.initStartButton(startButtonContainer, this, this);
        startDelayButtonContainer = recapView.findViewById(R.id.startdelay_button);
        delayButton = UICommonControls.initStartDelayButton(startDelayButtonContainer, this, this);
        // The placeholder is hidden once the recap card stands in for it.
        noProgContainer.setVisibility(View.GONE);

    }
}
