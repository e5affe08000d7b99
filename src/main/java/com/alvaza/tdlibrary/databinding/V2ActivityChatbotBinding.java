/*
 * Holds typed references to the chatbot screen's views: the root area, the navigation bar, the
 * message list, the text input, and two button containers with their images. It also supplies
 * static factories that inflate R.layout.v2_activity_chatbot or attach to an already inflated
 * copy. The overloads without a component delegate with DataBindingUtil.getDefaultComponent(), so
 * every factory ends in one ViewDataBinding call keyed by this layout.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.uiv2.components.NavBar;

public abstract class V2ActivityChatbotBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ChatBotArea;

  @NonNull
  public final RelativeLayout addBtn;

  @NonNull
  public final RelativeLayout btnFunctions;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView fabImg;

  @NonNull
  public final ImageView fabImg1;

  @NonNull
  public final NavBar navBar;

  /**
   * A ListView, so it takes a ListAdapter, for example an ArrayAdapter such as ChatCustomAdapter,
   * not a RecyclerView adapter.
   */
  @NonNull
  public final ListView recyclerView;

  /**
   * The fields are final and set only here, so a binding stays tied to the single view tree it was
   * built from.
   */
  protected V2ActivityChatbotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ChatBotArea, RelativeLayout addBtn, RelativeLayout btnFunctions,
      EditText editText, ImageView fabImg, ImageView fabImg1, NavBar navBar, ListView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ChatBotArea = ChatBotArea;
    this.addBtn = addBtn;
    this.btnFunctions = btnFunctions;
    this.editText = editText;
    this.fabImg = fabImg;
    this.fabImg1 = fabImg1;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static V2ActivityChatbotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated screen is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityChatbotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V2ActivityChatbotBinding>inflateInternal(inflater, R.layout.v2_activity_chatbot, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityChatbotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place the returned root itself, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityChatbotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2ActivityChatbotBinding>inflateInternal(inflater, R.layout.v2_activity_chatbot, null, false, component);
  }

  public static V2ActivityChatbotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityChatbotBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated v2_activity_chatbot layout, since the lookup is
    // keyed by that layout id.
    return (V2ActivityChatbotBinding)bind(component, view, R.layout.v2_activity_chatbot);
  }
}
