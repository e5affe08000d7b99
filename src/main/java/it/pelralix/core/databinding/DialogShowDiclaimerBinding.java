/*
 * Binds the three child views of the dialog_show_diclaimer layout, a check box, a close button and
 * a text view, to final fields. Callers get an instance from inflate or bind. bind looks up each
 * child by ID and throws a NullPointerException naming the first missing one, so a returned
 * instance has every field set. The layout root must be a RelativeLayout.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public final class DialogShowDiclaimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox dialogDisclaimerCheckbox;

  @NonNull
  public final CandyButtonWithIcon dialogDisclaimerClosebutton;

  @NonNull
  public final TextView dialogDisclaimerText;

  /**
   * Only bind calls this, after all three lookups succeeded.
   */
  private DialogShowDiclaimerBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox dialogDisclaimerCheckbox,
      @NonNull CandyButtonWithIcon dialogDisclaimerClosebutton,
      @NonNull TextView dialogDisclaimerText) {
    this.rootView = rootView;
    this.dialogDisclaimerCheckbox = dialogDisclaimerCheckbox;
    this.dialogDisclaimerClosebutton = dialogDisclaimerClosebutton;
    this.dialogDisclaimerText = dialogDisclaimerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowDiclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowDiclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below rather than in the inflater, so the returned view is the layout
    // root even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_show_diclaimer, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowDiclaimerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.dialog_disclaimer_checkbox;
      CheckBox dialogDisclaimerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisclaimerCheckbox == null) {
        break missingId;
      }

      id = R.id.dialog_disclaimer_closebutton;
      CandyButtonWithIcon dialogDisclaimerClosebutton = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisclaimerClosebutton == null) {
        break missingId;
      }

      id = R.id.dialog_disclaimer_text;
      TextView dialogDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisclaimerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a RelativeLayout.
      return new DialogShowDiclaimerBinding((RelativeLayout) rootView, dialogDisclaimerCheckbox,
          dialogDisclaimerClosebutton, dialogDisclaimerText);
    }
    // Uses the id of the lookup that failed; for example, a layout missing only the text view
    // reports dialog_disclaimer_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
