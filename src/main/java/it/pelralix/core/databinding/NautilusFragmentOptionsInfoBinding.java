/*
 * Wraps the nautilus_fragment_options_info layout, whose LinearLayout root holds one required
 * child LinearLayout. Both inflate overloads end in bind, which looks the child up by ID and
 * builds the holder only when it exists.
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

public final class NautilusFragmentOptionsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoListContainerLinearLayout;

  private NautilusFragmentOptionsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoListContainerLinearLayout) {
    this.rootView = rootView;
    this.infoListContainerLinearLayout = infoListContainerLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NautilusFragmentOptionsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NautilusFragmentOptionsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given. If attachToParent is set, the view is then added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.nautilus_fragment_options_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NautilusFragmentOptionsInfoBinding bind(@NonNull View rootView) {
    int id = R.id.info_list_container_linearLayout;
    LinearLayout infoListContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
    // With a single required view there is no labelled block: a missing child throws at once,
    // naming the ID in package:id/name form.
    if (infoListContainerLinearLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new NautilusFragmentOptionsInfoBinding((LinearLayout) rootView,
        infoListContainerLinearLayout);
  }
}
