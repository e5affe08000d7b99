/*
 * Gives typed access to the views of the bianca_chatbot_error_message layout: a card, two autofit
 * texts, a button and an icon, so callers don't repeat ID lookups. Both inflate overloads end in
 * bind, which looks up each child ID under the root and builds the object only if all five are
 * found. If one is absent, bind throws and names the first absent ID. The root must be a
 * LinearLayout, because bind casts it, and the fields never change after construction.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import me.grantland.widget.AutofitTextView;

public final class BiancaChatbotErrorMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final AutofitTextView errorContent;

  @NonNull
  public final AutofitTextView errorTitle;

  @NonNull
  public final Button troubleshootingButton;

  @NonNull
  public final ImageView washerIcon;

  /**
   * Private, so bind is the only path to an instance and every reference passed here has already
   * been checked for null.
   */
  private BiancaChatbotErrorMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView container, @NonNull AutofitTextView errorContent,
      @NonNull AutofitTextView errorTitle, @NonNull Button troubleshootingButton,
      @NonNull ImageView washerIcon) {
    this.rootView = rootView;
    this.container = container;
    this.errorContent = errorContent;
    this.errorTitle = errorTitle;
    this.troubleshootingButton = troubleshootingButton;
    this.washerIcon = washerIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiancaChatbotErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiancaChatbotErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand. The parent still supplies layout
    // parameters, and bind gets the layout's own root, whereas attaching during inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.bianca_chatbot_error_message, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiancaChatbotErrorMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A break leaves this labelled block, skips the return and reaches the throw, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error_content;
      AutofitTextView errorContent = ViewBindings.findChildViewById(rootView, id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.error_title;
      AutofitTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.troubleshooting_button;
      Button troubleshootingButton = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingButton == null) {
        break missingId;
      }

      id = R.id.washer_icon;
      ImageView washerIcon = ViewBindings.findChildViewById(rootView, id);
      if (washerIcon == null) {
        break missingId;
      }

      return new BiancaChatbotErrorMessageBinding((LinearLayout) rootView, container, errorContent,
          errorTitle, troubleshootingButton, washerIcon);
    }
    // getResourceName returns the package-qualified type/entry form, so a missing icon produces a
    // message ending in id/washer_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
