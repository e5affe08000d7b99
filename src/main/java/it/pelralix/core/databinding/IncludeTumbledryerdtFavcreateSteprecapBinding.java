/*
 * Binds the include_tumbledryerdt_favcreate_steprecap layout: a ConstraintLayout root with a
 * program title, a RelativeLayout named recapConfirm and two further TextViews. bind looks each
 * child up by ID in a fixed order and stops at the first absent one with a NullPointerException
 * naming it. The root is cast only after every lookup has succeeded, and no field refers to the
 * root other than rootView.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeTumbledryerdtFavcreateSteprecapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final RelativeLayout recapConfirm;

  @NonNull
  public final TextView recapTextContainer;

  @NonNull
  public final TextView textConfirrm;

  private IncludeTumbledryerdtFavcreateSteprecapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView programTitle, @NonNull RelativeLayout recapConfirm,
      @NonNull TextView recapTextContainer, @NonNull TextView textConfirrm) {
    this.rootView = rootView;
    this.programTitle = programTitle;
    this.recapConfirm = recapConfirm;
    this.recapTextContainer = recapTextContainer;
    this.textConfirrm = textConfirrm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTumbledryerdtFavcreateSteprecapBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTumbledryerdtFavcreateSteprecapBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; false keeps the inflated ConstraintLayout as
    // the result.
    View root = inflater.inflate(R.layout.include_tumbledryerdt_favcreate_steprecap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTumbledryerdtFavcreateSteprecapBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookup order is program_title, recap_confirm, recap_text_container, text_confirrm; when
      // several views are absent, the earliest in this order is the one reported.
      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.recap_confirm;
      // The result goes into a RelativeLayout variable, so a view with this ID of another type
      // fails at this assignment with a ClassCastException rather than the missing-view error.
      RelativeLayout recapConfirm = ViewBindings.findChildViewById(rootView, id);
      if (recapConfirm == null) {
        break missingId;
      }

      id = R.id.recap_text_container;
      TextView recapTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (recapTextContainer == null) {
        break missingId;
      }

      id = R.id.text_confirrm;
      TextView textConfirrm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirrm == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; a root that is not a ConstraintLayout still
      // fails here with a ClassCastException.
      return new IncludeTumbledryerdtFavcreateSteprecapBinding((ConstraintLayout) rootView,
          programTitle, recapConfirm, recapTextContainer, textConfirrm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
