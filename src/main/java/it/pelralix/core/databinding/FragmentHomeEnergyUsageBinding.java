/*
 * Binds the energy usage layout, a FrameLayout root with one required list, rv_appliances. inflate
 * builds R.layout.fragment_home_energy_usage and calls bind, which finds the list and constructs
 * the binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentHomeEnergyUsageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAppliances;

  /**
   * Private; only bind constructs it, after checking rvAppliances for null.
   */
  private FragmentHomeEnergyUsageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvAppliances) {
    this.rootView = rootView;
    this.rvAppliances = rvAppliances;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeEnergyUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeEnergyUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_energy_usage, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeEnergyUsageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Same id name as the list in the home layout, but it is searched for only below this root,
      // so the two layouts do not interfere.
      id = R.id.rv_appliances;
      RecyclerView rvAppliances = ViewBindings.findChildViewById(rootView, id);
      if (rvAppliances == null) {
        break missingId;
      }

      return new FragmentHomeEnergyUsageBinding((FrameLayout) rootView, rvAppliances);
    }
    // rv_appliances is the only id that can reach here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
