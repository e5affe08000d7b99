/*
 * Binds the list_item_fridge_drink_selection layout, a FrameLayout wrapping a CardView with an
 * image, a title and a text view named invisibleSpacer. inflate creates the item and delegates to
 * bind, which requires all four child IDs and throws a NullPointerException naming the first
 * missing one. The resulting fields are fixed at construction and reused for as long as the caller
 * holds the binding.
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

public final class ListItemFridgeDrinkSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView image;

  /**
   * Typed TextView, so it is looked up and required exactly like title.
   */
  @NonNull
  public final TextView invisibleSpacer;

  @NonNull
  public final TextView title;

  private ListItemFridgeDrinkSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardContainer, @NonNull ImageView image,
      @NonNull TextView invisibleSpacer, @NonNull TextView title) {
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
  public static ListItemFridgeDrinkSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFridgeDrinkSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_fridge_drink_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFridgeDrinkSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardContainer is checked first, so a layout missing it reports cardContainer regardless of
      // which other IDs are also absent.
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

      // The root is cast to FrameLayout here, after all lookups pass; a different root type only
      // fails at this point with ClassCastException.
      return new ListItemFridgeDrinkSelectionBinding((FrameLayout) rootView, cardContainer, image,
          invisibleSpacer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
