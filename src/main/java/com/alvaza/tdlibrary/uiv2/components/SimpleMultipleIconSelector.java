/*
 * A compound view that shows a title, a message box and a grid of icon tiles. setup reads the
 * column count, both texts and the tile padding from XML and configures the grid. setOrUpdateData
 * then builds a new SimpleSelectableTileAdapter for each list passed, handing it the padding
 * already converted to pixels. Item clicks go to a listener registered on the grid.
 */
package com.alvaza.tdlibrary.uiv2.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvaza.tdlibrary.R;

import java.util.List;

public class SimpleMultipleIconSelector extends LinearLayout {

    private ImageTextExpandableHeightGridView itemsGridView;
    private FontTextView messageBox;
    /**
     * Holds a pixel value, since setup stores the result of dpToPx here.
     */
    private int tilesPaddingDp;
    private TextView topTitleView;

    /**
     * Skips setup, so the grid, message box and title view stay null and the setters other than
     * setOnItemClickListener cannot be used.
     */
    public SimpleMultipleIconSelector(Context context) {
        super(context);
    }

    public SimpleMultipleIconSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public SimpleMultipleIconSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    public SimpleMultipleIconSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.v3_component_multiple_icon_selector, this);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.DryerSimpleMultipleIconSelectorTd);
        // When the attributes are absent the defaults are 2 columns and 4 dp of tile padding.
        int columns = styledAttributes.getInt(R.styleable.DryerSimpleMultipleIconSelectorTd_replay_td_simpleIconColumns, 2);
        String topTitle = styledAttributes.getString(R.styleable.DryerSimpleMultipleIconSelectorTd_simpleTopTitle);
        String messageBoxText = styledAttributes.getString(R.styleable.DryerSimpleMultipleIconSelectorTd_replay_td_simpleMessageBoxText);
        // The padding attribute is read as a plain integer in dp and converted once, so 4 dp on a
        // display with density 2.0 becomes 8 px.
        tilesPaddingDp = dpToPx(styledAttributes.getInt(R.styleable.DryerSimpleMultipleIconSelectorTd_replay_td_simpleTilesPadding, 4));
        styledAttributes.recycle();

        this.itemsGridView = (ImageTextExpandableHeightGridView) this.findViewById(R.id.tissues_tiler);
        this.itemsGridView.setNumColumns(columns);
        this.itemsGridView.setExpanded(true);

        this.messageBox = (FontTextView) this.findViewById(R.id.message_box);
        this.messageBox.setText(messageBoxText);

        this.topTitleView = (TextView) this.findViewById(R.id.top_title);
        this.topTitleView.setText(topTitle);
    }

    private int dpToPx(int dpValue) {
        // applyDimension multiplies the value by the display density and the cast truncates the
        // result. For example, 3 dp at density 1.5 gives 4.5, stored as 4 px.
        return  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,  getResources().getDisplayMetrics());
    }

    /**
     * Each call installs a new adapter over the given list, so the grid redraws from that list
     * instead of updating the previous adapter.
     */
    public void setOrUpdateData(List<SimpleSelectableTileAdapter.SimpleTileData> source) {
        this.itemsGridView.setAdapter(new SimpleSelectableTileAdapter(this.getContext(), source , tilesPaddingDp));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // itemsGridView is null only when the Context-only constructor skipped setup, and in that
        // case the listener is dropped.
        if (this.itemsGridView != null) {
            this.itemsGridView.setOnItemClickListener(listener);
        }
    }



    /**
     * true shows the message box and false hides it with GONE, so it also takes no space.
     */
    public void setMessageBoxVisibility(boolean isHidden) {
        this.messageBox.setVisibility(isHidden ? View.VISIBLE : View.GONE);
    }

    public void setSimpleMessageBoxText(String text) {
        this.messageBox.setText(text);
    }

    public void setSimpleTopTitle(String text) {
        this.topTitleView.setText(text);
    }

}
