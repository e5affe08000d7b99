/*
 * Wraps the views of the dw_tabs layout in one object: a RelativeLayout root plus fifteen
 * descendant views, namely five buttons, four text views, a checkbox, a progress bar and four
 * layouts. Both inflate overloads turn the layout resource into views and pass the root to bind.
 * bind finds each view by ID and hands them all to the private constructor. bind can also be
 * called on a tree inflated elsewhere. The instance holds only these final references and keeps no
 * other state.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class DwTabsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers get the root with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup in bind. None can be null,
   * because bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final Button add1Tab;

  @NonNull
  public final Button addTabsButton;

  @NonNull
  public final TextView addingTabsValue;

  @NonNull
  public final Button closeTabs;

  @NonNull
  public final CheckBox disclaimerCheckbox;

  @NonNull
  public final Button disclaimerClose;

  @NonNull
  public final RelativeLayout disclaimerLayer;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final RelativeLayout loadingInfo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout showDiscl;

  @NonNull
  public final Button sub1Tab;

  @NonNull
  public final LinearLayout workingPanel;

  @NonNull
  public final TextView youHaveCurrentTabs;

  @NonNull
  public final TextView youHaveTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private DwTabsBinding(@NonNull RelativeLayout rootView, @NonNull Button add1Tab,
      @NonNull Button addTabsButton, @NonNull TextView addingTabsValue,
      @NonNull Button closeTabs, @NonNull CheckBox disclaimerCheckbox,
      @NonNull Button disclaimerClose, @NonNull RelativeLayout disclaimerLayer,
      @NonNull TextView disclaimerText, @NonNull RelativeLayout loadingInfo,
      @NonNull ProgressBar progress, @NonNull FrameLayout showDiscl, @NonNull Button sub1Tab,
      @NonNull LinearLayout workingPanel, @NonNull TextView youHaveCurrentTabs,
      @NonNull TextView youHaveTitle) {
    this.rootView = rootView;
    this.add1Tab = add1Tab;
    this.addTabsButton = addTabsButton;
    this.addingTabsValue = addingTabsValue;
    this.closeTabs = closeTabs;
    this.disclaimerCheckbox = disclaimerCheckbox;
    this.disclaimerClose = disclaimerClose;
    this.disclaimerLayer = disclaimerLayer;
    this.disclaimerText = disclaimerText;
    this.loadingInfo = loadingInfo;
    this.progress = progress;
    this.showDiscl = showDiscl;
    this.sub1Tab = sub1Tab;
    this.workingPanel = workingPanel;
    this.youHaveCurrentTabs = youHaveCurrentTabs;
    this.youHaveTitle = youHaveTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use layout
   * methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout parameters from a container and the
   * caller must add it to one.
   */
  @NonNull
  public static DwTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false. The parent then only supplies layout
   * parameters, and the attach is done separately by addView. If attachToParent is true, parent
   * must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static DwTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dw_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that holds all fifteen IDs. The root itself must be a RelativeLayout, or the
   * cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static DwTabsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call, leaving id
    // set to the ID just tried.
    missingId: {
      id = R.id.add_1_tab;
      Button add1Tab = ViewBindings.findChildViewById(rootView, id);
      if (add1Tab == null) {
        break missingId;
      }

      id = R.id.add_tabs_button;
      Button addTabsButton = ViewBindings.findChildViewById(rootView, id);
      if (addTabsButton == null) {
        break missingId;
      }

      id = R.id.adding_tabs_value;
      TextView addingTabsValue = ViewBindings.findChildViewById(rootView, id);
      if (addingTabsValue == null) {
        break missingId;
      }

      id = R.id.close_tabs;
      Button closeTabs = ViewBindings.findChildViewById(rootView, id);
      if (closeTabs == null) {
        break missingId;
      }

      id = R.id.disclaimer_checkbox;
      CheckBox disclaimerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerCheckbox == null) {
        break missingId;
      }

      id = R.id.disclaimer_close;
      Button disclaimerClose = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerClose == null) {
        break missingId;
      }

      id = R.id.disclaimer_layer;
      RelativeLayout disclaimerLayer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerLayer == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.loading_info;
      RelativeLayout loadingInfo = ViewBindings.findChildViewById(rootView, id);
      if (loadingInfo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.show_discl;
      FrameLayout showDiscl = ViewBindings.findChildViewById(rootView, id);
      if (showDiscl == null) {
        break missingId;
      }

      id = R.id.sub_1_tab;
      Button sub1Tab = ViewBindings.findChildViewById(rootView, id);
      if (sub1Tab == null) {
        break missingId;
      }

      id = R.id.working_panel;
      LinearLayout workingPanel = ViewBindings.findChildViewById(rootView, id);
      if (workingPanel == null) {
        break missingId;
      }

      id = R.id.you_have_current_tabs;
      TextView youHaveCurrentTabs = ViewBindings.findChildViewById(rootView, id);
      if (youHaveCurrentTabs == null) {
        break missingId;
      }

      id = R.id.you_have_title;
      TextView youHaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (youHaveTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups found a view.
      return new DwTabsBinding((RelativeLayout) rootView, add1Tab, addTabsButton, addingTabsValue,
          closeTabs, disclaimerCheckbox, disclaimerClose, disclaimerLayer, disclaimerText,
          loadingInfo, progress, showDiscl, sub1Tab, workingPanel, youHaveCurrentTabs,
          youHaveTitle);
    }
    // Example: if add_1_tab and add_tabs_button are found but adding_tabs_value is not, id here is
    // R.id.adding_tabs_value, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Later lookups are never tried, so the message names only the first absent view in the order
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
