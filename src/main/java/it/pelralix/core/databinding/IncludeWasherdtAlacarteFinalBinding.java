/*
 * Wraps the include_washerdt_alacarte_final layout so callers get typed references instead of
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind treats
 * the card and the recap label as required views and three start-related views as optional ones.
 * The card view is handed to IncludeWasherdtCardBinding.bind, so a missing view inside the card
 * stops this binding too. The finished object only holds references and keeps no other state.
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

public final class IncludeWasherdtAlacarteFinalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeWasherdtCardBinding card;

  @NonNull
  public final TextView recapLabel;

  /**
   * Null when the inflated layout has no start_button; callers must check before use, as with the
   * two fields below.
   */
  @Nullable
  public final IncludeTabletStartbuttonBinding startButton;

  @Nullable
  public final IncludeTabletDelaybuttonBinding startdelayButton;

  @Nullable
  public final IncludePhoneStartstartdelayBinding startdelaycontainer;

  private IncludeWasherdtAlacarteFinalBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeWasherdtCardBinding card, @NonNull TextView recapLabel,
      @Nullable IncludeTabletStartbuttonBinding startButton,
      @Nullable IncludeTabletDelaybuttonBinding startdelayButton,
      @Nullable IncludePhoneStartstartdelayBinding startdelaycontainer) {
    this.rootView = rootView;
    this.card = card;
    this.recapLabel = recapLabel;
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
  public static IncludeWasherdtAlacarteFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root only when attachToParent is true, so the
   * parent's layout params still shape the root. A true flag with a null parent makes
   * parent.addView throw a NullPointerException.
   */
  @NonNull
  public static IncludeWasherdtAlacarteFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_washerdt_alacarte_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWasherdtAlacarteFinalBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
    // Every break jumps past the return to the code after this block, where id still holds the id
    // of the view that was not found.
    missingId: {
      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      // Binding the nested card here checks its nine required children before the optional lookups
      // below run.
      IncludeWasherdtCardBinding binding_card = IncludeWasherdtCardBinding.bind(card);

      id = R.id.recap_label;
      TextView recapLabel = ViewBindings.findChildViewById(rootView, id);
      if (recapLabel == null) {
        break missingId;
      }

      // Optional lookups leave id untouched and never break, so their absence cannot trigger the
      // missing-view error.
      View startButton = ViewBindings.findChildViewById(rootView, R.id.start_button);
      IncludeTabletStartbuttonBinding binding_startButton;
      if (startButton != null) {
        binding_startButton = IncludeTabletStartbuttonBinding.bind(startButton);
      } else {
        binding_startButton = null;
      }

      View startdelayButton = ViewBindings.findChildViewById(rootView, R.id.startdelay_button);
      IncludeTabletDelaybuttonBinding binding_startdelayButton;
      if (startdelayButton != null) {
        binding_startdelayButton = IncludeTabletDelaybuttonBinding.bind(startdelayButton);
      } else {
        binding_startdelayButton = null;
      }

      View startdelaycontainer = ViewBindings.findChildViewById(rootView, R.id.startdelaycontainer);
      IncludePhoneStartstartdelayBinding binding_startdelaycontainer;
      if (startdelaycontainer != null) {
        binding_startdelaycontainer = IncludePhoneStartstartdelayBinding.bind(startdelaycontainer);
      } else {
        binding_startdelaycontainer = null;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new IncludeWasherdtAlacarteFinalBinding((RelativeLayout) rootView, binding_card,
          recapLabel, binding_startButton, binding_startdelayButton, binding_startdelaycontainer);
    }
    // For example, with recap_label absent, id is R.id.recap_label and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
