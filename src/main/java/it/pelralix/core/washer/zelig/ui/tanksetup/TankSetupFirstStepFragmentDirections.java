/*
 * A static factory builds an action that carries the washer uid and an optional tank count. The
 * navigation library reads the action through getArguments and getActionId. Values live in an
 * untyped HashMap keyed by the Bundle key strings. Both getArguments and getTanks fall back to -1
 * when tanks was never set, so the Bundle and the getter agree. equals, hashCode and toString all
 * go through the getters.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import it.pelralix.core.R;

import java.util.HashMap;

/**
 * The navigation action leaving the first tank preparation step (Safe-Args form): washer_uid is required, tanks is
 * optional and defaults to -1.
 */
public class TankSetupFirstStepFragmentDirections {
  /**
   * Private, so instances come only from the static factory.
   */
  private TankSetupFirstStepFragmentDirections() {
  }

  @NonNull
  public static ActionTankSetupPreparationFirstToTankSetupPreparationSecond actionTankSetupPreparationFirstToTankSetupPreparationSecond(@NonNull String washerUid) {
    // Only the uid is required here; a tank count is added by chaining setTanks on the result.
    return new ActionTankSetupPreparationFirstToTankSetupPreparationSecond(washerUid);
  }

  public static class ActionTankSetupPreparationFirstToTankSetupPreparationSecond implements NavDirections {
    /**
     * washer_uid is always present and non-null, because the constructor and setWasherUid both
     * reject null before storing.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTankSetupPreparationFirstToTankSetupPreparationSecond(@NonNull String washerUid) {
      // Checked at runtime because the annotation is not enforced for Java callers.
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washerUid);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTankSetupPreparationFirstToTankSetupPreparationSecond setWasherUid(@NonNull String washerUid) {
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washerUid);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTankSetupPreparationFirstToTankSetupPreparationSecond setTanks(int tanks) {
      // Any int is stored as given. Storing -1 cannot be told apart from never setting it, in
      // getArguments, in getTanks or in equals.
      this.arguments.put("tanks", tanks);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The uid key is always present, so in practice this branch always runs.
      if (arguments.containsKey("washer_uid")) {
        String washerUid = (String) arguments.get("washer_uid");
        __result.putString("washer_uid", washerUid);
      }
      if (arguments.containsKey("tanks")) {
        int tanks = (int) arguments.get("tanks");
        __result.putInt("tanks", tanks);
      } else {
        // Same default as getTanks, so the receiving side sees -1 for an unset count.
        __result.putInt("tanks", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This resource id names the navigation action, and it also takes part in equals and
      // hashCode.
      return R.id.action_tankSetupPreparationFirst_to_tankSetupPreparationSecond;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWasherUid() {
      return (String) arguments.get("washer_uid");
    }

    @SuppressWarnings("unchecked")
    public int getTanks() {
      // Falls back to -1 instead of unboxing a missing entry, which would throw
      // NullPointerException.
      return arguments.containsKey("tanks") ? (int) arguments.get("tanks") : -1;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTankSetupPreparationFirstToTankSetupPreparationSecond that = (ActionTankSetupPreparationFirstToTankSetupPreparationSecond) object;
      // getWasherUid never returns null here, so calling equals on it cannot throw.
      return getWasherUid().equals(that.getWasherUid()) && getTanks() == that.getTanks()
          && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: uid "a" (hash 97), tanks 2 and action id X give 31 * (31 * (31 + 97) + 2) + X =
      // 123070 + X.
      result = 31 * result + getWasherUid().hashCode();
      result = 31 * result + getTanks();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id is printed first, so two actions with the same arguments can still be told
      // apart.
      return "ActionTankSetupPreparationFirstToTankSetupPreparationSecond(actionId=" + getActionId() + "){"
          + "washerUid=" + getWasherUid()
          + ", tanks=" + getTanks()
          + "}";
    }
  }
}
