/*
 * Holds the library-wide state for the wine cooler screens in one lazily created instance: the
 * brand, context, appliance id, demo flag and the loaded typefaces. initAndStart must run first.
 * It records the brand and picks the appliance id, loads string resources and the brand's fonts
 * from the app assets, then hands the credentials and settings to StatusManager, and only after
 * that sets libraryInitialized. showWineCooler checks that flag before emitting the start event,
 * while getTheme, getCustomTF, isCandy and the getters read what initAndStart left behind.
 */
package com.example.wclibrary.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.example.wclibrary.R;
import com.example.wclibrary.models.Brand;
import com.example.wclibrary.models.CustomFontType;
import com.example.wclibrary.utils.DLog;
import com.example.wclibrary.utils.InterfaceSingleton;
import com.example.wclibrary.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class WineCoolerManager {

    /**
     * Created on the first getInstance call and kept for the life of the process; the constructor
     * is private, so getInstance is the only way to obtain it.
     */
    private static WineCoolerManager mInstance = null;
    /**
     * Defaults to the first Brand constant, so getTheme and isCandy answer even before
     * initAndStart replaces it.
     */
    private Brand mBrand = Brand.CANDY;
    private Context context;
    /**
     * Set only as the last step of initAndStart, after StatusManager.initialize returns; if any
     * earlier step throws it stays false and showWineCooler refuses to start.
     */
    public boolean libraryInitialized = false;
    private static final String TAG = WineCoolerManager.class.getName();

    /**
     * Static and shared through getApplianceId; in demo mode it holds a fixed demo id instead of
     * the id the caller passed.
     */
    private static String applianceId;
    /**
     * Asset paths per font type, read by initAndStart only when the brand is the default one.
     */
    private static HashMap<CustomFontType, String> fontMapping = new HashMap<>();
    private static HashMap<CustomFontType, String> fontMappingHoover = new HashMap<>();
    /**
     * Typefaces built from whichever mapping initAndStart chose; a later call overwrites entries
     * per key but never removes any.
     */
    private static Map<CustomFontType, Typeface> appAvailableFonts = new HashMap<>();
    private boolean isDemo;

    static {
        // Filled when the class loads, so these paths are ready before any initAndStart call.
        fontMappingHoover.put(CustomFontType.Regular, "fonts/Roboto-Regular.ttf");
        fontMappingHoover.put(CustomFontType.Bold, "fonts/Roboto-Bold.ttf");
    }

    public String getApplianceId() { return applianceId; }
    public Brand getBrand() {
        return mBrand;
    }

    /**
     * Maps each brand to its no-action-bar style resource; -1 is the only result that is not a
     * resource id and stands for a brand with no mapped style.
     */
    public int getTheme() {

        switch (mBrand) {
            case CANDY:
                return R.style.WC_Candy_NoActionBar;

            case HOOVER:
                return R.style.WC_Hoover_NoActionBar;

            default:
                return -1;
        }
    }

    public boolean isCandy() {
        return getBrand().equals(Brand.CANDY);
    }

    public boolean isDemo() {
        return isDemo;
    }

    private WineCoolerManager() {
        // Do nothing
    }

    public static WineCoolerManager getInstance() {

        if (mInstance == null) {
            mInstance = new WineCoolerManager();
        }

        return mInstance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Initializes the library for the given brand, loads its fonts and starts the status handling.
     *
     * @param applianceId Id of the appliance, replaced by a demo id when isDemo is true
     * @param helpRequestInterface Handler stored for the help requests
     * @param countryIso A string that identify the ISO format country
     * @param language A string that identify the ISO format language
     * @param region A string that identify the region of use
     */
    public void initAndStart(Context context,
                             boolean isWifiEnabled,
                             Brand brand,
                             final String applianceId,
                             String serverUrl,
                             String clientId,
                             String clientSecret,
                             OnTokenCallback onTokenCallback,
                             String appUUID,
                             String appClient,
                             String merchantID,
                             String clientSecretFSDP,
                             boolean isDemo,
                             int pollingInterval,
                             HelpRequestInterface helpRequestInterface,
                             String countryIso,
                             String language,
                             String region){

        InterfaceSingleton.setINSTANCE(helpRequestInterface);
        this.mBrand = brand;
        // isCandy reads mBrand, so this line must stay after the assignment above. For example,
        // isDemo true with the second brand yields that brand's demo id whatever applianceId was
        // passed.
        WineCoolerManager.applianceId = isDemo ? (isCandy() ? "CANDY_DEMO_APPLIANCE_ID" : "HOOVER_DEMO_APPLIANCE_ID") : applianceId;

        this.context = context;
        this.isDemo = isDemo;

        // String resources are loaded for the chosen brand before the status handling below is
        // started.
        StringUtils.initializeStringResourcesMap(context, brand);
        final AssetManager assetManager = context.getAssets();

        // Exactly one mapping is loaded per call: the first for the default brand, the second for
        // every other brand.
        if(mBrand == Brand.CANDY) {
            for (Map.Entry<CustomFontType, String> entry : fontMapping.entrySet()) {
                // createFromAsset throws when an asset path cannot be read, which aborts
                // initAndStart before libraryInitialized is set.
                appAvailableFonts.put(entry.getKey(), Typeface.createFromAsset(assetManager, entry.getValue()));
            }
        } else {
            for (Map.Entry<CustomFontType, String> entry : fontMappingHoover.entrySet()) {
                appAvailableFonts.put(entry.getKey(), Typeface.createFromAsset(assetManager, entry.getValue()));
            }
        }

        // Passes the static applianceId, not the parameter, so in demo mode the status handling
        // works on the demo id.
        StatusManager.initialize(context, isWifiEnabled, WineCoolerManager.applianceId, clientId, clientSecret, appUUID, appClient, merchantID, clientSecretFSDP, onTokenCallback, serverUrl, isDemo, pollingInterval, countryIso, language, region);
        libraryInitialized=true;
    }

    /**
     * Returns null for a type that was not loaded; for example, Italic is null when only Regular
     * and Bold came from the second mapping.
     */
    public static Typeface getCustomTF(CustomFontType fontType){
        return appAvailableFonts.get(fontType);
    }

    /**
     * Only emits the start event; before initialization it logs an error and does nothing else.
     */
    public void showWineCooler() {
        if (libraryInitialized) {
            WCLibraryEvents.emitStartMainActivity();
        } else {
            DLog.e(TAG, "Cannot display the Wine Cooler before the initialization is completed!");
        }
    }
}
