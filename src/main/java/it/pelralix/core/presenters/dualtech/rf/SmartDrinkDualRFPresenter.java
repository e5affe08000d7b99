/*
 * Drives a step-by-step drink-chilling wizard on the dual fridge: disclaimer, drink, container,
 * start temperature, then a result with a suggested time. next and prev move the step counter, and
 * each step rebuilds a GridDataAdapter from the matching label and icon lists and hands it to the
 * responder. The grid positions the user picks are stored per step and later index into the key
 * lists to compute the suggested time. Calling next on the result step writes that time into the
 * fridge's current command and enqueues it after a short delay. The presenter registers as the
 * fridge's command delegate in its constructor, and onDestroy must deregister it.
 */
package it.pelralix.core.presenters.dualtech.rf;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDrinkAssistantManager;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyFridge;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyFridgeCommand;
import it.pelralix.core.nfc.presenters.NFCDrinkAssistantPresenter;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class SmartDrinkDualRFPresenter implements CandyApplianceCommandsExecutionInterface {
    /**
     * The step values are consecutive because next and prev move between steps by adding or
     * subtracting one.
     */
    private static final int STEP_DISCLAIMER = 0;
    private static final int STEP_SELECT_DRINK = 1;
    private static final int STEP_SELECT_CONTAINER = 2;
    private static final int STEP_SELECT_TEMPERATURE = 3;
    private static final int STEP_RESULT = 4;
    private static final int STEP_COMPLETE = 5;
    /**
     * Any stored value under this key hides the disclaimer; the key is absent until the user opts
     * out.
     */
    protected static final String SHOW_DRINK_DISCLAIMER = "show.drink.disclaimer.dual";
    private int step;
    private SmartDrinkDualRFPresenterResponder view;
    private int selectedDrinkPosition;
    private int selectedContainerPosition;
    private int selectedTemperaturePosition;
    private int suggestedTime;
    private final String tech;
    private ArrayList<String> availableDrinkIcons;
    private ArrayList<String> availableDrinksKey;
    private ArrayList<String> availableDrinksString;
    private ArrayList<String> availableContainerIcons;
    private ArrayList<String> availableContainersKey;
    private ArrayList<String> availableContainersString;
    private ArrayList<String> availableTemperatureIcons;
    private ArrayList<String> availableTemperatureKey;
    private ArrayList<String> availableTemperatureString;
    /**
     * -1 means nothing is selected on the current step, so every grid icon is drawn at full
     * opacity.
     */
    private int selectedItem;
    private GridDataAdapter gridData;
    public SmartDrinkDualRFPresenter(SmartDrinkDualRFPresenterResponder responder,String tech) {
        this.view = responder;
        this.tech = tech;
        this.step = STEP_DISCLAIMER;
        this.selectedItem = -1;
        // The drink assistant manager is initialised before initStrings, which reads all its lists
        // from it.
        CandyDrinkAssistantManager.init(((Context)responder));
        initStrings();
        getFridge().registerCommandsExecutionDelegate(this);
    }

    public void onDestroy() {
        getFridge().deregisterCommandsExecutionDelegate(this);
        this.view = null;
    }






    /**
     * The container and temperature lists are built once with null filters, so they do not depend
     * on the drink chosen later. Grid positions index into the key lists, and the icon and string
     * lists are derived from those same key lists.
     */
    private void initStrings() {
        availableDrinksKey = CandyDrinkAssistantManager.getAvailableDrinksForTech(tech);
        availableDrinkIcons = CandyDrinkAssistantManager.getAvailableIconsForDrink(availableDrinksKey);
        availableContainersKey = CandyDrinkAssistantManager.getAvailableContainerForTech(tech,null);
        availableContainerIcons = CandyDrinkAssistantManager.getAvailableIconsForContainer(availableContainersKey);
        availableTemperatureKey = CandyDrinkAssistantManager.getAvailableStartTempForTech(tech,null,null);
        availableTemperatureIcons = CandyDrinkAssistantManager.getAvailableIconsForTemperature(availableTemperatureKey);
        availableDrinksString = NFCDrinkAssistantPresenter.initStrings(this.availableDrinksKey, NFCDrinkAssistantPresenter.keysDrink, NFCDrinkAssistantPresenter.drinksStringKeys, getContext());
        availableContainersString = NFCDrinkAssistantPresenter.initStrings(this.availableContainersKey, NFCDrinkAssistantPresenter.keysContainer, NFCDrinkAssistantPresenter.containerStringKeys, getContext());
        availableTemperatureString = NFCDrinkAssistantPresenter.initStrings(this.availableTemperatureKey, NFCDrinkAssistantPresenter.keysTemperature, NFCDrinkAssistantPresenter.temperatureStringKeys, getContext());
    }

    protected CandyFridge getFridge() {
        return Utility.getSharedDataManager(getContext()).getFridgeDual();
    }

    private Activity getContext() {
        return (Activity)this.view;
    }

    /**
     * Passing true persists "false" under the disclaimer key, so isShowDisclaimer returns false
     * from then on; either way the wizard moves on to drink selection.
     */
    public void closeDisclaimer(boolean value) {
        if (value)
            Persistence.setNFCExtraInfo(SHOW_DRINK_DISCLAIMER,"false",((Activity)view));
        next();
    }


    protected boolean isShowDisclaimer() {
        // The check is for presence only, so the stored value "false" is never compared.
        return Persistence.getNFCExtraInfo(SHOW_DRINK_DISCLAIMER,((Activity)view)) == null;
    }

    public void next() {
        // The result step is the last one: here next sends the command instead of advancing, so
        // step never goes past STEP_RESULT.
        if (step==STEP_RESULT) {
            sendCommand();
            return;
        }
        step+=1;
        // The selection is cleared so that the new grid starts with no dimmed icons.
        selectedItem  = -1;
        prepareViewForStep();
    }

    private void sendCommand() {
        //show progress
        final CandyFridgeCommand cmd = this.getFridge().getCurrentCommand();
        //override execution time with the suggested one
        cmd.iceDrinkDuration = suggestedTime;
        this.view.onStartedSendingCommand();
        Timer t = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                ((Activity)view).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        __sendCommand(cmd);
                    }
                });
            }
        };
        // After 500 ms the Timer thread posts the enqueue back to the UI thread through
        // runOnUiThread, so the progress shown by onStartedSendingCommand appears first.
        t.schedule(task,500);
    }

    private void __sendCommand(CandyCommand cmd) {
        getFridge().enqueueCommand(cmd);
    }

    public void prev() {
        // Going back from drink selection quits the wizard, so the disclaimer step is never shown
        // again this way.
        if (step == STEP_SELECT_DRINK) {
            this.view.onQuit();
            return ;
        }
        step -= 1;

        selectedItem  = -1;
        prepareViewForStep();
    }

    private void prepareViewForStep() {
        // The Next, Confirm and Suggest controls are hidden for every step; select shows Next
        // again, and the result step shows Confirm and Suggest.
        this.view.onNextVisible(false);
        this.view.onConfirmVisible(false);
        this.view.onSuggestVisible(false);
        switch (step) {

            case STEP_SELECT_DRINK:
                prepareModelForSelectDrink();
                break;
            case STEP_SELECT_CONTAINER:
                prepareModelForSelectContainer();
                break;
            case STEP_SELECT_TEMPERATURE:
                prepareModelForSelectTemperature();
                break;
            case STEP_RESULT:
                prepareModelForResult();
                break;
        }
    }

    public void showDisclaimer() {
        if (isShowDisclaimer()) {
            view.onShowDisclaimer();
        } else {
            next();
        }
    }

    private void prepareModelForSelectDrink() {
        GridDataAdapter a= this.gridDataWith(availableDrinksString,availableDrinkIcons);
        gridData = a;
        this.view.onShowStep(a, R.string.NFC_RF_FUNCTIONS_SMART_DRINK_SELECTDRINK);
        this.view.getGridView().setVisibility(View.VISIBLE);
    }

    private void prepareModelForSelectContainer() {
        GridDataAdapter a= this.gridDataWith(availableContainersString,availableContainerIcons);
        gridData = a;
        this.view.onShowStep(a, R.string.NFC_RF_FUNCTIONS_SMART_DRINK_CONTAINER);
        this.view.getGridView().setVisibility(View.VISIBLE);
    }

    private void prepareModelForSelectTemperature() {
        GridDataAdapter a= this.gridDataWith(availableTemperatureString,availableTemperatureIcons);
        gridData = a;
        this.view.onShowStep(a, R.string.NFC_RF_FUNCTIONS_SMART_DRINK_DRINKTEMPERATURE);
        this.view.getGridView().setVisibility(View.VISIBLE);
    }

    private void prepareModelForResult() {
        //calculate result time in something that server understands
        suggestedTime = CandyDrinkAssistantManager.getTimeWith(availableDrinksKey.get(selectedDrinkPosition),availableContainersKey.get(selectedContainerPosition),availableTemperatureKey.get(selectedTemperaturePosition),tech);
        String result = suggestedTime+" "+getContext().getString(R.string.NFC_RF_FUNCTIONS_SMART_DRINK_MIN);
        ArrayList<String> list = new ArrayList<>();
        list.add(result);
        GridDataAdapter a= this.gridDataWith(list);
        gridData = a;
        this.view.onShowStep(a, R.string.NFC_RF_FUNCTIONS_SMART_DRINK_READY);
        this.view.onShowResult(result);
        // The one-item adapter is still handed over through onShowStep, but the grid is hidden and
        // the result is shown through onShowResult instead.
        this.view.getGridView().setVisibility(View.GONE);
        this.view.onSuggestVisible(true);
        this.view.onNextVisible(false);
        this.view.onConfirmVisible(true);
    }

    public int getColsNumber() {
        // Three columns for drinks and containers and two for temperatures; any other step,
        // including the disclaimer, falls back to one column.
        switch (step) {
            case STEP_SELECT_DRINK:
                return 3;
            case STEP_SELECT_CONTAINER:
                return 3;
            case STEP_SELECT_TEMPERATURE:
                return 2;
            case STEP_RESULT:
                return 3;
        }
        return 1;
    }

    private GridDataAdapter gridDataWith(final ArrayList<String> data) {
        return new GridDataAdapter(data);
    }

    private GridDataAdapter gridDataWith(final ArrayList<String> data,final ArrayList<String> icons) {
        return new GridDataAdapter(data,icons);
    }

    public void select(int position) {
        // Each step keeps its own choice, so going back and forward keeps the earlier positions
        // until they are chosen again. On the result step only selectedItem changes.
        selectedItem = position;
        switch (step) {

            case STEP_SELECT_DRINK:
                selectedDrinkPosition = position;
                refreshGrid();
                this.view.onNextVisible(true);
                break;
            case STEP_SELECT_CONTAINER:
                selectedContainerPosition = position;
                refreshGrid();
                this.view.onNextVisible(true);
                break;
            case STEP_SELECT_TEMPERATURE:
                selectedTemperaturePosition = position;
                refreshGrid();
                this.view.onNextVisible(true);
                break;
        }

    }

    private void refreshGrid() {
        // Rebinding redraws every visible cell, so the alpha in initWith reflects the new
        // selectedItem.
        gridData.notifyDataSetChanged();
    }


    @Override
    public void onCommandSendSuccessful(JSONObject response, CandyCommand command) {
        // The fridge model is updated with the sent command before the view is told, so the screen
        // it shows reads the new state.
        getFridge().updateWithCommand(command);
        this.view.onCommandExecuted();
    }

    @Override
    public void onCommandSendFailure(Throwable throwable, JSONObject errorResponse, CandyCommand command) {
        this.view.onCommandFailed();
    }



    public interface SmartDrinkDualRFPresenterResponder {
        GridView getGridView();
        void onShowStep(GridDataAdapter adapter, int label);
        void onNextVisible(boolean b);
        void onShowDisclaimer();
        void onStartedSendingCommand();
        void onQuit();
        void onShowResult(String result);
        void onConfirmVisible(boolean b);
        void onCommandExecuted();
        void onCommandFailed();
        void onSuggestVisible(boolean b);
    }

    public int getColsNumberPhone() {
        return 1;
    }



    /**
     * Inner class, so it reads the presenter's context and the current selectedItem while binding.
     */
    private class ViewHolder {
        private final ImageView imageView;
        private final TextView text;

        public ViewHolder(View v) {
            imageView = (ImageView)v.findViewById(R.id.cell_image);
            text = (TextView)v.findViewById(R.id.cell_text);
            text.setTextSize(15f);
        }

        public void initWith(String[] data, int position) {

            // data[0] is the label and data[1], when present, is an icon resource name looked up
            // by name; an id of 0 or less clears the image.
            text.setText(data[0]);
            if (data.length>1) {
                int imageId = CandyUIUtility.getResourceIdWithString(data[1], getContext(), "");

                if (imageId>0) {
                    Picasso.with(getContext()).load(imageId).noFade().into(imageView);
                } else {
                    imageView.setImageDrawable(null);
                }
            } else {
                imageView.setImageDrawable(null);
            }
            // Once something is selected, every other cell's icon is drawn at alpha 0x7f, about
            // half opacity, and the chosen one at full opacity.
            if (position!=selectedItem && selectedItem!=-1) {
                CandyUIUtility.setAlpha(imageView, 0x7f);
            } else {
                CandyUIUtility.setAlpha(imageView,0xff);
            }
        }
    }

    public class GridDataAdapter extends BaseAdapter {
        private final ArrayList<String> data;
        private final ArrayList<String> icons;

        public  GridDataAdapter( final ArrayList<String> data) {
            this.data     = data;
            this.icons = null;
        }

        public GridDataAdapter(final ArrayList<String> data,final ArrayList<String> icons) {
            this.data     = data;
            this.icons = icons;
        }

        @Override
        public int getCount() {
            if (data==null) {
                return 0;
            }
            return data.size();
        }

        /**
         * The label and the icon at the same position are returned together; without an icon list
         * the array has a single element.
         */
        @Override
        public String[] getItem(int position) {
            String d = data.get(position);
            if (icons != null) {
                String i = icons.get(position);
                return new String[] {d,i};
            } else {
                return new String[] {d};
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            ViewHolder h = null;
            // Only new views get a ViewHolder stored as their tag; recycled views reuse the holder
            // they already have.
            if (v==null) {
                v = LayoutInflater.from(getContext()).inflate(R.layout.cell_rfdt_smartdrink, parent, false);
                h = new ViewHolder(v);
                v.setTag(h);
            }
            h = (ViewHolder) v.getTag();
            h.initWith(getItem(position),position);
            return v;
        }
    }
}
