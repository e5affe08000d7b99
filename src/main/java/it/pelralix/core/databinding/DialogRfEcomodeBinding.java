/*
 * Gives direct access to the nine required child views of the dialog_rf_ecomode layout plus its
 * RelativeLayout root. Inflation and binding are split. The inflate overloads only create the tree
 * and optionally attach it, then delegate to bind, which checks that every child is present before
 * building the object. Fields are final and set once by the private constructor, so a binding
 * never changes which views it refers to.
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

/**
 * A view binding class for the view dialog_rf_ecomode.xml
 */
public final class DialogRfEcomodeBinding implements ViewBinding {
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
  public final LinearLayout startNowContainer;

  /**
   * Required here; a layout variant without a tempscont view cannot be bound by this class and
   * fails in bind.
   */
  @NonNull
  public final LinearLayout tempscont;

  @NonNull
  public final TextView textPlace;

  /**
   * Argument order matches the field order and the lookup order in bind; only bind calls it.
   */
  private DialogRfEcomodeBinding(@NonNull RelativeLayout rootView,
      @NonNull CandyButtonWithIcon dialogStartButtonClose,
      @NonNull CandyButtonWithIcon dialogStartButtonConfirm,
      @NonNull TextView dialogStartProgramDescr, @NonNull ImageView dialogStartProgramIcon,
      @NonNull RelativeLayout dialogStartProgramIconContainer,
      @NonNull TextView dialogStartprogramTitle, @NonNull LinearLayout startNowContainer,
      @NonNull LinearLayout tempscont, @NonNull TextView textPlace) {
    this.rootView = rootView;
    this.dialogStartButtonClose = dialogStartButtonClose;
    this.dialogStartButtonConfirm = dialogStartButtonConfirm;
    this.dialogStartProgramDescr = dialogStartProgramDescr;
    this.dialogStartProgramIcon = dialogStartProgramIcon;
    this.dialogStartProgramIconContainer = dialogStartProgramIconContainer;
    this.dialogStartprogramTitle = dialogStartprogramTitle;
    this.startNowContainer = startNowContainer;
    this.tempscont = tempscont;
    this.textPlace = textPlace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRfEcomodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the root detached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRfEcomodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the root's layout params resolved against the parent while
    // leaving the attach decision to the check below.
    View root = inflater.inflate(R.layout.dialog_rf_ecomode, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRfEcomodeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // The label lets each failed lookup jump past the return straight to the exception code after
    // the block.
    missingId: {
      // Each lookup assigns id before searching, which keeps id pointing at the failing view when
      // a break happens.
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

      id = R.id.start_now_container;
      LinearLayout startNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (startNowContainer == null) {
        break missingId;
      }

      id = R.id.tempscont;
      LinearLayout tempscont = ViewBindings.findChildViewById(rootView, id);
      if (tempscont == null) {
        break missingId;
      }

      // Last lookup: with the other eight views present and text_place absent, the exception
      // message ends with id/text_place.
      id = R.id.text_place;
      TextView textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
        break missingId;
      }

      // Reached only with all nine views non-null; the cast of rootView throws ClassCastException
      // if the root is not a RelativeLayout.
      return new DialogRfEcomodeBinding((RelativeLayout) rootView, dialogStartButtonClose,
          dialogStartButtonConfirm, dialogStartProgramDescr, dialogStartProgramIcon,
          dialogStartProgramIconContainer, dialogStartprogramTitle, startNowContainer, tempscont,
          textPlace);
    }
    // Turns the numeric id into its resource name for a readable message; this runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once, so a mismatched layout is caught when binding, not when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
