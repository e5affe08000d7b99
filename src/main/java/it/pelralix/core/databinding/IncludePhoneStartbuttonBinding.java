/*
 * Binds the include_phone_startbutton layout: a RelativeLayout root, exposed both through getRoot
 * and as startContainer, with an ImageButton and a TextView label found by id. Both inflate
 * overloads end in bind, which checks start_imagebutton before start_label and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class IncludePhoneStartbuttonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout startContainer;

  @NonNull
  public final ImageButton startImagebutton;

  @NonNull
  public final TextView startLabel;

  private IncludePhoneStartbuttonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout startContainer, @NonNull ImageButton startImagebutton,
      @NonNull TextView startLabel) {
    this.rootView = rootView;
    this.startContainer = startContainer;
    this.startImagebutton = startImagebutton;
    this.startLabel = startLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePhoneStartbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhoneStartbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.include_phone_startbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhoneStartbuttonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root by cast, with no id lookup, so it can never trigger the break; a root
      // of another type throws ClassCastException here, before either child is searched.
      RelativeLayout startContainer = (RelativeLayout) rootView;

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

      // startContainer and rootView are the same object, so any change made through either field
      // shows through the other.
      return new IncludePhoneStartbuttonBinding((RelativeLayout) rootView, startContainer,
          startImagebutton, startLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
