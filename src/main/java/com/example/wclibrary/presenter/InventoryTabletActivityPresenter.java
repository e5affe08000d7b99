package com.example.wclibrary.presenter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wclibrary.adapter.TabletInventoryAdapter;
import com.example.wclibrary.models.WCBottle;
import com.example.wclibrary.ui.contract.InventoryActivityContract;

import java.util.List;

/**
 * The tablet inventory: the same filters and order as the phone list, shown through the adapter
 * that highlights the bottle whose details are open beside the list.
 */
public class InventoryTabletActivityPresenter extends InventoryActivityPresenter {

    private TabletInventoryAdapter adapter;

    public InventoryTabletActivityPresenter(InventoryActivityContract.View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    protected void attachList(List<WCBottle> bottles) {
        if (adapter == null) {
            adapter = new TabletInventoryAdapter(this, context);
            adapter.bottleList = bottles;
            recyclerView.setAdapter(adapter);
        } else {
            adapter.bottleList = bottles;
            adapter.notifyDataSetChanged();
        }
    }
}
