/*
 * Holds typed references to the views of the fragment_shared_appliance_info layout, whose root is
 * a ConstraintLayout. The layout has three guidelines, three separator views, three label
 * TextViews and three value TextViews for model, serial and date. inflate builds the tree and
 * hands the root to bind. bind resolves all twelve children by id before any instance exists, so a
 * binding is either complete or never created.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentSharedApplianceInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineDescriptionEnd;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Typed as plain View, so any view class in the layout can carry this id without a cast failing.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLabelModel;

  @NonNull
  public final TextView tvLabelPurchase;

  @NonNull
  public final TextView tvLabelSerial;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvSerial;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field can be null.
   */
  private FragmentSharedApplianceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineDescriptionEnd, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull TextView tvDate, @NonNull TextView tvLabelModel,
      @NonNull TextView tvLabelPurchase, @NonNull TextView tvLabelSerial,
      @NonNull TextView tvModel, @NonNull TextView tvSerial) {
    this.rootView = rootView;
    this.guidelineDescriptionEnd = guidelineDescriptionEnd;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.tvDate = tvDate;
    this.tvLabelModel = tvLabelModel;
    this.tvLabelPurchase = tvLabelPurchase;
    this.tvLabelSerial = tvLabelSerial;
    this.tvModel = tvModel;
    this.tvSerial = tvSerial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedApplianceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedApplianceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, is done by addView below after the
    // tree is built. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shared_appliance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedApplianceInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that when a lookup fails and breaks out, the
    // exception names the missing view.
    int id;
    missingId: {
      id = R.id.guidelineDescriptionEnd;
      // findChildViewById returns its result as whatever type the variable declares. If the view
      // with this id is not a Guideline, the assignment throws a ClassCastException, not the
      // NullPointerException below.
      Guideline guidelineDescriptionEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDescriptionEnd == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      // Lookups run in declaration order. Example: if both tvDate and tvModel are missing, only
      // tvDate is reported, because the block exits at the first failure.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLabelModel;
      TextView tvLabelModel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelModel == null) {
        break missingId;
      }

      id = R.id.tvLabelPurchase;
      TextView tvLabelPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPurchase == null) {
        break missingId;
      }

      id = R.id.tvLabelSerial;
      TextView tvLabelSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSerial == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvSerial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentSharedApplianceInfoBinding((ConstraintLayout) rootView,
          guidelineDescriptionEnd, guidelineEnd, guidelineStart, separator1, separator2, separator3,
          tvDate, tvLabelModel, tvLabelPurchase, tvLabelSerial, tvModel, tvSerial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name from getResourceName, which
    // has the package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
