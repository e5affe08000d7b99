/*
 * Binds the dialog_care_readyfs layout's views to typed fields: inflate builds the tree and calls
 * bind, which resolves seven required children by id before it builds the binding. The icon
 * container is not kept as a plain view. Instead it is wrapped by IconRoundBgCheckBinding.bind,
 * and callers reach the included layout's views through that nested binding. Any absent id ends
 * bind with a NullPointerException that names it. So a constructed binding never holds a null
 * field, and its root is always a RelativeLayout.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public final class DialogCareReadyfsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CandyButtonWithIcon careReadyfsCancel;

  @NonNull
  public final CandyButtonWithIcon careReadyfsReport;

  @NonNull
  public final CandyButtonWithIcon careReadyfsStart;

  /**
   * Holds the nested binding rather than a View, so code that changes this container goes through
   * IconRoundBgCheckBinding.
   */
  @NonNull
  public final IconRoundBgCheckBinding dialogWaitNfcIconContainer;

  @NonNull
  public final TextView dialogWaitNfcProgTitle1;

  @NonNull
  public final TextView dialogWaitNfcProgTitle2;

  @NonNull
  public final TextView smartcheckInstruction;

  /**
   * Only bind calls this, after every lookup and the nested bind have returned.
   */
  private DialogCareReadyfsBinding(@NonNull RelativeLayout rootView,
      @NonNull CandyButtonWithIcon careReadyfsCancel,
      @NonNull CandyButtonWithIcon careReadyfsReport,
      @NonNull CandyButtonWithIcon careReadyfsStart,
      @NonNull IconRoundBgCheckBinding dialogWaitNfcIconContainer,
      @NonNull TextView dialogWaitNfcProgTitle1, @NonNull TextView dialogWaitNfcProgTitle2,
      @NonNull TextView smartcheckInstruction) {
    this.rootView = rootView;
    this.careReadyfsCancel = careReadyfsCancel;
    this.careReadyfsReport = careReadyfsReport;
    this.careReadyfsStart = careReadyfsStart;
    this.dialogWaitNfcIconContainer = dialogWaitNfcIconContainer;
    this.dialogWaitNfcProgTitle1 = dialogWaitNfcProgTitle1;
    this.dialogWaitNfcProgTitle2 = dialogWaitNfcProgTitle2;
    this.smartcheckInstruction = smartcheckInstruction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCareReadyfsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCareReadyfsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the view is attached in the next step, and
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_care_readyfs, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCareReadyfsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Checks follow field order, with the report button between cancel and start, so the exception
    // names the first absent id in that sequence.
    missingId: {
      id = R.id.care_readyfs_cancel;
      CandyButtonWithIcon careReadyfsCancel = ViewBindings.findChildViewById(rootView, id);
      if (careReadyfsCancel == null) {
        break missingId;
      }

      id = R.id.care_readyfs_report;
      CandyButtonWithIcon careReadyfsReport = ViewBindings.findChildViewById(rootView, id);
      if (careReadyfsReport == null) {
        break missingId;
      }

      id = R.id.care_readyfs_start;
      CandyButtonWithIcon careReadyfsStart = ViewBindings.findChildViewById(rootView, id);
      if (careReadyfsStart == null) {
        break missingId;
      }

      id = R.id.dialog_wait_nfc_icon_container;
      View dialogWaitNfcIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogWaitNfcIconContainer == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives the found container. It
      // runs before the two title lookups and the instruction lookup, so those three are reached
      // only once it returns.
      IconRoundBgCheckBinding binddialogWaitNfcIconContainer = IconRoundBgCheckBinding.bind(dialogWaitNfcIconContainer);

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

      id = R.id.smartcheck_instruction;
      TextView smartcheckInstruction = ViewBindings.findChildViewById(rootView, id);
      if (smartcheckInstruction == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw container view. The cast requires a RelativeLayout
      // root.
      return new DialogCareReadyfsBinding((RelativeLayout) rootView, careReadyfsCancel,
          careReadyfsReport, careReadyfsStart, binddialogWaitNfcIconContainer,
          dialogWaitNfcProgTitle1, dialogWaitNfcProgTitle2, smartcheckInstruction);
    }
    // id still holds the last value assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
