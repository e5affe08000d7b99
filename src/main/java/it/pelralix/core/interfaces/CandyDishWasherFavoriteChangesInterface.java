package it.pelralix.core.interfaces;

/**
 * Told while the dishwasher favourites are replaced by the synced ones.
 */
public interface CandyDishWasherFavoriteChangesInterface {
    void onFavoritesChangeStarted();

    void onFavoritesChangeComplete();
}
