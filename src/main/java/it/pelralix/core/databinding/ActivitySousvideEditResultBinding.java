/*
 * Binds a ConstraintLayout-rooted layout to nineteen typed views: one Button, four Spinners, three
 * EditTexts, two LinearLayouts and nine TextViews. Callers get an instance through inflate, which
 * inflates the layout and delegates, or through bind on a tree they already hold; only bind calls
 * the private constructor. bind checks each id in turn and either returns a fully populated
 * binding or throws a NullPointerException naming the first absent view, so no caller ever sees a
 * partly filled binding. Nothing else is shared, and the fields are final references to views
 * inside the root.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivitySousvideEditResultBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout so that getRoot can return the concrete type, which the ViewBinding
   * interface allows through a covariant return.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSave;

  /**
   * The four Spinner fields are matched by ids whose case and underscores differ from the field
   * names, for example dropDown_Felling for dropDownFelling and dropdown_category for
   * dropdownCategory. When editing the layout, look for the id as written, not the field name.
   */
  @NonNull
  public final Spinner dropDownFelling;

  @NonNull
  public final Spinner dropDownStatus;

  @NonNull
  public final Spinner dropDownStorage;

  @NonNull
  public final Spinner dropdownCategory;

  @NonNull
  public final TextView editToolbarTitle;

  @NonNull
  public final LinearLayout layoutInventory;

  @NonNull
  public final TextView scanEditCategory;

  @NonNull
  public final TextView scanEditDate;

  @NonNull
  public final TextView scanEditExpire;

  @NonNull
  public final TextView scanEditFelling;

  @NonNull
  public final TextView scanEditName;

  @NonNull
  public final TextView scanEditStatus;

  @NonNull
  public final TextView scanEditStorage;

  @NonNull
  public final TextView scanEditTitle;

  /**
   * Each of the three EditText lookups in bind is assigned to an EditText variable. A view of
   * another class under that id therefore throws ClassCastException instead of reaching the null
   * check.
   */
  @NonNull
  public final EditText svEditTextDate;

  @NonNull
  public final EditText svEditTextExpire;

  @NonNull
  public final EditText svEditTextName;

  @NonNull
  public final LinearLayout toolabrEditSv;

  /**
   * The parameter order matches the field declarations and the order in which bind passes the
   * views. With nineteen views of only a few types, swapping two arguments of the same type would
   * still compile, so keep all three lists aligned.
   */
  private ActivitySousvideEditResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSave, @NonNull Spinner dropDownFelling,
      @NonNull Spinner dropDownStatus, @NonNull Spinner dropDownStorage,
      @NonNull Spinner dropdownCategory, @NonNull TextView editToolbarTitle,
      @NonNull LinearLayout layoutInventory, @NonNull TextView scanEditCategory,
      @NonNull TextView scanEditDate, @NonNull TextView scanEditExpire,
      @NonNull TextView scanEditFelling, @NonNull TextView scanEditName,
      @NonNull TextView scanEditStatus, @NonNull TextView scanEditStorage,
      @NonNull TextView scanEditTitle, @NonNull EditText svEditTextDate,
      @NonNull EditText svEditTextExpire, @NonNull EditText svEditTextName,
      @NonNull LinearLayout toolabrEditSv) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.dropDownFelling = dropDownFelling;
    this.dropDownStatus = dropDownStatus;
    this.dropDownStorage = dropDownStorage;
    this.dropdownCategory = dropdownCategory;
    this.editToolbarTitle = editToolbarTitle;
    this.layoutInventory = layoutInventory;
    this.scanEditCategory = scanEditCategory;
    this.scanEditDate = scanEditDate;
    this.scanEditExpire = scanEditExpire;
    this.scanEditFelling = scanEditFelling;
    this.scanEditName = scanEditName;
    this.scanEditStatus = scanEditStatus;
    this.scanEditStorage = scanEditStorage;
    this.scanEditTitle = scanEditTitle;
    this.svEditTextDate = svEditTextDate;
    this.svEditTextExpire = svEditTextExpire;
    this.svEditTextName = svEditTextName;
    this.toolabrEditSv = toolabrEditSv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root has no container layout
   * params until it is added somewhere.
   */
  @NonNull
  public static ActivitySousvideEditResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySousvideEditResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching is done by addView below, so
    // bind receives the inflated ConstraintLayout and not the parent that an attaching inflate
    // would return. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sousvide_edit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySousvideEditResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Nineteen lookups follow in field order. Each sets id before searching, so a break reports
    // the view being searched for; the last one checked is toolabr_edit_sv.
    missingId: {
      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.dropDown_Felling;
      Spinner dropDownFelling = ViewBindings.findChildViewById(rootView, id);
      if (dropDownFelling == null) {
        break missingId;
      }

      id = R.id.dropDown_Status;
      Spinner dropDownStatus = ViewBindings.findChildViewById(rootView, id);
      if (dropDownStatus == null) {
        break missingId;
      }

      id = R.id.dropDown_Storage;
      Spinner dropDownStorage = ViewBindings.findChildViewById(rootView, id);
      if (dropDownStorage == null) {
        break missingId;
      }

      id = R.id.dropdown_category;
      Spinner dropdownCategory = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCategory == null) {
        break missingId;
      }

      id = R.id.edit_toolbar_title;
      TextView editToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (editToolbarTitle == null) {
        break missingId;
      }

      id = R.id.layout_inventory;
      LinearLayout layoutInventory = ViewBindings.findChildViewById(rootView, id);
      if (layoutInventory == null) {
        break missingId;
      }

      id = R.id.scan_edit_category;
      TextView scanEditCategory = ViewBindings.findChildViewById(rootView, id);
      if (scanEditCategory == null) {
        break missingId;
      }

      id = R.id.scan_edit_date;
      TextView scanEditDate = ViewBindings.findChildViewById(rootView, id);
      if (scanEditDate == null) {
        break missingId;
      }

      id = R.id.scan_edit_expire;
      TextView scanEditExpire = ViewBindings.findChildViewById(rootView, id);
      if (scanEditExpire == null) {
        break missingId;
      }

      id = R.id.scan_edit_felling;
      TextView scanEditFelling = ViewBindings.findChildViewById(rootView, id);
      if (scanEditFelling == null) {
        break missingId;
      }

      id = R.id.scan_edit_name;
      TextView scanEditName = ViewBindings.findChildViewById(rootView, id);
      if (scanEditName == null) {
        break missingId;
      }

      id = R.id.scan_edit_status;
      TextView scanEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (scanEditStatus == null) {
        break missingId;
      }

      id = R.id.scan_edit_storage;
      TextView scanEditStorage = ViewBindings.findChildViewById(rootView, id);
      if (scanEditStorage == null) {
        break missingId;
      }

      id = R.id.scan_edit_title;
      TextView scanEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanEditTitle == null) {
        break missingId;
      }

      id = R.id.sv_edit_text_date;
      EditText svEditTextDate = ViewBindings.findChildViewById(rootView, id);
      if (svEditTextDate == null) {
        break missingId;
      }

      // This id is sv_edit_Text_expire with a capital T, unlike sv_edit_text_date and
      // sv_edit_text_name, and the field name hides the difference.
      id = R.id.sv_edit_Text_expire;
      EditText svEditTextExpire = ViewBindings.findChildViewById(rootView, id);
      if (svEditTextExpire == null) {
        break missingId;
      }

      id = R.id.sv_edit_text_name;
      EditText svEditTextName = ViewBindings.findChildViewById(rootView, id);
      if (svEditTextName == null) {
        break missingId;
      }

      id = R.id.toolabr_edit_sv;
      LinearLayout toolabrEditSv = ViewBindings.findChildViewById(rootView, id);
      if (toolabrEditSv == null) {
        break missingId;
      }

      // Reached only when all nineteen views are non-null. The cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ActivitySousvideEditResultBinding((ConstraintLayout) rootView, buttonSave,
          dropDownFelling, dropDownStatus, dropDownStorage, dropdownCategory, editToolbarTitle,
          layoutInventory, scanEditCategory, scanEditDate, scanEditExpire, scanEditFelling,
          scanEditName, scanEditStatus, scanEditStorage, scanEditTitle, svEditTextDate,
          svEditTextExpire, svEditTextName, toolabrEditSv);
    }
    // For example, with buttonSave present but dropDown_Felling absent, id still equals
    // R.id.dropDown_Felling and the message ends with id/dropDown_Felling. Views later in the list
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
