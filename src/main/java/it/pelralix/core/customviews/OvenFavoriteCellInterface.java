package it.pelralix.core.customviews;

/**
 * Actions of an oven favourite cell, by row position.
 */
public interface OvenFavoriteCellInterface {
    void OnDeleteFav(int position);

    void OnSelectedFav(int position);
}
