/*
 * Binds the nfc_programs_cell layout: a LinearLayout root with a single TextView, found by id and
 * kept as nfcTextProgram. inflate inflates the layout detached, attaches it to parent itself only
 * when asked, and then calls bind. bind returns the binding, or throws a NullPointerException
 * naming nfc_text_program when that view is absent.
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

public final class NfcProgramsCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nfcTextProgram;

  private NfcProgramsCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nfcTextProgram) {
    this.rootView = rootView;
    this.nfcTextProgram = nfcTextProgram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcProgramsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the cell gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcProgramsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the cell's root for bind, whereas attaching
    // here would return parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nfc_programs_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcProgramsCellBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception below.
    int id;
    missingId: {
      id = R.id.nfc_text_program;
      // Searches only descendants of rootView, so the root LinearLayout cannot itself be taken as
      // this TextView.
      TextView nfcTextProgram = ViewBindings.findChildViewById(rootView, id);
      if (nfcTextProgram == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new NfcProgramsCellBinding((LinearLayout) rootView, nfcTextProgram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
