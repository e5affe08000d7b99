/*
 * Binds the include_tumbledryerdt_favcreate_stepselectoptions layout: a FrameLayout root holding a
 * LinearLayout for options and two TextViews, a parameter name and a program title. inflate builds
 * the tree and hands the root to bind, which requires all three children by ID. bind reports the
 * first absent one through a NullPointerException with its resource name; otherwise it casts the
 * root and builds the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeTumbledryerdtFavcreateStepselectoptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView programParamName;

  @NonNull
  public final TextView programTitle;

  private IncludeTumbledryerdtFavcreateStepselectoptionsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout optionsContainer, @NonNull TextView programParamName,
      @NonNull TextView programTitle) {
    this.rootView = rootView;
    this.optionsContainer = optionsContainer;
    this.programParamName = programParamName;
    this.programTitle = programTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTumbledryerdtFavcreateStepselectoptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTumbledryerdtFavcreateStepselectoptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the FrameLayout root; the parent, when given,
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.include_tumbledryerdt_favcreate_stepselectoptions, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTumbledryerdtFavcreateStepselectoptionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Each lookup sets id first, so the break leaves id on the view that was not found; for
      // example, options_container present but program_param_name absent yields a message naming
      // program_param_name.
      id = R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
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

      return new IncludeTumbledryerdtFavcreateStepselectoptionsBinding((FrameLayout) rootView,
          optionsContainer, programParamName, programTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
