/*
 * Binds the activity_nfc_old_programs layout, rooted in a LinearLayout, to a RelativeLayout, a
 * FrameLayout, a Toolbar and a TextView found by ID. Both inflate overloads load the layout and
 * call bind. bind resolves the four IDs in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first one absent. Its Toolbar is looked up under nfc_toolbar,
 * not the toolbar ID the other layouts use.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityNfcOldProgramsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout, so whatever the layout places under back must be a RelativeLayout or
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar nfcToolbar;

  @NonNull
  public final TextView toolbarTitleTextView;

  private ActivityNfcOldProgramsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout back, @NonNull FrameLayout container, @NonNull Toolbar nfcToolbar,
      @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.nfcToolbar = nfcToolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcOldProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcOldProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attach flag makes addView attach the root and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_nfc_old_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcOldProgramsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends up in the exception below.
    int id;
    missingId: {
      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nfc_toolbar;
      Toolbar nfcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nfcToolbar == null) {
        break missingId;
      }

      // The R.id constant keeps the exact case of the layout ID, including the capital V, so the
      // lookup depends on that spelling.
      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails at this cast.
      return new ActivityNfcOldProgramsBinding((LinearLayout) rootView, back, container, nfcToolbar,
          toolbarTitleTextView);
    }
    // For example, if nfc_toolbar is absent, id holds R.id.nfc_toolbar here, and
    // toolbar_title_textView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
