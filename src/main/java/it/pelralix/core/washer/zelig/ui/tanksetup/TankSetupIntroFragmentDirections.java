/*
 * Builds the navigation action that leads from the tank setup intro to the first preparation step,
 * carrying a washer id and an optional tank count. The static factory creates the action with the
 * washer id in an untyped map, and the chained setters add or replace entries in it. getArguments
 * copies the entries into a Bundle and writes -1 for tanks when none was set, and getActionId
 * names the navigation action. equals, hashCode and toString read everything through the getters,
 * so an unset tank count and an explicit -1 behave the same.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import it.pelralix.core.R;

import java.util.HashMap;

/**
 * The navigation action leaving the tank setup intro (Safe-Args form): washer_uid is required, tanks is
 * optional and defaults to -1.
 */
public class TankSetupIntroFragmentDirections {
  /**
   * No instances: callers only use the static factory.
   */
  private TankSetupIntroFragmentDirections() {
  }

  /**
   * A null washer id fails here with IllegalArgumentException, raised by the constructor.
   */
  @NonNull
  public static ActionTankSetupIntroToTankSetupPreparationFirst actionTankSetupIntroToTankSetupPreparationFirst(@NonNull String washerUid) {
    return new ActionTankSetupIntroToTankSetupPreparationFirst(washerUid);
  }

  public static class ActionTankSetupIntroToTankSetupPreparationFirst implements NavDirections {
    /**
     * Raw map from argument name to a boxed value (a String or an Integer); whether the "tanks"
     * key is present tells a set count from an unset one.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTankSetupIntroToTankSetupPreparationFirst(@NonNull String washerUid) {
      // @NonNull is not checked at run time, so the explicit check stops a null from entering the
      // map, where getWasherUid().equals and hashCode would later throw on it.
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washerUid);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTankSetupIntroToTankSetupPreparationFirst setWasherUid(@NonNull String washerUid) {
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washerUid);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTankSetupIntroToTankSetupPreparationFirst setTanks(int tanks) {
      // The int is autoboxed, and any value is accepted, including -1, which is indistinguishable
      // from the default.
      this.arguments.put("tanks", tanks);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Instances come only from the constructor, which always stores washer_uid, so this branch
      // always runs.
      if (arguments.containsKey("washer_uid")) {
        String washerUid = (String) arguments.get("washer_uid");
        __result.putString("washer_uid", washerUid);
      }
      // With setTanks never called, the Bundle still holds tanks=-1, so the receiver always finds
      // the key; setTanks(3) gives tanks=3 instead.
      if (arguments.containsKey("tanks")) {
        int tanks = (int) arguments.get("tanks");
        __result.putInt("tanks", tanks);
      } else {
        __result.putInt("tanks", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_tankSetupIntro_to_tankSetupPreparationFirst;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWasherUid() {
      return (String) arguments.get("washer_uid");
    }

    @SuppressWarnings("unchecked")
    public int getTanks() {
      // Uses the same -1 default as getArguments.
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
      ActionTankSetupIntroToTankSetupPreparationFirst that = (ActionTankSetupIntroToTankSetupPreparationFirst) object;
      // getWasherUid() is never null here, so calling equals on it cannot throw. Two actions for
      // the same washer, one with setTanks(-1) and one never set, compare equal.
      return getWasherUid().equals(that.getWasherUid()) && getTanks() == that.getTanks()
          && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The usual 31-multiplier combination of the same three values equals compares, so equal
      // actions hash alike; a default tank count adds -1.
      result = 31 * result + getWasherUid().hashCode();
      result = 31 * result + getTanks();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTankSetupIntroToTankSetupPreparationFirst(actionId=" + getActionId() + "){"
          + "washerUid=" + getWasherUid()
          + ", tanks=" + getTanks()
          + "}";
    }
  }
}
