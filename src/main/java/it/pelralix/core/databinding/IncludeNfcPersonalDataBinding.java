/*
 * Binds a LinearLayout layout of fourteen TextViews arranged as label/value pairs for address,
 * city, country, mail, mobile, name and surname. The inflate overloads create the tree and call
 * bind. bind finds each of the fourteen children in the order of the fields and returns a binding
 * only when every one is present. All fields are final and set once in the private constructor, so
 * a binding always refers to one inflated tree.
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

public final class IncludeNfcPersonalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView addressValue;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final TextView cityValue;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final TextView countryValue;

  @NonNull
  public final TextView mailLabel;

  @NonNull
  public final TextView mailValue;

  @NonNull
  public final TextView mobileLabel;

  @NonNull
  public final TextView mobileValue;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView surnameLabel;

  @NonNull
  public final TextView surnameValue;

  /**
   * The constructor is private, so instances come only from bind. The argument order must stay in
   * step with the call at the end of bind.
   */
  private IncludeNfcPersonalDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressLabel, @NonNull TextView addressValue, @NonNull TextView cityLabel,
      @NonNull TextView cityValue, @NonNull TextView countryLabel,
      @NonNull TextView countryValue, @NonNull TextView mailLabel, @NonNull TextView mailValue,
      @NonNull TextView mobileLabel, @NonNull TextView mobileValue, @NonNull TextView nameLabel,
      @NonNull TextView nameValue, @NonNull TextView surnameLabel,
      @NonNull TextView surnameValue) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressValue = addressValue;
    this.cityLabel = cityLabel;
    this.cityValue = cityValue;
    this.countryLabel = countryLabel;
    this.countryValue = countryValue;
    this.mailLabel = mailLabel;
    this.mailValue = mailValue;
    this.mobileLabel = mobileLabel;
    this.mobileValue = mobileValue;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
    this.surnameLabel = surnameLabel;
    this.surnameValue = surnameValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static IncludeNfcPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no layout params from a parent; nothing is attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNfcPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and parent only supplies layout params. With attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.include_nfc_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNfcPersonalDataBinding bind(@NonNull View rootView) {
    int id;
    // All fourteen lookups share this labelled block. A null result breaks out with id left at the
    // failing lookup, so if mail_value and name_label are both absent, only mail_value is
    // reported.
    missingId: {
      // Lookups search below rootView, not rootView itself, so each id must belong to a descendant
      // of the root.
      id = R.id.address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.address_value;
      TextView addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.city_label;
      TextView cityLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.city_value;
      TextView cityValue = ViewBindings.findChildViewById(rootView, id);
      if (cityValue == null) {
        break missingId;
      }

      id = R.id.country_label;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.country_value;
      TextView countryValue = ViewBindings.findChildViewById(rootView, id);
      if (countryValue == null) {
        break missingId;
      }

      id = R.id.mail_label;
      TextView mailLabel = ViewBindings.findChildViewById(rootView, id);
      if (mailLabel == null) {
        break missingId;
      }

      id = R.id.mail_value;
      TextView mailValue = ViewBindings.findChildViewById(rootView, id);
      if (mailValue == null) {
        break missingId;
      }

      id = R.id.mobile_label;
      TextView mobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileLabel == null) {
        break missingId;
      }

      id = R.id.mobile_value;
      TextView mobileValue = ViewBindings.findChildViewById(rootView, id);
      if (mobileValue == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.surname_label;
      TextView surnameLabel = ViewBindings.findChildViewById(rootView, id);
      if (surnameLabel == null) {
        break missingId;
      }

      id = R.id.surname_value;
      TextView surnameValue = ViewBindings.findChildViewById(rootView, id);
      if (surnameValue == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even after all
      // fourteen lookups succeed.
      return new IncludeNfcPersonalDataBinding((LinearLayout) rootView, addressLabel, addressValue,
          cityLabel, cityValue, countryLabel, countryValue, mailLabel, mailValue, mobileLabel,
          mobileValue, nameLabel, nameValue, surnameLabel, surnameValue);
    }
    // This is reached only through a break. The message text comes from the resource name of id,
    // so renaming a view id in the layout changes the name that is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
