/*
 * Declares typed handles for the remove-appliance fragment on top of ViewDataBinding: a constraint
 * barrier, cancel and next texts, a close icon, the root ConstraintLayout, a ViewPager with its
 * PagerIndicator, a remove button and one more text view. Unlike the plain layouts it also carries
 * a @Bindable ZeligRemoveApplianceViewModel. The model is stored in mViewModel by the abstract
 * setViewModel, which the concrete subclass implements, and is read back through getViewModel. The
 * inflate and bind overloads all end in ViewDataBinding with fragment_zelig_remove_appliance,
 * using DataBindingUtil's default component when none is supplied.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import it.pelralix.core.R;
import it.pelralix.core.microwave.widget.PagerIndicator;
import it.pelralix.core.washer.zelig.viewmodel.ZeligRemoveApplianceViewModel;

/**
 * Instances come from the concrete subclass created by the data binding runtime for this layout.
 */
public abstract class FragmentZeligRemoveApplianceBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final PagerIndicator indicator;

  @NonNull
  public final TextView next;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final TextView textView26;

  /**
   * Null until setViewModel runs, either directly or through setVariable with BR.viewModel in the
   * subclass.
   */
  @Bindable
  protected ZeligRemoveApplianceViewModel mViewModel;

  /**
   * The subclass casts the views out of its bindings array in this exact order; the barrier comes
   * first even though it occupies slot 8 there.
   */
  protected FragmentZeligRemoveApplianceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier2, TextView cancelButton, ImageView close,
      ConstraintLayout constraintLayout, PagerIndicator indicator, TextView next, ViewPager pager,
      Button removeButton, TextView textView26) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.cancelButton = cancelButton;
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.indicator = indicator;
    this.next = next;
    this.pager = pager;
    this.removeButton = removeButton;
    this.textView26 = textView26;
  }

  /**
   * Implemented by the subclass, which is the only place mViewModel is assigned.
   */
  public abstract void setViewModel(@Nullable ZeligRemoveApplianceViewModel viewModel);

  @Nullable
  public ZeligRemoveApplianceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentZeligRemoveApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeligRemoveApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout params.
    return ViewDataBinding.<FragmentZeligRemoveApplianceBinding>inflateInternal(inflater, R.layout.fragment_zelig_remove_appliance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZeligRemoveApplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeligRemoveApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the view detached and without parent layout params until it is added.
    return ViewDataBinding.<FragmentZeligRemoveApplianceBinding>inflateInternal(inflater, R.layout.fragment_zelig_remove_appliance, null, false, component);
  }

  @NonNull
  public static FragmentZeligRemoveApplianceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZeligRemoveApplianceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to fragment_zelig_remove_appliance, the layout ID passed
    // here.
    return (FragmentZeligRemoveApplianceBinding)bind(component, view, R.layout.fragment_zelig_remove_appliance);
  }
}
