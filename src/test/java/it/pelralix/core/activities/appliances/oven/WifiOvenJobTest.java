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

    private final AppDriver driver = new AppDriver();
    private LanApplianceStandIn lan;
    private final S3StandIn storage = new S3StandIn();

    @After
    public void tearDown() {
        storage.stop();
        System.clearProperty("aws.base.url");
        driver.stop();
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void aLaCarteRecipeStartsOnTheOven() throws Exception {
        // the oven (a camera oven) put its last picture in the object storage
        System.setProperty("aws.base.url", storage.start());
        ReflectionHelpers.setStaticField(CandyS3Manager.class, "instance", null);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        picture.getGraphics().fillRect(8, 8, 48, 32);
        ImageIO.write(picture, "jpg", jpeg);
        storage.put("simplyfi-jff", "jff-" + P2Launcher.MAC + ".jpg", jpeg.toByteArray());
        P2Launcher.inCloud(driver, "oven", "wifi", "jff",
                P2Appliances.programJson("41", "OV_PROG_NATURAL_CONVECTION", 1, "selector_position", "1"));
        lan = P2Appliances.lan("statusForno", LanApplianceStandIn.COPY_BOARD, "StatoWiFi", "1", "StartStop", "0", "DoorLock", "1");
        Activity oven = P2Launcher.open(driver, lan, R.string.GEN_OVEN);
        assertTrue(AppDriver.describe(oven), oven instanceof OVEN_00_ShowSelectedOvenPhone);
        // an idle oven shows its menu, and no stop, read-only popup or error count; its label says its door is locked
        String locked = oven.getString(R.string.GEN_OVEN) + " - " + oven.getString(R.string.OV_DOOR_LOCKED);
        driver.runUntil(a -> a == oven && a.findViewById(R.id.activity_show_selected_appliance_imagebutton_alacarte).isShown() && AppDriver.texts(a).contains(locked), 30000);
        AppDriver.picture(oven, "idle");
        for (int id : new int[]{R.id.activity_oven_00_active_imagebutton_stop, R.id.oven_readonly_popup_close_button, R.id.appliance_status_error_count_button}) {
            assertFalse(AppDriver.describe(oven), oven.findViewById(id).isShown());
        }
        assertTrue(AppDriver.describe(oven), AppDriver.texts(oven).contains(locked));
        oven.findViewById(R.id.webcam_button).performClick();
        Activity camera = driver.runUntil(a -> a instanceof JFFCamViewerActivity, 30000);
        ImageView image = camera.findViewById(R.id.image_placeholder);
        P2Appliances.await(() -> image.getDrawable() != null);
        AppDriver.picture(camera, "camera");
        assertEquals(64, image.getDrawable().getIntrinsicWidth());
        camera.findViewById(R.id.button_close).performClick();
        driver.runUntil(a -> a == oven, 30000);
        oven.findViewById(R.id.activity_show_selected_appliance_imagebutton_alacarte).performClick();
        Activity alc = driver.runUntil(a -> a instanceof OVEN_01_ALaCarteOvenPhone, 30000);
        assertTrue(AppDriver.describe(alc), alc instanceof OVEN_01_ALaCarteOvenPhone);

        GridView foods = alc.findViewById(R.id.activity_oven_01_alacarte_step1_foodcontainer);
        driver.runUntil(a -> foods.getChildCount() > 0, 30000);
        AppDriver.picture(alc, "foods");
        // step 1 shows the foods alone: next once a food is chosen, start and delay only at the end
        for (int id : new int[]{R.id.activity_oven_01_alacarte_imagebutton_next, R.id.activity_oven_01_alacarte_imagebutton_start, R.id.activity_oven_01_alacarte_imagebutton_delayed}) {
            assertFalse(AppDriver.describe(alc), alc.findViewById(id).isShown());
        }
        foods.getChildAt(0).findViewById(R.id.selection_icon).performClick();
        alc.findViewById(R.id.activity_oven_01_alacarte_imagebutton_next).performClick();
        ListView recipes = alc.findViewById(R.id.oven_alc_step2_recipes);
        P2Appliances.await(() -> recipes.getAdapter() != null && recipes.getAdapter().getCount() > 0);
        AppDriver.picture(alc, "recipes");
        recipes.performItemClick(null, 0, 0);
        alc.findViewById(R.id.activity_oven_01_alacarte_imagebutton_next).performClick();
        LinearLayout quantities = alc.findViewById(R.id.oven_alc_quantity_container);
        P2Appliances.await(() -> quantities.getChildCount() > 0);
        AppDriver.picture(alc, "quantities");
        quantities.getChildAt(0).findViewById(R.id.selection_qt).performClick();
        alc.findViewById(R.id.activity_oven_01_alacarte_imagebutton_next).performClick();
        TextView suggestion = alc.findViewById(R.id.activity_oven_01_alacarte_step3_recipe_text);
        P2Appliances.await(() -> suggestion.length() > 0);
        AppDriver.picture(alc, "suggestion");
        alc.findViewById(R.id.activity_oven_01_alacarte_imagebutton_start).performClick();

        // the recipe's first (only) step: natural convection at 200 degrees, as the data file says
        P2Appliances.await(() -> "1".equals(lan.state().get("StartStop")));
        assertEquals("ALC_1", lan.state().get("RecipeId"));
        assertEquals("2000", lan.state().get("TempSet"));
    }
}
