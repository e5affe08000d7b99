/*
 * Binds a small LinearLayout row made of an image and a text, looking both up by id and throwing
 * with the resource name of the first missing one. Unlike the card bindings here, its root must be
 * a LinearLayout.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentNautilusStatsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statsInfoImageView;

  @NonNull
  public final TextView statsInfoTextView;

  /**
   * Private, so every instance comes from bind with both views present.
   */
  private FragmentNautilusStatsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView statsInfoImageView, @NonNull TextView statsInfoTextView) {
    this.rootView = rootView;
    this.statsInfoImageView = statsInfoImageView;
    this.statsInfoTextView = statsInfoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNautilusStatsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNautilusStatsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the row itself; it is added to parent afterwards
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nautilus_stats_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNautilusStatsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.stats_info_imageView;
      // The image is checked before the text, so if both are absent the message names
      // stats_info_imageView.
      ImageView statsInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (statsInfoImageView == null) {
        break missingId;
      }

      id = R.id.stats_info_textView;
      TextView statsInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (statsInfoTextView == null) {
        break missingId;
      }

      // Because of this cast, a root of any other type throws ClassCastException rather than the
      // NullPointerException used for missing children.
      return new FragmentNautilusStatsInfoBinding((LinearLayout) rootView, statsInfoImageView,
          statsInfoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
