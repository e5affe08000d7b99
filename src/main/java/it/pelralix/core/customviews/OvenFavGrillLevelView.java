/*
 * A grill-level cell made of a text label and an image button. init stores the level text, the
 * owning activity and the index. It picks the square drawables based on whether the activity is
 * the favourites screen, then finds the child views and sets the label. A click forwards the index
 * to onSelectGrilLevel on whichever of the four oven activity types the delegate is; any other
 * activity is ignored. setLevelSelected swaps the drawable and label colour, using the phone
 * drawables once initForPhone has set the phone flag. init or initForPhone must run before
 * setLevelSelected, because imgButton and lblTitle are only found in wireUI.
 */
package it.pelralix.core.customviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.oven.OVEN_02_QuickStartOven;
import it.pelralix.core.activities.appliances.oven.OVEN_02_QuickStartOvenPhone;
import it.pelralix.core.activities.appliances.oven.OVEN_03_FavoritesOven;
import it.pelralix.core.activities.appliances.oven.OVEN_03_FavoritesOvenPhone;
import it.pelralix.core.classes.utilities.CandyUIUtility;

public class OvenFavGrillLevelView extends RelativeLayout implements View.OnClickListener {

    private TextView lblTitle;
    private ImageButton imgButton;
    private Activity delegate;
    private int index;
    private String level;
    private boolean phone;

    private Drawable unselectedButtonPhone = null;
    private Drawable selectedButtonPhone = null;

    private Drawable unselectedButton = null;
    private Drawable selectedButton = null;
    protected Context ctx;

    public OvenFavGrillLevelView(Context context) {
        super(context);

        if(context instanceof Activity)
            this.ctx = context.getApplicationContext();
        else
            this.ctx = context;

        LayoutInflater layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.oven_fav_grillevel_cell, this);
    }

    public OvenFavGrillLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(context instanceof Activity)
            this.ctx = context.getApplicationContext();
        else
            this.ctx = context;

        LayoutInflater layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.oven_fav_grillevel_cell, this);

        // The attribute constructor preloads the favourites drawables, but init replaces them on
        // every call.
        unselectedButton = getResources().getDrawable(R.drawable.oven_program_square_on);
        selectedButton = getResources().getDrawable(R.drawable.oven_program_square_off);
    }

    @Override
    public void onClick(View v) {
        if(delegate != null) {
            //calling selection on level
            if (delegate instanceof OVEN_03_FavoritesOven) {
                // Inside the favourites branch the phone type is tested first, so a delegate
                // matching both types gets the phone handler.
                if (delegate instanceof OVEN_03_FavoritesOvenPhone ) {
                    ((OVEN_03_FavoritesOvenPhone)delegate).onSelectGrilLevel(this.index);
                }
                else {
                    if (delegate instanceof OVEN_03_FavoritesOven) {
                        ((OVEN_03_FavoritesOven)delegate).onSelectGrilLevel(this.index);
                    }
                }
            }
            else if(delegate instanceof OVEN_02_QuickStartOven || delegate instanceof OVEN_02_QuickStartOvenPhone) {
                // The quick-start branch uses the same order: the phone type first, then the
                // tablet type.
                if(delegate instanceof OVEN_02_QuickStartOvenPhone)
                    ((OVEN_02_QuickStartOvenPhone) delegate).onSelectGrilLevel(this.index);
                else
                    ((OVEN_02_QuickStartOven) delegate).onSelectGrilLevel(this.index);
            }
        }
    }

    public void init(String level, Activity delegate, int index) {
        this.level = level;
        this.delegate = delegate;
        this.index = index;

        // The fields named selected hold the *_off drawables and the unselected fields hold *_on;
        // setLevelSelected pairs them accordingly.
        if (isFav(delegate)) {
            unselectedButton = getResources().getDrawable(R.drawable.oven_program_square_on);
            selectedButton = getResources().getDrawable(R.drawable.oven_program_square_off);
        }
        else {
            unselectedButton = getResources().getDrawable(R.drawable.oven_square_on);
            selectedButton = getResources().getDrawable(R.drawable.oven_square_off);
        }

        // The phone drawables are the same on every screen; only the label colour rules in
        // setLevelSelected differ by screen.
        unselectedButtonPhone = getResources().getDrawable(R.drawable.oven_square_off);
        selectedButtonPhone = getResources().getDrawable(R.drawable.oven_square_on);



        wireUI();
        initUI();
    }

    private boolean isFav(Activity delegate) {
        if (delegate instanceof OVEN_03_FavoritesOven)
            return true;

        return false;
    }

    /**
     * phone is set before init and is never reset, so a view set up for phone keeps using the
     * phone drawables.
     */
    public void initForPhone(String level, Activity delegate, int index) {
        this.phone = true;
        init(level, delegate, index);
    }

    private void wireUI() {
        imgButton = (ImageButton) findViewById(R.id.selection_button);
        imgButton.setOnClickListener(this);

        lblTitle = (TextView) findViewById(R.id.level_text);


    }

    private void initUI() {
        lblTitle.setText(level);
        CandyUIUtility.setFont(lblTitle, this.ctx);
    }

    public void setLevelSelected(boolean selected) {
        boolean isFav = isFav(delegate);
        // On phone a selected level shows oven_square_on. The label turns blue when selected on
        // the favourites screen, and blue when not selected on other screens.
        if (this.phone) {
            imgButton.setImageDrawable(selected ? selectedButtonPhone : unselectedButtonPhone);

            if (isFav) {
                lblTitle.setTextColor(selected ? getResources().getColor(R.color.candy_blue) : getResources().getColor(R.color.pelralix_normalcolor));
            } else {
                lblTitle.setTextColor(!selected ? getResources().getColor(R.color.candy_blue) : getResources().getColor(R.color.pelralix_normalcolor));
            }

        }
        else {
            // On tablet a selected level shows the *_on drawable on both screens. The label uses
            // the normal colour when selected on favourites, and blue when selected elsewhere.
            if (isFav) {
                imgButton.setImageDrawable(selected ? unselectedButton : selectedButton);
                lblTitle.setTextColor(selected ? getResources().getColor(R.color.pelralix_normalcolor) : getResources().getColor(R.color.candy_blue));
            } else {
                imgButton.setImageDrawable(selected ? unselectedButton : selectedButton);
                lblTitle.setTextColor(!selected ? getResources().getColor(R.color.pelralix_normalcolor) : getResources().getColor(R.color.candy_blue));
            }
        }
    }
}
