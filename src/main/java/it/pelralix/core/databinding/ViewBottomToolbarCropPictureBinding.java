/*
 * Binds the view_bottom_toolbar_crop_picture layout, whose ConstraintLayout root is itself the
 * bottom toolbar. The toolbar holds a confirm Button, a horizontal Guideline, an instruction
 * TextView and a retake UnderlineButtonView. The inflate overloads create the tree and delegate to
 * bind. bind checks the four children in order and, if all are present, returns a binding in which
 * bottomToolbar and the root are the same object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.clickwash.ui.view.UnderlineButtonView;
import it.pelralix.core.R;

public final class ViewBottomToolbarCropPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same view as rootView, so changes made through either field affect one toolbar.
   */
  @NonNull
  public final ConstraintLayout bottomToolbar;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final TextView instructionTextView;

  @NonNull
  public final UnderlineButtonView retakePictureButton;

  private ViewBottomToolbarCropPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomToolbar, @NonNull Button confirmButton,
      @NonNull Guideline horizontalGuideline, @NonNull TextView instructionTextView,
      @NonNull UnderlineButtonView retakePictureButton) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.confirmButton = confirmButton;
    this.horizontalGuideline = horizontalGuideline;
    this.instructionTextView = instructionTextView;
    this.retakePictureButton = retakePictureButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomToolbarCropPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomToolbarCropPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes LayoutParams; addView then attaches on
    // request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bottom_toolbar_crop_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomToolbarCropPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The toolbar is the root, not a child, so it is cast rather than looked up and can never be
      // the missing id; a root that is not a ConstraintLayout throws ClassCastException before any
      // lookup.
      ConstraintLayout bottomToolbar = (ConstraintLayout) rootView;

      // The lookups run in field order; the first null stops the search, so a later missing view
      // goes unreported while an earlier one is absent.
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // A Guideline is a helper view of ConstraintLayout and still needs this id in the layout, or
      // binding fails.
      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.instruction_text_view;
      TextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      id = R.id.retake_picture_button;
      UnderlineButtonView retakePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (retakePictureButton == null) {
        break missingId;
      }

      // Both the root and the toolbar arguments refer to the one ConstraintLayout cast above.
      return new ViewBottomToolbarCropPictureBinding((ConstraintLayout) rootView, bottomToolbar,
          confirmButton, horizontalGuideline, instructionTextView, retakePictureButton);
    }
    // id holds whichever of the four child ids was being searched when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
