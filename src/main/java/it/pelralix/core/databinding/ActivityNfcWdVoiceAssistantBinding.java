/*
 * Binds the view tree of the activity_nfc_wd_voice_assistant layout to typed fields: the same four
 * voice views as the plain voice assistant binding, plus three buttons and two containers. Both
 * inflate overloads inflate the layout and pass the result to bind, which resolves all nine
 * children in a fixed order before constructing the object. A built instance therefore holds only
 * non-null views. If any lookup fails, bind throws a NullPointerException naming the first absent
 * ID, and no binding is returned.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityNfcWdVoiceAssistantBinding implements ViewBinding {
  /**
   * Unlike the other voice binding, the root here is a FrameLayout. bind casts to that type, so
   * the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentVoiceIncomingSectionsContainer;

  @NonNull
  public final LinearLayout contentVoiceSectionsContainer;

  @NonNull
  public final RelativeLayout voiceControlClose;

  @NonNull
  public final TextView voiceControlTitle;

  /**
   * The three buttons and the preselect container are looked up after the four shared views. A
   * layout missing several of them is reported by the earliest one in that order.
   */
  @NonNull
  public final Button voiceDryButton;

  @NonNull
  public final LinearLayout voicePreselectContainer;

  @NonNull
  public final Button voiceWashButton;

  @NonNull
  public final Button voiceWashDryButton;

  @NonNull
  public final RelativeLayout voicecontainer;

  private ActivityNfcWdVoiceAssistantBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentVoiceIncomingSectionsContainer,
      @NonNull LinearLayout contentVoiceSectionsContainer,
      @NonNull RelativeLayout voiceControlClose, @NonNull TextView voiceControlTitle,
      @NonNull Button voiceDryButton, @NonNull LinearLayout voicePreselectContainer,
      @NonNull Button voiceWashButton, @NonNull Button voiceWashDryButton,
      @NonNull RelativeLayout voicecontainer) {
    this.rootView = rootView;
    this.contentVoiceIncomingSectionsContainer = contentVoiceIncomingSectionsContainer;
    this.contentVoiceSectionsContainer = contentVoiceSectionsContainer;
    this.voiceControlClose = voiceControlClose;
    this.voiceControlTitle = voiceControlTitle;
    this.voiceDryButton = voiceDryButton;
    this.voicePreselectContainer = voicePreselectContainer;
    this.voiceWashButton = voiceWashButton;
    this.voiceWashDryButton = voiceWashDryButton;
    this.voicecontainer = voicecontainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcWdVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcWdVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater uses the parent only to create layout params.
    // Attaching, if asked for, is done by the explicit addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_nfc_wd_voice_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcWdVoiceAssistantBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out of this block with id left at the failed view's ID. Falling
    // through to the return means all nine lookups succeeded.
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

      id = R.id.voice_dry_button;
      Button voiceDryButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceDryButton == null) {
        break missingId;
      }

      id = R.id.voice_preselect_container;
      LinearLayout voicePreselectContainer = ViewBindings.findChildViewById(rootView, id);
      if (voicePreselectContainer == null) {
        break missingId;
      }

      id = R.id.voice_wash_button;
      Button voiceWashButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceWashButton == null) {
        break missingId;
      }

      id = R.id.voice_wash_dry_button;
      Button voiceWashDryButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceWashDryButton == null) {
        break missingId;
      }

      id = R.id.voicecontainer;
      RelativeLayout voicecontainer = ViewBindings.findChildViewById(rootView, id);
      if (voicecontainer == null) {
        break missingId;
      }

      // The cast can throw ClassCastException when bind is handed a tree whose root is not a
      // FrameLayout, even if every child was found.
      return new ActivityNfcWdVoiceAssistantBinding((FrameLayout) rootView,
          contentVoiceIncomingSectionsContainer, contentVoiceSectionsContainer, voiceControlClose,
          voiceControlTitle, voiceDryButton, voicePreselectContainer, voiceWashButton,
          voiceWashDryButton, voicecontainer);
    }
    // For example, a layout lacking the wash button leaves id at R.id.voice_wash_button, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
