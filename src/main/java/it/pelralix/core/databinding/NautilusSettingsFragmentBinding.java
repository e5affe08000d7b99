/*
 * Gives typed access to thirteen views of the nautilus_settings_fragment layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, and callers with an already inflated view
 * can call bind directly. bind looks each child up by id and stops at the first one that is
 * absent, throwing an exception that names it, so a returned binding has every field non-null. The
 * fields are final and set once in the private constructor, so a binding keeps the same view
 * objects for its whole life.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class NautilusSettingsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout before this is set, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat addDishWarning;

  @NonNull
  public final SwitchCompat buzzerSettings;

  @NonNull
  public final SwitchCompat completeCheckup;

  @NonNull
  public final SwitchCompat endOfCycleWarning;

  @NonNull
  public final SwitchCompat filterCleaning;

  @NonNull
  public final LinearLayout languagesContainer;

  @NonNull
  public final SwitchCompat lastCycleSettings;

  /**
   * Typed as RelativeLayout rather than a progress widget, because bind assigns the view found
   * under R.id.progressBar to a RelativeLayout local; a view of another type under that id fails
   * that assignment.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final SwitchCompat resistanceCleaning;

  @NonNull
  public final TextView settingsAutodoseTextView;

  @NonNull
  public final LinearLayout settingsChatbotContainerLinearLayout;

  @NonNull
  public final LinearLayout settingsChatbotLanguagesContainerLinearLayout;

  @NonNull
  public final SwitchCompat settingsDisableChatbotSwitch;

  private NautilusSettingsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat addDishWarning, @NonNull SwitchCompat buzzerSettings,
      @NonNull SwitchCompat completeCheckup, @NonNull SwitchCompat endOfCycleWarning,
      @NonNull SwitchCompat filterCleaning, @NonNull LinearLayout languagesContainer,
      @NonNull SwitchCompat lastCycleSettings, @NonNull RelativeLayout progressBar,
      @NonNull SwitchCompat resistanceCleaning, @NonNull TextView settingsAutodoseTextView,
      @NonNull LinearLayout settingsChatbotContainerLinearLayout,
      @NonNull LinearLayout settingsChatbotLanguagesContainerLinearLayout,
      @NonNull SwitchCompat settingsDisableChatbotSwitch) {
    this.rootView = rootView;
    this.addDishWarning = addDishWarning;
    this.buzzerSettings = buzzerSettings;
    this.completeCheckup = completeCheckup;
    this.endOfCycleWarning = endOfCycleWarning;
    this.filterCleaning = filterCleaning;
    this.languagesContainer = languagesContainer;
    this.lastCycleSettings = lastCycleSettings;
    this.progressBar = progressBar;
    this.resistanceCleaning = resistanceCleaning;
    this.settingsAutodoseTextView = settingsAutodoseTextView;
    this.settingsChatbotContainerLinearLayout = settingsChatbotContainerLinearLayout;
    this.settingsChatbotLanguagesContainerLinearLayout = settingsChatbotLanguagesContainerLinearLayout;
    this.settingsDisableChatbotSwitch = settingsDisableChatbotSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NautilusSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved against any
    // container; use the three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NautilusSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand below makes inflate return the
    // layout itself and not the parent, which bind needs; parent still supplies layout params
    // during inflation.
    View root = inflater.inflate(R.layout.nautilus_settings_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NautilusSettingsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; only a run in which
    // every view is found reaches the return.
    missingId: {
      // id is overwritten before every lookup, so after a break it holds exactly the id that was
      // not found.
      id = R.id.add_dish_warning;
      SwitchCompat addDishWarning = ViewBindings.findChildViewById(rootView, id);
      if (addDishWarning == null) {
        break missingId;
      }

      id = R.id.buzzer_settings;
      SwitchCompat buzzerSettings = ViewBindings.findChildViewById(rootView, id);
      if (buzzerSettings == null) {
        break missingId;
      }

      id = R.id.complete_checkup;
      SwitchCompat completeCheckup = ViewBindings.findChildViewById(rootView, id);
      if (completeCheckup == null) {
        break missingId;
      }

      id = R.id.end_of_cycle_warning;
      SwitchCompat endOfCycleWarning = ViewBindings.findChildViewById(rootView, id);
      if (endOfCycleWarning == null) {
        break missingId;
      }

      id = R.id.filter_cleaning;
      SwitchCompat filterCleaning = ViewBindings.findChildViewById(rootView, id);
      if (filterCleaning == null) {
        break missingId;
      }

      id = R.id.languages_container;
      LinearLayout languagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (languagesContainer == null) {
        break missingId;
      }

      id = R.id.last_cycle_settings;
      SwitchCompat lastCycleSettings = ViewBindings.findChildViewById(rootView, id);
      if (lastCycleSettings == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resistance_cleaning;
      SwitchCompat resistanceCleaning = ViewBindings.findChildViewById(rootView, id);
      if (resistanceCleaning == null) {
        break missingId;
      }

      id = R.id.settings_autodose_textView;
      TextView settingsAutodoseTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsAutodoseTextView == null) {
        break missingId;
      }

      id = R.id.settings_chatbot_container_linearLayout;
      LinearLayout settingsChatbotContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsChatbotContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.settings_chatbot_languages_container_linearLayout;
      LinearLayout settingsChatbotLanguagesContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsChatbotLanguagesContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.settings_disable_chatbot_switch;
      SwitchCompat settingsDisableChatbotSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsDisableChatbotSwitch == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout, as the root of
      // nautilus_settings_fragment is.
      return new NautilusSettingsFragmentBinding((RelativeLayout) rootView, addDishWarning,
          buzzerSettings, completeCheckup, endOfCycleWarning, filterCleaning, languagesContainer,
          lastCycleSettings, progressBar, resistanceCleaning, settingsAutodoseTextView,
          settingsChatbotContainerLinearLayout, settingsChatbotLanguagesContainerLinearLayout,
          settingsDisableChatbotSwitch);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a layout without buzzer_settings fails with a message ending in
    // id/buzzer_settings. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
