/*
 * Callback for a request to open the flash mode dialog fragment.
 */
package it.pelralix.clickwash.ui.interfaces;

public interface IDialogFragmentDelegate {

    void onOpenFlashModeDialogFragment();

}
