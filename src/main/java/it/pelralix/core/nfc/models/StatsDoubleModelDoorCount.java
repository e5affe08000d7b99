package it.pelralix.core.nfc.models;

/**
 * Type code 7: average fridge door openings with its result line and the advice shown under it.
 */
public class StatsDoubleModelDoorCount extends StatsAbstractModel {
    private final int val;
    private final String message;
    private final String hint;

    public StatsDoubleModelDoorCount(int val, String message, String hint) {
        this.val = val;
        this.message = message;
        this.hint = hint;
    }

    public int getVal() {
        return val;
    }

    public String getMessage() {
        return message;
    }

    public String getHint() {
        return hint;
    }

    @Override
    public int getType() {
        return 7;
    }
}
