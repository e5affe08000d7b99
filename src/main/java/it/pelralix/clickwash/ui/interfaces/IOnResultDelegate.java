/*
 * Delivers a result string with four corner points (tl, tr, bl, br), or an error string.
 */
package it.pelralix.clickwash.ui.interfaces;

import android.graphics.Point;

public interface IOnResultDelegate {

    void onResultAvailable(String s, Point tl, Point tr, Point bl, Point br);

    void onErrorHappened(String err);

}
