/*
 * Collects the 25 views of the bianca_settings_fragment layout: switches, radio buttons and their
 * radio group, text views, image views and the LinearLayout containers around them. inflate
 * creates the tree, and bind looks up each id under the root in field order, stopping at the first
 * one it does not find. The private constructor runs only when all 25 are present, and the root is
 * kept as a LinearLayout for getRoot. Once built, the holder never changes, and it attaches no
 * listeners and sets no state on the views.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class BiancaSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the layout ids converted from snake_case to camelCase, for example
   * automatic_checkup_options_radio_group becomes automaticCheckupOptionsRadioGroup, so a field
   * and its id must change together.
   */
  @NonNull
  public final LinearLayout amazonContainer;

  /**
   * The four TextView fields hold references only; any text they show is set by whoever uses this
   * holder.
   */
  @NonNull
  public final TextView amazonTextview;

  @NonNull
  public final TextView autodoseTitle;

  /**
   * The six SwitchCompat fields are found as SwitchCompat, so the layout must declare that class,
   * or a subclass, at each of those ids.
   */
  @NonNull
  public final SwitchCompat automaticCheckup;

  @NonNull
  public final LinearLayout automaticCheckupOptions;

  /**
   * This class neither reads nor sets which button in this RadioGroup is checked. Selection logic
   * works on this group and on the RadioButton fields directly.
   */
  @NonNull
  public final RadioGroup automaticCheckupOptionsRadioGroup;

  @NonNull
  public final SwitchCompat completeCheckup;

  /**
   * consumableUsageButton, selectProductButton and unsubscriveAmazonButton are typed ImageView
   * despite their names, so only ImageView members are available on them without a cast.
   */
  @NonNull
  public final ImageView consumableUsageButton;

  @NonNull
  public final LinearLayout consumableUsageContainer;

  @NonNull
  public final SwitchCompat endOfCycleWarning;

  @NonNull
  public final RadioButton everyCycleCheckup;

  @NonNull
  public final SwitchCompat filterCleaning;

  @NonNull
  public final LinearLayout languagesContainer;

  @NonNull
  public final RadioButton monthlyCheckup;

  @NonNull
  public final SwitchCompat resistanceCleaning;

  @NonNull
  public final ImageView selectProductButton;

  @NonNull
  public final LinearLayout selectProductContainer;

  @NonNull
  public final TextView selectProductTextview;

  @NonNull
  public final TextView settingsAutodoseTextView;

  @NonNull
  public final LinearLayout settingsChatbotContainerLinearLayout;

  @NonNull
  public final LinearLayout settingsChatbotLanguagesContainerLinearLayout;

  @NonNull
  public final SwitchCompat settingsDisableChatbotSwitch;

  @NonNull
  public final ImageView unsubscriveAmazonButton;

  @NonNull
  public final LinearLayout unsubscriveAmazonContainer;

  @NonNull
  public final RadioButton weeklyCheckup;

  /**
   * Arguments arrive in the order the fields are declared and the order bind looks them up. Adding
   * a view means adding it to the field list, to this parameter list and to bind's lookups.
   */
  private BiancaSettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amazonContainer, @NonNull TextView amazonTextview,
      @NonNull TextView autodoseTitle, @NonNull SwitchCompat automaticCheckup,
      @NonNull LinearLayout automaticCheckupOptions,
      @NonNull RadioGroup automaticCheckupOptionsRadioGroup,
      @NonNull SwitchCompat completeCheckup, @NonNull ImageView consumableUsageButton,
      @NonNull LinearLayout consumableUsageContainer, @NonNull SwitchCompat endOfCycleWarning,
      @NonNull RadioButton everyCycleCheckup, @NonNull SwitchCompat filterCleaning,
      @NonNull LinearLayout languagesContainer, @NonNull RadioButton monthlyCheckup,
      @NonNull SwitchCompat resistanceCleaning, @NonNull ImageView selectProductButton,
      @NonNull LinearLayout selectProductContainer, @NonNull TextView selectProductTextview,
      @NonNull TextView settingsAutodoseTextView,
      @NonNull LinearLayout settingsChatbotContainerLinearLayout,
      @NonNull LinearLayout settingsChatbotLanguagesContainerLinearLayout,
      @NonNull SwitchCompat settingsDisableChatbotSwitch,
      @NonNull ImageView unsubscriveAmazonButton, @NonNull LinearLayout unsubscriveAmazonContainer,
      @NonNull RadioButton weeklyCheckup) {
    // Each field is assigned once and the class has no setters, so a changed view tree needs a new
    // bind call.
    this.rootView = rootView;
    this.amazonContainer = amazonContainer;
    this.amazonTextview = amazonTextview;
    this.autodoseTitle = autodoseTitle;
    this.automaticCheckup = automaticCheckup;
    this.automaticCheckupOptions = automaticCheckupOptions;
    this.automaticCheckupOptionsRadioGroup = automaticCheckupOptionsRadioGroup;
    this.completeCheckup = completeCheckup;
    this.consumableUsageButton = consumableUsageButton;
    this.consumableUsageContainer = consumableUsageContainer;
    this.endOfCycleWarning = endOfCycleWarning;
    this.everyCycleCheckup = everyCycleCheckup;
    this.filterCleaning = filterCleaning;
    this.languagesContainer = languagesContainer;
    this.monthlyCheckup = monthlyCheckup;
    this.resistanceCleaning = resistanceCleaning;
    this.selectProductButton = selectProductButton;
    this.selectProductContainer = selectProductContainer;
    this.selectProductTextview = selectProductTextview;
    this.settingsAutodoseTextView = settingsAutodoseTextView;
    this.settingsChatbotContainerLinearLayout = settingsChatbotContainerLinearLayout;
    this.settingsChatbotLanguagesContainerLinearLayout = settingsChatbotLanguagesContainerLinearLayout;
    this.settingsDisableChatbotSwitch = settingsDisableChatbotSwitch;
    this.unsubscriveAmazonButton = unsubscriveAmazonButton;
    this.unsubscriveAmazonContainer = unsubscriveAmazonContainer;
    this.weeklyCheckup = weeklyCheckup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast, typed narrowly so callers need no cast of
    // their own.
    return rootView;
  }

  @NonNull
  public static BiancaSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told false, and the root is then added by hand. The holder is the same
   * whether attached or not, but parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static BiancaSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bianca_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiancaSettingsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // All 25 lookups share one exit: each sets id first and breaks on null, so the exception after
    // the block reports the earliest missing view in this order. For example, if a layout lacks
    // both languages_container and weekly_checkup, the message names languages_container, because
    // the search stops at the thirteenth lookup and never reaches the twenty-fifth.
    missingId: {
      id = R.id.amazon_container;
      // findChildViewById searches the views below rootView, so an id placed on the root itself is
      // not found here.
      LinearLayout amazonContainer = ViewBindings.findChildViewById(rootView, id);
      if (amazonContainer == null) {
        break missingId;
      }

      id = R.id.amazon_textview;
      TextView amazonTextview = ViewBindings.findChildViewById(rootView, id);
      if (amazonTextview == null) {
        break missingId;
      }

      id = R.id.autodose_title;
      TextView autodoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (autodoseTitle == null) {
        break missingId;
      }

      id = R.id.automatic_checkup;
      SwitchCompat automaticCheckup = ViewBindings.findChildViewById(rootView, id);
      if (automaticCheckup == null) {
        break missingId;
      }

      id = R.id.automatic_checkup_options;
      LinearLayout automaticCheckupOptions = ViewBindings.findChildViewById(rootView, id);
      if (automaticCheckupOptions == null) {
        break missingId;
      }

      id = R.id.automatic_checkup_options_radio_group;
      // The found view is cast to the declared type at this assignment, so a view of another class
      // under the same id throws ClassCastException instead of breaking out.
      RadioGroup automaticCheckupOptionsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (automaticCheckupOptionsRadioGroup == null) {
        break missingId;
      }

      id = R.id.complete_checkup;
      SwitchCompat completeCheckup = ViewBindings.findChildViewById(rootView, id);
      if (completeCheckup == null) {
        break missingId;
      }

      id = R.id.consumable_usage_button;
      ImageView consumableUsageButton = ViewBindings.findChildViewById(rootView, id);
      if (consumableUsageButton == null) {
        break missingId;
      }

      id = R.id.consumable_usage_container;
      LinearLayout consumableUsageContainer = ViewBindings.findChildViewById(rootView, id);
      if (consumableUsageContainer == null) {
        break missingId;
      }

      id = R.id.end_of_cycle_warning;
      SwitchCompat endOfCycleWarning = ViewBindings.findChildViewById(rootView, id);
      if (endOfCycleWarning == null) {
        break missingId;
      }

      id = R.id.every_cycle_checkup;
      RadioButton everyCycleCheckup = ViewBindings.findChildViewById(rootView, id);
      if (everyCycleCheckup == null) {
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

      // everyCycleCheckup, monthlyCheckup and weeklyCheckup are each searched from rootView, not
      // through the RadioGroup, so they are found wherever the layout nests them.
      id = R.id.monthly_checkup;
      RadioButton monthlyCheckup = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCheckup == null) {
        break missingId;
      }

      id = R.id.resistance_cleaning;
      SwitchCompat resistanceCleaning = ViewBindings.findChildViewById(rootView, id);
      if (resistanceCleaning == null) {
        break missingId;
      }

      id = R.id.select_product_button;
      ImageView selectProductButton = ViewBindings.findChildViewById(rootView, id);
      if (selectProductButton == null) {
        break missingId;
      }

      id = R.id.select_product_container;
      LinearLayout selectProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectProductContainer == null) {
        break missingId;
      }

      id = R.id.select_product_textview;
      TextView selectProductTextview = ViewBindings.findChildViewById(rootView, id);
      if (selectProductTextview == null) {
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

      id = R.id.unsubscrive_amazon_button;
      ImageView unsubscriveAmazonButton = ViewBindings.findChildViewById(rootView, id);
      if (unsubscriveAmazonButton == null) {
        break missingId;
      }

      id = R.id.unsubscrive_amazon_container;
      LinearLayout unsubscriveAmazonContainer = ViewBindings.findChildViewById(rootView, id);
      if (unsubscriveAmazonContainer == null) {
        break missingId;
      }

      id = R.id.weekly_checkup;
      RadioButton weeklyCheckup = ViewBindings.findChildViewById(rootView, id);
      if (weeklyCheckup == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The root cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new BiancaSettingsFragmentBinding((LinearLayout) rootView, amazonContainer,
          amazonTextview, autodoseTitle, automaticCheckup, automaticCheckupOptions,
          automaticCheckupOptionsRadioGroup, completeCheckup, consumableUsageButton,
          consumableUsageContainer, endOfCycleWarning, everyCycleCheckup, filterCleaning,
          languagesContainer, monthlyCheckup, resistanceCleaning, selectProductButton,
          selectProductContainer, selectProductTextview, settingsAutodoseTextView,
          settingsChatbotContainerLinearLayout, settingsChatbotLanguagesContainerLinearLayout,
          settingsDisableChatbotSwitch, unsubscriveAmazonButton, unsubscriveAmazonContainer,
          weeklyCheckup);
    }
    // getResourceName returns the full package:type/entry name, so the message names the missing
    // view rather than giving its bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
