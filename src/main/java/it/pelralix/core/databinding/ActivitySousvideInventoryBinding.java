/*
 * Binds a ConstraintLayout-rooted layout to seven typed views: a Toolbar, a title TextView, a
 * TabLayout, a ListView, a FloatingActionButton, a LinearLayout and another TextView. inflate
 * creates the tree and calls bind, and bind is the one place that constructs the binding, doing so
 * only after every view is found. The first missing id aborts the search and is reported by
 * resource name in a NullPointerException. All references are final and are set once in the
 * constructor.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.R;

public final class ActivitySousvideInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * FloatingActionButton and TabLayout come from the Material Components library. The layout must
   * use those classes under fabButton and tabs, or the assignments in bind throw
   * ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final TextView scanOrderTextview;

  @NonNull
  public final Toolbar sousvideToolbar;

  @NonNull
  public final ListView svInventoryListview;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView toolbarTitle;

  private ActivitySousvideInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull FloatingActionButton fabButton,
      @NonNull TextView scanOrderTextview, @NonNull Toolbar sousvideToolbar,
      @NonNull ListView svInventoryListview, @NonNull TabLayout tabs,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.fabButton = fabButton;
    this.scanOrderTextview = scanOrderTextview;
    this.sousvideToolbar = sousvideToolbar;
    this.svInventoryListview = svInventoryListview;
    this.tabs = tabs;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the caller decides where it goes.
   */
  @NonNull
  public static ActivitySousvideInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySousvideInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than through the inflater keeps the inflated root as the
    // value passed to bind. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sousvide_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySousvideInventoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The id is button_Layout with a capital L while the field is buttonLayout, so look for the
      // id as written when editing the layout.
      id = R.id.button_Layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.fabButton;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.scan_order_textview;
      TextView scanOrderTextview = ViewBindings.findChildViewById(rootView, id);
      if (scanOrderTextview == null) {
        break missingId;
      }

      id = R.id.sousvide_toolbar;
      Toolbar sousvideToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sousvideToolbar == null) {
        break missingId;
      }

      id = R.id.sv_inventory_listview;
      ListView svInventoryListview = ViewBindings.findChildViewById(rootView, id);
      if (svInventoryListview == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivitySousvideInventoryBinding((ConstraintLayout) rootView, buttonLayout,
          fabButton, scanOrderTextview, sousvideToolbar, svInventoryListview, tabs, toolbarTitle);
    }
    // Only the first absent view is named. For example, if tabs and toolbar_title are both
    // missing, the message ends in id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
