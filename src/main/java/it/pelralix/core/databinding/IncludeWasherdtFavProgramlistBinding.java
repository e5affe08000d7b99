/*
 * Gives typed access to the include_washerdt_fav_programlist layout, whose root is a LinearLayout.
 * It holds two buttons, a RecyclerView, a Spinner with its TextView, and an optional
 * editbuttoncontainer. inflate builds the tree and calls bind. bind looks up each view in order
 * and throws with the first missing required id. editbuttoncontainer is the one view whose absence
 * is accepted, leaving its field null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeWasherdtFavProgramlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createNewButton;

  @NonNull
  public final Button editButton;

  /**
   * May be null. It is the only view in this binding whose absence bind accepts.
   */
  @Nullable
  public final LinearLayout editbuttoncontainer;

  @NonNull
  public final RecyclerView programsList;

  @NonNull
  public final Spinner selectCatergorySpinner;

  @NonNull
  public final TextView selectCatergoryText;

  private IncludeWasherdtFavProgramlistBinding(@NonNull LinearLayout rootView,
      @NonNull Button createNewButton, @NonNull Button editButton,
      @Nullable LinearLayout editbuttoncontainer, @NonNull RecyclerView programsList,
      @NonNull Spinner selectCatergorySpinner, @NonNull TextView selectCatergoryText) {
    this.rootView = rootView;
    this.createNewButton = createNewButton;
    this.editButton = editButton;
    this.editbuttoncontainer = editbuttoncontainer;
    this.programsList = programsList;
    this.selectCatergorySpinner = selectCatergorySpinner;
    this.selectCatergoryText = selectCatergoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWasherdtFavProgramlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWasherdtFavProgramlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. attachToParent true needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.include_washerdt_fav_programlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWasherdtFavProgramlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the view that failed, which the code after the block reports.
    missingId: {
      id = R.id.create_new_button;
      Button createNewButton = ViewBindings.findChildViewById(rootView, id);
      if (createNewButton == null) {
        // Lookups stop at the first gap: a missing create_new_button is reported even if
        // edit_button is missing too.
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // The id is overwritten here, but since no break follows this lookup it never reaches the
      // error message.
      id = R.id.editbuttoncontainer;
      // No null check. If editbuttoncontainer is absent but programs_list and the rest are
      // present, bind succeeds with that field null.
      LinearLayout editbuttoncontainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.programs_list;
      RecyclerView programsList = ViewBindings.findChildViewById(rootView, id);
      if (programsList == null) {
        break missingId;
      }

      id = R.id.select_catergory_spinner;
      Spinner selectCatergorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectCatergorySpinner == null) {
        break missingId;
      }

      id = R.id.select_catergory_text;
      TextView selectCatergoryText = ViewBindings.findChildViewById(rootView, id);
      if (selectCatergoryText == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new IncludeWasherdtFavProgramlistBinding((LinearLayout) rootView, createNewButton,
          editButton, editbuttoncontainer, programsList, selectCatergorySpinner,
          selectCatergoryText);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
