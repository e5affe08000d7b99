/*
 * Declares the view fields of the program selector layout and the static entry points that create
 * or find its binding. The inflate overloads without a component fetch the default component from
 * DataBindingUtil and delegate to the overloads that take one. Those call inflateInternal with the
 * layout activity_program_selector, which returns the concrete subclass. bind does the same for a
 * view that has already been inflated. The five fields are set once in the constructor and hold
 * views that the subclass found in the tree.
 */
package com.example.wclibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wclibrary.R;
import com.example.wclibrary.components.WCFontTextView;

public abstract class ActivityProgramSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout homeToolBar;

  @NonNull
  public final RecyclerView inventoryContainer;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView rightButtonRightSide;

  @NonNull
  public final WCFontTextView toolBarTitle;

  /**
   * Only subclasses call this, passing the views they located. Each argument is stored unchanged
   * in the matching final field.
   */
  protected ActivityProgramSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout homeToolBar, RecyclerView inventoryContainer, ImageView leftButton,
      ImageView rightButtonRightSide, WCFontTextView toolBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeToolBar = homeToolBar;
    this.inventoryContainer = inventoryContainer;
    this.leftButton = leftButton;
    this.rightButtonRightSide = rightButtonRightSide;
    this.toolBarTitle = toolBarTitle;
  }

  @NonNull
  public static ActivityProgramSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil. That value is null unless one was
    // set, and inflateInternal accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityProgramSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_program_selector and returns its binding. When
    // attachToRoot is false, the root only supplies layout parameters and the tree stays detached.
    return ViewDataBinding.<ActivityProgramSelectorBinding>inflateInternal(inflater, R.layout.activity_program_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProgramSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityProgramSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityProgramSelectorBinding>inflateInternal(inflater, R.layout.activity_program_selector, null, false, component);
  }

  public static ActivityProgramSelectorBinding bind(@NonNull View view) {
    // Finds or creates the binding for a view that was already inflated from this layout, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  public static ActivityProgramSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the layout id yields this binding type.
    return (ActivityProgramSelectorBinding)bind(component, view, R.layout.activity_program_selector);
  }
}
