/*
 * Binds the settings layout, a NestedScrollView root with three required FrameLayout children, to
 * typed fields. Both inflate overloads produce a root and pass it to bind. bind looks up the three
 * children and either builds the instance or throws an exception that names the first absent id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * The FrameLayout fields are public, so callers can add views into them. The binding itself puts
 * nothing inside them.
 */
public final class FragmentFridgeSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout containerBot;

  @NonNull
  public final FrameLayout containerChildLock;

  @NonNull
  public final FrameLayout containerNotifications;

  private FragmentFridgeSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout containerBot, @NonNull FrameLayout containerChildLock,
      @NonNull FrameLayout containerNotifications) {
    this.rootView = rootView;
    this.containerBot = containerBot;
    this.containerChildLock = containerChildLock;
    this.containerNotifications = containerNotifications;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFridgeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFridgeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, so the inflater never attaches on
    // its own. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fridge_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFridgeSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks run container_bot, then container_child_lock, then container_notifications. The first
    // null ends the block with id set to that child's id.
    missingId: {
      id = R.id.container_bot;
      FrameLayout containerBot = ViewBindings.findChildViewById(rootView, id);
      if (containerBot == null) {
        break missingId;
      }

      id = R.id.container_child_lock;
      FrameLayout containerChildLock = ViewBindings.findChildViewById(rootView, id);
      if (containerChildLock == null) {
        break missingId;
      }

      id = R.id.container_notifications;
      FrameLayout containerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (containerNotifications == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after all three
      // children have been found.
      return new FragmentFridgeSettingsBinding((NestedScrollView) rootView, containerBot,
          containerChildLock, containerNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
