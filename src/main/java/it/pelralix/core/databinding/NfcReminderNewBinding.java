/*
 * Declares typed references to the views of the nfc_reminder_new screen: a toolbar with a back
 * control and a title, a title and description, a name input made of a TextInputLayout and a
 * TextInputEditText, a RecyclerView and a store button. Callers get instances through the static
 * inflate and bind methods, which pass R.layout.nfc_reminder_new to ViewDataBinding. The
 * non-deprecated overloads use DataBindingUtil's default component, and the deprecated ones take a
 * component object. Each field is final and assigned exactly once, in the constructor.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.pelralix.core.R;

public abstract class NfcReminderNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final TextInputLayout editName;

  @NonNull
  public final TextInputEditText editTextName;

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
  public final Button storeButton;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Arguments follow alphabetical field order, so editName comes before editTextName and a
   * subclass must pass them in that order.
   */
  protected NfcReminderNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout back, TextInputLayout editName, TextInputEditText editTextName,
      TextView nfcMaintenanceDescription, TextView nfcMaintenanceTitle,
      RecyclerView nfcRecyclerReminder, Toolbar nfcToolbar, LinearLayout readWriteFrameLayout,
      Button storeButton, TextView toolbarTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.editName = editName;
    this.editTextName = editTextName;
    this.nfcMaintenanceDescription = nfcMaintenanceDescription;
    this.nfcMaintenanceTitle = nfcMaintenanceTitle;
    this.nfcRecyclerReminder = nfcRecyclerReminder;
    this.nfcToolbar = nfcToolbar;
    this.readWriteFrameLayout = readWriteFrameLayout;
    this.storeButton = storeButton;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @NonNull
  public static NfcReminderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcReminderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the root to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<NfcReminderNewBinding>inflateInternal(inflater, R.layout.nfc_reminder_new, root, attachToRoot, component);
  }

  @NonNull
  public static NfcReminderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the new tree is detached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcReminderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the attaching overload; only the parent and the attach flag
    // differ.
    return ViewDataBinding.<NfcReminderNewBinding>inflateInternal(inflater, R.layout.nfc_reminder_new, null, false, component);
  }

  public static NfcReminderNewBinding bind(@NonNull View view) {
    // Binds a tree already inflated from nfc_reminder_new, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NfcReminderNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding of this type for the nfc_reminder_new
    // layout id.
    return (NfcReminderNewBinding)bind(component, view, R.layout.nfc_reminder_new);
  }
}
