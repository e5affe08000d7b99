package it.pelralix.core.nfc.models;

/**
 * A statistics card. getType() is the view type the stats adapters pick the card layout with.
 */
public abstract class StatsAbstractModel {

    public abstract int getType();
}
