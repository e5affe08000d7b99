package it.pelralix.core.microwave;

/**
 * Filter screen opened from the recipes of the wizard brands (non-Candy); it filters the same way as MWFilterActivity.
 */
public class MWFilterActivityWizard extends MWFilterActivity {

}
