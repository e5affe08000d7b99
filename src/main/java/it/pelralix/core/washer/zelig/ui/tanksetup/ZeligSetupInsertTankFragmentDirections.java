/*
 * Builds the one navigation request from the insert-tank setup screen to the loading screen as an
 * AndroidX NavDirections object. The static factory passes the required tank serial, washer UID
 * and tank number to a private constructor, which null-checks them and stores them in the object's
 * own map. Chained setters may add the optional confirmation and singleSetup flags. getActionId
 * and getArguments give a NavController what it needs. The keys and false defaults match the
 * first-time screen's loading action in ZeligSetupFirstTimeFragmentDirections, so the loading
 * screen gets the same Bundle layout from either screen.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import it.pelralix.core.R;

import java.util.HashMap;

/**
 * Static-factory holder; the private constructor prevents instances.
 */
public class ZeligSetupInsertTankFragmentDirections {
  private ZeligSetupInsertTankFragmentDirections() {
  }

  /**
   * tankSerial and washer_uid must be non-null or the constructor throws IllegalArgumentException;
   * tank takes any int.
   */
  @NonNull
  public static ActionZeligSetupInsertTankFragmentToZeligSetupLoadingFragment actionZeligSetupInsertTankFragmentToZeligSetupLoadingFragment(
      @NonNull String tankSerial, @NonNull String washer_uid, int tank) {
    return new ActionZeligSetupInsertTankFragmentToZeligSetupLoadingFragment(tankSerial, washer_uid, tank);
  }

  public static class ActionZeligSetupInsertTankFragmentToZeligSetupLoadingFragment implements NavDirections {
    /**
     * Maps argument names to boxed values; a key exists only once the constructor or a setter put
     * it, which getArguments and equals rely on.
     */
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressLint("UnknownNullness")
    private ActionZeligSetupInsertTankFragmentToZeligSetupLoadingFragment(@NonNull String tankSerial,
        @NonNull String washer_uid, int tank) {
      // @NonNull is not checked at run time, so each required string is tested here before it is
      // stored; a null in either one means no object is returned.
      if (tankSerial == null) {
        throw new IllegalArgumentException("Argument \"tankSerial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tankSerial", tankSerial);
      if (washer_uid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washer_uid);
      this.arguments.put("tank", tank);
    }

    @SuppressLint("UnknownNullness")
    @NonNull
    public ActionZeligSetupInsertTankFragmentToZeligSetupLoadingFragment setTankSerial(
        @NonNull String tankSerial) {
      if (tankSerial == null) {
        throw new IllegalArgumentException("Argument \"tankSerial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tankSerial", tankSerial);
      return this;
    }

    @SuppressLint("UnknownNullness")
    @NonNull
    public ActionZeligSetupInsertTankFragmentToZeligSetupLoadingFragment setConfirmation(
        boolean confirmation) {
      // Optional; without this call getArguments sends confirmation as false.
      this.arguments.put("confirmation", confirmation);
      return this;
    }

    @SuppressLint("UnknownNullness")
    @NonNull
    public ActionZeligSetupInsertTankFragmentToZeligSetupLoadingFragment setWasherUid(
        @NonNull String washer_uid) {
      if (washer_uid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washer_uid);
      return this;
    }

    @SuppressLint("UnknownNullness")
    @NonNull
    public ActionZeligSetupInsertTankFragmentToZeligSetupLoadingFragment setSingleSetup(
        boolean singleSetup) {
      this.arguments.put("singleSetup", singleSetup);
      return this;
    }

    @SuppressLint("UnknownNullness")
    @NonNull
    public ActionZeligSetupInsertTankFragmentToZeligSetupLoadingFragment setTank(int tank) {
      this.arguments.put("tank", tank);
      return this;
    }

    @SuppressLint("UnknownNullness")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Writes the three required keys from the map and falls back to false for unset flags. For
      // example, tank 1 with setConfirmation(true) and no setSingleSetup call gives confirmation
      // true, singleSetup false and tank 1, plus the serial and UID strings.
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
        String washer_uid = (String) arguments.get("washer_uid");
        __result.putString("washer_uid", washer_uid);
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
      // This id differs from the first-time screen's loading action, so equals and hashCode tell
      // the two routes apart even when they carry the same arguments.
      return R.id.action_zeligSetupInsertTankFragment_to_zeligSetupLoadingFragment;
    }

    @SuppressLint("UnknownNullness")
    @NonNull
    public String getTankSerial() {
      return (String) arguments.get("tankSerial");
    }

    @SuppressWarnings("unchecked")
    public boolean getConfirmation() {
      return (boolean) arguments.get("confirmation");
    }

    @SuppressLint("UnknownNullness")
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
      // Compares key presence and value for all five arguments, then the action id; strings use
      // equals, and the flags and tank are compared after unboxing.
      ActionZeligSetupInsertTankFragmentToZeligSetupLoadingFragment that = (ActionZeligSetupInsertTankFragmentToZeligSetupLoadingFragment) object;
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
      // Uses multiplier 31 over the fields in the order equals checks them. With serial hash s and
      // confirmation true, the first two steps give (31 + s) * 31 + 1.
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
      return "ActionZeligSetupInsertTankFragmentToZeligSetupLoadingFragment(actionId=" + getActionId() + "){"
          + "tankSerial=" + getTankSerial()
          + ", confirmation=" + getConfirmation()
          + ", washerUid=" + getWasherUid()
          + ", singleSetup=" + getSingleSetup()
          + ", tank=" + getTank()
          + "}";
    }
  }
}
