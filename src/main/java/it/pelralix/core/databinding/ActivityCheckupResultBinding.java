/*
 * Binds the checkup result screen's layout to typed fields for its app bar, toolbar, close button,
 * result text and a LinearLayout that holds the checkup entries. inflate builds the tree from
 * R.layout.activity_checkup_result and hands it to bind, which resolves the five required children
 * by ID in a fixed order. The first ID that cannot be found ends the lookup with a
 * NullPointerException naming that resource, so a returned binding always has every field set.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.widget.AbTypedFaceTextView;

public final class ActivityCheckupResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Plain LinearLayout, so callers add the checkup entry views to it themselves; nothing here
   * fills it.
   */
  @NonNull
  public final LinearLayout checkupItems;

  @NonNull
  public final AbTypedFaceTextView checkupResult;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCheckupResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout checkupItems,
      @NonNull AbTypedFaceTextView checkupResult, @NonNull ImageButton close,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.checkupItems = checkupItems;
    this.checkupResult = checkupResult;
    this.close = close;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the view to set as the activity content.
    return rootView;
  }

  @NonNull
  public static ActivityCheckupResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckupResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches below only on request, so bind always receives the inflated
    // root itself.
    View root = inflater.inflate(R.layout.activity_checkup_result, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckupResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup fall through to the single throw below, leaving id
    // holding the ID that failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.checkup_items;
      LinearLayout checkupItems = ViewBindings.findChildViewById(rootView, id);
      if (checkupItems == null) {
        break missingId;
      }

      id = R.id.checkup_result;
      AbTypedFaceTextView checkupResult = ViewBindings.findChildViewById(rootView, id);
      if (checkupResult == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other root type fails with ClassCastException
      // here.
      return new ActivityCheckupResultBinding((LinearLayout) rootView, appBarLayout, checkupItems,
          checkupResult, close, toolbar);
    }
    // getResourceName gives a readable name such as package:id/toolbar for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
