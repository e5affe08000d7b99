/*
 * Binds the children of the activity_app_07_support layout to typed final fields, so callers can
 * reach each view without repeated id lookups. An instance comes from inflate, which builds the
 * layout from resources and hands the new root to bind, or from bind directly on an already
 * inflated view. bind looks up every child by id in a fixed order and keeps the three
 * scroll-related views even when absent. It throws as soon as any other view is missing. The root
 * must be a RelativeLayout, because bind casts it when building the binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityApp07SupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when bind found no view with this id; code using this field or the next two must check
   * for null first.
   */
  @Nullable
  public final HorizontalScrollView activityHmeHomeScrollAppliances;

  @Nullable
  public final LinearLayout activityHmeHomeScrollAppliancesInsertpoint;

  @Nullable
  public final RelativeLayout activityNrlm0302WifisettingsWithssidScrollAppliances;

  /**
   * This field and every later one are guaranteed non-null, because bind throws before
   * construction if any of them is missing.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout supportDataContainer;

  @NonNull
  public final TextView supportDataProductNumberLbl;

  @NonNull
  public final TextView supportDataProductNumberValue;

  @NonNull
  public final TextView supportDataSerialNumberLbl;

  @NonNull
  public final TextView supportDataSerialNumberValue;

  @NonNull
  public final TextView supportDataTitle;

  @NonNull
  public final ImageButton supportImagebuttonBack;

  @NonNull
  public final TextView supportLblBack;

  @NonNull
  public final LinearLayout supportNumberContainer;

  @NonNull
  public final TextView supportNumberLbl;

  @NonNull
  public final TextView supportTitle;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  /**
   * Only bind calls this, once each required view has passed its null check; the references are
   * stored as given, with no further checks.
   */
  private ActivityApp07SupportBinding(@NonNull RelativeLayout rootView,
      @Nullable HorizontalScrollView activityHmeHomeScrollAppliances,
      @Nullable LinearLayout activityHmeHomeScrollAppliancesInsertpoint,
      @Nullable RelativeLayout activityNrlm0302WifisettingsWithssidScrollAppliances,
      @NonNull ImageView imageView1, @NonNull LinearLayout supportDataContainer,
      @NonNull TextView supportDataProductNumberLbl, @NonNull TextView supportDataProductNumberValue,
      @NonNull TextView supportDataSerialNumberLbl, @NonNull TextView supportDataSerialNumberValue,
      @NonNull TextView supportDataTitle, @NonNull ImageButton supportImagebuttonBack,
      @NonNull TextView supportLblBack, @NonNull LinearLayout supportNumberContainer,
      @NonNull TextView supportNumberLbl, @NonNull TextView supportTitle,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2) {
    this.rootView = rootView;
    this.activityHmeHomeScrollAppliances = activityHmeHomeScrollAppliances;
    this.activityHmeHomeScrollAppliancesInsertpoint = activityHmeHomeScrollAppliancesInsertpoint;
    this.activityNrlm0302WifisettingsWithssidScrollAppliances = activityNrlm0302WifisettingsWithssidScrollAppliances;
    this.imageView1 = imageView1;
    this.supportDataContainer = supportDataContainer;
    this.supportDataProductNumberLbl = supportDataProductNumberLbl;
    this.supportDataProductNumberValue = supportDataProductNumberValue;
    this.supportDataSerialNumberLbl = supportDataSerialNumberLbl;
    this.supportDataSerialNumberValue = supportDataSerialNumberValue;
    this.supportDataTitle = supportDataTitle;
    this.supportImagebuttonBack = supportImagebuttonBack;
    this.supportLblBack = supportLblBack;
    this.supportNumberContainer = supportNumberContainer;
    this.supportNumberLbl = supportNumberLbl;
    this.supportTitle = supportTitle;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityApp07SupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApp07SupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given. The parent still lets it
    // build layout params, and with attach set to false inflate returns the layout's own root
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_app_07_support, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Any missing required view makes bind throw here, after the view may already have been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityApp07SupportBinding bind(@NonNull View rootView) {
    // The first three views are optional and may be null; every other view is required.
    int id;
    // The labeled block lets each failed check jump straight to the error path with break, and the
    // return inside is reached only when every required view was found. id always holds the last
    // id looked up, so after a break it names the view that was missing.
    missingId: {
      // The three optional lookups have no null check; whatever is found, including null, goes to
      // the constructor unchanged.
      id = R.id.activity_hme_home_scroll_appliances;
      HorizontalScrollView activityHmeHomeScrollAppliances = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_hme_home_scroll_appliances_insertpoint;
      LinearLayout activityHmeHomeScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_03_02_wifisettings_withssid_scroll_appliances;
      RelativeLayout activityNrlm0302WifisettingsWithssidScrollAppliances = ViewBindings.findChildViewById(rootView, id);

      // Required views are checked in this order, which decides which id is reported when several
      // are absent. For example, if both imageView1 and tableRow2 are missing, only imageView1's
      // name appears in the exception.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.support_data_container;
      LinearLayout supportDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportDataContainer == null) {
        break missingId;
      }

      id = R.id.support_data_product_number_lbl;
      TextView supportDataProductNumberLbl = ViewBindings.findChildViewById(rootView, id);
      if (supportDataProductNumberLbl == null) {
        break missingId;
      }

      id = R.id.support_data_product_number_value;
      TextView supportDataProductNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (supportDataProductNumberValue == null) {
        break missingId;
      }

      id = R.id.support_data_serial_number_lbl;
      TextView supportDataSerialNumberLbl = ViewBindings.findChildViewById(rootView, id);
      if (supportDataSerialNumberLbl == null) {
        break missingId;
      }

      id = R.id.support_data_serial_number_value;
      TextView supportDataSerialNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (supportDataSerialNumberValue == null) {
        break missingId;
      }

      id = R.id.support_data_title;
      TextView supportDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportDataTitle == null) {
        break missingId;
      }

      id = R.id.support_imagebutton_back;
      ImageButton supportImagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (supportImagebuttonBack == null) {
        break missingId;
      }

      id = R.id.support_lbl_back;
      TextView supportLblBack = ViewBindings.findChildViewById(rootView, id);
      if (supportLblBack == null) {
        break missingId;
      }

      id = R.id.support_number_container;
      LinearLayout supportNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportNumberContainer == null) {
        break missingId;
      }

      id = R.id.support_number_lbl;
      TextView supportNumberLbl = ViewBindings.findChildViewById(rootView, id);
      if (supportNumberLbl == null) {
        break missingId;
      }

      id = R.id.support_title;
      TextView supportTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportTitle == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout,
      // even when all children are present.
      return new ActivityApp07SupportBinding((RelativeLayout) rootView,
          activityHmeHomeScrollAppliances, activityHmeHomeScrollAppliancesInsertpoint,
          activityNrlm0302WifisettingsWithssidScrollAppliances, imageView1, supportDataContainer,
          supportDataProductNumberLbl, supportDataProductNumberValue, supportDataSerialNumberLbl,
          supportDataSerialNumberValue, supportDataTitle, supportImagebuttonBack, supportLblBack,
          supportNumberContainer, supportNumberLbl, supportTitle, tableRow1, tableRow2);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here means a layout that lacks a required view is caught at bind time rather
    // than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
