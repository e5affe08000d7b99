package it.pelralix.core.models.common;

/**
 * A dishwasher favourite (stored with type "2").
 */
public class CandyDishWasherFavourite extends CandyFavourite {
}
