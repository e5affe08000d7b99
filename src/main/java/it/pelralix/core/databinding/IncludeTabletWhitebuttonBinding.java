/*
 * Binds the include_tablet_whitebutton layout: a RelativeLayout root holding an image button and a
 * text label. inflate builds the tree and hands the root to bind. bind casts the root into
 * activityWasher00ActiveOfflineContainer and looks up the button and label by ID. If either is
 * missing, bind ends with a NullPointerException that names it, so no partly filled binding is
 * returned.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeTabletWhitebuttonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityWasher00ActiveOfflineContainer;

  @NonNull
  public final ImageButton buttonImagebutton;

  @NonNull
  public final TextView buttonLabel;

  private IncludeTabletWhitebuttonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWasher00ActiveOfflineContainer,
      @NonNull ImageButton buttonImagebutton, @NonNull TextView buttonLabel) {
    this.rootView = rootView;
    this.activityWasher00ActiveOfflineContainer = activityWasher00ActiveOfflineContainer;
    this.buttonImagebutton = buttonImagebutton;
    this.buttonLabel = buttonLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabletWhitebuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletWhitebuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_tablet_whitebutton, parent, false);
    // Attaching needs a non-null parent; with a null parent addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletWhitebuttonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Cast, not looked up, since findChildViewById only searches below the root; this field and
      // rootView end up as the same object.
      RelativeLayout activityWasher00ActiveOfflineContainer = (RelativeLayout) rootView;

      // The button is checked before the label, so when both are absent the error names
      // button_imagebutton.
      id = R.id.button_imagebutton;
      ImageButton buttonImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (buttonImagebutton == null) {
        break missingId;
      }

      id = R.id.button_label;
      TextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      return new IncludeTabletWhitebuttonBinding((RelativeLayout) rootView,
          activityWasher00ActiveOfflineContainer, buttonImagebutton, buttonLabel);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
