/*
 * Reads and rebuilds the arguments of the insert-tank setup screen, which it keeps in a private
 * map keyed by argument name. Instances come from fromBundle or fromSavedStateHandle, or from the
 * nested Builder, which starts from required values or from an existing instance. Both factories
 * require washer_uid and tank and default singleSetup to false. toBundle and toSavedStateHandle
 * write the map back under the same keys, so the matching factory can read the result again. These
 * keys are the ones that the first-time screen's insert-tank action in
 * ZeligSetupFirstTimeFragmentDirections writes.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ZeligSetupInsertTankFragmentArgs implements NavArgs {
  @NonNull
  private final HashMap arguments = new HashMap();

  private ZeligSetupInsertTankFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ZeligSetupInsertTankFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ZeligSetupInsertTankFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ZeligSetupInsertTankFragmentArgs __result = new ZeligSetupInsertTankFragmentArgs();
    // Sets the class loader the Bundle uses when it unparcels its contents, before any value is
    // read from it.
    bundle.setClassLoader(ZeligSetupInsertTankFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("washer_uid")) {
      String washer_uid;
      washer_uid = bundle.getString("washer_uid");
      // getString returns null when the key is present but mapped to null, so finding the key is
      // not enough and this check rejects that case.
      if (washer_uid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("washer_uid", washer_uid);
    } else {
      // A missing required key throws IllegalArgumentException instead of yielding an instance
      // that lacks it.
      throw new IllegalArgumentException("Required argument \"washer_uid\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tank")) {
      int tank;
      tank = bundle.getInt("tank");
      __result.arguments.put("tank", tank);
    } else {
      throw new IllegalArgumentException("Required argument \"tank\" is missing and does not have an android:defaultValue");
    }
    // Absent, singleSetup is stored as false, so after this method all three keys exist and each
    // getter has a value.
    if (bundle.containsKey("singleSetup")) {
      boolean singleSetup;
      singleSetup = bundle.getBoolean("singleSetup");
      __result.arguments.put("singleSetup", singleSetup);
    } else {
      __result.arguments.put("singleSetup", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ZeligSetupInsertTankFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ZeligSetupInsertTankFragmentArgs __result = new ZeligSetupInsertTankFragmentArgs();
    // Same rules as fromBundle, reading from a SavedStateHandle: a missing washer_uid or tank
    // throws, a null washer_uid throws, and a missing singleSetup becomes false.
    if (savedStateHandle.contains("washer_uid")) {
      String washer_uid;
      washer_uid = savedStateHandle.get("washer_uid");
      if (washer_uid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("washer_uid", washer_uid);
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

  @NonNull
  @SuppressWarnings("unchecked")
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

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // Writes only the keys that are present, with singleSetup defaulting to false. An instance
    // made by fromBundle therefore round-trips through this Bundle and fromBundle to an equal
    // instance.
    Bundle __result = new Bundle();
    if (arguments.containsKey("washer_uid")) {
      String washer_uid = (String) arguments.get("washer_uid");
      __result.putString("washer_uid", washer_uid);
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

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle into a new SavedStateHandle, using the same keys and the same false default
    // for singleSetup.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("washer_uid")) {
      String washer_uid = (String) arguments.get("washer_uid");
      __result.set("washer_uid", washer_uid);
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    // Equal only when both objects have the same keys present and the same UID string, tank and
    // flag; unlike the direction classes, there is no action id to compare.
    ZeligSetupInsertTankFragmentArgs that = (ZeligSetupInsertTankFragmentArgs) object;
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
    // With UID hash h, tank 3 and singleSetup true, the result is ((31 + h) * 31 + 3) * 31 + 1,
    // wrapping on int overflow.
    result = 31 * result + (getWasherUid() != null ? getWasherUid().hashCode() : 0);
    result = 31 * result + getTank();
    result = 31 * result + (getSingleSetup() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ZeligSetupInsertTankFragmentArgs{"
        + "washerUid=" + getWasherUid()
        + ", tank=" + getTank()
        + ", singleSetup=" + getSingleSetup()
        + "}";
  }

  /**
   * Mutable helper for making or altering arguments; its map is separate from any instance, and
   * build copies it.
   */
  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ZeligSetupInsertTankFragmentArgs original) {
      // Copies the original's entries, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String washer_uid, int tank) {
      if (washer_uid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washer_uid);
      this.arguments.put("tank", tank);
    }

    @NonNull
    public ZeligSetupInsertTankFragmentArgs build() {
      ZeligSetupInsertTankFragmentArgs result = new ZeligSetupInsertTankFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setWasherUid(@NonNull String washer_uid) {
      if (washer_uid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washer_uid);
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

    @NonNull
    @SuppressWarnings("unchecked")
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
  }
}
