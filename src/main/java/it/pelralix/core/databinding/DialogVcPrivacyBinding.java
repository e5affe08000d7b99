/*
 * Binds the dialog_vc_privacy layout, whose root is a LinearLayout, to four typed child views: one
 * ImageView and three TextViews. inflate loads the layout and calls bind, which checks the four
 * ids in order and either builds the object or throws naming the first id that is missing.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class DialogVcPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogCloseButton;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  /**
   * positiveAction is a TextView, not a Button; click handling has to be attached by the caller.
   */
  @NonNull
  public final TextView positiveAction;

  private DialogVcPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogCloseButton, @NonNull TextView dialogText,
      @NonNull TextView dialogTitle, @NonNull TextView positiveAction) {
    this.rootView = rootView;
    this.dialogCloseButton = dialogCloseButton;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
    this.positiveAction = positiveAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVcPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVcPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that bind receives the layout root; the explicit addView
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vc_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVcPrivacyBinding bind(@NonNull View rootView) {
    // A missing view leaves the labeled block with its id still in "id".
    int id;
    missingId: {
      // Checked in field order, so when several views are absent only the first, starting with
      // dialog_close_button, is reported.
      id = R.id.dialog_close_button;
      ImageView dialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseButton == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.positive_action;
      TextView positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here, after all
      // four lookups passed.
      return new DialogVcPrivacyBinding((LinearLayout) rootView, dialogCloseButton, dialogText,
          dialogTitle, positiveAction);
    }
    // Turns the first missing id into its "package:id/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
