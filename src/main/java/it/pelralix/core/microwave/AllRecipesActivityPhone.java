package it.pelralix.core.microwave;

/**
 * Phone form of AllRecipesActivity (picked by Utility.detectPhone). Adds no behaviour of its own.
 */
public class AllRecipesActivityPhone extends AllRecipesActivity {

}
