/*
 * Wraps the view tree of the layout activity_nrlm_completed_useapp in typed fields, including a
 * nested binding for an included header. inflate inflates the layout and passes its root to bind.
 * bind checks four views in order and throws NullPointerException naming the first one missing.
 * The header view is handed to IncludeNrlmNfcHeaderBinding.bind, and that nested binding, not the
 * raw view, is stored.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityNrlmCompletedUseappBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgimage;

  /**
   * Holds a nested binding built from the header view, so callers reach the header's children
   * through it rather than through this class.
   */
  @NonNull
  public final IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader;

  @NonNull
  public final Button nrlmNfc05GohomeButton;

  @NonNull
  public final TextView thanks;

  /**
   * Private, so bind is the only way to get an instance and every field is non-null.
   */
  private ActivityNrlmCompletedUseappBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgimage,
      @NonNull IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader,
      @NonNull Button nrlmNfc05GohomeButton, @NonNull TextView thanks) {
    this.rootView = rootView;
    this.bgimage = bgimage;
    this.nrlmNfc0101ApplianceHeader = nrlmNfc0101ApplianceHeader;
    this.nrlmNfc05GohomeButton = nrlmNfc05GohomeButton;
    this.thanks = thanks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlmCompletedUseappBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the root, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmCompletedUseappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, the tree bind must search; a
    // true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_nrlm_completed_useapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmCompletedUseappBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then holds its ID.
    int id;
    missingId: {
      id = R.id.bgimage;
      ImageView bgimage = ViewBindings.findChildViewById(rootView, id);
      if (bgimage == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_01_01_appliance_header;
      // Found as a plain View because it is wrapped in its own binding below rather than used
      // directly.
      View nrlmNfc0101ApplianceHeader = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc0101ApplianceHeader == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view; header
      // views are resolved inside that call.
      IncludeNrlmNfcHeaderBinding binding_nrlmNfc0101ApplianceHeader = IncludeNrlmNfcHeaderBinding.bind(nrlmNfc0101ApplianceHeader);

      id = R.id.nrlm_nfc_05_gohome_button;
      Button nrlmNfc05GohomeButton = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc05GohomeButton == null) {
        break missingId;
      }

      id = R.id.thanks;
      TextView thanks = ViewBindings.findChildViewById(rootView, id);
      if (thanks == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; rootView must be a RelativeLayout for this
      // cast to hold.
      return new ActivityNrlmCompletedUseappBinding((RelativeLayout) rootView, bgimage,
          binding_nrlmNfc0101ApplianceHeader, nrlmNfc05GohomeButton, thanks);
    }
    // id holds the ID of the first missing view in the order bgimage, header, button, thanks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
