/*
 * Wraps the used-program card layout, whose root is a CardView, and keeps direct references to its
 * three text views so callers can fill in date, name and title without repeated lookups. Either
 * inflate overload builds the layout and passes it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind returns an instance only when all three views are found, so no field of
 * a returned binding is null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentOvenProgramUsedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ovenCellDate;

  @NonNull
  public final TextView ovenCellName;

  @NonNull
  public final TextView ovenCellTitle;

  private FragmentOvenProgramUsedBinding(@NonNull CardView rootView,
      @NonNull TextView ovenCellDate, @NonNull TextView ovenCellName,
      @NonNull TextView ovenCellTitle) {
    this.rootView = rootView;
    this.ovenCellDate = ovenCellDate;
    this.ovenCellName = ovenCellName;
    this.ovenCellTitle = ovenCellTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOvenProgramUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOvenProgramUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, but it still builds layout params
    // from a non-null parent. Attaching happens just below, and only on request. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_oven_program_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOvenProgramUsedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.oven_cell_date;
      // findChildViewById searches only the root's descendants, not the root itself, and returns
      // null when no view has the ID.
      TextView ovenCellDate = ViewBindings.findChildViewById(rootView, id);
      if (ovenCellDate == null) {
        break missingId;
      }

      id = R.id.oven_cell_name;
      TextView ovenCellName = ViewBindings.findChildViewById(rootView, id);
      if (ovenCellName == null) {
        break missingId;
      }

      id = R.id.oven_cell_title;
      TextView ovenCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (ovenCellTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // passed root is not a CardView.
      return new FragmentOvenProgramUsedBinding((CardView) rootView, ovenCellDate, ovenCellName,
          ovenCellTitle);
    }
    // For example, if only the title view is absent, id still holds R.id.oven_cell_title, and the
    // message ends with its full resource name of the form package:id/oven_cell_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
