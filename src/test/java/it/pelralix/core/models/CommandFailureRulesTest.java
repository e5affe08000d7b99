package it.pelralix.core.models;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyWasherCommand;
import it.pelralix.core.p2.P2Appliances;

/**
 * A command the washer on the LAN never answers reaches the screens as a failure, always with a
 * response object (an empty one when the transport gave none).
 */
@RunWith(RobolectricTestRunner.class)
public class CommandFailureRulesTest {

    @org.junit.After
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
        CandyWasherCommand start = new CandyWasherCommand((it.pelralix.core.models.programs.CandyWasherProgram) washer.programs.get(0));
        start.start = true;
        washer.enqueueCommand(start);

        P2Appliances.await(() -> failed.get() != null);
        assertNotNull(failed.get());
    }
}
