/*
 * Wraps the visual_tips_detail_fragment layout, a LinearLayout holding a description TextView and
 * a tips ImageView. bind looks up the text first and then the image, and returns the holder only
 * if both exist. Otherwise it throws a NullPointerException naming the first absent id. The
 * inflate overloads build the tree against an optional parent and delegate to bind.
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

public final class VisualTipsDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView tipsImage;

  /**
   * Private, so every instance comes from bind with both children verified.
   */
  private VisualTipsDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView tipsImage) {
    this.rootView = rootView;
    this.description = description;
    this.tipsImage = tipsImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisualTipsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisualTipsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; adding it to the parent happens below so root
    // remains the LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.visual_tips_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisualTipsDetailFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    missingId: {
      // Lookups go text first, then image; the exception reports only the first one missing.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tips_image;
      ImageView tipsImage = ViewBindings.findChildViewById(rootView, id);
      if (tipsImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // when both children were found.
      return new VisualTipsDetailFragmentBinding((LinearLayout) rootView, description, tipsImage);
    }
    // Reached only when a break left the block; id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
