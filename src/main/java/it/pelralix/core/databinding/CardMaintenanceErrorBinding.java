/*
 * Wraps the card_maintenance_error layout, giving typed access to its root RelativeLayout plus a
 * card, a LinearLayout container and three text views. Both inflate overloads delegate to bind,
 * which resolves all five children before the private constructor runs, so every field of a
 * returned binding is non-null. A missing child makes bind throw with that child's resource name.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CardMaintenanceErrorBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout moreInfoContainer;

  @NonNull
  public final TextView moreInfoTextView;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView titleError;

  private CardMaintenanceErrorBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout moreInfoContainer, @NonNull TextView moreInfoTextView,
      @NonNull TextView textError, @NonNull TextView titleError) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.moreInfoContainer = moreInfoContainer;
    this.moreInfoTextView = moreInfoTextView;
    this.textError = textError;
    this.titleError = titleError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMaintenanceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMaintenanceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens in the next
    // step, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_maintenance_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMaintenanceErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id holds the first missing view in the
    // order card, container, more-info text, error text, error title.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.more_info_container;
      // findChildViewById returns null when no view beneath the root has this id, which sends
      // control to the throw.
      LinearLayout moreInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoContainer == null) {
        break missingId;
      }

      id = R.id.more_info_text_view;
      TextView moreInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoTextView == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.title_error;
      TextView titleError = ViewBindings.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new CardMaintenanceErrorBinding((RelativeLayout) rootView, cardView, moreInfoContainer,
          moreInfoTextView, textError, titleError);
    }
    // The numeric id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
