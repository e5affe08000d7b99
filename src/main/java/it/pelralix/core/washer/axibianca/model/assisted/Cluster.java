package it.pelralix.core.washer.axibianca.model.assisted;

/**
 * A kind of garment of the wash assistant. The washer reads the same cluster records as the
 * dishwasher's assistant, so it is that class under the washer's name.
 */
public class Cluster extends it.pelralix.core.dishwasher.nautilus.model.assisted.Cluster {
}
