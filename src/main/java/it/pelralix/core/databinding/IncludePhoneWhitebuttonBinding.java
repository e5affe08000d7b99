/*
 * Wraps the include_phone_whitebutton layout, giving callers its ImageButton and label TextView
 * plus the RelativeLayout root, which is also exposed as activityWasher00ActiveOfflineContainer.
 * Both inflate overloads build the layout and pass the root to bind, which first casts the root,
 * then looks up the two children and throws a NullPointerException naming the first id it cannot
 * find. The container field and getRoot therefore return the same object.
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

public final class IncludePhoneWhitebuttonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityWasher00ActiveOfflineContainer;

  @NonNull
  public final ImageButton buttonImagebutton;

  @NonNull
  public final TextView buttonLabel;

  /**
   * Private, so instances come only from bind with every view already checked non-null.
   */
  private IncludePhoneWhitebuttonBinding(@NonNull RelativeLayout rootView,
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
  public static IncludePhoneWhitebuttonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhoneWhitebuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root; attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.include_phone_whitebutton, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhoneWhitebuttonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child could be reported.
      RelativeLayout activityWasher00ActiveOfflineContainer = (RelativeLayout) rootView;

      id = R.id.button_imagebutton;
      // findChildViewById searches only below the root, so the root's own id is never looked up
      // here.
      ImageButton buttonImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (buttonImagebutton == null) {
        break missingId;
      }

      id = R.id.button_label;
      TextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new IncludePhoneWhitebuttonBinding((RelativeLayout) rootView,
          activityWasher00ActiveOfflineContainer, buttonImagebutton, buttonLabel);
    }
    // id holds the failed lookup's id; getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
