/*
 * Turns the nautilus_delay_start_fragment layout into a typed holder of its root LinearLayout and
 * ten child views found by ID. The one-argument inflate calls the three-argument inflate with no
 * parent. That overload inflates the layout, attaches it if asked, and passes the root to bind.
 * bind resolves every child and hands them to the private constructor, so a holder exists only
 * when all ten views were found. Each reference is final and set once, so callers read views
 * straight from the public fields and the root through getRoot.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.ui.widget.NautilusMaterialTimePicker;

public final class NautilusDelayStartFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button biancaDelayStartResetButton;

  @NonNull
  public final Button biancaDelayStartSaveButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout delayForecastContainer;

  @NonNull
  public final ImageView delayForecastImg;

  @NonNull
  public final TextView delayForecastText;

  @NonNull
  public final NautilusMaterialTimePicker delayPicker;

  @NonNull
  public final TextView delaySettings;

  @NonNull
  public final Spinner startStopSpinner;

  @NonNull
  public final LinearLayout timeContainer;

  private NautilusDelayStartFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button biancaDelayStartResetButton, @NonNull Button biancaDelayStartSaveButton,
      @NonNull ImageButton closeButton, @NonNull LinearLayout delayForecastContainer,
      @NonNull ImageView delayForecastImg, @NonNull TextView delayForecastText,
      @NonNull NautilusMaterialTimePicker delayPicker, @NonNull TextView delaySettings,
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
  public static NautilusDelayStartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no parent to build layout params
    // from; attachToParent is false here, so the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NautilusDelayStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. With a parent it still
    // builds layout params, and the returned view is the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.nautilus_delay_start_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NautilusDelayStartFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Example: if both bianca buttons are found but close_button is absent, the break leaves id
      // equal to R.id.close_button, the error names close_button, and the remaining seven lookups
      // are never made.
      id = R.id.bianca_delay_start_reset_button;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup. The result is cast to the declared type on
      // assignment, so a view with this ID but another class throws ClassCastException.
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
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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
      NautilusMaterialTimePicker delayPicker = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the inflated root to be a
      // LinearLayout, otherwise ClassCastException.
      return new NautilusDelayStartFragmentBinding((LinearLayout) rootView,
          biancaDelayStartResetButton, biancaDelayStartSaveButton, closeButton,
          delayForecastContainer, delayForecastImg, delayForecastText, delayPicker, delaySettings,
          startStopSpinner, timeContainer);
    }
    // getResourceName turns the numeric ID into its package:id/name form so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
