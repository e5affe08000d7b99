/*
 * Binds the oven_program_list_view layout, a ConstraintLayout root that holds a ListView and a
 * TextView. inflate creates the tree and passes it to bind. bind finds both views and builds the
 * binding, or throws a NullPointerException naming the one it could not find.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class OvenProgramListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView ovenListview;

  @NonNull
  public final TextView ovenProgramNoticeTextView;

  /**
   * Both views arrive already found by bind, so the final fields are never null.
   */
  private OvenProgramListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView ovenListview, @NonNull TextView ovenProgramNoticeTextView) {
    this.rootView = rootView;
    this.ovenListview = ovenListview;
    this.ovenProgramNoticeTextView = ovenProgramNoticeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenProgramListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenProgramListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned object is the layout root. parent, if given,
    // still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.oven_program_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenProgramListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ovenListview is checked first, so when both views are absent only oven_listview appears in
    // the exception.
    missingId: {
      id = R.id.oven_listview;
      ListView ovenListview = ViewBindings.findChildViewById(rootView, id);
      if (ovenListview == null) {
        break missingId;
      }

      id = R.id.oven_program_notice_text_view;
      TextView ovenProgramNoticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ovenProgramNoticeTextView == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout. Any other root class fails this cast after
      // both lookups pass.
      return new OvenProgramListViewBinding((ConstraintLayout) rootView, ovenListview,
          ovenProgramNoticeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
