/*
 * Carries the five arguments of the setup loading screen in one string-keyed map: tankSerial,
 * confirmation, washer_uid, singleSetup and tank. The map is filled in one of two ways. fromBundle
 * and fromSavedStateHandle read incoming state and reject a missing or null tankSerial or
 * washer_uid and a missing tank, while confirmation and singleSetup fall back to false. The nested
 * Builder takes the three required values up front. toBundle and toSavedStateHandle write the map
 * back out under the same keys, and equals, hashCode and toString read it through the typed
 * getters.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ZeligSetupLoadingFragmentArgs implements NavArgs {
  /**
   * Keys are the navigation argument names, including the underscored washer_uid, and values are
   * boxed; the raw map relies on every key being stored with the type its getter casts to, or the
   * getter throws ClassCastException.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Reached only from the two factories, which fill the map themselves after construction.
   */
  private  ZeligSetupLoadingFragmentArgs() {
  }

  /**
   * Reached from Builder.build; putAll copies the builder's entries, so later builder calls do not
   * change an instance already built.
   */
  private  ZeligSetupLoadingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ZeligSetupLoadingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ZeligSetupLoadingFragmentArgs __result = new ZeligSetupLoadingFragmentArgs();
    // Sets the class loader before any read, so values are unparcelled with this class's loader.
    bundle.setClassLoader(ZeligSetupLoadingFragmentArgs.class.getClassLoader());
    // Required and non-null: a key that is present but holds null is rejected just like a missing
    // key, only with a different message.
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
    // Optional: an absent key is filled with false, so after this step the map holds a Boolean
    // under confirmation.
    if (bundle.containsKey("confirmation")) {
      boolean confirmation;
      confirmation = bundle.getBoolean("confirmation");
      __result.arguments.put("confirmation", confirmation);
    } else {
      __result.arguments.put("confirmation", false);
    }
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
    if (bundle.containsKey("singleSetup")) {
      boolean singleSetup;
      singleSetup = bundle.getBoolean("singleSetup");
      __result.arguments.put("singleSetup", singleSetup);
    } else {
      __result.arguments.put("singleSetup", false);
    }
    // Bundle.getInt would quietly return 0 for a missing key, so this containsKey check is what
    // makes tank required.
    if (bundle.containsKey("tank")) {
      int tank;
      tank = bundle.getInt("tank");
      __result.arguments.put("tank", tank);
    } else {
      throw new IllegalArgumentException("Required argument \"tank\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ZeligSetupLoadingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ZeligSetupLoadingFragmentArgs __result = new ZeligSetupLoadingFragmentArgs();
    // Same rules and key order as fromBundle; SavedStateHandle.get is generic, so each assignment
    // casts the stored Object, and for the booleans and tank it also unboxes it.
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
    if (savedStateHandle.contains("confirmation")) {
      boolean confirmation;
      confirmation = savedStateHandle.get("confirmation");
      __result.arguments.put("confirmation", confirmation);
    } else {
      __result.arguments.put("confirmation", false);
    }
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
    if (savedStateHandle.contains("singleSetup")) {
      boolean singleSetup;
      singleSetup = savedStateHandle.get("singleSetup");
      __result.arguments.put("singleSetup", singleSetup);
    } else {
      __result.arguments.put("singleSetup", false);
    }
    if (savedStateHandle.contains("tank")) {
      int tank;
      tank = savedStateHandle.get("tank");
      __result.arguments.put("tank", tank);
    } else {
      throw new IllegalArgumentException("Required argument \"tank\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTankSerial() {
    // Both factories and the Builder's three-argument constructor always store this key, so on
    // their instances this returns a non-null String.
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

  @NonNull
  public Bundle toBundle() {
    // Builds a new Bundle on each call. The required keys are copied only when present.
    // confirmation and singleSetup are always written, with false when unset, so for an instance
    // made by the factories this Bundle passes fromBundle again.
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

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key by key, writing into a new SavedStateHandle instead of a Bundle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("tankSerial")) {
      String tankSerial = (String) arguments.get("tankSerial");
      __result.set("tankSerial", tankSerial);
    }
    if (arguments.containsKey("confirmation")) {
      boolean confirmation = (boolean) arguments.get("confirmation");
      __result.set("confirmation", confirmation);
    } else {
      __result.set("confirmation", false);
    }
    if (arguments.containsKey("washer_uid")) {
      String washerUid = (String) arguments.get("washer_uid");
      __result.set("washer_uid", washerUid);
    }
    if (arguments.containsKey("singleSetup")) {
      boolean singleSetup = (boolean) arguments.get("singleSetup");
      __result.set("singleSetup", singleSetup);
    } else {
      __result.set("singleSetup", false);
    }
    if (arguments.containsKey("tank")) {
      int tank = (int) arguments.get("tank");
      __result.set("tank", tank);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ZeligSetupLoadingFragmentArgs that = (ZeligSetupLoadingFragmentArgs) object;
    // For each argument, key presence is compared before the value, so an instance lacking a key
    // differs from one that holds it.
    if (arguments.containsKey("tankSerial") != that.arguments.containsKey("tankSerial")) {
      return false;
    }
    // Null-tolerant comparison of the serial; when both are non-null it falls to String.equals.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals, each as result = 31 * result + field. With
    // tankSerial hash s, confirmation false, washer hash w, singleSetup true and tank 4 this gives
    // ((((31 + s) * 31 + 0) * 31 + w) * 31 + 1) * 31 + 4, wrapping on int overflow.
    int result = 1;
    result = 31 * result + (getTankSerial() != null ? getTankSerial().hashCode() : 0);
    result = 31 * result + (getConfirmation() ? 1 : 0);
    result = 31 * result + (getWasherUid() != null ? getWasherUid().hashCode() : 0);
    result = 31 * result + (getSingleSetup() ? 1 : 0);
    result = 31 * result + getTank();
    return result;
  }

  @Override
  public String toString() {
    // Reads every field through its getter; the washer_uid key is printed under the label
    // washerUid.
    return "ZeligSetupLoadingFragmentArgs{"
        + "tankSerial=" + getTankSerial()
        + ", confirmation=" + getConfirmation()
        + ", washerUid=" + getWasherUid()
        + ", singleSetup=" + getSingleSetup()
        + ", tank=" + getTank()
        + "}";
  }

  /**
   * Owns its own map, separate from any built instance. Setters change it and return this for
   * chaining, and build copies it into a new args object, so one builder can produce several
   * independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies every entry of an existing instance, so a changed copy can be derived without
     * touching the original.
     */
    public  Builder(ZeligSetupLoadingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Takes only the three required values; confirmation and singleSetup are left out of the map
     * until their setters are called.
     */
    public  Builder(@NonNull String tankSerial, @NonNull String washerUid, int tank) {
      if (tankSerial == null) {
        throw new IllegalArgumentException("Argument \"tankSerial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tankSerial", tankSerial);
      // If this check throws, the constructor fails and the builder holding the already stored
      // tankSerial is never returned.
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washerUid);
      this.arguments.put("tank", tank);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ZeligSetupLoadingFragmentArgs build() {
      ZeligSetupLoadingFragmentArgs result = new ZeligSetupLoadingFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null at run time as well as by annotation, so a stored tankSerial is never null.
     */
    @NonNull
    public Builder setTankSerial(@NonNull String tankSerial) {
      if (tankSerial == null) {
        throw new IllegalArgumentException("Argument \"tankSerial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tankSerial", tankSerial);
      return this;
    }

    /**
     * Stores the flag boxed under confirmation; it overwrites any value copied from an original.
     */
    @NonNull
    public Builder setConfirmation(boolean confirmation) {
      this.arguments.put("confirmation", confirmation);
      return this;
    }

    @NonNull
    public Builder setWasherUid(@NonNull String washerUid) {
      if (washerUid == null) {
        throw new IllegalArgumentException("Argument \"washer_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("washer_uid", washerUid);
      return this;
    }

    @NonNull
    public Builder setSingleSetup(boolean singleSetup) {
      this.arguments.put("singleSetup", singleSetup);
      return this;
    }

    /**
     * No range check: any int, including zero or a negative, is stored as given.
     */
    @NonNull
    public Builder setTank(int tank) {
      this.arguments.put("tank", tank);
      return this;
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
  }
}
