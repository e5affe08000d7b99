/*
 * Binds the levels card, which holds rinse and salt status texts, an image and a title. bind looks
 * up the four children in a fixed order and wraps them together with the root cast to CardView. If
 * a child is missing, it throws a NullPointerException naming the first id not found. Both inflate
 * overloads create the tree and pass it to bind.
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

public final class FragmentNautilusStatsLevelsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView rinseStatusTextView;

  @NonNull
  public final TextView saltStatusTextView;

  @NonNull
  public final ImageView statsLevelIImageView;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind and all fields are non-null views.
   */
  private FragmentNautilusStatsLevelsBinding(@NonNull CardView rootView,
      @NonNull TextView rinseStatusTextView, @NonNull TextView saltStatusTextView,
      @NonNull ImageView statsLevelIImageView, @NonNull TextView title) {
    this.rootView = rootView;
    this.rinseStatusTextView = rinseStatusTextView;
    this.saltStatusTextView = saltStatusTextView;
    this.statsLevelIImageView = statsLevelIImageView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNautilusStatsLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNautilusStatsLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflated card as the return value; the addView below then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nautilus_stats_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNautilusStatsLevelsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rinse_status_textView;
      // Rinse status is checked first, so a layout missing both status texts reports
      // rinse_status_textView.
      TextView rinseStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (rinseStatusTextView == null) {
        break missingId;
      }

      id = R.id.salt_status_textView;
      TextView saltStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (saltStatusTextView == null) {
        break missingId;
      }

      id = R.id.stats_level_i_imageView;
      ImageView statsLevelIImageView = ViewBindings.findChildViewById(rootView, id);
      if (statsLevelIImageView == null) {
        break missingId;
      }

      // title is an id name shared with the other card bindings here; the lookup searches only
      // this card's own tree.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here instead of reaching the
      // message below.
      return new FragmentNautilusStatsLevelsBinding((CardView) rootView, rinseStatusTextView,
          saltStatusTextView, statsLevelIImageView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
