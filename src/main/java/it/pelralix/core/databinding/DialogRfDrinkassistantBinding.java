/*
 * Holds typed references to the views of the dialog_rf_drinkassistant layout so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each of the eight required child views by id and throws on the first one that is
 * absent. Only bind reaches the private constructor, so every instance has all of its fields set.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * A view binding class for the view dialog_rf_drinkassistant.xml
 */
public final class DialogRfDrinkassistantBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to RelativeLayout; exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, so a layout lacking it is reported under this id before any other
   * absent view.
   */
  @NonNull
  public final FrameLayout content;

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
   * Reached only from bind after every lookup succeeded, so none of these arguments is null.
   */
  private DialogRfDrinkassistantBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout content, @NonNull CandyButtonWithIcon dialogStartButtonClose,
      @NonNull CandyButtonWithIcon dialogStartButtonConfirm,
      @NonNull TextView dialogStartProgramDescr, @NonNull ImageView dialogStartProgramIcon,
      @NonNull RelativeLayout dialogStartProgramIconContainer,
      @NonNull TextView dialogStartprogramTitle, @NonNull LinearLayout startNowContainer) {
    this.rootView = rootView;
    this.content = content;
    this.dialogStartButtonClose = dialogStartButtonClose;
    this.dialogStartButtonConfirm = dialogStartButtonConfirm;
    this.dialogStartProgramDescr = dialogStartProgramDescr;
    this.dialogStartProgramIcon = dialogStartProgramIcon;
    this.dialogStartProgramIconContainer = dialogStartProgramIconContainer;
    this.dialogStartprogramTitle = dialogStartprogramTitle;
    this.startNowContainer = startNowContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRfDrinkassistantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRfDrinkassistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build the root's layout params from the XML, while attaching
    // stays false here and is done by hand below.
    View root = inflater.inflate(R.layout.dialog_rf_drinkassistant, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent reaches addView on null, so a parent is
      // required whenever attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRfDrinkassistantBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Any failed lookup breaks out of this block to the throw below; reaching the return means all
    // eight views were found.
    missingId: {
      // Lookups run in this fixed order and only the first gap is reported: if content is found
      // but the close button is not, id still holds dialog_start_button_close when the block
      // exits.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException when the view given to bind is not a RelativeLayout,
      // even if all children were found.
      return new DialogRfDrinkassistantBinding((RelativeLayout) rootView, content,
          dialogStartButtonClose, dialogStartButtonConfirm, dialogStartProgramDescr,
          dialogStartProgramIcon, dialogStartProgramIconContainer, dialogStartprogramTitle,
          startNowContainer);
    }
    // getResourceName yields a name of the form package:id/entry, so the message shows which
    // layout id is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time instead of at its
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
