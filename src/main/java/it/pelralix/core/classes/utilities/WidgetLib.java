package it.pelralix.core.classes.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Typed findViewById helpers for activities, dialogs and inflated views.
 */
public class WidgetLib {

    public static TextView getAsTextView(int id, Activity act) {
        return (TextView) act.findViewById(id);
    }

    public static TextView getAsTextView(int id, Dialog dialog) {
        return (TextView) dialog.findViewById(id);
    }

    public static TextView getAsTextView(int id, View root) {
        return root == null ? null : (TextView) root.findViewById(id);
    }

    /** The button with id, with listener set as its click listener when it exists. */
    public static Button getAsButton(int id, Activity act, View.OnClickListener listener) {
        Button b = (Button) act.findViewById(id);
        if (b != null && listener != null) b.setOnClickListener(listener);
        return b;
    }

    public static Button getAsButton(int id, Dialog dialog, View.OnClickListener listener) {
        Button b = (Button) dialog.findViewById(id);
        if (b != null && listener != null) b.setOnClickListener(listener);
        return b;
    }
}
