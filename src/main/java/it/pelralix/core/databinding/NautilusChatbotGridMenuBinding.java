/*
 * Wraps the nautilus_chatbot_grid_menu layout, binding five LinearLayout entries and a GridLayout
 * that may each be absent, so those fields are nullable. The inflate overloads create the views
 * and delegate to bind, which never throws for a missing ID: an absent child is stored as null.
 * The root is kept as a plain View and is also exposed as gridMenuGridView, so no cast can fail
 * and any root type is accepted. Callers must null-check every field except the root and
 * gridMenuGridView.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class NautilusChatbotGridMenuBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind performs no cast on the root.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final LinearLayout assistedWashing;

  @Nullable
  public final LinearLayout camera;

  /**
   * Null when the inflated layout has no grid_menu view.
   */
  @Nullable
  public final GridLayout gridMenu;

  /**
   * The one non-null child field, because it is the root itself rather than a looked-up view.
   */
  @NonNull
  public final View gridMenuGridView;

  @Nullable
  public final LinearLayout helpOnline;

  @Nullable
  public final LinearLayout userManual;

  @Nullable
  public final LinearLayout visualTips;

  private NautilusChatbotGridMenuBinding(@NonNull View rootView,
      @Nullable LinearLayout assistedWashing, @Nullable LinearLayout camera,
      @Nullable GridLayout gridMenu, @NonNull View gridMenuGridView,
      @Nullable LinearLayout helpOnline, @Nullable LinearLayout userManual,
      @Nullable LinearLayout visualTips) {
    this.rootView = rootView;
    this.assistedWashing = assistedWashing;
    this.camera = camera;
    this.gridMenu = gridMenu;
    this.gridMenuGridView = gridMenuGridView;
    this.helpOnline = helpOnline;
    this.userManual = userManual;
    this.visualTips = visualTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NautilusChatbotGridMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NautilusChatbotGridMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nautilus_chatbot_grid_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NautilusChatbotGridMenuBinding bind(@NonNull View rootView) {
    // These child views are optional and may be null.
    LinearLayout assistedWashing = ViewBindings.findChildViewById(rootView, R.id.assisted_washing);
    LinearLayout camera = ViewBindings.findChildViewById(rootView, R.id.camera);
    GridLayout gridMenu = ViewBindings.findChildViewById(rootView, R.id.grid_menu);
    // gridMenuGridView is assigned the root directly, so it is never null and is the same object
    // getRoot() returns.
    View gridMenuGridView = rootView;
    LinearLayout helpOnline = ViewBindings.findChildViewById(rootView, R.id.help_online);
    LinearLayout userManual = ViewBindings.findChildViewById(rootView, R.id.user_manual);
    LinearLayout visualTips = ViewBindings.findChildViewById(rootView, R.id.visual_tips);

    // No check runs before construction: any combination of missing children still yields a
    // binding, with those fields left null.
    return new NautilusChatbotGridMenuBinding(rootView, assistedWashing, camera, gridMenu,
        gridMenuGridView, helpOnline, userManual, visualTips);
  }
}
