/*
 * Wraps the checkup report dialog layout and gives typed access to its title, message, action text
 * and progress container views. Callers reach bind either directly with an existing view or
 * through one of the two inflate methods, which inflate the layout and then delegate to bind. Bind
 * looks up every child view once and builds an instance only when all four are present. So any
 * instance it returns holds non-null views that stay fixed for its lifetime. A missing child stops
 * construction with an exception naming that view's resource id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.widget.AbTypedFaceTextView;

public final class CheckupReportDialogBinding implements ViewBinding {
  /**
   * Root of the layout, handed back by getRoot. Bind casts the given view to ConstraintLayout, so
   * a root of any other type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkupReportActionTypedFaceTextView;

  /**
   * Unlike the other two text fields, this one is typed as AbTypedFaceTextView. A layout whose
   * message view is a plain TextView makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AbTypedFaceTextView checkupReportMessageTypedFaceTextView;

  @NonNull
  public final TextView checkupReportTitleTypedFaceTextView;

  @NonNull
  public final FrameLayout checkupResetProgressbarContainer;

  /**
   * Private so that bind is the only way in, which is what guarantees every field is set and
   * non-null.
   */
  private CheckupReportDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkupReportActionTypedFaceTextView,
      @NonNull AbTypedFaceTextView checkupReportMessageTypedFaceTextView,
      @NonNull TextView checkupReportTitleTypedFaceTextView,
      @NonNull FrameLayout checkupResetProgressbarContainer) {
    this.rootView = rootView;
    this.checkupReportActionTypedFaceTextView = checkupReportActionTypedFaceTextView;
    this.checkupReportMessageTypedFaceTextView = checkupReportMessageTypedFaceTextView;
    this.checkupReportTitleTypedFaceTextView = checkupReportTitleTypedFaceTextView;
    this.checkupResetProgressbarContainer = checkupResetProgressbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckupReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckupReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout parameters are built for it, but attachToRoot is false
    // so the call returns the layout's own root rather than the parent. Attaching is then done
    // separately below.
    View root = inflater.inflate(R.layout.checkup_report_dialog, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckupReportDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup so that, on a break, it names the view that was just
      // not found. For example, if the action view is found but the message view is not, id still
      // holds the message id.
      id = R.id.checkup_report_action_TypedFaceTextView;
      TextView checkupReportActionTypedFaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkupReportActionTypedFaceTextView == null) {
        break missingId;
      }

      id = R.id.checkup_report_message_TypedFaceTextView;
      AbTypedFaceTextView checkupReportMessageTypedFaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkupReportMessageTypedFaceTextView == null) {
        break missingId;
      }

      id = R.id.checkup_report_title_TypedFaceTextView;
      TextView checkupReportTitleTypedFaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkupReportTitleTypedFaceTextView == null) {
        break missingId;
      }

      id = R.id.checkup_reset_progressbar_container;
      FrameLayout checkupResetProgressbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkupResetProgressbarContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new CheckupReportDialogBinding((ConstraintLayout) rootView,
          checkupReportActionTypedFaceTextView, checkupReportMessageTypedFaceTextView,
          checkupReportTitleTypedFaceTextView, checkupResetProgressbarContainer);
    }
    // The id is the first one whose lookup failed. getResourceName turns it into its readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
