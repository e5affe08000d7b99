/*
 * Binds the activity_nautilus_troubleshooting layout under a LinearLayout root. The bound views
 * are an app bar with toolbar and close button, an error code text, two instruction texts, a
 * suggestion image, and yes and no buttons. inflate builds the tree and bind resolves all nine
 * views, in the order the fields are declared. Any view that is absent stops bind with a
 * NullPointerException naming it. The error code text and the instruction texts use two different
 * classes that share the simple name AbTypedFaceTextView, so the instruction fields are written
 * with the full package name.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.ui.widget.AbTypedFaceTextView;

public final class ActivityNautilusTroubleshootingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton close;

  /**
   * Typed as the AbTypedFaceTextView from the dishwasher widget package, the one this file
   * imports.
   */
  @NonNull
  public final AbTypedFaceTextView errorCode;

  /**
   * Typed as the AbTypedFaceTextView from the washer widget package. The full name keeps it apart
   * from the imported class of the same simple name.
   */
  @NonNull
  public final it.pelralix.core.washer.axibianca.ui.widget.AbTypedFaceTextView errorInstruction1;

  @NonNull
  public final it.pelralix.core.washer.axibianca.ui.widget.AbTypedFaceTextView errorInstruction2;

  @NonNull
  public final Button no;

  @NonNull
  public final ImageView suggestionImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button yes;

  private ActivityNautilusTroubleshootingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton close,
      @NonNull AbTypedFaceTextView errorCode,
      @NonNull it.pelralix.core.washer.axibianca.ui.widget.AbTypedFaceTextView errorInstruction1,
      @NonNull it.pelralix.core.washer.axibianca.ui.widget.AbTypedFaceTextView errorInstruction2,
      @NonNull Button no,
      @NonNull ImageView suggestionImageView, @NonNull Toolbar toolbar, @NonNull Button yes) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.close = close;
    this.errorCode = errorCode;
    this.errorInstruction1 = errorInstruction1;
    this.errorInstruction2 = errorInstruction2;
    this.no = no;
    this.suggestionImageView = suggestionImageView;
    this.toolbar = toolbar;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNautilusTroubleshootingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNautilusTroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation time. The root is added with addView
    // when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nautilus_troubleshooting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNautilusTroubleshootingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; its id is reported below.
    int id;
    // The first missing view in lookup order is the one reported. For example, if error_code and
    // yes are both absent, id is R.id.error_code at the break.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.error_code;
      AbTypedFaceTextView errorCode = ViewBindings.findChildViewById(rootView, id);
      if (errorCode == null) {
        break missingId;
      }

      id = R.id.error_instruction_1;
      // The found view is assigned to the washer-package type. A view of the other
      // AbTypedFaceTextView class at this id fails here with ClassCastException, instead of being
      // reported as missing.
      it.pelralix.core.washer.axibianca.ui.widget.AbTypedFaceTextView errorInstruction1 =
          ViewBindings.findChildViewById(rootView, id);
      if (errorInstruction1 == null) {
        break missingId;
      }

      id = R.id.error_instruction_2;
      it.pelralix.core.washer.axibianca.ui.widget.AbTypedFaceTextView errorInstruction2 =
          ViewBindings.findChildViewById(rootView, id);
      if (errorInstruction2 == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.suggestionImageView;
      ImageView suggestionImageView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException.
      return new ActivityNautilusTroubleshootingBinding((LinearLayout) rootView, appBarLayout, close,
          errorCode, errorInstruction1, errorInstruction2, no, suggestionImageView, toolbar, yes);
    }
    // Reports the missing view by its resource name, not by the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
