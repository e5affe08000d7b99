/*
 * Connects the troubleshooting screen's layout to typed view fields: inflate builds the view tree
 * from R.layout.activity_bianca_troubleshooting and passes it to bind, which looks up each
 * required child by ID and builds one immutable binding holding them all. Callers either inflate a
 * fresh tree or bind a tree that already exists. A binding is only returned when every one of the
 * nine child views is found; otherwise bind stops at the first absent ID and throws.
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
import it.pelralix.core.washer.axibianca.ui.widget.AbTypedFaceTextView;

public final class ActivityBiancaTroubleshootingBinding implements ViewBinding {
  /**
   * Top of the layout; it is exposed only through getRoot so callers attach the whole tree rather
   * than replacing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final AbTypedFaceTextView errorCode;

  @NonNull
  public final AbTypedFaceTextView errorInstruction1;

  @NonNull
  public final AbTypedFaceTextView errorInstruction2;

  @NonNull
  public final Button no;

  @NonNull
  public final ImageView suggestionImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button yes;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityBiancaTroubleshootingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton close,
      @NonNull AbTypedFaceTextView errorCode, @NonNull AbTypedFaceTextView errorInstruction1,
      @NonNull AbTypedFaceTextView errorInstruction2, @NonNull Button no,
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

  /**
   * Builds a tree with no parent, so layout params from the root element are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityBiancaTroubleshootingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiancaTroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand below, so the returned root is
    // always the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.activity_bianca_troubleshooting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere, such as a content view that is already set, as long as
   * its root is a LinearLayout holding all the required IDs.
   */
  @NonNull
  public static ActivityBiancaTroubleshootingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below, so the
    // constructor runs only after all nine views are found.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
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
      AbTypedFaceTextView errorInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (errorInstruction1 == null) {
        break missingId;
      }

      id = R.id.error_instruction_2;
      AbTypedFaceTextView errorInstruction2 = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all
      // children were found.
      return new ActivityBiancaTroubleshootingBinding((LinearLayout) rootView, appBarLayout, close,
          errorCode, errorInstruction1, errorInstruction2, no, suggestionImageView, toolbar, yes);
    }
    // Turns the numeric ID into its resource name, for example package:id/close, so the exception
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
