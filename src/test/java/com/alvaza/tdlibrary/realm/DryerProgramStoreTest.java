/*
 * Checks the dryer's local program store against the demo Candy programs: how they split into
 * standard and timed lists, round trips of recipe ids, counting of most used programs, and saving
 * and deleting favourites. demoCandyDryer and demoPrograms are public statics because the other
 * dryer tests use them to prepare the same store and the cloud's program list. Each test first
 * reloads the store through the @Before method.
 */
package com.alvaza.tdlibrary.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.alvaza.tdlibrary.manager.StatusManagerV2;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.Brand;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.utils.StringUtils;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The dryer's program store (J49): the demo programs as the home screen loads them, recipe ids,
 * most used programs and favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class DryerProgramStoreTest {

    /**
     * Runs before every test, so each one looks up the programs from a freshly cleaned and filled
     * store.
     */
    @Before
    public void loadDemoPrograms() throws Exception {
        demoCandyDryer();
    }

    /**
     * What TumbleDryerManager.initialize sets up for a demo Candy dryer, without its threads (their
     * event handlers keep the first test's context): its strings, and its programs in the store.
     */
    public static void demoCandyDryer() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Strings and the Realm store are set up before the store is cleaned and filled further
        // down.
        StringUtils.initializeStringResourcesMap(app, Brand.CANDY);
        RealmHelpers.initializeRealm(app);
        StatusManagerV2.isDemo = true;
        // aFavouriteCanBeSavedAndRemoved builds its favourite key from this same appliance id.
        ApplianceStatus.instance().id = "CANDY_DEMO_APPLIANCE_ID";
        // Clears the store before loading, so the programs are not added again on top of an
        // earlier test's.
        DryerProgram.cleanRealm();
        JSONArray programs = demoPrograms();
        for (int i = 0; i < programs.length(); i++) DryerProgram.createApplianceProgram(programs.getJSONObject(i));
    }

    /** The demo Candy dryer's programs as the cloud lists them. */
    public static JSONArray demoPrograms() throws Exception {
        // Reads the asset through try-with-resources, so the stream is closed even when parsing
        // fails; a missing asset or malformed JSON throws out of the test.
        try (InputStream in = ApplicationProvider.getApplicationContext().getAssets().open("demo_programs_candy.json")) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Turns programs into their names, so the assertions can compare plain lists of strings.
     */
    private static List<String> names(List<DryerProgram> programs) {
        List<String> names = new ArrayList<>();
        for (DryerProgram p : programs) names.add(p.getName());
        return names;
    }

    @Test
    public void demoProgramsAreSortedIntoStandardAndTimed() {
        List<String> standard = names(DryerProgram.getStandardPrograms());
        List<String> timed = names(DryerProgram.getTimedPrograms());

        assertTrue(standard.contains("NFC_TD_PROGRAM_NAME_ECO"));
        assertTrue(standard.contains("NFC_TD_PROGRAM_NAME_DELICATES"));
        // List equality means exactly one timed program and no other.
        assertEquals(List.of("NFC_TD_PROGRAM_NAME_BED_AND_BATH"), timed);
    }

    @Test
    public void aRecipeIdNamesItsProgramAndType() {
        DryerProgram delicates = DryerProgram.getProgramFromId("3");

        // The assertions only read the program and the type back, so the current date passed here
        // does not affect the result.
        String recipeId = RecipeIdEncodings.encodeRecipeId(delicates, DryerProgramUIType.TIMED, new Date());

        assertEquals("3", RecipeIdEncodings.dryerProgramFromRecipeId(recipeId).getId());
        assertEquals(DryerProgramUIType.TIMED, RecipeIdEncodings.programTypeFromRecipeId(recipeId));
    }

    @Test
    public void mostUsedProgramsCountEachUseAndListTheBusiestFirst() {
        DryerProgram eco = DryerProgram.getProgramFromId("1");
        DryerProgram bed = DryerProgram.getProgramFromId("4");

        // Eco is used once and bed and bath twice, so bed and bath ("4", count 2) has to come
        // first and eco ("1") second; a size of 2 shows that a repeated use raises the existing
        // count instead of adding an entry.
        MostUsedProgram.updateMostUsedPrograms(eco, DryerProgramUIType.STANDARD);
        MostUsedProgram.updateMostUsedPrograms(bed, DryerProgramUIType.TIMED);
        MostUsedProgram.updateMostUsedPrograms(bed, DryerProgramUIType.TIMED);

        List<MostUsedProgram> mostUsed = MostUsedProgram.getMostUsedPrograms();
        assertEquals(2, mostUsed.size());
        assertEquals("4", mostUsed.get(0).getProgramId());
        assertEquals(2, mostUsed.get(0).getCount());
        assertEquals("1", mostUsed.get(1).getProgramId());
    }

    @Test
    public void aFavouriteCanBeSavedAndRemoved() {
        // The key combines the recipe id "abc", program "1" and the demo appliance id.
        String key = RealmHelpers.makeComposePrimaryKey("abc", "1", "CANDY_DEMO_APPLIANCE_ID");
        FavoriteProgram.createOrUpdateFavoriteProgram(key, "abc", "1", DryerProgramUIType.STANDARD, "3", "0", true, false);

        assertEquals("1", FavoriteProgram.getFavoriteProgramForID(key).getProgramId());

        FavoriteProgram.deleteFavoriteProgramForID(key);
        // After the delete, the lookup returns null instead of throwing.
        assertNull(FavoriteProgram.getFavoriteProgramForID(key));
    }
}
