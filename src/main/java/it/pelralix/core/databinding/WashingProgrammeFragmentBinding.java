/*
 * Binds the views of the washing_programme_fragment layout to typed, non-null fields so calling
 * code can reach them without repeated lookups. Callers either inflate the layout through one of
 * the inflate methods, which end in bind, or pass an already inflated root straight to bind. bind
 * looks up each of the 51 child views by id in a fixed order. It stops at the first one it cannot
 * find and throws; otherwise it hands all of them to the private constructor. The resulting object
 * holds no state beyond these view references and the root, which getRoot returns.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Instances exist only through bind, so every public field refers to a view that was found under
 * the root at bind time. The fields are final and never reassigned, so a view added or replaced
 * later is not picked up without binding again.
 */
public final class WashingProgrammeFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the root to that type; getRoot is
   * the only way out.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every other public field, this one is annotated non-null and that holds, because bind
   * returns no binding while any lookup has failed.
   */
  @NonNull
  public final ImageView addOptionsImageView;

  /**
   * The autodose fields from here through autodoseSuggestionTitle are looked up in this same order
   * in bind, so when several are missing the first one listed is the one reported.
   */
  @NonNull
  public final ImageView autodoseArrow;

  @NonNull
  public final ConstraintLayout autodoseBar;

  @NonNull
  public final ImageView autodoseLiquidSuggestionImg;

  @NonNull
  public final TextView autodoseLiquidSuggestionText;

  @NonNull
  public final ImageView autodoseSolidSuggestionImg;

  @NonNull
  public final TextView autodoseSolidSuggestionText;

  @NonNull
  public final ImageView autodoseSuggestionArrow;

  @NonNull
  public final ConstraintLayout autodoseSuggestionBar;

  @NonNull
  public final TextView autodoseSuggestionTitle;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final Button biancaProgrammeSelect;

  /**
   * The current* fields come in icon and text pairs for dry, soil, spin, steam and temperature,
   * with currentProgram as the one text field that has no icon partner.
   */
  @NonNull
  public final ImageView currentDryIcon;

  @NonNull
  public final TextView currentDryNew;

  @NonNull
  public final TextView currentProgram;

  @NonNull
  public final ImageView currentSoilIcon;

  @NonNull
  public final TextView currentSoilNew;

  @NonNull
  public final ImageView currentSpinIcon;

  @NonNull
  public final TextView currentSpinNew;

  @NonNull
  public final ImageView currentSteamIcon;

  @NonNull
  public final TextView currentSteamNew;

  @NonNull
  public final ImageView currentTemperatureIcon;

  @NonNull
  public final TextView currentTemperatureNew;

  @NonNull
  public final ImageView detergentImageView;

  @NonNull
  public final TextView detergentTitleTextView;

  /**
   * Each setting appears as an *AreaNew and a *SectionNew field; for dry, soil, spin and steam
   * both are LinearLayout, while for temperature the section is a TextView.
   */
  @NonNull
  public final LinearLayout dryAreaNew;

  @NonNull
  public final LinearLayout drySectionNew;

  /**
   * A TextView the binding puts no text into, so it shows whatever the layout defines until
   * calling code sets it.
   */
  @NonNull
  public final TextView duration;

  @NonNull
  public final ConstraintLayout energyBarContainer;

  @NonNull
  public final TextView favorite;

  @NonNull
  public final RelativeLayout favoriteBar;

  @NonNull
  public final ImageView favoriteButton;

  /**
   * Declared as plain View, so bind accepts any view type under this id without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout options;

  /**
   * The binding only finds this RecyclerView and configures nothing on it; any adapter comes from
   * the calling code.
   */
  @NonNull
  public final RecyclerView optionsListview;

  @NonNull
  public final TextView programArea;

  @NonNull
  public final RatingBar programEfficiencyRatingBar;

  @NonNull
  public final ConstraintLayout programForecastContainer;

  @NonNull
  public final LinearLayout programListButton;

  @NonNull
  public final ConstraintLayout programSelectionContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView softenerImageView;

  @NonNull
  public final TextView softenerTitleTextView;

  @NonNull
  public final LinearLayout soilAreaNew;

  @NonNull
  public final LinearLayout soilSectionNew;

  @NonNull
  public final LinearLayout spinAreaNew;

  @NonNull
  public final LinearLayout spinSectionNew;

  @NonNull
  public final LinearLayout steamAreaNew;

  @NonNull
  public final LinearLayout steamSectionNew;

  @NonNull
  public final LinearLayout temperatureAreaNew;

  /**
   * Unlike the other *SectionNew fields this one is a TextView, so code that walks the section
   * fields as LinearLayout must handle it separately.
   */
  @NonNull
  public final TextView temperatureSectionNew;

  /**
   * Private and only called from bind. All 52 arguments are positional and many share a type, so
   * swapping two ImageView or TextView arguments compiles and silently cross-wires fields. Keep
   * the parameter order, the field assignments and the argument list in bind in step when adding
   * or removing a view.
   */
  private WashingProgrammeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addOptionsImageView, @NonNull ImageView autodoseArrow,
      @NonNull ConstraintLayout autodoseBar, @NonNull ImageView autodoseLiquidSuggestionImg,
      @NonNull TextView autodoseLiquidSuggestionText, @NonNull ImageView autodoseSolidSuggestionImg,
      @NonNull TextView autodoseSolidSuggestionText, @NonNull ImageView autodoseSuggestionArrow,
      @NonNull ConstraintLayout autodoseSuggestionBar, @NonNull TextView autodoseSuggestionTitle,
      @NonNull RelativeLayout back, @NonNull Button biancaProgrammeSelect,
      @NonNull ImageView currentDryIcon, @NonNull TextView currentDryNew,
      @NonNull TextView currentProgram, @NonNull ImageView currentSoilIcon,
      @NonNull TextView currentSoilNew, @NonNull ImageView currentSpinIcon,
      @NonNull TextView currentSpinNew, @NonNull ImageView currentSteamIcon,
      @NonNull TextView currentSteamNew, @NonNull ImageView currentTemperatureIcon,
      @NonNull TextView currentTemperatureNew, @NonNull ImageView detergentImageView,
      @NonNull TextView detergentTitleTextView, @NonNull LinearLayout dryAreaNew,
      @NonNull LinearLayout drySectionNew, @NonNull TextView duration,
      @NonNull ConstraintLayout energyBarContainer, @NonNull TextView favorite,
      @NonNull RelativeLayout favoriteBar, @NonNull ImageView favoriteButton, @NonNull View line,
      @NonNull LinearLayout options, @NonNull RecyclerView optionsListview,
      @NonNull TextView programArea, @NonNull RatingBar programEfficiencyRatingBar,
      @NonNull ConstraintLayout programForecastContainer, @NonNull LinearLayout programListButton,
      @NonNull ConstraintLayout programSelectionContainer, @NonNull ScrollView scrollView,
      @NonNull ImageView softenerImageView, @NonNull TextView softenerTitleTextView,
      @NonNull LinearLayout soilAreaNew, @NonNull LinearLayout soilSectionNew,
      @NonNull LinearLayout spinAreaNew, @NonNull LinearLayout spinSectionNew,
      @NonNull LinearLayout steamAreaNew, @NonNull LinearLayout steamSectionNew,
      @NonNull LinearLayout temperatureAreaNew, @NonNull TextView temperatureSectionNew) {
    // Plain one-to-one assignments; no view is touched, so constructing the binding has no visible
    // effect on the layout.
    this.rootView = rootView;
    this.addOptionsImageView = addOptionsImageView;
    this.autodoseArrow = autodoseArrow;
    this.autodoseBar = autodoseBar;
    this.autodoseLiquidSuggestionImg = autodoseLiquidSuggestionImg;
    this.autodoseLiquidSuggestionText = autodoseLiquidSuggestionText;
    this.autodoseSolidSuggestionImg = autodoseSolidSuggestionImg;
    this.autodoseSolidSuggestionText = autodoseSolidSuggestionText;
    this.autodoseSuggestionArrow = autodoseSuggestionArrow;
    this.autodoseSuggestionBar = autodoseSuggestionBar;
    this.autodoseSuggestionTitle = autodoseSuggestionTitle;
    this.back = back;
    this.biancaProgrammeSelect = biancaProgrammeSelect;
    this.currentDryIcon = currentDryIcon;
    this.currentDryNew = currentDryNew;
    this.currentProgram = currentProgram;
    this.currentSoilIcon = currentSoilIcon;
    this.currentSoilNew = currentSoilNew;
    this.currentSpinIcon = currentSpinIcon;
    this.currentSpinNew = currentSpinNew;
    this.currentSteamIcon = currentSteamIcon;
    this.currentSteamNew = currentSteamNew;
    this.currentTemperatureIcon = currentTemperatureIcon;
    this.currentTemperatureNew = currentTemperatureNew;
    this.detergentImageView = detergentImageView;
    this.detergentTitleTextView = detergentTitleTextView;
    this.dryAreaNew = dryAreaNew;
    this.drySectionNew = drySectionNew;
    this.duration = duration;
    this.energyBarContainer = energyBarContainer;
    this.favorite = favorite;
    this.favoriteBar = favoriteBar;
    this.favoriteButton = favoriteButton;
    this.line = line;
    this.options = options;
    this.optionsListview = optionsListview;
    this.programArea = programArea;
    this.programEfficiencyRatingBar = programEfficiencyRatingBar;
    this.programForecastContainer = programForecastContainer;
    this.programListButton = programListButton;
    this.programSelectionContainer = programSelectionContainer;
    this.scrollView = scrollView;
    this.softenerImageView = softenerImageView;
    this.softenerTitleTextView = softenerTitleTextView;
    this.soilAreaNew = soilAreaNew;
    this.soilSectionNew = soilSectionNew;
    this.spinAreaNew = spinAreaNew;
    this.spinSectionNew = spinSectionNew;
    this.steamAreaNew = steamAreaNew;
    this.steamSectionNew = steamSectionNew;
    this.temperatureAreaNew = temperatureAreaNew;
    this.temperatureSectionNew = temperatureSectionNew;
  }

  /**
   * Returns the same root that was passed to bind, typed as RelativeLayout so callers get the
   * layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; suited to cases
   * where the caller attaches the view itself.
   */
  @NonNull
  public static WashingProgrammeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls
   * parent.addView without a check.
   */
  @NonNull
  public static WashingProgrammeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater take layout params for the root from parent while
    // returning the inflated root itself. With true it would return parent, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.washing_programme_fragment, parent, false);
    // Attaching by hand after inflation keeps root as the value handed to bind, whatever
    // attachToParent says.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so an inflated layout missing a required id fails at once with
    // the exception from bind.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so an
   * id set on the root does not count as found.
   */
  @NonNull
  public static WashingProgrammeFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit for every failed lookup: a break skips the
    // constructor call and lands on the error code, with id still set to the lookup that failed.
    missingId: {
      // Lookups run in declaration order, so for a layout missing both add_options_imageView and
      // duration the error names add_options_imageView, the first one checked.
      id = R.id.add_options_imageView;
      // findChildViewById is generic, so the found view is cast to ImageView at this assignment; a
      // view of another type under this id throws ClassCastException rather than breaking out.
      ImageView addOptionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (addOptionsImageView == null) {
        break missingId;
      }

      id = R.id.autodose_arrow;
      ImageView autodoseArrow = ViewBindings.findChildViewById(rootView, id);
      if (autodoseArrow == null) {
        break missingId;
      }

      id = R.id.autodose_bar;
      ConstraintLayout autodoseBar = ViewBindings.findChildViewById(rootView, id);
      if (autodoseBar == null) {
        break missingId;
      }

      id = R.id.autodose_liquid_suggestion_img;
      ImageView autodoseLiquidSuggestionImg = ViewBindings.findChildViewById(rootView, id);
      if (autodoseLiquidSuggestionImg == null) {
        break missingId;
      }

      id = R.id.autodose_liquid_suggestion_text;
      TextView autodoseLiquidSuggestionText = ViewBindings.findChildViewById(rootView, id);
      if (autodoseLiquidSuggestionText == null) {
        break missingId;
      }

      id = R.id.autodose_solid_suggestion_img;
      ImageView autodoseSolidSuggestionImg = ViewBindings.findChildViewById(rootView, id);
      if (autodoseSolidSuggestionImg == null) {
        break missingId;
      }

      id = R.id.autodose_solid_suggestion_text;
      TextView autodoseSolidSuggestionText = ViewBindings.findChildViewById(rootView, id);
      if (autodoseSolidSuggestionText == null) {
        break missingId;
      }

      // The resource id is spelled with a double underscore while the field drops it; search the
      // layout for autodose__suggestion_arrow when renaming.
      id = R.id.autodose__suggestion_arrow;
      ImageView autodoseSuggestionArrow = ViewBindings.findChildViewById(rootView, id);
      if (autodoseSuggestionArrow == null) {
        break missingId;
      }

      id = R.id.autodose_suggestion_bar;
      ConstraintLayout autodoseSuggestionBar = ViewBindings.findChildViewById(rootView, id);
      if (autodoseSuggestionBar == null) {
        break missingId;
      }

      id = R.id.autodose_suggestion_title;
      TextView autodoseSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (autodoseSuggestionTitle == null) {
        break missingId;
      }

      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Must resolve to a Button or a subclass of it, like every typed lookup here.
      id = R.id.bianca_programme_select;
      Button biancaProgrammeSelect = ViewBindings.findChildViewById(rootView, id);
      if (biancaProgrammeSelect == null) {
        break missingId;
      }

      id = R.id.current_dry_icon;
      ImageView currentDryIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentDryIcon == null) {
        break missingId;
      }

      id = R.id.current_dry_new;
      TextView currentDryNew = ViewBindings.findChildViewById(rootView, id);
      if (currentDryNew == null) {
        break missingId;
      }

      id = R.id.current_program;
      TextView currentProgram = ViewBindings.findChildViewById(rootView, id);
      if (currentProgram == null) {
        break missingId;
      }

      id = R.id.current_soil_icon;
      ImageView currentSoilIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentSoilIcon == null) {
        break missingId;
      }

      id = R.id.current_soil_new;
      TextView currentSoilNew = ViewBindings.findChildViewById(rootView, id);
      if (currentSoilNew == null) {
        break missingId;
      }

      id = R.id.current_spin_icon;
      ImageView currentSpinIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentSpinIcon == null) {
        break missingId;
      }

      id = R.id.current_spin_new;
      TextView currentSpinNew = ViewBindings.findChildViewById(rootView, id);
      if (currentSpinNew == null) {
        break missingId;
      }

      id = R.id.current_steam_icon;
      ImageView currentSteamIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentSteamIcon == null) {
        break missingId;
      }

      id = R.id.current_steam_new;
      TextView currentSteamNew = ViewBindings.findChildViewById(rootView, id);
      if (currentSteamNew == null) {
        break missingId;
      }

      id = R.id.current_temperature_icon;
      ImageView currentTemperatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentTemperatureIcon == null) {
        break missingId;
      }

      id = R.id.current_temperature_new;
      TextView currentTemperatureNew = ViewBindings.findChildViewById(rootView, id);
      if (currentTemperatureNew == null) {
        break missingId;
      }

      id = R.id.detergent_imageView;
      ImageView detergentImageView = ViewBindings.findChildViewById(rootView, id);
      if (detergentImageView == null) {
        break missingId;
      }

      id = R.id.detergent_title_textView;
      TextView detergentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (detergentTitleTextView == null) {
        break missingId;
      }

      id = R.id.dry_area_new;
      LinearLayout dryAreaNew = ViewBindings.findChildViewById(rootView, id);
      if (dryAreaNew == null) {
        break missingId;
      }

      id = R.id.dry_section_new;
      LinearLayout drySectionNew = ViewBindings.findChildViewById(rootView, id);
      if (drySectionNew == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.energy_bar_container;
      ConstraintLayout energyBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (energyBarContainer == null) {
        break missingId;
      }

      id = R.id.favorite;
      TextView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.favorite_bar;
      RelativeLayout favoriteBar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBar == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.options_listview;
      RecyclerView optionsListview = ViewBindings.findChildViewById(rootView, id);
      if (optionsListview == null) {
        break missingId;
      }

      id = R.id.program_area;
      TextView programArea = ViewBindings.findChildViewById(rootView, id);
      if (programArea == null) {
        break missingId;
      }

      id = R.id.program_efficiency_ratingBar;
      RatingBar programEfficiencyRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (programEfficiencyRatingBar == null) {
        break missingId;
      }

      id = R.id.program_forecast_container;
      ConstraintLayout programForecastContainer = ViewBindings.findChildViewById(rootView, id);
      if (programForecastContainer == null) {
        break missingId;
      }

      id = R.id.program_list_button;
      LinearLayout programListButton = ViewBindings.findChildViewById(rootView, id);
      if (programListButton == null) {
        break missingId;
      }

      id = R.id.program_selection_container;
      ConstraintLayout programSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (programSelectionContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.softener_imageView;
      ImageView softenerImageView = ViewBindings.findChildViewById(rootView, id);
      if (softenerImageView == null) {
        break missingId;
      }

      id = R.id.softener_title_textView;
      TextView softenerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (softenerTitleTextView == null) {
        break missingId;
      }

      // soil_area_new and soil_section_new are separate lookups; one can be found while the other
      // is missing, and bind still fails on the missing one.
      id = R.id.soil_area_new;
      LinearLayout soilAreaNew = ViewBindings.findChildViewById(rootView, id);
      if (soilAreaNew == null) {
        break missingId;
      }

      id = R.id.soil_section_new;
      LinearLayout soilSectionNew = ViewBindings.findChildViewById(rootView, id);
      if (soilSectionNew == null) {
        break missingId;
      }

      id = R.id.spin_area_new;
      LinearLayout spinAreaNew = ViewBindings.findChildViewById(rootView, id);
      if (spinAreaNew == null) {
        break missingId;
      }

      id = R.id.spin_section_new;
      LinearLayout spinSectionNew = ViewBindings.findChildViewById(rootView, id);
      if (spinSectionNew == null) {
        break missingId;
      }

      id = R.id.steam_area_new;
      LinearLayout steamAreaNew = ViewBindings.findChildViewById(rootView, id);
      if (steamAreaNew == null) {
        break missingId;
      }

      id = R.id.steam_section_new;
      LinearLayout steamSectionNew = ViewBindings.findChildViewById(rootView, id);
      if (steamSectionNew == null) {
        break missingId;
      }

      id = R.id.temperature_area_new;
      LinearLayout temperatureAreaNew = ViewBindings.findChildViewById(rootView, id);
      if (temperatureAreaNew == null) {
        break missingId;
      }

      // Last of the 51 checks; reaching the constructor below means every required view exists
      // with the expected type.
      id = R.id.temperature_section_new;
      TextView temperatureSectionNew = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSectionNew == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only now, after all lookups, so a root of the wrong
      // type is reported as ClassCastException rather than as a missing view.
      return new WashingProgrammeFragmentBinding((RelativeLayout) rootView, addOptionsImageView,
          autodoseArrow, autodoseBar, autodoseLiquidSuggestionImg, autodoseLiquidSuggestionText,
          autodoseSolidSuggestionImg, autodoseSolidSuggestionText, autodoseSuggestionArrow,
          autodoseSuggestionBar, autodoseSuggestionTitle, back, biancaProgrammeSelect,
          currentDryIcon, currentDryNew, currentProgram, currentSoilIcon, currentSoilNew,
          currentSpinIcon, currentSpinNew, currentSteamIcon, currentSteamNew, currentTemperatureIcon,
          currentTemperatureNew, detergentImageView, detergentTitleTextView, dryAreaNew,
          drySectionNew, duration, energyBarContainer, favorite, favoriteBar, favoriteButton, line,
          options, optionsListview, programArea, programEfficiencyRatingBar,
          programForecastContainer, programListButton, programSelectionContainer, scrollView,
          softenerImageView, softenerTitleTextView, soilAreaNew, soilSectionNew, spinAreaNew,
          spinSectionNew, steamAreaNew, steamSectionNew, temperatureAreaNew, temperatureSectionNew);
    }
    // Reached only through a break, with id naming the failed lookup. getResourceName turns it
    // into the package:type/entry form, for example ending in id/duration when the duration view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal that a required view is absent; callers never get a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
