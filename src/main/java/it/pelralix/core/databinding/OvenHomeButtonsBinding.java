/*
 * Binds the oven_home_buttons layout to two matching groups of views, one for start and one for
 * stop, each made of a Material FloatingActionButton, its LinearLayout container and a label
 * TextView. The inflate overloads inflate the layout and pass the root to bind, or bind takes a
 * view inflated elsewhere; bind resolves all six children and only then builds the binding through
 * the private constructor.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.pelralix.core.R;

public final class OvenHomeButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FloatingActionButton comes from the Material Components library; the view under start_button
   * must be of that class or bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final FloatingActionButton startButton;

  @NonNull
  public final LinearLayout startButtonContainer;

  @NonNull
  public final TextView startButtonLabelTextView;

  @NonNull
  public final FloatingActionButton stopButton;

  @NonNull
  public final LinearLayout stopButtonContainer;

  @NonNull
  public final TextView stopButtonLabelTextView;

  /**
   * Private, so instances come only from bind; references are stored as given, with no checks
   * here.
   */
  private OvenHomeButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton startButton, @NonNull LinearLayout startButtonContainer,
      @NonNull TextView startButtonLabelTextView, @NonNull FloatingActionButton stopButton,
      @NonNull LinearLayout stopButtonContainer, @NonNull TextView stopButtonLabelTextView) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.startButtonContainer = startButtonContainer;
    this.startButtonLabelTextView = startButtonLabelTextView;
    this.stopButton = stopButton;
    this.stopButtonContainer = stopButtonContainer;
    this.stopButtonLabelTextView = stopButtonLabelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenHomeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is detached and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenHomeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.oven_home_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenHomeButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out on a null leaves it naming the view that was
    // not found; the start group is checked before the stop group, so the first absent view in
    // that order is the one reported.
    missingId: {
      id = R.id.start_button;
      FloatingActionButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_button_container;
      LinearLayout startButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (startButtonContainer == null) {
        break missingId;
      }

      id = R.id.start_button_label_textView;
      TextView startButtonLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (startButtonLabelTextView == null) {
        break missingId;
      }

      id = R.id.stop_button;
      FloatingActionButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.stop_button_container;
      LinearLayout stopButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (stopButtonContainer == null) {
        break missingId;
      }

      id = R.id.stop_button_label_textView;
      TextView stopButtonLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (stopButtonLabelTextView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // class.
      return new OvenHomeButtonsBinding((LinearLayout) rootView, startButton, startButtonContainer,
          startButtonLabelTextView, stopButton, stopButtonContainer, stopButtonLabelTextView);
    }
    // If only stop_button_label_textView were absent, the message would end with a name of the
    // form package:id/stop_button_label_textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
