/*
 * Steps through a fixed list of string values with a cursor index. next and prev only read the
 * neighbouring values. increase and decrease actually move the cursor, and all four stop at the
 * ends.
 */
package it.pelralix.core.washer.axibianca.model;

public class ProgramSettingParameter {

    private String mUnitMeasure;
    private String mLabel;
    private int mIndex;
    private String[] mValues;
    private boolean mSmaller;

    public ProgramSettingParameter(String[] values, String defaultValue) {
            this.mValues = values;

            // The loop does not stop at the first match, so when values repeat, the last
            // case-insensitive match wins. If nothing matches, the index stays 0.
            for (int i=0; i<mValues.length; i++) {
                if (defaultValue.equalsIgnoreCase(mValues[i])) {
                    mIndex = i;
                }
            }
    }

    public String getValue() {
        return mValues[mIndex];
    }

    public String next() {
        // At the last value this returns that same value again; for {"30","40","60"} at index 2 it
        // returns "60".
        if (mIndex + 1 <= mValues.length - 1) {
            return mValues[mIndex + 1];
        } else {
            return mValues[mValues.length - 1];
        }
    }

    public String prev() {
        if (mIndex - 1 >= 0) {
            return mValues[mIndex - 1];
        } else {
            return mValues[0];
        }
    }

    public void increase() {
        if (mIndex + 1 <= mValues.length - 1) {
            this.mIndex++;
        }
    }

    public void decrease() {
        if (mIndex - 1 >= 0) {
            this.mIndex--;
        }
    }

    public String getUnitMeasure() {
        return mUnitMeasure;
    }

    public void setUnitMeasure(String unitMeasure) {
        this.mUnitMeasure = unitMeasure;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public int getIndex() {
        return mIndex;
    }

    public String[] getValues() {
        return mValues;
    }

    /**
     * Unlike increase and decrease, this has no range check, and an out-of-range index makes
     * getValue throw.
     */
    public void setIndex(int index) {
        this.mIndex = index;
    }


    public boolean isSmaller() {
        return mSmaller;
    }

    public void setSmaller(boolean smaller) {
        this.mSmaller = smaller;
    }
}
