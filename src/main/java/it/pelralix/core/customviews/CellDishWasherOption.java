/*
 * A list cell for one dishwasher option: it inflates its layout, then init binds an option map and
 * position, finds the label and image button and shows the map's name. A tap on the image button
 * goes to the delegate with the map and position unless the cell is disabled. Selection is kept in
 * optionSelected and styled through CandyUIUtility with the two button drawables.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;

import java.util.HashMap;

public class CellDishWasherOption extends RelativeLayout implements View.OnClickListener {

    public HashMap<String, Object> dictDef;
    public boolean optionSelected = false;
    int index;

    private TextView lblTitle;
    private ImageButton btnSelection;
    public CandyOptionDelegate delegate;
    private Drawable rectangleOn;
    private Drawable rectangleOff;
    private boolean disabled;
    protected Context ctx;

    public CellDishWasherOption(Context context) {
        super(context);
        ctx = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_dishwasher_option, this);

        rectangleOn = getResources().getDrawable(R.drawable.detail_button_standard_on);
        rectangleOff = getResources().getDrawable(R.drawable.detail_button_standard_off);
    }

    public CellDishWasherOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_dishwasher_option, this);
    }

    @Override
    public void onClick(View view) {
        if (disabled) return;
        if (delegate != null) {
            delegate.onSelectedOption(dictDef, index);
        }
    }

    /**
     * Call after construction and before setSelected, since it finds the child views the other
     * methods use; i is the position passed back to the delegate.
     */
    public void init(HashMap<String, Object> aDef, int i) {
        dictDef = aDef;
        index = i;
        wireUI();
        initUI();

    }

    private void wireUI() {
        lblTitle = (TextView) findViewById(R.id.cell_dishwasher_option_label);
        btnSelection = (ImageButton) findViewById(R.id.cell_dishwasher_option_imagebutton);
        btnSelection.setOnClickListener(this);
    }

    private void initUI() {
        // A missing name key makes toString throw a NullPointerException.
        String title = dictDef.get("name").toString();
        lblTitle.setText(title);
        CandyUIUtility.setFont(lblTitle,ctx);
    }

    /**
     * Replaces View.setSelected without calling super, so selection lives in optionSelected and
     * the button styling.
     */
    @Override
    public void setSelected(boolean selected) {
        optionSelected = selected;
        CandyUIUtility.setCandyButtonActive(btnSelection, lblTitle, selected, ctx, rectangleOn, rectangleOff);
    }

    public boolean getSelected() {
        return optionSelected;
    }

    public int getBitmaskValue() {
        // Unboxes the bitmask entry; a missing key or a non-Integer value throws.
        return (Integer)dictDef.get("bitmask");
    }

    public void enable() {
        disabled = false;
        setAlpha(1.0f);
    }

    /**
     * Deselects and dims to half opacity; while disabled, onClick ignores taps, but setSelected
     * still works.
     */
    public void disable() {
        setSelected(false);
        setAlpha(0.5f);
        disabled = true;
    }
}
