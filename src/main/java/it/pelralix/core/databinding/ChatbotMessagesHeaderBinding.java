/*
 * Binds the chatbot_messages_header layout, a LinearLayout root with one required AutofitTextView,
 * assistant_label. inflate builds the tree, and bind looks the label up. bind throws a
 * NullPointerException with the resource name when the label is missing.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import me.grantland.widget.AutofitTextView;

/**
 * A view binding for layout {@code chatbot_messages_header.xml}.
 */
public final class ChatbotMessagesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The assistant_label element must be an AutofitTextView or a subclass, since the lookup result
   * is cast to this type on assignment.
   */
  @NonNull
  public final AutofitTextView assistantLabel;

  private ChatbotMessagesHeaderBinding(@NonNull final LinearLayout rootView,
      @NonNull final AutofitTextView assistantLabel) {
    this.rootView = rootView;
    this.assistantLabel = assistantLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotMessagesHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbotMessagesHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent gives layout params only. Attaching goes through addView, which needs a non-null
    // parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.chatbot_messages_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbotMessagesHeaderBinding bind(@NonNull final View rootView) {
    final AutofitTextView assistantLabel;
    int id_assistantLabel = R.id.assistant_label;
    assistantLabel = ViewBindings.findChildViewById(rootView, id_assistantLabel);

    if (assistantLabel == null) {
      String missingId = rootView.getResources().getResourceName(id_assistantLabel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    // The cast throws a ClassCastException for any root that is not a LinearLayout.
    return new ChatbotMessagesHeaderBinding((LinearLayout) rootView, assistantLabel);
  }
}
