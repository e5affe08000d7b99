/*
 * Binds the views of the add-item edit layout to final typed fields, so callers do not need their
 * own lookups. Both inflate overloads end in bind, and bind can also run on a view inflated
 * elsewhere. It checks every required child before it creates an instance. Each field then keeps
 * the view found at bind time, and getRoot returns the top LinearLayout.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * The private constructor leaves bind as the only way to get an instance, so any instance has the
 * root and all seven child fields present.
 */
public final class FragmentFridgeInventoryEditAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView expireLabel;

  @NonNull
  public final LinearLayout expireLabelContainer;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final LinearLayout nameLabelContainer;

  @NonNull
  public final TextView sectionLabel;

  @NonNull
  public final LinearLayout sectionLabelContainer;

  private FragmentFridgeInventoryEditAddItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView expireLabel,
      @NonNull LinearLayout expireLabelContainer, @NonNull TextView nameLabel,
      @NonNull LinearLayout nameLabelContainer, @NonNull TextView sectionLabel,
      @NonNull LinearLayout sectionLabelContainer) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.expireLabel = expireLabel;
    this.expireLabelContainer = expireLabelContainer;
    this.nameLabel = nameLabel;
    this.nameLabelContainer = nameLabelContainer;
    this.sectionLabel = sectionLabel;
    this.sectionLabelContainer = sectionLabelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root then has no layout params taken from a
   * parent, and the caller places it in a hierarchy itself.
   */
  @NonNull
  public static FragmentFridgeInventoryEditAddItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFridgeInventoryEditAddItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout params from the parent's type, but it is
    // told not to attach. The explicit addView below attaches only when asked, so bind runs on the
    // same root either way. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fridge_inventory_edit_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFridgeInventoryEditAddItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.expire_label;
      TextView expireLabel = ViewBindings.findChildViewById(rootView, id);
      if (expireLabel == null) {
        break missingId;
      }

      id = R.id.expire_label_container;
      LinearLayout expireLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (expireLabelContainer == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_label_container;
      LinearLayout nameLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameLabelContainer == null) {
        break missingId;
      }

      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      id = R.id.section_label_container;
      LinearLayout sectionLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabelContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed. A root of another
      // type therefore fails here with ClassCastException, not with the missing-view message.
      return new FragmentFridgeInventoryEditAddItemBinding((LinearLayout) rootView, confirmButton,
          expireLabel, expireLabelContainer, nameLabel, nameLabelContainer, sectionLabel,
          sectionLabelContainer);
    }
    // This is reached only through a break, when id still holds the id whose lookup returned null.
    // If expire_label were absent, the message would carry that id's full resource name.
    // name_label and the later ids would never be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
