/*
 * Callback asking the implementer to restart its navigation flow.
 */
package it.pelralix.clickwash.ui.interfaces;

public interface INavigationDelegate {

    void onRestartNavigation();

}
