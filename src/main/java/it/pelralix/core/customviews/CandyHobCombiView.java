/*
 * Hob view that takes all its behaviour from CandyHobSingleView and only keeps its construction
 * context in ctx.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.util.AttributeSet;

public class CandyHobCombiView extends CandyHobSingleView {
    Context ctx ;
    public CandyHobCombiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
    }
}
