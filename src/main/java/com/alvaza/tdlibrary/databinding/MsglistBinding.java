/*
 * Holds typed references to the six views of the msglist chat row: the assistant and user names,
 * their avatars, and the left and right message texts. It also offers static factories that either
 * inflate that layout or attach to an already inflated one. Each factory ends in a ViewDataBinding
 * call keyed by R.layout.msglist, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;

public abstract class MsglistBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView NameBot;

  @NonNull
  public final FontTextView NameUser;

  @NonNull
  public final ImageView avatarBot;

  @NonNull
  public final ImageView avatarUser;

  @NonNull
  public final FontTextView leftText;

  @NonNull
  public final FontTextView rightText;

  /**
   * The views arrive already looked up and cast by the concrete binding; _localFieldCount is the
   * number of observable fields that binding watches.
   */
  protected MsglistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView NameBot, FontTextView NameUser, ImageView avatarBot, ImageView avatarUser,
      FontTextView leftText, FontTextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameBot = NameBot;
    this.NameUser = NameUser;
    this.avatarBot = avatarBot;
    this.avatarUser = avatarUser;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @NonNull
  public static MsglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout parameters for the inflated row; with
    // true the row becomes its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MsglistBinding>inflateInternal(inflater, R.layout.msglist, root, attachToRoot, component);
  }

  @NonNull
  public static MsglistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the row's root gets no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MsglistBinding>inflateInternal(inflater, R.layout.msglist, null, false, component);
  }

  public static MsglistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsglistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated msglist layout, since the lookup is keyed by
    // R.layout.msglist.
    return (MsglistBinding)bind(component, view, R.layout.msglist);
  }
}
