package it.pelralix.core.microwave;

/**
 * Phone form of TipsActivity. Adds no behaviour of its own and inherits everything from TipsActivity.
 */
public class TipsActivityPhone extends TipsActivity {

}
