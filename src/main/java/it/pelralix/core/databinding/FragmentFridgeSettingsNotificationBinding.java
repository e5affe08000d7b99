/*
 * Binds the notification settings layout, whose ConstraintLayout root holds one required Switch,
 * so a caller reaches it as switch1. Both inflate overloads end in bind, which is the only way to
 * create an instance.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentFridgeSettingsNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch switch1;

  private FragmentFridgeSettingsNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switch1) {
    this.rootView = rootView;
    this.switch1 = switch1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFridgeSettingsNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFridgeSettingsNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView after inflation and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_fridge_settings_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFridgeSettingsNotificationBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block. The lookup fails inline, and the
    // exception names the full resource name of switch1's id.
    int id = R.id.switch1;
    Switch switch1 = ViewBindings.findChildViewById(rootView, id);
    if (switch1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup. So if switch1 is missing and the root has the wrong
    // type, the missing switch1 is what gets reported.
    return new FragmentFridgeSettingsNotificationBinding((ConstraintLayout) rootView, switch1);
  }
}
