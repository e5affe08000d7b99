/*
 * Runs the first step of a drying wizard: the user taps tiles for fabrics, garments and household
 * items in three selectors, and the chosen set decides which dryer programs and fiber type go to
 * step 2. Tile data lives in static lists and lookup tables built once at class load, while each
 * activity keeps its own CounterBool5 that counts selected tiles per fiber index (0 cotton, 1
 * synthetics, 2 wool, 3 mixed, 4 delicates). Each tap toggles a tile, updates that counter,
 * recomputes which tiles are disabled from a per-fiber table plus special rules for accappatoio,
 * jeans and piumoni, redraws all three selectors and refreshes the next button. Because the tiles
 * are static and shared, onCreate clears their flags before the new, empty counter is used.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityWizzardDryingStep1Binding;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.FiberType;
import com.alvaza.tdlibrary.uiv2.components.SimpleSelectableTileAdapter.SimpleTileData;
import com.alvaza.tdlibrary.utils.StringUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WizardDryingStep1Activity extends BaseActivityV2 {

    /**
     * Highest program id that still allows dry level selection in isDryLevelSelctionEnabled.
     */
    public static final int THRESHOLD_DRYER_SELECTION = 4;

    /**
     * Fixed set of five flags, one per fiber index, used as a map key: equality and hash depend
     * only on the flags, so two instances with the same flags find the same table entry.
     */
    private static class Bool5 {
        /**
         * Always 5; enableDisableAfterSelection loops over it to walk the fiber indices.
         */
        public int length = 5;
        private boolean[] values;
        public Bool5(boolean b1, boolean b2, boolean b3, boolean b4, boolean b5){
            values = new boolean[]{b1, b2, b3, b4, b5};
        }
        public void setValue(int position, boolean value) {
            values[position] = value;
        }

        public boolean getValue(int position){
            return values[position];
        }

        /**
         * Also matches a CounterBool5 with the same flags, since its counters are not compared;
         * this is what lets currentSelection be looked up in tables keyed by plain Bool5 values.
         */
        @Override
        public boolean equals(Object obj) {
            if(!(obj instanceof Bool5))
                return false;
            Bool5 other = (Bool5)obj;
            boolean[] otherValues = other.values;
            return  this.values[0] == otherValues[0] &&
                    this.values[1] == otherValues[1] &&
                    this.values[2] == otherValues[2] &&
                    this.values[3] == otherValues[3] &&
                    this.values[4] == otherValues[4];

        }

        /**
         * Packs the flags into a 5-bit number with index 0 as the highest bit, so each of the 32
         * combinations gets a distinct hash; for example (true,false,false,true,false) steps
         * through 1, 2, 4, 9 and ends at 18.
         */
        @Override
        public int hashCode() {
            int result = 0;
            for(int i = 0; i < values.length; i++){
                result = (result << 1) + (values[i] ? 1 : 0);
            }
            return result;
        }
    }
    /**
     * Adds a per-fiber count of selected tiles under the flags, so a fiber stays flagged until
     * every tile of that fiber is deselected; for example jeans plus accappatoio, both cotton,
     * give counter 2, and deselecting one leaves the cotton flag on.
     */
    private static class CounterBool5 extends Bool5 {
        /**
         * Number of currently selected tiles for each fiber index, never below zero.
         */
        private int[] counters;
        public CounterBool5(boolean b1, boolean b2, boolean b3, boolean b4, boolean b5) {
            super(b1,b2,b3,b4,b5);
            counters = new int[]{0,0,0,0,0};
            setValue(0,b1);
            setValue(0,b2);
            setValue(0,b3);
            setValue(0,b4);
            setValue(0,b5);
        }

        /**
         * Treats true as one more selected tile and false as one fewer, then rewrites the flag
         * from the count rather than storing the argument directly.
         */
        @Override
        public void setValue(int position, boolean value) {
            if(value)
                counters[position]++;
            else
                counters[position]--;

            // Clamping keeps an extra deselect from pushing the count negative, which would
            // otherwise need a later select just to get back to zero.
            if(counters[position] < 0)
                counters[position] = 0;
            super.values[position] = counters[position] > 0;
        }


        // UTILITY FUNCTIONS
        public  int selectedItemsCount(){
            // Sums tiles, not fibers: two cotton tiles count as 2 with only one flag set, so
            // isMultipleSelection can be true while a single fiber is flagged.
            return counters[0] + counters[1] + counters[2] + counters[3] + counters[4];
        }
        public  boolean isMultipleSelection(){
            return selectedItemsCount() > 1;
        }
        public  boolean isSingleSelection(){
            return selectedItemsCount() == 1;
        }
        public  boolean isAtLeastOneItemSelected(){
            return selectedItemsCount() > 0;
        }
    }

    /**
     * Per-activity selection state, starting empty; it must stay in step with the isItemSelected
     * flags of the static tiles, which is why onCreate resets those flags.
     */
    private CounterBool5 currentSelection = new CounterBool5(false,false,false,false,false);
    /**
     * Fiber flag combination to the fiber type sent to step 2 when more than one tile is selected;
     * a single selection uses the tile's own fiber instead.
     */
    private static Map<Bool5, FiberType> multipleSelectionFiberType;
    private static Map<FiberType, List<SimpleTileData>> fiberSearchMap;
    /**
     * Tile lists for the three selectors, in display order; being static, they are shared by every
     * instance of this activity.
     */
    private static List<SimpleTileData> simpleTissueData;
    private static List<SimpleTileData> simpleClothesData;
    private static List<SimpleTileData> simpleHomeData;
    private static SimpleTileData accappatoio;
    private static SimpleTileData jeans;
    private static SimpleTileData piumoni;

    private static Map<FiberType, Integer> fiberToIndexMapping;
    private static Map<Integer, FiberType> indexToFiberMapping;
    static {
        multipleSelectionFiberType = new HashMap<>();

        // NON CONSIGLIATI
        multipleSelectionFiberType.put(new Bool5(false,false,false,true,true), FiberType.DELICATES);
        multipleSelectionFiberType.put(new Bool5(false,false,true,false,true), FiberType.WOOL);
        multipleSelectionFiberType.put(new Bool5(false,true,false,false,true), FiberType.DELICATES);
        multipleSelectionFiberType.put(new Bool5(false,true,false,true,true), FiberType.DELICATES);


        // SELEZIONI STANDARD
        multipleSelectionFiberType.put(new Bool5(false,false,false,false,true),FiberType.DELICATES);
        multipleSelectionFiberType.put(new Bool5(false,false,false,true,false),FiberType.MIXED);
        multipleSelectionFiberType.put(new Bool5(false,false,true,false,false), FiberType.WOOL);
        multipleSelectionFiberType.put(new Bool5(false,true,false,false,false),FiberType.SYNTHETICS);
        multipleSelectionFiberType.put(new Bool5(false,true,false,true,false), FiberType.MIXED);
        multipleSelectionFiberType.put(new Bool5(true,false,false,false,false), FiberType.COTTON);
        multipleSelectionFiberType.put(new Bool5(true,false,false,true,false), FiberType.MIXED);
        multipleSelectionFiberType.put(new Bool5(true,true,false,false,false), FiberType.SYNTHETICS);
        multipleSelectionFiberType.put(new Bool5(true,true,false,true,false), FiberType.SYNTHETICS);

    }

    /**
     * Only key presence matters: when the current fiber flags match one of these combinations, the
     * warning message box is shown in all three selectors.
     */
    private static Map<Bool5, Boolean> notAdvisedMapping;
    static {
        notAdvisedMapping = new HashMap<>();
        notAdvisedMapping.put(new Bool5(false,false,false,true,true), true);
        notAdvisedMapping.put(new Bool5(false,false,true,false,true), true);
        notAdvisedMapping.put(new Bool5(false,true,false,false,true), true);
        notAdvisedMapping.put(new Bool5(false,true,false,true,true), true);
    }
    /**
     * Key is the set of fibers currently flagged, value is the set of fiber indices whose tiles
     * get disabled; false entries re-enable those tiles, so each change recomputes the whole state
     * from the key.
     */
    private static Map<Bool5, Bool5> selectionToUIDisableMapping = new HashMap<>();
    static {
        // Mappatura stato selezione -> disabilitazioni degli altri
        selectionToUIDisableMapping.put(new Bool5(false,false,false,false,false), new Bool5(false,false,false,false,false));
        selectionToUIDisableMapping.put(new Bool5(false,false,false,false,true), new Bool5(true,false,false,false,false));
        selectionToUIDisableMapping.put(new Bool5(false,false,false,true,false), new Bool5(false,false,true,false,false));
        selectionToUIDisableMapping.put(new Bool5(false,false,false,true,true), new Bool5(true,false,true,false,false));

        selectionToUIDisableMapping.put(new Bool5(false,false,true,false,false), new Bool5(true,true,false,true,false));
        selectionToUIDisableMapping.put(new Bool5(false,false,true,false,true), new Bool5(true,true,false,true,false));

        selectionToUIDisableMapping.put(new Bool5(false,true,false,false,false), new Bool5(false,false,true,false,false));
        selectionToUIDisableMapping.put(new Bool5(false,true,false,false,true), new Bool5(true,false,true,false,false));
        selectionToUIDisableMapping.put(new Bool5(false,true,false,true,false), new Bool5(false,false,true,false,false));
        selectionToUIDisableMapping.put(new Bool5(false,true,false,true,true), new Bool5(true,false,true,false,false));

        // For example, with only cotton flagged (index 0), all wool (2) and delicates (4) tiles
        // are disabled.
        selectionToUIDisableMapping.put(new Bool5(true,false,false,false,false), new Bool5(false,false,true,false,true));
        selectionToUIDisableMapping.put(new Bool5(true,false,false,true,false), new Bool5(false,false,true,false,true));

        selectionToUIDisableMapping.put(new Bool5(true,true,false,false,false), new Bool5(false,false,true,false,true));
        selectionToUIDisableMapping.put(new Bool5(true,true,false,true,false), new Bool5(false,false,true,false,true));


    }

    private V2ActivityWizzardDryingStep1Binding binding;

    /**
     * Mirrors the button's enabled state; starts true because nothing is selected yet.
     */
    private boolean isNextButtonDisabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout; every later method reaches the views through this
        // binding.
        this.binding = DataBindingUtil.setContentView(this, R.layout.v2_activity_wizzard_drying_step1);

        // The nav bar's right button closes the step without passing anything to step 2.
        binding.navBar.setOnRightButtonClickListener(v->finish());

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guard in addition to setEnabled, so a click with no selection never reaches the
                // step 2 launch, where getSingleSelection would throw.
                if(isNextButtonDisabled())
                    return;
                openNewActivityAfterClickOnNextButton();
            }
        });
        initializeSimpleMultipleIconSelectors();

        // Called after the selectors are wired so the button starts in its disabled tint with an
        // empty selection.
        setNextButtonDisabled(true);
    }

    private boolean isNextButtonDisabled() {
        return isNextButtonDisabled;
    }

    /**
     * Tints the button through a ColorStateList keyed on the enabled state, then toggles enabled
     * so Android picks the matching color; the enabled color depends on a flag read from
     * TumbleDryerManager.
     */
    private void setNextButtonDisabled(boolean disabled){
        this.isNextButtonDisabled = disabled;

        int[][] states = new int[][] {
                new int[] { android.R.attr.state_enabled}, // enabled
                new int[] {-android.R.attr.state_enabled}, // disabled
        };

        int[] colors = new int[] {
                TumbleDryerManager.getInstance().isCandy() ? Color.parseColor("#2aabe0") : Color.parseColor("#de062a"),
                Color.parseColor("#CCffffff"),
        };

        ColorStateList myList = new ColorStateList(states, colors);

        binding.nextButton.setBackgroundTintList(myList);

        // This call is what switches the button between the two tints built above.
        binding.nextButton.setEnabled(!disabled);
    }

    /**
     * Resolves programs and fiber type from the selection, works out whether step 2 may offer a
     * dry level, then closes this step and starts step 2 with those values.
     */
    private void openNewActivityAfterClickOnNextButton() {
        int[] supportedPrograms;
        FiberType fiberType;
        // With two or more tiles the fiber comes from the flag table and programs from
        // getProgramsFormFiberType; e.g. jeans plus accappatoio give flags
        // (true,false,false,false,false), so COTTON and programs {1, 2}.
        if(currentSelection.isMultipleSelection()){
            fiberType = multipleSelectionFiberType.get(currentSelection);
            supportedPrograms = getProgramsFormFiberType(fiberType);
        }else {
            // Exactly one tile is selected here, since the click guard rules out zero, so that
            // tile's own program ids and fiber are used; e.g. jeans alone gives {12} and COTTON.
            SimpleTileData selection = getSingleSelection();
            supportedPrograms = selection.programSelectors;
            fiberType = selection.fiberType;
        }
        boolean dryLevelSelectionEnabled = isDryLevelSelctionEnabled(supportedPrograms);
        // finish only schedules the close, so this activity is still a valid context for starting
        // step 2 on the next line.
        finish();
        WizardDryingStep2Activity.startActivity(this, supportedPrograms, dryLevelSelectionEnabled, fiberType);
    }

    /**
     * Examples: {3} and {4} give true, {1, 2} gives false because of the 2, {5} and {12} give
     * false, and an empty array gives true.
     */
    private boolean isDryLevelSelctionEnabled(int[] supportedPrograms) {
        // Dry level selection is off for programs above the threshold and for program 2
        for(int programID : supportedPrograms){
            if(programID > THRESHOLD_DRYER_SELECTION || programID == 2)
                return false;
        }

        return true;
    }

    /**
     * Program ids used for a multiple selection; cotton is the only fiber given two programs, and
     * a value not listed falls through to an empty array.
     */
    private int[] getProgramsFormFiberType(FiberType fiberType) {
        switch (fiberType){
            case COTTON:
                return new int[]{1, 2};
            case SYNTHETICS:
                return new int[]{3};
            case WOOL:
                return new int[]{5};
            case DELICATES:
                return new int[]{4};
            case MIXED:
                return new int[]{3};
        }
        return new int[]{};
    }

    /**
     * Scans fabric, then clothes, then home tiles and returns the first selected one, so list
     * order decides which tile is used; throws when none is selected.
     */
    private SimpleTileData getSingleSelection() {
        for(SimpleTileData simpleTileData : simpleTissueData){
            if(simpleTileData.isItemSelected)
                return simpleTileData;
        }
        for(SimpleTileData simpleTileData : simpleClothesData){
            if(simpleTileData.isItemSelected)
                return simpleTileData;
        }
        for(SimpleTileData simpleTileData : simpleHomeData){
            if(simpleTileData.isItemSelected)
                return simpleTileData;
        }
        throw new RuntimeException("Could not find a single selection, something went wrong!");
    }

    /**
     * Counts tiles, so the button turns on with the first selected tile and off again when the
     * last one is deselected.
     */
    private void updateNextButtonState() {
        setNextButtonDisabled(currentSelection.selectedItemsCount() == 0);
    }

    static {
        // Builds the three tile lists in display order, since a selector's click position indexes
        // straight into its list, and files every tile under its fiber in fiberSearchMap so rules
        // can act on all tiles of a fiber across the three lists.
        fiberSearchMap = new LinkedHashMap<>();
        simpleTissueData = new LinkedList<>();
        simpleClothesData = new LinkedList<>();
        simpleHomeData = new LinkedList<>();

        fiberSearchMap.put(FiberType.COTTON, new LinkedList<>());
        fiberSearchMap.put(FiberType.SYNTHETICS, new LinkedList<>());
        fiberSearchMap.put(FiberType.WOOL, new LinkedList<>());
        fiberSearchMap.put(FiberType.MIXED, new LinkedList<>());
        fiberSearchMap.put(FiberType.DELICATES, new LinkedList<>());

        // Each tile carries its label, icon, fiber type and the program ids handed to step 2 when
        // it is the only selection.
        SimpleTileData cotton = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_COTTON"), R.drawable.bt_imp_tess_cot, FiberType.COTTON, new int[]{1});
        SimpleTileData synthetics = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_SYNTHETIC"), R.drawable.bt_imp_tess_sint, FiberType.SYNTHETICS, new int[]{3});
        SimpleTileData wool = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_WOOL"), R.drawable.bt_imp_tess_lana, FiberType.WOOL, new int[]{5});
        SimpleTileData mixed = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_MIXED"), R.drawable.bt_imp_tess_misti, FiberType.MIXED, new int[]{3});
        SimpleTileData delicates = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_DELICATES"), R.drawable.bt_imp_tess_del, FiberType.DELICATES, new int[]{4});
        simpleTissueData.add(cotton);
        simpleTissueData.add(synthetics);
        simpleTissueData.add(wool);
        simpleTissueData.add(mixed);
        simpleTissueData.add(delicates);
        fiberSearchMap.get(cotton.fiberType).add(cotton);
        fiberSearchMap.get(synthetics.fiberType).add(synthetics);
        fiberSearchMap.get(wool.fiberType).add(wool);
        fiberSearchMap.get(mixed.fiberType).add(mixed);
        fiberSearchMap.get(delicates.fiberType).add(delicates);


        // accappatoio, jeans and piumoni are kept in fields because enableDisableAfterSelection
        // applies extra rules to them.
        accappatoio = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_BATHROBES"), R.drawable.bt_imp_ind_acc, FiberType.COTTON, new int[]{6});
        SimpleTileData baby = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_BABY"), R.drawable.bt_imp_ind_baby, FiberType.COTTON, new int[]{7});
        SimpleTileData bikini = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_BIKINI"), R.drawable.bt_imp_ind_bik, FiberType.DELICATES, new int[]{8});
        SimpleTileData shirts = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_SHIRTS"), R.drawable.bt_imp_ind_cam_c, FiberType.SYNTHETICS, new int[]{9});
        SimpleTileData giacchette = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_TECHNICAL_JACKETS"), R.drawable.bt_imp_ind_giacchet, FiberType.SYNTHETICS, new int[]{10});
        SimpleTileData gym = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_GYM_FIT"), R.drawable.bt_imp_ind_gym, FiberType.SYNTHETICS, new int[]{11});
        jeans = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_JEANS"), R.drawable.bt_imp_ind_jeans, FiberType.COTTON, new int[]{12});
        SimpleTileData lingerie = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_LINGERIE"), R.drawable.bt_imp_ind_lean, FiberType.DELICATES, new int[]{13});
        SimpleTileData trousers = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_TROUSERS"), R.drawable.bt_imp_ind_pant_c, FiberType.SYNTHETICS, new int[]{2});
        SimpleTileData peluche = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_PELUCHE"), R.drawable.bt_imp_ind_pelu_c, FiberType.COTTON, new int[]{14});
        SimpleTileData techFabrics = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_TECHNICAL_FABRICS"), R.drawable.bt_imp_ind_tess, FiberType.SYNTHETICS, new int[]{16});
        simpleClothesData.add(accappatoio);
        simpleClothesData.add(baby);
        simpleClothesData.add(bikini);
        simpleClothesData.add(shirts);
        simpleClothesData.add(giacchette);
        simpleClothesData.add(gym);
        simpleClothesData.add(jeans);
        simpleClothesData.add(lingerie);
        simpleClothesData.add(trousers);
        simpleClothesData.add(peluche);
        simpleClothesData.add(techFabrics);
        fiberSearchMap.get(accappatoio.fiberType).add(accappatoio);
        fiberSearchMap.get(baby.fiberType).add(baby);
        fiberSearchMap.get(bikini.fiberType).add(bikini);
        fiberSearchMap.get(shirts.fiberType).add(shirts);
        fiberSearchMap.get(giacchette.fiberType).add(giacchette);
        fiberSearchMap.get(gym.fiberType).add(gym);
        fiberSearchMap.get(jeans.fiberType).add(jeans);
        fiberSearchMap.get(lingerie.fiberType).add(lingerie);
        fiberSearchMap.get(trousers.fiberType).add(trousers);
        fiberSearchMap.get(peluche.fiberType).add(peluche);
        fiberSearchMap.get(techFabrics.fiberType).add(techFabrics);


        SimpleTileData backpacks = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_BACKPACKS"), R.drawable.bt_imp_casa_zaini, FiberType.SYNTHETICS, new int[]{17});
        SimpleTileData linens = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_BED_SHEETS"), R.drawable.bt_imp_casa_lenz_c, FiberType.COTTON, new int[]{18});
        piumoni = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_BED_DUVETS"), R.drawable.bt_imp_casa_pium, FiberType.COTTON, new int[]{19});
        SimpleTileData curtains = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_CURTAINS"), R.drawable.bt_imp_casa_tende_c, FiberType.DELICATES, new int[]{20});
        SimpleTileData tablecloths = new SimpleTileData(StringUtils.getResourceStringByName("WIZARDDRYING_TABLECLOTHS"), R.drawable.bt_imp_casa_tov, FiberType.SYNTHETICS, new int[]{21});
        simpleHomeData.add(backpacks);
        simpleHomeData.add(linens);
        simpleHomeData.add(piumoni);
        simpleHomeData.add(curtains);
        simpleHomeData.add(tablecloths);
        fiberSearchMap.get(backpacks.fiberType).add(backpacks);
        fiberSearchMap.get(linens.fiberType).add(linens);
        fiberSearchMap.get(piumoni.fiberType).add(piumoni);
        fiberSearchMap.get(curtains.fiberType).add(curtains);
        fiberSearchMap.get(tablecloths.fiberType).add(tablecloths);


        // These indices must match the positions used by selectDeselectFiber and by every Bool5
        // key and value in the tables above.
        fiberToIndexMapping = new HashMap<>();
        indexToFiberMapping = new HashMap<>();
        fiberToIndexMapping.put(FiberType.COTTON, 0);
        fiberToIndexMapping.put(FiberType.SYNTHETICS, 1);
        fiberToIndexMapping.put(FiberType.WOOL, 2);
        fiberToIndexMapping.put(FiberType.MIXED, 3);
        fiberToIndexMapping.put(FiberType.DELICATES, 4);

        // The reverse map lets enableDisableAfterSelection turn a flag position back into a fiber.
        for(Map.Entry<FiberType, Integer> entry : fiberToIndexMapping.entrySet()){
            indexToFiberMapping.put(entry.getValue(), entry.getKey());
        }

    }


    /**
     * Hooks each selector to its own list, then resets, applies the rules to the empty selection
     * and draws, so the first render shows every tile enabled and none selected.
     */
    private void initializeSimpleMultipleIconSelectors(){
        binding.tissuesIconSelector.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItemAtIndex(simpleTissueData, position);
            }
        });
        binding.clothesIconSelector.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItemAtIndex(simpleClothesData, position);
            }
        });
        binding.homeIconSelector.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItemAtIndex(simpleHomeData, position);
            }
        });

        deselectAndDisableItems();
        enableDisableAfterSelection();
        renderSelectableTileAdapters();
    }

    /**
     * Clears both flags on every static tile; since these lists outlive the activity, skipping
     * this would leave tiles marked from an earlier visit while the new currentSelection counts
     * zero.
     */
    private void deselectAndDisableItems(){
        for(SimpleTileData simpleTileData : simpleTissueData){
            simpleTileData.isDisabled = false;
            simpleTileData.isItemSelected = false;
        }
        for(SimpleTileData simpleTileData : simpleClothesData){
            simpleTileData.isDisabled = false;
            simpleTileData.isItemSelected = false;
        }
        for(SimpleTileData simpleTileData : simpleHomeData){
            simpleTileData.isDisabled = false;
            simpleTileData.isItemSelected = false;
        }
    }

    /**
     * Handles one tap: disabled tiles ignore it, otherwise the tile toggles and the counter,
     * disabled flags, selectors and next button are updated in that order, so rendering sees the
     * recomputed flags.
     */
    private void selectItemAtIndex(List<SimpleTileData> tileData, int position) {
        SimpleTileData simpleTileData = tileData.get(position);
        if(simpleTileData.isDisabled)
            return;

        simpleTileData.isItemSelected = !simpleTileData.isItemSelected;

        // Passes the new state, so a deselect decrements the fiber's counter rather than
        // incrementing it.
        selectDeselectFiber(simpleTileData.fiberType, simpleTileData.isItemSelected);

        renderSelectableTileAdapters();

        updateNextButtonState();
    }

    /**
     * Pushes the same shared lists to each selector so their adapters show the current selected
     * and disabled flags.
     */
    private void renderSelectableTileAdapters() {
        binding.tissuesIconSelector.setOrUpdateData(simpleTissueData);
        binding.clothesIconSelector.setOrUpdateData(simpleClothesData);
        binding.homeIconSelector.setOrUpdateData(simpleHomeData);

        // containsKey works with currentSelection because Bool5 equality ignores the counters;
        // e.g. mixed plus delicates, flags (false,false,false,true,true), shows the message.
        boolean isMessageBoxVisible = notAdvisedMapping.containsKey(currentSelection);
        binding.tissuesIconSelector.setMessageBoxVisibility(isMessageBoxVisible);
        binding.clothesIconSelector.setMessageBoxVisibility(isMessageBoxVisible);
        binding.homeIconSelector.setMessageBoxVisibility(isMessageBoxVisible);
    }

    /**
     * Maps the fiber to its flag index, matching fiberToIndexMapping, and then recomputes disabled
     * tiles, so each counter change is followed by a fresh rule pass.
     */
    private void selectDeselectFiber(FiberType fiberType, boolean value) {
        switch (fiberType){
            case COTTON:
                currentSelection.setValue(0, value);
                break;
            case SYNTHETICS:
                currentSelection.setValue(1, value);
                break;
            case WOOL:
                currentSelection.setValue(2, value);
                break;
            case MIXED:
                currentSelection.setValue(3, value);
                break;
            case DELICATES:
                currentSelection.setValue(4, value);
                break;

        }

        enableDisableAfterSelection();
    }

    /**
     * Recomputes every tile's disabled flag in four passes, each able to override the one before:
     * the per-fiber table, single-selection rules, multiple-selection rules, then the piumoni
     * rule.
     */
    private void enableDisableAfterSelection() {
        Bool5 disabled5 = selectionToUIDisableMapping.get(currentSelection);
        for(int i = 0; i < disabled5.length; i++){
            FiberType fiberType = indexToFiberMapping.get(i);
            boolean shouldDisable = disabled5.getValue(i);
            // Setting false as well as true clears disables left over from the previous selection.
            for(SimpleTileData simpleTileData : fiberSearchMap.get(fiberType)){
                simpleTileData.isDisabled = shouldDisable;
            }
        }

        // With accappatoio alone, only jeans can still be added; with any other single tile except
        // jeans, accappatoio is locked.
        if(currentSelection.isSingleSelection()){
            if(accappatoio.isItemSelected){
                disableAllItems();
                accappatoio.isDisabled = false;
                jeans.isDisabled = false;
            }


            if(!jeans.isItemSelected && !accappatoio.isItemSelected)
                accappatoio.isDisabled = true;

            // piumoni alone locks every other tile.
            if(piumoni.isItemSelected){
                disableAllItems();
                piumoni.isDisabled = false;
            }
        }

        // Among multi-tile selections accappatoio stays available only together with jeans, and
        // that pair locks everything else; e.g. jeans selected, then accappatoio tapped, leaves
        // just those two active.
        if(currentSelection.isMultipleSelection()){
            if(accappatoio.isItemSelected && jeans.isItemSelected){
                disableAllItems();
                jeans.isDisabled = false;
                accappatoio.isDisabled = false;
            }else
                accappatoio.isDisabled = true;

        }

        // Once anything is selected, piumoni is locked unless it is itself selected, so it can
        // only be chosen alone.
        if(currentSelection.isAtLeastOneItemSelected()){
            if(!piumoni.isItemSelected)
                piumoni.isDisabled = true;
        }

    }

    /**
     * Walks all five fibers, which covers every tile in the three lists, and locks only unselected
     * tiles so selected ones can still be tapped to deselect them.
     */
    private void disableAllItems() {
        for(FiberType fiberType : indexToFiberMapping.values()){
            for(SimpleTileData simpleTileData : fiberSearchMap.get(fiberType)){
                if(!simpleTileData.isItemSelected)
                    simpleTileData.isDisabled = true;
            }
        }
    }

}
