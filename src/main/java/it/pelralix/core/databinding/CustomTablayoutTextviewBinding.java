/*
 * Wraps the custom_tablayout_textview layout, whose root is itself a TextView with no children to
 * look up. bind casts the given view once and stores it both as the root and as svCustomLayout, so
 * both refer to the same object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

public final class CustomTablayoutTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView svCustomLayout;

  private CustomTablayoutTextviewBinding(@NonNull TextView rootView,
      @NonNull TextView svCustomLayout) {
    this.rootView = rootView;
    this.svCustomLayout = svCustomLayout;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTablayoutTextviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTablayoutTextviewBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tablayout_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTablayoutTextviewBinding bind(@NonNull View rootView) {
    // Explicit null check, because bind performs no lookup that would otherwise fail; a null
    // rootView is reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView raises ClassCastException here.
    TextView svCustomLayout = (TextView) rootView;

    return new CustomTablayoutTextviewBinding((TextView) rootView, svCustomLayout);
  }
}
