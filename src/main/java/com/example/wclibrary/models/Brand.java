package com.example.wclibrary.models;

/**
 * Brand to color the theme of the library as Candy or Hoover
 */
public enum Brand {
    CANDY(0),
    HOOVER(1);

    private int mValue;

    Brand(int val) {
        // The byte cast leaves 0 and 1 unchanged.
        mValue = (byte)val;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Any value other than 0 maps to "hoover".
     */
    public String getStringValue() {
        if (mValue==0) {
            return "candy";
        }
        return "hoover";
    }
}
