/*
 * Binds the fragment_drs_advanced_settings layout, which has a single required RecyclerView under
 * a ConstraintLayout root. inflate creates the tree and bind looks up the list. It throws
 * immediately if the list is missing, so no labeled block is needed. Filling the list is left to
 * the caller.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentDrsAdvancedSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDrsAdvancedSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrsAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrsAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drs_advanced_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrsAdvancedSettingsBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerView;
    // The generic lookup casts at assignment, so a view of another class under this id throws
    // ClassCastException.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      // The message carries the id's package:id/name form from getResourceName.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }  

    // The cast requires the layout's root to be a ConstraintLayout.
    return new FragmentDrsAdvancedSettingsBinding((ConstraintLayout) rootView, recyclerView
    );
  }
}
