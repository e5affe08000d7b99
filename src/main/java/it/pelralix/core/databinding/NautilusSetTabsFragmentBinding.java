/*
 * Binds the nautilus_set_tabs_fragment layout. Its RelativeLayout root holds three Buttons, two
 * TextViews, a LinearLayout and a nested RelativeLayout, all required. The inflate overloads
 * inflate the layout detached, attach it only on request, and pass it to bind. bind looks up the
 * seven children in a fixed order and calls the private constructor only when every one is found;
 * otherwise it throws a NullPointerException naming the first absent ID. getRoot and the public
 * final fields then give typed access without further lookups.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class NautilusSetTabsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Button decrease;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout hardnessContainer;

  @NonNull
  public final Button increase;

  /**
   * Typed as RelativeLayout, not a progress widget, so the view with this ID in the layout must be
   * a RelativeLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView tabs;

  private NautilusSetTabsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirm, @NonNull Button decrease, @NonNull TextView description,
      @NonNull LinearLayout hardnessContainer, @NonNull Button increase,
      @NonNull RelativeLayout progressBar, @NonNull TextView tabs) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.decrease = decrease;
    this.description = description;
    this.hardnessContainer = hardnessContainer;
    this.increase = increase;
    this.progressBar = progressBar;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NautilusSetTabsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NautilusSetTabsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nautilus_set_tabs_fragment, parent, false);
    // parent must not be null when attachToParent is true; inflation above never attaches, so this
    // is the only place the view joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NautilusSetTabsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.decrease;
      Button decrease = ViewBindings.findChildViewById(rootView, id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hardness_container;
      LinearLayout hardnessContainer = ViewBindings.findChildViewById(rootView, id);
      if (hardnessContainer == null) {
        break missingId;
      }

      id = R.id.increase;
      Button increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      // This ID is spelled progressBar, not with underscores like the others, and the layout must
      // use that exact name. Example: with confirm through increase found but progressBar absent,
      // id is left as R.id.progressBar and tabs is never searched.
      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TextView tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // All seven children were found; the cast requires the inflated root to be a RelativeLayout.
      return new NautilusSetTabsFragmentBinding((RelativeLayout) rootView, confirm, decrease,
          description, hardnessContainer, increase, progressBar, tabs);
    }
    // The message carries the package:id/name form of whichever ID the break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
