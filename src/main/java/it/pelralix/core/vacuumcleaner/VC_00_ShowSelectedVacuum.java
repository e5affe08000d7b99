/*
 * Shows one vacuum cleaner: it reads the appliance from the shared data manager, asks a real
 * appliance to sync, and takes the interface type either from that appliance or, in demo mode or
 * with no appliance, from the start intent. It then builds the toolbar, navigation drawer,
 * collapsing header and tabs for that type. While resumed, the activity is registered as the
 * appliance's status, found-status and command delegate, and status callbacks refresh the header
 * and lock button and close the wait dialog. Removal runs as a chain: confirm popup, remove, a 500
 * ms timer, startErasure, a UI-thread pre-check, a token check, server removal, a 200 ms timer,
 * local cleanup, and finally a return to HomeActivity.
 */
package it.pelralix.core.vacuumcleaner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.MathUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.demo.DemoChooserPresenter;
import it.pelralix.core.home.models.NavigationRoute;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.home.ui.navigation.HomeNavigationFragment;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyVacuumCleanerCommand;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.vacuumcleaner.adapters.VacuumTabAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class VC_00_ShowSelectedVacuum extends CandyCompactActivity implements
        CandyApplianceStatusUpdateInterface,
        CandyApplianceFoundStatusInterface,
        CandyApplianceCommandsExecutionInterface,
        DemoChooserPresenter.DemoChooserPresenterInterface {

    /**
     * Log tag for status callbacks.
     */
    private static final String TAG = VC_00_ShowSelectedVacuum.class.getCanonicalName();
    /**
     * Intent extra key holding the interface type name; it is read only when the app is in demo
     * mode or no appliance is configured.
     */
    private static final String ARGS_VACUUM_TYPE = "vacuum.args.type";

    private VacuumTabAdapter tabAdapter;
    private ViewPager viewPager;
    private CandyVacuumCleaner vacuumCleaner;
    private DrawerLayout drawerLayout;

    /**
     * Time of the last header refresh, or -1 before the first one; it is passed to isToUpdate and
     * set to the current time in milliseconds after each refresh.
     */
    private long lastUpdate = -1;
    /**
     * Used as is when neither a real appliance nor the intent extra supplies a type.
     */
    private CandyVacuumCleaner.InterfaceType vacuumType = CandyVacuumCleaner.InterfaceType.OneFi;
    /**
     * Visible only for Rhapsody-family types while the appliance reports itself locked; a tap
     * sends an unlock command.
     */
    private View lockButton;

    /**
     * Null whenever no wait dialog is up; showWaitProgress creates one only when this is null, and
     * removeWaitProgress sets it back to null.
     */
    protected ProgressDialog waitDialog;

    /**
     * Delay in milliseconds after which the wait dialog shown in onResume is closed even if no
     * status update has arrived.
     */
    private static final long TIMER_STEP = 5000;
    /**
     * Kept so invalidateTimer can cancel the pending close; null when none is scheduled.
     */
    private Timer timer;

    /**
     * A null or empty type adds no extra, so onCreate keeps the OneFi default unless a real
     * appliance supplies its own type.
     */
    public static Intent getStartIntent(Context context, String interfaceType) {
        Intent intent = new Intent(context, VC_00_ShowSelectedVacuum.class);
        if (!TextUtils.isEmpty(interfaceType)) {
            intent.putExtra(ARGS_VACUUM_TYPE, interfaceType);
        }
        return intent;
    }

    public static void startActivity(Context context, String interfaceType) {
        context.startActivity(getStartIntent(context, interfaceType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait and larger devices to landscape.
        if (Utility.isPhone(this))
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // retrieve the vacuum cleaner from the datamanager
        setContentView(R.layout.activity_vacuum_main);

        // This may be null; outside demo mode a null appliance falls to the else branch, so the
        // type then comes from the intent.
        vacuumCleaner = Utility.getSharedDataManager(this).getVacuumCleaner();
        // real appliance
        if(!CandyApplication.isDemo(this) && vacuumCleaner != null){
            // The queued sync asks the real appliance for fresh status; the results arrive through
            // the delegates registered in onResume.
            CandyVacuumCleanerCommand sync = CandyVacuumCleanerCommand.sync();
            vacuumCleaner.enqueueCommand(sync);
            vacuumType = vacuumCleaner.interfaceType();
        } else {
            // Reached in demo mode or when no appliance exists, so the extra is the only source of
            // the type.
            Bundle args = getIntent().getExtras();
            if (args != null && args.containsKey(ARGS_VACUUM_TYPE)) {
                vacuumType = CandyVacuumCleaner.InterfaceType.get(args.getString(ARGS_VACUUM_TYPE));
            }
        }
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        // The title shows the type's name resource with no format arguments; it starts hidden or
        // visible according to the app bar offset listener below.
        toolbarTitle.setText(CandyStringUtility.internationalize(CandyApplication.getAppContext(),
                vacuumType.nameRes, new String[0]
        ));

        this.drawerLayout = findViewById(R.id.drawer_layout);
        final NavigationView navigationView = findViewById(R.id.navigation_fragment_container);
        if (navigationView != null) {
            // Every item selection is reported as handled, with no further action taken here.
            navigationView.setNavigationItemSelectedListener(item -> true);
        }

        // The tag check stops a second navigation fragment being added when the fragment manager
        // has already restored one after recreation.
        if (getSupportFragmentManager().findFragmentByTag("TAG_NAV_FRAGMENT") == null) {
            final HomeNavigationFragment navFragment = HomeNavigationFragment.newInstance(NavigationRoute.VACUUM_CLEANER);
            getSupportFragmentManager().beginTransaction().add(
                    R.id.navigation_fragment_container,
                    navFragment,
                    "TAG_NAV_FRAGMENT"
            ).commit();
        }

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_ss);
        }

        final View headerTextContainer = findViewById(R.id.vacuum_header_text);
        final AppBarLayout appBarLayout = findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha is the collapsed fraction of the app bar, for example offset -150 with a
                // scroll range of 300 gives 0.5. The toolbar title fades in as the header text
                // fades out.
                float alpha = (float)Math.abs(verticalOffset)/(float)appBarLayout.getTotalScrollRange();
                // parent text, child opacity = 1 - parent
                toolbarTitle.setAlpha(alpha);
                headerTextContainer.setAlpha(1f - alpha);
            }
        });

        this.setSupportActionBar(toolbar);

        // The adapter receives the interface type, so the tabs depend on the type chosen above.
        this.tabAdapter = new VacuumTabAdapter(getSupportFragmentManager(), this.getApplicationContext(), vacuumType);

        this.getSupportActionBar().setHomeButtonEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);

        // set header UI
        ((TextView) findViewById(R.id.vacuum_header_title)).setText(CandyStringUtility.internationalize(CandyApplication.getAppContext(),
                vacuumType.nameRes, new String[0]
        ));
        ((TextView) findViewById(R.id.vacuum_header_subtitle)).setText(CandyStringUtility.internationalize(this,R.string.VACUUM_CLEANER_LAST_USED,new String[] { "" }));
        // Tapping the button shows the wait dialog and queues an unlock command. The dialog is
        // closed again in onCommandSendSuccessful or onCommandSendFailure.
        lockButton = findViewById(R.id.lock_status_button);
        lockButton.setOnClickListener(view -> {
            if(vacuumCleaner != null) {
                showWaitProgress();
                vacuumCleaner.enqueueCommand(CandyVacuumCleanerCommand.unlock());
            }
        });
        // This must run after lockButton is assigned, because every branch of updateHeaderUI
        // changes its visibility.
        updateHeaderUI();

        // create tabs
        this.viewPager = (ViewPager) findViewById(R.id.container);
        this.viewPager.setAdapter(tabAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Creates one tab per adapter page, titled from the adapter.
        tabLayout.setupWithViewPager(viewPager);

        // Walks the TabLayout's first child, the strip of tab views, and makes every TextView
        // inside each tab bold. This relies on TabLayout's internal view hierarchy.
        ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup)vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    CandyUIUtility.setFontBoldNFC((TextView)tabViewChild, this);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registration happens on every resume and is paired with deregistration in onStop.
        this.registerAppliance();
        updateLockButton();

        // A real appliance whose data is not ready, or a missing appliance, gets a wait dialog.
        // The 5 second timer closes it if no ready status arrives first; with no appliance no
        // delegate is registered, so only the timer closes it.
        if (!CandyApplication.isDemo(this)
                && (vacuumCleaner == null || !vacuumCleaner.isDataReady())) {
            showWaitProgress();
            waitDialog.show();
            this.createTimer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the pending close, stops appliance callbacks and closes any wait dialog before
        // the activity stops.
        invalidateTimer();
        this.deregisterAppliance();
        removeWaitProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // invalidateTimer does nothing here if onStop already cleared the timer.
        invalidateTimer();
        this.deregisterAppliance();
        // Dropping the reference makes later null checks, such as in the lock button listener,
        // skip their work.
        vacuumCleaner = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (vacuumType.isRhapsodyFamily()) {
            this.getMenuInflater().inflate(R.menu.menu_vc_rhapsody, menu);
        } else {
            this.getMenuInflater().inflate(R.menu.menu_vacuum_cleaner, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home icon opens the navigation drawer instead of navigating up.
        if (id == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        } else if (id == R.id.action_remove) {
            // Demo appliances cannot be removed, so only an informational popup is shown.
            if (CandyApplication.isDemo(this)) {
                CandyUIUtility.showNaivePopup(R.string.app_name, R.string.NOT_REMOVABLE_APPLIANCES_DEMO, R.string.GEN_OK, this);
                return true;
            } else {
                String confirm = CandyStringUtility.internationalize(this, R.string.REMOVE_FROM_SERVER_TITLE, new String[]{""});
                String body = CandyStringUtility.internationalize(this, R.string.NFC_REMOVE_FROM_SERVER_BODY, new String[]{""});
                String removeCmd = this.getString(R.string.REMOVE_FROM_SERVER_BUTTON);
                String cancelCmd = this.getString(R.string.GEN_CANCEL);
                // Confirming calls remove(); cancelling does nothing. This branch does not return
                // early, so the result comes from super.
                CandyUIUtility.showNaivePopup(confirm,
                        body,
                        removeCmd,
                        cancelCmd,
                        this,
                        new Runnable() {
                            @Override
                            public void run() {
                                remove();
                            }
                        },
                        new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
            }
        } else if (id == R.id.action_settings) {
            VC_00_SettingsActivity.startActivity(this);
        } else if (id == R.id.action_appliance_info) {
            showInfo();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a dialog listing model, serial number and purchase date. If parsing throws
     * ParseException, the stored date string is shown unchanged. Nothing is shown when no
     * appliance is loaded.
     */
    private void showInfo() {
        if (vacuumCleaner != null) {
            String ok = this.getString(R.string.GEN_OK);
            String serialNumber = vacuumCleaner.serialNumber;
            String model = vacuumCleaner.model;
            String pDate = vacuumCleaner.purchaseDate;
            SimpleDateFormat fromUser = new SimpleDateFormat("yyyyy-mm-dd");
            SimpleDateFormat myFormat = new SimpleDateFormat("dd/mm/yyyy");
            try {
                pDate = myFormat.format(fromUser.parse(vacuumCleaner.purchaseDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Appending an empty string turns each value into text, so a null field prints as the
            // word null.
            String msg =
                    CandyStringUtility.internationalize(this, R.string.AS_MODEL, new String[]{model + ""}) + "\n" +
                            CandyStringUtility.internationalize(this, R.string.AS_SERIAL_NUMBER, new String[]{serialNumber + ""}) + "\n" +
                            CandyStringUtility.internationalize(this, R.string.AS_PURCHASE_DATE, new String[]{pDate + ""});
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(msg);
            builder.setCancelable(true);

            // The only button just closes the dialog; tapping outside also cancels it because it
            // is cancelable.
            builder.setPositiveButton(
                    ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

    /**
     * Subscribes this activity to all three kinds of appliance callback; it does nothing when no
     * appliance is loaded.
     */
    private void registerAppliance() {
        if (this.vacuumCleaner != null) {
            this.vacuumCleaner.registerStatusDelegate(this);
            this.vacuumCleaner.registerFoundStatusDelegate(this);
            this.vacuumCleaner.registerCommandsExecutionDelegate(this);
        }
    }

    /**
     * Mirrors registerAppliance for the same three delegate kinds.
     */
    private void deregisterAppliance() {
        if (this.vacuumCleaner != null) {
            this.vacuumCleaner.deregisterStatusDelegate(this);
            this.vacuumCleaner.deregisterFoundStatusDelegate(this);
            this.vacuumCleaner.deregisterCommandsExecutionDelegate(this);
        }
    }

    // separate thread
    private void createTimer() {
        // The task runs once, TIMER_STEP milliseconds later, on the Timer's own background thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                removeWaitProgress();
            }
        };

        // Each call builds a new Timer and stores it in the field that invalidateTimer clears.
        timer = new Timer();
        timer.schedule(timerTask, TIMER_STEP);
    }

    /**
     * cancel drops the pending task, purge removes cancelled tasks from the queue, and the null
     * marks that no timer is active.
     */
    private void invalidateTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }
    }

    /**
     * A dialog is created only when none exists, so repeated taps or resumes do not stack dialogs.
     */
    private void showWaitProgress() {
        if (this.waitDialog == null) {
            this.waitDialog = CandyUIUtility.showWaitProgressWithBack(this, R.string.GEN_WAIT);
            // Back dismisses the dialog and also finishes the activity. Returning true consumes
            // every key, so no other key reaches the activity while the dialog is up.
            this.waitDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    finish();
                }
                return true;
            });
            this.waitDialog.show();
        }
    }

    /**
     * It also cancels the timer, so a scheduled close does not fire after the dialog is gone.
     * Clearing the field lets the next showWaitProgress create a new dialog.
     */
    private void removeWaitProgress() {
        if (this.waitDialog != null) {
            this.invalidateTimer();
            CandyUIUtility.hideWaitProgress(this, waitDialog);
            this.waitDialog = null;
        }
    }

    /**
     * Chooses the cover image and lock button visibility by interface type, then fills the
     * last-used time and age from the appliance, or fixed values in demo mode.
     */
    private void updateHeaderUI() {
        ImageView iv = (ImageView) findViewById(R.id.vacuum_header_place);
        final TextView ageView = findViewById(R.id.vacuum_header_age);
        switch (vacuumType) {
            case Rhapsody:
                iv.setImageResource(R.drawable.rhapsody_cover);
                // Rhapsody types defer to updateLockButton, which shows the button only while the
                // appliance is locked.
                updateLockButton();
                break;
            case Rhapsody_UK:
                iv.setImageResource(R.drawable.rhapsody_cover);
                updateLockButton();
                break;
            case Rhapsody500:
                iv.setImageResource(R.drawable.rhapsody_500_cover);
                updateLockButton();
                ageView.setVisibility(View.INVISIBLE);
                break;
            case VelocityEvo:
                iv.setImageResource(R.drawable.vacuum_cleaner_velocity_evo_principal);
                // VelocityEvo never offers unlock and never shows the age.
                lockButton.setVisibility(View.GONE);
                ageView.setVisibility(View.INVISIBLE);
                break;
            default:
                // Any other type uses the generic header, with a phone or tablet variant, and no
                // lock button.
                if(Utility.isPhone(this))
                    iv.setImageResource(R.drawable.vacuum_cleaner_header);
                else
                    iv.setImageResource(R.drawable.vacuum_cleaner_header_tablet);

                lockButton.setVisibility(View.GONE);
                break;
        }

        // set subtitle & date
        final TextView timeView = findViewById(R.id.vacuum_header_time);
        final TextView subtitleView = findViewById(R.id.vacuum_header_subtitle);
        if (!CandyApplication.isDemo(this)) {
            if (vacuumCleaner != null) {
                // Without a last-used value, both the label and the time are hidden instead of
                // showing an empty line.
                if(vacuumCleaner.getLastUsedOld() != null) {
                    subtitleView.setVisibility(View.VISIBLE);
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText(vacuumCleaner.getLastUsedOld());
                } else {
                    subtitleView.setVisibility(View.INVISIBLE);
                    timeView.setVisibility(View.INVISIBLE);
                }

                // set age
                if(vacuumCleaner.getYearsOld() >= 0.0f) {
                    String ageText = CandyStringUtility.internationalize(this, R.string.VACUUM_CLEANER_OLD,
                            new String[]{MathUtility.getFloatString(vacuumCleaner.getYearsOld())});
                    ageView.setText(ageText);
                    // These two types hide the age and its separator even when the age is known.
                    if(vacuumType == CandyVacuumCleaner.InterfaceType.Rhapsody500 ||
                            vacuumType == CandyVacuumCleaner.InterfaceType.VelocityEvo) {
                        findViewById(R.id.separator).setVisibility(View.INVISIBLE);
                        ageView.setVisibility(View.INVISIBLE);
                    } else {
                        ageView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ageView.setVisibility(View.INVISIBLE);
                }
            } else {
                subtitleView.setVisibility(View.INVISIBLE);
                timeView.setVisibility(View.INVISIBLE);
                ageView.setVisibility(View.INVISIBLE);
            }

        } else {
            // in demo mode show default
            subtitleView.setVisibility(View.VISIBLE);
            // Demo mode shows today's date and a fixed age of 1 year, with the same per-type
            // hiding as a real appliance.
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateTimeUtility.getDateStringLocaleFormat(new Date()));
            String ageText = CandyStringUtility.internationalize(this, R.string.VACUUM_CLEANER_OLD,
                    new String[]{MathUtility.getFloatString(1.0f)});
            if(vacuumType == CandyVacuumCleaner.InterfaceType.Rhapsody500 ||
                    vacuumType == CandyVacuumCleaner.InterfaceType.VelocityEvo) {
                findViewById(R.id.separator).setVisibility(View.INVISIBLE);
                ageView.setVisibility(View.INVISIBLE);
            } else {
                ageView.setText(ageText);
                ageView.setVisibility(View.VISIBLE);
            }
        }
    }

    // *********************************************************************************************
    // vacuum delegates
    // *********************************************************************************************
    @Override
    public void onStatusUpdated() {
        // Logs every status callback.
        Log.d(TAG, "UPDATED!!!");
        // The wait dialog closes only once the appliance reports its data ready.
        if (this.waitDialog != null
                && this.vacuumCleaner != null
                && this.vacuumCleaner.isDataReady()) {
            this.removeWaitProgress();
        }
        // The header is redrawn only when isToUpdate says the data changed since lastUpdate, and
        // the timestamp is then refreshed for the next comparison.
        if (this.vacuumCleaner != null
                && this.vacuumCleaner.isToUpdate(this.lastUpdate)) {
            lastUpdate = System.currentTimeMillis();

            this.updateHeaderUI();
            updateLockButton();
        }
    }

    /**
     * Changes of appliance status are not handled here.
     */
    @Override
    public void onStatusApplianceChanged(String status) {
    }

    @Override
    public void onStatusUpdateFailed(Throwable throwable) {
        // A failed update is only logged; any wait dialog stays up until the timer, a ready status
        // or Back closes it.
        Log.d(TAG, "UPDATE FAILED!!!");
    }

    @Override
    public void onCommandSendSuccessful(JSONObject response, CandyCommand command) {
        // Only unlock commands for Rhapsody-family types are handled. runOnUiThread makes the view
        // changes run on the main thread.
        if (vacuumType != null && vacuumType.isRhapsodyFamily() && command instanceof CandyVacuumCleanerCommand) {
            final CandyVacuumCleanerCommand cmd = (CandyVacuumCleanerCommand)command;
            switch (cmd.getType()) {
                case UNLOCK: runOnUiThread(() -> {
                    removeWaitProgress();
                    // After a successful unlock the button is hidden at once, without waiting for
                    // the next status update.
                    lockButton.setVisibility(View.GONE);
                });
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCommandSendFailure(Throwable throwable, JSONObject jsonObject, CandyCommand command) {
        if (vacuumType != null && vacuumType.isRhapsodyFamily() && command instanceof CandyVacuumCleanerCommand) {
            final CandyVacuumCleanerCommand cmd = (CandyVacuumCleanerCommand)command;
            switch (cmd.getType()) {
                // After a failed unlock the button is recomputed from the appliance's current lock
                // state.
                case UNLOCK:
                    runOnUiThread(() -> {
                        removeWaitProgress();
                        updateLockButton();
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The button is visible only when an appliance exists, its type is in the Rhapsody family and
     * it reports locked; every other case hides it.
     */
    private void updateLockButton() {
        if (vacuumCleaner != null && vacuumType.isRhapsodyFamily()) {
            if (vacuumCleaner.isLocked()) {
                lockButton.setVisibility(View.VISIBLE);
            } else {
                lockButton.setVisibility(View.GONE);
            }
        } else {
            lockButton.setVisibility(View.GONE);
        }
    }

    private void remove() {
        // The dialog is stored in waitDialog so finishedErasure or cannotRemoveAppliance can
        // dismiss it later.
        waitDialog = CandyUIUtility.showWaitProgress(this, this.getString(R.string.GEN_WAIT));
        waitDialog.show();

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                startErasure();
            }
        };
        Timer timer = new Timer();
        // A separate local Timer runs startErasure on a background thread after 500 ms.
        timer.schedule(timerTask, 500); // try to remove from server
    }


    /**
     * Moves the removal back onto the main thread before any checks.
     */
    private void startErasure() { // remove appliance from server
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                __startErasurePreCheck();
            }
        });
    }

    private void __startErasurePreCheck() {
        // In demo mode runIfDemo runs finishedErasure and the method returns, so nothing is sent
        // to the server.
        if (CandyApplication.runIfDemo(new Runnable() {
            @Override
            public void run() {
                finishedErasure();
            }
        }, this)) {
            // in demo mode we are done
            return;
        }

        // Without connectivity the wait dialog is hidden and removal stops with no message here.
        if (!CandyNetworkUtility.isInternetAvailable(this, true)) {
            CandyUIUtility.hideWaitProgress(this, waitDialog);
            return;
        }

        // The first runnable continues to server removal; the second passes this activity to
        // handleUnauthorized.
        CandyNetworkUtility.checkToken(this, new Runnable() {
            @Override
            public void run() {
                __startErasure();
            }
        }, new Runnable() {
            @Override
            public void run() {
                CandyNetworkUtility.handleUnauthorized(VC_00_ShowSelectedVacuum.this);
            }
        });
    }

    private void __startErasure() {
        // This needs a non-null appliance for its uid. Success schedules local cleanup 200 ms
        // later on a new Timer; failure goes to cannotRemoveAppliance.
        ConnectionManager.removeApplianceFromServer(this.vacuumCleaner.uid, this, new Runnable() {
            @Override
            public void run() {
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        startErasureLocal();
                    }
                };
                Timer timer = new Timer();
                timer.schedule(timerTask, 200);
            }
        }, new Runnable() {
            @Override
            public void run() {
                cannotRemoveAppliance();
            }
        });

    }

    /**
     * The error popup appears only while the removal wait dialog is still showing; the dialog is
     * then dismissed and cleared.
     */
    protected void cannotRemoveAppliance() {
        if(this.waitDialog != null && this.waitDialog.isShowing()) {
            this.waitDialog.dismiss();
            this.waitDialog = null;

            CandyUIUtility.showNaivePopup("Error", "Impossible to remove appliance from server", "OK", this);
        }
    }

    private void startErasureLocal() {
        // The uid is read before the local data that holds it is deleted.
        String applianceIdentifier = this.vacuumCleaner.uid;

        // Deletes the stored appliance, its programs and statistic responses, then its data
        // manager entry and persistent vacuum configuration.
        Persistence.removeAppliancesWithID(applianceIdentifier, this);
        Persistence.removeProgramsForAppliance(applianceIdentifier, this);
        Persistence.removeStatisticResponse(this);

        // remove from data manager here
        CandyDataManager.getInstance(this.getApplicationContext()).removeConfiguredAppliance(applianceIdentifier);

        // remove local config
        CandyVacuumCleaner.removePersistentData();

        // This method runs on a Timer thread, so finishing is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishedErasure();
            }
        });
    }

    /**
     * This expects waitDialog to have been set by remove().
     */
    protected void finishedErasure() {
        this.waitDialog.dismiss();
        this.waitDialog = null;
        CandyApplication app = Utility.getApplication(this);
        // The flag asks the home screen to refresh its shelf of appliances after the removal.
        app.homeShouldUpdateShelf = true;

        // Opens HomeActivity, finishes this activity and suppresses the transition animation.
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        this.overridePendingTransition(0,0);
    }
}
