/*
 * Binds the nautilus_stats_program_item layout, a LinearLayout root with two AutofitTextView
 * children, cycle and cycleName. Both inflate overloads end in bind, which looks the two children
 * up by id and throws an exception naming the first one that is absent, so a returned binding
 * holds both.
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

public final class NautilusStatsProgramItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitTextView cycle;

  @NonNull
  public final AutofitTextView cycleName;

  private NautilusStatsProgramItemBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView cycle, @NonNull AutofitTextView cycleName) {
    this.rootView = rootView;
    this.cycle = cycle;
    this.cycleName = cycleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NautilusStatsProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NautilusStatsProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added to the parent only when asked, so the returned root is this
    // item's layout and not parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.nautilus_stats_program_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NautilusStatsProgramItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cycle;
      AutofitTextView cycle = ViewBindings.findChildViewById(rootView, id);
      if (cycle == null) {
        break missingId;
      }

      id = R.id.cycle_name;
      AutofitTextView cycleName = ViewBindings.findChildViewById(rootView, id);
      if (cycleName == null) {
        break missingId;
      }

      // Lookups run cycle then cycle_name, so when both are missing the exception names cycle. The
      // cast requires the root to be a LinearLayout.
      return new NautilusStatsProgramItemBinding((LinearLayout) rootView, cycle, cycleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
