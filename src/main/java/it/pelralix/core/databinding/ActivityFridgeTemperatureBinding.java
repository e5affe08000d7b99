/*
 * Collects the required child views of the fridge temperature layout into one object, with a
 * ConstraintLayout as its root. It covers the buttons, the two number pickers, the mode list, the
 * alert row and text views, plus the ConstraintLayout helpers that are declared as views:
 * barriers, groups and a guideline. The inflate overloads build the tree and call bind. bind looks
 * up every id in the fixed order below and returns an instance only if all of them are found.
 * Otherwise it throws, naming the first missing id. Because the helpers are looked up too,
 * removing one from the layout makes bind fail just as removing a visible widget would.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import it.pelralix.core.R;

public final class ActivityFridgeTemperatureBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the ConstraintLayout type, so callers get the root
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier places itself at the outer edge of the views it references, so it
   * moves when their size changes.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ImageButton btFreezerTemperatureDown;

  @NonNull
  public final ImageButton btFreezerTemperatureUp;

  @NonNull
  public final ImageButton btFridgeTemperatureDown;

  @NonNull
  public final ImageButton btFridgeTemperatureUp;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so one call on a
   * group can show or hide the views it references together.
   */
  @NonNull
  public final Group groupFreezerTemperature;

  @NonNull
  public final Group groupFridgeTemperature;

  @NonNull
  public final Group groupModeText;

  /**
   * A Guideline is an invisible line that other views are constrained to; it draws nothing itself.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final LinearLayout llAlert;

  /**
   * This is the NumberPicker from the com.shawnlin library, not the platform
   * android.widget.NumberPicker, so its methods and attributes are that library's.
   */
  @NonNull
  public final NumberPicker npFreezerTemperature;

  @NonNull
  public final NumberPicker npFridgeTemperature;

  /**
   * A RecyclerView shows nothing until a layout manager and an adapter are set on it elsewhere;
   * bind only finds it.
   */
  @NonNull
  public final RecyclerView rvModes;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvCelsius;

  @NonNull
  public final TextView tvFreezerTemperatureTitle;

  @NonNull
  public final TextView tvFridgeTemperatureTitle;

  @NonNull
  public final TextView tvModeDescription;

  @NonNull
  public final TextView tvModeTitle;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View because the lookup needs no more specific class for it.
   */
  @NonNull
  public final View verticalLine;

  /**
   * Private, so the only way to get an instance is bind, after all the lookups have succeeded.
   */
  private ActivityFridgeTemperatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierTop, @NonNull ImageButton btClose,
      @NonNull Button btConfirm, @NonNull ImageButton btFreezerTemperatureDown,
      @NonNull ImageButton btFreezerTemperatureUp, @NonNull ImageButton btFridgeTemperatureDown,
      @NonNull ImageButton btFridgeTemperatureUp, @NonNull Group groupFreezerTemperature,
      @NonNull Group groupFridgeTemperature, @NonNull Group groupModeText,
      @NonNull Guideline guidelineCenter, @NonNull ImageView ivAlert, @NonNull LinearLayout llAlert,
      @NonNull NumberPicker npFreezerTemperature, @NonNull NumberPicker npFridgeTemperature,
      @NonNull RecyclerView rvModes, @NonNull TextView tvAlert, @NonNull TextView tvCelsius,
      @NonNull TextView tvFreezerTemperatureTitle, @NonNull TextView tvFridgeTemperatureTitle,
      @NonNull TextView tvModeDescription, @NonNull TextView tvModeTitle,
      @NonNull TextView tvOptions, @NonNull TextView tvTitle, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.btClose = btClose;
    this.btConfirm = btConfirm;
    this.btFreezerTemperatureDown = btFreezerTemperatureDown;
    this.btFreezerTemperatureUp = btFreezerTemperatureUp;
    this.btFridgeTemperatureDown = btFridgeTemperatureDown;
    this.btFridgeTemperatureUp = btFridgeTemperatureUp;
    this.groupFreezerTemperature = groupFreezerTemperature;
    this.groupFridgeTemperature = groupFridgeTemperature;
    this.groupModeText = groupModeText;
    this.guidelineCenter = guidelineCenter;
    this.ivAlert = ivAlert;
    this.llAlert = llAlert;
    this.npFreezerTemperature = npFreezerTemperature;
    this.npFridgeTemperature = npFridgeTemperature;
    this.rvModes = rvModes;
    this.tvAlert = tvAlert;
    this.tvCelsius = tvCelsius;
    this.tvFreezerTemperatureTitle = tvFreezerTemperatureTitle;
    this.tvFridgeTemperatureTitle = tvFridgeTemperatureTitle;
    this.tvModeDescription = tvModeDescription;
    this.tvModeTitle = tvModeTitle;
    this.tvOptions = tvOptions;
    this.tvTitle = tvTitle;
    this.verticalLine = verticalLine;
  }

  /**
   * Returns the ConstraintLayout type instead of View so callers can use it as that class
   * directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching; the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityFridgeTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFridgeTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root and not the parent; bind needs
    // that root to search and to cast.
    View root = inflater.inflate(R.layout.activity_fridge_temperature, parent, false);
    // Only when attaching must parent be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFridgeTemperatureBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup leave with a single break, while id still holds
    // the id of the view that was missing.
    missingId: {
      // Helper objects such as this barrier are required like any widget: if the id is absent from
      // the layout, the lookups stop here.
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.btClose;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.btFreezerTemperatureDown;
      ImageButton btFreezerTemperatureDown = ViewBindings.findChildViewById(rootView, id);
      if (btFreezerTemperatureDown == null) {
        break missingId;
      }

      id = R.id.btFreezerTemperatureUp;
      ImageButton btFreezerTemperatureUp = ViewBindings.findChildViewById(rootView, id);
      if (btFreezerTemperatureUp == null) {
        break missingId;
      }

      id = R.id.btFridgeTemperatureDown;
      ImageButton btFridgeTemperatureDown = ViewBindings.findChildViewById(rootView, id);
      if (btFridgeTemperatureDown == null) {
        break missingId;
      }

      id = R.id.btFridgeTemperatureUp;
      ImageButton btFridgeTemperatureUp = ViewBindings.findChildViewById(rootView, id);
      if (btFridgeTemperatureUp == null) {
        break missingId;
      }

      // The three groups come next; a missing one stops bind before the guideline and the widgets
      // after it are checked.
      id = R.id.groupFreezerTemperature;
      Group groupFreezerTemperature = ViewBindings.findChildViewById(rootView, id);
      if (groupFreezerTemperature == null) {
        break missingId;
      }

      id = R.id.groupFridgeTemperature;
      Group groupFridgeTemperature = ViewBindings.findChildViewById(rootView, id);
      if (groupFridgeTemperature == null) {
        break missingId;
      }

      id = R.id.groupModeText;
      Group groupModeText = ViewBindings.findChildViewById(rootView, id);
      if (groupModeText == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.ivAlert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.llAlert;
      LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      // Both pickers are looked up as the library NumberPicker type; the lookup gives back the
      // type of the variable it is assigned to.
      id = R.id.npFreezerTemperature;
      NumberPicker npFreezerTemperature = ViewBindings.findChildViewById(rootView, id);
      if (npFreezerTemperature == null) {
        break missingId;
      }

      id = R.id.npFridgeTemperature;
      NumberPicker npFridgeTemperature = ViewBindings.findChildViewById(rootView, id);
      if (npFridgeTemperature == null) {
        break missingId;
      }

      // From here the remaining lookups are the mode list, then the text views in name order, then
      // the divider line.
      id = R.id.rvModes;
      RecyclerView rvModes = ViewBindings.findChildViewById(rootView, id);
      if (rvModes == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvCelsius;
      TextView tvCelsius = ViewBindings.findChildViewById(rootView, id);
      if (tvCelsius == null) {
        break missingId;
      }

      id = R.id.tvFreezerTemperatureTitle;
      TextView tvFreezerTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezerTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.tvFridgeTemperatureTitle;
      TextView tvFridgeTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFridgeTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.tvModeDescription;
      TextView tvModeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvModeDescription == null) {
        break missingId;
      }

      id = R.id.tvModeTitle;
      TextView tvModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTitle == null) {
        break missingId;
      }

      id = R.id.tvOptions;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup; if it succeeds, every field the constructor needs is non-null.
      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given the root of another layout.
      return new ActivityFridgeTemperatureBinding((ConstraintLayout) rootView, barrierBottom,
          barrierTop, btClose, btConfirm, btFreezerTemperatureDown, btFreezerTemperatureUp,
          btFridgeTemperatureDown, btFridgeTemperatureUp, groupFreezerTemperature,
          groupFridgeTemperature, groupModeText, guidelineCenter, ivAlert, llAlert,
          npFreezerTemperature, npFridgeTemperature, rvModes, tvAlert, tvCelsius,
          tvFreezerTemperatureTitle, tvFridgeTemperatureTitle, tvModeDescription, tvModeTitle,
          tvOptions, tvTitle, verticalLine);
    }
    // Reached only through a break; getResourceName turns id into its resource name so the message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
