/*
 * Binds the fragment_options_info layout: a LinearLayout root with one required child
 * LinearLayout, infoListContainerLinearLayout. The inflate overloads create the tree and delegate
 * to bind, which builds the object only after the child is found.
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

public final class FragmentOptionsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoListContainerLinearLayout;

  private FragmentOptionsInfoBinding(@NonNull LinearLayout rootView,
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
  public static FragmentOptionsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. Attaching, when
    // asked, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_options_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsInfoBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed: a miss throws directly, naming the id
    // through getResourceName. A root that is not a LinearLayout fails at the cast below.
    int id = R.id.info_list_container_linearLayout;
    LinearLayout infoListContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
    if (infoListContainerLinearLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentOptionsInfoBinding((LinearLayout) rootView, infoListContainerLinearLayout);
  }
}
