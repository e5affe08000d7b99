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

public final class IncludeTabletReadonlyButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared and looked up as an ImageView, so only ImageView methods are available through this
   * field.
   */
  @NonNull
  public final ImageView activityWasher00ActiveImagebuttonInfoReadonly;

  @NonNull
  public final TextView activityWasher00ActiveLblReadonly;

  /**
   * Same object as getRoot's result; it is not found by id.
   */
  @NonNull
  public final RelativeLayout activityWasher00ActiveReadonlyContainer;

  private IncludeTabletReadonlyButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityWasher00ActiveImagebuttonInfoReadonly,
      @NonNull TextView activityWasher00ActiveLblReadonly,
      @NonNull RelativeLayout activityWasher00ActiveReadonlyContainer) {
    this.rootView = rootView;
    this.activityWasher00ActiveImagebuttonInfoReadonly = activityWasher00ActiveImagebuttonInfoReadonly;
    this.activityWasher00ActiveLblReadonly = activityWasher00ActiveLblReadonly;
    this.activityWasher00ActiveReadonlyContainer = activityWasher00ActiveReadonlyContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabletReadonlyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletReadonlyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; attaching is done below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout._include_tablet_readonly_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletReadonlyButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first; if absent, the label is never searched and the message names this id.
      id = R.id.activity_washer_00_active_imagebutton_info_readonly;
      ImageView activityWasher00ActiveImagebuttonInfoReadonly = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher00ActiveImagebuttonInfoReadonly == null) {
        break missingId;
      }

      id = R.id.activity_washer_00_active_lbl_readonly;
      TextView activityWasher00ActiveLblReadonly = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher00ActiveLblReadonly == null) {
        break missingId;
      }

      // Cast after both lookups succeed, so a non-RelativeLayout root surfaces as a
      // ClassCastException only once the two children are known to exist.
      RelativeLayout activityWasher00ActiveReadonlyContainer = (RelativeLayout) rootView;

      return new IncludeTabletReadonlyButtonBinding((RelativeLayout) rootView,
          activityWasher00ActiveImagebuttonInfoReadonly, activityWasher00ActiveLblReadonly,
          activityWasher00ActiveReadonlyContainer);
    }
    // Reached only via a break, so id matches whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
