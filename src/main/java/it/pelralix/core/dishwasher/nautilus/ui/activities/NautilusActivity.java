/*
 * Base activity for the dishwasher screens: onCreate locks the orientation by device type and
 * loads the dishwasher from CandyDataManager, closing the screen if there is none. onResume
 * reloads the washer if needed and registers three maintenance notification handlers that show
 * dialogs, and onPause calls the matching remove methods. The program and command accessors read
 * and write the washer's editing washing cycle command, so they need mWasher to be set.
 */
package it.pelralix.core.dishwasher.nautilus.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dishwasher.nautilus.helper.DialogHelper;
import it.pelralix.core.dishwasher.nautilus.manager.NotificationManager;
import it.pelralix.core.dishwasher.nautilus.manager.Preferences;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.Program;
import it.pelralix.core.dishwasher.nautilus.model.command.Command;
import it.pelralix.core.models.appliances.ApplianceUrlManager;

public class NautilusActivity extends AppCompatActivity {

    /**
     * Shared with subclasses; getData fills it from CandyDataManager unless a subclass or
     * setWasher has already set it.
     */
    protected DishWasher mWasher;

    /**
     * Plain flag exposed through isDownloaded and setDownloaded; nothing in this class reads it.
     */
    private boolean isDownloaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait and all other devices to landscape.
        if (Utility.isPhone(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        initFont();
        getData();
    }

    /**
     * Called from onCreate and again from onResume, so a washer that became available in between
     * is picked up; a washer that is already set is kept.
     */
    protected void getData() {
        if(mWasher == null) {
            mWasher = CandyDataManager.getInstance(this.getApplicationContext()).getNautilusDishwasher();
        }

        if(mWasher == null) {
            // finish() only schedules closing, so the rest of onCreate, including subclass code,
            // still runs with mWasher null.
            this.finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        NotificationManager manager = NotificationManager.get();
        manager.removeFilterCleaningNotification();
        manager.removeFullCheckupNotification();
        manager.removeLimestoneCleaningNotification();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
        NotificationManager manager = NotificationManager.get();
        // Each handler receives a cycle count and shows a one-button dialog. The filter-cleaning
        // dialog only informs, while the other two record the count in Preferences when the button
        // is tapped.
        manager.addFilterCleaningNotification((cycles) -> DialogHelper.showSingleActionCustomDialog(
                this,
                R.layout.custom_dialog, getString(R.string.CNY_NOTIF_MAINTENANCE_SECTION_TITLE),
                getString(R.string.CNY_NOTIF_MAINTENANCE_FILTER_CLEANING),
                getString(R.string.GEN_OK),
                view -> {} , true));

        manager.addFullCheckupNotification((cycles) -> DialogHelper.showSingleActionCustomDialog(
                this,
                R.layout.custom_dialog, getString(R.string.CNY_NOTIF_MAINTENANCE_SECTION_TITLE),
                getString(R.string.CNY_NOTIF_FULL_CHECKUP),
                getString(R.string.GEN_OK),
                view -> {
                    // Stores the cycle count at which the checkup was acknowledged.
                    Preferences.getInstance(this).setLastCheckupCycles(cycles);
                } , true));

        manager.addLimestoneCleaningNotification((cycles) -> DialogHelper.showSingleActionCustomDialog(
                this,
                R.layout.custom_dialog, getString(R.string.CNY_NOTIF_MAINTENANCE_SECTION_TITLE),
                getString(R.string.CNY_NOTIF_MAINTENANCE_RESISTANCE_CLEANING),
                getString(R.string.GEN_OK),
                view -> {
                    Preferences.getInstance(this).setLastLimestoneCycles(cycles);
                } , true));
    }

    public DishWasher getWasher() {
        return mWasher;
    }

    public void setWasher(DishWasher washer) {
        this.mWasher = washer;
    }

    protected void addFragment(Fragment fragment, int layoutId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes any fragment already in the container; commit runs asynchronously, and
        // the transaction is not added to the back stack.
        transaction.replace(layoutId, fragment);
        transaction.commit();
    }

    public Program getProgram() {
        // Delegates to the washer's editing command; this method and getCommand expect mWasher to
        // be non-null and to have an editing command.
        return mWasher.getEditingWashingCycleCommand().getProgram();
    }

    public Command getCommand() {
        // Logs the whole command on every call.
        Log.d("COMMAND -> ", mWasher.getEditingWashingCycleCommand().toString());
        return mWasher.getEditingWashingCycleCommand();
    }

    public void setCommand(Command command) {
        this.mWasher.setEditingWashingCycleCommand(command);
    }

    /**
     * Static, so any context can show it; it returns without a dialog if the context is a
     * finishing activity, so nothing is shown over a closing window.
     */
    public static void showErrorDialog(int message, View.OnClickListener positiveAction, Context context){
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing())
                return;
        }

        // The title is a fixed literal, while the message and button text come from string
        // resources through CandyStringUtility with one empty substitution argument.
        DialogHelper.showSingleActionCustomDialog(context,
                R.layout.custom_dialog,
                "Hoover Wizard",
                CandyStringUtility.internationalize(context, message, new String[]{""}),
                CandyStringUtility.internationalize(context, R.string.GEN_OK, new String[]{""}),
                positiveAction,
                true);
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public String getManualUrl() {
        // The manual URL is chosen from the washer's interface type, connectivity and product
        // type.
        return ApplianceUrlManager.Companion.getManualUrl(this.mWasher.interfaceType, this.mWasher.connectivity, this.mWasher.productType);
    }

    /**
     * Has an empty body, so the call in onCreate changes nothing.
     */
    private void initFont() {
    }
}
