package it.pelralix.core.microwave;

/**
 * Phone form of CookingActivity. Adds no behaviour of its own and inherits everything from CookingActivity.
 */
public class CookingActivityPhone extends CookingActivity {

}
