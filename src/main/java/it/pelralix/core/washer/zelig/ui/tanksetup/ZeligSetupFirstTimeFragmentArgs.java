/*
 * Holds the arguments received by the first-time setup destination: a required non-null
 * washer_uid, a required tank int and an optional singleSetup flag that defaults to false.
 * fromBundle and fromSavedStateHandle read these into one string-keyed map and throw
 * IllegalArgumentException when washer_uid or tank is missing. toBundle and toSavedStateHandle
 * write the map back out under the same keys. The Builder works on its own copy of the map, and
 * build snapshots it into a new instance. The keys match those written by the actions in
 * TankSetupSecondStepFragmentDirections, whose getArguments always supplies all three.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ZeligSetupFirstTimeFragmentArgs implements NavArgs {
  /**
   * Keys "washer_uid", "tank" and "singleSetup"; the getters unbox by these exact strings.
   */
  private final HashMap arguments = new HashMap();

  private ZeligSetupFirstTimeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ZeligSetupFirstTimeFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so a Builder that is edited after build does not alter this object.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ZeligSetupFirstTimeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ZeligSetupFirstTimeFragmentArgs __result = new ZeligSetupFirstTimeFragmentArgs();
    // The class loader is set before any value is read from the bundle.
    bundle.setClassLoader(ZeligSetupFirstTimeFragmentArgs.class.getClassLoader());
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
    // Unlike the second step's tanks, tank has no fallback: absence throws, so an instance from
    // this factory always has a tank value.
    if (bundle.containsKey("tank")) {
      int tank;
      // getInt returns 0 if the key holds a non-int value.
      tank = bundle.getInt("tank");
      __result.arguments.put("tank", tank);
    } else {
      throw new IllegalArgumentException("Required argument \"tank\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("singleSetup")) {
      boolean singleSetup;
      singleSetup = bundle.getBoolean("singleSetup");
      __result.arguments.put("singleSetup", singleSetup);
    } else {
      // singleSetup defaults to false when absent, so getSingleSetup on a factory-built instance
      // never unboxes a missing value.
      __result.arguments.put("singleSetup", false);
    }
    return __result;
  }

  @NonNull
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  @SuppressWarnings("unchecked")
  public static ZeligSetupFirstTimeFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ZeligSetupFirstTimeFragmentArgs __result = new ZeligSetupFirstTimeFragmentArgs();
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
    if (savedStateHandle.contains("tank")) {
      int tank;
      // Unboxing cast: a null stored under tank throws NullPointerException instead of the
      // missing-argument exception.
      tank = (int) savedStateHandle.get("tank");
      __result.arguments.put("tank", tank);
    } else {
      throw new IllegalArgumentException("Required argument \"tank\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("singleSetup")) {
      boolean singleSetup;
      // Same unboxing rule as tank; a missing key takes the false branch instead.
      singleSetup = (boolean) savedStateHandle.get("singleSetup");
      __result.arguments.put("singleSetup", singleSetup);
    } else {
      __result.arguments.put("singleSetup", false);
    }
    return __result;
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
    // Always present on instances from either factory, which store false when the key is absent.
    return (boolean) arguments.get("singleSetup");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("washer_uid")) {
      String washerUid = (String) arguments.get("washer_uid");
      __result.putString("washer_uid", washerUid);
    }
    // tank is written only when present; fromBundle on the result then throws if it was absent.
    if (arguments.containsKey("tank")) {
      int tank = (int) arguments.get("tank");
      __result.putInt("tank", tank);
    }
    if (arguments.containsKey("singleSetup")) {
      boolean singleSetup = (boolean) arguments.get("singleSetup");
      __result.putBoolean("singleSetup", singleSetup);
    } else {
      // An explicit false keeps the round trip through fromBundle stable.
      __result.putBoolean("singleSetup", false);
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
    if (arguments.containsKey("tank")) {
      int tank = (int) arguments.get("tank");
      __result.set("tank", tank);
    }
    if (arguments.containsKey("singleSetup")) {
      boolean singleSetup = (boolean) arguments.get("singleSetup");
      __result.set("singleSetup", singleSetup);
    } else {
      // Mirrors toBundle, so fromSavedStateHandle rebuilds an equal instance.
      __result.set("singleSetup", false);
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
    ZeligSetupFirstTimeFragmentArgs that = (ZeligSetupFirstTimeFragmentArgs) object;
    // Key presence is compared before values, so instances with different key sets never compare
    // equal.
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
    // Folds uid hash, tank and the flag with the multiplier 31; e.g. uid hash h, tank 4,
    // singleSetup false: (31 + h) * 31 + 4 = 965 + 31h, then times 31 plus 0.
    result = 31 * result + (getWasherUid() != null ? getWasherUid().hashCode() : 0);
    result = 31 * result + getTank();
    result = 31 * result + (getSingleSetup() ? 1 : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ZeligSetupFirstTimeFragmentArgs{"
        + "washerUid=" + getWasherUid()
        + ", tank=" + getTank()
        + ", singleSetup=" + getSingleSetup()
        + "}";
  }

  /**
   * Mutable staging area with its own map; build may be called repeatedly, and each call yields an
   * independent instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ZeligSetupFirstTimeFragmentArgs original) {
      // Copies the original's entries, so edits here never change original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String washerUid, int tank) {
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washerUid);
      // Both required values are set at construction; singleSetup stays absent until
      // setSingleSetup is called.
      this.arguments.put("tank", tank);
    }

    @NonNull
    public ZeligSetupFirstTimeFragmentArgs build() {
      // Snapshots the current map; later setter calls affect only instances built afterwards.
      ZeligSetupFirstTimeFragmentArgs result = new ZeligSetupFirstTimeFragmentArgs(arguments);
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
    public Builder setTank(int tank) {
      // No range check; the value is stored as given.
      this.arguments.put("tank", tank);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSingleSetup(boolean singleSetup) {
      // Overwrites any earlier value and returns this for chaining.
      this.arguments.put("singleSetup", singleSetup);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getWasherUid() {
      return (String) arguments.get("washer_uid");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getTank() {
      return (int) arguments.get("tank");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getSingleSetup() {
      // Reads the builder's own map, not that of any built instance.
      return (boolean) arguments.get("singleSetup");
    }
  }
}
