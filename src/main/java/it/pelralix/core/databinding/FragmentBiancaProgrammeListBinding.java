/*
 * Binds the single ListView of the fragment_bianca_programme_list layout. inflate builds the
 * layout, and bind performs the one required lookup.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentBiancaProgrammeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView programmeListview;

  private FragmentBiancaProgrammeListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView programmeListview) {
    this.rootView = rootView;
    this.programmeListview = programmeListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiancaProgrammeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiancaProgrammeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here, and attaching happens in the next step. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_bianca_programme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiancaProgrammeListBinding bind(@NonNull View rootView) {
    // With only one view to find, this uses a plain check with an immediate throw instead of a
    // labelled block. The message names programme_listview when it is absent.
    int id = R.id.programme_listview;
    ListView programmeListview = ViewBindings.findChildViewById(rootView, id);
    if (programmeListview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // Reached only after the ListView is found. The root must be a LinearLayout, or this cast
    // throws a ClassCastException.
    return new FragmentBiancaProgrammeListBinding((LinearLayout) rootView, programmeListview);
  }
}
