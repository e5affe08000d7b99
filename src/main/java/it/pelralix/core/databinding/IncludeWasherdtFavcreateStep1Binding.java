/*
 * Gives typed access to the include_washerdt_favcreate_step1 layout, whose root is a
 * RelativeLayout holding one EditText and two TextViews. inflate builds the tree and calls bind.
 * bind requires all three children and throws with the first id it cannot find.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeWasherdtFavcreateStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The editable field, and the only non-TextView child this binding holds.
   */
  @NonNull
  public final EditText inputProgramName;

  @NonNull
  public final TextView programEnterTitle;

  @NonNull
  public final TextView programTitle;

  /**
   * Private, so instances come only from bind after all three views were found.
   */
  private IncludeWasherdtFavcreateStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText inputProgramName, @NonNull TextView programEnterTitle,
      @NonNull TextView programTitle) {
    this.rootView = rootView;
    this.inputProgramName = inputProgramName;
    this.programEnterTitle = programEnterTitle;
    this.programTitle = programTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWasherdtFavcreateStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWasherdtFavcreateStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Attaching needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_washerdt_favcreate_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWasherdtFavcreateStep1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id naming the view that failed, and the code after the block reports it.
    missingId: {
      id = R.id.input_program_name;
      EditText inputProgramName = ViewBindings.findChildViewById(rootView, id);
      if (inputProgramName == null) {
        // If input_program_name is missing, the later two lookups never run and only this id is
        // reported.
        break missingId;
      }

      id = R.id.program_enter_title;
      TextView programEnterTitle = ViewBindings.findChildViewById(rootView, id);
      if (programEnterTitle == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new IncludeWasherdtFavcreateStep1Binding((RelativeLayout) rootView, inputProgramName,
          programEnterTitle, programTitle);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
