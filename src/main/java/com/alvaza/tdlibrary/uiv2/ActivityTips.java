/*
 * Shows a two-level list of dryer tips: a first page of sections and, for a chosen section, a
 * second page of its tips, each of which opens a detail screen. Both levels are this same
 * activity, told apart by the EXTRA_TIPS_LEVEL and EXTRA_SELECTED_SECTION intent extras that the
 * two start methods set. On each onCreate, populateTips rebuilds a static first-page list and a
 * static per-section map, building every image path from the brand folder chosen just before it.
 * The level then decides which list backs the adapter and what a tap does. Because those
 * collections are static, each new instance clears and refills the lists that earlier instances'
 * adapters still hold, so onResume asks the adapter to redraw.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityTipsBinding;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.Brand;
import com.alvaza.tdlibrary.models.TipItem;
import com.alvaza.tdlibrary.netowrkingv2.BaseAPIAccessor;
import com.alvaza.tdlibrary.utils.FileUtils;
import com.alvaza.tdlibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * One screen class serves both tip levels; the level and section come only from the intent extras,
 * so it must be launched through the two static start methods.
 */
public class ActivityTips extends BaseActivityV2 {

    /**
     * Entry point for the section list: sets the level to FIRST and the section to __NONE__, since
     * the first page ignores the section. FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity
     * context, which Android requires the flag for.
     */
    public static void startActivityFirstPage(Context context) {
        Intent intent = new Intent(context, ActivityTips.class);
        intent.putExtra(ActivityTips.EXTRA_TIPS_LEVEL, TipsLevel.FIRST);
        intent.putExtra(ActivityTips.EXTRA_SELECTED_SECTION, SelectedSection.__NONE__);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the tips of one section. It is called from the first page's click handler with
     * getBaseContext(), a non-Activity context, which is why FLAG_ACTIVITY_NEW_TASK is added here
     * too.
     */
    private static void startActivitySecondPage(Context context, final SelectedSection selectedSection) {
        Intent intent = new Intent(context, ActivityTips.class);
        intent.putExtra(ActivityTips.EXTRA_TIPS_LEVEL, TipsLevel.SECOND);
        intent.putExtra(ActivityTips.EXTRA_SELECTED_SECTION, selectedSection);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Intent keys for the two extras. onCreate casts both extras straight back to these enums, so
     * both keys must be set.
     */
    private static final String EXTRA_TIPS_LEVEL = "EXTRA_TIPS_LEVEL";
    private static final String EXTRA_SELECTED_SECTION = "EXTRA_SELECTED_SECTION";

    /**
     * Chooses which list the screen shows and how taps and the nav bar behave; mirrored by
     * TipsListAdapter.TipsLevel when the adapter is built.
     */
    public enum TipsLevel {
        FIRST,
        SECOND
    }

    /**
     * Sections of the first page and keys of the second-page map. __NONE__ is only a placeholder
     * for the first page, and TIPS_WASHING has no map entry because taps on it open
     * TipsExtraActivity instead.
     */
    public enum SelectedSection {
        CARE_LEADERS,
        WHATS_GOOD_TO_DO,
        TIME_ENERGY_SAVING,
        INSTALLATION_MODE,
        MAINTENANCE,
        HOW_TO_IRON_LESS,
        TIPS_WASHING,
        __NONE__
    }

    /**
     * Static, so it is shared by every instance; populateTips clears and refills this same list
     * object, which may be the one a first-page adapter further back on the stack still displays.
     */
    private static ArrayList<TipItem> itemsForFirstPage = new ArrayList<>();
    /**
     * Holds a list for six of the sections, filled by populateTips. Lookups for TIPS_WASHING or
     * __NONE__ return null.
     */
    private static HashMap<SelectedSection, ArrayList<TipItem>> secondPageItemsBySection = new HashMap<>();

    /**
     * Created in onCreate for the chosen level and reused by onResume and the click listener, both
     * of which run only after onCreate.
     */
    private TipsListAdapter tipsListAdapter;
    /**
     * Brand-specific folder segment inserted between the tips image URL and each file name. It
     * must be set before populateTips runs, or every path would hold the text "null".
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and before the layout is inflated, so the
        // views are created with the manager's theme.
        setTheme(TumbleDryerManager.getInstance().getTheme());

        super.onCreate(savedInstanceState);

        V2ActivityTipsBinding binding = DataBindingUtil.setContentView(this, R.layout.v2_activity_tips);

        final Intent intent = getIntent();
        // Both extras are Serializable enums. A null level would make the switch statements below
        // throw, so the activity relies on the start methods having set them.
        final TipsLevel tipsLevel = (TipsLevel) intent.getSerializableExtra(ActivityTips.EXTRA_TIPS_LEVEL);
        final SelectedSection selectedSection = (SelectedSection) intent.getSerializableExtra(ActivityTips.EXTRA_SELECTED_SECTION);

        ArrayList<TipItem> items = new ArrayList<>();

        // Example: for Brand.CANDY, the tips image URL followed by "/TD_candy/" and
        // "cura_sezione.png" forms the first section's image path; any other brand uses
        // "/TD_hoover/" instead.
        this.imagePath = TumbleDryerManager.getInstance().getBrand().equals(Brand.CANDY) ? "/TD_candy/" : "/TD_hoover/";

        // Rebuilds the static lists on every creation, using the application context and the
        // imagePath set just above.
        populateTips(getApplicationContext());

        // The first page shows a back icon on the left and the second page a close icon on the
        // right; both simply finish this activity.
        switch (tipsLevel) {
            case FIRST:
                binding.navBar.setLeftButtonIcon(R.drawable.bt_menu_back);
                binding.navBar.setOnLeftButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

                // The adapter receives the static list itself, not a copy, so later refills by
                // populateTips show up in it.
                items = getItemsForFirstPage();
                break;
            case SECOND:
                binding.navBar.setRightButtonIcon(R.drawable.ic_close_white_24dp);
                binding.navBar.setOnRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                // Returns the section's list from the map; the items are the same objects stored
                // there, so the loop below changes the map's items in place.
                items = getItemsForSecondPage(selectedSection);
                for (int x = 0; x < items.size(); x++) {
                    // Items whose imageResource equals the Integer 0 are given an image path built
                    // from the tips URL, imagePath and a fixed file name; both branches build the
                    // same path.
                    if (Objects.equals(items.get(x).imageResource, 0)) {
                        if (TumbleDryerManager.getInstance().isCandy())
                            items.get(x).imageResource = FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "cosabene_impossibilita estrazione capi fine ciclo.png");
                        else
                            items.get(x).imageResource = FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "cosabene_impossibilita estrazione capi fine ciclo.png");
                    }
                }

                break;
        }

        // Builds the adapter with the adapter's own level enum matching tipsLevel, so it can lay
        // out rows for that level.
        switch (tipsLevel) {
            case FIRST:
                tipsListAdapter = new TipsListAdapter(this, items, TipsListAdapter.TipsLevel.FIRST);
                break;
            case SECOND:
                tipsListAdapter = new TipsListAdapter(this, items, TipsListAdapter.TipsLevel.SECOND);
                break;
        }

        binding.tipsListView.setAdapter(tipsListAdapter);

        // A tap's result depends on the level: a first-page tap opens a section, and a second-page
        // tap opens the detail screen for that tip.
        binding.tipsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getItem returns Object, so it is cast back to TipItem; the first-page items
                // carry the selectedSection read below.
                final TipItem item = (TipItem) tipsListAdapter.getItem(i);

                switch (tipsLevel) {
                    case FIRST:
                        // Washing labels have no second-page list, so they open a separate
                        // activity; every other section reopens this activity at level SECOND.
                        if (SelectedSection.TIPS_WASHING == item.selectedSection) {
                            startNewActivity(TipsExtraActivity.class);
                        } else {
                            ActivityTips.startActivitySecondPage(ActivityTips.this.getBaseContext(), item.selectedSection);
                        }
                        break;
                    case SECOND:
                        // The whole TipItem is handed to the detail screen, including its optional
                        // video link.
                        ActivityTipDetails.startActivity(ActivityTips.this.getBaseContext(), item);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Needed because a second-page instance created meanwhile cleared and refilled the shared
        // static lists this adapter points to.
        super.onResume();

        // refresh the list with the current items
        tipsListAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the shared static list, not a copy.
     */
    private ArrayList<TipItem> getItemsForFirstPage() {
        return itemsForFirstPage;
    }

    /**
     * Returns null for TIPS_WASHING and __NONE__, which have no entry; the first-page click
     * handler never opens a second page for TIPS_WASHING.
     */
    private ArrayList<TipItem> getItemsForSecondPage(final SelectedSection selectedSection) {
        return secondPageItemsBySection.get(selectedSection);
    }

    /**
     * Fills the first-page list with seven section entries and the map with six section lists.
     * Each title and body comes from StringUtils.getResourceStringByName, and each image path is
     * the tips URL plus imagePath plus a file name, mapped through FileUtils.getImagesDirPath.
     * Callers pass the application context.
     */
    private void populateTips(Context context) {
        // Both collections are cleared first, so repeated calls on each onCreate do not duplicate
        // entries.
        itemsForFirstPage.clear();
        secondPageItemsBySection.clear();

        // First-page entries use the constructor that takes a SelectedSection, so a tap knows
        // which section to open. Their order here is the order shown on screen.
        itemsForFirstPage.add(new TipItem(SelectedSection.CARE_LEADERS,
                StringUtils.getResourceStringByName("TIPS_CARE_LEADERS_TITLE"),
                StringUtils.getResourceStringByName("TIPS_CARE_LEADERS_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "cura_sezione.png")));
        itemsForFirstPage.add(new TipItem(SelectedSection.WHATS_GOOD_TO_DO,
                StringUtils.getResourceStringByName("TIPS_WHATS_GOOD_TO_DO_TITLE"),
                StringUtils.getResourceStringByName("TIPS_WHATS_GOOD_TO_DO_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "cosabene_sezione.png")));
        itemsForFirstPage.add(new TipItem(SelectedSection.TIME_ENERGY_SAVING,
                StringUtils.getResourceStringByName("TIPS_TIME_ENERGY_SAVING_TITLE"),
                StringUtils.getResourceStringByName("TIPS_TIME_ENERGY_SAVING_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "risparmio_sezione.png")));
        itemsForFirstPage.add(new TipItem(SelectedSection.INSTALLATION_MODE,
                StringUtils.getResourceStringByName("TIPS_INSTALLATION_MODE_TITLE"),
                StringUtils.getResourceStringByName("TIPS_INSTALLATION_MODE_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "modalita_sezione.png")));
        itemsForFirstPage.add(new TipItem(SelectedSection.MAINTENANCE,
                StringUtils.getResourceStringByName("TIPS_MAINTENANCE_TITLE"),
                StringUtils.getResourceStringByName("TIPS_MAINTENANCE_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "manutenzione_sezione.png")));
        itemsForFirstPage.add(new TipItem(SelectedSection.HOW_TO_IRON_LESS,
                StringUtils.getResourceStringByName("TIPS_HOW_TO_IRON_LESS_TITLE"),
                StringUtils.getResourceStringByName("TIPS_HOW_TO_IRON_LESS_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "stirare_sezione.png")));
        itemsForFirstPage.add(new TipItem(SelectedSection.TIPS_WASHING,
                StringUtils.getResourceStringByName("TIPS_WASHING_LABELS_TITLE"),
                StringUtils.getResourceStringByName("TIPS_WASHING_LABELS_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "etichettelavaggio_sezione.jpg")));

        //__CARE_LEADERS
        ArrayList<TipItem> careLeadersArray = new ArrayList<>();
        // Second-page entries use the constructor without a section, since a tap only opens their
        // details.
        careLeadersArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_ITEMS_NOT_INSERTED_DRYER_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_ITEMS_NOT_INSERTED_DRYER_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "cura_non inserire nell'asciugatrice.png")));
        careLeadersArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_PREPARE_CLOTHES_DRYING_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_PREPARE_CLOTHES_DRYING_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "cura_preparazione capi.png")));
        careLeadersArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_PERFUME_GARMENTS_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_PERFUME_GARMENTS_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "cura_profumo sui capi.png")));
        careLeadersArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_HOLES_STRETCH_MARKS_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_HOLES_STRETCH_MARKS_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "cura_buchi e smagliature.png")));
        careLeadersArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_DRY_DIFFERENT_FABRICS_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_DRY_DIFFERENT_FABRICS_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "cura_tessuti diversi.png")));
        careLeadersArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_SOFTEN_GARMENTS_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_SOFTEN_GARMENTS_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "cura_ammorbidire i capi.png")));
        careLeadersArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_REMOVAL_DOTS_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_REMOVAL_DOTS_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "cura_rimozione dei pallini.png")));
        // Each section list is stored under its enum key; a second page for a section never put
        // here gets null from getItemsForSecondPage.
        secondPageItemsBySection.put(SelectedSection.CARE_LEADERS, careLeadersArray);

        // __CONTROLLA_E_SALVA
        ArrayList<TipItem> controllaESalvaArray = new ArrayList<>();
        // This list is stored under WHATS_GOOD_TO_DO. Its last item's image file is also the one
        // used by the second-page fallback in onCreate.
        controllaESalvaArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_MAXIMUM_LOADING_CAPACITY_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_MAXIMUM_LOADING_CAPACITY_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "cosabene_capacita massima di carico.png")));
        controllaESalvaArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_DRY_SMALL_ITEMS_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_DRY_SMALL_ITEMS_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "cosabene_asciugare i capi di piccole dimensioni.png")));
        controllaESalvaArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_SAFEGUARD_OPERATION_FILTER_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_SAFEGUARD_OPERATION_FILTER_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "cosabene_salvaguardare funzionamento filtro.png")));
        controllaESalvaArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_AVOID_FORMATION_UNPLEASANT_ODORS_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_AVOID_FORMATION_UNPLEASANT_ODORS_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "cosabene_evitare formazione di cattivi odori.png")));
        controllaESalvaArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_NOT_IMMEDIATELY_EXTRACT_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_NOT_IMMEDIATELY_EXTRACT_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "cosabene_impossibilita estrazione capi fine ciclo.png")));
        secondPageItemsBySection.put(SelectedSection.WHATS_GOOD_TO_DO, controllaESalvaArray);

        //__RISPARMIA
        ArrayList<TipItem> risparmiaArray = new ArrayList<>();
        // These four items form the TIME_ENERGY_SAVING page.
        risparmiaArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_HOW_CONSUME_LESS_ENERGY_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_HOW_CONSUME_LESS_ENERGY_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "risparmio_energia.png")));
        risparmiaArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_ADVANTAGE_DISCOUNTED_RATES_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_ADVANTAGE_DISCOUNTED_RATES_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "risparmio_tariffe agevolate.png")));
        risparmiaArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_VERY_WET_CLOTHES_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_VERY_WET_CLOTHES_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "risparmio_capi molto bagnati.png")));
        risparmiaArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_USE_AT_NIGHT_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_USE_AT_NIGHT_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "risparmio_ore notturne.png")));
        secondPageItemsBySection.put(SelectedSection.TIME_ENERGY_SAVING, risparmiaArray);

        //__MODALITA
        ArrayList<TipItem> modalitaArray = new ArrayList<>();
        // These five items form the INSTALLATION_MODE page; one of them carries an optional video
        // link.
        modalitaArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_ROOM_TEMPERATURE_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_ROOM_TEMPERATURE_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "modalita_temperatura stanza.png")));
        modalitaArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_INSTALLATION_AREA_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_INSTALLATION_AREA_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "modalita_zona installazione.png")));
        modalitaArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_INSTALLATION_WITH_DRAIN_PIPE_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_INSTALLATION_WITH_DRAIN_PIPE_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "modalita_installazione tubo di scarico.png")));
        // The fourth argument is a video link, set only when dryerModel.isCandy() is true and null
        // otherwise, so the detail screen may get null.
        modalitaArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_INSTALLATION_THE_COLUMN_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_INSTALLATION_THE_COLUMN_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "modalita_installazione colonna.png"),
                ApplianceStatus.instance().dryerModel.isCandy() ? "https://www.youtube.com/watch?v=Hsn4Ww6JF2I" : null));
        modalitaArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_PLACE_DRYER_INSIDE_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_PLACE_DRYER_INSIDE_CONTENT"),
                FileUtils.getImagesDirPath(context, BaseAPIAccessor.getTipsImagesUrl() + imagePath + "modalita_posizione interna mobile.png")));
        secondPageItemsBySection.put(SelectedSection.INSTALLATION_MODE, modalitaArray);

        //__MANUTENZIONE
        ArrayList<TipItem> manutenzioneArray = new ArrayList<>();
        // The video link is chosen by model: isCandy() with technology "HP" gives the first link,
        // isCandy() with "TC" gives the second, and anything else gives null. For example, an
        // isCandy() model with "TC" fails the first test and gets the second link. This section
        // and the next use getApplicationContext() instead of the context argument; both refer to
        // the same application context.
        manutenzioneArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_FILTER_CLEANING_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_FILTER_CLEANING_CONTENT"),
                FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "manutenzione_pulizia filtro porta.png"),
                ApplianceStatus.instance().dryerModel.isCandy() &&
                        ApplianceStatus.instance().dryerModel.getTechnology().equals("HP") ?
                        "https://www.youtube.com/watch?v=tzSz_aYFeNU" :
                        ApplianceStatus.instance().dryerModel.isCandy() &&
                                ApplianceStatus.instance().dryerModel.getTechnology().equals("TC") ?
                                "https://www.youtube.com/watch?v=xjSER5LuVas" : null));
        manutenzioneArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_CLEANING_SEAL_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_CLEANING_SEAL_CONTENT"),
                FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "manutenzione_pulizia guarnizione.png")));
        // A link is set only when isCandy() is true and the tank position equals "DOOR"; the link
        // string ends with a space, which is passed on unchanged.
        manutenzioneArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_WATER_REUSE_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_WATER_REUSE_CONTENT"),
                FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "manutenzione_riutilizzo dell'acqua.png"),
                ApplianceStatus.instance().dryerModel.isCandy() &&
                        ApplianceStatus.instance().dryerModel.getTankPosition().equals("DOOR") ?
                        "https://www.youtube.com/watch?v=QgsTMjHR4YQ " : null));
        manutenzioneArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_SHOULD_CLEAN_FILTER_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_SHOULD_CLEAN_FILTER_CONTENT"),
                FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "manutenzione_ogni quanto devo pulire il filtro.png")));
        manutenzioneArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_CLEANING_LOWER_FILTER_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_CLEANING_LOWER_FILTER_CONTENT"),
                FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "manutenzione_pulizia filtro inferiore.png")));
        manutenzioneArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_CLEANING_EXTERIOR_MACHINE_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_CLEANING_EXTERIOR_MACHINE_CONTENT"),
                FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "manutenzione_pulizia dell'esterno della macchina.png")));
        manutenzioneArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_CLEANING_BASKET_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_CLEANING_BASKET_CONTENT"),
                FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "manutenzione_pulizia del cesto.png")));
        // This list holds seven maintenance items, in the order they appear on screen.
        secondPageItemsBySection.put(SelectedSection.MAINTENANCE, manutenzioneArray);

        //__STIRARE_MENO
        ArrayList<TipItem> stirareMenoArray = new ArrayList<>();
        // The last list, nine ironing items, is stored under HOW_TO_IRON_LESS.
        stirareMenoArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_PREPARATION_IRONING_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_PREPARATION_IRONING_CONTENT"),
                FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "stirare_stiratura.png")));
        stirareMenoArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_REDUCTION_FOLDS_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_REDUCTION_FOLDS_CONTENT"),
                FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "stirare_riduzione pieghe.png")));
        stirareMenoArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_HOW_TO_IRON_WOOL_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_HOW_TO_IRON_WOOL_CONTENT"),
                FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "stirare_lana.png")));
        stirareMenoArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_HOW_TO_IRON_SILK_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_HOW_TO_IRON_SILK_CONTENT"),
                FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "stirare_seta.png")));
        stirareMenoArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_HOW_TO_IRON_THE_CURTAINS_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_HOW_TO_IRON_THE_CURTAINS_CONTENT"),
                FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "stirare_tende.png")));
        stirareMenoArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_HOW_TO_IRON_THE_SOFA_COVERS_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_HOW_TO_IRON_THE_SOFA_COVERS_CONTENT"),
                FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "stirare_copridivano.png")));
        stirareMenoArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_HOW_TO_IRON_TSHIRTS_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_HOW_TO_IRON_TSHIRTS_CONTENT"),
                FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "stirare_magliette.png")));
        stirareMenoArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_HOW_TO_IRON_THE_SHEETS_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_HOW_TO_IRON_THE_SHEETS_CONTENT"),
                FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "stirare_lenzuola.png")));
        stirareMenoArray.add(new TipItem(StringUtils.getResourceStringByName("TIPS_HOW_TO_IRON_PANTS_SUBCATEGORY"),
                StringUtils.getResourceStringByName("TIPS_HOW_TO_IRON_PANTS_CONTENT"),
                FileUtils.getImagesDirPath(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl() + imagePath + "stirare_pantaloni.png")));
        secondPageItemsBySection.put(SelectedSection.HOW_TO_IRON_LESS, stirareMenoArray);
    }
}
