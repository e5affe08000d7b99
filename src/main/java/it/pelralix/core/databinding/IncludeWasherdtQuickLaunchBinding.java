/*
 * Binds the include_washerdt_quick_launch layout, rooted in a RelativeLayout, to a required card
 * binding and three optional button bindings. inflate creates the view tree and hands it to bind,
 * which looks up each child ID in turn and wraps the found subtrees in their own binding classes.
 * Only the card is mandatory. The start button, delayed start button and start/delay container
 * fields stay null when their IDs are absent from the inflated tree, so callers must null-check
 * them before use.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeWasherdtQuickLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeWasherdtCardBinding card;

  /**
   * Null when the inflated layout has no start_button view; the two fields below follow the same
   * rule with their own IDs.
   */
  @Nullable
  public final IncludeTabletStartbuttonBinding startButton;

  @Nullable
  public final IncludeTabletDelaybuttonBinding startdelayButton;

  @Nullable
  public final IncludePhoneStartstartdelayBinding startdelaycontainer;

  private IncludeWasherdtQuickLaunchBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeWasherdtCardBinding card,
      @Nullable IncludeTabletStartbuttonBinding startButton,
      @Nullable IncludeTabletDelaybuttonBinding startdelayButton,
      @Nullable IncludePhoneStartstartdelayBinding startdelaycontainer) {
    this.rootView = rootView;
    this.card = card;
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
  public static IncludeWasherdtQuickLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWasherdtQuickLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.include_washerdt_quick_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWasherdtQuickLaunchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      IncludeWasherdtCardBinding binding_card = IncludeWasherdtCardBinding.bind(card);

      // From here on id is still reassigned, but no branch breaks out, so the exception after the
      // block can only report the card ID.
      id = R.id.start_button;
      View startButton = ViewBindings.findChildViewById(rootView, id);
      IncludeTabletStartbuttonBinding binding_startButton;
      // A missing optional view does not abort binding; the field is left null and the next lookup
      // runs.
      if (startButton == null) {
        binding_startButton = null;
      } else {
        binding_startButton = IncludeTabletStartbuttonBinding.bind(startButton);
      }

      id = R.id.startdelay_button;
      View startdelayButton = ViewBindings.findChildViewById(rootView, id);
      IncludeTabletDelaybuttonBinding binding_startdelayButton;
      if (startdelayButton == null) {
        binding_startdelayButton = null;
      } else {
        binding_startdelayButton = IncludeTabletDelaybuttonBinding.bind(startdelayButton);
      }

      id = R.id.startdelaycontainer;
      View startdelaycontainer = ViewBindings.findChildViewById(rootView, id);
      IncludePhoneStartstartdelayBinding binding_startdelaycontainer;
      if (startdelaycontainer == null) {
        binding_startdelaycontainer = null;
      } else {
        binding_startdelaycontainer = IncludePhoneStartstartdelayBinding.bind(startdelaycontainer);
      }

      return new IncludeWasherdtQuickLaunchBinding((RelativeLayout) rootView, binding_card,
          binding_startButton, binding_startdelayButton, binding_startdelaycontainer);
    }
    // Reached only when the card lookup failed; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
