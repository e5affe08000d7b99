/*
 * Binds the oven_cycle_settings layout, a LinearLayout root with 22 required child views, to final
 * typed fields so callers reach its buttons, text views, containers and progress bar without
 * repeated ID lookups. Both inflate overloads inflate the layout and pass the root to bind, and
 * bind can also take a view inflated elsewhere. bind looks up the children one by one and stops at
 * the first that is absent; otherwise it hands all of them to the private constructor, which
 * stores them unchanged.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import me.grantland.widget.AutofitTextView;

public final class OvenCycleSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field below, final and assigned once from a lookup that bind has already
   * checked for null, so it stays non-null for the life of the binding.
   */
  @NonNull
  public final Button delayButton;

  @NonNull
  public final LinearLayout delayFavouritesButtonsContainerLinearLayout;

  @NonNull
  public final TextView establishedTimeTextView;

  @NonNull
  public final TextView establishedTimeTitleTextView;

  @NonNull
  public final LinearLayout estimatedDurationContainer;

  @NonNull
  public final LinearLayout offlineContainer;

  @NonNull
  public final TextView offlineTitle;

  @NonNull
  public final TextView programCountDown;

  @NonNull
  public final TextView programCountDownTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final Button recipeButton;

  @NonNull
  public final LinearLayout standardContainer;

  @NonNull
  public final TextView standardDuration;

  @NonNull
  public final LinearLayout standardDurationContainer;

  /**
   * Declared as AutofitTextView from the me.grantland widget library, so the view under
   * standard_program_name must be of that class; any other class fails with ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final AutofitTextView standardProgramName;

  @NonNull
  public final LinearLayout tadContainer;

  @NonNull
  public final TextView tadDuration;

  @NonNull
  public final TextView tadProgramName;

  @NonNull
  public final TextView tadTemperature;

  @NonNull
  public final TextView titleProgressBar;

  @NonNull
  public final LinearLayout washingTimeContainerLinearLayout;

  /**
   * Private, so instances come only from bind; it stores the references as given and does no
   * checks of its own, relying on bind having rejected nulls.
   */
  private OvenCycleSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button delayButton,
      @NonNull LinearLayout delayFavouritesButtonsContainerLinearLayout,
      @NonNull TextView establishedTimeTextView, @NonNull TextView establishedTimeTitleTextView,
      @NonNull LinearLayout estimatedDurationContainer, @NonNull LinearLayout offlineContainer,
      @NonNull TextView offlineTitle, @NonNull TextView programCountDown,
      @NonNull TextView programCountDownTitle, @NonNull ProgressBar progress,
      @NonNull LinearLayout progressBarContainer, @NonNull Button recipeButton,
      @NonNull LinearLayout standardContainer, @NonNull TextView standardDuration,
      @NonNull LinearLayout standardDurationContainer,
      @NonNull AutofitTextView standardProgramName, @NonNull LinearLayout tadContainer,
      @NonNull TextView tadDuration, @NonNull TextView tadProgramName,
      @NonNull TextView tadTemperature, @NonNull TextView titleProgressBar,
      @NonNull LinearLayout washingTimeContainerLinearLayout) {
    this.rootView = rootView;
    this.delayButton = delayButton;
    this.delayFavouritesButtonsContainerLinearLayout = delayFavouritesButtonsContainerLinearLayout;
    this.establishedTimeTextView = establishedTimeTextView;
    this.establishedTimeTitleTextView = establishedTimeTitleTextView;
    this.estimatedDurationContainer = estimatedDurationContainer;
    this.offlineContainer = offlineContainer;
    this.offlineTitle = offlineTitle;
    this.programCountDown = programCountDown;
    this.programCountDownTitle = programCountDownTitle;
    this.progress = progress;
    this.progressBarContainer = progressBarContainer;
    this.recipeButton = recipeButton;
    this.standardContainer = standardContainer;
    this.standardDuration = standardDuration;
    this.standardDurationContainer = standardDurationContainer;
    this.standardProgramName = standardProgramName;
    this.tadContainer = tadContainer;
    this.tadDuration = tadDuration;
    this.tadProgramName = tadProgramName;
    this.tadTemperature = tadTemperature;
    this.titleProgressBar = titleProgressBar;
    this.washingTimeContainerLinearLayout = washingTimeContainerLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenCycleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the LayoutInflater has no parent to build layout parameters from, so the
    // root's layout_ attributes are not applied and the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenCycleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be generated for the root; attaching
    // stays false here and is done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.oven_cycle_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenCycleSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null the break leaves the block
    // with id still naming the view that was not found.
    missingId: {
      // Order matters for the error: if both offline_title and tad_duration were absent, only
      // offline_title would be reported, since it is checked first.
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

      id = R.id.established_time_title_textView;
      TextView establishedTimeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (establishedTimeTitleTextView == null) {
        break missingId;
      }

      id = R.id.estimated_duration_container;
      LinearLayout estimatedDurationContainer = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDurationContainer == null) {
        break missingId;
      }

      id = R.id.offline_container;
      LinearLayout offlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineContainer == null) {
        break missingId;
      }

      id = R.id.offline_title;
      TextView offlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (offlineTitle == null) {
        break missingId;
      }

      id = R.id.program_count_down;
      TextView programCountDown = ViewBindings.findChildViewById(rootView, id);
      if (programCountDown == null) {
        break missingId;
      }

      id = R.id.program_count_down_title;
      TextView programCountDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (programCountDownTitle == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // an ID set on the root would not satisfy any of these lookups.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.recipe_button;
      Button recipeButton = ViewBindings.findChildViewById(rootView, id);
      if (recipeButton == null) {
        break missingId;
      }

      id = R.id.standard_container;
      LinearLayout standardContainer = ViewBindings.findChildViewById(rootView, id);
      if (standardContainer == null) {
        break missingId;
      }

      id = R.id.standard_duration;
      TextView standardDuration = ViewBindings.findChildViewById(rootView, id);
      if (standardDuration == null) {
        break missingId;
      }

      id = R.id.standard_duration_container;
      LinearLayout standardDurationContainer = ViewBindings.findChildViewById(rootView, id);
      if (standardDurationContainer == null) {
        break missingId;
      }

      id = R.id.standard_program_name;
      AutofitTextView standardProgramName = ViewBindings.findChildViewById(rootView, id);
      if (standardProgramName == null) {
        break missingId;
      }

      id = R.id.tad_container;
      LinearLayout tadContainer = ViewBindings.findChildViewById(rootView, id);
      if (tadContainer == null) {
        break missingId;
      }

      id = R.id.tad_duration;
      TextView tadDuration = ViewBindings.findChildViewById(rootView, id);
      if (tadDuration == null) {
        break missingId;
      }

      id = R.id.tad_program_name;
      TextView tadProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tadProgramName == null) {
        break missingId;
      }

      id = R.id.tad_temperature;
      TextView tadTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tadTemperature == null) {
        break missingId;
      }

      id = R.id.title_progress_bar;
      TextView titleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (titleProgressBar == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 22 children were found.
      id = R.id.washing_time_container_linearLayout;
      LinearLayout washingTimeContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (washingTimeContainerLinearLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeds; a root of any other class
      // throws ClassCastException here rather than the NullPointerException below.
      return new OvenCycleSettingsBinding((LinearLayout) rootView, delayButton,
          delayFavouritesButtonsContainerLinearLayout, establishedTimeTextView,
          establishedTimeTitleTextView, estimatedDurationContainer, offlineContainer, offlineTitle,
          programCountDown, programCountDownTitle, progress, progressBarContainer, recipeButton,
          standardContainer, standardDuration, standardDurationContainer, standardProgramName,
          tadContainer, tadDuration, tadProgramName, tadTemperature, titleProgressBar,
          washingTimeContainerLinearLayout);
    }
    // getResourceName turns the integer ID into its full resource name of the form
    // package:id/entry, e.g. ending in id/delay_button when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding: one absent view aborts the whole bind, which keeps the
    // non-null contract of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
