/*
 * Supplies the navigation action from the setup-instructions screen to the setup-loading screen,
 * together with its arguments. The static factory takes the three required values (tankSerial,
 * washer_uid and tank) and returns an action object whose chained setters add or replace values,
 * including the optional confirmation and singleSetup flags. The navigation component reads
 * getActionId to pick the destination and getArguments for the Bundle passed along. The keys
 * washer_uid, tank, singleSetup and tankSerial are the same strings
 * ZeligSetupInstructionsFragmentArgs uses.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import it.pelralix.core.R;

import java.util.HashMap;

public class ZeligSetupInstructionsFragmentDirections {
  /**
   * The private constructor leaves the static factory as the only entry point; there is nothing to
   * instantiate here.
   */
  private ZeligSetupInstructionsFragmentDirections() {
  }

  /**
   * Parameter order is tankSerial, washerUid, tank, unlike the Builder in
   * ZeligSetupInstructionsFragmentArgs, so swapping the two Strings compiles but sends each value
   * under the other's key.
   */
  @NonNull
  public static ActionZeligSetupInstructionsFragmentToZeligSetupLoadingFragment actionZeligSetupInstructionsFragmentToZeligSetupLoadingFragment(
      @NonNull String tankSerial, @NonNull String washerUid, int tank) {
    return new ActionZeligSetupInstructionsFragmentToZeligSetupLoadingFragment(tankSerial, washerUid, tank);
  }

  public static class ActionZeligSetupInstructionsFragmentToZeligSetupLoadingFragment implements NavDirections {
    /**
     * Holds the action's arguments under the same keys getArguments writes into the Bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("Recycle")
    private ActionZeligSetupInstructionsFragmentToZeligSetupLoadingFragment(
        @NonNull String tankSerial, @NonNull String washerUid, int tank) {
      if (tankSerial == null) {
        throw new IllegalArgumentException("Argument \"tankSerial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tankSerial", tankSerial);
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washerUid);
      this.arguments.put("tank", tank);
    }

    /**
     * Each setter replaces any earlier value for its key and returns this, so calls can be chained
     * before navigating.
     */
    @NonNull
    public ActionZeligSetupInstructionsFragmentToZeligSetupLoadingFragment setTankSerial(
        @NonNull String tankSerial) {
      if (tankSerial == null) {
        throw new IllegalArgumentException("Argument \"tankSerial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tankSerial", tankSerial);
      return this;
    }

    @NonNull
    public ActionZeligSetupInstructionsFragmentToZeligSetupLoadingFragment setConfirmation(
        boolean confirmation) {
      this.arguments.put("confirmation", confirmation);
      return this;
    }

    @NonNull
    public ActionZeligSetupInstructionsFragmentToZeligSetupLoadingFragment setWasherUid(
        @NonNull String washerUid) {
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washerUid);
      return this;
    }

    @NonNull
    public ActionZeligSetupInstructionsFragmentToZeligSetupLoadingFragment setSingleSetup(
        boolean singleSetup) {
      this.arguments.put("singleSetup", singleSetup);
      return this;
    }

    @NonNull
    public ActionZeligSetupInstructionsFragmentToZeligSetupLoadingFragment setTank(int tank) {
      this.arguments.put("tank", tank);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tankSerial")) {
        String tankSerial = (String) arguments.get("tankSerial");
        __result.putString("tankSerial", tankSerial);
      }
      if (arguments.containsKey("confirmation")) {
        boolean confirmation = (boolean) arguments.get("confirmation");
        __result.putBoolean("confirmation", confirmation);
      } else {
        __result.putBoolean("confirmation", false);
      }
      if (arguments.containsKey("washer_uid")) {
        String washerUid = (String) arguments.get("washer_uid");
        __result.putString("washer_uid", washerUid);
      }
      if (arguments.containsKey("singleSetup")) {
        boolean singleSetup = (boolean) arguments.get("singleSetup");
        __result.putBoolean("singleSetup", singleSetup);
      } else {
        __result.putBoolean("singleSetup", false);
      }
      if (arguments.containsKey("tank")) {
        int tank = (int) arguments.get("tank");
        __result.putInt("tank", tank);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph, used by the navigation component to
      // find the destination.
      return R.id.action_zeligSetupInstructionsFragment_to_zeligSetupLoadingFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTankSerial() {
      return (String) arguments.get("tankSerial");
    }

    @SuppressWarnings("unchecked")
    public boolean getConfirmation() {
      return (boolean) arguments.get("confirmation");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWasherUid() {
      return (String) arguments.get("washer_uid");
    }

    @SuppressWarnings("unchecked")
    public boolean getSingleSetup() {
      return (boolean) arguments.get("singleSetup");
    }

    @SuppressWarnings("unchecked")
    public int getTank() {
      return (int) arguments.get("tank");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionZeligSetupInstructionsFragmentToZeligSetupLoadingFragment that = (ActionZeligSetupInstructionsFragmentToZeligSetupLoadingFragment) object;
      if (arguments.containsKey("tankSerial") != that.arguments.containsKey("tankSerial")) {
        return false;
      }
      if (getTankSerial() != null ? !getTankSerial().equals(that.getTankSerial()) : that.getTankSerial() != null) {
        return false;
      }
      if (arguments.containsKey("confirmation") != that.arguments.containsKey("confirmation")) {
        return false;
      }
      if (getConfirmation() != that.getConfirmation()) {
        return false;
      }
      if (arguments.containsKey("washer_uid") != that.arguments.containsKey("washer_uid")) {
        return false;
      }
      if (getWasherUid() != null ? !getWasherUid().equals(that.getWasherUid()) : that.getWasherUid() != null) {
        return false;
      }
      if (arguments.containsKey("singleSetup") != that.arguments.containsKey("singleSetup")) {
        return false;
      }
      if (getSingleSetup() != that.getSingleSetup()) {
        return false;
      }
      if (arguments.containsKey("tank") != that.arguments.containsKey("tank")) {
        return false;
      }
      if (getTank() != that.getTank()) {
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
      result = 31 * result + (getTankSerial() != null ? getTankSerial().hashCode() : 0);
      result = 31 * result + (getConfirmation() ? 1 : 0);
      result = 31 * result + (getWasherUid() != null ? getWasherUid().hashCode() : 0);
      result = 31 * result + (getSingleSetup() ? 1 : 0);
      result = 31 * result + getTank();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionZeligSetupInstructionsFragmentToZeligSetupLoadingFragment(actionId=" + getActionId() + "){"
          + "tankSerial=" + getTankSerial()
          + ", confirmation=" + getConfirmation()
          + ", washerUid=" + getWasherUid()
          + ", singleSetup=" + getSingleSetup()
          + ", tank=" + getTank()
          + "}";
    }
  }
}
