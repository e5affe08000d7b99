/*
 * Ties the nfc_onboarding_activity layout to a binding object that exposes a TabLayout as dots, a
 * TextView as end, an ImageView and a ViewPager. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * R.layout.nfc_onboarding_activity to ViewDataBinding.inflateInternal or bind.
 * NfcOnboardingActivityBindingImpl extends this abstract class and fills the four fields from its
 * bindings array.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.R;

public abstract class NfcOnboardingActivityBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout dots;

  @NonNull
  public final TextView end;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives views that are already located in the inflated tree; the fields are final and set
   * only here.
   */
  protected NfcOnboardingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout dots, TextView end, ImageView imageView7, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dots = dots;
    this.end = end;
    this.imageView7 = imageView7;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NfcOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NfcOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false keeps it detached, with root used
    // only for layout parameters.
    return ViewDataBinding.<NfcOnboardingActivityBinding>inflateInternal(inflater, R.layout.nfc_onboarding_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NfcOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NfcOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must put getRoot() into a view
    // hierarchy.
    return ViewDataBinding.<NfcOnboardingActivityBinding>inflateInternal(inflater, R.layout.nfc_onboarding_activity, null, false, component);
  }

  public static NfcOnboardingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NfcOnboardingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type; view is expected to be the root of an
    // nfc_onboarding_activity tree.
    return (NfcOnboardingActivityBinding)bind(component, view, R.layout.nfc_onboarding_activity);
  }
}
