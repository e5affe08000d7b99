/*
 * Defines accessory code strings, two fixed groupings of them, a source-retained @StringDef for
 * lint checks, and a small holder for one code.
 */
package it.pelralix.core.vacuumcleaner.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RhapsodyAccessory {

  public final static String AMIN1 = "AMin1";
  public final static String AMIN2 = "AMin2";
  public final static String AMIN3 = "AMin3";
  public final static String AMIN4 = "AMin4";
  public final static String AMIN5 = "AMin5";
  public final static String AMIN6 = "AMin6";
  public final static String AMIN7 = "AMin7";
  public final static String AMIN8 = "AMin8";

  /**
   * The full set, in the order AMIN1 to AMIN8.
   */
  public static final String[] RHAPSODY_ACCESSORIES = {
    AMIN1, AMIN2, AMIN3, AMIN4, AMIN5, AMIN6, AMIN7, AMIN8
  };

  /**
   * A subset that holds only the first two codes.
   */
  public static final String[] RHAPSODY_500_ACCESSORIES = {
    AMIN1, AMIN2
  };

  @Retention(RetentionPolicy.SOURCE)
  @StringDef({AMIN1, AMIN2, AMIN3, AMIN4, AMIN5, AMIN6, AMIN7, AMIN8})
  public @interface RhapsodyAccessoryParam {}

  /**
   * The constructor does not check the value against the defined codes, so any string is accepted.
   */
  public final String accessory;

  public RhapsodyAccessory(String accessory){
    this.accessory = accessory;
  }
}
