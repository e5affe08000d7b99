/*
 * Callback that HelperAdapter's button rows call when they are tapped.
 */
package it.pelralix.clickwash.adapters;

public interface IHelperItemButtonDelegate {
    void onButtonClicked();
}
