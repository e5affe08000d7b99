/*
 * Gives typed access to the bianca_programme_item layout, whose root is a CardView. The layout
 * holds a load-capacity group with a label and a value, plus a programme name and description.
 * inflate builds the card and calls bind. bind checks the five IDs in order and throws for the
 * first one that is absent. getRoot returns the CardView type, so callers can use card properties
 * without casting.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class BiancaProgrammeItemBinding implements ViewBinding {
  /**
   * Typed as CardView rather than LinearLayout, so the layout's top element must be a card for the
   * cast in bind to succeed.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Held as a RelativeLayout, so callers can show or hide this group as a single view.
   */
  @NonNull
  public final RelativeLayout loadCapacity;

  @NonNull
  public final TextView loadCapacityLabel;

  @NonNull
  public final TextView loadCapacityValue;

  @NonNull
  public final TextView programmeDescription;

  @NonNull
  public final TextView programmeName;

  /**
   * Four of the five view parameters share the TextView type, so argument order must match the
   * call at the end of bind.
   */
  private BiancaProgrammeItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout loadCapacity, @NonNull TextView loadCapacityLabel,
      @NonNull TextView loadCapacityValue, @NonNull TextView programmeDescription,
      @NonNull TextView programmeName) {
    this.rootView = rootView;
    this.loadCapacity = loadCapacity;
    this.loadCapacityLabel = loadCapacityLabel;
    this.loadCapacityValue = loadCapacityValue;
    this.programmeDescription = programmeDescription;
    this.programmeName = programmeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BiancaProgrammeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the card without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiancaProgrammeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the card; with attach set to true, inflate
    // would return parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.bianca_programme_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiancaProgrammeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // findChildViewById calls findViewById on each child of the card, so views nested inside the
    // load-capacity group are still found.
    missingId: {
      id = R.id.load_capacity;
      RelativeLayout loadCapacity = ViewBindings.findChildViewById(rootView, id);
      if (loadCapacity == null) {
        break missingId;
      }

      id = R.id.load_capacity_label;
      TextView loadCapacityLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadCapacityLabel == null) {
        break missingId;
      }

      id = R.id.load_capacity_value;
      TextView loadCapacityValue = ViewBindings.findChildViewById(rootView, id);
      if (loadCapacityValue == null) {
        break missingId;
      }

      id = R.id.programme_description;
      TextView programmeDescription = ViewBindings.findChildViewById(rootView, id);
      if (programmeDescription == null) {
        break missingId;
      }

      id = R.id.programme_name;
      TextView programmeName = ViewBindings.findChildViewById(rootView, id);
      if (programmeName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast to CardView here.
      return new BiancaProgrammeItemBinding((CardView) rootView, loadCapacity, loadCapacityLabel,
          loadCapacityValue, programmeDescription, programmeName);
    }
    // The message uses the package-qualified resource name of the first absent ID, for example one
    // ending in id/load_capacity_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
