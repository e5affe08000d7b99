/*
 * Reads the fridge from the shared data manager and closes at once when there is none. The two int
 * fields hold the stepper values: they start from the appliance's strings and are replaced by
 * onChangedValue. On confirm they go into a CandyFridgeCommand that also copies the current
 * super-cold and ice-drink settings unchanged. The activity listens for the command result only
 * from confirm until the reply, and it deregisters again on destroy.
 */
package it.pelralix.core.activities.appliances.fridge;

import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyStepperInterface;
import it.pelralix.core.databinding.ActivityFridge02TemperatureBinding;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyFridge;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyFridgeCommand;

/**
 * Sets the fridge and freezer temperatures of the dual fridge: two steppers start from the
 * appliance's current values, confirm sends them as one fridge command and closes the screen
 * once the appliance took it. The freezer value is shown with its minus sign and sent unsigned,
 * as the fridge model keeps it.
 */
public class FRDG_02_ShowTemperatureFridge extends CandyActivity implements View.OnClickListener, CandyStepperInterface, CandyApplianceCommandsExecutionInterface {

    private ActivityFridge02TemperatureBinding binding;
    private CandyFridge fridge;
    /**
     * Shown values; freezerTemperature starts at zero or below.
     */
    private int fridgeTemperature;
    private int freezerTemperature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFridge02TemperatureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        fridge = Utility.getSharedDataManager(this).getFridge();
        if (fridge == null) {
            // Returns before the steppers are set up, because they need the fridge's values.
            finish();
            return;
        }
        fridgeTemperature = CandyStringUtility.intValue(fridge.fridgeTemperature);
        // Whether it is stored as 18 or -18, the freezer value shows as -18.
        freezerTemperature = -Math.abs(CandyStringUtility.intValue(fridge.freezerTemperature));

        binding.activityFridge02FavoritesStepFridge.init(fridgeTemperature, 8, 2, 1, true, true, this);
        // The freezer stepper moves through the model's own list of steps and takes its start
        // value as a string.
        binding.activityFridge02FavoritesStepFreezer.initWithSteps(CandyFridge.getFreezerSteps(), "" + freezerTemperature, true, true, this);
        binding.confirmButton.setOnClickListener(this);
        binding.activityFridge02TemperatureImagebuttonBackt.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        if (fridge != null) fridge.deregisterCommandsExecutionDelegate(this);
        super.onDestroy();
    }

    @Override
    public void onChangedValue(int value, View view, int direction) {
        // Both steppers report here; the view tells which value changed.
        if (view == binding.activityFridge02FavoritesStepFridge) {
            fridgeTemperature = value;
        } else if (view == binding.activityFridge02FavoritesStepFreezer) {
            freezerTemperature = value;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.confirmButton) {
            CandyFridgeCommand command = new CandyFridgeCommand();
            command.appliance = fridge;
            // Super-cold and ice drink are copied from the appliance, so only the temperatures
            // change.
            command.superFreezing = fridge.superCold ? 1 : 0;
            command.iceDrinkOption = fridge.iceDrink == 1;
            command.fridgeTemperature = fridgeTemperature;
            // A shown -18 is sent as 18.
            command.freezerTemperature = Math.abs(freezerTemperature);
            // Registered before enqueueing so the result is not missed.
            fridge.registerCommandsExecutionDelegate(this);
            fridge.enqueueCommand(command);
        } else if (view == binding.activityFridge02TemperatureImagebuttonBackt) {
            finish();
        }
    }

    @Override
    public void onCommandSendSuccessful(JSONObject response, CandyCommand command) {
        fridge.deregisterCommandsExecutionDelegate(this);
        // finish is run on the main thread whatever thread the reply comes on.
        runOnUiThread(this::finish);
    }

    @Override
    public void onCommandSendFailure(Throwable exception, JSONObject response, CandyCommand command) {
        // On failure the screen stays open with the chosen values, so confirm can be pressed
        // again.
        fridge.deregisterCommandsExecutionDelegate(this);
    }
}
