/*
 * Binds the include_icedrink_result layout: a ScrollView root with two TextViews found by id.
 * inflate creates the views and calls bind. bind checks text1 and then text2 and throws a
 * NullPointerException naming the first one it cannot find. A returned binding has both text
 * fields set and never a null one.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeIcedrinkResultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView icedrinkResultText1;

  @NonNull
  public final TextView icedrinkResultText2;

  private IncludeIcedrinkResultBinding(@NonNull ScrollView rootView,
      @NonNull TextView icedrinkResultText1, @NonNull TextView icedrinkResultText2) {
    this.rootView = rootView;
    this.icedrinkResultText1 = icedrinkResultText1;
    this.icedrinkResultText2 = icedrinkResultText2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIcedrinkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIcedrinkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind gets the layout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_icedrink_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIcedrinkResultBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // text1 is looked up first, so with both texts absent the message names
      // icedrink_result_text1.
      id = R.id.icedrink_result_text1;
      TextView icedrinkResultText1 = ViewBindings.findChildViewById(rootView, id);
      if (icedrinkResultText1 == null) {
        break missingId;
      }

      id = R.id.icedrink_result_text2;
      TextView icedrinkResultText2 = ViewBindings.findChildViewById(rootView, id);
      if (icedrinkResultText2 == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException, after both children
      // were found.
      return new IncludeIcedrinkResultBinding((ScrollView) rootView, icedrinkResultText1,
          icedrinkResultText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
