/*
 * Binds the fragment_home_navigation_appliances layout: three list items, a RecyclerView, a
 * ScrollView and a footer separator, under a ConstraintLayout root. The inflate overloads inflate
 * the layout and then pass the root to bind. bind checks each of the six children in order and
 * throws a NullPointerException naming the first one that is absent, so a returned binding has all
 * fields non-null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.shared.ui.listitem.OneLineListItem;

public final class FragmentHomeNavigationAppliancesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneLineListItem itemAddAppliance;

  @NonNull
  public final OneLineListItem itemHome;

  @NonNull
  public final OneLineListItem itemInfo;

  @NonNull
  public final RecyclerView recyclerviewAppliances;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final View separatorFooter;

  /**
   * The constructor is reachable only from bind, after every lookup has succeeded.
   */
  private FragmentHomeNavigationAppliancesBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneLineListItem itemAddAppliance, @NonNull OneLineListItem itemHome,
      @NonNull OneLineListItem itemInfo, @NonNull RecyclerView recyclerviewAppliances,
      @NonNull ScrollView scroll, @NonNull View separatorFooter) {
    this.rootView = rootView;
    this.itemAddAppliance = itemAddAppliance;
    this.itemHome = itemHome;
    this.itemInfo = itemInfo;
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
  public static FragmentHomeNavigationAppliancesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root carries no parent layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNavigationAppliancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the inflated root, not the parent, is what
    // bind receives. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_navigation_appliances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNavigationAppliancesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Breaking out of this block on the first null skips the return and leads to the throw, with
    // id left at the missing view.
    missingId: {
      // Order decides which view is reported. For example, if item_home and scroll were both
      // missing, only item_home would be named.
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

      // The root is cast to ConstraintLayout only after all six children are found, so a root of
      // another type fails here with a ClassCastException.
      return new FragmentHomeNavigationAppliancesBinding((ConstraintLayout) rootView,
          itemAddAppliance, itemHome, itemInfo, recyclerviewAppliances, scroll, separatorFooter);
    }
    // The numeric id is resolved to its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
