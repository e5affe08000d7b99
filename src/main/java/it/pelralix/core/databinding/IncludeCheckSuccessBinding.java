/*
 * Binds the check-success layout, a RelativeLayout root holding seven child views: an image, an
 * icon container and five text views. inflate builds the layout and passes the root to bind. bind
 * finds each child by id in a fixed order and returns a binding only when all are present.
 * Otherwise it throws a NullPointerException with the resource name of the first absent id, so a
 * returned binding holds no null field.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeCheckSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkResultHealthTitle;

  @NonNull
  public final ImageView dialogWaitNfcIcon;

  /**
   * Must be a RelativeLayout in the layout; any other type under the icon id fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout icon;

  @NonNull
  public final TextView nfcResultActivityComponents;

  @NonNull
  public final TextView perc;

  @NonNull
  public final TextView title;

  /**
   * Filled from the title_2 id; the field name drops the underscore.
   */
  @NonNull
  public final TextView title2;

  /**
   * Private, so instances exist only after bind has found all seven views.
   */
  private IncludeCheckSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkResultHealthTitle, @NonNull ImageView dialogWaitNfcIcon,
      @NonNull RelativeLayout icon, @NonNull TextView nfcResultActivityComponents,
      @NonNull TextView perc, @NonNull TextView title, @NonNull TextView title2) {
    this.rootView = rootView;
    this.checkResultHealthTitle = checkResultHealthTitle;
    this.dialogWaitNfcIcon = dialogWaitNfcIcon;
    this.icon = icon;
    this.nfcResultActivityComponents = nfcResultActivityComponents;
    this.perc = perc;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached and attached below only on request, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_check_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // Lookups go check_result_health_title, dialog_wait_nfc_icon, icon,
    // nfc_result_activity_components, perc, title, title_2. A layout lacking both perc and title_2
    // reports perc, the id held when the break happens.
    missingId: {
      id = R.id.check_result_health_title;
      TextView checkResultHealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkResultHealthTitle == null) {
        break missingId;
      }

      id = R.id.dialog_wait_nfc_icon;
      ImageView dialogWaitNfcIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogWaitNfcIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      RelativeLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nfc_result_activity_components;
      TextView nfcResultActivityComponents = ViewBindings.findChildViewById(rootView, id);
      if (nfcResultActivityComponents == null) {
        break missingId;
      }

      id = R.id.perc;
      TextView perc = ViewBindings.findChildViewById(rootView, id);
      if (perc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new IncludeCheckSuccessBinding((RelativeLayout) rootView, checkResultHealthTitle,
          dialogWaitNfcIcon, icon, nfcResultActivityComponents, perc, title, title2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
