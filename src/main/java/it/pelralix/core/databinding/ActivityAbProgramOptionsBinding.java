/*
 * Binds the program options activity layout to typed fields: a close button, a confirm button, a
 * frame container, a help-needed row with its text, and a toolbar. inflate builds the layout and
 * passes it to bind, or bind can wrap a view already inflated; getRoot returns the
 * ConstraintLayout root. bind looks up six ids in a fixed order and throws for the first one not
 * found, so an instance always has every field set.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * The field named toolbar here is a RelativeLayout, not a Toolbar widget, so toolbar methods are
 * not available on it.
 */
public final class ActivityAbProgramOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout closeButton;

  @NonNull
  public final Button confirm;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout helpNeededContainerLinearLayout;

  @NonNull
  public final TextView helpNeededTextView;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityAbProgramOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout closeButton, @NonNull Button confirm, @NonNull FrameLayout container,
      @NonNull LinearLayout helpNeededContainerLinearLayout, @NonNull TextView helpNeededTextView,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirm = confirm;
    this.container = container;
    this.helpNeededContainerLinearLayout = helpNeededContainerLinearLayout;
    this.helpNeededTextView = helpNeededTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbProgramOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbProgramOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; adding it to parent happens only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ab_program_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbProgramOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break the exception names the missing view;
    // if only help_needed_textView is absent, four lookups succeed and that id is reported.
    missingId: {
      id = R.id.close_button;
      RelativeLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The help-needed container and its text view are looked up separately, and both are
      // required.
      id = R.id.help_needed_container_linearLayout;
      LinearLayout helpNeededContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpNeededContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.help_needed_textView;
      TextView helpNeededTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpNeededTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAbProgramOptionsBinding((ConstraintLayout) rootView, closeButton, confirm,
          container, helpNeededContainerLinearLayout, helpNeededTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
