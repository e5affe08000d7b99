/*
 * Binds the three required child views of the include_dual_smartdrink_disclaimer layout, a confirm
 * button, a text view and a checkbox under a ScrollView root, into final public fields. Both
 * inflate overloads end in bind, which can also be called directly on a root that is already
 * inflated. bind looks up each child by id and builds the holder only when every one is found;
 * otherwise it throws and names the first missing id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeDualSmartdrinkDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button disclaimerConfirmButton;

  @NonNull
  public final TextView icedrinkDisclaimerText;

  @NonNull
  public final CheckBox icedrinkShownomore;

  private IncludeDualSmartdrinkDisclaimerBinding(@NonNull ScrollView rootView,
      @NonNull Button disclaimerConfirmButton, @NonNull TextView icedrinkDisclaimerText,
      @NonNull CheckBox icedrinkShownomore) {
    this.rootView = rootView;
    this.disclaimerConfirmButton = disclaimerConfirmButton;
    this.icedrinkDisclaimerText = icedrinkDisclaimerText;
    this.icedrinkShownomore = icedrinkShownomore;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDualSmartdrinkDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDualSmartdrinkDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand afterwards, so root is
    // always the inflated ScrollView and never the parent; parent may be null only when
    // attachToParent is false, since addView on a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.include_dual_smartdrink_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDualSmartdrinkDisclaimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first child
    // not found; the order of the lookups decides which id is reported when several are absent.
    missingId: {
      id = R.id.disclaimer_confirm_button;
      Button disclaimerConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerConfirmButton == null) {
        break missingId;
      }

      id = R.id.icedrink_disclaimer_text;
      TextView icedrinkDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (icedrinkDisclaimerText == null) {
        break missingId;
      }

      id = R.id.icedrink_shownomore;
      CheckBox icedrinkShownomore = ViewBindings.findChildViewById(rootView, id);
      if (icedrinkShownomore == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type fails here with
      // ClassCastException, not with the missing-id message.
      return new IncludeDualSmartdrinkDisclaimerBinding((ScrollView) rootView,
          disclaimerConfirmButton, icedrinkDisclaimerText, icedrinkShownomore);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
