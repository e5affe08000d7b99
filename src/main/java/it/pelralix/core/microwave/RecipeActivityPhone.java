package it.pelralix.core.microwave;

/**
 * Phone form of RecipeActivity (picked by Utility.detectPhone). Adds no behaviour of its own and inherits everything from RecipeActivity.
 */
public class RecipeActivityPhone extends RecipeActivity {

}
