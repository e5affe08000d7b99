package it.pelralix.core.nfc.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Root view of the include_graph layout.
 */
public class GraphView extends View {

    public GraphView(Context context) {
        super(context);
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
