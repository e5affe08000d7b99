package it.pelralix.core.microwave;

/**
 * Phone form of MWFilterActivityWizard. Adds no behaviour of its own.
 */
public class MWFilterActivityWizardPhone extends MWFilterActivityWizard {

}
