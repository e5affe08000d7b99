/*
 * Gives typed, final references to the views of the activity_app_06_editprofile layout, so callers
 * do not look them up by id. Callers either inflate the layout through one of the inflate methods,
 * which end in bind, or pass an existing root view to bind directly. bind looks up each required
 * child id in a fixed order, stops at the first one that is absent and throws with that id's
 * resource name, and otherwise hands every found view to the private constructor. The
 * layout_add_picture child is wrapped in its own WidgetAddPhotoBinding rather than kept as a plain
 * view, and getRoot returns the RelativeLayout that bind received.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.pelralix.core.R;
import it.pelralix.core.shared.ui.listitem.TwoLinesListItem;

/**
 * Holds no state beyond final view references, so an instance stays tied to the one view tree it
 * was bound to; a new or re-inflated tree needs a new call to bind or inflate.
 */
public final class ActivityApp06EditprofileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose RelativeLayout return type narrows the View
   * type declared by ViewBinding, so callers get the concrete layout class without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the looked-up view to this ImageView type through an unchecked generic return, so
   * a view of an unrelated class under that id makes bind throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final ImageView activityApp06ImagebuttonProfileimage;

  @NonNull
  public final ImageButton backButtonNav;

  /**
   * Barriers and guidelines are ConstraintLayout helpers, but bind still treats them like every
   * other field: removing one from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrierPrivacyTop;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btEdit;

  @NonNull
  public final Button btSave;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final ImageButton closeButtonNav;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to each view the group references in
   * the layout, so each of these two groups shows or hides its whole set with one call.
   */
  @NonNull
  public final Group groupEditOff;

  @NonNull
  public final Group groupEditOn;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * The eight TwoLinesListItem fields are found by the same child lookup as the platform widgets;
   * bind requires every one of them.
   */
  @NonNull
  public final TwoLinesListItem itemAddress;

  @NonNull
  public final TwoLinesListItem itemCity;

  @NonNull
  public final TwoLinesListItem itemCountry;

  @NonNull
  public final TwoLinesListItem itemEmail;

  @NonNull
  public final TwoLinesListItem itemName;

  @NonNull
  public final TwoLinesListItem itemPassword;

  @NonNull
  public final TwoLinesListItem itemPhone;

  @NonNull
  public final TwoLinesListItem itemSurname;

  /**
   * Unlike the other fields this is a nested binding, not a view; bind wraps the view found under
   * layout_add_picture with WidgetAddPhotoBinding.bind before storing it.
   */
  @NonNull
  public final WidgetAddPhotoBinding layoutAddPicture;

  @NonNull
  public final FrameLayout layoutCountry;

  /**
   * Typed as plain View, so any view class placed under profile_pic_background satisfies bind.
   */
  @NonNull
  public final View profilePicBackground;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Each tiet field is looked up by its own id, separately from the matching til field, so the
   * layout must keep both ids for bind to succeed.
   */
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
  public final TextInputEditText tietName;

  @NonNull
  public final TextInputEditText tietPassword;

  @NonNull
  public final TextInputEditText tietSurname;

  /**
   * The TextInputLayout fields are checked after all the TextInputEditText fields, so when both
   * kinds are missing the error names a tiet id.
   */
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
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilSurname;

  @NonNull
  public final TextView titleNav;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private, and only bind calls it, so every instance holds views that bind has already found
   * non-null.
   */
  private ActivityApp06EditprofileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityApp06ImagebuttonProfileimage,
      @NonNull ImageButton backButtonNav, @NonNull Barrier barrierPrivacyTop,
      @NonNull Barrier barrierTop, @NonNull Button btCancel, @NonNull Button btEdit,
      @NonNull Button btSave, @NonNull CheckBox cbPrivacy, @NonNull ImageButton closeButtonNav,
      @NonNull Group groupEditOff, @NonNull Group groupEditOn, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TwoLinesListItem itemAddress,
      @NonNull TwoLinesListItem itemCity, @NonNull TwoLinesListItem itemCountry,
      @NonNull TwoLinesListItem itemEmail, @NonNull TwoLinesListItem itemName,
      @NonNull TwoLinesListItem itemPassword, @NonNull TwoLinesListItem itemPhone,
      @NonNull TwoLinesListItem itemSurname, @NonNull WidgetAddPhotoBinding layoutAddPicture,
      @NonNull FrameLayout layoutCountry, @NonNull View profilePicBackground,
      @NonNull ScrollView scrollView1, @NonNull TextInputEditText tietAddress,
      @NonNull TextInputEditText tietCity, @NonNull TextInputEditText tietCountry,
      @NonNull TextInputEditText tietEmail, @NonNull TextInputEditText tietMobile,
      @NonNull TextInputEditText tietName, @NonNull TextInputEditText tietPassword,
      @NonNull TextInputEditText tietSurname, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilCountry,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilMobile,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilSurname, @NonNull TextView titleNav, @NonNull Toolbar toolbar,
      @NonNull TextView tvChangePassword, @NonNull TextView tvPassword,
      @NonNull TextView tvPrivacy) {
    // Parameters are assigned in declaration order; because many share a type, bind's argument
    // list must follow this exact order, since swapping two arguments of the same type still
    // compiles and silently mixes up the fields.
    this.rootView = rootView;
    this.activityApp06ImagebuttonProfileimage = activityApp06ImagebuttonProfileimage;
    this.backButtonNav = backButtonNav;
    this.barrierPrivacyTop = barrierPrivacyTop;
    this.barrierTop = barrierTop;
    this.btCancel = btCancel;
    this.btEdit = btEdit;
    this.btSave = btSave;
    this.cbPrivacy = cbPrivacy;
    this.closeButtonNav = closeButtonNav;
    this.groupEditOff = groupEditOff;
    this.groupEditOn = groupEditOn;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.itemAddress = itemAddress;
    this.itemCity = itemCity;
    this.itemCountry = itemCountry;
    this.itemEmail = itemEmail;
    this.itemName = itemName;
    this.itemPassword = itemPassword;
    this.itemPhone = itemPhone;
    this.itemSurname = itemSurname;
    this.layoutAddPicture = layoutAddPicture;
    this.layoutCountry = layoutCountry;
    this.profilePicBackground = profilePicBackground;
    this.scrollView1 = scrollView1;
    this.tietAddress = tietAddress;
    this.tietCity = tietCity;
    this.tietCountry = tietCountry;
    this.tietEmail = tietEmail;
    this.tietMobile = tietMobile;
    this.tietName = tietName;
    this.tietPassword = tietPassword;
    this.tietSurname = tietSurname;
    this.tilAddress = tilAddress;
    this.tilCity = tilCity;
    this.tilCountry = tilCountry;
    this.tilEmail = tilEmail;
    this.tilMobile = tilMobile;
    this.tilName = tilName;
    this.tilPassword = tilPassword;
    this.tilSurname = tilSurname;
    this.titleNav = titleNav;
    this.toolbar = toolbar;
    this.tvChangePassword = tvChangePassword;
    this.tvPassword = tvPassword;
    this.tvPrivacy = tvPrivacy;
  }

  /**
   * Returns the same object that was passed to bind, including when the layout was inflated
   * without a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no layout params for the root from its XML layout
   * attributes, and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityApp06EditprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only by the inflater for the root's layout params unless attachToParent is
   * true.
   */
  @NonNull
  public static ActivityApp06EditprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so inflate returns the layout's own root rather
    // than the parent; attaching is then done explicitly below, so bind always receives the
    // RelativeLayout root.
    View root = inflater.inflate(R.layout.activity_app_06_editprofile, parent, false);
    // The root is added to the parent before bind runs, so a failing bind leaves the inflated tree
    // already attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind keeps one place where views are checked, so both inflate paths and direct
    // binding fail the same way on a missing view.
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout, not a parent that contains it, since
   * the final cast requires a RelativeLayout and lookups search only below rootView.
   */
  @NonNull
  public static ActivityApp06EditprofileBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // A labelled block lets every failed check jump past the return straight to the throw; the
    // block is only left normally through that return.
    missingId: {
      // Each lookup first stores its id, so whichever check breaks out leaves the right id for the
      // error; for example a layout without bt_save and bt_edit breaks at bt_edit, the earlier of
      // the two in this order, and reports only that one.
      id = R.id.activity_app_06_imagebutton_profileimage;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      ImageView activityApp06ImagebuttonProfileimage = ViewBindings.findChildViewById(rootView, id);
      if (activityApp06ImagebuttonProfileimage == null) {
        break missingId;
      }

      id = R.id.back_button_nav;
      ImageButton backButtonNav = ViewBindings.findChildViewById(rootView, id);
      if (backButtonNav == null) {
        break missingId;
      }

      id = R.id.barrier_privacy_top;
      Barrier barrierPrivacyTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierPrivacyTop == null) {
        break missingId;
      }

      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_edit;
      Button btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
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

      id = R.id.group_edit_off;
      Group groupEditOff = ViewBindings.findChildViewById(rootView, id);
      if (groupEditOff == null) {
        break missingId;
      }

      id = R.id.group_edit_on;
      Group groupEditOn = ViewBindings.findChildViewById(rootView, id);
      if (groupEditOn == null) {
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

      id = R.id.item_address;
      TwoLinesListItem itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_city;
      TwoLinesListItem itemCity = ViewBindings.findChildViewById(rootView, id);
      if (itemCity == null) {
        break missingId;
      }

      id = R.id.item_country;
      TwoLinesListItem itemCountry = ViewBindings.findChildViewById(rootView, id);
      if (itemCountry == null) {
        break missingId;
      }

      id = R.id.item_email;
      TwoLinesListItem itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.item_name;
      TwoLinesListItem itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_password;
      TwoLinesListItem itemPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemPassword == null) {
        break missingId;
      }

      id = R.id.item_phone;
      TwoLinesListItem itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.item_surname;
      TwoLinesListItem itemSurname = ViewBindings.findChildViewById(rootView, id);
      if (itemSurname == null) {
        break missingId;
      }

      // Looked up as a plain View because its class does not matter here; only its subtree is
      // handed on to WidgetAddPhotoBinding.
      id = R.id.layout_add_picture;
      View layoutAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPicture == null) {
        break missingId;
      }
      // Runs right after the view is found and before the remaining checks, so this nested bind is
      // already done even if a later lookup fails.
      WidgetAddPhotoBinding binding_layoutAddPicture = WidgetAddPhotoBinding.bind(layoutAddPicture);

      id = R.id.layout_country;
      FrameLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.profile_pic_background;
      View profilePicBackground = ViewBindings.findChildViewById(rootView, id);
      if (profilePicBackground == null) {
        break missingId;
      }

      // The id keeps its camel-case resource name scrollView1, unlike the underscore-style ids
      // around it; the field name matches it directly.
      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout, which is a different failure from a missing view.
      return new ActivityApp06EditprofileBinding((RelativeLayout) rootView,
          activityApp06ImagebuttonProfileimage, backButtonNav, barrierPrivacyTop, barrierTop,
          btCancel, btEdit, btSave, cbPrivacy, closeButtonNav, groupEditOff, groupEditOn,
          guidelineEnd, guidelineStart, itemAddress, itemCity, itemCountry, itemEmail, itemName,
          itemPassword, itemPhone, itemSurname, binding_layoutAddPicture, layoutCountry,
          profilePicBackground, scrollView1, tietAddress, tietCity, tietCountry, tietEmail,
          tietMobile, tietName, tietPassword, tietSurname, tilAddress, tilCity, tilCountry, tilEmail,
          tilMobile, tilName, tilPassword, tilSurname, titleNav, toolbar, tvChangePassword,
          tvPassword, tvPrivacy);
    }
    // Resolves the failing id to its full resource name, such as "<package>:id/bt_save", so the
    // message names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to mark a required view that is absent, with the resolved
    // name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
