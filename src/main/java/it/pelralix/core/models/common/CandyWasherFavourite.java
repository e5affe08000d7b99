package it.pelralix.core.models.common;

/**
 * A washer favourite (stored with type "1").
 */
public class CandyWasherFavourite extends CandyFavourite {
}
