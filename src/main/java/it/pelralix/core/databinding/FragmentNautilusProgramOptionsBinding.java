/*
 * Gives the program options fragment typed references to a help text, a title and an options
 * RecyclerView under a LinearLayout root. Both inflate overloads create the root and then delegate
 * to bind. Bind looks up the three children in order and constructs the binding only after all are
 * found. Otherwise it throws, naming the first absent ID.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * ViewBinding class for the fragment_nautilus_program_options.xml layout
 */

public final class FragmentNautilusProgramOptionsBinding implements ViewBinding {

  //*******************************************************************************
  //** Members
  //*******************************************************************************
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required child found by help_needed_textView. Like the other two fields, it is never null in a
   * built binding.
   */
  @NonNull
  public final TextView helpNeededTextView;

  @NonNull
  public final TextView optionsTitle;

  @NonNull
  public final RecyclerView programOptionsRecyclerView;

  //*******************************************************************************
  //** Constructor
  //*******************************************************************************
  private FragmentNautilusProgramOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView helpNeededTextView, @NonNull TextView optionsTitle,
      @NonNull RecyclerView programOptionsRecyclerView) {
    this.rootView = rootView;
    this.helpNeededTextView = helpNeededTextView;
    this.optionsTitle = optionsTitle;
    this.programOptionsRecyclerView = programOptionsRecyclerView;
  }

  //*******************************************************************************
  //** Getters
  //*******************************************************************************
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  //*******************************************************************************
  //** Static methods
  //*******************************************************************************
  @NonNull
  public static FragmentNautilusProgramOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNautilusProgramOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the result is the inflated LinearLayout, while the parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_nautilus_program_options, parent, false);
    // A true flag requires a non-null parent for the addView call below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNautilusProgramOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view
    int id;
    missingId: {
      // The first of three ordered lookups. An absent help text is reported even if later views
      // are absent too.
      id = R.id.help_needed_textView;
      TextView helpNeededTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpNeededTextView == null) {
        break missingId;
      }

      id = R.id.options_title;
      TextView optionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionsTitle == null) {
        break missingId;
      }

      id = R.id.program_options_recyclerView;
      RecyclerView programOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (programOptionsRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new FragmentNautilusProgramOptionsBinding((LinearLayout) rootView, helpNeededTextView,
          optionsTitle, programOptionsRecyclerView);
    }
    // Reached only after a break, so id holds the first absent view's ID, and its name goes into
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
