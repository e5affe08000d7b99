/*
 * Binds a card layout that holds a custom progress bar, an image and a title text. inflate hands
 * the new tree to bind. bind finds the three children by id in order, casts the root to CardView
 * and returns them together, or throws naming the first id it could not find.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.ui.widget.NautilusProgressBar;

public final class FragmentNautilusStatsConsumptionBinding implements ViewBinding {
  /**
   * Typed as CardView, so bind needs the layout's root element to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final NautilusProgressBar consumptionProgressBar;

  @NonNull
  public final ImageView statsConsumptionIImageView;

  @NonNull
  public final TextView title;

  private FragmentNautilusStatsConsumptionBinding(@NonNull CardView rootView,
      @NonNull NautilusProgressBar consumptionProgressBar,
      @NonNull ImageView statsConsumptionIImageView, @NonNull TextView title) {
    this.rootView = rootView;
    this.consumptionProgressBar = consumptionProgressBar;
    this.statsConsumptionIImageView = statsConsumptionIImageView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNautilusStatsConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNautilusStatsConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards so that the returned view is the card itself rather
    // than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nautilus_stats_consumption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNautilusStatsConsumptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.consumption_progressBar;
      // The generic result is cast on assignment, so a view with this id that is not a
      // NautilusProgressBar throws ClassCastException here instead of failing the null check.
      NautilusProgressBar consumptionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (consumptionProgressBar == null) {
        break missingId;
      }

      id = R.id.stats_consumption_i_imageView;
      ImageView statsConsumptionIImageView = ViewBindings.findChildViewById(rootView, id);
      if (statsConsumptionIImageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a CardView, even
      // when all three children exist.
      return new FragmentNautilusStatsConsumptionBinding((CardView) rootView, consumptionProgressBar,
          statsConsumptionIImageView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
