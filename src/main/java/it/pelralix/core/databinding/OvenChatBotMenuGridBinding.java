/*
 * Binds the oven_chat_bot_menu_grid layout, whose root is a NestedScrollView holding a
 * RecyclerView. inflate builds the tree and passes its root to bind, which needs only one lookup
 * because the root doubles as the gridMenuGridView field.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class OvenChatBotMenuGridBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView, so this field and getRoot() are interchangeable.
   */
  @NonNull
  public final NestedScrollView gridMenuGridView;

  @NonNull
  public final RecyclerView shortcutRecycle;

  private OvenChatBotMenuGridBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView gridMenuGridView, @NonNull RecyclerView shortcutRecycle) {
    this.rootView = rootView;
    this.gridMenuGridView = gridMenuGridView;
    this.shortcutRecycle = shortcutRecycle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenChatBotMenuGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenChatBotMenuGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oven_chat_bot_menu_grid, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenChatBotMenuGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used directly because findChildViewById searches only inside the root's
      // children, never the root itself. The cast throws ClassCastException if the root is not a
      // NestedScrollView.
      NestedScrollView gridMenuGridView = (NestedScrollView) rootView;

      id = R.id.shortcut_recycle;
      // This is the only lookup that can fail, so any missing-view message from this class names
      // shortcut_recycle.
      RecyclerView shortcutRecycle = ViewBindings.findChildViewById(rootView, id);
      if (shortcutRecycle == null) {
        break missingId;
      }

      return new OvenChatBotMenuGridBinding((NestedScrollView) rootView, gridMenuGridView,
          shortcutRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
