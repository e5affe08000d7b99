/*
 * Binds the dialog_confirmed_nfcoperation layout's views to typed fields: a button, a confirm
 * text, an icon inside its container, two title texts and an info container. inflate builds the
 * tree and passes its root to bind. bind resolves the seven children by id and constructs the
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first id
 * that was not found. The root is exposed through getRoot as a RelativeLayout.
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

public final class DialogConfirmedNfcoperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required like every other field; bind stops before construction if its id is absent.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextView dialogConfirmText;

  @NonNull
  public final ImageView dialogWaitNfcIcon;

  /**
   * Kept alongside dialogWaitNfcIcon as a separate field, so the container and the icon can be
   * changed independently.
   */
  @NonNull
  public final RelativeLayout dialogWaitNfcIconContainer;

  @NonNull
  public final TextView dialogWaitNfcProgTitle1;

  @NonNull
  public final TextView dialogWaitNfcProgTitle2;

  @NonNull
  public final LinearLayout infocontainer;

  /**
   * Only bind calls this, with arguments it has already checked for null.
   */
  private DialogConfirmedNfcoperationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button button, @NonNull TextView dialogConfirmText,
      @NonNull ImageView dialogWaitNfcIcon, @NonNull RelativeLayout dialogWaitNfcIconContainer,
      @NonNull TextView dialogWaitNfcProgTitle1, @NonNull TextView dialogWaitNfcProgTitle2,
      @NonNull LinearLayout infocontainer) {
    this.rootView = rootView;
    this.button = button;
    this.dialogConfirmText = dialogConfirmText;
    this.dialogWaitNfcIcon = dialogWaitNfcIcon;
    this.dialogWaitNfcIconContainer = dialogWaitNfcIconContainer;
    this.dialogWaitNfcProgTitle1 = dialogWaitNfcProgTitle1;
    this.dialogWaitNfcProgTitle2 = dialogWaitNfcProgTitle2;
    this.infocontainer = infocontainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmedNfcoperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmedNfcoperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment is done below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirmed_nfcoperation, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmedNfcoperationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order, so if both button and infocontainer are absent, the message
    // names button.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_text;
      TextView dialogConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmText == null) {
        break missingId;
      }

      id = R.id.dialog_wait_nfc_icon;
      ImageView dialogWaitNfcIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogWaitNfcIcon == null) {
        break missingId;
      }

      id = R.id.dialog_wait_nfc_icon_container;
      RelativeLayout dialogWaitNfcIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogWaitNfcIconContainer == null) {
        break missingId;
      }

      id = R.id.dialog_wait_nfc_prog_title1;
      TextView dialogWaitNfcProgTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogWaitNfcProgTitle1 == null) {
        break missingId;
      }

      id = R.id.dialog_wait_nfc_prog_title2;
      TextView dialogWaitNfcProgTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogWaitNfcProgTitle2 == null) {
        break missingId;
      }

      id = R.id.infocontainer;
      LinearLayout infocontainer = ViewBindings.findChildViewById(rootView, id);
      if (infocontainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root element is a RelativeLayout.
      return new DialogConfirmedNfcoperationBinding((RelativeLayout) rootView, button,
          dialogConfirmText, dialogWaitNfcIcon, dialogWaitNfcIconContainer,
          dialogWaitNfcProgTitle1, dialogWaitNfcProgTitle2, infocontainer);
    }
    // id still holds the lookup that failed; getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
