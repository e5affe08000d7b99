/*
 * Sorts programs by ascending position; positions 3 and 7 give -4, so the first sorts earlier.
 */
package it.pelralix.core.classes;

import it.pelralix.core.models.programs.CandyProgram;

import java.util.Comparator;

public class PositionComparator implements Comparator<CandyProgram>
{
    @Override
    public int compare(CandyProgram lhs, CandyProgram rhs) {
        int retValue = lhs.position - rhs.position;
        return retValue;
    }
}
