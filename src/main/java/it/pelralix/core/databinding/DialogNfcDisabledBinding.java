/*
 * Binds the dialog_nfc_disabled layout: a RelativeLayout root with an alert icon, a
 * CandyButtonWithIcon, three text views, a settings button and a LinearLayout named txtc. The
 * inflate overloads create the tree and pass it to bind. bind also accepts an already inflated
 * root, checks the seven children by id in a fixed order, and either returns a binding with all
 * fields set or throws for the first child it cannot find.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public final class DialogNfcDisabledBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final CandyButtonWithIcon nfcErrorClosebutton;

  @NonNull
  public final TextView nfcErrorText;

  @NonNull
  public final TextView nfcErrorTitle1;

  @NonNull
  public final TextView nfcErrorTitle2;

  @NonNull
  public final Button settingsButton;

  /**
   * txtc is bound as a LinearLayout, so any child of a different type with that id fails at lookup
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout txtc;

  /**
   * This constructor is reached only from bind, after each view has been found.
   */
  private DialogNfcDisabledBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alertIcon,
      @NonNull CandyButtonWithIcon nfcErrorClosebutton, @NonNull TextView nfcErrorText,
      @NonNull TextView nfcErrorTitle1, @NonNull TextView nfcErrorTitle2,
      @NonNull Button settingsButton, @NonNull LinearLayout txtc) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.nfcErrorClosebutton = nfcErrorClosebutton;
    this.nfcErrorText = nfcErrorText;
    this.nfcErrorTitle1 = nfcErrorTitle1;
    this.nfcErrorTitle2 = nfcErrorTitle2;
    this.settingsButton = settingsButton;
    this.txtc = txtc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNfcDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as passing a null parent and false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNfcDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Using false keeps the returned view the dialog
    // root.
    View root = inflater.inflate(R.layout.dialog_nfc_disabled, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNfcDisabledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order is alert_icon, nfc_error_closebutton, nfc_error_text, nfc_error_title1,
      // nfc_error_title2, settings_button, then txtc. If the close button and settings button are
      // both missing, the error names nfc_error_closebutton.
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.nfc_error_closebutton;
      CandyButtonWithIcon nfcErrorClosebutton = ViewBindings.findChildViewById(rootView, id);
      if (nfcErrorClosebutton == null) {
        break missingId;
      }

      id = R.id.nfc_error_text;
      TextView nfcErrorText = ViewBindings.findChildViewById(rootView, id);
      if (nfcErrorText == null) {
        break missingId;
      }

      id = R.id.nfc_error_title1;
      TextView nfcErrorTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (nfcErrorTitle1 == null) {
        break missingId;
      }

      id = R.id.nfc_error_title2;
      TextView nfcErrorTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (nfcErrorTitle2 == null) {
        break missingId;
      }

      id = R.id.settings_button;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The id and the field share the name txtc unchanged.
      id = R.id.txtc;
      LinearLayout txtc = ViewBindings.findChildViewById(rootView, id);
      if (txtc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new DialogNfcDisabledBinding((RelativeLayout) rootView, alertIcon,
          nfcErrorClosebutton, nfcErrorText, nfcErrorTitle1, nfcErrorTitle2, settingsButton, txtc);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into the full name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
