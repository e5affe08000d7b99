package it.pelralix.core.microwave;

/**
 * Phone form of MWFilterActivity (picked by Utility.detectPhone). Adds no behaviour of its own.
 */
public class MWFilterActivityPhone extends MWFilterActivity {

}
