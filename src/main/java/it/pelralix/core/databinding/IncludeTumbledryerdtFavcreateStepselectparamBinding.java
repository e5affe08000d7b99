/*
 * Holds typed references to the five required child views of the
 * include_tumbledryerdt_favcreate_stepselectparam layout, whose root is a FrameLayout. An instance
 * comes either from inflate, which inflates the layout and then calls bind, or from bind on a view
 * already inflated from that layout. bind looks up each child by id in a fixed order and builds
 * the object only when all five are found, so every public field is non-null once construction
 * succeeds. All fields are final and set once in the private constructor.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeTumbledryerdtFavcreateStepselectparamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonSelectParamDry;

  @NonNull
  public final Button buttonSelectParamRapido;

  @NonNull
  public final Button buttonSelectParamTime;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView programTitle;

  private IncludeTumbledryerdtFavcreateStepselectparamBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonSelectParamDry, @NonNull Button buttonSelectParamRapido,
      @NonNull Button buttonSelectParamTime, @NonNull LinearLayout header,
      @NonNull TextView programTitle) {
    this.rootView = rootView;
    this.buttonSelectParamDry = buttonSelectParamDry;
    this.buttonSelectParamRapido = buttonSelectParamRapido;
    this.buttonSelectParamTime = buttonSelectParamTime;
    this.header = header;
    this.programTitle = programTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTumbledryerdtFavcreateStepselectparamBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params from a parent, so the
    // caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTumbledryerdtFavcreateStepselectparamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params for the
    // root; attaching happens separately below, so bind receives the same root view in both cases.
    View root = inflater.inflate(R.layout.include_tumbledryerdt_favcreate_stepselectparam, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTumbledryerdtFavcreateStepselectparamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so when a break leaves this block, id still holds
    // the id that was not found; the order of the lookups decides which missing view is reported
    // first.
    missingId: {
      id = R.id.button_select_param_dry;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself and returns null when nothing matches.
      Button buttonSelectParamDry = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectParamDry == null) {
        break missingId;
      }

      id = R.id.button_select_param_rapido;
      Button buttonSelectParamRapido = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectParamRapido == null) {
        break missingId;
      }

      id = R.id.button_select_param_time;
      Button buttonSelectParamTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectParamTime == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new IncludeTumbledryerdtFavcreateStepselectparamBinding((FrameLayout) rootView,
          buttonSelectParamDry, buttonSelectParamRapido, buttonSelectParamTime, header,
          programTitle);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry; for
    // example, a missing header yields a name ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
