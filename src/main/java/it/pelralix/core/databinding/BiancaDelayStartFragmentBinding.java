/*
 * Gives typed access to the ten views of the bianca_delay_start_fragment layout: reset and save
 * buttons, a close control, forecast container, image and text, a time picker, a settings text, a
 * spinner and a time container. The two inflate overloads build the hierarchy and then call bind.
 * bind looks up each ID in order, stops at the first one that is absent, and throws with that ID's
 * resource name. Only when all ten are found does it cast the root to LinearLayout and call the
 * private constructor, so a binding never holds a null field.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.widget.AbMaterialTimePicker;

public final class BiancaDelayStartFragmentBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button biancaDelayStartResetButton;

  @NonNull
  public final Button biancaDelayStartSaveButton;

  /**
   * This is a RelativeLayout rather than a Button, so click handling for closing is attached to a
   * container view.
   */
  @NonNull
  public final RelativeLayout closeButton;

  @NonNull
  public final LinearLayout delayForecastContainer;

  @NonNull
  public final ImageView delayForecastImg;

  @NonNull
  public final TextView delayForecastText;

  /**
   * Holds the layout's picker as the AbMaterialTimePicker type, so bind fails with a
   * ClassCastException if the view under this ID has a different type.
   */
  @NonNull
  public final AbMaterialTimePicker delayPicker;

  @NonNull
  public final TextView delaySettings;

  /**
   * A Spinner, so callers fill it through an adapter rather than setting text on it.
   */
  @NonNull
  public final Spinner startStopSpinner;

  @NonNull
  public final LinearLayout timeContainer;

  /**
   * Two Buttons, two LinearLayouts and two TextViews share types here. The compiler would not
   * catch swapped arguments, so the order must match the call at the end of bind.
   */
  private BiancaDelayStartFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button biancaDelayStartResetButton, @NonNull Button biancaDelayStartSaveButton,
      @NonNull RelativeLayout closeButton, @NonNull LinearLayout delayForecastContainer,
      @NonNull ImageView delayForecastImg, @NonNull TextView delayForecastText,
      @NonNull AbMaterialTimePicker delayPicker, @NonNull TextView delaySettings,
      @NonNull Spinner startStopSpinner, @NonNull LinearLayout timeContainer) {
    this.rootView = rootView;
    this.biancaDelayStartResetButton = biancaDelayStartResetButton;
    this.biancaDelayStartSaveButton = biancaDelayStartSaveButton;
    this.closeButton = closeButton;
    this.delayForecastContainer = delayForecastContainer;
    this.delayForecastImg = delayForecastImg;
    this.delayForecastText = delayForecastText;
    this.delayPicker = delayPicker;
    this.delaySettings = delaySettings;
    this.startStopSpinner = startStopSpinner;
    this.timeContainer = timeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiancaDelayStartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent and no attachment, leaving layout parameters to whoever adds it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiancaDelayStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value equal to the layout root; asking it to attach
    // would return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.bianca_delay_start_fragment, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiancaDelayStartFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step stores the ID before its lookup, so after any break, id names exactly the view
    // that was not found.
    missingId: {
      id = R.id.bianca_delay_start_reset_button;
      Button biancaDelayStartResetButton = ViewBindings.findChildViewById(rootView, id);
      if (biancaDelayStartResetButton == null) {
        break missingId;
      }

      id = R.id.bianca_delay_start_save_button;
      Button biancaDelayStartSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (biancaDelayStartSaveButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      RelativeLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // findChildViewById looks through descendants of the root's children, so these views are
      // found even when nested inside another container of this layout.
      id = R.id.delay_forecast_container;
      LinearLayout delayForecastContainer = ViewBindings.findChildViewById(rootView, id);
      if (delayForecastContainer == null) {
        break missingId;
      }

      id = R.id.delay_forecast_img;
      ImageView delayForecastImg = ViewBindings.findChildViewById(rootView, id);
      if (delayForecastImg == null) {
        break missingId;
      }

      id = R.id.delay_forecast_text;
      TextView delayForecastText = ViewBindings.findChildViewById(rootView, id);
      if (delayForecastText == null) {
        break missingId;
      }

      id = R.id.delay_picker;
      AbMaterialTimePicker delayPicker = ViewBindings.findChildViewById(rootView, id);
      if (delayPicker == null) {
        break missingId;
      }

      id = R.id.delay_settings;
      TextView delaySettings = ViewBindings.findChildViewById(rootView, id);
      if (delaySettings == null) {
        break missingId;
      }

      id = R.id.start_stop_spinner;
      Spinner startStopSpinner = ViewBindings.findChildViewById(rootView, id);
      if (startStopSpinner == null) {
        break missingId;
      }

      // The last of the ten checks; passing it means every earlier lookup also succeeded.
      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the order of the
      // lookups.
      return new BiancaDelayStartFragmentBinding((LinearLayout) rootView,
          biancaDelayStartResetButton, biancaDelayStartSaveButton, closeButton,
          delayForecastContainer, delayForecastImg, delayForecastText, delayPicker, delaySettings,
          startStopSpinner, timeContainer);
    }
    // The resource name is package-qualified, such as one ending in id/delay_picker when the
    // picker is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
