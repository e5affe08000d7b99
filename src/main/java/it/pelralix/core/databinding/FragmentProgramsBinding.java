/*
 * Binds the programs list screen, a RelativeLayout holding a ListView and a Material
 * FloatingActionButton for adding entries. The inflate overloads build the layout and call bind,
 * which requires both views and throws if either is absent, so a returned binding has both fields
 * set.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.pelralix.core.R;

public final class FragmentProgramsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from the Material Components library, so the layout must use that class for this ID, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton programsAddProgram;

  @NonNull
  public final ListView programsList;

  private FragmentProgramsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton programsAddProgram, @NonNull ListView programsList) {
    this.rootView = rootView;
    this.programsAddProgram = programsAddProgram;
    this.programsList = programsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only on request. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramsBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up, so after a break the error names the missing view.
    int id;
    missingId: {
      id = R.id.programs_add_program;
      FloatingActionButton programsAddProgram = ViewBindings.findChildViewById(rootView, id);
      if (programsAddProgram == null) {
        break missingId;
      }

      id = R.id.programs_list;
      ListView programsList = ViewBindings.findChildViewById(rootView, id);
      if (programsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a RelativeLayout.
      return new FragmentProgramsBinding((RelativeLayout) rootView, programsAddProgram,
          programsList);
    }
    // For example, a layout without programs_list yields a message ending in id/programs_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
