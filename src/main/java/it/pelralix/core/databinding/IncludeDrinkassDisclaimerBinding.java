/*
 * Binds the include_drinkass_disclaimer layout, a LinearLayout root holding a check box and a text
 * view. inflate builds the tree and calls bind, which looks up the two children by ID and builds
 * the instance. tempscont is the root itself, not a looked-up child.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeDrinkassDisclaimerBinding implements ViewBinding {
  /**
   * Same object as tempscont, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox disclaimerCheck;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final LinearLayout tempscont;

  /**
   * Only bind calls this, passing the root for both rootView and tempscont.
   */
  private IncludeDrinkassDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox disclaimerCheck, @NonNull TextView disclaimerText,
      @NonNull LinearLayout tempscont) {
    this.rootView = rootView;
    this.disclaimerCheck = disclaimerCheck;
    this.disclaimerText = disclaimerText;
    this.tempscont = tempscont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDrinkassDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDrinkassDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does when attachToParent is true, and that case needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.include_drinkass_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDrinkassDisclaimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With both children absent, disclaimer_check is reported, because it is checked first.
      id = R.id.disclaimer_check;
      CheckBox disclaimerCheck = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerCheck == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      // Cast after both lookups, so a missing child is reported before a root of the wrong type
      // would throw ClassCastException.
      LinearLayout tempscont = (LinearLayout) rootView;

      return new IncludeDrinkassDisclaimerBinding((LinearLayout) rootView, disclaimerCheck,
          disclaimerText, tempscont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
