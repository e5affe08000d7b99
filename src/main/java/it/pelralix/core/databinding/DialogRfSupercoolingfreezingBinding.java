/*
 * Holds typed references to the views of the dialog_rf_supercoolingfreezing layout, so callers
 * need no separate view lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind resolves ten child views by ID and throws a NullPointerException naming the first ID
 * it cannot find. Only bind builds instances, so every public field is set once and is non-null
 * for the life of the object. Callers use getRoot to place the hierarchy, for example as a
 * dialog's content view, and use the fields to wire listeners and text.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public final class DialogRfSupercoolingfreezingBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts its argument to RelativeLayout, so the layout root
   * must be of that type.
   */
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
  public final TextView fridgeLabel;

  @NonNull
  public final RadioButton radioButtonFreezer;

  @NonNull
  public final RadioButton radioButtonFridge;

  @NonNull
  public final LinearLayout tempscont;

  /**
   * Private, so only bind can construct an instance, and only after every lookup has succeeded; it
   * just stores the references.
   */
  private DialogRfSupercoolingfreezingBinding(@NonNull RelativeLayout rootView,
      @NonNull CandyButtonWithIcon dialogStartButtonClose,
      @NonNull CandyButtonWithIcon dialogStartButtonConfirm,
      @NonNull TextView dialogStartProgramDescr, @NonNull ImageView dialogStartProgramIcon,
      @NonNull RelativeLayout dialogStartProgramIconContainer,
      @NonNull TextView dialogStartprogramTitle, @NonNull TextView fridgeLabel,
      @NonNull RadioButton radioButtonFreezer, @NonNull RadioButton radioButtonFridge,
      @NonNull LinearLayout tempscont) {
    this.rootView = rootView;
    this.dialogStartButtonClose = dialogStartButtonClose;
    this.dialogStartButtonConfirm = dialogStartButtonConfirm;
    this.dialogStartProgramDescr = dialogStartProgramDescr;
    this.dialogStartProgramIcon = dialogStartProgramIcon;
    this.dialogStartProgramIconContainer = dialogStartProgramIconContainer;
    this.dialogStartprogramTitle = dialogStartprogramTitle;
    this.fridgeLabel = fridgeLabel;
    this.radioButtonFreezer = radioButtonFreezer;
    this.radioButtonFridge = radioButtonFridge;
    this.tempscont = tempscont;
  }

  /**
   * Returns the view handed to bind, which is the inflated layout root, never the parent it may
   * have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until someone
   * adds it to one.
   */
  @NonNull
  public static DialogRfSupercoolingfreezingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRfSupercoolingfreezingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout parameters for the root, while false makes
    // the call return the root itself rather than parent; attaching afterwards keeps bind working
    // on the layout root.
    View root = inflater.inflate(R.layout.dialog_rf_supercoolingfreezing, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only ones from inflate; the ten IDs
   * are checked in field declaration order.
   */
  @NonNull
  public static DialogRfSupercoolingfreezingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.dialog_start_button_close;
      // Each result is assigned to a declared type, so a view with the right ID but an unrelated
      // class throws ClassCastException here instead of counting as missing.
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

      id = R.id.fridge_label;
      TextView fridgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (fridgeLabel == null) {
        break missingId;
      }

      id = R.id.radioButtonFreezer;
      RadioButton radioButtonFreezer = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreezer == null) {
        break missingId;
      }

      id = R.id.radioButtonFridge;
      RadioButton radioButtonFridge = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFridge == null) {
        break missingId;
      }

      id = R.id.tempscont;
      LinearLayout tempscont = ViewBindings.findChildViewById(rootView, id);
      if (tempscont == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogRfSupercoolingfreezingBinding((RelativeLayout) rootView,
          dialogStartButtonClose, dialogStartButtonConfirm, dialogStartProgramDescr,
          dialogStartProgramIcon, dialogStartProgramIconContainer, dialogStartprogramTitle,
          fridgeLabel, radioButtonFreezer, radioButtonFridge, tempscont);
    }
    // id still holds the value of the failed lookup, so the message names that resource in
    // package:id/name form; for example, a layout lacking only fridge_label reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
