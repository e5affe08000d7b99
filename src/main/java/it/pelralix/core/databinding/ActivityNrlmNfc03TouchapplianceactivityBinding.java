/*
 * Binds the views of one activity layout to typed, final fields, so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which looks up every required
 * view by its resource ID and only then calls the private constructor. If any required view is
 * absent, no binding object is created and bind throws, so every field of an existing binding
 * holds a non-null reference. The header entry is a nested binding built from the included header
 * view, not a plain view.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Instances are immutable holders: the constructor sets each reference once, so one binding stays
 * tied to the single view tree it was built from.
 */
public final class ActivityNrlmNfc03TouchapplianceactivityBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout because bind casts the root it receives; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityNrlm03RegisterAppliancecodeFormContainer;

  @NonNull
  public final ImageView bgimage;

  @NonNull
  public final Button buttonTroubleConnecting;

  /**
   * The three code fields are separate EditText views with distinct IDs; any joining of their text
   * into one value happens outside this class.
   */
  @NonNull
  public final EditText codePart1;

  @NonNull
  public final EditText codePart2;

  @NonNull
  public final EditText codePart3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView labelPlace;

  @NonNull
  public final RelativeLayout manualPanel;

  /**
   * Holds a binding object for the included header rather than the header view itself, so the
   * header's children are reached through that object's own fields.
   */
  @NonNull
  public final IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader;

  @NonNull
  public final TextView nrlmNfc0101RestartButtonText;

  @NonNull
  public final TextView nrlmNfc0101YesButtonText;

  @NonNull
  public final RelativeLayout nrlmNfc03TouchActivityFailRestart;

  @NonNull
  public final TextView nrlmNfc03TouchActivityFailTitle;

  @NonNull
  public final RelativeLayout nrlmNfc03TouchActivityFailpanell;

  @NonNull
  public final RelativeLayout nrlmNfc03TouchActivityInfolayer;

  @NonNull
  public final TextView nrlmNfc03TouchActivitySuccessApplModel;

  @NonNull
  public final TextView nrlmNfc03TouchActivitySuccessApplSerial;

  @NonNull
  public final RelativeLayout nrlmNfc03TouchActivitySuccessConfirm;

  @NonNull
  public final TextView nrlmNfc03TouchActivitySuccessTitle;

  @NonNull
  public final RelativeLayout nrlmNfc03TouchActivitySuccesspanell;

  @NonNull
  public final RelativeLayout nrlmNfc03TouchActivityWaitpanel;

  @NonNull
  public final TextView pleaseenternum;

  @NonNull
  public final TextView pleasetap;

  @NonNull
  public final TextView pleasewait;

  /**
   * Typed as RelativeLayout rather than Button, so any click listener for it is attached to a
   * layout container.
   */
  @NonNull
  public final RelativeLayout proceedButton;

  @NonNull
  public final TextView proceedButtonText;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final Button tapped;

  @NonNull
  public final LinearLayout troubleLayer;

  /**
   * Private so that every instance passes through bind's checks; it only stores the arguments and
   * does no validation of its own, relying on bind to pass only found views.
   */
  private ActivityNrlmNfc03TouchapplianceactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityNrlm03RegisterAppliancecodeFormContainer,
      @NonNull ImageView bgimage, @NonNull Button buttonTroubleConnecting,
      @NonNull EditText codePart1, @NonNull EditText codePart2, @NonNull EditText codePart3,
      @NonNull ImageView imageView4, @NonNull ImageView labelPlace,
      @NonNull RelativeLayout manualPanel,
      @NonNull IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader,
      @NonNull TextView nrlmNfc0101RestartButtonText, @NonNull TextView nrlmNfc0101YesButtonText,
      @NonNull RelativeLayout nrlmNfc03TouchActivityFailRestart,
      @NonNull TextView nrlmNfc03TouchActivityFailTitle,
      @NonNull RelativeLayout nrlmNfc03TouchActivityFailpanell,
      @NonNull RelativeLayout nrlmNfc03TouchActivityInfolayer,
      @NonNull TextView nrlmNfc03TouchActivitySuccessApplModel,
      @NonNull TextView nrlmNfc03TouchActivitySuccessApplSerial,
      @NonNull RelativeLayout nrlmNfc03TouchActivitySuccessConfirm,
      @NonNull TextView nrlmNfc03TouchActivitySuccessTitle,
      @NonNull RelativeLayout nrlmNfc03TouchActivitySuccesspanell,
      @NonNull RelativeLayout nrlmNfc03TouchActivityWaitpanel, @NonNull TextView pleaseenternum,
      @NonNull TextView pleasetap, @NonNull TextView pleasewait,
      @NonNull RelativeLayout proceedButton, @NonNull TextView proceedButtonText,
      @NonNull ProgressBar progressBar2, @NonNull Button tapped,
      @NonNull LinearLayout troubleLayer) {
    this.rootView = rootView;
    this.activityNrlm03RegisterAppliancecodeFormContainer = activityNrlm03RegisterAppliancecodeFormContainer;
    this.bgimage = bgimage;
    this.buttonTroubleConnecting = buttonTroubleConnecting;
    this.codePart1 = codePart1;
    this.codePart2 = codePart2;
    this.codePart3 = codePart3;
    this.imageView4 = imageView4;
    this.labelPlace = labelPlace;
    this.manualPanel = manualPanel;
    this.nrlmNfc0101ApplianceHeader = nrlmNfc0101ApplianceHeader;
    this.nrlmNfc0101RestartButtonText = nrlmNfc0101RestartButtonText;
    this.nrlmNfc0101YesButtonText = nrlmNfc0101YesButtonText;
    this.nrlmNfc03TouchActivityFailRestart = nrlmNfc03TouchActivityFailRestart;
    this.nrlmNfc03TouchActivityFailTitle = nrlmNfc03TouchActivityFailTitle;
    this.nrlmNfc03TouchActivityFailpanell = nrlmNfc03TouchActivityFailpanell;
    this.nrlmNfc03TouchActivityInfolayer = nrlmNfc03TouchActivityInfolayer;
    this.nrlmNfc03TouchActivitySuccessApplModel = nrlmNfc03TouchActivitySuccessApplModel;
    this.nrlmNfc03TouchActivitySuccessApplSerial = nrlmNfc03TouchActivitySuccessApplSerial;
    this.nrlmNfc03TouchActivitySuccessConfirm = nrlmNfc03TouchActivitySuccessConfirm;
    this.nrlmNfc03TouchActivitySuccessTitle = nrlmNfc03TouchActivitySuccessTitle;
    this.nrlmNfc03TouchActivitySuccesspanell = nrlmNfc03TouchActivitySuccesspanell;
    this.nrlmNfc03TouchActivityWaitpanel = nrlmNfc03TouchActivityWaitpanel;
    this.pleaseenternum = pleaseenternum;
    this.pleasetap = pleasetap;
    this.pleasewait = pleasewait;
    this.proceedButton = proceedButton;
    this.proceedButtonText = proceedButtonText;
    this.progressBar2 = progressBar2;
    this.tapped = tapped;
    this.troubleLayer = troubleLayer;
  }

  /**
   * Returns the same root object passed to bind, with the narrower RelativeLayout return type that
   * covariant overriding of ViewBinding.getRoot allows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a layout with no parent: it passes null and false, so the root comes back
   * detached and the caller must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityNrlmNfc03TouchapplianceactivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView. When attachToParent is false, parent may be null. If a parent is given, it is still
   * passed to the inflater, which can use it to create the root's layout parameters without
   * attaching it.
   */
  @NonNull
  public static ActivityNrlmNfc03TouchapplianceactivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false so the inflater returns the layout root itself
    // rather than the parent. Attaching is done separately just below, which keeps root as the
    // value bind expects.
    View root = inflater.inflate(R.layout.activity_nrlm_nfc_03_touchapplianceactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view still throws even though root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmNfc03TouchapplianceactivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and can be reported.
    int id;
    // Each lookup below follows the same pattern: set id, search the tree under rootView, and
    // break out of this block on null. The lookups run in a fixed order, so when several views are
    // missing, only the first one in this sequence is named in the error. Reaching the end of the
    // block means all of them were found.
    missingId: {
      id = R.id.activity_nrlm_03_register_appliancecode_form_container;
      LinearLayout activityNrlm03RegisterAppliancecodeFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm03RegisterAppliancecodeFormContainer == null) {
        break missingId;
      }

      id = R.id.bgimage;
      ImageView bgimage = ViewBindings.findChildViewById(rootView, id);
      if (bgimage == null) {
        break missingId;
      }

      id = R.id.button_trouble_connecting;
      Button buttonTroubleConnecting = ViewBindings.findChildViewById(rootView, id);
      if (buttonTroubleConnecting == null) {
        break missingId;
      }

      id = R.id.code_part_1;
      EditText codePart1 = ViewBindings.findChildViewById(rootView, id);
      if (codePart1 == null) {
        break missingId;
      }

      id = R.id.code_part_2;
      EditText codePart2 = ViewBindings.findChildViewById(rootView, id);
      if (codePart2 == null) {
        break missingId;
      }

      id = R.id.code_part_3;
      EditText codePart3 = ViewBindings.findChildViewById(rootView, id);
      if (codePart3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.label_place;
      ImageView labelPlace = ViewBindings.findChildViewById(rootView, id);
      if (labelPlace == null) {
        break missingId;
      }

      id = R.id.manual_panel;
      RelativeLayout manualPanel = ViewBindings.findChildViewById(rootView, id);
      if (manualPanel == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_01_01_appliance_header;
      // Looked up as a plain View because the nested binding handles the included layout's root
      // type.
      View nrlmNfc0101ApplianceHeader = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc0101ApplianceHeader == null) {
        break missingId;
      }
      // Built right after the null check and before the remaining lookups, so any failure inside
      // that nested bind propagates from here, ahead of the checks for later views.
      IncludeNrlmNfcHeaderBinding binding_nrlmNfc0101ApplianceHeader = IncludeNrlmNfcHeaderBinding.bind(nrlmNfc0101ApplianceHeader);

      id = R.id.nrlm_nfc_01_01_restart_button_text;
      TextView nrlmNfc0101RestartButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc0101RestartButtonText == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_01_01_yes_button_text;
      TextView nrlmNfc0101YesButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc0101YesButtonText == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_fail_restart;
      RelativeLayout nrlmNfc03TouchActivityFailRestart = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivityFailRestart == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_fail_title;
      TextView nrlmNfc03TouchActivityFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivityFailTitle == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_failpanell;
      RelativeLayout nrlmNfc03TouchActivityFailpanell = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivityFailpanell == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_infolayer;
      RelativeLayout nrlmNfc03TouchActivityInfolayer = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivityInfolayer == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_success_appl_model;
      TextView nrlmNfc03TouchActivitySuccessApplModel = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivitySuccessApplModel == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_success_appl_serial;
      TextView nrlmNfc03TouchActivitySuccessApplSerial = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivitySuccessApplSerial == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_success_confirm;
      RelativeLayout nrlmNfc03TouchActivitySuccessConfirm = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivitySuccessConfirm == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_success_title;
      TextView nrlmNfc03TouchActivitySuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivitySuccessTitle == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_successpanell;
      RelativeLayout nrlmNfc03TouchActivitySuccesspanell = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivitySuccesspanell == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_waitpanel;
      RelativeLayout nrlmNfc03TouchActivityWaitpanel = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivityWaitpanel == null) {
        break missingId;
      }

      id = R.id.pleaseenternum;
      TextView pleaseenternum = ViewBindings.findChildViewById(rootView, id);
      if (pleaseenternum == null) {
        break missingId;
      }

      id = R.id.pleasetap;
      TextView pleasetap = ViewBindings.findChildViewById(rootView, id);
      if (pleasetap == null) {
        break missingId;
      }

      id = R.id.pleasewait;
      TextView pleasewait = ViewBindings.findChildViewById(rootView, id);
      if (pleasewait == null) {
        break missingId;
      }

      id = R.id.proceed_button;
      RelativeLayout proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.proceed_button_text;
      TextView proceedButtonText = ViewBindings.findChildViewById(rootView, id);
      if (proceedButtonText == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.tapped;
      Button tapped = ViewBindings.findChildViewById(rootView, id);
      if (tapped == null) {
        break missingId;
      }

      id = R.id.trouble_layer;
      LinearLayout troubleLayer = ViewBindings.findChildViewById(rootView, id);
      if (troubleLayer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type passed in
      // here throws ClassCastException rather than the missing-view error.
      return new ActivityNrlmNfc03TouchapplianceactivityBinding((RelativeLayout) rootView,
          activityNrlm03RegisterAppliancecodeFormContainer, bgimage, buttonTroubleConnecting,
          codePart1, codePart2, codePart3, imageView4, labelPlace, manualPanel,
          binding_nrlmNfc0101ApplianceHeader, nrlmNfc0101RestartButtonText,
          nrlmNfc0101YesButtonText, nrlmNfc03TouchActivityFailRestart,
          nrlmNfc03TouchActivityFailTitle, nrlmNfc03TouchActivityFailpanell,
          nrlmNfc03TouchActivityInfolayer, nrlmNfc03TouchActivitySuccessApplModel,
          nrlmNfc03TouchActivitySuccessApplSerial, nrlmNfc03TouchActivitySuccessConfirm,
          nrlmNfc03TouchActivitySuccessTitle, nrlmNfc03TouchActivitySuccesspanell,
          nrlmNfc03TouchActivityWaitpanel, pleaseenternum, pleasetap, pleasewait, proceedButton,
          proceedButtonText, progressBar2, tapped, troubleLayer);
    }
    // Reached only through a break, so id is the ID that was not found; getResourceName turns it
    // into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
