/*
 * Converts the arguments of the tank setup intro screen between a Bundle, a SavedStateHandle and
 * typed getters, all through one raw map keyed by uid_extra and tank_extra. The two static
 * factories check incoming state and produce an instance whose map always holds both keys.
 * toBundle and toSavedStateHandle write that map out again in a form the factories can read back.
 * equals, hashCode and toString read the values through the getters, and the nested Builder
 * creates arguments from scratch or changes a copy of existing ones.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed view of this screen's navigation arguments. uid_extra is required and never null. tankExtra
 * is optional and reads as -1 when absent from a Bundle or SavedStateHandle.
 */
public class TankSetupIntroFragmentArgs implements NavArgs {
  /**
   * Never exposed; each instance owns its map, filled once by a factory or copied from a Builder.
   */
  private final HashMap arguments = new HashMap();

  private TankSetupIntroFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TankSetupIntroFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TankSetupIntroFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TankSetupIntroFragmentArgs __result = new TankSetupIntroFragmentArgs();
    // Sets the loader the Bundle uses when it has to unparcel its contents, before any key is
    // read.
    bundle.setClassLoader(TankSetupIntroFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("uid_extra")) {
      String uidExtra;
      uidExtra = bundle.getString("uid_extra");
      // getString also returns null for a key holding a non-String, so a uid_extra of the wrong
      // type fails here too.
      if (uidExtra == null) {
        throw new IllegalArgumentException("Argument \"uid_extra\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("uid_extra", uidExtra);
    } else {
      throw new IllegalArgumentException("Required argument \"uid_extra\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tank_extra")) {
      int tankExtra;
      // getInt returns 0 for a tank_extra stored as another type, so only an int stored under the
      // key is read as its value.
      tankExtra = bundle.getInt("tank_extra");
      __result.arguments.put("tank_extra", tankExtra);
    } else {
      // -1 marks that no tank count was passed; filling it in here keeps getTankExtra from unboxing a
      // missing entry.
      __result.arguments.put("tank_extra", -1);
    }
    return __result;
  }

  /**
   * Mirrors fromBundle with the same required key, null check and -1 default, for state kept in a
   * SavedStateHandle.
   */
  @NonNull
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  @SuppressWarnings("unchecked")
  public static TankSetupIntroFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TankSetupIntroFragmentArgs __result = new TankSetupIntroFragmentArgs();
    if (savedStateHandle.contains("uid_extra")) {
      String uidExtra;
      // Unlike the Bundle path, a uid_extra of another type fails this cast with
      // ClassCastException instead of reaching the null check.
      uidExtra = (String) savedStateHandle.get("uid_extra");
      if (uidExtra == null) {
        throw new IllegalArgumentException("Argument \"uid_extra\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("uid_extra", uidExtra);
    } else {
      throw new IllegalArgumentException("Required argument \"uid_extra\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("tank_extra")) {
      int tankExtra;
      tankExtra = (int) savedStateHandle.get("tank_extra");
      __result.arguments.put("tank_extra", tankExtra);
    } else {
      __result.arguments.put("tank_extra", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUidExtra() {
    // Non-null for every instance built by a factory or a Builder, because each path rejects a
    // null uid and sets one.
    return (String) arguments.get("uid_extra");
  }

  @SuppressWarnings("unchecked")
  public int getTankExtra() {
    return (int) arguments.get("tank_extra");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("uid_extra")) {
      String uidExtra = (String) arguments.get("uid_extra");
      __result.putString("uid_extra", uidExtra);
    }
    if (arguments.containsKey("tank_extra")) {
      int tankExtra = (int) arguments.get("tank_extra");
      __result.putInt("tank_extra", tankExtra);
    } else {
      // Matches the fromBundle default, so a missing tankExtra entry comes back as -1 on both sides.
      __result.putInt("tank_extra", -1);
    }
    return __result;
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("uid_extra")) {
      String uidExtra = (String) arguments.get("uid_extra");
      __result.set("uid_extra", uidExtra);
    }
    if (arguments.containsKey("tank_extra")) {
      int tankExtra = (int) arguments.get("tank_extra");
      __result.set("tank_extra", tankExtra);
    } else {
      // Writes the same -1 default the factories use, so fromSavedStateHandle on the result reads
      // tankExtra -1.
      __result.set("tank_extra", -1);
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
    TankSetupIntroFragmentArgs that = (TankSetupIntroFragmentArgs) object;
    // Key presence is compared before values, so an instance with a tank_extra entry never equals
    // one without it.
    if (arguments.containsKey("uid_extra") != that.arguments.containsKey("uid_extra")) {
      return false;
    }
    if (getUidExtra() != null ? !getUidExtra().equals(that.getUidExtra()) : that.getUidExtra() != null) {
      return false;
    }
    if (arguments.containsKey("tank_extra") != that.arguments.containsKey("tank_extra")) {
      return false;
    }
    if (getTankExtra() != that.getTankExtra()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: uidExtra "a" (hash 97) and tankExtra 2 give 31 * (31 + 97) + 2 = 3970.
    result = 31 * result + (getUidExtra() != null ? getUidExtra().hashCode() : 0);
    result = 31 * result + getTankExtra();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "TankSetupIntroFragmentArgs{"
        + "uidExtra=" + getUidExtra()
        + ", tankExtra=" + getTankExtra()
        + "}";
  }

  /**
   * Lets callers create arguments from a uid, or start from an existing instance's values, and
   * change them with chained setters.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(TankSetupIntroFragmentArgs original) {
      // Takes a copy of the original's map, so the setters below change only this builder.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String uidExtra) {
      if (uidExtra == null) {
        throw new IllegalArgumentException("Argument \"uid_extra\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uid_extra", uidExtra);
    }

    @NonNull
    public TankSetupIntroFragmentArgs build() {
      // The built args get their own copy of the map, so later setter calls on this builder do not
      // change them. A builder made from a uid alone has no tankExtra entry until setTankExtra is called,
      // and getTankExtra on it or on what it builds then throws NullPointerException.
      TankSetupIntroFragmentArgs result = new TankSetupIntroFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUidExtra(@NonNull String uidExtra) {
      if (uidExtra == null) {
        throw new IllegalArgumentException("Argument \"uid_extra\" is marked as non-null but was passed a null value.");
      }
      // Replaces the earlier uid; null is rejected before the map is touched, so the builder
      // always keeps a non-null uid.
      this.arguments.put("uid_extra", uidExtra);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTankExtra(int tankExtra) {
      // Stores the count as given with no range check; a value of -1 reads the same as the default
      // for a missing count.
      this.arguments.put("tank_extra", tankExtra);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getUidExtra() {
      return (String) arguments.get("uid_extra");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getTankExtra() {
      // Unboxes the builder's own entry, with the same behaviour on a missing entry as the built
      // args.
      return (int) arguments.get("tank_extra");
    }
  }
}
