/*
 * Binds the old_dialog_start_program layout to typed fields. inflate builds the tree and passes
 * its root to bind. bind resolves ten required descendants by ID and passes them, with the root
 * cast to RelativeLayout, to the private constructor. Four of the fields are CandyButtonWithIcon
 * views, and the rest are Android widgets. Every reference is checked in bind before construction,
 * so a created binding never holds a null field. The first ID missing in lookup order ends bind
 * with a NullPointerException.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class OldDialogStartProgramBinding implements ViewBinding {
  /**
   * bind casts the root argument to RelativeLayout, so a tree with another top view type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each CandyButtonWithIcon field requires its layout element to be that class or a subclass. A
   * plain Button under one of those IDs would throw when assigned in bind.
   */
  @NonNull
  public final CandyButtonWithIcon dialogStartButtonClose;

  /**
   * Unlike the neighbouring buttons, this one is typed as a plain Button, so the layout can
   * declare any Button subclass under R.id.dialog_start_button_moreinfo.
   */
  @NonNull
  public final Button dialogStartButtonMoreinfo;

  @NonNull
  public final CandyButtonWithIcon dialogStartButtonStartDelay;

  @NonNull
  public final CandyButtonWithIcon dialogStartButtonStartNow;

  @NonNull
  public final CandyButtonWithIcon dialogStartButtonStartTransfer;

  @NonNull
  public final TextView dialogStartProgramDescr;

  @NonNull
  public final ImageView dialogStartProgramIcon;

  @NonNull
  public final TextView dialogStartTxtMoreinfo;

  /**
   * Bound to R.id.dialog_startprogram_title. This ID has no underscore between start and program,
   * unlike the other dialog_start IDs.
   */
  @NonNull
  public final TextView dialogStartprogramTitle;

  /**
   * Looked up under R.id.row_1. The field name drops the underscore, so searching the layout for
   * row1 will not find it.
   */
  @NonNull
  public final LinearLayout row1;

  /**
   * Private, taking the root plus all ten views in the same order bind resolves them.
   */
  private OldDialogStartProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull CandyButtonWithIcon dialogStartButtonClose,
      @NonNull Button dialogStartButtonMoreinfo,
      @NonNull CandyButtonWithIcon dialogStartButtonStartDelay,
      @NonNull CandyButtonWithIcon dialogStartButtonStartNow,
      @NonNull CandyButtonWithIcon dialogStartButtonStartTransfer,
      @NonNull TextView dialogStartProgramDescr, @NonNull ImageView dialogStartProgramIcon,
      @NonNull TextView dialogStartTxtMoreinfo, @NonNull TextView dialogStartprogramTitle,
      @NonNull LinearLayout row1) {
    this.rootView = rootView;
    this.dialogStartButtonClose = dialogStartButtonClose;
    this.dialogStartButtonMoreinfo = dialogStartButtonMoreinfo;
    this.dialogStartButtonStartDelay = dialogStartButtonStartDelay;
    this.dialogStartButtonStartNow = dialogStartButtonStartNow;
    this.dialogStartButtonStartTransfer = dialogStartButtonStartTransfer;
    this.dialogStartProgramDescr = dialogStartProgramDescr;
    this.dialogStartProgramIcon = dialogStartProgramIcon;
    this.dialogStartTxtMoreinfo = dialogStartTxtMoreinfo;
    this.dialogStartprogramTitle = dialogStartprogramTitle;
    this.row1 = row1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldDialogStartProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller, for example when the root
    // becomes a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldDialogStartProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. attachToParent true attaches
    // through addView below and so needs a non-null parent.
    View root = inflater.inflate(R.layout.old_dialog_start_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldDialogStartProgramBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The ten lookups run in field order. Each null result breaks out with id set to the ID being
    // tried, so only the earliest missing view is ever reported.
    missingId: {
      id = R.id.dialog_start_button_close;
      // findChildViewById returns null when no descendant of the root has this ID.
      CandyButtonWithIcon dialogStartButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartButtonClose == null) {
        break missingId;
      }

      id = R.id.dialog_start_button_moreinfo;
      Button dialogStartButtonMoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartButtonMoreinfo == null) {
        break missingId;
      }

      id = R.id.dialog_start_button_start_delay;
      CandyButtonWithIcon dialogStartButtonStartDelay = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartButtonStartDelay == null) {
        break missingId;
      }

      id = R.id.dialog_start_button_start_now;
      CandyButtonWithIcon dialogStartButtonStartNow = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartButtonStartNow == null) {
        break missingId;
      }

      id = R.id.dialog_start_button_start_transfer;
      CandyButtonWithIcon dialogStartButtonStartTransfer = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartButtonStartTransfer == null) {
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

      id = R.id.dialog_start_txt_moreinfo;
      TextView dialogStartTxtMoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartTxtMoreinfo == null) {
        break missingId;
      }

      id = R.id.dialog_startprogram_title;
      TextView dialogStartprogramTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartprogramTitle == null) {
        break missingId;
      }

      // Last lookup. If only this ID is absent, all nine earlier views were found, and the
      // exception still names R.id.row_1.
      id = R.id.row_1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. If R.id.dialog_start_button_start_now and
      // R.id.row_1 were both absent, the block would exit at the start_now lookup, and row_1 would
      // never be searched.
      return new OldDialogStartProgramBinding((RelativeLayout) rootView, dialogStartButtonClose,
          dialogStartButtonMoreinfo, dialogStartButtonStartDelay, dialogStartButtonStartNow,
          dialogStartButtonStartTransfer, dialogStartProgramDescr, dialogStartProgramIcon,
          dialogStartTxtMoreinfo, dialogStartprogramTitle, row1);
    }
    // Maps the numeric ID to its resource name so the exception tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
