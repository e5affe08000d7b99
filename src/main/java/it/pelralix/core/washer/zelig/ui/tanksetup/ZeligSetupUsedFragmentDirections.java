/*
 * Builds the navigation action from the used-tank setup screen to the first-time setup screen. The
 * static factory takes the two required arguments, and the returned action can be adjusted by
 * chained setters. The navigation library reads the destination through getActionId. It reads the
 * arguments through getArguments, which writes singleSetup as false if it was never set. Equality
 * and hashing cover the action id as well as the arguments.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import it.pelralix.core.R;

import java.util.HashMap;

public class ZeligSetupUsedFragmentDirections {
    private ZeligSetupUsedFragmentDirections() {
    }

    /**
     * Delegates to the private constructor, which rejects a null washerUid.
     */
    @NonNull
    public static ActionZeligSetupUsedFragmentToZeligSetupFirstTimeFragment actionZeligSetupUsedFragmentToZeligSetupFirstTimeFragment(
            @NonNull String washerUid, int tank) {
        return new ActionZeligSetupUsedFragmentToZeligSetupFirstTimeFragment(washerUid, tank);
    }

    public static class ActionZeligSetupUsedFragmentToZeligSetupFirstTimeFragment implements NavDirections {
        /**
         * Keyed by the Bundle names that getArguments writes. Values are a String, a boxed Integer
         * and a boxed Boolean.
         */
        @NonNull
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionZeligSetupUsedFragmentToZeligSetupFirstTimeFragment(@NonNull String washerUid,
                                                                          int tank) {
            // A null washerUid is rejected at runtime because @NonNull is only an annotation.
            if (washerUid == null) {
                throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("washer_uid", washerUid);
            this.arguments.put("tank", tank);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionZeligSetupUsedFragmentToZeligSetupFirstTimeFragment setWasherUid(
                @NonNull String washerUid) {
            if (washerUid == null) {
                throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("washer_uid", washerUid);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionZeligSetupUsedFragmentToZeligSetupFirstTimeFragment setTank(int tank) {
            this.arguments.put("tank", tank);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionZeligSetupUsedFragmentToZeligSetupFirstTimeFragment setSingleSetup(
                boolean singleSetup) {
            // singleSetup is optional and appears in the map only after this call. Like the other
            // setters, it returns this for chaining.
            this.arguments.put("singleSetup", singleSetup);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores washer_uid and tank, so both are always written here.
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
                // A false default keeps the Bundle complete even when setSingleSetup was never
                // called.
                __result.putBoolean("singleSetup", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This id comes from the generated resource class of it.pelralix.core and names the
            // navigation action.
            return R.id.action_zeligSetupUsedFragment_to_zeligSetupFirstTimeFragment;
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
            // Unboxes the stored Boolean, which is absent until setSingleSetup runs. equals,
            // hashCode and toString call this, so they need it set too.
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
            ActionZeligSetupUsedFragmentToZeligSetupFirstTimeFragment that =
                    (ActionZeligSetupUsedFragmentToZeligSetupFirstTimeFragment) object;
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
            // Compares the action id as well, matching hashCode, which folds it in last.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getWasherUid() != null ? getWasherUid().hashCode() : 0);
            result = 31 * result + getTank();
            result = 31 * result + (getSingleSetup() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionZeligSetupUsedFragmentToZeligSetupFirstTimeFragment(actionId=" + getActionId() + "){"
                    + "washerUid=" + getWasherUid()
                    + ", tank=" + getTank()
                    + ", singleSetup=" + getSingleSetup()
                    + "}";
        }
    }
}
