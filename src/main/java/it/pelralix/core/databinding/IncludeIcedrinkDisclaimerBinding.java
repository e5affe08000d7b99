/*
 * Binds the include_icedrink_disclaimer layout: a ScrollView root holding the disclaimer TextView
 * and a CheckBox. inflate builds the view tree and defers to bind. bind finds the text first and
 * then the checkbox, and throws a NullPointerException with the resource name of the first one
 * missing. A successful bind therefore has both fields set.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeIcedrinkDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView icedrinkDisclaimerText;

  /**
   * CheckBox found by id icedrink_shownomore; this class neither reads nor changes its checked
   * state, which is left to callers.
   */
  @NonNull
  public final CheckBox icedrinkShownomore;

  private IncludeIcedrinkDisclaimerBinding(@NonNull ScrollView rootView,
      @NonNull TextView icedrinkDisclaimerText, @NonNull CheckBox icedrinkShownomore) {
    this.rootView = rootView;
    this.icedrinkDisclaimerText = icedrinkDisclaimerText;
    this.icedrinkShownomore = icedrinkShownomore;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIcedrinkDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIcedrinkDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached, so bind receives the
    // ScrollView root rather than the parent.
    View root = inflater.inflate(R.layout.include_icedrink_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIcedrinkDisclaimerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.icedrink_disclaimer_text;
      TextView icedrinkDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (icedrinkDisclaimerText == null) {
        break missingId;
      }

      id = R.id.icedrink_shownomore;
      CheckBox icedrinkShownomore = ViewBindings.findChildViewById(rootView, id);
      if (icedrinkShownomore == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after both lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new IncludeIcedrinkDisclaimerBinding((ScrollView) rootView, icedrinkDisclaimerText,
          icedrinkShownomore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
