/*
 * Holds typed references to the four views of the activity_nautilus_chatbot_hardness layout, under
 * a LinearLayout root. inflate builds the view tree and passes its root to bind. bind resolves the
 * app bar, close button, toolbar and water hardness container, in that order. All four are
 * required, so bind either returns a fully populated binding or throws an exception that names the
 * first view not found.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.pelralix.core.R;

public final class ActivityNautilusChatbotHardnessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout waterHardnessContainer;

  private ActivityNautilusChatbotHardnessBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton close, @NonNull Toolbar toolbar,
      @NonNull FrameLayout waterHardnessContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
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
  public static ActivityNautilusChatbotHardnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNautilusChatbotHardnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; adding the
    // root is left to the explicit addView. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_nautilus_chatbot_hardness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNautilusChatbotHardnessBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; its id is reported below.
    int id;
    // Lookups run in the order the fields are declared. If both close and toolbar are missing, id
    // stops at R.id.close and the error names close.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the root view to be a LinearLayout, or it throws ClassCastException.
      return new ActivityNautilusChatbotHardnessBinding((LinearLayout) rootView, appBarLayout,
          close, toolbar, waterHardnessContainer);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
