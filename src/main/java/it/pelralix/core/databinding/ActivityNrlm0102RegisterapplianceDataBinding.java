/*
 * Holds typed references to the views of one registration layout, so a screen can reach them
 * without repeated findViewById calls. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each id under the root and throws if a required view is absent. Otherwise it
 * passes all the views it found to the private constructor, which stores them in final fields. The
 * instance keeps no other state, and getRoot returns the same RelativeLayout that bind received.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyHorizontalNavigatorView;

public final class ActivityNrlm0102RegisterapplianceDataBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed through getRoot. bind casts the root it
   * receives to this type, so a root that is not a RelativeLayout fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityNrlm0102RegisterLoadimageContainer;

  @NonNull
  public final ImageButton activityNrlm0102RegisterLoadimageImagebutton;

  @NonNull
  public final TextView activityNrlm0102RegisterLoadimageTxt;

  @NonNull
  public final ImageButton activityNrlm0102RegisterSaveImagebutton;

  @Nullable
  public final RelativeLayout activityNrlm0102RegisterSaveImagebuttonContainer;

  @NonNull
  public final TextView activityNrlm0102RegisterSaveTxt;

  @NonNull
  public final Button activityNrlm02RegisterAppliancedataButtonInsertData;

  /**
   * May be null because bind stores whatever the lookup returns, without checking it.
   */
  @Nullable
  public final LinearLayout activityNrlm02RegisterAppliancedataButtonsContainer;

  @NonNull
  public final RelativeLayout activityNrlm02RegisterAppliancedataCancelContainer;

  @NonNull
  public final LinearLayout activityNrlm02RegisterAppliancedataFormContainer;

  @NonNull
  public final ImageButton activityNrlm02RegisterAppliancedataImagebuttonCancel;

  @NonNull
  public final ImageButton activityNrlm02RegisterAppliancedataImagebuttonSave;

  @NonNull
  public final TextView activityNrlm02RegisterAppliancedataLblApplianceRegistration;

  @NonNull
  public final TextView activityNrlm02RegisterAppliancedataLblCancel;

  @NonNull
  public final TextView activityNrlm02RegisterAppliancedataLblDataposition;

  @NonNull
  public final TextView activityNrlm02RegisterAppliancedataLblInsertData;

  @NonNull
  public final TextView activityNrlm02RegisterAppliancedataLblSave;

  @Nullable
  public final ImageView activityNrlm02RegisterAppliancedataLogo;

  @NonNull
  public final RelativeLayout activityNrlm02RegisterAppliancedataPiczoneContainer;

  @NonNull
  public final RelativeLayout activityNrlm02RegisterAppliancedataSaveContainer;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id. A caller needing a
   * specific subclass has to cast it.
   */
  @NonNull
  public final View activityNrlm02RegisterAppliancedataScrollAppliances;

  @NonNull
  public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

  /**
   * Optional. Code that adds children here must handle its absence.
   */
  @Nullable
  public final LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint;

  /**
   * Custom view from this app's customviews package. bind treats it as required.
   */
  @NonNull
  public final CandyHorizontalNavigatorView enrollmentNavigator;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView receipt;

  /**
   * Optional. Scroll calls on it need a null guard.
   */
  @Nullable
  public final ScrollView scrollView1;

  private ActivityNrlm0102RegisterapplianceDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNrlm0102RegisterLoadimageContainer,
      @NonNull ImageButton activityNrlm0102RegisterLoadimageImagebutton,
      @NonNull TextView activityNrlm0102RegisterLoadimageTxt,
      @NonNull ImageButton activityNrlm0102RegisterSaveImagebutton,
      @Nullable RelativeLayout activityNrlm0102RegisterSaveImagebuttonContainer,
      @NonNull TextView activityNrlm0102RegisterSaveTxt,
      @NonNull Button activityNrlm02RegisterAppliancedataButtonInsertData,
      @Nullable LinearLayout activityNrlm02RegisterAppliancedataButtonsContainer,
      @NonNull RelativeLayout activityNrlm02RegisterAppliancedataCancelContainer,
      @NonNull LinearLayout activityNrlm02RegisterAppliancedataFormContainer,
      @NonNull ImageButton activityNrlm02RegisterAppliancedataImagebuttonCancel,
      @NonNull ImageButton activityNrlm02RegisterAppliancedataImagebuttonSave,
      @NonNull TextView activityNrlm02RegisterAppliancedataLblApplianceRegistration,
      @NonNull TextView activityNrlm02RegisterAppliancedataLblCancel,
      @NonNull TextView activityNrlm02RegisterAppliancedataLblDataposition,
      @NonNull TextView activityNrlm02RegisterAppliancedataLblInsertData,
      @NonNull TextView activityNrlm02RegisterAppliancedataLblSave,
      @Nullable ImageView activityNrlm02RegisterAppliancedataLogo,
      @NonNull RelativeLayout activityNrlm02RegisterAppliancedataPiczoneContainer,
      @NonNull RelativeLayout activityNrlm02RegisterAppliancedataSaveContainer,
      @NonNull View activityNrlm02RegisterAppliancedataScrollAppliances,
      @NonNull RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
      @Nullable LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint,
      @NonNull CandyHorizontalNavigatorView enrollmentNavigator, @NonNull ImageView imageView2,
      @NonNull ImageView receipt, @Nullable ScrollView scrollView1) {
    this.rootView = rootView;
    this.activityNrlm0102RegisterLoadimageContainer = activityNrlm0102RegisterLoadimageContainer;
    this.activityNrlm0102RegisterLoadimageImagebutton = activityNrlm0102RegisterLoadimageImagebutton;
    this.activityNrlm0102RegisterLoadimageTxt = activityNrlm0102RegisterLoadimageTxt;
    this.activityNrlm0102RegisterSaveImagebutton = activityNrlm0102RegisterSaveImagebutton;
    this.activityNrlm0102RegisterSaveImagebuttonContainer = activityNrlm0102RegisterSaveImagebuttonContainer;
    this.activityNrlm0102RegisterSaveTxt = activityNrlm0102RegisterSaveTxt;
    this.activityNrlm02RegisterAppliancedataButtonInsertData = activityNrlm02RegisterAppliancedataButtonInsertData;
    this.activityNrlm02RegisterAppliancedataButtonsContainer = activityNrlm02RegisterAppliancedataButtonsContainer;
    this.activityNrlm02RegisterAppliancedataCancelContainer = activityNrlm02RegisterAppliancedataCancelContainer;
    this.activityNrlm02RegisterAppliancedataFormContainer = activityNrlm02RegisterAppliancedataFormContainer;
    this.activityNrlm02RegisterAppliancedataImagebuttonCancel = activityNrlm02RegisterAppliancedataImagebuttonCancel;
    this.activityNrlm02RegisterAppliancedataImagebuttonSave = activityNrlm02RegisterAppliancedataImagebuttonSave;
    this.activityNrlm02RegisterAppliancedataLblApplianceRegistration = activityNrlm02RegisterAppliancedataLblApplianceRegistration;
    this.activityNrlm02RegisterAppliancedataLblCancel = activityNrlm02RegisterAppliancedataLblCancel;
    this.activityNrlm02RegisterAppliancedataLblDataposition = activityNrlm02RegisterAppliancedataLblDataposition;
    this.activityNrlm02RegisterAppliancedataLblInsertData = activityNrlm02RegisterAppliancedataLblInsertData;
    this.activityNrlm02RegisterAppliancedataLblSave = activityNrlm02RegisterAppliancedataLblSave;
    this.activityNrlm02RegisterAppliancedataLogo = activityNrlm02RegisterAppliancedataLogo;
    this.activityNrlm02RegisterAppliancedataPiczoneContainer = activityNrlm02RegisterAppliancedataPiczoneContainer;
    this.activityNrlm02RegisterAppliancedataSaveContainer = activityNrlm02RegisterAppliancedataSaveContainer;
    this.activityNrlm02RegisterAppliancedataScrollAppliances = activityNrlm02RegisterAppliancedataScrollAppliances;
    this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
    this.activityNrlmConnectapplianceScrollAppliancesInsertpoint = activityNrlmConnectapplianceScrollAppliancesInsertpoint;
    this.enrollmentNavigator = enrollmentNavigator;
    this.imageView2 = imageView2;
    this.receipt = receipt;
    this.scrollView1 = scrollView1;
  }

  /**
   * Satisfies ViewBinding, narrowing the return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind captured. When inflate was called with attachToParent true, this
    // is the child that was added to parent, not parent itself.
    return rootView;
  }

  @NonNull
  public static ActivityNrlm0102RegisterapplianceDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container-derived LayoutParams are generated for the root
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlm0102RegisterapplianceDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attachToRoot. This way parent is used only to build
    // LayoutParams for the root, and inflate returns the layout's own top view rather than parent,
    // which is what bind needs both to search the children and to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_nrlm_01_02_registerappliance_data, parent, false);
    // Attaching manually after inflation keeps root pointing at the layout's own top view. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree, whether built by the inflate overloads above or
   * elsewhere. It performs one lookup per id, in the order below, and either returns a fully
   * populated binding or throws. It never returns null or a partially filled binding.
   */
  @NonNull
  public static ActivityNrlm0102RegisterapplianceDataBinding bind(@NonNull View rootView) {
    // Required views break out to the error below when missing; optional ones may stay null.
    int id;
    // The labeled block lets each failed check jump past the return straight to the exception. id
    // is declared outside the block so that after the jump it still holds the id of the lookup
    // that failed. Only the first missing required view is reported, even when several are absent.
    missingId: {
      id = R.id.activity_nrlm_01_02_register_loadimage_container;
      // findChildViewById searches the descendants of rootView, so the root's own id is not
      // matched. The result is cast to the local's declared type, so a view of another class under
      // this id throws ClassCastException here instead of reaching the missing-view error.
      RelativeLayout activityNrlm0102RegisterLoadimageContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0102RegisterLoadimageContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_01_02_register_loadimage_imagebutton;
      ImageButton activityNrlm0102RegisterLoadimageImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0102RegisterLoadimageImagebutton == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_01_02_register_loadimage_txt;
      TextView activityNrlm0102RegisterLoadimageTxt = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0102RegisterLoadimageTxt == null) {
        break missingId;
      }

      // Lookups follow the field order, so if this view and a later required one are both missing,
      // the error names this one.
      id = R.id.activity_nrlm_01_02_register_save_imagebutton;
      ImageButton activityNrlm0102RegisterSaveImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0102RegisterSaveImagebutton == null) {
        break missingId;
      }

      // No null check follows, so an absent container is carried into the binding as null and bind
      // moves on. id is reassigned here, but the next required lookup overwrites it before any
      // failure could report it.
      id = R.id.activity_nrlm_01_02_register_save_imagebutton_container;
      RelativeLayout activityNrlm0102RegisterSaveImagebuttonContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_01_02_register_save_txt;
      TextView activityNrlm0102RegisterSaveTxt = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0102RegisterSaveTxt == null) {
        break missingId;
      }

      // Required, and declared as Button, so a view of another type under this id fails with
      // ClassCastException.
      id = R.id.activity_nrlm_02_register_appliancedata_button_insert_data;
      Button activityNrlm02RegisterAppliancedataButtonInsertData = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataButtonInsertData == null) {
        break missingId;
      }

      // Optional. The result is stored as found, possibly null.
      id = R.id.activity_nrlm_02_register_appliancedata_buttons_container;
      LinearLayout activityNrlm02RegisterAppliancedataButtonsContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_02_register_appliancedata_cancel_container;
      RelativeLayout activityNrlm02RegisterAppliancedataCancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataCancelContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_register_appliancedata_form_container;
      LinearLayout activityNrlm02RegisterAppliancedataFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataFormContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_register_appliancedata_imagebutton_cancel;
      ImageButton activityNrlm02RegisterAppliancedataImagebuttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataImagebuttonCancel == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_register_appliancedata_imagebutton_save;
      ImageButton activityNrlm02RegisterAppliancedataImagebuttonSave = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataImagebuttonSave == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_register_appliancedata_lbl_appliance_registration;
      TextView activityNrlm02RegisterAppliancedataLblApplianceRegistration = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataLblApplianceRegistration == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_register_appliancedata_lbl_cancel;
      TextView activityNrlm02RegisterAppliancedataLblCancel = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataLblCancel == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_register_appliancedata_lbl_dataposition;
      TextView activityNrlm02RegisterAppliancedataLblDataposition = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataLblDataposition == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_register_appliancedata_lbl_insert_data;
      TextView activityNrlm02RegisterAppliancedataLblInsertData = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataLblInsertData == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_register_appliancedata_lbl_save;
      TextView activityNrlm02RegisterAppliancedataLblSave = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataLblSave == null) {
        break missingId;
      }

      // Optional image. An absent logo leaves the field null without stopping bind.
      id = R.id.activity_nrlm_02_register_appliancedata_logo;
      ImageView activityNrlm02RegisterAppliancedataLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_02_register_appliancedata_piczone_container;
      RelativeLayout activityNrlm02RegisterAppliancedataPiczoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataPiczoneContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_register_appliancedata_save_container;
      RelativeLayout activityNrlm02RegisterAppliancedataSaveContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataSaveContainer == null) {
        break missingId;
      }

      // Looked up as View, so this step checks only that the id is present, not which class it
      // has.
      id = R.id.activity_nrlm_02_register_appliancedata_scroll_appliances;
      View activityNrlm02RegisterAppliancedataScrollAppliances = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataScrollAppliances == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_register_appliancedata_scroll_container;
      RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataScrollContainer == null) {
        break missingId;
      }

      // Optional, and outside the naming pattern of its neighbours. It is looked up by its own id
      // like every other view.
      id = R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint;
      LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, id);

      // Required custom view. If the layout declares a different class under this id, the
      // assignment throws ClassCastException instead of producing the missing-view error.
      id = R.id.enrollment_navigator;
      CandyHorizontalNavigatorView enrollmentNavigator = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentNavigator == null) {
        break missingId;
      }

      // Required despite its generic name, so bind fails if it is absent.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.receipt;
      ImageView receipt = ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }

      // The last lookup is optional, so once the block reaches this point, no later failure can
      // occur before construction.
      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);

      // Reached only when every required lookup succeeded. None of the lookups checked the type of
      // rootView itself, so this cast is where a root other than a RelativeLayout fails.
      return new ActivityNrlm0102RegisterapplianceDataBinding((RelativeLayout) rootView,
          activityNrlm0102RegisterLoadimageContainer, activityNrlm0102RegisterLoadimageImagebutton,
          activityNrlm0102RegisterLoadimageTxt, activityNrlm0102RegisterSaveImagebutton,
          activityNrlm0102RegisterSaveImagebuttonContainer, activityNrlm0102RegisterSaveTxt,
          activityNrlm02RegisterAppliancedataButtonInsertData,
          activityNrlm02RegisterAppliancedataButtonsContainer,
          activityNrlm02RegisterAppliancedataCancelContainer,
          activityNrlm02RegisterAppliancedataFormContainer,
          activityNrlm02RegisterAppliancedataImagebuttonCancel,
          activityNrlm02RegisterAppliancedataImagebuttonSave,
          activityNrlm02RegisterAppliancedataLblApplianceRegistration,
          activityNrlm02RegisterAppliancedataLblCancel, activityNrlm02RegisterAppliancedataLblDataposition,
          activityNrlm02RegisterAppliancedataLblInsertData, activityNrlm02RegisterAppliancedataLblSave,
          activityNrlm02RegisterAppliancedataLogo, activityNrlm02RegisterAppliancedataPiczoneContainer,
          activityNrlm02RegisterAppliancedataSaveContainer, activityNrlm02RegisterAppliancedataScrollAppliances,
          activityNrlm02RegisterAppliancedataScrollContainer, activityNrlmConnectapplianceScrollAppliancesInsertpoint,
          enrollmentNavigator, imageView2, receipt, scrollView1);
    }
    // Converts the numeric id left by the failed lookup into its resource name, in the
    // package:type/entry form that getResourceName returns. For example, if receipt is absent, id
    // was set to R.id.receipt just before the break, so the message ends with the entry name
    // receipt.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks an absent required view, so callers can tell it apart from the
    // ClassCastException raised for a view of the wrong class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
