/*
 * Binds the shared_fragment_chatbot layout, rooted at a ConstraintLayout, to twelve typed view
 * fields. The two inflate overloads inflate the layout and pass the root to bind. bind checks the
 * twelve ids one after another and builds the binding only when all are found. A layout missing
 * any of them makes bind throw a NullPointerException naming that id, so a caller never receives
 * an object with null fields.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.shared.bot.WaveView;

public final class SharedFragmentChatbotBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, so callers get the ConstraintLayout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is itself a View, so it is found by id and checked
   * for presence like the other children, even though it draws nothing.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ListView chatBotList;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final ImageButton microphoneButton;

  @NonNull
  public final ImageButton sendTypeButton;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View shadow;

  /**
   * Declared as AppCompatImageButton, while microphoneButton and sendTypeButton are plain
   * ImageButton. A layout change to any of these must keep a view of at least that type at the id,
   * or the generic lookup's result will not fit the field.
   */
  @NonNull
  public final AppCompatImageButton shortcutButton;

  @NonNull
  public final RecyclerView shortcutRecycle;

  @NonNull
  public final FrameLayout shortcuts;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final Barrier toolbarBarrier;

  /**
   * WaveView comes from this project's shared.bot package, so its behaviour is defined there
   * rather than by the platform.
   */
  @NonNull
  public final WaveView waveform;

  /**
   * Only bind calls this, after all twelve lookups have succeeded.
   */
  private SharedFragmentChatbotBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull ListView chatBotList,
      @NonNull EditText inputEditText, @NonNull ImageButton microphoneButton,
      @NonNull ImageButton sendTypeButton, @NonNull View shadow,
      @NonNull AppCompatImageButton shortcutButton, @NonNull RecyclerView shortcutRecycle,
      @NonNull FrameLayout shortcuts, @NonNull LinearLayout toolbar, @NonNull Barrier toolbarBarrier,
      @NonNull WaveView waveform) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.chatBotList = chatBotList;
    this.inputEditText = inputEditText;
    this.microphoneButton = microphoneButton;
    this.sendTypeButton = sendTypeButton;
    this.shadow = shadow;
    this.shortcutButton = shortcutButton;
    this.shortcutRecycle = shortcutRecycle;
    this.shortcuts = shortcuts;
    this.toolbar = toolbar;
    this.toolbarBarrier = toolbarBarrier;
    this.waveform = waveform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedFragmentChatbotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedFragmentChatbotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens below and only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.shared_fragment_chatbot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedFragmentChatbotBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The twelve ids are checked in the order the fields are declared, from bottom_barrier to
    // waveform. The first absent one is the one reported. For example, if shadow is the sixth id
    // and it is missing, id equals R.id.shadow at the break, and the last six ids are never looked
    // up.
    missingId: {
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.chat_bot_list;
      ListView chatBotList = ViewBindings.findChildViewById(rootView, id);
      if (chatBotList == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.microphone_button;
      ImageButton microphoneButton = ViewBindings.findChildViewById(rootView, id);
      if (microphoneButton == null) {
        break missingId;
      }

      id = R.id.send_type_button;
      ImageButton sendTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendTypeButton == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.shortcut_button;
      AppCompatImageButton shortcutButton = ViewBindings.findChildViewById(rootView, id);
      if (shortcutButton == null) {
        break missingId;
      }

      id = R.id.shortcut_recycle;
      RecyclerView shortcutRecycle = ViewBindings.findChildViewById(rootView, id);
      if (shortcutRecycle == null) {
        break missingId;
      }

      id = R.id.shortcuts;
      FrameLayout shortcuts = ViewBindings.findChildViewById(rootView, id);
      if (shortcuts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_barrier;
      Barrier toolbarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBarrier == null) {
        break missingId;
      }

      id = R.id.waveform;
      WaveView waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Otherwise this line throws
      // ClassCastException instead of the missing-view error.
      return new SharedFragmentChatbotBinding((ConstraintLayout) rootView, bottomBarrier,
          chatBotList, inputEditText, microphoneButton, sendTypeButton, shadow, shortcutButton,
          shortcutRecycle, shortcuts, toolbar, toolbarBarrier, waveform);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
