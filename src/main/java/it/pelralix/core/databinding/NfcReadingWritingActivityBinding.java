/*
 * Binds the nfc_reading_writing_activity layout: a LinearLayout root plus a back container, a
 * Toolbar, its title TextView and a FrameLayout, each found by id. inflate inflates the layout
 * detached, adds the root to parent only when attachToParent is true, and passes the root to bind.
 * bind resolves the four ids in a fixed order inside a labeled block. It returns a full binding
 * when all of them exist, and otherwise throws a NullPointerException for the first id that is
 * absent.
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

public final class NfcReadingWritingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final Toolbar nfcToolbar;

  @NonNull
  public final FrameLayout readWriteFrameLayout;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Private, so bind is the only caller, and it passes only views it has found.
   */
  private NfcReadingWritingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout back, @NonNull Toolbar nfcToolbar,
      @NonNull FrameLayout readWriteFrameLayout, @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.back = back;
    this.nfcToolbar = nfcToolbar;
    this.readWriteFrameLayout = readWriteFrameLayout;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcReadingWritingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcReadingWritingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the inflated root instead of parent, and addView does the
    // attaching afterwards. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nfc_reading_writing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcReadingWritingActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception below.
    int id;
    missingId: {
      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.nfc_toolbar;
      Toolbar nfcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nfcToolbar == null) {
        break missingId;
      }

      id = R.id.read_write_frame_layout;
      // Example: if back and nfc_toolbar resolve but this returns null, the exception names
      // read_write_frame_layout, and toolbar_title_textView is never looked up.
      FrameLayout readWriteFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (readWriteFrameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new NfcReadingWritingActivityBinding((LinearLayout) rootView, back, nfcToolbar,
          readWriteFrameLayout, toolbarTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
