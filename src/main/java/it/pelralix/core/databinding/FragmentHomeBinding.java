/*
 * Binds the home screen layout: a FrameLayout root with two labels, two lists, a demo image, a
 * Barrier and an included outdoor widget. inflate builds R.layout.fragment_home and calls bind,
 * which looks up seven children by id and wraps the outdoor one with
 * WidgetHomeOutdoorBinding.bind, so that field exposes a nested binding instead of a view.
 * Resource ids here are snake_case and map to camelCase fields, for example R.id.rv_promo to
 * rvPromo.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appliancesLabel;

  /**
   * Barrier is a ConstraintLayout helper with no drawing of its own, but bind still requires it to
   * be present.
   */
  @NonNull
  public final Barrier barrierTopList;

  @NonNull
  public final ImageView ivLabelDemo;

  /**
   * Holds the binding returned by WidgetHomeOutdoorBinding.bind for the view with id
   * iv_label_outdoor, not that view itself.
   */
  @NonNull
  public final WidgetHomeOutdoorBinding ivLabelOutdoor;

  @NonNull
  public final TextView promoLabel;

  @NonNull
  public final RecyclerView rvAppliances;

  @NonNull
  public final RecyclerView rvPromo;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView appliancesLabel,
      @NonNull Barrier barrierTopList, @NonNull ImageView ivLabelDemo,
      @NonNull WidgetHomeOutdoorBinding ivLabelOutdoor, @NonNull TextView promoLabel,
      @NonNull RecyclerView rvAppliances, @NonNull RecyclerView rvPromo) {
    this.rootView = rootView;
    this.appliancesLabel = appliancesLabel;
    this.barrierTopList = barrierTopList;
    this.ivLabelDemo = ivLabelDemo;
    this.ivLabelOutdoor = ivLabelOutdoor;
    this.promoLabel = promoLabel;
    this.rvAppliances = rvAppliances;
    this.rvPromo = rvPromo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appliances_label;
      TextView appliancesLabel = ViewBindings.findChildViewById(rootView, id);
      if (appliancesLabel == null) {
        break missingId;
      }

      id = R.id.barrier_top_list;
      Barrier barrierTopList = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopList == null) {
        break missingId;
      }

      id = R.id.iv_label_demo;
      ImageView ivLabelDemo = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelDemo == null) {
        break missingId;
      }

      id = R.id.iv_label_outdoor;
      // Found as a plain View because only the nested binding needs its concrete type.
      View ivLabelOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelOutdoor == null) {
        break missingId;
      }
      // Runs only after the null check above, so it is never handed null, and it runs before
      // promo_label is looked up.
      WidgetHomeOutdoorBinding binding_ivLabelOutdoor = WidgetHomeOutdoorBinding.bind(ivLabelOutdoor);

      id = R.id.promo_label;
      TextView promoLabel = ViewBindings.findChildViewById(rootView, id);
      if (promoLabel == null) {
        break missingId;
      }

      id = R.id.rv_appliances;
      RecyclerView rvAppliances = ViewBindings.findChildViewById(rootView, id);
      if (rvAppliances == null) {
        break missingId;
      }

      id = R.id.rv_promo;
      RecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromo == null) {
        break missingId;
      }

      // Passes the nested binding, not ivLabelOutdoor, to the constructor; casting the root to
      // FrameLayout throws ClassCastException for any other root type.
      return new FragmentHomeBinding((FrameLayout) rootView, appliancesLabel, barrierTopList,
          ivLabelDemo, binding_ivLabelOutdoor, promoLabel, rvAppliances, rvPromo);
    }
    // id holds the lookup that failed, for example R.id.rv_promo when rvPromo was the only missing
    // view, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
