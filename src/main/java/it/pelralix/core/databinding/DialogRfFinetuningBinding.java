/*
 * Wraps the dialog_rf_finetuning layout, whose root is a RelativeLayout, in an object holding ten
 * required child views, among them a Spinner and its label. Callers either inflate the layout
 * through one of the two inflate methods or hand an already inflated tree to bind; both routes end
 * in bind. bind resolves the children one at a time in declaration order. It builds the binding
 * only when none is absent, and otherwise throws with the resource name of the first absent id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

/**
 * A view binding class for the view dialog_rf_finetuning.xml
 */
public final class DialogRfFinetuningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CandyButtonWithIcon dialogStartButtonClose;

  @NonNull
  public final CandyButtonWithIcon dialogStartButtonConfirm;

  @NonNull
  public final TextView dialogStartProgramDescr;

  @NonNull
  public final ImageView dialogStartProgramIcon;

  @NonNull
  public final RelativeLayout dialogStartProgramIconContainer;

  @NonNull
  public final TextView dialogStartprogramTitle;

  @NonNull
  public final TextView fineLabel;

  /**
   * A view carrying the fine_value id must really be a Spinner: the result of findChildViewById is
   * cast on assignment in bind, and a view of another class there throws ClassCastException.
   */
  @NonNull
  public final Spinner fineValue;

  @NonNull
  public final LinearLayout finelayer;

  @NonNull
  public final LinearLayout tempscont;

  /**
   * Private so instances come only from bind, which has already found every argument.
   */
  private DialogRfFinetuningBinding(@NonNull RelativeLayout rootView,
      @NonNull CandyButtonWithIcon dialogStartButtonClose,
      @NonNull CandyButtonWithIcon dialogStartButtonConfirm,
      @NonNull TextView dialogStartProgramDescr, @NonNull ImageView dialogStartProgramIcon,
      @NonNull RelativeLayout dialogStartProgramIconContainer,
      @NonNull TextView dialogStartprogramTitle, @NonNull TextView fineLabel,
      @NonNull Spinner fineValue, @NonNull LinearLayout finelayer, @NonNull LinearLayout tempscont) {
    this.rootView = rootView;
    this.dialogStartButtonClose = dialogStartButtonClose;
    this.dialogStartButtonConfirm = dialogStartButtonConfirm;
    this.dialogStartProgramDescr = dialogStartProgramDescr;
    this.dialogStartProgramIcon = dialogStartProgramIcon;
    this.dialogStartProgramIconContainer = dialogStartProgramIconContainer;
    this.dialogStartprogramTitle = dialogStartprogramTitle;
    this.fineLabel = fineLabel;
    this.fineValue = fineValue;
    this.finelayer = finelayer;
    this.tempscont = tempscont;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRfFinetuningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRfFinetuningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching, when asked for, happens through addView just
    // below.
    View root = inflater.inflate(R.layout.dialog_rf_finetuning, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call fail, so the flag needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRfFinetuningBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // A break from this block skips the return and lands on the exception code; all ten lookups
    // must pass for the return to run.
    missingId: {
      // Order matters for reporting: with two views absent, the one checked first is named in the
      // message.
      id = R.id.dialog_start_button_close;
      CandyButtonWithIcon dialogStartButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartButtonClose == null) {
        break missingId;
      }

      id = R.id.dialog_start_button_confirm;
      CandyButtonWithIcon dialogStartButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartButtonConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_start_program_descr;
      TextView dialogStartProgramDescr = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartProgramDescr == null) {
        break missingId;
      }

      id = R.id.dialog_start_program_icon;
      ImageView dialogStartProgramIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartProgramIcon == null) {
        break missingId;
      }

      id = R.id.dialog_start_program_icon_container;
      RelativeLayout dialogStartProgramIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartProgramIconContainer == null) {
        break missingId;
      }

      id = R.id.dialog_startprogram_title;
      TextView dialogStartprogramTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartprogramTitle == null) {
        break missingId;
      }

      id = R.id.fine_label;
      TextView fineLabel = ViewBindings.findChildViewById(rootView, id);
      if (fineLabel == null) {
        break missingId;
      }

      id = R.id.fine_value;
      // If fine_label is found and fine_value is not, the break leaves id at fine_value and the
      // message ends in id/fine_value.
      Spinner fineValue = ViewBindings.findChildViewById(rootView, id);
      if (fineValue == null) {
        break missingId;
      }

      id = R.id.finelayer;
      LinearLayout finelayer = ViewBindings.findChildViewById(rootView, id);
      if (finelayer == null) {
        break missingId;
      }

      id = R.id.tempscont;
      LinearLayout tempscont = ViewBindings.findChildViewById(rootView, id);
      if (tempscont == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout is the last check; a root of another type throws
      // ClassCastException here.
      return new DialogRfFinetuningBinding((RelativeLayout) rootView, dialogStartButtonClose,
          dialogStartButtonConfirm, dialogStartProgramDescr, dialogStartProgramIcon,
          dialogStartProgramIconContainer, dialogStartprogramTitle, fineLabel, fineValue, finelayer,
          tempscont);
    }
    // Resolves the id left by the break into a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of a null result, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
