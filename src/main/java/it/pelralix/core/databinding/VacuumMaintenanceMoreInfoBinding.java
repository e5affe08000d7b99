/*
 * Binds the vacuum_maintenance_more_info layout, a RelativeLayout carrying one TextView with id
 * more_info_text_view. The inflate overloads build the tree and pass it to bind. bind resolves
 * that TextView, wraps it together with the root, and throws with the resource name if the
 * TextView is absent.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class VacuumMaintenanceMoreInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView moreInfoTextView;

  private VacuumMaintenanceMoreInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView moreInfoTextView) {
    this.rootView = rootView;
    this.moreInfoTextView = moreInfoTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VacuumMaintenanceMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VacuumMaintenanceMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes LayoutParams during inflation but is joined only through addView, and
    // only when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.vacuum_maintenance_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VacuumMaintenanceMoreInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If the TextView lookup returns null, control skips the constructor and falls through to the
    // exception with id still set to more_info_text_view.
    missingId: {
      id = R.id.more_info_text_view;
      TextView moreInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoTextView == null) {
        break missingId;
      }

      // Succeeds only for a RelativeLayout root; a root of another type throws ClassCastException
      // here, after the child was already found.
      return new VacuumMaintenanceMoreInfoBinding((RelativeLayout) rootView, moreInfoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
