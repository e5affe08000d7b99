/*
 * Binds the view tree of the activity_nrlm_01_01_selectappliance_part2 layout to typed fields for
 * a header, a label, a TableLayout and an image, all four required. The inflate overloads inflate
 * the layout and pass it to bind. bind checks the children in declaration order and constructs the
 * binding only when every one was found.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityNrlm0101SelectappliancePart2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so a tree with another root
   * type fails with ClassCastException even when all children exist.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityNrlmConnectapplianceHeader;

  @NonNull
  public final TextView activityNrlmConnectapplianceLblConnectyourappliance;

  @NonNull
  public final TableLayout activityNrlmConnectappliancePart2PhoneShelf;

  @NonNull
  public final ImageView imageView3;

  private ActivityNrlm0101SelectappliancePart2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNrlmConnectapplianceHeader,
      @NonNull TextView activityNrlmConnectapplianceLblConnectyourappliance,
      @NonNull TableLayout activityNrlmConnectappliancePart2PhoneShelf,
      @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.activityNrlmConnectapplianceHeader = activityNrlmConnectapplianceHeader;
    this.activityNrlmConnectapplianceLblConnectyourappliance = activityNrlmConnectapplianceLblConnectyourappliance;
    this.activityNrlmConnectappliancePart2PhoneShelf = activityNrlmConnectappliancePart2PhoneShelf;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlm0101SelectappliancePart2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlm0101SelectappliancePart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes the layout params. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nrlm_01_01_selectappliance_part2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlm0101SelectappliancePart2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this block with id still set to that view's ID. Reaching the
    // return means all four were found.
    missingId: {
      id = R.id.activity_nrlm_connectappliance_header;
      RelativeLayout activityNrlmConnectapplianceHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlmConnectapplianceHeader == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_connectappliance_lbl_connectyourappliance;
      TextView activityNrlmConnectapplianceLblConnectyourappliance = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlmConnectapplianceLblConnectyourappliance == null) {
        break missingId;
      }

      // If both the table and imageView3 are missing, checking stops here, so only the table's ID
      // is reported.
      id = R.id.activity_nrlm_connectappliance_part2_phone_shelf;
      TableLayout activityNrlmConnectappliancePart2PhoneShelf = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlmConnectappliancePart2PhoneShelf == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      return new ActivityNrlm0101SelectappliancePart2Binding((RelativeLayout) rootView,
          activityNrlmConnectapplianceHeader, activityNrlmConnectapplianceLblConnectyourappliance,
          activityNrlmConnectappliancePart2PhoneShelf, imageView3);
    }
    // getResourceName gives the package:type/entry name, for example a message ending in
    // id/activity_nrlm_connectappliance_header when the header is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
