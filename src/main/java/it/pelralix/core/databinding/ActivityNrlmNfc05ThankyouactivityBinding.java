/*
 * Holds direct references to the views of the activity_nrlm_nfc_05_thankyouactivity layout so
 * callers do not repeat ID lookups. An instance comes from an inflate overload, which inflates the
 * layout and passes its root to bind, or from calling bind on a view that is already inflated.
 * bind finds four child views by ID and wraps the header include in its own binding type before it
 * builds the object, so every public field is non-null once construction succeeds. getRoot returns
 * the RelativeLayout at the top of the layout.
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

public final class ActivityNrlmNfc05ThankyouactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgimage;

  /**
   * Typed as the included header's binding rather than a plain View, so the header's own children
   * are reached through this object's fields.
   */
  @NonNull
  public final IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader;

  @NonNull
  public final Button nrlmNfc05GohomeButton;

  @NonNull
  public final TextView thank;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityNrlmNfc05ThankyouactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgimage, @NonNull IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader,
      @NonNull Button nrlmNfc05GohomeButton, @NonNull TextView thank) {
    this.rootView = rootView;
    this.bgimage = bgimage;
    this.nrlmNfc0101ApplianceHeader = nrlmNfc0101ApplianceHeader;
    this.nrlmNfc05GohomeButton = nrlmNfc05GohomeButton;
    this.thank = thank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlmNfc05ThankyouactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root have no container to resolve
    // against, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmNfc05ThankyouactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, which is what bind and the RelativeLayout cast expect; the parent is still passed so
    // the root gets layout parameters that suit it.
    View root = inflater.inflate(R.layout.activity_nrlm_nfc_05_thankyouactivity, parent, false);
    if (attachToParent) {
      // Attaching here, after inflating, leaves root pointing at the inflated view; parent must be
      // non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmNfc05ThankyouactivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.bgimage;
      ImageView bgimage = ViewBindings.findChildViewById(rootView, id);
      if (bgimage == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_01_01_appliance_header;
      View nrlmNfc0101ApplianceHeader = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc0101ApplianceHeader == null) {
        break missingId;
      }
      // Runs before the button and text lookups, so anything this nested bind throws surfaces
      // before those two views are checked.
      IncludeNrlmNfcHeaderBinding binding_nrlmNfc0101ApplianceHeader = IncludeNrlmNfcHeaderBinding.bind(nrlmNfc0101ApplianceHeader);

      id = R.id.nrlm_nfc_05_gohome_button;
      Button nrlmNfc05GohomeButton = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc05GohomeButton == null) {
        break missingId;
      }

      id = R.id.thank;
      TextView thank = ViewBindings.findChildViewById(rootView, id);
      if (thank == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and it runs only after all four
      // lookups have succeeded.
      return new ActivityNrlmNfc05ThankyouactivityBinding((RelativeLayout) rootView, bgimage,
          binding_nrlmNfc0101ApplianceHeader, nrlmNfc05GohomeButton, thank);
    }
    // id still holds the ID whose lookup failed; a missing thank view, for example, gives a
    // message ending in a name such as it.pelralix.core:id/thank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
