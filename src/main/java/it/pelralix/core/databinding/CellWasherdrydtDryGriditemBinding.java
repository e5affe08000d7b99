/*
 * Binds the cell_washerdrydt_dry_griditem layout, a FrameLayout root with an ImageView named
 * selected and a TextView named text. Both inflate methods reach bind, which finds both children
 * and builds the object, or throws an exception naming the first missing id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellWasherdrydtDryGriditemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView text;

  private CellWasherdrydtDryGriditemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView selected, @NonNull TextView text) {
    this.rootView = rootView;
    this.selected = selected;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns FrameLayout rather than View, so callers get the root's concrete type without
    // casting.
    return rootView;
  }

  @NonNull
  public static CellWasherdrydtDryGriditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWasherdrydtDryGriditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root is attached afterwards, and only
    // when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.cell_washerdrydt_dry_griditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWasherdrydtDryGriditemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If selected is found but text is not, id holds R.id.text when the block is left, and the
    // message names that resource.
    missingId: {
      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed; a root of another type
      // fails here with ClassCastException.
      return new CellWasherdrydtDryGriditemBinding((FrameLayout) rootView, selected, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
