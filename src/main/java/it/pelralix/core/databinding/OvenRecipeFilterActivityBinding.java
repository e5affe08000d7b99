/*
 * Gives typed access to the recipe filter screen: a card, a close button, a count label and a
 * RecyclerView. inflate creates the screen's tree from its layout and passes it to bind. bind
 * resolves the four children by ID, in the order card, close button, label, list, and only builds
 * the binding when all four exist. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent view.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class OvenRecipeFilterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView labelCount;

  @NonNull
  public final RecyclerView recyclerView;

  private OvenRecipeFilterActivityBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageButton closeButton, @NonNull TextView labelCount,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.card = card;
    this.closeButton = closeButton;
    this.labelCount = labelCount;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenRecipeFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenRecipeFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the inflater returns the layout's own root, which is what
    // bind expects. Attaching happens separately through addView when asked, and passing true for
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.oven_recipe_filter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenRecipeFilterActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view exits this block with id still holding that view's ID, because each
    // assignment comes before its lookup. Later lookups are skipped. For example, a missing
    // label_count stops the search before recycler_view is checked.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.label_count;
      TextView labelCount = ViewBindings.findChildViewById(rootView, id);
      if (labelCount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose top view is not a LinearLayout throws
      // ClassCastException.
      return new OvenRecipeFilterActivityBinding((LinearLayout) rootView, card, closeButton,
          labelCount, recyclerView);
    }
    // The ID left by the break is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
