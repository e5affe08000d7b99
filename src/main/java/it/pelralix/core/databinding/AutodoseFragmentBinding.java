/*
 * Binds the autodose_fragment layout to typed references for its cancel and confirm buttons, the
 * detergent and softener autodose switches with their images, the care-dose and hardness
 * containers, a close area, a RelativeLayout held as progressBar, and the toolbar. inflate builds
 * the view tree from the layout resource and passes its root to bind. bind checks eleven ids in a
 * fixed order and returns a binding only when all eleven are found. Instances cannot change after
 * construction and expose the LinearLayout root through getRoot.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class AutodoseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final LinearLayout careDoseContainer;

  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final Button confirmHardness;

  @NonNull
  public final SwitchCompat detergentAutodoseSwitch;

  @NonNull
  public final ImageView detergentImageView;

  @NonNull
  public final LinearLayout hardnessContainer;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final SwitchCompat softenerAutodoseSwitch;

  @NonNull
  public final ImageView softenerImageView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and reached only from bind. The argument order follows the order in which bind looks
   * the views up.
   */
  private AutodoseFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull LinearLayout careDoseContainer, @NonNull RelativeLayout close,
      @NonNull Button confirmHardness, @NonNull SwitchCompat detergentAutodoseSwitch,
      @NonNull ImageView detergentImageView, @NonNull LinearLayout hardnessContainer,
      @NonNull RelativeLayout progressBar, @NonNull SwitchCompat softenerAutodoseSwitch,
      @NonNull ImageView softenerImageView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.careDoseContainer = careDoseContainer;
    this.close = close;
    this.confirmHardness = confirmHardness;
    this.detergentAutodoseSwitch = detergentAutodoseSwitch;
    this.detergentImageView = detergentImageView;
    this.hardnessContainer = hardnessContainer;
    this.progressBar = progressBar;
    this.softenerAutodoseSwitch = softenerAutodoseSwitch;
    this.softenerImageView = softenerImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutodoseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root has no parent and no
    // layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutodoseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches. Attaching happens below
    // only when asked, which keeps the returned view the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.autodose_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutodoseFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first and breaks on null, so the checks stop at the first absent
    // view. If close and toolbar were both absent, for example, the message names only close.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.care_dose_container;
      LinearLayout careDoseContainer = ViewBindings.findChildViewById(rootView, id);
      if (careDoseContainer == null) {
        break missingId;
      }

      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm_hardness;
      Button confirmHardness = ViewBindings.findChildViewById(rootView, id);
      if (confirmHardness == null) {
        break missingId;
      }

      id = R.id.detergent_autodose_switch;
      SwitchCompat detergentAutodoseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (detergentAutodoseSwitch == null) {
        break missingId;
      }

      id = R.id.detergent_imageView;
      ImageView detergentImageView = ViewBindings.findChildViewById(rootView, id);
      if (detergentImageView == null) {
        break missingId;
      }

      id = R.id.hardness_container;
      LinearLayout hardnessContainer = ViewBindings.findChildViewById(rootView, id);
      if (hardnessContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.softener_autodose_switch;
      SwitchCompat softenerAutodoseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (softenerAutodoseSwitch == null) {
        break missingId;
      }

      id = R.id.softener_imageView;
      ImageView softenerImageView = ViewBindings.findChildViewById(rootView, id);
      if (softenerImageView == null) {
        break missingId;
      }

      // toolbar is checked last, so its absence is reported only when all ten views before it were
      // found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AutodoseFragmentBinding((LinearLayout) rootView, cancel, careDoseContainer, close,
          confirmHardness, detergentAutodoseSwitch, detergentImageView, hardnessContainer,
          progressBar, softenerAutodoseSwitch, softenerImageView, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // exception type is NullPointerException even though no null was dereferenced here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
