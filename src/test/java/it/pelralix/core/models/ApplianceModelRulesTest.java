package it.pelralix.core.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyTumbleDryerCommand;
import it.pelralix.core.models.commands.CandyWasherCommand;
import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.models.common.CandyWasherFavourite;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyTumbleDryerProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.persistence.Persistence;

/**
 * Rules of the appliance model that the old Wi-Fi screens rest on: a command the washer never
 * answers reaches the screens as a failure with a response object; a favourite made from a
 * program is stored with the program's position and so listed; the dual-tech dryer's command
 * sends only what differs from the program's defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplianceModelRulesTest {

    @After
    public void tearDown() {
        P2Appliances.reset();
    }

    @Test
    public void anUnreachableWasherReportsAFailureWithAResponse() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // nothing listens on port 9 of this machine
        CandyWasher washer = (CandyWasher) P2Appliances.enrolled(app, "washer", "wifi", "", "127.0.0.1:9",
                P2Appliances.programJson("11", "WA_PROGRAM_COTTON", 1, "selector_position", "3"));
        AtomicReference<JSONObject> failed = new AtomicReference<>();
        washer.registerCommandsExecutionDelegate(new CandyApplianceCommandsExecutionInterface() {
            @Override
            public void onCommandSendSuccessful(JSONObject response, CandyCommand command) {
            }

            @Override
            public void onCommandSendFailure(Throwable exception, JSONObject response, CandyCommand command) {
                failed.set(response);
            }
        });
        CandyWasherCommand start = new CandyWasherCommand((CandyWasherProgram) washer.programs.get(0));
        start.start = true;
        washer.enqueueCommand(start);

        P2Appliances.await(() -> failed.get() != null);
        assertNotNull(failed.get());
    }

    @Test
    public void aFavouriteMadeFromAProgramIsListed() {
        Application app = ApplicationProvider.getApplicationContext();
        Persistence.dbInstance = null; // the database of this test's app, not one an earlier test left open
        CandyWasherProgram cotton = new CandyWasherProgram();
        cotton.name = "WA_PROGRAM_COTTON";
        cotton.position = 4;
        cotton.selectorPosition = 7;

        // as the a la carte screen makes it: no position of its own
        CandyWasherFavourite fav = new CandyWasherFavourite();
        fav.setProgram(cotton);
        fav.setProgramSelector(cotton.selectorPosition);
        fav.setName(cotton.name);
        fav.type = "1";
        fav.setStrParameters("{}");
        fav.setApplianceId("washer-1");
        Persistence.addFavourite(fav, app);

        List<CandyFavourite> listed = Persistence.getFavourites(app, "1", "washer-1", null);
        assertEquals(1, listed.size());
        assertEquals(4, listed.get(0).getPosition());
        assertEquals(7, listed.get(0).getProgSelector());
    }

    private CandyTumbleDryerProgram dryerProgram(String name, String... nameValue) throws Exception {
        return (CandyTumbleDryerProgram) CandyProgram.instaceWith(P2Appliances.programJson("5", name, 1, nameValue),
                "tumble_dryer", "dual", "dual");
    }

    @Test
    public void aDryProgramSendsOnlyANonDefaultDryLevel() throws Exception {
        // sensor bit (128) in mask1, dry level settable, default dry level 2
        CandyTumbleDryerProgram cotton = dryerProgram("TD_COTTON", "selector_position", "4", "program_type", "0", "mask1", "128",
                "default_drying_level", "2", "set_dry_level", "1", "default_time_level", "0", "max_time_level", "0");
        assertTrue(cotton.canSetDryLevel());
        assertFalse(cotton.canSetTimeLevel());
        assertFalse(cotton.needsNoParameters());

        CandyTumbleDryerCommand atDefault = new CandyTumbleDryerCommand(cotton);
        atDefault.start = true;
        assertFalse(atDefault.getParameterString().contains("DryLev="));

        CandyTumbleDryerCommand drier = new CandyTumbleDryerCommand(cotton);
        drier.start = true;
        drier.dryLevel = "3";
        assertTrue(drier.getParameterString().contains("&DryLev=3"));

        // a program with nothing to set starts as it is
        assertTrue(dryerProgram("TD_REFRESH", "selector_position", "9", "program_type", "1", "mask1", "0").needsNoParameters());
    }
}
