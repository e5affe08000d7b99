/*
 * Gives typed access to the views of the custom_report_dialog layout. It has the same action,
 * actions container, dismiss, message and title views as the custom_dialog binding, plus a second
 * title. The inflate overloads inflate the layout without attaching, optionally add it to parent,
 * and call bind. bind looks up the six views in order and throws NullPointerException naming the
 * first missing one, so a returned binding has every field set.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CustomReportDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final LinearLayout actionsContainerLinearLayout;

  @NonNull
  public final ImageButton dismiss;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Bound from the title_2 ID; bind requires it like every other view here, so a layout without it
   * cannot be bound.
   */
  @NonNull
  public final TextView title2;

  private CustomReportDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull LinearLayout actionsContainerLinearLayout, @NonNull ImageButton dismiss,
      @NonNull TextView message, @NonNull TextView title, @NonNull TextView title2) {
    this.rootView = rootView;
    this.action = action;
    this.actionsContainerLinearLayout = actionsContainerLinearLayout;
    this.dismiss = dismiss;
    this.message = message;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReportDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReportDialogBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the dialog root that bind casts; when
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.custom_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReportDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.actions_container_linearLayout;
      LinearLayout actionsContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked last, so a layout missing only this view still runs the five earlier lookups
      // before the break.
      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomReportDialogBinding((LinearLayout) rootView, action,
          actionsContainerLinearLayout, dismiss, message, title, title2);
    }
    // The message carries the resource name of the failed ID, e.g. the id/title_2 entry in the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
