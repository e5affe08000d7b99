/*
 * Progress callbacks for start, completion and intermediate percentage as a float.
 */
package it.pelralix.clickwash.ui.interfaces;

public interface IProgressListener {

    void onProgressStart();

    void onProgressComplete();

    void onProgressPercentage(float percentage);

}
