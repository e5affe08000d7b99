/*
 * Wraps the dishwashing_cycle_settings layout, whose LinearLayout root holds 23 named child views:
 * text and image views, buttons, containers, progress bars and one AutofitTextView. Inflate builds
 * the layout and may attach it to a parent, then passes the root to bind. Bind looks up every
 * child by id in a fixed order and hands all of them to the private constructor, so a binding
 * exists only when every view was found. The first id that cannot be found ends bind with a
 * NullPointerException carrying that id's resource name. The binding itself sets no text,
 * visibility or listener on any view.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.ui.widget.NautilusProgressBar;

import me.grantland.widget.AutofitTextView;

public final class DishwashingCycleSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The off and on image views, and the matching off and on text views, are separate fields that
   * are always bound together. The binding does not choose which of them shows; each keeps the
   * state its layout gives it until a caller changes it.
   */
  @NonNull
  public final ImageView addDishImgOff;

  @NonNull
  public final ImageView addDishImgOn;

  @NonNull
  public final TextView addDishTextOff;

  @NonNull
  public final TextView addDishTextOn;

  @NonNull
  public final TextView currentStatusTextView;

  @NonNull
  public final Button delayButton;

  @NonNull
  public final LinearLayout delayFavouritesButtonsContainerLinearLayout;

  @NonNull
  public final TextView establishedTimeTextView;

  @NonNull
  public final Button favouritesButton;

  @NonNull
  public final ProgressBar indeterminateProgressBar;

  @NonNull
  public final TextView offlineMessageTextView;

  /**
   * Although named like a button, this is bound as a LinearLayout, so any click handling has to be
   * attached to that layout.
   */
  @NonNull
  public final LinearLayout programmeListButton;

  @NonNull
  public final LinearLayout progressBarsContainerLinearLayout;

  @NonNull
  public final TextView readOnlyMessageTextView;

  /**
   * The layout has two progress views of different classes: this one is a NautilusProgressBar,
   * while indeterminateProgressBar is a plain ProgressBar. Each must keep its declared class in
   * the layout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final NautilusProgressBar remainingTimeProgressBar;

  @NonNull
  public final LinearLayout startStopTimeContainerLinearLayout;

  @NonNull
  public final TextView startStopTimeLabelTextView;

  /**
   * This is the only child container bound as a ConstraintLayout; the other containers are
   * LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout timesContainerConstraintLayout;

  @NonNull
  public final ImageButton washSettingsZoomImageButton;

  @NonNull
  public final AutofitTextView washingProgramme;

  @NonNull
  public final LinearLayout washingTimeContainerLinearLayout;

  @NonNull
  public final TextView washingTimeLabelTextView;

  @NonNull
  public final TextView washingTimeTextView;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no public
   * field is ever null. Many parameters share the TextView or LinearLayout type, so the compiler
   * would not catch two swapped arguments. The argument list in bind must follow exactly this
   * order.
   */
  private DishwashingCycleSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addDishImgOff, @NonNull ImageView addDishImgOn,
      @NonNull TextView addDishTextOff, @NonNull TextView addDishTextOn,
      @NonNull TextView currentStatusTextView, @NonNull Button delayButton,
      @NonNull LinearLayout delayFavouritesButtonsContainerLinearLayout,
      @NonNull TextView establishedTimeTextView, @NonNull Button favouritesButton,
      @NonNull ProgressBar indeterminateProgressBar, @NonNull TextView offlineMessageTextView,
      @NonNull LinearLayout programmeListButton,
      @NonNull LinearLayout progressBarsContainerLinearLayout,
      @NonNull TextView readOnlyMessageTextView,
      @NonNull NautilusProgressBar remainingTimeProgressBar,
      @NonNull LinearLayout startStopTimeContainerLinearLayout,
      @NonNull TextView startStopTimeLabelTextView,
      @NonNull ConstraintLayout timesContainerConstraintLayout,
      @NonNull ImageButton washSettingsZoomImageButton, @NonNull AutofitTextView washingProgramme,
      @NonNull LinearLayout washingTimeContainerLinearLayout,
      @NonNull TextView washingTimeLabelTextView, @NonNull TextView washingTimeTextView) {
    this.rootView = rootView;
    this.addDishImgOff = addDishImgOff;
    this.addDishImgOn = addDishImgOn;
    this.addDishTextOff = addDishTextOff;
    this.addDishTextOn = addDishTextOn;
    this.currentStatusTextView = currentStatusTextView;
    this.delayButton = delayButton;
    this.delayFavouritesButtonsContainerLinearLayout = delayFavouritesButtonsContainerLinearLayout;
    this.establishedTimeTextView = establishedTimeTextView;
    this.favouritesButton = favouritesButton;
    this.indeterminateProgressBar = indeterminateProgressBar;
    this.offlineMessageTextView = offlineMessageTextView;
    this.programmeListButton = programmeListButton;
    this.progressBarsContainerLinearLayout = progressBarsContainerLinearLayout;
    this.readOnlyMessageTextView = readOnlyMessageTextView;
    this.remainingTimeProgressBar = remainingTimeProgressBar;
    this.startStopTimeContainerLinearLayout = startStopTimeContainerLinearLayout;
    this.startStopTimeLabelTextView = startStopTimeLabelTextView;
    this.timesContainerConstraintLayout = timesContainerConstraintLayout;
    this.washSettingsZoomImageButton = washSettingsZoomImageButton;
    this.washingProgramme = washingProgramme;
    this.washingTimeContainerLinearLayout = washingTimeContainerLinearLayout;
    this.washingTimeLabelTextView = washingTimeLabelTextView;
    this.washingTimeTextView = washingTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was given to bind, not any parent it was attached to.
    return rootView;
  }

  @NonNull
  public static DishwashingCycleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishwashingCycleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the layout's own root rather than parent, and bind needs
    // that root. Parent still lets the root's layout attributes be resolved against it; when
    // parent is null those attributes are not applied.
    View root = inflater.inflate(R.layout.dishwashing_cycle_settings, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the root is already a child of
      // parent. Passing attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DishwashingCycleSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // All 23 lookups run in order inside this labeled block, and the first null breaks out with id
    // still holding that lookup's id. For example, if both delay_button and favourites_button are
    // absent, the break comes at delay_button, so the message names only delay_button.
    missingId: {
      id = R.id.addDish_img_off;
      // findChildViewById returns its result cast to the declared local type. A view that has this
      // id but belongs to another class therefore throws ClassCastException at this assignment
      // instead of reaching the missing-view message.
      ImageView addDishImgOff = ViewBindings.findChildViewById(rootView, id);
      if (addDishImgOff == null) {
        break missingId;
      }

      id = R.id.addDish_img_on;
      ImageView addDishImgOn = ViewBindings.findChildViewById(rootView, id);
      if (addDishImgOn == null) {
        break missingId;
      }

      id = R.id.addDish_text_off;
      TextView addDishTextOff = ViewBindings.findChildViewById(rootView, id);
      if (addDishTextOff == null) {
        break missingId;
      }

      id = R.id.addDish_text_on;
      TextView addDishTextOn = ViewBindings.findChildViewById(rootView, id);
      if (addDishTextOn == null) {
        break missingId;
      }

      id = R.id.current_status_textView;
      TextView currentStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusTextView == null) {
        break missingId;
      }

      id = R.id.delay_button;
      Button delayButton = ViewBindings.findChildViewById(rootView, id);
      if (delayButton == null) {
        break missingId;
      }

      id = R.id.delay_favourites_buttons_container_linearLayout;
      LinearLayout delayFavouritesButtonsContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (delayFavouritesButtonsContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.established_time_textView;
      TextView establishedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (establishedTimeTextView == null) {
        break missingId;
      }

      id = R.id.favourites_button;
      Button favouritesButton = ViewBindings.findChildViewById(rootView, id);
      if (favouritesButton == null) {
        break missingId;
      }

      id = R.id.indeterminate_progressBar;
      ProgressBar indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgressBar == null) {
        break missingId;
      }

      id = R.id.offline_message_textView;
      TextView offlineMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (offlineMessageTextView == null) {
        break missingId;
      }

      id = R.id.programme_list_button;
      LinearLayout programmeListButton = ViewBindings.findChildViewById(rootView, id);
      if (programmeListButton == null) {
        break missingId;
      }

      id = R.id.progress_bars_container_linearLayout;
      LinearLayout progressBarsContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarsContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.read_only_message_textView;
      TextView readOnlyMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (readOnlyMessageTextView == null) {
        break missingId;
      }

      id = R.id.remaining_time_progressBar;
      // The same cast rule applies to this project widget: a plain ProgressBar with this id would
      // throw ClassCastException here.
      NautilusProgressBar remainingTimeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeProgressBar == null) {
        break missingId;
      }

      id = R.id.start_stop_time_container_linearLayout;
      LinearLayout startStopTimeContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (startStopTimeContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.start_stop_time_label_textView;
      TextView startStopTimeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (startStopTimeLabelTextView == null) {
        break missingId;
      }

      id = R.id.times_container_constraintLayout;
      ConstraintLayout timesContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (timesContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.wash_settings_zoom_imageButton;
      ImageButton washSettingsZoomImageButton = ViewBindings.findChildViewById(rootView, id);
      if (washSettingsZoomImageButton == null) {
        break missingId;
      }

      id = R.id.washing_programme;
      // The view with this id must be an AutofitTextView; a plain TextView under the same id fails
      // the cast at this assignment.
      AutofitTextView washingProgramme = ViewBindings.findChildViewById(rootView, id);
      if (washingProgramme == null) {
        break missingId;
      }

      id = R.id.washing_time_container_linearLayout;
      LinearLayout washingTimeContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (washingTimeContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.washing_time_label_textView;
      TextView washingTimeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (washingTimeLabelTextView == null) {
        break missingId;
      }

      id = R.id.washing_time_textView;
      TextView washingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (washingTimeTextView == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null views. The root is cast to LinearLayout
      // only at this point, so a root of another class throws ClassCastException, and only after
      // every child was found.
      return new DishwashingCycleSettingsBinding((LinearLayout) rootView, addDishImgOff,
          addDishImgOn, addDishTextOff, addDishTextOn, currentStatusTextView, delayButton,
          delayFavouritesButtonsContainerLinearLayout, establishedTimeTextView, favouritesButton,
          indeterminateProgressBar, offlineMessageTextView, programmeListButton,
          progressBarsContainerLinearLayout, readOnlyMessageTextView, remainingTimeProgressBar,
          startStopTimeContainerLinearLayout, startStopTimeLabelTextView,
          timesContainerConstraintLayout, washSettingsZoomImageButton, washingProgramme,
          washingTimeContainerLinearLayout, washingTimeLabelTextView, washingTimeTextView);
    }
    // getResourceName gives the full package:type/entry name, so a missing washing_time_textView
    // produces a message ending in id/washing_time_textView. Bind throws instead of returning a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
