/*
 * Binds the cell_new_enrollment_wifi layout: a LinearLayout root with an image and an
 * AutofitTextView, exposed as final fields. The inflate overloads inflate and optionally attach
 * the layout, then call bind. bind looks up the two children in order and throws with the resource
 * name of the first one not found.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import me.grantland.widget.AutofitTextView;

public final class CellNewEnrollmentWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cellEnrollmentImage;

  @NonNull
  public final AutofitTextView cellEnrollmentText;

  private CellNewEnrollmentWifiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cellEnrollmentImage, @NonNull AutofitTextView cellEnrollmentText) {
    this.rootView = rootView;
    this.cellEnrollmentImage = cellEnrollmentImage;
    this.cellEnrollmentText = cellEnrollmentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNewEnrollmentWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewEnrollmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout parameters. Attachment, when asked for, is done
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_new_enrollment_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNewEnrollmentWifiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Checking the image first means that when both children are absent, cell_enrollment_image is
    // the id reported.
    missingId: {
      id = R.id.cell_enrollment_image;
      ImageView cellEnrollmentImage = ViewBindings.findChildViewById(rootView, id);
      if (cellEnrollmentImage == null) {
        break missingId;
      }

      id = R.id.cell_enrollment_text;
      // findChildViewById returns the type of the variable it is assigned to. If the view with
      // this id is not an AutofitTextView, the assignment throws ClassCastException instead of
      // returning null.
      AutofitTextView cellEnrollmentText = ViewBindings.findChildViewById(rootView, id);
      if (cellEnrollmentText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast fails.
      return new CellNewEnrollmentWifiBinding((LinearLayout) rootView, cellEnrollmentImage,
          cellEnrollmentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
