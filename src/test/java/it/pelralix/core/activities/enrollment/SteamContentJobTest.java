package it.pelralix.core.activities.enrollment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.datamanager.room.AppDatabase;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.models.st.STRecipe;
import standin.content.ContentServer;

/** J24: enrolling a smart steam oven downloads its recipes, tips and pictures before home. */
@RunWith(RobolectricTestRunner.class)
public class SteamContentJobTest {

    private final AppDriver driver = new AppDriver();
    private ContentServer content;

    @After
    public void tearDown() {
        driver.stop();
        if (content != null) content.stop();
    }

    @Test
    public void steamOvenContentLandsInTheDatabaseAndTheAppGoesHome() throws Exception {
        driver.startCloud();
        content = ContentServer.start(0);
        driver.cloud.serveStaticContentFrom(content.baseUrl());
        driver.cloud.addUser("anna@home.test", "secret", "Anna", "Rossi", "IT");
        driver.cloud.addApplianceCode("3300123456789012", "CS 45", "smart_steam", "ss_45", "candy", "none");
        driver.home("anna@home.test", "secret");

        Activity a = Enrolment.atCongrats(driver, "3300123456789012", "CS 45", "smart_steam", "ss_45", "none");
        a.findViewById(R.id.activity_nrlm_05_congrats_imagebutton_next).performClick();
        a = driver.runUntil(x -> x instanceof NRLM_MW_DownloadMWData, 5000);
        a = driver.runUntil(x -> x instanceof HomeActivity, 20000);

        assertTrue(AppDriver.describe(a), a instanceof HomeActivity);
        List<STRecipe> recipes = AppDatabase.getInstance().stRecipeDao().getAll("smart_steam");
        assertEquals(2, recipes.size());
        assertEquals(3, AppDatabase.getInstance().stRecipeStepDao().getAllSteps("smart_steam", "ss-r1").size());
        assertEquals("Descale regularly", AppDatabase.getInstance().stTipDao().getAll("smart_steam").get(0).getTitle());
        assertTrue(new File(a.getFilesDir(), "smart_steam_images/ss_tip_1.jpg").isFile());
        assertEquals("3300123456789012", driver.cloud.user("anna@home.test").appliances.values().iterator().next().optString("sixteen_digits_code"));
    }
}
