/*
 * Binds the views of the sous-vide scan result layout to typed fields, so callers can reach each
 * widget without looking ids up again. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * resolves nineteen child views by id in a fixed order and builds the holder only when every one
 * of them is found. The first missing id stops the lookup and is reported by its resource name in
 * a NullPointerException. All fields are final, so a binding always refers to the one view tree it
 * was built from.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivitySousvideScanResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException once all child
   * lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Most value views have a matching Title label, and every one of these fields is required: bind
   * fails if any of them is absent, whether it is a label or a value.
   */
  @NonNull
  public final TextView scanBestBefore;

  @NonNull
  public final TextView scanBestBeforeTitle;

  @NonNull
  public final TextView scanCategory;

  @NonNull
  public final TextView scanCategoryTitle;

  @NonNull
  public final TextView scanDateTitle;

  @NonNull
  public final TextView scanDejection;

  @NonNull
  public final TextView scanDejectionTitle;

  @NonNull
  public final TextView scanDestination;

  @NonNull
  public final TextView scanDestinationTitle;

  @NonNull
  public final TextView scanName;

  @NonNull
  public final TextView scanNameTitle;

  @NonNull
  public final TextView scanStatus;

  @NonNull
  public final TextView scanStatusTitle;

  @NonNull
  public final TextView scanTitle;

  @NonNull
  public final TextView scanTitleName;

  /**
   * The toolbar and the two buttons are looked up after all the text views, so a layout missing
   * one of each reports only the text view.
   */
  @NonNull
  public final Toolbar sousvideToolbar;

  @NonNull
  public final Button svDeleteButton;

  @NonNull
  public final Button svEditButton;

  @NonNull
  public final TextView toolbarTitleSv;

  /**
   * Private, so instances come only from bind, which passes a non-null view found under rootView
   * for every argument.
   */
  private ActivitySousvideScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView scanBestBefore, @NonNull TextView scanBestBeforeTitle,
      @NonNull TextView scanCategory, @NonNull TextView scanCategoryTitle,
      @NonNull TextView scanDateTitle, @NonNull TextView scanDejection,
      @NonNull TextView scanDejectionTitle, @NonNull TextView scanDestination,
      @NonNull TextView scanDestinationTitle, @NonNull TextView scanName,
      @NonNull TextView scanNameTitle, @NonNull TextView scanStatus,
      @NonNull TextView scanStatusTitle, @NonNull TextView scanTitle,
      @NonNull TextView scanTitleName, @NonNull Toolbar sousvideToolbar,
      @NonNull Button svDeleteButton, @NonNull Button svEditButton,
      @NonNull TextView toolbarTitleSv) {
    this.rootView = rootView;
    this.scanBestBefore = scanBestBefore;
    this.scanBestBeforeTitle = scanBestBeforeTitle;
    this.scanCategory = scanCategory;
    this.scanCategoryTitle = scanCategoryTitle;
    this.scanDateTitle = scanDateTitle;
    this.scanDejection = scanDejection;
    this.scanDejectionTitle = scanDejectionTitle;
    this.scanDestination = scanDestination;
    this.scanDestinationTitle = scanDestinationTitle;
    this.scanName = scanName;
    this.scanNameTitle = scanNameTitle;
    this.scanStatus = scanStatus;
    this.scanStatusTitle = scanStatusTitle;
    this.scanTitle = scanTitle;
    this.scanTitleName = scanTitleName;
    this.sousvideToolbar = sousvideToolbar;
    this.svDeleteButton = svDeleteButton;
    this.svEditButton = svEditButton;
    this.toolbarTitleSv = toolbarTitleSv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Use the
   * three-argument form when a parent should supply them.
   */
  @NonNull
  public static ActivitySousvideScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySousvideScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. It also makes the inflater return the layout root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_sousvide_scan_result, parent, false);
    // Attaching needs a non-null parent. When attachToParent is false, parent is used only for
    // layout params and may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the required ids, whether it came from inflate or
   * was inflated elsewhere.
   */
  @NonNull
  public static ActivitySousvideScanResultBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and only a full pass
    // reaches the return.
    missingId: {
      id = R.id.scanBestBefore;
      TextView scanBestBefore = ViewBindings.findChildViewById(rootView, id);
      if (scanBestBefore == null) {
        break missingId;
      }

      id = R.id.scanBestBeforeTitle;
      TextView scanBestBeforeTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanBestBeforeTitle == null) {
        break missingId;
      }

      id = R.id.scanCategory;
      TextView scanCategory = ViewBindings.findChildViewById(rootView, id);
      if (scanCategory == null) {
        break missingId;
      }

      id = R.id.scanCategoryTitle;
      TextView scanCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanCategoryTitle == null) {
        break missingId;
      }

      id = R.id.scanDateTitle;
      TextView scanDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanDateTitle == null) {
        break missingId;
      }

      id = R.id.scanDejection;
      TextView scanDejection = ViewBindings.findChildViewById(rootView, id);
      if (scanDejection == null) {
        break missingId;
      }

      id = R.id.scanDejectionTitle;
      TextView scanDejectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanDejectionTitle == null) {
        break missingId;
      }

      id = R.id.scanDestination;
      TextView scanDestination = ViewBindings.findChildViewById(rootView, id);
      if (scanDestination == null) {
        break missingId;
      }

      id = R.id.scanDestinationTitle;
      TextView scanDestinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanDestinationTitle == null) {
        break missingId;
      }

      id = R.id.scanName;
      TextView scanName = ViewBindings.findChildViewById(rootView, id);
      if (scanName == null) {
        break missingId;
      }

      id = R.id.scanNameTitle;
      TextView scanNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanNameTitle == null) {
        break missingId;
      }

      id = R.id.scanStatus;
      TextView scanStatus = ViewBindings.findChildViewById(rootView, id);
      if (scanStatus == null) {
        break missingId;
      }

      id = R.id.scanStatusTitle;
      TextView scanStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanStatusTitle == null) {
        break missingId;
      }

      id = R.id.scanTitle;
      TextView scanTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanTitle == null) {
        break missingId;
      }

      id = R.id.scanTitleName;
      TextView scanTitleName = ViewBindings.findChildViewById(rootView, id);
      if (scanTitleName == null) {
        break missingId;
      }

      id = R.id.sousvide_toolbar;
      Toolbar sousvideToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sousvideToolbar == null) {
        break missingId;
      }

      id = R.id.sv_delete_button;
      Button svDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (svDeleteButton == null) {
        break missingId;
      }

      id = R.id.sv_edit_button;
      Button svEditButton = ViewBindings.findChildViewById(rootView, id);
      if (svEditButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title_sv;
      TextView toolbarTitleSv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleSv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. Argument order must match the
      // constructor's parameter order; most parameters are TextViews, so a swap would still
      // compile.
      return new ActivitySousvideScanResultBinding((ConstraintLayout) rootView, scanBestBefore,
          scanBestBeforeTitle, scanCategory, scanCategoryTitle, scanDateTitle, scanDejection,
          scanDejectionTitle, scanDestination, scanDestinationTitle, scanName, scanNameTitle,
          scanStatus, scanStatusTitle, scanTitle, scanTitleName, sousvideToolbar, svDeleteButton,
          svEditButton, toolbarTitleSv);
    }
    // Turns the numeric id into its resource name. For example, a layout lacking scanStatus stops
    // at that lookup, and the message names that entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout edit that removes or renames a required id shows up when
    // binding, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
