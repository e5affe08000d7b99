package it.pelralix.core.interfaces;

/**
 * Told while the oven favourites are replaced by the synced ones.
 */
public interface CandyOvenFavoriteChangesInterface {
    void onFavoritesChangeStarted();

    void onFavoritesChangeComplete();
}
