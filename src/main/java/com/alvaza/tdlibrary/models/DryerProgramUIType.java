package com.alvaza.tdlibrary.models;

/**
 * How a program is offered on screen. The value is the first digit of an encoded recipe id
 * (see RecipeIdEncodings), so it must stay in step with that table.
 */
public enum DryerProgramUIType {
    STANDARD(1),
    TIMED(2),
    EXTRA(3);

    private final int value;

    DryerProgramUIType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
