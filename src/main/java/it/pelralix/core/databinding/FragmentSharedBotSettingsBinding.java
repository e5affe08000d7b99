/*
 * Holds typed references to the views of the fragment_shared_bot_settings layout: three
 * LinearLayout containers and a SwitchCompat. inflate builds the tree from the layout resource and
 * delegates to bind. bind looks up the four children by id in order and stops at the first one it
 * cannot find. A returned binding therefore always has all four fields set.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentSharedBotSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout languagesContainer;

  @NonNull
  public final LinearLayout settingsChatbotContainerLinearLayout;

  @NonNull
  public final LinearLayout settingsChatbotLanguagesContainerLinearLayout;

  @NonNull
  public final SwitchCompat switchBot;

  /**
   * Private, so bind is the only caller and every argument has already passed a null check.
   */
  private FragmentSharedBotSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout languagesContainer,
      @NonNull LinearLayout settingsChatbotContainerLinearLayout,
      @NonNull LinearLayout settingsChatbotLanguagesContainerLinearLayout,
      @NonNull SwitchCompat switchBot) {
    this.rootView = rootView;
    this.languagesContainer = languagesContainer;
    this.settingsChatbotContainerLinearLayout = settingsChatbotContainerLinearLayout;
    this.settingsChatbotLanguagesContainerLinearLayout = settingsChatbotLanguagesContainerLinearLayout;
    this.switchBot = switchBot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedBotSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedBotSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; when attachToParent is true it is added
    // manually, and a null parent would then throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shared_bot_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedBotSettingsBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so that the failure path can report exactly which view is
    // absent.
    int id;
    missingId: {
      id = R.id.languages_container;
      LinearLayout languagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (languagesContainer == null) {
        break missingId;
      }

      // Resource ids keep the layout's snake_case names, while the fields use camelCase, e.g.
      // settings_chatbot_container_linearLayout becomes settingsChatbotContainerLinearLayout.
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

      id = R.id.switch_bot;
      // If the view under switch_bot is not a SwitchCompat, the assignment throws a
      // ClassCastException before the null check runs.
      SwitchCompat switchBot = ViewBindings.findChildViewById(rootView, id);
      if (switchBot == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new FragmentSharedBotSettingsBinding((LinearLayout) rootView, languagesContainer,
          settingsChatbotContainerLinearLayout, settingsChatbotLanguagesContainerLinearLayout,
          switchBot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with the containers present but switch_bot absent, id equals R.id.switch_bot and
    // the message ends with "id/switch_bot".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
