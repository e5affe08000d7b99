/*
 * Binds the shared_programs_cell layout, whose root is a LinearLayout, to its two text views. Both
 * inflate overloads feed bind. bind looks up programme_description and then programme_name, and
 * constructs the binding only if both exist. If either is absent it throws a NullPointerException
 * that names the first absent id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import me.grantland.widget.AutofitTextView;

public final class SharedProgramsCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView programmeDescription;

  /**
   * AutofitTextView comes from the me.grantland.widget library, not the platform. The layout must
   * declare that widget class at programme_name for this field to hold it.
   */
  @NonNull
  public final AutofitTextView programmeName;

  private SharedProgramsCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView programmeDescription, @NonNull AutofitTextView programmeName) {
    this.rootView = rootView;
    this.programmeDescription = programmeDescription;
    this.programmeName = programmeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedProgramsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedProgramsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. When attachToParent is true a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.shared_programs_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedProgramsCellBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // programme_description is checked before programme_name. If both are missing, only
    // programme_description appears in the error.
    missingId: {
      id = R.id.programme_description;
      TextView programmeDescription = ViewBindings.findChildViewById(rootView, id);
      if (programmeDescription == null) {
        break missingId;
      }

      id = R.id.programme_name;
      AutofitTextView programmeName = ViewBindings.findChildViewById(rootView, id);
      if (programmeName == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new SharedProgramsCellBinding((LinearLayout) rootView, programmeDescription,
          programmeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
