/*
 * Lets a component ask its host to hide or show the close button.
 */
package it.pelralix.clickwash.ui.interfaces;

public interface IManageCloseButtonDelegate {

    void hideCloseButton();
    void showCloseButton();

}
