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

public final class IncludeTabletDelaybuttonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as getRoot's result, so changes to it apply to the whole included layout.
   */
  @NonNull
  public final RelativeLayout startdelayContainer;

  @NonNull
  public final ImageButton startdelayImagebutton;

  @NonNull
  public final TextView startdelayLabel;

  private IncludeTabletDelaybuttonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout startdelayContainer, @NonNull ImageButton startdelayImagebutton,
      @NonNull TextView startdelayLabel) {
    this.rootView = rootView;
    this.startdelayContainer = startdelayContainer;
    this.startdelayImagebutton = startdelayImagebutton;
    this.startdelayLabel = startdelayLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabletDelaybuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletDelaybuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_tablet_delaybutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletDelaybuttonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned from the root before any lookup, so only the image button and label can trigger
      // the missing-view error. A root that is not a RelativeLayout fails this cast instead.
      RelativeLayout startdelayContainer = (RelativeLayout) rootView;

      id = R.id.startdelay_imagebutton;
      ImageButton startdelayImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (startdelayImagebutton == null) {
        break missingId;
      }

      // If startdelay_imagebutton was missing, this lookup is skipped and id stays at
      // startdelay_imagebutton for the message.
      id = R.id.startdelay_label;
      TextView startdelayLabel = ViewBindings.findChildViewById(rootView, id);
      if (startdelayLabel == null) {
        break missingId;
      }

      return new IncludeTabletDelaybuttonBinding((RelativeLayout) rootView, startdelayContainer,
          startdelayImagebutton, startdelayLabel);
    }
    // Reached only after a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
