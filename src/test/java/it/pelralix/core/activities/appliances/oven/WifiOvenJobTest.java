package it.pelralix.core.activities.appliances.oven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.managers.CandyS3Manager;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.p2.P2Launcher;
import standin.lan.LanApplianceStandIn;
import standin.s3.S3StandIn;

/**
 * J17: a user signs in and taps the old Wi-Fi oven on home; its camera shows the picture the oven
 * put in the object storage; a la carte picks food, recipe and quantity from the oven choices data
 * file and starts the suggested cooking on the oven on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiOvenJobTest {

    /**
     * JUnit makes a new instance of the class for each test method, so this driver and the storage
     * below are never shared between tests.
     */
    private final AppDriver driver = new AppDriver();
    /**
     * Assigned only when a test builds its LAN board, which is why tearDown checks it for null
     * before stopping it.
     */
    private LanApplianceStandIn lan;
    private final S3StandIn storage = new S3StandIn();

    @After
    public void tearDown() {
        storage.stop();
        // Removes the property the first test sets, so later tests in the same JVM do not see this
        // run's storage address.
        System.clearProperty("aws.base.url");
        driver.stop();
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void aLaCarteRecipeStartsOnTheOven() throws Exception {
        // the oven (a camera oven) put its last picture in the object storage
        System.setProperty("aws.base.url", storage.start());
        // Clears the static instance field so the storage manager is made afresh after the base
        // URL property has been set above.
        ReflectionHelpers.setStaticField(CandyS3Manager.class, "instance", null);
        // A 64 x 48 JPEG with a filled rectangle gives the camera a real image to decode; its
        // width of 64 is checked once the camera shows it.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        picture.getGraphics().fillRect(8, 8, 48, 32);
        ImageIO.write(picture, "jpg", jpeg);
        // The key joins the jff prefix and the launcher's MAC; the camera screen is expected to
        // fetch exactly this key from this bucket.
        storage.put("simplyfi-jff", "jff-" + P2Launcher.MAC + ".jpg", jpeg.toByteArray());
        // One program, natural convection at selector 1, for the jff oven the launcher puts in the
        // cloud.
        P2Launcher.inCloud(driver, "oven", "wifi", "jff",
                P2Appliances.programJson("41", "OV_PROG_NATURAL_CONVECTION", 1, "selector_position", "1"));
        // The board starts idle (StartStop 0) with DoorLock 1, which is what the locked label
        // checked below is expected to come from.
        lan = P2Appliances.lan("statusForno", LanApplianceStandIn.COPY_BOARD, "StatoWiFi", "1", "StartStop", "0", "DoorLock", "1");
        Activity oven = P2Launcher.open(driver, lan, R.string.GEN_OVEN);
        assertTrue(AppDriver.describe(oven), oven instanceof OVEN_00_ShowSelectedOvenPhone);
        // an idle oven shows its menu, and no stop, read-only popup or error count; its label says its door is locked
        String locked = oven.getString(R.string.GEN_OVEN) + " - " + oven.getString(R.string.OV_DOOR_LOCKED);
        // Waits for the a la carte button and the label together, because the home screen fills in
        // only after the board's status arrives.
        driver.runUntil(a -> a == oven && a.findViewById(R.id.activity_show_selected_appliance_imagebutton_alacarte).isShown() && AppDriver.texts(a).contains(locked), 30000);
        AppDriver.picture(oven, "idle");
        for (int id : new int[]{R.id.activity_oven_00_active_imagebutton_stop, R.id.oven_readonly_popup_close_button, R.id.appliance_status_error_count_button}) {
            assertFalse(AppDriver.describe(oven), oven.findViewById(id).isShown());
        }
        assertTrue(AppDriver.describe(oven), AppDriver.texts(oven).contains(locked));
        oven.findViewById(R.id.webcam_button).performClick();
        Activity camera = driver.runUntil(a -> a instanceof JFFCamViewerActivity, 30000);
        ImageView image = camera.findViewById(R.id.image_placeholder);
        // The picture is fetched and decoded in the background, so the drawable is polled until it
        // is set.
        P2Appliances.await(() -> image.getDrawable() != null);
        AppDriver.picture(camera, "camera");
        assertEquals(64, image.getDrawable().getIntrinsicWidth());
        camera.findViewById(R.id.button_close).performClick();
        // Closing the camera must land on the same oven activity instance, not a new one.
        driver.runUntil(a -> a == oven, 30000);
        oven.findViewById(R.id.activity_show_selected_appliance_imagebutton_alacarte).performClick();
        Activity alc = driver.runUntil(a -> a instanceof OVEN_01_ALaCarteOvenPhone, 30000);
        assertTrue(AppDriver.describe(alc), alc instanceof OVEN_01_ALaCarteOvenPhone);

        GridView foods = alc.findViewById(R.id.activity_oven_01_alacarte_step1_foodcontainer);
        // The food grid is filled asynchronously from the choices data file; the buttons checked
        // next are read only after it has children.
        driver.runUntil(a -> foods.getChildCount() > 0, 30000);
        AppDriver.picture(alc, "foods");
        // step 1 shows the foods alone: next once a food is chosen, start and delay only at the end
        for (int id : new int[]{R.id.activity_oven_01_alacarte_imagebutton_next, R.id.activity_oven_01_alacarte_imagebutton_start, R.id.activity_oven_01_alacarte_imagebutton_delayed}) {
            assertFalse(AppDriver.describe(alc), alc.findViewById(id).isShown());
        }
        // Tapping the first food's selection icon is what makes Next available for step 1.
        foods.getChildAt(0).findViewById(R.id.selection_icon).performClick();
        alc.findViewById(R.id.activity_oven_01_alacarte_imagebutton_next).performClick();
        ListView recipes = alc.findViewById(R.id.oven_alc_step2_recipes);
        // The recipe list gets its adapter only after the food step, so the wait checks both that
        // an adapter exists and that it has rows.
        P2Appliances.await(() -> recipes.getAdapter() != null && recipes.getAdapter().getCount() > 0);
        AppDriver.picture(alc, "recipes");
        // Clicks row 0 without a row view, which is enough for the list's item click listener to
        // choose the first recipe.
        recipes.performItemClick(null, 0, 0);
        alc.findViewById(R.id.activity_oven_01_alacarte_imagebutton_next).performClick();
        LinearLayout quantities = alc.findViewById(R.id.oven_alc_quantity_container);
        P2Appliances.await(() -> quantities.getChildCount() > 0);
        AppDriver.picture(alc, "quantities");
        quantities.getChildAt(0).findViewById(R.id.selection_qt).performClick();
        alc.findViewById(R.id.activity_oven_01_alacarte_imagebutton_next).performClick();
        TextView suggestion = alc.findViewById(R.id.activity_oven_01_alacarte_step3_recipe_text);
        // The suggestion text is empty until the chosen food, recipe and quantity have been
        // resolved.
        P2Appliances.await(() -> suggestion.length() > 0);
        AppDriver.picture(alc, "suggestion");
        alc.findViewById(R.id.activity_oven_01_alacarte_imagebutton_start).performClick();

        // the recipe's first (only) step: natural convection at 200 degrees, as the data file says
        P2Appliances.await(() -> "1".equals(lan.state().get("StartStop")));
        // TempSet carries tenths of a degree: the data file's 200 degrees arrive as 2000.
        assertEquals("ALC_1", lan.state().get("RecipeId"));
        assertEquals("2000", lan.state().get("TempSet"));
    }

    /**
     * J17 quick start: every program of the oven shows in the grid and can be tapped; two programs
     * that are not the first, each at a temperature the user picks on the thermometer, reach the
     * board with their selector and temperature, the second with its delayed start.
     */
    @Test
    public void quickStartSendsEachProgramAtTheChosenTemperature() throws Exception {
        // All six programs share one temperature range and default, so only the grid position
        // tells them apart.
        JSONObject[] programs = sixPrograms();
        P2Launcher.inCloud(driver, "oven", "wifi", "jff", programs);
        lan = P2Appliances.lan("statusForno", LanApplianceStandIn.COPY_BOARD, "StatoWiFi", "1", "StartStop", "0");
        Activity oven = P2Launcher.open(driver, lan, R.string.GEN_OVEN);
        // Grid positions 2 and 4, neither of them the first program; run 0 starts at once and run
        // 1 with a delay.
        int[] chosen = {2, 4};
        for (int run = 0; run < chosen.length; run++) {
            // Counts the board writes before this run, so the wait below sees only the write this
            // run makes.
            int writes = lan.writes().size();
            driver.runUntil(a -> a == oven && a.findViewById(R.id.activity_show_selected_appliance_imagebutton_quickstart).isShown(), 30000);
            AppDriver.tap(oven.findViewById(R.id.activity_show_selected_appliance_imagebutton_quickstart));
            Activity quick = driver.runUntil(a -> a instanceof OVEN_02_QuickStartOvenPhone, 30000);
            GridView grid = quick.findViewById(R.id.activity_oven_02_quickstart_grid);
            // Waiting for exactly six cells means the grid has laid out every program before its
            // cells are checked.
            driver.runUntil(a -> grid.getChildCount() == programs.length, 10000);
            AppDriver.picture(quick, "programs");
            // each program's cell lies within the grid
            assertEquals(programs.length, grid.getChildCount());
            // A cell whose bottom passes the grid's height would be cut off, so every program must
            // fit without scrolling.
            for (int i = 0; i < grid.getChildCount(); i++) assertTrue(grid.getChildAt(i).getBottom() <= grid.getHeight());
            AppDriver.tap(grid.getChildAt(chosen[run]).findViewById(R.id.cell_oven_prog_button));
            AppDriver.tap(quick.findViewById(R.id.activity_oven_02_quickstart_nextbutton));
            // a finger a third of the way down the thermometer: hotter than the default
            it.pelralix.core.customviews.CandyThermometerView therm = quick.findViewById(R.id.activity_oven_02_quickstart_therm);
            // Taps a third of the way down from the top of the thermometer; the test expects this
            // to give a temperature above the default of 180.
            AppDriver.tap(therm, therm.getHeight() / 3f);
            // The chosen value is read from the view's private temp field, because the test then
            // checks that the same number is drawn.
            int temperature = ReflectionHelpers.getField(therm, "temp");
            assertTrue("chosen " + temperature, temperature > 180);
            AppDriver.picture(quick, "temperature");
            showsTemperature(therm, temperature);
            AppDriver.tap(quick.findViewById(R.id.activity_oven_02_quickstart_nextbutton));
            AppDriver.picture(quick, "review");
            // The review step's thermometer must draw the same temperature that was chosen on step
            // 2.
            showsTemperature(quick.findViewById(R.id.activity_oven_quickstart_step3_review_therm), temperature);
            if (run == 0) {
                AppDriver.tap(quick.findViewById(R.id.activity_oven_01_quickstart_imagebutton_start));
            } else {
                AppDriver.tap(quick.findViewById(R.id.activity_oven_01_quickstart_imagebutton_delay));
                driver.runUntil(a -> a.findViewById(R.id.fragment_delay_stepper_hours) != null, 10000);
                android.view.View hours = quick.findViewById(R.id.fragment_delay_stepper_hours);
                // A tap a quarter of the way down the hours stepper; the test expects it to give a
                // delay greater than zero, checked as DelayStart below.
                AppDriver.tap(hours, hours.getHeight() / 4f);
                AppDriver.picture(quick, "delay");
                AppDriver.tap(quick.findViewById(R.id.fragment_delay_start_imagebutton));
            }
            P2Appliances.await(() -> lan.writes().size() > writes);
            // The last write is the start command; earlier entries belong to previous runs or to
            // status exchanges.
            java.util.Map<String, String> sent = lan.writes().get(lan.writes().size() - 1);
            // Grid position plus one is the program's selector: position 2 gives S3 and position 4
            // gives S5.
            assertEquals("S" + (chosen[run] + 1), sent.get("Selettore"));
            // Tenths of a degree, for example 200 chosen is sent as 2000.
            assertEquals("" + temperature * 10, sent.get("TempSet"));
            assertEquals("1", sent.get("StartStop"));
            if (run == 1) assertTrue(sent.toString(), Integer.parseInt(sent.get("DelayStart")) > 0);
            // the user stops the cooking from the oven's home before the next
            driver.runUntil(a -> a == oven && a.findViewById(R.id.activity_oven_00_active_imagebutton_stop).isShown(), 30000);
            AppDriver.picture(oven, "cooking");
            AppDriver.tap(oven.findViewById(R.id.activity_oven_00_active_imagebutton_stop));
            // Waiting for StartStop 0 leaves the oven idle, so the next run finds the quick start
            // button on its home again.
            P2Appliances.await(() -> "0".equals(lan.state().get("StartStop")));
        }
    }

    /**
     * J17 favourites: a favourite of two stages, each a program that is not the first with its own
     * temperature and time, made by taps (a blank name keeps Next hidden), saved, listed, and its
     * start reaches the board with its first stage.
     */
    @Test
    public void aFavouriteOfTwoStagesIsMadeListedAndStarted() throws Exception {
        JSONObject[] programs = sixPrograms();
        P2Launcher.inCloud(driver, "oven", "wifi", "jff", programs);
        lan = P2Appliances.lan("statusForno", LanApplianceStandIn.COPY_BOARD, "StatoWiFi", "1", "StartStop", "0");
        Activity oven = P2Launcher.open(driver, lan, R.string.GEN_OVEN);
        driver.runUntil(a -> a == oven && a.findViewById(R.id.activity_show_selected_appliance_imagebutton_myfavourites).isShown(), 30000);
        AppDriver.tap(oven.findViewById(R.id.activity_show_selected_appliance_imagebutton_myfavourites));
        Activity favs = driver.runUntil(a -> a instanceof OVEN_03_FavoritesOvenPhone, 30000);
        // the screen waits for its favourites to load
        driver.runUntil(a -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 10000);
        AppDriver.picture(favs, "list");
        // With nothing chosen yet, Next stays hidden.
        assertFalse(favs.findViewById(R.id.activity_oven_03_myfavorites_nextbutton).isShown());
        // the phone opens on the add control and list it handles, none of the tablet's above them
        for (int id : new int[]{R.id.activity_oven_03_favorites_favs_panel_button_addfav, R.id.activity_oven_03_favorites_favs_panel_imagebutton_add, R.id.activity_oven_03_favorites_imagebutton_back}) {
            assertFalse(AppDriver.describe(favs), favs.findViewById(id).isShown());
        }
        android.view.View add = favs.findViewById(R.id.activity_oven_02_favorites_favs_panel_addprog);
        int[] at = new int[2];
        add.getLocationInWindow(at);
        // The add control's top in the window plus its height must not pass the bottom of the
        // decor view, so the whole control is on screen.
        assertTrue("add at " + at[1], at[1] + add.getHeight() <= favs.getWindow().getDecorView().getHeight());
        AppDriver.tap(favs.findViewById(R.id.activity_oven_02_favorites_favs_panel_addprog));
        android.widget.EditText name = favs.findViewById(R.id.activity_oven_03_fav_input_favname);
        // A name made only of spaces counts as blank and must keep Next hidden; a real name such
        // as Roast then shows it.
        name.setText("   ");
        assertFalse(favs.findViewById(R.id.activity_oven_03_myfavorites_nextbutton).isShown());
        name.setText("Roast");
        AppDriver.tap(favs.findViewById(R.id.activity_oven_03_myfavorites_nextbutton));
        // Two stages, at grid positions 2 and 4; their selectors are 3 and 5.
        int[] stages = {2, 4};
        for (int stage = 0; stage < stages.length; stage++) {
            GridView grid = favs.findViewById(R.id.activity_oven_fav_step3_grid);
            driver.runUntil(a -> grid.getChildCount() == programs.length, 10000);
            AppDriver.picture(favs, "program");
            for (int i = 0; i < grid.getChildCount(); i++) assertTrue(grid.getChildAt(i).getBottom() <= grid.getHeight());
            AppDriver.tap(grid.getChildAt(stages[stage]).findViewById(R.id.cell_oven_prog_button));
            AppDriver.tap(favs.findViewById(R.id.activity_oven_03_myfavorites_nextbutton));
            it.pelralix.core.customviews.CandyThermometerView therm = favs.findViewById(R.id.activity_oven_fav_step4_therm);
            // Divides the height by stage plus 3, so stage 0 taps at a third and stage 1 at a
            // quarter, giving each stage its own temperature.
            AppDriver.tap(therm, therm.getHeight() / (stage + 3f));
            AppDriver.picture(favs, "temperature");
            showsTemperature(therm, ReflectionHelpers.getField(therm, "temp"));
            AppDriver.tap(favs.findViewById(R.id.activity_oven_03_myfavorites_nextbutton));
            android.view.View hours = favs.findViewById(R.id.activity_oven_fav_step5_step_hr);
            AppDriver.tap(hours, hours.getHeight() / 4f);
            AppDriver.picture(favs, "time");
            AppDriver.tap(favs.findViewById(R.id.activity_oven_03_myfavorites_nextbutton));
            AppDriver.picture(favs, "stage");
            // Step 6 is tapped after every stage; the add stage on step 7 is then tapped only
            // after the first, and after the second the loop ends and Finish is used.
            AppDriver.tap(favs.findViewById(R.id.activity_oven_fav_step6_imagebutton_addstage));
            AppDriver.picture(favs, "stages");
            if (stage == 0) AppDriver.tap(favs.findViewById(R.id.activity_oven_fav_step7_imagebutton_addstage));
        }
        // Finish saves the two-stage favourite; the list is then read from a fresh screen so the
        // check does not depend on the open one's memory.
        AppDriver.tap(favs.findViewById(R.id.activity_oven_fav_step7_imagebutton_finish));
        // back on the oven's home, the favourites opened again list it
        AppDriver.tap(favs.findViewById(R.id.activity_nrlm_03_myfavorites_imagebutton_back));
        driver.runUntil(a -> a == oven && a.findViewById(R.id.activity_show_selected_appliance_imagebutton_myfavourites).isShown(), 30000);
        AppDriver.tap(oven.findViewById(R.id.activity_show_selected_appliance_imagebutton_myfavourites));
        // a != favs requires a new favourites activity, which has to load the saved list again.
        Activity reopened = driver.runUntil(a -> a instanceof OVEN_03_FavoritesOvenPhone && a != favs, 30000);
        driver.runUntil(a -> AppDriver.texts(reopened).contains("Roast"), 10000);
        AppDriver.picture(reopened, "listed");
        assertTrue(AppDriver.texts(reopened).toString(), AppDriver.texts(reopened).contains("Roast"));
        int writes = lan.writes().size();
        // Taps the first visible select button among the favourite cells; Roast is expected to be
        // the only favourite.
        AppDriver.tap(AppDriver.views(reopened, android.widget.ImageButton.class).stream()
                .filter(b -> b.getId() == R.id.cell_fav_oven_select_imagebutton && b.isShown()).findFirst().get());
        // Starting a favourite asks for confirmation, answered with the button labelled GEN_START.
        AppDriver.pressDialogButton(reopened.getString(R.string.GEN_START));
        P2Appliances.await(() -> lan.writes().size() > writes);
        java.util.Map<String, String> sent = lan.writes().get(lan.writes().size() - 1);
        // The first stage's program was at grid position 2, so the board receives selector S3.
        assertEquals("S3", sent.get("Selettore"));
        assertEquals("1", sent.get("StartStop"));
    }

    /** The thermometer draws the temperature, its number, within its own width, where a person sees it. */
    private static void showsTemperature(android.view.View therm, int temperature) {
        // NaN marks "never drawn": every comparison with NaN is false, so the assertion below
        // fails if the text was not found.
        float[] x = {Float.NaN};
        // Draws the view into a canvas whose String drawText records the x of the text equal to
        // the temperature followed by a degree sign, for example 200° for 200; this overload does
        // not call super, so it draws nothing itself.
        therm.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(therm.getWidth(), therm.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float at, float y, android.graphics.Paint paint) {
                if (text.equals(temperature + "\u00b0")) x[0] = at;
            }
        });
        // The recorded x must lie from 0 up to but not including the view's width, so the number
        // starts inside the thermometer.
        assertTrue(temperature + " drawn at x " + x[0] + " in " + therm.getWidth() + " px", x[0] >= 0 && x[0] < therm.getWidth());
    }

    /** Six programs of the oven, at selectors 1-6, each from 50 to 250 degrees with 180 by default. */
    private static JSONObject[] sixPrograms() throws Exception {
        JSONObject[] programs = new JSONObject[6];
        for (int i = 0; i < programs.length; i++) {
            // For index i the id is "4" followed by i, so 0 gives 40 and 5 gives 45; names run
            // from OV_PROG_1 and selectors from 1 to 6.
            programs[i] = P2Appliances.programJson("4" + i, "OV_PROG_" + (i + 1), i + 1, "selector_position", "" + (i + 1),
                    "temperature_range", "50-250", "default_temperature", "180");
        }
        return programs;
    }
}
