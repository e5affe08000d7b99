/*
 * Gives typed access to the four views of the fragment_zelig_setup_scan_qr layout (back, close,
 * container, qrView) and static factories that either inflate that layout or attach to a hierarchy
 * already inflated from it. Each convenience overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated sibling. As a result, all
 * inflation goes through ViewDataBinding.inflateInternal and all attachment through
 * ViewDataBinding.bind, each keyed by this layout's resource id. Because the class is abstract,
 * any instance a factory returns is a subclass object that has passed its resolved views through
 * the protected constructor.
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

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import it.pelralix.core.R;

/**
 * A view Binding object class for the layout file
 * R.layout.fragment_zelig_setup_scan_qr
 * It permits easy access to all views in the layout.
 */
@SuppressWarnings("unused")
public abstract class FragmentZeligSetupScanQrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final QRCodeReaderView qrView;

  /**
   * Stores the already resolved views as final fields so callers reach them without lookups; the
   * component, root and local field count go to ViewDataBinding unchanged.
   */
  protected FragmentZeligSetupScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView close, LinearLayout container, QRCodeReaderView qrView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.container = container;
    this.qrView = qrView;
  }

  @NonNull
  public static FragmentZeligSetupScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot pair keeps LayoutInflater's meaning: root supplies layout params
    // for the inflated root, and attachToRoot decides whether the result is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated
   * Use {@link #inflate(LayoutInflater)} */
  @Deprecated
  @NonNull
  public static FragmentZeligSetupScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument is inferred from the declared return type, so no cast is written here even
    // though inflateInternal is generic.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zelig_setup_scan_qr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZeligSetupScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated
   * Use {@link #inflate(LayoutInflater)} */
  @Deprecated
  @NonNull
  public static FragmentZeligSetupScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false returns a detached hierarchy whose root has no parent-derived
    // layout params; the caller must add it to a container itself.
    return ViewDataBinding.<FragmentZeligSetupScanQrBinding>inflateInternal(inflater, R.layout.fragment_zelig_setup_scan_qr, null, false, component);
  }

  @NonNull
  public static FragmentZeligSetupScanQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated
   * Use {@link #bind(View)} */
  @Deprecated
  @NonNull
  public static FragmentZeligSetupScanQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base ViewDataBinding type, hence the cast; the view passed in
    // must be the root of a hierarchy inflated from this layout.
    return (FragmentZeligSetupScanQrBinding)bind(component, view, R.layout.fragment_zelig_setup_scan_qr);
  }
}
