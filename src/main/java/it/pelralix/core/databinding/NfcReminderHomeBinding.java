/*
 * Declares typed references to the views of the nfc_reminder_home screen: a toolbar with a back
 * control and a title, a title and description, a create-new button, two LinearLayout blocks and a
 * RecyclerView. Callers get instances through the static inflate and bind methods, which hand
 * R.layout.nfc_reminder_home to ViewDataBinding. The non-deprecated overloads use
 * DataBindingUtil's default component, and the deprecated ones take a component object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;

public abstract class NfcReminderHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final Button createNewButton;

  @NonNull
  public final TextView nfcMaintenanceDescription;

  @NonNull
  public final TextView nfcMaintenanceTitle;

  @NonNull
  public final RecyclerView nfcRecyclerReminder;

  @NonNull
  public final Toolbar nfcToolbar;

  @NonNull
  public final LinearLayout readWriteFrameLayout;

  @NonNull
  public final LinearLayout recyleFrameLayout;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Parameters follow alphabetical field order, and a subclass must pass its views in that same
   * order.
   */
  protected NfcReminderHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout back, Button createNewButton, TextView nfcMaintenanceDescription,
      TextView nfcMaintenanceTitle, RecyclerView nfcRecyclerReminder, Toolbar nfcToolbar,
      LinearLayout readWriteFrameLayout, LinearLayout recyleFrameLayout,
      TextView toolbarTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.createNewButton = createNewButton;
    this.nfcMaintenanceDescription = nfcMaintenanceDescription;
    this.nfcMaintenanceTitle = nfcMaintenanceTitle;
    this.nfcRecyclerReminder = nfcRecyclerReminder;
    this.nfcToolbar = nfcToolbar;
    this.readWriteFrameLayout = readWriteFrameLayout;
    this.recyleFrameLayout = recyleFrameLayout;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @NonNull
  public static NfcReminderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcReminderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the root to root only when attachToRoot is true; the returned binding is the one
    // the library builds for this layout id.
    return ViewDataBinding.<NfcReminderHomeBinding>inflateInternal(inflater, R.layout.nfc_reminder_home, root, attachToRoot, component);
  }

  @NonNull
  public static NfcReminderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcReminderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NfcReminderHomeBinding>inflateInternal(inflater, R.layout.nfc_reminder_home, null, false, component);
  }

  public static NfcReminderHomeBinding bind(@NonNull View view) {
    // Meant for a view tree already inflated from nfc_reminder_home, for example through
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NfcReminderHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding of this type for the nfc_reminder_home
    // layout id.
    return (NfcReminderHomeBinding)bind(component, view, R.layout.nfc_reminder_home);
  }
}
