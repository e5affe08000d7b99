/*
 * Gives typed access to the views of the activity_app_02_settings layout. Either inflate method
 * inflates that layout and passes its root to bind, which finds every view by id and stores the
 * references in final fields of a new instance. Views declared @NonNull must be present, or bind
 * throws a NullPointerException naming the first one missing. @Nullable views are stored as null
 * when absent. getRoot returns the RelativeLayout that the other references hang under.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Besides the public view fields, the ViewBinding contract only adds getRoot, which returns the
 * view bind was given.
 */
public final class ActivityApp02SettingsBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityApp02HomeSettingsTxtBack;

  @NonNull
  public final ImageButton activityApp02SettingsImagebuttonBack;

  @NonNull
  public final ImageButton activityApp02SettingsRemoveImagebuttonCancel;

  @NonNull
  public final ImageButton activityApp02SettingsRemoveImagebuttonConfirm;

  @NonNull
  public final RelativeLayout activityApp02SettingsRemovePopup;

  @NonNull
  public final TextView activityApp02SettingsRemoveText;

  @NonNull
  public final TextView activityApp02SettingsRemoveTextTxtCancel;

  @NonNull
  public final TextView activityApp02SettingsRemoveTitle;

  @NonNull
  public final TextView activityApp02SettingsRemoveTxtConfirm;

  @NonNull
  public final LinearLayout activityApplianceSettingsDataContainer;

  @NonNull
  public final TextView activityApplianceSettingsDataLblModel;

  @NonNull
  public final TextView activityApplianceSettingsDataLblPurchase;

  @NonNull
  public final TextView activityApplianceSettingsDataLblSerial;

  @NonNull
  public final ImageButton activityApplianceSettingsImagebuttonRemove;

  @NonNull
  public final TextView activityApplianceSettingsLblTitle;

  /**
   * Null when the inflated hierarchy has no view with this id; bind accepts that without error, so
   * callers must check before use.
   */
  @Nullable
  public final ImageView activityApplianceSettingsLogo;

  /**
   * Declared as plain View, so bind checks only that the id is present; a caller needing a
   * narrower type must cast it.
   */
  @NonNull
  public final View activityApplianceSettingsScrollAppliances;

  /**
   * Optional like the logo: null when the id is absent, and callers must check it.
   */
  @Nullable
  public final LinearLayout activityApplianceSettingsScrollAppliancesInsertpoint;

  @NonNull
  public final TextView activityApplianceSettingsTxtRemove;

  @NonNull
  public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

  /**
   * This field, the three shelf and box images below it and the two numbered image views are all
   * optional, and each may independently be null.
   */
  @Nullable
  public final ImageView activitySettingsBg;

  @Nullable
  public final ImageView activitySettingsBottomShelf;

  @Nullable
  public final ImageView activitySettingsHugeBox;

  @Nullable
  public final ImageView activitySettingsTopShelf;

  @Nullable
  public final ImageView imageView2;

  @Nullable
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout mainContainer;

  /**
   * Optional, unlike activityApp02SettingsRemovePopup, which bind requires.
   */
  @Nullable
  public final RelativeLayout removeContainer;

  /**
   * Required; a view of another class under this id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView scrollview;

  /**
   * Private, so bind is the only way to get an instance, and the non-null guarantees above rest on
   * its checks.
   */
  private ActivityApp02SettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityApp02HomeSettingsTxtBack,
      @NonNull ImageButton activityApp02SettingsImagebuttonBack,
      @NonNull ImageButton activityApp02SettingsRemoveImagebuttonCancel,
      @NonNull ImageButton activityApp02SettingsRemoveImagebuttonConfirm,
      @NonNull RelativeLayout activityApp02SettingsRemovePopup,
      @NonNull TextView activityApp02SettingsRemoveText,
      @NonNull TextView activityApp02SettingsRemoveTextTxtCancel,
      @NonNull TextView activityApp02SettingsRemoveTitle,
      @NonNull TextView activityApp02SettingsRemoveTxtConfirm,
      @NonNull LinearLayout activityApplianceSettingsDataContainer,
      @NonNull TextView activityApplianceSettingsDataLblModel,
      @NonNull TextView activityApplianceSettingsDataLblPurchase,
      @NonNull TextView activityApplianceSettingsDataLblSerial,
      @NonNull ImageButton activityApplianceSettingsImagebuttonRemove,
      @NonNull TextView activityApplianceSettingsLblTitle,
      @Nullable ImageView activityApplianceSettingsLogo,
      @NonNull View activityApplianceSettingsScrollAppliances,
      @Nullable LinearLayout activityApplianceSettingsScrollAppliancesInsertpoint,
      @NonNull TextView activityApplianceSettingsTxtRemove,
      @NonNull RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
      @Nullable ImageView activitySettingsBg, @Nullable ImageView activitySettingsBottomShelf,
      @Nullable ImageView activitySettingsHugeBox, @Nullable ImageView activitySettingsTopShelf,
      @Nullable ImageView imageView2, @Nullable ImageView imageView3,
      @NonNull RelativeLayout mainContainer, @Nullable RelativeLayout removeContainer,
      @NonNull RecyclerView scrollview) {
    // Stores the references exactly as passed, with no checks of its own.
    this.rootView = rootView;
    this.activityApp02HomeSettingsTxtBack = activityApp02HomeSettingsTxtBack;
    this.activityApp02SettingsImagebuttonBack = activityApp02SettingsImagebuttonBack;
    this.activityApp02SettingsRemoveImagebuttonCancel = activityApp02SettingsRemoveImagebuttonCancel;
    this.activityApp02SettingsRemoveImagebuttonConfirm = activityApp02SettingsRemoveImagebuttonConfirm;
    this.activityApp02SettingsRemovePopup = activityApp02SettingsRemovePopup;
    this.activityApp02SettingsRemoveText = activityApp02SettingsRemoveText;
    this.activityApp02SettingsRemoveTextTxtCancel = activityApp02SettingsRemoveTextTxtCancel;
    this.activityApp02SettingsRemoveTitle = activityApp02SettingsRemoveTitle;
    this.activityApp02SettingsRemoveTxtConfirm = activityApp02SettingsRemoveTxtConfirm;
    this.activityApplianceSettingsDataContainer = activityApplianceSettingsDataContainer;
    this.activityApplianceSettingsDataLblModel = activityApplianceSettingsDataLblModel;
    this.activityApplianceSettingsDataLblPurchase = activityApplianceSettingsDataLblPurchase;
    this.activityApplianceSettingsDataLblSerial = activityApplianceSettingsDataLblSerial;
    this.activityApplianceSettingsImagebuttonRemove = activityApplianceSettingsImagebuttonRemove;
    this.activityApplianceSettingsLblTitle = activityApplianceSettingsLblTitle;
    this.activityApplianceSettingsLogo = activityApplianceSettingsLogo;
    this.activityApplianceSettingsScrollAppliances = activityApplianceSettingsScrollAppliances;
    this.activityApplianceSettingsScrollAppliancesInsertpoint = activityApplianceSettingsScrollAppliancesInsertpoint;
    this.activityApplianceSettingsTxtRemove = activityApplianceSettingsTxtRemove;
    this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
    this.activitySettingsBg = activitySettingsBg;
    this.activitySettingsBottomShelf = activitySettingsBottomShelf;
    this.activitySettingsHugeBox = activitySettingsHugeBox;
    this.activitySettingsTopShelf = activitySettingsTopShelf;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.mainContainer = mainContainer;
    this.removeContainer = removeContainer;
    this.scrollview = scrollview;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result, so the root gets no layout params from
   * a container.
   */
  @NonNull
  public static ActivityApp02SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityApp02SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params fitting that
    // parent while keeping the root detached; the root, not the parent, is returned.
    View root = inflater.inflate(R.layout.activity_app_02_settings, parent, false);
    // Attaching here, after inflation, keeps root as the layout's own top view, which bind expects
    // to search.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree still goes through bind's checks, so a layout missing a required id fails
    // here as well.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a RelativeLayout holding every required id; otherwise this
   * throws ClassCastException or NullPointerException.
   */
  @NonNull
  public static ActivityApp02SettingsBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view is missing; id then names it.
    int id;
    // Lookups run in this fixed order and stop at the first required view that is missing, so only
    // that view is reported; the lookups after it are skipped.
    missingId: {
      // id is set before each lookup, so when a break happens it holds the id that was just found
      // missing.
      id = R.id.activity_app_02_home_settings_txt_back;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException.
      TextView activityApp02HomeSettingsTxtBack = ViewBindings.findChildViewById(rootView, id);
      if (activityApp02HomeSettingsTxtBack == null) {
        break missingId;
      }

      id = R.id.activity_app_02_settings_imagebutton_back;
      ImageButton activityApp02SettingsImagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (activityApp02SettingsImagebuttonBack == null) {
        break missingId;
      }

      id = R.id.activity_app_02_settings_remove_imagebutton_cancel;
      ImageButton activityApp02SettingsRemoveImagebuttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (activityApp02SettingsRemoveImagebuttonCancel == null) {
        break missingId;
      }

      id = R.id.activity_app_02_settings_remove_imagebutton_confirm;
      ImageButton activityApp02SettingsRemoveImagebuttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityApp02SettingsRemoveImagebuttonConfirm == null) {
        break missingId;
      }

      id = R.id.activity_app_02_settings_remove_popup;
      RelativeLayout activityApp02SettingsRemovePopup = ViewBindings.findChildViewById(rootView, id);
      if (activityApp02SettingsRemovePopup == null) {
        break missingId;
      }

      id = R.id.activity_app_02_settings_remove_text;
      TextView activityApp02SettingsRemoveText = ViewBindings.findChildViewById(rootView, id);
      if (activityApp02SettingsRemoveText == null) {
        break missingId;
      }

      id = R.id.activity_app_02_settings_remove_text_txt_cancel;
      TextView activityApp02SettingsRemoveTextTxtCancel = ViewBindings.findChildViewById(rootView, id);
      if (activityApp02SettingsRemoveTextTxtCancel == null) {
        break missingId;
      }

      id = R.id.activity_app_02_settings_remove_title;
      TextView activityApp02SettingsRemoveTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityApp02SettingsRemoveTitle == null) {
        break missingId;
      }

      id = R.id.activity_app_02_settings_remove_txt_confirm;
      TextView activityApp02SettingsRemoveTxtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityApp02SettingsRemoveTxtConfirm == null) {
        break missingId;
      }

      id = R.id.activity_appliance_settings_data_container;
      LinearLayout activityApplianceSettingsDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityApplianceSettingsDataContainer == null) {
        break missingId;
      }

      id = R.id.activity_appliance_settings_data_lbl_model;
      TextView activityApplianceSettingsDataLblModel = ViewBindings.findChildViewById(rootView, id);
      if (activityApplianceSettingsDataLblModel == null) {
        break missingId;
      }

      id = R.id.activity_appliance_settings_data_lbl_purchase;
      TextView activityApplianceSettingsDataLblPurchase = ViewBindings.findChildViewById(rootView, id);
      if (activityApplianceSettingsDataLblPurchase == null) {
        break missingId;
      }

      id = R.id.activity_appliance_settings_data_lbl_serial;
      TextView activityApplianceSettingsDataLblSerial = ViewBindings.findChildViewById(rootView, id);
      if (activityApplianceSettingsDataLblSerial == null) {
        break missingId;
      }

      id = R.id.activity_appliance_settings_imagebutton_remove;
      ImageButton activityApplianceSettingsImagebuttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (activityApplianceSettingsImagebuttonRemove == null) {
        break missingId;
      }

      id = R.id.activity_appliance_settings_lbl_title;
      TextView activityApplianceSettingsLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityApplianceSettingsLblTitle == null) {
        break missingId;
      }

      // Optional view: no null check follows, and a null result is passed on to the constructor.
      id = R.id.activity_appliance_settings_logo;
      ImageView activityApplianceSettingsLogo = ViewBindings.findChildViewById(rootView, id);

      // Required again, so a missing view here breaks out with id set to this id, not to the
      // optional lookups before it.
      id = R.id.activity_appliance_settings_scroll_appliances;
      View activityApplianceSettingsScrollAppliances = ViewBindings.findChildViewById(rootView, id);
      if (activityApplianceSettingsScrollAppliances == null) {
        break missingId;
      }

      // Optional; a missing insert point does not stop the binding.
      id = R.id.activity_appliance_settings_scroll_appliances_insertpoint;
      LinearLayout activityApplianceSettingsScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_appliance_settings_txt_remove;
      TextView activityApplianceSettingsTxtRemove = ViewBindings.findChildViewById(rootView, id);
      if (activityApplianceSettingsTxtRemove == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_register_appliancedata_scroll_container;
      RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataScrollContainer == null) {
        break missingId;
      }

      // The six image lookups from here to imageView3 are all optional and are never checked.
      id = R.id.activity_settings_bg;
      ImageView activitySettingsBg = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_settings_bottom_shelf;
      ImageView activitySettingsBottomShelf = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_settings_huge_box;
      ImageView activitySettingsHugeBox = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_settings_top_shelf;
      ImageView activitySettingsTopShelf = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);

      // Required, and checked before the optional removeContainer lookup that follows.
      id = R.id.main_container;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Optional; null is allowed and is passed through.
      id = R.id.remove_container;
      RelativeLayout removeContainer = ViewBindings.findChildViewById(rootView, id);

      // Last required lookup; once it passes, every @NonNull reference has been found.
      id = R.id.scrollview;
      RecyclerView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // Reached only when no break happened; the cast throws ClassCastException if rootView is not
      // a RelativeLayout, even though every view was found.
      return new ActivityApp02SettingsBinding((RelativeLayout) rootView,
          activityApp02HomeSettingsTxtBack, activityApp02SettingsImagebuttonBack,
          activityApp02SettingsRemoveImagebuttonCancel, activityApp02SettingsRemoveImagebuttonConfirm,
          activityApp02SettingsRemovePopup, activityApp02SettingsRemoveText,
          activityApp02SettingsRemoveTextTxtCancel, activityApp02SettingsRemoveTitle,
          activityApp02SettingsRemoveTxtConfirm, activityApplianceSettingsDataContainer,
          activityApplianceSettingsDataLblModel, activityApplianceSettingsDataLblPurchase,
          activityApplianceSettingsDataLblSerial, activityApplianceSettingsImagebuttonRemove,
          activityApplianceSettingsLblTitle, activityApplianceSettingsLogo,
          activityApplianceSettingsScrollAppliances, activityApplianceSettingsScrollAppliancesInsertpoint,
          activityApplianceSettingsTxtRemove, activityNrlm02RegisterAppliancedataScrollContainer,
          activitySettingsBg, activitySettingsBottomShelf, activitySettingsHugeBox,
          activitySettingsTopShelf, imageView2, imageView3, mainContainer, removeContainer,
          scrollview);
    }
    // Turns the failing id into its full resource name, for example of the form
    // package:id/scrollview when the scrollview lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message ends with that resource
    // name; no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
