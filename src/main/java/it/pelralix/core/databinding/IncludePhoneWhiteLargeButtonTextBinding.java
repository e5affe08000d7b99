/*
 * Wraps the include_phone_white_large_button_text layout, giving callers its TextView and
 * ImageButton plus the RelativeLayout root, which is also exposed as mainButton. Both inflate
 * overloads build the layout and pass the root to bind, which looks up the two children in order
 * and throws a NullPointerException naming the first missing id. Because mainButton is the root
 * itself, it and getRoot return the same object.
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

public final class IncludePhoneWhiteLargeButtonTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageButton imagebutton;

  @NonNull
  public final RelativeLayout mainButton;

  /**
   * Private, so bind alone creates instances, each with non-null views.
   */
  private IncludePhoneWhiteLargeButtonTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonText, @NonNull ImageButton imagebutton,
      @NonNull RelativeLayout mainButton) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.imagebutton = imagebutton;
    this.mainButton = mainButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePhoneWhiteLargeButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhoneWhiteLargeButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done below so bind
    // runs on the same root in both cases.
    View root = inflater.inflate(R.layout.include_phone_white_large_button_text, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhoneWhiteLargeButtonTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_text;
      // If both children are missing, the message names button_text, because it is looked up
      // first.
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.imagebutton;
      ImageButton imagebutton = ViewBindings.findChildViewById(rootView, id);
      if (imagebutton == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once the children have been found.
      RelativeLayout mainButton = (RelativeLayout) rootView;

      return new IncludePhoneWhiteLargeButtonTextBinding((RelativeLayout) rootView, buttonText,
          imagebutton, mainButton);
    }
    // id holds the failed lookup's id, turned into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
