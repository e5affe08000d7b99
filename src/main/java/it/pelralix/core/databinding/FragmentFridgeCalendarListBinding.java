/*
 * Binds the fragment_fridge_calendar_list layout: two header text views and a RecyclerView inside
 * a LinearLayout root. inflate builds the tree and passes it to bind. bind checks the three views
 * in order and returns a holder only when all are present; otherwise it throws naming the first
 * missing id.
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

public final class FragmentFridgeCalendarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerDate;

  @NonNull
  public final TextView headerProduct;

  @NonNull
  public final RecyclerView recycleView;

  private FragmentFridgeCalendarListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerDate, @NonNull TextView headerProduct,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.headerDate = headerDate;
    this.headerProduct = headerProduct;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFridgeCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFridgeCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToParent true, addView below attaches
    // the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fridge_calendar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFridgeCalendarListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The header lookups come first. If header_date is missing, the message names it, and
      // recycle_view is never looked up.
      id = R.id.header_date;
      TextView headerDate = ViewBindings.findChildViewById(rootView, id);
      if (headerDate == null) {
        break missingId;
      }

      id = R.id.header_product;
      TextView headerProduct = ViewBindings.findChildViewById(rootView, id);
      if (headerProduct == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The top view must be a LinearLayout; a different root type throws ClassCastException at
      // this cast.
      return new FragmentFridgeCalendarListBinding((LinearLayout) rootView, headerDate,
          headerProduct, recycleView);
    }
    // id here is the first view whose lookup returned null, resolved to its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
