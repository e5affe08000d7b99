/*
 * Binds the washing_labels_adapter layout: a LinearLayout root with title and description
 * TextViews and a RecyclerView. Callers inflate it or pass an existing view to bind. bind checks
 * all three ids before returning an instance whose fields point at those views. Otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class WashingLabelsAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView washSymbolRecycleview;

  private WashingLabelsAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView title, @NonNull RecyclerView washSymbolRecycleview) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
    this.washSymbolRecycleview = washSymbolRecycleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WashingLabelsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params generated from that
   * parent while leaving it detached for the caller to attach.
   */
  @NonNull
  public static WashingLabelsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.washing_labels_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WashingLabelsAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run description, title, then wash_symbol_recycleview, so when several are missing
      // the error names the earliest in that order.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RecyclerView is returned with no adapter or layout manager set here, so the caller
      // must supply both before it can show any items.
      id = R.id.wash_symbol_recycleview;
      RecyclerView washSymbolRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (washSymbolRecycleview == null) {
        break missingId;
      }

      return new WashingLabelsAdapterBinding((LinearLayout) rootView, description, title,
          washSymbolRecycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
