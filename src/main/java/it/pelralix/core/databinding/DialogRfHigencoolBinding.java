/*
 * Binds the dialog_rf_higencool layout: nine required child views and a RelativeLayout root,
 * stored in final fields for direct access. Its members match the ecomode binding in this package,
 * with the same ids in the same lookup order, but it inflates its own layout resource. The inflate
 * methods create the tree, optionally add it to a parent, and then call bind. bind either returns
 * a complete binding or throws, naming the first absent view.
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
 * A view binding class for the view dialog_rf_higencool.xml
 */
public final class DialogRfHigencoolBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built through inflate, this is the view that was added to the parent
   * if attaching was requested.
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
  public final LinearLayout startNowContainer;

  @NonNull
  public final LinearLayout tempscont;

  @NonNull
  public final TextView textPlace;

  /**
   * Only bind calls this, after all nine lookups returned views.
   */
  private DialogRfHigencoolBinding(@NonNull RelativeLayout rootView,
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
  public static DialogRfHigencoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRfHigencoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the flag is honoured by addView below instead, while
    // parent still informs the root's layout params.
    View root = inflater.inflate(R.layout.dialog_rf_higencool, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRfHigencoolBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Leaving this block by break means a lookup failed; completing it returns the binding.
    missingId: {
      // id is updated before each search so that, on a break, it names the view being looked for
      // at that moment.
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

      // If the six views above are found and start_now_container is not, the block exits here and
      // the message names id/start_now_container.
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

      id = R.id.text_place;
      TextView textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
        break missingId;
      }

      // All nine views are non-null here; the root cast throws ClassCastException if bind was
      // given a view that is not a RelativeLayout.
      return new DialogRfHigencoolBinding((RelativeLayout) rootView, dialogStartButtonClose,
          dialogStartButtonConfirm, dialogStartProgramDescr, dialogStartProgramIcon,
          dialogStartProgramIconContainer, dialogStartprogramTitle, startNowContainer, tempscont,
          textPlace);
    }
    // Reached only after a break; converts the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent id right away so a layout that lacks a required view cannot yield a
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
