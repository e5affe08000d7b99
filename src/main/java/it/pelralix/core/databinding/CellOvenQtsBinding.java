/*
 * Binds a LinearLayout row holding two buttons, selectionMs and selectionQt. Both inflate
 * overloads end in bind, which looks the buttons up in that order. It throws a
 * NullPointerException naming the first missing id, or else casts the root to LinearLayout and
 * builds the binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellOvenQtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button selectionMs;

  @NonNull
  public final Button selectionQt;

  /**
   * Only bind calls this, and only after both buttons are found.
   */
  private CellOvenQtsBinding(@NonNull LinearLayout rootView, @NonNull Button selectionMs,
      @NonNull Button selectionQt) {
    this.rootView = rootView;
    this.selectionMs = selectionMs;
    this.selectionQt = selectionQt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOvenQtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOvenQtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation; attachment happens separately below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.cell_oven_qts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOvenQtsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // If selection_ms is absent, checking stops at the first lookup and selection_qt is never
    // searched, so the message names selection_ms even when both are missing.
    missingId: {
      id = R.id.selection_ms;
      Button selectionMs = ViewBindings.findChildViewById(rootView, id);
      if (selectionMs == null) {
        break missingId;
      }

      id = R.id.selection_qt;
      Button selectionQt = ViewBindings.findChildViewById(rootView, id);
      if (selectionQt == null) {
        break missingId;
      }

      // The cast happens only after both buttons are found; a root that is not a LinearLayout then
      // throws ClassCastException rather than the missing-view exception.
      return new CellOvenQtsBinding((LinearLayout) rootView, selectionMs, selectionQt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
