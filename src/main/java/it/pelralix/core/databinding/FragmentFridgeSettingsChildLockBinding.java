/*
 * Binds the child lock settings layout to typed fields. Its ConstraintLayout root holds
 * guidelines, a separator, a platform Switch and two text views. bind first takes the container
 * from the root itself, then looks up seven children in order. It creates the instance only when
 * all of them are found, so childLockContainer and getRoot refer to the same view.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentFridgeSettingsChildLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the root by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout childLockContainer;

  @NonNull
  public final Guideline guidelineDescriptionEnd;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final View separatorChildLock;

  /**
   * This is android.widget.Switch, not SwitchCompat. A different view type under switchChildLock
   * fails at the lookup with ClassCastException.
   */
  @NonNull
  public final Switch switchChildLock;

  @NonNull
  public final TextView tvChildLockDescription;

  @NonNull
  public final TextView tvChildLockLabel;

  private FragmentFridgeSettingsChildLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout childLockContainer,
      @NonNull Guideline guidelineDescriptionEnd, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull View separatorChildLock,
      @NonNull Switch switchChildLock, @NonNull TextView tvChildLockDescription,
      @NonNull TextView tvChildLockLabel) {
    this.rootView = rootView;
    this.childLockContainer = childLockContainer;
    this.guidelineDescriptionEnd = guidelineDescriptionEnd;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.separatorChildLock = separatorChildLock;
    this.switchChildLock = switchChildLock;
    this.tvChildLockDescription = tvChildLockDescription;
    this.tvChildLockLabel = tvChildLockLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFridgeSettingsChildLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFridgeSettingsChildLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation and only on request. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fridge_settings_child_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFridgeSettingsChildLockBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any lookup. id is still unassigned here, but no break can happen before it is set
      // below, so the message always has an id.
      ConstraintLayout childLockContainer = (ConstraintLayout) rootView;

      // These guideline ids are the same as in the chatbot settings layout. Each lookup searches
      // only below this root, so the same id in another layout does not interfere.
      id = R.id.guidelineDescriptionEnd;
      Guideline guidelineDescriptionEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDescriptionEnd == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.separatorChildLock;
      View separatorChildLock = ViewBindings.findChildViewById(rootView, id);
      if (separatorChildLock == null) {
        break missingId;
      }

      id = R.id.switchChildLock;
      Switch switchChildLock = ViewBindings.findChildViewById(rootView, id);
      if (switchChildLock == null) {
        break missingId;
      }

      id = R.id.tvChildLockDescription;
      TextView tvChildLockDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvChildLockDescription == null) {
        break missingId;
      }

      id = R.id.tvChildLockLabel;
      TextView tvChildLockLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChildLockLabel == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the cast at the top of the block already
      // succeeded.
      return new FragmentFridgeSettingsChildLockBinding((ConstraintLayout) rootView,
          childLockContainer, guidelineDescriptionEnd, guidelineEnd, guidelineStart,
          separatorChildLock, switchChildLock, tvChildLockDescription, tvChildLockLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
