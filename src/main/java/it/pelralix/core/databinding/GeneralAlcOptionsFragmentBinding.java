/*
 * Binds the general_alc_options_fragment layout, whose ConstraintLayout root contains a
 * FrameLayout, an ImageView, a LinearLayout options container, a title TextView and two included
 * button layouts. The inflate overloads build the hierarchy detached, attach it to a parent on
 * request, and pass the root to bind. bind resolves each view in a fixed order, wraps the
 * next_button and prev_button includes in their own binding classes, and throws a
 * NullPointerException naming the first missing id. The private constructor means every instance
 * comes from bind with all six references filled.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * A view Binding object class for the layout file
 * R.layout.general_alc_options_fragment
 * It permits easy access to all views in the layout.
 */
@SuppressWarnings("unused")
public final class GeneralAlcOptionsFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the concrete ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IncludeTabletNextbuttonBinding nextButton;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final IncludeTabletBackbuttonBinding prevButton;

  @NonNull
  public final TextView title;

  private GeneralAlcOptionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull IncludeTabletNextbuttonBinding nextButton,
      @NonNull LinearLayout optionsContainer,
      @NonNull IncludeTabletBackbuttonBinding prevButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.nextButton = nextButton;
    this.optionsContainer = optionsContainer;
    this.prevButton = prevButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralAlcOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralAlcOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned View is its root; attaching here would
    // return parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.general_alc_options_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralAlcOptionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run frameLayout, imageView, next_button, options_container, prev_button, title; the
    // first null breaks out with id naming it.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.next_button;
      // next_button is found as a generic View because it is an include; its typed wrapper comes
      // from the next line.
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // The nested bind validates the included layout's own children, and any failure there
      // propagates from this call.
      IncludeTabletNextbuttonBinding binding_nextButton = IncludeTabletNextbuttonBinding.bind(nextButton);

      id = R.id.options_container;
      // optionsContainer is returned as a LinearLayout; for example, if options_container is
      // absent, id is R.id.options_container at the break, and the already built next-button
      // binding is discarded.
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.prev_button;
      View prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }
      // The back button include is wrapped the same way, so callers use the nested binding's
      // fields to reach its views.
      IncludeTabletBackbuttonBinding binding_prevButton = IncludeTabletBackbuttonBinding.bind(prevButton);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a non-ConstraintLayout root would throw
      // ClassCastException.
      return new GeneralAlcOptionsFragmentBinding((ConstraintLayout) rootView, frameLayout,
          imageView, binding_nextButton, optionsContainer, binding_prevButton, title);
    }
    // Converts the id left at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
