/*
 * Binds the list_item_appliance_card layout, whose root CardView also serves as the card itself,
 * to an image, a status icon, a name, a status progress bar and two text fields for notification
 * and status. inflate builds the tree, then bind resolves the six child views in order. A missing
 * child aborts binding with an exception naming the first absent ID, so every non-root field is
 * non-null in a returned object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ListItemApplianceCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; the root CardView is exposed under this name because the card is the
   * layout root.
   */
  @NonNull
  public final CardView cardAppliance;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar pbStatus;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvStatus;

  private ListItemApplianceCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardAppliance, @NonNull ImageView image, @NonNull ImageView ivStatus,
      @NonNull TextView name, @NonNull ProgressBar pbStatus, @NonNull TextView tvNotification,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cardAppliance = cardAppliance;
    this.image = image;
    this.ivStatus = ivStatus;
    this.name = name;
    this.pbStatus = pbStatus;
    this.tvNotification = tvNotification;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemApplianceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemApplianceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView so the inflater
    // never attaches twice.
    View root = inflater.inflate(R.layout.list_item_appliance_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemApplianceCardBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a CardView fails with
    // ClassCastException even if all children are present.
    CardView cardAppliance = (CardView) rootView;

    int id;
    // Six lookups follow in a fixed order; id always holds the ID of the lookup in progress, so a
    // break reports exactly that view.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pb_status;
      ProgressBar pbStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbStatus == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both fields end up holding the same
      // CardView.
      return new ListItemApplianceCardBinding((CardView) rootView, cardAppliance, image, ivStatus,
          name, pbStatus, tvNotification, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
