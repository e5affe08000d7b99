/*
 * Gives typed access to the five views of the bianca_chatbot_message layout: a card, a text, a
 * spacer and two icons. inflate creates the hierarchy and hands it to bind. bind checks each ID in
 * a fixed order and either returns a complete binding or throws for the first ID that cannot be
 * found. The root is cast to LinearLayout, so the layout's top element must be one.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class BiancaChatbotMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView content;

  @NonNull
  public final View space;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final ImageView washerIcon;

  /**
   * Every argument arrives from bind after a null check, so the non-null field annotations hold.
   */
  private BiancaChatbotMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView container, @NonNull TextView content, @NonNull View space,
      @NonNull ImageView userIcon, @NonNull ImageView washerIcon) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.space = space;
    this.userIcon = userIcon;
    this.washerIcon = washerIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiancaChatbotMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiancaChatbotMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value equal to the layout root, which
    // bind needs; the parent only provides layout parameters here.
    View root = inflater.inflate(R.layout.bianca_chatbot_message, parent, false);
    // Passing true together with a null parent would fail on addView, so callers that attach must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiancaChatbotMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The lookups run in field order. For example, if both content and space were absent, the
    // message would name content because it is checked first.
    missingId: {
      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.washer_icon;
      ImageView washerIcon = ViewBindings.findChildViewById(rootView, id);
      if (washerIcon == null) {
        break missingId;
      }

      // This return is the only normal exit from the block; reaching the lines after it means some
      // lookup broke out.
      return new BiancaChatbotMessageBinding((LinearLayout) rootView, container, content, space,
          userIcon, washerIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
