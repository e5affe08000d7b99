package it.pelralix.core.customviews;

/**
 * Actions of a favourite/program cell, by row position.
 */
public interface CandyFavCellInterface {
    void onDeleteFav(int position);

    void onMakeFav(int position);

    void onSelectFav(int position);
}
