/*
 * Gives typed access to the include_washerdt_favcreate_step2 layout, whose root is a
 * RelativeLayout holding a GridView, a LinearLayout header and two TextViews. inflate builds the
 * tree and hands the root to bind. bind requires all four children, checked in a fixed order. It
 * throws with the first id it cannot find.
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

public final class IncludeWasherdtFavcreateStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView availableProgramsList;

  /**
   * Required here. bind throws when header is absent rather than leaving this field null.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final TextView selectProgram;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private IncludeWasherdtFavcreateStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull GridView availableProgramsList, @NonNull LinearLayout header,
      @NonNull TextView programTitle, @NonNull TextView selectProgram) {
    this.rootView = rootView;
    this.availableProgramsList = availableProgramsList;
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
  public static IncludeWasherdtFavcreateStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWasherdtFavcreateStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.include_washerdt_favcreate_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWasherdtFavcreateStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the failing view's id for the message after the block.
    missingId: {
      id = R.id.available_programs_list;
      GridView availableProgramsList = ViewBindings.findChildViewById(rootView, id);
      if (availableProgramsList == null) {
        // The first check. If available_programs_list is missing, header and the later ids are
        // never searched.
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

      // Reached only once all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new IncludeWasherdtFavcreateStep2Binding((RelativeLayout) rootView,
          availableProgramsList, header, programTitle, selectProgram);
    }
    // Converts the failing id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
