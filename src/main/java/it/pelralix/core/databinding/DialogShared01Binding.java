/*
 * Gives typed access to the six child views of the dialog_shared_01 layout, whose root is a
 * LinearLayout. inflate creates the tree and passes its root to bind. bind resolves each child by
 * ID in a fixed order and throws a NullPointerException naming the first one absent. The resulting
 * object only stores references: callers read its fields to fill the title, message and two
 * buttons, and use getRoot to display it.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class DialogShared01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accessoryContainer;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  private DialogShared01Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accessoryContainer, @NonNull Button button1, @NonNull Button button2,
      @NonNull View divider, @NonNull TextView messageTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.accessoryContainer = accessoryContainer;
    this.button1 = button1;
    this.button2 = button2;
    this.divider = divider;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShared01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShared01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately makes the inflater return the layout root
    // rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_shared_01, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShared01Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.accessory_container;
      LinearLayout accessoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (accessoryContainer == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.divider;
      // Because the target type is View, this lookup can fail only by absence, never by a cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only once all six children were found; the cast requires the layout's top element
      // to be a LinearLayout.
      return new DialogShared01Binding((LinearLayout) rootView, accessoryContainer, button1,
          button2, divider, messageTextView, titleTextView);
    }
    // id is left at the failed lookup's value, so the reported name is that of the missing view,
    // e.g. button2 if only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
