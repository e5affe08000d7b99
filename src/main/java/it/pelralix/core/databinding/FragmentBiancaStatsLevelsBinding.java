/*
 * Binds the levels card layout, rooted at a CardView, to text views for detergent status and
 * softener status, an icon and a title. inflate creates the layout and forwards the root to bind,
 * which can also be called on its own with an existing root. bind resolves the four children in
 * order and throws a NullPointerException naming the first missing one. Otherwise it returns an
 * instance holding them with the root, and no field may be null.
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

public final class FragmentBiancaStatsLevelsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This field and the softener one are both required, so a layout variant without either of them
   * makes bind throw.
   */
  @NonNull
  public final TextView detergentStatusTextView;

  @NonNull
  public final TextView softenerStatusTextView;

  @NonNull
  public final ImageView statsLevelIImageView;

  @NonNull
  public final TextView title;

  private FragmentBiancaStatsLevelsBinding(@NonNull CardView rootView,
      @NonNull TextView detergentStatusTextView, @NonNull TextView softenerStatusTextView,
      @NonNull ImageView statsLevelIImageView, @NonNull TextView title) {
    this.rootView = rootView;
    this.detergentStatusTextView = detergentStatusTextView;
    this.softenerStatusTextView = softenerStatusTextView;
    this.statsLevelIImageView = statsLevelIImageView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiancaStatsLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented, unattached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiancaStatsLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this card's root, and the optional manual
    // addView attaches it afterwards. That step needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_bianca_stats_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiancaStatsLevelsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order detergent, softener, icon, title. id always holds the view being
    // checked, so the break reports the first missing one.
    missingId: {
      id = R.id.detergent_status_textView;
      TextView detergentStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (detergentStatusTextView == null) {
        break missingId;
      }

      id = R.id.softener_status_textView;
      TextView softenerStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (softenerStatusTextView == null) {
        break missingId;
      }

      id = R.id.stats_level_i_imageView;
      ImageView statsLevelIImageView = ViewBindings.findChildViewById(rootView, id);
      if (statsLevelIImageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CardView, or it throws a ClassCastException.
      return new FragmentBiancaStatsLevelsBinding((CardView) rootView, detergentStatusTextView,
          softenerStatusTextView, statsLevelIImageView, title);
    }
    // Builds the exception message from the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
