/*
 * Landscape activity that inherits all home-screen behaviour from AbWasherHomeActivity unchanged.
 */
package it.pelralix.core.washer.axibianca.ui.activities

class AbWasherHomeLandscapeActivity : AbWasherHomeActivity()
