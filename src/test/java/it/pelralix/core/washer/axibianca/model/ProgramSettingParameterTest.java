/*
 * Checks that a setting picker opens on the program's value, that prev and next name the values
 * around it, and that stepping up or down stops at either end of the allowed list instead of
 * wrapping.
 */
package it.pelralix.core.washer.axibianca.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The picker of a program setting (spin, temperature, soil...) starts on the program's value and
 * steps inside the list of allowed values.
 */
public class ProgramSettingParameterTest {

    @Test
    public void startsOnTheDefaultValueAndStaysInsideTheValues() {
        ProgramSettingParameter spin = new ProgramSettingParameter(new String[]{"400", "800", "1200"}, "800");
        assertEquals("800", spin.getValue());
        // For 800 in the middle of the list, prev is expected to give 400 and next 1200.
        assertEquals("400", spin.prev());
        assertEquals("1200", spin.next());

        // From 800 the first step reaches 1200 and the second would pass the end, so it is
        // expected to hold there, and next then names 1200 itself rather than wrapping to 400.
        spin.increase();
        spin.increase();
        assertEquals("1200", spin.getValue());
        assertEquals("1200", spin.next());

        // From 1200 the second step down reaches 400; the third step and prev are expected to stay
        // on it.
        spin.decrease();
        spin.decrease();
        spin.decrease();
        assertEquals("400", spin.getValue());
        assertEquals("400", spin.prev());
    }

    @Test
    public void unknownDefaultStartsOnTheFirstValue() {
        // "medium" differs from "Medium" only in case and is expected to match it, while "90",
        // absent from the list, falls back to the first value, "20".
        ProgramSettingParameter soil = new ProgramSettingParameter(new String[]{"Low", "Medium", "High"}, "medium");
        assertEquals("Medium", soil.getValue());
        ProgramSettingParameter temperature = new ProgramSettingParameter(new String[]{"20", "40"}, "90");
        assertEquals("20", temperature.getValue());
    }
}
