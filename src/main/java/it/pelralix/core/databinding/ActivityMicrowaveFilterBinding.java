/*
 * Binds the views of the activity_microwave_filter layout to typed fields, so callers reach them
 * without repeated lookups. A caller gets an instance from inflate, which inflates the layout and
 * hands its root to bind, or calls bind directly on a view tree that is already inflated. bind
 * looks up each view under the root. The close, reset and search buttons, the tag grid and the
 * toolbar must exist. The category grid and the six category cells may be absent, and then their
 * fields stay null. Each cell that is found is wrapped in its own CellMwFilterBinding, so its
 * inner views are reached through that nested object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and is
 * set once there.
 */
public final class ActivityMicrowaveFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonClose;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final Button buttonSearch;

  /**
   * Null whenever the inflated tree has no grid_filter_category view, so callers must check it
   * before use.
   */
  @Nullable
  public final RecyclerView gridFilterCategory;

  @NonNull
  public final RecyclerView gridFilterTag;

  /**
   * Each of mwCat1 to mwCat6 is null when its cell view is absent. Otherwise it holds a binding
   * over that cell's subtree.
   */
  @Nullable
  public final CellMwFilterBinding mwCat1;

  @Nullable
  public final CellMwFilterBinding mwCat2;

  @Nullable
  public final CellMwFilterBinding mwCat3;

  @Nullable
  public final CellMwFilterBinding mwCat4;

  @Nullable
  public final CellMwFilterBinding mwCat5;

  @Nullable
  public final CellMwFilterBinding mwCat6;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityMicrowaveFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonClose, @NonNull Button buttonReset, @NonNull Button buttonSearch,
      @Nullable RecyclerView gridFilterCategory, @NonNull RecyclerView gridFilterTag,
      @Nullable CellMwFilterBinding mwCat1, @Nullable CellMwFilterBinding mwCat2,
      @Nullable CellMwFilterBinding mwCat3, @Nullable CellMwFilterBinding mwCat4,
      @Nullable CellMwFilterBinding mwCat5, @Nullable CellMwFilterBinding mwCat6,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonReset = buttonReset;
    this.buttonSearch = buttonSearch;
    this.gridFilterCategory = gridFilterCategory;
    this.gridFilterTag = gridFilterTag;
    this.mwCat1 = mwCat1;
    this.mwCat2 = mwCat2;
    this.mwCat3 = mwCat3;
    this.mwCat4 = mwCat4;
    this.mwCat5 = mwCat5;
    this.mwCat6 = mwCat6;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicrowaveFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicrowaveFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding the root to it. The explicit addView then attaches the root only
    // when asked. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_microwave_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicrowaveFilterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; its id is reported below.
    int id;
    // The id variable always holds the id looked up most recently. For example, if the toolbar is
    // absent, id is R.id.toolbar when control leaves the block, and that is the name the exception
    // gives.
    missingId: {
      id = R.id.button_close;
      RelativeLayout buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_reset;
      Button buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.button_search;
      Button buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      // No null check here, because a missing category grid is allowed and is passed on as null.
      // The next lookup overwrites id, so this id is never the one reported.
      id = R.id.grid_filter_category;
      RecyclerView gridFilterCategory = ViewBindings.findChildViewById(rootView, id);

      id = R.id.grid_filter_tag;
      RecyclerView gridFilterTag = ViewBindings.findChildViewById(rootView, id);
      if (gridFilterTag == null) {
        break missingId;
      }

      // A nested binding is built only when the cell exists, so CellMwFilterBinding.bind is never
      // handed null. The same pattern repeats for cells 2 to 6.
      id = R.id.mw_cat_1;
      View mwCat1 = ViewBindings.findChildViewById(rootView, id);
      CellMwFilterBinding mwCat1Binding;
      if (mwCat1 != null) {
        mwCat1Binding = CellMwFilterBinding.bind(mwCat1);
      } else {
        mwCat1Binding = null;
      }

      id = R.id.mw_cat_2;
      View mwCat2 = ViewBindings.findChildViewById(rootView, id);
      CellMwFilterBinding mwCat2Binding;
      if (mwCat2 != null) {
        mwCat2Binding = CellMwFilterBinding.bind(mwCat2);
      } else {
        mwCat2Binding = null;
      }

      id = R.id.mw_cat_3;
      View mwCat3 = ViewBindings.findChildViewById(rootView, id);
      CellMwFilterBinding mwCat3Binding;
      if (mwCat3 != null) {
        mwCat3Binding = CellMwFilterBinding.bind(mwCat3);
      } else {
        mwCat3Binding = null;
      }

      id = R.id.mw_cat_4;
      View mwCat4 = ViewBindings.findChildViewById(rootView, id);
      CellMwFilterBinding mwCat4Binding;
      if (mwCat4 != null) {
        mwCat4Binding = CellMwFilterBinding.bind(mwCat4);
      } else {
        mwCat4Binding = null;
      }

      id = R.id.mw_cat_5;
      View mwCat5 = ViewBindings.findChildViewById(rootView, id);
      CellMwFilterBinding mwCat5Binding;
      if (mwCat5 != null) {
        mwCat5Binding = CellMwFilterBinding.bind(mwCat5);
      } else {
        mwCat5Binding = null;
      }

      id = R.id.mw_cat_6;
      View mwCat6 = ViewBindings.findChildViewById(rootView, id);
      CellMwFilterBinding mwCat6Binding;
      if (mwCat6 != null) {
        mwCat6Binding = CellMwFilterBinding.bind(mwCat6);
      } else {
        mwCat6Binding = null;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other root type fails here with
      // ClassCastException, even when every required child was found.
      return new ActivityMicrowaveFilterBinding((RelativeLayout) rootView, buttonClose,
          buttonReset, buttonSearch, gridFilterCategory, gridFilterTag, mwCat1Binding,
          mwCat2Binding, mwCat3Binding, mwCat4Binding, mwCat5Binding, mwCat6Binding, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
