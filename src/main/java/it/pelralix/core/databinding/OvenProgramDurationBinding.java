/*
 * Binds the oven_program_duration layout, a ConstraintLayout root with one NumberPicker from the
 * com.shawnlin.numberpicker library, two Buttons and three ImageButtons. The inflate overloads
 * create the tree and forward it to bind. bind checks the six ids in order and either builds the
 * binding with all of them or throws a NullPointerException naming the first absent id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import it.pelralix.core.R;

public final class OvenProgramDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ovenCancelButton;

  @NonNull
  public final ImageButton ovenCloseButton;

  @NonNull
  public final ImageButton ovenDownButton;

  @NonNull
  public final NumberPicker ovenNumberPicker;

  @NonNull
  public final Button ovenSaveButton;

  @NonNull
  public final ImageButton ovenUpButton;

  /**
   * All six views are passed in already found, so none of the final fields can be null.
   */
  private OvenProgramDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ovenCancelButton, @NonNull ImageButton ovenCloseButton,
      @NonNull ImageButton ovenDownButton, @NonNull NumberPicker ovenNumberPicker,
      @NonNull Button ovenSaveButton, @NonNull ImageButton ovenUpButton) {
    this.rootView = rootView;
    this.ovenCancelButton = ovenCancelButton;
    this.ovenCloseButton = ovenCloseButton;
    this.ovenDownButton = ovenDownButton;
    this.ovenNumberPicker = ovenNumberPicker;
    this.ovenSaveButton = ovenSaveButton;
    this.ovenUpButton = ovenUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenProgramDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenProgramDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams. The view is attached below only if
    // requested, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.oven_program_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenProgramDurationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, the break skips the constructor call and id still names that view.
    missingId: {
      id = R.id.oven_cancel_button;
      Button ovenCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (ovenCancelButton == null) {
        break missingId;
      }

      // R.id.oven_close_button is also looked up by OvenProgramListActivityBinding. Ids are shared
      // across layouts, and each bind searches only the tree it is given, so the two do not clash.
      id = R.id.oven_close_button;
      ImageButton ovenCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ovenCloseButton == null) {
        break missingId;
      }

      id = R.id.oven_down_button;
      ImageButton ovenDownButton = ViewBindings.findChildViewById(rootView, id);
      if (ovenDownButton == null) {
        break missingId;
      }

      id = R.id.oven_number_picker;
      NumberPicker ovenNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (ovenNumberPicker == null) {
        break missingId;
      }

      id = R.id.oven_save_button;
      Button ovenSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (ovenSaveButton == null) {
        break missingId;
      }

      id = R.id.oven_up_button;
      ImageButton ovenUpButton = ViewBindings.findChildViewById(rootView, id);
      if (ovenUpButton == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a ConstraintLayout, and it is checked only once
      // every child is found.
      return new OvenProgramDurationBinding((ConstraintLayout) rootView, ovenCancelButton,
          ovenCloseButton, ovenDownButton, ovenNumberPicker, ovenSaveButton, ovenUpButton);
    }
    // If, say, only oven_up_button is missing, all five earlier lookups pass and the message names
    // id/oven_up_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
