/*
 * Binds the dialog_nfc_delaydisclaimer layout, whose RelativeLayout root holds a button, a
 * checkbox and two text views. Callers either inflate a new tree, which then goes through bind, or
 * pass an existing root to bind. bind resolves all four children before anything is built, so a
 * returned binding never has a null field.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Instances are immutable, and each field refers to a view inside the tree held by rootView.
 */
public final class DialogNfcDelaydisclaimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button nfcDelayDisclaimerButton;

  @NonNull
  public final CheckBox nfcDelayDisclaimerCheck;

  @NonNull
  public final TextView nfcDelayDisclaimerText;

  @NonNull
  public final TextView nfcDelayDisclaimerTitle;

  private DialogNfcDelaydisclaimerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button nfcDelayDisclaimerButton, @NonNull CheckBox nfcDelayDisclaimerCheck,
      @NonNull TextView nfcDelayDisclaimerText, @NonNull TextView nfcDelayDisclaimerTitle) {
    this.rootView = rootView;
    this.nfcDelayDisclaimerButton = nfcDelayDisclaimerButton;
    this.nfcDelayDisclaimerCheck = nfcDelayDisclaimerCheck;
    this.nfcDelayDisclaimerText = nfcDelayDisclaimerText;
    this.nfcDelayDisclaimerTitle = nfcDelayDisclaimerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNfcDelaydisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNfcDelaydisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. This keeps the return value the disclaimer root,
    // which bind needs.
    View root = inflater.inflate(R.layout.dialog_nfc_delaydisclaimer, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNfcDelaydisclaimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters only for the error: id holds the first absent view in button, check, text,
      // title order. For example, with only the title missing, the first three lookups succeed and
      // the message names nfc_delay_disclaimer_title.
      id = R.id.nfc_delay_disclaimer_button;
      Button nfcDelayDisclaimerButton = ViewBindings.findChildViewById(rootView, id);
      if (nfcDelayDisclaimerButton == null) {
        break missingId;
      }

      id = R.id.nfc_delay_disclaimer_check;
      CheckBox nfcDelayDisclaimerCheck = ViewBindings.findChildViewById(rootView, id);
      if (nfcDelayDisclaimerCheck == null) {
        break missingId;
      }

      id = R.id.nfc_delay_disclaimer_text;
      TextView nfcDelayDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (nfcDelayDisclaimerText == null) {
        break missingId;
      }

      id = R.id.nfc_delay_disclaimer_title;
      TextView nfcDelayDisclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (nfcDelayDisclaimerTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of another type throws
      // ClassCastException.
      return new DialogNfcDelaydisclaimerBinding((RelativeLayout) rootView, nfcDelayDisclaimerButton,
          nfcDelayDisclaimerCheck, nfcDelayDisclaimerText, nfcDelayDisclaimerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
