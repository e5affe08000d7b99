package it.pelralix.core.nfc.models;

/**
 * Type code 6: fridge compressor duty level (1 good, 2 medium, 3 high) with its result line and
 * the advice shown under it.
 */
public class StatsDoubleModelDuty extends StatsAbstractModel {
    private final int val;
    private final String message;
    private final String hint;

    public StatsDoubleModelDuty(int val, String message, String hint) {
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
        return 6;
    }
}
