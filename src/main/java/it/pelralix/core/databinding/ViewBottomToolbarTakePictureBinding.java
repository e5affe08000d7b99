/*
 * Binds the view_bottom_toolbar_take_picture layout, whose ConstraintLayout root is the bottom
 * toolbar itself. Its required children are a centre FrameLayout, two UnderlineButtonViews for
 * flash control and info, an instruction TextView and the capture ImageButton. The inflate
 * overloads build the tree and hand it to bind. bind resolves the five children in a fixed order
 * and returns a binding whose bottomToolbar field is the root.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.clickwash.ui.view.UnderlineButtonView;
import it.pelralix.core.R;

public final class ViewBottomToolbarTakePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; no separate child view is looked up for it.
   */
  @NonNull
  public final ConstraintLayout bottomToolbar;

  @NonNull
  public final FrameLayout centerContainer;

  @NonNull
  public final UnderlineButtonView flashControlImageButton;

  @NonNull
  public final UnderlineButtonView infoImageButton;

  @NonNull
  public final TextView instructionTextView;

  @NonNull
  public final ImageButton takePictureImageButton;

  private ViewBottomToolbarTakePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomToolbar, @NonNull FrameLayout centerContainer,
      @NonNull UnderlineButtonView flashControlImageButton,
      @NonNull UnderlineButtonView infoImageButton, @NonNull TextView instructionTextView,
      @NonNull ImageButton takePictureImageButton) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.centerContainer = centerContainer;
    this.flashControlImageButton = flashControlImageButton;
    this.infoImageButton = infoImageButton;
    this.instructionTextView = instructionTextView;
    this.takePictureImageButton = takePictureImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomToolbarTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomToolbarTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation; attachment happens through
    // addView when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_toolbar_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomToolbarTakePictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast first, before any id lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout bottomToolbar = (ConstraintLayout) rootView;

      // The five lookups stop at the first null; for example, if center_container and
      // flash_control_image_button are found but info_image_button is not, the exception names
      // info_image_button and the last two ids are never searched.
      id = R.id.center_container;
      FrameLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.flash_control_image_button;
      // Both flash_control_image_button and info_image_button must resolve to UnderlineButtonView
      // despite their image-button ids.
      UnderlineButtonView flashControlImageButton = ViewBindings.findChildViewById(rootView, id);
      if (flashControlImageButton == null) {
        break missingId;
      }

      id = R.id.info_image_button;
      UnderlineButtonView infoImageButton = ViewBindings.findChildViewById(rootView, id);
      if (infoImageButton == null) {
        break missingId;
      }

      id = R.id.instruction_text_view;
      TextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      id = R.id.take_picture_image_button;
      ImageButton takePictureImageButton = ViewBindings.findChildViewById(rootView, id);
      if (takePictureImageButton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as bottomToolbar, because both name
      // the same ConstraintLayout.
      return new ViewBottomToolbarTakePictureBinding((ConstraintLayout) rootView, bottomToolbar,
          centerContainer, flashControlImageButton, infoImageButton, instructionTextView,
          takePictureImageButton);
    }
    // Reached only via a break, so id is one of the five child ids and never an uninitialised
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
