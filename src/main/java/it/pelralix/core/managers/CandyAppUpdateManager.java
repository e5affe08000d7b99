/*
 * Runs one-off maintenance after the app version changes. isUpdatedVersion compares the stored
 * version with the running one. performUpdateActions clears cached timestamps for specific brand
 * builds, wipes demo data, then stores the running version so later checks report no change.
 * Neither method calls the other, so callers decide when the actions run.
 */
package it.pelralix.core.managers;

import android.content.Context;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.persistence.Persistence;

public class CandyAppUpdateManager {

    private Context ctx;
    private static final String APP_VERSION = "app.version";
    private static CandyAppUpdateManager instance;

    public CandyAppUpdateManager(Context ctx){
        this.ctx = ctx.getApplicationContext();
    }

    public static CandyAppUpdateManager with(Context ctx){
        if(instance == null){
            instance = new CandyAppUpdateManager(ctx);
        }
        return instance;
    }

    public static boolean isUpdatedVersion(Context ctx){

        final String appVersion = CandyPreferencesManager.getString(CandyPreferencesManager.APP_VERSION);
        // No stored version, as on a first install, counts as updated.
        if(appVersion==null)return true;
        final String currentVersion = Utility._getVersion(ctx);
        return !currentVersion.equals(appVersion);
    }

    public void performUpdateActions(){

        String brand = CandyApplication.getBrand(ctx);

        boolean isCandy = CandyApplication.isCandy(brand);
        boolean isHoover = CandyApplication.isHoover(brand);

        String currentVersion = Utility._getVersion(ctx);

        try{
            // && binds tighter than ||, so each version string resets the dishwasher,
            // washer-favourite and oven-favourite timestamps only together with its own brand.
            if (isCandy && currentVersion.equals("1.6.2(16)") ||
                    isHoover && currentVersion.equals("1.3.1(9)")) {
                CandyDataManager.clearDishwasherCacheTimestamp(ctx);
                CandyDataManager.clearWasherFavsTimestamp(ctx);
                CandyDataManager.clearOvenFavsTimestamp(ctx);
            }

            // Demo installs lose their logged-in data, demo database content and demo marker file,
            // and the demo flag is cleared; an exception from either block is swallowed and the
            // version is still saved afterwards.
            if(CandyApplication.isDemo(instance.ctx)){
                Persistence.clearForLogout(instance.ctx);
                CandyDataManager.resetDatabaseForDemo(instance.ctx);
                CandyStringUtility.deleteFileWithName("demo.version", instance.ctx);
                Utility.markAsDemo(false, instance.ctx);
            }

        } catch (Exception e){}

        // after upgrade save current version
        CandyPreferencesManager.putString(CandyPreferencesManager.APP_VERSION, currentVersion);
    }

}
