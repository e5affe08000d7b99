package it.pelralix.core.p7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.hob.power.PowerManagementActivity;
import it.pelralix.core.hob.program.JollyFunctionActivity;
import it.pelralix.core.hob.recipesteps.HobCookingStepsActivity;
import it.pelralix.core.oven.ui.activities.OvenProgramListActivity;
import it.pelralix.core.oven.ui.activities.OvenStatisticsActivity;
import it.pelralix.core.microwave.CookingActivityPhone;
import it.pelralix.core.microwave.MicrowaveActivityPhone;
import it.pelralix.core.microwave.OutOfTheBoxActivityPhone;
import it.pelralix.core.microwave.RecipeActivityPhone;
import it.pelralix.core.microwave.RecipeActivityWizardPhone;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.shared.ui.dialogs.SheetDialogFragment;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyCooktop;
import it.pelralix.core.models.appliances.HobJollyFunction;
import standin.content.ContentServer;
import standin.lan.LanApplianceStandIn;

/** J42-J45: the oven, its recipes and tips, the hob and the microwave, opened from home. */
@RunWith(RobolectricTestRunner.class)
public class CookingJobsTest {

    @After
    public void tearDown() {
        P7Home.stop();
    }

    /** J42: the program picked in the list of the new oven's home (from the cloud's programs) and started (start, then proceed) reaches the oven. */
    @Test
    public void ovenProgramPickedAndStartedFromHomeReachesTheOven() throws Exception {
        CandyAppliance oven = P7Home.enrolled("oven", "wifi", "EL01", P2Appliances.programJson("p1", "OVEN_STATIC", 1,
                "program_number", "1", "default_temperature", "18", "temperature_range", "50-250"),
                P2Appliances.programJson("p2", "OVEN_FAN", 2, "program_number", "2", "default_temperature", "18", "temperature_range", "50-250"));
        LanApplianceStandIn board = P7Home.onLan(oven, "statusForno", null);
        it.pelralix.core.oven.ui.activities.HomeActivity home =
                P7Home.open("oven", oven, it.pelralix.core.oven.ui.activities.HomeActivity.class);
        AppDriver.picture(home, "home");
        // the assistant's shortcuts: each with its picture and title, above the message bar
        home.findViewById(R.id.shortcut_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.picture(home, "shortcuts");
        android.view.ViewGroup grid = home.findViewById(R.id.shortcut_recycle);
        assertTrue("every shortcut shows whole", grid.getChildCount() > 2 && grid.getChildAt(grid.getChildCount() - 1).getBottom() <= grid.getHeight());
        home.findViewById(R.id.shortcut_button).performClick();
        home.findViewById(R.id.standard_program_name).performClick();
        Intent asked = shadowOf(home).peekNextStartedActivityForResult().intent;
        OvenProgramListActivity programs = P7Home.next(home, OvenProgramListActivity.class);
        AppDriver.picture(programs, "programs");
        android.widget.ListView rows = programs.findViewById(R.id.oven_listview);
        int fan = java.util.stream.IntStream.range(0, rows.getChildCount())
                .filter(i -> "OVEN_FAN".contentEquals(((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.programme_name)).getText())).findFirst().getAsInt();
        rows.performItemClick(rows.getChildAt(fan), fan, fan);
        shadowOf(home).receiveResult(asked, shadowOf(programs).getResultCode(), shadowOf(programs).getResultIntent());
        AppDriver.picture(home, "picked");
        home.findViewById(R.id.start_button).performClick();
        AppDriver.picture(home, "start");
        ShadowDialog.getLatestDialog().findViewById(R.id.action).performClick();
        P7Home.await(() -> board.writes().stream().anyMatch(w -> w.containsKey("StartStop")));
        Map<String, String> start = board.writes().stream().filter(w -> w.containsKey("StartStop")).findFirst().get();
        assertEquals("1", start.get("StartStop"));
        assertEquals("P2", start.get("Program"));
        // once the oven reports it cooking (read at the app's polling interval), the home says so in words
        P7Home.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return "Cooking".contentEquals(((android.widget.TextView) home.findViewById(R.id.title_progress_bar)).getText());
        });
        AppDriver.picture(home, "cooking");
    }

    /** J43: the recipes button of the oven's home lists the recipes the recipes server finds for this oven. */
    @Test
    public void ovenRecipesOpenFromOvenHome() throws Exception {
        ContentServer content = P7Home.content();
        CandyAppliance oven = P7Home.enrolled("oven", "wifi", "EL01", P2Appliances.programJson("p1", "OVEN_STATIC", 1,
                "program_number", "1", "default_temperature", "18", "temperature_range", "50-250"));
        it.pelralix.core.oven.ui.activities.HomeActivity home =
                P7Home.open("oven", oven, it.pelralix.core.oven.ui.activities.HomeActivity.class);
        home.findViewById(R.id.recipe_button).performClick();
        it.pelralix.core.oven.ui.activities.recipes.RecipeActivity recipes =
                P7Home.next(home, it.pelralix.core.oven.ui.activities.recipes.RecipeActivity.class);
        P7Home.await(() -> AppDriver.texts(recipes).contains("Apple cake"));
        AppDriver.picture(recipes, "recipes");
        assertTrue(content.requests.contains("api/v1/recipes"));
        // the filter lists the served tags under their sections' names (loaded since the oven's home opened; the filter
        // reads them once), the last section below the first ones, and its button counts the recipes
        P7Home.await(() -> it.pelralix.core.oven.ui.activities.recipes.api.RecipeAPIClient.getInstance().getCachedTags() != null);
        recipes.findViewById(R.id.filter_button).performClick();
        it.pelralix.core.oven.ui.activities.recipes.FilterActivity filter =
                P7Home.next(recipes, it.pelralix.core.oven.ui.activities.recipes.FilterActivity.class);
        P7Home.await(() -> AppDriver.texts(filter).containsAll(java.util.Arrays.asList("Course", "Season", "Starters")));
        AppDriver.picture(filter, "filter");
        // a picked tag's tile stands out from the others
        View starters = filterTile(filter, "Starters");
        ((View) starters.getParent()).performClick();
        P7Home.await(() -> filterTile(filter, "Starters").isSelected());
        AppDriver.picture(filter, "filter-picked");
        assertNotEquals(tileColour(filterTile(filter, "Main courses")), tileColour(filterTile(filter, "Starters")));
        RecyclerView sections = filter.findViewById(R.id.recycler_view);
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        P7Home.await(() -> AppDriver.texts(filter).contains("Main ingredient"));
        assertTrue(((android.widget.TextView) filter.findViewById(R.id.label_count)).getText().toString().matches("Show \\d+ recipes?"));
    }

    /** J43: the tips shortcut of the oven home's assistant lists each category of the tips the tips server gives. */
    @Test
    public void ovenTipsListEachCategory() throws Exception {
        P7Home.content();
        CandyAppliance oven = P7Home.enrolled("oven", "wifi", "EL01", P2Appliances.programJson("p1", "OVEN_STATIC", 1,
                "program_number", "1", "default_temperature", "18", "temperature_range", "50-250"));
        it.pelralix.core.oven.ui.activities.HomeActivity home =
                P7Home.open("oven", oven, it.pelralix.core.oven.ui.activities.HomeActivity.class);
        home.findViewById(R.id.shortcut_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        P7Home.tap(home, home.getString(R.string.WM_WASHING_TIPS));
        it.pelralix.core.oven.ui.activities.tips.TipsActivity tips = P7Home.next(home, it.pelralix.core.oven.ui.activities.tips.TipsActivity.class);
        P7Home.await(() -> AppDriver.texts(tips).contains("Baking"));
        AppDriver.picture(tips, "tips");
        assertTrue(AppDriver.texts(tips).toString(), AppDriver.texts(tips).contains("Care"));
    }

    /** J44: the jolly function chosen for a zone tapped among the hob's zones on screen reaches the hob. */
    @Test
    public void hobJollyFunctionOnATappedZoneReachesTheHob() throws Exception {
        CandyAppliance hob = P7Home.enrolled("hob", "wifi", "HB01");
        LanApplianceStandIn board = P7Home.onLan(hob, "statusHob", Map.of("Z1status", "0", "Z2status", "0", "Z3status", "0", "Z4status", "0"));
        it.pelralix.core.hob.home.HomeActivity home = P7Home.open("hob", hob, it.pelralix.core.hob.home.HomeActivity.class);
        AppDriver.picture(home, "zones");
        home.findViewById(R.id.programs_button).performClick();
        JollyFunctionActivity jolly = P7Home.next(home, JollyFunctionActivity.class);
        AppDriver.tapItem(jolly, R.id.listView, "Hob boil");
        AppDriver.picture(jolly, "zones-to-choose");
        jolly.findViewById(R.id.hob_zone_1).performClick();
        AppDriver.pressDialogButton("Gen send");
        P7Home.await(() -> board.writes().stream().anyMatch(w -> w.containsKey("JollyFunc")));
        Map<String, String> sent = board.writes().stream().filter(w -> w.containsKey("JollyFunc")).findFirst().get();
        assertEquals("2", sent.get("Zone"));
    }

    /** J44: the power limit picked from the hob home's menu (its settings button) reaches the hob, and the screen shows it once the hob reports it. */
    @Test
    public void hobPowerLimitFromTheHomeMenuReachesTheHob() throws Exception {
        CandyAppliance hob = P7Home.enrolled("hob", "wifi", "HB01");
        LanApplianceStandIn board = P7Home.onLan(hob, "statusHob", Map.of("Z1status", "0", "Z2status", "0", "Z3status", "0", "Z4status", "0", "PowerManagementLevel", "1"));
        it.pelralix.core.hob.home.HomeActivity home = P7Home.open("hob", hob, it.pelralix.core.hob.home.HomeActivity.class);
        // the app reads the status of a hob its discovery found a polling interval (15 s) later
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
        P7Home.await(() -> ((CandyCooktop) hob).powerManagementLevel == 1);
        shadowOf(home).clickMenuItem(R.id.action_info);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.picture(home, "menu");
        tapSheetItem(home, home.getString(R.string.GEN_POWER_MANAGEMENT));
        PowerManagementActivity power = P7Home.next(home, PowerManagementActivity.class);
        android.widget.TextView kw = power.findViewById(R.id.kwTextView);
        assertEquals("Power 2.5 kW", kw.getText().toString());
        power.findViewById(R.id.button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tapSheetItem(power, "Power 4.5 kW");
        AppDriver.pressDialogButton(power.getString(R.string.GEN_SEND));
        P7Home.await(() -> "3".equals(board.state().get("PowerManagement")));
        P7Home.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return "Power 4.5 kW".contentEquals(kw.getText());
        });
        AppDriver.picture(power, "sent");
    }

    /** The background of the filter's tile that shows name (its card's child, which the filter marks selected). */
    private static View filterTile(Activity filter, String name) {
        View v = AppDriver.views(filter, android.widget.TextView.class).stream().filter(t -> name.contentEquals(t.getText())).findFirst().get();
        while (v.getId() != R.id.background) v = (View) v.getParent();
        return v;
    }

    /** The colour the tile's background draws in its state now. */
    private static int tileColour(View tile) {
        return ((android.graphics.drawable.GradientDrawable) tile.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /** Taps the item showing text on the sheet that the screen shows (SheetDialogFragment's list). */
    private static void tapSheetItem(androidx.fragment.app.FragmentActivity screen, String text) {
        android.widget.ListView list = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SheetDialogFragment).map(f -> (android.widget.ListView) f.requireView().findViewById(R.id.listView))
                .reduce((a, b) -> b).get();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(((SheetDialogFragment.SheetDialogObject) list.getAdapter().getItem(i)).getName())) {
                list.performItemClick(list.getChildAt(i), i, i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no sheet item " + text);
    }

    /**
     * J44: the zone the hob reports cooking one of the hob recipes server's recipes, tapped on the
     * hob's home, opens that recipe's cooking steps.
     */
    @Test
    public void hobZoneCookingARecipeOpensItsCookingSteps() throws Exception {
        P7Home.content();
        CandyAppliance hob = P7Home.enrolled("hob", "wifi", "HB01");
        P7Home.onLan(hob, "statusHob", Map.of("Z1status", "0", "Z2status", "0", "Z3status", "1", "Z3pan", "1", "Z3low", "7", "PhaseZ3", "2", "Z3timem", "5", "Z4status", "0"));
        it.pelralix.core.hob.home.HomeActivity home = P7Home.open("hob", hob, it.pelralix.core.hob.home.HomeActivity.class);
        // the user waits on the hob's home: the app reads the status of a hob its discovery found
        // a whole polling interval (15 s) later (CandyApplianceTimer.startMonitoringAfterApplianceFound)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
        P7Home.await(() -> ((CandyCooktop) hob).zones.get(2).getJollyFunction() == HobJollyFunction.Recipe);
        AppDriver.picture(home, "zone-cooking-a-recipe");
        home.findViewById(R.id.hob_zone_2).performClick();
        HobCookingStepsActivity steps = P7Home.driver.shown(HobCookingStepsActivity.class);
        P7Home.await(() -> AppDriver.texts(steps).contains("Add the stock a little at a time."));
        AppDriver.picture(steps, "cooking-steps");
    }

    /** J42: the statistics of the oven home's menu open on the oven's cards. */
    @Test
    public void ovenStatisticsOpenFromTheHomeMenu() throws Exception {
        CandyAppliance oven = P7Home.enrolled("oven", "wifi", "EL01", P2Appliances.programJson("p1", "OVEN_STATIC", 1,
                "program_number", "1", "default_temperature", "18", "temperature_range", "50-250"));
        AppDriver.startProviders();
        it.pelralix.core.oven.ui.activities.HomeActivity home =
                P7Home.open("oven", oven, it.pelralix.core.oven.ui.activities.HomeActivity.class);
        shadowOf(home).clickMenuItem(R.id.action_stats);
        OvenStatisticsActivity stats = P7Home.next(home, OvenStatisticsActivity.class);
        AppDriver.picture(stats, "statistics");
        assertTrue(AppDriver.texts(stats).contains(stats.getString(R.string.OV_STATISTICS_LAST_PROGRAM_USED)));
    }

    /**
     * J45: the microwave's first-use page, its tips, recipes and cookings tabs, a cooking and the
     * recipe it links to show what the app downloaded for it when the user signed in.
     */
    @Test
    public void microwaveTabsShowTheContentDownloadedAtSignIn() throws Exception {
        OutOfTheBoxActivityPhone firstUse = firstUseAfterSignIn("microwave", "MW01", "Before you start");
        firstUse.findViewById(R.id.intro_btn_skip).performClick();
        MicrowaveActivityPhone screen = P7Home.driver.shown(MicrowaveActivityPhone.class);
        P7Home.await(() -> AppDriver.texts(screen).contains("Cover the dish"));
        AppDriver.picture(screen, "tips");
        showTab(screen, 2, "Baked potatoes");
        AppDriver.picture(screen, "recipes");
        showTab(screen, 1, "Popcorn");
        AppDriver.picture(screen, "cookings");
        tapCell(screen, "Popcorn");
        CookingActivityPhone cooking = P7Home.driver.shown(CookingActivityPhone.class);
        AppDriver.picture(cooking, "cooking");
        cooking.findViewById(R.id.recipeItemRootLayout).performClick();
        RecipeActivityPhone recipe = P7Home.driver.shown(RecipeActivityPhone.class);
        P7Home.await(() -> AppDriver.texts(recipe).contains("Prick the potatoes with a fork."));
        AppDriver.picture(recipe, "recipe");
    }

    /**
     * J45: the steam oven's first-use pages, then its tabs and a recipe's steps, show what the app
     * downloaded for it when the user signed in.
     */
    @Test
    public void steamOvenTabsShowTheContentDownloadedAtSignIn() throws Exception {
        OutOfTheBoxActivityPhone firstUse = firstUseAfterSignIn("smart_steam", "ss_45", "First use");
        firstUse.findViewById(R.id.check_no_more).performClick();
        firstUse.findViewById(R.id.intro_btn_skip).performClick();
        MicrowaveActivityPhone screen = P7Home.driver.shown(MicrowaveActivityPhone.class);
        P7Home.await(() -> AppDriver.texts(screen).contains("Descale regularly"));
        AppDriver.picture(screen, "tips");
        showTab(screen, 2, "Water tank");
        AppDriver.picture(screen, "product-info");
        showTab(screen, 1, "Steamed salmon with lemon");
        AppDriver.picture(screen, "recipes");
        tapCell(screen, "Steamed salmon with lemon");
        RecipeActivityWizardPhone recipe = P7Home.driver.shown(RecipeActivityWizardPhone.class);
        P7Home.await(() -> AppDriver.texts(recipe).contains("Season the fillets and lay them on the steam tray."));
        AppDriver.picture(recipe, "recipe");
    }

    /**
     * J45: the sous-vide's inventory: a container's code read by the camera opens a new entry whose
     * category and status choices read as words; saved, its detail shows them as words.
     */
    @Test
    public void sousVideInventoryChoicesAndDetailReadAsWords() throws Exception {
        OutOfTheBoxActivityPhone firstUse = firstUseAfterSignIn("sous_vide", "sv_01", "Welcome");
        firstUse.findViewById(R.id.intro_btn_skip).performClick();
        MicrowaveActivityPhone screen = P7Home.driver.shown(MicrowaveActivityPhone.class);
        shadowOf(screen).clickMenuItem(R.id.scan_list);
        Activity inventory = P7Home.driver.runUntil(a -> a instanceof it.pelralix.core.microwave.SVInventoryActivity, 10000);
        // the user lets the app use the camera, which reads the container's code
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        shadowOf(screen.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
        shadowOf(screen.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        AppDriver.tap(inventory.findViewById(R.id.fabButton));
        Activity scanner = P7Home.driver.runUntil(a -> a instanceof it.pelralix.core.activities.QRReaderActivity, 10000);
        ((it.pelralix.core.activities.QRReaderActivity) scanner).onQRCodeRead("SV-0001", null);
        Activity edit = P7Home.driver.runUntil(a -> a instanceof it.pelralix.core.microwave.SVEditActivity, 10000);
        AppDriver.picture(edit, "new entry");
        android.widget.Spinner category = edit.findViewById(R.id.dropdown_category);
        android.widget.Spinner status = edit.findViewById(R.id.dropDown_Status);
        java.util.List<String> categories = new java.util.ArrayList<>();
        for (int i = 0; i < category.getAdapter().getCount(); i++) categories.add(String.valueOf(category.getAdapter().getItem(i)));
        assertEquals(java.util.Arrays.asList("Dw tips name fish", "Sv inventory item meat", "Sv inventory item chicken", "Sv inventory item other"), categories);
        assertEquals("Sv inventory item cooked", String.valueOf(status.getAdapter().getItem(0)));
        assertEquals("Sv inventory item raw", String.valueOf(status.getAdapter().getItem(1)));
        ((android.widget.EditText) edit.findViewById(R.id.sv_edit_text_name)).setText("Salmon");
        category.setSelection(2);
        status.setSelection(1);
        AppDriver.tap(edit.findViewById(R.id.buttonSave));
        P7Home.driver.runUntil(a -> a == inventory, 10000);
        // the inventory opened again lists the entry
        inventory.finish();
        P7Home.driver.runUntil(a -> a == screen, 10000);
        shadowOf(screen).clickMenuItem(R.id.scan_list);
        Activity listed = P7Home.driver.runUntil(a -> a instanceof it.pelralix.core.microwave.SVInventoryActivity && a != inventory, 10000);
        android.widget.ListView list = listed.findViewById(R.id.sv_inventory_listview);
        P7Home.driver.runUntil(a -> list.getChildCount() > 0, 10000);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = P7Home.driver.runUntil(a -> a instanceof it.pelralix.core.microwave.SVInventoryDetailActivity, 10000);
        AppDriver.picture(detail, "detail");
        assertEquals("Sv inventory item chicken", ((android.widget.TextView) detail.findViewById(R.id.scanCategory)).getText().toString());
        assertEquals("Sv inventory item raw", ((android.widget.TextView) detail.findViewById(R.id.scanStatus)).getText().toString());
    }

    /**
     * The user's appliance of type (no connection of its own) signs in with the cloud pointing at
     * the content stand-in; its card opens the first-use pages, which show text once drawn.
     */
    private static OutOfTheBoxActivityPhone firstUseAfterSignIn(String type, String iface, String text) throws Exception {
        P7Home.inCloud(type, "none", iface, "");
        P7Home.cloud().serveStaticContentFrom(P7Home.content().baseUrl());
        CandyAppliance appliance = P7Home.signedIn();
        OutOfTheBoxActivityPhone firstUse = P7Home.open(type, appliance, OutOfTheBoxActivityPhone.class);
        P7Home.await(() -> AppDriver.texts(firstUse).contains(text));
        AppDriver.picture(firstUse, "first-use");
        return firstUse;
    }

    /** Taps the cell of the list on screen that shows text (the cell itself, as a finger would). */
    private static void tapCell(Activity screen, String text) {
        View v = AppDriver.views(screen, android.widget.TextView.class).stream()
                .filter(t -> text.contentEquals(t.getText()) && t.getGlobalVisibleRect(new android.graphics.Rect())).findFirst().get();
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** Taps the tab at position on the microwave home and waits until its page shows text on screen. */
    private static void showTab(MicrowaveActivityPhone screen, int position, String text) throws InterruptedException {
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(position).select();
        BooleanSupplier shown = () -> AppDriver.views(screen, android.widget.TextView.class).stream()
                .anyMatch(v -> text.contentEquals(v.getText()) && v.getGlobalVisibleRect(new android.graphics.Rect()));
        android.view.View pager = screen.findViewById(R.id.viewpager);
        // the page slides in frame by frame as the screen is drawn (computeScroll)
        P7Home.driver.runUntil(a -> {
            pager.computeScroll();
            return shown.getAsBoolean();
        }, 10000);
        assertTrue(text + " not on screen", shown.getAsBoolean());
    }
}
