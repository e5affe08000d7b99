/*
 * Enumerates the assisted washing modes with fixed integer codes from 0 to 3, convertible in both
 * directions.
 */
package it.pelralix.core.washer.axibianca.ui.activities;

public enum AssistedWashingType {
    wash(0),
    dry(1),
    washAndDry(2),
    washNfc(3);

    private final int value;

    AssistedWashingType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any unknown code, such as 7 or -1, maps to wash, so get(getValue()) returns the same
     * constant for every value.
     */
    public static AssistedWashingType get(int value) {
        switch (value) {
            case 1:
                return dry;
            case 2:
                return washAndDry;
            case 3:
                return washNfc;
            default:
                return wash;
        }
    }
}
