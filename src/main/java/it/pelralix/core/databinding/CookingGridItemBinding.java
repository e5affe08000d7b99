/*
 * Wraps one cooking_grid_item layout, a CardView holding a rounded image and three text views, in
 * typed fields. The inflate overloads inflate the layout and delegate to bind. bind looks up
 * image, minutes, text and watts in that order under the card, and throws NullPointerException
 * naming the first one it cannot find. A returned binding therefore always has all four fields
 * set, and getRoot yields the card itself.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.microwave.widget.RoundedImageView;

public final class CookingGridItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView watts;

  private CookingGridItemBinding(@NonNull CardView rootView, @NonNull RoundedImageView image,
      @NonNull TextView minutes, @NonNull TextView text, @NonNull TextView watts) {
    this.rootView = rootView;
    this.image = image;
    this.minutes = minutes;
    this.text = text;
    this.watts = watts;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CookingGridItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookingGridItemBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated card as the returned view so that bind receives it; if
    // attachToParent is true, the card is added to parent afterwards, which fails with
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.cooking_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookingGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every break leaves id equal to the ID that was not found; for example, a layout without
    // watts exits after the fourth lookup with id set to R.id.watts.
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.watts;
      TextView watts = ViewBindings.findChildViewById(rootView, id);
      if (watts == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type raises
      // ClassCastException here.
      return new CookingGridItemBinding((CardView) rootView, image, minutes, text, watts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
