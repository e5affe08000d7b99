/*
 * Binds the registration screen's inflated view tree to typed, final fields so callers reach each
 * widget without their own lookups. Either inflate method inflates the layout and hands the root
 * to bind, which finds every required view in a fixed order and stops at the first one absent. The
 * picture section is kept as a nested WidgetAddPhotoBinding rather than a bare view. A missing
 * view ends binding with an unchecked NullPointerException naming its resource, so a returned
 * binding always holds every field.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.pelralix.core.R;

public final class ActivityOotb02RegisterBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; typed RelativeLayout because bind casts the
   * root it is given to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton activityOotb02AddPicture;

  @NonNull
  public final TextView activityOotb02LblPrivacy;

  @NonNull
  public final ImageButton backButtonNav;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btProceed;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final ImageButton closeButtonNav;

  /**
   * Holds the nested binding built from the layout_add_picture view, not the view itself, so
   * callers reach that section's widgets through this object.
   */
  @NonNull
  public final WidgetAddPhotoBinding layoutAddPicture;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final LoginButton socialSignupFbLoginButton;

  @NonNull
  public final ImageView socialSignupImageView;

  @NonNull
  public final TextView socialSignupTitleTextView;

  @NonNull
  public final TextInputEditText tietAddress;

  @NonNull
  public final TextInputEditText tietCity;

  @NonNull
  public final TextInputEditText tietCountry;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputEditText tietMobile;

  @NonNull
  public final TextInputEditText tietMobilePrefix;

  @NonNull
  public final TextInputEditText tietName;

  @NonNull
  public final TextInputEditText tietPassword;

  @NonNull
  public final TextInputEditText tietPasswordRepeat;

  @NonNull
  public final TextInputEditText tietSurname;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilMobilePrefix;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPasswordRepeat;

  @NonNull
  public final TextInputLayout tilSurname;

  @NonNull
  public final TextView titleNav;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way to build an instance; since bind returns only after every
   * lookup succeeds, no field here is ever null. The parameter order must match the argument order
   * of the call at the end of bind.
   */
  private ActivityOotb02RegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton activityOotb02AddPicture, @NonNull TextView activityOotb02LblPrivacy,
      @NonNull ImageButton backButtonNav, @NonNull Button btCancel, @NonNull Button btProceed,
      @NonNull CheckBox cbPrivacy, @NonNull ImageButton closeButtonNav,
      @NonNull WidgetAddPhotoBinding layoutAddPicture, @NonNull LinearLayout llPrivacy,
      @NonNull ScrollView scrollView1, @NonNull LoginButton socialSignupFbLoginButton,
      @NonNull ImageView socialSignupImageView, @NonNull TextView socialSignupTitleTextView,
      @NonNull TextInputEditText tietAddress, @NonNull TextInputEditText tietCity,
      @NonNull TextInputEditText tietCountry, @NonNull TextInputEditText tietEmail,
      @NonNull TextInputEditText tietMobile, @NonNull TextInputEditText tietMobilePrefix,
      @NonNull TextInputEditText tietName, @NonNull TextInputEditText tietPassword,
      @NonNull TextInputEditText tietPasswordRepeat, @NonNull TextInputEditText tietSurname,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilCountry, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilMobile, @NonNull TextInputLayout tilMobilePrefix,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPasswordRepeat, @NonNull TextInputLayout tilSurname,
      @NonNull TextView titleNav, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityOotb02AddPicture = activityOotb02AddPicture;
    this.activityOotb02LblPrivacy = activityOotb02LblPrivacy;
    this.backButtonNav = backButtonNav;
    this.btCancel = btCancel;
    this.btProceed = btProceed;
    this.cbPrivacy = cbPrivacy;
    this.closeButtonNav = closeButtonNav;
    this.layoutAddPicture = layoutAddPicture;
    this.llPrivacy = llPrivacy;
    this.scrollView1 = scrollView1;
    this.socialSignupFbLoginButton = socialSignupFbLoginButton;
    this.socialSignupImageView = socialSignupImageView;
    this.socialSignupTitleTextView = socialSignupTitleTextView;
    this.tietAddress = tietAddress;
    this.tietCity = tietCity;
    this.tietCountry = tietCountry;
    this.tietEmail = tietEmail;
    this.tietMobile = tietMobile;
    this.tietMobilePrefix = tietMobilePrefix;
    this.tietName = tietName;
    this.tietPassword = tietPassword;
    this.tietPasswordRepeat = tietPasswordRepeat;
    this.tietSurname = tietSurname;
    this.tilAddress = tilAddress;
    this.tilCity = tilCity;
    this.tilCountry = tilCountry;
    this.tilEmail = tilEmail;
    this.tilMobile = tilMobile;
    this.tilMobilePrefix = tilMobilePrefix;
    this.tilName = tilName;
    this.tilPassword = tilPassword;
    this.tilPasswordRepeat = tilPasswordRepeat;
    this.tilSurname = tilSurname;
    this.titleNav = titleNav;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that bind received, which for either inflate method is the freshly
   * inflated layout, ready to pass to setContentView or add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; suited to views used as a whole screen.
   */
  @NonNull
  public static ActivityOotb02RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout parameters for the inflated root; attachToParent
   * decides whether the root is also added to it.
   */
  @NonNull
  public static ActivityOotb02RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so inflate returns the new root itself rather than the parent,
    // which bind needs; any attaching is done by the next step.
    View root = inflater.inflate(R.layout.activity_ootb_02_register, parent, false);
    // Calling with attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required view is checked by bind, so a layout lacking one fails here rather than at
    // first use.
    return bind(root);
  }

  /**
   * Needs the inflated register layout's root; it must be a RelativeLayout for the cast before the
   * constructor, and every id below must be present among its children.
   */
  @NonNull
  public static ActivityOotb02RegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the error report;
    // the only normal exit is the return inside it.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names
      // whichever comes first here.
      id = R.id.activity_ootb_02_add_picture;
      ImageButton activityOotb02AddPicture = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb02AddPicture == null) {
        break missingId;
      }

      id = R.id.activity_ootb_02_lbl_privacy;
      TextView activityOotb02LblPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb02LblPrivacy == null) {
        break missingId;
      }

      id = R.id.back_button_nav;
      ImageButton backButtonNav = ViewBindings.findChildViewById(rootView, id);
      if (backButtonNav == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_proceed;
      Button btProceed = ViewBindings.findChildViewById(rootView, id);
      if (btProceed == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.close_button_nav;
      ImageButton closeButtonNav = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonNav == null) {
        break missingId;
      }

      id = R.id.layout_add_picture;
      // Found as a plain View because it is the root of a nested layout; its typed wrapper is
      // built only after the null check.
      View layoutAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPicture == null) {
        break missingId;
      }
      // Runs after the null check, so WidgetAddPhotoBinding.bind never receives null; the nested
      // binding is what the field stores.
      WidgetAddPhotoBinding binding_layoutAddPicture = WidgetAddPhotoBinding.bind(layoutAddPicture);

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.social_signup_fb_loginButton;
      LoginButton socialSignupFbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (socialSignupFbLoginButton == null) {
        break missingId;
      }

      id = R.id.social_signup_imageView;
      ImageView socialSignupImageView = ViewBindings.findChildViewById(rootView, id);
      if (socialSignupImageView == null) {
        break missingId;
      }

      id = R.id.social_signup_title_textView;
      TextView socialSignupTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (socialSignupTitleTextView == null) {
        break missingId;
      }

      id = R.id.tiet_address;
      TextInputEditText tietAddress = ViewBindings.findChildViewById(rootView, id);
      if (tietAddress == null) {
        break missingId;
      }

      id = R.id.tiet_city;
      TextInputEditText tietCity = ViewBindings.findChildViewById(rootView, id);
      if (tietCity == null) {
        break missingId;
      }

      id = R.id.tiet_country;
      TextInputEditText tietCountry = ViewBindings.findChildViewById(rootView, id);
      if (tietCountry == null) {
        break missingId;
      }

      id = R.id.tiet_email;
      TextInputEditText tietEmail = ViewBindings.findChildViewById(rootView, id);
      if (tietEmail == null) {
        break missingId;
      }

      id = R.id.tiet_mobile;
      TextInputEditText tietMobile = ViewBindings.findChildViewById(rootView, id);
      if (tietMobile == null) {
        break missingId;
      }

      id = R.id.tiet_mobile_prefix;
      TextInputEditText tietMobilePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tietMobilePrefix == null) {
        break missingId;
      }

      id = R.id.tiet_name;
      TextInputEditText tietName = ViewBindings.findChildViewById(rootView, id);
      if (tietName == null) {
        break missingId;
      }

      id = R.id.tiet_password;
      TextInputEditText tietPassword = ViewBindings.findChildViewById(rootView, id);
      if (tietPassword == null) {
        break missingId;
      }

      id = R.id.tiet_password_repeat;
      TextInputEditText tietPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tietPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.tiet_surname;
      TextInputEditText tietSurname = ViewBindings.findChildViewById(rootView, id);
      if (tietSurname == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_country;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_mobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.til_mobile_prefix;
      TextInputLayout tilMobilePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tilMobilePrefix == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_password_repeat;
      TextInputLayout tilPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.til_surname;
      TextInputLayout tilSurname = ViewBindings.findChildViewById(rootView, id);
      if (tilSurname == null) {
        break missingId;
      }

      id = R.id.title_nav;
      TextView titleNav = ViewBindings.findChildViewById(rootView, id);
      if (titleNav == null) {
        break missingId;
      }

      // Last required lookup; getting past it means all thirty-five views were found and the
      // binding can be built.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the given root is not a RelativeLayout; argument order
      // mirrors the constructor exactly, binding_layoutAddPicture standing in the layoutAddPicture
      // slot.
      return new ActivityOotb02RegisterBinding((RelativeLayout) rootView, activityOotb02AddPicture,
          activityOotb02LblPrivacy, backButtonNav, btCancel, btProceed, cbPrivacy, closeButtonNav,
          binding_layoutAddPicture, llPrivacy, scrollView1, socialSignupFbLoginButton,
          socialSignupImageView, socialSignupTitleTextView, tietAddress, tietCity, tietCountry,
          tietEmail, tietMobile, tietMobilePrefix, tietName, tietPassword, tietPasswordRepeat,
          tietSurname, tilAddress, tilCity, tilCountry, tilEmail, tilMobile, tilMobilePrefix,
          tilName, tilPassword, tilPasswordRepeat, tilSurname, titleNav, toolbar);
    }
    // Here id still holds the lookup that broke out; for example, if tiet_email is absent, id is
    // R.id.tiet_email and the name comes back in package:id/tiet_email form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind need no throws clause; a layout
    // that lacks a view fails at runtime instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
