/*
 * Runs the demo-mode appliance picker: each choose method clears earlier choices and opens a modal
 * chooser dialog with paired labels and keys, and the dialog reports back through
 * onSelectionConfirmed. Washers take two steps, first the type and then the connectivity. The
 * other appliances set applianceType at once and go straight to the connectivity step. Once both
 * values are known, startDemoActivity records them in the application singleton, asks a per-family
 * builder for an Intent, and launches it over the hosting activity. The view must be a
 * FragmentActivity, because it is cast to Context, Activity and FragmentActivity.
 */
package it.pelralix.core.demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.DemoApplianceChooserFragment;
import it.pelralix.core.activities.appliances.dishwasher.DISH_00_ShowSelectedDishWasher;
import it.pelralix.core.activities.appliances.dishwasher.DISH_00_ShowSelectedDishWasherPhone;
import it.pelralix.core.activities.appliances.dualtech.tumbledryer.TMBL_00_ShowSelectedTumbleDryerDualTech;
import it.pelralix.core.activities.appliances.dualtech.tumbledryer.TMBL_00_ShowSelectedTumbleDryerDualTechPhone;
import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_00_ShowSelectedWasherDryerDualTech;
import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_00_ShowSelectedWasherDryerDualTechPhone;
import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_00_ShowSelectedWasherDualTech;
import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_00_ShowSelectedWasherDualTechPhone;
import it.pelralix.core.activities.appliances.oven.OVEN_00_ShowSelectedOven;
import it.pelralix.core.activities.appliances.oven.OVEN_00_ShowSelectedOvenPhone;
import it.pelralix.core.activities.appliances.washer.WSHR_00_ShowSelectedWasher;
import it.pelralix.core.activities.appliances.washer.WSHR_00_ShowSelectedWasherPhone;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dishwasher.hnautilus.ui.activities.HNautilusWasherHomeActivity;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyDishWasher;
import it.pelralix.core.models.appliances.CandyFridge;
import it.pelralix.core.models.appliances.CandyOven;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTechAxi;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.newnfc.activities.NFCHomeActivity;
import it.pelralix.core.nfc.activities.DSHW_NFC_00_ShowSelectedDishWasherPhone;
import it.pelralix.core.nfc.activities.DSWH_NFC_00_ShowSelectedDishwasher;
import it.pelralix.core.nfc.activities.FRDG_NFC_00_ShowSelectedFridge;
import it.pelralix.core.nfc.activities.FRDG_NFC_00_ShowSelectedFridgePhone;
import it.pelralix.core.nfc.activities.TMBD_NFC_00_ShowSelectedTumbleDryer;
import it.pelralix.core.nfc.activities.TMBD_NFC_00_ShowSelectedTumbleDryerPhone;
import it.pelralix.core.nfc.activities.WSHR_NFC_00_ShowSelectedWasher;
import it.pelralix.core.nfc.activities.WSHR_NFC_00_ShowSelectedWasherPhone;
import it.pelralix.core.vacuumcleaner.VC_00_ShowSelectedVacuum;
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeLandscapeActivity;

public class DemoChooserPresenter implements DemoApplianceChooserFragment.DemoApplianceChooserFragmentInterface{

    /**
     * Empty marker interface: whatever implements it is cast to Context, Activity and
     * FragmentActivity below, so it must be a FragmentActivity or a ClassCastException follows.
     */
    public interface DemoChooserPresenterInterface { }
    /**
     * Connectivity keys are handed to the dialog as its keys, come back as connType, and are
     * matched case-insensitively by the intent builders.
     */
    public static final String CONN_NFC = "nfc";
    public static final String CONN_WIFI = "wifi";
    public static final String CONN_DUAL = "dual";
    public static final String CONN_WIFIBLE = "wifible";

    /**
     * Hosting screen; set to null by onDestroy, after which any chooser call would throw a
     * NullPointerException in getContext().getString.
     */
    private DemoChooserPresenterInterface view;
    /**
     * The dialog currently shown; cleared on both cancel and confirm.
     */
    private DemoApplianceChooserFragment chooserFragment;
    /**
     * Appliance key for the flow in progress; set by the choose methods or by the washer type
     * step, and read directly by getIntentForDemoWasher.
     */
    private String applianceType;
    private String connType;

    public DemoChooserPresenter(DemoChooserPresenterInterface view) {
        this.view = view;
    }

    private Context getContext(){
        return (Context) view;
    }

    private Activity getActivity(){
        return (Activity) view;
    }

    /**
     * Step tags sent as the dialog's "type" argument and returned in onSelectionConfirmed, telling
     * which step answered.
     */
    private static final String APPLIANCE_TYPE = "APPLIANCE_TYPE";
    private static final String APPLIANCE_CONN = "APPLIANCE_CONNECTIVITY";

    public void onDestroy(){
        view = null;
    }

    /**
     * Choose washer
     */

    public void chooseWasherType(){
        // applianceType stays null here; the first dialog asks for "washer" or "washer_dryer", and
        // the key picked becomes applianceType in onSelectionConfirmed.
        reset();
        String title = getContext().getString(R.string.NFC_CHOOSE_APPLIANCE);
        String type = APPLIANCE_TYPE;
        String[] labels = new String[]{getContext().getString(R.string.GEN_WASHER), getContext().getString(R.string.GEN_WASHER_DRYER)};
        String[] keys = new String[]{"washer", "washer_dryer"};

        showChooserFragment(title, type, labels, keys);
    }

    /**
     * Choose dish washer
     */

    public void chooseDishWasherType(){
        reset();
        applianceType = "dishwasher";

        String conn = APPLIANCE_CONN;
        String title = getContext().getString(R.string.NFC_CHOOSE_MODEL);
        // Labels and keys are paired by index, so the dialog's returned key matches the label the
        // user tapped.
        String[] labels = getConnectionsLabels("dishwasher");
        String[] keys = getConnectionsKeys(this.applianceType);
        showChooserFragment(title, conn, labels, keys);
    }

    /**
     * Choose fridge
     */

    public void chooseFridgeType(){
        reset();
        // For non-Rosieres brands this offers a single option, but the dialog is still shown: the
        // one-option shortcut exists only in the type step of onSelectionConfirmed.
        applianceType = "fridge";

        String conn = APPLIANCE_CONN;
        String title = getContext().getString(R.string.NFC_CHOOSE_MODEL);
        String[] labels = getConnectionsLabels("fridge");
        String[] keys = getConnectionsKeys(this.applianceType);
        showChooserFragment(title, conn, labels, keys);
    }

    /**
     * Choose tumble dryer
     */

    public void choosetTumbleDryer(){
        reset();
        applianceType = "tumble_dryer";

        String conn = APPLIANCE_CONN;
        String title = getContext().getString(R.string.NFC_CHOOSE_MODEL);
        // The third label depends on the brand, while its key stays CONN_WIFI, so the keys below
        // keep the same order: nfc, dual, wifi, wifible.
        String[] labels = new String[]{
                getContext().getString(R.string.NFC_GEN_NFC),
                getContext().getString(R.string.ESY_ENR_TECH_NAME_DUAL_TECH),
                CandyApplication.isHoover() ? getContext().getString(R.string.DW_AXI) : getContext().getString(R.string.CNY_BIANCA),
                getContext().getString(R.string.TD_SKYLANDER)
        };
        String[] keys = new String[]{CONN_NFC, CONN_DUAL, CONN_WIFI, CONN_WIFIBLE};
        showChooserFragment(title, conn, labels, keys);
    }

    /**
     * Choose oven
     */

    public void chooseOven(){
        reset();
        applianceType = "oven";

        String conn = APPLIANCE_CONN;
        String title = getContext().getString(R.string.NFC_CHOOSE_MODEL);

        String[] labels = new String[]{getContext().getString(R.string.NFC_GEN_WIFI), getContext().getString(R.string.OV_ELETTRONICA_ZERO)};
        // The oven builder ignores this key when choosing the screen; the oven's interfaceType
        // decides instead.
        String[] keys = new String[]{CONN_WIFI, CONN_WIFIBLE};
        showChooserFragment(title, conn, labels, keys);
    }

    public void chooseVacuumCleaner(){
        reset();
        applianceType = "vacuum_cleaner";

        String conn = APPLIANCE_CONN;
        String title = getContext().getString(R.string.NFC_CHOOSE_MODEL);

        // Both lists come from the vacuum interface types, and the chosen key is passed on as
        // connType to VC_00_ShowSelectedVacuum.getStartIntent.
        String[] labels = CandyVacuumCleaner.InterfaceType.getNameList(getContext());
        String[] keys = CandyVacuumCleaner.InterfaceType.getKeyList();

        showChooserFragment(title, conn, labels, keys);
    }

    /**
     * Reset selections, applianceType and connType
     */

    private void reset(){
        // Runs at the start of every choose method, so a half-finished earlier selection cannot
        // leak into the new flow; the app-wide fields become "" while the local ones become null.
        CandyApplication.getInstance().connTypeDemo = "";
        CandyApplication.getInstance().applianceTypeDemo = "";

        this.applianceType = null;
        this.connType = null;
    }

    /**
     * Show Fragment to choose the appliance based on labels and keys, title and type
     */

    private void showChooserFragment(String title, String type, String[] labels, String[] keys){

        // A fresh dialog every time; setting responder to this routes its cancel and confirm
        // callbacks back to this presenter.
        chooserFragment = new DemoApplianceChooserFragment();
        chooserFragment.responder = this;

        // The dialog's arguments go in under the names title, type, labels and keys.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("type", type);
        bundle.putStringArray("labels", labels);
        bundle.putStringArray("keys", keys);
        chooserFragment.setArguments(bundle);

        // Non-cancelable, so the back key and touches outside the dialog do not dismiss it.
        chooserFragment.setCancelable(false);
        FragmentManager fm = ((FragmentActivity)view).getSupportFragmentManager();
        chooserFragment.show(fm, "");
    }

    /**
     * When the user cancel the selection
     */

    @Override
    public void onSelectionCanceled(String type) {
        // Only the dialog reference is dropped; applianceType set by a choose method stays until
        // the next reset.
        chooserFragment = null;
    }

    /**
     * When the user confirm the selection
     * Selection can be zero, one or more connectivities based on appliance
     */

    @Override
    public void onSelectionConfirmed(String key, String type) {
        // Nulled before any branch so a new dialog opened below replaces it cleanly.
        chooserFragment = null;

        // A null step tag gives no branch to follow, so nothing happens.
        if (type == null)
            return;

        if (type.equalsIgnoreCase(APPLIANCE_TYPE)) {

            // Type selected is a washer

            String conn = APPLIANCE_CONN;
            String title = getContext().getString(R.string.NFC_CHOOSE_MODEL);
            String[] labels = getConnectionsLabels(key);
            String[] keys = getConnectionsKeys(key);
            // Stored before the second dialog opens, because the connectivity branch reads
            // applianceType from this field.
            this.applianceType = key;

            // With one option the second dialog is skipped. Example: on Jinling, "washer_dryer"
            // gives keys [dual], so startDemoActivity("washer_dryer", "dual") runs at once and the
            // connType field is left null.
            if (keys.length == 1)
                startDemoActivity(key,keys[0]);
            else
                showChooserFragment(title, conn, labels, keys);

        } else if (type.equalsIgnoreCase(APPLIANCE_CONN)) {

            // Connectivity selected is something

            this.connType = key;
            // applianceType comes from the earlier choose method or type step; the key tapped here
            // is the connectivity.
            startDemoActivity(applianceType, connType);
        }
    }

    /**
     * Start the demo activity based on the selection
     */

    private void startDemoActivity(String applianceType, String connType) {

        // Written before the intent is built, so the demo screens find the selection in the
        // singleton even when no intent results.
        CandyApplication.getInstance().applianceTypeDemo = applianceType;
        CandyApplication.getInstance().connTypeDemo = connType;

        Intent intent = null;

        // Families are tried in order and the first match wins; an unmatched type leaves intent
        // null and nothing starts.
        if (CandyWasher.isWasherFamily(applianceType)) {
            intent = getIntentForDemoWasher(connType);
        } else if (CandyDishWasher.isDishWasherFamily(applianceType))
            intent = getIntentForDemoDishWasher(connType);
        else if (CandyFridge.isFridgeFamily(applianceType))
            intent = getIntentForDemoFridge(connType);
        else if (CandyTumbleDryerDualTech.isTumbleDryerFamily(applianceType))
            intent = getIntentForDemoTumbleDryer(connType);
        else if (applianceType.equalsIgnoreCase("oven"))
            intent = getIntentForDemoOven(applianceType, connType);
        else if (applianceType.equalsIgnoreCase("vacuum_cleaner"))
            intent = getIntentForDemoVacuumCleaner(connType);

        if (intent != null) {

            Activity currentActivity = getActivity();
            // If the target is the screen already showing, nothing is relaunched.
            // AbWasherHomeActivity is the exception and is started again.
            if (currentActivity.getComponentName().equals(intent.getComponent()) && !(currentActivity instanceof AbWasherHomeActivity))
                return;

            // Both transition animations are set to 0 so the switch shows no animation.
            // HomeActivity stays on the back stack, while any other host is finished so the demo
            // replaces it.
            currentActivity.startActivity(intent);
            currentActivity.overridePendingTransition(0, 0);
            if (!(currentActivity instanceof HomeActivity))
                currentActivity.finish();
        }
    }

    /**
     * Based on the connType and the selected appliance type (stored in a field by another method)
     * the method detect the correct activity to start for a washer demo.
     */

    private Intent getIntentForDemoWasher(String connType) {

        // Intents use the application context; Utility.detectPhone picks one of the two classes
        // passed to it depending on the device.
        Context applicationContext = CandyApplication.getAppContext();

        // applianceType here is the field, which always holds the same value as the parameter
        // startDemoActivity received.
        if (connType.equalsIgnoreCase(CONN_NFC)) {
            /* NFC MODE */

            if (applianceType.equalsIgnoreCase("washer") && CandyApplication.isJinling(applicationContext)) {
                Intent intent = new Intent(applicationContext, Utility.detectPhone(WSHR_NFC_00_ShowSelectedWasher.class, WSHR_NFC_00_ShowSelectedWasherPhone.class, getActivity()));
                intent.putExtra("WASHER_TYPE", "washer_fat");
                return intent;
            } else if (applianceType.equalsIgnoreCase("washer_dryer") && CandyDataManager.getInstance().getWasherDryerNFC() != null) {
                CandyAppliance applianceWaherDryer = CandyDataManager.getInstance().getWasherDryerNFC();
                Intent intent = new Intent(applicationContext, NFCHomeActivity.class);
                intent.putExtra("WASHER_TYPE", "washer_dryer");
                intent.putExtra("APPLIANCE_UID", applianceWaherDryer.uid);
                return intent;
            } else if (applianceType.equalsIgnoreCase("washer") || applianceType.equalsIgnoreCase("washer_dryer")) {
                CandyAppliance applianceWasher = CandyDataManager.getInstance().getWasherNFC();
                Intent intent = new Intent(applicationContext, NFCHomeActivity.class);
                intent.putExtra("WASHER_TYPE", "washer");
                intent.putExtra("APPLIANCE_UID", applianceWasher.uid);
                return intent;
            }

        } else if (connType.equalsIgnoreCase(CONN_DUAL)) {
            /* DUAL MODE */

            if (applianceType.equalsIgnoreCase("washer")) {
                return new Intent(applicationContext, Utility.detectPhone(WSHR_00_ShowSelectedWasherDualTech.class, WSHR_00_ShowSelectedWasherDualTechPhone.class, getActivity()));

            } else if (applianceType.equalsIgnoreCase("washer_dryer")) {
                return new Intent(applicationContext, Utility.detectPhone(WSHR_00_ShowSelectedWasherDryerDualTech.class, WSHR_00_ShowSelectedWasherDryerDualTechPhone.class, getContext()));

            }
        }  else if (connType.equalsIgnoreCase(CONN_WIFIBLE) && (applianceType.equalsIgnoreCase("washer") || applianceType.equalsIgnoreCase("washer_dryer"))) {
            // Phones get AbWasherHomeActivity, other devices the landscape variant.
            return new Intent(applicationContext, Utility.isPhone(getActivity())?AbWasherHomeActivity.class: AbWasherHomeLandscapeActivity.class);
        }

        // Anything not returned above ends here. Example: Jinling "washer" with key "wifi" matches
        // none of nfc, dual or wifible, so it opens WSHR_00_ShowSelectedWasher or its phone
        // variant; "washer_dryer" reaching this point yields null.
        if (applianceType.equalsIgnoreCase("washer")) {
            return new Intent(getActivity().getApplicationContext(), Utility.detectPhone(WSHR_00_ShowSelectedWasher.class, WSHR_00_ShowSelectedWasherPhone.class, getContext()));
        } else if (applianceType.equalsIgnoreCase("washer_dryer")) { }

        return null;
    }

    /**
     * Based on the connType, the method detect the correct activity to start for a dish washer demo.
     */

    private Intent getIntentForDemoDishWasher(String connType) {

        Context applicationContext = CandyApplication.getAppContext();

        // NFC and Wi-Fi each pick a device-specific class, CONN_WIFIBLE opens
        // HNautilusWasherHomeActivity, and CONN_DUAL or any other key returns null.
        if (connType.equalsIgnoreCase(CONN_NFC)) {
            return new Intent(applicationContext, Utility.detectPhone(DSWH_NFC_00_ShowSelectedDishwasher.class, DSHW_NFC_00_ShowSelectedDishWasherPhone.class, getActivity()));

        } else if (connType.equalsIgnoreCase(CONN_WIFI)) {
            return new Intent(applicationContext, Utility.detectPhone(DISH_00_ShowSelectedDishWasher.class, DISH_00_ShowSelectedDishWasherPhone.class, getActivity()));

        }  else if (connType.equalsIgnoreCase(CONN_WIFIBLE)) {
            return new Intent(getActivity().getApplicationContext(), HNautilusWasherHomeActivity.class);
        }

        return null;
    }

    /**
     * Based on the connType, the method detect the correct activity to start for a fridge demo.
     */

    private Intent getIntentForDemoFridge(String connType) {

        Context applicationContext = CandyApplication.getAppContext();

        Intent intent = null;
        // NFC uses the legacy screens. Wi-Fi and dual both open the fridge module's HomeActivity,
        // named in full to tell it apart from the imported HomeActivity, and pass the uid of
        // getFridge or getFridgeDual respectively.
        if (connType.equalsIgnoreCase(CONN_NFC)) {
            intent = new Intent(applicationContext, Utility.detectPhone(FRDG_NFC_00_ShowSelectedFridge.class, FRDG_NFC_00_ShowSelectedFridgePhone.class, getActivity()));

        } else if (connType.equalsIgnoreCase(CONN_WIFI)) {
            CandyAppliance appliance = CandyDataManager.getInstance().getFridge();
            intent = new Intent(getActivity().getApplicationContext(), it.pelralix.core.fridge.ui.home.HomeActivity.class);
            intent.putExtra("APPLIANCE_UID", appliance.uid);

        }  else if (connType.equalsIgnoreCase(CONN_DUAL)) {
            CandyAppliance applianceFridge = CandyDataManager.getInstance().getFridgeDual();

            intent = new Intent(getActivity().getApplicationContext(), it.pelralix.core.fridge.ui.home.HomeActivity.class);
            intent.putExtra("APPLIANCE_UID", applianceFridge.uid);
        }

        // Stays null for any key other than nfc, wifi or dual.
        return intent;
    }

    /**
     * Based on the connType, the method detect the correct activity to start for a tumble dryer demo.
     */

    private Intent getIntentForDemoTumbleDryer(String connType) {

        Context applicationContext = CandyApplication.getAppContext();

        // Every key other than nfc or dual, which here means wifi and wifible, goes to the else
        // branch.
        if (connType.equalsIgnoreCase(CONN_NFC)) {
            return new Intent(applicationContext, Utility.detectPhone(TMBD_NFC_00_ShowSelectedTumbleDryer.class, TMBD_NFC_00_ShowSelectedTumbleDryerPhone.class, getActivity()));

        } else if (connType.equalsIgnoreCase(CONN_DUAL)) {
            return new Intent(applicationContext, Utility.detectPhone(TMBL_00_ShowSelectedTumbleDryerDualTech.class, TMBL_00_ShowSelectedTumbleDryerDualTechPhone.class, getActivity()));

        } else {
            /* WiFi: the appliance starts its own activity */
            CandyTumbleDryerDualTechAxi td = CandyDataManager.getInstance().getAxiBravaTumbleDryerDualTech();
            // The appliance starts its own screen, and null is returned in both cases, so
            // startDemoActivity neither starts nor finishes an activity.
            if (td != null)
                td.startActivityTD();
            else
                return null;
        }

        return null;
    }

    /**
     * Based on the connType and the oven model, the method detect the correct activity to start for a oven demo.
     */

    private Intent getIntentForDemoOven(String applianceType, String connType) {

        Context applicationContext = CandyApplication.getAppContext();

        // Repeats the singleton writes already made by startDemoActivity, with the same values.
        CandyApplication.getInstance().connTypeDemo = connType;
        CandyApplication.getInstance().applianceTypeDemo = applianceType;
        CandyAppliance oven = CandyDataManager.getInstance().getOven();
        // With no oven in the data manager no intent is made and the current screen stays.
        if (oven == null) {
            return null;
        }

        // The new-UI HomeActivity and the legacy oven screens both get the oven's uid under
        // APPLIANCE_UID.
        if (CandyOven.isNewOven(oven.interfaceType)) {

            Intent intent = new Intent(applicationContext, it.pelralix.core.oven.ui.activities.HomeActivity.class);
            intent.putExtra("APPLIANCE_UID", oven.uid);
            return intent;

        } else {

            Intent intent = new Intent(applicationContext, Utility.detectPhone(OVEN_00_ShowSelectedOven.class, OVEN_00_ShowSelectedOvenPhone.class, getActivity()));
            intent.putExtra("APPLIANCE_UID", oven.uid);
            return intent;
        }
    }

    /**
     * Based on the connType, the method detect the correct activity to start for a vacuum demo.
     */

    private Intent getIntentForDemoVacuumCleaner(String connType) {

        Context applicationContext = CandyApplication.getAppContext();
        // The vacuum screen builds its own intent from the chosen interface key.
        return VC_00_ShowSelectedVacuum.getStartIntent(applicationContext, connType);
    }

    /**
     * Depending on the appliance selected with key
     * the method returns the labels of the available connections
     * that can be used for the demo of this appliance
     */

    private String[] getConnectionsLabels(String key) {
        String[] connections;

        // Each label array here must stay index-aligned with the key array getConnectionsKeys
        // builds for the same key and brand. Example: on Hoover the labels Bianca, NFC, Dual Tech
        // pair with wifible, nfc, dual.
        if (CandyWasher.isWasherFamily(key)) {

            // Brand checks are tried in order, so a context that passes more than one check takes
            // the first branch that matches.
            if (CandyApplication.isHoover(getContext()))
                connections = new String[]{getContext().getString(R.string.CNY_BIANCA),getContext().getString(R.string.NFC_GEN_NFC), getContext().getString(R.string.ESY_ENR_TECH_NAME_DUAL_TECH)};
            else if (CandyApplication.isJinling(getContext()))
                connections = key.equalsIgnoreCase("washer_dryer")
                        ? new String[]{getContext().getString(R.string.ESY_ENR_TECH_NAME_DUAL_TECH)}
                        : new String[]{getContext().getString(R.string.NFC_GEN_NFC), getContext().getString(R.string.NFC_GEN_WIFI)};
            else if (CandyApplication.isRosieres(getContext()))
                connections = new String[]{getContext().getString(R.string.ESY_ENR_TECH_NAME_DUAL_TECH)};
            else if (key.equalsIgnoreCase("washer_dryer"))
                connections = new String[]{getContext().getString(R.string.NFC_GEN_NFC), getContext().getString(R.string.ESY_ENR_TECH_NAME_DUAL_TECH), getContext().getString(R.string.WM_RAPIDO)};
            else
                connections = new String[]{getContext().getString(R.string.NFC_GEN_NFC), getContext().getString(R.string.ESY_ENR_TECH_NAME_DUAL_TECH), getContext().getString(R.string.WM_RAPIDO)};

        } else if (CandyDishWasher.isDishWasherFamily(key)) {

            if (CandyApplication.isRosieres(getContext()))
                connections = new String[]{getContext().getString(R.string.NFC_GEN_NFC), getContext().getString(R.string.NFC_DW_E_CONNECT)};
            else {
                if (CandyApplication.isHoover())
                    connections = new String[]{getContext().getString(R.string.NFC_GEN_NFC), getContext().getString(R.string.NFC_GEN_WIFI), getContext().getString(R.string.DW_AXI)};
                else
                    connections = new String[]{getContext().getString(R.string.NFC_GEN_NFC), getContext().getString(R.string.NFC_GEN_WIFI), getContext().getString(R.string.DW_BRAVA)};
            }

        } else if (CandyFridge.isFridgeFamily(key)) {

            // Outside Rosieres a fridge gets one "new UX" label, paired with the single key
            // CONN_WIFI.
            if (CandyApplication.isRosieres(getContext()))
                connections = new String[]{getContext().getString(R.string.NFC_GEN_NFC), getContext().getString(R.string.ESY_ENR_TECH_NAME_DUAL_TECH)};
            else
                connections= new String[]{getContext().getString(R.string.GEN_NEW_UX)};

        } else {

            // Used for any key outside the washer, dishwasher and fridge families.
            connections = new String[]{getContext().getString(R.string.NFC_GEN_NFC), getContext().getString(R.string.NFC_GEN_WIFI), getContext().getString(R.string.ESY_ENR_TECH_NAME_DUAL_TECH)};

        }

        return connections;
    }

    /**
     * Depending on the appliance selected with key
     * the method return the keys of the available connections
     * that can be used for the demo of this appliance
     */

    private String[] getConnectionsKeys(String key) {
        // Default for keys outside the three families; the tumble dryer, oven and vacuum flows
        // never call this and build their own key arrays.
        String[] connections = new String[]{CONN_NFC, CONN_WIFI};

        if (CandyWasher.isWasherFamily(key)) {

            // The branch order matches getConnectionsLabels so that the two arrays pair up index
            // by index.
            if (CandyApplication.isHoover(getContext()))
                connections = new String[]{CONN_WIFIBLE, CONN_NFC, CONN_DUAL};
            else if (CandyApplication.isJinling(getContext()))
                connections = key.equalsIgnoreCase("washer_dryer") ? new String[]{CONN_DUAL} : new String[]{CONN_NFC, CONN_WIFI};
            else if (CandyApplication.isRosieres(getContext()))
                connections = new String[]{CONN_DUAL};
            else if (key.equalsIgnoreCase("washer_dryer"))
                connections = new String[]{CONN_NFC, CONN_DUAL, CONN_WIFIBLE};
            else if (key.equalsIgnoreCase("washer"))
                connections = new String[]{CONN_NFC, CONN_DUAL, CONN_WIFIBLE};
            else
                connections = new String[]{CONN_NFC, CONN_WIFI, CONN_DUAL, CONN_WIFIBLE};

        } else if (CandyDishWasher.isDishWasherFamily(key)) {

            if (CandyApplication.isRosieres(getContext()))
                connections = new String[]{CONN_WIFI, CONN_WIFI};
            else {
                if (CandyApplication.isHoover())
                    connections = new String[]{CONN_NFC, CONN_WIFI, CONN_WIFIBLE};
                else
                    connections = new String[]{CONN_NFC, CONN_WIFI, CONN_WIFIBLE};
            }

        } else if (CandyFridge.isFridgeFamily(key)) {

            // Outside Rosieres the fridge has one key, yet it is reached through chooseFridgeType,
            // where the dialog is always shown.
            if (CandyApplication.isRosieres(getContext()))
                connections = new String[]{CONN_NFC, CONN_DUAL};
            else
                connections = new String[]{CONN_WIFI};

        }

        return connections;
    }
}
