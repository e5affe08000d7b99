/*
 * Binds the view tree of the activity_nfc_voice_assistant layout to typed fields for its root and
 * four required descendants. Both inflate overloads inflate the layout and end in bind, which can
 * also be called on a tree inflated elsewhere. bind resolves every child before the private
 * constructor runs, so an instance exists only when all four views were found; otherwise a
 * NullPointerException names the absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityNfcVoiceAssistantBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a tree with another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentVoiceIncomingSectionsContainer;

  @NonNull
  public final LinearLayout contentVoiceSectionsContainer;

  @NonNull
  public final RelativeLayout voiceControlClose;

  @NonNull
  public final TextView voiceControlTitle;

  private ActivityNfcVoiceAssistantBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentVoiceIncomingSectionsContainer,
      @NonNull LinearLayout contentVoiceSectionsContainer,
      @NonNull RelativeLayout voiceControlClose, @NonNull TextView voiceControlTitle) {
    this.rootView = rootView;
    this.contentVoiceIncomingSectionsContainer = contentVoiceIncomingSectionsContainer;
    this.contentVoiceSectionsContainer = contentVoiceSectionsContainer;
    this.voiceControlClose = voiceControlClose;
    this.voiceControlTitle = voiceControlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for it, and attaching happens in the next step. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_nfc_voice_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcVoiceAssistantBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's ID, so the lines
    // after the block report exactly that view.
    missingId: {
      id = R.id.content_voice_incoming_sections_container;
      LinearLayout contentVoiceIncomingSectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentVoiceIncomingSectionsContainer == null) {
        break missingId;
      }

      id = R.id.content_voice_sections_container;
      LinearLayout contentVoiceSectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentVoiceSectionsContainer == null) {
        break missingId;
      }

      id = R.id.voice_control_close;
      RelativeLayout voiceControlClose = ViewBindings.findChildViewById(rootView, id);
      if (voiceControlClose == null) {
        break missingId;
      }

      id = R.id.voice_control_title;
      TextView voiceControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceControlTitle == null) {
        break missingId;
      }

      return new ActivityNfcVoiceAssistantBinding((RelativeLayout) rootView,
          contentVoiceIncomingSectionsContainer, contentVoiceSectionsContainer, voiceControlClose,
          voiceControlTitle);
    }
    // getResourceName yields the package:type/entry name. For example, a missing close view gives
    // a message ending in id/voice_control_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
