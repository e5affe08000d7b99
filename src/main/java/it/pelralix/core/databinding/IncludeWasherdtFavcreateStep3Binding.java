/*
 * Gives typed access to the include_washerdt_favcreate_step3 layout, whose root is a
 * RelativeLayout. It holds plain views plus four included sub-layouts, each wrapped in its own
 * binding type. inflate builds the tree and passes the root to bind. bind searches the ids in a
 * fixed order and builds each nested binding right after its view is found. It throws with the
 * first missing required id, and header is the only view allowed to be absent.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeWasherdtFavcreateStep3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout finalstepOptionscontainer;

  /**
   * The only nullable field. It is null when the inflated layout has no view with id header.
   */
  @Nullable
  public final LinearLayout header;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final TextView selectProgram;

  /**
   * soil, spin and temp share one binding type, so each exposes the same set of fields over its
   * own included view.
   */
  @NonNull
  public final IncludeWasherSteppertexticonBinding soil;

  @NonNull
  public final IncludeWasherSteppertexticonBinding spin;

  /**
   * Wraps the included switch_steam view. It is distinct from the Spinner and TextView fields that
   * follow, which are looked up by their own ids.
   */
  @NonNull
  public final IncludeWasherSteamOnoffBinding switchSteam;

  @NonNull
  public final Spinner switchSteamSpinner;

  @NonNull
  public final TextView switchSteamText;

  @NonNull
  public final IncludeWasherSteppertexticonBinding temp;

  /**
   * Private, so instances come only from bind, which passes null only for header.
   */
  private IncludeWasherdtFavcreateStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout finalstepOptionscontainer, @Nullable LinearLayout header,
      @NonNull TextView programTitle, @NonNull TextView selectProgram,
      @NonNull IncludeWasherSteppertexticonBinding soil,
      @NonNull IncludeWasherSteppertexticonBinding spin,
      @NonNull IncludeWasherSteamOnoffBinding switchSteam, @NonNull Spinner switchSteamSpinner,
      @NonNull TextView switchSteamText, @NonNull IncludeWasherSteppertexticonBinding temp) {
    this.rootView = rootView;
    this.finalstepOptionscontainer = finalstepOptionscontainer;
    this.header = header;
    this.programTitle = programTitle;
    this.selectProgram = selectProgram;
    this.soil = soil;
    this.spin = spin;
    this.switchSteam = switchSteam;
    this.switchSteamSpinner = switchSteamSpinner;
    this.switchSteamText = switchSteamText;
    this.temp = temp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWasherdtFavcreateStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWasherdtFavcreateStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Attaching needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_washerdt_favcreate_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWasherdtFavcreateStep3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first, so a break leaves id naming the missing view for the
    // message after the block.
    missingId: {
      id = R.id.finalstep_optionscontainer;
      LinearLayout finalstepOptionscontainer = ViewBindings.findChildViewById(rootView, id);
      if (finalstepOptionscontainer == null) {
        break missingId;
      }

      // Optional: no null check follows, so a missing header neither breaks nor throws. The id
      // written here can never be reported.
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.select_program;
      TextView selectProgram = ViewBindings.findChildViewById(rootView, id);
      if (selectProgram == null) {
        break missingId;
      }

      id = R.id.soil;
      View soil = ViewBindings.findChildViewById(rootView, id);
      if (soil == null) {
        // A missing soil aborts before spin, switch_steam and the rest are searched.
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null. The same order
      // holds for spin, switch_steam and temp.
      IncludeWasherSteppertexticonBinding soilBinding = IncludeWasherSteppertexticonBinding.bind(soil);

      id = R.id.spin;
      View spin = ViewBindings.findChildViewById(rootView, id);
      if (spin == null) {
        break missingId;
      }
      IncludeWasherSteppertexticonBinding spinBinding = IncludeWasherSteppertexticonBinding.bind(spin);

      id = R.id.switch_steam;
      View switchSteam = ViewBindings.findChildViewById(rootView, id);
      if (switchSteam == null) {
        break missingId;
      }
      IncludeWasherSteamOnoffBinding switchSteamBinding = IncludeWasherSteamOnoffBinding.bind(switchSteam);

      id = R.id.switch_steam_spinner;
      Spinner switchSteamSpinner = ViewBindings.findChildViewById(rootView, id);
      if (switchSteamSpinner == null) {
        break missingId;
      }

      id = R.id.switch_steam_text;
      TextView switchSteamText = ViewBindings.findChildViewById(rootView, id);
      if (switchSteamText == null) {
        break missingId;
      }

      // The last lookup. If only temp is missing, the nested bindings already built for soil, spin
      // and switch_steam are dropped when the exception is thrown.
      id = R.id.temp;
      View temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }
      IncludeWasherSteppertexticonBinding tempBinding = IncludeWasherSteppertexticonBinding.bind(temp);

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new IncludeWasherdtFavcreateStep3Binding((RelativeLayout) rootView,
          finalstepOptionscontainer, header, programTitle, selectProgram, soilBinding, spinBinding,
          switchSteamBinding, switchSteamSpinner, switchSteamText, tempBinding);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
