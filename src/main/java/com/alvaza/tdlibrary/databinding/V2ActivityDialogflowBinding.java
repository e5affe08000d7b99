/*
 * Holds typed references to four views of the v2_activity_dialogflow screen: the message list, the
 * text input, and a button container with its image. It also supplies static factories that
 * inflate that layout or bind to an already inflated copy. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so every chain ends in one ViewDataBinding call keyed by
 * R.layout.v2_activity_dialogflow.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

public abstract class V2ActivityDialogflowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addBtn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView fabImg;

  @NonNull
  public final ListView recyclerView;

  /**
   * The fields are final and set only here, so a binding stays tied to the single view tree it was
   * built from.
   */
  protected V2ActivityDialogflowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addBtn, EditText editText, ImageView fabImg, ListView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.editText = editText;
    this.fabImg = fabImg;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static V2ActivityDialogflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false root only supplies layout parameters; with true the inflated screen
    // becomes its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityDialogflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V2ActivityDialogflowBinding>inflateInternal(inflater, R.layout.v2_activity_dialogflow, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityDialogflowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityDialogflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2ActivityDialogflowBinding>inflateInternal(inflater, R.layout.v2_activity_dialogflow, null, false, component);
  }

  public static V2ActivityDialogflowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityDialogflowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated v2_activity_dialogflow layout, since the lookup
    // is keyed by that layout id.
    return (V2ActivityDialogflowBinding)bind(component, view, R.layout.v2_activity_dialogflow);
  }
}
