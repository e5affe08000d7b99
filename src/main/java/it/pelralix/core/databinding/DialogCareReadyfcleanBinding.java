/*
 * Binds the views of the dialog_care_readyfclean layout to typed fields, so callers can reach them
 * without looking each one up. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds seven required children by id and only then calls the private constructor. As a
 * result, a binding either holds every view or is never created. The layout root must be a
 * RelativeLayout, because bind casts it to one.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public final class DialogCareReadyfcleanBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every public field below is a descendant of
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CandyButtonWithIcon careReadyfsCancel;

  @NonNull
  public final CandyButtonWithIcon careReadyfsStart;

  @NonNull
  public final ImageView dialogWaitNfcIcon;

  @NonNull
  public final RelativeLayout dialogWaitNfcIconContainer;

  @NonNull
  public final TextView dialogWaitNfcProgTitle1;

  @NonNull
  public final TextView dialogWaitNfcProgTitle2;

  @NonNull
  public final TextView nfcAutocleanText;

  /**
   * Private, so the only caller is bind, which has already null-checked every argument.
   */
  private DialogCareReadyfcleanBinding(@NonNull RelativeLayout rootView,
      @NonNull CandyButtonWithIcon careReadyfsCancel,
      @NonNull CandyButtonWithIcon careReadyfsStart, @NonNull ImageView dialogWaitNfcIcon,
      @NonNull RelativeLayout dialogWaitNfcIconContainer, @NonNull TextView dialogWaitNfcProgTitle1,
      @NonNull TextView dialogWaitNfcProgTitle2, @NonNull TextView nfcAutocleanText) {
    this.rootView = rootView;
    this.careReadyfsCancel = careReadyfsCancel;
    this.careReadyfsStart = careReadyfsStart;
    this.dialogWaitNfcIcon = dialogWaitNfcIcon;
    this.dialogWaitNfcIconContainer = dialogWaitNfcIconContainer;
    this.dialogWaitNfcProgTitle1 = dialogWaitNfcProgTitle1;
    this.dialogWaitNfcProgTitle2 = dialogWaitNfcProgTitle2;
    this.nfcAutocleanText = nfcAutocleanText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is left detached and gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static DialogCareReadyfcleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCareReadyfcleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params; attach is false so that
    // adding the view to parent happens in the step below.
    View root = inflater.inflate(R.layout.dialog_care_readyfclean, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCareReadyfcleanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported. For
    // example, if both care_readyfs_start and nfc_autoclean_text are missing, the message names
    // care_readyfs_start.
    missingId: {
      id = R.id.care_readyfs_cancel;
      CandyButtonWithIcon careReadyfsCancel = ViewBindings.findChildViewById(rootView, id);
      if (careReadyfsCancel == null) {
        break missingId;
      }

      id = R.id.care_readyfs_start;
      CandyButtonWithIcon careReadyfsStart = ViewBindings.findChildViewById(rootView, id);
      if (careReadyfsStart == null) {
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

      id = R.id.nfc_autoclean_text;
      TextView nfcAutocleanText = ViewBindings.findChildViewById(rootView, id);
      if (nfcAutocleanText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new DialogCareReadyfcleanBinding((RelativeLayout) rootView, careReadyfsCancel,
          careReadyfsStart, dialogWaitNfcIcon, dialogWaitNfcIconContainer, dialogWaitNfcProgTitle1,
          dialogWaitNfcProgTitle2, nfcAutocleanText);
    }
    // getResourceName turns the numeric id kept from the failed step into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
