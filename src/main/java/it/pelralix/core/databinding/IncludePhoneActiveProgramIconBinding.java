/*
 * Binds a RelativeLayout layout holding two ImageViews and a TextView. The root itself is exposed
 * as activityWasher00ActiveIconContainer, and bind finds the other three by id; both inflate
 * overloads call bind. A binding is created only when all three lookups succeed; otherwise bind
 * throws and names the first absent view.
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

public final class IncludePhoneActiveProgramIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView and getRoot(), taken from the root cast in bind.
   */
  @NonNull
  public final RelativeLayout activityWasher00ActiveIconContainer;

  @NonNull
  public final ImageView activityWasher00ActiveImageProgramIcon;

  @NonNull
  public final ImageView activityWasher00ActiveImageProgramIconBg;

  @NonNull
  public final TextView activityWasher00ActiveLblIconProgramName;

  private IncludePhoneActiveProgramIconBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWasher00ActiveIconContainer,
      @NonNull ImageView activityWasher00ActiveImageProgramIcon,
      @NonNull ImageView activityWasher00ActiveImageProgramIconBg,
      @NonNull TextView activityWasher00ActiveLblIconProgramName) {
    this.rootView = rootView;
    this.activityWasher00ActiveIconContainer = activityWasher00ActiveIconContainer;
    this.activityWasher00ActiveImageProgramIcon = activityWasher00ActiveImageProgramIcon;
    this.activityWasher00ActiveImageProgramIconBg = activityWasher00ActiveImageProgramIconBg;
    this.activityWasher00ActiveLblIconProgramName = activityWasher00ActiveLblIconProgramName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePhoneActiveProgramIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhoneActiveProgramIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without attaching the
    // view. The flag is applied afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_phone_active_program_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhoneActiveProgramIconBinding bind(@NonNull View rootView) {
    int id;
    // id is not set for the container, so its first value is the program icon's id. A break
    // therefore always carries the id of a failed child lookup.
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing children are found.
      RelativeLayout activityWasher00ActiveIconContainer = (RelativeLayout) rootView;

      id = R.id.activity_washer_00_active_image_program_icon;
      ImageView activityWasher00ActiveImageProgramIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher00ActiveImageProgramIcon == null) {
        break missingId;
      }

      id = R.id.activity_washer_00_active_image_program_icon_bg;
      ImageView activityWasher00ActiveImageProgramIconBg = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher00ActiveImageProgramIconBg == null) {
        break missingId;
      }

      id = R.id.activity_washer_00_active_lbl_icon_program_name;
      TextView activityWasher00ActiveLblIconProgramName = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher00ActiveLblIconProgramName == null) {
        break missingId;
      }

      return new IncludePhoneActiveProgramIconBinding((RelativeLayout) rootView,
          activityWasher00ActiveIconContainer, activityWasher00ActiveImageProgramIcon,
          activityWasher00ActiveImageProgramIconBg, activityWasher00ActiveLblIconProgramName);
    }
    // For example, if the icon and background exist but the name label does not, id equals
    // activity_washer_00_active_lbl_icon_program_name and the message ends with its full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
