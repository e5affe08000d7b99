package it.pelralix.core.models.programs;

import java.io.Serializable;

/**
 * Program of a Wi-Fi fridge (its functions are sent as plain commands; the program carries only
 * the shared fields).
 */
public class CandyFridgeProgram extends CandyProgram implements Serializable {
}
