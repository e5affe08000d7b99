/*
 * View binding for fragment_td_programs that holds the root RelativeLayout and four required child
 * views. Both inflate overloads inflate without attaching, add the view to the parent themselves
 * if asked, and then hand it to bind. bind looks up each id in turn and builds the binding only
 * when all four views are found. The first id with no matching view is turned into its resource
 * name and reported in a NullPointerException.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.pelralix.core.R;

public final class FragmentTdProgramsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton programsAddProgram;

  @NonNull
  public final ListView programsList;

  @NonNull
  public final TextView programsSynchWasherText;

  @NonNull
  public final RelativeLayout progrmasSynchWasher;

  private FragmentTdProgramsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton programsAddProgram, @NonNull ListView programsList,
      @NonNull TextView programsSynchWasherText, @NonNull RelativeLayout progrmasSynchWasher) {
    this.rootView = rootView;
    this.programsAddProgram = programsAddProgram;
    this.programsList = programsList;
    this.programsSynchWasherText = programsSynchWasherText;
    this.progrmasSynchWasher = progrmasSynchWasher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTdProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTdProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs in order to cast it. With attachToParent true, parent must be non-null, since addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.fragment_td_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTdProgramsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after any break it still holds the id of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.programs_add_program;
      FloatingActionButton programsAddProgram = ViewBindings.findChildViewById(rootView, id);
      if (programsAddProgram == null) {
        // Stops at the first missing view; the lookups after it are not attempted.
        break missingId;
      }

      id = R.id.programs_list;
      ListView programsList = ViewBindings.findChildViewById(rootView, id);
      if (programsList == null) {
        break missingId;
      }

      id = R.id.programs_synch_washer_text;
      TextView programsSynchWasherText = ViewBindings.findChildViewById(rootView, id);
      if (programsSynchWasherText == null) {
        break missingId;
      }

      id = R.id.progrmas_synch_washer;
      RelativeLayout progrmasSynchWasher = ViewBindings.findChildViewById(rootView, id);
      if (progrmasSynchWasher == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; bind on any other view type throws ClassCastException
      // here, after all four lookups have succeeded.
      return new FragmentTdProgramsBinding((RelativeLayout) rootView, programsAddProgram,
          programsList, programsSynchWasherText, progrmasSynchWasher);
    }
    // Example: if programs_list is absent, id still equals R.id.programs_list, and the message
    // ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
