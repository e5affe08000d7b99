/*
 * Binds the chatbot_grid_item layout: a LinearLayout root with a required ImageView and an
 * AutofitTextView from the me.grantland.widget library. Both inflate overloads hand the inflated
 * root to bind. bind resolves the image view before the text view and throws a
 * NullPointerException naming the first missing id. A returned binding therefore has both views
 * non-null and fixed for its lifetime.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import me.grantland.widget.AutofitTextView;

/**
 * A view binding for layout {@code chatbot_grid_item.xml}.
 */
public final class ChatbotGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @SuppressWarnings("unused")
  @NonNull
  public final ImageView chatbotGridItemImageView;

  /**
   * Typed as AutofitTextView, so the chatbot_grid_item_textView element must be that class or a
   * subclass. Any other view class makes bind throw a ClassCastException when the lookup result is
   * assigned.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final AutofitTextView chatbotGridItemTextView;

  private ChatbotGridItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView chatbotGridItemImageView,
      @NonNull final AutofitTextView chatbotGridItemTextView) {
    this.rootView = rootView;
    this.chatbotGridItemImageView = chatbotGridItemImageView;
    this.chatbotGridItemTextView = chatbotGridItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotGridItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places getRoot in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbotGridItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView below, so parent must
    // be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.chatbot_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbotGridItemBinding bind(@NonNull final View rootView) {
    final ImageView chatbotGridItemImageView;
    int id_chatbotGridItemImageView = R.id.chatbot_grid_item_imageView;
    chatbotGridItemImageView = ViewBindings.findChildViewById(rootView, id_chatbotGridItemImageView);

    if (chatbotGridItemImageView == null) {
      String missingId = rootView.getResources().getResourceName(id_chatbotGridItemImageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    final AutofitTextView chatbotGridItemTextView;
    int id_chatbotGridItemTextView = R.id.chatbot_grid_item_textView;
    chatbotGridItemTextView = ViewBindings.findChildViewById(rootView, id_chatbotGridItemTextView);

    if (chatbotGridItemTextView == null) {
      String missingId = rootView.getResources().getResourceName(id_chatbotGridItemTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    // The LinearLayout cast runs after both lookups succeed and throws a ClassCastException for
    // any other root type.
    return new ChatbotGridItemBinding((LinearLayout) rootView, chatbotGridItemImageView, chatbotGridItemTextView);
  }
}
