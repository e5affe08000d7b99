/*
 * Binds a LinearLayout layout that pairs two label TextViews with two value TextViews, one pair
 * for model and one for serial. inflate creates the tree and passes it to bind. bind finds the
 * four children in order and either returns a binding with every field set or throws, so callers
 * never see a null field.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeNfcMachineDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView modelLabel;

  @NonNull
  public final TextView modelValue;

  @NonNull
  public final TextView serialLabel;

  @NonNull
  public final TextView serialValue;

  private IncludeNfcMachineDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView modelLabel, @NonNull TextView modelValue, @NonNull TextView serialLabel,
      @NonNull TextView serialValue) {
    this.rootView = rootView;
    this.modelLabel = modelLabel;
    this.modelValue = modelValue;
    this.serialLabel = serialLabel;
    this.serialValue = serialValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNfcMachineDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNfcMachineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater does not attach the view. The addView below
    // attaches it instead, and that call throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.include_nfc_machine_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNfcMachineDataBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies the view that was not
    // found. For example, it holds serial_label when both model views exist but serial_label does
    // not.
    missingId: {
      id = R.id.model_label;
      TextView modelLabel = ViewBindings.findChildViewById(rootView, id);
      if (modelLabel == null) {
        break missingId;
      }

      id = R.id.model_value;
      TextView modelValue = ViewBindings.findChildViewById(rootView, id);
      if (modelValue == null) {
        break missingId;
      }

      id = R.id.serial_label;
      TextView serialLabel = ViewBindings.findChildViewById(rootView, id);
      if (serialLabel == null) {
        break missingId;
      }

      id = R.id.serial_value;
      TextView serialValue = ViewBindings.findChildViewById(rootView, id);
      if (serialValue == null) {
        break missingId;
      }

      return new IncludeNfcMachineDataBinding((LinearLayout) rootView, modelLabel, modelValue,
          serialLabel, serialValue);
    }
    // getResourceName expands the int id into its full package:type/entry name, which makes the
    // message readable.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
