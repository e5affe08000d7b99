package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeTabletBanconeTdStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTabletWhitebuttonBinding checkButton;

  @NonNull
  public final RelativeLayout includeBottomBancone;

  @NonNull
  public final IncludeTabletWhitebuttonBinding settingButton;

  /**
   * A plain RelativeLayout, unlike the check and setting buttons, which are exposed as nested
   * bindings.
   */
  @NonNull
  public final RelativeLayout synchButton;

  @NonNull
  public final ImageView synchButtonIcon;

  @NonNull
  public final TextView washerLabel;

  private IncludeTabletBanconeTdStatusBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTabletWhitebuttonBinding checkButton,
      @NonNull RelativeLayout includeBottomBancone,
      @NonNull IncludeTabletWhitebuttonBinding settingButton, @NonNull RelativeLayout synchButton,
      @NonNull ImageView synchButtonIcon, @NonNull TextView washerLabel) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.includeBottomBancone = includeBottomBancone;
    this.settingButton = settingButton;
    this.synchButton = synchButton;
    this.synchButtonIcon = synchButtonIcon;
    this.washerLabel = washerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabletBanconeTdStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletBanconeTdStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the attachToParent flag alone decides whether the root is
    // added to parent below.
    View root = inflater.inflate(R.layout.include_tablet_bancone_td_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletBanconeTdStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_button;
      View checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }
      // The nested wrapper is built as soon as its view is found, before any later id is looked
      // up.
      IncludeTabletWhitebuttonBinding binding_checkButton = IncludeTabletWhitebuttonBinding.bind(checkButton);

      id = R.id.include_bottom_bancone;
      RelativeLayout includeBottomBancone = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomBancone == null) {
        break missingId;
      }

      id = R.id.setting_button;
      View settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }
      IncludeTabletWhitebuttonBinding binding_settingButton = IncludeTabletWhitebuttonBinding.bind(settingButton);

      id = R.id.synch_button;
      RelativeLayout synchButton = ViewBindings.findChildViewById(rootView, id);
      if (synchButton == null) {
        break missingId;
      }

      id = R.id.synch_button_icon;
      // The icon is searched from the root, not from inside synchButton, as a lookup of its own.
      ImageView synchButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (synchButtonIcon == null) {
        break missingId;
      }

      // Reaching the return below means all six ids resolved. For example, if only
      // synch_button_icon is missing, id holds that id, washer_label is never searched, and the
      // message names synch_button_icon.
      id = R.id.washer_label;
      TextView washerLabel = ViewBindings.findChildViewById(rootView, id);
      if (washerLabel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The two nested bindings are passed instead of their
      // raw views.
      return new IncludeTabletBanconeTdStatusBinding((LinearLayout) rootView, binding_checkButton,
          includeBottomBancone, binding_settingButton, synchButton, synchButtonIcon, washerLabel);
    }
    // getResourceName converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
