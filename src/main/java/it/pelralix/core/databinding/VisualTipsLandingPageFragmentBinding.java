/*
 * Wraps the visual_tips_landing_page_fragment layout, a LinearLayout with a category TextView and
 * a RecyclerView. bind requires both children, checking the text before the list. It throws a
 * NullPointerException naming the first one it cannot find. The inflate overloads build the tree
 * and delegate to bind.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class VisualTipsLandingPageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final RecyclerView tipsRecycleView;

  /**
   * Private, so instances come only from bind once both children are confirmed.
   */
  private VisualTipsLandingPageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView category, @NonNull RecyclerView tipsRecycleView) {
    this.rootView = rootView;
    this.category = category;
    this.tipsRecycleView = tipsRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisualTipsLandingPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisualTipsLandingPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is a separate step so root stays the
    // layout's own LinearLayout.
    View root = inflater.inflate(R.layout.visual_tips_landing_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisualTipsLandingPageFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    missingId: {
      // The category text is looked up first, so when both views are absent only its id is
      // reported.
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // If this lookup fails, id now holds the RecyclerView's id, which the exception names.
      id = R.id.tips_recycle_view;
      RecyclerView tipsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (tipsRecycleView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException after both
      // lookups have succeeded.
      return new VisualTipsLandingPageFragmentBinding((LinearLayout) rootView, category,
          tipsRecycleView);
    }
    // Only a break from the labeled block reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
