/*
 * Holds typed references to the views of the activity_nfc_create_program layout. These are an app
 * bar and toolbar, save, close and name-selection buttons, a name entry block with title and
 * input, and several section and parameter containers. Both inflate overloads produce the tree and
 * pass it to bind, which resolves twelve ids in a fixed order and constructs the holder only when
 * all are found. No include is bound here, so every field is a plain view reference.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public final class ActivityNfcCreateProgramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button cellCreateProgramSave;

  /**
   * A custom view type assigned from the generic lookup, so a view of another class under that id
   * fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final CandyButtonWithIcon programCreateClose;

  @NonNull
  public final RelativeLayout programCreateParamsContainer;

  @NonNull
  public final LinearLayout programCreateParamsEnterName;

  @NonNull
  public final EditText programCreateParamsEnterNameInput;

  @NonNull
  public final TextView programCreateParamsEnterNameTitle;

  @NonNull
  public final LinearLayout programSectionsContainer;

  @NonNull
  public final LinearLayout programSectionsIncomingContainer;

  @NonNull
  public final RelativeLayout programSectionsParameterContainer;

  /**
   * Named after the id proram_create_select_name; renaming that id in the layout requires changing
   * the constant used in bind.
   */
  @NonNull
  public final Button proramCreateSelectName;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNfcCreateProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button cellCreateProgramSave,
      @NonNull CandyButtonWithIcon programCreateClose,
      @NonNull RelativeLayout programCreateParamsContainer,
      @NonNull LinearLayout programCreateParamsEnterName,
      @NonNull EditText programCreateParamsEnterNameInput,
      @NonNull TextView programCreateParamsEnterNameTitle,
      @NonNull LinearLayout programSectionsContainer,
      @NonNull LinearLayout programSectionsIncomingContainer,
      @NonNull RelativeLayout programSectionsParameterContainer,
      @NonNull Button proramCreateSelectName, @NonNull Toolbar toolbar) {
    // Every field is final and assigned once here; the constructor is private, so bind is the only
    // way to obtain an instance.
    this.rootView = rootView;
    this.appbar = appbar;
    this.cellCreateProgramSave = cellCreateProgramSave;
    this.programCreateClose = programCreateClose;
    this.programCreateParamsContainer = programCreateParamsContainer;
    this.programCreateParamsEnterName = programCreateParamsEnterName;
    this.programCreateParamsEnterNameInput = programCreateParamsEnterNameInput;
    this.programCreateParamsEnterNameTitle = programCreateParamsEnterNameTitle;
    this.programSectionsContainer = programSectionsContainer;
    this.programSectionsIncomingContainer = programSectionsIncomingContainer;
    this.programSectionsParameterContainer = programSectionsParameterContainer;
    this.proramCreateSelectName = proramCreateSelectName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcCreateProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: nothing is attached and no parent layout
    // parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcCreateProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false keeps the inflater from adding the root, so the view
    // is added at most once, below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nfc_create_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcCreateProgramBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // id is reassigned before each of the twelve lookups, so after a break it names the first
    // missing view. Checks run from appbar to toolbar, so if only toolbar were absent, all eleven
    // earlier views would be found before failing.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cell_create_program_save;
      Button cellCreateProgramSave = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramSave == null) {
        break missingId;
      }

      id = R.id.program_create_close;
      CandyButtonWithIcon programCreateClose = ViewBindings.findChildViewById(rootView, id);
      if (programCreateClose == null) {
        break missingId;
      }

      id = R.id.program_create_params_container;
      RelativeLayout programCreateParamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (programCreateParamsContainer == null) {
        break missingId;
      }

      id = R.id.program_create_params_enter_name;
      LinearLayout programCreateParamsEnterName = ViewBindings.findChildViewById(rootView, id);
      if (programCreateParamsEnterName == null) {
        break missingId;
      }

      id = R.id.program_create_params_enter_name_input;
      // Found by its own id anywhere below the root, independently of whether
      // programCreateParamsEnterName contains it.
      EditText programCreateParamsEnterNameInput = ViewBindings.findChildViewById(rootView, id);
      if (programCreateParamsEnterNameInput == null) {
        break missingId;
      }

      id = R.id.program_create_params_enter_name_title;
      TextView programCreateParamsEnterNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (programCreateParamsEnterNameTitle == null) {
        break missingId;
      }

      id = R.id.program_sections_container;
      LinearLayout programSectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (programSectionsContainer == null) {
        break missingId;
      }

      id = R.id.program_sections_incoming_container;
      LinearLayout programSectionsIncomingContainer = ViewBindings.findChildViewById(rootView, id);
      if (programSectionsIncomingContainer == null) {
        break missingId;
      }

      id = R.id.program_sections_parameter_container;
      RelativeLayout programSectionsParameterContainer = ViewBindings.findChildViewById(rootView, id);
      if (programSectionsParameterContainer == null) {
        break missingId;
      }

      id = R.id.proram_create_select_name;
      Button proramCreateSelectName = ViewBindings.findChildViewById(rootView, id);
      if (proramCreateSelectName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups pass, so a wrong root type
      // surfaces as ClassCastException here.
      return new ActivityNfcCreateProgramBinding((RelativeLayout) rootView, appbar,
          cellCreateProgramSave, programCreateClose, programCreateParamsContainer,
          programCreateParamsEnterName, programCreateParamsEnterNameInput,
          programCreateParamsEnterNameTitle, programSectionsContainer,
          programSectionsIncomingContainer, programSectionsParameterContainer,
          proramCreateSelectName, toolbar);
    }
    // getResourceName converts the numeric id to its package:type/entry form, so the message names
    // the view, e.g. ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
