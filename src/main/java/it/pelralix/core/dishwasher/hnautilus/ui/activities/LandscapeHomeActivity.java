/*
 * Takes all its behaviour from HNautilusWasherHomeActivity and exists as a separately declared
 * activity.
 */
package it.pelralix.core.dishwasher.hnautilus.ui.activities;

public class LandscapeHomeActivity extends HNautilusWasherHomeActivity {
}
