package it.pelralix.core.models;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.models.commands.CandyTumbleDryerCommand;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyTumbleDryerProgram;
import it.pelralix.core.p2.P2Appliances;

/**
 * The dual-tech dryer program read from the cloud's parameters, and the command built from it:
 * a dry program sends its dry level only when it is not the program's default.
 */
@RunWith(RobolectricTestRunner.class)
public class TumbleDryerProgramRulesTest {

    @org.junit.After
    public void tearDown() {
        P2Appliances.reset();
    }

    private CandyTumbleDryerProgram cottonDry() throws Exception {
        // sensor bit (128) in mask1, dry level settable, default dry level 2
        return (CandyTumbleDryerProgram) CandyProgram.instaceWith(P2Appliances.programJson("5", "TD_COTTON", 1,
                "selector_position", "4", "program_type", "0", "mask1", "128", "default_drying_level", "2",
                "set_dry_level", "1", "default_time_level", "0", "max_time_level", "0"), "tumble_dryer", "dual", "dual");
    }

    @Test
    public void aDryProgramSendsOnlyANonDefaultDryLevel() throws Exception {
        CandyTumbleDryerProgram program = cottonDry();
        assertTrue(program.canSetDryLevel());
        assertFalse(program.canSetTimeLevel());

        CandyTumbleDryerCommand atDefault = new CandyTumbleDryerCommand(program);
        atDefault.start = true;
        assertFalse(atDefault.getParameterString().contains("DryLev="));

        CandyTumbleDryerCommand drier = new CandyTumbleDryerCommand(program);
        drier.start = true;
        drier.dryLevel = "3";
        assertTrue(drier.getParameterString().contains("&DryLev=3"));
    }

    @Test
    public void aProgramWithNothingToSetStartsAsItIs() throws Exception {
        CandyTumbleDryerProgram refresh = (CandyTumbleDryerProgram) CandyProgram.instaceWith(P2Appliances.programJson("6",
                "TD_REFRESH", 2, "selector_position", "9", "program_type", "1", "mask1", "0"), "tumble_dryer", "dual", "dual");
        assertTrue(refresh.needsNoParameters());
        assertFalse(cottonDry().needsNoParameters());
    }
}
