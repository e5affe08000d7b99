/*
 * Binds the include_phone_stop_button layout: a RelativeLayout root, exposed both through getRoot
 * and as activityWasher00ActiveStopContainer, with a stop ImageButton and a stop TextView label
 * found by id. Both inflate overloads end in bind, which checks stop_imagebutton before stop_label
 * and throws a NullPointerException naming the first id it cannot find.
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

public final class IncludePhoneStopButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityWasher00ActiveStopContainer;

  @NonNull
  public final ImageButton stopImagebutton;

  @NonNull
  public final TextView stopLabel;

  private IncludePhoneStopButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWasher00ActiveStopContainer,
      @NonNull ImageButton stopImagebutton, @NonNull TextView stopLabel) {
    this.rootView = rootView;
    this.activityWasher00ActiveStopContainer = activityWasher00ActiveStopContainer;
    this.stopImagebutton = stopImagebutton;
    this.stopLabel = stopLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePhoneStopButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhoneStopButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than parent, which bind
    // needs; addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_phone_stop_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhoneStopButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and cannot cause the break; a root
      // of another type throws ClassCastException here.
      RelativeLayout activityWasher00ActiveStopContainer = (RelativeLayout) rootView;

      id = R.id.stop_imagebutton;
      ImageButton stopImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (stopImagebutton == null) {
        break missingId;
      }

      id = R.id.stop_label;
      TextView stopLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopLabel == null) {
        break missingId;
      }

      return new IncludePhoneStopButtonBinding((RelativeLayout) rootView,
          activityWasher00ActiveStopContainer, stopImagebutton, stopLabel);
    }
    // Reached only by a break, with id naming the missing view: for example, R.id.stop_label when
    // only the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
