/*
 * Keeps the user's chosen dryer program settings as one Realm record per appliance, keyed by the
 * appliance id held in ApplianceStatus. Reads hand back a detached copy, so callers can use it
 * after the Realm is closed. An update loads or creates that record, sets every field on an
 * unmanaged object, writes it back through storeOrUpdate and then notifies the UI status. The UI
 * type is stored as a string and converted on each access, and both delayed-start dates read as
 * the current time while delayed start is off.
 */
package com.alvaza.tdlibrary.realm;

import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.utils.ConversionUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class UserSelectedProgram extends RealmObject {

    /**
     * Always set to ApplianceStatus.instance().id, so each appliance has at most one record, and
     * copyToRealmOrUpdate uses this key to overwrite it.
     */
    @PrimaryKey
    private String id;
    private DryerProgram dryerProgram;
    /**
     * Kept as a string; the getter and setter convert it to and from the enum through
     * ConversionUtils.
     */
    private String dryerProgramUIType;
    private boolean anticreaseEnabled;
    private boolean bestironingEnabled;
    private String dryLevel;
    private int timingValue;
    private boolean useDelayedStart;
    private Date dateOfEstablishedFutureDate;
    private Date futureStartDate;

    /**
     * Public no-argument constructor that Realm needs in order to build instances.
     */
    public UserSelectedProgram() {}

    private UserSelectedProgram(String id) {
        this.id = id;
    }

    public static UserSelectedProgram getUserSelectedProgram() {
        Realm realm = Realm.getDefaultInstance();
        // Returns null when no record exists yet for the current appliance id.
        UserSelectedProgram userSelectedProgram = realm.where(UserSelectedProgram.class).equalTo("id", ApplianceStatus.instance().id).findFirst();
        if (userSelectedProgram != null) {
            // Detaching is what makes the object readable after realm.close() below; a managed
            // result would become invalid once the Realm closes.
            userSelectedProgram = realm.copyFromRealm(userSelectedProgram);
        }

        realm.close();

        return userSelectedProgram;
    }

    public static void updateUserSelectedProgram(
            DryerProgram dryerProgram,
            DryerProgramUIType dryerProgramUIType,
            boolean anticreaseEnabled,
            boolean bestironingEnabled,
            String dryLevel,
            int timingValue,
            boolean useDelayedStart,
            Date dateOfEstablishedFutureDate,
            Date futureStartDate) {

        Realm realm = Realm.getDefaultInstance();

        // Either a fresh unmanaged object with the appliance id or a detached copy, so the setters
        // below can run without a write transaction on a closed Realm.
        UserSelectedProgram userSelectedProgram = realm.where(UserSelectedProgram.class).equalTo("id", ApplianceStatus.instance().id).findFirst();
        if (userSelectedProgram == null) {
            userSelectedProgram = new UserSelectedProgram(ApplianceStatus.instance().id);
        } else {
            userSelectedProgram = realm.copyFromRealm(userSelectedProgram);
        }

        realm.close();

        // Every field is overwritten, so values not passed in are not kept from the stored record.
        userSelectedProgram.setDryerProgram(dryerProgram);
        userSelectedProgram.setDryerProgramUIType(dryerProgramUIType);
        userSelectedProgram.setAnticreaseEnabled(anticreaseEnabled);
        userSelectedProgram.setBestironingEnabled(bestironingEnabled);
        userSelectedProgram.setDryLevel(dryLevel);
        userSelectedProgram.setTimingValue(timingValue);
        userSelectedProgram.setUseDelayedStart(useDelayedStart);
        userSelectedProgram.setDateOfEstablishedFutureDate(dateOfEstablishedFutureDate);
        userSelectedProgram.setFutureStartDate(futureStartDate);

        storeOrUpdate(userSelectedProgram);

        // Fired only after the commit, so listeners that read the record see the new values.
        ApplianceStatus.instance().uiStatus.notifyChange();
    }

    public static void storeOrUpdate(UserSelectedProgram userSelectedProgram) {

        // Get a realm instance for this thread
        Realm realm = Realm.getDefaultInstance();

        // Persist your data in a transaction
        realm.beginTransaction();

        // Inserts or replaces the row by primary key, and the object passed in stays unmanaged.
        realm.copyToRealmOrUpdate(userSelectedProgram);

        realm.commitTransaction();

        realm.sharedRealm.refresh();

        realm.close();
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

    public DryerProgramUIType getDryerProgramUIType() {
        return ConversionUtils.stringToDryerProgramUIType(dryerProgramUIType);
    }

    public void setDryerProgramUIType(DryerProgramUIType dryerProgramUIType) {
        this.dryerProgramUIType = ConversionUtils.dryerProgramUITypeToString(dryerProgramUIType);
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

    public boolean isUseDelayedStart() {
        return useDelayedStart;
    }

    public void setUseDelayedStart(boolean useDelayedStart) {
        this.useDelayedStart = useDelayedStart;
    }

    public Date getDateOfEstablishedFutureDate() {
        // With delayed start off, the stored value is ignored and a new Date for the current
        // moment is returned on each call. For example, a stored date with useDelayedStart false
        // still reads as now.
        return useDelayedStart ? dateOfEstablishedFutureDate : new Date();
    }

    public void setDateOfEstablishedFutureDate(Date dateOfEstablishedFutureDate) {
        this.dateOfEstablishedFutureDate = dateOfEstablishedFutureDate;
    }

    public Date getFutureStartDate() {
        // Follows the same rule: the stored start date only counts while delayed start is on.
        return useDelayedStart ? futureStartDate : new Date();
    }

    public void setFutureStartDate(Date futureStartDate) {
        this.futureStartDate = futureStartDate;
    }
}
