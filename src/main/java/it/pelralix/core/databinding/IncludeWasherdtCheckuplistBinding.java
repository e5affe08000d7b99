/*
 * Binds include_washerdt_checkuplist: a LinearLayout root with a completed label, the healt_text
 * view and six message text views. The two inflate overloads create the tree and pass it to bind.
 * bind requires all eight text views in order and throws NullPointerException for the first
 * missing one. The returned holder exposes each as a final TextView field.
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

public final class IncludeWasherdtCheckuplistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completedText;

  @NonNull
  public final TextView healtText;

  /**
   * mess1 to mess6 are bound from ids mess_1 to mess_6, and none may be absent.
   */
  @NonNull
  public final TextView mess1;

  @NonNull
  public final TextView mess2;

  @NonNull
  public final TextView mess3;

  @NonNull
  public final TextView mess4;

  @NonNull
  public final TextView mess5;

  @NonNull
  public final TextView mess6;

  /**
   * Stores the root and the eight views without checks, since bind has already ensured none is
   * null.
   */
  private IncludeWasherdtCheckuplistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completedText, @NonNull TextView healtText, @NonNull TextView mess1,
      @NonNull TextView mess2, @NonNull TextView mess3, @NonNull TextView mess4,
      @NonNull TextView mess5, @NonNull TextView mess6) {
    this.rootView = rootView;
    this.completedText = completedText;
    this.healtText = healtText;
    this.mess1 = mess1;
    this.mess2 = mess2;
    this.mess3 = mess3;
    this.mess4 = mess4;
    this.mess5 = mess5;
    this.mess6 = mess6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root has no parent layout params.
   */
  @NonNull
  public static IncludeWasherdtCheckuplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it after inflation.
   */
  @NonNull
  public static IncludeWasherdtCheckuplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_washerdt_checkuplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWasherdtCheckuplistBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
    // The lookup order is completed_text, healt_text, then mess_1 to mess_6. With mess_4 missing,
    // the first five succeed and the message names mess_4.
    missingId: {
      id = R.id.completed_text;
      TextView completedText = ViewBindings.findChildViewById(rootView, id);
      if (completedText == null) {
        break missingId;
      }

      id = R.id.healt_text;
      TextView healtText = ViewBindings.findChildViewById(rootView, id);
      if (healtText == null) {
        break missingId;
      }

      id = R.id.mess_1;
      TextView mess1 = ViewBindings.findChildViewById(rootView, id);
      if (mess1 == null) {
        break missingId;
      }

      id = R.id.mess_2;
      TextView mess2 = ViewBindings.findChildViewById(rootView, id);
      if (mess2 == null) {
        break missingId;
      }

      id = R.id.mess_3;
      TextView mess3 = ViewBindings.findChildViewById(rootView, id);
      if (mess3 == null) {
        break missingId;
      }

      id = R.id.mess_4;
      TextView mess4 = ViewBindings.findChildViewById(rootView, id);
      if (mess4 == null) {
        break missingId;
      }

      id = R.id.mess_5;
      TextView mess5 = ViewBindings.findChildViewById(rootView, id);
      if (mess5 == null) {
        break missingId;
      }

      id = R.id.mess_6;
      TextView mess6 = ViewBindings.findChildViewById(rootView, id);
      if (mess6 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new IncludeWasherdtCheckuplistBinding((LinearLayout) rootView, completedText,
          healtText, mess1, mess2, mess3, mess4, mess5, mess6);
    }
    // getResourceName gives the package:type/entry form of id, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
