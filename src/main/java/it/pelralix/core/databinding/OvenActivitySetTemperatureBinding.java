/*
 * Binds the oven_activity_set_temperature layout: ten required child views, including a
 * NumberPicker from an outside library, under a ConstraintLayout root. inflate builds the view
 * tree and hands its root to bind. bind resolves each child by id in a fixed order, then either
 * returns a binding holding all ten references or stops at the first missing id and throws. The
 * fields are assigned the looked-up views directly, so the binding refers to the same view objects
 * as the inflated tree.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import it.pelralix.core.R;

public final class OvenActivitySetTemperatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final Button ovenCancelButton;

  @NonNull
  public final ImageButton ovenCloseButton;

  @NonNull
  public final ImageButton ovenDownButton;

  @NonNull
  public final TextView ovenMesure;

  @NonNull
  public final NumberPicker ovenNumberPicker;

  @NonNull
  public final Button ovenSaveButton;

  @NonNull
  public final TextView ovenTemperatureNoticeTextView;

  @NonNull
  public final ImageButton ovenUpButton;

  @NonNull
  public final LinearLayout pickerContainer;

  private OvenActivitySetTemperatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull Button ovenCancelButton,
      @NonNull ImageButton ovenCloseButton, @NonNull ImageButton ovenDownButton,
      @NonNull TextView ovenMesure, @NonNull NumberPicker ovenNumberPicker,
      @NonNull Button ovenSaveButton, @NonNull TextView ovenTemperatureNoticeTextView,
      @NonNull ImageButton ovenUpButton, @NonNull LinearLayout pickerContainer) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.ovenCancelButton = ovenCancelButton;
    this.ovenCloseButton = ovenCloseButton;
    this.ovenDownButton = ovenDownButton;
    this.ovenMesure = ovenMesure;
    this.ovenNumberPicker = ovenNumberPicker;
    this.ovenSaveButton = ovenSaveButton;
    this.ovenTemperatureNoticeTextView = ovenTemperatureNoticeTextView;
    this.ovenUpButton = ovenUpButton;
    this.pickerContainer = pickerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenActivitySetTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenActivitySetTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding by hand below keeps inflate returning the layout root itself,
    // while a non-null parent still lets the inflater build fitting layout params.
    View root = inflater.inflate(R.layout.oven_activity_set_temperature, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenActivitySetTemperatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field-name order, and the first null ends the block with id still set to that
    // view's id. So with pickerContainer missing and all else present, the error names
    // picker_container.
    missingId: {
      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.oven_cancel_button;
      Button ovenCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (ovenCancelButton == null) {
        break missingId;
      }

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

      id = R.id.oven_mesure;
      TextView ovenMesure = ViewBindings.findChildViewById(rootView, id);
      if (ovenMesure == null) {
        break missingId;
      }

      id = R.id.oven_number_picker;
      // The generic lookup takes NumberPicker from the assignment, so a view of another type under
      // this id fails with ClassCastException here rather than with the missing-view error.
      NumberPicker ovenNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (ovenNumberPicker == null) {
        break missingId;
      }

      id = R.id.oven_save_button;
      Button ovenSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (ovenSaveButton == null) {
        break missingId;
      }

      id = R.id.oven_temperature_notice_text_view;
      TextView ovenTemperatureNoticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ovenTemperatureNoticeTextView == null) {
        break missingId;
      }

      id = R.id.oven_up_button;
      ImageButton ovenUpButton = ViewBindings.findChildViewById(rootView, id);
      if (ovenUpButton == null) {
        break missingId;
      }

      id = R.id.picker_container;
      LinearLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      return new OvenActivitySetTemperatureBinding((ConstraintLayout) rootView, actionsContainer,
          ovenCancelButton, ovenCloseButton, ovenDownButton, ovenMesure, ovenNumberPicker,
          ovenSaveButton, ovenTemperatureNoticeTextView, ovenUpButton, pickerContainer);
    }
    // getResourceName gives the full package:type/entry form, for example one ending in
    // id/picker_container; it can itself throw Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
