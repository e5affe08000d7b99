/*
 * Holds typed references to the views of the fragment_ab_assisted_washing_tips layout, and it is
 * created through the data binding library rather than through a public constructor. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind overloads
 * end in ViewDataBinding.bind. Callers therefore receive the concrete
 * FragmentAbAssistedWashingTipsBindingImpl, which fills the fields. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), and those that take a component
 * are marked deprecated.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;
import it.pelralix.core.shared.ui.NFCProgressRange;

public abstract class FragmentAbAssistedWashingTipsBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so a binding points at the same
   * view instances for its whole life. A new view tree needs a new inflate.
   */
  @NonNull
  public final ImageView detergetDelicatesImageView;

  @NonNull
  public final TextView detergetDescLabel;

  @NonNull
  public final ImageView detergetLiquidImageView;

  @NonNull
  public final ImageView detergetPowderImageView;

  @NonNull
  public final TextView loadLabel;

  @NonNull
  public final NFCProgressRange loadProgressView;

  @NonNull
  public final TextView programNameLabel;

  @NonNull
  public final TextView soilLabel;

  @NonNull
  public final NFCProgressRange soilProgressView;

  @NonNull
  public final LinearLayout soilSubTitleProgressView;

  @NonNull
  public final TextView soilTitleView;

  @NonNull
  public final NFCProgressRange spinProgressView;

  @NonNull
  public final TextView spinsLabel;

  @NonNull
  public final TextView suggestionStainDescLabel;

  @NonNull
  public final TextView suggestionStainTitleLabel;

  @NonNull
  public final TextView temperatureLabel;

  @NonNull
  public final NFCProgressRange temperatureProgressView;

  @NonNull
  public final TextView tipWashDescLabel;

  /**
   * The parameters come in alphabetical field order, not layout order. A subclass must pass each
   * view in the matching position, because any view of the right type fits a slot:
   * detergetLiquidImageView and detergetPowderImageView are both ImageView, so swapping them would
   * still compile.
   */
  protected FragmentAbAssistedWashingTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView detergetDelicatesImageView, TextView detergetDescLabel,
      ImageView detergetLiquidImageView, ImageView detergetPowderImageView, TextView loadLabel,
      NFCProgressRange loadProgressView, TextView programNameLabel, TextView soilLabel,
      NFCProgressRange soilProgressView, LinearLayout soilSubTitleProgressView,
      TextView soilTitleView, NFCProgressRange spinProgressView, TextView spinsLabel,
      TextView suggestionStainDescLabel, TextView suggestionStainTitleLabel,
      TextView temperatureLabel, NFCProgressRange temperatureProgressView,
      TextView tipWashDescLabel) {
    // _localFieldCount sizes the observer slots that ViewDataBinding keeps;
    // FragmentAbAssistedWashingTipsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.detergetDelicatesImageView = detergetDelicatesImageView;
    this.detergetDescLabel = detergetDescLabel;
    this.detergetLiquidImageView = detergetLiquidImageView;
    this.detergetPowderImageView = detergetPowderImageView;
    this.loadLabel = loadLabel;
    this.loadProgressView = loadProgressView;
    this.programNameLabel = programNameLabel;
    this.soilLabel = soilLabel;
    this.soilProgressView = soilProgressView;
    this.soilSubTitleProgressView = soilSubTitleProgressView;
    this.soilTitleView = soilTitleView;
    this.spinProgressView = spinProgressView;
    this.spinsLabel = spinsLabel;
    this.suggestionStainDescLabel = suggestionStainDescLabel;
    this.suggestionStainTitleLabel = suggestionStainTitleLabel;
    this.temperatureLabel = temperatureLabel;
    this.temperatureProgressView = temperatureProgressView;
    this.tipWashDescLabel = tipWashDescLabel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters, as with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentAbAssistedWashingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAbAssistedWashingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAbAssistedWashingTipsBinding>inflateInternal(inflater, R.layout.fragment_ab_assisted_washing_tips, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentAbAssistedWashingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAbAssistedWashingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAbAssistedWashingTipsBinding>inflateInternal(inflater, R.layout.fragment_ab_assisted_washing_tips, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_ab_assisted_washing_tips, because
   * the result is cast to this type.
   */
  public static FragmentAbAssistedWashingTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAbAssistedWashingTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAbAssistedWashingTipsBinding)bind(component, view, R.layout.fragment_ab_assisted_washing_tips);
  }
}
