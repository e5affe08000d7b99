/*
 * Status screen for the washer held by the shared data manager, with a navigation drawer, program
 * menus, a stop button and a read-only popup. onResume registers the activity as the washer's
 * status, command and found-status delegate, and onStop removes it; in between, every status
 * callback re-runs updateWasherStatus, which picks which view layers are shown. Stop, tumbling and
 * voice commands share one flow: show the progress dialog pd, wait one second, then enqueue the
 * command on the UI thread. The command callbacks then dismiss pd and refresh the screen. Whether
 * the read-only popup may open automatically depends on whether a marker file exists in private
 * storage.
 */
package it.pelralix.core.activities.appliances.washer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyApplianceStatusFragmentActivity;
import it.pelralix.core.activities.appliances.MessagesFragment;
import it.pelralix.core.activities.appliances.SynchDryActivity;
import it.pelralix.core.activities.appliances.SynchDryActivityPhone;
import it.pelralix.core.appliances.APP_02_SettingsActivity;
import it.pelralix.core.appliances.APP_02_SettingsActivityPhone;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.WasherRemotelyStoppedException;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyVoiceCommandManager;
import it.pelralix.core.demo.DemoChooserPresenter;
import it.pelralix.core.home.models.NavigationRoute;
import it.pelralix.core.home.ui.navigation.HomeNavigationFragment;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyMessage;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyWasherCommand;
import it.pelralix.core.models.programs.CandyWasherProgram;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Acts as the washer's delegate for status updates, command results and search state, so every
 * change to the washer model arrives here as a callback.
 */
public class WSHR_00_ShowSelectedWasher extends CandyApplianceStatusFragmentActivity implements View.OnClickListener,
        CandyApplianceStatusUpdateInterface,
        CandyApplianceCommandsExecutionInterface, CandyApplianceFoundStatusInterface, DemoChooserPresenter.DemoChooserPresenterInterface
{
    private DrawerLayout drawerLayout;

    /**
     * Set once in onCreate and used for the whole life of the activity; the click handlers and
     * callbacks read it and also change it directly (active, userWillNotDry).
     */
    public CandyWasher washer;

    private ImageButton imageButtonQuickstart, imageButtonSettings, imageButtonAlacarte, imageButtonMyFav;
    private ImageButton btnResearch;

    private TextView textQuick, textAlacarte, textMyFavourites;

    // stop commands
    private ImageButton imgBtnStop, imgB2;

    private ImageButton  imageButtonBack;

    private ImageView imageShowPopupRO;
    private ImageButton imageButtonPopOk;

    private TextView txtButtonPopOk, txtOffline, lblBack, lblPhase, lblStop;
    /**
     * Read only when the popup is closed: if checked, the marker file is written and the automatic
     * popup stops appearing.
     */
    protected CheckBox checkNoMore;

    private Button buttonSettings;

    /**
     * Shared by the stop, tumbling and voice flows; onCommandSendSuccessful and
     * onCommandSendFailure dismiss it and set it to null, and doTumbling hides it when there is no
     * tumbling program.
     */
    private ProgressDialog pd;

    // layers
    private View viewMenuContainer, viewStopContainer, viewSettingContainer;
    private View viewOffline, viewReadonly, viewSearching, viewBubbleContainer;


    //read only popup
    protected View viewPopupReadOnly;
    protected ImageView imagePopup;
    private TextView txtPopupExpl;
    private TextView lblReadonly;

    /**
     * Set by both popup methods and never cleared in this class, so after the first display the
     * automatic popup stays suppressed until the activity is recreated.
     */
    protected boolean shown;

    private TextView lblProgramNameIcon, lblProgramName, lblProgramEta;

    // image icon
    private ImageView imgIcon;

    // voice
    private View mic_container;
    private ImageButton mic_button;

    /**
     * Request code for the drying sync screen, checked again in onActivityResult.
     */
    private static final int SYNCH_ACTIVITY = 12;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initUI, because every findViewById there depends on it.
        setContentView(R.layout.activity_washer_00_status);

        // The washer must be loaded before the navigation fragment is built, since the route is
        // chosen from its type.
        washer = Utility.getSharedDataManager(this).getWasher();

        initUI();

        drawerLayout = findViewById(R.id.drawer_layout);

        // Configura la Navigation View (Menu di sinistra)
        NavigationView navigationView = findViewById(R.id.navigation_fragment_container);
        if (navigationView != null) {
            // Returning true marks every item as handled without any action here; the navigation
            // fragment drives the menu.
            navigationView.setNavigationItemSelectedListener(
                    menuItem -> true
            );
        }

        // Carica il Menu di Navigazione
        if (getSupportFragmentManager().findFragmentByTag("TAG_NAV_FRAGMENT") == null) {
            // The tag check stops a second copy being added when the activity is recreated and the
            // fragment manager has already restored the first. Washer-family types get the WASHER
            // route; all other types get WASHER_DRYER.
            HomeNavigationFragment navFragment = HomeNavigationFragment.newInstance(
                    CandyWasher.isWasherFamily(washer.getType())?
                            NavigationRoute.WASHER :
                            NavigationRoute.WASHER_DRYER
            );

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.navigation_fragment_container, navFragment, "TAG_NAV_FRAGMENT")
                    .commit();
        }
    }

    @Override
    public CandyAppliance getApplianceModel() {
        return this.washer;
    }


    @Override
    public void initUI() {
        super.initUI();

        viewMenuContainer = findViewById(R.id.activity_show_selected_appliance_bobblecontainer);
        // Starts hidden so nothing flashes before updateWasherStatus chooses the real state.
        viewMenuContainer.setVisibility(View.INVISIBLE);

        imageButtonMyFav = (ImageButton) findViewById(R.id.activity_show_selected_appliance_imagebutton_myfavourites);
        imageButtonMyFav.setOnClickListener(this);

        imageButtonQuickstart =  (ImageButton) findViewById(R.id.activity_show_selected_appliance_imagebutton_quickstart);
        imageButtonQuickstart.setOnClickListener(this);

        imageButtonAlacarte =  (ImageButton) findViewById(R.id.activity_show_selected_appliance_imagebutton_alacarte);
        imageButtonAlacarte.setOnClickListener(this);

        textQuick = (TextView) findViewById(R.id.activity_show_selected_appliance_text_quickstart);
        CandyUIUtility.setFont(textQuick, this);

        textAlacarte = (TextView) findViewById(R.id.activity_show_selected_appliance_text_alacarte);
        CandyUIUtility.setFont(textAlacarte, this);

        textMyFavourites = (TextView) findViewById(R.id.activity_show_selected_appliance_text_myfavourites);
        CandyUIUtility.setFont(textMyFavourites, this);

        imageButtonBack = (ImageButton) findViewById(R.id.activity_show_selected_washer_imagebutton_back);
        imageButtonBack.setOnClickListener(this);

        imageButtonSettings = (ImageButton) findViewById(R.id.activity_show_selected_washer_imagebutton_settings);
        imageButtonSettings.setOnClickListener(this);

        viewSettingContainer = findViewById(R.id.activity_washer_00_settings_container);
        viewSettingContainer.setVisibility(View.GONE);

        // On tablets the text settings button and the back label are wired; on phones
        // buttonSettings gets only a font, so there only imageButtonSettings reaches the settings
        // branch of onClick, and lblBack stays null.
        if (!Utility.isPhone(this)) { // tablets
            lblBack = (TextView) findViewById(R.id.activity_show_selected_washer_text_back);
            CandyUIUtility.setFontBackButton(lblBack, this);
            buttonSettings = (Button) findViewById(R.id.activity_show_selected_washer_button_settings);
            buttonSettings.setOnClickListener(this);
            CandyUIUtility.setFont(buttonSettings, this);
        } else { // smartphones
            buttonSettings = (Button) findViewById(R.id.activity_show_selected_washer_button_settings);
            CandyUIUtility.setFont(buttonSettings, this);
        }

        // active commands
        viewStopContainer = findViewById(R.id.activity_washer_00_active_stop_container);
        // Hidden until the washer is reported active.
        viewStopContainer.setVisibility(View.GONE);
        imgBtnStop = (ImageButton) findViewById(R.id.activity_washer_00_active_imagebutton_stop);
        if (imgBtnStop != null) {
            imgBtnStop.setOnClickListener(this);
        }
        imgB2 = (ImageButton) findViewById(R.id.activity_washer_00_active_imagebutton_stop_2);
        if (imgB2 != null) {
            imgB2.setOnClickListener(this);
        }
        lblStop = (TextView) findViewById(R.id.activity_washer_00_active_lbl_stop);
        CandyUIUtility.setFont(lblStop, this);

        viewBubbleContainer = findViewById(R.id.activity_washer_00_status_active_bubble_container);
        lblProgramNameIcon = (TextView) findViewById(R.id.activity_washer_00_active_lbl_icon_program_name);
        CandyUIUtility.setFont(lblProgramNameIcon, this);

        lblProgramName = (TextView) findViewById(R.id.activity_washer_00_active_lbl_program_name);
        CandyUIUtility.setFont(lblProgramName, this);

        lblPhase = (TextView) findViewById(R.id.activity_washer_00_active_lbl_phase);
        CandyUIUtility.setFontBold(lblPhase, this);

        lblProgramEta = (TextView) findViewById(R.id.activity_washer_00_active_lbl_program_eta);
        CandyUIUtility.setFontBold(lblProgramEta, this);

        viewReadonly = findViewById(R.id.activity_washer_00_active_readonly_container);
        // Tapping the read-only banner opens the popup even if the user chose not to see it again.
        viewReadonly.setOnClickListener(this);

        viewOffline = findViewById(R.id.activity_washer_00_active_offline_container);

        imgIcon = (ImageView) findViewById(R.id.activity_washer_00_active_image_program_icon);

        viewSearching = findViewById(R.id.activity_washer_00_active_searching_container);

        // readonly
        viewPopupReadOnly = findViewById(R.id.activity_show_selected_washer_readonly_popupcontainer);
        txtPopupExpl = (TextView) findViewById(R.id.activity_show_selected_washer_readonly_popup_text);
        CandyUIUtility.setFont(txtPopupExpl, this);

        imagePopup = (ImageView) findViewById(R.id.activity_show_selected_washer_readonly_image);

        imageButtonPopOk = (ImageButton) findViewById(R.id.activity_show_selected_washer_readonly_popup_ok_imagebutton);
        imageButtonPopOk.setOnClickListener(this);

        txtButtonPopOk = (TextView) findViewById(R.id.activity_show_selected_washer_readonly_popup_ok_txt);
        CandyUIUtility.setFont(txtButtonPopOk, this);

        checkNoMore = (CheckBox) findViewById(R.id.activity_show_selected_washer_readonly_popup_ok_checkbox);
        CandyUIUtility.setFont(checkNoMore, this);

        imageShowPopupRO = (ImageView) findViewById(R.id.activity_washer_00_active_imagebutton_info_readonly);

        lblReadonly = (TextView) findViewById(R.id.activity_washer_00_active_lbl_readonly);
        CandyUIUtility.setFont(lblReadonly, this);

        CandyUIUtility.initEnergy(this, false);

        btnResearch = (ImageButton) findViewById(R.id.researchButton);
        // Used in onClick to restart the appliance search while offline.
        btnResearch.setOnClickListener(this);

        txtOffline = (TextView) findViewById(R.id.activity_washer_00_active_lbl_offline);
        CandyUIUtility.setFont(txtOffline, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the deregistrations in onStop; callbacks can reach this screen only while it
        // is registered.
        washer.registerStatusDelegate(this);
        washer.registerCommandsExecutionDelegate(this);
        washer.registerFoundStatusDelegate(this);

        // Refreshes at once, because status changes made while the screen was not registered
        // produced no callback here.
        updateWasherStatus();

        if (washer.readonly) {
            showPopupReadonly();
        }

        // Logs the page view together with the appliance serial number.
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "wifi_home", getApplianceModel().serialNumber);
    }

    @Override
    protected void onStop() {
        washer.deregisterStatusDelegate(this);
        washer.deregisterCommandsExecutionDelegate(this);
        washer.deregisterFoundStatusDelegate(this);
        super.onStop();
    }

    /**
     * Rebuilds the layer visibility from washer state, in priority order: offline, then searching,
     * then online. Example: online, active, read-only gives stop hidden but keeping its space,
     * menu invisible, program bubble visible, read-only banner visible. Online, inactive, writable
     * gives menu visible, bubble and stop gone, banner invisible. The settings container is made
     * visible in every branch.
     */
    private void updateWasherStatus() {

        int gone = View.GONE;
        int hidden = View.INVISIBLE;
        int visible = View.VISIBLE;

        // offline
        if (washer.offline) {
            // hide menu
            viewMenuContainer.setVisibility(gone);
            viewBubbleContainer.setVisibility(gone);
            viewStopContainer.setVisibility(gone);
            viewReadonly.setVisibility(gone);
            viewSearching.setVisibility(gone);
            viewOffline.setVisibility(visible);

            // Settings stay reachable even when the washer is offline.
            viewSettingContainer.setVisibility(visible);

            showMic(false);
        } else if (washer.isSearching()) {
            // hide menu
            viewOffline.setVisibility(gone);
            viewMenuContainer.setVisibility(gone);
            viewBubbleContainer.setVisibility(gone);
            viewStopContainer.setVisibility(gone);
            viewReadonly.setVisibility(gone);
            viewSettingContainer.setVisibility(visible);

            // Only the searching layer and settings remain while a search is running.
            viewSearching.setVisibility(visible);
            showMic(false);
        } else {
            viewOffline.setVisibility(gone);
            viewSearching.setVisibility(gone);
            viewSettingContainer.setVisibility(visible);

            // active
            if (washer.active) {
                // readonly
                if (washer.readonly) {
                    // INVISIBLE instead of GONE keeps the stop area's space, so the bubble layout
                    // does not shift between read-only and writable.
                    viewStopContainer.setVisibility(hidden);
                    showMic(false);
                } else {
                    viewStopContainer.setVisibility(visible);
                    showMic(false);
                }

                viewMenuContainer.setVisibility(hidden);
                viewBubbleContainer.setVisibility(visible);

                // With no current program, the bubble keeps whatever text it showed before.
                CandyWasherProgram prog = washer.currentProgram();
                if (prog != null) {
                    refreshUIWithProgram(prog);
                }

            } else { // inactive
                // readonly
                if (washer.readonly) {
                    viewMenuContainer.setVisibility(hidden);
                    showMic(false);
                } else {
                    viewMenuContainer.setVisibility(visible);
                    showMic(true);
                }

                viewBubbleContainer.setVisibility(gone);
                viewStopContainer.setVisibility(gone);

            }

            // The banner is made INVISIBLE, not GONE, when not read-only, so the space it reserves
            // stays.
            viewReadonly.setVisibility(washer.readonly? visible : hidden);
        }
    }

    /**
     * Automatic popup, called from onResume and onStatusUpdated. It does nothing if the popup is
     * already up, if the marker file exists, or if it was already shown once.
     */
    protected void showPopupReadonly() {

        if (viewPopupReadOnly.getVisibility() == View.VISIBLE) {
            return;
        }

        // check the "no more" flag file
        if(isNoMore() || shown){
            return;
        }

        setImageFor(washer.interfaceType);

        viewPopupReadOnly.setVisibility(View.VISIBLE);
        checkNoMore.setChecked(isNoMore());
        shown = true;

    }

    /**
     * User-requested popup: it skips the marker-file and shown checks, so it opens even after
     * "don't show again", with the checkbox already ticked.
     */
    protected void showPopupReadonlyOnDemand() {

        if (viewPopupReadOnly.getVisibility() == View.VISIBLE) {
            return;
        }

        setImageFor(washer.interfaceType);

        viewPopupReadOnly.setVisibility(View.VISIBLE);
        checkNoMore.setChecked(isNoMore());
        shown = true;

    }

    /**
     * Null and "3d" (any case) both give the 3d image, and "4d" gives the 4d one; any other value
     * leaves the image as it already was.
     */
    private void setImageFor (String interfaceType) {

        if (interfaceType == null) {
            this.imagePopup.setImageResource(R.drawable.popupwasher_3d);
            return;
        }

        if (interfaceType.equalsIgnoreCase("3d")) {
            this.imagePopup.setImageResource(R.drawable.popupwasher_3d);
        } else if (interfaceType.equalsIgnoreCase("4d")) {
            this.imagePopup.setImageResource(R.drawable.popupwasher_4d);
        }

    }

    private void refreshUIWithProgram(CandyWasherProgram prog) {
        refreshUIWithProgramAndCommand(prog, null);
    }

    /**
     * Fills the program bubble; the command argument is not read. remainingTime counts only when
     * positive and not 60000. A delay counts only when positive and not 255, and then its
     * formatted text replaces the ETA and the phase label shows delayed start. shouldHideETA below
     * 2 hides the ETA label in every case. Example: remainingTime 0, delay 3, phase 0,
     * shouldHideETA 2 shows the formatted delay plus "delayed start". With phase 2 instead, the
     * phase string overwrites "delayed start".
     */
    private void refreshUIWithProgramAndCommand(CandyWasherProgram prog, CandyCommand command) {

        // name
        String progName;
        progName = CandyStringUtility.localizedPrograName(prog.name, this);
        lblProgramName.setText(progName);

        // time
       boolean showEta = false;
        if ((washer.remainingTime > 0) && (washer.remainingTime != 60000)) {
            lblProgramEta.setText(DateTimeUtility.humanRemainingTime(washer.remainingTime));
            showEta = true;
        }
        // delay
        boolean showDelay = false;
        if (washer.delay > 0 && washer.delay != 255) {
            lblPhase.setText(R.string.GEN_DELAYED_START);
            // formattedDelay is called again after the null check, and an empty string takes the
            // place of null.
            String delayed = washer.formattedDelay() == null ? "" : washer.formattedDelay();
            lblProgramEta.setText(delayed);
            showDelay = true;
            showEta = true;
        }

        if (((CandyWasher) washer).shouldHideETA < 2) {
            showEta = false;
        }

        // INVISIBLE keeps the label's space, so the bubble layout stays still as the ETA appears
        // and disappears.
        lblProgramEta.setVisibility(showEta ? View.VISIBLE : View.INVISIBLE);

        boolean showPhase = false;
        // phase
        if (washer.phase != 0) {
            lblPhase.setText(washer.washingPhaseString());
            showPhase = true;
        } else if (showDelay) {
            showPhase = true;
        }

        lblPhase.setVisibility(showPhase ? View.VISIBLE : View.INVISIBLE);

        // image icon
        prog.getIconName("w");

    }

    @Override
    public void onClick (View v) {
        // The base class handles its own views first, then each branch here matches the clicked
        // view by identity.
        super.onClick(v);
        if (v == imageButtonQuickstart) {
            showQuickStart();
        } else if (v == imgBtnStop || v == imgB2) {
        // The stop command is enqueued one second after the dialog appears, on the UI thread
        // through runOnUiThread, since TimerTask runs on the timer's own thread. The result comes
        // back through the command callbacks, which close the dialog.
        pd = CandyUIUtility.showWaitProgress(WSHR_00_ShowSelectedWasher.this, getString(R.string.GEN_WAIT));
        pd.show();
        Timer timer = new Timer();
        TimerTask t = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CandyWasherCommand command = CandyWasherCommand.stop();
                        washer.enqueueCommand(command);
                    }
                });
            }};
        timer.schedule(t, 1000);
        } else if (v == imageButtonSettings || v == buttonSettings) {
            // The settings map is passed as a Serializable extra; HashMap is Serializable, so it
            // survives the Intent.
            HashMap<String, String> params = washer.getSettingsInfo();

            Bundle arguments = new Bundle();
            arguments.putSerializable("SETTINGS_APPLIANCE_KEY", params);

            // detectPhone picks the phone or the tablet settings class for this device.
            Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(APP_02_SettingsActivity.class, APP_02_SettingsActivityPhone.class, WSHR_00_ShowSelectedWasher.this));
            intent.putExtras(arguments);
            startActivity(intent);

            // Zero animation resources turn off the transition animation; the other navigation
            // methods do the same.
            overridePendingTransition(0, 0);
        } else if (v == imageButtonAlacarte) {
            showALaCarte();
        } else if (v == imageButtonMyFav) {
            showMyfavourites();
        } else if (v == imageButtonBack) {
            // The back arrow opens the navigation drawer; it does not leave the screen.
            drawerLayout.openDrawer(GravityCompat.START);
        } else if (v == imageButtonPopOk) {
            closereadyonlypopup();
        } else if (v == viewReadonly) {
            showPopupReadonlyOnDemand();
        } else if (v == btnResearch) {
            if (washer != null && washer.offline && !washer.isSearching()) //per prevenire doppio avvio si inserisce questa condizione
                washer.searchAppliance();
        } else if (v == mic_button) {
                CandyVoiceCommandManager.startListeningForCommand(this);
        }
    }

    /**
     * Closes the popup and writes the marker only when the box is ticked; unticking it does not
     * delete an existing marker.
     */
    protected void closereadyonlypopup() {
        viewPopupReadOnly.setVisibility(View.GONE);

        if (checkNoMore.isChecked()) {
            setNoMore();
        }
    }

    /**
     * Name of the marker file in the app's files directory; the same string is also written as its
     * content.
     */
    public static String getFileName() {
        return "no.more.popup.wash";
    }

    /**
     * Static, so other screens can bring back the automatic popup. Returns false when there was no
     * file to delete.
     */
    public static boolean clearNoMore(Context ctx) {
        File file = new File(ctx.getFilesDir() + "/" + getFileName());
        return file.delete();
    }

    /**
     * Writes the marker only if it is absent. openFileOutput writes into getFilesDir, the same
     * path that isNoMore checks. If the write fails, the error is only logged, so the popup can
     * show again next time.
     */
    private void setNoMore() {
        File file = new File(getFilesDir() + "/" + getFileName());

        if (!file.exists()) {
            try {
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(getFileName(), Context.MODE_PRIVATE));
                outputStreamWriter.write(getFileName());
                outputStreamWriter.close();
            } catch (IOException e) {
                Log.e("Exception", "File write failed: " + e.toString());
            }
        }
    }

    /**
     * Only the file's existence counts; its content is never read.
     */
    protected boolean isNoMore() {
        File file = new File(getFilesDir() + "/" + getFileName());
        return file.exists();
    }

    private void showQuickStart() {
        // Opens the quick start screen, phone or tablet version, with no transition animation.
        Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(WSHR_02_QuickStartWasher.class, WSHR_02_QuickStartWasherPhone.class, WSHR_00_ShowSelectedWasher.this));
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    private void showALaCarte() {
        // Opens the à la carte program screen in the form that fits the device.
        Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(WSHR_01_ALaCarteWasher.class, WSHR_01_ALaCarteWasherPhone.class, WSHR_00_ShowSelectedWasher.this));
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    private void showMyfavourites() {
        // Opens the favourites screen in the form that fits the device.
        Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(WSHR_03_MyFavouritesWasher.class, WSHR_03_MyFavouritesWasherPhone.class, WSHR_00_ShowSelectedWasher.this));
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCommandSendSuccessful(JSONObject response, CandyCommand commandStart) {
        if (pd!=null && pd.isShowing()){
            pd.dismiss();
        }
        pd = null;

        if (commandStart.stop) {
            washer.active = false;
        } else {
            washer.updateWithCommand(commandStart);
        }
        updateWasherStatus();
    }

    @Override
    public void onCommandSendFailure(Throwable error, JSONObject response, CandyCommand command) {
        if (pd!=null && pd.isShowing()){
            pd.dismiss();
        }
        pd = null;

        if(error instanceof WasherRemotelyStoppedException){
            CandyUIUtility.showRemotelyStoppedWasherPopup(washer.getRemainingStopTime(), this);
            return;
        }

        CandyWasher.onWasherIsDraining(response, this);
    }

    @Override
    public void onStatusUpdated() {
        updateWasherStatus();
        if (washer.readonly) {
            showPopupReadonly();
        }
        if (handleErrorPresence() == 0)
            handleMessagePresence();
        updateErrorCounter();
    }

    @Override
    public void onStatusUpdateFailed(Throwable error) {

    }

    @Override
    public void onStatusApplianceChanged(String reason) {
        // Views may only be changed on the UI thread, and the thread this callback arrives on is
        // not assumed, so the refresh is posted; the reason text is not used.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateWasherStatus();
        }});
    }

    @Override
    public void closeMessageAndTumble(final MessagesFragment messfragment) {
        // After the base class closes the message, tumbling starts one second later behind the
        // wait dialog, following the same delay pattern as stop.
        super.closeMessageAndTumble(messfragment);

        pd = CandyUIUtility.showWaitProgress(WSHR_00_ShowSelectedWasher.this, getString(R.string.GEN_WAIT));
        pd.show();

        Timer timer = new Timer();
        TimerTask t = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        doTumbling();
                    }
                });
            }};
        timer.schedule(t, 1000);


    }

    @Override
    public void doTumbling () {
        // With no tumbling program, the dialog is hidden and nothing is sent. Otherwise a start
        // command is enqueued, and its callback closes the dialog.
        CandyWasherProgram progTumbling = washer.getTumbling();
        if (progTumbling == null) {
            CandyUIUtility.hideWaitProgress(WSHR_00_ShowSelectedWasher.this, pd);
            return;
        } else {
            // start tumbling command
            CandyWasherCommand command = new CandyWasherCommand(progTumbling);
            command.start = true;
            washer.enqueueCommand(command);
        }
    }

    @Override
    public void onBackPressed () {
            // Closes the screen without calling the base back handling and without a transition
            // animation.
            finish();
            overridePendingTransition(0, 0);
    }
    private void handleVoiceCommand(String returnedText) {
        // The recognized text is always echoed in a toast. Only a command that maps to a washer
        // command goes on to the overlay and enqueue flow.
        CandyWasherCommand voiceCommand = CandyVoiceCommandManager.getCommandForWasherWithVoice(returnedText, washer);
        Toast.makeText(this,"\""+returnedText+"\"",Toast.LENGTH_LONG).show();
        if(voiceCommand!=null) {
            showCommandRecognized(this, voiceCommand);
        }
        else {
            Toast.makeText(this,"Comando non riconosciuto", Toast.LENGTH_LONG);
            showCommandNotRecognized(this);
        }
    }

    private void showMic(boolean b) {
    }

    private void showCommandRecognized(final WSHR_00_ShowSelectedWasher wshr_00_showSelectedWasher, final CandyWasherCommand voiceCommand) {
        // Lays a full-size "recognized" overlay over sub_view. One second later, on the UI thread,
        // it removes the overlay, shows the wait dialog and enqueues the voice command marked as a
        // start for this washer.
        LayoutInflater inflater = LayoutInflater.from(this);
        final ViewGroup feedback=(ViewGroup)inflater.inflate(R.layout.voice_command_feedback,null);
        final RelativeLayout sub;
        if (Utility.isPhone(this)) { sub = (RelativeLayout) findViewById(R.id.sub_view);}
        else {sub = (RelativeLayout) findViewById(R.id.sub_view);}
        ImageView icon = (ImageView) feedback.findViewById(R.id.command_feedback_icon);
        icon.setImageResource(R.drawable.alerts_icon_green);
        TextView txt = (TextView) feedback.findViewById(R.id.command_feedback_text);
        txt.setText("Comando riconosciuto");
        CandyUIUtility.setFont(txt, this);
        sub.addView(feedback, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT));
        Timer timer = new Timer();
        final RelativeLayout mainView = sub;
        TimerTask t = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mainView.removeView(feedback);
                        pd = CandyUIUtility.showWaitProgress(WSHR_00_ShowSelectedWasher.this, getString(R.string.GEN_WAIT));
                        pd.show();
                        voiceCommand.start = true;
                        voiceCommand.appliance = washer;
                        washer.enqueueCommand(voiceCommand);
                    }
                });
            }};
        timer.schedule(t, 1000);
    }

    private void showCommandNotRecognized(Activity wshr_00_showSelectedWasher) {
        // Shows the "not recognized" overlay for 1500 ms, then removes it; no command is sent.
        LayoutInflater inflater = LayoutInflater.from(this);
        final ViewGroup feedback=(ViewGroup)inflater.inflate(R.layout.voice_command_feedback,null);
        final RelativeLayout sub;
        if (Utility.isPhone(this)) { sub = (RelativeLayout) findViewById(R.id.sub_view);}
        else {sub = (RelativeLayout) findViewById(R.id.sub_view);}
        ImageView icon = (ImageView) feedback.findViewById(R.id.command_feedback_icon);
        icon.setImageResource(R.drawable.alerts_icon);
        TextView txt = (TextView) feedback.findViewById(R.id.command_feedback_text);
        txt.setText("Comando non riconosciuto");
        CandyUIUtility.setFont(txt, this);
        sub.addView(feedback,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT));

        Timer timerNC = new Timer();
        final RelativeLayout finalSub = sub;
        TimerTask tNC = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finalSub.removeView(feedback);
                    }
                });
            }};
        timerNC.schedule(tNC, 1500);
    }

    @Override
    public void willdry(boolean yes, CandyMessage item) {
        if (yes) {
            String progName = (String)item.tag;
            Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(SynchDryActivity.class, SynchDryActivityPhone.class, WSHR_00_ShowSelectedWasher.this));
            intent.putExtra("program_name", progName);
            intent.putExtra("candy_message", item);
            startActivityForResult(intent, SYNCH_ACTIVITY);
        } else {
            washer.userWillNotDry = true;
            // remove from appliance inbox
            item.dismissed = true;

            super.closeMessage(this.messagesFragment, item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SYNCH_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                String comm_res = data.getStringExtra("comm_result");
                if ("comm_ok".equals(comm_res)) {
                    // handle
                    CandyMessage msg = (CandyMessage)data.getSerializableExtra("candy_message");
                    washer.markDismissed(msg);

                    // post
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        }
    }
}
