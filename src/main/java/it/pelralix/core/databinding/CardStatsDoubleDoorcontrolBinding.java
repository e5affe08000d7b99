/*
 * Wraps the card_stats_double_doorcontrol layout, giving typed access to its root RelativeLayout
 * and one required Button. Both inflate overloads end in bind, which refuses to build the binding
 * unless that button is found, so both fields of a returned binding are always set.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CardStatsDoubleDoorcontrolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCounterOn;

  private CardStatsDoubleDoorcontrolBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCounterOn) {
    this.rootView = rootView;
    this.buttonCounterOn = buttonCounterOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsDoubleDoorcontrolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching: the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsDoubleDoorcontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.card_stats_double_doorcontrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsDoubleDoorcontrolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a thrown error always names this button.
      id = R.id.buttonCounterOn;
      Button buttonCounterOn = ViewBindings.findChildViewById(rootView, id);
      if (buttonCounterOn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new CardStatsDoubleDoorcontrolBinding((RelativeLayout) rootView, buttonCounterOn);
    }
    // Turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
