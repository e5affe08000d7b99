/*
 * Binds the card_vacuum_accessory_usage view tree, exposing an icon, two text views and a
 * separator under a RelativeLayout root. inflate builds the tree and hands it to bind, and bind
 * can also wrap a tree inflated elsewhere. bind resolves the four children in a fixed order and
 * either returns a fully populated binding or throws naming the first child it could not find.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CardVacuumAccessoryUsageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accessoryIcon;

  @NonNull
  public final TextView accessoryName;

  @NonNull
  public final TextView accessoryUsage;

  /**
   * Typed FrameLayout, so the view under R.id.separator must be a FrameLayout or subclass, or bind
   * fails with ClassCastException when assigning it.
   */
  @NonNull
  public final FrameLayout separator;

  private CardVacuumAccessoryUsageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accessoryIcon, @NonNull TextView accessoryName,
      @NonNull TextView accessoryUsage, @NonNull FrameLayout separator) {
    this.rootView = rootView;
    this.accessoryIcon = accessoryIcon;
    this.accessoryName = accessoryName;
    this.accessoryUsage = accessoryUsage;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVacuumAccessoryUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent: no layout parameters from a container
    // and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVacuumAccessoryUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that it happens only when requested; the parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.card_vacuum_accessory_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVacuumAccessoryUsageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go icon, name, usage, separator; the first null breaks out with id still set to that
    // child, so the message names the first absent view even when several are missing.
    missingId: {
      id = R.id.accessory_icon;
      ImageView accessoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (accessoryIcon == null) {
        break missingId;
      }

      id = R.id.accessory_name;
      TextView accessoryName = ViewBindings.findChildViewById(rootView, id);
      if (accessoryName == null) {
        break missingId;
      }

      id = R.id.accessory_usage;
      TextView accessoryUsage = ViewBindings.findChildViewById(rootView, id);
      if (accessoryUsage == null) {
        break missingId;
      }

      id = R.id.separator;
      FrameLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four lookups, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new CardVacuumAccessoryUsageBinding((RelativeLayout) rootView, accessoryIcon,
          accessoryName, accessoryUsage, separator);
    }
    // getResourceName turns the integer id into a readable name; an id unknown to the resources
    // throws here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
