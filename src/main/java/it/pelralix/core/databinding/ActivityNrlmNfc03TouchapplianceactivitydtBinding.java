/*
 * Binds one screen's view tree to typed, non-null fields so callers can reach each required view
 * without their own findViewById calls. Control runs from either inflate overload, which builds
 * the tree from layout activity_nrlm_nfc_03_touchapplianceactivitydt, into bind. bind looks up
 * every required descendant by id, stops at the first one it cannot find, and otherwise hands all
 * of them to the private constructor. The views include three EditText code fields, several
 * RelativeLayout panels, buttons, texts, a ProgressBar and one nested binding for an included
 * header. All fields are final, so a binding instance stays tied to the single tree it was built
 * from.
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

public final class ActivityNrlmNfc03TouchapplianceactivitydtBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout of the layout, kept private and reached only through getRoot; every
   * public field below refers to one of its descendants.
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
   * First of three EditTexts bound separately from ids code_part_1, code_part_2 and code_part_3;
   * this class reads no text from them and does not combine the three parts.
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
   * Typed as a nested binding rather than a View, so the included header's own views are reached
   * through this object, and its root through nrlmNfc0101ApplianceHeader.getRoot().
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
   * Private, so instances come only from bind, directly or through inflate; bind has already
   * null-checked every argument, and the constructor itself checks nothing.
   */
  private ActivityNrlmNfc03TouchapplianceactivitydtBinding(@NonNull RelativeLayout rootView,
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
    // Each reference is stored once into a final field, so inflating the layout again needs a new
    // binding object rather than reusing this one.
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object that bind received and cast to RelativeLayout, so it is never null for a
    // constructed binding.
    return rootView;
  }

  @NonNull
  public static ActivityNrlmNfc03TouchapplianceactivitydtBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; with no container to build layout params from, the
    // root's layout_ attributes take effect only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmNfc03TouchapplianceactivitydtBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, while
    // attachToRoot false makes the call return the layout's own root instead of the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.activity_nrlm_nfc_03_touchapplianceactivitydt, parent, false);
    // If attachToParent is true, parent must be non-null, because a null parent makes addView
    // throw NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmNfc03TouchapplianceactivitydtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id most recently looked up, and every failed lookup breaks out of this
    // labeled block, so the code after it runs only when a view is missing and id names that view.
    // Lookups run in field order, so only the first gap is reported: if both bgimage and
    // code_part_2 are absent, the message names bgimage.
    missingId: {
      // findChildViewById searches below rootView and gives null when no view has the id; the
      // declared variable type adds a cast, so a view of a different class carrying this id throws
      // ClassCastException here instead of breaking out.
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

      // Looked up as a plain View because the included header's root type is handled by its own
      // binding class.
      id = R.id.nrlm_nfc_01_01_appliance_header;
      View nrlmNfc0101ApplianceHeader = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc0101ApplianceHeader == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing header breaks out with the
      // header's id; checking the views inside the included layout is left to
      // IncludeNrlmNfcHeaderBinding.bind.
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

      // Reached only when every lookup succeeded; the cast assumes the layout's root element is a
      // RelativeLayout, and any other root type throws ClassCastException here.
      return new ActivityNrlmNfc03TouchapplianceactivitydtBinding((RelativeLayout) rootView,
          activityNrlm03RegisterAppliancecodeFormContainer, bgimage, buttonTroubleConnecting,
          codePart1, codePart2, codePart3, imageView4, labelPlace, manualPanel,
          binding_nrlmNfc0101ApplianceHeader, nrlmNfc0101RestartButtonText, nrlmNfc0101YesButtonText,
          nrlmNfc03TouchActivityFailRestart, nrlmNfc03TouchActivityFailTitle,
          nrlmNfc03TouchActivityFailpanell, nrlmNfc03TouchActivityInfolayer,
          nrlmNfc03TouchActivitySuccessApplModel, nrlmNfc03TouchActivitySuccessApplSerial,
          nrlmNfc03TouchActivitySuccessConfirm, nrlmNfc03TouchActivitySuccessTitle,
          nrlmNfc03TouchActivitySuccesspanell, nrlmNfc03TouchActivityWaitpanel, pleaseenternum,
          pleasetap, pleasewait, proceedButton, proceedButtonText, progressBar2, tapped,
          troubleLayer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message shows the view's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try or catch; a layout that lacks a required view
    // fails here, at bind time, rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
