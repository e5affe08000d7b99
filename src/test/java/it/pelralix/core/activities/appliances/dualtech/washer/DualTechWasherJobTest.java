package it.pelralix.core.activities.appliances.dualtech.washer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.p2.P2Launcher;
import standin.lan.LanApplianceStandIn;

/**
 * J14: a user signs in, taps the dual-tech washer on home, starts a wash a la carte and stops it,
 * then quick-starts that last wash: it reaches the washer on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
public class DualTechWasherJobTest {

    private final AppDriver driver = new AppDriver();
    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        driver.stop();
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void quickStartSendsTheLastProgram() throws Exception {
        P2Launcher.inCloud(driver, "washer", "dual", "dual",
                P2Appliances.programJson("31", "DUAL_WM_WD_PROGRAM_NAME_COTTONS", 1, "selector_position", "6", "default_temperature", "40",
                        "default_spin_speed", "1000", "maximum_spin_speed", "1400"));
        lan = P2Appliances.lan("statusLavatrice", LanApplianceStandIn.WASHER_BOARD, "MachMd", "1");
        Activity washer = P2Launcher.open(driver, lan, R.string.GEN_WASHER);
        assertTrue(AppDriver.describe(washer), washer instanceof WSHR_00_ShowSelectedWasherDualTechPhone);
        // a writable washer: its read-only popup (checkbox and OK) stays hidden
        assertFalse(washer.findViewById(R.id.readony_popup_checkbox).isShown());

        // a new user has no last wash: the first one goes a la carte, then the user stops it
        startALaCarte(washer);
        P2Appliances.await(() -> "2".equals(lan.state().get("MachMd")));
        driver.runUntil(a -> a == washer && a.findViewById(R.id.include_stop_button).isShown(), 30000);
        washer.findViewById(R.id.include_stop_button).findViewById(R.id.stop_imagebutton).performClick();
        driver.runUntil(a -> a == washer && a.findViewById(R.id.quickstart_button).isShown(), 30000);

        AppDriver.picture(washer, "stopped");
        assertTrue(AppDriver.describe(washer), washer.findViewById(R.id.quickstart_button).isShown());
        washer.findViewById(R.id.quickstart_button).findViewById(R.id.imagebutton).performClick();
        Activity quick = driver.runUntil(a -> a instanceof WSHR_02_QuickStartWasherDualTech, 30000);
        assertTrue(AppDriver.describe(quick), quick instanceof WSHR_02_QuickStartWasherDualTech);
        AppDriver.picture(quick, "last");
        quick.findViewById(R.id.start_button).findViewById(R.id.start_imagebutton).performClick();

        P2Appliances.await(() -> "2".equals(lan.state().get("MachMd")));
        List<Map<String, String>> writes = lan.writes();
        assertEquals("6", writes.get(writes.size() - 1).get("PrNm"));
    }

    /** A washer-dryer's program, opened from favourites, shows its settings to change and starts. */
    @Test
    public void aWasherDryerProgramOpensForEditingFromFavourites() throws Exception {
        Activity favs = washerDryerFavourites();
        AppDriver.picture(favs, "programs");
        android.view.ViewGroup list = favs.findViewById(R.id.programs_list);
        list.getChildAt(0).findViewById(R.id.cell_container).performClick();

        // the program's wash and dry settings, with start and delay
        driver.runUntil(a -> a.findViewById(R.id.edit_program_name) != null, 30000);
        // the steam off/on images (loaded by Picasso) are the steam choice's only tap targets
        driver.runUntil(a -> a.findViewById(R.id.washer_steam_on).getWidth() > 0, 5000);
        AppDriver.picture(favs, "edit");
        assertTrue(AppDriver.describe(favs), favs.findViewById(R.id.washer_steam_off).getWidth() > 0);
        for (int id : new int[]{R.id.soil, R.id.spin, R.id.temp, R.id.dry_spinner, R.id.start_imagebutton, R.id.startdelay_imagebutton})
            assertTrue(AppDriver.describe(favs), favs.findViewById(id).isShown());
        favs.findViewById(R.id.start_imagebutton).performClick();
        P2Appliances.await(() -> "2".equals(lan.state().get("MachMd")));
    }

    /**
     * A favourite made on the washer-dryer: its dry step shows each dry choice the program offers, within
     * the grid, and the choice tapped shows its mark beside its word and reaches the recap. Native
     * graphics decode the mark's art as a phone does (Picasso decodes no XML shape).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFavouritesDryStepShowsEachChoiceAndTheOnePicked() throws Exception {
        Activity favs = washerDryerFavourites(P2Appliances.programJson("33", "DUAL_WM_WD_PROGRAM_NAME_MIXED", 2, "selector_position", "7"),
                P2Appliances.programJson("34", "DUAL_WM_WD_PROGRAM_NAME_RAPID_14_MIN", 3, "selector_position", "8"));
        favs.findViewById(R.id.create_new_button).performClick();
        driver.runUntil(a -> a.findViewById(R.id.input_program_name) != null, 30000);
        ((TextView) favs.findViewById(R.id.input_program_name)).setText("Towels");
        favs.findViewById(R.id.next_imagebutton).performClick();
        GridView programs = (GridView) driver.runUntil(a -> a.findViewById(R.id.available_programs_list) != null, 30000).findViewById(R.id.available_programs_list);
        driver.runUntil(a -> programs.getChildCount() > 0, 30000);
        AppDriver.picture(favs, "programs");
        assertEquals(AppDriver.describe(favs), 3, programs.getChildCount());
        P2Launcher.choose(driver, favs, R.id.available_programs_list, R.id.next_imagebutton, R.string.DUAL_WM_WD_PROGRAM_NAME_COTTONS);
        // the parameters' step (spin, temperature, soil, steam), then the dry step
        driver.runUntil(a -> a.findViewById(R.id.switch_steam) != null, 30000);
        favs.findViewById(R.id.next_imagebutton).performClick();
        GridView grid = (GridView) driver.runUntil(a -> a.findViewById(R.id.available_dry_list) != null, 30000).findViewById(R.id.available_dry_list);
        AppDriver.picture(favs, "dry");
        int[] dries = {R.string.WASHER_DRY_TYPE_NONE, R.string.WASHER_DRY_TYPE_EXTRA_DRY, R.string.WASHER_DRY_TYPE_PRONTO_ARMADIO,
                R.string.WASHER_DRY_TYPE_PRONTO_STIRO, R.string.WASHER_DRY_TYPE_COOLDOWN, R.string.WASHER_DRY_TYPE_DRY_120,
                R.string.WASHER_DRY_TYPE_DRY_90, R.string.WASHER_DRY_TYPE_DRY_60, R.string.WASHER_DRY_TYPE_DRY_30};
        assertEquals(AppDriver.describe(favs), dries.length, grid.getChildCount());
        for (int i = 0; i < dries.length; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(favs.getString(dries[i]), ((TextView) cell.findViewById(R.id.text)).getText().toString());
            assertTrue(AppDriver.describe(favs), cell.getHeight() > 0 && cell.getTop() >= 0 && cell.getBottom() <= grid.getHeight());
        }

        String dry60 = favs.getString(R.string.WASHER_DRY_TYPE_DRY_60);
        P2Launcher.tapGridItem(favs, R.id.available_dry_list, dry60);
        ImageView mark = grid.getChildAt(7).findViewById(R.id.selected);
        driver.runUntil(a -> mark.getDrawable() != null && mark.getHeight() > 0, 10000);
        AppDriver.picture(favs, "dry picked");
        View text = grid.getChildAt(7).findViewById(R.id.text);
        assertTrue(AppDriver.describe(favs), mark.isShown() && mark.getDrawable() != null && mark.getHeight() > 0
                && !Rect.intersects(new Rect(mark.getLeft(), mark.getTop(), mark.getRight(), mark.getBottom()),
                        new Rect(text.getLeft(), text.getTop(), text.getRight(), text.getBottom())));
        favs.findViewById(R.id.next_imagebutton).performClick();
        driver.runUntil(a -> a.findViewById(R.id.savebutton) != null, 30000);
        AppDriver.picture(favs, "recap");
        assertTrue(AppDriver.describe(favs), AppDriver.texts(favs).contains(dry60));
    }

    /** Launcher, sign-in, the washer-dryer's card, its favourites (the cloud's cotton, which can dry). */
    private Activity washerDryerFavourites(JSONObject... more) throws Exception {
        JSONObject washerDryer = P2Launcher.inCloud(driver, "washer_dryer", "dual", "dual",
                P2Appliances.programJson("32", "DUAL_WM_WD_PROGRAM_NAME_COTTONS", 1, "selector_position", "6", "default_temperature", "40",
                        "default_spin_speed", "1000", "maximum_spin_speed", "1400", "default_soil_level", "2", "minimum_soil_level", "1",
                        "maximum_soil_level", "3", "dry", "255", "steam", "1"));
        for (JSONObject p : more) washerDryer.getJSONArray("programs").put(p);
        lan = P2Appliances.lan("statusLavatrice", LanApplianceStandIn.WASHER_BOARD, "MachMd", "1");
        Activity home = P2Launcher.open(driver, lan, R.string.GEN_WASHER_DRYER);
        home.findViewById(R.id.fav_button).findViewById(R.id.imagebutton).performClick();
        Activity favs = driver.runUntil(a -> a instanceof WSHR_03_FavouritesWasherDryerDualTech, 30000);
        String cotton = favs.getString(R.string.DUAL_WM_WD_PROGRAM_NAME_COTTONS);
        driver.runUntil(a -> AppDriver.texts(a).contains(cotton), 30000);
        return favs;
    }

    /** The user starts a wash a la carte from the washer's home (cotton, whites, normal soil), as the app keeps it for quick start. */
    private void startALaCarte(Activity washer) throws Exception {
        washer.findViewById(R.id.alacarte_button).findViewById(R.id.imagebutton).performClick();
        Activity alc = driver.runUntil(a -> a instanceof WSHR_01_ALaCarteWasherDualTech, 30000);
        P2Launcher.choose(driver, alc, R.id.grid, R.id.next_imagebutton, R.string.WA_ALC_COTTON, R.string.WD_ALC_WHITE, R.string.WA_ALC_DIRTY_NORMAL);
        // the spin step (cotton's from the data file), then the recap
        driver.runUntil(a -> a.findViewById(R.id.stepper) != null, 30000);
        AppDriver.picture(alc, "spin");
        alc.findViewById(R.id.next_imagebutton).performClick();
        driver.runUntil(a -> a.findViewById(R.id.start_imagebutton) != null, 30000);
        AppDriver.picture(alc, "recap");
        alc.findViewById(R.id.start_imagebutton).performClick();
        driver.runUntil(a -> a == washer, 30000);
    }
}
