/*
 * A BaseAdapter that turns a list of TileData entries into SelectableTile views. getView inflates
 * a wrapper layout, finds the tile inside it and copies the title, image, selection and disabled
 * state onto it, then applies uniform padding. When the list passes in a recycled convertView,
 * that view is returned unchanged and keeps the data it was first bound with.
 */
package com.alvaza.tdlibrary.uiv2.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alvaza.tdlibrary.R;

import java.util.List;

public class SelectableTileAdapter extends BaseAdapter {


    private Context context;
    /**
     * The list is held by reference, so getCount follows its current size.
     */
    private List<TileData> tileDataSource;
    private int padding;

    /**
     * padding is applied as raw pixels to all four sides of each tile.
     */
    public SelectableTileAdapter(Context context, List<TileData> tileDataSource,int padding) {
        this.context = context;
        this.tileDataSource = tileDataSource;
        this.padding = padding;
    }

    @Override
    public int getCount() {
        return tileDataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The inflater comes from the adapter's own Context rather than from the parent's.
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View rootView;

        if (convertView == null) {
            // The wrapper is inflated with a null parent, so any layout_ attributes on its root
            // are not resolved against the grid.
            rootView = layoutInflater.inflate(R.layout.v3_component_selectable_tile_adapter, null);
            SelectableTile tile = (SelectableTile) rootView.findViewById(R.id.tile_conten);
            TileData data = this.tileDataSource.get(position);

            tile.setTileText(data.title);
            tile.setTileImageResource(data.imageResource);
            tile.setSelectedByUser(data.isItemSelected);
            // Disabled styling applies only to unselected tiles. A selected tile keeps its
            // indicator color even when isDisabled is true, and an unselected disabled tile has
            // the faded color painted over the one setSelectedByUser just set.
            if(!data.isItemSelected){
                tile.setDisabled(data.isDisabled);
            }
            tile.setPadding(padding, padding, padding, padding);
        } else {

            rootView = convertView;
        }

        return rootView;
    }


    /**
     * A mutable holder whose public fields getView reads directly. imageResource is passed to
     * setImageResource without a -1 check.
     */
    public static class TileData {
        public String type;
        public String title;
        public int[] programSelectors;
        public int imageResource;
        public boolean isItemSelected;
        public boolean isDisabled;

        public TileData(String type, String title, int[] programSelectors, int imageResource, boolean isItemSelected, boolean isDisabled) {
            this.type = type;
            this.title = title;
            this.programSelectors = programSelectors;
            this.imageResource = imageResource;
            this.isItemSelected = isItemSelected;
            this.isDisabled = isDisabled;
        }

        @Override
        public String toString() {
            return String.format("<TileData title: %s, imageResource %d, isItemSelected> %b", title, imageResource, isItemSelected);
        }
    }
}
