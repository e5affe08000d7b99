/*
 * Wraps the include_phone_washer_activebubble layout so callers reach its two LinearLayouts, three
 * TextViews and RelativeLayout root through typed final fields instead of repeated id lookups.
 * Both inflate overloads build the layout and pass its root to bind, which resolves the child
 * views by id and throws a NullPointerException naming the first id it cannot find. The container
 * field is not looked up: it is the root view itself, cast to RelativeLayout, so it and getRoot
 * return the same object. All fields are set once in the private constructor, so each binding
 * describes one inflated tree for its whole life.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludePhoneWasherActivebubbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityWasher00ActiveBouble1stRow;

  @NonNull
  public final RelativeLayout activityWasher00StatusActiveBubbleContainer;

  @NonNull
  public final LinearLayout activityWasher00StatusActiveBubbleR1;

  @NonNull
  public final TextView activityWasherdtProgramEta;

  @NonNull
  public final TextView activityWasherdtProgramName;

  @NonNull
  public final TextView activityWasherdtProgramPhase;

  /**
   * Private, so bind is the only way to build an instance, and every instance has passed bind's
   * null checks.
   */
  private IncludePhoneWasherActivebubbleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityWasher00ActiveBouble1stRow,
      @NonNull RelativeLayout activityWasher00StatusActiveBubbleContainer,
      @NonNull LinearLayout activityWasher00StatusActiveBubbleR1,
      @NonNull TextView activityWasherdtProgramEta, @NonNull TextView activityWasherdtProgramName,
      @NonNull TextView activityWasherdtProgramPhase) {
    this.rootView = rootView;
    this.activityWasher00ActiveBouble1stRow = activityWasher00ActiveBouble1stRow;
    this.activityWasher00StatusActiveBubbleContainer = activityWasher00StatusActiveBubbleContainer;
    this.activityWasher00StatusActiveBubbleR1 = activityWasher00StatusActiveBubbleR1;
    this.activityWasherdtProgramEta = activityWasherdtProgramEta;
    this.activityWasherdtProgramName = activityWasherdtProgramName;
    this.activityWasherdtProgramPhase = activityWasherdtProgramPhase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePhoneWasherActivebubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhoneWasherActivebubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from the parent's
    // type, while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.include_phone_washer_activebubble, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the same root is bound either way; a true flag with a
      // null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhoneWasherActivebubbleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both this row and the ETA text are absent,
      // the message names this row, because the first failure breaks out at once.
      id = R.id.activity_washer_00_active_bouble_1st_row;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself,
      // which is why the root-level container is taken by a cast below instead.
      LinearLayout activityWasher00ActiveBouble1stRow = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher00ActiveBouble1stRow == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, but only after the
      // first lookup has succeeded.
      RelativeLayout activityWasher00StatusActiveBubbleContainer = (RelativeLayout) rootView;

      id = R.id.activity_washer_00_status_active_bubble_r1;
      LinearLayout activityWasher00StatusActiveBubbleR1 = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher00StatusActiveBubbleR1 == null) {
        break missingId;
      }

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

      // Reached only when all five lookups returned non-null views.
      return new IncludePhoneWasherActivebubbleBinding((RelativeLayout) rootView,
          activityWasher00ActiveBouble1stRow, activityWasher00StatusActiveBubbleContainer,
          activityWasher00StatusActiveBubbleR1, activityWasherdtProgramEta,
          activityWasherdtProgramName, activityWasherdtProgramPhase);
    }
    // After a break, id still holds the id of the failed lookup; getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
