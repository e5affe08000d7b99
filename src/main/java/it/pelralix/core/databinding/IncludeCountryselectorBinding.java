/*
 * Binds the include_countryselector layout to typed final fields for its list, cancel button, text
 * input, icon and search bar. inflate builds the tree and hands its root to bind, which looks up
 * five children by ID in a fixed order. If a child is missing, bind throws with the first missing
 * ID's name. The countrySelector field is not looked up: it is the root view itself, so it and
 * rootView refer to one object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeCountryselectorBinding implements ViewBinding {
  /**
   * Same object as countrySelector; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout countrySelector;

  @NonNull
  public final ListView includeCountryCountrieslist;

  @NonNull
  public final Button includeCountryselectorButtoncancel;

  @NonNull
  public final EditText includeCountryselectorInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchbar;

  /**
   * Private; bind supplies the root twice, once as rootView and once as countrySelector.
   */
  private IncludeCountryselectorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout countrySelector, @NonNull ListView includeCountryCountrieslist,
      @NonNull Button includeCountryselectorButtoncancel,
      @NonNull EditText includeCountryselectorInput, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout searchbar) {
    this.rootView = rootView;
    this.countrySelector = countrySelector;
    this.includeCountryCountrieslist = includeCountryCountrieslist;
    this.includeCountryselectorButtoncancel = includeCountryselectorButtoncancel;
    this.includeCountryselectorInput = includeCountryselectorInput;
    this.searchIcon = searchIcon;
    this.searchbar = searchbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCountryselectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCountryselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, with parent only shaping layout
    // parameters; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_countryselector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCountryselectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by a cast, not by ID, so it can never be the reported missing view; a
      // root that is not a RelativeLayout throws ClassCastException here, before any lookup.
      RelativeLayout countryselector = (RelativeLayout) rootView;

      // From here on, id is set before each lookup, so a break leaves it naming the first view not
      // found; if both the input and searchbar are absent, the input is reported.
      id = R.id.include_country_countrieslist;
      ListView includeCountryCountrieslist = ViewBindings.findChildViewById(rootView, id);
      if (includeCountryCountrieslist == null) {
        break missingId;
      }

      id = R.id.include_countryselector_buttoncancel;
      Button includeCountryselectorButtoncancel = ViewBindings.findChildViewById(rootView, id);
      if (includeCountryselectorButtoncancel == null) {
        break missingId;
      }

      id = R.id.include_countryselector_input;
      EditText includeCountryselectorInput = ViewBindings.findChildViewById(rootView, id);
      if (includeCountryselectorInput == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchbar;
      RelativeLayout searchbar = ViewBindings.findChildViewById(rootView, id);
      if (searchbar == null) {
        break missingId;
      }

      return new IncludeCountryselectorBinding((RelativeLayout) rootView, countryselector,
          includeCountryCountrieslist, includeCountryselectorButtoncancel,
          includeCountryselectorInput, searchIcon, searchbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
