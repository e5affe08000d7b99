package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeTabletBanconeStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding for the view found under check_button, not a raw View; that include's
   * inner children are reached through this object.
   */
  @NonNull
  public final IncludeTabletWhitebuttonBinding checkButton;

  @NonNull
  public final RelativeLayout includeBottomBancone;

  @NonNull
  public final IncludeTabletWhitebuttonBinding settingButton;

  @NonNull
  public final TextView washerLabel;

  private IncludeTabletBanconeStatusBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTabletWhitebuttonBinding checkButton,
      @NonNull RelativeLayout includeBottomBancone,
      @NonNull IncludeTabletWhitebuttonBinding settingButton, @NonNull TextView washerLabel) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.includeBottomBancone = includeBottomBancone;
    this.settingButton = settingButton;
    this.washerLabel = washerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabletBanconeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletBanconeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when requested, is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_tablet_bancone_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletBanconeStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_button;
      // Fetched as a plain View and handed to IncludeTabletWhitebuttonBinding.bind. The nested
      // wrapper is built before include_bottom_bancone is looked up.
      View checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }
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

      // This is the last lookup. If, say, setting_button is missing, the break comes before this
      // line and washer_label is never searched.
      id = R.id.washer_label;
      TextView washerLabel = ViewBindings.findChildViewById(rootView, id);
      if (washerLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The nested bindings built above are passed
      // in place of their raw views.
      return new IncludeTabletBanconeStatusBinding((LinearLayout) rootView, binding_checkButton,
          includeBottomBancone, binding_settingButton, washerLabel);
    }
    // Only reached through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
