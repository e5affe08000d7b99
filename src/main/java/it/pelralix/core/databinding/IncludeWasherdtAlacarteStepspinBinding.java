/*
 * Binds include_washerdt_alacarte_stepspin: a FrameLayout root with a selected-for-you label and a
 * nested spin include. bind finds the label, then finds the spin view and passes it to
 * IncludeWasherSteppertexticonBinding.bind. As a result, this holder exposes the inner binding
 * rather than the raw view.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeWasherdtAlacarteStepspinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView finalstepSelectedforyou;

  /**
   * Holds the nested binding built from the spin view, not the view itself.
   */
  @NonNull
  public final IncludeWasherSteppertexticonBinding spin;

  private IncludeWasherdtAlacarteStepspinBinding(@NonNull FrameLayout rootView,
      @NonNull TextView finalstepSelectedforyou,
      @NonNull IncludeWasherSteppertexticonBinding spin) {
    this.rootView = rootView;
    this.finalstepSelectedforyou = finalstepSelectedforyou;
    this.spin = spin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWasherdtAlacarteStepspinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; addView runs only when attachToParent is true and needs a non-null
   * parent.
   */
  @NonNull
  public static IncludeWasherdtAlacarteStepspinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_washerdt_alacarte_stepspin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWasherdtAlacarteStepspinBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.finalstep_selectedforyou;
      TextView finalstepSelectedforyou = ViewBindings.findChildViewById(rootView, id);
      if (finalstepSelectedforyou == null) {
        break missingId;
      }

      // Only the presence of the spin view is checked here; checks inside the include are left to
      // the nested bind call.
      id = R.id.spin;
      View spin = ViewBindings.findChildViewById(rootView, id);
      if (spin == null) {
        break missingId;
      }
      IncludeWasherSteppertexticonBinding binding_spin = IncludeWasherSteppertexticonBinding.bind(spin);

      return new IncludeWasherdtAlacarteStepspinBinding((FrameLayout) rootView,
          finalstepSelectedforyou, binding_spin);
    }
    // If the label is missing, id is R.id.finalstep_selectedforyou and the spin lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
