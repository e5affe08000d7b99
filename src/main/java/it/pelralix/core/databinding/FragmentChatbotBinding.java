/*
 * Binds the fragment_chatbot layout, whose root is an AbNestedCoordinatorLayout, to ten typed
 * child view references, including an EditText, a ListView, three ImageButtons and an AbWaveView.
 * The inflate overloads inflate the layout and hand the root to bind, which looks up each view by
 * id in a fixed order and constructs the binding only when all ten exist. The first missing view
 * stops the lookups and is reported by resource name in a NullPointerException.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.widget.AbNestedCoordinatorLayout;
import it.pelralix.core.washer.axibianca.ui.widget.AbWaveView;

public final class FragmentChatbotBinding implements ViewBinding {
  /**
   * Typed as the custom coordinator class so getRoot returns it without a cast at the call site.
   */
  @NonNull
  private final AbNestedCoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final ListView chatBotList;

  @NonNull
  public final EditText chatbotInput;

  @NonNull
  public final LinearLayout chatbotInputContainer;

  @NonNull
  public final ImageButton chatbotMenu;

  @NonNull
  public final ImageButton chatbotMicrophone;

  @NonNull
  public final FrameLayout chatbotMicrophoneContainer;

  @NonNull
  public final ImageButton chatbotSend;

  @NonNull
  public final LinearLayout controllerLayout;

  @NonNull
  public final AbWaveView waveform;

  /**
   * Private; bind is the only path to an instance, and it passes only non-null views.
   */
  private FragmentChatbotBinding(@NonNull AbNestedCoordinatorLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull ListView chatBotList,
      @NonNull EditText chatbotInput, @NonNull LinearLayout chatbotInputContainer,
      @NonNull ImageButton chatbotMenu, @NonNull ImageButton chatbotMicrophone,
      @NonNull FrameLayout chatbotMicrophoneContainer, @NonNull ImageButton chatbotSend,
      @NonNull LinearLayout controllerLayout, @NonNull AbWaveView waveform) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.chatBotList = chatBotList;
    this.chatbotInput = chatbotInput;
    this.chatbotInputContainer = chatbotInputContainer;
    this.chatbotMenu = chatbotMenu;
    this.chatbotMicrophone = chatbotMicrophone;
    this.chatbotMicrophoneContainer = chatbotMicrophoneContainer;
    this.chatbotSend = chatbotSend;
    this.controllerLayout = controllerLayout;
    this.waveform = waveform;
  }

  @Override
  @NonNull
  public AbNestedCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatbotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatbotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams while attachment is left to the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chatbot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatbotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A null result breaks to the throw after this block with id holding the failed lookup. If
    // chatbot_microphone is missing, the five earlier views are found, the sixth check breaks, and
    // the message names chatbot_microphone; chatbot_microphone_container and later ids are never
    // searched.
    missingId: {
      id = R.id.bottom_sheet;
      RelativeLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.chat_bot_list;
      ListView chatBotList = ViewBindings.findChildViewById(rootView, id);
      if (chatBotList == null) {
        break missingId;
      }

      id = R.id.chatbot_input;
      EditText chatbotInput = ViewBindings.findChildViewById(rootView, id);
      if (chatbotInput == null) {
        break missingId;
      }

      id = R.id.chatbot_input_container;
      LinearLayout chatbotInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatbotInputContainer == null) {
        break missingId;
      }

      id = R.id.chatbot_menu;
      ImageButton chatbotMenu = ViewBindings.findChildViewById(rootView, id);
      if (chatbotMenu == null) {
        break missingId;
      }

      id = R.id.chatbot_microphone;
      ImageButton chatbotMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (chatbotMicrophone == null) {
        break missingId;
      }

      id = R.id.chatbot_microphone_container;
      FrameLayout chatbotMicrophoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatbotMicrophoneContainer == null) {
        break missingId;
      }

      id = R.id.chatbot_send;
      ImageButton chatbotSend = ViewBindings.findChildViewById(rootView, id);
      if (chatbotSend == null) {
        break missingId;
      }

      id = R.id.controller_layout;
      LinearLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (controllerLayout == null) {
        break missingId;
      }

      id = R.id.waveform;
      AbWaveView waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an AbNestedCoordinatorLayout; another root class
      // fails here with ClassCastException.
      return new FragmentChatbotBinding((AbNestedCoordinatorLayout) rootView, bottomSheet,
          chatBotList, chatbotInput, chatbotInputContainer, chatbotMenu, chatbotMicrophone,
          chatbotMicrophoneContainer, chatbotSend, controllerLayout, waveform);
    }
    // Resolves the saved id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
