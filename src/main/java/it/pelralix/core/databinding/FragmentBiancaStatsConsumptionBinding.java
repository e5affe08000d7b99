/*
 * Binds the consumption card layout, rooted at a CardView, to its progress bar of the app's
 * AbProgressBar type, an icon and a title. inflate creates the layout and forwards its root to
 * bind. bind finds the three children by id and throws a NullPointerException naming the first
 * missing one; otherwise it returns an instance holding them together with the root.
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
import it.pelralix.core.washer.axibianca.ui.widget.AbProgressBar;

public final class FragmentBiancaStatsConsumptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as the app's own AbProgressBar, so the layout must declare that class or a subclass for
   * this id. A view of another type here would fail with a ClassCastException during bind.
   */
  @NonNull
  public final AbProgressBar consumptionProgressBar;

  @NonNull
  public final ImageView statsConsumptionIImageView;

  @NonNull
  public final TextView title;

  private FragmentBiancaStatsConsumptionBinding(@NonNull CardView rootView,
      @NonNull AbProgressBar consumptionProgressBar,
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
  public static FragmentBiancaStatsConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiancaStatsConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the layout root itself, not the parent, is what goes
    // to bind. Passing a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_bianca_stats_consumption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiancaStatsConsumptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order progress bar, icon, title. Whenever a break leaves the block, id
    // holds the view that was being checked.
    missingId: {
      id = R.id.consumption_progressBar;
      AbProgressBar consumptionProgressBar = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the root to be a CardView, or it throws a ClassCastException.
      return new FragmentBiancaStatsConsumptionBinding((CardView) rootView, consumptionProgressBar,
          statsConsumptionIImageView, title);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
