package it.pelralix.core.interfaces;

/**
 * Told when the favourites have been loaded.
 */
public interface CandyFavManagerInterface {
    void onFavouritesReady();
}
