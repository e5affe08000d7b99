/*
 * Binds the nautilus_programme_item layout, whose root is a CardView rather than a LinearLayout,
 * with two required TextViews. inflate inflates detached, attaches only when asked, and calls
 * bind. bind looks up both children and constructs the holder only if neither is missing.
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

public final class NautilusProgrammeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView programmeDescription;

  @NonNull
  public final TextView programmeName;

  private NautilusProgrammeItemBinding(@NonNull CardView rootView,
      @NonNull TextView programmeDescription, @NonNull TextView programmeName) {
    this.rootView = rootView;
    this.programmeDescription = programmeDescription;
    this.programmeName = programmeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NautilusProgrammeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NautilusProgrammeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nautilus_programme_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NautilusProgrammeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.programme_description;
      // The description is looked up before the name, so when both are missing the error names
      // programme_description.
      TextView programmeDescription = ViewBindings.findChildViewById(rootView, id);
      if (programmeDescription == null) {
        break missingId;
      }

      id = R.id.programme_name;
      TextView programmeName = ViewBindings.findChildViewById(rootView, id);
      if (programmeName == null) {
        break missingId;
      }

      // The root must be the CardView itself; any other root class makes this cast throw
      // ClassCastException.
      return new NautilusProgrammeItemBinding((CardView) rootView, programmeDescription,
          programmeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
