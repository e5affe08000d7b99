/*
 * A list cell for one washer option, like the dishwasher cell but with an icon: init binds an
 * option map and position, finds the icon, label and image button and shows the name and icon.
 * Taps on the image button go to the delegate with the map and position unless the cell is
 * disabled. Changing the selection restyles the button and swaps the icon between its plain and
 * blue variants.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;

import java.util.HashMap;

public class CellWasherOption extends RelativeLayout implements View.OnClickListener {

    public HashMap<String, Object> dictDef;
    public boolean optionSelected = false;
    int index;
    protected Context ctx;

    private TextView lblTitle;
    protected ImageView icon;


    private ImageButton btnSelection;
    public CandyOptionDelegate delegate;
    private Drawable rectangleOn;
    private Drawable rectangleOff;
    private boolean disabled;

    public CellWasherOption(Context context) {
        super(context);
        ctx = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_washer_option, this);

        rectangleOn = getResources().getDrawable(R.drawable.detail_button_standard_on);
        rectangleOff = getResources().getDrawable(R.drawable.detail_button_standard_off);
    }

    public CellWasherOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_washer_option, this);
    }

    @Override
    public void onClick(View view) {
        if (disabled) return;
        if (delegate != null) {
            delegate.onSelectedOption(dictDef, index);
        }
    }

    /**
     * Call after construction and before setSelected; it finds the child views and draws the icon
     * for the current selection, unselected by default.
     */
    public void init(HashMap<String, Object> aDef, int i) {
        dictDef = aDef;
        index = i;
        wireUI();
        initUI();

    }

    private void wireUI() {
        icon = (ImageView) findViewById(R.id.cell_washer_option_icon);
        lblTitle = (TextView) findViewById(R.id.cell_washer_option_label);
        btnSelection = (ImageButton) findViewById(R.id.cell_washer_option_imagebutton);
        btnSelection.setOnClickListener(this);
    }

    private void initUI() {
        // A missing name key makes toString throw a NullPointerException.
        String title = dictDef.get("name").toString();
        lblTitle.setText(title);
        CandyUIUtility.setFont(lblTitle,ctx);
        setIcon();
    }


    /**
     * The image entry is a name template whose #COLOR# marker becomes _blue when selected and is
     * removed otherwise, so opt#COLOR# loads opt_blue or opt; a missing or empty entry clears the
     * icon.
     */
    private void setIcon(){
        String imagePath =  (String)dictDef.get("image");
        if(imagePath != null && imagePath.length() > 0){

            String blueString = imagePath.replace("#COLOR#","_blue");
            String whiteString = imagePath.replace("#COLOR#","");

            if(optionSelected){
                Drawable image = CandyUIUtility.getDrawableWithString(blueString, ctx, "");
                icon.setImageDrawable(image);
            }else{
                Drawable image = CandyUIUtility.getDrawableWithString(whiteString, ctx, "");
                icon.setImageDrawable(image);
            }
        }else{
            icon.setImageDrawable(null);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Stored first because setIcon reads it to pick the variant.
        optionSelected = selected;

        // Uses the NFC styling helper, unlike the dishwasher cell.
        CandyUIUtility.setCandyButtonActiveNFC(btnSelection, lblTitle, selected, ctx, rectangleOn, rectangleOff);

        setIcon();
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
     * Deselecting also resets the icon to its plain variant; then the cell dims to half opacity
     * and blocks taps.
     */
    public void disable() {
        setSelected(false);
        setAlpha(0.5f);
        disabled = true;
    }

}
