/*
 * Wraps the include_readonly_button layout, giving callers its ImageView icon and TextView label
 * plus the RelativeLayout root, which is also exposed as activityWasher00ActiveReadonlyContainer.
 * Both inflate overloads build the layout and hand the root to bind, which casts the root first,
 * then looks up the two children and throws a NullPointerException naming the first missing id.
 * The container field and getRoot refer to the same view.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeReadonlyButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityWasher00ActiveReadonlyContainer;

  @NonNull
  public final ImageView readonlyIcon;

  @NonNull
  public final TextView readonlyLabel;

  /**
   * Private, so bind is the only source of instances, each with non-null views.
   */
  private IncludeReadonlyButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWasher00ActiveReadonlyContainer,
      @NonNull ImageView readonlyIcon, @NonNull TextView readonlyLabel) {
    this.rootView = rootView;
    this.activityWasher00ActiveReadonlyContainer = activityWasher00ActiveReadonlyContainer;
    this.readonlyIcon = readonlyIcon;
    this.readonlyLabel = readonlyLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeReadonlyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeReadonlyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; whether to attach is decided below.
    View root = inflater.inflate(R.layout.include_readonly_button, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeReadonlyButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before the lookups: a root of another type throws ClassCastException before either
      // child is checked.
      RelativeLayout activityWasher00ActiveReadonlyContainer = (RelativeLayout) rootView;

      id = R.id.readonly_icon;
      // If both icon and label are missing, the message names readonly_icon, since it is checked
      // first.
      ImageView readonlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (readonlyIcon == null) {
        break missingId;
      }

      id = R.id.readonly_label;
      TextView readonlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (readonlyLabel == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new IncludeReadonlyButtonBinding((RelativeLayout) rootView,
          activityWasher00ActiveReadonlyContainer, readonlyIcon, readonlyLabel);
    }
    // id is the failed lookup's id, shown in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
