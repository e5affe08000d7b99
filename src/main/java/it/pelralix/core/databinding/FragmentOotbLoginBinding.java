/*
 * Wraps the fragment_ootb_login layout in an object holding typed, non-null references to its root
 * ConstraintLayout and eleven named children: two buttons, three text views, two guidelines, and
 * the email and password fields with their input layouts. Either inflate overload creates the tree
 * and passes it to bind, and bind also works on a tree from another source. bind looks each id up
 * in turn and only calls the private constructor once all eleven are found, so no field is ever
 * null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.pelralix.core.R;

public final class FragmentOotbLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btNext;

  @NonNull
  public final TextView disclaimer;

  /**
   * Guidelines are looked up like any other child, so a layout without guideline_end or
   * guideline_start cannot be bound.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView requiredFields;

  /**
   * The edit-text fields and the TextInputLayout fields below are bound separately, each from its
   * own id, so tiet_email and til_email must both be present.
   */
  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputEditText tietPassword;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvForgotPassword;

  private FragmentOotbLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
      @NonNull Button btNext, @NonNull TextView disclaimer, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView requiredFields,
      @NonNull TextInputEditText tietEmail, @NonNull TextInputEditText tietPassword,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btNext = btNext;
    this.disclaimer = disclaimer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.requiredFields = requiredFields;
    this.tietEmail = tietEmail;
    this.tietPassword = tietPassword;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOotbLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOotbLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root instead of the parent. The attach
    // happens by hand below, and a null parent with attachToParent true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_ootb_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOotbLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out to the throw below, skipping the return, with id naming the view
    // that was missing. Checks run in field order and stop at the first miss, so if tiet_password
    // and til_email were both absent, the message would name tiet_password.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.required_fields;
      TextView requiredFields = ViewBindings.findChildViewById(rootView, id);
      if (requiredFields == null) {
        break missingId;
      }

      id = R.id.tiet_email;
      TextInputEditText tietEmail = ViewBindings.findChildViewById(rootView, id);
      if (tietEmail == null) {
        break missingId;
      }

      id = R.id.tiet_password;
      TextInputEditText tietPassword = ViewBindings.findChildViewById(rootView, id);
      if (tietPassword == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root handed to bind is not a
      // ConstraintLayout.
      return new FragmentOotbLoginBinding((ConstraintLayout) rootView, btCancel, btNext, disclaimer,
          guidelineEnd, guidelineStart, requiredFields, tietEmail, tietPassword, tilEmail,
          tilPassword, tvForgotPassword);
    }
    // getResourceName expands the int id into a package:type/entry string, for example one ending
    // in id/bt_next, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
