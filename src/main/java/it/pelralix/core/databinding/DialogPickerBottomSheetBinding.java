/*
 * Binds the dialog_picker_bottom_sheet layout: two buttons, a NumberPicker and a title TextView
 * under a LinearLayout root. inflate and bind work together as in the other dialog bindings. bind
 * finds each child by id and returns a fully populated binding, or throws naming the first child
 * not found.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class DialogPickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final TextView titleLabel;

  /**
   * The constructor is private, so a binding can only be obtained through bind or inflate.
   */
  private DialogPickerBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull NumberPicker picker,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.picker = picker;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and there is no parent for layout params, so the caller adds getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the picker root itself. Any attaching is done explicitly after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      // If this is reached with a null parent, it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // A view with this id that is not a NumberPicker makes this assignment throw
      // ClassCastException.
      id = R.id.picker;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // The layout id is already camelCase, so the field keeps the same name.
      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogPickerBottomSheetBinding((LinearLayout) rootView, cancelButton,
          confirmButton, picker, titleLabel);
    }
    // Lookups go cancel, confirm, picker, title, so if only the picker is missing, id holds
    // R.id.picker and its full name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
