package it.pelralix.core.interfaces;

/**
 * Told when the oven favourites have been loaded.
 */
public interface CandyOvenFavInterface {
    void onFavouritesReady();
}
