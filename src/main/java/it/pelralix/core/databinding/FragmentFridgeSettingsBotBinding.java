/*
 * Binds the chatbot settings layout to typed fields. Its ConstraintLayout root holds guidelines, a
 * separator, a switch, labels and language containers. bind looks up nine children in order and
 * takes one field straight from the root instead of searching for it, so that field and getRoot
 * return the same ConstraintLayout. Either inflate overload ends in bind, and any absent child
 * stops binding with an exception that names its id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentFridgeSettingsBotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are bound like any other child, so a layout without any one of the three guideline
   * ids fails bind.
   */
  @NonNull
  public final Guideline guidelineDescriptionEnd;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LinearLayout languagesContainer;

  /**
   * Typed as plain View, so the lookup accepts any view that carries this id.
   */
  @NonNull
  public final View separatorBot;

  /**
   * The same object as rootView, because bind assigns it from the root by a cast, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout settingsChatbotContainerLinearLayout;

  @NonNull
  public final LinearLayout settingsChatbotLanguagesContainerLinearLayout;

  /**
   * If the view under switch_bot is not a SwitchCompat, binding fails with ClassCastException at
   * the lookup, not with the missing-view message.
   */
  @NonNull
  public final SwitchCompat switchBot;

  @NonNull
  public final TextView tvBotDescription;

  @NonNull
  public final TextView tvBotLabel;

  private FragmentFridgeSettingsBotBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineDescriptionEnd, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull LinearLayout languagesContainer,
      @NonNull View separatorBot,
      @NonNull ConstraintLayout settingsChatbotContainerLinearLayout,
      @NonNull LinearLayout settingsChatbotLanguagesContainerLinearLayout,
      @NonNull SwitchCompat switchBot, @NonNull TextView tvBotDescription,
      @NonNull TextView tvBotLabel) {
    this.rootView = rootView;
    this.guidelineDescriptionEnd = guidelineDescriptionEnd;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.languagesContainer = languagesContainer;
    this.separatorBot = separatorBot;
    this.settingsChatbotContainerLinearLayout = settingsChatbotContainerLinearLayout;
    this.settingsChatbotLanguagesContainerLinearLayout = settingsChatbotLanguagesContainerLinearLayout;
    this.switchBot = switchBot;
    this.tvBotDescription = tvBotDescription;
    this.tvBotLabel = tvBotLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFridgeSettingsBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFridgeSettingsBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does so only on request, which then needs a non-null
    // parent, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_fridge_settings_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFridgeSettingsBotBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guidelineDescriptionEnd;
      Guideline guidelineDescriptionEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDescriptionEnd == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.languages_container;
      LinearLayout languagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (languagesContainer == null) {
        break missingId;
      }

      id = R.id.separatorBot;
      View separatorBot = ViewBindings.findChildViewById(rootView, id);
      if (separatorBot == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no null check because rootView is required to be
      // non-null. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // last four lookups run.
      ConstraintLayout settingsChatbotContainerLinearLayout = (ConstraintLayout) rootView;

      id = R.id.settings_chatbot_languages_container_linearLayout;
      LinearLayout settingsChatbotLanguagesContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsChatbotLanguagesContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.switch_bot;
      SwitchCompat switchBot = ViewBindings.findChildViewById(rootView, id);
      if (switchBot == null) {
        break missingId;
      }

      id = R.id.tvBotDescription;
      TextView tvBotDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBotDescription == null) {
        break missingId;
      }

      id = R.id.tvBotLabel;
      TextView tvBotLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBotLabel == null) {
        break missingId;
      }

      // The root reaches the constructor twice: once as rootView and once, already cast, as
      // settingsChatbotContainerLinearLayout.
      return new FragmentFridgeSettingsBotBinding((ConstraintLayout) rootView,
          guidelineDescriptionEnd, guidelineEnd, guidelineStart, languagesContainer, separatorBot,
          settingsChatbotContainerLinearLayout, settingsChatbotLanguagesContainerLinearLayout,
          switchBot, tvBotDescription, tvBotLabel);
    }
    // For example, a missing tvBotLabel leaves id at R.id.tvBotLabel after eight successful
    // lookups, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
