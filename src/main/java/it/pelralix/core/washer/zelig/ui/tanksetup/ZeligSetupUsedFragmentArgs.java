/*
 * Holds the navigation arguments of the used-tank setup screen. There is a required non-null
 * washer uid, a required int tank and an optional singleSetup flag that defaults to false. All
 * values sit in one untyped map. The map is filled either by parsing a Bundle or SavedStateHandle,
 * which reject missing required keys, or by the Builder. The getters cast entries back out.
 * toBundle and toSavedStateHandle write them with singleSetup always present. equals, hashCode and
 * toString all read through the getters.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ZeligSetupUsedFragmentArgs implements NavArgs {
    /**
     * Keyed by the Bundle argument names. Values are a String, a boxed Integer and a boxed
     * Boolean.
     */
    private final HashMap arguments = new HashMap();

    private ZeligSetupUsedFragmentArgs() {
    }

    private ZeligSetupUsedFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ZeligSetupUsedFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ZeligSetupUsedFragmentArgs __result = new ZeligSetupUsedFragmentArgs();
        // Sets the class loader so the Bundle can unmarshal its values with this app's loader
        // before they are read.
        bundle.setClassLoader(ZeligSetupUsedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("washer_uid")) {
            String washerUid;
            washerUid = bundle.getString("washer_uid");
            // A key that is present but mapped to null is rejected just like a missing one, so
            // washer_uid is never null once parsed.
            if (washerUid == null) {
                throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("washer_uid", washerUid);
        } else {
            throw new IllegalArgumentException("Required argument \"washer_uid\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("tank")) {
            int tank;
            tank = bundle.getInt("tank");
            __result.arguments.put("tank", tank);
        } else {
            throw new IllegalArgumentException("Required argument \"tank\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("singleSetup")) {
            boolean singleSetup;
            singleSetup = bundle.getBoolean("singleSetup");
            __result.arguments.put("singleSetup", singleSetup);
        } else {
            // A missing singleSetup gets an explicit false, so getSingleSetup on a parsed instance
            // never unboxes null.
            __result.arguments.put("singleSetup", false);
        }
        return __result;
    }

    @NonNull
    public static ZeligSetupUsedFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        ZeligSetupUsedFragmentArgs __result = new ZeligSetupUsedFragmentArgs();
        if (savedStateHandle.contains("washer_uid")) {
            String washerUid;
            // SavedStateHandle.get is generic. The unboxing casts here and below throw if a stored
            // value is null or of another type.
            washerUid = savedStateHandle.get("washer_uid");
            if (washerUid == null) {
                throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("washer_uid", washerUid);
        } else {
            throw new IllegalArgumentException("Required argument \"washer_uid\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("tank")) {
            int tank;
            tank = savedStateHandle.get("tank");
            __result.arguments.put("tank", tank);
        } else {
            throw new IllegalArgumentException("Required argument \"tank\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("singleSetup")) {
            boolean singleSetup;
            singleSetup = savedStateHandle.get("singleSetup");
            __result.arguments.put("singleSetup", singleSetup);
        } else {
            __result.arguments.put("singleSetup", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWasherUid() {
        // Every creation path stores washer_uid: parsing, both Builder constructors and the copy
        // in build.
        return (String) arguments.get("washer_uid");
    }

    @SuppressWarnings("unchecked")
    public int getTank() {
        return (int) arguments.get("tank");
    }

    @SuppressWarnings("unchecked")
    public boolean getSingleSetup() {
        // Unboxes the stored Boolean, so a singleSetup entry must exist. Parsing always adds one,
        // but the Builder adds one only through setSingleSetup. hashCode and toString also call
        // this.
        return (boolean) arguments.get("singleSetup");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // washer_uid and tank are always present, so both are written. The checks only guard the
        // map lookups.
        if (arguments.containsKey("washer_uid")) {
            String washerUid = (String) arguments.get("washer_uid");
            __result.putString("washer_uid", washerUid);
        }
        if (arguments.containsKey("tank")) {
            int tank = (int) arguments.get("tank");
            __result.putInt("tank", tank);
        }
        if (arguments.containsKey("singleSetup")) {
            boolean singleSetup = (boolean) arguments.get("singleSetup");
            __result.putBoolean("singleSetup", singleSetup);
        } else {
            // This writes the same false default that fromBundle applies, so a round trip through
            // a Bundle keeps the value.
            __result.putBoolean("singleSetup", false);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("washer_uid")) {
            String washerUid = (String) arguments.get("washer_uid");
            __result.set("washer_uid", washerUid);
        }
        if (arguments.containsKey("tank")) {
            int tank = (int) arguments.get("tank");
            __result.set("tank", tank);
        }
        if (arguments.containsKey("singleSetup")) {
            boolean singleSetup = (boolean) arguments.get("singleSetup");
            __result.set("singleSetup", singleSetup);
        } else {
            __result.set("singleSetup", false);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ZeligSetupUsedFragmentArgs that = (ZeligSetupUsedFragmentArgs) object;
        // Key presence is compared before values, so an absent entry never equals a present one.
        if (arguments.containsKey("washer_uid") != that.arguments.containsKey("washer_uid")) {
            return false;
        }
        if (getWasherUid() != null ? !getWasherUid().equals(that.getWasherUid()) : that.getWasherUid() != null) {
            return false;
        }
        if (arguments.containsKey("tank") != that.arguments.containsKey("tank")) {
            return false;
        }
        if (getTank() != that.getTank()) {
            return false;
        }
        if (arguments.containsKey("singleSetup") != that.arguments.containsKey("singleSetup")) {
            return false;
        }
        if (getSingleSetup() != that.getSingleSetup()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the usual 31-multiplier fold. For example, uid "a" (hash 97), tank 2 and
        // singleSetup true give ((31+97)*31+2)*31+1 = 123071.
        result = 31 * result + (getWasherUid() != null ? getWasherUid().hashCode() : 0);
        result = 31 * result + getTank();
        result = 31 * result + (getSingleSetup() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ZeligSetupUsedFragmentArgs{"
                + "washerUid=" + getWasherUid()
                + ", tank=" + getTank()
                + ", singleSetup=" + getSingleSetup()
                + "}";
    }

    /**
     * Collects arguments in its own map. build copies that map into a new instance, so later
     * setter calls do not change an instance already built.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from all entries of an existing instance, including singleSetup when it is
         * present.
         */
        public Builder(ZeligSetupUsedFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Takes the two required arguments. singleSetup stays absent until setSingleSetup is
         * called.
         */
        public Builder(@NonNull String washerUid, int tank) {
            // The @NonNull annotation is not checked at runtime, so null is rejected explicitly.
            if (washerUid == null) {
                throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("washer_uid", washerUid);
            this.arguments.put("tank", tank);
        }

        @NonNull
        public ZeligSetupUsedFragmentArgs build() {
            // The private constructor copies the map with putAll, so the result does not share
            // this builder's map.
            ZeligSetupUsedFragmentArgs result = new ZeligSetupUsedFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setWasherUid(@NonNull String washerUid) {
            if (washerUid == null) {
                throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("washer_uid", washerUid);
            return this;
        }

        @NonNull
        public Builder setTank(int tank) {
            this.arguments.put("tank", tank);
            return this;
        }

        @NonNull
        public Builder setSingleSetup(boolean singleSetup) {
            this.arguments.put("singleSetup", singleSetup);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getWasherUid() {
            return (String) arguments.get("washer_uid");
        }

        @SuppressWarnings("unchecked")
        public int getTank() {
            return (int) arguments.get("tank");
        }

        @SuppressWarnings("unchecked")
        public boolean getSingleSetup() {
            // Like the outer getter, this unboxes the entry and so needs setSingleSetup to have
            // been called or copied in.
            return (boolean) arguments.get("singleSetup");
        }
    }
}
