/*
 * Binds the views of layout activity_nrlm_01_05_congrats to final fields, following the same path
 * as the other bindings here: an inflate method inflates the layout and hands it to bind. bind
 * checks six child ids in order and fails with a NullPointerException naming the first absent one.
 * Apart from the private rootView, the public field root holds the very same RelativeLayout, so
 * getRoot() and root give back one object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityNrlm0105CongratsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activityNrlm05CongratsImagebuttonNext;

  @NonNull
  public final TextView activityNrlm05CongratsLblRegistered;

  @NonNull
  public final TextView activityNrlm05CongratsLblTosettings;

  @NonNull
  public final ConstraintLayout activityNrlm05CongratsMaintextContainer;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final Button closeButtonBar;

  /**
   * Same object as rootView: bind fills it by casting rootView rather than by a lookup, so it can
   * never be the id reported as missing.
   */
  @NonNull
  public final RelativeLayout root;

  private ActivityNrlm0105CongratsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activityNrlm05CongratsImagebuttonNext,
      @NonNull TextView activityNrlm05CongratsLblRegistered,
      @NonNull TextView activityNrlm05CongratsLblTosettings,
      @NonNull ConstraintLayout activityNrlm05CongratsMaintextContainer,
      @NonNull LinearLayout bar, @NonNull Button closeButtonBar, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.activityNrlm05CongratsImagebuttonNext = activityNrlm05CongratsImagebuttonNext;
    this.activityNrlm05CongratsLblRegistered = activityNrlm05CongratsLblRegistered;
    this.activityNrlm05CongratsLblTosettings = activityNrlm05CongratsLblTosettings;
    this.activityNrlm05CongratsMaintextContainer = activityNrlm05CongratsMaintextContainer;
    this.bar = bar;
    this.closeButtonBar = closeButtonBar;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlm0105CongratsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlm0105CongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so inflate returns the layout root; attaching, when asked for,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nrlm_01_05_congrats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlm0105CongratsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order decides which id is named when more than one is missing; this one is checked first.
      id = R.id.activity_nrlm_05_congrats_imagebutton_next;
      // Typed as Button despite the imagebutton in its name; the view with this id must be a
      // Button or a subclass of it, or the assignment throws ClassCastException.
      Button activityNrlm05CongratsImagebuttonNext = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm05CongratsImagebuttonNext == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_05_congrats_lbl_registered;
      TextView activityNrlm05CongratsLblRegistered = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm05CongratsLblRegistered == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_05_congrats_lbl_tosettings;
      TextView activityNrlm05CongratsLblTosettings = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm05CongratsLblTosettings == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_05_congrats_maintext_container;
      // Requires the androidx ConstraintLayout class; a framework layout carrying this id would
      // fail the cast.
      ConstraintLayout activityNrlm05CongratsMaintextContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm05CongratsMaintextContainer == null) {
        break missingId;
      }

      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.close_button_bar;
      Button closeButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonBar == null) {
        break missingId;
      }

      // Cast without a null check because rootView is non-null by contract; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityNrlm0105CongratsBinding((RelativeLayout) rootView,
          activityNrlm05CongratsImagebuttonNext, activityNrlm05CongratsLblRegistered,
          activityNrlm05CongratsLblTosettings, activityNrlm05CongratsMaintextContainer, bar,
          closeButtonBar, root);
    }
    // id holds the last value assigned before the break, which is the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
