/*
 * Holds the two navigation arguments of the tank setup's first step, a required washer uid and an
 * optional tank count, in one map, and moves them between a Bundle, a SavedStateHandle and typed
 * getters. fromBundle and fromSavedStateHandle check the uid and fill a missing count with -1.
 * toBundle and toSavedStateHandle write the map back with the same default, so a value read from
 * either source survives a round trip. The nested Builder assembles a map of its own, and build
 * copies it into a new instance.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TankSetupFirstStepFragmentArgs implements NavArgs {
  /**
   * Keyed by the argument names washer_uid and tanks; instances made by the two factories always
   * hold both entries.
   */
  private final HashMap arguments = new HashMap();

  private TankSetupFirstStepFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TankSetupFirstStepFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TankSetupFirstStepFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TankSetupFirstStepFragmentArgs __result = new TankSetupFirstStepFragmentArgs();
    // Lets the Bundle resolve classes with this app's loader should it need to unparcel stored
    // values.
    bundle.setClassLoader(TankSetupFirstStepFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("washer_uid")) {
      String washerUid;
      washerUid = bundle.getString("washer_uid");
      // A key present with a null value is rejected just like a missing key, so getWasherUid never
      // returns null on these paths.
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("washer_uid", washerUid);
    } else {
      throw new IllegalArgumentException("Required argument \"washer_uid\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tanks")) {
      int tanks;
      tanks = bundle.getInt("tanks");
      __result.arguments.put("tanks", tanks);
    } else {
      // With no tanks key the count is stored as -1, so getTanks always has a value to unbox.
      __result.arguments.put("tanks", -1);
    }
    return __result;
  }

  @NonNull
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  @SuppressWarnings("unchecked")
  public static TankSetupFirstStepFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TankSetupFirstStepFragmentArgs __result = new TankSetupFirstStepFragmentArgs();
    if (savedStateHandle.contains("washer_uid")) {
      String washerUid;
      washerUid = (String) savedStateHandle.get("washer_uid");
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("washer_uid", washerUid);
    } else {
      throw new IllegalArgumentException("Required argument \"washer_uid\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("tanks")) {
      int tanks;
      tanks = (int) savedStateHandle.get("tanks");
      __result.arguments.put("tanks", tanks);
    } else {
      __result.arguments.put("tanks", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getWasherUid() {
    return (String) arguments.get("washer_uid");
  }

  @SuppressWarnings("unchecked")
  public int getTanks() {
    // Unboxes the stored Integer; it throws NullPointerException when the map has no tanks entry,
    // which happens only for instances built by a Builder that never got one.
    return (int) arguments.get("tanks");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Skipped only when the uid is absent, which the factories and Builder constructors rule out.
    if (arguments.containsKey("washer_uid")) {
      String washerUid = (String) arguments.get("washer_uid");
      __result.putString("washer_uid", washerUid);
    }
    if (arguments.containsKey("tanks")) {
      int tanks = (int) arguments.get("tanks");
      __result.putInt("tanks", tanks);
    } else {
      // An instance with no tanks entry is written with -1, so fromBundle on the result yields
      // tanks -1 rather than a missing value.
      __result.putInt("tanks", -1);
    }
    return __result;
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("washer_uid")) {
      String washerUid = (String) arguments.get("washer_uid");
      __result.set("washer_uid", washerUid);
    }
    if (arguments.containsKey("tanks")) {
      int tanks = (int) arguments.get("tanks");
      __result.set("tanks", tanks);
    } else {
      __result.set("tanks", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TankSetupFirstStepFragmentArgs that = (TankSetupFirstStepFragmentArgs) object;
    // Two instances are equal only when they hold the same keys and the same value for each key;
    // the uid is compared with equals.
    if (arguments.containsKey("washer_uid") != that.arguments.containsKey("washer_uid")) {
      return false;
    }
    if (getWasherUid() != null ? !getWasherUid().equals(that.getWasherUid()) : that.getWasherUid() != null) {
      return false;
    }
    if (arguments.containsKey("tanks") != that.arguments.containsKey("tanks")) {
      return false;
    }
    if (getTanks() != that.getTanks()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Equal instances give equal hashes; for example, uid "b" (hash 98) and tanks 4 give 31 * (31
    // + 98) + 4 = 4003.
    result = 31 * result + (getWasherUid() != null ? getWasherUid().hashCode() : 0);
    result = 31 * result + getTanks();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "TankSetupFirstStepFragmentArgs{"
        + "washerUid=" + getWasherUid()
        + ", tanks=" + getTanks()
        + "}";
  }

  /**
   * Collects the arguments in a map separate from any built instance; build hands a copy to the
   * new instance, so later setter calls leave earlier results unchanged.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(TankSetupFirstStepFragmentArgs original) {
      // Copies the original's entries, so changes made through this builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String washerUid) {
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washerUid);
    }

    @NonNull
    public TankSetupFirstStepFragmentArgs build() {
      TankSetupFirstStepFragmentArgs result = new TankSetupFirstStepFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setWasherUid(@NonNull String washerUid) {
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washerUid);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTanks(int tanks) {
      // Accepts any int; once it passes through a Bundle, a count of -1 set here cannot be told
      // apart from one that was never given.
      this.arguments.put("tanks", tanks);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getWasherUid() {
      return (String) arguments.get("washer_uid");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getTanks() {
      return (int) arguments.get("tanks");
    }
  }
}
