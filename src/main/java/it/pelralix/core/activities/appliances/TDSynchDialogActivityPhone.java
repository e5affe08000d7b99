package it.pelralix.core.activities.appliances;

/**
 * Phone variant (chosen by Utility.detectPhone); the screen is the same.
 */
public class TDSynchDialogActivityPhone extends TDSynchDialogActivity {
}
