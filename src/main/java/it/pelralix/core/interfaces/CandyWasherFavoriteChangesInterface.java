package it.pelralix.core.interfaces;

/**
 * Told while the washer favourites are replaced by the synced ones.
 */
public interface CandyWasherFavoriteChangesInterface {
    void onFavoritesChangeStarted();

    void onFavoritesChangeComplete();
}
