/*
 * Lets the user turn the vacuum cleaner's parental lock on and off with a switch, and shows the
 * lock state as an icon and a label. The switch starts from the cleaner's isLocked value. Toggling
 * it queues a lock or unlock command and shows a wait dialog. The icon and label change when the
 * cleaner reports success through the command-execution callbacks, which are registered only
 * between onResume and onPause. On failure the switch is flipped back without sending another
 * command. In demo mode no cleaner is loaded, and toggling updates the icon and label directly.
 */
package it.pelralix.core.vacuumcleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyVacuumCleanerCommand;

import org.json.JSONObject;

public class VC_00_SettingsActivity extends CandyCompactActivity implements CompoundButton.OnCheckedChangeListener, CandyApplianceCommandsExecutionInterface {

   private boolean isDemo;
   private ProgressDialog waitDialog;
   private CandyVacuumCleaner vacuumCleaner;
   private TextView mLockTextView;
   private ImageView mLockIcon;
   private Switch mSwitch;

   /**
    * A null caller does nothing; the toolbar home item plays the reverse of this slide when the
    * screen closes.
    */
   public static void startActivity(Activity caller) {
      if (caller != null) {
         Intent intent = new Intent(caller, VC_00_SettingsActivity.class);
         caller.startActivity(intent);
         caller.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
      }
   }

   @SuppressLint("RestrictedApi")
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);


      if (Utility.isPhone(this)) {
         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      } else {
         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      }


      setContentView(R.layout.activity_vacuum_settings);

      // Demo mode never loads the cleaner, so every cleaner branch below is skipped and
      // onCheckedChanged takes its demo path.
      this.isDemo = CandyApplication.isDemo(this);
      if (!isDemo) {
         this.vacuumCleaner = Utility.getSharedDataManager(this).getVacuumCleaner();
      }

      Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
      setSupportActionBar(toolbar);

      getSupportActionBar().setHomeButtonEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);

      TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
      title.setText(R.string.GEN_SETTINGS);

      TextView explanation = (TextView) findViewById(R.id.explanation);
      mLockTextView = (TextView) findViewById(R.id.lock_text);
      mLockIcon = (ImageView) findViewById(R.id.lock_icon);

      mSwitch = (Switch) findViewById(R.id.switch_parental_lock);

      // Without a cleaner, either in demo mode or when the shared data has none, the screen starts
      // unlocked with the generic description.
      if (vacuumCleaner != null) {
         /** set button **/
         updateStatus(vacuumCleaner.isLocked());
         mSwitch.setChecked(vacuumCleaner.isLocked());
         /** set explanation **/
         if (vacuumCleaner.interfaceType() == CandyVacuumCleaner.InterfaceType.Rhapsody_UK) {
            explanation.setText(CandyStringUtility.internationalize(this, R.string.RHAPSODY_UK_SETTINGS_PARENTAL_CONTROL_DESCRIPTION, new String[]{""}));
         } else {
            explanation.setText(CandyStringUtility.internationalize(this, R.string.RHAPSODY_SETTINGS_PARENTAL_CONTROL_DESCRIPTION, new String[]{""}));
         }

      } else {
         updateStatus(false);
         mSwitch.setChecked(false);
         // default
         explanation.setText(CandyStringUtility.internationalize(this, R.string.RHAPSODY_SETTINGS_PARENTAL_CONTROL_DESCRIPTION, new String[]{""}));
      }

      // Attached after the starting setChecked calls so that setting the initial state does not
      // queue a lock or unlock command.
      mSwitch.setOnCheckedChangeListener(this);

   }

   @Override
   protected void onResume() {
      super.onResume();
      // Registering here and deregistering in onPause means command results are delivered to this
      // screen only while it is in the foreground.
      if (vacuumCleaner != null) {
         vacuumCleaner.registerCommandsExecutionDelegate(this);
      }
   }

   @Override
   protected void onPause() {
      if (vacuumCleaner != null) {
         vacuumCleaner.deregisterCommandsExecutionDelegate(this);
      }
      super.onPause();
   }

   /**
    * Changes only the icon and label; the switch position is set by the callers.
    */
   private void updateStatus(boolean locked) {
      if (locked) {
         mLockIcon.setImageResource(R.drawable.rhapsody_child_lock);
         mLockTextView.setText(CandyStringUtility.internationalize(CandyApplication.getAppContext(), R.string.RHAPSODY_SETTINGS_PRODUCT_LOCK, new String[0]));
      } else {
         mLockIcon.setImageResource(R.drawable.rhapsody_child_unlock);
         mLockTextView.setText(CandyStringUtility.internationalize(CandyApplication.getAppContext(), R.string.RHAPSODY_SETTINGS_PRODUCT_UNLOCK, new String[0]));
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      /** MANAGE TOOLBAR BACK BUTTON BEHAVIOR */
      switch (item.getItemId()) {
         case android.R.id.home: {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            return true;
         }
         default:
            return super.onOptionsItemSelected(item);
      }
   }

   // on check changed observer
   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // With a cleaner, the switch moves at once while the label waits for
      // onCommandSendSuccessful. In demo mode the label follows the switch directly. A non-demo
      // screen without a cleaner does nothing beyond the switch moving.
      if (vacuumCleaner != null) {
         showProgress();
         // Checked means locked, which matches the starting setChecked(isLocked()).
         CandyVacuumCleanerCommand command = isChecked ? CandyVacuumCleanerCommand.lock() : CandyVacuumCleanerCommand.unlock();
         vacuumCleaner.enqueueCommand(command);
      } else if (isDemo) {
         updateStatus(isChecked);
      }
   }

   /// candy appliance interface

   @Override
   public void onCommandSendSuccessful(JSONObject jsonObject, CandyCommand candyCommand) {
      // The dialog closes for any successful command, but only LOCK and UNLOCK results change the
      // icon and label.
      hideProgress();
      if (candyCommand instanceof CandyVacuumCleanerCommand) {
         CandyVacuumCleanerCommand vacuumCommand = (CandyVacuumCleanerCommand) candyCommand;
         switch (vacuumCommand.getType()) {
            case LOCK:
               updateStatus(true);
               break;
            case UNLOCK:
               updateStatus(false);
               break;
         }
      }

   }

   @Override
   public void onCommandSendFailure(Throwable throwable, JSONObject jsonObject, CandyCommand candyCommand) {
      /** remove listener to avoid be interrupt **/
      mSwitch.setOnCheckedChangeListener(null);
      /** switch back to previous state **/
      mSwitch.setChecked(!mSwitch.isChecked());
      /** set again listener **/
      mSwitch.setOnCheckedChangeListener(this);

      hideProgress();

   }

   private void showProgress() {
      // Only one dialog is kept, so a second toggle while waiting reuses the open dialog. Back on
      // the dialog dismisses it and closes the whole screen. Returning true consumes every key, so
      // no key reaches the dialog's default handling.
      if (waitDialog == null) {
         waitDialog = CandyUIUtility.showWaitProgressWithBack(this, R.string.GEN_WAIT);
         waitDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {

            // intercept back on progress dialog
            if (i == KeyEvent.KEYCODE_BACK) {
               dialogInterface.dismiss();
               finish();
            }

            // to neutralize native button behavior
            return true;
         });
         waitDialog.show();
      }
   }

   private void hideProgress() {
      // Clearing the field lets the next showProgress create a new dialog.
      if (waitDialog != null) {
         CandyUIUtility.hideWaitProgress(this, waitDialog);
         waitDialog = null;
      }
   }

}
