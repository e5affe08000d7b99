/*
 * Phone variant of the appliance picker. It reuses the parent's creation steps, then inflates the
 * same layout again, runs its own empty setup and clears temporary enrollment data a second time;
 * a click routed here opens the second part of the phone picker.
 */
package it.pelralix.core.activities.enrollment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.datamanager.CandyDataManager;

public class NRLM_01_01_SelectAppliancePhoneActivity extends NRLM_01_01_SelectApplianceActivity implements View.OnClickListener {

    private TextView lblConnectUR;
    private TextView lblFollow;
    private TextView lblStart;
    private ImageButton imgButtonStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_01_01_selectappliance);

        this.initUI();
        CandyDataManager.clearEnrollmentTempData(this);
    }

    /**
     * Being private, this does not override the parent's private initUI; each class's onCreate
     * calls its own version.
     */
    private void initUI() {

    }


    @Override
    public void onClick(View v) {
        Intent intent= new Intent(getApplicationContext(), NRLM_01_01_SelectAppliancePhoneActivityPart2.class);
        startActivity(intent);

        overridePendingTransition(0, 0);
    }
}
