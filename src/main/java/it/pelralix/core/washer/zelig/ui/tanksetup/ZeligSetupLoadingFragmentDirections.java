/*
 * Builds the navigation requests that leave the setup loading screen for three destinations:
 * instructions, done and used. The done route carries no arguments and returns a plain action-only
 * request. The other two routes have request classes that keep their arguments in a string-keyed
 * map, take the required values through a private constructor reached from the static factories,
 * and allow changes through chaining setters. getArguments turns the map into the Bundle handed to
 * the destination, and getActionId gives the action resource; equals and hashCode cover every
 * argument plus that id.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import it.pelralix.core.R;

import java.util.HashMap;

public class ZeligSetupLoadingFragmentDirections {
    /**
     * The private constructor leaves the class stateless and reachable only through its static
     * factories.
     */
    private ZeligSetupLoadingFragmentDirections() {
    }

    /**
     * Parameter order here is washerUid, tank, tankSerial, unlike
     * ZeligSetupLoadingFragmentArgs.Builder, which takes tankSerial, washerUid, tank. Both strings
     * have the same type, so a swapped call still compiles.
     */
    @NonNull
    public static ActionZeligSetupLoadingFragmentToZeligSetupInstructionsFragment actionZeligSetupLoadingFragmentToZeligSetupInstructionsFragment(
            @NonNull String washerUid, int tank, @NonNull String tankSerial) {
        return new ActionZeligSetupLoadingFragmentToZeligSetupInstructionsFragment(washerUid, tank, tankSerial);
    }

    /**
     * The done destination takes no arguments, so only the fixed action id is sent.
     */
    @NonNull
    public static NavDirections actionZeligSetupLoadingFragmentToZeligSetupDoneFragment() {
        return new ActionOnlyNavDirections(R.id.action_zeligSetupLoadingFragment_to_zeligSetupDoneFragment);
    }

    /**
     * Requires only washerUid and tank; singleSetup can be chained on afterwards with
     * setSingleSetup.
     */
    @NonNull
    public static ActionZeligSetupLoadingFragmentToZeligSetupUsedFragment actionZeligSetupLoadingFragmentToZeligSetupUsedFragment(
            @NonNull String washerUid, int tank) {
        return new ActionZeligSetupLoadingFragmentToZeligSetupUsedFragment(washerUid, tank);
    }

    /**
     * Request for the instructions route; it carries washer_uid, tank, tankSerial and the optional
     * singleSetup.
     */
    public static class ActionZeligSetupLoadingFragmentToZeligSetupInstructionsFragment implements NavDirections {
        /**
         * Keys are the destination's argument names and values are boxed; each getter casts to the
         * type stored under its key, so setters must keep those types.
         */
        private final HashMap arguments = new HashMap();

        /**
         * washerUid is checked and stored first, then tank, then tankSerial is checked; a throw
         * here discards the whole object, so no partly filled request escapes.
         */
        private ActionZeligSetupLoadingFragmentToZeligSetupInstructionsFragment(@NonNull String washerUid, int tank, @NonNull String tankSerial) {
            if (washerUid == null) {
                throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("washer_uid", washerUid);
            this.arguments.put("tank", tank);
            if (tankSerial == null) {
                throw new IllegalArgumentException("Argument \"tankSerial\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tankSerial", tankSerial);
        }

        /**
         * Rejects null so the washer_uid entry stays non-null, and getArguments never writes a
         * null string for it.
         */
        @NonNull
        public ActionZeligSetupLoadingFragmentToZeligSetupInstructionsFragment setWasherUid(@NonNull String washerUid) {
            if (washerUid == null) {
                throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("washer_uid", washerUid);
            return this;
        }

        /**
         * No range check: the int is stored and later written to the Bundle as given.
         */
        @NonNull
        public ActionZeligSetupLoadingFragmentToZeligSetupInstructionsFragment setTank(int tank) {
            this.arguments.put("tank", tank);
            return this;
        }

        /**
         * singleSetup has no constructor parameter; until this is called, the key is absent and
         * getArguments writes false for it.
         */
        @NonNull
        public ActionZeligSetupLoadingFragmentToZeligSetupInstructionsFragment setSingleSetup(boolean singleSetup) {
            this.arguments.put("singleSetup", singleSetup);
            return this;
        }

        /**
         * Same null rule as the constructor, so tankSerial remains non-null after any number of
         * calls.
         */
        @NonNull
        public ActionZeligSetupLoadingFragmentToZeligSetupInstructionsFragment setTankSerial(@NonNull String tankSerial) {
            if (tankSerial == null) {
                throw new IllegalArgumentException("Argument \"tankSerial\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tankSerial", tankSerial);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Builds a new Bundle on every call, so changing the returned Bundle does not change
            // this request. The required keys are written when present, which the constructor
            // guarantees, and singleSetup is always written.
            Bundle __result = new Bundle();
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
                __result.putBoolean("singleSetup", false);
            }
            if (arguments.containsKey("tankSerial")) {
                String tankSerial = (String) arguments.get("tankSerial");
                __result.putString("tankSerial", tankSerial);
            }
            return __result;
        }

        /**
         * Names the graph action that leads to the instructions destination; the navigator pairs
         * it with the Bundle from getArguments.
         */
        @Override
        public int getActionId() {
            return R.id.action_zeligSetupLoadingFragment_to_zeligSetupInstructionsFragment;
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
            return (boolean) arguments.get("singleSetup");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTankSerial() {
            return (String) arguments.get("tankSerial");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionZeligSetupLoadingFragmentToZeligSetupInstructionsFragment that = (ActionZeligSetupLoadingFragmentToZeligSetupInstructionsFragment) object;
            // For each argument in constructor order, key presence is compared first and then the
            // value. The action id is compared last.
            if (arguments.containsKey("washer_uid") != that.arguments.containsKey("washer_uid")) {
                return false;
            }
            // Null-tolerant string comparison; with both sides non-null it uses String.equals.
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
            if (arguments.containsKey("tankSerial") != that.arguments.containsKey("tankSerial")) {
                return false;
            }
            if (getTankSerial() != null ? !getTankSerial().equals(that.getTankSerial()) : that.getTankSerial() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Each field folds as result = 31 * result + field. With washerUid hash w, tank 2,
            // singleSetup false, tankSerial hash s and action id a this gives ((((31 + w) * 31 +
            // 2) * 31 + 0) * 31 + s) * 31 + a, wrapping on int overflow.
            int result = 1;
            result = 31 * result + (getWasherUid() != null ? getWasherUid().hashCode() : 0);
            result = 31 * result + getTank();
            result = 31 * result + (getSingleSetup() ? 1 : 0);
            result = 31 * result + (getTankSerial() != null ? getTankSerial().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prefixes the action id, then prints each argument through its getter, so washer_uid
            // appears as washerUid.
            return "ActionZeligSetupLoadingFragmentToZeligSetupInstructionsFragment(actionId=" + getActionId() + "){"
                    + "washerUid=" + getWasherUid()
                    + ", tank=" + getTank()
                    + ", singleSetup=" + getSingleSetup()
                    + ", tankSerial=" + getTankSerial()
                    + "}";
        }
    }

    /**
     * Request for the used route; it follows the same pattern as the instructions request without
     * tankSerial, carrying washer_uid, tank and the optional singleSetup.
     */
    public static class ActionZeligSetupLoadingFragmentToZeligSetupUsedFragment implements NavDirections {
        /**
         * Holds this request's own arguments; keys and boxed value types follow the same rules as
         * the instructions request.
         */
        private final HashMap arguments = new HashMap();

        /**
         * washerUid is checked before anything is stored, so a null value leaves no partly built
         * request; tank is taken as any int.
         */
        private ActionZeligSetupLoadingFragmentToZeligSetupUsedFragment(@NonNull String washerUid, int tank) {
            if (washerUid == null) {
                throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("washer_uid", washerUid);
            this.arguments.put("tank", tank);
        }

        /**
         * Rejects null so getArguments always copies a non-null washer_uid.
         */
        @NonNull
        public ActionZeligSetupLoadingFragmentToZeligSetupUsedFragment setWasherUid(@NonNull String washerUid) {
            if (washerUid == null) {
                throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("washer_uid", washerUid);
            return this;
        }

        @NonNull
        public ActionZeligSetupLoadingFragmentToZeligSetupUsedFragment setTank(int tank) {
            this.arguments.put("tank", tank);
            return this;
        }

        /**
         * Optional; when never called, getArguments writes false under singleSetup.
         */
        @NonNull
        public ActionZeligSetupLoadingFragmentToZeligSetupUsedFragment setSingleSetup(boolean singleSetup) {
            this.arguments.put("singleSetup", singleSetup);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Returns a fresh Bundle per call with washer_uid and tank when present, and
            // singleSetup always, false by default.
            Bundle __result = new Bundle();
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
                __result.putBoolean("singleSetup", false);
            }
            return __result;
        }

        /**
         * Names the graph action that leads to the used destination.
         */
        @Override
        public int getActionId() {
            return R.id.action_zeligSetupLoadingFragment_to_zeligSetupUsedFragment;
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
            return (boolean) arguments.get("singleSetup");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionZeligSetupLoadingFragmentToZeligSetupUsedFragment that = (ActionZeligSetupLoadingFragmentToZeligSetupUsedFragment) object;
            // Same presence-then-value comparison as the instructions request, over washer_uid,
            // tank and singleSetup, then the action id.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With washerUid hash w, tank 1, singleSetup true and action id a this gives (((31 +
            // w) * 31 + 1) * 31 + 1) * 31 + a, in int arithmetic that wraps on overflow.
            int result = 1;
            result = 31 * result + (getWasherUid() != null ? getWasherUid().hashCode() : 0);
            result = 31 * result + getTank();
            result = 31 * result + (getSingleSetup() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id first and then each argument through its getter.
            return "ActionZeligSetupLoadingFragmentToZeligSetupUsedFragment(actionId=" + getActionId() + "){"
                    + "washerUid=" + getWasherUid()
                    + ", tank=" + getTank()
                    + ", singleSetup=" + getSingleSetup()
                    + "}";
        }
    }
}
