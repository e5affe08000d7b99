/*
 * Shows the favourite programs saved for the configured dishwasher and lets the user add or remove
 * favourites from the full program list. It also lets the user edit the options of a chosen
 * favourite and start that program now or with a delay. About one second after creation, a
 * favourites manager loads the stored favourites. Its ready callback links each favourite to a
 * model program by position and builds the two horizontal list adapters. Selecting a favourite
 * fills the parameter panel, where the selected option cells add up to a bitmask used by both the
 * start command and the saved favourite parameters. A successful command writes the current
 * options back into the favourite and closes the screen, while status, connection and sync
 * callbacks can also close it or reload the favourites.
 */
package it.pelralix.core.activities.appliances.dishwasher;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.appliances.DelayStartFragment;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.CandyFavouritesManager;
import it.pelralix.core.classes.DishWasherRemotelyStoppedException;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.customviews.CandyDishFavCellAdapter;
import it.pelralix.core.customviews.CandyFavCellInterface;
import it.pelralix.core.customviews.CandyHorizontalListview;
import it.pelralix.core.customviews.CandyOptionDelegate;
import it.pelralix.core.customviews.CellDishWasherOption;
import it.pelralix.core.customviews.DishWasherProgramCellAdapter;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyDishWasherFavoriteChangesInterface;
import it.pelralix.core.interfaces.CandyFavManagerInterface;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyDishWasher;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyDishWasherCommand;
import it.pelralix.core.models.common.CandyDishWasherFavourite;
import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.models.programs.CandyDishWasherProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Serves as its own click listener, list-cell delegate, option delegate and callback target for
 * command results, appliance status, the delay fragment and favourite sync, so every outside event
 * lands in this one activity.
 */
public class DISH_03_MyFavouritesDishWasher extends CandyFragmentActivity implements View.OnClickListener, CandyFavManagerInterface, CandyFavCellInterface, CandyOptionDelegate, CandyApplianceCommandsExecutionInterface, CandyApplianceStatusUpdateInterface, CandyFragmentDelayInterface, CandyApplianceFoundStatusInterface, CandyDishWasherFavoriteChangesInterface {
    public static String LOGTAG = "horizontalistview";
    /**
     * Read from the shared data manager in onCreate; the program list, option definitions,
     * exclusions and command queue all come from this object.
     */
    private CandyDishWasher configuredDishWasher;
    //UI
    private View favsContainer, allprogsContainer;
    private ImageView littlePencil;

    // favs
    private Button buttonEditFavs, buttonAddFavs, buttonBackFavs;
    private ImageButton imageButtonEditFavs, imageButtonAddFavs, imageButtonBackFavs;
    private TextView programDescription, programCode, startText, delayText;
    private ImageView programIcon;
    private ImageButton buttonStart, buttonDelay;
    private View parameterPanel;
    private CandyDishFavCellAdapter favouritesAdapter;
    private DishWasherProgramCellAdapter allProgAdapter;
    private TextView txtNoFavs;

    // All progs
    private CandyHorizontalListview listFavs, listAllProg;

    // Options
    private ArrayList<CellDishWasherOption> cellOptions;
    private TextView txtSelectedProgName;
    private LinearLayout optionsContainer;
    private LinearLayout scrollAppliance;
    private TextView lblBack;
    private ImageButton imgBtnBack;

    /**
     * Filled from getSortedProgram; onMakeFav indexes it by list index, while getProgram searches
     * it by each program's position field, and the two need not match.
     */
    private ArrayList<CandyProgram> modelAvailablePrograms;
    /**
     * Option dictionaries for the selected program; each one carries an Integer under "bitmask"
     * that the option cells and the exclusion logic read.
     */
    private ArrayList<HashMap<String, Object>> optionsForProgram;
    private CandyFavouritesManager favManager;

    /**
     * Set only by onSelectFav; getCommand builds its command from it, so start and delay are only
     * meaningful after a favourite has been picked.
     */
    private CandyDishWasherProgram seletedProgram;
    /**
     * The favourite shown in the parameter panel; updateFav writes the chosen options back into it
     * after a successful start.
     */
    private CandyFavourite currentFav;
    /**
     * Shared by the initial load and by command sending; set to null once hidden, so the check in
     * onCommandSendFailure skips a dialog that is already closed.
     */
    private ProgressDialog pd;

    /**
     * Kept apart from pd so a favourites sync can show its own dialog without closing a load or
     * command dialog.
     */
    private ProgressDialog pdSynch;

    //Custom delay fragment
    private DelayStartFragment delayFragment;

    /**
     * Builds the views at once, but defers program and favourite loading, so the screen is usable
     * only after onFavouritesReady runs.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dishwasher_03_myfavs);
        configuredDishWasher = Utility.getSharedDataManager(this).getDishWasher();
        initUI();
        // Stays visible until onFavouritesReady hides it and clears pd.
        pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);
        pd.show();
        // The load is scheduled one second later on a Timer thread and posted back to the UI
        // thread, because adapters and views are touched from the manager's callback.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        modelAvailablePrograms = configuredDishWasher.getSortedProgram();
                        // The appliance uid scopes the favourites to this dishwasher; this
                        // activity is passed as the listener that receives onFavouritesReady.
                        favManager = new CandyFavouritesManager("2", DISH_03_MyFavouritesDishWasher.this, configuredDishWasher.uid, DISH_03_MyFavouritesDishWasher.this);
                        favManager.loadFavourites(modelAvailablePrograms);
                    }
                });
            }
        }, 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Delegates are registered while the screen is in front and removed again in onStop, so
        // command results, status changes and favourite sync notices only reach a visible screen.
        if (configuredDishWasher != null) {
            configuredDishWasher.registerCommandsExecutionDelegate(this);
            configuredDishWasher.registerStatusDelegate(this);
            configuredDishWasher.registerStatusDelegate(this);
            CandyApplication.userUpdater(getApplicationContext()).registerForDishWasherFavoriteChangesNotification(this);
        }
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "dw_favourites", configuredDishWasher.serialNumber);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (configuredDishWasher != null) {
            configuredDishWasher.deregisterCommandsExecutionDelegate(this);
            configuredDishWasher.deregisterStatusDelegate(this);
            configuredDishWasher.deregisterStatusDelegate(this);
            CandyApplication.userUpdater(getApplicationContext()).deregisterForDishWasherFavoriteChangesNotification(this);
        }
    }

    /**
     * Looks up every view and attaches listeners and fonts; favouritesAdapter does not exist yet,
     * so the edit buttons must not be used before onFavouritesReady.
     */
    protected void initUI() {
        // Only non-phone layouts have the strip of other appliances, so those view lookups are
        // made only in that case.
        if (!Utility.isPhone(this)) {
            scrollAppliance = findViewById(R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint);
            ArrayList<CandyApplianceView> applianceViews = CandyUIUtility.getInactiveAppliancesViews("dishwasher", this);
            for (CandyApplianceView applianceView : applianceViews) {
                scrollAppliance.addView(applianceView);
            }
            HorizontalScrollView scrollViewAppliance = findViewById(R.id.activity_dishwasher_03_myfavs_scroll_appliances);
            CandyUIUtility.hideScrollbar(scrollViewAppliance);

            // Posted so the adjustment runs after the appliance views just added have gone through
            // layout and have real sizes.
            scrollAppliance.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         CandyUIUtility.adjustAppliancesView(scrollAppliance, DISH_03_MyFavouritesDishWasher.this);
                                     }
                                 }
            );
            scrollAppliance.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         CandyUIUtility.adjustAppliancesView(scrollAppliance, DISH_03_MyFavouritesDishWasher.this);
                                     }
                                 }
            );
        }
        imgBtnBack = findViewById(R.id.activity_dishwasher_03_myfavs_imagebutton_back);
        imgBtnBack.setOnClickListener(this);

        lblBack = findViewById(R.id.activity_dishwasher_03_myfavs_label_back);
        CandyUIUtility.setFontBackButton(lblBack, this);


        allprogsContainer = findViewById(R.id.activity_dishwasher_03_favorites_allprogs_panel_container);
        favsContainer = findViewById(R.id.activity_dishwasher_03_favorites_favs_panel_container);


        buttonEditFavs = findViewById(R.id.activity_dishwasher_03_favorites_favs_panel_title_button);
        buttonEditFavs.setOnClickListener(this);
        CandyUIUtility.setFont(buttonEditFavs, this);


        imageButtonEditFavs = findViewById(R.id.activity_dishwasher_03_favorites_favs_panel_title_imagebutton);
        imageButtonEditFavs.setOnClickListener(this);


        buttonAddFavs = findViewById(R.id.activity_dishwasher_03_favorites_favs_panel_button_addfav);
        buttonAddFavs.setOnClickListener(this);
        CandyUIUtility.setFont(buttonAddFavs, this);


        imageButtonAddFavs = findViewById(R.id.activity_dishwasher_03_favorites_favs_panel_imagebutton_add);
        imageButtonAddFavs.setOnClickListener(this);


        buttonBackFavs = findViewById(R.id.activity_dishwasher_03_favorites_allprogs_panel_button_backtofav);
        buttonBackFavs.setOnClickListener(this);
        CandyUIUtility.setFont(buttonBackFavs, this);


        imageButtonBackFavs = findViewById(R.id.activity_dishwasher_03_favorites_allprogs_panel_imagebutton_backtofav);
        imageButtonBackFavs.setOnClickListener(this);


        // Favourites and all programs lists
        listFavs = (CandyHorizontalListview) findViewById(R.id.activity_dishwasher_03_favorites_favs_panel_horizontal_list);
        // The same 10 margin keeps the favourites row and the all-programs row spaced alike.
        listFavs.setItemMargin(10);
        listAllProg = (CandyHorizontalListview) findViewById(R.id.activity_dishwasher_03_favorites_allprogs_panel_horizontal_list);
        listAllProg.setItemMargin(10);


        txtSelectedProgName = (TextView) findViewById(R.id.activity_dishwasher_03_txt_selected_program_name);
        CandyUIUtility.setFont(txtSelectedProgName, this);

        optionsContainer = (LinearLayout) findViewById(R.id.activity_dishwasher_03_options_container);
        // The parameter panel and the favourites container are swapped by visibility; onClick
        // reads the panel's visibility to decide what the back button does.
        parameterPanel = findViewById(R.id.activity_dishwasher_03_favorites_parameter_panel_container);


        buttonStart = findViewById(R.id.activity_dishwasher_03_quickstart_startbutton);
        buttonStart.setOnClickListener(this);

        startText = findViewById(R.id.activity_dishwasher_03_quickstart_startbutton_text);
        CandyUIUtility.setFont(startText, this);

        buttonDelay = findViewById(R.id.activity_dishwasher_03_quickstart_delaybutton);
        buttonDelay.setOnClickListener(this);

        delayText = findViewById(R.id.activity_dishwasher_03_quickstart_delaytext);
        CandyUIUtility.setFont(delayText, this);

        programCode = findViewById(R.id.activity_dishwasher_03_favorites_parameter_programcode);
        CandyUIUtility.setFont(programCode, this);

        programIcon = findViewById(R.id.activity_dishwasher_03_favorites_parameter_programicon);

        programDescription = findViewById(R.id.activity_dishwasher_03_txt_selected_program_description);
        CandyUIUtility.setFont(programDescription, this);

        littlePencil = findViewById(R.id.activity_dishwasher_03_favorites_favs_panel_pencil_image);

        // no_favs_present
        txtNoFavs = findViewById(R.id.no_favs_present);
        CandyUIUtility.setFont(txtNoFavs, this);

    }

    @Override
    public void onClick(View v) {
        // Back first leaves the parameter panel and returns to the favourites list; only when the
        // panel is hidden does it close the screen, with no transition animation.
        if ((v == imgBtnBack)) {
            if (parameterPanel.getVisibility() == View.VISIBLE) {
                parameterPanel.setVisibility(View.GONE);
                favsContainer.setVisibility(View.VISIBLE);
            } else {
                finish();
                overridePendingTransition(0, 0);
            }
        } else if ((v == buttonEditFavs) ||
                (v == imageButtonEditFavs)) {
            // Flips the adapter's edit mode and then refreshes the pencil icon, which reads the
            // new state back from the adapter.
            favouritesAdapter.setEdit(!favouritesAdapter.isEdit());
            updateEditIcon();
        } else if ((v == buttonAddFavs) ||
                (v == imageButtonAddFavs)) {
            CandyAnalyticsManager.getInstance().logPage("dishwasher_myfavorite_program");

            allprogsContainer.setVisibility(View.VISIBLE);
            favsContainer.setVisibility(View.INVISIBLE);

            // The top back button is hidden while the program picker is open, so the picker's own
            // back-to-favourites buttons are the only way out.
            imgBtnBack.setVisibility(View.GONE);
            lblBack.setVisibility(View.GONE);

        } else if ((v == buttonBackFavs) ||
                (v == imageButtonBackFavs)) {
            CandyAnalyticsManager.getInstance().logPage("dishwasher_myfavorite");

            allprogsContainer.setVisibility(View.INVISIBLE);
            favsContainer.setVisibility(View.VISIBLE);
            imgBtnBack.setVisibility(View.VISIBLE);
            lblBack.setVisibility(View.VISIBLE);
        } else if (v == buttonStart) {
            // Sends a start command right away, using the selected program and the options
            // currently ticked in the panel.
            sendCommand(getCommand());
        } else if (v == buttonDelay) {
            CandyAnalyticsManager.getInstance().logPage("dishwasher_myfavorite_delay");

            // The panel is hidden while the delay fragment is on screen; removeDelayFragment shows
            // it again on either confirm or cancel.
            parameterPanel.setVisibility(View.GONE);
            showDelayFragment();
        }
    }

    /**
     * Phone layouts show edit mode on the small pencil image, other layouts on the edit image
     * button, so each case swaps a different view's drawable.
     */
    private void updateEditIcon() {
        if (Utility.isPhone(this)) {
            if (favouritesAdapter.isEdit()) {
                littlePencil.setImageDrawable(getResources().getDrawable(R.drawable.edit_profile_phone_selected));
            } else {
                littlePencil.setImageDrawable(getResources().getDrawable(R.drawable.edit_profile_phone));
            }
        } else {
            if (favouritesAdapter.isEdit()) {
                imageButtonEditFavs.setImageDrawable(getResources().getDrawable(R.drawable.icon_pencil_selected));
            } else {
                imageButtonEditFavs.setImageDrawable(getResources().getDrawable(R.drawable.icon_pencil));
            }
        }
    }

    @Override
    public void onFavouritesReady() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Links each stored favourite to its model program by the saved position and marks
                // that program as faved, which the all-programs adapter uses to draw its state;
                // favourites with no matching position keep their old program.
                for (CandyFavourite fav : favManager.favourites) {
                    int progPosition = fav.getPosition();
                    CandyDishWasherProgram program = getProgram(modelAvailablePrograms, progPosition);
                    if (program != null) {
                        fav.setProgram(program);
                        program.isFaved = true;
                    }
                }

                // Both adapters are rebuilt on every load, including the reload after a sync, so
                // they always wrap the manager's current favourites list.
                favouritesAdapter = new CandyDishFavCellAdapter(DISH_03_MyFavouritesDishWasher.this, favManager.favourites);
                favouritesAdapter.delegate = DISH_03_MyFavouritesDishWasher.this;
                listFavs.setAdapter(favouritesAdapter);
                allProgAdapter = new DishWasherProgramCellAdapter(DISH_03_MyFavouritesDishWasher.this, modelAvailablePrograms);
                allProgAdapter.delegate = DISH_03_MyFavouritesDishWasher.this;
                listAllProg.setAdapter(allProgAdapter);

                CandyUIUtility.hideWaitProgress(DISH_03_MyFavouritesDishWasher.this, pd);
                pd = null;
                favoritesModified();
            }
        });
    }

    /**
     * Shows the empty-list text when the manager has no favourites, including when its list is
     * null.
     */
    protected void favoritesModified() {
        if (favManager.favourites != null && favManager.favourites.size() > 0) {
            txtNoFavs.setVisibility(View.GONE);
        } else {
            txtNoFavs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linear search by the program's position field; returns the first match, or null when none
     * matches, which callers must check.
     */
    private CandyDishWasherProgram getProgram(ArrayList<CandyProgram> modelAvailablePrograms, int position) {
        for (CandyProgram prg : modelAvailablePrograms) {
            if (prg.position == position) {
                return (CandyDishWasherProgram) prg;
            }
        }
        return null;
    }

    @Override
    public void onMakeFav(int position) {
        // The argument is an index into modelAvailablePrograms; an already faved program is
        // removed by name, and any other program becomes a new favourite.
        CandyDishWasherProgram program = (CandyDishWasherProgram) modelAvailablePrograms.get(position);
        if (program.isFaved) {
            // Remove
            program.isFaved = false;
            favManager.deleteFavouriteByName(program.name);
            favouritesAdapter.notifyDataSetChanged();
            allProgAdapter.notifyDataSetChanged();
        } else {
// Add
            program.isFaved = true;


            // The new favourite stores the program's name, selector and position, the appliance
            // uid and a timestamp of now, so a later load can match it back to the program through
            // getProgram.
            CandyDishWasherFavourite fav = new CandyDishWasherFavourite();
            fav.setProgram(program);
            fav.setProgramSelector(program.selectorPosition);
            fav.setName(program.name);
            fav.type = "2";
            fav.setAddedAt(DateTimeUtility.getYYYYMMDDHHMMSS(new java.util.Date()));
            fav.applianceId = configuredDishWasher.uid;
            fav.setPosition(program.position);
            // Takes the options from the cells last built in the parameter panel, or 0 if no panel
            // has been built yet. They may belong to a different program than the one being faved.
            int bitmask = selectedOptionsBitmask();
            fav.setStrParameters(CandyDishWasher.getStringParameterFrom(bitmask));
            favManager.addFavorite(fav, configuredDishWasher.uid);
            favouritesAdapter.notifyDataSetChanged();
            allProgAdapter.notifyDataSetChanged();
        }
        // The favourites timestamp is updated after both adding and removing so that other parts
        // of the app can see the list changed.
        CandyDataManager.updateDishWasherFavsTimestamp(this);
        favoritesModified();

    }

    @Override
    public void onDeleteFav(int position) {
        // The index refers to the manager's favourites list. The matching program is found by
        // name, and only the first program with that name is unmarked.
        CandyFavourite fav = favManager.favourites.get(position);
        for (CandyProgram prg : modelAvailablePrograms) {
            CandyDishWasherProgram program = (CandyDishWasherProgram) prg;
            if (fav.getName().equals(program.name)) {
                program.isFaved = false;
                break;
            }
        }
        // Deleting by name removes the favourite from the manager's list that both adapters read,
        // so both are notified afterwards.
        favManager.deleteFavouriteByName(fav.getName());
        favouritesAdapter.notifyDataSetChanged();
        allProgAdapter.notifyDataSetChanged();
        CandyDataManager.updateDishWasherFavsTimestamp(DISH_03_MyFavouritesDishWasher.this);

        favoritesModified();
    }

    @Override
    public void onSelectFav(int position) {
        // Loads the chosen favourite's program into the parameter panel, rebuilds its option cells
        // and ticks the options saved with the favourite.
        currentFav = favManager.getFavourite(position);
        seletedProgram = (CandyDishWasherProgram) currentFav.getProgram();
        // The program is pointed at this appliance before the localized name, icon and options are
        // read, since those can depend on the appliance.
        seletedProgram.appliance = configuredDishWasher;
        String name = CandyStringUtility.localizedPrograName(seletedProgram, configuredDishWasher, this);
        txtSelectedProgName.setText(name);
        String iconName = seletedProgram.getIconName("b");
        programIcon.setImageDrawable(CandyUIUtility.getDrawableWithString(iconName, this, ""));
        // code
        String rawCode = seletedProgram.code();
        programCode.setText(rawCode);
        // description
        String desc = CandyStringUtility.localizedPrograName(seletedProgram.description, this);
        programDescription.setText(desc);

        // Option dictionaries for this program come from the appliance; updateOptions replaces any
        // cells from a previously selected favourite.
        optionsForProgram = configuredDishWasher.getOptionsForProgram(seletedProgram);
        updateOptions();
        //apply selections
        String strParameters = currentFav.getStrParameters();
        if (strParameters != null) {
            // The saved parameter string is turned back into an option bitmask; 0 or less leaves
            // every freshly built cell unticked.
            int selectedParams = CandyDishWasher.getFavedOptFromParams(strParameters);

            if (selectedParams > 0) {
                int bitmask = CandyStringUtility.intValue(selectedParams + "");
                for (CellDishWasherOption cel : cellOptions) {
                    // A cell is ticked when any of its bits appear in the saved mask, for example
                    // mask 5 ticks cells with bitmask 1 and 4 but not 2.
                    if ((((Integer) cel.dictDef.get("bitmask")) & bitmask) > 0)
                        cel.setSelected(true);
                }
            }
        }
        favsContainer.setVisibility(View.INVISIBLE);
        parameterPanel.setVisibility(View.VISIBLE);


    }


    /**
     * Discards old cells and their views before building new ones, so the container never holds
     * options from two programs.
     */
    private void updateOptions() {
        if (cellOptions != null) {
            cellOptions.clear();
            cellOptions = null;
            optionsContainer.removeAllViews();
        }
        cellOptions = new ArrayList<CellDishWasherOption>();
        int i = 0;
        for (HashMap<String, Object> dictionary : optionsForProgram) {

            CellDishWasherOption cell = new CellDishWasherOption(this);
            // The index i given to each cell comes back as rowIndex in onSelectedOption, so
            // cellOptions order must match optionsForProgram order.
            cell.init(dictionary, i);

            cell.delegate = this;
            cellOptions.add(cell);
            appendToOptionContainer(cell);
            i++;


        }
    }

    private void appendToOptionContainer(CellDishWasherOption optionCell) {
        optionsContainer.addView(optionCell);
    }

    @Override
    public void onSelectedOption(HashMap<String, Object> dictionary, int rowIndex) {
        // Each exclusion value groups options that cannot be chosen together; tapping one clears
        // the other members of every group it belongs to, then toggles itself.
        CellDishWasherOption optionTapped = cellOptions.get(rowIndex);
        // deselect the other options excluded together with the tapped one
        for (Integer excl : configuredDishWasher.getOptionsExclusions()) {
            // Example: with exclusion 6 and a tapped option with bitmask 2, 6&2 is non-zero, so
            // other cells with bit 2 or 4 are unticked, while a cell with bitmask 1 keeps its
            // state.
            if ((excl & ((Integer) dictionary.get("bitmask"))) > 0) {
                for (CellDishWasherOption cda : cellOptions) {
                    if (cda == optionTapped)
                        continue;
                    if ((excl & ((Integer) cda.dictDef.get("bitmask"))) > 0) {
                        cda.setSelected(false);
                    }
                }
            }
        }
        // The toggle comes after the clearing loop, so tapping a ticked option unticks it without
        // re-ticking anything that was cleared.
        optionTapped.setSelected(!optionTapped.getSelected());
    }

    /**
     * Shows the wait dialog and queues the command on the appliance; the result arrives through
     * onCommandSendSuccessful or onCommandSendFailure, which close the dialog.
     */
    private void sendCommand(CandyDishWasherCommand command) {

        pd = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
        pd.show();
        configuredDishWasher.enqueueCommand(command);

    }

    /**
     * Builds a start command for the selected program with the ticked options; the door flag is
     * set only when the appliance reports support for it.
     */
    private CandyDishWasherCommand getCommand() {
        CandyDishWasherCommand command = new CandyDishWasherCommand(seletedProgram);
        command.optionMask = selectedOptionsBitmask();
        if (configuredDishWasher.isOpenDoorSupported()) {
            command.openDoor = (this.openDoorSelected());
        }
        command.start = true;
        return command;
    }

    /**
     * True only when a ticked cell has a bitmask value of exactly 16.
     */
    private boolean openDoorSelected() {
        for (CellDishWasherOption cdwo : cellOptions) {
            if ((cdwo.optionSelected) && (cdwo.getBitmaskValue() == 16))
                return true;
        }
        return false;
    }

    /**
     * Adds the bitmask values of the ticked cells; this equals a bitwise OR only while each option
     * holds a distinct bit, for example ticked 1, 4 and 16 give 21.
     */
    private int selectedOptionsBitmask() {
        if (cellOptions == null) {
            return 0;
        }
        int sum = 0;
        for (CellDishWasherOption option : cellOptions) {
            if (option.optionSelected)
                sum = sum + option.getBitmaskValue();
        }
        return sum;
    }

    @Override
    public void onCommandSendSuccessful(JSONObject response, CandyCommand command) {
        CandyUIUtility.hideWaitProgress(this, pd);
        pd = null;

        // The appliance model is updated from the sent command before the screen is closed, so the
        // next screen sees the new program state.
        configuredDishWasher.shouldHideETA = 0;
        configuredDishWasher.updateWithCommand(command);
        // updateFav runs 200 ms later on a Timer thread, which is why its finish call is posted
        // back to the UI thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateFav();
            }
        }, 200);
    }

    /**
     * Saves the options used for the start into the current favourite and persists them, so the
     * next selection of this favourite ticks the same cells. It then closes the screen.
     */
    private void updateFav() {
        //update fav
        int optionMask = selectedOptionsBitmask();
        String bitmaskStr = CandyDishWasher.getStringParameterFrom(optionMask);

        currentFav.setStrParameters(bitmaskStr);
        Persistence.updateFavoriteParams(currentFav, this);
        CandyDataManager.updateDishWasherFavsTimestamp(this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onCommandSendFailure(Throwable t, JSONObject errorResponse, CandyCommand command) {
        // Closes the command wait dialog if it is still open.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
            pd = null;
        }

        // A remote stop shows a popup with the appliance's remaining stop time; any other failure
        // is passed with its error response to the draining handler.
        if (t instanceof DishWasherRemotelyStoppedException) {
            CandyUIUtility.showRemotelyStoppedDishWasherPopup(configuredDishWasher.getRemainingStopTime(), this);
        } else {
            CandyDishWasher.onDishwasherIsDraining(errorResponse, this);
        }
    }

    @Override
    public void onStatusUpdated() {
        updateWasherStatus();
    }

    /**
     * A read-only appliance cannot accept commands from this screen, so any status update that
     * reports read-only closes the screen.
     */
    private void updateWasherStatus() {
        if (configuredDishWasher.readonly) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onStatusUpdateFailed(Throwable t) {

    }

    /**
     * Adds the delay picker to the delay entry point with hours limited to 0 through 23 and a
     * default of 0, and hides the back controls while it is open.
     */
    private void showDelayFragment() {
        delayFragment = new DelayStartFragment();
        Bundle delayArguments = new Bundle();
        delayArguments.putString("delay.fragment.hide.mins", "");
        delayArguments.putString("delay.fragment.default.value.hours", "0");
        delayArguments.putString("delay.fragment.hours.value.max", "23");
        delayArguments.putString("delay.fragment.hours.value.min", "0");
        delayArguments.putInt("delay.fragment.economicthreshold", 26);
        delayFragment.setArguments(delayArguments);
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.add(R.id.delay_entry_point, delayFragment);
        tx.commit();

        imgBtnBack.setVisibility(View.GONE);
        lblBack.setVisibility(View.GONE);

    }

    /**
     * Restores the back controls and the parameter panel; the null check makes a second call do
     * nothing to the fragment manager.
     */
    private void removeDelayFragment() {
        imgBtnBack.setVisibility(View.VISIBLE);
        lblBack.setVisibility(View.VISIBLE);

        if (delayFragment != null) {
            FragmentTransaction txr = getSupportFragmentManager().beginTransaction();
            txr.remove(delayFragment);
            txr.commit();
            delayFragment = null;
        }
        parameterPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStartedWithDelay(int delayInHours, int delayInMinutes) {
        // The command takes the ticked options from the panel before the fragment is removed, and
        // the delay is set in hours.
        CandyDishWasherCommand command = getCommand();
        command.delay = delayInHours;
        removeDelayFragment();
        parameterPanel.setVisibility(View.VISIBLE);
        sendCommand(command);
    }

    @Override
    public void onDelayStartCancel() {
        removeDelayFragment();

    }

    /**
     * Closes the screen when the appliance goes back to searching or is not found, since commands
     * cannot reach it then.
     */
    @Override
    public void onStatusApplianceChanged(String status) {
        if (status.equals("appliance.status.searching") ||
                status.equals("appliance.status.notfound")) {
            finish();
            overridePendingTransition(0, 0);

        }
    }

    @Override
    public void onBackPressed() {
        // Always closes the screen, without the panel-first step that the on-screen back button
        // takes.
        finish();
        overridePendingTransition(0, 0);
    }


    @Override
    public void onFavoritesChangeComplete() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pdSynch != null && pdSynch.isShowing()) {
                    pdSynch.dismiss();
                    pdSynch = null;
                }
            }
        });
        // Reloading the favourites leads to onFavouritesReady, which rebuilds both adapters from
        // the synced list.
        favManager.loadFavourites(modelAvailablePrograms);
    }

    @Override
    public void onFavoritesChangeStarted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread because sync notices may arrive on another thread;
                // onFavoritesChangeComplete dismisses this dialog.
                pdSynch = CandyUIUtility.showWaitProgress(DISH_03_MyFavouritesDishWasher.this, R.string.GEN_WAIT);
                pdSynch.show();
            }
        });
    }


}
