/*
 * Wraps the list_item_fridge_tip layout, keeping its FrameLayout root and four required children
 * (a CardView, an ImageView and two TextViews) in final fields. Both inflate overloads build the
 * hierarchy from the layout resource and then hand the root to bind, and callers holding an
 * already inflated view can call bind directly. Because every path ends in bind, a layout lacking
 * any of the four IDs fails the same way: a NullPointerException whose message carries the
 * resource name of the first missing ID.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ListItemFridgeTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView invisibleSpacer;

  @NonNull
  public final TextView title;

  private ListItemFridgeTipBinding(@NonNull FrameLayout rootView, @NonNull CardView cardContainer,
      @NonNull ImageView image, @NonNull TextView invisibleSpacer, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.image = image;
    this.invisibleSpacer = invisibleSpacer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFridgeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFridgeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using attachToParent false lets the inflater take layout params
    // from the parent but keeps the returned view as the layout's own root; attaching is then done
    // by hand, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.list_item_fridge_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFridgeTipBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the ID that failed;
    // for example, with cardContainer and image present but invisibleSpacer absent, id is
    // R.id.invisibleSpacer and the message names that resource.
    int id;
    missingId: {
      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.invisibleSpacer;
      TextView invisibleSpacer = ViewBindings.findChildViewById(rootView, id);
      if (invisibleSpacer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException here rather than the missing-ID exception.
      return new ListItemFridgeTipBinding((FrameLayout) rootView, cardContainer, image,
          invisibleSpacer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
