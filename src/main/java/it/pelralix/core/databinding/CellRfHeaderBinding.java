/*
 * Binds a FrameLayout section header with a title and a subtitle text view, and exposes the root a
 * second time as sectionHeader. bind takes the header from the root by cast, then requires the
 * subtitle and the title in that order. It throws a NullPointerException naming the first missing
 * id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellRfHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout sectionHeader;

  @NonNull
  public final TextView sectionSubtitle;

  @NonNull
  public final TextView sectionTitle;

  private CellRfHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout sectionHeader,
      @NonNull TextView sectionSubtitle, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
    this.sectionSubtitle = sectionSubtitle;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRfHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_rf_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRfHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is the header itself, and the child lookups search only beneath the root, so a
      // cast is used. A root that is not a FrameLayout throws ClassCastException before any child
      // is checked.
      FrameLayout sectionHeader = (FrameLayout) rootView;

      // The subtitle is looked up before the title, so with both missing the message names
      // section_subtitle.
      id = R.id.section_subtitle;
      TextView sectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionSubtitle == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The root appears twice, once as the root and once as sectionHeader.
      return new CellRfHeaderBinding((FrameLayout) rootView, sectionHeader, sectionSubtitle,
          sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
