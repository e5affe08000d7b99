/*
 * Binds three required views of the dialog_care_suredrumempty layout to typed fields: a cancel
 * button, a confirm button and an instruction text. inflate creates the tree and passes its root
 * to bind. bind looks up each id in turn and throws a NullPointerException naming the first one
 * that is absent, so a binding exists only when all three are present. The root must be a
 * RelativeLayout, because bind casts it.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class DialogCareSuredrumemptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Final and set once in the constructor, so each field keeps pointing at a view of this one
   * inflated tree.
   */
  @NonNull
  public final Button makesureEmtpyCancel;

  @NonNull
  public final Button makesureEmtpyConfirm;

  @NonNull
  public final TextView makesureEmtpyInstruction;

  private DialogCareSuredrumemptyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button makesureEmtpyCancel, @NonNull Button makesureEmtpyConfirm,
      @NonNull TextView makesureEmtpyInstruction) {
    this.rootView = rootView;
    this.makesureEmtpyCancel = makesureEmtpyCancel;
    this.makesureEmtpyConfirm = makesureEmtpyConfirm;
    this.makesureEmtpyInstruction = makesureEmtpyInstruction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCareSuredrumemptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached, without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCareSuredrumemptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_care_suredrumempty, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCareSuredrumemptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The order cancel, confirm, instruction decides which id is named when more than one is
    // missing.
    missingId: {
      id = R.id.makesure_emtpy_cancel;
      Button makesureEmtpyCancel = ViewBindings.findChildViewById(rootView, id);
      if (makesureEmtpyCancel == null) {
        break missingId;
      }

      id = R.id.makesure_emtpy_confirm;
      Button makesureEmtpyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (makesureEmtpyConfirm == null) {
        break missingId;
      }

      id = R.id.makesure_emtpy_instruction;
      TextView makesureEmtpyInstruction = ViewBindings.findChildViewById(rootView, id);
      if (makesureEmtpyInstruction == null) {
        break missingId;
      }

      // Reached only after all three lookups found a view; the cast fails with ClassCastException
      // if the root is not a RelativeLayout.
      return new DialogCareSuredrumemptyBinding((RelativeLayout) rootView, makesureEmtpyCancel,
          makesureEmtpyConfirm, makesureEmtpyInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
