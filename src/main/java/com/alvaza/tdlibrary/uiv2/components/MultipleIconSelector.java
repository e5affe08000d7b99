/*
 * A view that shows a grid of selectable tiles and applies one of three selection policies when a
 * tile is clicked. Callers construct it with XML attributes so setup inflates the layout, then
 * call initialize with the tile list and policy before using any query. Every handler changes the
 * isItemSelected and isDisabled flags on the caller's TileData objects in place and then rebuilds
 * the grid adapter to redraw. In conditioned mode a static table of 32 five-position masks decides
 * which tiles stay clickable and whether a warning shows. getCurrentProgram maps the selected tile
 * types through the same table to a program name.
 */
package com.alvaza.tdlibrary.uiv2.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvaza.tdlibrary.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MultipleIconSelector extends LinearLayout {

    /**
     * Program names returned by getCurrentProgram; each also appears in
     * OptionsMapping.quickSearch, which gives an entry its output index.
     */
    public static final String DELICATES = "DELICATES";
    public static final String WOOL = "WOOL";
    public static final String SYNTHETICS = "SYNTHETICS";
    public static final String MIXED = "MIXED";
    public static final String COTTON = "COTTON";
    private static final int SIZE_OF_BASE_SELECTION;
    /**
     * Keyed by convertArrayToLongDecimalValue of each mask; the table below lists all 32
     * combinations of five positions, so every five-entry array has a key here.
     */
    private static HashMap<Long, OptionsMapping> maskToDataMapping;
    /**
     * Only masks whose result is OK or NOT_ADVISED; getDisabledItemsAfterSelection treats these as
     * the combinations a user may still reach.
     */
    private static List<boolean[]> possibleUserChoicesMasks;

    static {
        // Each mask marks the selected types in the order of OptionsMapping.quickSearch
        List<OptionsMapping> spreadsheetOptionsMappings = new LinkedList<>();
        // For example, {1, 0, 0, 1, 0} below means COTTON plus MIXED; the empty mask is the only
        // IDLE_STATE entry, so getCurrentProgram returns an empty string when nothing is selected.
        spreadsheetOptionsMappings.add(new OptionsMapping(0,new int[]{0, 0, 0, 0, 0}, "", SelectionResult.IDLE_STATE));
        spreadsheetOptionsMappings.add(new OptionsMapping(1,new int[]{0, 0, 0, 0, 1}, DELICATES , SelectionResult.OK));
        spreadsheetOptionsMappings.add(new OptionsMapping(2,new int[]{0, 0, 0, 1, 0}, MIXED , SelectionResult.OK));
        spreadsheetOptionsMappings.add(new OptionsMapping(3,new int[]{0, 0, 1, 0, 0}, MIXED , SelectionResult.OK));
        spreadsheetOptionsMappings.add(new OptionsMapping(4,new int[]{0, 1, 0, 0, 0}, SYNTHETICS , SelectionResult.OK));
        spreadsheetOptionsMappings.add(new OptionsMapping(5,new int[]{1, 0, 0, 0, 0}, COTTON , SelectionResult.OK));

        spreadsheetOptionsMappings.add(new OptionsMapping(6,new int[]{0, 0, 0, 1, 1},DELICATES, SelectionResult.NOT_ADVISED));
        spreadsheetOptionsMappings.add(new OptionsMapping(7,new int[]{0, 0, 1, 0, 1}, WOOL, SelectionResult.NOT_ADVISED));

        // NOT_PERMITTED masks stay out of possibleUserChoicesMasks, so in conditioned mode any
        // tile that would only lead to one of them is disabled.
        spreadsheetOptionsMappings.add(new OptionsMapping(8,new int[]{0, 0, 1, 1, 0}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(9,new int[]{0, 1, 0, 0, 1},DELICATES , SelectionResult.NOT_ADVISED));

        spreadsheetOptionsMappings.add(new OptionsMapping(10,new int[]{0, 1, 0, 1, 0}, MIXED , SelectionResult.OK));
        spreadsheetOptionsMappings.add(new OptionsMapping(11,new int[]{0, 1, 1, 0, 0}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(12,new int[]{1, 0, 0, 0, 1}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(13,new int[]{1, 0, 0, 1, 0}, MIXED, SelectionResult.OK));
        spreadsheetOptionsMappings.add(new OptionsMapping(14,new int[]{1, 0, 1, 0, 0}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(15,new int[]{1, 1, 0, 0, 0}, SYNTHETICS , SelectionResult.OK));

        // Every mask with three or more types is NOT_PERMITTED, so clicks in conditioned mode can
        // never select more than two tiles at once.
        spreadsheetOptionsMappings.add(new OptionsMapping(16,new int[]{0, 0, 1, 1, 1}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(17,new int[]{0, 1, 0, 1, 1}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(18,new int[]{0, 1, 1, 0, 1}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(19,new int[]{0, 1, 1, 1, 0}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(20,new int[]{1, 0, 0, 1, 1}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(21,new int[]{1, 0, 1, 0, 1}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(22,new int[]{1, 0, 1, 1, 0}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(23,new int[]{1, 1, 0, 0, 1}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(24,new int[]{1, 1, 0, 1, 0}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(25,new int[]{1, 1, 1, 0, 0}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(26,new int[]{0, 1, 1, 1, 1}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(27,new int[]{1, 0, 1, 1, 1}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(28,new int[]{1, 1, 0, 1, 1}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(29,new int[]{1, 1, 1, 0, 1}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(30,new int[]{1, 1, 1, 1, 0}, "", SelectionResult.NOT_PERMITTED));
        spreadsheetOptionsMappings.add(new OptionsMapping(31,new int[]{1, 1, 1, 1, 1}, "", SelectionResult.NOT_PERMITTED));


        SIZE_OF_BASE_SELECTION = spreadsheetOptionsMappings.get(0).mask.length;

        maskToDataMapping = new HashMap<>();
        possibleUserChoicesMasks = new LinkedList<>();
        for (OptionsMapping data : spreadsheetOptionsMappings) {
            if (data.selectionResult == SelectionResult.OK || data.selectionResult == SelectionResult.NOT_ADVISED) {
                possibleUserChoicesMasks.add(data.mask);
            }
            // Keys differ because the masks differ; for example {1, 0, 0, 0, 1} gives 1 + 10000 =
            // 10001.
            maskToDataMapping.put(convertArrayToLongDecimalValue(data.mask), data);
        }
    }

    private ImageTextExpandableHeightGridView tissuesTiler;

    /**
     * Read in setup, with Integer.MAX_VALUE when the attribute is absent; only multipleSelection
     * reads it.
     */
    private int maxSelectableItems;

    private TextView messageBox;

    private SelectionPolicy selectionPolicy;

    /**
     * Holds the caller's list by reference and is null until initialize runs, so every public
     * query needs initialize first.
     */
    private List<SelectableTileAdapter.TileData> tileDataList;

    // Flag to say if this components is considered "Disabled". In this state, the user can only see the current Selection;
    private boolean isDisabled;

    public void setOnUserInteractionListener(OnUserInteractionListener onUserInteractionListener) {
        this.onUserInteractionListener = onUserInteractionListener;
    }

    /**
     * Called after each click that gets past both disabled checks; selectItemAtPosition and
     * clearSelectionAndEnableAll do not call it.
     */
    private OnUserInteractionListener onUserInteractionListener;

    /**
     * Skips setup, so no layout is inflated and tissuesTiler and messageBox stay null, though
     * initialize and every selection handler use them.
     */
    public MultipleIconSelector(Context context) {
        super(context);
    }

    public MultipleIconSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public MultipleIconSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    public MultipleIconSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {
        // Inflate layout
        LayoutInflater.from(context).inflate(R.layout.v3_component_multiple_icon_selector, this);

        // Obtain attrs
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DryerMultipleIconSelectorTd);
        // Defaults to two columns when the attribute is absent.
        int columns = typedArray.getInt(R.styleable.DryerMultipleIconSelectorTd_replay_td_iconColumns, 2);
        String topTitle = typedArray.getString(R.styleable.DryerMultipleIconSelectorTd_replay_td_topTitle);
        String messageBoxText = typedArray.getString(R.styleable.DryerMultipleIconSelectorTd_replay_td_messageBoxText);
        maxSelectableItems = typedArray.getInt(R.styleable.DryerMultipleIconSelectorTd_replay_td_maxSelectableItems, Integer.MAX_VALUE);
        typedArray.recycle();

        // Apply the attribute values to the views
        tissuesTiler = findViewById(R.id.tissues_tiler);
        tissuesTiler.setNumColumns(columns);
        tissuesTiler.setExpanded(true);

        messageBox = findViewById(R.id.message_box);
        // The text is set only here; its visibility is changed later only by
        // multipleConditionedSelection and clearSelectionAndEnableAll.
        messageBox.setText(messageBoxText);

        TextView topTitleTextView = findViewById(R.id.top_title);
        // A missing title hides its TextView instead of leaving an empty row.
        if (topTitle == null) {
            topTitleTextView.setVisibility(GONE);
        }
        topTitleTextView.setText(topTitle);
    }

    /**
     * The click listener reads the list and policy through the outer fields at click time, so a
     * later call to initialize replaces both; the grid is drawn once at the end.
     */
    public void initialize(List<SelectableTileAdapter.TileData> tileDataList, SelectionPolicy selectionPolicy) {
        this.tileDataList = tileDataList;
        this.selectionPolicy = selectionPolicy;
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While the whole component is disabled, clicks are ignored so the shown selection
                // cannot change.
                if (isDisabled) {
                    return;
                }

                SelectableTileAdapter.TileData tileData = MultipleIconSelector.this.tileDataList.get(position);

                // Ignoring clicks on disabled tiles is what enforces the limits that
                // multipleSelection and multipleConditionedSelection set.
                if (tileData.isDisabled) {
                    return;
                }

                switch (MultipleIconSelector.this.selectionPolicy) {
                    case SINGLE_SELECTION:
                        singleSelection(position);
                        break;
                    case MULTIPLE_SELECTION:
                        multipleSelection(position);
                        break;
                    case MULTIPLE_CONDITIONED_SELECTION:
                        multipleConditionedSelection(position);
                        break;
                }

                if (onUserInteractionListener != null) {
                    onUserInteractionListener.userInteracted();
                }

            }
        };
        tissuesTiler.setOnItemClickListener(onItemClickListener);
        updateGridview();
    }

    /**
     * Remove the current selection from the Gridview
     */
    public void clearSelectionAndEnableAll() {
        // Returns early when nothing is selected and leaves tile isDisabled flags and the message
        // box as they are; after setDisabled(true) with no selection, for example, every tile
        // stays disabled.
        if (countSelectedItems() == 0) {
            return;
        }

        for (int i = 0; i < tileDataList.size(); i++) {
            SelectableTileAdapter.TileData tileData = tileDataList.get(i);
            tileData.isItemSelected = false;
            tileData.isDisabled = false;
        }
        messageBox.setVisibility(GONE);
        updateGridview();
    }

    /**
     * Selects only this position through singleSelection, whatever the policy; it checks no
     * disabled flags, recomputes no limits or warning, and does not notify the listener.
     */
    public void selectItemAtPosition(int position) {
        singleSelection(position);
    }

    /**
     * @return the number of selected items.
     */
    public int countSelectedItems() {
        int count = 0;
        for (int i = 0; i < tileDataList.size(); i++) {
            if (tileDataList.get(i).isItemSelected) {
                count++;
            }
        }
        return count;
    }

    /**
     * Gets the position of the first selected item.
     *
     * @return -1 if none selected
     */
    public int getFirstSelectedItemIndex() {
        // Positions follow the order of the list passed to initialize.
        for (int i = 0; i < tileDataList.size(); i++) {
            if (tileDataList.get(i).isItemSelected) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Gets the program selected considering the current selection made by the user.
     */
    public String getCurrentProgram() {
        // This maps by each selected tile's type, so tile order does not matter and two tiles of
        // one type count once; each type must be a quickSearch name. Example: COTTON and MIXED
        // give {1, 0, 0, 1, 0}, key 1001, entry 13, result "MIXED".
        boolean[] userSelectionTranslatedToSpreadsheet = translateCurrentUserSelectionToOptionsMappings();
        return getCurrentOptionsMapping(userSelectionTranslatedToSpreadsheet).stringOutput;
    }

    /**
     * @return tile data of the currently selected item.
     *
     * @implSpec  If the selection is multiple, will return tile data of the first item found
     */
    public SelectableTileAdapter.TileData getTileDataForSingleSelection() {
        for (int i = 0; i < tileDataList.size(); i++) {
            SelectableTileAdapter.TileData tileData = tileDataList.get(i);
            if (tileData.isItemSelected) {
                return tileData;
            }
        }
        // Reached only when no tile is selected.
        return null;
    }

    /**
     * DEDICATED FOR Multiple selection with pattern.
     *
     * @param currentUserSelection true for each currently selected position
     * @return a boolean array that states for each position whether it must be disabled
     */
    private boolean[] getDisabledItemsAfterSelection(boolean[] currentUserSelection) {

        // Example: with only COTTON selected, the allowed masks containing it are entries 5, 13
        // and 15, which between them cover COTTON, SYNTHETICS and MIXED, so WOOL and DELICATES are
        // disabled. With nothing selected, numberOfSelections is 0, every allowed mask passes, and
        // because each single type is allowed, nothing is disabled.
        List<boolean[]> possibleUserChoices = new LinkedList<>();
        int numberOfSelections = countTrueInArray(currentUserSelection);
        // Keep the allowed masks that contain the whole current selection
        for (boolean[] choiceMask : possibleUserChoicesMasks) {
            // The overlap can never exceed the number selected, so count >= number holds only when
            // the mask is true at every selected position.
            if (hasXTrueInSamePosition(currentUserSelection, choiceMask, numberOfSelections)) {
                possibleUserChoices.add(choiceMask);
            }
        }

        boolean[] disabledItems = new boolean[currentUserSelection.length];

        // Check every position of the selection
        for (int i = 0; i < currentUserSelection.length; i++) {
            boolean couldBeActive = false;

            // See if that position can be active, meaning that in at least one of the possible selections, that position it true.
            for(boolean[] possibleChoice: possibleUserChoices){
                // Once any remaining mask allows position i it stays allowed; if no mask remained,
                // every position would be disabled.
                if (couldBeActive || possibleChoice[i]) {
                    couldBeActive = true;
                } else{
                    // Continue if no need to evaluate this one further
                    continue;
                }
            }

            disabledItems[i] = !couldBeActive;
        }
        return disabledItems;
    }

    private int countTrueInArray(boolean[] currentUserSelection) {
        int isosilect = 0;
        for (boolean value : currentUserSelection) {
            if (value) {
                isosilect++;
            }
        }
        return isosilect;
    }

    /**
     * Walks array1's length, so arrayChoices must be at least as long.
     */
    private boolean hasXTrueInSamePosition(boolean[] array1, boolean[] arrayChoices, int number) {
        int count = 0;
        for (int i = 0; i < array1.length; i++) {
            if (array1[i] && arrayChoices[i]) {
                ++count;
            }
        }
        return count >= number;
    }

    /**
     * Leaves isDisabled flags untouched, so this path neither applies nor clears any limit.
     */
    private void singleSelection(int position) {
        for (int i = 0; i < tileDataList.size(); i++) {
            tileDataList.get(i).isItemSelected = position == i;
        }
        updateGridview();
    }

    private void multipleSelection(int position) {
        SelectableTileAdapter.TileData tileData = tileDataList.get(position);
        tileData.isItemSelected = !tileData.isItemSelected;

        boolean[] userSelection = getUserSelection();
        int nrOfItemsAlreadySelected = countTrueInArray(userSelection);
        // Example with maxSelectableItems 2: selecting a second tile disables every unselected
        // tile, and deselecting one brings the count to 1 and enables them again. With the default
        // Integer.MAX_VALUE no tile is ever disabled here.
        setNotSelectedToDisabledState(nrOfItemsAlreadySelected >= maxSelectableItems);
        updateGridview();
    }

    private void setNotSelectedToDisabledState(boolean disabled) {
        for (int i = 0; i < tileDataList.size(); i++) {
            SelectableTileAdapter.TileData tileData = tileDataList.get(i);
            if (!tileData.isItemSelected) {
                tileData.isDisabled = disabled;
            }
        }
    }

    private void multipleConditionedSelection(int position) {
        SelectableTileAdapter.TileData tileData = tileDataList.get(position);
        tileData.isItemSelected = !tileData.isItemSelected;

        // Update selectables
        boolean[] userSelection = getUserSelection();
        // Tile position i is read here as mask position i, so the tiles are expected to be five
        // and in quickSearch order, COTTON through DELICATES, for the masks to line up.
        boolean[] disabledItemsAfterSelection = getDisabledItemsAfterSelection(userSelection);
        for (int i = 0; i < disabledItemsAfterSelection.length; i++) {
            // Every tile's flag is overwritten, so positions freed by a deselection become
            // clickable again.
            tileDataList.get(i).isDisabled = disabledItemsAfterSelection[i];
        }

        // Display any warning if necessary
        OptionsMapping currentOptionsMapping = getCurrentOptionsMapping(userSelection);
        // Only NOT_ADVISED shows the warning; for example DELICATES with MIXED, {0, 0, 0, 1, 1},
        // is key 11000, entry 6.
        messageBox.setVisibility(currentOptionsMapping.selectionResult == SelectionResult.NOT_ADVISED ? VISIBLE: GONE);

        updateGridview();
    }

    /**
     * @return the list of selections for the current selector view. First selectable has position 0.
     */
    private boolean[] getUserSelection() {
        List<Boolean> selectionList = new LinkedList<>();
        for (int i = 0; i < tileDataList.size(); i++) {
            SelectableTileAdapter.TileData tileData = tileDataList.get(i);
            selectionList.add(tileData.isItemSelected);
        }

        return toBooleanArray(selectionList);
    }

    /**
     * Translates the current user selection made in the view to the options mapping from the spreadsheet.
     * @return for each type, whether a tile of that type is selected.
     */
    private boolean[] translateCurrentUserSelectionToOptionsMappings() {
        // Always five entries, one per quickSearch type, whatever the number of tiles.
        boolean[] typesSelection = {false, false, false, false, false};
        for (int i = 0; i < tileDataList.size(); i++) {
            SelectableTileAdapter.TileData tileData = tileDataList.get(i);
            if (tileData.isItemSelected) {
                typesSelection[OptionsMapping.indexOfType(tileData.type)] = true;
            }
        }
        return typesSelection;
    }

    private OptionsMapping getCurrentOptionsMapping(boolean[] userSelectionTranslatedToSpreadsheet) {
        return maskToDataMapping.get(convertArrayToLongDecimalValue(userSelectionTranslatedToSpreadsheet));
    }

    /**
     * Converts a list of Boolean values to a primitive array.
     */
    private boolean[] toBooleanArray(List<Boolean> list) {
        boolean[] arr = new boolean[list.size()];

        int i = 0;
        for (Boolean value : list) {
            arr[i++] = value.booleanValue();
        }

        return arr;
    }

    private void updateGridview() {
        // A new adapter over the same list is built after each change; it goes through the grid's
        // setAdapter, which accepts this adapter type, and gets 4 dp converted to pixels.
        tissuesTiler.setAdapter(new SelectableTileAdapter(getContext(), tileDataList, dpToPx(4)));
    }

    private int dpToPx(int dp) {
        // The cast truncates; for example 4 dp at density 1.33 is 5.32, which becomes 5 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }

    // Encodes the mask as decimal digits; position zero is the least significant digit.
    private static long convertArrayToLongDecimalValue(boolean[] list) {
        long result = 0;
        for (int i = 0; i < list.length; i++) {
            // Math.pow returns a double and += casts the sum back to long; the powers up to 10^4
            // used by five-entry masks are exact.
            result += (list[i] ? 1 : 0) * Math.pow(10, i);
        }

        return result;
    }

    /**
     * Disables all but te selected selectable.
     */
    private void disableAllButCurrentSelection() {
        // Selected tiles keep whatever flag they already had.
        for (int i = 0; i < tileDataList.size(); i++) {
            SelectableTileAdapter.TileData tileData = tileDataList.get(i);
            if (!tileData.isItemSelected) {
                tileData.isDisabled = true;
            }
        }
        updateGridview();
    }

    /**
     * Passing false clears the flag and enables the view, but tile isDisabled flags stay as they
     * are until a multiple-selection handler or clearSelectionAndEnableAll rewrites them.
     */
    public void setDisabled(boolean disabled) {
        this.isDisabled = disabled;
        MultipleIconSelector.this.setEnabled(!this.isDisabled);

        if (this.isDisabled) {
            disableAllButCurrentSelection();
        }
    };

    /**
     * IDLE_STATE marks only the empty mask; in conditioned mode the OK and NOT_ADVISED masks are
     * the combinations clicks can reach.
     */
    public enum SelectionResult {
        OK,
        NOT_ADVISED,
        NOT_PERMITTED,
        IDLE_STATE;
    }

    /**
     * Types of selection supported by this component.
     * (If you need a new types, be aware of implications on the algorithm.)
     */
    public enum SelectionPolicy {
        SINGLE_SELECTION,
        MULTIPLE_SELECTION,

        /**
         * Check the
         *  - HashMap<Long, OptionsMapping> maskToDataMapping in the static block of the class
         *  - OptionsMapping data structure
         */
        MULTIPLE_CONDITIONED_SELECTION
    }

    /**
     * One row of the static table: a mask over quickSearch positions, the program name, that
     * name's index in quickSearch, and the result for that combination.
     */
    public static class OptionsMapping {

        /**
         * This order decides which type each mask position stands for, both in the static table
         * and in translateCurrentUserSelectionToOptionsMappings.
         */
        private static List<String> quickSearch =
                        Arrays.asList("COTTON","SYNTHETICS","WOOL","MIXED","DELICATES");

        public static int indexOfType(String type) {
            return quickSearch.indexOf(type);
        }

        public OptionsMapping(int position, int[] mask, String stringOutput, SelectionResult selectionResult) {
            this.spreadSheetIndex = position;
            this.mask = convertToBooleanMask(mask);
            this.stringOutput = stringOutput;
            this.output = quickSearch.indexOf(stringOutput);
            this.selectionResult = selectionResult;
        }

        public int spreadSheetIndex;
        public boolean[] mask;
        public String stringOutput;
        public int output;

        /**
         * Whether mask is advised, just a warning or is not permitted.
         * When no program applies, {@code stringOutput} is empty and {@code output} is -1.
         */
        public SelectionResult selectionResult;

        /**
         * Converts a 0-1 int mask to a boolean mask.
         *
         * @param mask int 0-1 mask
         * @return a boolean translated mask where each value states if that position is active or not.
         */
        public boolean[] convertToBooleanMask(int[] mask) {
            boolean[] newMask = new boolean[mask.length];

            for(int i=0; i < mask.length; i++) {
                // Any nonzero value counts as set, not only 1.
                newMask[i] = mask[i] != 0;
            }

            return newMask;
        }
    }

    public interface OnUserInteractionListener {

        void userInteracted();

    }
}
