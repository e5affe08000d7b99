/*
 * Wraps the views of the include_tablet_washer_active layout so callers get typed references
 * instead of repeated lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds eight required children by ID, uses the root itself as the
 * ninth reference, and hands them all to the private constructor. A missing child stops bind with
 * a NullPointerException naming that ID, so a binding either holds every view or is never created.
 * All fields are final and set once.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeTabletWasherActiveBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object as
   * activityWasher00StatusActiveBubbleContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityWasher00ActiveBouble1stRow;

  @NonNull
  public final RelativeLayout activityWasher00ActiveIconContainer;

  @NonNull
  public final ImageView activityWasher00ActiveImageProgramIcon;

  @NonNull
  public final ImageView activityWasher00ActiveImageProgramIconBg;

  @NonNull
  public final TextView activityWasher00ActiveLblIconProgramName;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it aliases rootView.
   */
  @NonNull
  public final RelativeLayout activityWasher00StatusActiveBubbleContainer;

  @NonNull
  public final TextView activityWasherdtProgramEta;

  @NonNull
  public final TextView activityWasherdtProgramName;

  @NonNull
  public final TextView activityWasherdtProgramPhase;

  private IncludeTabletWasherActiveBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityWasher00ActiveBouble1stRow,
      @NonNull RelativeLayout activityWasher00ActiveIconContainer,
      @NonNull ImageView activityWasher00ActiveImageProgramIcon,
      @NonNull ImageView activityWasher00ActiveImageProgramIconBg,
      @NonNull TextView activityWasher00ActiveLblIconProgramName,
      @NonNull RelativeLayout activityWasher00StatusActiveBubbleContainer,
      @NonNull TextView activityWasherdtProgramEta, @NonNull TextView activityWasherdtProgramName,
      @NonNull TextView activityWasherdtProgramPhase) {
    this.rootView = rootView;
    this.activityWasher00ActiveBouble1stRow = activityWasher00ActiveBouble1stRow;
    this.activityWasher00ActiveIconContainer = activityWasher00ActiveIconContainer;
    this.activityWasher00ActiveImageProgramIcon = activityWasher00ActiveImageProgramIcon;
    this.activityWasher00ActiveImageProgramIconBg = activityWasher00ActiveImageProgramIconBg;
    this.activityWasher00ActiveLblIconProgramName = activityWasher00ActiveLblIconProgramName;
    this.activityWasher00StatusActiveBubbleContainer = activityWasher00StatusActiveBubbleContainer;
    this.activityWasherdtProgramEta = activityWasherdtProgramEta;
    this.activityWasherdtProgramName = activityWasherdtProgramName;
    this.activityWasherdtProgramPhase = activityWasherdtProgramPhase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static IncludeTabletWasherActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletWasherActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled below, so inflate returns the layout's
    // own root rather than the parent; the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.include_tablet_washer_active, parent, false);
    // A true flag needs a non-null parent; with a null parent addView raises a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletWasherActiveBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so when a lookup returns null the break leaves
      // id holding exactly the view that was missing.
      id = R.id.activity_washer_00_active_bouble_1st_row;
      LinearLayout activityWasher00ActiveBouble1stRow = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher00ActiveBouble1stRow == null) {
        break missingId;
      }

      id = R.id.activity_washer_00_active_icon_container;
      RelativeLayout activityWasher00ActiveIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher00ActiveIconContainer == null) {
        break missingId;
      }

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

      // The root is cast rather than searched for, because findChildViewById looks only among the
      // root's children; a root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout activityWasher00StatusActiveBubbleContainer = (RelativeLayout) rootView;

      id = R.id.activity_washerdt_program_eta;
      TextView activityWasherdtProgramEta = ViewBindings.findChildViewById(rootView, id);
      if (activityWasherdtProgramEta == null) {
        break missingId;
      }

      id = R.id.activity_washerdt_program_name;
      TextView activityWasherdtProgramName = ViewBindings.findChildViewById(rootView, id);
      if (activityWasherdtProgramName == null) {
        break missingId;
      }

      id = R.id.activity_washerdt_program_phase;
      TextView activityWasherdtProgramPhase = ViewBindings.findChildViewById(rootView, id);
      if (activityWasherdtProgramPhase == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast again for the rootView
      // field, so the two RelativeLayout references point to one object.
      return new IncludeTabletWasherActiveBinding((RelativeLayout) rootView,
          activityWasher00ActiveBouble1stRow, activityWasher00ActiveIconContainer,
          activityWasher00ActiveImageProgramIcon, activityWasher00ActiveImageProgramIconBg,
          activityWasher00ActiveLblIconProgramName, activityWasher00StatusActiveBubbleContainer,
          activityWasherdtProgramEta, activityWasherdtProgramName, activityWasherdtProgramPhase);
    }
    // For example, if the program-phase text is the only absent view, id still holds
    // R.id.activity_washerdt_program_phase and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
