/*
 * Holds typed references to the views of the bianca_water_hardness_dialog layout, so callers can
 * reach them without looking each one up. A caller either uses an inflate overload, which inflates
 * the layout and passes the new root to bind, or calls bind directly on a view already inflated
 * from that layout. bind looks up every required child by id and either builds the holder or
 * throws, naming the first id it could not find. Every field is final and set once by the private
 * constructor, so an instance never changes after bind returns.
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

public final class BiancaWaterHardnessDialogBinding implements ViewBinding {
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

  private BiancaWaterHardnessDialogBinding(@NonNull LinearLayout rootView,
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
  public static BiancaWaterHardnessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiancaWaterHardnessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching, so the parent can still
    // supply layout params while the returned root stays the inflated view; passing attachToParent
    // true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.bianca_water_hardness_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiancaWaterHardnessDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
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

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when all four children were found.
      return new BiancaWaterHardnessDialogBinding((LinearLayout) rootView, appBarLayout, close,
          toolbar, waterHardnessContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
