/*
 * Wraps the cell_enrollment_wifi layout so callers reach its three child views through final
 * fields instead of repeated lookups. Callers either call inflate, which builds the layout and
 * then delegates to bind, or call bind directly on a view tree they already hold. Both paths end
 * in the private constructor, so every instance has all three views set.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellEnrollmentWifiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cellEnrollmentImage;

  @NonNull
  public final TextView cellEnrollmentText;

  @NonNull
  public final ImageView imageView1;

  private CellEnrollmentWifiBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cellEnrollmentImage, @NonNull TextView cellEnrollmentText,
      @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.cellEnrollmentImage = cellEnrollmentImage;
    this.cellEnrollmentText = cellEnrollmentText;
    this.imageView1 = imageView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellEnrollmentWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellEnrollmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to the next step, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cell_enrollment_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellEnrollmentWifiBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id being looked up. The first null result breaks out with
    // that id still set, so the message below names exactly the view that was missing.
    missingId: {
      id = R.id.cell_enrollment_image;
      ImageView cellEnrollmentImage = ViewBindings.findChildViewById(rootView, id);
      if (cellEnrollmentImage == null) {
        break missingId;
      }

      id = R.id.cell_enrollment_text;
      TextView cellEnrollmentText = ViewBindings.findChildViewById(rootView, id);
      if (cellEnrollmentText == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root throws
      // ClassCastException here, after all lookups have succeeded.
      return new CellEnrollmentWifiBinding((RelativeLayout) rootView, cellEnrollmentImage,
          cellEnrollmentText, imageView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
