/*
 * Binds the fridge_temperature_button layout, whose root is a CardView holding a LinearLayout
 * container and a TextView. The inflate overloads inflate the layout and then hand the root to
 * bind. bind looks up each required child by id and throws with the resource name of the first one
 * missing. The constructor is private, so bind is the one way an instance is built, and it always
 * carries all three views.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * A view Binding object class for the layout file
 * R.layout.fridge_temperature_button
 * It permits easy access to all views in the layout.
 */
@SuppressWarnings("unused")
public final class FridgeTemperatureButtonBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the root's concrete CardView type is returned.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout fridgeTemperatureButtonContainer;

  @NonNull
  public final TextView fridgeTemperatureButtonTextView;

  private FridgeTemperatureButtonBinding(@NonNull CardView rootView,
      @NonNull LinearLayout fridgeTemperatureButtonContainer,
      @NonNull TextView fridgeTemperatureButtonTextView) {
    this.rootView = rootView;
    this.fridgeTemperatureButtonContainer = fridgeTemperatureButtonContainer;
    this.fridgeTemperatureButtonTextView = fridgeTemperatureButtonTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FridgeTemperatureButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FridgeTemperatureButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view manually, because LayoutInflater
    // returns the parent instead of the layout root when it attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.fridge_temperature_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FridgeTemperatureButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.fridge_temperature_button_container;
      // findChildViewById searches rootView's descendants, so the container can sit at any depth
      // under the card.
      LinearLayout fridgeTemperatureButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (fridgeTemperatureButtonContainer == null) {
        break missingId;
      }

      id = R.id.fridge_temperature_button_textView;
      TextView fridgeTemperatureButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (fridgeTemperatureButtonTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CardView; a different root would raise
      // ClassCastException here.
      return new FridgeTemperatureButtonBinding((CardView) rootView,
          fridgeTemperatureButtonContainer, fridgeTemperatureButtonTextView);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
