/*
 * Two brands with numeric codes. getStringValue gives "candy" for code 0 and "hoover" for any
 * other code.
 */
package com.alvaza.tdlibrary.models;

public enum Brand{
	CANDY(0),
    HOOVER(1);

	private int mValue;

	Brand(int value) {
        mValue = (byte) value;
	}

	public int getValue() {
		return mValue;
	}

	public String getStringValue() {
        if (mValue == 0)
            return "candy";
        else
            return "hoover";
	}
}
