/*
 * Wraps the voice_command_feedback layout, a RelativeLayout holding an icon ImageView and a text
 * TextView. bind looks up the icon, then the text, and returns the holder only when both are
 * present. Otherwise it throws a NullPointerException naming the first absent id. The inflate
 * overloads create the tree, optionally add it to a parent, and pass it to bind.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class VoiceCommandFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commandFeedbackIcon;

  @NonNull
  public final TextView commandFeedbackText;

  /**
   * Private, so the only instances are those bind builds after both lookups succeed.
   */
  private VoiceCommandFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commandFeedbackIcon, @NonNull TextView commandFeedbackText) {
    this.rootView = rootView;
    this.commandFeedbackIcon = commandFeedbackIcon;
    this.commandFeedbackText = commandFeedbackText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceCommandFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceCommandFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives root params that fit the parent while
    // keeping root as the RelativeLayout; with attachToParent true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.voice_command_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceCommandFeedbackBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    missingId: {
      // The icon is checked first; if icon and text are both missing, the message names the icon.
      id = R.id.command_feedback_icon;
      ImageView commandFeedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (commandFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.command_feedback_text;
      TextView commandFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (commandFeedbackText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new VoiceCommandFeedbackBinding((RelativeLayout) rootView, commandFeedbackIcon,
          commandFeedbackText);
    }
    // Reached only through a break; the message carries the readable resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
