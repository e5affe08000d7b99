/*
 * Lists the stored bottles in a RecyclerView and reacts to the row taps and the screen's buttons.
 * Each filter or sort event stores its choice in zone, wineType or sortOption and then calls
 * refreshList. refreshList reloads the stored list, builds a new filtered and sorted copy through
 * filteredBottles and hands it to attachList. attachList creates the adapter on its first call and
 * afterwards only swaps its list, so a subclass that overrides it keeps the same flow with another
 * adapter.
 */
package com.example.wclibrary.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wclibrary.adapter.InventoryAdapter;
import com.example.wclibrary.adapter.InventoryAdapterListner;
import com.example.wclibrary.manager.PreferenceManager;
import com.example.wclibrary.models.WCBottle;
import com.example.wclibrary.models.WCBottleType;
import com.example.wclibrary.ui.AddWineBottleActivity;
import com.example.wclibrary.ui.contract.InventoryActivityContract;
import com.example.wclibrary.utils.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fills the inventory list with the stored bottles, filtered by zone (0 is every zone) and wine
 * type (null is every type) and ordered by "name", "wineType" or "year" (null keeps the stored
 * order). The empty state shows only when no bottle is stored at all.
 */
public class InventoryActivityPresenter implements InventoryActivityContract.Presenter, InventoryAdapterListner {

    protected final InventoryActivityContract.View view;
    protected final Context context;
    protected final RecyclerView recyclerView;
    private InventoryAdapter adapter;

    /**
     * These defaults mean no filter and no sorting, so the first list shows every stored bottle in
     * stored order.
     */
    private int zone = 0;
    private WCBottleType wineType = null;
    private String sortOption = null;

    public InventoryActivityPresenter(InventoryActivityContract.View view, Context context, RecyclerView recyclerView) {
        this.view = view;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * Sets a LinearLayoutManager only if the view has none, and unlike refreshList it does not
     * switch between the list and the empty state.
     */
    public void initRecyclerView() {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        attachList(filteredBottles(PreferenceManager.loadList()));
    }

    public void refreshList() {
        List<WCBottle> stored = PreferenceManager.loadList();
        attachList(filteredBottles(stored));
        // The choice is made on the unfiltered list, so a filter that matches nothing shows an
        // empty list rather than the empty state.
        if (stored.isEmpty()) {
            view.onBottleListHidden();
        } else {
            view.onEmptyStateHidden();
        }
    }

    /**
     * The view keeps one adapter. Later calls replace its list, and notifyDataSetChanged redraws
     * every row.
     */
    protected void attachList(List<WCBottle> bottles) {
        if (adapter == null) {
            adapter = new InventoryAdapter(this, context);
            adapter.bottleList = bottles;
            recyclerView.setAdapter(adapter);
        } else {
            adapter.bottleList = bottles;
            adapter.notifyDataSetChanged();
        }
    }

    List<WCBottle> filteredBottles(List<WCBottle> stored) {
        List<WCBottle> bottles = new ArrayList<>();
        for (WCBottle bottle : stored) {
            // With zone 2, a bottle in zone 1 is skipped and one in zone 2 is kept. With zone 0
            // this test skips nothing.
            if (zone != 0 && bottle.zone != zone) {
                continue;
            }
            if (wineType != null && bottle.typeId != wineType) {
                continue;
            }
            bottles.add(bottle);
        }
        Comparator<WCBottle> comparator = null;
        if ("name".equals(sortOption)) {
            // String.valueOf turns a null name into the text null, so such a bottle sorts as that
            // word, ignoring case.
            comparator = (a, b) -> String.valueOf(a.name).compareToIgnoreCase(String.valueOf(b.name));
        } else if ("wineType".equals(sortOption)) {
            // A bottle without a type counts as -1, so it comes before every type whose id is 0 or
            // more.
            comparator = (a, b) -> Integer.compare(a.typeId == null ? -1 : a.typeId.getId(), b.typeId == null ? -1 : b.typeId.getId());
        } else if ("year".equals(sortOption)) {
            comparator = (a, b) -> Long.compare(a.year, b.year);
        }
        if (comparator != null) {
            // Collections.sort is stable, so bottles with equal keys keep their stored order.
            Collections.sort(bottles, comparator);
        }
        return bottles;
    }

    @Override
    public void onAddButtonPressed() {
        // The helper adds FLAG_ACTIVITY_NEW_TASK, so the start works with whatever kind of Context
        // was passed in.
        Utilities.safeStartNewActivity(context, AddWineBottleActivity.class);
    }

    @Override
    public void onCancelButtonPressed() {
        view.cancelPressedView();
    }

    @Override
    public void sort(String option) {
        sortOption = option;
        refreshList();
    }

    @Override
    public void onWineTypeSelected(WCBottleType newType) {
        wineType = newType;
        refreshList();
    }

    @Override
    public void onFilterIconPressed() {
        view.showFilterView();
    }

    @Override
    public void onZoneSelected(int zone) {
        this.zone = zone;
        refreshList();
    }

    @Override
    public void onInventoryClicked(WCBottle item) {
        view.openInventoryDetails(item.id);
    }

    /**
     * The settings icon opens the bottle in the add screen for editing.
     */
    @Override
    public void onSettingIconClicked(WCBottle bottle, int position) {
        Bundle bundle = new Bundle();
        // Only the id is passed, under the key bottle, not the bottle object.
        bundle.putInt("bottle", bottle.id);
        Utilities.safeStartNewActivityWithBundle(context, AddWineBottleActivity.class, bundle);
    }
}
