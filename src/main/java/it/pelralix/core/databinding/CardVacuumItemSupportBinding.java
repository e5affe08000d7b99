/*
 * Binds the card_vacuum_item_support view tree, whose root also serves as the cardView field,
 * together with an arrow icon and a label text. inflate creates the tree and hands it to bind.
 * bind searches below the root for the icon and the label, but takes cardView straight from the
 * root by a cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CardVacuumItemSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Holds the same object as rootView; both fields refer to the layout's root.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final TextView supportLabel;

  private CardVacuumItemSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull RelativeLayout cardView,
      @NonNull TextView supportLabel) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.cardView = cardView;
    this.supportLabel = supportLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVacuumItemSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVacuumItemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView attaches the root when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_vacuum_item_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVacuumItemSupportBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The root is taken by a cast because findChildViewById searches only beneath the root. id
      // is not changed here, so a root that is not a RelativeLayout throws ClassCastException at
      // this line, after arrow_icon is found and before support_label is searched.
      RelativeLayout cardView = (RelativeLayout) rootView;

      id = R.id.support_label;
      TextView supportLabel = ViewBindings.findChildViewById(rootView, id);
      if (supportLabel == null) {
        break missingId;
      }

      return new CardVacuumItemSupportBinding((RelativeLayout) rootView, arrowIcon, cardView,
          supportLabel);
    }
    // Reached only through a break, so id is either arrow_icon or support_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
