/*
 * Binds the fragment_home_navigation layout, including a nested
 * FragmentHomeNavigationHeaderBinding for the child with id header. The inflate overloads inflate
 * the layout and delegate to bind. bind first finds the header view and binds it through the
 * header class, then looks up the remaining eight children in order, and throws a
 * NullPointerException naming the first absent view. A missing view inside the header is reported
 * by the header's own bind before any of this layout's other children are checked.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.shared.ui.listitem.OneLineListItem;

public final class FragmentHomeNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a whole binding rather than a view, so the header's own children are reached
   * through it, and its root is that binding's getRoot.
   */
  @NonNull
  public final FragmentHomeNavigationHeaderBinding header;

  @NonNull
  public final OneLineListItem itemAddAppliance;

  @NonNull
  public final OneLineListItem itemHome;

  @NonNull
  public final OneLineListItem itemInfo;

  @NonNull
  public final LinearLayout itemLogout;

  @NonNull
  public final LinearLayout itemProfile;

  @NonNull
  public final RecyclerView recyclerviewAppliances;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final View separatorFooter;

  private FragmentHomeNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentHomeNavigationHeaderBinding header,
      @NonNull OneLineListItem itemAddAppliance, @NonNull OneLineListItem itemHome,
      @NonNull OneLineListItem itemInfo, @NonNull LinearLayout itemLogout,
      @NonNull LinearLayout itemProfile, @NonNull RecyclerView recyclerviewAppliances,
      @NonNull ScrollView scroll, @NonNull View separatorFooter) {
    this.rootView = rootView;
    this.header = header;
    this.itemAddAppliance = itemAddAppliance;
    this.itemHome = itemHome;
    this.itemInfo = itemInfo;
    this.itemLogout = itemLogout;
    this.itemProfile = itemProfile;
    this.recyclerviewAppliances = recyclerviewAppliances;
    this.scroll = scroll;
    this.separatorFooter = separatorFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root has no parent layout parameters until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so that bind gets the inflated root rather than the
    // parent. Attaching is done separately, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_home_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNavigationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // The first null lookup breaks out of this block to the throw below, with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.header;
      // The header is looked up as a plain View because its type is checked by the nested bind,
      // which casts it to ConstraintLayout.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Failures inside this call escape directly. For example, a header without its email child
      // throws with the header's email id, not with this layout's header id.
      FragmentHomeNavigationHeaderBinding binding_header = FragmentHomeNavigationHeaderBinding.bind(header);

      id = R.id.item_add_appliance;
      OneLineListItem itemAddAppliance = ViewBindings.findChildViewById(rootView, id);
      if (itemAddAppliance == null) {
        break missingId;
      }

      id = R.id.item_home;
      OneLineListItem itemHome = ViewBindings.findChildViewById(rootView, id);
      if (itemHome == null) {
        break missingId;
      }

      id = R.id.item_info;
      OneLineListItem itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      // item_logout and item_profile are plain LinearLayouts here, while the other items use
      // OneLineListItem. A view with one of these ids but an unrelated type fails at the
      // assignment with a ClassCastException.
      id = R.id.item_logout;
      LinearLayout itemLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemLogout == null) {
        break missingId;
      }

      id = R.id.item_profile;
      LinearLayout itemProfile = ViewBindings.findChildViewById(rootView, id);
      if (itemProfile == null) {
        break missingId;
      }

      id = R.id.recyclerview_appliances;
      RecyclerView recyclerviewAppliances = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAppliances == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.separator_footer;
      View separatorFooter = ViewBindings.findChildViewById(rootView, id);
      if (separatorFooter == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups and the nested bind succeeded, so a
      // non-ConstraintLayout root with every child present fails here.
      return new FragmentHomeNavigationBinding((ConstraintLayout) rootView, binding_header,
          itemAddAppliance, itemHome, itemInfo, itemLogout, itemProfile, recyclerviewAppliances,
          scroll, separatorFooter);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
