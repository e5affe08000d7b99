/*
 * Gives typed access to four views of the activity_clickwash_tutorial layout: a close image, a
 * next button, a container of pins and a ViewPager. The class is abstract, so callers get an
 * instance through the static inflate and bind overloads. Those overloads hand the layout resource
 * to ViewDataBinding and return its result cast to this type. The overloads without a component
 * argument substitute DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take the component as Object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import it.pelralix.clickwash.ui.view.UnderlineButtonView;
import it.pelralix.core.R;

/**
 * Fields are final and set once in the constructor, so each reference stays the same view for the
 * binding's lifetime.
 */
public abstract class ActivityClickwashTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final UnderlineButtonView nextButton;

  @NonNull
  public final LinearLayout tutorialPinsContainer;

  @NonNull
  public final ViewPager tutorialViewPager;

  protected ActivityClickwashTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, UnderlineButtonView nextButton,
      LinearLayout tutorialPinsContainer, ViewPager tutorialViewPager) {
    // The base constructor must run first; it records the binding component, the root view and the
    // number of local fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.tutorialPinsContainer = tutorialPinsContainer;
    this.tutorialViewPager = tutorialViewPager;
  }

  @NonNull
  public static ActivityClickwashTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one; root and attachToRoot
    // are forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_clickwash_tutorial, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityClickwashTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_clickwash_tutorial into root, attaching the result only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityClickwashTutorialBinding>inflateInternal(inflater, R.layout.activity_clickwash_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClickwashTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_clickwash_tutorial, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityClickwashTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClickwashTutorialBinding>inflateInternal(inflater, R.layout.activity_clickwash_tutorial, null, false, component);
  }

  public static ActivityClickwashTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityClickwashTutorialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout; the result of ViewDataBinding.bind is cast to
    // this type.
    return (ActivityClickwashTutorialBinding)bind(component, view, R.layout.activity_clickwash_tutorial);
  }
}
