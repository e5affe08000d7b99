/*
 * Binds the general_alc_input_fragment layout, whose ConstraintLayout root holds a GridView, an
 * ImageView, a title TextView and two included button layouts. The inflate overloads inflate
 * detached, optionally add the view to a parent, and then call bind. bind resolves the views in a
 * fixed order and wraps the next_button and prev_button includes in their own binding classes. A
 * missing id ends the lookup with a NullPointerException naming that id, so any returned instance
 * has every field populated.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * A view Binding object class for the layout file
 * R.layout.general_alc_input_fragment
 * It permits easy access to all views in the layout.
 */
@SuppressWarnings("unused")
public final class GeneralAlcInputFragmentBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout so getRoot can return the concrete root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView grid;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IncludeTabletNextbuttonBinding nextButton;

  @NonNull
  public final IncludeTabletBackbuttonBinding prevButton;

  @NonNull
  public final TextView title;

  private GeneralAlcInputFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull GridView grid,
      @NonNull ImageView imageView, @NonNull IncludeTabletNextbuttonBinding nextButton,
      @NonNull IncludeTabletBackbuttonBinding prevButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.grid = grid;
    this.imageView = imageView;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralAlcInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralAlcInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the layout root; adding it afterwards gives the
    // same attachment without losing that reference.
    View root = inflater.inflate(R.layout.general_alc_input_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralAlcInputFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id set to the view being searched,
    // so later views are never looked up.
    missingId: {
      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.next_button;
      // next_button is an include, so the include's own id locates it and
      // IncludeTabletNextbuttonBinding.bind then checks its inner views.
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // A failure inside the nested bind surfaces from that call, not from this method's
      // missing-id path.
      IncludeTabletNextbuttonBinding binding_nextButton = IncludeTabletNextbuttonBinding.bind(nextButton);

      id = R.id.prev_button;
      View prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }
      // prev_button gets the same treatment; for example, if next_button exists but prev_button
      // does not, the error names prev_button and the next-button binding just built is dropped.
      IncludeTabletBackbuttonBinding binding_prevButton = IncludeTabletBackbuttonBinding.bind(prevButton);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a ConstraintLayout would
      // raise ClassCastException here.
      return new GeneralAlcInputFragmentBinding((ConstraintLayout) rootView, grid, imageView,
          binding_nextButton, binding_prevButton, title);
    }
    // getResourceName gives the resource name of the id held at the break, which becomes the
    // message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
