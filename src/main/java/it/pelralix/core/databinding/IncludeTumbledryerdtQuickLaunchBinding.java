/*
 * Holds typed references to the views of the include_tumbledryerdt_quick_launch layout, whose root
 * is a RelativeLayout. It binds two required text views and up to three nested bindings for
 * included start, delayed-start and start/delay layouts, each of which may be absent from the
 * inflated layout. inflate inflates the layout, optionally attaches it, then calls bind. bind
 * throws only when a required text view is missing; an absent optional container leaves its field
 * null, while a present one is bound through its own binding class.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeTumbledryerdtQuickLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView programTitle;

  /**
   * Null when the inflated layout has no view with the start_button id; callers must check before
   * use.
   */
  @Nullable
  public final IncludeTabletStartbuttonBinding startButton;

  /**
   * Null when the layout has no startdelay_button view.
   */
  @Nullable
  public final IncludeTabletDelaybuttonBinding startdelayButton;

  /**
   * Null when the layout has no startdelaycontainer view.
   */
  @Nullable
  public final IncludePhoneStartstartdelayBinding startdelaycontainer;

  private IncludeTumbledryerdtQuickLaunchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView line1, @NonNull TextView programTitle,
      @Nullable IncludeTabletStartbuttonBinding startButton,
      @Nullable IncludeTabletDelaybuttonBinding startdelayButton,
      @Nullable IncludePhoneStartstartdelayBinding startdelaycontainer) {
    this.rootView = rootView;
    this.line1 = line1;
    this.programTitle = programTitle;
    this.startButton = startButton;
    this.startdelayButton = startdelayButton;
    this.startdelaycontainer = startdelaycontainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTumbledryerdtQuickLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTumbledryerdtQuickLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off here and done separately below, so a given parent only
    // supplies layout params and bind works on the inflated root either way.
    View root = inflater.inflate(R.layout.include_tumbledryerdt_quick_launch, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTumbledryerdtQuickLaunchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The required views are looked up first; because only their null results break out of this
    // block, id at the throw below always names one of those two views.
    missingId: {
      id = R.id.line_1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      // The optional lookups still assign id, but a null result takes the else branch and assigns
      // a null field instead of breaking, so absence is not an error.
      id = R.id.start_button;
      IncludeTabletStartbuttonBinding startButton;
      View startButton_ = ViewBindings.findChildViewById(rootView, id);
      if (startButton_ != null) {
        // The nested bind checks the included layout's own required children and may throw its own
        // missing-view error, even though the container itself is optional.
        startButton = IncludeTabletStartbuttonBinding.bind(startButton_);
      } else {
        startButton = null;
      }

      id = R.id.startdelay_button;
      IncludeTabletDelaybuttonBinding startdelayButton;
      View startdelayButton_ = ViewBindings.findChildViewById(rootView, id);
      if (startdelayButton_ != null) {
        startdelayButton = IncludeTabletDelaybuttonBinding.bind(startdelayButton_);
      } else {
        startdelayButton = null;
      }

      id = R.id.startdelaycontainer;
      IncludePhoneStartstartdelayBinding startdelaycontainer;
      View startdelaycontainer_ = ViewBindings.findChildViewById(rootView, id);
      if (startdelaycontainer_ != null) {
        startdelaycontainer = IncludePhoneStartstartdelayBinding.bind(startdelaycontainer_);
      } else {
        startdelaycontainer = null;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new IncludeTumbledryerdtQuickLaunchBinding((RelativeLayout) rootView, line1,
          programTitle, startButton, startdelayButton, startdelaycontainer);
    }
    // The id becomes its resource name, package:type/entry, so that the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
