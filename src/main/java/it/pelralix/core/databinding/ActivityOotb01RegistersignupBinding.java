/*
 * Turns the views of one inflated screen layout into typed, final fields so callers avoid repeated
 * id lookups. Both inflate overloads inflate the layout resource, optionally add it to a parent,
 * and hand the root to bind. bind looks up each view by id in a fixed order; the first required
 * view that is missing ends the lookup with an exception naming that id. Two views are optional
 * and may be null, and the root must be a RelativeLayout because it is cast to one.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Instances are built only through bind, because the constructor is private, and every field is
 * final and set once. A binding therefore fixes the view references found at bind time for as long
 * as it lives.
 */
public final class ActivityOotb01RegistersignupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activityOotb01ButtonForgotPassword;

  @NonNull
  public final ImageButton activityOotb01ButtonLogin;

  @NonNull
  public final TextView activityOotb01ButtonLoginText;

  @NonNull
  public final ImageButton activityOotb01ButtonSignup;

  @NonNull
  public final TextView activityOotb01ButtonSignupText;

  @NonNull
  public final LinearLayout activityOotb01FormContainer;

  @NonNull
  public final TextView activityOotb01LabelMail;

  @NonNull
  public final TextView activityOotb01LabelPassword;

  @NonNull
  public final TextView activityOotb01TextFirsttime;

  @NonNull
  public final EditText activityOotb01TxtMail;

  @NonNull
  public final EditText activityOotb01TxtPassword;

  /**
   * Looked up in bind without a null check, so this is null whenever the bound layout has no view
   * with this id; callers must test it before use.
   */
  @Nullable
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * Optional like imageView1: bind leaves it null when the layout has no such id, so every use
   * needs a null check.
   */
  @Nullable
  public final ScrollView scrollView1;

  @NonNull
  public final RelativeLayout startDemoButton;

  @NonNull
  public final TextView startDemoLabel;

  private ActivityOotb01RegistersignupBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activityOotb01ButtonForgotPassword,
      @NonNull ImageButton activityOotb01ButtonLogin, @NonNull TextView activityOotb01ButtonLoginText,
      @NonNull ImageButton activityOotb01ButtonSignup,
      @NonNull TextView activityOotb01ButtonSignupText,
      @NonNull LinearLayout activityOotb01FormContainer,
      @NonNull TextView activityOotb01LabelMail, @NonNull TextView activityOotb01LabelPassword,
      @NonNull TextView activityOotb01TextFirsttime, @NonNull EditText activityOotb01TxtMail,
      @NonNull EditText activityOotb01TxtPassword, @Nullable ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @Nullable ScrollView scrollView1, @NonNull RelativeLayout startDemoButton,
      @NonNull TextView startDemoLabel) {
    this.rootView = rootView;
    this.activityOotb01ButtonForgotPassword = activityOotb01ButtonForgotPassword;
    this.activityOotb01ButtonLogin = activityOotb01ButtonLogin;
    this.activityOotb01ButtonLoginText = activityOotb01ButtonLoginText;
    this.activityOotb01ButtonSignup = activityOotb01ButtonSignup;
    this.activityOotb01ButtonSignupText = activityOotb01ButtonSignupText;
    this.activityOotb01FormContainer = activityOotb01FormContainer;
    this.activityOotb01LabelMail = activityOotb01LabelMail;
    this.activityOotb01LabelPassword = activityOotb01LabelPassword;
    this.activityOotb01TextFirsttime = activityOotb01TextFirsttime;
    this.activityOotb01TxtMail = activityOotb01TxtMail;
    this.activityOotb01TxtPassword = activityOotb01TxtPassword;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.scrollView1 = scrollView1;
    this.startDemoButton = startDemoButton;
    this.startDemoLabel = startDemoLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOotb01RegistersignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout parameters from a container and
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOotb01RegistersignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so inflate returns the layout's own root rather than the
    // parent, which bind needs. When attachToParent is true, parent must be non-null or the
    // addView call below throws.
    View root = inflater.inflate(R.layout.activity_ootb_01_registersignup, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the result the same as inflating straight into the parent,
      // while still giving bind the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOotb01RegistersignupBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each required lookup first stores its id in id, and a failed lookup breaks out of this
    // labelled block, so the code after the block knows which view was absent. For example, if the
    // login image button is missing, id ends as R.id.activity_ootb_01_button_login. Lookups run in
    // a fixed order, so when several views are missing only the first in that order is reported.
    missingId: {
      id = R.id.activity_ootb_01_button_forgot_password;
      Button activityOotb01ButtonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb01ButtonForgotPassword == null) {
        break missingId;
      }

      id = R.id.activity_ootb_01_button_login;
      ImageButton activityOotb01ButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb01ButtonLogin == null) {
        break missingId;
      }

      id = R.id.activity_ootb_01_button_login_text;
      TextView activityOotb01ButtonLoginText = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb01ButtonLoginText == null) {
        break missingId;
      }

      id = R.id.activity_ootb_01_button_signup;
      ImageButton activityOotb01ButtonSignup = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb01ButtonSignup == null) {
        break missingId;
      }

      id = R.id.activity_ootb_01_button_signup_text;
      TextView activityOotb01ButtonSignupText = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb01ButtonSignupText == null) {
        break missingId;
      }

      id = R.id.activity_ootb_01_form_container;
      LinearLayout activityOotb01FormContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb01FormContainer == null) {
        break missingId;
      }

      id = R.id.activity_ootb_01_label_mail;
      TextView activityOotb01LabelMail = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb01LabelMail == null) {
        break missingId;
      }

      id = R.id.activity_ootb_01_label_password;
      TextView activityOotb01LabelPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb01LabelPassword == null) {
        break missingId;
      }

      id = R.id.activity_ootb_01_text_firsttime;
      TextView activityOotb01TextFirsttime = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb01TextFirsttime == null) {
        break missingId;
      }

      id = R.id.activity_ootb_01_txt_mail;
      EditText activityOotb01TxtMail = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb01TxtMail == null) {
        break missingId;
      }

      id = R.id.activity_ootb_01_txt_password;
      EditText activityOotb01TxtPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb01TxtPassword == null) {
        break missingId;
      }

      // This view is optional: id is not updated and there is no break, so a missing view just
      // leaves the local null.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.imageView1);

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // Optional like imageView1, and looked up without touching id, so a later failure still
      // reports the correct required id.
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, R.id.scrollView1);

      // The last two required lookups follow the optional scroll view. An absence here is still
      // reported through id, because id was not changed by the optional lookups.
      id = R.id.start_demo_button;
      RelativeLayout startDemoButton = ViewBindings.findChildViewById(rootView, id);
      if (startDemoButton == null) {
        break missingId;
      }

      id = R.id.startDemoLabel;
      TextView startDemoLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDemoLabel == null) {
        break missingId;
      }

      // Reached only when all required views were found. The cast throws ClassCastException if the
      // root passed to bind is not a RelativeLayout, even though every lookup succeeded.
      return new ActivityOotb01RegistersignupBinding((RelativeLayout) rootView,
          activityOotb01ButtonForgotPassword, activityOotb01ButtonLogin,
          activityOotb01ButtonLoginText, activityOotb01ButtonSignup, activityOotb01ButtonSignupText,
          activityOotb01FormContainer, activityOotb01LabelMail, activityOotb01LabelPassword,
          activityOotb01TextFirsttime, activityOotb01TxtMail, activityOotb01TxtPassword, imageView1,
          imageView2, imageView3, imageView4, scrollView1, startDemoButton, startDemoLabel);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message names the view rather than a raw number. It throws Resources.NotFoundException if
    // the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The resulting message is "Missing required view with ID: " followed by that resource name,
    // so a layout that lacks a required view fails when bind runs rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
