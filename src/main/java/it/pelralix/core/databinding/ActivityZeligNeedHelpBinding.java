/*
 * Declares the data-binding class for activity_zelig_need_help with five view fields set by its
 * constructor. Each inflate and bind overload without a component argument forwards to its
 * deprecated counterpart with DataBindingUtil.getDefaultComponent(), and that counterpart
 * delegates to ViewDataBinding with this layout's id so the library can build the matching
 * concrete binding. Being abstract, instances come from those factories rather than direct
 * construction.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

public abstract class ActivityZeligNeedHelpBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout closeButton;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView manual;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tutorial;

  /**
   * The fields are assigned after super returns, so they are still null while the ViewDataBinding
   * constructor runs.
   */
  protected ActivityZeligNeedHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout closeButton, TextView help, TextView manual, TextView titleTextView,
      TextView tutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.help = help;
    this.manual = manual;
    this.titleTextView = titleTextView;
    this.tutorial = tutorial;
  }

  @NonNull
  public static ActivityZeligNeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZeligNeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so with attachToRoot true the tree is
    // added to root.
    return ViewDataBinding.<ActivityZeligNeedHelpBinding>inflateInternal(inflater, R.layout.activity_zelig_need_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZeligNeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZeligNeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned binding's tree is unattached.
    return ViewDataBinding.<ActivityZeligNeedHelpBinding>inflateInternal(inflater, R.layout.activity_zelig_need_help, null, false, component);
  }

  @NonNull
  public static ActivityZeligNeedHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZeligNeedHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding's inherited bind returning a binding created for
    // activity_zelig_need_help.
    return (ActivityZeligNeedHelpBinding)bind(component, view, R.layout.activity_zelig_need_help);
  }
}
