/*
 * Holds typed references to the image and text views of the fragment_ab_stats_info layout. An
 * instance comes from inflate, which builds the layout and calls bind, or from calling bind
 * directly on an existing view.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentAbStatsInfoBinding implements ViewBinding {
  /**
   * Typed only as View and never cast, so bind accepts a root of any class. A root with neither id
   * below it still makes bind throw.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView statsInfoImageView;

  @NonNull
  public final TextView statsInfoTextView;

  private FragmentAbStatsInfoBinding(@NonNull View rootView, @NonNull ImageView statsInfoImageView,
      @NonNull TextView statsInfoTextView) {
    this.rootView = rootView;
    this.statsInfoImageView = statsInfoImageView;
    this.statsInfoTextView = statsInfoTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbStatsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbStatsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ab_stats_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbStatsInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // stats_info_imageView is checked first, so if both views are absent, the message names it.
    missingId: {
      id = R.id.stats_info_imageView;
      ImageView statsInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (statsInfoImageView == null) {
        break missingId;
      }

      id = R.id.stats_info_textView;
      TextView statsInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (statsInfoTextView == null) {
        break missingId;
      }

      // With no cast here, getRoot returns exactly the view given to bind, whatever its class.
      return new FragmentAbStatsInfoBinding(rootView, statsInfoImageView, statsInfoTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
