package it.pelralix.core.washer.axibianca.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of a chat bot grid menu item (chatbot_grid_menu_item): its icon above its label.
 */
public class AbGridViewItem extends LinearLayout {

    public AbGridViewItem(Context context) {
        this(context, null);
    }

    public AbGridViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
