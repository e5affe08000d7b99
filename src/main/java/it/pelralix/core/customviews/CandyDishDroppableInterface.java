package it.pelralix.core.customviews;

import it.pelralix.core.models.common.CandyDroppableItem;

/**
 * Told how a drag onto a CandyDishDroppableView ended.
 */
public interface CandyDishDroppableInterface {
    void onItemDropped();

    void onItemNotDroppable(CandyDroppableItem item);
}
