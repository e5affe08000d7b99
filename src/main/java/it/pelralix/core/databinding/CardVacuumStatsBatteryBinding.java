/*
 * Binds the card_vacuum_stats_battery view tree to typed fields: an icon, two text views and a
 * card view under a RelativeLayout root. inflate builds the tree and delegates to bind, and bind
 * can also wrap a tree inflated elsewhere. bind looks up the icon, text, title and card in that
 * order, returning a binding only when all four are present and otherwise throwing with the first
 * missing id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CardVacuumStatsBatteryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ImageView, so the view under R.id.card_battery_icon must be an ImageView or subclass, or
   * bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final ImageView cardBatteryIcon;

  @NonNull
  public final TextView cardBatteryText;

  @NonNull
  public final TextView cardBatteryTitle;

  @NonNull
  public final CardView cardView;

  private CardVacuumStatsBatteryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardBatteryIcon, @NonNull TextView cardBatteryText,
      @NonNull TextView cardBatteryTitle, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardBatteryIcon = cardBatteryIcon;
    this.cardBatteryText = cardBatteryText;
    this.cardBatteryTitle = cardBatteryTitle;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVacuumStatsBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVacuumStatsBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below attaches once when attachToParent is
    // true and needs a non-null parent then.
    View root = inflater.inflate(R.layout.card_vacuum_stats_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVacuumStatsBatteryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks past the return with id still holding that child; for example, a
    // missing card_battery_title leaves card_view unsearched and becomes the reported name.
    missingId: {
      id = R.id.card_battery_icon;
      ImageView cardBatteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardBatteryIcon == null) {
        break missingId;
      }

      id = R.id.card_battery_text;
      TextView cardBatteryText = ViewBindings.findChildViewById(rootView, id);
      if (cardBatteryText == null) {
        break missingId;
      }

      id = R.id.card_battery_title;
      TextView cardBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardBatteryTitle == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed, so a wrong root
      // class throws ClassCastException rather than the missing-view error.
      return new CardVacuumStatsBatteryBinding((RelativeLayout) rootView, cardBatteryIcon,
          cardBatteryText, cardBatteryTitle, cardView);
    }
    // Converts the stored id to its resource name for the message; an id the resources do not know
    // throws here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
