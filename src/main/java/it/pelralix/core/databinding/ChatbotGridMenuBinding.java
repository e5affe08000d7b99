/*
 * Wraps the chatbot_grid_menu layout, whose root is itself a GridView, so there are no child views
 * to look up. bind only checks rootView for null and casts it, and that one view serves as both
 * root and field.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

/**
 * A view binding for layout {@code chatbot_grid_menu.xml}.
 */
public final class ChatbotGridMenuBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @SuppressWarnings("unused")
  @NonNull
  public final GridView gridMenuGridView;

  private ChatbotGridMenuBinding(@NonNull final GridView rootView,
      @NonNull final GridView gridMenuGridView) {
    this.rootView = rootView;
    this.gridMenuGridView = gridMenuGridView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotGridMenuBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbotGridMenuBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params only. addView does the attaching, so attachToParent true needs
    // a non-null parent.
    final View root = inflater.inflate(R.layout.chatbot_grid_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbotGridMenuBinding bind(@NonNull final View rootView) {
    // A null rootView raises a NullPointerException carrying the parameter name, before any cast
    // is tried.
    if (rootView == null) {
      NullPointerException npe = new NullPointerException("rootView");
      throw npe;
    }

    // Throws a ClassCastException unless the root is a GridView. The same object becomes both the
    // field and the root, so getRoot and gridMenuGridView return one view.
    GridView gridMenuGridView = (GridView) rootView;
    return new ChatbotGridMenuBinding((GridView) rootView, gridMenuGridView);
  }
}
