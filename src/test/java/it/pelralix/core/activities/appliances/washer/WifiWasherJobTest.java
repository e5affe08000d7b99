package it.pelralix.core.activities.appliances.washer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.p2.P2Launcher;
import standin.lan.LanApplianceStandIn;

/**
 * J13: a user signs in, taps the Wi-Fi washer on home, chooses the wash a la carte (cotton, whites,
 * very dirty) and starts it: the program reaches the washer on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiWasherJobTest {

    private final AppDriver driver = new AppDriver();
    /**
     * Assigned mid-test, so tearDown stops it only when it was created.
     */
    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        driver.stop();
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void aLaCarteStartsTheWashOnTheWasher() throws Exception {
        P2Launcher.inCloud(driver, "washer", "wifi", "",
                P2Appliances.programJson("11", "WA_PROGRAM_COTTON", 1, "selector_position", "3",
                        "default_temperature", "40", "maximum_temperature", "90", "default_spin_speed", "1200",
                        "maximum_spin_speed", "1400", "default_soil_level", "2", "minimum_soil_level", "1",
                        "maximum_soil_level", "3"));
        // Pr starts at 0, so reading 3 at the end can come only from the start command carrying
        // the cotton program's selector position.
        lan = P2Appliances.lan("statusLavatrice", LanApplianceStandIn.WASHER_BOARD, "MachMd", "1", "Pr", "0");
        Activity home = P2Launcher.open(driver, lan, R.string.GEN_WASHER);
        assertTrue(AppDriver.describe(home), home instanceof WSHR_00_ShowSelectedWasherPhone);

        // favourites show the user's list first; "add" swaps it for all the programs
        home.findViewById(R.id.activity_show_selected_appliance_imagebutton_myfavourites).performClick();
        Activity favs = driver.runUntil(a -> a instanceof WSHR_03_MyFavouritesWasher, 30000);
        // The add button and the all-programs list are looked up once and checked on both sides of
        // the tap on add.
        View add = favs.findViewById(R.id.activity_wash_03_favorites_favs_panel_imagebutton_add);
        View allPrograms = favs.findViewById(R.id.activity_wash_03_favorites_allprogs_panel_horizontal_list);
        assertTrue(add.isShown());
        assertFalse(allPrograms.isShown());
        add.performClick();
        // the programs show once loaded (the wait popup goes)
        driver.runUntil(a -> allPrograms.getHeight() > 0, 30000);
        AppDriver.picture(favs, "all programs");
        assertTrue(allPrograms.isShown());
        assertTrue(AppDriver.texts(favs).contains("WA_PROGRAM_COTTON"));
        assertFalse(add.isShown());
        // only the user's favourites in edit mode offer delete, not all the programs
        for (View delete : AppDriver.views(allPrograms, android.widget.ImageButton.class))
            assertFalse(delete.getId() == R.id.cell_program_washer_delete_imagebutton && delete.isShown());
        // The favourites screen is finished directly and the home must come back to the front
        // before a la carte is opened.
        favs.finish();
        driver.runUntil(a -> a == home, 30000);

        home.findViewById(R.id.activity_show_selected_appliance_imagebutton_alacarte).performClick();
        Activity alc = driver.runUntil(a -> a instanceof WSHR_01_ALaCarteWasher, 30000);
        // Chooses cotton, whites and very dirty in turn on the select grid, pressing Next after
        // each choice.
        P2Launcher.choose(driver, alc, R.id.select_grid, R.id.activity_wash_01_alacarte_imagebutton_next,
                R.string.WA_ALC_COTTON, R.string.WD_ALC_WHITE, R.string.WA_ALC_DIRTY_VERY);
        // The select container turns GONE once the last choice has been made and the resulting
        // program is shown.
        driver.runUntil(a -> a == alc && a.findViewById(R.id.select_container).getVisibility() == android.view.View.GONE, 30000);
        AppDriver.picture(alc, "program");
        assertTrue(AppDriver.texts(alc).contains("WA_PROGRAM_COTTON"));
        // the delay's hours and minutes, then back to start now
        alc.findViewById(R.id.activity_washer_01_alacarte_delaybutton).performClick();
        driver.runUntil(a -> a.findViewById(R.id.fragment_delay_stepper_hours) != null, 30000);
        AppDriver.picture(alc, "delay");
        // Back on the delay panel returns to start now; the start button must be shown again
        // before it is tapped.
        alc.findViewById(R.id.fragment_delay_back_imagebutton).performClick();
        driver.runUntil(a -> a.findViewById(R.id.activity_washer_01_alacarte_startbutton).isShown(), 30000);

        alc.findViewById(R.id.activity_washer_01_alacarte_startbutton).performClick();
        // MachMd moves from 1 to 2 on the board once the start command has been handled.
        P2Appliances.await(() -> "2".equals(lan.state().get("MachMd")));
        assertEquals("3", lan.state().get("Pr"));
    }
}
