/*
 * Pairs the inventory view, which hides the list or empty state, opens details by list position
 * and shows or hides the filter, with a presenter for add, cancel, sort, type, zone and filter
 * actions.
 */
package com.example.wclibrary.ui.contract;

import com.example.wclibrary.models.WCBottleType;

public interface InventoryActivityContract {

    interface View {
        void onBottleListHidden();
        void openInventoryDetails(int position);
        void showFilterView();
        void cancelPressedView();
        void hideFilter();
        void onEmptyStateHidden();
    }

    interface Presenter {
        void onAddButtonPressed();
        void onCancelButtonPressed();
        void sort(String option);
        void onWineTypeSelected(WCBottleType newType);
        void onFilterIconPressed();
        void onZoneSelected(int zone);
    }
}
