/*
 * Checks that the program screen, opened for a saved timed favourite, preselects the favourite's
 * stored time level rather than the program's default. The test loads the demo dryer store,
 * encodes a timed recipe id for program "4", and stores a favourite under a key built from that
 * recipe, the program and the appliance id. It then starts the screen through its own launch
 * helper, takes the recorded intent from the shadow application and builds the activity with
 * Robolectric before reading the time spinner.
 */
package com.alvaza.tdlibrary;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.Spinner;

import androidx.test.core.app.ApplicationProvider;

import com.alvaza.tdlibrary.databinding.V2ActivityProgramBinding;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.realm.DryerProgramStoreTest;
import com.alvaza.tdlibrary.realm.FavoriteProgram;
import com.alvaza.tdlibrary.realm.RealmHelpers;
import com.alvaza.tdlibrary.realm.RecipeIdEncodings;
import com.alvaza.tdlibrary.uiv2.ProgramActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A saved favourite opens the program screen with its own time level preselected (J49), not the
 * program's default.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteProgramScreenTest {

    @Test
    public void aTimedFavouriteShowsItsSavedTimeLevel() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Reloads the demo programs, which getProgramFromId needs in order to find program "4".
        DryerProgramStoreTest.demoCandyDryer();
        // Bed & bath: time levels 7 (default) to 10. The favourite keeps level 9.
        DryerProgram bedAndBath = DryerProgram.getProgramFromId("4");
        // Encodes with the shared RecipeIdEncodings.referenceDate instead of the current time.
        String recipeId = RecipeIdEncodings.encodeRecipeId(bedAndBath, DryerProgramUIType.TIMED, RecipeIdEncodings.referenceDate);
        FavoriteProgram.createOrUpdateFavoriteProgram(RealmHelpers.makeComposePrimaryKey(recipeId, "4", bedAndBath.getApplianceId()),
                recipeId, "4", DryerProgramUIType.TIMED, "0", "9", false, false);

        // Under Robolectric this only records the intent; no activity is created yet.
        ProgramActivityV2.startActivity(app, bedAndBath, DryerProgramUIType.TIMED, ProgramActivityV2.ProgramActivityUIType.SAVED_AS_FAVOURITE);
        // Idles the main looper and polls up to 300 times at 50 ms (about 15 s), returning null if
        // nothing was started.
        Intent intent = TumbleDryerJobTest.nextStartedActivity(app);
        // setup() runs the activity through create, start and resume, so the spinner is filled
        // before it is read.
        ProgramActivityV2 screen = Robolectric.buildActivity(ProgramActivityV2.class, intent).setup().get();
        V2ActivityProgramBinding views = TumbleDryerJobTest.binding(screen);

        Spinner time = views.timedDryingSpinner;
        // Levels 7 to 10 inclusive make 10 - 7 + 1 = 4 entries.
        assertEquals(4, time.getCount());
        assertEquals("110'", time.getSelectedItem().toString());
    }
}
