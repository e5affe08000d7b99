/*
 * Builds the navigation requests that leave the first-time tank setup screen as AndroidX
 * Navigation NavDirections objects, one for the insert-tank screen and one for the loading screen.
 * Each static factory takes the required arguments and passes them to a private constructor, which
 * null-checks them and stores them in that object's own map. The factory returns the object so
 * optional flags can be chained on with setters. A NavController then reads getActionId to pick
 * the action and getArguments for the Bundle. For the insert-tank screen,
 * ZeligSetupInsertTankFragmentArgs.fromBundle reads that Bundle back under the same keys. No state
 * is shared between instances.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import it.pelralix.core.R;

import java.util.HashMap;

/**
 * Holds only static factories; the private constructor keeps it from being instantiated.
 */
public class ZeligSetupFirstTimeFragmentDirections {
  private ZeligSetupFirstTimeFragmentDirections() {
  }

  /**
   * Requires a non-null washer UID and any int tank; singleSetup stays unset until setSingleSetup
   * is called, and getArguments then sends false for it.
   */
  @NonNull
  public static ActionZeligSetupFirstTimeFragmentToZeligSetupInsertTankFragment actionZeligSetupFirstTimeFragmentToZeligSetupInsertTankFragment(
      @NonNull String washer_uid, int tank) {
    return new ActionZeligSetupFirstTimeFragmentToZeligSetupInsertTankFragment(washer_uid, tank);
  }

  /**
   * Loading-screen route: tankSerial and washer_uid must be non-null and tank is any int, while
   * confirmation and singleSetup are optional and are sent as false when never set.
   */
  @NonNull
  public static ActionZeligSetupFirstTimeFragmentToZeligSetupLoadingFragment actionZeligSetupFirstTimeFragmentToZeligSetupLoadingFragment(
      @NonNull String tankSerial, @NonNull String washer_uid, int tank) {
    return new ActionZeligSetupFirstTimeFragmentToZeligSetupLoadingFragment(tankSerial, washer_uid, tank);
  }

  /**
   * Route to the insert-tank screen. ZeligSetupInsertTankFragmentArgs.fromBundle requires the keys
   * washer_uid and tank and defaults singleSetup, so renaming a key here without renaming it there
   * makes that screen's fromBundle throw IllegalArgumentException for a missing argument.
   */
  public static class ActionZeligSetupFirstTimeFragmentToZeligSetupInsertTankFragment implements NavDirections {
    /**
     * Maps argument names to boxed values; a key is present only after the constructor or a setter
     * put it, and getArguments and equals test that presence to tell a set argument from an unset
     * one.
     */
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressLint("UnknownNullness")
    private ActionZeligSetupFirstTimeFragmentToZeligSetupInsertTankFragment(@NonNull String washer_uid,
        int tank) {
      // The @NonNull annotation is not enforced at run time, so a null washer UID is rejected here
      // with IllegalArgumentException before anything is stored.
      if (washer_uid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washer_uid);
      // tank is boxed into an Integer; any value, including zero or a negative number, is accepted
      // without checks.
      this.arguments.put("tank", tank);
    }

    /**
     * Replaces the stored UID with the same null check as the constructor and returns this so
     * calls can be chained.
     */
    @SuppressLint("UnknownNullness")
    @NonNull
    public ActionZeligSetupFirstTimeFragmentToZeligSetupInsertTankFragment setWasherUid(
        @NonNull String washer_uid) {
      if (washer_uid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washer_uid);
      return this;
    }

    @SuppressLint("UnknownNullness")
    @NonNull
    public ActionZeligSetupFirstTimeFragmentToZeligSetupInsertTankFragment setTank(int tank) {
      this.arguments.put("tank", tank);
      return this;
    }

    /**
     * Putting the key makes getArguments send the given value instead of its false default.
     */
    @SuppressLint("UnknownNullness")
    @NonNull
    public ActionZeligSetupFirstTimeFragmentToZeligSetupInsertTankFragment setSingleSetup(
        boolean singleSetup) {
      this.arguments.put("singleSetup", singleSetup);
      return this;
    }

    @SuppressLint("UnknownNullness")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on every call. washer_uid and tank are always present because the
      // constructor stored them, while singleSetup falls back to false. For example, an action
      // made with tank 2 and no setSingleSetup call yields a Bundle with tank 2 and singleSetup
      // false.
      Bundle __result = new Bundle();
      if (arguments.containsKey("washer_uid")) {
        String washer_uid = (String) arguments.get("washer_uid");
        __result.putString("washer_uid", washer_uid);
      }
      if (arguments.containsKey("tank")) {
        // The cast unboxes the Integer stored by the constructor or by setTank.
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

    @Override
    public int getActionId() {
      // NavController looks this resource id up in the navigation graph to find the action and its
      // destination.
      return R.id.action_zeligSetupFirstTimeFragment_to_zeligSetupInsertTankFragment;
    }

    @SuppressLint("UnknownNullness")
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
      // Two actions match only when they are the same class, have the same keys present with equal
      // values, and carry the same action id; the string is compared with equals, and the
      // primitives are compared after unboxing.
      ActionZeligSetupFirstTimeFragmentToZeligSetupInsertTankFragment that = (ActionZeligSetupFirstTimeFragmentToZeligSetupInsertTankFragment) object;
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
      // Hashes the same fields equals compares, in the same order, with multiplier 31, so equal
      // actions get equal hashes. With UID hash h, tank 3 and singleSetup true, the first three
      // steps give ((31 + h) * 31 + 3) * 31 + 1, wrapping on int overflow.
      int result = 1;
      result = 31 * result + (getWasherUid() != null ? getWasherUid().hashCode() : 0);
      result = 31 * result + getTank();
      result = 31 * result + (getSingleSetup() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionZeligSetupFirstTimeFragmentToZeligSetupInsertTankFragment(actionId=" + getActionId() + "){"
          + "washerUid=" + getWasherUid()
          + ", tank=" + getTank()
          + ", singleSetup=" + getSingleSetup()
          + "}";
    }
  }

  /**
   * Route to the loading screen, carrying the required tankSerial, washer_uid and tank plus the
   * optional confirmation and singleSetup flags.
   */
  public static class ActionZeligSetupFirstTimeFragmentToZeligSetupLoadingFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressLint("UnknownNullness")
    private ActionZeligSetupFirstTimeFragmentToZeligSetupLoadingFragment(@NonNull String tankSerial,
        @NonNull String washer_uid, int tank) {
      // Each required string is checked just before it is stored; a null in either throws
      // IllegalArgumentException, so a half-filled object is never returned.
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
    public ActionZeligSetupFirstTimeFragmentToZeligSetupLoadingFragment setTankSerial(
        @NonNull String tankSerial) {
      if (tankSerial == null) {
        throw new IllegalArgumentException("Argument \"tankSerial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tankSerial", tankSerial);
      return this;
    }

    @SuppressLint("UnknownNullness")
    @NonNull
    public ActionZeligSetupFirstTimeFragmentToZeligSetupLoadingFragment setConfirmation(
        boolean confirmation) {
      // Optional; when never called, getArguments still sends confirmation as false.
      this.arguments.put("confirmation", confirmation);
      return this;
    }

    @SuppressLint("UnknownNullness")
    @NonNull
    public ActionZeligSetupFirstTimeFragmentToZeligSetupLoadingFragment setWasherUid(
        @NonNull String washer_uid) {
      if (washer_uid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washer_uid);
      return this;
    }

    @SuppressLint("UnknownNullness")
    @NonNull
    public ActionZeligSetupFirstTimeFragmentToZeligSetupLoadingFragment setSingleSetup(
        boolean singleSetup) {
      this.arguments.put("singleSetup", singleSetup);
      return this;
    }

    @SuppressLint("UnknownNullness")
    @NonNull
    public ActionZeligSetupFirstTimeFragmentToZeligSetupLoadingFragment setTank(int tank) {
      this.arguments.put("tank", tank);
      return this;
    }

    @SuppressLint("UnknownNullness")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Writes the five arguments under the keys they are stored with. tankSerial, washer_uid and
      // tank always exist because the constructor stored them. confirmation and singleSetup
      // default to false when their setters were never called.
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
      // Id of the action from the first-time screen to the loading screen, which NavController
      // resolves in the navigation graph.
      return R.id.action_zeligSetupFirstTimeFragment_to_zeligSetupLoadingFragment;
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
      // Checks each of the five keys for matching presence and value in the order getArguments
      // writes them, then the action id.
      ActionZeligSetupFirstTimeFragmentToZeligSetupLoadingFragment that = (ActionZeligSetupFirstTimeFragmentToZeligSetupLoadingFragment) object;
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
      // Folds the five argument values and then the action id into the hash, in the same order
      // equals checks them, so equal actions hash alike.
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
      return "ActionZeligSetupFirstTimeFragmentToZeligSetupLoadingFragment(actionId=" + getActionId() + "){"
          + "tankSerial=" + getTankSerial()
          + ", confirmation=" + getConfirmation()
          + ", washerUid=" + getWasherUid()
          + ", singleSetup=" + getSingleSetup()
          + ", tank=" + getTank()
          + "}";
    }
  }
}
