/*
 * Declares the data-binding class for activity_zelig_onboarding, exposing seven views: a
 * ConstraintLayout root, a ViewPager, a PagerIndicator, cancel and next text views, a start Button
 * and a constraint Barrier. The static inflate and bind overloads either supply
 * DataBindingUtil.getDefaultComponent() or take an explicit component, and all end in
 * ViewDataBinding's inflateInternal or bind with this layout's id, which returns the concrete
 * subclass. The protected constructor means instances come from a subclass that fills the fields.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import it.pelralix.core.R;
import it.pelralix.core.microwave.widget.PagerIndicator;

public abstract class ActivityZeligOnboardingBinding extends ViewDataBinding {
  /**
   * A Barrier is a ConstraintLayout helper that positions other views from their edges; it draws
   * nothing itself.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * pager and indicator are separate fields, and nothing in this class connects them.
   */
  @NonNull
  public final PagerIndicator indicator;

  @NonNull
  public final TextView next;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Button start;

  protected ActivityZeligOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier2, TextView cancelButton,
      ConstraintLayout constraintLayout, PagerIndicator indicator, TextView next, ViewPager pager,
      Button start) {
    // Fields are set after the superclass constructor returns, so they are null during it.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.cancelButton = cancelButton;
    this.constraintLayout = constraintLayout;
    this.indicator = indicator;
    this.next = next;
    this.pager = pager;
    this.start = start;
  }

  @NonNull
  public static ActivityZeligOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding keeps the default component as the single source when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZeligOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZeligOnboardingBinding>inflateInternal(inflater, R.layout.activity_zelig_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZeligOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZeligOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null parent and false the tree is returned unattached.
    return ViewDataBinding.<ActivityZeligOnboardingBinding>inflateInternal(inflater, R.layout.activity_zelig_onboarding, null, false, component);
  }

  @NonNull
  public static ActivityZeligOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZeligOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the inherited bind returning a binding built for
    // activity_zelig_onboarding.
    return (ActivityZeligOnboardingBinding)bind(component, view, R.layout.activity_zelig_onboarding);
  }
}
