/*
 * Wraps the include_checkdw_success layout, exposing its seven child views as typed final fields.
 * The inflate overloads create the view tree from that layout and send its root to bind. bind
 * finds every child by ID in a set order and builds an instance only when all seven exist.
 * Otherwise it throws with the name of the first ID it could not find.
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

public final class IncludeCheckdwSuccessBinding implements ViewBinding {
  /**
   * Same object as the view that was bound; kept private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkResultHealthTitle;

  @NonNull
  public final ImageView dialogWaitNfcIcon;

  @NonNull
  public final RelativeLayout icon;

  @NonNull
  public final TextView nfcResultActivityComponents;

  @NonNull
  public final TextView perc;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  /**
   * Reached only from bind, so each argument has already been checked against null.
   */
  private IncludeCheckdwSuccessBinding(@NonNull RelativeLayout rootView,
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
  public static IncludeCheckdwSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckdwSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout parameters. Attaching
    // is done by addView, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_checkdw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckdwSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id ahead of each lookup keeps it pointing at the view that failed when control
    // breaks out; if both title and title_2 are absent, the error names title because it is
    // checked first.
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

      // The resource ID title_2 is stored in the field title2.
      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new IncludeCheckdwSuccessBinding((RelativeLayout) rootView, checkResultHealthTitle,
          dialogWaitNfcIcon, icon, nfcResultActivityComponents, perc, title, title2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
