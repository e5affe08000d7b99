/*
 * A tile view with a text, an image and a background whose fill color shows the tile's state.
 * setup reads colors, text, image and an initial selection flag from XML, then applies the
 * selection. Selecting switches on the brand from the manager singleton and paints either that
 * brand's indicator color or a brand-specific neutral color. setDisabled instead paints a
 * translucent version of a stored color. Both methods recolor the same GradientDrawable, so
 * whichever runs last decides what is shown.
 */
package com.alvaza.tdlibrary.uiv2.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;

public class SelectableTile extends LinearLayout {

    /**
     * setDisabled uses unSelectedColor as the base color that it fades.
     */
    private int unSelectedColor;
    private int selectedColor;
    /**
     * Holds the last value passed to setSelectedByUser, and isSelectedByUser returns it.
     */
    private boolean isSelectedByUser;

    private TextView tileText;
    private ImageView tileImage;
    private RelativeLayout tileBackground;


    public SelectableTile(Context context) {
        super(context);
    }

    public SelectableTile(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public SelectableTile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    public SelectableTile(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }


    private void setup(Context context, AttributeSet attrs) {
        // Inflating with this as the root makes tile_background, tile_text and tile_image children
        // of this tile.
        LayoutInflater.from(context).inflate(R.layout.v3_component_selectable_tile, this);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.DryerSelectableTileTd);
        unSelectedColor = styledAttributes.getColor(R.styleable.DryerSelectableTileTd_replay_td_selectedColor, getResources().getColor(R.color.replay_td_background_grey));
        selectedColor = styledAttributes.getColor(R.styleable.DryerSelectableTileTd_replay_td_unSelectedColor, getResources().getColor(R.color.replay_td_hoover_red));
        isSelectedByUser = styledAttributes.getBoolean(R.styleable.DryerSelectableTileTd_replay_td_isSelectedByUser, false);
        String tileText = styledAttributes.getString(R.styleable.DryerSelectableTileTd_tileText);
        int tileImageResource = styledAttributes.getResourceId(R.styleable.DryerSelectableTileTd_replay_td_tileImage, -1);

        styledAttributes.recycle();

        tileBackground = (RelativeLayout) this.findViewById(R.id.tile_background);


        this.tileText = (TextView) findViewById(R.id.tile_text);

        this.tileImage = (ImageView) findViewById(R.id.tile_image);

        // The argument here is the local String read from the attributes, while the field is
        // reached through this.
        this.tileText.setText(tileText);

        if (tileImageResource != -1) {
            this.tileImage.setImageResource(tileImageResource);
        }

        // The initial selection is applied last because it recolors tileBackground, which must
        // already have been found.
        setSelectedByUser(isSelectedByUser);


    }

    /**
     * Keeps the red, green and blue of color and replaces its alpha with ratio scaled to 0..255
     * and truncated. For 0.2 this gives (int)(0.2f * 255) = 51, about 20% opacity. The input's own
     * alpha is discarded.
     */
    private static int getColorWithAlpha(int color, float ratio) {
        int newColor = 0;
        int alpha = (int) (ratio * 255.0f);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        newColor = Color.argb(alpha, r, g, b);
        return newColor;
    }

    public void setSelectedByUser(boolean selected) {
        this.isSelectedByUser = selected;

        // Both candidate colors are worked out first and one is chosen below. If the brand matches
        // neither case, the unselected color stays TRANSPARENT.
        int mColor = getIndicatorColor();
        int nColor = Color.TRANSPARENT;
        switch (TumbleDryerManager.getInstance().getBrand()) {
            case CANDY:

                nColor = getResources().getColor(R.color.replay_td_background_item_disable_candy);

                break;
            case HOOVER:

                nColor = getResources().getColor(R.color.replay_td_pelralix_text);
                break;
        }

        mColor = this.isSelectedByUser ? mColor : nColor;

        // The cast requires the layout to give tile_background a GradientDrawable background.
        // setColor replaces that drawable's solid fill.
        GradientDrawable backgroundDrawable = (GradientDrawable) tileBackground.getBackground();
        backgroundDrawable.setColor(mColor);


    }

    /**
     * Returns the current brand's accent color. For any brand outside the two cases it returns -1,
     * which as an ARGB int is opaque white.
     */
    public int getIndicatorColor() {
        int color = -1;
        switch (TumbleDryerManager.getInstance().getBrand()) {
            case CANDY:

                color = getResources().getColor(R.color.replay_td_candy_primary);

                break;
            case HOOVER:

                color = getResources().getColor(R.color.replay_td_hoover_red);
                break;
        }
        return color;
    }

    /**
     * Only true has an effect. false returns at once and leaves the current color, so restoring
     * the normal look needs another call such as setSelectedByUser. true fills the background with
     * unSelectedColor at alpha 51 (ratio 0.2).
     */
    public void setDisabled(boolean isDisabled) {
        if (!isDisabled) {
            return;
        }
        GradientDrawable backgroundDrawable = (GradientDrawable) tileBackground.getBackground();
        int newBackgroundColor = getColorWithAlpha(this.unSelectedColor, 0.2f);
        backgroundDrawable.setColor(newBackgroundColor);
    }

    /**
     * There is no null check here, so this needs a tile built through setup, as it is when
     * inflated from the adapters' layout.
     */
    public void setTileText(String message) {
        tileText.setText(message);
    }

    public void setTileImageResource(int resource) {
        tileImage.setImageResource(resource);
    }

    public boolean isSelectedByUser() {
        return isSelectedByUser;
    }
}
