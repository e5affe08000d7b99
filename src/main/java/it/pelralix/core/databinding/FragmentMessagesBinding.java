/*
 * Gives the messages fragment typed access to its list and to its top-level container. Inflation
 * only creates the root view and passes it to bind. Bind looks up the list by ID and reuses the
 * root itself as the container instead of searching for it. Only the list lookup can fail, and
 * that failure throws with the list's resource name.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * ViewBinding class for the fragment_messages.xml layout
 */

public final class FragmentMessagesBinding implements ViewBinding {

  //*******************************************************************************
  //** Members
  //*******************************************************************************
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView errorFragmentMessageTable;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it. No separate child
   * lookup is done for it.
   */
  @NonNull
  public final RelativeLayout maincontainer;


  //*******************************************************************************
  //** Constructor
  //*******************************************************************************
  private FragmentMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView errorFragmentMessageTable, @NonNull RelativeLayout maincontainer) {
    this.rootView = rootView;
    this.errorFragmentMessageTable = errorFragmentMessageTable;
    this.maincontainer = maincontainer;
  }

  //*******************************************************************************
  //** Getters
  //*******************************************************************************
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  //*******************************************************************************
  //** Static methods
  //*******************************************************************************
  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so no parent layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the new root rather than the parent, then attaches below
    // if asked. A true attach flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view
    int id;
    missingId: {
      // The only lookup that can fail. The root-level container cannot be absent once a root is
      // given.
      id = R.id.error_fragment_message_table;
      ListView errorFragmentMessageTable = ViewBindings.findChildViewById(rootView, id);
      if (errorFragmentMessageTable == null) {
        break missingId;
      }

      // The root is taken as the container directly, so the container is not searched for among
      // the root's children. The cast throws ClassCastException for a non-RelativeLayout root.
      RelativeLayout maincontainer = (RelativeLayout) rootView;

      // The same RelativeLayout is passed twice, as the root and as maincontainer.
      return new FragmentMessagesBinding((RelativeLayout) rootView, errorFragmentMessageTable,
          maincontainer);
    }
    // Only a failed list lookup reaches this point. The NullPointerException names that list's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
