/*
 * Static helpers that look up a view by id inside a container and cast it. If the id is absent,
 * findViewById returns null, and methods that then call a method on the result throw
 * NullPointerException.
 */
package it.pelralix.core.nfc.classes;

import android.view.View;
import android.widget.TextView;

import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

/**
 * library for UI interactions
 */
public class UILib {


    public static TextView getTex(int id, View container) {
        return (TextView) container.findViewById(id);
    }

    /**
     * Returns the view so the caller can keep using it after attaching the listener.
     */
    public static View setOnClickListener(int id, View container, View.OnClickListener listener) {
        final View v = container.findViewById(id);
        v.setOnClickListener(listener);
        return v;
    }

    /**
     * Finds the button and initialises it with its logo, text and delegate in one step.
     */
    public static CandyButtonWithIcon getButtonWithIcon(int id, View container, int idLogo, String txt,
                                                        CandyButtonWithIcon.CandyButtonDelegate delegate) {
        final CandyButtonWithIcon wd = (CandyButtonWithIcon) container.findViewById(id);
        wd.init(idLogo, txt, delegate);
        return wd;
    }

    public static CandyButtonWithIcon getButtonWithIcon(int id, View container) {
        final CandyButtonWithIcon wd = (CandyButtonWithIcon) container.findViewById(id);
        return wd;
    }
}
