/*
 * Checks when the demo dryer may start a program, which blocking message explains a refusal, and
 * what the start command for the eco program contains. status writes the Wi-Fi, door and StatoTD
 * fields on the shared ApplianceStatus singleton, and the two static checks read them back.
 */
package com.alvaza.tdlibrary.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.uiv2.StartingBlockedActivity.BlockingMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * When the dryer may start a program, why not otherwise, and the start command it is sent (J49).
 */
@RunWith(RobolectricTestRunner.class)
public class DryerStartRulesTest {

    @Before
    public void demoDryer() throws Exception {
        DryerProgramStoreTest.demoCandyDryer();
    }

    /**
     * Each call overwrites all three fields, so every case depends only on the values given here.
     */
    private static void status(String wifi, String door, String statoTD) {
        ApplianceStatus s = ApplianceStatus.instance();
        s.currentStatusParameters_StatoWiFi = wifi;
        s.currentStatusParameters_DoorState = door;
        s.currentStatusParameters_StatoTD = statoTD;
    }

    @Test
    public void aProgramStartsOnlyFromAnIdleRemoteDryerWithTheDoorShut() {
        // Wi-Fi "1", door "1" and StatoTD "1" is the one case allowed to start, and gives
        // BlockingMessage.NONE.
        status("1", "1", "1");
        assertTrue(ApplianceStatus.canDryerStartProgram());
        assertEquals(BlockingMessage.NONE, ApplianceStatus.getBlockingMessageBasedOnStatus());

        status("1", "0", "1");
        assertFalse(ApplianceStatus.canDryerStartProgram());
        assertEquals(BlockingMessage.DOOR_OPEN, ApplianceStatus.getBlockingMessageBasedOnStatus());

        // Only the message is checked for the Wi-Fi case; canDryerStartProgram is not asserted
        // here.
        status("0", "1", "1");
        assertEquals(BlockingMessage.WIFI_OFF, ApplianceStatus.getBlockingMessageBasedOnStatus());

        // StatoTD "2" refuses a start with EXECUTION_MODE, and StatoTD "6" gives
        // APPLIANCE_IN_CHECKUP_MODE.
        status("1", "1", "2");
        assertFalse(ApplianceStatus.canDryerStartProgram());
        assertEquals(BlockingMessage.EXECUTION_MODE, ApplianceStatus.getBlockingMessageBasedOnStatus());

        status("1", "1", "6");
        assertEquals(BlockingMessage.APPLIANCE_IN_CHECKUP_MODE, ApplianceStatus.getBlockingMessageBasedOnStatus());
    }

    @Test
    public void theStartCommandCarriesProgramLevelOptionsAndRecipe() {
        DryerProgram eco = DryerProgram.getProgramFromId("1");

        // The dry level "2" passed here comes back as DryLev in the command.
        Map<String, String> command = eco.paramsStartStandardProgram(true, false, "2");

        assertEquals("1", command.get("Write"));
        assertEquals("1", command.get("PrNm"));
        assertEquals("2", command.get("DryLev"));
        assertEquals("16", command.get("OptMsk"));
        assertEquals("1", command.get("StSt"));
        // The command's recipe id decodes back to program "1" with the STANDARD type, which
        // matches the standard-program call above.
        assertEquals("1", RecipeIdEncodings.dryerProgramFromRecipeId(command.get("RecipeId")).getId());
        assertEquals(DryerProgramUIType.STANDARD, RecipeIdEncodings.programTypeFromRecipeId(command.get("RecipeId")));
    }
}
