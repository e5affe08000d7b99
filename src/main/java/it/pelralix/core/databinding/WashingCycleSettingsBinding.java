/*
 * Binds the views of the washing_cycle_settings layout to typed fields, so callers reach its
 * buttons, text views, containers and progress bars without repeated id lookups. A caller gets an
 * instance from one of the inflate methods, which inflate the layout and hand its root to bind. A
 * caller can also call bind directly on a view tree it already has. bind looks up 22 child views
 * by id in a fixed order and builds the binding only when every one is found; otherwise it throws.
 * The instance then holds final references to the root LinearLayout and each child, valid for as
 * long as that view tree is.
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
import it.pelralix.core.washer.axibianca.ui.widget.AbProgressBar;

import me.grantland.widget.AutofitTextView;

public final class WashingCycleSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View buttonsSpacer;

  @NonNull
  public final Button clickWashButton;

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
   * Despite its name this is held as a LinearLayout, so bind requires a LinearLayout under
   * programme_list_button, and any click handling has to be set on this container.
   */
  @NonNull
  public final LinearLayout programmeListButton;

  @NonNull
  public final LinearLayout progressBarsContainerLinearLayout;

  @NonNull
  public final TextView readOnlyMessageTextView;

  @NonNull
  public final AbProgressBar remainingTimeProgressBar;

  @NonNull
  public final LinearLayout startStopTimeContainerLinearLayout;

  @NonNull
  public final TextView startStopTimeLabelTextView;

  @NonNull
  public final Button warningButton;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final AutofitTextView washingProgramme;

  @NonNull
  public final LinearLayout washingTimeContainerLinearLayout;

  @NonNull
  public final TextView washingTimeLabelTextView;

  @NonNull
  public final TextView washingTimeTextView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor stores each argument without further checks.
   */
  private WashingCycleSettingsBinding(@NonNull LinearLayout rootView, @NonNull View buttonsSpacer,
      @NonNull Button clickWashButton, @NonNull TextView currentStatusTextView,
      @NonNull Button delayButton, @NonNull LinearLayout delayFavouritesButtonsContainerLinearLayout,
      @NonNull TextView establishedTimeTextView, @NonNull Button favouritesButton,
      @NonNull ProgressBar indeterminateProgressBar, @NonNull TextView offlineMessageTextView,
      @NonNull LinearLayout programmeListButton, @NonNull LinearLayout progressBarsContainerLinearLayout,
      @NonNull TextView readOnlyMessageTextView, @NonNull AbProgressBar remainingTimeProgressBar,
      @NonNull LinearLayout startStopTimeContainerLinearLayout,
      @NonNull TextView startStopTimeLabelTextView, @NonNull Button warningButton,
      @NonNull LinearLayout warningLayout, @NonNull TextView warningText,
      @NonNull AutofitTextView washingProgramme,
      @NonNull LinearLayout washingTimeContainerLinearLayout,
      @NonNull TextView washingTimeLabelTextView, @NonNull TextView washingTimeTextView) {
    this.rootView = rootView;
    this.buttonsSpacer = buttonsSpacer;
    this.clickWashButton = clickWashButton;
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
    this.warningButton = warningButton;
    this.warningLayout = warningLayout;
    this.warningText = warningText;
    this.washingProgramme = washingProgramme;
    this.washingTimeContainerLinearLayout = washingTimeContainerLinearLayout;
    this.washingTimeLabelTextView = washingTimeLabelTextView;
    this.washingTimeTextView = washingTimeTextView;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached; the
   * caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static WashingCycleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static WashingCycleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still lets it create
    // fitting layout params for the root. Attaching by hand afterwards means bind gets the new
    // root, not the parent that inflate returns when it attaches itself.
    View root = inflater.inflate(R.layout.washing_cycle_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 22 ids, but the root itself must be a LinearLayout,
   * or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static WashingCycleSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break id still names the missing view,
    // and only the first missing one in this order is reported. For example, if click_wash_button
    // and delay_button are both absent: buttonsSpacer is found, id becomes click_wash_button, that
    // lookup returns null, the break skips every later lookup and the message names
    // click_wash_button.
    missingId: {
      id = R.id.buttonsSpacer;
      View buttonsSpacer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSpacer == null) {
        break missingId;
      }

      id = R.id.click_wash_button;
      // The lookup's result is cast to the local's type, so a view with this id but of another
      // class throws ClassCastException here instead of the NullPointerException below.
      Button clickWashButton = ViewBindings.findChildViewById(rootView, id);
      if (clickWashButton == null) {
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
      // Typed as AbProgressBar from the app's ui.widget package, so the layout must declare that
      // class, or a subclass, under remaining_time_progressBar.
      AbProgressBar remainingTimeProgressBar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.warningButton;
      Button warningButton = ViewBindings.findChildViewById(rootView, id);
      if (warningButton == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.washing_programme;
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

      // Reached only when all 22 lookups succeeded. Arguments must follow the constructor's
      // parameter order, because many neighbours share a type, such as the TextViews, and a swap
      // would compile but bind the wrong views.
      return new WashingCycleSettingsBinding((LinearLayout) rootView, buttonsSpacer, clickWashButton,
          currentStatusTextView, delayButton, delayFavouritesButtonsContainerLinearLayout,
          establishedTimeTextView, favouritesButton, indeterminateProgressBar, offlineMessageTextView,
          programmeListButton, progressBarsContainerLinearLayout, readOnlyMessageTextView,
          remainingTimeProgressBar, startStopTimeContainerLinearLayout, startStopTimeLabelTextView,
          warningButton, warningLayout, warningText, washingProgramme,
          washingTimeContainerLinearLayout, washingTimeLabelTextView, washingTimeTextView);
    }
    // Runs only after a break. The String local may reuse the label's name because Java keeps
    // labels in a separate namespace. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
