/*
 * A BaseAdapter that renders SimpleTileData entries as SelectableTile views for the icon selector
 * grid. It uses the same inflate-and-bind path as SelectableTileAdapter, except that disabled
 * styling is applied regardless of selection. A recycled convertView is returned unchanged.
 */
package com.alvaza.tdlibrary.uiv2.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.models.FiberType;

import java.util.List;

public class SimpleSelectableTileAdapter extends BaseAdapter {

    /**
     * A new entry starts unselected and enabled. Callers change the public flags before handing
     * the list to an adapter, because a bound view is not refreshed from its entry.
     */
    public static class SimpleTileData {
        public String title;
        public int imageResource;
        public FiberType fiberType;
        public int[] programSelectors;
        public boolean isItemSelected;
        public boolean isDisabled;

        public SimpleTileData(String title, int imageResource, FiberType fiberType, int[] programSelectors) {
            this.title = title;
            this.imageResource = imageResource;
            this.fiberType = fiberType;
            this.programSelectors = programSelectors;
            isItemSelected = false;
            isDisabled = false; // tiles are enabled by default
        }
    }

    private Context context;
    /**
     * The list is held by reference, so entries added to or removed from it change getCount.
     */
    private List<SimpleTileData> simpleTileDataSource;
    private int padding;

    public SimpleSelectableTileAdapter(Context context, List<SimpleTileData> simpleTileDataSource, int padding) {
        this.context = context;
        this.simpleTileDataSource = simpleTileDataSource;
        this.padding = padding;
    }

    @Override
    public int getCount() {
        return simpleTileDataSource.size();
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
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rootView;

        if (convertView == null) {
            // The adapter shares its wrapper layout and tile id with SelectableTileAdapter, and
            // inflating with a null parent skips the root's layout_ attributes.
            rootView = layoutInflater.inflate(R.layout.v3_component_selectable_tile_adapter, null);
            SelectableTile tile = (SelectableTile) rootView.findViewById(R.id.tile_conten);
            SimpleTileData data = this.simpleTileDataSource.get(position);

            tile.setTileText(data.title);
            tile.setTileImageResource(data.imageResource);
            tile.setSelectedByUser(data.isItemSelected);
            // setDisabled runs after setSelectedByUser, so a disabled tile shows the faded color
            // even when it is selected. With isDisabled false the call changes nothing.
            tile.setDisabled(data.isDisabled);
            // The padding is the pixel value converted by SimpleMultipleIconSelector and is
            // applied equally on all four sides.
            tile.setPadding(padding, padding, padding, padding);

        } else {
            rootView = convertView;
        }
        return rootView;
    }
}
