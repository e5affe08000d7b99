/*
 * Binds the views of layout activity_nrlm_01_04_registerappliance_confirm to typed final fields,
 * so callers can reach each child without looking it up themselves. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or pass an already
 * inflated tree straight to bind. bind looks up sixteen child ids one after another and builds the
 * object only once every one of them is found. The first absent id ends the search with a
 * NullPointerException that names it. The RelativeLayout root is kept in a private field and
 * returned by getRoot.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityNrlm0104RegisterapplianceConfirmBinding implements ViewBinding {
  /**
   * Outermost view of the tree; bind never searches for it by id, it only casts it, so the
   * layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the id activity_nrlm_03_register_appliancecode_navarea, whose prefix differs from
   * the 04 ids behind the neighbouring fields; the field name follows that id exactly.
   */
  @NonNull
  public final RelativeLayout activityNrlm03RegisterAppliancecodeNavarea;

  @NonNull
  public final TableLayout activityNrlm04RegisterApplianceconfirmDataContainer;

  @NonNull
  public final ImageButton activityNrlm04RegisterApplianceconfirmImagebuttonConfirm;

  @NonNull
  public final TextView activityNrlm04RegisterApplianceconfirmLblAppliance;

  @NonNull
  public final TextView activityNrlm04RegisterApplianceconfirmLblApplianceRegistration;

  @NonNull
  public final TextView activityNrlm04RegisterApplianceconfirmLblApplianceValue;

  @NonNull
  public final TextView activityNrlm04RegisterApplianceconfirmLblConfirm;

  @NonNull
  public final TextView activityNrlm04RegisterApplianceconfirmLblModel;

  @NonNull
  public final TextView activityNrlm04RegisterApplianceconfirmLblModelValue;

  @NonNull
  public final TextView activityNrlm04RegisterApplianceconfirmLblSerial;

  @NonNull
  public final TextView activityNrlm04RegisterApplianceconfirmLblSerialValue;

  /**
   * This field and the next two are looked up like the rest, so the layout must contain them even
   * on screens where they stay hidden.
   */
  @NonNull
  public final TextView amazonDrsDescriptionTextview;

  @NonNull
  public final TextView amazonDrsTextview;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final Button closeButtonBar;

  @NonNull
  public final TableRow containerDrsButton;

  /**
   * Private, so every instance comes from bind, which passes an argument here only after its
   * lookup returned a non-null view.
   */
  private ActivityNrlm0104RegisterapplianceConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNrlm03RegisterAppliancecodeNavarea,
      @NonNull TableLayout activityNrlm04RegisterApplianceconfirmDataContainer,
      @NonNull ImageButton activityNrlm04RegisterApplianceconfirmImagebuttonConfirm,
      @NonNull TextView activityNrlm04RegisterApplianceconfirmLblAppliance,
      @NonNull TextView activityNrlm04RegisterApplianceconfirmLblApplianceRegistration,
      @NonNull TextView activityNrlm04RegisterApplianceconfirmLblApplianceValue,
      @NonNull TextView activityNrlm04RegisterApplianceconfirmLblConfirm,
      @NonNull TextView activityNrlm04RegisterApplianceconfirmLblModel,
      @NonNull TextView activityNrlm04RegisterApplianceconfirmLblModelValue,
      @NonNull TextView activityNrlm04RegisterApplianceconfirmLblSerial,
      @NonNull TextView activityNrlm04RegisterApplianceconfirmLblSerialValue,
      @NonNull TextView amazonDrsDescriptionTextview, @NonNull TextView amazonDrsTextview,
      @NonNull LinearLayout bar, @NonNull Button closeButtonBar,
      @NonNull TableRow containerDrsButton) {
    this.rootView = rootView;
    this.activityNrlm03RegisterAppliancecodeNavarea = activityNrlm03RegisterAppliancecodeNavarea;
    this.activityNrlm04RegisterApplianceconfirmDataContainer = activityNrlm04RegisterApplianceconfirmDataContainer;
    this.activityNrlm04RegisterApplianceconfirmImagebuttonConfirm = activityNrlm04RegisterApplianceconfirmImagebuttonConfirm;
    this.activityNrlm04RegisterApplianceconfirmLblAppliance = activityNrlm04RegisterApplianceconfirmLblAppliance;
    this.activityNrlm04RegisterApplianceconfirmLblApplianceRegistration = activityNrlm04RegisterApplianceconfirmLblApplianceRegistration;
    this.activityNrlm04RegisterApplianceconfirmLblApplianceValue = activityNrlm04RegisterApplianceconfirmLblApplianceValue;
    this.activityNrlm04RegisterApplianceconfirmLblConfirm = activityNrlm04RegisterApplianceconfirmLblConfirm;
    this.activityNrlm04RegisterApplianceconfirmLblModel = activityNrlm04RegisterApplianceconfirmLblModel;
    this.activityNrlm04RegisterApplianceconfirmLblModelValue = activityNrlm04RegisterApplianceconfirmLblModelValue;
    this.activityNrlm04RegisterApplianceconfirmLblSerial = activityNrlm04RegisterApplianceconfirmLblSerial;
    this.activityNrlm04RegisterApplianceconfirmLblSerialValue = activityNrlm04RegisterApplianceconfirmLblSerialValue;
    this.amazonDrsDescriptionTextview = amazonDrsDescriptionTextview;
    this.amazonDrsTextview = amazonDrsTextview;
    this.bar = bar;
    this.closeButtonBar = closeButtonBar;
    this.containerDrsButton = containerDrsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was handed to bind; on the inflate paths this is the freshly
    // inflated layout root, not any parent.
    return rootView;
  }

  @NonNull
  public static ActivityNrlm0104RegisterapplianceConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlm0104RegisterapplianceConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. Passing parent still
    // lets the inflater build layout params suited to it, and with attach false inflate returns
    // the layout root rather than parent, which is the view bind has to search.
    View root = inflater.inflate(R.layout.activity_nrlm_01_04_registerappliance_confirm, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; with a null parent this line
      // fails before any binding takes place.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlm0104RegisterapplianceConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order of the fields, so when several ids are missing only the first one
      // in this sequence appears in the error.
      id = R.id.activity_nrlm_03_register_appliancecode_navarea;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent. If the id exists on a view of a different class, the assignment throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout activityNrlm03RegisterAppliancecodeNavarea = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm03RegisterAppliancecodeNavarea == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_04_register_applianceconfirm_data_container;
      TableLayout activityNrlm04RegisterApplianceconfirmDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm04RegisterApplianceconfirmDataContainer == null) {
        break missingId;
      }

      // Typed as ImageButton; if the layout's view with this id is a plain Button, binding fails
      // with ClassCastException.
      id = R.id.activity_nrlm_04_register_applianceconfirm_imagebutton_confirm;
      ImageButton activityNrlm04RegisterApplianceconfirmImagebuttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm04RegisterApplianceconfirmImagebuttonConfirm == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_04_register_applianceconfirm_lbl_appliance;
      TextView activityNrlm04RegisterApplianceconfirmLblAppliance = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm04RegisterApplianceconfirmLblAppliance == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_04_register_applianceconfirm_lbl_appliance_registration;
      TextView activityNrlm04RegisterApplianceconfirmLblApplianceRegistration = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm04RegisterApplianceconfirmLblApplianceRegistration == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_04_register_applianceconfirm_lbl_appliance_value;
      TextView activityNrlm04RegisterApplianceconfirmLblApplianceValue = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm04RegisterApplianceconfirmLblApplianceValue == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_04_register_applianceconfirm_lbl_confirm;
      TextView activityNrlm04RegisterApplianceconfirmLblConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm04RegisterApplianceconfirmLblConfirm == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_04_register_applianceconfirm_lbl_model;
      TextView activityNrlm04RegisterApplianceconfirmLblModel = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm04RegisterApplianceconfirmLblModel == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_04_register_applianceconfirm_lbl_model_value;
      TextView activityNrlm04RegisterApplianceconfirmLblModelValue = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm04RegisterApplianceconfirmLblModelValue == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_04_register_applianceconfirm_lbl_serial;
      TextView activityNrlm04RegisterApplianceconfirmLblSerial = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm04RegisterApplianceconfirmLblSerial == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_04_register_applianceconfirm_lbl_serial_value;
      TextView activityNrlm04RegisterApplianceconfirmLblSerialValue = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm04RegisterApplianceconfirmLblSerialValue == null) {
        break missingId;
      }

      id = R.id.amazon_drs_description_textview;
      TextView amazonDrsDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (amazonDrsDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.amazon_drs_textview;
      TextView amazonDrsTextview = ViewBindings.findChildViewById(rootView, id);
      if (amazonDrsTextview == null) {
        break missingId;
      }

      // The bar and close_button_bar ids are also required by the congrats and wifi bindings here,
      // so each of those layouts needs views with both ids.
      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.close_button_bar;
      Button closeButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonBar == null) {
        break missingId;
      }

      id = R.id.container_drs_button;
      // Last lookup; a tree that has every earlier id but not this one still fails, and the
      // message names container_drs_button.
      TableRow containerDrsButton = ViewBindings.findChildViewById(rootView, id);
      if (containerDrsButton == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast of rootView comes last, so a
      // root of another type throws ClassCastException only after every child was found.
      return new ActivityNrlm0104RegisterapplianceConfirmBinding((RelativeLayout) rootView,
          activityNrlm03RegisterAppliancecodeNavarea, activityNrlm04RegisterApplianceconfirmDataContainer,
          activityNrlm04RegisterApplianceconfirmImagebuttonConfirm,
          activityNrlm04RegisterApplianceconfirmLblAppliance,
          activityNrlm04RegisterApplianceconfirmLblApplianceRegistration,
          activityNrlm04RegisterApplianceconfirmLblApplianceValue,
          activityNrlm04RegisterApplianceconfirmLblConfirm,
          activityNrlm04RegisterApplianceconfirmLblModel,
          activityNrlm04RegisterApplianceconfirmLblModelValue,
          activityNrlm04RegisterApplianceconfirmLblSerial,
          activityNrlm04RegisterApplianceconfirmLblSerialValue, amazonDrsDescriptionTextview,
          amazonDrsTextview, bar, closeButtonBar, containerDrsButton);
    }
    // id still holds the lookup that failed, because each step assigns it before searching;
    // getResourceName turns that int into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch only resource or inflation
    // exceptions will not catch a layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
