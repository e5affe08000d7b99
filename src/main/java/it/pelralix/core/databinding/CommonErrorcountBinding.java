/*
 * Binds the error count layout, exposing the error count button and text, an image and the
 * container. The inflate overloads inflate the layout and hand its root to bind. Bind resolves
 * each child by id in the declared order and stops at the first missing one, reporting its id. The
 * container is not searched for: it is the RelativeLayout root itself.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CommonErrorcountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button applianceStatusErrorCountButton;

  /**
   * Holds the root view itself, so this field and getRoot return one object.
   */
  @NonNull
  public final RelativeLayout applianceStatusErrorCountContainer;

  @NonNull
  public final TextView applianceStatusErrorCountText;

  /**
   * A missing view with this id fails bind just like the other lookups.
   */
  @NonNull
  public final ImageView imageView1;

  private CommonErrorcountBinding(@NonNull RelativeLayout rootView,
      @NonNull Button applianceStatusErrorCountButton,
      @NonNull RelativeLayout applianceStatusErrorCountContainer,
      @NonNull TextView applianceStatusErrorCountText, @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.applianceStatusErrorCountButton = applianceStatusErrorCountButton;
    this.applianceStatusErrorCountContainer = applianceStatusErrorCountContainer;
    this.applianceStatusErrorCountText = applianceStatusErrorCountText;
    this.imageView1 = imageView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonErrorcountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attaching the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonErrorcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind. When attachToParent
    // is true, the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.common_errorcount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonErrorcountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appliance_status_error_count_button;
      Button applianceStatusErrorCountButton = ViewBindings.findChildViewById(rootView, id);
      if (applianceStatusErrorCountButton == null) {
        break missingId;
      }

      // The root cannot be found by a child search, so it is cast directly. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout applianceStatusErrorCountContainer = (RelativeLayout) rootView;

      id = R.id.appliance_status_error_count_text;
      TextView applianceStatusErrorCountText = ViewBindings.findChildViewById(rootView, id);
      if (applianceStatusErrorCountText == null) {
        break missingId;
      }

      // Checked last. If both the text and this image are absent, the exception names the text,
      // because that lookup breaks first.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      return new CommonErrorcountBinding((RelativeLayout) rootView,
          applianceStatusErrorCountButton, applianceStatusErrorCountContainer,
          applianceStatusErrorCountText, imageView1);
    }
    // The message names one of the three searched ids, never the container's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
