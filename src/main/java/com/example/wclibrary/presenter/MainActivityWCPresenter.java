/*
 * Presenter for the wine-cooler home screen: each button callback either hands straight back to
 * the view, opens another activity through the stored Context, or starts a browser. The settings
 * button opens the action sheet and branches on the tag of the tapped item. A remove tag starts a
 * background delete task, and an info tag shows an alert built from the ApplianceStatus singleton.
 * The view and Context passed to the constructor are kept for the presenter's whole life and used
 * by every handler.
 */
package com.example.wclibrary.presenter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.example.wclibrary.manager.WCLibraryEvents;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.models.ApplianceStatus;
import com.example.wclibrary.networking.APIAccessor;
import com.example.wclibrary.ui.ActionSheetActivity;
import com.example.wclibrary.ui.CategoryMainActivity;
import com.example.wclibrary.ui.HelpOnlineActivity;
import com.example.wclibrary.ui.ProgramSelectorActivity;
import com.example.wclibrary.ui.TemperatureSelectorActivity;
import com.example.wclibrary.ui.contract.MainActivityWCContract;
import com.example.wclibrary.utils.StringUtils;
import com.example.wclibrary.utils.Utilities;

import java.util.Locale;

public class MainActivityWCPresenter implements MainActivityWCContract.Presenter{

    /**
     * Screen contract; receives back-navigation and inventory requests.
     */
    private MainActivityWCContract.View view;
    /**
     * Used to start activities, build dialogs and the delete task, so it must be able to show UI.
     */
    private Context ctx;


    public MainActivityWCPresenter(MainActivityWCContract.View v, Context c){
        this.view = v;
        this.ctx = c;
    }

    @Override
    public void onHomePressed() {
        view.onBackPressedView();
    }

    @Override
    public void onSettingsPressed() {
        // ActionSheetActivity keeps this listener in a static field and calls it with the tag of
        // whichever item was tapped.
        ActionSheetActivity.showSettingsMenu(ctx, new ActionSheetActivity.OnSheetClickListener() {
            @Override
            public void onClick(String onClickTag, ActionSheetActivity.ActionSheetCommands commands) {
                switch (onClickTag){
                    case ActionSheetActivity.TAG_REMOVE:
                        // The delete request runs on a worker thread so the UI thread is not
                        // blocked while the server answers.
                        new DeleteApplianceTask(ctx).execute(new Void[0]);
                        break;
                    case ActionSheetActivity.TAG_INFO_APPLIANCE:
                        // Builds three "label: value" lines (model, serial code, purchase date)
                        // from the current appliance status.
                        String infoFormattedText = StringUtils.getResourceStringByName("INFO_MODEL") + ": " + ApplianceStatus.instance().appliance_model + "\n"
                                + StringUtils.getResourceStringByName("INFO_SERIE_NUMBER") + ": " + ApplianceStatus.instance().sixteen_digits_code + "\n"
                                + StringUtils.getResourceStringByName("INFO_DATE_PURCHASE") + ": " + ApplianceStatus.instance().purchase_date;
                        new AlertDialog.Builder(ctx)
                                .setMessage(infoFormattedText)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        break;
                    default:
                        break;
                }
                // Runs for every tag, cancel and unknown ones included, so the action sheet
                // activity always finishes after one tap.
                commands.close();
            }
        });
    }

    @Override
    public void onProgramSelectorPressed() {
        Utilities.safeStartNewActivity(ctx, ProgramSelectorActivity.class);
    }

    @Override
    public void onFloatingBtnPressed() {

    }

    @Override
    public void onTempSelectorPressed() {
        Utilities.safeStartNewActivity(ctx, TemperatureSelectorActivity.class);
    }

    @Override
    public void onInventoryIconPressed() {
        view.inventoryView();
    }

    @Override
    public void onTipsIconPressed() {
        Utilities.safeStartNewActivity(ctx, CategoryMainActivity.class);
    }

    @Override
    public void onManualIconPressed() {

        // Locale.getDefault() is passed as a format argument, not as the formatting locale, so a
        // %s in the resource becomes its toString(), e.g. "en_US".
        String mannualWebsiteLink = String.format(StringUtils.getResourceStringByName("home_user_manual_link"), Locale.getDefault());
        String mannualWebsiteLinkHoover = String.format(StringUtils.getResourceStringByName("home_user_manual_link_hoover"), Locale.getDefault());

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // Only one of the two formatted links is used: the Candy one when isCandy() is true,
        // otherwise the Hoover one.
        browserIntent.setData(Uri.parse(WineCoolerManager.getInstance().isCandy() ? mannualWebsiteLink : mannualWebsiteLinkHoover));
        ctx.startActivity(browserIntent);
    }

    @Override
    public void onHelpOnlineIconPressed() {
        Utilities.safeStartNewActivity(ctx, HelpOnlineActivity.class);
    }

    /**
     * Non-static inner AsyncTask: onPreExecute and onPostExecute run on the UI thread and
     * doInBackground on a worker, so the dialog is shown before the request and dismissed after
     * it.
     */
    private class DeleteApplianceTask extends AsyncTask<Void, Void, Boolean> {

        private Context context;
        private ProgressDialog dialog;

        private DeleteApplianceTask(Context c){
            context = c;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(context);
            dialog.setMessage(StringUtils.getResourceStringByName("remove_wc_loading_message"));
            // Not cancelable, so the user cannot dismiss the dialog while the delete is still
            // running.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean isSuccess = APIAccessor.deleteAppliance();
            if (isSuccess)
                WCLibraryEvents.emitApplianceRemovedByUser();
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);
            // The dialog is dismissed on both outcomes, before either toast is shown.
            dialog.dismiss();
            // Never null here, because doInBackground boxes a primitive boolean.
            if (isSuccess){
                Toast.makeText(context, StringUtils.getResourceStringByName("remove_wc_success_message"), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, StringUtils.getResourceStringByName("remove_wc_error_message"), Toast.LENGTH_LONG).show();
            }
        }

    }
}
