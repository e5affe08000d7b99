package it.pelralix.core.nfc.models;

/**
 * Type code 8: the card that switches the fridge door counter on.
 */
public class StatsRFCountControllModel extends StatsAbstractModel {

    @Override
    public int getType() {
        return 8;
    }
}
