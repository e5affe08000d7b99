/*
 * Shows the live status of a dual-tech washer and lets the user start programmes, stop a cycle,
 * run a check-up or open settings. onCreate gets the presenter first, because initUI reads fields
 * of its washer. If there is no washer, the activity finishes before any UI is built. The
 * presenter then reports state through onOffline, onSearching, onWasherNotActive and
 * onWasherActive, and each of these sets which status containers are visible. Notification
 * registration in onResume is paired with deregistration in onStop. Subclasses reuse the screen by
 * overriding getLayout, getPresenter, getApplianceType, initSettings and updatePhase.
 */
package it.pelralix.core.activities.appliances.dualtech.washer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyApplianceStatusFragmentActivity;
import it.pelralix.core.activities.appliances.MessagesFragment;
import it.pelralix.core.activities.appliances.SynchDryActivity;
import it.pelralix.core.activities.appliances.SynchDryActivityPhone;
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.ShowWasherDTPresenter;
import it.pelralix.core.appliances.APP_02_SettingsActivity;
import it.pelralix.core.appliances.APP_02_SettingsActivityPhone;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.demo.DemoChooserPresenter;
import it.pelralix.core.home.models.NavigationRoute;
import it.pelralix.core.home.ui.navigation.HomeNavigationFragment;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyMessage;
import it.pelralix.core.models.appliances.CandyWasherDualTech;

public class WSHR_00_ShowSelectedWasherDualTech extends CandyApplianceStatusFragmentActivity implements View.OnClickListener,
        ShowWasherDTPresenter.ShowWasherDTPresenterInterface, UICommonControls.popupReadonlyInterface, DemoChooserPresenter.DemoChooserPresenterInterface {

    /**
     * Request code for the sync-dry activity started in willdry; onActivityResult acts only on
     * results carrying this code.
     */
    private static final int SYNCH_ACTIVITY = 12;

    protected ImageButton buttonSettings, buttonAlacarte, buttonQuickstart, buttonFavs, buttonStop, buttonCheckup;

    protected View buttonStopContainer;

    protected TextView textProgramName, textProgramEta, textProgramPhase;

    /**
     * Created in onBGOperationStarted and hidden in onBGOperationCompleted; each start replaces
     * the previous reference.
     */
    private ProgressDialog pd;

    protected ShowWasherDTPresenter presenter;

    private View offlineContainer, inactiveContainer, searchContainer, activeContainer, buttonCheckContainer, readOnlyContainer, popupReadonlyContainer;

    private DrawerLayout drawerLayout;

    private ImageButton backButton, offlineButton;
    /**
     * Set by showReadonlyPopup so that the automatic popup in onResume appears at most once for
     * this activity instance.
     */
    protected boolean readonlyAlreadyShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayout());

        presenter = getPresenter();

        // With no washer there is nothing to show, and initUI would dereference it, so the
        // activity closes and skips the rest of setup.
        if (presenter.getWasher() == null) {
            finish();
            return;
        }

        initUI();

        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView)findViewById(R.id.navigation_fragment_container);
        if (navigationView != null) {
            // Every menu item is accepted without any further action here.
            navigationView.setNavigationItemSelectedListener(menuItem -> true);
        }

        // The route follows getApplianceType, which subclasses override; for example, a subclass
        // returning GEN_TUMBLE_DRYER gets the TUMBLE_DRYER route.
        NavigationRoute navigationRoute = NavigationRoute.WASHER;
        if (getApplianceType() == R.string.GEN_WASHER_DRYER) {
            navigationRoute = NavigationRoute.WASHER_DRYER;
        } else if (getApplianceType() == R.string.GEN_TUMBLE_DRYER) {
            navigationRoute = NavigationRoute.TUMBLE_DRYER;
        }

        // The fragment is looked up by tag first, so a fragment restored after recreation is not
        // added a second time.
        Fragment navFragment = getSupportFragmentManager().findFragmentByTag("TAG_NAV_FRAGMENT");
        if (navFragment == null) {
            HomeNavigationFragment homeNavigationFragment = HomeNavigationFragment.newInstance(navigationRoute);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.navigation_fragment_container, homeNavigationFragment, "TAG_NAV_FRAGMENT")
                    .commit();
        }
    }

    /**
     * Layout hook that subclasses override to supply their own status screen.
     */
    protected int getLayout() {
        return R.layout.activity_washer_dt_00_status;
    }

    /**
     * Presenter hook; subclasses return their own presenter type.
     */
    protected ShowWasherDTPresenter getPresenter() {
        return ShowWasherDTPresenter.with(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        CandyAnalyticsManager.getInstance().logPage("washer_dualtech_home");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null)
            presenter.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registration here is undone in onStop, so updates arrive only while the screen is in
        // use.
        presenter.registerForNotifications();
        // Asks the presenter to push the current state, which comes back through the state
        // callbacks below.
        presenter.updateStatus();

        shouldShowReadOnlyPopup();
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "wifi_home", getApplianceModel().serialNumber);
    }

    /**
     * Shows the popup only for a read-only washer that has not had it yet in this instance;
     * passing false lets the saved "don't show again" choice suppress it.
     */
    protected void shouldShowReadOnlyPopup() {
        if (presenter.getWasher().readonly) {
            if (!readonlyAlreadyShown) {
                showReadonlyPopup(false);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        presenter.deregisterForNotifications();
    }

    @Override
    public CandyAppliance getApplianceModel() {
        return presenter.getWasher();
    }

    protected int getApplianceType() {
        return R.string.GEN_WASHER;
    }

    @Override
    public void onClick(View v) {
        if (v == buttonAlacarte) {
            startWasherIntent(WSHR_01_ALaCarteWasherDualTech.class, WSHR_01_ALaCarteWasherDualTechPhone.class);
        } else if (v == buttonQuickstart) {
            startWasherIntent(WSHR_02_QuickStartWasherDualTech.class, WSHR_02_QuickStartWasherDualTechPhone.class);
        } else if (v == buttonFavs) {
            startWasherIntent(WSHR_03_FavouritesWasherDualTech.class, WSHR_03_FavouritesWasherDualTechPhone.class);
        } else if (v == buttonStop) {
            presenter.sendStop();
        } else if (v == buttonCheckup) {
            // The check-up needs two confirmations before it runs.
            askForStart_1();
        }
        else if (v == backButton) {
            drawerLayout.openDrawer(Gravity.START);
        }
        else if (v == buttonSettings) {
            presenter.showSettings();
        }
        else if (v == offlineButton) {
            presenter.researchAppliance();
        }
        else if (v == readOnlyContainer) {
            // A tap on the read-only badge forces the popup, even if the user chose not to see it
            // again.
            showReadonlyPopup(true);
        }
        else  {
            super.onClick(v);
        }
    }

    /**
     * First check-up confirmation. Confirming leads to the empty-drum confirmation in
     * askForStart_2, and cancelling does nothing.
     */
    protected void askForStart_1() {
        CandyUIUtility.showNaivePopup(getString(R.string.NFC_CARE_CHECK_UP),
                CandyStringUtility.internationalize(this, R.string.CHECK_UP_INTRO, new String[] { "" } ),
                getString(R.string.CHECK_UP_START), getString(R.string.GEN_CANCEL), this,
                new Runnable() {
                    @Override
                    public void run() {
                        askForStart_2();
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        //do nothing
                    }
                });
    }

    /**
     * Second confirmation, asking the user to empty the drum. In demo mode the result is produced
     * locally instead of sending the check-up through the presenter.
     */
    private void askForStart_2() {
        CandyUIUtility.showNaivePopup(getString(R.string.NFC_CARE_CHECK_UP),
                CandyStringUtility.internationalize(this, R.string.NFC_CARE_CHECK_UP_EMPTY_DRUM_CHECK, new String[] { "" } ),
                getString(R.string.NFC_CARE_CHECK_UP_EMPTY_DRUM_CONFIRMATION), getString(R.string.GEN_CANCEL), this,
                new Runnable() {
                    @Override
                    public void run() {
                        if (CandyApplication.isDemo(WSHR_00_ShowSelectedWasherDualTech.this)) {
                            //show the result right on this screen
                            fakeCheckupForDemo();
                            return;
                        }

                        presenter.checkup();
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        //do nothing
                    }
                });
    }

    /**
     * Stores a demo check-up result on the washer model, then shows the resulting message on this
     * screen.
     */
    private void fakeCheckupForDemo() {
        presenter.getWasher().checkupResulForDemo();
        handleMessagePresence();
    }

    /**
     * Starts the tablet or phone version of the target screen, as chosen by Utility.detectPhone,
     * with no transition animation.
     */
    protected void startWasherIntent(Class classTablet, Class classPhone) {
        Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(classTablet, classPhone, this));
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Closes without calling the default back handling, so no transition animation plays.
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Offline state: only the offline container is shown. The check-up button is made INVISIBLE
     * rather than GONE, so it keeps its layout space.
     */
    @Override
    public void onOffline() {
        offlineContainer.setVisibility(View.VISIBLE);
        searchContainer.setVisibility(View.GONE);
        activeContainer.setVisibility(View.GONE);
        inactiveContainer.setVisibility(View.GONE);
        buttonStopContainer.setVisibility(View.GONE);
        buttonCheckContainer.setVisibility(View.INVISIBLE);
        readOnlyContainer.setVisibility(View.GONE);
    }

    /**
     * Searching state: only the search container is shown, and the check-up button again keeps its
     * space.
     */
    @Override
    public void onSearching() {
        searchContainer.setVisibility(View.VISIBLE);
        activeContainer.setVisibility(View.GONE);
        inactiveContainer.setVisibility(View.GONE);
        buttonStopContainer.setVisibility(View.GONE);
        buttonCheckContainer.setVisibility(View.INVISIBLE);
        offlineContainer.setVisibility(View.GONE);
        readOnlyContainer.setVisibility(View.GONE);
    }

    /**
     * Idle state. A read-only washer shows the read-only badge and hides the inactive menu and
     * check-up button. Otherwise both are shown.
     */
    @Override
    public void onWasherNotActive(boolean readonly) {

        readOnlyContainer.setVisibility(readonly ? View.VISIBLE : View.GONE);

        if (readonly) {
            inactiveContainer.setVisibility(View.GONE);
            buttonCheckContainer.setVisibility(View.INVISIBLE);
        } else {
            inactiveContainer.setVisibility(View.VISIBLE);
            buttonCheckContainer.setVisibility(View.VISIBLE);
        }
        activeContainer.setVisibility(View.GONE);
        buttonStopContainer.setVisibility(View.GONE);
        // The search container is made INVISIBLE here, unlike the GONE used in the other states,
        // so its space stays reserved.
        searchContainer.setVisibility(View.INVISIBLE);
        offlineContainer.setVisibility(View.GONE);

        // Errors and messages are checked only in this idle state.
        checkForMessagesAndErrors();
    }

    /**
     * Messages are shown only when there are no errors; for example, one error suppresses all
     * messages. The error counter is updated either way.
     */
    private void checkForMessagesAndErrors() {
        int errors = handleErrorPresence();
        if (errors == 0) {
            handleMessagePresence();
        }

        updateErrorCounter();
    }

    /**
     * Running state. Eta and phase text are shown only when the presenter marks them visible, and
     * the stop button appears only when the washer is not read-only.
     */
    @Override
    public void onWasherActive(String name, boolean isEtaVisible, String etaString, boolean isPhaseVisible, String phaseString, boolean readonly) {
        activeContainer.setVisibility(View.VISIBLE);
        inactiveContainer.setVisibility(View.GONE);
        buttonCheckContainer.setVisibility(View.INVISIBLE);
        offlineContainer.setVisibility(View.GONE);
        textProgramName.setText(name);
        if (isEtaVisible) {
            textProgramEta.setVisibility(View.VISIBLE);
            textProgramEta.setText(etaString);
        } else {
            textProgramEta.setVisibility(View.GONE);
        }
        if (isPhaseVisible) {
            textProgramPhase.setVisibility(View.VISIBLE);
            // The phase goes through an overridable hook, so subclasses can format it differently.
            updatePhase(phaseString);
        } else {
            textProgramPhase.setVisibility(View.GONE);
        }

        if (!readonly) {
            buttonStopContainer.setVisibility(View.VISIBLE);
        } else {
            buttonStopContainer.setVisibility(View.GONE);
        }
        readOnlyContainer.setVisibility(readonly ? View.VISIBLE : View.GONE);
    }

    /**
     * Default phase display sets the text unchanged.
     */
    protected void updatePhase(String phaseString) {
        textProgramPhase.setText(phaseString);
    }

    @Override
    public void onBGOperationStarted() {
        pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);
        pd.show();
    }

    @Override
    public void onBGOperationCompleted() {
        CandyUIUtility.hideWaitProgress(this, pd);
    }

    /**
     * No extra work on status updates; the state callbacks already refresh the UI.
     */
    @Override
    public void onStatusUpdated() {

    }

    /**
     * Tablet menu button setup. The activity is cast to a click listener, so any activity passed
     * here must implement View.OnClickListener. The label also gets its text and font.
     */
    private ImageButton initInactiveStateButton(int buttonId, int labelId, int res, Activity act) {
        ImageButton b = (ImageButton) act.findViewById(buttonId);
        b.setOnClickListener((View.OnClickListener) act);

        TextView label = (TextView) act.findViewById(labelId);
        label.setText(res);
        CandyUIUtility.setFont(label, act);

        return b;
    }

    /**
     * The remaining seconds are inserted into the message as a decimal string; for example, 30
     * becomes "30".
     */
    @Override
    public void onRemotelyStoppedPopup(int secondsRemaining) {
        CandyUIUtility.showNaivePopup(getString(R.string.WA_STOP_PENDING_TITLE),
                CandyStringUtility.internationalize(this, R.string.WA_STOP_PENDING_BODY, new String[] { "" + secondsRemaining } ),
                getString(R.string.GEN_OK), this);
    }

    @Override
    public void onDraining() {
        CandyUIUtility.showNaivePopup(R.string.WA_UNLOADING_TITLE, R.string.WA_UNLOADING_BODY, R.string.GEN_OK, this);
    }

    /**
     * Opens the phone or tablet settings screen with the presenter's bundle as extras.
     */
    @Override
    public void onShowSettings(Bundle b) {
        Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(APP_02_SettingsActivity.class, APP_02_SettingsActivityPhone.class, this));
        intent.putExtras(b);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Must run after presenter is assigned, because the read-only popup setup below reads the
     * washer's product type, interface type and connectivity.
     */
    @Override
    public void initUI() {
        super.initUI();

        // The phone layout alone has a header with the washer icon.
        if (Utility.isPhone(this)) {
            UICommonControls.initTopAppliancePhoneStatus(R.id.activity_show_washer_status_bg, R.id.washer_dt_phone_header, R.drawable.icon_washer_phone, this);
        }

        activeContainer = findViewById(R.id.include_active_container);

        textProgramName = (TextView) findViewById(R.id.activity_washerdt_program_name);
        CandyUIUtility.setFont(textProgramName, this);

        textProgramEta = (TextView) findViewById(R.id.activity_washerdt_program_eta);
        CandyUIUtility.setFont(textProgramEta, this);

        textProgramPhase = (TextView) findViewById(R.id.activity_washerdt_program_phase);
        CandyUIUtility.setFont(textProgramPhase, this);

        inactiveContainer = findViewById(R.id.activity_appliancestatus_inactivecontainer);

        searchContainer = findViewById(R.id.include_search_container);

        // Phone layouts use the shared button component for the three programme entries. Tablet
        // layouts use the left, centre and right menu buttons.
        if (Utility.isPhone(this)) {

            buttonAlacarte = UICommonControls.initCommonButton(findViewById(R.id.alacarte_button), R.id.imagebutton, R.id.button_text, R.string.GEN_A_LA_CARTE, this, this);
            buttonQuickstart = UICommonControls.initCommonButton(findViewById(R.id.quickstart_button), R.id.imagebutton, R.id.button_text, R.string.GEN_QUICKSTART, this, this);
            buttonFavs = UICommonControls.initCommonButton(findViewById(R.id.fav_button), R.id.imagebutton, R.id.button_text, R.string.GEN_MY_FAVORITE, this, this);

            this.backButton = UICommonControls.initBackButtonPhone(R.id.activity_show_selected_washer_imagebutton_back, this, this);
        } else {
            buttonAlacarte = initInactiveStateButton(R.id.appliance_menu_left_button, R.id.appliance_menu_left_button_text, R.string.GEN_A_LA_CARTE, this);
            buttonQuickstart = initInactiveStateButton(R.id.appliance_menu_center_button, R.id.appliance_menu_center_button_text, R.string.GEN_QUICKSTART, this);
            buttonFavs = initInactiveStateButton(R.id.appliance_menu_right_button, R.id.appliance_menu_right_button_text, R.string.GEN_MY_FAVORITE, this);

            this.backButton = UICommonControls.initBackButton(findViewById(R.id.back_button), this, this);
        }

        offlineContainer = findViewById(R.id.offline_container);
        // The offline button sends the user to researchAppliance in onClick.
        this.offlineButton = UICommonControls.initCommonButton(offlineContainer, R.id.imagebutton, R.id.text, this, this);

        readOnlyContainer = findViewById(R.id.readonly_container);
        UICommonControls.initReadonlyButton(readOnlyContainer, this, this);

        popupReadonlyContainer = findViewById(R.id.readony_popup_container);
        UICommonControls.initReadonlyPopup(popupReadonlyContainer, presenter.getWasher().productType, presenter.getWasher().interfaceType, presenter.getWasher().connectivity, this, this);

        buttonStopContainer = findViewById(R.id.include_stop_button);
        buttonStop = UICommonControls.initCommonButton(buttonStopContainer, R.id.stop_imagebutton, R.id.stop_label, this, this);

        TextView applianceLabel = (TextView) findViewById(R.id.washer_label);
        // The label comes from getApplianceType, so subclasses change it by overriding that hook.
        applianceLabel.setText(getApplianceType());
        CandyUIUtility.setFont(applianceLabel, this);

        // Settings setup is a separate hook that subclasses can override.
        initSettings();

        buttonCheckContainer = findViewById(R.id.check_button);
        buttonCheckup = UICommonControls.initCommonButton(buttonCheckContainer, R.id.button_imagebutton, R.id.button_label, R.string.NFC_CARE_CHECK_UP, this, this);
    }

    protected void initSettings() {
        buttonSettings = UICommonControls.initCommonButton(findViewById(R.id.setting_button), R.id.button_imagebutton, R.id.button_label, R.string.GEN_SETTINGS, this, this);
    }

    /**
     * Does nothing if the popup is already visible. Unless forced, a saved "don't show again"
     * choice also blocks it. Tumble dryers, identified by the product type "tumble_dryer", get
     * their own text; all other types get the washer and washer-dryer text.
     */
    protected void showReadonlyPopup(boolean forced) {
        if (popupReadonlyContainer.getVisibility() == View.VISIBLE) {
            //already visible
            return;
        }

        //check last readonly notice display
        if (CandyWasherDualTech.isNoMore(this) && !forced) {
            return;
        }

        TextView textInfo = (TextView) findViewById(R.id.readony_popup_text);
        if ("tumble_dryer".equals(presenter.getWasher().productType)) {
            textInfo.setText(R.string.TUMBLEDRYER_READONLY_INFO);
        } else {
            textInfo.setText(R.string.WM_WD_DUAL_READONLY_INFO);
        }

        popupReadonlyContainer.setVisibility(View.VISIBLE);

        readonlyAlreadyShown = true;
    }

    /**
     * Saves the "don't show again" choice when the popup closes, or clears it when it is
     * unchecked.
     */
    @Override
    public void popupClose(boolean dontShowMore) {
        if (dontShowMore) {
            CandyWasherDualTech.setNoMore(this);
        } else {
            CandyWasherDualTech.clearNoMore(this);
        }
    }

    @Override
    public void closeMessage(MessagesFragment messagesFragment, CandyMessage mess) {
        // For a check-up result message, the presenter's check-up is reset first, and any
        // exception while closing the message is swallowed.
        if (mess != null && mess.displayCheck) {
            presenter.resetCheckup();
            try {
                super.closeMessage(messagesFragment, mess);
            } catch (Exception e) {
                //ignored
            }
        }
        else {
            super.closeMessage(messagesFragment, mess);
        }
    }

    @Override
    public void closeMessageAndTumble(MessagesFragment messagesFragment) {
        // Closes the message first, then asks the presenter to run the tumble action.
        super.closeMessageAndTumble(messagesFragment);

        presenter.tumble();
    }

    @Override
    public void willdry(boolean dry, CandyMessage item) {
        // If the user declines drying, the choice is recorded on the washer and the message is
        // marked dismissed and closed, without opening the sync screen.
        if (!dry) {
            presenter.getWasher().userWillNotDry = true;
            item.dismissed = true;
            super.closeMessage(messagesFragment, item);
            return;
        }

        // The message tag is cast to String, so a dry message is expected to carry the programme
        // name in its tag.
        String program = (String)item.tag;
        Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(SynchDryActivity.class, SynchDryActivityPhone.class, this));
        intent.putExtra("program_name", program);
        intent.putExtra("candy_message", item);

        startActivityForResult(intent, SYNCH_ACTIVITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return whose comm_result is "comm_ok" is acted on. It marks the
        // returned message dismissed and closes this screen; any other result leaves the screen as
        // it is.
        if (requestCode == SYNCH_ACTIVITY && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("comm_result");
            if ("comm_ok".equals(result)) {
                CandyMessage message = (CandyMessage)data.getSerializableExtra("candy_message");
                presenter.getWasher().markDismissed(message);
                finish();
                overridePendingTransition(0, 0);
            }
        }
    }
}
