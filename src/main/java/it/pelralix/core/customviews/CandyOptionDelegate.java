package it.pelralix.core.customviews;

import java.util.HashMap;

/**
 * Told when an option cell (CellWasherOption, CellDishWasherOption) is tapped: the option's
 * definition and the index the cell was given in init.
 */
public interface CandyOptionDelegate {
    void onSelectedOption(HashMap<String, Object> dictDef, int index);
}
