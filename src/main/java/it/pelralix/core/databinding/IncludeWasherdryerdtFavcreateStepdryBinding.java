/*
 * Holds typed references to the required children of the include_washerdryerdt_favcreate_stepdry
 * layout, whose root is a RelativeLayout: a GridView, a header and two text views. inflate
 * inflates the layout without attaching, adds it to the parent if asked, and passes the root to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when all four
 * are found, otherwise it throws with the first missing view's resource name.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeWasherdryerdtFavcreateStepdryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView availableDryList;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final TextView selectProgram;

  private IncludeWasherdryerdtFavcreateStepdryBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView availableDryList, @NonNull LinearLayout header,
      @NonNull TextView programTitle, @NonNull TextView selectProgram) {
    this.rootView = rootView;
    this.availableDryList = availableDryList;
    this.header = header;
    this.programTitle = programTitle;
    this.selectProgram = selectProgram;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWasherdryerdtFavcreateStepdryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params, so the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWasherdryerdtFavcreateStepdryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always turned off and done by hand below, so the parent only supplies layout
    // params and bind gets the same root either way.
    View root = inflater.inflate(R.layout.include_washerdryerdt_favcreate_stepdry, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWasherdryerdtFavcreateStepdryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so that a break leaves it holding the id that was not
    // found.
    missingId: {
      id = R.id.available_dry_list;
      // The generic lookup casts on assignment, so a view with this id that is not a GridView
      // throws ClassCastException.
      GridView availableDryList = ViewBindings.findChildViewById(rootView, id);
      if (availableDryList == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.select_program;
      TextView selectProgram = ViewBindings.findChildViewById(rootView, id);
      if (selectProgram == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new IncludeWasherdryerdtFavcreateStepdryBinding((RelativeLayout) rootView,
          availableDryList, header, programTitle, selectProgram);
    }
    // getResourceName turns the id into package:type/entry form, for example ending in
    // id/select_program, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
