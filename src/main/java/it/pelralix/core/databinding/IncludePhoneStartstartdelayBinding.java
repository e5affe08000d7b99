/*
 * Binds the include_phone_startstartdelay layout: a RelativeLayout root holding two button groups,
 * start and startdelay, each made of a RelativeLayout, an ImageButton and a TextView label. Unlike
 * the single start-button binding, each group's container here is a child found by the
 * start_button or startdelay_button id, not the root. Both inflate overloads end in bind, which
 * looks up the six ids in a fixed order and builds the object only if all are found.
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

public final class IncludePhoneStartstartdelayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout startButton;

  @NonNull
  public final ImageButton startImagebutton;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final RelativeLayout startdelayButton;

  @NonNull
  public final ImageButton startdelayImagebutton;

  @NonNull
  public final TextView startdelayLabel;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private IncludePhoneStartstartdelayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout startButton, @NonNull ImageButton startImagebutton,
      @NonNull TextView startLabel, @NonNull RelativeLayout startdelayButton,
      @NonNull ImageButton startdelayImagebutton, @NonNull TextView startdelayLabel) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.startImagebutton = startImagebutton;
    this.startLabel = startLabel;
    this.startdelayButton = startdelayButton;
    this.startdelayImagebutton = startdelayImagebutton;
    this.startdelayLabel = startdelayLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePhoneStartstartdelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhoneStartstartdelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_phone_startstartdelay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhoneStartstartdelayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the first failed lookup. For example, if only startdelay_label is
    // missing, the five earlier views have been found and the message names startdelay_label.
    missingId: {
      id = R.id.start_button;
      RelativeLayout startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_imagebutton;
      ImageButton startImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (startImagebutton == null) {
        break missingId;
      }

      id = R.id.start_label;
      TextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = R.id.startdelay_button;
      RelativeLayout startdelayButton = ViewBindings.findChildViewById(rootView, id);
      if (startdelayButton == null) {
        break missingId;
      }

      id = R.id.startdelay_imagebutton;
      ImageButton startdelayImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (startdelayImagebutton == null) {
        break missingId;
      }

      id = R.id.startdelay_label;
      TextView startdelayLabel = ViewBindings.findChildViewById(rootView, id);
      if (startdelayLabel == null) {
        break missingId;
      }

      // The root is cast only here, after all the lookups, so a root of the wrong type fails with
      // ClassCastException only once every child has been found.
      return new IncludePhoneStartstartdelayBinding((RelativeLayout) rootView, startButton,
          startImagebutton, startLabel, startdelayButton, startdelayImagebutton, startdelayLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
