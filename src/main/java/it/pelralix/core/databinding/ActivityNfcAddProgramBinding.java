/*
 * Binds the activity_nfc_add_program layout under a RelativeLayout root: a ListView, a
 * CandyButtonWithIcon close button and two text views. inflate creates the tree and passes its
 * root to bind. bind requires all four views and fails with the name of the first one it cannot
 * find. A binding that is returned therefore exposes every view as non-null.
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

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public final class ActivityNfcAddProgramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView availableProgramsList;

  @NonNull
  public final CandyButtonWithIcon closebutton;

  @NonNull
  public final TextView nomoreprogram;

  @NonNull
  public final TextView sectionTitle;

  private ActivityNfcAddProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView availableProgramsList, @NonNull CandyButtonWithIcon closebutton,
      @NonNull TextView nomoreprogram, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.availableProgramsList = availableProgramsList;
    this.closebutton = closebutton;
    this.nomoreprogram = nomoreprogram;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcAddProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcAddProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for the root's layout params. Adding the root to it is done
    // separately and only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_nfc_add_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcAddProgramBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; its id is reported below.
    int id;
    // The views are checked in the order the fields are declared. If available_programs_list is
    // missing, id still holds R.id.available_programs_list when the break leaves the block, so
    // that id is reported.
    missingId: {
      id = R.id.available_programs_list;
      ListView availableProgramsList = ViewBindings.findChildViewById(rootView, id);
      if (availableProgramsList == null) {
        break missingId;
      }

      id = R.id.closebutton;
      CandyButtonWithIcon closebutton = ViewBindings.findChildViewById(rootView, id);
      if (closebutton == null) {
        break missingId;
      }

      id = R.id.nomoreprogram;
      TextView nomoreprogram = ViewBindings.findChildViewById(rootView, id);
      if (nomoreprogram == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other view type throws ClassCastException here.
      return new ActivityNfcAddProgramBinding((RelativeLayout) rootView, availableProgramsList,
          closebutton, nomoreprogram, sectionTitle);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
