package it.pelralix.core.microwave;

/**
 * Phone form of RecipeActivityWizard. Adds no behaviour of its own and inherits everything from RecipeActivityWizard.
 */
public class RecipeActivityWizardPhone extends RecipeActivityWizard {

}
