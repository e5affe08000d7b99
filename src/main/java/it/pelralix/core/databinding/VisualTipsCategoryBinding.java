/*
 * Wraps the visual_tips_category layout, a CardView holding a description TextView and an
 * ImageView, and gives typed access to both children. bind uses the root card itself as
 * tipRootLayout, then looks up the two children in order. It throws a NullPointerException naming
 * the first child it cannot find. The inflate overloads only create the view tree and hand it to
 * bind.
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

public final class VisualTipsCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView tipRootLayout;

  @NonNull
  public final TextView visualTipsCellDescription;

  @NonNull
  public final ImageView visualTipsCellImageview;

  /**
   * Private, so the only way in is bind, which supplies every view after checking it.
   */
  private VisualTipsCategoryBinding(@NonNull CardView rootView, @NonNull CardView tipRootLayout,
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
  public static VisualTipsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisualTipsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately so that root stays
    // the card and not the parent.
    View root = inflater.inflate(R.layout.visual_tips_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisualTipsCategoryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    missingId: {
      // tipRootLayout needs no lookup because it is the root view itself, so it and rootView are
      // the same CardView. A root of any other type fails here with ClassCastException before
      // either child is checked.
      CardView tipRootLayout = (CardView) rootView;

      // The description is checked before the image, so when both are absent the message names
      // visual_tips_cell_description.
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

      // The same card is passed twice: once as the private root returned by getRoot, once as the
      // public tipRootLayout field.
      return new VisualTipsCategoryBinding((CardView) rootView, tipRootLayout,
          visualTipsCellDescription, visualTipsCellImageview);
    }
    // Only a break reaches this point; id is then the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
