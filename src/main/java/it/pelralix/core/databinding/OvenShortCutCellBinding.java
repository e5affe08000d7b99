/*
 * Gives typed access to one shortcut cell: an image, an AutofitTextView and a ConstraintLayout.
 * inflate creates the cell from its layout and then calls bind. bind finds the three children by
 * ID in a fixed order and only constructs the binding once all of them are found. A missing view
 * ends the search with a NullPointerException naming its ID.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import me.grantland.widget.AutofitTextView;

public final class OvenShortCutCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ovenImageCell;

  @NonNull
  public final AutofitTextView textView;

  @NonNull
  public final ConstraintLayout visualTips;

  private OvenShortCutCellBinding(@NonNull FrameLayout rootView, @NonNull ImageView ovenImageCell,
      @NonNull AutofitTextView textView, @NonNull ConstraintLayout visualTips) {
    this.rootView = rootView;
    this.ovenImageCell = ovenImageCell;
    this.textView = textView;
    this.visualTips = visualTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenShortCutCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenShortCutCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the cell's FrameLayout root is what bind receives. The cell joins
    // parent only through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.oven_short_cut_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenShortCutCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the view just searched for, because every assignment comes before its
    // lookup. If textView is absent, visual_tips is never checked and the error names textView.
    missingId: {
      id = R.id.ovenImageCell;
      ImageView ovenImageCell = ViewBindings.findChildViewById(rootView, id);
      if (ovenImageCell == null) {
        break missingId;
      }

      id = R.id.textView;
      AutofitTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.visual_tips;
      ConstraintLayout visualTips = ViewBindings.findChildViewById(rootView, id);
      if (visualTips == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type throws ClassCastException at this
      // cast.
      return new OvenShortCutCellBinding((FrameLayout) rootView, ovenImageCell, textView,
          visualTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
