/*
 * Shows one dryer program and lets the user choose a dry-level tile, a timed-drying level from a
 * spinner, and the anticrease and bestironing switches. Start stores these as the user's selected
 * program and closes the screen; the favourite controls save or remove them under a composed key.
 * onCreate runs the render methods in a fixed order: the dry-level builders fill
 * selectableTileList and selectableTileMapping, and renderTimedArea fills
 * stringIndexToIntIndexMapping, so a favourite's stored values can only be restored after both
 * have run. The ui* readers turn the widget state back into the strings and ints that are
 * persisted.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityProgramBinding;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.models.TimeLevelDryer;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.realm.FavoriteProgram;
import com.alvaza.tdlibrary.realm.RealmHelpers;
import com.alvaza.tdlibrary.realm.RecipeIdEncodings;
import com.alvaza.tdlibrary.realm.UserSelectedProgram;
import com.alvaza.tdlibrary.uiv2.components.SelectableTile;
import com.alvaza.tdlibrary.utils.ConversionUtils;
import com.alvaza.tdlibrary.utils.StringUtils;
import com.alvaza.tdlibrary.utils.Utilities;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The call to startNewActivity in the Start handler is not defined here, so it comes from
 * BaseActivityV2.
 */
public class ProgramActivityV2 extends BaseActivityV2 {

    /**
     * Set once in onCreate before any render method runs; nearly every render method dereferences
     * it without a null check.
     */
    private DryerProgram selectedProgram;
    /**
     * Decides which areas are shown and editable: STANDARD favours dry-level tiles, TIMED favours
     * the time spinner, and EXTRA shows at most one area, always greyed.
     */
    private DryerProgramUIType dryerProgramUIType;
    /**
     * In SELECTING_PROGRAM the screen offers Start and a link back to the program list; in any
     * other mode an edit reveals the Save button instead.
     */
    private ProgramActivityUIType programActivityUiType;

    /**
     * Visibility and editability of the timed-drying area, both computed in renderTimedArea.
     */
    private boolean isAreaEnabled;
    private boolean isModify;

    /**
     * Same pair for the dry-level area, computed in renderDryLevelArea; isModifyButtons is read at
     * click time by every tile listener.
     */
    private boolean isAreaEnabledButtons;
    private boolean isModifyButtons;

    /**
     * Encoded from the program, its UI type and the reference date, and stored with a favourite.
     */
    private String recipeId;

    /**
     * Key for every FavoriteProgram lookup, built from recipeId, program id and appliance id.
     */
    private String composedPrimaryKey;

    /**
     * The program travels as an id and is reloaded in onCreate; both UI types travel as
     * serializable enums.
     */
    private static final String DRYER_PROGRAM_ID = "DRYER_PROGRAM_ID";
    private static final String DRYER_PROGRAM_UI_TYPE = "DRYER_PROGRAM_UI_TYPE";
    private static final String DRYER_ACTIVITY_UI_TYPE = "DRYER_ACTIVITY_UI_TYPE";

    /**
     * Four tiles in fixed positions. The dry level a tile stands for comes from
     * selectableTileMapping, not its position: after enableDisableButtons("3"), Drlv1 means level
     * "3".
     */
    private SelectableTile ButtonDrlv1;
    private SelectableTile ButtonDrlv2;
    private SelectableTile ButtonDrlv3;
    private SelectableTile ButtonDrlv4;
    /**
     * Only tiles offered by the dry-level builder; selection and uiSelectedDryLevel only look at
     * these, so a hidden tile can never become the chosen level.
     */
    private List<SelectableTile> selectableTileList = new LinkedList<>();
    /**
     * Tile to dry-level string "1" to "4", read back by uiSelectedDryLevel.
     */
    private Map<SelectableTile, String> selectableTileMapping = new HashMap<>();
    /**
     * Spinner level key to adapter position, filled in spinner order by renderTimedArea.
     */
    private Map<String, Integer> stringIndexToIntIndexMapping = new HashMap<>();

    public enum ProgramActivityUIType {
        SELECTING_PROGRAM,
        SAVED_AS_FAVOURITE,
        ;
    }

    /**
     * dp must be non-null because its id is read at once. FLAG_ACTIVITY_NEW_TASK allows a
     * non-Activity context, such as the base contexts used elsewhere in this class, to start the
     * screen.
     */
    public static void startActivity(Context context, DryerProgram dp, DryerProgramUIType dpuiType, ProgramActivityUIType progActivityUiType) {
        Intent intent = new Intent(context, ProgramActivityV2.class);
        intent.putExtra(DRYER_PROGRAM_ID, dp.getId());
        intent.putExtra(DRYER_PROGRAM_UI_TYPE, dpuiType);
        intent.putExtra(DRYER_ACTIVITY_UI_TYPE, progActivityUiType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private V2ActivityProgramBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView, so the inflated layout picks it up.
        setTheme(TumbleDryerManager.getInstance().getTheme());

        binding = DataBindingUtil.setContentView(this, R.layout.v2_activity_program);

        Intent intent = getIntent();
        // The program is reloaded from storage by id, because only the id is put in the intent.
        selectedProgram = DryerProgram.getProgramFromId(intent.getStringExtra(DRYER_PROGRAM_ID));
        dryerProgramUIType = (DryerProgramUIType) intent.getSerializableExtra(DRYER_PROGRAM_UI_TYPE);
        programActivityUiType = (ProgramActivityUIType) intent.getSerializableExtra(DRYER_ACTIVITY_UI_TYPE);

        // recipeId and then composedPrimaryKey must exist before the favourite label is rendered
        // and before a favourite is restored.
        recipeId = RecipeIdEncodings.encodeRecipeId(selectedProgram,
                dryerProgramUIType,
                RecipeIdEncodings.referenceDate);

        composedPrimaryKey = RealmHelpers.makeComposePrimaryKey(recipeId,
                selectedProgram.getId(),
                selectedProgram.getApplianceId());

        // The right button closes the screen without saving. The left button stays hidden, and its
        // text acts as the favourite toggle.
        binding.navBar.setOnRightButtonClickListener(view -> finish());
        binding.navBar.setLeftButtonVisibility(false);
        // Favourite state is re-read at click time rather than cached, so the toggle also reflects
        // a save made through the Save button.
        binding.navBar.setOnLeftTextClickListener(view -> {
            boolean isFavoriteProgram = FavoriteProgram.isFavoriteProgram(composedPrimaryKey);
            addOrRemoveFromFavorites(isFavoriteProgram);
        });
        renderFavouritesUI(composedPrimaryKey);

        // Order matters. renderDryLevelArea builds the tile list, and renderTimedArea builds the
        // spinner mapping and runs later. It then overrides the dry-level layout visibility for
        // EXTRA and TIMED and calls enableDisableArea again, so the later call decides whether
        // buttonsBar and the spinner panel are enabled.
        renderProgramSelector(programActivityUiType);
        renderDryLevelArea();
        renderTimedArea();
        renderAnticreaseArea();
        renderBestironingArea();

        // Runs after the render methods so the favourite's switches, time level and dry level
        // replace the defaults they set.
        if (programActivityUiType == ProgramActivityUIType.SAVED_AS_FAVOURITE) {
            FavoriteProgram favProgram = FavoriteProgram.getFavoriteProgramForID(composedPrimaryKey);
            binding.antecreaseEnabledSwitch.setChecked(favProgram.isAnticreaseEnabled());
            binding.bestironingEnabledSwitch.setChecked(favProgram.isBestironingEnabled());
            selectTimeAtDefaultTimeLevel(favProgram.getTime_Value());
            // The stored dry level selects a tile by position (see selectSelectableTileByValue),
            // not through selectableTileMapping.
            selectSelectableTileByValue(favProgram.getDry_Level());
        }

        // The switch listeners are attached after the restore above. They are click listeners,
        // which setChecked does not fire, so only real taps reveal Save.
        renderBottomButtons();
        binding.antecreaseEnabledSwitch.setOnClickListener(view -> enableSaveButton());
        binding.bestironingEnabledSwitch.setOnClickListener(view -> enableSaveButton());
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    /**
     * Runs the default back handling and then finishes explicitly.
     */
    private void navigateBack() {
        super.onBackPressed();
        finish();
    }


    /**
     * With true, the favourite is deleted. With false, it is created or overwritten from the
     * current widget state, which is how Save refreshes an existing favourite. The time value is
     * the int level read from the spinner, turned back into a string, so level 2 is stored as "2".
     * The label is re-rendered at the end so it matches the new state.
     */
    private void addOrRemoveFromFavorites(boolean isFavoriteProgram) {
        if (isFavoriteProgram) {
            FavoriteProgram.deleteFavoriteProgramForID(composedPrimaryKey);
        } else {
            FavoriteProgram.createOrUpdateFavoriteProgram(composedPrimaryKey,
                    recipeId,
                    selectedProgram.getId(),
                    dryerProgramUIType,
                    uiSelectedDryLevel(),
                    uiSelectedTimeValue() + "",
                    uiIsAnticreaseEnabled(),
                    uiIsBestironingEnabled());
        }

        renderFavouritesUI(composedPrimaryKey);
    }

    /**
     * The label reads "remove" when a favourite exists for the key and "add" otherwise.
     */
    private void renderFavouritesUI(String favoritesKey) {
        if (FavoriteProgram.isFavoriteProgram(favoritesKey)) {
            binding.navBar.setLeftTitle(StringUtils.getResourceStringByName("PROGRAM_REMOVE_FROM_FAVORITE"));
        } else {
            binding.navBar.setLeftTitle(StringUtils.getResourceStringByName("PROGRAM_ADD_TO_FAVORITE"));
        }
    }

    /**
     * Only SELECTING_PROGRAM makes the selector open the program list and close this screen; in
     * favourite mode it just shows the name.
     */
    private void renderProgramSelector(ProgramActivityUIType progActivityUiType) {
        switch (progActivityUiType) {
            case SELECTING_PROGRAM:
                binding.programSelector.setSelectorDryerIcon(R.drawable.bt_menu_prog_list);
                binding.programSelector.setEntireButtonSurfaceOnClickListener(view -> {
                    ProgramListTabsActivity.startActivity(getBaseContext());
                    finish();
                });
                break;
            case SAVED_AS_FAVOURITE:
                // do nothing for now
                break;
            default:
                // do nothing for now
                break;
        }

        // Set for every mode, after the switch.
        binding.programSelector.setSelectorProgramName(selectedProgram.getNameForUI());
    }

    /**
     * The tiles are looked up with findViewById rather than through the binding. An extra program
     * gets one tile for its default level. When set_dry_level is "1", names accepted by
     * VerifyDrfDrying get tiles from the default level upward, and other programs get all four
     * tiles with the default selected. When set_dry_level is "0" and the default is not "0", one
     * tile showing the default appears.
     */
    private void renderDryLevelArea() {

        ButtonDrlv1 = findViewById(R.id.Drlv1);
        ButtonDrlv2 = findViewById(R.id.Drlv2);
        ButtonDrlv3 = findViewById(R.id.Drlv3);
        ButtonDrlv4 = findViewById(R.id.Drlv4);

        // dry level area
        if (selectedProgram.isExtraProgram()) {
            // The null check is needed because enableUnicButton switches on the string, and a
            // switch on a null String throws NullPointerException.
            if (!Objects.equals(selectedProgram.getDefault_drying_level(), null)) {
                enableUnicButton(selectedProgram.getDefault_drying_level());
            }
        } else if (Objects.equals(selectedProgram.getSet_dry_level(), "1"))
            if (VerifyDrfDrying(selectedProgram.getName())) {
                // For example, a default of "2" puts levels 2, 3 and 4 on Drlv1 to Drlv3 and hides
                // Drlv4.
                enableDisableButtons(selectedProgram.getDefault_drying_level());
            } else {
                enableAllButtons(selectedProgram.getDefault_drying_level());
            }
        else if (Objects.equals(selectedProgram.getSet_dry_level(), "0")) {
            // A default of "0" builds no tile at all; the area is then hidden by the check further
            // down.
            if (!Objects.equals(selectedProgram.getDefault_drying_level(), "0")) {
                loadButtonsDefaultDryLevel(selectedProgram.getDefault_drying_level());
            }
        }

        // The listeners read isModifyButtons when clicked. It is assigned below, before any click
        // can arrive, so an unmodifiable area ignores taps.
        ButtonDrlv1.setOnClickListener(view -> {
            if (isModifyButtons) {
                selectSelectableTile(ButtonDrlv1);
                enableSaveButton();
            }
        });
        ButtonDrlv2.setOnClickListener(view -> {
            if (isModifyButtons) {
                selectSelectableTile(ButtonDrlv2);
                enableSaveButton();
            }
        });
        ButtonDrlv3.setOnClickListener(view -> {
            if (isModifyButtons) {
                selectSelectableTile(ButtonDrlv3);
                enableSaveButton();
            }
        });
        ButtonDrlv4.setOnClickListener(view -> {
            if (isModifyButtons) {
                selectSelectableTile(ButtonDrlv4);
                enableSaveButton();
            }
        });

        // The info buttons for all four areas are wired here, whatever the program type.
        binding.dryerInfoButton.setOnClickListener(view -> PopupDryerLevelActivityV2.startNewActivity(getBaseContext(), selectedProgram));
        binding.infoButtonAntecrease.setOnClickListener(view -> PopupAntecreaseActivityV2.startNewActivity(getBaseContext(), PopupAntecreaseActivityV2.Type.ANTICREASE));
        binding.infoButtonBestironing.setOnClickListener(view -> PopupAntecreaseActivityV2.startNewActivity(getBaseContext(), PopupAntecreaseActivityV2.Type.BESTIRONING));
        binding.infoButtonTime.setOnClickListener(view -> PopupTimeActivityV2.startNewActivity(getBaseContext()));

        // Starts as visible only for STANDARD or EXTRA. The first matching rule below can then
        // hide it: both dry-level fields "0"; rapido or time level "1" on a non-STANDARD program;
        // or all three flags null. For example, an EXTRA program with set_time_level "1" hides the
        // tiles.
        isAreaEnabledButtons = (dryerProgramUIType == DryerProgramUIType.STANDARD || dryerProgramUIType == DryerProgramUIType.EXTRA) ? true : false;

        if (Objects.equals(selectedProgram.getSet_dry_level(), "0")
                && Objects.equals(selectedProgram.getDefault_drying_level(), "0")) {
            isAreaEnabledButtons = false;
        } else if ((Objects.equals(selectedProgram.getSet_rapido(), "1")
                || Objects.equals(selectedProgram.getSet_time_level(), "1"))
                && dryerProgramUIType != DryerProgramUIType.STANDARD) {
            isAreaEnabledButtons = false;
        } else if (Objects.equals(selectedProgram.getSet_rapido(), null)
                && Objects.equals(selectedProgram.getSet_time_level(), null)
                && Objects.equals(selectedProgram.getSet_dry_level(), null)) {
            isAreaEnabledButtons = false;
        }

        // EXTRA is never editable. Otherwise tiles are editable only when set_dry_level is "1",
        // which matches the branch that builds more than one tile.
        if (dryerProgramUIType == DryerProgramUIType.EXTRA) {
            isModifyButtons = false;
        } else {
            isModifyButtons = Objects.equals(selectedProgram.getSet_dry_level(), "1");
        }

        // Besides the dry-level layout, this also enables or disables buttonsBar and the spinner
        // panel, which the timed area shares.
        enableDisableArea(binding.layoutDryLevelSelectors, isAreaEnabledButtons, isModifyButtons);
    }

    /**
     * Has no effect in SELECTING_PROGRAM. Elsewhere the first edit swaps Start for Save.
     */
    private void enableSaveButton() {
        if (programActivityUiType != ProgramActivityUIType.SELECTING_PROGRAM) {
            binding.buttonSave.setVisibility(View.VISIBLE);
            binding.buttonStart.setVisibility(View.GONE);
        }
    }

    /**
     * The reverse swap, used after Save has stored the favourite.
     */
    private void disableSaveButton() {
        if (programActivityUiType != ProgramActivityUIType.SELECTING_PROGRAM) {
            binding.buttonSave.setVisibility(View.GONE);
            binding.buttonStart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks a tile by position: "3" means Drlv3 whatever level it maps to. Unknown values select
     * nothing, and a null value throws, because the switch is on a String.
     */
    private void selectSelectableTileByValue(String value) {
        switch (value) {

            case "1":
                selectSelectableTile(ButtonDrlv1);
                break;
            case "2":
                selectSelectableTile(ButtonDrlv2);
                break;
            case "3":
                selectSelectableTile(ButtonDrlv3);
                break;
            case "4":
                selectSelectableTile(ButtonDrlv4);
                break;
        }
    }

    /**
     * The argument becomes the only selected tile in the list. A tile not in the list leaves every
     * listed tile deselected, because the loop compares against list members only.
     */
    private void selectSelectableTile(SelectableTile selectableTile){

        for(SelectableTile tile : selectableTileList){
            tile.setSelectedByUser(tile.equals(selectableTile));
        }
    }

    /**
     * Visibility follows isAreaEnabled. EXTRA programs are always greyed with buttonsBar and the
     * spinner panel disabled, whatever isModify says. Other types are white and enabled only when
     * isModify is true.
     */
    private void enableDisableArea (View holder, boolean isAreaEnabled, boolean isModify) {
        if (isAreaEnabled) {
            holder.setVisibility(View.VISIBLE);
        } else {
            holder.setVisibility(View.GONE);
        }
        // extra program
        if (dryerProgramUIType == DryerProgramUIType.EXTRA) {
            holder.setBackgroundColor(getResources().getColor(R.color.replay_td_candy_grey));
            binding.buttonsBar.setEnabled(false);
            binding.panelTimedDryingSpinner.setEnabled(false);
        } else {
            if (isModify) {
                holder.setBackgroundColor(getResources().getColor(R.color.replay_td_candy_white));
                binding.buttonsBar.setEnabled(true);
                binding.panelTimedDryingSpinner.setEnabled(true);
            } else {
                holder.setBackgroundColor(getResources().getColor(R.color.replay_td_candy_grey));
                binding.buttonsBar.setEnabled(false);
                binding.panelTimedDryingSpinner.setEnabled(false);
            }
        }
    }

    /**
     * Only changes the background and whether the switch can be toggled; the area stays visible
     * either way.
     */
    private void enableDisableAreaAnticrease (View holder, boolean isModify) {
        if (isModify) {
            holder.setBackgroundColor(getResources().getColor(R.color.replay_td_candy_white));
            binding.antecreaseEnabledSwitch.setEnabled(true);
        } else {
            holder.setBackgroundColor(getResources().getColor(R.color.replay_td_candy_grey));
            binding.antecreaseEnabledSwitch.setEnabled(false);
        }
    }

    /**
     * Same as the anticrease variant, but for the bestironing switch.
     */
    private void enableDisableAreaBestironing (View holder, boolean isModify) {
        if (isModify) {
            holder.setBackgroundColor(getResources().getColor(R.color.replay_td_candy_white));
            binding.bestironingEnabledSwitch.setEnabled(true);
        } else {
            holder.setBackgroundColor(getResources().getColor(R.color.replay_td_candy_grey));
            binding.bestironingEnabledSwitch.setEnabled(false);
        }
    }

    /***
     *  Metodo para saber con cual opción enviada me tengo que cargar
     * los botones de nivel de secado.
     * @param value
     */
    private void enableDisableButtonMinimal(String value) {

        // Non-extra programs only: makes visible the single tile at the position given by value.
        // Tiles are neither mapped nor listed here, so the one shown cannot become the selection.
        if(!selectedProgram.isExtraProgram()){
            switch (value) {

                case "1": ButtonDrlv1.setVisibility(View.VISIBLE);break;
                case "2": ButtonDrlv2.setVisibility(View.VISIBLE);break;
                case "3": ButtonDrlv3.setVisibility(View.VISIBLE);break;
                case "4": ButtonDrlv4.setVisibility(View.VISIBLE);break;
            }
        }
    }

    /***
     *  Metodo para saber con cual opción enviada me tengo que cargar
     * los botones de nivel de secado.
     * @param value
     */
    private void enableDisableButtons(String value) {

        // Lays out the levels from value up to "4" on tiles starting at Drlv1, hides the unused
        // tiles, and maps and lists each shown tile. For example, "3" gives Drlv1 level 3 and
        // Drlv2 level 4. A value outside "1" to "4" leaves the list empty and visibility
        // unchanged.
        Resources resources = getResources();

        switch (value) {

            case "1":

                ButtonDrlv1.setVisibility(View.VISIBLE);
                ButtonDrlv1.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_IRON_DRY"));
                int imageLevel1 = resources.getIdentifier("bt_liv_asc_pronto", "drawable", getPackageName());
                ButtonDrlv1.setTileImageResource(imageLevel1);
                selectableTileMapping.put(ButtonDrlv1 , "1");
                selectableTileList.add(ButtonDrlv1);

                ButtonDrlv2.setVisibility(View.VISIBLE);
                ButtonDrlv2.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_HANG_DRY"));
                int imageLevel2 = resources.getIdentifier("bt_liv_asc_ascno", "drawable", getPackageName());
                ButtonDrlv2.setTileImageResource(imageLevel2);
                selectableTileMapping.put(ButtonDrlv2, "2");
                selectableTileList.add(ButtonDrlv2);

                ButtonDrlv3.setVisibility(View.VISIBLE);
                ButtonDrlv3.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_STORE_DRY"));
                int imageLevel3 = resources.getIdentifier("bt_liv_asc_ascarm", "drawable", getPackageName());
                ButtonDrlv3.setTileImageResource(imageLevel3);
                selectableTileMapping.put(ButtonDrlv3, "3");
                selectableTileList.add(ButtonDrlv3);

                ButtonDrlv4.setVisibility(View.VISIBLE);
                ButtonDrlv4.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_BONE_DRY"));
                int imageLevel4 = resources.getIdentifier("bt_liv_asc_extra_h", "drawable", getPackageName());
                ButtonDrlv4.setTileImageResource(imageLevel4);
                selectableTileMapping.put(ButtonDrlv4, "4");
                selectableTileList.add(ButtonDrlv4);

                break;

            case "2":

                ButtonDrlv1.setVisibility(View.VISIBLE);
                ButtonDrlv1.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_HANG_DRY"));
                int imageLevel11 = resources.getIdentifier("bt_liv_asc_ascno", "drawable", getPackageName());
                ButtonDrlv1.setTileImageResource(imageLevel11);
                selectableTileMapping.put(ButtonDrlv1, "2");
                selectableTileList.add(ButtonDrlv1);

                ButtonDrlv2.setVisibility(View.VISIBLE);
                ButtonDrlv2.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_STORE_DRY"));
                int imageLevel22 = resources.getIdentifier("bt_liv_asc_ascarm", "drawable", getPackageName());
                ButtonDrlv2.setTileImageResource(imageLevel22);
                selectableTileMapping.put(ButtonDrlv2, "3");
                selectableTileList.add(ButtonDrlv2);

                ButtonDrlv3.setVisibility(View.VISIBLE);
                ButtonDrlv3.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_BONE_DRY"));
                int imageLevel33 = resources.getIdentifier("bt_liv_asc_extra_h", "drawable", getPackageName());
                ButtonDrlv3.setTileImageResource(imageLevel33);
                selectableTileMapping.put(ButtonDrlv3, "4");
                selectableTileList.add(ButtonDrlv3);

                ButtonDrlv4.setVisibility(View.GONE);
                break;

            case "3":

                ButtonDrlv1.setVisibility(View.VISIBLE);
                ButtonDrlv1.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_STORE_DRY"));
                int imageLevel111 = resources.getIdentifier("bt_liv_asc_ascarm", "drawable", getPackageName());
                ButtonDrlv1.setTileImageResource(imageLevel111);
                selectableTileMapping.put(ButtonDrlv1, "3");
                selectableTileList.add(ButtonDrlv1);

                ButtonDrlv2.setVisibility(View.VISIBLE);
                ButtonDrlv2.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_BONE_DRY"));
                int imageLevel222 = resources.getIdentifier("bt_liv_asc_extra_h", "drawable", getPackageName());
                ButtonDrlv2.setTileImageResource(imageLevel222);
                selectableTileMapping.put(ButtonDrlv2,"4");
                selectableTileList.add(ButtonDrlv2);

                ButtonDrlv3.setVisibility(View.GONE);
                ButtonDrlv4.setVisibility(View.GONE);
                break;

            case "4":

                ButtonDrlv1.setVisibility(View.VISIBLE);
                ButtonDrlv1.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_BONE_DRY"));
                int imageLevel1111 = resources.getIdentifier("bt_liv_asc_extra_h", "drawable", getPackageName());
                ButtonDrlv1.setTileImageResource(imageLevel1111);
                selectableTileMapping.put(ButtonDrlv1,"4");
                selectableTileList.add(ButtonDrlv1);

                ButtonDrlv2.setVisibility(View.GONE);
                ButtonDrlv3.setVisibility(View.GONE);
                ButtonDrlv4.setVisibility(View.GONE);
                break;
        }

        // Position 1 always holds the default level in this layout, so selecting by "1" selects
        // the default.
        selectSelectableTileByValue("1");
    }

    private void enableUnicButton(String value) {

        // A single tile, Drlv1, shows the given level and the others are hidden. Only Drlv1 goes
        // into the list, so it is the only choice.
        Resources resources = getResources();

        switch (value) {
            case "1":

                ButtonDrlv1.setVisibility(View.VISIBLE);
                ButtonDrlv1.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_IRON_DRY"));
                int imageLevel1 = resources.getIdentifier("bt_liv_asc_pronto", "drawable", getPackageName());
                ButtonDrlv1.setTileImageResource(imageLevel1);
                selectableTileMapping.put(ButtonDrlv1,"1");
                selectableTileList.add(ButtonDrlv1);

                ButtonDrlv2.setVisibility(View.GONE);
                ButtonDrlv3.setVisibility(View.GONE);
                ButtonDrlv4.setVisibility(View.GONE);

                break;
            case "2":

                ButtonDrlv1.setVisibility(View.VISIBLE);
                ButtonDrlv1.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_HANG_DRY"));
                int imageLevel11 = resources.getIdentifier("bt_liv_asc_ascno", "drawable", getPackageName());
                ButtonDrlv1.setTileImageResource(imageLevel11);
                selectableTileMapping.put(ButtonDrlv1 , "2");
                selectableTileList.add(ButtonDrlv1);

                ButtonDrlv2.setVisibility(View.GONE);
                ButtonDrlv3.setVisibility(View.GONE);
                ButtonDrlv4.setVisibility(View.GONE);
                ButtonDrlv4.setVisibility(View.GONE);
                break;
            case "3":

                ButtonDrlv1.setVisibility(View.VISIBLE);
                ButtonDrlv1.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_STORE_DRY"));
                int imageLevel111 = resources.getIdentifier("bt_liv_asc_ascarm", "drawable", getPackageName());
                ButtonDrlv1.setTileImageResource(imageLevel111);
                selectableTileMapping.put(ButtonDrlv1,"3");
                selectableTileList.add(ButtonDrlv1);

                ButtonDrlv2.setVisibility(View.GONE);
                ButtonDrlv3.setVisibility(View.GONE);
                ButtonDrlv4.setVisibility(View.GONE);
                break;
            case "4":

                ButtonDrlv1.setVisibility(View.VISIBLE);
                ButtonDrlv1.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_BONE_DRY"));
                int imageLevel1111 = resources.getIdentifier("bt_liv_asc_extra_h", "drawable", getPackageName());
                ButtonDrlv1.setTileImageResource(imageLevel1111);
                selectableTileMapping.put(ButtonDrlv1,"4");
                selectableTileList.add(ButtonDrlv1);

                ButtonDrlv2.setVisibility(View.GONE);
                ButtonDrlv3.setVisibility(View.GONE);
                ButtonDrlv4.setVisibility(View.GONE);
                break;
        }
        // Selects Drlv1, the one listed tile, whatever level it shows.
        selectSelectableTileByValue("1");
    }



    /**
     * All four tiles hold levels "1" to "4" in order, so position equals level. That is why value
     * can be passed straight to selectSelectableTileByValue; a value outside that range leaves
     * nothing selected.
     */
    private void enableAllButtons(String value) {

        Resources resources = getResources();

        ButtonDrlv1.setVisibility(View.VISIBLE);
        ButtonDrlv1.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_IRON_DRY"));
        int imageLevel1 = resources.getIdentifier("bt_liv_asc_pronto", "drawable", getPackageName());
        ButtonDrlv1.setTileImageResource(imageLevel1);
        selectableTileMapping.put(ButtonDrlv1 , "1");
        selectableTileList.add(ButtonDrlv1);

        ButtonDrlv2.setVisibility(View.VISIBLE);
        ButtonDrlv2.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_HANG_DRY"));
        int imageLevel2 = resources.getIdentifier("bt_liv_asc_ascno", "drawable", getPackageName());
        ButtonDrlv2.setTileImageResource(imageLevel2);
        selectableTileMapping.put(ButtonDrlv2, "2");
        selectableTileList.add(ButtonDrlv2);

        ButtonDrlv3.setVisibility(View.VISIBLE);
        ButtonDrlv3.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_STORE_DRY"));
        int imageLevel3 = resources.getIdentifier("bt_liv_asc_ascarm", "drawable", getPackageName());
        ButtonDrlv3.setTileImageResource(imageLevel3);
        selectableTileMapping.put(ButtonDrlv3, "3");
        selectableTileList.add(ButtonDrlv3);

        ButtonDrlv4.setVisibility(View.VISIBLE);
        ButtonDrlv4.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_BONE_DRY"));
        int imageLevel4 = resources.getIdentifier("bt_liv_asc_extra_h", "drawable", getPackageName());
        ButtonDrlv4.setTileImageResource(imageLevel4);
        selectableTileMapping.put(ButtonDrlv4, "4");
        selectableTileList.add(ButtonDrlv4);

        selectSelectableTileByValue(value);
    }

    /***
     *  Metodo para saber cual es el nivel de secado por devault del programa y mostrar lo solo
     *  en el boton correspondiente
     * @param value
     */
    private void loadButtonsDefaultDryLevel(String value) {

        // Like enableUnicButton, but Drlv1 is selected directly, and the other tiles are hidden
        // after the switch for any value. With a value outside "1" to "4" the list stays empty, so
        // nothing is selected.
        Resources resources = getResources();

        switch (value) {

            case "1":

                ButtonDrlv1.setVisibility(View.VISIBLE);
                ButtonDrlv1.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_IRON_DRY"));
                int imageLevel1 = resources.getIdentifier("bt_liv_asc_pronto", "drawable", getPackageName());
                ButtonDrlv1.setTileImageResource(imageLevel1);
                selectableTileMapping.put(ButtonDrlv1 , "1");
                selectableTileList.add(ButtonDrlv1);

                break;
            case "2":

                ButtonDrlv1.setVisibility(View.VISIBLE);
                ButtonDrlv1.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_HANG_DRY"));
                int imageLevel11 = resources.getIdentifier("bt_liv_asc_ascno", "drawable", getPackageName());
                ButtonDrlv1.setTileImageResource(imageLevel11);
                selectableTileMapping.put(ButtonDrlv1, "2");
                selectableTileList.add(ButtonDrlv1);

                break;

            case "3":

                ButtonDrlv1.setVisibility(View.VISIBLE);
                ButtonDrlv1.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_STORE_DRY"));
                int imageLevel111 = resources.getIdentifier("bt_liv_asc_ascarm", "drawable", getPackageName());
                ButtonDrlv1.setTileImageResource(imageLevel111);
                selectableTileMapping.put(ButtonDrlv1, "3");
                selectableTileList.add(ButtonDrlv1);

                break;

            case "4":

                ButtonDrlv1.setVisibility(View.VISIBLE);
                ButtonDrlv1.setTileText(StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_BONE_DRY"));
                int imageLevel1111 = resources.getIdentifier("bt_liv_asc_extra_h", "drawable", getPackageName());
                ButtonDrlv1.setTileImageResource(imageLevel1111);
                selectableTileMapping.put(ButtonDrlv1, "4");
                selectableTileList.add(ButtonDrlv1);

                break;
        }
        selectSelectableTile(ButtonDrlv1);

        ButtonDrlv2.setVisibility(View.GONE);
        ButtonDrlv3.setVisibility(View.GONE);
        ButtonDrlv4.setVisibility(View.GONE);
    }


    /**
     * Looks the argument up among the spinner's level keys; a value that matches none of them
     * leaves the current selection unchanged, which is position 0 for a freshly set adapter.
     */
    private void selectTimeAtDefaultTimeLevel(String timeOption) {
        // Called with the program default from renderTimedArea and with a favourite's stored value
        // from onCreate; both calls come after the mapping is filled.
        if (stringIndexToIntIndexMapping.containsKey(timeOption))
            binding.timedDryingSpinner.setSelection(stringIndexToIntIndexMapping.get(timeOption));
    }

    /**
     * Fills the spinner in getDataForSpinner's insertion order and records each key's position,
     * then sets the area flags, the default level and the layout visibility.
     */
    private void renderTimedArea() {

        Map<String, String> timeMap = getDataForSpinner();

        int index = 0;

        List<TimeLevelDryer> data = new LinkedList<>();

        for (String key : timeMap.keySet()) {
            String time = timeMap.get(key);
            // The label is the duration with a prime mark appended, so "45" shows as "45'".
            data.add(new TimeLevelDryer(key, String.format("%s'", time)));
            // Keyed by the level key, the value that default_time_level and a favourite's time
            // value hold, e.g. "1" to 0, "2" to 1, "3" to 2 for the rapido-only list.
            stringIndexToIntIndexMapping.put(key, index);
            index += 1;
        }

        ArrayAdapter<TimeLevelDryer> spinnerArrayAdapter = new ArrayAdapter<TimeLevelDryer>(this, R.layout.spinner_style, data);
        binding.timedDryingSpinner.setAdapter(spinnerArrayAdapter);

        // && binds tighter than ||, so TIMED alone enables the area, while EXTRA needs
        // set_time_level or set_rapido to be "1".
        isAreaEnabled = (dryerProgramUIType == DryerProgramUIType.TIMED)
                || (dryerProgramUIType == DryerProgramUIType.EXTRA)
                && (Objects.equals(selectedProgram.getSet_time_level(), "1")
                || Objects.equals(selectedProgram.getSet_rapido(), "1"));

        // Does not depend on the UI type; for EXTRA, enableDisableArea keeps the area greyed
        // anyway.
        isModify = Objects.equals(selectedProgram.getSet_time_level(), "1")
                || Objects.equals(selectedProgram.getSet_rapido(), "1");

        enableDisableArea(binding.layoutTimedDrying, isAreaEnabled, isModify);

        String defautlTimeLevel = selectedProgram.getDefault_time_level();
        // The default is looked up as a key. With the rapido-only list (keys "1" to "3"), a
        // default of "5" is not found and the spinner stays at position 0.
        selectTimeAtDefaultTimeLevel(defautlTimeLevel);

        // These visibility rules run after enableDisableArea and after renderDryLevelArea, so they
        // win. STANDARD hides the timer. EXTRA shows one area, with the time level taking
        // precedence over the dry level. TIMED hides the tiles.
        if (dryerProgramUIType == DryerProgramUIType.STANDARD) {
            binding.layoutTimedDrying.setVisibility(View.GONE);
        }
        if (dryerProgramUIType == DryerProgramUIType.EXTRA) {
            if (Objects.equals(selectedProgram.getSet_time_level(), "1")) {
                binding.layoutTimedDrying.setVisibility(View.VISIBLE);
                binding.layoutDryLevelSelectors.setVisibility(View.GONE);
            } else if (Objects.equals(selectedProgram.getSet_dry_level(), "1")) {
                binding.layoutDryLevelSelectors.setVisibility(View.VISIBLE);
                binding.layoutTimedDrying.setVisibility(View.GONE);
            }
        }

        if (dryerProgramUIType == DryerProgramUIType.TIMED) {
            binding.layoutDryLevelSelectors.setVisibility(View.GONE);
        }
    }

    /**
     * Turns a fixed program duration into its level key through ConversionUtils, falling back to
     * "1" when the duration is unknown, so the single spinner entry always has a key.
     */
    private String convertDurationProgramTimeToTimeLevel(String programDuration) {

        if (ConversionUtils.durationToKeyMapping.containsKey(programDuration))
            return ConversionUtils.durationToKeyMapping.get(programDuration);
        return "1";
    }

    /**
     * Checked in order, and the first match returns. Rapido only gives three fixed entries. Rapido
     * with time level gives keys 1 up to max_time_level, skipping 4 and any key ConversionUtils
     * lacks. Time level only gives keys from the default up to the max. All flags "0" gives one
     * fixed-duration entry. Any other extra program gets one entry keyed "1". Anything else gets
     * an empty map, which leaves the spinner without a selected item.
     */
    private Map<String, String> getDataForSpinner() {

        Map<String, String> returnMap = new LinkedHashMap<>();

        if (Objects.equals(selectedProgram.getSet_rapido(), "1")
                && Objects.equals(selectedProgram.getSet_time_level(), "0")) {

            returnMap.put("1", "30");
            returnMap.put("2", "45");
            returnMap.put("3", "59");
            return returnMap;
        }
        if (Objects.equals(selectedProgram.getSet_rapido(), "1")
                && Objects.equals(selectedProgram.getSet_time_level(), "1")) {

            // An unparsable maximum becomes 0, so the loop adds nothing. For example, a max of 6
            // yields keys 1, 2, 3, 5 and 6 if all are known.
            int maxTimeLevel = Utilities.safeParseInt(selectedProgram.getMax_time_level(), 0);
            for (int index = 1; index <= maxTimeLevel; index += 1) {
                if (index != 4) {
                    String key = index + "";
                    if (ConversionUtils.keyToDurationMapping.containsKey(key))
                        returnMap.put(key, ConversionUtils.keyToDurationMapping.get(key));
                }
            }
            return returnMap;
        }
        if (Objects.equals(selectedProgram.getSet_rapido(), "0")
                && Objects.equals(selectedProgram.getSet_time_level(), "1")) {

            int maxTimeLevel = Utilities.safeParseInt(selectedProgram.getMax_time_level(), 0);
            // Entries exist only when the max is above 5 and start at the default, which falls
            // back to 5 when unparsable. A default of 5 with a max of 8 gives keys 5 to 8; a max
            // of 5 gives an empty list.
            int defaultTimeLevel = Utilities.safeParseInt(selectedProgram.getDefault_time_level(), 5);

            if (maxTimeLevel > 5) {

                for (int index = defaultTimeLevel; index <= maxTimeLevel; index += 1) {
                    String key = index + "";
                    returnMap.put(key, ConversionUtils.keyToDurationMapping.get(key));
                }
            }
            return returnMap;
        }
        if (Objects.equals(selectedProgram.getSet_rapido(), "0")
                && Objects.equals(selectedProgram.getSet_time_level(), "0")
                && Objects.equals(selectedProgram.getSet_dry_level(), "0")) {

            // The key comes from the duration mapping, but the label shows the raw duration.
            returnMap.put(convertDurationProgramTimeToTimeLevel(selectedProgram.getDuration()), selectedProgram.getDuration());
            return returnMap;
        }

        if (selectedProgram.isExtraProgram()) {
            // The key is fixed at "1", with the label taken from the default time level's
            // duration.
            returnMap.put("1", ConversionUtils.keyToDurationMapping.get(selectedProgram.getDefault_time_level()));
        }
        return returnMap;
    }

    /**
     * The switch starts unchecked and takes the stored choice only when the last user-selected
     * program has the same id as this one. It is editable only for STANDARD or TIMED programs
     * whose mask1 includes the AntiCrease option.
     */
    private void renderAnticreaseArea() {
        binding.antecreaseEnabledSwitch.setChecked(false);

        UserSelectedProgram userSelectedProgram = UserSelectedProgram.getUserSelectedProgram();

        if (userSelectedProgram != null) {
            DryerProgram userSelectedDryerProgram = userSelectedProgram.getDryerProgram();

            if (userSelectedDryerProgram != null &&
                    userSelectedDryerProgram.getId() != null) {

                if (selectedProgram != null &&
                        selectedProgram.getId() != null) {

                    if(selectedProgram.getId().equals(userSelectedDryerProgram.getId())) {

                        binding.antecreaseEnabledSwitch.setChecked(userSelectedProgram.isAnticreaseEnabled());
                    }
                }
            }
        }

        boolean isModifiable = false;
        if ((dryerProgramUIType == DryerProgramUIType.STANDARD) ||
                (dryerProgramUIType == DryerProgramUIType.TIMED)) {

            if(DryerProgram.Options.contains(selectedProgram.getMask1(), DryerProgram.Options.AntiCrease)) {
                isModifiable = true;
            }
        }
        enableDisableAreaAnticrease(binding.layoutAnticrease, isModifiable);
    }

    /**
     * Mirrors renderAnticreaseArea, using the bestironing flag and the BestIroning option.
     */
    private void renderBestironingArea() {
        binding.bestironingEnabledSwitch.setChecked(false);

        UserSelectedProgram userSelectedProgram = UserSelectedProgram.getUserSelectedProgram();

        if (userSelectedProgram != null) {
            DryerProgram userSelectedDryerProgram = userSelectedProgram.getDryerProgram();

            if (userSelectedDryerProgram != null &&
                    userSelectedDryerProgram.getId() != null) {

                if (selectedProgram != null &&
                        selectedProgram.getId() != null) {

                    if(selectedProgram.getId().equals(userSelectedDryerProgram.getId())) {

                        binding.bestironingEnabledSwitch.setChecked(userSelectedProgram.isBestironingEnabled());
                    }
                }
            }
        }

        boolean isModifiable = false;
        if ((dryerProgramUIType == DryerProgramUIType.STANDARD) ||
                (dryerProgramUIType == DryerProgramUIType.TIMED)) {

            if(DryerProgram.Options.contains(selectedProgram.getMask1(), DryerProgram.Options.BestIroning)) {
                isModifiable = true;
            }
        }
        enableDisableAreaBestironing(binding.layoutBestironing, isModifiable);
    }

    private boolean uiIsAnticreaseEnabled() {
        return binding.antecreaseEnabledSwitch.isChecked();
    }

    private boolean uiIsBestironingEnabled() {
        return binding.bestironingEnabledSwitch.isChecked();
    }

    /**
     * Takes the first selected tile in list order and returns its mapped level. It returns "0"
     * when no tile is selected, because no null key is ever put in the map. For example, after
     * enableDisableButtons("2") with Drlv2 selected, the result is "3".
     */
    private String uiSelectedDryLevel() {

        String dryLevel = "0";

        SelectableTile selectedTile = null;
        for(SelectableTile selectableTile : selectableTileList) {
            if (selectableTile.isSelectedByUser()) {
                selectedTile = selectableTile;
                break;
            }
        }

        if(selectableTileMapping.containsKey(selectedTile)){
            dryLevel = selectableTileMapping.get(selectedTile);
        }

        return dryLevel;
    }

    /**
     * Parses the id of the selected TimeLevelDryer, which renderTimedArea builds from the level
     * key, not from the displayed duration. With no selected item it parses "-1".
     */
    private int uiSelectedTimeValue() {

        TimeLevelDryer timeLevelDryer = ((TimeLevelDryer) binding.timedDryingSpinner.getSelectedItem());
        String value = (timeLevelDryer == null ? "-1" : timeLevelDryer.getId());
        int intValue = Utilities.safeParseInt(value, 0);
        return intValue;
    }

    /**
     * Both modes hide Save and use a weight sum of 2. In selection mode, a Wi-Fi-off or door-open
     * status replaces Start with a message.
     */
    private void renderBottomButtons() {

        if (programActivityUiType == ProgramActivityUIType.SELECTING_PROGRAM) {

            binding.bottomContainer.setWeightSum( 2.0f);
            binding.buttonSave.setVisibility(View.GONE);

            StartingBlockedActivity.BlockingMessage blockingMessage = ApplianceStatus.getBlockingMessageBasedOnStatus();

            if (blockingMessage == StartingBlockedActivity.BlockingMessage.WIFI_OFF) {
                binding.tvMessenger.setText(StringUtils.getResourceStringByName("PROGRAM_DRYER_WIFI_NOT_AVAILABLE"));
                DisableDefaultButtons();

            } else if (blockingMessage == StartingBlockedActivity.BlockingMessage.DOOR_OPEN) {
                binding.tvMessenger.setText(StringUtils.getResourceStringByName("PROGRAM_DRYER_DOOR_OPEN"));
                DisableDefaultButtons();
            }

        } else {

            binding.bottomContainer.setWeightSum(2.0f);
            binding.buttonSave.setVisibility(View.GONE);
        }

        binding.buttonSave.setOnClickListener(view -> {
            // Always takes the create-or-update path, so Save overwrites the favourite with the
            // current widgets, then shows Start again.
            addOrRemoveFromFavorites(false);
            disableSaveButton();
        });

        binding.buttonStart.setOnClickListener(view -> {
            // The appliance status is re-checked at click time, so it can differ from the status
            // the message above was rendered from.
            if (ApplianceStatus.canDryerStartProgram()) {
                // NOTE: update SHARED DATA storage, then close
                Boolean isAnticreaseEnabled = uiIsAnticreaseEnabled();
                Boolean isBestironingEnabled = uiIsBestironingEnabled();
                String dryLevel = uiSelectedDryLevel();
                Integer timeValue = uiSelectedTimeValue();
                // Writes the current widget choices as the shared user-selected program, which
                // renderAnticreaseArea and renderBestironingArea read when this screen opens again
                // for the same program.
                UserSelectedProgram.updateUserSelectedProgram(
                        selectedProgram,
                        dryerProgramUIType,
                        isAnticreaseEnabled,
                        isBestironingEnabled,
                        dryLevel,
                        timeValue,
                        false,
                        new Date(),
                        new Date());
                finish();
            } else {
                // When the dryer cannot start, the blocked-start screen opens and this screen
                // stays.
                startNewActivity(StartingBlockedActivity.class);
            }
        });
    }

    /**
     * Hides Start and shows the message text set just before.
     */
    private void DisableDefaultButtons(){

        binding.buttonStart.setVisibility(View.GONE);
        binding.tvMessenger.setVisibility(View.VISIBLE);
    }

    /**
     * True only for the listed program name keys, which get the reduced tile layout in
     * renderDryLevelArea. A null name throws, because the switch is on a String.
     */
    private boolean VerifyDrfDrying(String name){

        boolean existe = false;

        switch (name) {

            case "NFC_TD_PROGRAM_NAME_ECOSPEED_COTTONS":
            case "NFC_TD_PROGRAM_NAME_ECOSPEED_MIXED":
            case "NFC_TD_PROGRAM_NAME_SUPER_FAST_COTTONS":
            case "NFC_TD_PROGRAM_NAME_SUPER_FAST_DELICATES":
            case "NFC_TD_PROGRAM_NAME_HYBRID_SYNTHETIC":
            case "NFC_TD_PROGRAM_NAME_HYBRID_SPEED_DELICATES":
            case "NFC_TD_PROGRAM_NAME_HYBRID_SPEED_COTTON":
            case "NFC_TD_PROGRAM_NAME_HYBRID_SPEED_MIXED":
            case "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON":
            case "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTETICS":
            case "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_MISTI":
            case "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_XXL":

                existe = true;
                break;
            default:
                break;
        }
        return existe;
    }

}
