/*
 * Binds the autodose suggestion layout to three required views under a LinearLayout root: the
 * close area, the toolbar and the water-hardness container. Callers inflate through either inflate
 * method, both of which end in bind, or pass an existing root to bind. bind checks the three ids
 * in that order and throws a NullPointerException naming the first one missing. Otherwise it
 * returns a holder whose fields are final.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityAutodoseSuggestionWmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout waterHardnessContainer;

  private ActivityAutodoseSuggestionWmBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout close, @NonNull Toolbar toolbar,
      @NonNull FrameLayout waterHardnessContainer) {
    this.rootView = rootView;
    this.close = close;
    this.toolbar = toolbar;
    this.waterHardnessContainer = waterHardnessContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutodoseSuggestionWmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutodoseSuggestionWmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, and attaching happens on the next
    // lines. So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_autodose_suggestion_wm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutodoseSuggestionWmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // If close is found but toolbar is not, id still holds R.id.toolbar at the break, and the
    // exception message names toolbar. The water-hardness container is then never searched.
    missingId: {
      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.water_hardness_container;
      FrameLayout waterHardnessContainer = ViewBindings.findChildViewById(rootView, id);
      if (waterHardnessContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with a
      // ClassCastException.
      return new ActivityAutodoseSuggestionWmBinding((LinearLayout) rootView, close, toolbar,
          waterHardnessContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
