/*
 * Adds nothing to NautilusActivity; it exists only as a separate activity type.
 */
package it.pelralix.core.dishwasher.hnautilus.ui.activities;

import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusActivity;

public class HNautilusActivity extends NautilusActivity {
}
