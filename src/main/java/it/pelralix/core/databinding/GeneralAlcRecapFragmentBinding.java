/*
 * Binds the general_alc_recap_fragment layout, whose ConstraintLayout root holds an ImageView, a
 * recap description and a title TextView, and three included button layouts. The inflate overloads
 * inflate detached, optionally attach to a parent, and call bind on the root. bind resolves views
 * in a fixed order and wraps prev_button, start_button and startdelay_button in their own binding
 * classes. It stops with a NullPointerException naming the first id it cannot find. Because the
 * constructor is private, any instance has been through those checks and holds all six references.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * R.layout.general_alc_recap_fragment
 * It permits easy access to all views in the layout.
 */
@SuppressWarnings("unused")
public final class GeneralAlcRecapFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IncludeTabletBackbuttonBinding prevButton;

  @NonNull
  public final TextView recapDescription;

  @NonNull
  public final IncludeTabletStartbuttonBinding startButton;

  /**
   * Unlike the other two buttons, this include is bound with IncludeTabletDelaybuttonBinding, so
   * its inner views come from that class.
   */
  @NonNull
  public final IncludeTabletDelaybuttonBinding startdelayButton;

  @NonNull
  public final TextView title;

  private GeneralAlcRecapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull IncludeTabletBackbuttonBinding prevButton,
      @NonNull TextView recapDescription, @NonNull IncludeTabletStartbuttonBinding startButton,
      @NonNull IncludeTabletDelaybuttonBinding startdelayButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.prevButton = prevButton;
    this.recapDescription = recapDescription;
    this.startButton = startButton;
    this.startdelayButton = startdelayButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralAlcRecapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralAlcRecapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root that bind expects; attachment,
    // when requested, happens next by hand.
    View root = inflater.inflate(R.layout.general_alc_recap_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralAlcRecapFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching; if, for instance, startdelay_button is absent,
    // control leaves here with id equal to R.id.startdelay_button after the prev and start button
    // bindings were already built and are now dropped.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.prev_button;
      // prev_button is an include, so it is found as a plain View and then passed to its own
      // binding class.
      View prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }
      // A missing view inside the included layout fails within
      // IncludeTabletBackbuttonBinding.bind, outside this method's missing-id path.
      IncludeTabletBackbuttonBinding binding_prevButton = IncludeTabletBackbuttonBinding.bind(prevButton);

      id = R.id.recap_description;
      TextView recapDescription = ViewBindings.findChildViewById(rootView, id);
      if (recapDescription == null) {
        break missingId;
      }

      id = R.id.start_button;
      View startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }
      // The start button include is wrapped before the delay button is even looked up, so a
      // failure in the nested bind stops the process here.
      IncludeTabletStartbuttonBinding binding_startButton = IncludeTabletStartbuttonBinding.bind(startButton);

      id = R.id.startdelay_button;
      View startdelayButton = ViewBindings.findChildViewById(rootView, id);
      if (startdelayButton == null) {
        break missingId;
      }
      // Third nested binding; each included layout is validated by its own class.
      IncludeTabletDelaybuttonBinding binding_startdelayButton = IncludeTabletDelaybuttonBinding.bind(startdelayButton);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a ConstraintLayout raises
      // ClassCastException.
      return new GeneralAlcRecapFragmentBinding((ConstraintLayout) rootView, imageView,
          binding_prevButton, recapDescription, binding_startButton, binding_startdelayButton,
          title);
    }
    // The resource name of the failing id becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
