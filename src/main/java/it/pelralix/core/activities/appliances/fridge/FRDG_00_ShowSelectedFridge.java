/*
 * Status screen for the selected fridge, built on the shared appliance status activity. onCreate
 * loads the fridge from the shared data manager and closes the screen if there is none; otherwise
 * initUI binds views and hides buttons for features the fridge lacks. While the screen is resumed
 * it is registered as the fridge's status, command and found-status delegate, and each of those
 * callbacks redraws through updateFridgeStatus. User actions build a command from the fridge's
 * current settings with getCurrentCommand and pass it to sendCommand. sendCommand shows the shared
 * progress dialog pd, which the command success and failure callbacks hide and clear.
 */
package it.pelralix.core.activities.appliances.fridge;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyApplianceStatusFragmentActivity;
import it.pelralix.core.activities.appliances.MessagesFragment;
import it.pelralix.core.activities.appliances.dualtech.fridge.DoorCounterRF;
import it.pelralix.core.activities.appliances.dualtech.fridge.FRDG_01_SmartDrinkAssistant;
import it.pelralix.core.appliances.APP_02_SettingsActivity_Fridge;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.FridgeRemotelyUnlockedException;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.fridge.ui.inventory.InventoryActivity;
import it.pelralix.core.fridge.ui.inventory.ShoppingListActivity;
import it.pelralix.core.fridge.ui.settings.SettingsActivity;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyFridge;
import it.pelralix.core.models.appliances.CandyMessage;
import it.pelralix.core.models.appliances.CandyWarning;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyFridgeCommand;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Status screen of the selected fridge.
 *
 * If the appliance is active the description and the stop button are shown,
 * otherwise the menu buttons.
 */
public class FRDG_00_ShowSelectedFridge extends CandyApplianceStatusFragmentActivity implements View.OnClickListener, CandyApplianceStatusUpdateInterface, CandyApplianceCommandsExecutionInterface, CandyApplianceFoundStatusInterface {

    // Model ---------------------

    protected int getLayout() { return R.layout.activity_fridge_dual_00_status; }

    /**
     * Assigned once in onCreate; nearly every handler below dereferences it without a null check,
     * relying on onCreate finishing the screen before initUI when it is null.
     */
    private CandyFridge fridge;

    // Progress Dialog -----------
    private ProgressDialog pd;

    // Menu UI objects -----------
    private View viewMenuContainer;
    /**
     * initUI sets the visibility of these from fridge.supportsFeature, and onClick tells them
     * apart by reference identity.
     */
    private View smartDrinkButton;
    private View inventoryButton;
    private View inventoryListContainer;
    private View doorCountButton;
    private ImageButton listImageButton;

    /**
     * Works in two stages: first it picks between the active bubble and the idle layout, then it
     * sets the panels by connectivity, with offline taking precedence over searching. Only the
     * online branch fills in temperatures, the lock toggle and the status label, so values shown
     * while offline stay as they were last drawn.
     */
    protected void updateFridgeStatus(){
        if(fridge.active){
            activeContainer.setVisibility(View.VISIBLE);
            viewMenuContainer.setVisibility(View.GONE);
            stopContainer.setVisibility(View.VISIBLE);

            // active ice drink mode label
            if(fridge.iceDrinkModeDuration > 0){
                // For example, a duration of 15 gives the ready text, then "15", then the minutes
                // text, joined with single spaces.
                String iceDrinkModeString = String.format("%s %s %s",getString(R.string.NFC_RF_FUNCTIONS_SMART_DRINK_READY), fridge.iceDrinkModeDuration, getString(R.string.NFC_RF_FUNCTIONS_SMART_DRINK_MIN));
                activeLabel.setText(iceDrinkModeString);
            }

        }
        else if(!fridge.offline && !fridge.isSearching()) {
            activeContainer.setVisibility(View.GONE);
            viewMenuContainer.setVisibility(View.VISIBLE);
            stopContainer.setVisibility(View.GONE);
        }

        if(fridge.offline){
            viewMenuContainer.setVisibility(View.GONE);
            viewSearching.setVisibility(View.GONE);
            viewOffline.setVisibility(View.VISIBLE);
            viewSettingContainer.setVisibility(View.VISIBLE);
        }
        else if(fridge.isSearching()){
            viewOffline.setVisibility(View.GONE);
            viewMenuContainer.setVisibility(View.GONE);
            viewSettingContainer.setVisibility(View.VISIBLE);
            viewSearching.setVisibility(View.VISIBLE);
        }
        else{
            viewOffline.setVisibility(View.GONE);
            viewSearching.setVisibility(View.GONE);
            viewMenuContainer.setVisibility(View.VISIBLE);
            viewSettingContainer.setVisibility(View.VISIBLE);

            // Each special mode below (eco, super cooling, antibacterial, super freezing, standby,
            // holiday) clears this flag, and showTemps applies it at the end; ice drink alone does
            // not clear it.
            boolean areTemperaturesShown = true;
            // Only used to blank both temperature labels in standby and holiday mode.
            boolean isTablet = Utility.isPhone(this) == false;


            if(fridge != null && fridge.freezerTemperature != null) {
                // The stored value gets a leading minus sign, so "18" on a fridge that supports
                // degrees is shown as "-18°".
                String freezerTemperature = "-" + fridge.freezerTemperature;
                if(fridge.supportsDegrees()){
                    freezerTemperature += "°";
                }
                lblFreezerTemp.setText(freezerTemperature);
            }
            else{
                lblFreezerTemp.setText("");
            }

            if(fridge != null && fridge.fridgeTemperature != null) {
                // Shown as stored, so "4" becomes "4°" when degrees are supported.
                String fridgeTemperature = fridge.fridgeTemperature;
                if(fridge.supportsDegrees()){
                    fridgeTemperature += "°";
                }
                lblFridgeTemp.setText(fridgeTemperature);
            }
            else{
                lblFridgeTemp.setText("");
            }

            showChildLockIcon(fridge.childLock);

            if(textviewChildlock != null) {
                // This can hide the toggle again after initUI showed it, which happens for
                // read-only fridges.
                if(fridge != null && !fridge.readonly && fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureLock)) {
                    textviewChildlock.setVisibility(View.VISIBLE);
                }
                else{
                    textviewChildlock.setVisibility(View.GONE);
                }
            }

            // Active modes are joined with " - " in upper case; for example, ice drink set to 1
            // together with eco gives the super cooling name, then " - ", then the eco text.
            String statusStr = "";
            if(fridge.iceDrink == 1) statusStr = getString(R.string.NFC_RF_FUNCTIONS_SUPER_COOLING_NAME).toUpperCase();

            if(fridge.eco){
                if(statusStr.equals("")){
                    statusStr = getString(R.string.FR_ECO_MODE).toUpperCase();
                }
                else{
                    statusStr += " - "+ getString(R.string.FR_ECO_MODE).toUpperCase();
                }
                areTemperaturesShown = false;
            }

            if(fridge.superCoolingMode > 0){
                // Assigned rather than appended, so any ice drink or eco text built above is
                // discarded; antibacterial and super freezing text can still be appended after it.
                statusStr = getString(R.string.NFC_RF_FUNCTIONS_SUPER_COOLING_NAME).toUpperCase();
                areTemperaturesShown = false;
            }

            if(fridge.antiBacterialMode > 0){
                if(statusStr.equals("")){
                    statusStr = getString(R.string.NFC_RF_FUNCTIONS_SUPER_PUREACTION_NAME).toUpperCase();
                }
                else{
                    statusStr += " - " + getString(R.string.NFC_RF_FUNCTIONS_SUPER_PUREACTION_NAME).toUpperCase();
                }
                areTemperaturesShown = false;
            }

            if(fridge.superCold){
                if(statusStr.equals("")){
                    statusStr = getString(R.string.FR_SUPER_FREEZING).toUpperCase();
                }
                else{
                    statusStr += " - " + getString(R.string.FR_SUPER_FREEZING).toUpperCase();
                }
                areTemperaturesShown = false;
            }


            if(statusStr.equals("")){
                // INVISIBLE rather than GONE keeps the label's space in the layout, so the views
                // around it do not move.
                lblStatus.setVisibility(View.INVISIBLE);
                lblStatus.setText("");
            }
            else{
                lblStatus.setVisibility(View.VISIBLE);
                lblStatus.setText(statusStr);
            }

            // Standby and holiday replace the composed mode text; holiday is checked last, so its
            // text wins when both flags are set.
            if(fridge.isInStandBy) {
                lblStatus.setVisibility(View.VISIBLE);
                lblStatus.setText(getString(R.string.FR_STANDBY).toUpperCase());
                if(isTablet) {
                    lblFreezerTemp.setText("");
                    lblFridgeTemp.setText("");
                }

                areTemperaturesShown = false;
            }

            if(fridge.isInHolidayMode) {
                lblStatus.setVisibility(View.VISIBLE);
                lblStatus.setText(getString(R.string.FR_HOLIDAY_MODE).toUpperCase());
                if(isTablet) {
                    lblFreezerTemp.setText("");
                    lblFridgeTemp.setText("");
                }
                areTemperaturesShown = false;
            }
            showTemps(areTemperaturesShown);
        }
    }
    /**
     * The label names the action a tap will perform, so an engaged lock shows the unlock text.
     */
    protected void showChildLockIcon(boolean isActive) {
        if(isActive) {
            textviewChildlock.setText(R.string.CNY_FRIDGE_CHILD_UNLOCK);
        } else {
            textviewChildlock.setText(R.string.CNY_FRIDGE_CHILD_LOCK);
        }
    }
    protected void showTemperature(){
        Intent showTemperatureFridge = new Intent(getApplicationContext(), FRDG_02_ShowTemperatureFridge.class);
        startActivity(showTemperatureFridge);
        overridePendingTransition(0, 0);
    }

    /**
     * Flips the lock relative to the model; for example, with childLock true, isActive becomes
     * false, so the command carries isUnlock true and childLockOption false. The other settings
     * come from getCurrentCommand, so they are resent unchanged.
     */
    protected void childlock() {
        boolean isActive = !fridge.childLock;
        CandyFridgeCommand command = getCurrentCommand();
        if(!isActive) command.isUnlock = true;
        command.childLockOption = isActive;
        sendCommand(command);
    }

    // UI ------------------------
    private TextView lblFreezerTemp, lblFridgeTemp, lblStatus, txtOffline;
    private ImageButton btnResearch, settingsImageButton;
    private View statusContainer, tempsContainer;
    private ImageView freezerImageview, fridgeImageView;
    private View activeContainer, viewOffline, viewSearching;
    private TextView activeLabel;
    private View stopContainer, stopButton;

    private View viewSettingContainer;
    private View imageButtonTemperature;
    private TextView textviewChildlock;

    private View imageButtonSettings;
    private ImageButton imageButtonBack;

    @Override
    public void initUI()  {
        // Must run after fridge is assigned, since the feature checks below read it; onCreate
        // keeps that order.
        super.initUI();

        viewMenuContainer = findViewById(R.id.activity_show_selected_appliance_bobblecontainer);
        imageButtonTemperature = findViewById(R.id.activity_show_selected_appliance_imagebutton_temperature);
        imageButtonTemperature.setOnClickListener(this);

        viewSettingContainer = findViewById(R.id.activity_fridge_00_settings_container);
        inventoryListContainer = findViewById(R.id.activity_fridge_00_inventory_list_container);
        listImageButton = findViewById(R.id.activity_fridge_00_inventory_list_imagebutton);
        listImageButton.setOnClickListener(this);
        settingsImageButton = findViewById(R.id.activity_fridge_00_settings_imagebutton);
        settingsImageButton.setOnClickListener(this);

        imageButtonSettings = findViewById(R.id.activity_show_selected_fridge_imagebutton_settings);
        imageButtonSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fridge's settings map goes to the settings screen as a Serializable extra
                // under "SETTINGS_APPLIANCE_KEY".
                HashMap<String, String> settingsInfoByFile = fridge.getSettingsInfo();
                Bundle parameters = new Bundle();
                parameters.putSerializable("SETTINGS_APPLIANCE_KEY", settingsInfoByFile);
                Intent settingsIntent = new Intent(getApplicationContext(), APP_02_SettingsActivity_Fridge.class);
                settingsIntent.putExtras(parameters);
                startActivity(settingsIntent);
                overridePendingTransition(0,0);
            }
        });

        lblFridgeTemp = findViewById(R.id.activity_fridge_00_status_label_fridge_temp);
        lblFreezerTemp = findViewById(R.id.activity_fridge_00_status_label_freezer_temp);

        imageButtonBack = findViewById(R.id.activity_show_selected_fridge_imagebutton_back);
        imageButtonBack.setOnClickListener(this);

        lblStatus = findViewById(R.id.activity_fridge_00_active_lbl_status);
        lblStatus.setTextSize(20);

        viewOffline = findViewById(R.id.activity_fridge_00_active_offline_container);
        viewSearching = findViewById(R.id.activity_fridge_00_active_searching_container);

        tempsContainer = findViewById(R.id.activity_fridge_00_status_temps_container);
        statusContainer = findViewById(R.id.activity_status_title_fridge_container);

        CandyUIUtility.initEnergy(this, false);

        btnResearch = findViewById(R.id.researchButton);
        btnResearch.setOnClickListener(this);

        txtOffline = findViewById(R.id.activity_fridge_00_active_lbl_offline);
        txtOffline.setTextSize(20);

        textviewChildlock = findViewById(R.id.child_button);
        textviewChildlock.setOnClickListener(this);

        smartDrinkButton = findViewById(R.id.activity_show_selected_appliance_imagebutton_smartdrink_assistant);
        smartDrinkButton.setOnClickListener(this);

        activeContainer = findViewById(R.id.activity_fridge_dual_00_status_active_bubble_container);
        activeLabel = findViewById(R.id.activity_fridge_dual_00_active_lbl_program_name);
        CandyUIUtility.setFont(activeLabel, this);

        stopContainer = findViewById(R.id.stop_button);
        TextView stopTextView = findViewById(R.id.stop_label);
        CandyUIUtility.setFont(stopTextView, this);

        stopButton = findViewById(R.id.stop_imagebutton);
        stopButton.setOnClickListener(this);

        inventoryButton = findViewById(R.id.activity_show_selected_appliance_imagebutton_inventory);
        inventoryButton.setOnClickListener(this);

        doorCountButton = findViewById(R.id.smart_counter);
        doorCountButton.setOnClickListener(this);

        freezerImageview = findViewById(R.id.fridge_freeze_imageview);
        freezerImageview.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));

        fridgeImageView = findViewById(R.id.fridge_fridge_imageview);
        fridgeImageView.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));

        // features
        smartDrinkButton.setVisibility(fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureIceDrinkAssistant) ? View.VISIBLE : View.GONE);
        inventoryButton.setVisibility(fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureInventoryAssistant) ? View.VISIBLE : View.GONE);
        inventoryListContainer.setVisibility(fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureInventoryAssistant) ? View.VISIBLE : View.GONE);
        findViewById(R.id.activity_fridge_00_inventory_settings_container).setVisibility(fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureInventoryAssistant) ? View.VISIBLE : View.GONE);
        doorCountButton.setVisibility(fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureOpenDoorCount) ? View.VISIBLE : View.GONE);
        textviewChildlock.setVisibility(fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureLock) ? View.VISIBLE : View.GONE);

        // Without degree support, both the fridge image and the freezer label are hidden, although
        // updateFridgeStatus still writes text into the freezer label.
        if(fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeTemperatureInDegrees) == false) {
            View fridgeTemperatureImageView = findViewById(R.id.fridge_fridge_imageview);
            View freezerTemperatureLabel = findViewById(R.id.activity_fridge_00_status_label_freezer_temp);

            fridgeTemperatureImageView.setVisibility(View.GONE);
            freezerTemperatureLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The smart drink and temperature screens are blocked while the child lock is on; the lock
        // popup is shown instead.
        if(view == smartDrinkButton){
            if(fridge.childLock) {
                showChildLockAttivo();
            }
            else{
                Intent smartDrinkAssistant = new Intent(getApplicationContext(), FRDG_01_SmartDrinkAssistant.class);
                startActivity(smartDrinkAssistant);
            }
        }
        else if (view == inventoryButton) {
            Intent intent = new Intent(getApplicationContext(), InventoryActivity.class);
            intent.putExtra("APPLIANCE_ID", fridge.uid);
            startActivity(intent);
        }
        else if(view == doorCountButton) {
            Intent smartCounter = new Intent(getApplicationContext(), DoorCounterRF.class);
            startActivity(smartCounter);
        }
        else if(view == stopButton){
            CandyFridgeCommand command = fridge.getStopCommand();
            sendCommand(command);
        }
        else if(view == textviewChildlock){
            childlock();
        }
        else if(view == imageButtonTemperature){
            if(fridge.childLock) {
                showChildLockAttivo();
            }
            else{
                showTemperature();
            }
        }
        else if(view == imageButtonBack){
            finish();
            overridePendingTransition(0,0);
        }
        else if(view == btnResearch) {
            // A search starts only when the fridge is offline and not already searching, so
            // repeated taps do not restart one in progress.
            if(fridge != null && (fridge.offline && !fridge.isSearching())) {
                fridge.searchAppliance();
            }
        }
        else if(view == listImageButton) {
            if (fridge == null) return;
            Intent shoppingList = new Intent(getApplicationContext(), ShoppingListActivity.class);
            shoppingList.putExtra(ShoppingListActivity.Companion.getAPPLIANCE_ID(), fridge.uid);
            startActivity(shoppingList);
        }
        else if(view == settingsImageButton) {
            startActivity(SettingsActivity.Companion.newIntent(getApplicationContext(), fridge.uid));
        }
        else {
            // Views bound by the base activity fall through to its handler.
            super.onClick(view);
        }
    }

    // Shared Data parsing -------

    protected CandyFridge getFridge(){
        // Can return null; onCreate checks for that and closes the screen.
        return Utility.getSharedDataManager(this).getFridge();
    }

    // Appliance presenter delegates ----

    @Override
    public CandyAppliance getApplianceModel() {
        return fridge;
    }

    // Other settings handlers ---

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super and suppresses the exit animation, matching the
        // back button in the layout.
        finish();
        overridePendingTransition(0,0);
    }

    // Lifecycle ------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initUI looks up views, and the fridge must be non-null
        // before initUI reads its features, hence this order.
        setContentView(getLayout());

        this.fridge = getFridge();
        if(this.fridge == null) {
            finish();
            return;
        }

        this.initUI();

        CandyAnalyticsManager.getInstance().logPage("fridge_home");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Callbacks are received only while the screen is in the foreground; the immediate redraw
        // picks up any changes made while it was paused.
        fridge.registerStatusDelegate(this);
        fridge.registerCommandsExecutionDelegate(this);
        fridge.registerFoundStatusDelegate(this);

        this.updateFridgeStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Mirrors the registration in onResume so the fridge stops calling back into a paused
        // activity.
        fridge.deregisterStatusDelegate(this);
        fridge.deregisterCommandsExecutionDelegate(this);
        fridge.deregisterFoundStatusDelegate(this);
    }

    /**
     * UI Updates
     */

    @Override
    public void onStatusUpdated() {
        this.updateFridgeStatus();

        // Errors take precedence: pending messages are handled only when handleErrorPresence
        // returns 0, and the error counter is refreshed either way.
        int currentError = this.handleErrorPresence();
        if (currentError == 0) {
            this.handleMessagePresence();
        }

        this.updateErrorCounter();
    }

    @Override
    public void onStatusUpdateFailed(Throwable throwable) {
    }

    @Override
    public void onCommandSendSuccessful(JSONObject response, CandyCommand command) {
        // Clearing pd after hiding it marks that no command is waiting.
        CandyUIUtility.hideWaitProgress(this, pd);
        pd = null;

        // The sent command is applied to the model before redrawing, so the screen reflects the
        // new settings before the next status update arrives.
        fridge.updateWithCommand(command);
        updateFridgeStatus();
    }

    @Override
    public void onCommandSendFailure(Throwable throwable, JSONObject errorResponse, CandyCommand command) {
        CandyUIUtility.hideWaitProgress(this, pd);
        pd = null;

        // Only this exception type produces feedback, a popup with the fridge's remaining stop
        // time; any other failure just dismisses the progress dialog.
        if(throwable instanceof FridgeRemotelyUnlockedException) {
            CandyUIUtility.showRemotelyStoppedFridgePopup(fridge.getRemainingStopTime(), this);
        }
    }


    // Child lock popup ----------

    protected void showChildLockAttivo() {
        CandyUIUtility.showNaivePopup(R.string.FR_CHILD_LOCK_ALERT_TITLE, R.string.FR_CHILD_LOCK_ALERT_TEXT, R.string.GEN_OK, this);
    }

    // Temperatures / status title visibility

    private void showTemps(boolean yesno) {
        // INVISIBLE keeps the containers' space, and the null checks let layouts that lack these
        // containers pass through.
        if(tempsContainer != null) tempsContainer.setVisibility(yesno ? View.VISIBLE : View.INVISIBLE);
        if(statusContainer != null) statusContainer.setVisibility(yesno ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onStatusApplianceChanged(String applianceStatus) {
        // Redrawing is posted to the UI thread because it changes views, which must happen on the
        // main thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateFridgeStatus();
            }
        });
    }

    @Override
    public void dismissed(CandyWarning warning) {
        super.dismissed(warning);

        // Dismissing warning 4004 sends a command with resetPowerFail set; since it is built from
        // the current settings, nothing else changes.
        if(warning.code == 4004) {
            CandyFridgeCommand command = getCurrentCommand();
            command.resetPowerFail = true;

            sendCommand(command);
        }

    }

    @Override
    public void closeMessage(MessagesFragment messagesFragment, CandyMessage message) {
        super.closeMessage(messagesFragment, message);

        // Closing message "40001" similarly sends the current settings with resetIceDrink set.
        if(message.code.equals("40001")) {
            CandyFridgeCommand command = getCurrentCommand();
            command.resetIceDrink = true;

            sendCommand(command);
        }
    }

    // Commands ------

    private CandyFridgeCommand getCurrentCommand() {
        // Snapshots the fridge's current settings so that a command changing one option resends
        // the others unchanged; for example, superCold true and iceDrink 0 give superFreezing 1
        // and iceDrinkOption false. The temperature strings are converted with
        // CandyStringUtility.intValue.
        CandyFridgeCommand command = new CandyFridgeCommand();
        command.appliance = fridge;
        command.superFreezing = fridge.superCold == true ? 1 : 0;
        command.iceDrinkOption = fridge.iceDrink == 1 ? true : false;
        command.fridgeTemperature = CandyStringUtility.intValue(fridge.fridgeTemperature);
        command.freezerTemperature = CandyStringUtility.intValue(fridge.freezerTemperature);

        return command;
    }

    protected void sendCommand(final CandyFridgeCommand command){
        // The dialog is stored in pd so that the command callbacks can hide it.
        pd = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
        pd.show();

        // A new one-shot Timer delays the enqueue by 1000 ms; its task runs on the timer's thread,
        // so the enqueue is posted back to the UI thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FRDG_00_ShowSelectedFridge.this.__sendCommand(command);
                    }
                });
            }
        }, 1000);
    }

    private void __sendCommand(CandyCommand command) {
        // The progress dialog stays up until onCommandSendSuccessful or onCommandSendFailure hides
        // it.
        fridge.enqueueCommand(command);
    }

}
