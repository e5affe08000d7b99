/*
 * Holds typed references to the five required children of the
 * include_tumbledryerdt_favcreate_stepselectparamvalue layout, whose root is a FrameLayout: a
 * header, two text views, a RecyclerView and a CandyTextStepperView. inflate inflates that layout
 * without attaching, attaches it if asked, and hands the root to bind. bind finds each child by id
 * in a fixed order and fails with the name of the first one it cannot find, so a built binding
 * never holds a null field.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyTextStepperView;

public final class IncludeTumbledryerdtFavcreateStepselectparamvalueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView programParamName;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CandyTextStepperView stepperview;

  private IncludeTumbledryerdtFavcreateStepselectparamvalueBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout header, @NonNull TextView programParamName,
      @NonNull TextView programTitle, @NonNull RecyclerView recyclerview,
      @NonNull CandyTextStepperView stepperview) {
    this.rootView = rootView;
    this.header = header;
    this.programParamName = programParamName;
    this.programTitle = programTitle;
    this.recyclerview = recyclerview;
    this.stepperview = stepperview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTumbledryerdtFavcreateStepselectparamvalueBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given parent layout params, so the
    // caller places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTumbledryerdtFavcreateStepselectparamvalueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always turned off here and done by hand below, so the parent only contributes
    // layout params and bind always works on the freshly inflated root.
    View root = inflater.inflate(R.layout.include_tumbledryerdt_favcreate_stepselectparamvalue, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTumbledryerdtFavcreateStepselectparamvalueBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Setting id before each lookup lets the code after this block report exactly the id whose
    // lookup returned null.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.program_param_name;
      TextView programParamName = ViewBindings.findChildViewById(rootView, id);
      if (programParamName == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.stepperview;
      // findChildViewById is generic, so the cast to CandyTextStepperView happens on this
      // assignment; a view with this id but of another type throws ClassCastException here.
      CandyTextStepperView stepperview = ViewBindings.findChildViewById(rootView, id);
      if (stepperview == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a FrameLayout.
      return new IncludeTumbledryerdtFavcreateStepselectparamvalueBinding((FrameLayout) rootView,
          header, programParamName, programTitle, recyclerview, stepperview);
    }
    // The id is turned into its resource name, of the form package:type/entry, so that the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
