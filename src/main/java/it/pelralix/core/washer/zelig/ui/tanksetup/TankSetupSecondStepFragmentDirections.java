/*
 * Builds the two navigation actions that leave the tank-setup second step, each naming its
 * destination through a resource id in R.id. Each static factory takes a required washer uid and a
 * tank number and returns an action object that holds them in a string-keyed map. The optional
 * singleSetup flag can then be set through chained setters. When navigation runs, getArguments
 * turns the map into a Bundle under the keys washer_uid, tank and singleSetup, and getActionId
 * names the target. The two action classes share the same keys and logic and differ only in the id
 * they return and the label in toString.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import it.pelralix.core.R;

import java.util.HashMap;

public class TankSetupSecondStepFragmentDirections {
  /**
   * Private constructor: the class serves only as a holder for the static factories.
   */
  private TankSetupSecondStepFragmentDirections() {
  }

  @NonNull
  public static ActionTankSetupPreparationSecondToZeligSetupFirstTimeFragment actionTankSetupPreparationSecondToZeligSetupFirstTimeFragment(
      @NonNull String washerUid, int tank) {
    // Returns a fresh action on each call; a null washerUid throws IllegalArgumentException in the
    // action's constructor.
    return new ActionTankSetupPreparationSecondToZeligSetupFirstTimeFragment(washerUid, tank);
  }

  @NonNull
  public static ActionTankSetupPreparationSecondToZeligSetupUsedFragment actionTankSetupPreparationSecondToZeligSetupUsedFragment(
      @NonNull String washerUid, int tank) {
    return new ActionTankSetupPreparationSecondToZeligSetupUsedFragment(washerUid, tank);
  }

  /**
   * Action toward the first-time setup destination; its keys washer_uid, tank and singleSetup are
   * the ones ZeligSetupFirstTimeFragmentArgs.fromBundle reads.
   */
  public static class ActionTankSetupPreparationSecondToZeligSetupFirstTimeFragment implements NavDirections {
    /**
     * washer_uid and tank are put by the constructor; singleSetup is present only after
     * setSingleSetup.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTankSetupPreparationSecondToZeligSetupFirstTimeFragment(@NonNull String washerUid,
        int tank) {
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washerUid);
      // Stored under "tank" (singular), which differs from the "tanks" key of the second step's
      // own arguments.
      this.arguments.put("tank", tank);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTankSetupPreparationSecondToZeligSetupFirstTimeFragment setWasherUid(
        @NonNull String washerUid) {
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the previous uid and returns this so calls can chain, e.g.
      // action.setWasherUid(uid).setTank(2).
      this.arguments.put("washer_uid", washerUid);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTankSetupPreparationSecondToZeligSetupFirstTimeFragment setTank(int tank) {
      // No range check; whatever int is set passes unchanged to the destination.
      this.arguments.put("tank", tank);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTankSetupPreparationSecondToZeligSetupFirstTimeFragment setSingleSetup(
        boolean singleSetup) {
      // Optional flag; until it is set, getArguments still writes false under singleSetup.
      this.arguments.put("singleSetup", singleSetup);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key is written only when present in the map;
      // ZeligSetupFirstTimeFragmentArgs.fromBundle throws when washer_uid or tank is missing, and
      // an action made through the factory always has both.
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
        // Writing false explicitly keeps the bundle complete, so the destination reads false
        // whether or not setSingleSetup was ever called.
        __result.putBoolean("singleSetup", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Picks the destination; the id is also compared in equals and folded into hashCode.
      return R.id.action_tankSetupPreparationSecond_to_zeligSetupFirstTimeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWasherUid() {
      return (String) arguments.get("washer_uid");
    }

    @SuppressWarnings("unchecked")
    public int getTank() {
      // Unboxes the value put by the constructor or by setTank.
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
      ActionTankSetupPreparationSecondToZeligSetupFirstTimeFragment that = (ActionTankSetupPreparationSecondToZeligSetupFirstTimeFragment) object;
      // Key presence is checked before each value, and the action id is checked last.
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
      int result = 1;
      // Folds the uid hash, tank, singleSetup as 1 or 0, and the action id with the multiplier 31,
      // in that order, matching the fields equals compares.
      result = 31 * result + (getWasherUid() != null ? getWasherUid().hashCode() : 0);
      result = 31 * result + getTank();
      result = 31 * result + (getSingleSetup() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label includes the action id, so the two action classes print differently even when
      // their arguments are equal.
      return "ActionTankSetupPreparationSecondToZeligSetupFirstTimeFragment(actionId=" + getActionId() + "){"
          + "washerUid=" + getWasherUid()
          + ", tank=" + getTank()
          + ", singleSetup=" + getSingleSetup()
          + "}";
    }
  }

  /**
   * Action toward the used-washer setup destination, with the same keys, setters and defaults as
   * the first-time action; only getActionId and the toString label differ.
   */
  public static class ActionTankSetupPreparationSecondToZeligSetupUsedFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTankSetupPreparationSecondToZeligSetupUsedFragment(@NonNull String washerUid,
        int tank) {
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washerUid);
      // Both required values are stored at construction, so getArguments always carries washer_uid
      // and tank.
      this.arguments.put("tank", tank);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTankSetupPreparationSecondToZeligSetupUsedFragment setWasherUid(
        @NonNull String washerUid) {
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washerUid);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTankSetupPreparationSecondToZeligSetupUsedFragment setTank(int tank) {
      this.arguments.put("tank", tank);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTankSetupPreparationSecondToZeligSetupUsedFragment setSingleSetup(
        boolean singleSetup) {
      this.arguments.put("singleSetup", singleSetup);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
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
        // As in the first-time action, false is written when the flag was never set.
        __result.putBoolean("singleSetup", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The only behavioural difference from the first-time action: navigation goes to the
      // used-setup destination.
      return R.id.action_tankSetupPreparationSecond_to_zeligSetupUsedFragment;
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
      ActionTankSetupPreparationSecondToZeligSetupUsedFragment that = (ActionTankSetupPreparationSecondToZeligSetupUsedFragment) object;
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
      // Two actions of this class can differ only in arguments, so this check adds nothing beyond
      // the argument checks above but keeps the pattern shared with the sibling class.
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
      // Prints the action id first, then each argument read through its getter.
      return "ActionTankSetupPreparationSecondToZeligSetupUsedFragment(actionId=" + getActionId() + "){"
          + "washerUid=" + getWasherUid()
          + ", tank=" + getTank()
          + ", singleSetup=" + getSingleSetup()
          + "}";
    }
  }
}
