/*
 * Holds the four arguments the setup-instructions screen receives (washer_uid, tank, singleSetup
 * and tankSerial) in one private map, keyed by the same strings the Bundle and SavedStateHandle
 * use. Instances come from fromBundle or fromSavedStateHandle, which reject a missing or null
 * required value, or from the nested Builder; the private constructors rule out any other way of
 * creating one. The typed getters read and cast map entries, and toBundle and toSavedStateHandle
 * write them back under the same keys, so a value read by fromBundle survives a round trip through
 * toBundle. equals, hashCode and toString all go through the getters.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ZeligSetupInstructionsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument key to boxed value; the key strings must match across the factories, the
   * writers and the getters, since a key spelled differently on one side reads back as null.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two factory methods, which fill the map themselves after construction.
   */
  private ZeligSetupInstructionsFragmentArgs() {
  }

  /**
   * Used by Builder.build; putAll copies the builder's entries into this instance's own map, so
   * later builder setters do not change an instance already built.
   */
  private ZeligSetupInstructionsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ZeligSetupInstructionsFragmentArgs fromBundle(Bundle bundle) {
    ZeligSetupInstructionsFragmentArgs __result = new ZeligSetupInstructionsFragmentArgs();
    // The class loader is set before any read so the Bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(ZeligSetupInstructionsFragmentArgs.class.getClassLoader());
    // washer_uid is required and non-null: a missing key and a key mapped to null both throw
    // IllegalArgumentException, so an instance returned from here holds a String under this key.
    if (bundle.containsKey("washer_uid")) {
      String washerUid;
      washerUid = bundle.getString("washer_uid");
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("washer_uid", washerUid);
    } else {
      throw new IllegalArgumentException("Required argument \"washer_uid\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tank")) {
      int tank;
      // tank is required but has no null check, because getInt returns a primitive.
      tank = bundle.getInt("tank");
      __result.arguments.put("tank", tank);
    } else {
      throw new IllegalArgumentException("Required argument \"tank\" is missing and does not have an android:defaultValue");
    }
    // singleSetup is the only optional argument; when the key is absent, false is stored so the
    // entry is still present for the getter and for toBundle.
    if (bundle.containsKey("singleSetup")) {
      boolean singleSetup;
      singleSetup = bundle.getBoolean("singleSetup");
      __result.arguments.put("singleSetup", singleSetup);
    } else {
      __result.arguments.put("singleSetup", false);
    }
    // tankSerial follows the same required, non-null rule as washer_uid.
    if (bundle.containsKey("tankSerial")) {
      String tankSerial;
      tankSerial = bundle.getString("tankSerial");
      if (tankSerial == null) {
        throw new IllegalArgumentException("Argument \"tankSerial\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tankSerial", tankSerial);
    } else {
      throw new IllegalArgumentException("Required argument \"tankSerial\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ZeligSetupInstructionsFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    ZeligSetupInstructionsFragmentArgs __result = new ZeligSetupInstructionsFragmentArgs();
    // Mirrors fromBundle key for key, reading from saved state instead; SavedStateHandle.get is
    // generic, so the assignment to each typed local supplies the cast.
    if (savedStateHandle.contains("washer_uid")) {
      String washerUid;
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
      // Assigning to an int unboxes the stored Integer.
      tank = savedStateHandle.get("tank");
      __result.arguments.put("tank", tank);
    } else {
      throw new IllegalArgumentException("Required argument \"tank\" is missing and does not have an android:defaultValue");
    }
    // Same default as fromBundle: an absent singleSetup becomes false.
    if (savedStateHandle.contains("singleSetup")) {
      boolean singleSetup;
      singleSetup = savedStateHandle.get("singleSetup");
      __result.arguments.put("singleSetup", singleSetup);
    } else {
      __result.arguments.put("singleSetup", false);
    }
    if (savedStateHandle.contains("tankSerial")) {
      String tankSerial;
      tankSerial = savedStateHandle.get("tankSerial");
      if (tankSerial == null) {
        throw new IllegalArgumentException("Argument \"tankSerial\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tankSerial", tankSerial);
    } else {
      throw new IllegalArgumentException("Required argument \"tankSerial\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getWasherUid() {
    // Returns the object stored under the key; for instances from the factory methods it is never
    // null, since both reject a null washer_uid.
    return (String) arguments.get("washer_uid");
  }

  @SuppressWarnings("unchecked")
  public int getTank() {
    // The cast unboxes the stored Integer back to a primitive.
    return (int) arguments.get("tank");
  }

  @SuppressWarnings("unchecked")
  public boolean getSingleSetup() {
    return (boolean) arguments.get("singleSetup");
  }

  @SuppressWarnings("unchecked")
  public String getTankSerial() {
    return (String) arguments.get("tankSerial");
  }

  /**
   * Writes each present entry into a new Bundle under its original key; singleSetup is written as
   * false when absent, matching the default fromBundle applies, so a reader of the Bundle always
   * finds it.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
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
   * Same layout as toBundle, written into a new SavedStateHandle; fromSavedStateHandle reads it
   * back with the same keys.
   */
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
    if (arguments.containsKey("tankSerial")) {
      String tankSerial = (String) arguments.get("tankSerial");
      __result.set("tankSerial", tankSerial);
    }
    return __result;
  }

  /**
   * Two instances are equal only if, for every argument, both have or both lack the key and the
   * values match; Strings are compared with equals and null-guarded, the primitives with !=.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ZeligSetupInstructionsFragmentArgs that = (ZeligSetupInstructionsFragmentArgs) object;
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
    if (arguments.containsKey("tankSerial") != that.arguments.containsKey("tankSerial")) {
      return false;
    }
    if (getTankSerial() != null ? !getTankSerial().equals(that.getTankSerial()) : that.getTankSerial() != null) {
      return false;
    }
    return true;
  }

  /**
   * Combines the four values in the same order as equals with the multiply-by-31 scheme; for
   * example washer_uid "a" (hash 97), tank 2, singleSetup false and tankSerial "b" (hash 98) give
   * 1, then 128, 3970, 123070 and finally 3815268.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getWasherUid() != null ? getWasherUid().hashCode() : 0);
    result = 31 * result + getTank();
    result = 31 * result + (getSingleSetup() ? 1 : 0);
    result = 31 * result + (getTankSerial() != null ? getTankSerial().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ZeligSetupInstructionsFragmentArgs{"
        + "washerUid=" + getWasherUid()
        + ", tank=" + getTank()
        + ", singleSetup=" + getSingleSetup()
        + ", tankSerial=" + getTankSerial()
        + "}";
  }

  /**
   * Accumulates arguments in its own map and hands a copy to each built instance, so one Builder
   * can produce several instances with different values.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance's values, for when only one or two arguments need to
     * change.
     */
    public Builder(ZeligSetupInstructionsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("Recycle")
    public Builder(String washerUid, int tank, String tankSerial) {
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
     * Each call wraps a fresh copy of the builder's current map.
     */
    public ZeligSetupInstructionsFragmentArgs build() {
      ZeligSetupInstructionsFragmentArgs result = new ZeligSetupInstructionsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setWasherUid(@NonNull String washerUid) {
      // The check enforces @NonNull at run time, since the annotation alone does not stop a caller
      // from passing null.
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washerUid);
      return this;
    }

    @NonNull
    public Builder setTank(int tank) {
      // An int has no null case, so no check is needed here or in setSingleSetup.
      this.arguments.put("tank", tank);
      return this;
    }

    @NonNull
    public Builder setSingleSetup(boolean singleSetup) {
      this.arguments.put("singleSetup", singleSetup);
      return this;
    }

    @NonNull
    public Builder setTankSerial(@NonNull String tankSerial) {
      if (tankSerial == null) {
        throw new IllegalArgumentException("Argument \"tankSerial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tankSerial", tankSerial);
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
      return (boolean) arguments.get("singleSetup");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTankSerial() {
      return (String) arguments.get("tankSerial");
    }
  }
}
