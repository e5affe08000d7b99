/*
 * Keeps one record per appliance of the last dryer program started and its options, in the default
 * Realm, keyed by ApplianceStatus.instance().id. getLastRunningProgram returns a detached copy or
 * null. updateLastRunningProgram loads or creates the record, fills it outside any transaction,
 * writes it back whole, and then notifies the UI status so observers see the new values.
 */
package com.alvaza.tdlibrary.realm;

import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.utils.ConversionUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

@SuppressWarnings("WeakerAccess")
public class LastRunningProgram extends RealmObject {
    /**
     * Holds the appliance id, so each appliance has at most one row.
     */
    @PrimaryKey
    private String id;
    /**
     * A linked Realm object, written together with this row by copyToRealmOrUpdate.
     */
    private DryerProgram dryerProgram;
    /**
     * Enum stored as a string through ConversionUtils.
     */
    private String dryerProgramUIType;
    private boolean anticreaseEnabled;
    private boolean bestironingEnabled;
    private String dryLevel;
    private int timingValue;
    private Date lastStart;

    /**
     * Returns a detached copy that stays readable after the Realm is closed, or null when this
     * appliance has no record.
     */
    public static LastRunningProgram getLastRunningProgram() {
        Realm realm = Realm.getDefaultInstance();
        LastRunningProgram realmResult = realm.where(LastRunningProgram.class)
                .equalTo("id", ApplianceStatus.instance().id)
                .findFirst();
        LastRunningProgram programToReturn;
        if (realmResult == null) {
            programToReturn = null;
        } else {
            programToReturn = realm.copyFromRealm(realmResult);
        }
        realm.close();
        return programToReturn;
    }

    public static void updateLastRunningProgram(
            DryerProgram dryerProgram,
            DryerProgramUIType dryerProgramUIType,
            boolean anticreaseEnabled,
            boolean bestironingEnabled,
            String dryLevel,
            int timingValue,
            Date lastStart) {
        
        Realm realm = Realm.getDefaultInstance();
        LastRunningProgram realmResult = realm.where(LastRunningProgram.class)
                .equalTo("id", ApplianceStatus.instance().id)
                .findFirst();
        LastRunningProgram lastRunningProgram;
        // The first start for an appliance creates a new unmanaged object carrying its id.
        if (realmResult == null) {
            lastRunningProgram = new LastRunningProgram(ApplianceStatus.instance().id);
        } else {
            // Detaching the stored row lets the setters below change it without a write
            // transaction.
            lastRunningProgram = realm.copyFromRealm(realmResult);
        }
        // Closing here is fine because the object being edited is unmanaged.
        realm.close();
        lastRunningProgram.setDryerProgram(dryerProgram);
        lastRunningProgram.setDryerProgramUIType(dryerProgramUIType);
        lastRunningProgram.setAnticreaseEnabled(anticreaseEnabled);
        lastRunningProgram.setBestironingEnabled(bestironingEnabled);
        lastRunningProgram.setDryLevel(dryLevel);
        lastRunningProgram.setTimingValue(timingValue);
        lastRunningProgram.setLastStart(lastStart);
        storeOrUpdate(lastRunningProgram);
        // Notifies only after the write has committed, so observers read the updated row.
        ApplianceStatus.instance().uiStatus.notifyChange();
    }

    /**
     * Replaces every field of the row with the same id, or inserts it when absent.
     */
    private static void storeOrUpdate(LastRunningProgram lastRunningProgram) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(lastRunningProgram);
        realm.commitTransaction();
        realm.sharedRealm.refresh();
        realm.close();
    }

    /**
     * Public no-argument constructor, which Realm requires to create instances.
     */
    public LastRunningProgram(){}

    /**
     * Used only when no row exists yet, to set the key.
     */
    private LastRunningProgram(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DryerProgram getDryerProgram() {
        return dryerProgram;
    }

    public void setDryerProgram(DryerProgram dryerProgram) {
        this.dryerProgram = dryerProgram;
    }

    /**
     * Converts the stored string back to the enum on each call.
     */
    public DryerProgramUIType getDryerProgramUIType() {
        return  ConversionUtils.stringToDryerProgramUIType(dryerProgramUIType);
    }

    public void setDryerProgramUIType(DryerProgramUIType dryerProgramUIType) {
        this.dryerProgramUIType = ConversionUtils.dryerProgramUITypeToString(dryerProgramUIType);
    }

    public boolean isAnticreaseEnabled() {
        return anticreaseEnabled;
    }

    public boolean isBestironingEnabled() {
        return bestironingEnabled;
    }

    public void setAnticreaseEnabled(boolean anticreaseEnabled) {
        this.anticreaseEnabled = anticreaseEnabled;
    }

    public void setBestironingEnabled(boolean bestironingEnabled) {
        this.bestironingEnabled = bestironingEnabled;
    }

    public String getDryLevel() {
        return dryLevel;
    }

    public void setDryLevel(String dryLevel) {
        this.dryLevel = dryLevel;
    }

    public int getTimingValue() {
        return timingValue;
    }

    public void setTimingValue(int timingValue) {
        this.timingValue = timingValue;
    }

    public void setLastStart(Date lastStart) {
        this.lastStart = lastStart;
    }

    public Date getLastStart() {
        return lastStart;
    }
}
