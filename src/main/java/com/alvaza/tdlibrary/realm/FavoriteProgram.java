/*
 * Stores a user's favourite dryer programs in the default Realm, each tagged with the id of the
 * appliance current when it was saved. The static helpers open a Realm instance, run one read or
 * write, and close it. Reads return detached copies, so results stay usable after close. Every
 * lookup, listing and delete filters on ApplianceStatus.instance().id, so favourites saved under
 * another appliance are invisible to these helpers.
 */
package com.alvaza.tdlibrary.realm;

import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.utils.ConversionUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class FavoriteProgram extends RealmObject {

    /**
     * Indexed because every query in this class filters on it.
     */
    @Index
    private String applianceId;
    /**
     * As the primary key it is unique across all appliances, so storing the same key under another
     * appliance replaces that row and moves it.
     */
    @PrimaryKey
    private String composedPrimaryKey;

    /**
     * createOrUpdateFavoriteProgram never sets this, so rows written through it hold 0.
     */
    private int count;

    private String ProgramId;
    private String recipeId;

    /**
     * Kept as a string because Realm stores it that way; the getter and setter convert to and from
     * the enum with ConversionUtils.
     */
    private String PrivateProgramType;

    private String Dry_Level;
    private String Time_Value;

    private boolean anticreaseEnabled;
    private boolean bestironingEnabled;


    public String getComposedPrimaryKey() {
        return composedPrimaryKey;
    }

    public void setComposedPrimaryKey(String composedPrimaryKey) {
        this.composedPrimaryKey = composedPrimaryKey;
    }

    public String getProgramId() {
        return ProgramId;
    }

    public void setProgramId(String programId) {
        ProgramId = programId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public DryerProgramUIType getPrivateProgramType() {
        return ConversionUtils.stringToDryerProgramUIType(PrivateProgramType);
    }

    public void setPrivateProgramType(DryerProgramUIType privateProgramType) {
        this.PrivateProgramType = ConversionUtils.dryerProgramUITypeToString(privateProgramType);
    }

    public String getDry_Level() {
        return Dry_Level;
    }

    public void setDry_Level(String dry_Level) {
        Dry_Level = dry_Level;
    }

    public String getTime_Value() {
        return Time_Value;
    }

    public void setTime_Value(String time_Value) {
        Time_Value = time_Value;
    }

    public String getApplianceId() {
        return applianceId;
    }

    public void setApplianceId(String applianceId) {
        this.applianceId = applianceId;
    }

    public boolean isAnticreaseEnabled() {
        return anticreaseEnabled;
    }

    public void setAnticreaseEnabled(boolean anticreaseEnabled) {
        this.anticreaseEnabled = anticreaseEnabled;
    }

    public boolean isBestironingEnabled() {
        return bestironingEnabled;
    }

    public void setBestironingEnabled(boolean bestironingEnabled) {
        this.bestironingEnabled = bestironingEnabled;
    }

    /**Realm operations*/
    public static void storeOrUpdateInFavorites(FavoriteProgram favoriteProgram) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(favoriteProgram);
        realm.commitTransaction();
        realm.sharedRealm.refresh();
        realm.close();
    }

    /**
     * Returns detached copies of the current appliance's favourites, capped at five, in the
     * query's unsorted order.
     */
    public static List<FavoriteProgram> getFavoritePrograms() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<FavoriteProgram> query = realm.where(FavoriteProgram.class);
        RealmResults<FavoriteProgram> realmResult = query.equalTo("applianceId", ApplianceStatus.instance().id).findAll();
        List<FavoriteProgram> result = new LinkedList<>();
        for (FavoriteProgram favoriteProgram: realmResult) {
            // Copying detaches each object so it can still be read after the Realm is closed
            // below.
            result.add(realm.copyFromRealm(favoriteProgram));
        }
        // Keeps at most the first five copies: eight matches give five, three give three; with no
        // matches the empty list is returned unchanged.
        if (realmResult.size() != 0) {
            List<FavoriteProgram> firstFiveResult = new ArrayList<>();
            for (int i = 0; i < realmResult.size() && i != 5; i++){
                firstFiveResult.add(result.get(i));
            }
            result = firstFiveResult;
        }
        realm.close();
        return result;
    }

    /**
     * Does a full lookup and copy just to test for presence.
     */
    public static boolean isFavoriteProgram(String composedPrimaryKey) {
        FavoriteProgram favoriteProgram = getFavoriteProgramForID(composedPrimaryKey);
        return favoriteProgram != null;
    }

    /**
     * Matches both the key and the current appliance id, so a row whose key matches but which
     * belongs to another appliance yields null.
     */
    public static FavoriteProgram getFavoriteProgramForID(String composedPrimaryKey) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<FavoriteProgram> query = realm.where(FavoriteProgram.class);
        FavoriteProgram realmResult = query
                .equalTo("composedPrimaryKey", composedPrimaryKey)
                .equalTo("applianceId", ApplianceStatus.instance().id)
                .findFirst();
        if (realmResult ==  null) {
            realm.close();
            return null;
        } else {
            FavoriteProgram favoriteProgram = realm.copyFromRealm(realmResult);
            realm.close();
            return favoriteProgram;
        }
    }

    /**
     * Builds a fresh object tagged with the current appliance id. Because the whole row is
     * replaced, fields not passed here, such as count, go back to their defaults on update.
     */
    public static void createOrUpdateFavoriteProgram(
            String composedPrimaryKey,
            String recipeId,
            String programId,
            DryerProgramUIType privateProgramType,
            String dry_Level,
            String time_Value,
            boolean anticreaseEnabled,
            boolean bestironingEnabled)
    {
        FavoriteProgram favoriteProgram = new FavoriteProgram();
        favoriteProgram.setComposedPrimaryKey(composedPrimaryKey);
        favoriteProgram.setRecipeId(recipeId);
        favoriteProgram.setProgramId(programId);
        favoriteProgram.setPrivateProgramType(privateProgramType);
        favoriteProgram.setDry_Level(dry_Level);
        favoriteProgram.setTime_Value(time_Value);
        favoriteProgram.setAnticreaseEnabled(anticreaseEnabled);
        favoriteProgram.setBestironingEnabled(bestironingEnabled);
        favoriteProgram.setApplianceId(ApplianceStatus.instance().id);

        storeOrUpdateInFavorites(favoriteProgram);
    }

    public static void deleteFavoriteProgramForID(String composedPrimaryKey) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmQuery<FavoriteProgram> query = realm.where(FavoriteProgram.class);
        FavoriteProgram realmResult = query
                .equalTo("composedPrimaryKey", composedPrimaryKey)
                .equalTo("applianceId", ApplianceStatus.instance().id)
                .findFirst();
        // A missing row is skipped, and the transaction still commits with no change.
        if (realmResult != null)
            realmResult.deleteFromRealm();
        realm.sharedRealm.refresh();
        realm.commitTransaction();
        realm.close();
    }
}
