/*
 * Base activity for the washer screens. It resolves the Washer from the intent's UID, falling back
 * to the data manager's single AxiBianca washer, and closes the screen when no washer can be
 * found. The washer is fetched again on each resume. Three maintenance notification callbacks are
 * registered in onResume and removed in onPause, so their dialogs open only over the activity in
 * the foreground. The remaining methods are status and model checks on the current washer, plus
 * URL and command accessors that subclasses and fragments call.
 */
package it.pelralix.core.washer.axibianca.ui.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.ApplianceUrlManager;
import it.pelralix.core.washer.axibianca.helper.DialogHelper;
import it.pelralix.core.washer.axibianca.manager.NotificationManager;
import it.pelralix.core.washer.axibianca.manager.Preferences;
import it.pelralix.core.washer.axibianca.model.Program;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.command.Command;

public class AbActivity extends CandyCompactActivity {

    protected Washer mWasher;
    /**
     * Subclasses set this page name. It is sent to analytics on each resume only when it is not
     * null and not empty.
     */
    protected String FLURRY_PAGE_NAME = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFont();
        getData();

        // Phones are locked to portrait; any other device is locked to landscape.
        if(Utility.isPhone(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(FLURRY_PAGE_NAME))
            CandyAnalyticsManager.getInstance().logPage(FLURRY_PAGE_NAME);

        // The washer is resolved again here so that a resumed screen picks up the appliance the
        // data manager currently holds.
        getData();

        NotificationManager notificationManager = NotificationManager.get();

        // Each callback receives the total cycle count and shows a one-button dialog. Dismissing
        // the filter cleaning dialog records nothing, while the next two store totalCycles as the
        // last checkup or limestone count.
        notificationManager.addFilterCleaningNotification(totalCycles -> DialogHelper.showSingleActionCustomDialog(this, R.layout.custom_dialog,
                getString(R.string.CNY_NOTIF_MAINTENANCE_SECTION_TITLE),
                getString(R.string.CNY_NOTIF_MAINTENANCE_FILTER_CLEANING),
                getString(R.string.GEN_OK),
                view -> {
                }, true));

        notificationManager.addFullCheckupNotification(totalCycles -> DialogHelper.showSingleActionCustomDialog(this, R.layout.custom_dialog,
                getString(R.string.CNY_NOTIF_MAINTENANCE_SECTION_TITLE),
                getString(R.string.CNY_NOTIF_FULL_CHECKUP),
                getString(R.string.GEN_OK),
                view -> {
                    Preferences.getInstance(this).setLastCheckupCycles(totalCycles);
                }, true));

        notificationManager.addLimestoneCleaningNotification(totalCycles -> DialogHelper.showSingleActionCustomDialog(this, R.layout.custom_dialog,
                getString(R.string.CNY_NOTIF_MAINTENANCE_SECTION_TITLE),
                getString(R.string.CNY_NOTIF_MAINTENANCE_RESISTANCE_CLEANING),
                getString(R.string.GEN_OK),
                view -> {
                    Preferences.getInstance(this).setLastLimestoneCycles(totalCycles);
                }, true));
    }

    @Override
    protected void onPause() {
        super.onPause();
        NotificationManager manager = NotificationManager.get();
        // All three callbacks registered in onResume are removed here, which keeps the singleton
        // from holding this paused activity and opening dialogs over it.
        manager.removeFilterCleaningNotification();
        manager.removeFullCheckupNotification();
        manager.removeLimestoneCleaningNotification();
    }

    protected void getData() {
        // A non-empty UID is looked up first. The result is cast to Washer, so an appliance of
        // another type under that UID fails the cast.
        String uid = getIntent().getStringExtra(AbWasherHomeActivity.UID);
        if (uid != null && !uid.isEmpty())
            mWasher = (Washer) CandyDataManager.getInstance().getApplianceByUid(uid);

        if (mWasher == null){
            mWasher = CandyDataManager.getInstance(getApplicationContext()).getAxiBiancaWasher();
        }

        if (mWasher == null) {
            // finish() only schedules the close. mWasher stays null, and callers of getWasher can
            // still receive null afterwards.
            finish();
        }
    }

    public Washer getWasher() {
        // Lazy retry: when the washer is null, the lookup runs again before it is returned.
        if (mWasher ==null){
            getData();
        }
        return mWasher;
    }

    public void setWasher(Washer washer) {
        mWasher = washer;
    }

    public boolean isRunning() {
        // True for status values 2 through 5 inclusive, or while a checkup is running. Each
        // getWasher() call re-checks for null and may reload.
        return  getWasher().getStatus() == 2 || getWasher().getStatus() == 3 ||
                getWasher().getStatus() == 4 || getWasher().getStatus() == 5 ||
                isCheckUpRunning();
    }

    public boolean isZeligLocked () {
        // True when any one of the four Rta flags on the washer is set.
        return getWasher().isRtaA() || getWasher().isRtaB() || getWasher().isRtaC() || getWasher().isRtaD();
    }

    public boolean isCheckUpRunning() {
        return getWasher().getCheckupState() == 1;
    }

    @Override
    protected void addFragment(Fragment fragment, int id) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes any fragment already in the container, and the transaction is committed
        // without a back stack entry, so Back does not restore the previous fragment.
        transaction.replace(id, fragment);
        transaction.commit();
    }

    public boolean isBiancaAppliance() {
        // The model checks below share this guard: with no washer, the activity is finished and
        // the method returns false instead of checking the interface type.
        if(getWasher() == null){
            finish();
            return false;
        }
        return Washer.isBiancaAppliance(getWasher().interfaceType);
    }
    public boolean isAxiAppliance() {
        if(getWasher() == null){
            finish();
            return false;
        }
        return Washer.isAxiAppliance(getWasher().interfaceType);
    }
    public boolean isRapidoAppliance() {
        if(getWasher() == null){
            finish();
            return false;
        }
        return Washer.isRapidoAppliance(getWasher().interfaceType);
    }
    public boolean isSmartProAppliance() {
        if(getWasher() == null){
            finish();
            return false;
        }
        return Washer.isSmartProAppliance(getWasher().interfaceType);
    }

    public boolean isXCareAppliance() {
        if(getWasher() == null){
            finish();
            return false;
        }
        return Washer.isXCareAppliance(getWasher().interfaceType);
    }

    public boolean isHWASH300Appliance() {
        if(getWasher() == null){
            finish();
            return false;
        }
        return Washer.isHWASH300Appliance(getWasher().interfaceType);
    }

    public boolean supportsPause(){
        if(getWasher() == null){
            finish();
            return false;
        }
        return Washer.supportsPause(getWasher().interfaceType);
    }

    public boolean supportsSteam() {
        return Washer.supportsSteam(getWasher().interfaceType);
    }

    /**
     * Get help online url based on appliance.productType
     * @return the help online url
     */
    public String getHelpOnlineUrl () {
        // The URL is chosen only by the washer's productType.
        return ApplianceUrlManager.Companion.getAppHelpUrl(getWasher().productType);
    }

    public String getManualUrl(){
        // The manual URL depends on the interface type, connectivity and product type together.
        return ApplianceUrlManager.Companion.getManualUrl(mWasher.interfaceType, mWasher.connectivity, mWasher.productType);
    }

    public Command getCommand() {
        // Command and program come from the washer's cycle currently being edited, so edits made
        // through them act on that shared command.
        return mWasher.getEditingWashingCycleCommand();
    }

    public Program getProgram() {
        return mWasher.getEditingWashingCycleCommand().getProgram();
    }

    public void showErrorDialog(int errorId){
        try {
            // The error text and the OK label go through internationalize with one empty argument.
            // The action listener is null, so the button only dismisses the dialog.
            DialogHelper.showSingleActionCustomDialog(this, R.layout.custom_dialog,
                    getString(R.string.app_name),
                    CandyStringUtility.internationalize(this,  errorId, new String[]{""}),
                    CandyStringUtility.internationalize(this, R.string.GEN_OK, new String[]{""}),
                    null, true);
        }catch (Exception e){

        }
    }

    private void initFont() {
    }
}
