package it.pelralix.core.dishwasher.nautilus.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * Options of a dishwasher program: an option's rule index is the position of its highest bit,
 * and a visual option reads and writes its selection through the option it wraps.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramOptionTest {

    private static ProgramOption option(int bitmask) {
        HashMap<String, Object> definition = new HashMap<>();
        definition.put("bitmask", bitmask);
        return new ProgramOption("OPTION", definition);
    }

    @Test
    public void ruleIndexIsTheHighestBitOfTheBitmask() {
        assertEquals(0, option(1).getIndex());
        assertEquals(3, option(8).getIndex());
        assertEquals(3, option(12).getIndex());
        assertEquals(7, option(0x80).getIndex());
    }

    @Test
    public void visualOptionFollowsTheWrappedOption() {
        ProgramOption wrapped = option(4);
        VisualProgramOption visual = new VisualProgramOption(wrapped);

        visual.setSelected(true);
        visual.setEnabled(false);

        assertTrue(wrapped.isSelected());
        assertFalse(wrapped.isSelectable());
        assertEquals(Integer.valueOf(4), visual.getBitmaskValue());
        assertEquals(Integer.valueOf(2), visual.getIndex());
    }
}
