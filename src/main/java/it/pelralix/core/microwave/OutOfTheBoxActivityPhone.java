package it.pelralix.core.microwave;

/**
 * Phone form of OutOfTheBoxActivity (picked by Utility.detectPhone). Adds no behaviour of its own.
 */
public class OutOfTheBoxActivityPhone extends OutOfTheBoxActivity {

}
