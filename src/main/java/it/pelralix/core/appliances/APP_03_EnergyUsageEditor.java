/*
 * Screen for editing an energy usage slot by day, energy level, start hour and end hour, with an
 * all-days checkbox. onCreate loads the layout, fetches the shared energy data manager and then
 * binds the views. onClick sends each picker button to its own selection method and finishes the
 * screen for the back button. Both the back button and the system back key close the screen
 * without a transition animation.
 */
package it.pelralix.core.appliances;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.energy.datamanager.CandyEnergyDataManager;

public class APP_03_EnergyUsageEditor extends CandyActivity implements View.OnClickListener
{
    private ImageButton imageButtonBack;

    private ImageButton imageButtonDay;
    private ImageButton imageButtonEnergy;
    private ImageButton imageButtonStart;
    private ImageButton imageButtonEnd;
    private ImageButton imageButtonCancel;
    private ImageButton imageButtonDone;

    private TextView txtBack;
    private TextView txTitle;
    private CheckBox checkAllDays;

    private int currentDayIndex;
    private int currentLevelIndex;

    CandyEnergyDataManager dataManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_03_energy_editor);

        // The data manager is fetched with this activity as context before initUI binds the views.
        this.dataManager = CandyEnergyDataManager.getInstance(this);

        initUI();
    }

    private void initUI()
    {
        imageButtonDay = (ImageButton) findViewById(R.id.activity_app_03_energyeditor_addedit_day_button);
        imageButtonEnergy = (ImageButton) findViewById(R.id.activity_app_03_energyeditor_addedit_energy_button);
        imageButtonStart = (ImageButton) findViewById(R.id.activity_app_03_energyeditor_addedit_start_button);
        imageButtonEnd = (ImageButton) findViewById(R.id.activity_app_03_energyeditor_addedit_end_button);
        imageButtonDone = (ImageButton) findViewById(R.id.activity_app_03_energyeditor_addedit_button_confirm);
        imageButtonCancel = (ImageButton) findViewById(R.id.activity_app_03_energyeditor_addedit_button_cancel);

        checkAllDays = (CheckBox) findViewById(R.id.activity_app_03_energyeditor_addedit_check_alldays);

        txTitle = (TextView) findViewById(R.id.activity_app_03_energyeditor_title);
        CandyUIUtility.setFont(txTitle, this);

        // The back button and its label are looked up by ids that must exist in
        // activity_app_03_energy_editor; findViewById returns null otherwise and
        // setOnClickListener would then throw.
        imageButtonBack = (ImageButton) findViewById(R.id.activity_nrlm_03_03_wifisettings_nossid_imagebutton_back);
        imageButtonBack.setOnClickListener(this);

        txtBack = (TextView) findViewById(R.id.activity_nrlm_03_03_wifisettings_nossid_lbl_back);
        CandyUIUtility.setFontBackButton(txtBack, this);
    }

    @Override
    public void onClick(View v)
    {
        // The clicked view is compared by identity with the stored buttons, and each picker button
        // opens its own selection method.
        if(v == imageButtonDay)
        {
            showDaySelection();
        }

        else if(v == imageButtonEnergy)
        {
            showEnergySelection();
        }

        // start hour
        else if(v == imageButtonStart)
        {
            showStartSelection();
        }

        // end hour
        else if(v == imageButtonEnd)
        {
            showEndSelection();
        }

        else if(v == imageButtonDone)
        {

        }

        else if(v == imageButtonCancel)
        {

        }

        else if(v == imageButtonBack)
        {
            this.finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * System back finishes the screen like the back button, without a transition animation.
     */
    @Override
    public void onBackPressed()
    {
        this.finish();
        overridePendingTransition (0, 0);
    }


    private void showDaySelection()
    {

    }

    private void showEnergySelection()
    {

    }

    private void showStartSelection()
    {

    }

    private void showEndSelection()
    {

    }
}
