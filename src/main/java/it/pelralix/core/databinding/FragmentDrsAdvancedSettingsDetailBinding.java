/*
 * Binds the fragment_drs_advanced_settings_detail layout: a ConstraintLayout root holding one
 * required RecyclerView. inflate produces the tree and bind resolves the list, throwing at once if
 * it is absent. The list uses the same id name as in the non-detail settings binding, but each
 * lookup searches only the tree it is given.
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

public final class FragmentDrsAdvancedSettingsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDrsAdvancedSettingsDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDrsAdvancedSettingsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Omitting the parent means the root's layout_ attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrsAdvancedSettingsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; if attachToParent is true it is added below, which
    // fails when parent is null.
    View root = inflater.inflate(R.layout.fragment_drs_advanced_settings_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrsAdvancedSettingsDetailBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerView;
    // The search covers only rootView's own tree, so this id is matched against this layout's list
    // alone.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      // getResourceName gives the package:id/name form used in the message.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }  

    // Requires the inflated root to be a ConstraintLayout, or the cast throws ClassCastException.
    return new FragmentDrsAdvancedSettingsDetailBinding((ConstraintLayout) rootView, recyclerView
    );
  }
}
