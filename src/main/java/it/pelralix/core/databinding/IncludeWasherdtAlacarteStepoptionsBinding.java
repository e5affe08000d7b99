/*
 * Binds include_washerdt_alacarte_stepoptions, whose RelativeLayout root holds an options
 * container and a selected-for-you label. Both inflate overloads end in bind. bind requires both
 * children and otherwise throws a NullPointerException naming the first one missing. The returned
 * holder keeps plain references to views owned by the inflated tree.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeWasherdtAlacarteStepoptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so if the view with this id were another container type, the assignment
   * from the generic lookup would fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout finalstepOptionscontainer;

  @NonNull
  public final TextView finalstepSelectedforyou;

  private IncludeWasherdtAlacarteStepoptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout finalstepOptionscontainer, @NonNull TextView finalstepSelectedforyou) {
    this.rootView = rootView;
    this.finalstepOptionscontainer = finalstepOptionscontainer;
    this.finalstepSelectedforyou = finalstepSelectedforyou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWasherdtAlacarteStepoptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by parent.addView after inflation; passing true with a null parent throws.
   */
  @NonNull
  public static IncludeWasherdtAlacarteStepoptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_washerdt_alacarte_stepoptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWasherdtAlacarteStepoptionsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
    // The container is checked first, then the label; id always reflects the last lookup
    // attempted.
    missingId: {
      id = R.id.finalstep_optionscontainer;
      LinearLayout finalstepOptionscontainer = ViewBindings.findChildViewById(rootView, id);
      if (finalstepOptionscontainer == null) {
        break missingId;
      }

      id = R.id.finalstep_selectedforyou;
      TextView finalstepSelectedforyou = ViewBindings.findChildViewById(rootView, id);
      if (finalstepSelectedforyou == null) {
        break missingId;
      }

      return new IncludeWasherdtAlacarteStepoptionsBinding((RelativeLayout) rootView,
          finalstepOptionscontainer, finalstepSelectedforyou);
    }
    // Reached only through a break; the normal path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
