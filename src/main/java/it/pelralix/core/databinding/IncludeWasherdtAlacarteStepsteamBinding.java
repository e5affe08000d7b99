/*
 * Binds include_washerdt_alacarte_stepsteam, a RelativeLayout root with an optional options
 * container, a required selected-for-you label and a required steam switch include. bind looks up
 * the optional container first without touching id. It then checks the two required views and
 * wraps the switch view with IncludeWasherSteamOnoffBinding.bind. The same two id names appear in
 * the stepoptions binding, but there the container is required.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeWasherdtAlacarteStepsteamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the inflated layout lacks finalstep_optionscontainer; check before use.
   */
  @Nullable
  public final LinearLayout finalstepOptionscontainer;

  @NonNull
  public final TextView finalstepSelectedforyou;

  @NonNull
  public final IncludeWasherSteamOnoffBinding switchSteam;

  private IncludeWasherdtAlacarteStepsteamBinding(@NonNull RelativeLayout rootView,
      @Nullable LinearLayout finalstepOptionscontainer, @NonNull TextView finalstepSelectedforyou,
      @NonNull IncludeWasherSteamOnoffBinding switchSteam) {
    this.rootView = rootView;
    this.finalstepOptionscontainer = finalstepOptionscontainer;
    this.finalstepSelectedforyou = finalstepSelectedforyou;
    this.switchSteam = switchSteam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWasherdtAlacarteStepsteamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against the parent but unattached, then added only if attachToParent is
   * true.
   */
  @NonNull
  public static IncludeWasherdtAlacarteStepsteamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_washerdt_alacarte_stepsteam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWasherdtAlacarteStepsteamBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // This lookup has no null check and leaves id unset, so a missing container never reaches
      // the error path.
      LinearLayout finalstepOptionscontainer = ViewBindings.findChildViewById(rootView,
          R.id.finalstep_optionscontainer);

      id = R.id.finalstep_selectedforyou;
      TextView finalstepSelectedforyou = ViewBindings.findChildViewById(rootView, id);
      if (finalstepSelectedforyou == null) {
        break missingId;
      }

      // Reassigning id before each required lookup is what lets the error message name the right
      // view.
      id = R.id.switch_steam;
      View switchSteam = ViewBindings.findChildViewById(rootView, id);
      if (switchSteam == null) {
        break missingId;
      }
      IncludeWasherSteamOnoffBinding binding_switchSteam = IncludeWasherSteamOnoffBinding.bind(switchSteam);

      return new IncludeWasherdtAlacarteStepsteamBinding((RelativeLayout) rootView,
          finalstepOptionscontainer, finalstepSelectedforyou, binding_switchSteam);
    }
    // With the switch missing, id is R.id.switch_steam and the label check has already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
