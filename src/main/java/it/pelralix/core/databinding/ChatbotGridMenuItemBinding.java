/*
 * Binds the chatbot_grid_menu_item layout, whose root is an AbGridViewItem, holding a required
 * ImageView menu_icon and TextView menu_label. bind finds the icon first and the label second,
 * throwing a NullPointerException that names the first missing id. It then casts the root and
 * builds the binding. getRoot returns the root typed as AbGridViewItem, so callers need no cast of
 * their own.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.widget.AbGridViewItem;

/**
 * A view binding for layout {@code chatbot_grid_menu_item.xml}.
 */
public final class ChatbotGridMenuItemBinding implements ViewBinding {
  @NonNull
  private final AbGridViewItem rootView;

  @SuppressWarnings("unused")
  @NonNull
  public final ImageView menuIcon;

  @SuppressWarnings("unused")
  @NonNull
  public final TextView menuLabel;

  private ChatbotGridMenuItemBinding(@NonNull final AbGridViewItem rootView,
      @NonNull final ImageView menuIcon, @NonNull final TextView menuLabel) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuLabel = menuLabel;
  }

  @Override
  @NonNull
  public AbGridViewItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotGridMenuItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Null parent and no attaching: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbotGridMenuItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent provides layout params only. addView does the attaching and needs a non-null parent
    // when attachToParent is true.
    final View root = inflater.inflate(R.layout.chatbot_grid_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbotGridMenuItemBinding bind(@NonNull final View rootView) {
    final ImageView menuIcon;
    int id_menuIcon = R.id.menu_icon;
    menuIcon = ViewBindings.findChildViewById(rootView, id_menuIcon);

    if (menuIcon == null) {
      String missingId = rootView.getResources().getResourceName(id_menuIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    final TextView menuLabel;
    int id_menuLabel = R.id.menu_label;
    menuLabel = ViewBindings.findChildViewById(rootView, id_menuLabel);

    if (menuLabel == null) {
      String missingId = rootView.getResources().getResourceName(id_menuLabel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    // The root must be an AbGridViewItem, or this cast throws a ClassCastException.
    return new ChatbotGridMenuItemBinding((AbGridViewItem) rootView, menuIcon, menuLabel);
  }
}
