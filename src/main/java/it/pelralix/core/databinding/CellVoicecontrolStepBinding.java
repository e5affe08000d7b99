/*
 * Ties the views of the cell_voicecontrol_step layout to typed fields, so callers reach the mic
 * image, the result and warning areas, the three text views and the confirm and repeat buttons
 * without doing their own lookups. A caller either inflates the layout with one of the two inflate
 * methods or passes an already inflated view to bind. Both paths end in bind, which finds each
 * child by id and is the only caller of the private constructor. An instance therefore holds every
 * view as a non-null final reference, and bind throws rather than return a partly filled object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public final class CellVoicecontrolStepBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; bind stores this same object in
   * cellCreateProgramMainContainer as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not a child found by id but the root itself cast to RelativeLayout, so a change made
   * through this field changes the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout cellCreateProgramMainContainer;

  @NonNull
  public final CandyButtonWithIcon cellVoiceControlButtonConfirm;

  @NonNull
  public final CandyButtonWithIcon cellVoiceControlButtonRepeat;

  @NonNull
  public final ImageView cellVoiceControlMic;

  @NonNull
  public final LinearLayout cellVoiceControlMicContainer;

  @NonNull
  public final LinearLayout cellVoiceControlResultContainer;

  @NonNull
  public final TextView cellVoiceControlResultText;

  @NonNull
  public final LinearLayout cellVoiceControlWarningContainer;

  @NonNull
  public final TextView cellVoiceControlWarningText;

  @NonNull
  public final TextView cellVoicecontrolStepHeader1;

  @NonNull
  public final TextView cellVoicecontrolStepHeader2;

  @NonNull
  public final TextView cellVoicecontrolTextEg;

  private CellVoicecontrolStepBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cellCreateProgramMainContainer,
      @NonNull CandyButtonWithIcon cellVoiceControlButtonConfirm,
      @NonNull CandyButtonWithIcon cellVoiceControlButtonRepeat,
      @NonNull ImageView cellVoiceControlMic, @NonNull LinearLayout cellVoiceControlMicContainer,
      @NonNull LinearLayout cellVoiceControlResultContainer,
      @NonNull TextView cellVoiceControlResultText,
      @NonNull LinearLayout cellVoiceControlWarningContainer,
      @NonNull TextView cellVoiceControlWarningText,
      @NonNull TextView cellVoicecontrolStepHeader1, @NonNull TextView cellVoicecontrolStepHeader2,
      @NonNull TextView cellVoicecontrolTextEg) {
    // The constructor only stores references, because bind has already checked every one for null;
    // it is private so that no instance can skip those checks.
    this.rootView = rootView;
    this.cellCreateProgramMainContainer = cellCreateProgramMainContainer;
    this.cellVoiceControlButtonConfirm = cellVoiceControlButtonConfirm;
    this.cellVoiceControlButtonRepeat = cellVoiceControlButtonRepeat;
    this.cellVoiceControlMic = cellVoiceControlMic;
    this.cellVoiceControlMicContainer = cellVoiceControlMicContainer;
    this.cellVoiceControlResultContainer = cellVoiceControlResultContainer;
    this.cellVoiceControlResultText = cellVoiceControlResultText;
    this.cellVoiceControlWarningContainer = cellVoiceControlWarningContainer;
    this.cellVoiceControlWarningText = cellVoiceControlWarningText;
    this.cellVoicecontrolStepHeader1 = cellVoicecontrolStepHeader1;
    this.cellVoicecontrolStepHeader2 = cellVoicecontrolStepHeader2;
    this.cellVoicecontrolTextEg = cellVoicecontrolTextEg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVoicecontrolStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVoicecontrolStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build the root's layout params
    // while leaving the root unattached; the only attach is the addView below.
    View root = inflater.inflate(R.layout.cell_voicecontrol_step, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CellVoicecontrolStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before it searches, so a break leaves id naming the view that was not
    // found. For example, with the confirm button present but the repeat button absent, the block
    // is left with id equal to R.id.cell_voice_control_button_repeat.
    missingId: {
      // The root is cast before any child lookup, so a root that is not a RelativeLayout fails
      // with ClassCastException before any missing child can be reported.
      RelativeLayout cellCreateProgramMainContainer = (RelativeLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss, so only one missing id is
      // reported even when several views are absent.
      id = R.id.cell_voice_control_button_confirm;
      CandyButtonWithIcon cellVoiceControlButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cellVoiceControlButtonConfirm == null) {
        break missingId;
      }

      id = R.id.cell_voice_control_button_repeat;
      CandyButtonWithIcon cellVoiceControlButtonRepeat = ViewBindings.findChildViewById(rootView, id);
      if (cellVoiceControlButtonRepeat == null) {
        break missingId;
      }

      id = R.id.cell_voice_control_mic;
      ImageView cellVoiceControlMic = ViewBindings.findChildViewById(rootView, id);
      if (cellVoiceControlMic == null) {
        break missingId;
      }

      id = R.id.cell_voice_control_mic_container;
      LinearLayout cellVoiceControlMicContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellVoiceControlMicContainer == null) {
        break missingId;
      }

      id = R.id.cell_voice_control_result_container;
      LinearLayout cellVoiceControlResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellVoiceControlResultContainer == null) {
        break missingId;
      }

      id = R.id.cell_voice_control_result_text;
      TextView cellVoiceControlResultText = ViewBindings.findChildViewById(rootView, id);
      if (cellVoiceControlResultText == null) {
        break missingId;
      }

      id = R.id.cell_voice_control_warning_container;
      LinearLayout cellVoiceControlWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellVoiceControlWarningContainer == null) {
        break missingId;
      }

      id = R.id.cell_voice_control_warning_text;
      TextView cellVoiceControlWarningText = ViewBindings.findChildViewById(rootView, id);
      if (cellVoiceControlWarningText == null) {
        break missingId;
      }

      id = R.id.cell_voicecontrol_step_header_1;
      TextView cellVoicecontrolStepHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (cellVoicecontrolStepHeader1 == null) {
        break missingId;
      }

      id = R.id.cell_voicecontrol_step_header_2;
      TextView cellVoicecontrolStepHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (cellVoicecontrolStepHeader2 == null) {
        break missingId;
      }

      id = R.id.cell_voicecontrol_text_eg;
      TextView cellVoicecontrolTextEg = ViewBindings.findChildViewById(rootView, id);
      if (cellVoicecontrolTextEg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views, which is what keeps the
      // NonNull promise on every public field.
      return new CellVoicecontrolStepBinding((RelativeLayout) rootView,
          cellCreateProgramMainContainer, cellVoiceControlButtonConfirm,
          cellVoiceControlButtonRepeat, cellVoiceControlMic, cellVoiceControlMicContainer,
          cellVoiceControlResultContainer, cellVoiceControlResultText,
          cellVoiceControlWarningContainer, cellVoiceControlWarningText, cellVoicecontrolStepHeader1,
          cellVoicecontrolStepHeader2, cellVoicecontrolTextEg);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the layout entry and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
