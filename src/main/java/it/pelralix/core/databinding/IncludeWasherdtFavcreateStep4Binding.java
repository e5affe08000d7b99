/*
 * Binds the include_washerdt_favcreate_step4 layout, whose root is a RelativeLayout, to typed
 * fields: a nested card binding, a recap TextView and a nested save button binding. Callers either
 * inflate the layout through inflate, which then delegates to bind, or pass an existing root to
 * bind directly. bind resolves every view before building the object, so a binding only exists
 * with all three views present.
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

public final class IncludeWasherdtFavcreateStep4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the included card subtree; its own views are reached through this nested binding rather
   * than through this class.
   */
  @NonNull
  public final IncludeWasherdtCardBinding card;

  @NonNull
  public final TextView recapLabel;

  @NonNull
  public final IncludeTabletWhitebuttonBinding savebutton;

  private IncludeWasherdtFavcreateStep4Binding(@NonNull RelativeLayout rootView,
      @NonNull IncludeWasherdtCardBinding card, @NonNull TextView recapLabel,
      @NonNull IncludeTabletWhitebuttonBinding savebutton) {
    this.rootView = rootView;
    this.card = card;
    this.recapLabel = recapLabel;
    this.savebutton = savebutton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWasherdtFavcreateStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWasherdtFavcreateStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_washerdt_favcreate_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWasherdtFavcreateStep4Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking, so breaking out of this block leaves id
    // naming the first missing view for the exception below.
    missingId: {
      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      IncludeWasherdtCardBinding binding_card = IncludeWasherdtCardBinding.bind(card);

      id = R.id.recap_label;
      TextView recapLabel = ViewBindings.findChildViewById(rootView, id);
      if (recapLabel == null) {
        break missingId;
      }

      id = R.id.savebutton;
      View savebutton = ViewBindings.findChildViewById(rootView, id);
      if (savebutton == null) {
        break missingId;
      }
      IncludeTabletWhitebuttonBinding binding_savebutton = IncludeTabletWhitebuttonBinding.bind(savebutton);

      return new IncludeWasherdtFavcreateStep4Binding((RelativeLayout) rootView, binding_card,
          recapLabel, binding_savebutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
