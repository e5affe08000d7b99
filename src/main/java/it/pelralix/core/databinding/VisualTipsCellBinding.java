/*
 * Wraps the visual_tips_cell layout, a CardView with a description TextView and an ImageView, as
 * one holder with typed fields. Either inflate overload creates the tree and passes it to bind,
 * which casts the root to CardView and requires both children. Its ids and checks match the
 * category binding's bind exactly. A CardView-rooted tree with both ids therefore binds with
 * either class.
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

public final class VisualTipsCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView tipRootLayout;

  @NonNull
  public final TextView visualTipsCellDescription;

  @NonNull
  public final ImageView visualTipsCellImageview;

  /**
   * Only bind calls this, and only after both child lookups have returned non-null views.
   */
  private VisualTipsCellBinding(@NonNull CardView rootView, @NonNull CardView tipRootLayout,
      @NonNull TextView visualTipsCellDescription, @NonNull ImageView visualTipsCellImageview) {
    this.rootView = rootView;
    this.tipRootLayout = tipRootLayout;
    this.visualTipsCellDescription = visualTipsCellDescription;
    this.visualTipsCellImageview = visualTipsCellImageview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VisualTipsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisualTipsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached by the inflater, so root is
    // the card itself when bind receives it.
    View root = inflater.inflate(R.layout.visual_tips_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisualTipsCellBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    missingId: {
      // The root card doubles as tipRootLayout; a non-CardView root throws ClassCastException
      // before any lookup.
      CardView tipRootLayout = (CardView) rootView;

      // Checked first, so if both children are missing the exception names the description id.
      id = R.id.visual_tips_cell_description;
      TextView visualTipsCellDescription = ViewBindings.findChildViewById(rootView, id);
      if (visualTipsCellDescription == null) {
        break missingId;
      }

      id = R.id.visual_tips_cell_imageview;
      ImageView visualTipsCellImageview = ViewBindings.findChildViewById(rootView, id);
      if (visualTipsCellImageview == null) {
        break missingId;
      }

      // rootView and tipRootLayout receive the same object.
      return new VisualTipsCellBinding((CardView) rootView, tipRootLayout,
          visualTipsCellDescription, visualTipsCellImageview);
    }
    // getResourceName converts the id left over from the failed lookup into its readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
